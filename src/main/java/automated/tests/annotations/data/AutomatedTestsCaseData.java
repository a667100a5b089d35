package automated.tests.annotations.data;

/**
 * Données d'un cas de test fourni par programmation, équivalentes à une annotation
 * {@link automated.tests.annotations.AutomatedTests}.
 *
 * @see automated.tests.annotations.interfaces.IAutomatedTestsCases
 */
public class AutomatedTestsCaseData {

	private final int[] filenames;
	private boolean process;
	private final boolean iterate;
	private final char separator;
	private final String[] values;

	/**
	 * Valeurs converties en code Java, sans itération, séparées par une virgule.
	 * @param values Valeurs de test.
	 */
	public AutomatedTestsCaseData(String[] values) {
		this(null, true, false, ',', values);
	}

	/**
	 * @param filenames Index des valeurs qui sont des noms de fichiers, ou null.
	 * @param process true pour convertir les valeurs en code Java.
	 * @param iterate true pour tester toutes les combinaisons des candidats de chaque paramètre.
	 * @param separator Caractère délimitant les éléments d'une liste.
	 * @param values Valeurs de test.
	 */
	public AutomatedTestsCaseData(int[] filenames, boolean process, boolean iterate, char separator, String[] values) {
		this.filenames = filenames;
		this.process = process;
		this.iterate = iterate;
		this.separator = separator;
		this.values = values;
	}

	public int[] getFilenames() {
		return filenames;
	}

	public boolean isProcess() {
		return process;
	}

	public void setProcess(boolean process) {
		this.process = process;
	}

	public boolean isIterate() {
		return iterate;
	}

	public char getSeparator() {
		return separator;
	}

	public String[] getValues() {
		return values;
	}
}
