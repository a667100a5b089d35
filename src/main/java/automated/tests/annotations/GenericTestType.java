package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Donne le type concret qui remplace une variable de type (par exemple "T") lors de la
 * génération des valeurs de test. Par défaut, String est utilisé.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Repeatable(GenericTestType.List.class)
public @interface GenericTestType {
	/**
	 * Nom de la variable de type, par exemple "T".
	 * @return Nom de la variable de type.
	 */
	String name();

	/**
	 * Type concret utilisé lorsque {@link #typename()} est vide.
	 * @return Type concret.
	 */
	Class<?> type() default Object.class;

	/**
	 * Nom complet du type concret, génériques compris, par exemple "java.util.List&lt;java.lang.String&gt;".
	 * Prioritaire sur {@link #type()} lorsqu'il est renseigné.
	 * @return Nom du type concret.
	 */
	String typename() default "";

	/**
	 * Liste des éléments "GenericTestType" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
	@interface List {
		/**
		 * Elements "GenericTestType" gérés par le compilateur.
		 * @return Elements "GenericTestType".
		 */
		GenericTestType[] value();
	}
}
