package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attribue une valeur de test par défaut à un paramètre, repéré par son type et son nom
 * (par exemple "boolean debug"), pour tous les constructeurs et méthodes de la classe.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Repeatable(DefaultParameterTestValue.List.class)
public @interface DefaultParameterTestValue {
	/**
	 * Type du paramètre.
	 * @return Type du paramètre.
	 */
	Class<?> type();

	/**
	 * Nom du paramètre.
	 * @return Nom du paramètre.
	 */
	String name() default "";

	/**
	 * Valeur à appliquer par défaut.
	 * @return Valeur à appliquer par défaut pour le paramètre.
	 */
	String value();

	/**
	 * Nom complet du type, génériques compris; remplace le nom de {@link #type()} lorsqu'il est renseigné.
	 * @return Nom du type.
	 */
	String typename() default "";

	/**
	 * Détermine si la valeur est un nom de fichier.
	 * @return true si la valeur contient un fichier.
	 */
	boolean filename() default false;

	/**
	 * Détermine si la valeur doit être convertie en code Java pour le type du paramètre.
	 * @return true pour convertir la valeur, false pour l'utiliser telle quelle.
	 */
	boolean process() default true;

	/**
	 * Lorsqu'il est à true, aucune valeur nulle n'est ajoutée aux valeurs de test du paramètre.
	 * @return true pour n'utiliser que la valeur par défaut.
	 */
	boolean strict() default true;

	/**
	 * Liste des éléments "DefaultParameterTestValue" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
	@interface List {
		/**
		 * Elements "DefaultParameterTestValue" gérés par le compilateur.
		 * @return Elements "DefaultParameterTestValue".
		 */
		DefaultParameterTestValue[] value();
	}
}
