/*
 * Checks how TypeInfoData and its subclasses ParameterInfoData, MethodInfoData and
 * ConstructorInfoData describe Java types taken from reflection or parsed from type names. It
 * covers name forms, kind predicates, the resolution of type variables and wildcards, import lists
 * and default values. Fixture's sample method has one parameter for each shape of type, and
 * parameters() looks those up by parameter name. The last test compiles declarations that use
 * every produced name, proving that javac accepts them.
 */
package automated.tests.helpers.reflexions.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;

class TypeInfoDataTest {

	/**
	 * The type variable T, together with the nested Color and Inner, gives member types whose
	 * canonical names contain dots. The constructor taking int and List declares IOException.
	 */
	static class Fixture<T> {
		enum Color { RED, GREEN }

		static class Inner { }

		public Fixture(int size) { }

		public Fixture(String size) { }

		public Fixture(int size, List<String> names) throws IOException { }

		/**
		 * E is a method type variable bounded by Enum. The parameters cover a primitive array, a
		 * two-dimensional array, parameterized List and Map, an enum, a wrapper, a wildcard, both
		 * type variables, a member class, a lower-bounded wildcard, a generic array, Object and a
		 * Map keyed by T.
		 */
		public <E extends Enum<E>> void sample(int[] ints, String[][] grid, List<String> names, Map<String, Integer> counts,
				Color color, Integer count, Class<?> type, T value, E item, Inner inner, List<? super T> sink, T[] values,
				Object any, Map<T, String> lookup) { }
	}

	/**
	 * The canonical name uses dots before Fixture; the binary name from getName would use $
	 * instead.
	 */
	private static final String FIXTURE = TypeInfoDataTest.class.getCanonicalName() + ".Fixture";

	private static Map<String, ParameterInfoData> parameters() {
		Map<String, ParameterInfoData> map = new LinkedHashMap<>();
		// Only sample is kept, and the LinkedHashMap keeps its parameters in declaration order.
		for (Method method : Fixture.class.getDeclaredMethods())
			if (method.getName().equals("sample"))
				for (ParameterInfoData parameter : new MethodInfoData(method).getParametersList())
					map.put(parameter.getName(), parameter);
		return map;
	}

	@Test
	void namesOfEachForm() {
		// parameter, full, simple, simple without dims, simple raw
		String[][] expected = {
				{ "ints", "int[]", "int[]", "int", "int[]" },
				{ "grid", "java.lang.String[][]", "String[][]", "String", "String[][]" },
				{ "names", "java.util.List<java.lang.String>", "List<String>", "List<String>", "List" },
				{ "counts", "java.util.Map<java.lang.String, java.lang.Integer>", "Map<String, Integer>", "Map<String, Integer>", "Map" },
				{ "color", FIXTURE + ".Color", "Color", "Color", "Color" },
				{ "type", "java.lang.Class<?>", "Class<?>", "Class<?>", "Class" },
				{ "item", "E", "E", "E", "E" },
				{ "inner", FIXTURE + ".Inner", "Inner", "Inner", "Inner" },
				{ "sink", "java.util.List<? super T>", "List<? super T>", "List<? super T>", "List" },
				{ "values", "T[]", "T[]", "T", "T[]" } };
		// The columns are getTypeName() as the fully qualified form, (true) as the simple form,
		// (true, true) as simple without array dimensions, and (true, false, true) as simple
		// without type arguments. For example, grid gives java.lang.String[][], String[][], String
		// and String[][].
		Map<String, ParameterInfoData> parameters = parameters();
		for (String[] row : expected) {
			ParameterInfoData parameter = parameters.get(row[0]);
			assertEquals(row[1], parameter.getTypeName(), row[0]);
			assertEquals(row[2], parameter.getTypeName(true), row[0]);
			assertEquals(row[3], parameter.getTypeName(true, true), row[0]);
			assertEquals(row[4], parameter.getTypeName(true, false, true), row[0]);
		}
		// getParam puts the type and the parameter name together, using simple names unless false
		// is passed; getClassName(false) gives the canonical dotted name.
		assertEquals("java.util.List<java.lang.String> names", parameters.get("names").getParam(false));
		assertEquals("String[][] grid", parameters.get("grid").getParam());
		assertEquals("Inner", parameters.get("inner").getClassName());
		assertEquals(FIXTURE + ".Inner", parameters.get("inner").getClassName(false));
	}

