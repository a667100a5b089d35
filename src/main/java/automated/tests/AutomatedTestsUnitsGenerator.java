package automated.tests;

import automated.tests.annotations.AddImportsForTesting;
import automated.tests.annotations.AutomatedTests;
import automated.tests.annotations.CoverageTestsCases;
import automated.tests.annotations.DefaultParameterTestValue;
import automated.tests.annotations.DefaultTestFilename;
import automated.tests.annotations.DefaultTestValue;
import automated.tests.annotations.GenericTestType;
import automated.tests.annotations.MockTestsCases;
import automated.tests.annotations.SkipAllExceptions;
import automated.tests.annotations.SkipExceptions;
import automated.tests.annotations.SkipImportsForTesting;
import automated.tests.annotations.SkipTesting;
import automated.tests.annotations.TestMethodsInstance;
import automated.tests.annotations.data.AutomatedTestsCaseData;
import automated.tests.annotations.interfaces.IAutomatedTestsCases;
import automated.tests.annotations.interfaces.ICoverageTestsCases;
import automated.tests.annotations.interfaces.IMockTestsCases;
import automated.tests.data.AutomatedTestsStatisticsData;
import automated.tests.data.ConstructorsTestUnitData;
import automated.tests.data.MethodsTestUnitData;
import automated.tests.data.TestData;
import automated.tests.data.TestInfoValueData;
import automated.tests.data.TestSetData;
import automated.tests.helpers.AutomatedTestsHelper;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.common.load.base.LoadFromFileBase;
import automated.tests.helpers.groovy.ExecuteGroovyCode;
import automated.tests.helpers.items.NameValue;
import automated.tests.helpers.reflexions.ReflexionsHelper;
import automated.tests.helpers.reflexions.data.ConstructorInfoData;
import automated.tests.helpers.reflexions.data.MethodInfoData;
import automated.tests.helpers.reflexions.data.ParameterInfoData;
import automated.tests.helpers.reflexions.data.TypeInfoData;
import automated.tests.helpers.reflexions.data.filters.ModifiersFilter;
import automated.tests.helpers.types.FilesCharsetsTypes;
import automated.tests.templates.AssertDoesNotThrowTemplate;
import automated.tests.templates.AssertTemplate;
import automated.tests.templates.AssertThrowsTemplate;
import automated.tests.templates.ConstructorTestSetTemplate;
import automated.tests.templates.CoverageOnlyTemplate;
import automated.tests.templates.MethodTestSetTemplate;
import automated.tests.templates.TestCaseTemplate;
import automated.tests.templates.TestClassTemplate;
import automated.tests.templates.TestTemplate;
import automated.tests.templates.TestsSuiteTemplate;
import automated.tests.types.AutomatedTestsAnnotationsTypes;

import groovy.lang.GroovyRuntimeException;
import groovy.util.ScriptException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.JunitHelper;

import org.codehaus.groovy.runtime.typehandling.GroovyCastException;

/**
 * These annotations are read by generateTestUnit when the generator processes its own class: every
 * exception is skipped, Modifier is imported for the annotated accept(int) cases, and
 * FilenameFilter and TypeInfoData are kept out of the import lines.
 */
@SkipAllExceptions
@AddImportsForTesting(Modifier.class)
@SkipImportsForTesting({FilenameFilter.class, TypeInfoData.class})
@DefaultParameterTestValue.List({
		// Default boolean values for parameters named autoUpdate and debug. generateTestUnit
		// stores them keyed by type name plus parameter name. Passing true for autoUpdate means
		// that constructing the generator from a generated test does not call cleanOutputDir,
		// which would delete marked files.
		@DefaultParameterTestValue(type = boolean.class, name = "autoUpdate", value = "true"),
		@DefaultParameterTestValue(type = boolean.class, name = "debug", value = "false")
})
public class AutomatedTestsUnitsGenerator extends ExecuteGroovyCode implements FilenameFilter, ModifiersFilter {
	// Prefix that identifies generated files: " * ", then the annotation type text, then " -> ".
	// CheckAutomatedTestsFile matches on this prefix alone, so a file carrying either the French
	// or the English marker line below is recognised.
	public static final String AUTOMATED_TESTS_TAG = new StringBuilder(" * ")
			.append(AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS.toString())
			.append(" -> ")
			.toString();
	public static final String AUTOMATED_TESTS_TAG_FRA = new StringBuilder(AUTOMATED_TESTS_TAG)
			.append("Pour que ce fichier ne soit plus modifié par le générateur, il suffit de supprimer cette ligne de commentaire")
			.toString();
	public static final String AUTOMATED_TESTS_TAG_ENG = new StringBuilder(AUTOMATED_TESTS_TAG)
			.append("To prevent the generator from modifying this file, simply delete this comment line")
			.toString();

	// The JVM default charset name must be exactly "UTF-8" for UTF_8 to be chosen; any other
	// default, for example windows-1252, gives ISO_8859_1. This charset is used both to read
	// marker lines and to write every generated class and suite.
	public static final FilesCharsetsTypes CHARSET_TYPE_DEF = BasicsHelper.areEquals(Charset.defaultCharset().name(),
			"UTF-8") ? FilesCharsetsTypes.UTF_8 : FilesCharsetsTypes.ISO_8859_1;

	// debug gives 1, so each Groovy script holds a single call and displaySource prints only that
	// call. Otherwise 100: with 250 test sets the scripts cover sets 0–99, 100–199 and 200–249.
	private final int maxTests; // Nombre maximum de tests dans un cycle
	// Selects the language of console output and exception messages, and is passed to the four
	// language-aware templates.
	private final boolean french;

	private final String project;
	// Stored as a class name only, so the class does not have to be loadable here. It is written
	// into every generated test class and suite through the templates.
	private final String generatorClass;
	// Root directory of all generated files. cleanOutputDir and the relative paths built in
	// generateTestUnit and produceTestsSuites resolve against it.
	private final String outputDir;
	// Dotted package prefix of every generated test package. produceTestsSuites turns its dots
	// into path separators to locate the root of the suite tree.
	private final String outputPackage;

	// Classes that are never turned into import lines: addImport returns early when a name equals
	// one of their binary names. The list always begins with java.sql.Date and java.util.Date, so
	// generated code must name those two fully. The list is also handed to the constructor and
	// method test data builders.
	private final List<Class<?>> fullnameClassesRequiredList;

	// Holds complete "import x.y.Z;" lines rather than package names, without duplicates. Every
	// Groovy script copies it at build time, and it is sorted just before the test class is
	// written.
	private final List<String> requiredPackagesList;
	// Raw class names, simple and binary, that addImport must ignore. The comparison is exact
	// against the string passed to addImport, and initRequiredPackagesList clears the list per
	// class.
	private final List<String> notRequiredPackagesList;

	// Lines of the generated test methods, appended in the order tests are produced. The
	// testClassCall list gets one "name();" line per test method.
	private final List<String> testClassCode;
	private final List<String> testClassCall;
	// Generated doBeforeAll and doAfterAll calls for each ICoverageTestsCases class, kept in
	// matching order; the before list also serves as the duplicate check in addCoverageTestsCases.
	private final List<String> testClassBeforeAll;
	private final List<String> testClassAfterAll;
	// Dotted class name of the IMockTestsCases implementation for the current class, or null when
	// there is none. Together with mockBetweenEachTest it decides where the mock hook calls go in
	// the scripts and in the generated bodies.
	private String mockClassCall;
	private boolean mockBetweenEachTest;

	// Filled without duplicates across all constructor and method tests of one class, then
	// instantiated by produceAssertBeforeAllCode when the class file is written.
	private final List<Class<?>> automatedTestsCasesClassesList; // Liste des classes implémentant l'interface IAutomatedTestsCases

	// Templates are built once per generator and reused for every class. They are transient, so
	// Java serialization of the generator skips them.
	private final transient AssertTemplate assertTemplate;
	private final transient AssertDoesNotThrowTemplate assertDoesNotThrowTemplate;
	private final transient AssertThrowsTemplate assertThrowsTemplate;
	private final transient CoverageOnlyTemplate coverageOnlyTemplate;
	private final transient ConstructorTestSetTemplate constructorTestSetTemplate;
	private final transient MethodTestSetTemplate methodTestSetTemplate;

	private final transient TestTemplate testTemplate;
	private final transient TestCaseTemplate testCaseTemplate;
	private final transient TestClassTemplate testClassTemplate;
	private final transient TestsSuiteTemplate testsSuiteTemplate;

	// Each convenience constructor delegates to the eight-argument constructor. The ones without
	// autoUpdate pass true, and the ones without a class list pass null, which the main
	// constructor treats as an empty list.
	@TestMethodsInstance
	public AutomatedTestsUnitsGenerator(String project, Class<?> generatorClass, String outputDir,
			String outputPackage, boolean debug, boolean french) throws Exception {
		this(project, generatorClass.getName(), outputDir, outputPackage, null, true, debug, french);
	}

	public AutomatedTestsUnitsGenerator(String project, Class<?> generatorClass, String outputDir,
			String outputPackage, List<Class<?>> fullnameClassesRequiredList, boolean debug, boolean french)
			throws Exception {
		this(project, generatorClass.getName(), outputDir, outputPackage, fullnameClassesRequiredList, true, debug,
				french);
	}

	public AutomatedTestsUnitsGenerator(String project, String generatorClass, String outputDir, String outputPackage,
			boolean debug, boolean french) throws Exception {
		this(project, generatorClass, outputDir, outputPackage, null, true, debug, french);
	}

	public AutomatedTestsUnitsGenerator(String project, String generatorClass, String outputDir, String outputPackage,
			List<Class<?>> fullnameClassesRequiredList, boolean debug, boolean french) throws Exception {
		this(project, generatorClass, outputDir, outputPackage, fullnameClassesRequiredList, true, debug, french);
	}

	public AutomatedTestsUnitsGenerator(String project, Class<?> generatorClass, String outputDir,
			String outputPackage, boolean autoUpdate, boolean debug, boolean french) throws Exception {
		this(project, generatorClass.getName(), outputDir, outputPackage, null, autoUpdate, debug, french);
	}

	public AutomatedTestsUnitsGenerator(String project, Class<?> generatorClass, String outputDir,
			String outputPackage, List<Class<?>> fullnameClassesRequiredList, boolean autoUpdate, boolean debug,
			boolean french) throws Exception {
		this(project, generatorClass.getName(), outputDir, outputPackage, fullnameClassesRequiredList, autoUpdate,
				debug, french);
	}

	public AutomatedTestsUnitsGenerator(String project, String generatorClass, String outputDir, String outputPackage,
			List<Class<?>> fullnameClassesRequiredList, boolean autoUpdate, boolean debug, boolean french)
			throws Exception {
		// Each of the four strings must be non-empty. The first empty one throws an Exception with
		// a localized message before any field is assigned.
		super();
		if (BasicsHelper.isEmpty(project))
			throw new Exception(french ? "Pas de nom de projet de spécifié" : "No project name specified");
		if (BasicsHelper.isEmpty(generatorClass))
			throw new Exception(french ? "Pas de nom de la classe du générateur des tests automatisés de spécifié"
					: "No automated test generator class name specified");
		if (BasicsHelper.isEmpty(outputDir))
			throw new Exception(french ? "Pas de répertoire de sortie de spécifié" : "No output directory specified");
		if (BasicsHelper.isEmpty(outputPackage))
			throw new Exception(french ? "Pas de package de sortie de spécifié" : "No output package specified");

		this.maxTests = debug ? 1 : 100;
		this.french = french;

		this.project = project;
		this.generatorClass = generatorClass;
		this.outputDir = outputDir;
		this.outputPackage = outputPackage;

		this.fullnameClassesRequiredList = new ArrayList<>();
		this.requiredPackagesList = new ArrayList<>();
		this.notRequiredPackagesList = new ArrayList<>();
		this.testClassCode = new ArrayList<>();
		this.testClassCall = new ArrayList<>();
		this.testClassBeforeAll = new ArrayList<>();
		this.testClassAfterAll = new ArrayList<>();
		this.mockClassCall = null;
		this.mockBetweenEachTest = false;
		this.automatedTestsCasesClassesList = new ArrayList<>();

		this.assertTemplate = new AssertTemplate();
		this.assertDoesNotThrowTemplate = new AssertDoesNotThrowTemplate();
		this.assertThrowsTemplate = new AssertThrowsTemplate();
		this.coverageOnlyTemplate = new CoverageOnlyTemplate();
		this.constructorTestSetTemplate = new ConstructorTestSetTemplate();
		this.methodTestSetTemplate = new MethodTestSetTemplate();

		this.testTemplate = new TestTemplate(french);
		this.testCaseTemplate = new TestCaseTemplate(french);
		this.testClassTemplate = new TestClassTemplate(french);
		this.testsSuiteTemplate = new TestsSuiteTemplate(french);

		// Ajout des classes explicites requises
		this.fullnameClassesRequiredList.add(Date.class);
		// java.sql.Date and java.util.Date share the simple name Date, so importing both would
		// clash. Keeping both here means neither is ever imported.
		this.fullnameClassesRequiredList.add(java.util.Date.class);

		// The caller's classes are appended after the two Date classes in their own order,
		// skipping repeats. A null or empty list adds nothing.
		if (!BasicsHelper.isEmpty(fullnameClassesRequiredList)) {
			for (Class<?> fullnameClasseRequired : fullnameClassesRequiredList)
				if (!this.fullnameClassesRequiredList.contains(fullnameClasseRequired))
					this.fullnameClassesRequiredList.add(fullnameClasseRequired);
		}

		// This runs last because cleanOutputDir reads outputDir and french, which are set above.
		// With autoUpdate true, existing files stay in place and generateTestUnit skips the ones
		// that are up to date.
		if (!autoUpdate)
			cleanOutputDir();
	}

