package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Empêche l'import de classes dans la classe de tests générée, par exemple pour éviter un
 * conflit de noms simples.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Repeatable(SkipImportsForTesting.List.class)
public @interface SkipImportsForTesting {
	/**
	 * Classes à ne jamais importer dans la classe de tests.
	 * @return Classes à ne pas importer.
	 */
	Class<?>[] value();

	/**
	 * Liste des éléments "SkipImportsForTesting" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
	@interface List {
		/**
		 * Elements "SkipImportsForTesting" gérés par le compilateur.
		 * @return Elements "SkipImportsForTesting".
		 */
		SkipImportsForTesting[] value();
	}
}
