package automated.tests.templates;

import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.List;

/**
 * This class produces test code.
 * 
 */
@NoParentMethodsTesting
public class TestTemplate extends TemplateProducer {
	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @param french If the template code is for french language.
	 * @throws Exception If an exception occurred
	 */
	public TestTemplate(boolean french) throws Exception {
		// The resource name depends on the language, e.g. "TestTemplateFRA.txt".
		super(TestTemplate.class.getResourceAsStream(TestTemplate.class.getSimpleName() + (french ? "FRA" : "ENG") + ".txt"),
				FilesCharsetsTypes.UTF_8);
	}

	/**
	 * Produce the test code.
	 * 
	 * @param display          Display, like "jdk.RE", used in tests descriptions to
	 *                         identify the tests
	 * @param name             Name, for example, like "RegularExpresion", used in
	 *                         tests descriptions to identify the tests
	 * @param suppressWarnings If warnings must be suppressed
	 * @param code             Code of the test
	 * @return Test code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTest(String display, String name, boolean suppressWarnings, String code)
			throws Exception {
		// A single line of code is wrapped into a one-element list and goes through the list
		// version.
		return produceTest(display, name, suppressWarnings, BasicsHelper.asList(code));
	}

	/**
	 * Produce the test code.
	 * 
	 * @param display          Display, like "jdk.RE", used in tests descriptions to
	 *                         identify the tests
	 * @param name             Name, for example, like "RegularExpresion", used in
	 *                         tests descriptions to identify the tests
	 * @param suppressWarnings If warnings must be suppressed
	 * @param code             Code list of the test
	 * @return Test code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTest(String display, String name, boolean suppressWarnings, List<String> code)
			throws Exception {
		// Tags from an earlier call on this instance are cleared first.
		getTagsDictionary().clear();
		getTagsDictionary().put("display", display);
		getTagsDictionary().put("name", name);
		// The annotation ends with a line separator and a tab, so the template text after the tag
		// starts on a new, indented line. When false, the empty string leaves no blank line.
		getTagsDictionary().put("suppressWarnings",
				suppressWarnings
						? "@SuppressWarnings(\"unchecked\")" + CommonHelper.LINE_SEPARATOR + "\t"
						: "");
		getTagsDictionary().put("code", CommonHelper.toCRLFList(code, false));
		return produce();
	}
}
