package automated.tests.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Permet d'indiquer qu'une méthode ou le constructeur de la classe doit être utilisée pour un test.</p>
 * <p>Le(s) répertoire(s) sera(ont) créé(s) automatiquement dans le répertoire du pacakage du cas de test.</p>
 * <p>Par défaut seule l'annotation n'est pas erronée, un test est spécifié une fois et lancé pour vérifier sa couverture
 * de code. Si un test doit être appelé plusieurs fois, un paramètre est à renseigner.</p>
 *
 * <p>En fonction des paramètres renseignés le test sera réalisé soit sur un cas de test unique, soit sur plusieurs cas
 * de tests stockés dans un répertoire.</p>
 *
 * Les cas de tests sont stockés dans autant de fichiers de JSON que de cas à tester.<br>
 *
 * Utilisé uniquement dans le cas de tests unitaires.
 *
 * @see StrictAutomatedTestsCases en cas de lecture de classe à partir d'un code java pour un type donné.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Repeatable through List, so one method or constructor may carry several entries. value has
	// no default and must always be set; filenames defaults to empty and, when given, must match
	// the length of value.
	ElementType.METHOD,
	ElementType.CONSTRUCTOR
	})
@Repeatable(StrictAutomatedTests.List.class)
public @interface StrictAutomatedTests {
	/**
	 * Définit le(s) répertoire(s) locaux dans lequel seront stocké les fichiers de données utilisées
	 * pour les tests. Un fichier par test associé sera créé la première fois que l'appel sera effectué.<br>
	 * Par exemple pour un répertoire "output", le fichier "output/0.json" sera associé au premier
	 * élément utilisé pour le test.
	 * @return Nom du répertoire, seul le nom, pas le contenu.
	 */
	String[] value();
	/**
	 * <p>
	 * Les données du n-nième répertoire seront associés au n-nième paramètre indiqué dans le fichier.
	 * Permet de préciser lorsque plusieurs paramètres de type JSON doivent être associés à des valeurs.
	 * </p>
	 * <p>
	 * Par exemple, si value est renseigné comme {"folder1", "folder2"}, la valeur
	 * filenames à [0, 1] signifiera que le répertoire dont le index est 0 pour filenames correspond au paramètre d'index 0 lors
	 * des tests, c'est à dire "folder1", le répertoire d'index 1 à la valeur 1, ce qui correspondra à "folder2".<br>
	 * La taille de filenames doit correspondre à la taille de value.
	 * </p>
	 * <p>Pour les cas spécifiques où le type JSON est affecté à plusieurs paramètres de méthode.
	 * Par exemple, pour une méthode equals avec deux paramètres du même type envoyés à plusieurs
	 * répertoires, la valeur filenames doit alors être spécifiée avec la même valeur en rappelant les paramètres.
	 * </p>
	 * <p>
	 * Pour <code>matchByName</code> doit être renseigné pour valider que les fichiers de test
	 * sont utilisés, et n'est pas obligatoire.
	 * </p>
	 * @return Tableau en {@link #value()}, 0 autrement.
	 */
	int[] filenames() default {};
	/**
	 * Détermine si la méthode doit être prise en compte lors du test. Doit être défini lorsqu'elle est réutilisée.
	 * @return Prise en compte des tests, elle le sera par défaut.
	 */
	boolean process() default true;
	/**
	 * <p>Détermine si les valeurs se trouve dans un itérateur. Applicable uniquement lors d'un raisonnement
	 * à l'aide de fichiers JSON.
	 * <p>Pour un argument json...
	 * <p>Lorsqu'il s'agit d'un tableau...
	 * Permet de préciser que la liste doit être un itérateur.</p>
	 * <p>Lorsqu'il s'agit d'un objet retourné par un script...
	 * Indique que c'est le premier résultat de la méthode "next" qui sera utilisée.
	 * A spécifier uniquement lorsqu'elle apparait, pour les autres valeurs elle n'est pas utile.
	 * </p>
	 * @return True s'il s'agit d'un itérateur.
	 */
	boolean iterate() default false;

	/**
	 * Caractère utilisé pour délimiter les éléments d'une liste de données.
	 * @return Caractère à utiliser comme délimiter, virgule par défaut.
     */
	char separator() default ',';

	/**
	 * Liste des éléments "StrictAutomatedTests" à prendre en compte.
	 * Ces éléments sont gérés automatiquement par le compilateur et ne doivent
	 * pas être indiqués explicitement.
	 */
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	@interface List {
		/**
		 * Elements "StrictAutomatedTests" gérés par le compilateur.
		 * @return Elements "StrictAutomatedTests".
		 */
		StrictAutomatedTests[] value();
	}
}
