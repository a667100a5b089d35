package automated.tests.helpers.apache.commons.cli.console.base;

import automated.tests.helpers.apache.commons.cli.console.data.ConsoleApplicationOptionData;
import automated.tests.helpers.apache.commons.cli.types.OptionsTypes;
import automated.tests.helpers.common.CommonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Application console avec Apache commons cli.
 */
public abstract class ConsoleApplicationBase {

	private final String title;
	private final String version;
	private final boolean quiet;
	private final boolean noHelpOnError;
	private final boolean french;
	private final List<ConsoleApplicationOptionData> optionsData;

	/**
	 * Constructeur.
	 * @param title titre de l'application.
	 * @param version version de l'application.
	 * @param quiet vrai pour ne pas afficher la ligne du titre.
	 * @param noHelpOnError vrai pour ne pas afficher l'aide après une erreur d'analyse des arguments.
	 * @param french est-ce le français qui est utilisé ? (sinon l'anglais).
	 */
	public ConsoleApplicationBase(String title, String version, boolean quiet, boolean noHelpOnError, boolean french) {
		this.title = title;
		this.version = version;
		this.quiet = quiet;
		this.noHelpOnError = noHelpOnError;
		this.french = french;
		this.optionsData = new ArrayList<ConsoleApplicationOptionData>();
	}

	/**
	 * Est-ce le français qui est utilisé ? (sinon l'anglais).
	 * @return vrai si français.
	 */
	protected boolean isFrench() {
		return french;
	}

	/**
	 * Ajoute une option sans valeur et facultative.
	 * @param type type de l'option.
	 * @param description description de l'option pour l'aide.
	 */
	protected void addOptionData(OptionsTypes type, String description) {
		addOptionData(type, false, false, description);
	}

	/**
	 * Ajoute une option obligatoire.
	 * @param type type de l'option.
	 * @param hasArg l'option a-t-elle une valeur ?
	 * @param description description de l'option pour l'aide.
	 */
	protected void addOptionData(OptionsTypes type, boolean hasArg, String description) {
		addOptionData(type, hasArg, true, description);
	}

	/**
	 * Ajoute une option.
	 * @param type type de l'option.
	 * @param hasArg l'option a-t-elle une valeur ?
	 * @param required l'option est-elle obligatoire ?
	 * @param description description de l'option pour l'aide.
	 */
	protected void addOptionData(OptionsTypes type, boolean hasArg, boolean required, String description) {
		optionsData.add(new ConsoleApplicationOptionData(type, hasArg, required, description));
	}

	/**
	 * Exécute l'application avec la ligne de commandes analysée.
	 * @param commandLine ligne de commandes analysée.
	 * @return code de sortie (0: succès).
	 * @throws Exception en cas d'erreur.
	 */
	protected abstract int execute(CommandLine commandLine) throws Exception;

	/**
	 * Analyse les arguments puis exécute l'application. Ne lance jamais d'exception.
	 * @param args arguments de la ligne de commandes.
	 * @return code de sortie : 0 pour l'aide, -1 pour une erreur d'analyse, -2 pour une exception, sinon celui de execute(CommandLine).
	 */
	public int execute(String[] args) {
		if (!quiet) {
			CommonHelper.console(title + " " + version);
		}
		final String[] arguments = (args == null) ? new String[0] : args;
		final Options options = new Options();
		for (final ConsoleApplicationOptionData data : optionsData) {
			options.addOption(Option.builder(data.getType().getName(french)).hasArg(data.isHasArg()).required(data.isRequired()).desc(data.getDescription()).build());
		}
		// l'aide est cherchée avant l'analyse pour que les options obligatoires ne la bloquent pas
		if (Arrays.asList(arguments).contains(OptionsTypes.HELP.asOption(french))) {
			new HelpFormatter().printHelp(title, options);
			return 0;
		}
		final CommandLine commandLine;
		try {
			commandLine = new DefaultParser().parse(options, arguments);
		} catch (final ParseException e) {
			CommonHelper.console((french ? "Erreur : " : "Error: ") + e.getMessage());
			if (!noHelpOnError) {
				new HelpFormatter().printHelp(title, options);
			}
			return -1;
		}
		try {
			return execute(commandLine);
		} catch (final Throwable e) {
			System.err.println((french ? "Erreur : " : "Error: ") + e.getMessage());
			e.printStackTrace();
			return -2;
		}
	}

}
