package automated.tests.templates;

import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * This class produces method test set code.
 * 
 */
@NoParentMethodsTesting
public class MethodTestSetTemplate extends TemplateProducer {
	/**
	 * The results variable name matches the one in ConstructorTestSetTemplate.
	 */
	public static final String TESTS_RESULTS_VAR_NAME = "___testsResults___";

	/**
	 * This init code declares only the results list, unlike the constructor-set version, which
	 * also declares file and path.
	 */
	public static final String TESTS_RESULTS_INIT_CODE = "java.util.List<Object> " + TESTS_RESULTS_VAR_NAME
			+ " = new java.util.ArrayList<Object>();";

	public static final String TESTS_RESULTS_RETURN_CODE = "return " + TESTS_RESULTS_VAR_NAME + ";";

	private static final String VALUE_RESULT_TEST_VAR_NAME = "___valueResultTest___";

	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @throws Exception If an exception occurred
	 */
	public MethodTestSetTemplate() throws Exception {
		// The template is "MethodTestSetTemplate.txt", looked up beside this class and read as
		// UTF-8.
		super(MethodTestSetTemplate.class.getResourceAsStream(MethodTestSetTemplate.class.getSimpleName() + ".txt"),
				FilesCharsetsTypes.UTF_8);
	}

	/**
	 * Produce set of tests code.
	 * 
	 * @param test Test code to produce
	 * @return Set of tests code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceValueResultTest(String test) throws Exception {
		final List<String> code = new ArrayList<>();
		// The value is kept as Object, so any return type, including a primitive that gets boxed,
		// can be stored.
		code.add("\tObject " + VALUE_RESULT_TEST_VAR_NAME + " = " + test + ";");
		code.add("\t" + TESTS_RESULTS_VAR_NAME + ".add(" + VALUE_RESULT_TEST_VAR_NAME + ");");
		return produceTest(code);
	}

	/**
	 * Produce set of tests code.
	 * 
	 * @param test Test code to produce
	 * @return Set of tests code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceNoResultTest(String test) throws Exception {
		final List<String> code = new ArrayList<>();
		code.add("\t" + test + ";");
		// Void.class stands in for a missing result. This way each test still adds exactly one
		// entry to the results list, as produceValueResultTest does.
		code.add("\t" + TESTS_RESULTS_VAR_NAME + ".add(Void.class);");
		return produceTest(code);
	}

	/**
	 * Produce set of tests code.
	 * 
	 * @param code Set of tests code
	 * @return Set of tests code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTest(List<String> code) throws Exception {
		// Tags from an earlier call on this instance are cleared first.
		getTagsDictionary().clear();
		// The code lines are joined into one string, so callers pass them already indented.
		getTagsDictionary().put("code", CommonHelper.toCRLFList(code, false));
		getTagsDictionary().put("results", TESTS_RESULTS_VAR_NAME);
		return produce();
	}
}
