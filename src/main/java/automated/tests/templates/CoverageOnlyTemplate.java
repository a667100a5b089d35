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
public class CoverageOnlyTemplate extends TemplateProducer {
	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @throws Exception If an exception occurred
	 */
	public CoverageOnlyTemplate() throws Exception {
		// The template is "CoverageOnlyTemplate.txt", looked up beside this class and read as
		// UTF-8.
		super(CoverageOnlyTemplate.class.getResourceAsStream(CoverageOnlyTemplate.class.getSimpleName() + ".txt"),
				FilesCharsetsTypes.UTF_8);
	}

	/** ////////////////////////////////////////////////////////////////// **/
	/** A U T O M A T E D T E S T S G E N E R A T I O N S **/
	/** ////////////////////////////////////////////////////////////////// **/

	/**
	 * Produce a coverage only test.
	 *
	 * @param test               The coverage test
	 * @param message            The message for the assertion
	 * @param mockBetweenEachTest If a mock call must be testing between each test
	 * @param elementType        Element type concerned.
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "test", "message", "false,true",
			"ElementType.CONSTRUCTOR,ElementType.METHOD" }, iterate = true)
	public String produceCoverageOnlyTest(String test, String message, boolean mockBetweenEachTest,
			ElementType elementType) throws Exception {
		// Tags from an earlier call on this instance are cleared, so only this call's values are
		// used.
		getTagsDictionary().clear();
		getTagsDictionary().put("test", test);
		// Here the message is put in as given, not through asJavaString as in the assertion
		// templates.
		getTagsDictionary().put("message", message);
		// As in AssertTemplate, the lines are joined into one string after any mock calls are
		// added.
		return CommonHelper.toCRLFList(
				AutomatedTestsHelper.addMockCallsBetweenEachTest(produce(), mockBetweenEachTest, elementType), false);
	}
}
