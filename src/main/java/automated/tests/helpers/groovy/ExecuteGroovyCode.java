package automated.tests.helpers.groovy;

import groovy.lang.GroovyShell;

import java.util.ArrayList;
import java.util.List;

/**
 * Exécution de code source Groovy avec le chargeur de classes courant, qui voit les classes du
 * projet testé et junit.JunitHelper.
 */
public abstract class ExecuteGroovyCode {

	private List<String> source;

	protected ExecuteGroovyCode() {
		this.source = new ArrayList<>();
	}

	/**
	 * Permet l'exécution d'un code source Groovy
	 *
	 * @param source Lignes du code source Groovy
	 * @return Valeur retournée par le code Groovy
	 * @throws Throwable Exception possible, dont les erreurs de Groovy
	 */
	protected abstract Object execute(List<String> source) throws Throwable;

	/**
	 * Permet d'obtenir la liste des imports requis, par exemple "import x.Y;", que la sous-classe
	 * place en tête du code source
	 *
	 * @return Liste des imports requis
	 */
	protected abstract List<String> getRequiredPackagesList();

	/**
	 * Permet l'exécution du code source courant
	 *
	 * @return Valeur retournée par le code Groovy
	 * @throws Throwable Exception possible, dont les erreurs de Groovy
	 */
	protected Object execute() throws Throwable {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		if (classLoader == null)
			classLoader = ExecuteGroovyCode.class.getClassLoader();
		return new GroovyShell(classLoader).evaluate(getSource());
	}

	/**
	 * Permet d'obtenir le code source courant
	 *
	 * @return Code source, une ligne par ligne de la liste
	 */
	protected String getSource() {
		return String.join(System.lineSeparator(), source);
	}

	/**
	 * Permet de définir le code source à exécuter
	 *
	 * @param source Lignes du code source Groovy
	 */
	protected void setSource(List<String> source) {
		this.source = new ArrayList<>(source);
	}

}
