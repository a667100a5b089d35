package automated.tests.templates;

import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.annotations.SkipAllExceptions;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * This class produces constructor test set code.
 * 
 */
@NoParentMethodsTesting
@SkipAllExceptions
public class ConstructorTestSetTemplate extends TemplateProducer {
	/**
	 * The underscored names keep these variables apart from identifiers in the inserted test code.
	 * A clash would stop the generated class from compiling.
	 */
	public static final String TESTS_RESULTS_VAR_NAME = "___testsResults___";

	/**
	 * The value is assigned in the static block below, because it is built from several joined
	 * lines.
	 */
	public static final String TESTS_RESULTS_INIT_CODE;

	public static final String TESTS_RESULTS_RETURN_CODE = "return " + TESTS_RESULTS_VAR_NAME + ";";

	private static final String VALUE_RESULT_TEST_VAR_NAME = "___valueResultTest___";

	static {
		final List<String> list = new ArrayList<>();
		// Besides the results list, the init code also declares "file" and "path", which the
		// method-set version does not.
		list.add("java.util.List<Object> " + TESTS_RESULTS_VAR_NAME + " = new java.util.ArrayList<Object>();");
		list.add("java.io.File file;");
		list.add("java.nio.file.Path path;");
		// The three declarations are joined into one string, ready to be inserted as a block.
		TESTS_RESULTS_INIT_CODE = CommonHelper.toCRLFList(list, false);
	}

	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @throws Exception If an exception occurred
	 */
	public ConstructorTestSetTemplate() throws Exception {
		// The template is "ConstructorTestSetTemplate.txt", looked up beside this class and read
		// as UTF-8.
		super(ConstructorTestSetTemplate.class
				.getResourceAsStream(ConstructorTestSetTemplate.class.getSimpleName() + ".txt"), FilesCharsetsTypes.UTF_8);
	}

	/**
	 * Produce set of tests code.
	 * 
	 * @param initTestCode    Init test code
	 * @param constructorName Constructor name
	 * @param test            Test code to produce
	 * @return Set of tests code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTest(List<String> initTestCode, String constructorName, String test) throws Exception {
		final List<String> code = new ArrayList<>();
		// The init lines go first, so the constructor call below can use what they declare.
		code.addAll(initTestCode);
		// The new instance is typed as constructorName, e.g. "Foo ___valueResultTest___ = new
		// Foo(1);".
		code.add("\t" + constructorName + " " + VALUE_RESULT_TEST_VAR_NAME + " = " + test + ";");
		// Each call adds exactly one entry to the results list.
		code.add("\t" + TESTS_RESULTS_VAR_NAME + ".add(" + VALUE_RESULT_TEST_VAR_NAME + ");");
		// Tags from an earlier call on this instance are cleared before "code" and "results" are
		// set.
		getTagsDictionary().clear();
		getTagsDictionary().put("code", CommonHelper.toCRLFList(code, false));
		getTagsDictionary().put("results", TESTS_RESULTS_VAR_NAME);
		return produce();
	}
}
