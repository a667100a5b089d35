package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet d'indiquer que la classe ne sera utilisée que dans le cadre d'un 
 * calcul de couverture de code {@link automated.tests.annotations.interfaces.IAutomatedTestsCases}.
 * Notamment, ces classes ne seront pas prises en compte
 * dans un traitement de préparation de fichiers de tests automatiques.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// A pure marker kept at runtime; it may sit on a method, a constructor or a whole type, and
	// holds no values to set.
	ElementType.METHOD,
	ElementType.CONSTRUCTOR,
	ElementType.TYPE
	})
public @interface CoverageOnly {
}