	/**
	 * Permet d'afficher le code source Groovy pour corriger les erreurs
	 */
	protected void displaySource() {
		// Prints the script most recently stored by execute, framed by start and end markers. It
		// is used after Groovy failures and when a method or constructor produced no test at all.
		if (french) {
			CommonHelper.console("-------- Début du code source --------");
			CommonHelper.console(getSource());
			CommonHelper.console("-------- Fin du code source --------");
		} else {
			CommonHelper.console("-------- Start of source code --------");
			CommonHelper.console(getSource());
			CommonHelper.console("-------- End of source code --------");
		}
	}

	/**
	 * Permet l'exécution du code Groovy
	 * 
	 * @param source Source Groovy
	 * @return Objet qui correspond au résultat du code Groovy
	 * @throws Throwable Exception possible
	 */
	@Override
	protected Object execute(List<String> source) throws Throwable {
		// The script is stored first so displaySource can show it if the run fails. The three
		// Groovy exception types print the source and are rethrown unchanged; any other throwable
		// is rethrown without printing. The return value is whatever the script returns, and
		// callers cast it to a List.
		setSource(source);

		try {
			return super.execute();
		} catch (GroovyRuntimeException groovyRuntimeException) {
			displaySource();
			throw groovyRuntimeException;
		} catch (GroovyCastException groovyCastException) {
			displaySource();
			throw groovyCastException;
		} catch (ScriptException scriptException) {
			displaySource();
			throw scriptException;
		} catch (Throwable throwable) {
			throw throwable;
		}
	}

	/**
	 * Permet d'initialiser la liste des packages requis
	 */
	protected void initRequiredPackagesList() {
		// Both lists are emptied before the base imports are added, so skip rules from the
		// previous class cannot filter the JUnit wildcard, File, Files, Path or JunitHelper
		// imports. This must run before the class annotations are read, because
		// SkipImportsForTesting only affects later addImport calls.
		this.requiredPackagesList.clear();
		this.notRequiredPackagesList.clear();

		addImport("org.junit.jupiter.api.*");

		addImport(File.class);
		addImport(Files.class);
		addImport(Path.class);

		addImport(JunitHelper.class);
	}

	/**
	 * Permet d'obtenir la liste des packages requis
	 * 
	 * @return Liste des packages requis
	 */
	@Override
	protected List<String> getRequiredPackagesList() {
		// Returns the live list rather than a copy, so anything the caller changes affects later
		// scripts and the written class.
		return this.requiredPackagesList;
	}

	/**
	 * Permet d'ajouter un nom de classe dans la liste des packages requis
	 * 
	 * @param name Nom de classe
	 */
	protected void addImport(String name) {
		// Three filters apply in order. A name equal to a full-name-required class is dropped. A
		// name listed in notRequiredPackagesList is dropped. Otherwise '$' becomes '.', so
		// "a.Outer$Inner" yields "import a.Outer.Inner;", and the line is added unless it is
		// already present. The first two checks compare the name before the replacement, so nested
		// classes are filtered only in their binary form.
		for (Class<?> classe : this.fullnameClassesRequiredList)
			if (BasicsHelper.areEquals(classe.getName(), name))
				return;
		if (this.notRequiredPackagesList.contains(name))
			return;
		final String code = "import " + name.replace('$', '.') + ";";
		if (!this.requiredPackagesList.contains(code))
			this.requiredPackagesList.add(code);
	}

	/**
	 * Permet d'ajouter une classe dans la liste des packages requis
	 * 
	 * @param sourceClass Classe
	 */
	protected void addImport(Class<?> sourceClass) {
		// Uses getName, the binary name with '$' for nested classes, so it meets the filters in
		// the same form that SkipImportsForTesting stores.
		addImport(sourceClass.getName());
	}

	/**
	 * Permet d'ajouter un type dans la liste des packages requis
	 * 
	 * @param typeInfoData Donnée de type
	 */
	protected void addImport(TypeInfoData typeInfoData) {
		// Adds nothing unless the type reports that an import is needed. Each reported name then
		// passes through the String overload and its filters.
		if (typeInfoData.isImportRequired()) {
			for (String importName : typeInfoData.getImportRequiredAsStringList())
				addImport(importName);
		}
	}

	/**
	 * Permet d'ajouter les paramètres dans la liste des packages requis
	 * 
	 * @param parametersList Liste des paramètres
	 */
	protected void addImport(List<ParameterInfoData> parametersList) {
		// Each parameter goes through the single-type overload, so only parameters whose type
		// needs an import contribute lines.
		for (ParameterInfoData parameterInfoData : parametersList)
			addImport(parameterInfoData);
	}

	/**
	 * Permet d'ajouter une liste de classe pour les tests de couverture
	 * 
	 * @param signature        Signature de l'élément traité
	 * @param annotationValues Liste de classe des cas de tests de couverture
	 */
	protected void addCoverageTestsCases(String signature, Class<?>[] annotationValues) throws Exception {
		// A missing or empty class array is rejected, naming the annotation and the signature of
		// the element being processed.
		if (BasicsHelper.isEmpty(annotationValues)) {
			String message = french
					? new StringBuilder("Pas de données pour ").append(AutomatedTestsAnnotationsTypes.COVERAGE_TESTS_CASES)
							.append("() de ").append(signature).toString()
					: new StringBuilder("No data for ").append(AutomatedTestsAnnotationsTypes.COVERAGE_TESTS_CASES)
							.append("() of ").append(signature).toString();
			throw new Exception(message);
		}

		for (Class<?> coverageTestsCasesClass : annotationValues) {
			// Every listed class must implement ICoverageTestsCases, because the generated lines
			// cast a reflectively built instance to that interface. The first class that fails
			// aborts the rest; classes checked before it have already been registered.
			if (!ICoverageTestsCases.class.isAssignableFrom(coverageTestsCasesClass)) {
				String message = french
						? new StringBuilder("La classe ").append(coverageTestsCasesClass.getName())
								.append(" de l'annotation ")
								.append(AutomatedTestsAnnotationsTypes.COVERAGE_TESTS_CASES.toString())
								.append(" doit implémenter l'interface ").append(ICoverageTestsCases.class.getName())
								.toString()
						: new StringBuilder("The ").append(coverageTestsCasesClass.getName()).append(" class of the ")
								.append(AutomatedTestsAnnotationsTypes.COVERAGE_TESTS_CASES.toString())
								.append(" annotation must implement the ").append(ICoverageTestsCases.class.getName())
								.append(" interface").toString();
				throw new Exception(message);
			}

			// Nested class names get dots so they compile in Java source. The generated lines
			// build a fresh instance through the no-argument constructor for each hook, so the
			// case class needs one.
			String coverageClass = coverageTestsCasesClass.getName().replace('$', '.');
			String doBeforeAll = new StringBuilder("\t\t((ICoverageTestsCases) ").append(coverageClass)
					.append(".class.getDeclaredConstructor().newInstance()).doBeforeAll();").toString();
			String doAfterAll = new StringBuilder("\t\t((ICoverageTestsCases) ").append(coverageClass)
					.append(".class.getDeclaredConstructor().newInstance()).doAfterAll();").toString();

			// Two entries for the same class produce the identical before-all line, which is how
			// duplicates are detected. This holds whether the duplicate sits in one annotation or
			// across entries of CoverageTestsCases.List, and it throws.
			if (testClassBeforeAll.contains(doBeforeAll)) {
				String message = french
						? new StringBuilder("Doublon pour la classe des tests de couverture: ").append(coverageClass)
								.append(" de ").append(signature).toString()
						: new StringBuilder("Duplicate for the coverage test class: ").append(coverageClass)
								.append(" of ").append(signature).toString();
				throw new Exception(message);
			}

			testClassBeforeAll.add(doBeforeAll);
			testClassAfterAll.add(doAfterAll);

			// The generated cast uses the simple interface name, so the interface must be imported
			// in the test class.
			addImport(ICoverageTestsCases.class);
		}
	}

	/**
	 * Permet de définir la classe Mock des cas de tests
	 * 
	 * @param signature                 Signature de l'élément traité
	 * @param annotationValue           Mock de cas de tests automatisés
	 * @param annotationBetweenEachTest true si on execute l'appel du Mock entre chaque test, sinon false
	 */
	protected void addMockTestsCases(String signature, Class<?> annotationValue, boolean annotationBetweenEachTest)
			throws Exception {
		// Only one mock can apply per class. A later call replaces the class name and the
		// between-each-test flag set by an earlier one.
		if (BasicsHelper.isEmpty(annotationValue)) {
			String message = french
					? new StringBuilder("Pas de données pour ")
							.append(AutomatedTestsAnnotationsTypes.MOCK_TESTS_CASES).append("() de ").append(signature)
							.toString()
					: new StringBuilder("No data for ").append(AutomatedTestsAnnotationsTypes.MOCK_TESTS_CASES)
							.append("() of ").append(signature).toString();
			throw new Exception(message);
		}

		if (!IMockTestsCases.class.isAssignableFrom(annotationValue)) {
			String message = french
					? new StringBuilder("La classe ").append(annotationValue.getName()).append(" de l'annotation ")
							.append(AutomatedTestsAnnotationsTypes.MOCK_TESTS_CASES.toString())
							.append(" doit implémenter l'interface ").append(IMockTestsCases.class.getName())
							.toString()
					: new StringBuilder("The ").append(annotationValue.getName()).append(" class of the ")
							.append(AutomatedTestsAnnotationsTypes.MOCK_TESTS_CASES.toString())
							.append(" annotation must implement the ").append(IMockTestsCases.class.getName())
							.append(" interface").toString();
			throw new Exception(message);
		}

		// The dotted name is used both as the declared type and as the constructor in the script
		// line "X mock = new X()".
		this.mockClassCall = annotationValue.getName().replace('$', '.');
		this.mockBetweenEachTest = annotationBetweenEachTest;
	}

	/**
	 * Permet de produire la liste des fichiers qui seront utilisés pour le test
	 * 
	 * @param tempFileList Liste des paramètres temporaires
	 * @return Liste du code Java qui sera exécuté
	 */
	protected List<String> produceTempFilesTest(List<ParameterInfoData> tempFileList) {
		// Emits setup lines for each File, Path or InputStream parameter. Each line set creates a
		// temporary file named from the generator's simple class name with the test text
		// extension, marks it deleteOnExit, writes TEST_STRING followed by a CRLF, and assigns it
		// to the variable path or file. Other parameter types emit nothing and do not use an id:
		// for parameters String, File, Path the names are __file1__ and __file2__. A null or empty
		// list returns an empty list.
		List<String> code = new ArrayList<>();
		if (!BasicsHelper.isEmpty(tempFileList)) {
			int id = 1;
			for (ParameterInfoData parameter : tempFileList) {
				Class<?> classe = parameter.getClassData();
				if (File.class.equals(classe) || Path.class.equals(classe) || InputStream.class.equals(classe)) {
					String __file__ = new StringBuilder("__file").append(id).append("__").toString();
					code.add(new StringBuilder("java.io.File ").append(__file__)
							.append(" = java.io.File.createTempFile(\"").append(AutomatedTestsUnitsGenerator.class.getSimpleName())
							.append("\", \"").append(JunitHelper.TEXT_EXTENSION)
							.append("\");").toString());
					code.add(new StringBuilder(__file__).append(".deleteOnExit();").toString());
					// The doubled backslashes put the escape sequences \r\n into the generated
					// string literal, so the generated code writes a carriage return and a line
					// feed after the test string.
					code.add(new StringBuilder("java.nio.file.Files.write(").append(__file__).append(".toPath(), \"")
							.append(TestData.TEST_STRING).append("\\r\\n")
							.append("\".getBytes());").toString());
					// Only Path parameters assign path; File and InputStream both assign file.
					// With two such parameters, the variable therefore holds the last temporary
					// file created.
					if (Path.class.equals(classe))
						code.add(new StringBuilder("path = ").append(__file__).append(".toPath();").toString());
					else
						code.add(new StringBuilder("file = ").append(__file__).append(";").toString());
					id++;
				}
			}
		}
		return code;
	}

