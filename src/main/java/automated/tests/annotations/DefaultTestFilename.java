package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attribue un format libre des valeurs du fichier json passé en paramètre du test.
 * Le format du fichier n'est alors pas spécifié lors de la création du test, et sera 
 * uniquement précisé pour chaque cas de test dans le fichier. <br>
 * Information n'étant pris en compte que lors du contrôle de couverture de code. 
 * <br>
 * Note : la valeur doit être précisée à l'aide de la propriété value. 
 * L'extension sera alors automatiquement rajoutée si non spécifiée.
 *
 * @see DefaultTestValue
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Only types may carry this, and it is not repeatable, so a class holds at most one file name
	// here; process defaults to true, so an unset value always counts.
	ElementType.TYPE
	})
public @interface DefaultTestFilename {
	/**
	 * Fichier à utiliser pour charger les données du fichier de test. 
	 * @return Nom du fichier.
	 */
	String value();
	/**
	 * Détermine si le fichier doit être pris en compte pour le calcul de couverture
	 * de code en fonction des options indiquées. Note : lorsqu'il n'est pas précisé, le fichier
	 * sera toujours traité. Doit être renseigné si plusieurs {@link DefaultTestFilename} sont utilisés.
	 * @return true pour le prendre en compte, false sinon.
	 */
	boolean process() default true;
}
