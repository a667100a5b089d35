package automated.tests.templates;

import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.helpers.abstractions.TemplateProducer;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.types.FilesCharsetsTypes;

import java.util.List;

/**
 * This class produces test case code.
 * 
 */
@NoParentMethodsTesting
public class TestCaseTemplate extends TemplateProducer {
	/**
	 * This constructor instantiates a new object from this class.
	 *
	 * @param french If the template code is for french language.
	 * @throws Exception If an exception occurred
	 */
	public TestCaseTemplate(boolean french) throws Exception {
		// The resource name depends on the language, e.g. "TestCaseTemplateFRA.txt" or
		// "TestCaseTemplateENG.txt".
		super(TestCaseTemplate.class
				.getResourceAsStream(TestCaseTemplate.class.getSimpleName() + (french ? "FRA" : "ENG") + ".txt"),
				FilesCharsetsTypes.UTF_8);
	}

	/**
	 * Produce the test case code.
	 * 
	 * @param code Test case code to produce
	 * @return Test case code
	 * @throws Exception If an exception occurred
	 */
	public List<String> produceTest(List<String> code) throws Exception {
		// Tags from an earlier call on this instance are cleared, so only "code" is filled in.
		getTagsDictionary().clear();
		getTagsDictionary().put("code", CommonHelper.toCRLFList(code, false));
		return produce();
	}
}
