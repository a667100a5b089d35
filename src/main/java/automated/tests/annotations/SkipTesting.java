package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de spécifier qu'une méthode ou le constructeur de la classe ne
 * sera prise en compte pour l'exécution des tests automatisés.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// No members; valid on methods, constructors and types, and read at runtime.
	ElementType.METHOD,
	ElementType.CONSTRUCTOR,
	ElementType.TYPE
})
public @interface SkipTesting {
}
