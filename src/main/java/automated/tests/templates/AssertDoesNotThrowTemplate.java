package automated.tests.templates;

import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.List;

/**
 * This class produces tests code.
 * 
 */
@NoParentMethodsTesting
public class AssertDoesNotThrowTemplate extends TemplateProducer {
	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @throws Exception If an exception occurred
	 */
	public AssertDoesNotThrowTemplate() throws Exception {
		// The template is the resource "AssertDoesNotThrowTemplate.txt", looked up beside this
		// class in its package and read as UTF-8.
		super(AssertDoesNotThrowTemplate.class.getResourceAsStream(AssertDoesNotThrowTemplate.class.getSimpleName()
				+ ".txt"), FilesCharsetsTypes.UTF_8);
	}

	/**
	 * Produce a test.
	 *
	 * @param test    The test code
	 * @param message The message for the assertion
	 * @return The produced code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTest(String test, String message) throws Exception {
		// Tags left from the previous call on this instance are dropped, so only "test" and
		// "message" are filled in.
		getTagsDictionary().clear();
		getTagsDictionary().put("test", test);
		// The message goes through asJavaString, while the test text is put in as code.
		getTagsDictionary().put("message", CommonHelper.asJavaString(message));
		return produce();
	}
}