	private static List<String> kinds(TypeInfoData type) {
		List<String> list = new ArrayList<>();
		// The flags are read in a fixed order, so the expected results compare as strings such as
		// "[primitive, array]".
		boolean[] flags = { type.isPrimitive(), type.hasPrimitiveAsClass(), type.isStringType(), type.isObjectType(),
				type.isClassType(), type.isEnumType(), type.isEnumClassType(), type.isGenericType(), type.isListType(),
				type.isListTypeGeneric(), type.isMapType(), type.isMapTypeGeneric(), type.isSerializableType(),
				type.isInterfaceType(), type.isArrayType() };
		String[] names = { "primitive", "wrapper", "string", "object", "class", "enum", "enumClass", "generic", "list",
				"listGeneric", "map", "mapGeneric", "serializable", "interface", "array" };
		for (int i = 0; i < flags.length; i++)
			if (flags[i])
				list.add(names[i]);
		return list;
	}

	@Test
	void kindPredicatesDescribeTheElementType() {
		Map<String, String> expected = new LinkedHashMap<>();
		// For arrays the predicates describe the element type, and array is added: grid counts as
		// string. names is not listGeneric because its argument is concrete; sink and lookup are
		// generic because they mention T. inner matches no kind.
		expected.put("ints", "[primitive, array]");
		expected.put("grid", "[string, serializable, array]");
		expected.put("names", "[list, interface]");
		expected.put("counts", "[map, interface]");
		expected.put("color", "[enum]");
		expected.put("count", "[wrapper]");
		expected.put("type", "[class]");
		expected.put("value", "[generic]");
		expected.put("item", "[enumClass, generic]");
		expected.put("inner", "[]");
		expected.put("sink", "[list, listGeneric, interface]");
		expected.put("values", "[generic, array]");
		expected.put("any", "[object, serializable]");
		expected.put("lookup", "[map, mapGeneric, interface]");
		Map<String, ParameterInfoData> parameters = parameters();
		for (Map.Entry<String, String> entry : expected.entrySet())
			assertEquals(entry.getValue(), kinds(parameters.get(entry.getKey())).toString(), entry.getKey());

		ParameterInfoData grid = parameters.get("grid");
		// The class without dimensions is the element class, and true gives the array class.
		assertEquals(2, grid.getArrayDimensions());
		assertEquals(String.class, grid.getClassData());
		assertEquals(String[][].class, grid.getClassData(true));
		assertEquals(new TypeInfoData(Integer.class), parameters.get("counts").getMapValuesType());
		assertEquals(List.of(Fixture.Color.RED, Fixture.Color.GREEN), parameters.get("color").getEnumValuesList());
	}

