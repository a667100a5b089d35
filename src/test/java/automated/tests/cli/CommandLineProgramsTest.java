/*
 * Runs the English and French command-line programs in the same JVM against a temporary project
 * that holds one copy of the AnnotatedMock fixture, then checks their help text, summaries, exit
 * codes and the files they write. Before each test the fixture is copied under the project's src
 * folder and an empty out folder is created. Every call goes through run, which captures standard
 * output into console, so each assertion on console reads only what the latest call printed. The
 * tests cover codes 1, 2 and 3 for a missing source, list or output folder, and which existing
 * test files -auto leaves alone.
 */
package automated.tests.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs both programs as the README starts them, on a project holding one small class.
 */
class CommandLineProgramsTest {

	/**
	 * Path relative to a source root: it locates the file under src/test/java and also gives the
	 * package folders to recreate under the project's src.
	 */
	private static final String FIXTURE = "automated/tests/fixtures/AnnotatedMock.java";

	/**
	 * JUnit makes a new directory for each test, so generated files never carry over from one test
	 * to another.
	 */
	@TempDir
	Path project;

	/**
	 * Folder passed as -output or -sortie; it must exist before the programs run, or they end with
	 * code 3.
	 */
	private Path output;
	/**
	 * Where the generator writes the fixture's test: junit/src under the output folder, then the
	 * fixture's package path.
	 */
	private Path testFile;
	/**
	 * Text printed during the latest run call; each call replaces it.
	 */
	private String console;

	@BeforeEach
	void copyFixture() throws IOException {
		// The generator reads only the names and dates of the source files; the class itself
		// comes from the classpath.
		final Path source = Files.createDirectories(project.resolve("src").resolve(FIXTURE).getParent());
		// The relative source path means the tests must run with the project root as the working
		// directory.
		Files.copy(Path.of("src/test/java", FIXTURE), source.resolve("AnnotatedMock.java"));
		output = Files.createDirectories(project.resolve("out"));
		testFile = output.resolve("junit/src/automated/tests/fixtures/AnnotatedMockTest.java");
	}