	/**
	 * Permet de produire un test pour chaque constructeur de la classe traitée par
	 * défaut
	 * 
	 * @param testname            Nom du test unitaire
	 * @param constructorInfoData Données du constructeur
	 * @param testData            Données des tests du constructeur
	 * @throws Exception Exception possible
	 */
	protected void produceConstructorTest(String testname, ConstructorInfoData constructorInfoData, TestData testData)
			throws Exception {
		// Builds the body of one generated test method for a constructor. Coverage-only data gives
		// plain calls with no checks; otherwise each test set runs through Groovy and its outcome
		// chooses the assertion. The finished body is wrapped by testTemplate and registered in
		// testClassCode and testClassCall.
		List<String> code = new ArrayList<>();
		addImport(testData.getTempFileList());
		if (testData.isAddTestEnumImport())
			addImport(JunitHelper.TestEnum.class);

		// Produire le code des tests de cas de test
		if (!testData.getTestsCasesCodeList().isEmpty()) {
			// Lines from the test-case classes open the body, ahead of any constructor call.
			code.addAll(testCaseTemplate.produceTest(testData.getTestsCasesCodeList()));
		}

		String constructorName = constructorInfoData.getConstructor().getName();
		String signature = constructorInfoData.getSignature();
		CommonHelper.console(new StringBuilder(french ? "Constructeur: " : "Constructor: ").append(signature).toString());

		boolean suppressWarnings = false;
		List<TestSetData> testsSetsList = testData.getTestsSetsList();
		// No Groovy run happens in this branch, so the Java constructor text is set here directly.
		// Every test set yields one coverage line, whatever it would throw.
		if (testData.isCoverageOnly()) { // Produire le code de test de couverture
			for (TestSetData testSetData : testsSetsList) {
				// The constructor type name is resolved through the class's generic test types.
				// Array types and other types fall back to different defaults.
				testSetData.setConstructorName(constructorInfoData.getTypeName(testData.getGenericTestTypesDict(),
						constructorInfoData.isArrayType() ? TestData.DEFAULT_ARRAY_GENERIC_TYPE
								: TestData.DEFAULT_GENERIC_TYPE));
				testSetData.setJavaConstructor(new StringBuilder(testSetData.getConstructorName()).append("(")
						.append(CommonHelper.toList(testSetData.getValuesList(), ", ")).append(")").toString());
				// The flag is OR-accumulated: one test set that needs warnings suppressed marks
				// the whole generated method.
				suppressWarnings |= testSetData.isSuppressWarnings();
				String test = new StringBuilder("new ").append(testSetData.getJavaConstructor()).toString();
				String message = new StringBuilder(signature).append(" -> ").append(test).toString();
				code.add(coverageOnlyTemplate.produceCoverageOnlyTest(test, message, mockBetweenEachTest, ElementType.CONSTRUCTOR));
			}
		} else {
			List<String> errorMessagesList = new ArrayList<>();
			// Each pass builds and runs one script for a batch of up to maxTests sets. With 5 sets
			// and maxTests 2, the batches are sets 0–1, 2–3 and 4.
			for (int index = 0; index < testsSetsList.size(); index += this.maxTests) {
				List<String> source = new ArrayList<>();
				// Every script starts with the current import lines, so Groovy resolves the same
				// simple names as the generated Java. The enum, clean-up and results
				// initialisation follow in that order.
				source.addAll(this.requiredPackagesList);
				source.add(TestData.TEST_ENUM_INIT_CODE);
				source.add(TestData.CLEAN_UP_TEST_CODE);
				source.add(ConstructorTestSetTemplate.TESTS_RESULTS_INIT_CODE);
				if (!BasicsHelper.isEmpty(this.mockClassCall)) {
					source.add(new StringBuilder(this.mockClassCall).append(" mock = new ").append(this.mockClassCall)
							.append("()").toString());
					// When hooks are not run between each test, the before hook runs once per
					// script. Otherwise it runs before every set, just ahead of that set's
					// constructor call.
					if (!this.mockBetweenEachTest)
						source.add("mock.doBeforeEachConstructor(\"mock.doBeforeEachConstructor()\");");
				}
				for (int i = 0; i < this.maxTests && (index + i) < testsSetsList.size(); i++) {
					TestSetData testSetData = testsSetsList.get(index + i);
					// The constructor name must be set before either text form is built. The
					// script uses the Groovy form of the values; the generated test uses the Java
					// form, built in the second pass.
					testSetData.setConstructorName(constructorInfoData.getTypeName(testData.getGenericTestTypesDict(),
							constructorInfoData.isArrayType() ? TestData.DEFAULT_ARRAY_GENERIC_TYPE
									: TestData.DEFAULT_GENERIC_TYPE));
					testSetData.setGroovyConstructor(new StringBuilder(testSetData.getConstructorName()).append("(")
							.append(CommonHelper.toList(testSetData.getGroovyValuesList(), ", ")).append(")")
							.toString());
					String test = new StringBuilder("new ").append(testSetData.getGroovyConstructor()).toString();
					// Clean-up runs before each set and once more after the last one, so no set
					// sees files left by the previous one.
					source.add(TestData.DO_CLEAN_UP_TEST_CODE);
					source.addAll(testSetData.getVariablesList());
					if (this.mockBetweenEachTest)
						source.add("mock.doBeforeEachConstructor(\"mock.doBeforeEachConstructor()\");");
					// Temporary-file lines are generated for every set, and their ids restart at 1
					// each time.
					source.addAll(constructorTestSetTemplate.produceTest(produceTempFilesTest(testData.getTempFileList()),
							constructorName, test));
				}
				source.add(TestData.DO_CLEAN_UP_TEST_CODE);
				source.add(ConstructorTestSetTemplate.TESTS_RESULTS_RETURN_CODE);

				// The shared test temporary directory is emptied before each script runs.
				JunitHelper.cleanTestTempDir();

				List<?> testsResults = null;

				try {
					// The script returns one result per set of this batch, in order. Element i
					// therefore belongs to set index + i.
					testsResults = (List<?>) execute(source);
				} catch (GroovyRuntimeException groovyRuntimeException) {
					// Every failure is prefixed with the signature and aborts generation for the
					// whole class. Groovy runtime and cast errors become RuntimeException carrying
					// only the message, script errors become Exception, and anything else is
					// wrapped as the cause of an Exception.
					throw new RuntimeException(new StringBuilder(signature).append(": ")
							.append(groovyRuntimeException.getMessage()).toString());
				} catch (GroovyCastException groovyCastException) {
					throw new RuntimeException(new StringBuilder(signature).append(": ")
							.append(groovyCastException.getMessage()).toString());
				} catch (ScriptException scriptException) {
					throw new Exception(new StringBuilder(signature).append(": ").append(scriptException.getMessage())
							.toString());
				} catch (Throwable throwable) {
					throw new Exception(throwable);
				}

				// The second pass over the same batch builds the Java text. The Java constructor
				// stored here is later reused by produceMethodTest as the instance expression for
				// method tests.
				for (int i = 0; i < this.maxTests && (index + i) < testsSetsList.size(); i++) {
					TestSetData testSetData = testsSetsList.get(index + i);
					testSetData.setJavaConstructor(new StringBuilder(testSetData.getConstructorName()).append("(")
							.append(CommonHelper.toList(testSetData.getValuesList(), ", ")).append(")")
							.toString());
					suppressWarnings |= testSetData.isSuppressWarnings();
					String test = new StringBuilder("new ").append(testSetData.getJavaConstructor()).toString();
					String message = new StringBuilder(signature).append(" -> ").append(test).toString();
					Object result = testsResults.get(i);
					// Storing the throwable marks the set, so produceMethodTest never uses it as
					// an instance. An exception counts only when exceptions are not all skipped
					// and its exact class is not in the skip list; subclasses of a skipped class
					// still count. It then becomes assertThrows if it matches a declared exception
					// type or is any RuntimeException.
					if (result instanceof Throwable) {
						testSetData.setThrowable((Throwable) result);
						boolean processed = false;
						if (!testData.isSkipAllExceptions()
								&& !testData.getSkipExceptionsList().contains(result.getClass())) {
							for (TypeInfoData exception : testData.getExceptionsList()) {
								if (exception.isInstance(result)) {
									processed = true;
									code.addAll(assertThrowsTemplate.produceTest(testSetData.getThrowable(), test,
											message, mockBetweenEachTest, ElementType.CONSTRUCTOR));
									break;
								}
							}
							// On this RuntimeException path processed stays false, so the set both
							// yields an assertThrows and is logged in errorMessagesList. That list
							// is printed only when the body ends up empty.
							if (!processed && (result instanceof RuntimeException)) {
								code.addAll(assertThrowsTemplate.produceTest(testSetData.getThrowable(), test, message,
										mockBetweenEachTest, ElementType.CONSTRUCTOR));
							}
						}
						if (!processed) {
							errorMessagesList
									.add(new StringBuilder(testSetData.getThrowable().getClass().getName()).append(": ")
											.append(testSetData.getThrowable().getMessage()).toString());
						}
					} else {
						// A constructor that returns normally can only be checked for a non-null
						// instance.
						code.add(assertTemplate.produceNotNullTest(test, message, mockBetweenEachTest, ElementType.CONSTRUCTOR));
					}
				}
			}
			// The body is empty only if the test-case lines were empty too and no set produced an
			// assertion. In that case the last script and the collected exception messages are
			// printed, and a RuntimeException stops generation.
			if (code.isEmpty()) {
				displaySource();
				if (!errorMessagesList.isEmpty()) {
					CommonHelper.console(new StringBuilder(french ? "Liste des messages pour " : "List of messages for ").append(signature)
							.toString());
					CommonHelper.console("------------------------------");
					CommonHelper.console(errorMessagesList);
					CommonHelper.console("------------------------------");
				}
				throw new RuntimeException(new StringBuilder(french ? "Aucun test valide pour " : "No valid test for ")
						.append(signature).toString());
			}
			// In once-per-method mode, the before and after hooks wrap the whole generated body.
			// They pass the identifier signature of the generated code, not a literal string.
			if (!BasicsHelper.isEmpty(this.mockClassCall) && !this.mockBetweenEachTest) {
				code.add(0, "\t\tmock.doBeforeEachConstructor(signature);");
				code.add("\t\tmock.doAfterEachConstructor(signature);");
			}
		}

		// The wrapped method goes into testClassCode, and its call line goes into testClassCall
		// for the class template.
		this.testClassCode.addAll(testTemplate.produceTest(signature, testname, suppressWarnings, code));
		this.testClassCall.add(new StringBuilder("\t\t").append(testname).append("();").toString());

		// Ajouter les classes des cas de tests
		if (!testData.getAutomatedTestsCasesClassesList().isEmpty()) {
			// Test-case classes are collected once per class, whichever constructor or method
			// brought them in.
			for (Class<?> automatedTestsCasesClass : testData.getAutomatedTestsCasesClassesList()) {
				if (!this.automatedTestsCasesClassesList.contains(automatedTestsCasesClass))
					this.automatedTestsCasesClassesList.add(automatedTestsCasesClass);
			}
		}
	}

