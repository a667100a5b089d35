package automated.tests.cli.tests.cases;

import automated.tests.annotations.data.AutomatedTestsCaseData;
import automated.tests.annotations.interfaces.IAutomatedTestsCases;
import automated.tests.annotations.interfaces.ICoverageTestsCases;
import automated.tests.cli.TestsUnitairesAutomatises;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Données de tests pour les tests unitaires de TestsUnitairesAutomatises.
 */
public class AutomatedTestsUnitsBaseTestsCases implements IAutomatedTestsCases, ICoverageTestsCases {

  /** répertoire temporaire utilisé par les tests. */
  public static final String TEST_TEMP_DIR = CommonHelper.getFullname(CommonHelper.getTempDirectory(), "TA");
  static {
    // Created at class load so the directory exists before any generated test case refers to
    // TEST_TEMP_DIR.
    new File(TEST_TEMP_DIR).mkdirs();
  }

  /**
   * Renvoie les données d'un constructeur d'une classe de test.
   * @param testClass classe de test.
   * @param constructorSignature signature en String du constructeur de la classe de test.
   * @return liste de jeux de données. Suivant l'API Object... d'instances d'objet, une ligne pour le constructeur (le première valeur du tableau).
   */
  @Override
  public List<AutomatedTestsCaseData> getConstructorValues(final Class<?> testClass, final String constructorSignature) {
    // Returning null means no constructor test data is supplied.
    return null;
  }

