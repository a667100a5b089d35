/*
 * Checks TemplateProducer, which reads a template from a stream in the given charset and replaces
 * <#name#> tags with values from its tags dictionary, returning the result as lines. The producer
 * helper builds one from a UTF-8 string.
 */
package automated.tests.helpers.abstractions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import automated.tests.helpers.types.FilesCharsetsTypes;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class TemplateProducerTest {

	private static TemplateProducer producer(String template) throws Exception {
		return new TemplateProducer(new ByteArrayInputStream(template.getBytes(StandardCharsets.UTF_8)), FilesCharsetsTypes.UTF_8);
	}

	@Test
	void tagsResolveInnermostFirstAndValuesAreNotScannedAgain() throws Exception {
		// Trace: the inner <#kind#> becomes unit, so the outer tag's name becomes unitTest and
		// resolves to ready. The value of code is inserted as is, and its own <#kind#> stays. The
		// output is split at each \n.
		final TemplateProducer producer = producer("if (<#<#kind#>Test#>) {\n\t<#code#>\n}");
		producer.getTagsDictionary().put("kind", "unit");
		producer.getTagsDictionary().put("unitTest", "ready");
		producer.getTagsDictionary().put("code", "run(\"<#kind#>\");");
		assertEquals(List.of("if (ready) {", "\trun(\"<#kind#>\");", "}"), producer.produce());
	}

	@Test
	void unknownTagsUnclosedTagsAndMissingTemplatesAreRefused() throws Exception {
		// Messages end with the tag name or with the line holding the unclosed tag, and a null
		// stream fails at construction, not at produce.
		assertTrue(assertThrows(Exception.class, () -> producer("<#none#>").produce()).getMessage().endsWith("Unknown tag: none"));
		assertTrue(assertThrows(Exception.class, () -> producer("a <#b").produce()).getMessage().endsWith("Unclosed tag: a <#b"));
		assertThrows(Exception.class, () -> new TemplateProducer(null, FilesCharsetsTypes.UTF_8));
	}

}
