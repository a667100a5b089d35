package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Ajoute des classes aux imports de la classe de tests générée, par exemple pour que des
 * valeurs de test comme {@code Modifier.PUBLIC} ou {@code ElementType.METHOD} compilent.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Repeatable(AddImportsForTesting.List.class)
public @interface AddImportsForTesting {
	/**
	 * Classes à importer dans la classe de tests.
	 * @return Classes à importer.
	 */
	Class<?>[] value();

	/**
	 * Liste des éléments "AddImportsForTesting" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
	@interface List {
		/**
		 * Elements "AddImportsForTesting" gérés par le compilateur.
		 * @return Elements "AddImportsForTesting".
		 */
		AddImportsForTesting[] value();
	}
}
