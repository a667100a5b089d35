package automated.tests.helpers.apache.commons.cli.types;

import org.apache.commons.cli.CommandLine;

/**
 * Options de la ligne de commandes, avec leur nom anglais et leur nom français.
 */
public enum OptionsTypes {

	HELP ( "help", "aide" ),
	PROJECT ( "project", "projet" ),
	SOURCE ( "source", "source" ),
	LIST ( "list", "liste" ),
	OUTPUT ( "output", "sortie" ),
	PACKAGE ( "package", "package" ),
	AUTO ( "auto", "auto" ),
	DEBUG ( "debug", "debug" );

	private final String englishName;
	private final String frenchName;

	private OptionsTypes(String englishName, String frenchName) {
		this.englishName = englishName;
		this.frenchName = frenchName;
	}

	/**
	 * Renvoie le nom de l'option, sans tiret.
	 * @param french est-ce en français ? (sinon en anglais).
	 * @return nom de l'option.
	 */
	public String getName(boolean french) {
		return french ? frenchName : englishName;
	}

	/**
	 * Renvoie l'option telle que saisie en ligne de commandes, tiret compris. Ex: -list
	 * @param french est-ce en français ? (sinon en anglais).
	 * @return l'option.
	 */
	public String asOption(boolean french) {
		return "-" + getName(french);
	}

	/**
	 * Renvoie l'option suivie de sa valeur entre guillemets, pour les messages. Ex: -list "ta,error"
	 * @param french est-ce en français ? (sinon en anglais).
	 * @param value valeur de l'option (null: l'option seule).
	 * @return l'option et sa valeur.
	 */
	public String asOption(boolean french, String value) {
		if (value == null) {
			return asOption(french);
		}
		return new StringBuilder(asOption(french)).append(" \"").append(value).append('"').toString();
	}

	/**
	 * Renvoie la valeur de l'option dans la ligne de commandes.
	 * @param french est-ce en français ? (sinon en anglais).
	 * @param commandLine ligne de commandes analysée.
	 * @return la valeur ou null si l'option est absente.
	 */
	public String getOptionValue(boolean french, CommandLine commandLine) {
		return commandLine.getOptionValue(getName(french));
	}

	/**
	 * L'option est-elle présente dans la ligne de commandes ?
	 * @param french est-ce en français ? (sinon en anglais).
	 * @param commandLine ligne de commandes analysée.
	 * @return vrai si l'option est présente.
	 */
	public boolean hasOption(boolean french, CommandLine commandLine) {
		return commandLine.hasOption(getName(french));
	}

}
