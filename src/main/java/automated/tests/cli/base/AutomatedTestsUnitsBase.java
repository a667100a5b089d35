/*
 * Turns parsed command-line options into one run of the test generator. Subclasses only choose the
 * title and the language, which isFrench() then drives for option names and messages. execute
 * first resolves defaults and paths for project, source, subdirectory list and output directory.
 * It stops with a distinct non-zero code at the first failing check, and only when all checks pass
 * does it build an AutomatedTestsUnitsGenerator and generate tests for the resolved
 * subdirectories.
 */
package automated.tests.cli.base;

import automated.tests.AutomatedTestsUnitsGenerator;
import automated.tests.helpers.apache.commons.cli.console.base.ConsoleApplicationBase;
import automated.tests.helpers.apache.commons.cli.types.OptionsTypes;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;

/**
 * Génération de tests unitaires automatisés en ligne de commandes.
 */
public abstract class AutomatedTestsUnitsBase extends ConsoleApplicationBase {

  /**
   * Constructeur.
   * @param applicationTitle titre de l'application.
   * @param applicationVersion version de l'application.
   * @param french est-ce le français qui est utilisé ? (sinon l'anglais).
   */
  public AutomatedTestsUnitsBase(final String applicationTitle, final String applicationVersion, final boolean french) {
    // Only the title, version and language vary by subclass; the two other base flags are fixed to
    // false for every front end.
    super(applicationTitle, applicationVersion, false, false, french);
  }

  @Override
  protected int execute(final CommandLine commandLine) throws Exception {
    // All options are read with the language flag, so lookups match the names registered by the
    // French or English subclass.
    String optProject = OptionsTypes.PROJECT.getOptionValue(isFrench(), commandLine);
    String optSource = OptionsTypes.SOURCE.getOptionValue(isFrench(), commandLine);
    String optList = OptionsTypes.LIST.getOptionValue(isFrench(), commandLine);
    String optOutput = OptionsTypes.OUTPUT.getOptionValue(isFrench(), commandLine);
    String optPackage = OptionsTypes.PACKAGE.getOptionValue(isFrench(), commandLine);
    boolean optAuto = OptionsTypes.AUTO.hasOption(isFrench(), commandLine);
    boolean optDebug = OptionsTypes.DEBUG.hasOption(isFrench(), commandLine);
    if (BasicsHelper.isEmpty(optProject)) {
      optProject = CommonHelper.getCurrentEclipseProject();
    }
    // The raw optSource is kept apart from the resolved path, so an error message can show the
    // value as typed next to the resolved directory.
    String source = optSource;
    if (BasicsHelper.isEmpty(source)) {
      source = CommonHelper.getCurrentDirectory();
    } else {
      // A relative source is resolved against the current directory; an absolute one is used
      // unchanged.
      if (CommonHelper.isRelativePath(source)) {
        source = CommonHelper.getFullname(CommonHelper.getCurrentDirectory(), source);
      }
    }
    // Return code 1 means the source directory is missing, and this check runs before any listed
    // subdirectory is resolved against it.
    if (!new File(source).exists()) {
      final String opt = OptionsTypes.SOURCE.asOption(isFrench(), optSource);
      final String message = isFrench() ? new StringBuilder(">>> Erreur pour l'option ").append(opt).append(": Le répertoire \"").append(source).append("\" n'existe pas. <<<").toString() : new StringBuilder(">>> Error for ").append(opt).append(" option: Directory \"").append(source).append("\" does not exists. <<<").toString();
      CommonHelper.console(message);
      return 1;
    }
    final List<String> list = new ArrayList<String>();
    boolean ok = true;
    // Each comma-separated entry is joined to the resolved source, not to the current directory.
    // The loop keeps going after a missing entry, so every missing directory is reported before
    // the method returns 2.
    for (final String item : BasicsHelper.parseRowAsList(optList, ',')) {
      final String dir = CommonHelper.getFullname(source, item);
      list.add(dir);
      if (!new File(dir).exists()) {
        final String opt = OptionsTypes.LIST.asOption(isFrench(), optList);
        final String message = isFrench() ? new StringBuilder(">>> Erreur pour l'option ").append(opt).append(": Le répertoire \"").append(dir).append("\" n'existe pas. <<<").toString() : new StringBuilder(">>> Error for ").append(opt).append(" option: Directory \"").append(dir).append("\" does not exists. <<<").toString();
        CommonHelper.console(message);
        ok = false;
      }
    }
    if (!ok) {
      return 2;
    }
    // Unlike list entries, a relative output path is resolved against the current directory and
    // ignores the source option.
    String output = optOutput;
    if (CommonHelper.isRelativePath(output)) {
      output = CommonHelper.getFullname(CommonHelper.getCurrentDirectory(), output);
    }
    // The output directory is never created here; a missing one ends the run with code 3 before
    // any generation.
    if (!new File(output).exists()) {
      final String opt = OptionsTypes.OUTPUT.asOption(isFrench(), optOutput);
      final String message = isFrench() ? new StringBuilder(">>> Erreur pour l'option ").append(opt).append(": Le répertoire \"").append(output).append("\" doit exister avant de lancer l'exécution. <<<").toString() : new StringBuilder(">>> Error for ").append(opt).append(" option: Directory \"").append(output).append("\" must exists before running the application. <<<").toString();
      CommonHelper.console(message);
      return 3;
    }
    if (BasicsHelper.isEmpty(optPackage)) {
      optPackage = "junit";
    }
    // getClass() passes the concrete front end, AutomatedTestsUnits or TestsUnitairesAutomatises,
    // together with the language flag.
    final AutomatedTestsUnitsGenerator generator = new AutomatedTestsUnitsGenerator(optProject, getClass(), output, optPackage, optAuto, optDebug, isFrench());
    // The generator receives the absolute subdirectory paths built in the loop above; code 0 is
    // returned only if this call completes without throwing.
    generator.generateProjectTestsUnits(list);
    return 0;
  }

}