	/**
	 * Permet de produire un test pour chaque méthode de la classe traitée par
	 * défaut
	 * 
	 * @param sourceClass              Classe Java traitée
	 * @param constructorsTestUnitData Données des tests des constructeurs
	 * @param testname                 Nom du test unitaire
	 * @param methodInfoData           Données de la méthode
	 * @param testData                 Données des tests de la méthode
	 * @throws Exception Exception possible
	 */
	protected void produceMethodTest(Class<?> sourceClass, ConstructorsTestUnitData constructorsTestUnitData,
			String testname, MethodInfoData methodInfoData, TestData testData) throws Exception {
		// Builds the generated test method for one method. A static method is called on the class
		// name. An enum instance method is called once per constant. Any other instance method is
		// called on an object from every constructor test set that did not throw, plus extra
		// identity runs for equals.
		List<String> code = new ArrayList<>();
		addImport(testData.getTempFileList());
		if (testData.isAddTestEnumImport())
			addImport(JunitHelper.TestEnum.class);

		// Produire le code des tests de cas de test
		if (!testData.getTestsCasesCodeList().isEmpty()) {
			code.addAll(testCaseTemplate.produceTest(testData.getTestsCasesCodeList()));
		}

		String methodName = methodInfoData.getMethod().getName();
		String signature = methodInfoData.getSignature();
		CommonHelper.console(new StringBuilder(french ? "Méthode: " : "Method: ").append(signature).toString());

		boolean suppressWarnings = false;

		List<ParameterInfoData> constructorsTempDirList = new ArrayList<>();
		boolean staticMethod = Modifier.isStatic(methodInfoData.getMethod().getModifiers()); // Méthode statique
		if (!staticMethod) {
			if (sourceClass.isEnum()) {
				// Each constant is addressed through its declaring class, so constants with bodies
				// still yield an expression such as "pkg.Color.RED".
				for (Enum<?> value : ReflexionsHelper.getEnumClassValuesList(sourceClass)) {
					code.addAll(produceMethodTest(methodName, signature,
							new StringBuilder(value.getDeclaringClass().getName()).append(".").append(value.name()).toString(),
							methodInfoData.isVoid(), testData.isCoverageOnly(), testData.isSkipAllExceptions(),
							testData.getExceptionsList(), testData.getSkipExceptionsList(), testData.getTestsSetsList(),
							testData.getTempFileList()));
				}
			} else {
				// The id numbers the identity variables var1, var2 and so on across all
				// constructor sets of this one method.
				int id = 1;
				List<String> variablesList = new ArrayList<>();

				// Identity tests are enabled only for a method named equals with exactly one
				// parameter that the parameter data reports as an object type.
				boolean equalsMethod = false;
				if (BasicsHelper.areEquals("equals", methodInfoData.getName())
						&& methodInfoData.getParametersList().size() == 1)
					equalsMethod = methodInfoData.getParametersList().get(0).isObjectType();

				// Only the constructors listed as method-instance sources in the constructor data
				// provide instances. Their test sets were completed by produceConstructorTest,
				// which must therefore have run first.
				for (String testnameMethodesInstance : constructorsTestUnitData.getTestnamesMethodsInstancesList()) {
					TestData constructorTestData = constructorsTestUnitData.getTestsDict().get(testnameMethodesInstance);
					constructorsTempDirList.addAll(constructorTestData.getTempFileList());
					for (TestSetData constructorTestSetData : constructorTestData.getTestsSetsList()) {
						if (constructorTestSetData.hasThrowable()) // Si le jeu de test comporte une exception, on ne le
																	// retient pas.
							continue;
						String construction = constructorTestSetData.getJavaConstructor();
						String instance = new StringBuilder("new ").append(construction).toString();
						suppressWarnings |= constructorTestSetData.isSuppressWarnings();
						// A comment line names the construction that the following assertions use.
						code.add(new StringBuilder("\t\t// ").append(construction).toString());
						// Tester la méthode pour l'instance
						List<TestSetData> testsSetsList = new ArrayList<>();
						for (TestSetData testSetData : testData.getTestsSetsList()) {
							// setConstructors changes the shared TestSetData objects from
							// testData, not copies. Each pass rebinds them to the current
							// constructor just before the run that reads them, so the calls must
							// stay sequential.
							testSetData.setConstructors(constructorTestSetData);
							testsSetsList.add(testSetData);
							suppressWarnings |= testSetData.isSuppressWarnings();
						}

						// Tester la méthode pour les méthodes de l'instance
						if (equalsMethod) {
							// For equals, one extra set is appended that is built from this
							// constructor set and a fresh new expression of the same construction.
							testsSetsList.add(new TestSetData(constructorTestSetData, instance));
						}

						// A null instance makes the inner method build a new object for every set.
						// Temporary files from both the method and this constructor are passed on.
						code.addAll(produceMethodTest(methodName, signature, null, methodInfoData.isVoid(),
								testData.isCoverageOnly(), testData.isSkipAllExceptions(),
								testData.getExceptionsList(), testData.getSkipExceptionsList(), testsSetsList,
								testData.getTempFileList(constructorTestData.getTempFileList())));

						// The identity block declares varN from this constructor and reruns the
						// method on that variable. First comes the set tied to the variable
						// itself; then, for every other non-throwing constructor set, all method
						// sets plus a fresh instance from that constructor. The first such block
						// declares var1.
						if (equalsMethod) {
							testsSetsList.clear();

							String var = new StringBuilder("var")
									.append(BasicsHelper.asString(id++)).toString();
							String variable = new StringBuilder(constructorTestSetData.getConstructorName()).append(" ")
									.append(var).append(" = ").append(instance).toString();
							code.add(new StringBuilder("\t\t")
									.append(variable)
									.append("; // ")
									.append(french ? "Tests identitaires" : "Identity Tests")
									.toString());
							variablesList.add(variable);

							// Tester la méthode pour les méthodes de l'instance
							testsSetsList.add(new TestSetData(constructorTestSetData, variable, var));
							for (TestSetData constructorEqualsTestSetData : constructorTestData.getTestsSetsList()) {
								if (constructorEqualsTestSetData.hasThrowable()) // Si le jeu de test comporte une
																					// exception, on ne le retient pas.
									continue;
								for (TestSetData testEqualsSetData : testData.getTestsSetsList()) {
									// Sets are bound to the outer constructor set rather than to
									// the inner one, because the object under test is the varN
									// instance.
									testEqualsSetData.setConstructors(constructorTestSetData);
									testsSetsList.add(testEqualsSetData);
									suppressWarnings |= testEqualsSetData.isSuppressWarnings();
								}

								construction = constructorEqualsTestSetData.getJavaConstructor();
								instance = new StringBuilder("new ").append(construction).toString();

								testsSetsList.add(new TestSetData(constructorTestSetData, instance));
							}
							code.addAll(produceMethodTest(methodName, signature, var, methodInfoData.isVoid(),
									testData.isCoverageOnly(), testData.isSkipAllExceptions(),
									testData.getExceptionsList(), testData.getSkipExceptionsList(), testsSetsList,
									testData.getTempFileList(constructorTestData.getTempFileList())));
						}
					}
				}
			}
		} else {
			// The static prefix changes the displayed signature and the messages. The call is made
			// on the binary class name, with no instance construction.
			signature = new StringBuilder("static ").append(signature).toString();
			code.addAll(produceMethodTest(methodName, signature, sourceClass.getName(), methodInfoData.isVoid(),
					testData.isCoverageOnly(), testData.isSkipAllExceptions(), testData.getExceptionsList(),
					testData.getSkipExceptionsList(), testData.getTestsSetsList(), testData.getTempFileList()));
		}

		// Registration mirrors produceConstructorTest: one wrapped method in testClassCode and one
		// call line in testClassCall.
		this.testClassCode.addAll(testTemplate.produceTest(signature, testname, suppressWarnings, code));
		this.testClassCall.add(new StringBuilder("\t\t").append(testname).append("();").toString());

		// Ajouter les classes des cas de tests
		if (!testData.getAutomatedTestsCasesClassesList().isEmpty()) {
			for (Class<?> automatedTestsCasesClass : testData.getAutomatedTestsCasesClassesList()) {
				if (!this.automatedTestsCasesClassesList.contains(automatedTestsCasesClass))
					this.automatedTestsCasesClassesList.add(automatedTestsCasesClass);
			}
		}
	}

