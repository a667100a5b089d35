package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de spécifier qu'une méthode ou le constructeur de la classe ne
 * sera prise en compte pour l'exécution des tests automatisés.
 * Utilisé dans le cadre où la méthode est appelée dans une autre méthode
 * ce qui provoquerait un test qui n'aurait pas de sens.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Restricted to constructors, so placing it on a method or type fails to compile; it holds no
	// members.
	ElementType.CONSTRUCTOR
	})
public @interface NotForTestMethodsInstance {
}
