package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attribue une valeur par défaut à une classe, lorsque la classe apparait
 * dans une classe en tant que {@link StrictAutomatedTestsCases} ou {@link StrictAutomatedTests} mais
 * que le fichier avec les valeurs à tester ne contient pas la propriété
 * pour le type de la classe.
 * Lorsqu'elle n'est pas spécifiée elle vaudra null.<br>
 * Par exemple, si une classe contient un {@link #type()} {@link java.util.Map}
 * hors pour l'implémentation de {@link automated.tests.annotations.interfaces.IAutomatedTestsCases} et {@link #value()} {@link java.util.HashMap},
 * lorsqu'il sera recherché une valeur de ce type dans un fichier, la valeur {@link java.util.HashMap}
 * lui sera attribuée si elle n'est pas présente.<br>
 * Lors d'un rappel récursif, la valeur appliquée sera la dernière spécifiée.<br>
 * Information ne devant être mise à disposition que pour le contrôle de couverture
 * de code.
 *
 * @see StrictAutomatedTestsCases
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Repeatable through List, so one type may declare several defaults; type and value have no
	// default and must always be given, while separator falls back to a comma and strict to true.
	ElementType.TYPE
	})
@Repeatable(DefaultTestValue.List.class)
public @interface DefaultTestValue {
	/**
	 * Type à appliquer par défaut si la classe est trouvé pour un type 
	 * et qu'il a besoin d'une implémentation. Par exemple, pour
	 * une interface {@link java.util.List}, une implémentation comme
	 * {@link java.util.ArrayList} devra être précisé.
	 * @return Le type de la classe pour la valeur associée.
	 */
	Class<?> type();
	/**
	 * Valeur à appliquer par défaut.
	 * @return Valeur à appliquer par défaut pour le type
	 */
	String value();
	/**
	 * Détermine si la valeur par défaut doit être prise en compte pour le calcul de couverture
	 * de code en fonction des options indiquées. Note : lorsqu'il n'est pas précisé, le fichier
	 * sera toujours traité. Doit être renseigné si plusieurs {@link DefaultTestValue} sont utilisés.
	 * @return true pour le prendre en compte, false sinon.
	 */
	boolean process() default true;
	/**
	 * Détermine si la liste associée au type a été créée à l'aide d'une chaine de caractère
	 * et se doit d'être converti lors de l'appel en liste en regardant tous les éléments associés.
	 * Par défaut lorsqu'il n'existe pas de valeur envoyée pour la classe elle correspond à un fichier.
	 * En cas de rappel si n'est pas renseigné, la dernière valeur indiquée sera utilisé.
	 * @return Valeur à appliquer, true si la valeur contient un fichier.
	 */
	boolean filename() default false;
	/**
	 * Caractère utilisé pour délimiter les éléments d'une liste de données.
	 * En cas de rappel si n'est pas renseigné, la dernière valeur indiquée sera utilisé.
	 * @return Caractère à utiliser comme délimiter, virgule par défaut.
     */
	char separator() default ',';
	/**
	 * Spécifie pour le fichier si les valeurs des tests doivent être
	 * testés strictement, c'est à dire que l'ensemble des propriétés du
	 * fichier doivent exister dans l'ensemble des propriétés de l'objet.
	 * Par défaut, true, elle provoquera une erreur à l'exécution du test.
	 * @return true pour vérifier que toutes les propriétés du fichier sont utilisées,
	 * false autrement.
	 */
	boolean strict() default true;

	/**
	 * Nom complet du type, génériques compris, par exemple "java.util.List&lt;java.lang.String&gt;".
	 * Remplace le nom de {@link #type()} lorsqu'il est renseigné.
	 * @return Nom du type.
	 */
	String typename() default "";
    /**
	 * Liste des éléments "DefaultTestValue" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.TYPE})
    @interface List {
		/**
		 * Elements "DefaultTestValue" gérés par le compilateur.
		 * @return Elements "DefaultTestValue".
		 */
        DefaultTestValue[] value();
    }
}