	/**
	 * Permet de produire le code des tests pour la méthode
	 * 
	 * @param methodName        Nom de la méthode
	 * @param signature         Signature de la méthode
	 * @param instance          Nom de l'instance
	 * @param isVoid            true si la méthode ne retourne pas de valeur, sinon false
	 * @param coverageOnly      true si le test est juste pour obtenir 100% de couverture, sinon false
	 * @param skipAllExceptions true si toutes les exceptions sont possibles, sinon false
	 * @param exceptionsList    Liste des exceptions Possible
	 * @param skipExcetionsList Liste des exceptions ignorées
	 * @param testsSetsList      Données des tests de la méthode
	 * @param tempFileList      Liste des fichiers temporaires
	 * @return Liste du code Java de la méthode de test
	 * @throws Exception Exception possible
	 */
	protected List<String> produceMethodTest(String methodName, String signature, String instance, boolean isVoid,
			boolean coverageOnly, boolean skipAllExceptions, List<TypeInfoData> exceptionsList,
			List<Class<?>> skipExcetionsList, List<TestSetData> testsSetsList, List<ParameterInfoData> tempFileList)
			throws Exception {
		// Returns body lines for calls of one method. A non-empty instance expression is reused
		// for every set; a null or empty one makes each set build its own new object from its
		// constructor text.
		List<String> code = new ArrayList<>();

		// Produire le code de test de couverture
		if (coverageOnly) {
			// Coverage-only mode returns at once with plain call lines: no Groovy run, no error
			// check and no mock wrapping.
			for (TestSetData testSetData : testsSetsList) {
				String javaInstance = !BasicsHelper.isEmpty(instance) ? instance
						: new StringBuilder("new ").append(testSetData.getJavaConstructor()).toString();
				String test = new StringBuilder(javaInstance).append(".").append(methodName).append("(")
						.append(CommonHelper.toList(testSetData.getValuesList(), ", ")).append(")").toString();
				String message = new StringBuilder(signature).append(" -> ").append(test).toString();
				code.add(coverageOnlyTemplate.produceCoverageOnlyTest(test, message, mockBetweenEachTest, ElementType.METHOD));
			}
			return code;
		}

		// Variable declarations from earlier sets are replayed at the top of every later script.
		// That way a variable such as an identity instance declared in one batch is still defined
		// in the next.
		List<String> errorMessagesList = new ArrayList<>();
		List<String> variablesList = new ArrayList<>();
		for (int index = 0; index < testsSetsList.size(); index += this.maxTests) {
			List<String> source = new ArrayList<>();
			source.addAll(this.requiredPackagesList);
			source.add(TestData.TEST_ENUM_INIT_CODE);
			source.add(TestData.CLEAN_UP_TEST_CODE);
			source.add(MethodTestSetTemplate.TESTS_RESULTS_INIT_CODE);
			// Unlike the constructor path, temporary-file setup appears once per script, before
			// any set's code.
			source.addAll(produceTempFilesTest(tempFileList));
			source.addAll(variablesList);
			if (!BasicsHelper.isEmpty(this.mockClassCall)) {
				source.add(new StringBuilder(this.mockClassCall).append(" mock = new ").append(this.mockClassCall)
						.append("()").toString());
				if (!this.mockBetweenEachTest)
					source.add("mock.doBeforeEachMethod(\"mock.doBeforeEachMethod()\");");
			}
			for (int i = 0; i < this.maxTests && (index + i) < testsSetsList.size(); i++) {
				TestSetData testSetData = testsSetsList.get(index + i);
				String groovyInstance = !BasicsHelper.isEmpty(instance) ? instance
						: new StringBuilder("new ").append(testSetData.getGroovyConstructor()).toString();
				String test = new StringBuilder(groovyInstance).append(".").append(methodName).append("(")
						.append(CommonHelper.toList(testSetData.getGroovyValuesList(), ", ")).append(")").toString();
				source.add(TestData.DO_CLEAN_UP_TEST_CODE);
				if (!testSetData.getVariablesList().isEmpty()) {
					variablesList.addAll(testSetData.getVariablesList());
					source.addAll(testSetData.getVariablesList());
				}
				if (this.mockBetweenEachTest)
					source.add("mock.doBeforeEachMethod(\"mock.doBeforeEachMethod()\");");
				// Void methods and methods that return a value use different result templates, so
				// the script records either completion or the returned value for each set.
				if (isVoid)
					source.addAll(methodTestSetTemplate.produceNoResultTest(test));
				else
					source.addAll(methodTestSetTemplate.produceValueResultTest(test));
			}
			source.add(TestData.DO_CLEAN_UP_TEST_CODE);
			source.add(MethodTestSetTemplate.TESTS_RESULTS_RETURN_CODE);

			JunitHelper.cleanTestTempDir();

			List<?> testsResults = null;

			try {
				testsResults = (List<?>) execute(source);
			} catch (GroovyRuntimeException groovyRuntimeException) {
				throw new RuntimeException(new StringBuilder(signature).append(": ")
						.append(groovyRuntimeException.getMessage()).toString());
			} catch (GroovyCastException groovyCastException) {
				throw new RuntimeException(
						new StringBuilder(signature).append(": ").append(groovyCastException.getMessage()).toString());
			} catch (ScriptException scriptException) {
				throw new Exception(
						new StringBuilder(signature).append(": ").append(scriptException.getMessage()).toString());
			} catch (Throwable throwable) {
				throw new Exception(throwable);
			}

			// Same batch, Java text this time. The i-th script result is matched against the i-th
			// set exactly as in the constructor path.
			for (int i = 0; i < this.maxTests && (index + i) < testsSetsList.size(); i++) {
				TestSetData testSetData = testsSetsList.get(index + i);
				String javaInstance = !BasicsHelper.isEmpty(instance) ? instance
						: new StringBuilder("new ").append(testSetData.getJavaConstructor()).toString();
				String test = new StringBuilder(javaInstance).append(".").append(methodName).append("(")
						.append(CommonHelper.toList(testSetData.getValuesList(), ", ")).append(")").toString();
				String message = new StringBuilder(signature).append(" -> ").append(test).toString();
				Object result = testsResults.get(i);
				if (result instanceof Throwable) {
					testSetData.setThrowable((Throwable) result);
					boolean processed = false;
					// The same exception policy as for constructors applies. A skipped class is
					// compared exactly, and any RuntimeException yields assertThrows even when no
					// exception is declared.
					if (!skipAllExceptions && !skipExcetionsList.contains(result.getClass())) {
						for (TypeInfoData exception : exceptionsList) {
							if (exception.isInstance(result)) {
								processed = true;
								code.addAll(assertThrowsTemplate.produceTest(testSetData.getThrowable(), test, message,
										mockBetweenEachTest, ElementType.METHOD));
								break;
							}
						}
						if (!processed && (result instanceof RuntimeException)) {
							code.addAll(assertThrowsTemplate.produceTest(testSetData.getThrowable(), test, message,
									mockBetweenEachTest, ElementType.METHOD));
						}
					}
					if (!processed) {
						errorMessagesList.add(new StringBuilder(testSetData.getThrowable().getClass().getName())
								.append(": ").append(testSetData.getThrowable().getMessage()).toString());
					}
				} else if (isVoid) {
					code.addAll(assertDoesNotThrowTemplate.produceTest(test, message));
				} else {
					// A null return is asserted as null. A non-null one is classified by its
					// runtime class, not by the declared return type: a method declared as Object
					// that returns "a" gets a String equality check.
					if (result == null) {
						code.add(assertTemplate.produceNullTest(test, message, mockBetweenEachTest, ElementType.METHOD));
					} else {
						TypeInfoData resultInfoData = new TypeInfoData(result.getClass());

						// Arrays only get a non-null check, because their contents are not
						// compared.
						if (resultInfoData.isArrayType()) {
							code.add(assertTemplate.produceNotNullTest(test, message, mockBetweenEachTest, ElementType.METHOD));
						} else if (resultInfoData.hasPrimitiveAsClass()) {
							// Control characters are written as a char cast of their code. Quote
							// and backslash are escaped inside the literal, and any other char is
							// quoted as it is: 'x'.
							if (result instanceof Character) {
								final char c = ((Character) result).charValue();
								if (Character.isISOControl(c)) {
									code.add(assertTemplate.produceEqualsTest(
											new StringBuilder("(char) ").append(BasicsHelper.intToString(c)).toString(),
											test, message, mockBetweenEachTest, ElementType.METHOD));
								} else if (c == '\'') {
									code.add(assertTemplate.produceEqualsTest("'\\''", test, message, mockBetweenEachTest, ElementType.METHOD));
								} else if (c == '\\') {
									code.add(assertTemplate.produceEqualsTest("'\\\\'", test, message, mockBetweenEachTest, ElementType.METHOD));
								} else {
									code.add(assertTemplate.produceEqualsTest(new StringBuilder("'").append(c).append("'").toString(),
											test, message, mockBetweenEachTest, ElementType.METHOD));
								}
							} else if (result instanceof Integer) {
								// The extremes are written as constant names; every other value
								// gets a cast prefix, so 42 becomes (int) 42.
								Integer numerical = (Integer) result;
								String value = result.toString();
								if (Integer.MIN_VALUE == numerical.intValue()) {
									value = "Integer.MIN_VALUE";
								} else if (Integer.MAX_VALUE == numerical.intValue()) {
									value = "Integer.MAX_VALUE";
								} else {
									value = new StringBuilder("(int) ").append(result.toString()).toString();
								}
								code.add(assertTemplate.produceEqualsTest(value, test, message, mockBetweenEachTest, ElementType.METHOD));
							} else if (result instanceof Long) {
								// Long values take both a cast and the L suffix, so 5 becomes
								// (long) 5L and values beyond the int range stay valid literals.
								Long numerical = (Long) result;
								String value = result.toString();
								if (Long.MIN_VALUE == numerical.longValue()) {
									value = "Long.MIN_VALUE";
								} else if (Long.MAX_VALUE == numerical.longValue()) {
									value = "Long.MAX_VALUE";
								} else {
									value = new StringBuilder("(long) ").append(result.toString()).append("L").toString();
								}
								code.add(assertTemplate.produceEqualsTest(value, test, message, mockBetweenEachTest, ElementType.METHOD));
							} else if (result instanceof Float) {
								// Float.MIN_VALUE, the smallest positive float, and MAX_VALUE
								// become constant names; a result of 1.5 becomes (float) 1.5.
								Float numerical = (Float) result;
								String value = result.toString();
								if (Float.MIN_VALUE == numerical.floatValue()) {
									value = "Float.MIN_VALUE";
								} else if (Float.MAX_VALUE == numerical.floatValue()) {
									value = "Float.MAX_VALUE";
								} else {
									value = new StringBuilder("(float) ").append(result.toString()).toString();
								}
								code.add(assertTemplate.produceEqualsTest(value, test, message, mockBetweenEachTest, ElementType.METHOD));
							} else if (result instanceof Double) {
								// The same pattern applies to doubles: 0.1 becomes (double) 0.1,
								// and the two constants keep their names.
								Double numerical = (Double) result;
								String value = result.toString();
								if (Double.MIN_VALUE == numerical.doubleValue()) {
									value = "Double.MIN_VALUE";
								} else if (Double.MAX_VALUE == numerical.doubleValue()) {
									value = "Double.MAX_VALUE";
								} else {
									value = new StringBuilder("(double) ").append(result.toString()).toString();
								}
								code.add(assertTemplate.produceEqualsTest(value, test, message, mockBetweenEachTest, ElementType.METHOD));
							} else if (result instanceof Short) {
								// The cast keeps the literal typed as short, so the expected value
								// matches the boxed result: -3 becomes (short) -3.
								Short numerical = (Short) result;
								String value = result.toString();
								if (Short.MIN_VALUE == numerical.shortValue()) {
									value = "Short.MIN_VALUE";
								} else if (Short.MAX_VALUE == numerical.shortValue()) {
									value = "Short.MAX_VALUE";
								} else {
									value = new StringBuilder("(short) ").append(result.toString()).toString();
								}
								code.add(assertTemplate.produceEqualsTest(value, test, message, mockBetweenEachTest, ElementType.METHOD));
							} else if (result instanceof Byte) {
								// Bytes follow the same rule: 7 becomes (byte) 7, and MIN_VALUE
								// and MAX_VALUE become constant names.
								Byte numerical = (Byte) result;
								String value = result.toString();
								if (Byte.MIN_VALUE == numerical.byteValue()) {
									value = "Byte.MIN_VALUE";
								} else if (Byte.MAX_VALUE == numerical.byteValue()) {
									value = "Byte.MAX_VALUE";
								} else {
									value = new StringBuilder("(byte) ").append(result.toString()).toString();
								}
								code.add(assertTemplate.produceEqualsTest(value, test, message, mockBetweenEachTest, ElementType.METHOD));
							} else {
								// Other wrapper types, such as Boolean, use their toString text
								// directly, for example true.
								code.add(assertTemplate.produceEqualsTest(result.toString(), test, message, mockBetweenEachTest, ElementType.METHOD));
							}
						} else if (result instanceof String) {
							// Strings become Java string literals, so characters needing escapes
							// are written the way the Java parser expects.
							code.add(assertTemplate.produceEqualsTest(CommonHelper.asJavaString(result.toString()),
									test, message, mockBetweenEachTest, ElementType.METHOD));
						} else if (resultInfoData.isEnumType()) {
							// Enum results are compared with their constant, written as type name,
							// a dot and the constant name.
							code.add(assertTemplate.produceEqualsTest(
									new StringBuilder(resultInfoData.getTypeName()).append(".")
											.append(((Enum<?>) result).name()).toString(),
									test, message, mockBetweenEachTest, ElementType.METHOD));
						} else {
							// Any other object only gets a non-null check, because its value
							// cannot be written as a literal.
							code.add(assertTemplate.produceNotNullTest(test, message, mockBetweenEachTest, ElementType.METHOD));
						}
					}
				}
			}
		}
		// Same end check as for constructors: an empty body prints the last script and the
		// collected messages, then aborts the class.
		if (code.isEmpty()) {
			displaySource();
			if (!errorMessagesList.isEmpty()) {
				CommonHelper.console(new StringBuilder(french ? "Liste des messages pour " : "List of messages for ").append(signature)
						.toString());
				CommonHelper.console("------------------------------");
				CommonHelper.console(errorMessagesList);
				CommonHelper.console("------------------------------");
			}
			throw new RuntimeException(new StringBuilder(french ? "Aucun test valide pour " : "No valid test for ")
					.append(signature).toString());
		}
		// In once-per-method mode the hooks wrap the whole returned body. The enum and identity
		// loops concatenate several such bodies, so each one carries its own pair of hooks.
		if (!BasicsHelper.isEmpty(this.mockClassCall) && !this.mockBetweenEachTest) {
			code.add(0, "\t\tmock.doBeforeEachMethod(signature);");
			code.add("\t\tmock.doAfterEachMethod(signature);");
		}

		return code;
	}

	/**
	 * Permet de produire la liste du code Java pour les tests de cas
	 * 
	 * @param sourceClass Classe du projet
	 * @return Liste du code Java
	 * @throws Exception Exception possible
	 */
	protected List<String> produceAssertBeforeAllCode(Class<?> sourceClass) throws Exception {
		// Builds the before-all assertions for the collected IAutomatedTestsCases classes. Each
		// class is instantiated at generation time through its no-argument constructor and probed
		// with 2 element types × 2 classes × 2 signatures, 8 calls in all. A non-empty answer
		// yields a test-case line and a throw yields assertThrows; a null or empty answer yields
		// nothing.
		List<String> assertBeforeAllCode = new ArrayList<>();

		for (Class<?> automatedTestsCasesClass : this.automatedTestsCasesClassesList) {
			IAutomatedTestsCases automatedTestsCases = (IAutomatedTestsCases) automatedTestsCasesClass
					.getDeclaredConstructor().newInstance();

			ElementType[] elementsTypeList = { ElementType.CONSTRUCTOR, ElementType.METHOD };
			// Les valeurs nulles sont volontairement incluses dans les combinaisons testées
			Class<?>[] testClassesList = { null, sourceClass };
			// The null signature and the empty signature are probed separately, so the generated
			// assertions cover both answers.
			String[] elementSignaturesList = { null, "" };

			for (ElementType elementType : elementsTypeList) {
				for (Class<?> testClass : testClassesList) {
					for (String elementSignature : elementSignaturesList) {
						// The message names the generated before-all method and the case class,
						// for example beforeAllX() -> annotation(pkg.Cases.class), with X given by
						// TestClassTemplate.
						String message = new StringBuilder("beforeAll")
								.append(TestClassTemplate.getClassname(sourceClass.getSimpleName())).append("() -> ")
								.append(AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS_CASES).append("(")
								.append(automatedTestsCasesClass.getName()).append(".class)").toString();

						List<AutomatedTestsCaseData> automatedTestsCaseDataList = null;

						try {
							switch (elementType) {
								case METHOD:
									automatedTestsCaseDataList = automatedTestsCases.getMethodValues(testClass,
											elementSignature);
									break;
								case CONSTRUCTOR:
									automatedTestsCaseDataList = automatedTestsCases.getConstructorValues(testClass,
											elementSignature);
									break;
								// Cannot be reached with the two element types above; it would
								// only matter if the array were extended.
								default:
									throw new RuntimeException(
											new StringBuilder(french ? "Pas de traitement pour " : "No case statement for ")
													.append(elementType).toString());
							}

							if (!BasicsHelper.isEmpty(automatedTestsCaseDataList)) {
								assertBeforeAllCode.add(AutomatedTestsHelper.getTestCaseCode(automatedTestsCasesClass,
										testClass, elementType, elementSignature, message));
							}
						} catch (Throwable throwable) {
							// Whatever the case class throws, including errors, becomes an
							// assertThrows on the equivalent condition expression. It is built
							// with no mock call and no element type.
							assertBeforeAllCode.addAll(assertThrowsTemplate.produceTest(throwable,
									AutomatedTestsHelper.getTestCaseCondition(automatedTestsCasesClass,
											testClass, elementType, elementSignature),
									message, false, null));
						}
					}
				}
			}
		}
		return assertBeforeAllCode;
	}