	@Test
	void typeVariablesAndWildcardsAreResolved() throws Exception {
		TypeInfoData string = new TypeInfoData(String.class);
		ConstructorInfoData constructor = new ConstructorInfoData(Fixture.class.getConstructor(int.class));
		// The map resolves T to String. With an empty map the second argument, Integer, stands in
		// for the unresolved T.
		assertEquals(FIXTURE + "<java.lang.String>", constructor.getTypeName(Map.of("T", string), new TypeInfoData(Integer.class)));
		assertEquals(FIXTURE + "<java.lang.Integer>", constructor.getTypeName(Map.of(), new TypeInfoData(Integer.class)));

		Map<String, ParameterInfoData> parameters = parameters();
		// T[] with T mapped to String becomes String[], and the result is a plain TypeInfoData
		// rather than a ParameterInfoData.
		TypeInfoData values = parameters.get("values").asSpecificTypeInfoData(Map.of("T", string), new TypeInfoData(Integer.class));
		assertEquals(TypeInfoData.class, values.getClass());
		assertEquals(new TypeInfoData(String[].class), values);
		// With nothing mapped, the fallback String[] replaces T and the parameter's own dimension
		// is added, giving String[][].
		assertEquals("java.lang.String[][]", parameters.get("values").asSpecificTypeInfoData(Map.of(), new TypeInfoData(String[].class)).getTypeName());
		// The wildcard ? super T resolves to T's binding, so the list is no longer generic.
		TypeInfoData sink = parameters.get("sink").asSpecificTypeInfoData(Map.of("T", new TypeInfoData(Integer.class)), string);
		assertEquals("java.util.List<java.lang.Integer>", sink.getTypeName());
		assertFalse(sink.isListTypeGeneric());
		// An unbounded wildcard takes the fallback type.
		assertEquals("java.lang.Class<java.lang.String>", parameters.get("type").asSpecificTypeInfoData(Map.of(), string).getTypeName());
		assertTrue(parameters.get("item").asSpecificTypeInfoData(Map.of(), new TypeInfoData(Fixture.Color.class)).isEnumType());
	}

	@Test
	void importsListRawClassesAndArguments() {
		Map<String, ParameterInfoData> parameters = parameters();
		// The raw class comes first, then its type arguments in order; arrays list only the
		// element class, and a nested class is given by its binary name with $. T and the wildcard
		// add nothing, and neither a primitive nor a generic array needs an import.
		assertEquals(List.of("java.util.Map", "java.lang.String", "java.lang.Integer"), parameters.get("counts").getImportRequiredAsStringList());
		assertEquals(List.of("java.lang.String"), parameters.get("grid").getImportRequiredAsStringList());
		assertEquals(List.of(TypeInfoDataTest.class.getName() + "$Fixture$Inner"), parameters.get("inner").getImportRequiredAsStringList());
		assertEquals(List.of("java.util.List"), parameters.get("sink").getImportRequiredAsStringList());
		assertEquals(List.of("java.util.Map", "java.lang.String"), parameters.get("lookup").getImportRequiredAsStringList());
		assertFalse(parameters.get("ints").isImportRequired());
		assertFalse(parameters.get("values").isImportRequired());
	}

	@Test
	void namesAreParsed() throws Exception {
		String name = "java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>[]";
		// A nested generic name with an array suffix survives parsing unchanged.
		assertEquals(name, new TypeInfoData(name).getTypeName());
		// A parsed name equals the same type read from reflection, and a null fallback is accepted
		// when nothing needs resolving.
		assertEquals(parameters().get("names").asSpecificTypeInfoData(Map.of(), null), new TypeInfoData("java.util.List<java.lang.String>"));
		// Both the canonical dotted name and the binary $ name load Inner.
		assertEquals(Fixture.Inner.class, new TypeInfoData(FIXTURE + ".Inner").getClassData(false));
		assertEquals(Fixture.Inner.class, new TypeInfoData(Fixture.Inner.class.getName()).getClassData());
		assertEquals(int[][].class, new TypeInfoData("int[][]").getClassData(true));
		assertEquals("java.util.List<? extends java.lang.Number>", new TypeInfoData("java.util.List<? extends java.lang.Number>").getTypeName());
	}

