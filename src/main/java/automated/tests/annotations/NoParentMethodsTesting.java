package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de spécifier qu'une classe ne sera pas comptabilisée pour les méthodes de ses classes mères pour l'exécutant du test.<br>
 * De cette manière, seules les méthodes de la classe et ses enfants seront pris en compte.
 *
 * Utilisé dans le cadre où les méthodes de la classe mère n'ont pas d'impact lors des tests.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Only classes may carry this marker, and it has no members, so it acts purely by being
	// present at runtime.
	ElementType.TYPE
	})
public @interface NoParentMethodsTesting {
}