	/**
	 * Permet de produire les suites de tests unitaires pour le package de sortie
	 * 
	 * @return Liste des packages traités
	 */
	protected List<String> produceTestsSuites() throws Exception {
		// The recursion starts at the output package, so "gen.tests" becomes gen/tests under
		// outputDir on a system that uses '/' as separator.
		return produceTestsSuites(outputPackage.replace(".", File.separator));
	}

	/**
	 * Permet de produire les suites de tests unitaires pour un répertoire
	 * 
	 * @param baseDir Répertoire de base relatif au répertoire de sortie
	 * @return Liste des packages traités
	 */
	protected List<String> produceTestsSuites(String baseDir) throws Exception {
		// Returns the package names of this directory and of every directory below it, children
		// first. If gen/tests has a subdirectory a holding tests, the call for gen/tests/a returns
		// ["gen.tests.a"], and the parent then adds "gen.tests".
		List<String> selectedPackagesList = new ArrayList<>();

		String currentDir = CommonHelper.getFullname(outputDir, baseDir);

		List<NameValue> list = CommonHelper.scanForDirectories(currentDir, false);
		for (NameValue item : list) {
			selectedPackagesList.addAll(produceTestsSuites(CommonHelper.getFullname(baseDir, item.getValue())));
		}
		// An empty base directory gives an empty package name, which is not added to the list.
		String packageName = BasicsHelper.replace(baseDir, File.separator, ".");
		if (!BasicsHelper.isEmpty(packageName)) {
			selectedPackagesList.add(packageName);
		}

		if (!selectedPackagesList.isEmpty()) {
			// The suite name is the last path segment, or, at the root, a Java class name derived
			// from the project name.
			String name = !BasicsHelper.isEmpty(baseDir) ? new File(baseDir).getName() : CommonHelper.doJavaClassname(false, project);
			// A directory with no files of its own gets a placeholder test class, so a package
			// holding only subpackages still has a test class.
			if (CommonHelper.scanForFiles(currentDir, false).isEmpty()) {
				String classname = TestClassTemplate.getClassname(packageName, name);
				CommonHelper.console(new StringBuilder(french ? "Traitement de la classe de tests unitaires " : "Unit test class processing ").append(classname).toString());
				produceTestsSuites(classname, packageName, name);
			}

			// The suite file is rewritten every time, without checking for the marker line that
			// protects test classes.
			String classname = TestsSuiteTemplate.getClassname(packageName, name);
			String testsSuiteFilename = CommonHelper.getFullname(baseDir, TestsSuiteTemplate.getFilename(name));
			File testsSuitefile = new File(CommonHelper.getFullname(outputDir, testsSuiteFilename));
			CommonHelper.console(new StringBuilder(french ? "Traitement de la classe de la suite de tests unitaires " : "Unit test suite class processing ").append(classname).toString());
			CommonHelper.saveListToFile(
					testsSuiteTemplate.produceTestsSuite(project, generatorClass, classname, packageName, name, selectedPackagesList),
					testsSuitefile, CHARSET_TYPE_DEF);
		}

		return selectedPackagesList;
	}

	/**
	 * Permet de produire une suite de test unitaires pour la liste des tests produits par rapport à une classe source
	 * 
	 * @param displayName    Le nom d'affichage de la classe de test
	 * @param packageName    Le nom du package
	 * @param name   		 Le nom
	 * @throws Exception Exception possible
	 */
	protected void produceTestsSuites(String displayName, String packageName, String name) throws Exception {
		// Resets the same shared state as generateTestUnit, so it must not run while a class is
		// being generated. It then writes a test class with a single comment and one always-true
		// assertion.
		String ouputPackageDir = packageName.replace(".", File.separator);

		initRequiredPackagesList();

		testClassCode.clear();
		testClassCall.clear();
		testClassBeforeAll.clear();
		testClassAfterAll.clear();
		mockClassCall = null;
		mockBetweenEachTest = false;

		testClassCode.add("");
		testClassCode.add(new StringBuilder("\t// ").append(french ? "Aucune méthode de test" : "No test method").toString());
		// The call list holds an assertion line here instead of a method call, because there is no
		// test method to call.
		testClassCall.add(assertTemplate.produceEqualsTest("true", "true", french ? "Test pour obtenir 100% de couverture" : "Test for 100% coverage", false, null));

		final String testClassFile = CommonHelper.getFullname(outputDir, ouputPackageDir, TestClassTemplate.getFilename(name));
		// The before-all assertions are an empty list, and the mock is null because it was just
		// reset.
		CommonHelper.saveListToFile(testClassTemplate.produceTest(project, generatorClass, displayName, packageName, name, this.requiredPackagesList, mockClassCall, testClassBeforeAll, new ArrayList<>(), this.testClassCall, testClassCode, this.testClassAfterAll), testClassFile, CHARSET_TYPE_DEF);
	}

	/**
	 * Permet d'obtenir le message d'erreur lorsque plusieurs annotations sont mutuellement exclusives
	 * 
	 * @param annotation1   Type d'annotation de test
	 * @param annotation2   Type d'annotation de test
	 * @return Message d'erreur lorsque plusieurs annotations sont mutuellement exclusives
	 */
	protected String getMutuallyExclusiveMessage(AutomatedTestsAnnotationsTypes annotation1, AutomatedTestsAnnotationsTypes annotation2) {
		// Both annotation names appear in the message, with the one being processed first.
		return french
				? new StringBuilder("L'utilisation de l'annotation ").append(annotation1)
						.append(" est mutuellement exclusive avec l'annotation ").append(annotation2).toString()
				: new StringBuilder("The use of ").append(annotation1).append(" annotation is mutually exclusive with ")
						.append(annotation2).append(" annotation").toString();
	}

	@SkipTesting
	public void cleanOutputDir() throws Exception {
		// An output path that is a file aborts with a localized message; a missing path is created
		// instead.
		final File dir = new File(outputDir);
		if (dir.exists()) {
			if (dir.isFile()) {
				String message = french
						? new StringBuilder("Le répertoire ").append(dir.getCanonicalPath())
								.append(" est un fichier !!!").toString()
						: new StringBuilder("The directory ").append(dir.getCanonicalPath()).append(" is a file !!!")
								.toString();
				throw new Exception(message);
			}
			// This instance is the filter, so directories and .java files are scanned. Each hit is
			// rebuilt from outputDir, its directory part and its file name.
			List<NameValue> list = CommonHelper.scanForFiles(dir, this, true);
			for (NameValue item : list) {
				String filename = CommonHelper.getFullname(this.outputDir, item.getName(), item.getValue());
				// Only files containing a line that starts with AUTOMATED_TESTS_TAG are deleted.
				// Deleting that line keeps a file here, and also keeps it from being overwritten
				// in generateTestUnit.
				if (new CheckAutomatedTestsFile(filename).isAutomatedTestsFile())
					CommonHelper.deleteFileDirectory(filename);
			}
			// Files are handled first so that directories can become empty. Every subdirectory,
			// then the root itself, is passed to deleteEmptyDirectory.
			list = CommonHelper.scanForDirectories(dir, true, true);
			for (NameValue item : list) {
				String subdir = CommonHelper.getFullname(this.outputDir, item.getName(), item.getValue());
				CommonHelper.deleteEmptyDirectory(subdir);
			}
			CommonHelper.deleteEmptyDirectory(dir);
		} else {
			CommonHelper.buildDirectory(this.outputDir);
		}
	}

	@SkipTesting
	public void generateProjectTestsUnits(String... projectSourcesList) throws Exception {
		// These overloads default the filter to this class, which accepts directories and .java
		// files.
		generateProjectTestsUnits(this, BasicsHelper.asList(projectSourcesList));
	}

	@SkipTesting
	public void generateProjectTestsUnits(FilenameFilter filter, String... projectSourcesList) throws Exception {
		generateProjectTestsUnits(filter, BasicsHelper.asList(projectSourcesList));
	}

	@SkipTesting
	public void generateProjectTestsUnits(List<String> projectSourcesList) throws Exception {
		generateProjectTestsUnits(this, projectSourcesList);
	}

	@SkipTesting
	public void generateProjectTestsUnits(FilenameFilter filter, List<String> projectSourcesList) throws Exception {
		// Classes are generated root by root, with statistics per root and in total. The suites
		// are produced only once, after every root is done.
		long start = System.currentTimeMillis();
		CommonHelper.console(new StringBuilder(french
				? "Début de la génération des tests unitaires pour "
				: "Start of unit test generation for ").append(project).toString());
		final AutomatedTestsStatisticsData projectStatisticsData = new AutomatedTestsStatisticsData();
		for (String projetSource : projectSourcesList) {
			final List<NameValue> list = CommonHelper.scanForFiles(projetSource, filter, true);
			final AutomatedTestsStatisticsData automatedTestsStatisticsData = new AutomatedTestsStatisticsData();

			// The last segment of the source root becomes a package segment: for root
			// src/main/java, classes land under outputPackage.java and then their own package.
			final String destination = new File(projetSource).getName();
			for (NameValue item : list) {
				// A directory part com/acme and a file Foo.java give com.acme.Foo. The last five
				// characters are cut without checking, so a custom filter must only accept .java
				// files besides directories. The class must also be loadable for its annotations
				// to be read.
				final String classname = CommonHelper.getFullname(item.getName(),
						item.getValue().substring(0, item.getValue().length() - ".java".length()))
						.replace(File.separator, ".");
				final AutomatedTestsStatisticsData testUnitStatisticsData;
				final TypeInfoData sourceClass = new TypeInfoData(classname);
				final boolean skipTesting = AutomatedTestsAnnotationsTypes.hasAnnotationType(sourceClass.getClassData(false).getAnnotations(),
						AutomatedTestsAnnotationsTypes.SKIP_TESTING);
				// A class marked SkipTesting gets empty statistics and no test file is touched.
				if (skipTesting) {
					final String message = french
							? new StringBuilder("Pas de traitement de la classe ")
									.append(sourceClass.getClassName(false)).append(" requis").toString()
							: new StringBuilder("No processing of class ").append(sourceClass.getClassName(false)).append(" required").toString();
					CommonHelper.console(new StringBuilder(message).append(" (i.e. ").append(AutomatedTestsAnnotationsTypes.SKIP_TESTING).append(")").toString());
					testUnitStatisticsData = new AutomatedTestsStatisticsData();
				} else {
					final File file = new File(CommonHelper.getFullname(projetSource, item.getName(), item.getValue()));
					final long lastModified = file.exists() ? file.lastModified() : 0; // Si le fichier est inexistant, on considère qu'il est non initialisé, donc 1970.
					testUnitStatisticsData = generateTestUnit(destination, sourceClass, lastModified);
				}

				automatedTestsStatisticsData.add(testUnitStatisticsData);
			}

			// Per-root statistics are printed and then added to the project totals.
			projectStatisticsData.add(automatedTestsStatisticsData);

			CommonHelper.console(automatedTestsStatisticsData.getSummary(french, true));
			CommonHelper.console("----------------------------------------------------------------------------");
		}

		generateTestsSuites();

		final String message;
		if (french) {
			message = new StringBuilder(
					"Temps total de la génération des tests unitaires: ").append(BasicsHelper.topChrono(start,
							"jour", "heure", "minute", "seconde", "milliseconde", true)).toString();
		} else {
			message = new StringBuilder(
					"Total runtime of unit test generation: ").append(BasicsHelper.topChrono(start,
							"day", "hour", "minute", "second", "millisecond", true)).toString();
		}
		CommonHelper.console("----------------------------------------------------------------------------");
		CommonHelper.console(message);
		CommonHelper.console("----------------------------------------------------------------------------");
		CommonHelper.console(projectStatisticsData.getSummary(french, true));
		CommonHelper.console("----------------------------------------------------------------------------");
		CommonHelper.console(new StringBuilder(french
				? "Fin de la génération des tests unitaires pour "
				: "End of unit test generation for ").append(project).toString());

		// The shared test temporary directory is emptied once all generation is finished.
		JunitHelper.cleanTestTempDir();
	}