	@Test
	void membersAreIdentifiedByTheirReflectedObject() throws Exception {
		// Each constructor is wrapped twice, yet the set ends with three entries, so equality
		// follows the wrapped reflected constructor. The signatures use full parameter names
		// joined by ", ".
		Set<String> signatures = new HashSet<>();
		Set<ConstructorInfoData> constructors = new HashSet<>();
		for (java.lang.reflect.Constructor<?> constructor : Fixture.class.getConstructors()) {
			signatures.add(new ConstructorInfoData(constructor).getSignature());
			constructors.add(new ConstructorInfoData(constructor));
			constructors.add(new ConstructorInfoData(constructor));
		}
		assertEquals(Set.of("Fixture(int)", "Fixture(java.lang.String)", "Fixture(int, java.util.List<java.lang.String>)"), signatures);
		assertEquals(3, constructors.size());
		ConstructorInfoData constructor = new ConstructorInfoData(Fixture.class.getConstructor(int.class, List.class));
		// The declared exception comes back as a class that accepts an IOException instance.
		assertTrue(constructor.getExceptionsList().get(0).isInstance(new IOException()));
		MethodInfoData method = new MethodInfoData(Object.class.getMethod("equals", Object.class));
		// The signature omits the return type; getTypeName(true) gives the simple return type.
		assertEquals("equals(java.lang.Object)", method.getSignature());
		assertEquals("boolean", method.getTypeName(true));
		assertFalse(method.isVoid());
		// A parameter of type Object is not equal to the plain Object type.
		assertNotEquals(new ParameterInfoData(method.getMethod().getParameters()[0]), new TypeInfoData(Object.class));
	}

	@Test
	void defaultValues() {
		// getDefaultSimpleValue gives Java literals: a long suffix for Long, casts for char and
		// short, and the element type's value for arrays.
		assertEquals("0L", new TypeInfoData(Long.class).getDefaultSimpleValue());
		assertEquals("(char) 97", new TypeInfoData(char.class).getDefaultSimpleValue());
		assertEquals("(short) 0", new TypeInfoData(short[].class).getDefaultSimpleValue());
		// getDefaultValue gives false or 0 for primitives, and null for a wrapper.
		assertEquals("false", new TypeInfoData(boolean.class).getDefaultValue());
		assertEquals("0", new TypeInfoData(int.class).getDefaultValue());
		assertEquals("null", new TypeInfoData(Integer.class).getDefaultValue());
	}

	@Test
	void javacAcceptsEveryName() throws Exception {
		// The LinkedHashSet removes repeated import lines while keeping first-seen order.
		Set<String> imports = new LinkedHashSet<>();
		StringBuilder body = new StringBuilder();
		int index = 0;
		for (ParameterInfoData parameter : parameters().values()) {
			for (String importName : parameter.getImportRequiredAsStringList())
				imports.add("import " + importName.replace('$', '.') + ";\n");
			// Each parameter gets three locals using its simple, full and raw names.
			body.append(parameter.getTypeName(true)).append(" s").append(index).append(";\n");
			body.append(parameter.getTypeName(false)).append(" f").append(index).append(";\n");
			body.append(parameter.getTypeName(true, false, true)).append(" r").append(index++).append(";\n");
		}
		// The snippet sits in the test's package, and its method declares T and E, so the type
		// variable names compile.
		String source = "package " + TypeInfoDataTest.class.getPackageName() + ";\n" + String.join("", imports)
				+ "class Snippet { <T, E extends Enum<E>> void m() {\n" + body + "} }\n";
		Path dir = Files.createTempDirectory("snippet");
		Path file = Files.writeString(dir.resolve("Snippet.java"), source);
		// The location of the compiled test classes, so that Fixture and its nested types can be
		// found.
		String classpath = Paths.get(Fixture.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// Returns null when only a runtime without the compiler is present, so this test needs a
		// JDK.
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		StringWriter errors = new StringWriter();
		boolean compiled = compiler.getTask(errors, null, null, List.of("-d", dir.toString(), "-cp", classpath), null,
				compiler.getStandardFileManager(null, null, null).getJavaFileObjects(file.toFile())).call();
		// On failure, the message shows the generated source followed by javac's diagnostics.
		assertTrue(compiled, source + errors);
		for (File created : dir.toFile().listFiles())
			created.delete();
		dir.toFile().delete();
	}
}
