package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Ajoute des jeux de valeurs de test à ceux générés par défaut pour une méthode ou un constructeur.
 * Contrairement à {@link StrictAutomatedTests}, les jeux générés par défaut sont conservés.
 *
 * @see StrictAutomatedTests
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(AutomatedTests.List.class)
public @interface AutomatedTests {
	/**
	 * Valeurs de test, une par paramètre et par jeu de test.
	 * @return Valeurs de test.
	 */
	String[] value();

	/**
	 * Index des valeurs qui sont des noms de fichiers.
	 * @return Index des noms de fichiers.
	 */
	int[] filenames() default {};

	/**
	 * Détermine si les valeurs doivent être converties en code Java.
	 * @return true pour convertir les valeurs.
	 */
	boolean process() default true;

	/**
	 * Lorsqu'il est à true, chaque valeur donne les candidats d'un paramètre, séparés par
	 * {@link #separator()}, et toutes les combinaisons sont testées.
	 * @return true pour itérer les valeurs.
	 */
	boolean iterate() default false;

	/**
	 * Caractère utilisé pour délimiter les éléments d'une liste de données.
	 * @return Caractère à utiliser comme délimiter, virgule par défaut.
	 */
	char separator() default ',';

	/**
	 * Liste des éléments "AutomatedTests" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	@interface List {
		/**
		 * Elements "AutomatedTests" gérés par le compilateur.
		 * @return Elements "AutomatedTests".
		 */
		AutomatedTests[] value();
	}
}