	@SkipTesting
	public AutomatedTestsStatisticsData generateTestUnit(String destination, TypeInfoData sourceClass,
			long lastModified) throws Exception {
		if (sourceClass == null)
			throw new Exception(french ? "Pas de classe de spécifiée" : "No class specified");

		// All per-class state is cleared before the base imports are set, and class annotations
		// then add or suppress imports on top of them.
		testClassCode.clear();
		testClassCall.clear();
		testClassBeforeAll.clear();
		testClassAfterAll.clear();
		mockClassCall = null;
		mockBetweenEachTest = false;
		automatedTestsCasesClassesList.clear();

		initRequiredPackagesList();

		// outputPackage gen.tests, destination java and class package com.acme give
		// gen.tests.java.com.acme; a class in the default package gives gen.tests.java.
		String packageName = new StringBuilder(outputPackage).append(".").append(destination).append(!BasicsHelper.isEmpty(sourceClass.getPackageName()) ? new StringBuilder(".").append(sourceClass.getPackageName()).toString() : "").toString();
		String packageDir = BasicsHelper.replace(packageName, ".", File.separator);
		String testClassFilename = CommonHelper.getFullname(packageDir, TestClassTemplate.getFilename(sourceClass.getClassName()));
		final File testClassFile = new File(CommonHelper.getFullname(outputDir, testClassFilename));

		// An existing file without the marker is never overwritten. An existing marked file is
		// kept when it is at least as new as the source, and both cases return a statistics object
		// built with 1. A source timestamp of 0, for a missing file, makes any existing marked
		// file count as up to date.
		if (testClassFile.exists()) {
			if (!new CheckAutomatedTestsFile(testClassFile).isAutomatedTestsFile()) {
				String message = french
						? new StringBuilder("Pas de traitement de la classe ")
								.append(sourceClass.getClassName(false)).append(" car le fichier des tests unitaires ")
								.append(testClassFilename).append(" existe déjà et est un fichier permanent à ne pas être modifié par le générateur").toString()
						: new StringBuilder("No processing of the class ").append(sourceClass.getClassName(false))
								.append(" because the unit test file ").append(testClassFilename).append(" already exists and is a permanent file not to be modified by the generator").toString();
				CommonHelper.console(message);
				return new AutomatedTestsStatisticsData(1);
			} else if (testClassFile.lastModified() >= lastModified) { // Si le fichier des tests est plus récent que le fichier d'origine
				String message = french
						? new StringBuilder("Pas de traitement de la classe ")
								.append(sourceClass.getClassName(false)).append(" requis").toString()
						: new StringBuilder("No processing required for the classe ").append(sourceClass.getClassName(false)).toString();
				CommonHelper.console(message);
				return new AutomatedTestsStatisticsData(1);
			}
		}

		AutomatedTestsStatisticsData automatedTestsStatisticsData = new AutomatedTestsStatisticsData();

		// Interfaces only count in the statistics. Classes whose modifiers fail accept(int),
		// meaning non-public or abstract, produce empty statistics and no file.
		if (sourceClass.isInterfaceType()) {
			automatedTestsStatisticsData.setInterfaces(1);
		} else if (accept(sourceClass.getClassData(false).getModifiers())) {
			final long start = System.currentTimeMillis();

			CommonHelper.console(new StringBuilder(french ? "Traitement de la classe " : "Processing of the class ").append(sourceClass.getClassName(false)).toString());

			boolean noParentMethodsTesting = false;
			boolean allowRuntimeExceptions = false;
			boolean skipAllExceptions = false;
			boolean coverageOnly = false; // false = DEFAULT
			List<Class<?>> skipExceptionsList = new ArrayList<>();
			Map<String, TestInfoValueData> defaultTestsValuesDict = new HashMap<>(); // Construction d'un dictionnaire vide
			Map<String, TestInfoValueData> defaultParametersTestsValuesDict = new HashMap<>(); // Construction d'un dictionnaire vide
			Map<String, TypeInfoData> genericTestTypesDict = new HashMap<>();
			// Annotations that map to no known type are ignored. The mutual-exclusion checks run
			// in both directions, so SkipAllExceptions combined with AllowRuntimeExceptions fails
			// whichever one comes first.
			for (final Annotation annotation : sourceClass.getClassData(false).getAnnotations()) {
				final AutomatedTestsAnnotationsTypes type = AutomatedTestsAnnotationsTypes
						.getAutomatedTestsAnnotationType(annotation.annotationType());
				if (type != null) {
					switch (type) {
					case ADD_IMPORTS_FOR_TESTING:
						final AddImportsForTesting addImportForTesting = (AddImportsForTesting) annotation;
						for (Class<?> classe : addImportForTesting.value())
							addImport(classe);
						break;
					case ADD_IMPORTS_FOR_TESTING_LIST:
						final AddImportsForTesting.List addImportForTestingList = (AddImportsForTesting.List) annotation;
						for (final AddImportsForTesting item : addImportForTestingList.value())
							for (Class<?> classe : item.value())
								addImport(classe);
						break;
					// Both simple and binary names are stored because addImport compares the exact
					// string it receives. Imports already added by initRequiredPackagesList are
					// not removed.
					case SKIP_IMPORTS_FOR_TESTING:
						final SkipImportsForTesting skipImportsForTesting = (SkipImportsForTesting) annotation;
						for (Class<?> classe : skipImportsForTesting.value()) {
							this.notRequiredPackagesList.add(classe.getSimpleName());
							this.notRequiredPackagesList.add(classe.getName());
						}
						break;
					case SKIP_IMPORTS_FOR_TESTING_LIST:
						final SkipImportsForTesting.List skipImportsForTestingList = (SkipImportsForTesting.List) annotation;
						for (final SkipImportsForTesting item : skipImportsForTestingList.value()) {
							for (Class<?> classe : item.value()) {
								this.notRequiredPackagesList.add(classe.getSimpleName());
								this.notRequiredPackagesList.add(classe.getName());
							}
						}
						break;
					// A non-empty typename wins over type. A single annotation replaces an earlier
					// entry of the same name silently, while the list form throws on any name
					// already present.
					case GENERIC_TEST_TYPE:
						final GenericTestType genericTestType = (GenericTestType) annotation;
						final TypeInfoData genericTestTypeTypename;
						if (BasicsHelper.isEmpty(genericTestType.typename())) {
							genericTestTypeTypename = new TypeInfoData(genericTestType.type());
						} else {
							genericTestTypeTypename = new TypeInfoData(genericTestType.typename());
						}
						genericTestTypesDict.put(genericTestType.name(), genericTestTypeTypename);
						break;
					case GENERIC_TEST_TYPE_LIST:
						final GenericTestType.List genericTestTypesList = (GenericTestType.List) annotation;
						for (final GenericTestType item : genericTestTypesList.value()) {
							if (genericTestTypesDict.containsKey(item.name())) {
								final String value = genericTestTypesDict.get(item.name()).getTypeName();
								throw new Exception(new StringBuilder(french ? "Doublon de type générique pour " : "Generic type duplicate for ")
										.append(AutomatedTestsAnnotationsTypes.GENERIC_TEST_TYPE).append("(name = \"").append(item.name()).append("\", type = ").append(item.type().getName()).append(") et ")
										.append(AutomatedTestsAnnotationsTypes.GENERIC_TEST_TYPE).append("(name = \"").append(item.name()).append("\", type = ")
										.append(value).append(")").toString());
							}
							final TypeInfoData itemTypeInfoData;
							if (BasicsHelper.isEmpty(item.typename())) {
								itemTypeInfoData = new TypeInfoData(item.type());
							} else {
								itemTypeInfoData = new TypeInfoData(item.typename());
							}
							genericTestTypesDict.put(item.name(), itemTypeInfoData);
						}
						break;
					// The key is the type name plus a space plus the parameter name: typename
					// String with name path gives "String path". A single annotation overwrites an
					// existing key; the list form throws on a duplicate.
					case DEFAULT_PARAMETER_TEST_VALUE:
						final DefaultParameterTestValue defaultParameterTestValue = (DefaultParameterTestValue) annotation;
						String defaultParameterTestValueTypename = defaultParameterTestValue.typename();
						if (BasicsHelper.isEmpty(defaultParameterTestValueTypename))
							defaultParameterTestValueTypename = new TypeInfoData(defaultParameterTestValue.type()).getTypeName();
						if (BasicsHelper.isEmpty(defaultParameterTestValue.name()))
							throw new Exception(new StringBuilder(french ? "Pas de nom de paramètre pour " : "No parameter name for ")
									.append(AutomatedTestsAnnotationsTypes.DEFAULT_PARAMETER_TEST_VALUE).append("(type = ").append(defaultParameterTestValue.type().getName())
									.append(", name = ").append(defaultParameterTestValue.name()).append(", value = \"").append(defaultParameterTestValue.value()).append("\")").toString());
						final String param = new StringBuilder(defaultParameterTestValueTypename).append(" ").append(defaultParameterTestValue.name()).toString();
						// The comma passed here is the separator handed to TestInfoValueData for
						// the annotation value.
						defaultParametersTestsValuesDict.put(param, new TestInfoValueData(defaultParameterTestValue.value(), defaultParameterTestValue.type(), defaultParameterTestValue.filename(), defaultParameterTestValue.process(), ',', defaultParameterTestValue.strict()));
						break;
					case DEFAULT_PARAMETER_TEST_VALUE_LIST:
						final DefaultParameterTestValue.List defaultParameterTestValueList = (DefaultParameterTestValue.List) annotation;
						for (final DefaultParameterTestValue item : defaultParameterTestValueList.value()) {
							String itemTypename = item.typename();
							if (BasicsHelper.isEmpty(itemTypename))
								itemTypename = new TypeInfoData(item.type()).getTypeName();
							if (BasicsHelper.isEmpty(item.name()))
								throw new Exception(new StringBuilder(french ? "Pas de nom de paramètre pour " : "No parameter name for ")
										.append(AutomatedTestsAnnotationsTypes.DEFAULT_PARAMETER_TEST_VALUE).append("(type = ").append(itemTypename)
										.append(", name = ").append(item.name()).append(", value = \"").append(item.value()).append("\")").toString());
							final String itemParam = new StringBuilder(itemTypename).append(" ").append(item.name()).toString();
							if (defaultParametersTestsValuesDict.containsKey(itemParam)) {
								final String value = defaultParametersTestsValuesDict.get(itemParam).getValue();
								throw new Exception(new StringBuilder(french ? "Doublon de type de classe pour " : "Class type duplicate for ").append(AutomatedTestsAnnotationsTypes.DEFAULT_PARAMETER_TEST_VALUE).append("(type = ").append(itemTypename)
										.append(", name = ").append(item.name()).append(", value = \"").append(item.value()).append("\")")
										.append(" et ").append(AutomatedTestsAnnotationsTypes.DEFAULT_PARAMETER_TEST_VALUE).append("(type = ").append(itemTypename)
										.append(", name = ").append(item.name()).append(", value = \"").append(value).append("\")").toString());
							}
							defaultParametersTestsValuesDict.put(itemParam, new TestInfoValueData(item.value(), item.type(), item.filename(), item.process(), ',', item.strict()));
						}
						break;
					// One file name becomes the default for File, Path and InputStream parameters,
					// keyed by their full class names. The value must not be empty.
					case DEFAULT_TEST_FILENAME:
						final DefaultTestFilename defaultTestFilename = (DefaultTestFilename) annotation;
						if (BasicsHelper.isEmpty(defaultTestFilename.value()))
							throw new Exception(
									new StringBuilder(french ? "Pas de nom de fichier par défaut pour " : "No default filename for ").append(AutomatedTestsAnnotationsTypes.DEFAULT_TEST_FILENAME).toString());
						defaultTestsValuesDict.put(File.class.getName(), new TestInfoValueData(defaultTestFilename.value(), File.class, true, defaultTestFilename.process(), ',', true));
						defaultTestsValuesDict.put(Path.class.getName(), new TestInfoValueData(defaultTestFilename.value(), Path.class, true, defaultTestFilename.process(), ',', true));
						defaultTestsValuesDict.put(InputStream.class.getName(), new TestInfoValueData(defaultTestFilename.value(), InputStream.class, true, defaultTestFilename.process(), ',', true));
						break;
					// Default test values are keyed by type name alone, so every parameter of that
					// type gets the value unless a per-parameter default exists.
					case DEFAULT_TEST_VALUE:
						final DefaultTestValue defaultTestValue = (DefaultTestValue) annotation;
						String defaultTestValueTypename = defaultTestValue.typename();
						if (BasicsHelper.isEmpty(defaultTestValueTypename))
							defaultTestValueTypename = new TypeInfoData(defaultTestValue.type()).getTypeName();
						defaultTestsValuesDict.put(defaultTestValueTypename, new TestInfoValueData(defaultTestValue.value(), defaultTestValue.type(), defaultTestValue.filename(), defaultTestValue.process(), ',', defaultTestValue.strict()));
						break;
					case DEFAULT_TEST_VALUE_LIST:
						final DefaultTestValue.List defaultTestValueList = (DefaultTestValue.List) annotation;
						for (final DefaultTestValue item : defaultTestValueList.value()) {
							String itemTypename = item.typename();
							if (BasicsHelper.isEmpty(itemTypename))
								itemTypename = new TypeInfoData(item.type()).getTypeName();
							if (defaultTestsValuesDict.containsKey(itemTypename)) {
								final String value = defaultTestsValuesDict.get(itemTypename).getValue();
								throw new Exception(new StringBuilder(french ? "Doublon de type de classe pour " : "Class type duplicate for ").append(AutomatedTestsAnnotationsTypes.DEFAULT_TEST_VALUE).append("(type = ").append(itemTypename)
										.append(", value = \"").append(item.value()).append("\")").append(" et ").append(AutomatedTestsAnnotationsTypes.DEFAULT_TEST_VALUE).append("(type = ").append(itemTypename)
										.append(", value = \"").append(value).append("\")").toString());
							}
							defaultTestsValuesDict.put(itemTypename, new TestInfoValueData(item.value(), item.type(), item.filename(), item.process(), ',', item.strict()));
						}
						break;
					case NO_PARENT_METHODS_TESTING:
						noParentMethodsTesting = true;
						break;
					// Coverage classes are validated and registered at once; an invalid or
					// duplicate class aborts generation of this class.
					case COVERAGE_TESTS_CASES:
						addCoverageTestsCases(sourceClass.getClassName(false), ((CoverageTestsCases) annotation).value());
						break;
					case COVERAGE_TESTS_CASES_LIST:
						final CoverageTestsCases.List coverageTestsCasesList = (CoverageTestsCases.List) annotation;
						for (final CoverageTestsCases item : coverageTestsCasesList.value())
							addCoverageTestsCases(sourceClass.getClassName(false), item.value());
						break;
					case MOCK_TESTS_CASES:
						final MockTestsCases mockTestsCases = (MockTestsCases) annotation;
						addMockTestsCases(sourceClass.getClassName(false), mockTestsCases.value(), mockTestsCases.betweenEachTest());
						break;
					// Only the combination with SkipAllExceptions is checked;
					// AllowRuntimeExceptions may be combined with SkipExceptions.
					case ALLOW_RUNTIME_EXCEPTIONS:
						if (skipAllExceptions)
							throw new Exception(getMutuallyExclusiveMessage(AutomatedTestsAnnotationsTypes.ALLOW_RUNTIME_EXCEPTIONS, AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS));
						allowRuntimeExceptions = true;
						break;
					case SKIP_ALL_EXCEPTIONS:
						if (allowRuntimeExceptions)
							throw new Exception(getMutuallyExclusiveMessage(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS, AutomatedTestsAnnotationsTypes.ALLOW_RUNTIME_EXCEPTIONS));
						if (!skipExceptionsList.isEmpty())
							throw new Exception(getMutuallyExclusiveMessage(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS, AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS));
						skipAllExceptions = true;
						break;
					case SKIP_EXCEPTIONS:
						if (skipAllExceptions)
							throw new Exception(getMutuallyExclusiveMessage(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS, AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS));
						final SkipExceptions skipExceptions = (SkipExceptions) annotation;
						for (final Class<?> classe : skipExceptions.value()) {
							// The single form does not check for duplicates, while the list form
							// below rejects a class already collected, including one from a single
							// annotation read earlier.
							if (!Throwable.class.isAssignableFrom(classe))
								throw new Exception(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS + "(" + classe.getTypeName() + ") " + (french ? "doit être un descendant de Throwable" : "must extend the Throwable class"));
							skipExceptionsList.add(classe);
						}
						break;
					case SKIP_EXCEPTIONS_LIST:
						if (skipAllExceptions)
							throw new Exception(getMutuallyExclusiveMessage(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS, AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS));
						final SkipExceptions.List skipExceptionsItems = (SkipExceptions.List) annotation;
						for (final SkipExceptions item : skipExceptionsItems.value()) {
							for (final Class<?> classe : item.value()) {
								if (skipExceptionsList.contains(classe))
									throw new Exception(new StringBuilder(french ? "Doublon d'exception pour " : "Duplicate exception for ")
											.append(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS).append("(").append(classe.getTypeName()).append(")").toString());
								if (!Throwable.class.isAssignableFrom(classe))
									throw new Exception(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS + "(" + classe.getTypeName() + ") " + (french ? "doit être un descendant de Throwable" : "must extend the Throwable class"));
								skipExceptionsList.add(classe);
							}
						}
						break;
					default:
						break;
					}
				}
			}

			// Construction de la donnée des tests pour les constructeurs
			final ConstructorsTestUnitData constructorsTestUnitData = new ConstructorsTestUnitData(sourceClass.getClassData(false), coverageOnly, allowRuntimeExceptions, skipAllExceptions, french, project, outputDir, this.fullnameClassesRequiredList, skipExceptionsList, defaultParametersTestsValuesDict, defaultTestsValuesDict, genericTestTypesDict);
			for (ConstructorInfoData constructorInfoData : constructorsTestUnitData.getConstructorsList())
				addImport(constructorInfoData.getParametersList());

			// Constructors must be processed before methods: produceConstructorTest fills the Java
			// constructor text and throwable flags that produceMethodTest reads from the same
			// constructor test data.
			for (String testname : constructorsTestUnitData.getTestnamesList())
				produceConstructorTest(testname, constructorsTestUnitData.getConstructorsDict().get(testname), constructorsTestUnitData.getTestsDict().get(testname));

			// Construction de la donnée des tests pour les méthodes ainsi que ses instances
			final MethodsTestUnitData methodsTestUnitData = new MethodsTestUnitData(sourceClass.getClassData(false), noParentMethodsTesting, coverageOnly, allowRuntimeExceptions, skipAllExceptions, french, project, outputDir, this.fullnameClassesRequiredList, skipExceptionsList, defaultParametersTestsValuesDict, defaultTestsValuesDict, genericTestTypesDict);
			for (MethodInfoData methodInfoData : methodsTestUnitData.getMethodsList())
				addImport(methodInfoData.getParametersList());

			for (String testname : methodsTestUnitData.getTestnamesList())
				produceMethodTest(sourceClass.getClassData(false), constructorsTestUnitData, testname, methodsTestUnitData.getMethodsDict().get(testname), methodsTestUnitData.getTestsDict().get(testname));

			// Sorting happens after all scripts have run, so it affects only the order of imports
			// in the written file.
			Collections.sort(this.requiredPackagesList); // Trier la liste des packages requis

			// Sauvegarde du fichier de tests unitaires
			CommonHelper.buildDirectory(testClassFile.getParent());
			
			// produceAssertBeforeAllCode runs here, after every test has added its test-case
			// classes, so the before-all assertions cover all of them.
			CommonHelper.saveListToFile(testClassTemplate.produceTest(project, generatorClass, sourceClass.getClassName(false), packageName, sourceClass.getClassName(), requiredPackagesList, mockClassCall, testClassBeforeAll, produceAssertBeforeAllCode(sourceClass.getClassData(false)), testClassCall, testClassCode, testClassAfterAll), testClassFile, CHARSET_TYPE_DEF);
			// The statistics come from the counts of constructor and method test names, not from
			// the number of assertions generated.
			automatedTestsStatisticsData = new AutomatedTestsStatisticsData(constructorsTestUnitData.getTestnamesList().size(), methodsTestUnitData.getTestnamesList().size());

			CommonHelper.console(automatedTestsStatisticsData.getSummary(french));

			final String message;
			if (french) {
				message = new StringBuilder(
						"Temps de la génération des tests unitaires de la classe: ").append(BasicsHelper.topChrono(
								start, "jour", "heure", "minute", "seconde", "milliseconde", true)).toString();
			} else {
				message = new StringBuilder(
						"Time for generating the unit test for the class: ").append(BasicsHelper.topChrono(
								start, "day", "hour", "minute", "second", "millisecond", true)).toString();
			}
			CommonHelper.console(message);

			CommonHelper.console("----------------------------------------------------------------------------");
		}

		return automatedTestsStatisticsData;
	}

