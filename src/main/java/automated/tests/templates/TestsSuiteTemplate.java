package automated.tests.templates;

import automated.tests.AutomatedTestsUnitsGenerator;
import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.List;

/**
 * This class produces tests suite code.
 * 
 */
@NoParentMethodsTesting
public class TestsSuiteTemplate extends TemplateProducer {
	/**
	 * This suffix is added to every generated suite class name and file name.
	 */
	public static final String CLASSNAME_EXTENSION = "TestsSuite";

	/**
	 * Obtain the class name from a name.
	 * 
	 * @param name Name.
	 * @return Class name.
	 */
	public static final String getClassname(String name) {
		// The names "test" and "tests" are replaced before the suffix is added, so "test" becomes
		// "t3stTestsSuite" before doJavaClassname.
		if (BasicsHelper.areEquals(name, "test")) {
			name = "t3st";
		} else if (BasicsHelper.areEquals(name, "tests")) {
			name = "t3sts";
		}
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

	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @param french If the template code is for french language.
	 * @throws Exception If an exception occurred
	 */
	public TestsSuiteTemplate(boolean french) throws Exception {
		// The resource name depends on the language, e.g. "TestsSuiteTemplateENG.txt".
		super(TestsSuiteTemplate.class
				.getResourceAsStream(TestsSuiteTemplate.class.getSimpleName() + (french ? "FRA" : "ENG") + ".txt"),
				FilesCharsetsTypes.UTF_8);
		this.french = french;
	}

	/**
	 * Produce the tests suite code.
	 * 
	 * @param project              Project name, like "jdk".
	 * @param generatorClass       Tests generator class full name
	 * @param displayName          Display name, like "RE".
	 * @param packageName          Package name for example, like "jdk".
	 * @param name                 Name for example, like "RegularExpresion".
	 * @param selectedPackagesList Selected packages for tests scan
	 * @return Tests suite code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTestsSuite(String project, String generatorClass, String displayName, String packageName,
			String name, List<String> selectedPackagesList) throws Exception {
		String pkgName;
		String selectedClasses;
		// Only the suite with no package also selects the project's own test class, named by
		// TestClassTemplate.getClassname(project). Suites with a package select none.
		if (BasicsHelper.isEmpty(packageName)) {
			pkgName = french ? "// Pas de package" : "// No package";
			selectedClasses = "@SelectClasses({ " + TestClassTemplate.getClassname(project) + ".class }) // " + (french
					? "S\u00e9lection de la classe suppl\u00e9mentaire de test du projet pour obtenir 100% de couverture"
					: "Selection of the project's additional test class to obtain 100% coverage");
		} else {
			pkgName = "package " + packageName + ";";
			selectedClasses = french
					? "// Pas de s\u00e9lection de classes suppl\u00e9mentaires de requis pour obtenir 100% de couverture"
					: "// No additional class selection required to obtain 100% coverage";
		}
		// Tags from an earlier call on this instance are cleared, so every tag below is set again
		// on each call.
		getTagsDictionary().clear();
		getTagsDictionary().put("project", project);
		getTagsDictionary().put("generatorClass", generatorClass);
		getTagsDictionary().put("packageName", pkgName);
		getTagsDictionary().put("tag",
				french ? AutomatedTestsUnitsGenerator.AUTOMATED_TESTS_TAG_FRA : AutomatedTestsUnitsGenerator.AUTOMATED_TESTS_TAG_ENG);
		getTagsDictionary().put("display", displayName);
		// The class name comes from name, not from displayName or packageName.
		getTagsDictionary().put("classname", getClassname(name));
		getTagsDictionary().put("selectedClasses", selectedClasses);
		// The selected packages are joined with ", " and a double-quote wrapper into one string.
		getTagsDictionary().put("selectPackages", CommonHelper.toList(selectedPackagesList, ", ", "\""));
		return produce();
	}
}
