package automated.tests.templates;

import automated.tests.annotations.AddImportsForTesting;
import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.helpers.AutomatedTestsHelper;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.lang.annotation.ElementType;

/**
 * This class produces tests code.
 * 
 */
@NoParentMethodsTesting
@AddImportsForTesting(ElementType.class)
public class AssertTemplate extends TemplateProducer {
	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @throws Exception If an exception occurred
	 */
	public AssertTemplate() throws Exception {
		// The template is "AssertTemplate.txt", looked up beside this class and read as UTF-8.
		super(AssertTemplate.class.getResourceAsStream(AssertTemplate.class.getSimpleName() + ".txt"),
				FilesCharsetsTypes.UTF_8);
	}

	/** ////////////////////////////////////////////////////////////////// **/
	/** A U T O M A T E D T E S T S G E N E R A T I O N S **/
	/** ////////////////////////////////////////////////////////////////// **/

	/**
	 * Produce a test.
	 *
	 * @param result             The test expected result
	 * @param test               The test code
	 * @param message            The message for the assertion
	 * @param mockBetweenEachTest If a mock call must be testing between each test
	 * @param elementType        Element type concerned.
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "result", "test", "message", "false,true",
			"ElementType.CONSTRUCTOR,ElementType.METHOD" }, iterate = true)
	public String produceEqualsTest(String result, String test, String message, boolean mockBetweenEachTest,
			ElementType elementType) throws Exception {
		// The expected result and the test become the first two arguments of the assertion, e.g.
		// result "3" and test "list.size()" give "3, list.size()".
		return produceTest("assertEquals", result + ", " + test, message, mockBetweenEachTest, elementType);
	}

	/**
	 * Produce a null test.
	 *
	 * @param test               The test code
	 * @param message            The message for the assertion
	 * @param mockBetweenEachTest If a mock call must be testing between each test
	 * @param elementType        Element type concerned.
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "test", "message", "false,true",
			"ElementType.CONSTRUCTOR,ElementType.METHOD" }, iterate = true)
	public String produceNullTest(String test, String message, boolean mockBetweenEachTest, ElementType elementType)
			throws Exception {
		// Same as produceTest with "assertNull" as the assertion.
		return produceTest("assertNull", test, message, mockBetweenEachTest, elementType);
	}

	/**
	 * Produce a not null test.
	 *
	 * @param test               The test code
	 * @param message            The message for the assertion
	 * @param mockBetweenEachTest If a mock call must be testing between each test
	 * @param elementType        Element type concerned.
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "test", "message", "false,true",
			"ElementType.CONSTRUCTOR,ElementType.METHOD" }, iterate = true)
	public String produceNotNullTest(String test, String message, boolean mockBetweenEachTest, ElementType elementType)
			throws Exception {
		// Same as produceTest with "assertNotNull" as the assertion.
		return produceTest("assertNotNull", test, message, mockBetweenEachTest, elementType);
	}

	/**
	 * Produce a test.
	 *
	 * @param assertion          Assertion code
	 * @param test               The test code
	 * @param message            The message for the assertion
	 * @param mockBetweenEachTest If a mock call must be testing between each test
	 * @param elementType        Element type concerned.
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "assertion", "test", "message", "false,true",
			"ElementType.CONSTRUCTOR,ElementType.METHOD" }, iterate = true)
	public String produceTest(String assertion, String test, String message, boolean mockBetweenEachTest,
			ElementType elementType) throws Exception {
		// Tags from an earlier call on this instance are cleared first, so every call must set all
		// three tags again.
		getTagsDictionary().clear();
		// The assertion text is put in as given, so it must be a method name the generated test
		// can call.
		getTagsDictionary().put("assertion", assertion);
		getTagsDictionary().put("test", test);
		getTagsDictionary().put("message", CommonHelper.asJavaString(message));
		// The produced lines, with mock calls added when mockBetweenEachTest is true, are joined
		// into one string. The throws and coverage-only templates keep a list instead.
		return CommonHelper.toCRLFList(
				AutomatedTestsHelper.addMockCallsBetweenEachTest(produce(), mockBetweenEachTest, elementType), false);
	}
}