	@SkipTesting
	public void generateTestsSuites() throws Exception {
		CommonHelper.console(new StringBuilder(french
				? "Début de la génération des suites de tests unitaires pour "
				: "Start of the unit test suites generation for ").append(project).toString());
		produceTestsSuites();
		CommonHelper.console(new StringBuilder(french
				? "Fin de la génération des suites de tests unitaires pour "
				: "End of the unit test suites generation for ").append(project).toString());
	}

	@Override
	public boolean accept(File dir, String name) {
		// Directories are accepted so that recursive scans descend into them. The suffix test is
		// case-sensitive, so Foo.JAVA is rejected.
		final File file = new File(CommonHelper.getFullname(dir.getAbsolutePath(), name));
		if (file.isDirectory())
			return true;
		return name.endsWith(".java");
	}

	@Override
	@AutomatedTests({ "Modifier.PUBLIC", "Modifier.ABSTRACT", "Modifier.PUBLIC | Modifier.ABSTRACT" })
	public boolean accept(int modifiers) {
		// PUBLIC gives true; ABSTRACT and PUBLIC | ABSTRACT give false, which are the three cases
		// named in the annotation.
		if (Modifier.isPublic(modifiers) && !Modifier.isAbstract(modifiers))
			return true;
		return false;
	}

	/**
	 * Permet de vérifier si un fichier est géré par les tests automatisés
	 */
	protected class CheckAutomatedTestsFile extends LoadFromFileBase {
		/**
		 * Inner class that reads a file in CHARSET_TYPE_DEF and records whether it carries the
		 * marker. process() runs in the constructor, so the answer is ready as soon as
		 * construction returns.
		 */
		private boolean automatedTestsFile = false;

		protected CheckAutomatedTestsFile(String filename) throws IOException {
			super(filename, CHARSET_TYPE_DEF);
			process();
		}

		protected CheckAutomatedTestsFile(File file) throws IOException {
			super(file, CHARSET_TYPE_DEF);
			process();
		}

		@Override
		protected void parseBuffer(BufferedReader bufferedReader) throws IOException {
			String line;
			// Reading stops at the first line that, after BOM removal, starts with the tag. The
			// match is on the exact prefix, so a line indented as "  * ..." with two spaces is not
			// recognised.
			while ((line = bufferedReader.readLine()) != null) {
				line = removeBomMarker(line);
				if (BasicsHelper.startsWith(line, AUTOMATED_TESTS_TAG)) {
					this.automatedTestsFile = true;
					break;
				}
			}
		}

		/**
		 * Est-ce un fichier géré par les tests automatisés
		 * 
		 * @return true s'il s'agit d'un fichier qui peut être modifié, sinon false
		 */
		public boolean isAutomatedTestsFile() {
			// true means the file may be deleted by cleanOutputDir or regenerated by
			// generateTestUnit.
			return this.automatedTestsFile;
		}
	}
}
