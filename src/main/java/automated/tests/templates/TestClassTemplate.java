package automated.tests.templates;

import automated.tests.AutomatedTestsUnitsGenerator;
import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.data.TestData;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.ArrayList;
import java.util.List;

import junit.JunitHelper;

/**
 * This class produces test class code.
 * 
 */
@NoParentMethodsTesting
public class TestClassTemplate extends TemplateProducer {
	/**
	 * This suffix is added to every generated test class name and file name.
	 */
	public static final String CLASSNAME_EXTENSION = "Test";

	/**
	 * Obtain the class name from a name.
	 * 
	 * @param name Name.
	 * @return Class name.
	 */
	public static final String getClassname(String name) {
		// The suffix is added before doJavaClassname, so the whole name, suffix included, goes
		// through it.
		return CommonHelper.doJavaClassname(false, name + CLASSNAME_EXTENSION);
	}

	/**
	 * Obtain the class name from a package name and a name.
	 * 
	 * @param packageName Package name.
	 * @param name        Name.
	 * @return Class name.
	 */
	public static final String getClassname(String packageName, String name) {
		// An empty package gives the bare class name, with no leading dot.
		if (BasicsHelper.isEmpty(packageName)) {
			return getClassname(name);
		}
		return packageName + "." + getClassname(name);
	}

	/**
	 * Obtain the class file name from a name.
	 * 
	 * @param name Name.
	 * @return Class file name.
	 */
	public static final String getFilename(String name) {
		// The file name ignores any package and is only the class name plus ".java".
		return getClassname(name) + ".java";
	}

	/** Version in french language. **/
	private final boolean french;

	/** The assert template. **/
	private final AssertTemplate assertTemplate;

	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @param french If the template code is for french language.
	 * @throws Exception If an exception occurred
	 */
	public TestClassTemplate(boolean french) throws Exception {
		// The resource name depends on the language, e.g. "TestClassTemplateENG.txt".
		super(TestClassTemplate.class
				.getResourceAsStream(TestClassTemplate.class.getSimpleName() + (french ? "FRA" : "ENG") + ".txt"),
				FilesCharsetsTypes.UTF_8);
		// The assert template is built once here and reused for the before-all and after-all
		// checks.
		this.assertTemplate = new AssertTemplate();
		this.french = french;
	}

	/** ////////////////////////////////////////////////////////////////// **/
	/** A U T O M A T E D T E S T S G E N E R A T I O N S **/
	/** ////////////////////////////////////////////////////////////////// **/

