package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Permet de spécifier les classes pour l'ensemble des tests <b>implémentant {@link automated.tests.annotations.interfaces.IAutomatedTestsCases}</b> ayant un lien
 * unique avec un type donné de la classe.  <br>
 * Par défaut, seule l'annotation n'est pas erronée, sinon, lors de la lecture de la classe un lien unique ne peut être déterminé sans une
 * implémentation explicite.</p>
 *
 * <p>Lorsqu'il y a plus d'une méthode ou constructeur pouvant être associé à l'exécutant et qu'il est possible de sélectionner une
 * méthode plutôt qu'une autre, et cela sans ambiguité, la valeur {@link #name()} permet de préciser quelle méthode doit être associée ({@link java.lang.reflect.Method} et {@link String#equals(Object)} sont comparés).</p>
 *
 * <p>Les cas de tests sont stockés dans autant de fichiers de JSON que de cas à tester.<br>
 * En lecture de fichier ils doivent impérativement se trouver dans un répertoire du même nom que le nom de la classe du cas de test et avoir un nom identique à la classe pour laquelle le cas est associé, par exemple pour un test "TestCases" avec un cas "TestInfo" avec une méthode
 * ayant pour signature un booléen, le fichier doit se trouver sous le chemin TestCases/TestInfos.TestInfo.json, de façon à ce que value "filename" ait pour valeur TestInfo.</p>
 *
 *
 * Utilisé uniquement dans le cas de tests unitaires et lorsqu'il n'y a pas de lien explicite entre la classe et la donnée à rentrer.
 *
 * @see AutomatedTestsCases en cas d'attribution explicite du cas.
 * @see automated.tests.annotations.FileManager quel chemin est associée à un élément.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
		// Repeatable through List and valid on methods and constructors only. value has no default
		// and is required; name defaults to empty and is used only to pick one method when the
		// link to the type is not unique.
		ElementType.METHOD,
		ElementType.CONSTRUCTOR
})
@Repeatable(StrictAutomatedTestsCases.List.class)
public @interface StrictAutomatedTestsCases {
	/**
	 * Classe pour le type de référence dans la méthode/paramètre du constructeur concerné.
	 * @return Type qui doit avoir un unique lien avec un classe qui implémente.
	 **/
	Class<?> value();
	/**
	 * Nom associé au lot de test, si précisé servira à spécifier quelle méthode est à prendre en compte
	 * dans le cas où il est impossible de retrouver une relation unique entre la classe passée en paramètre.
	 * @return Nom du lot de cas de test associé.
	 */
	String name() default "";
	/**
	 * Liste des éléments "StrictAutomatedTestsCases" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	@interface List {
		/**
		 * Elements "StrictAutomatedTestsCases" gérés par le compilateur.
		 * @return Elements "StrictAutomatedTestsCases".
		 */
		StrictAutomatedTestsCases[] value();
	}
}
