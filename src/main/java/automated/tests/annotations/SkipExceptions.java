package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Exceptions qui ne donnent pas de test assertThrows lorsqu'elles sont levées.
 * Mutuellement exclusive avec {@link SkipAllExceptions}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@Repeatable(SkipExceptions.List.class)
public @interface SkipExceptions {
	/**
	 * Classes des exceptions à ignorer, descendantes de Throwable.
	 * @return Classes des exceptions à ignorer.
	 */
	Class<?>[] value();

	/**
	 * Liste des éléments "SkipExceptions" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
	@interface List {
		/**
		 * Elements "SkipExceptions" gérés par le compilateur.
		 * @return Elements "SkipExceptions".
		 */
		SkipExceptions[] value();
	}
}