  /**
   * Renvoie les jeux de test d'une méthode de la classe de test.
   * @param testClass classe qui contient la méthode à tester.
   * @param methodSignature signature en string de la methode à tester.
   * @return liste de jeux de données. Suivant l'API Object... pour les arguments de la méthode, une ligne pour la valeur en retour (le première valeur du tableau).
   */
  @Override
  public List<AutomatedTestsCaseData> getMethodValues(final Class<?> testClass, final String methodSignature) {
    // A null class or signature yields an empty list rather than null.
    final List<AutomatedTestsCaseData> list = new ArrayList<AutomatedTestsCaseData>();
    if ((testClass != null) && (methodSignature != null)) {
      // français si la classe testée est TestsUnitairesAutomatises
      final boolean french = TestsUnitairesAutomatises.class.equals(testClass);
      // aucun argument
      list.add(new AutomatedTestsCaseData(new String[] { "" }));
      // HELP sans PROJECT ni SOURCE, ni LIST ni OUTPUT
      list.add(getAutomatedTestsCaseData(french, "HELP", ""));
      // aucune liste de répertoire LIST, ni OUTPUT
      list.add(getAutomatedTestsCaseData(french, "AUTO", ""));
      // répertoire LIST inexistant
      list.add(getAutomatedTestsCaseData(french, "LIST", new StringBuilder("@").append(french ? "erreur" : "error").toString(), "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
      // répertoire OUTPUT inexistant
      list.add(getAutomatedTestsCaseData(french, "LIST", "@ta", "OUTPUT", new StringBuilder("@").append(french ? "erreur" : "error").toString(), "AUTO", ""));
      // OUTPUT is a subdirectory under TEST_TEMP_DIR that never exists, so the expected result is
      // code 3.
      list.add(getAutomatedTestsCaseData(french, "LIST", "@ta", "OUTPUT", new StringBuilder("automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR + ").append(CommonHelper.asJavaString(new StringBuilder(String.valueOf(File.separator)).append(french ? "erreur" : "error").toString())).toString(), "AUTO", ""));
      // This case and the next one are identical, so the same arguments run twice in a row.
      list.add(getAutomatedTestsCaseData(french, "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
      list.add(getAutomatedTestsCaseData(french, "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
      // un des répertoires LIST inexistant
      list.add(getAutomatedTestsCaseData(french, "LIST", new StringBuilder("\"ta\",\"").append(french ? "erreur" : "error").append("\"").toString(), "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
      // Same valid LIST and OUTPUT as above, but with DEBUG instead of AUTO.
      list.add(getAutomatedTestsCaseData(french, "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "DEBUG", ""));
      // PACKAGE "@test" becomes the Java string "test", replacing the "junit" default.
      list.add(getAutomatedTestsCaseData(french, "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "PACKAGE", "@test", "AUTO", ""));
      // répertoire SOURCE inexistant
      list.add(getAutomatedTestsCaseData(french, "SOURCE", new StringBuilder("@").append(french ? "Erreur" : "Error").toString(), "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
      // "." is a relative SOURCE, so it resolves to the current directory plus ".".
      list.add(getAutomatedTestsCaseData(french, "SOURCE", "@.", "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
      // Without a leading @, the value is inserted as Java code and is evaluated when the
      // generated test runs.
      list.add(getAutomatedTestsCaseData(french, "SOURCE", "junit.JunitHelper.getCurrentDirectory()", "LIST", "@ta", "OUTPUT", "automated.tests.cli.tests.cases.AutomatedTestsUnitsBaseTestsCases.TEST_TEMP_DIR", "AUTO", ""));
    }
    return list;
  }

  /**
   * Renvoie le Java code de la ligne de commandes pour la liste de paire (option, valeur).
   * @param french est-ce en français ? (sinon en anglais).
   * @param values liste de paires d'option et de valeur : valeur vide si l'option n'a pas de valeur, chaîne Java si la valeur commence par @, sinon code Java tel quel.
   * @return java code de la commande de ligne de commande correspondante.
   */
  protected AutomatedTestsCaseData getAutomatedTestsCaseData(final boolean french, final String ... values) {
    // Values are option/value pairs, so an odd count cannot be split into pairs.
    if (BasicsHelper.isOdd(values.length)) {
      throw new RuntimeException("Le nombre de valeur est impaire !!!");
    }
    String test = "";
    // With no values, test stays "", giving the same data as the no-argument case above.
    if (!BasicsHelper.isEmpty(values)) {
      test += "new String[] { ";
      for (int i = 0; i < values.length; i += 2) {
        final String option = values[i];
        final String value = values[i + 1];
        // Separator goes before every pair but the first, so no comma trails at the end.
        if (i != 0) {
          test += ", ";
        }
        // For example, ("LIST", "@ta") with french false yields OptionsTypes.LIST.asOption(false),
        // "ta".
        test += "OptionsTypes." + option + ".asOption(" + french + ")";
        // An empty value marks a flag option, so only the option name is emitted.
        if (!BasicsHelper.isEmpty(value)) {
          test += ", ";
          // A leading @ means a literal string; the @ is removed and the rest is quoted as a Java
          // string.
          if (value.startsWith("@")) {
            test += CommonHelper.asJavaString(value.substring(1));
          } else {
            test += value;
          }
        }
      }
      test += " }";
    }
    // données du cas de test
    final AutomatedTestsCaseData automatedTestsCaseData = new AutomatedTestsCaseData(new String[] { test });
    // Marked not to be processed, so the command-line text is used as written.
    automatedTestsCaseData.setProcess(false);
    return automatedTestsCaseData;
  }

  /**
   * Prépare le répertoire temporaire avant l'exécution des tests.
   */
  @Override
  public void doBeforeAll() throws Exception {
    // Failure is ignored so preparing the directory never stops the test run.
    try {
      CommonHelper.buildDirectory(TEST_TEMP_DIR, true);
    } catch (final Exception e) {
      // ignore
    }
  }

  /**
   * Supprime le répertoire temporaire après l'exécution des tests.
   */
  @Override
  public void doAfterAll() throws Exception {
    try {
      // Deletion failures are ignored so cleanup cannot fail a finished run.
      CommonHelper.deleteFileDirectory(TEST_TEMP_DIR);
    } catch (final Exception e) {
      // ignore
    }
  }

}
