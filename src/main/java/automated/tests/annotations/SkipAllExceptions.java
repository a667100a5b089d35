package automated.tests.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Permet de spécifier qu'une méthode appelée dans la classe courante ou la classe courante
 * doit ignorer toutes les exceptions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// No members; read at runtime from a method, constructor or type.
	ElementType.METHOD,
	ElementType.CONSTRUCTOR,
	ElementType.TYPE
	})
public @interface SkipAllExceptions {
}
