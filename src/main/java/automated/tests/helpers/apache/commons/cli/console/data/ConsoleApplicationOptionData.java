package automated.tests.helpers.apache.commons.cli.console.data;

import automated.tests.helpers.apache.commons.cli.types.OptionsTypes;

/**
 * Données d'une option de l'application console.
 */
public class ConsoleApplicationOptionData {

	private final OptionsTypes type;
	private final boolean hasArg;
	private final boolean required;
	private final String description;

	/**
	 * Constructeur.
	 * @param type type de l'option.
	 * @param hasArg l'option a-t-elle une valeur ?
	 * @param required l'option est-elle obligatoire ?
	 * @param description description de l'option pour l'aide.
	 */
	public ConsoleApplicationOptionData(OptionsTypes type, boolean hasArg, boolean required, String description) {
		this.type = type;
		this.hasArg = hasArg;
		this.required = required;
		this.description = description;
	}

	public OptionsTypes getType() {
		return type;
	}

	public boolean isHasArg() {
		return hasArg;
	}

	public boolean isRequired() {
		return required;
	}

	public String getDescription() {
		return description;
	}

}