	/**
	 * Swaps System.out for an autoflushing UTF-8 stream over a buffer and returns the program's
	 * exit code. The finally block restores the real stream and fills console even when the
	 * program throws.
	 */
	private int run(Function<String[], Integer> program, String... args) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			return program.apply(args);
		} finally {
			System.setOut(out);
			console = buffer.toString(StandardCharsets.UTF_8);
		}
	}

	/**
	 * Each call builds a new program instance, so no state passes between calls.
	 */
	private int english(String... args) {
		return run(arguments -> new AutomatedTestsUnits().execute(arguments), args);
	}

	private int french(String... args) {
		return run(arguments -> new TestsUnitairesAutomatises().execute(arguments), args);
	}

	@Test
	void englishProgramShowsHelpAndGeneratesTheTests() {
		// Help exits with 0, and the banner starts with the name and version followed by an
		// opening parenthesis.
		assertEquals(0, english("-help"));
		assertTrue(console.startsWith("Automated Tests Units Generation 1.0.0 ("), console);
		assertTrue(console.contains("-list <arg>") && console.contains("-output <arg>") && console.contains("-auto"), console);

		// The summaries count the fixture's 1 constructor and 7 methods, and a suite class is
		// written at the root of the junit folder.
		assertEquals(0, english("-project", "demo", "-source", project.toString(), "-list", "src", "-output", output.toString()));
		assertTrue(console.contains("Class summary: 1 constructor and 7 methods"), console);
		assertTrue(console.contains("Summary of tests units: 1 class, 1 constructor and 7 methods"), console);
		assertTrue(Files.exists(testFile));
		assertTrue(Files.exists(output.resolve("junit/JunitTestsSuite.java")));
	}

	@Test
	void frenchProgramShowsHelpAndGeneratesTheTests() throws IOException {
		assertEquals(0, french("-aide"));
		assertTrue(console.startsWith("Génération des tests unitaires automatisés 1.0.0 ("), console);
		assertTrue(console.contains("-liste <arg>") && console.contains("-sortie <arg>") && console.contains("Affiche l'aide."), console);

		// Runs without -project and with -debug; the generated file's header is then written in
		// French.
		assertEquals(0, french("-source", project.toString(), "-liste", "src", "-sortie", output.toString(), "-debug"));
		assertTrue(console.contains("Sommaire de la classe: 1 constructeur et 7 méthodes"), console);
		assertTrue(Files.readString(testFile).contains("Tests unitaires automatisés de automated.tests.fixtures.AnnotatedMock"));
	}

	@Test
	void missingOptionsAndDirectoriesEndWithTheirCode() {
		// With no arguments the option parser reports both required options at once, and usage is
		// printed after the message.
		assertNotEquals(0, english());
		assertTrue(console.contains("Missing required options: list, output") && console.contains("usage:"), console);
		// Here only sortie is missing; the French program puts "Erreur : " before the parser's
		// English message.
		assertNotEquals(0, french("-liste", "src"));
		assertTrue(console.contains("Erreur : Missing required option: sortie"), console);

		// Code 1: the -source folder does not exist.
		assertEquals(1, english("-source", project.resolve("none").toString(), "-list", "src", "-output", output.toString()));
		assertTrue(console.contains(">>> Error for -source \"" + project.resolve("none") + "\" option: Directory"), console);
		// Code 2: each comma-separated -liste entry is resolved against the source folder, and one
		// missing entry (none) is enough to fail.
		assertEquals(2, french("-source", project.toString(), "-liste", "src,none", "-sortie", output.toString()));
		assertTrue(console.contains(">>> Erreur pour l'option -liste \"src,none\": Le répertoire \"" + project.resolve("none") + "\" n'existe pas. <<<"), console);
		// Code 3: the output folder is never created by the program.
		assertEquals(3, english("-source", project.toString(), "-list", "src", "-output", project.resolve("none").toString()));
		assertTrue(console.contains("must exists before running the application"), console);
	}

	@Test
	void autoKeepsUpToDateAndPermanentFilesAndRegeneratesOlderOnes() throws IOException {
		// Shared by every step so that only the file's date and content change between runs.
		final String[] auto = { "-source", project.toString(), "-list", "src", "-output", output.toString(), "-auto" };
		assertEquals(0, english(auto));
		final String generated = Files.readString(testFile);

		// Up to date: the test file is newer than the source, so it is not rewritten.
		final FileTime newer = FileTime.fromMillis(System.currentTimeMillis() + 60_000);
		// A date one minute ahead stays newer than the copied source.
		Files.setLastModifiedTime(testFile, newer);
		assertEquals(0, english(auto));
		// The date is unchanged, which proves the file was not rewritten.
		assertEquals(newer, Files.getLastModifiedTime(testFile));
		assertTrue(console.contains("No processing required for the classe automated.tests.fixtures.AnnotatedMock"), console);

		// Older than the source: regenerated.
		Files.writeString(testFile, generated.replace("testAll", "testOld"));
		// Epoch zero is older than any source date, so -auto regenerates the file.
		Files.setLastModifiedTime(testFile, FileTime.fromMillis(0));
		assertEquals(0, english(auto));
		// The result matches the first output exactly, so testOld was replaced.
		assertEquals(generated, Files.readString(testFile));

		// Without the tag line the file is permanent, with or without -auto.
		Files.writeString(testFile, "// permanent");
		// Also older than the source, yet it must survive both runs below.
		Files.setLastModifiedTime(testFile, FileTime.fromMillis(0));
		assertEquals(0, english(auto));
		assertEquals(0, english("-source", project.toString(), "-list", "src", "-output", output.toString()));
		assertEquals("// permanent", Files.readString(testFile));
	}

}
