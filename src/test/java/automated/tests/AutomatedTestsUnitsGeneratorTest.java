/*
 * Generates test classes for the fixtures package twice, once in English and once in French, in a
 * static @BeforeAll step, so every test can read the generated source text from the shared static
 * output paths. One test compiles all generated files with the system Java compiler and runs the
 * generated JUnit suite through the JUnit Platform launcher, using a dedicated class loader
 * installed as the thread's context class loader. The other tests inspect generated text, or drive
 * the generator directly: Groovy script execution, script counts with and without debug, and
 * refusal of the conflicting annotations declared on the nested classes at the end of the file.
 */
package automated.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;

import automated.tests.annotations.AllowRuntimeExceptions;
import automated.tests.annotations.AutomatedTests;
import automated.tests.annotations.GenericTestType;
import automated.tests.annotations.MockTestsCases;
import automated.tests.annotations.NotForTestMethodsInstance;
import automated.tests.annotations.SkipAllExceptions;
import automated.tests.annotations.SkipExceptions;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.annotations.TestMethodsInstance;
import automated.tests.helpers.reflexions.data.TypeInfoData;
import automated.tests.templates.MethodTestSetTemplate;

import groovy.lang.GroovyRuntimeException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.launcher.Launcher;
import org.junit.platform.launcher.core.LauncherDiscoveryRequestBuilder;
import org.junit.platform.launcher.core.LauncherFactory;
import org.junit.platform.launcher.listeners.SummaryGeneratingListener;
import org.junit.platform.launcher.listeners.TestExecutionSummary;

/**
 * Generates the tests of the classes of automated.tests.fixtures in English and in French, then
 * compiles and runs what was generated.
 */
class AutomatedTestsUnitsGeneratorTest {

	/**
	 * Absolute, so the filter's startsWith comparisons line up with the absolute paths it builds
	 * from each directory and name.
	 */
	private static final File FIXTURES = new File("src/test/java/automated/tests/fixtures").getAbsoluteFile();

	@TempDir
	static Path temp;

	/**
	 * Set once by generate() before any test runs. Read by most tests through read(); it must not
	 * be reassigned afterwards.
	 */
	private static Path english;
	private static Path french;

	@BeforeAll
	static void generate() throws Exception {
		// The two runs write to separate "eng" and "fra" subdirectories, so neither overwrites the
		// other.
		english = generate(false);
		french = generate(true);
	}

	private static Path generate(boolean french) throws Exception {
		// The language flag picks the subdirectory and is also passed as the generator's last
		// constructor argument.
		final Path output = temp.resolve(french ? "fra" : "eng");
		// Only the fixtures directory and the directories leading to it are scanned.
		final FilenameFilter filter = (dir, name) -> {
			final String path = new File(dir, name).getAbsolutePath();
			// A path is accepted if it is a prefix of the fixtures path, which keeps its ancestors
			// and the fixtures directory itself, or if it is a .java file below the fixtures
			// directory. For example, the directory .../automated/tests passes the first test. A
			// .java file directly in .../automated fails both tests.
			return FIXTURES.getPath().startsWith(path)
					|| (path.startsWith(FIXTURES.getPath() + File.separator) && name.endsWith(".java"));
		};
		// The second argument to generateProjectTestsUnits is the source root to scan, which the
		// filter above restricts.
		new AutomatedTestsUnitsGenerator("fixtures", AutomatedTestsUnitsGeneratorTest.class, output.toString(), "junit", false, false, french)
				.generateProjectTestsUnits(filter, new File("src/test/java").getAbsolutePath());
		return output;
	}

	private static String read(Path output, String name) throws IOException {
		// Assumes the generated layout junit/java/automated/tests/fixtures/<Name>Test.java under
		// the output directory.
		return Files.readString(output.resolve("junit/java/automated/tests/fixtures/" + name + "Test.java"));
	}

	private static List<Path> javaFiles(Path output) throws IOException {
		// try-with-resources closes the stream returned by Files.walk, which holds open directory
		// handles. The list is collected before the stream closes.
		try (Stream<Path> files = Files.walk(output)) {
			return files.filter(file -> file.toString().endsWith(".java")).collect(Collectors.toList());
		}
	}

