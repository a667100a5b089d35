package automated.tests.templates;

import automated.tests.annotations.AddImportsForTesting;
import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.helpers.AutomatedTestsHelper;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.lang.annotation.ElementType;
import java.util.List;

/**
 * This class produces tests code.
 * 
 */
@NoParentMethodsTesting
@AddImportsForTesting(ElementType.class)
public class AssertThrowsTemplate extends TemplateProducer {
	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @throws Exception If an exception occurred
	 */
	public AssertThrowsTemplate() throws Exception {
		// The template is "AssertThrowsTemplate.txt", looked up beside this class and read as
		// UTF-8.
		super(AssertThrowsTemplate.class.getResourceAsStream(AssertThrowsTemplate.class.getSimpleName() + ".txt"),
				FilesCharsetsTypes.UTF_8);
	}

	/**
	 * Produce a test.
	 *
	 * @param throwable          Throwable
	 * @param test               The test code
	 * @param message            The message for the assertion
	 * @param mockBetweenEachTest If a mock call must be testing between each test
	 * @param elementType        Element type concerned.
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	@StrictAutomatedTests(value = { "new Throwable()", "test", "message", "false,true",
			"ElementType.CONSTRUCTOR,ElementType.METHOD" }, iterate = true)
	public List<String> produceTest(Throwable throwable, String test, String message, boolean mockBetweenEachTest,
			ElementType elementType) throws Exception {
		// Tags from an earlier call on this instance are cleared, so stale values cannot reach the
		// new test.
		getTagsDictionary().clear();
		// Only the throwable's runtime class name is used, not its message or cause. For example,
		// new IllegalStateException() gives "java.lang.IllegalStateException", and a nested class
		// is written with '.' as in source. A null throwable throws NullPointerException here.
		getTagsDictionary().put("throwable", throwable.getClass().getName().replace('$', '.'));
		getTagsDictionary().put("test", test);
		getTagsDictionary().put("message", CommonHelper.asJavaString(message));
		// The lines are returned as a list, not joined into one string.
		return AutomatedTestsHelper.addMockCallsBetweenEachTest(produce(), mockBetweenEachTest, elementType);
	}
}
