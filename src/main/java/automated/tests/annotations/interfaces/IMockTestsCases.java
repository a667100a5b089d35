package automated.tests.annotations.interfaces;

/**
 * Interface d'une classe de simulation (mock) désignée par l'annotation
 * {@link automated.tests.annotations.MockTestsCases}.<br>
 * Les méthodes sont appelées par le code des tests générés, avant et après tous les tests,
 * et avant et après les tests de chaque constructeur ou méthode, dont la signature est
 * transmise.
 *
 * @see automated.tests.annotations.MockTestsCases
 */
public interface IMockTestsCases {
	/**
	 * Appelée avant tous les tests de la classe.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doBeforeAll() throws Exception;

	/**
	 * Appelée après tous les tests de la classe.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doAfterAll() throws Exception;

	/**
	 * Appelée avant les tests d'un constructeur.
	 * @param signature Signature du constructeur.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doBeforeEachConstructor(String signature) throws Exception;

	/**
	 * Appelée après les tests d'un constructeur.
	 * @param signature Signature du constructeur.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doAfterEachConstructor(String signature) throws Exception;

	/**
	 * Appelée avant les tests d'une méthode.
	 * @param signature Signature de la méthode.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doBeforeEachMethod(String signature) throws Exception;

	/**
	 * Appelée après les tests d'une méthode.
	 * @param signature Signature de la méthode.
	 * @throws Exception S'il y a eu une exception.
	 */
	void doAfterEachMethod(String signature) throws Exception;
}
