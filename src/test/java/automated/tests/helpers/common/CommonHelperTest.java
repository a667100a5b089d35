package automated.tests.helpers.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import automated.tests.helpers.items.NameValue;

class CommonHelperTest {

	private static final String S = File.separator;

	@Test
	void asJavaStringEscapes() {
		assertEquals("\"a\\\"b\\\\c\\r\\n\\t\\b\\f\\u0001é\"", CommonHelper.asJavaString("a\"b\\c\r\n\t\b\f\u0001é"));
		assertEquals("null", CommonHelper.asJavaString(null));
	}

	@Test
	void doJavaClassnameCapitalizesDropsAndIsIdempotent() {
		assertEquals("JunitTest", CommonHelper.doJavaClassname(false, "junitTest"));
		assertEquals("MyProject", CommonHelper.doJavaClassname(false, "my-project"));
		assertEquals("_1ABc", CommonHelper.doJavaClassname(false, "1 a.bc"));
		for (String text : new String[] { "my-project", "1 a.bc", "x..y z" }) {
			String once = CommonHelper.doJavaClassname(false, text);
			assertEquals(once, CommonHelper.doJavaClassname(false, once));
		}
	}

	@Test
	void getFullnameSkipsNullAndEmptyParts() {
		assertEquals("a" + S + "b" + S + "c", CommonHelper.getFullname("a", null, "", "b" + S, "c"));
		assertEquals(S + "tmp" + S + "x", CommonHelper.getFullname(S + "tmp" + S, "x"));
	}

	@Test
	void scansGiveNamesRelativeToRoot(@TempDir Path root) throws IOException {
		for (String file : new String[] { "A.java", "b.txt", "p/C.java", "p/q/D.java", "skip/E.java" }) {
			Path path = root.resolve(file);
			Files.createDirectories(path.getParent());
			Files.createFile(path);
		}
		// Le filtre décide de la descente dans les répertoires et du choix des fichiers
		List<NameValue> files = CommonHelper.scanForFiles(root.toFile(), (dir, name) -> new File(dir, name).isDirectory() ? !name.equals("skip") : name.endsWith(".java"));
		assertEquals(List.of(new NameValue("", "A.java"), new NameValue("p", "C.java"), new NameValue("p" + S + "q", "D.java")), files);
		assertEquals(List.of(new NameValue("", "A.java"), new NameValue("", "b.txt")), CommonHelper.scanForFiles(root.toString(), false));
		assertEquals(List.of(new NameValue("", "p"), new NameValue("", "skip")), CommonHelper.scanForDirectories(root.toString(), false));
		assertEquals(List.of(new NameValue("p", "q"), new NameValue("", "p"), new NameValue("", "skip")), CommonHelper.scanForDirectories(root.toFile(), true, true));
		assertEquals(List.of(), CommonHelper.scanForFiles(root.resolve("missing").toString(), true));
	}

	@Test
	void setExitCodeReturnsWhenNotCalledFromJvmMain() {
		CommonHelper.setExitCode(3);
	}

}
