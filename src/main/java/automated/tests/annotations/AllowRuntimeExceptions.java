package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de spécifier pour une méthode qu'une exception est attendu lors du test
 * de la méthode. Il est alors spécifié pour l'annotation {@link StrictAutomatedTests} une
 * option {@link StrictAutomatedTests#process()} avec la valeur true pour valider ou
 * false pour invalider l'annotation.
 * Lors du traitement, elle est systématiquement validée.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// RUNTIME retention keeps this marker readable through reflection while tests run; it carries
	// no members, so only its presence on a method, constructor or class counts.
	ElementType.METHOD,
	ElementType.CONSTRUCTOR,
	ElementType.TYPE
	})
public @interface AllowRuntimeExceptions {
}
