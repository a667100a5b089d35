/*
 * Builds the French console front end of the same generator: it mirrors the English entry point
 * option for option but passes true as the language flag. The base class therefore renders option
 * names and error messages in French. main runs the inherited execute on the raw arguments and
 * sets the process exit code from its result, while the constructor only registers help texts. Any
 * option added to one front end has to be added to the other by hand, because the two classes
 * share no option list.
 */
package automated.tests.cli;

import automated.tests.annotations.AddImportsForTesting;
import automated.tests.annotations.CoverageTestsCases;
import automated.tests.annotations.SkipImportsForTesting;
import automated.tests.annotations.SkipTesting;
import automated.tests.annotations.StrictAutomatedTestsCases;
import automated.tests.cli.base.AutomatedTestsUnitsBase;
import automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases;
import automated.tests.helpers.apache.commons.cli.console.data.ConsoleApplicationOptionData;
import automated.tests.helpers.apache.commons.cli.types.OptionsTypes;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.version.Version;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Test unitaires automatisés par Génération AutomatedTestsUnits en ligne de commandes avec Apache commons cli.
 */
@AddImportsForTesting(OptionsTypes.class)
@SkipImportsForTesting.List({@SkipImportsForTesting(List.class), @SkipImportsForTesting(Options.class),
  @SkipImportsForTesting(CommandLine.class), @SkipImportsForTesting(ParseException.class),
  @SkipImportsForTesting(ConsoleApplicationOptionData.class)})
@CoverageTestsCases(AutomatedTestsUnitsBaseTestsCases.class)
public class TestsUnitairesAutomatises extends AutomatedTestsUnitsBase {

  /**
   * point de départ de l'application.
   */
  @StrictAutomatedTestsCases(value = AutomatedTestsUnitsBaseTestsCases.class, name="Français")
  public static void main(final String[] args) {
    // The exit codes come from the base class: 0 after generation, and 1, 2 or 3 for a missing
    // source, listed subdirectory or output directory.
    final int code = new TestsUnitairesAutomatises().execute(args);
    CommonHelper.setExitCode(code);
  }

  /**
   * Constructeur.
   */
  @SkipTesting
  public TestsUnitairesAutomatises() {
    // Passing true makes isFrench() select French, so the option names built by asOption below and
    // the base class's messages are in French.
    super("Génération des tests unitaires automatisés", Version.getInstance().toString(), true);
    addOptionData(OptionsTypes.HELP, "Affiche l'aide.");
    // The stated default matches the base class using CommonHelper.getCurrentEclipseProject when
    // PROJECT is empty.
    addOptionData(OptionsTypes.PROJECT, true, false, "Nom du projet dans l'IDE. Par défaut: nom du répertoire courant.");
    addOptionData(OptionsTypes.SOURCE, true, false, "Répertoire source des classes Java pour générer les tests automatisés depuis. Par défaut: le répertoire courant.");
    // The SOURCE option name comes from asOption with the French flag, so the text names the
    // option in the same form the French front end uses.
    addOptionData(OptionsTypes.LIST, true, new StringBuilder("Liste séparée par des virgules des sous-répertoires de l'option \"").append(OptionsTypes.SOURCE.asOption(isFrench())).append("\" des classes Java pour générer les tests automatisés depuis. Par exemple: src").toString());
    addOptionData(OptionsTypes.OUTPUT, true, "Répertoire de sortie pour les cas de tests Junit générés.");
    // The OUTPUT name is embedded the same way, and the junit default matches the fallback in the
    // base class.
    addOptionData(OptionsTypes.PACKAGE, true, false, new StringBuilder("Package de base Java du répertoire de sortie de l'option \"").append(OptionsTypes.OUTPUT.asOption(isFrench())).append("\" pour les cas de test Junit générés. Par défaut: junit").toString());
    // AUTO and DEBUG are presence-only switches here; the base class tests them with hasOption.
    addOptionData(OptionsTypes.AUTO, "Régénère uniquement les cas de tests Junit des classes source Java modifiées. Par défaut: régénère tous les cas de test Junit de toutes les classes source Java.");
    addOptionData(OptionsTypes.DEBUG, "Exécute en mode débogage en effectuant un seul test à la fois en langage Groovy. Utile pour suivre les problèmes, mais ralentit la génération de cas de tests Junit.");
  }

}