	@Test
	void generatedTestClassesAndSuitesCompileAndPassInBothLanguages() throws Exception {
		for (Path output : new Path[] { english, french }) {
			// Every generated .java file under this language's output, test classes and suites
			// alike.
			final List<Path> files = javaFiles(output);
			// Test classes and suites of the fixtures package, the directories above it and the root.
			assertTrue(files.size() >= 10, files.toString());
			// Every generated file must contain at least one line starting with the generator's
			// tag.
			for (Path file : files)
				assertTrue(Files.readAllLines(file).stream().anyMatch(line -> line.startsWith(AutomatedTestsUnitsGenerator.AUTOMATED_TESTS_TAG)), file.toString());

			// The compiled classes go to a sibling directory, for example "eng-classes", so they
			// stay out of the source tree that javaFiles walks.
			final Path classes = Files.createDirectories(temp.resolve(output.getFileName() + "-classes"));
			// The current JVM classpath lets the generated code resolve the fixtures, the helper
			// classes and JUnit. -proc:none keeps annotation processors from running during this
			// compilation.
			final List<String> arguments = new ArrayList<>(List.of("-nowarn", "-proc:none", "-cp", System.getProperty("java.class.path"), "-d", classes.toString()));
			files.forEach(file -> arguments.add(file.toString()));
			final JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
			// JavaCompiler.run returns 0 on success; null streams fall back to the standard
			// console streams.
			assertEquals(0, compiler.run(null, null, null, arguments.toArray(new String[0])), output.toString());

			// Saved so the finally block can restore it. Otherwise later tests would run with a
			// loader that has already been closed.
			final ClassLoader previous = Thread.currentThread().getContextClassLoader();
			// Parented to this class's loader, so the freshly compiled classes can see the
			// fixtures, the generator and JUnit.
			try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, getClass().getClassLoader())) {
				// The suites find their packages through the context class loader.
				Thread.currentThread().setContextClassLoader(loader);
				final Launcher launcher = LauncherFactory.create();
				final SummaryGeneratingListener listener = new SummaryGeneratingListener();
				// Only the root suite is selected; it is expected to reach the other generated
				// classes.
				launcher.execute(LauncherDiscoveryRequestBuilder.request().selectors(selectClass(loader.loadClass("junit.JunitTestsSuite"))).build(), listener);
				final TestExecutionSummary summary = listener.getSummary();
				// The failure count alone gives no detail, so each failure's stack trace is
				// printed before the assertion.
				summary.getFailures().forEach(failure -> failure.getException().printStackTrace());
				assertEquals(0, summary.getTotalFailureCount(), output.toString());
				// The fixtures, their cases and mock classes, and the placeholder classes above them.
				assertTrue(summary.getTestsSucceededCount() >= 7, String.valueOf(summary.getTestsSucceededCount()));
			} finally {
				Thread.currentThread().setContextClassLoader(previous);
			}
		}
		// The generated header text is checked only for the French output.
		assertTrue(read(french, "Sample").contains("Tests unitaires automatisés de automated.tests.fixtures.Sample"));
	}

	@Test
	void parametersOfEveryKindGetValuesInTheirOwnType() throws IOException {
		final String sample = read(english, "Sample");
		// The constructor call shows a null cast to the wrapper type and an enum constant
		// referenced through its import.
		assertTrue(sample.contains("new automated.tests.fixtures.Sample<java.lang.String>((Integer) null, Color.GREEN)"), sample);
		assertTrue(sample.contains("import automated.tests.fixtures.Sample.Color;"));
		assertTrue(sample.contains(".sum(new int[][] { { 0 }, { 0 } })"));
		// An annotation value with braces nests as the array's dimensions.
		assertTrue(sample.contains(".sum(new int[][] { { 1, 2 }, { 3 } })"));
		assertTrue(sample.contains(".size((List<String>) null, (Map<String, Integer>) new java.util.HashMap<String, Integer>())"));
		assertTrue(sample.contains(".typeName(String.class)"));
		// Enum constants with a body are named through their enum, not their own class.
		assertTrue(read(english, "Level").contains("assertEquals((int) 0, automated.tests.fixtures.Level.HIGH.weight(0)"));
		// A type variable bounded by Enum takes the TestEnum constants, with their import.
		assertTrue(sample.contains("automated.tests.fixtures.Sample.nameOf(TestEnum.B)"));
		assertTrue(sample.contains("import junit.JunitHelper.TestEnum;"));
	}

	@Test
	void skippedOverloadsLeaveTheTestNameTheyShareToTheTestedOverload() throws IOException {
		final String sample = read(english, "Sample");
		// Counts declarations by splitting on the method header. One occurrence gives two pieces,
		// so the count is 2 - 1 = 1.
		for (String testname : new String[] { "testC_Sample_Name", "testM_positive_Value" })
			assertEquals(1, sample.split("void " + testname + "\\(").length - 1, testname);
	}

	@Test
	void importAnnotationsAddAndSkipImports() throws IOException {
		final String annotated = read(english, "Annotated");
		assertTrue(annotated.contains("import java.lang.annotation.ElementType;"));
		assertFalse(annotated.contains("import java.lang.StringBuilder;"));
		assertTrue(read(english, "Sample").contains("import java.lang.StringBuilder;"));
	}

	@Test
	void valueAnnotationsSetGenericTypesDefaultsAndExtraSets() throws IOException {
		final String annotated = read(english, "Annotated");
		// @GenericTestType
		assertTrue(annotated.contains("new automated.tests.fixtures.Annotated<java.lang.Integer>().twice((Integer) null)"));
		// @DefaultParameterTestValue replaces the generated values of the parameter.
		assertTrue(annotated.contains(".divide(4)"));
		assertFalse(annotated.contains(".divide(0)"));
		// @DefaultTestValue keyed by its typename, strict: no null value.
		assertTrue(annotated.contains(".count((List<String>) JunitHelper.asList(new String[] { \"x\", \"y\" }))"));
		assertFalse(annotated.contains(".count((List<String>) null)"));
		// @AutomatedTests and @AutomatedTestsCases add their sets after the generated one.
		final int generated = annotated.indexOf(".half(0)");
		final int annotation = annotated.indexOf(".half(12)");
		final int cases = annotated.indexOf(".half(21)");
		assertTrue(generated > 0 && generated < annotation && annotation < cases);
		assertTrue(annotated.contains("new automated.tests.fixtures.AnnotatedCases().getMethodValues(automated.tests.fixtures.Annotated.class, \"half(int)\");"));
		assertTrue(annotated.contains(".kind(ElementType.METHOD)"));
		// An apostrophe in an annotation's string value reaches the call whole.
		assertTrue(annotated.contains("assertEquals((int) 4, new automated.tests.fixtures.Annotated<java.lang.Integer>().check(\"it's\", (StringBuilder) null)"), annotated);
	}

	@Test
	void skippedExceptionsGetNoAssertThrows() throws IOException {
		final String annotated = read(english, "Annotated");
		assertTrue(annotated.contains(".check(\"Automated Test Value\", (StringBuilder) null)"));
		assertFalse(annotated.contains("IllegalStateException"));
		final String sample = read(english, "Sample");
		assertTrue(sample.contains("assertThrows(java.lang.NullPointerException.class, () -> new automated.tests.fixtures.Sample<java.lang.String>().typeName((Class<String>) null)"));
		assertTrue(sample.contains("assertThrows(automated.tests.fixtures.Sample.SampleException.class, () -> new automated.tests.fixtures.Sample<java.lang.String>().positive(0)"));
	}

	@Test
	void mockAndCoverageClassesAreCalledAroundTheTests() throws IOException {
		final String annotated = read(english, "Annotated");
		assertTrue(annotated.contains("static automated.tests.fixtures.AnnotatedMock mock;"));
		assertTrue(annotated.contains("\t\tmock.doBeforeEachMethod(signature);"));
		assertTrue(annotated.contains("\t\tmock.doAfterEachConstructor(signature);"));
		assertTrue(annotated.contains(".greet(mock.getPrefix())"));
		assertTrue(annotated.contains("((ICoverageTestsCases) automated.tests.fixtures.AnnotatedCases.class.getDeclaredConstructor().newInstance()).doBeforeAll();"));
	}

	@Test
	void groovyScriptsGiveOneResultPerSetAndRethrowGroovyErrors() throws Throwable {
		// This constructor takes no language argument. The directory is separate from the
		// @BeforeAll outputs.
		final AutomatedTestsUnitsGenerator generator = new AutomatedTestsUnitsGenerator("fixtures", getClass(), temp.resolve("groovy").toString(), "junit", false, false);
		final MethodTestSetTemplate template = new MethodTestSetTemplate();
		final List<String> source = new ArrayList<>();
		// The script is assembled from template pieces: an init line, three test sets, then the
		// return line.
		source.add(MethodTestSetTemplate.TESTS_RESULTS_INIT_CODE);
		source.addAll(template.produceValueResultTest("Integer.parseInt('x')"));
		source.addAll(template.produceNoResultTest("Integer.parseInt('1')"));
		source.addAll(template.produceValueResultTest("Integer.parseInt('12')"));
		source.add(MethodTestSetTemplate.TESTS_RESULTS_RETURN_CODE);
		final List<?> results = (List<?>) generator.execute(source);
		assertEquals(3, results.size());
		// A failing set yields its exception as a result, instead of aborting the script.
		assertInstanceOf(NumberFormatException.class, results.get(0));
		// A set that returns nothing is recorded as Void.class.
		assertEquals(Void.class, results.get(1));
		assertEquals(12, results.get(2));
		// An error in the script itself is not captured as a result: it propagates as a
		// GroovyRuntimeException.
		assertThrows(GroovyRuntimeException.class, () -> generator.execute(List.of("def value = ")));
	}

	/** Counts the Groovy scripts that the generator runs. */
	static class CountingGenerator extends AutomatedTestsUnitsGenerator {
		/**
		 * Incremented once for each call to execute.
		 */
		int scripts;

		CountingGenerator(Path output, boolean debug) throws Exception {
			// The fifth argument is true here, unlike the generators built in the other tests; the
			// sixth carries the debug flag.
			super("fixtures", CountingGenerator.class, output.toString(), "junit", true, debug, false);
		}

		@Override
		protected Object execute(List<String> source) throws Throwable {
			// Counted before delegating, so scripts that throw are counted too.
			scripts++;
			return super.execute(source);
		}
	}

	@Test
	void debugRunsOneSetPerScriptAndWritesTheSameTests() throws Exception {
		final String[] generated = new String[2];
		final int[] scripts = new int[2];
		// Index 0 runs without debug and index 1 with it, on the same fixture and with separate
		// output directories.
		for (int debug = 0; debug < 2; debug++) {
			final Path output = temp.resolve("debug" + debug);
			final CountingGenerator generator = new CountingGenerator(output, debug == 1);
			// The third argument is 0, the same value the refusal test passes.
			generator.generateTestUnit("java", new TypeInfoData("automated.tests.fixtures.AnnotatedMock"), 0);
			generated[debug] = read(output, "AnnotatedMock");
			scripts[debug] = generator.scripts;
		}
		// One script per constructor or method, against one per set: 1 + 3 x 1 + 4 x 2.
		assertEquals(8, scripts[0]);
		assertEquals(12, scripts[1]);
		// Debug may change how many scripts run, but the written test file must be identical.
		assertEquals(generated[0], generated[1]);
	}

	/**
	 * Each nested class below carries one conflicting annotation setup. They are only used as
	 * inputs to the refusal test.
	 */
	@AllowRuntimeExceptions
	@SkipAllExceptions
	public static class AllowedAndSkippedExceptions {
	}

	@SkipAllExceptions
	@SkipExceptions(IllegalStateException.class)
	public static class AllAndSomeSkippedExceptions {
	}

	@MockTestsCases(String.class)
	public static class MockNotImplementingTheInterface {
	}

	/**
	 * The same type variable name is given twice, with different types.
	 */
	@GenericTestType(name = "T", type = Integer.class)
	@GenericTestType(name = "T", type = Long.class)
	public static class DuplicateGenericType<T> {
	}

	public static class AutomatedAndStrictTests {
		/**
		 * A method-level conflict between the two kinds of value annotations.
		 */
		@AutomatedTests({ "1" })
		@StrictAutomatedTests({ "2" })
		public void run(int value) {
		}
	}

	public static class MethodsInstanceBothWays {
		/**
		 * A constructor-level conflict between the two instance annotations.
		 */
		@TestMethodsInstance
		@NotForTestMethodsInstance
		public MethodsInstanceBothWays() {
		}
	}

	@Test
	void mutuallyExclusiveAnnotationsAreRefusedWithTheirMessage() throws Exception {
		final AutomatedTestsUnitsGenerator generator = new AutomatedTestsUnitsGenerator("fixtures", getClass(), temp.resolve("refused").toString(), "junit", false, false);
		// Each row pairs a class with the expected start of the error message. For example, the
		// duplicate generic type message is matched only up to name = "T", so any text after it
		// may vary.
		final Object[][] cases = {
				{ AllowedAndSkippedExceptions.class, "The use of @SkipAllExceptions annotation is mutually exclusive with @AllowRuntimeExceptions annotation" },
				{ AllAndSomeSkippedExceptions.class, "The use of @SkipExceptions annotation is mutually exclusive with @SkipAllExceptions annotation" },
				{ MockNotImplementingTheInterface.class, "The java.lang.String class of the @MockTestsCases annotation must implement the automated.tests.annotations.interfaces.IMockTestsCases interface" },
				{ DuplicateGenericType.class, "Generic type duplicate for @GenericTestType(name = \"T\"" },
				{ AutomatedAndStrictTests.class, "@AutomatedTests and @AutomatedTestsCases annotations are mutually exclusive with @StrictAutomatedTests and @StrictAutomatedTestsCases annotations" },
				{ MethodsInstanceBothWays.class, "@TestMethodsInstance annotation is mutually exclusive with @NotForTestMethodsInstance and @CoverageOnly annotations" } };
		for (Object[] refused : cases) {
			// Any Exception type is accepted here; only the message is checked.
			final Exception exception = assertThrows(Exception.class, () -> generator.generateTestUnit("java", new TypeInfoData((Class<?>) refused[0]), 0));
			assertTrue(exception.getMessage().startsWith((String) refused[1]), exception.getMessage());
		}
	}

}
