/*
 * Builds the English console front end of the test generator. The constructor passes the title,
 * the version string and a language flag of false to the shared base, then registers each
 * command-line option with its English help text. main creates an instance, runs the inherited
 * execute on the raw arguments and hands the returned int to CommonHelper.setExitCode. Reading,
 * checking and acting on the options all happen in AutomatedTestsUnitsBase, so this class only
 * supplies wording.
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
 * English test generation with console application using Apache commons cli.
 */
@AddImportsForTesting(OptionsTypes.class)
@SkipImportsForTesting.List({@SkipImportsForTesting(List.class), @SkipImportsForTesting(Options.class),
  @SkipImportsForTesting(CommandLine.class), @SkipImportsForTesting(ParseException.class),
  @SkipImportsForTesting(ConsoleApplicationOptionData.class)})
@CoverageTestsCases(AutomatedTestsUnitsBaseTestsCases.class)
public class AutomatedTestsUnits extends AutomatedTestsUnitsBase {

  /**
   * application's entry point.
   */
  @StrictAutomatedTestsCases(value = AutomatedTestsUnitsBaseTestsCases.class, name="English")
  public static void main(final String[] args) {
    // The base class's CommandLine handler returns 0 after generation, and 1, 2 or 3 when the
    // source directory, a listed subdirectory or the output directory is missing.
    final int code = new AutomatedTestsUnits().execute(args);
    CommonHelper.setExitCode(code);
  }

  /**
   * Constructor.
   */
  @SkipTesting
  public AutomatedTestsUnits() {
    // Passing false selects English for isFrench(), which the help texts below and the base
    // class's error messages both read, so it must match the language of these texts.
    super("Automated Tests Units Generation", Version.getInstance().toString(), false);
    addOptionData(OptionsTypes.HELP, "Displays help.");
    // The stated default corresponds to the base class calling
    // CommonHelper.getCurrentEclipseProject when PROJECT is empty.
    addOptionData(OptionsTypes.PROJECT, true, false, "Name of project in IDE. Default: Name of current directory.");
    addOptionData(OptionsTypes.SOURCE, true, false, "Source directory of Java classes to generate the automated tests from. Default: Current directory.");
    // The SOURCE option name is produced by asOption with the current language flag rather than
    // typed in, so this text follows whatever name asOption gives SOURCE.
    addOptionData(OptionsTypes.LIST, true, new StringBuilder("Comma separated list of subdirectories from the \"").append(OptionsTypes.SOURCE.asOption(isFrench())).append("\" option of Java classes to generate the automated tests from. Ex: src").toString());
    addOptionData(OptionsTypes.OUTPUT, true, "Output directory for generated Junit tests cases.");
    // The default of junit stated here matches the fallback the base class applies when PACKAGE is
    // empty.
    addOptionData(OptionsTypes.PACKAGE, true, false, new StringBuilder("Java base package of \"").append(OptionsTypes.OUTPUT.asOption(isFrench())).append("\" option output directory for generated Junit test cases. Default: junit").toString());
    // AUTO and DEBUG use the overload without the two boolean flags; the base class only tests
    // whether they are present and forwards both booleans to the generator.
    addOptionData(OptionsTypes.AUTO, "Regenerates only the Junit tests cases of the modified Java source classes. Default: Regenerates all Junit tests cases for all Java source classes.");
    addOptionData(OptionsTypes.DEBUG, "Runs in debug mode by doing only 1 test at the time in Groovy language. Useful for tracking problems, but slows down the generation of Junit tests cases.");
  }

}