	/**
	 * Produce test class code.
	 * 
	 * @param project                  Project name, like "jdk"
	 * @param generatorClass           Tests generator class full name
	 * @param displayName              Display name, like "jdk.RE"
	 * @param packageName              Package name for example, like "jdk.regexp"
	 * @param name                     Class name for example, like "RegularExpresion"
	 * @param importsList              List of all imports required for the class
	 * @param mockClassCall            Mock class call code
	 * @param coverageBeforeAllCode    Coverage before all code
	 * @param assertsBeforeAllCode     Automated asserts before all code
	 * @param calls                    Constructor and method calls required for the
	 *                                 test
	 * @param code                     Tests code
	 * @param coverageAfterAllCode     Coverage after all code
	 * @return Test class code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "a", "b", "c", ",d,c.e", "e", "importsList", "mockClassCall", "coverageBeforeAllCode",
			"assertsBeforeAllCode", "calls", "code", "coverageAfterAllCode" }, iterate = true)
	public List<String> produceTest(String project, String generatorClass, String displayName, String packageName,
			String name, List<String> importsList, String mockClassCall, List<String> coverageBeforeAllCode,
			List<String> assertsBeforeAllCode, List<String> calls, List<String> code, List<String> coverageAfterAllCode)
			throws Exception {
		final String classname = getClassname(name);
		String pkgName;
		final String source;
		if (BasicsHelper.isEmpty(packageName)) {
			pkgName = french ? "// Pas de package" : "// No package";
			// With no package, the suite class is named after the project.
			source = "new " + TestsSuiteTemplate.getClassname(project) + "()";
		} else {
			// With a package, the suite is named after its last segment. For example, "jdk.regexp"
			// uses "regexp" and gives "jdk.regexp." followed by getClassname("regexp"). A name
			// with no dot is used whole.
			final int pos = packageName.lastIndexOf('.');
			pkgName = "package " + packageName + ";";
			source = "new " + TestsSuiteTemplate.getClassname(packageName, pos != -1 ? packageName.substring(pos + 1) : packageName)
					+ "()";
		}
		final List<String> assertBeforeAllList = new ArrayList<>();
		// The check that the suite instance is not null comes first, ahead of the coverage and
		// assertion code. It uses no mock calls and no element type.
		assertBeforeAllList
				.add(assertTemplate.produceNotNullTest(source, "beforeAll" + classname + "() -> " + source, false, null));
		assertBeforeAllList.addAll(coverageBeforeAllCode);
		assertBeforeAllList.addAll(assertsBeforeAllCode);
		final List<String> assertAfterAllList = new ArrayList<>();
		assertAfterAllList
				.add(assertTemplate.produceNotNullTest(source, "afterAll" + classname + "() -> " + source, false, null));
		assertAfterAllList.addAll(coverageAfterAllCode);
		// The JunitHelper import is dropped only for the "junit" package with the display
		// "junit.JunitTest". The caller's importsList is changed in place.
		if (BasicsHelper.areEquals(packageName, "junit") && BasicsHelper.areEquals(displayName, "junit.JunitTest")) {
			importsList.remove("import " + JunitHelper.class.getName() + ";");
		}
		String mock;
		String mockBeforeAll;
		String mockAfterAll;
		if (BasicsHelper.isEmpty(mockClassCall)) {
			// The field-level text has one tab and the before-all and after-all text has two, to
			// match where each tag sits in the template.
			mock = french ? "\t// Pas de classe de simulation de sp\u00e9cifi\u00e9e" : "\t// No mock class specified";
			mockBeforeAll = french ? "\t\t// Pas de classe de simulation de sp\u00e9cifi\u00e9e" : "\t\t// No mock class specified";
			// With no mock class, after-all shows the same comment as before-all.
			mockAfterAll = mockBeforeAll;
		} else {
			String mockComment = french ? "Instance de simulation pour les classes et les interfaces"
					: "Mock instance for classes and interfaces";
			// The mock is declared as a static field named "mock". The before-all code creates it
			// and calls doBeforeAll, and the after-all code calls doAfterAll.
			mock = CommonHelper.toCRLFList(
					BasicsHelper.asList("\t/** " + mockComment + " **/", "\tstatic " + mockClassCall + " mock;"), false);
			mockBeforeAll = CommonHelper.toCRLFList(
					BasicsHelper.asList("\t\tmock = new " + mockClassCall + "();", "\t\tmock.doBeforeAll();"), false);
			mockAfterAll = "\t\tmock.doAfterAll();";
		}
		// Tags from an earlier call on this instance are cleared, so every tag below is set again
		// on each call.
		getTagsDictionary().clear();
		getTagsDictionary().put("project", project);
		getTagsDictionary().put("generatorClass", generatorClass);
		getTagsDictionary().put("packageName", pkgName);
		getTagsDictionary().put("tag",
				french ? AutomatedTestsUnitsGenerator.AUTOMATED_TESTS_TAG_FRA : AutomatedTestsUnitsGenerator.AUTOMATED_TESTS_TAG_ENG);
		// This tag is always the same fixed text, whatever the arguments.
		getTagsDictionary().put("test", TestData.TEST_STRING);
		getTagsDictionary().put("display", displayName);
		getTagsDictionary().put("classname", classname);
		getTagsDictionary().put("importsList", CommonHelper.toCRLFList(importsList, false));
		getTagsDictionary().put("mock", mock);
		getTagsDictionary().put("mockBeforeAll", mockBeforeAll);
		getTagsDictionary().put("mockAfterAll", mockAfterAll);
		getTagsDictionary().put("assertBeforeAll", CommonHelper.toCRLFList(assertBeforeAllList, false));
		getTagsDictionary().put("calls", CommonHelper.toCRLFList(calls, false));
		getTagsDictionary().put("code", CommonHelper.toCRLFList(code, false));
		getTagsDictionary().put("assertAfterAll", CommonHelper.toCRLFList(assertAfterAllList, false));
		return produce();
	}
}
