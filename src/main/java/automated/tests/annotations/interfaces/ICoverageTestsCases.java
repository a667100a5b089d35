package automated.tests.annotations.interfaces;

/**
 * Interface spécifiant que la classe implémentant cette interface contient des
 * traitements à exécuter avant et après le test.<br>
 * Ces traitements seront appelés dans le cas où est indiqué qu'un test doit être
 * exécuté, ce qui inclut le fait qu'{@link AutomatedTestsCases} ou
 * {@link StrictAutomatedTestsCases} doivent être présents et que
 * le paramètre "process" ne l'interdit pas.<br>
 * A noter que la méthode {@link #doAfterAll()} sera également exécutée si la méthode
 * {@link #doBeforeAll()} aura lancé une exception.<br>
 * La méthode {@link #doBeforeAll()} sera appelée avant le test de la méthode, et la
 * méthode {@link #doAfterAll()} après avoir passé que ce soit validé ou en échec le test.
 * Par exemple une création de base de données/fichiers avant le test, et
 * l'écrasement de ces tests après le test.
 *
 * <p>Cet interface peut être utilisée pour appliquer plusieurs retours. Par exemple sur un retour booléen sur une méthode isValid,
 * il est possible à cette méthode de pouvoir retourner un booléen à vrai ou à faux pour pouvoir tester tous les cas.
 * </p>
 *
 * @see StrictAutomatedTestsCases
 */
public interface ICoverageTestsCases {
	/**
	 * Appelée avant que la méthode ne soit testée, permet d'effectuer des traitements particuliers
	 * avant le test.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doBeforeAll() throws Exception;
	/**
	 * Appelée après que la méthode ait été testée, permet d'effectuer des traitements particuliers, 
	 * comme par exemple la suppression de données particulière après le test.
	 * Est appelée quelque soit le résultat du test.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doAfterAll() throws Exception;
}
