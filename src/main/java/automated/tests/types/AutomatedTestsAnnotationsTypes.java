/*
 * Maps each testing annotation, and its nested List container where one exists, to an enum
 * constant so callers can find a type by class, by fully qualified name or by simple name, and
 * check an annotation array for it. Every lookup scans values() in declaration order and returns
 * the first match, or null or false when nothing matches. The list-text methods render constants
 * as "@SimpleName", joined by commas with a conjunction before the last item; the conjunction
 * defaults to "et".
 */
package automated.tests.types;

import automated.tests.annotations.AddImportsForTesting;
import automated.tests.annotations.AllowRuntimeExceptions;
import automated.tests.annotations.AutomatedTests;
import automated.tests.annotations.AutomatedTestsCases;
import automated.tests.annotations.CoverageOnly;
import automated.tests.annotations.CoverageTestsCases;
import automated.tests.annotations.DefaultParameterTestValue;
import automated.tests.annotations.DefaultTestFilename;
import automated.tests.annotations.DefaultTestValue;
import automated.tests.annotations.GenericTestType;
import automated.tests.annotations.MockTestsCases;
import automated.tests.annotations.NoParentMethodsTesting;
import automated.tests.annotations.NotForTestMethodsInstance;
import automated.tests.annotations.SkipAllExceptions;
import automated.tests.annotations.SkipExceptions;
import automated.tests.annotations.SkipImportsForTesting;
import automated.tests.annotations.SkipTesting;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.annotations.StrictAutomatedTestsCases;
import automated.tests.annotations.TestExecutionOrder;
import automated.tests.annotations.TestMethodsInstance;
import automated.tests.helpers.base.BasicsHelper;

import java.lang.annotation.Annotation;

@AddImportsForTesting(Annotation.class)
public enum AutomatedTestsAnnotationsTypes {


	ADD_IMPORTS_FOR_TESTING ( AddImportsForTesting.class ),
	ADD_IMPORTS_FOR_TESTING_LIST ( AddImportsForTesting.List.class ),

	SKIP_IMPORTS_FOR_TESTING ( SkipImportsForTesting.class ),
	SKIP_IMPORTS_FOR_TESTING_LIST ( SkipImportsForTesting.List.class ),

	GENERIC_TEST_TYPE ( GenericTestType.class ),
	GENERIC_TEST_TYPE_LIST ( GenericTestType.List.class ),

	AUTOMATED_TESTS ( AutomatedTests.class ),
	AUTOMATED_TESTS_LIST ( AutomatedTests.List.class ),

        AUTOMATED_TESTS_CASES ( AutomatedTestsCases.class ),
        AUTOMATED_TESTS_CASES_LIST ( AutomatedTestsCases.List.class ),

	STRICT_AUTOMATED_TESTS ( StrictAutomatedTests.class ),
	STRICT_AUTOMATED_TESTS_LIST ( StrictAutomatedTests.List.class ),

        STRICT_AUTOMATED_TESTS_CASES ( StrictAutomatedTestsCases.class ),
        STRICT_AUTOMATED_TESTS_CASES_LIST ( StrictAutomatedTestsCases.List.class ),

	DEFAULT_PARAMETER_TEST_VALUE ( DefaultParameterTestValue.class ),
	DEFAULT_PARAMETER_TEST_VALUE_LIST ( DefaultParameterTestValue.List.class ),

	DEFAULT_TEST_FILENAME ( DefaultTestFilename.class ),

	DEFAULT_TEST_VALUE ( DefaultTestValue.class ),
	DEFAULT_TEST_VALUE_LIST ( DefaultTestValue.List.class ),

	NO_PARENT_METHODS_TESTING ( NoParentMethodsTesting.class ),

        NOT_FOR_TEST_METHODS_INSTANCE( NotForTestMethodsInstance.class),

	COVERAGE_ONLY ( CoverageOnly.class ),

	SKIP_TESTING ( SkipTesting.class ),

        TEST_METHODS_INSTANCE( TestMethodsInstance.class),

	COVERAGE_TESTS_CASES ( CoverageTestsCases.class ),
	COVERAGE_TESTS_CASES_LIST ( CoverageTestsCases.List.class ),

	MOCK_TESTS_CASES ( MockTestsCases.class ),

        TEST_EXECUTION_ORDER ( TestExecutionOrder.class),

        ALLOW_RUNTIME_EXCEPTIONS ( AllowRuntimeExceptions.class),

        SKIP_ALL_EXCEPTIONS ( SkipAllExceptions.class ),

        SKIP_EXCEPTIONS ( SkipExceptions.class ),
        SKIP_EXCEPTIONS_LIST ( SkipExceptions.List.class );


	/**
	 * Annotation type this constant stands for; toString and every lookup compare against it.
	 */
	private final Class<?> annotationClass;


	private AutomatedTestsAnnotationsTypes(Class<?> annotationClass) {
		this.annotationClass = annotationClass;
	}


        @AutomatedTests({ "SkipExceptions", "automated.tests.annotations.TestMethodsInstance" })
	public static final AutomatedTestsAnnotationsTypes getAutomatedTestsAnnotationType(String value) {
		// Input that BasicsHelper.isEmpty rejects returns null before any scan.
		if (BasicsHelper.isEmpty(value)) return null;

		for (AutomatedTestsAnnotationsTypes type : values()) {
			// Either name form matches, so "SkipExceptions" and
			// "automated.tests.annotations.SkipExceptions" both give SKIP_EXCEPTIONS; every nested
			// container has the simple name "List", so "List" resolves to the first such constant,
			// ADD_IMPORTS_FOR_TESTING_LIST.
			if (BasicsHelper.areEquals(type.getAnnotationClass().getName(), value) || BasicsHelper.areEquals(type.getAnnotationClass().getSimpleName(), value))
				return type;
		}

		return null;
	}


	public static final AutomatedTestsAnnotationsTypes getAutomatedTestsAnnotationType(Class<?> value) {
		if (value == null) return null;

		for (AutomatedTestsAnnotationsTypes type : values()) {
			// Class equality is exact, so AutomatedTests.List.class gives AUTOMATED_TESTS_LIST,
			// not AUTOMATED_TESTS.
			if (type.getAnnotationClass().equals(value))
				return type;
		}

		return null;
	}


	public static final boolean hasAnnotationType(Annotation[] annotations, AutomatedTestsAnnotationsTypes type) {
		if (BasicsHelper.isEmpty(annotations) || type == null)	return false;

		for (Annotation annotation : annotations) {
			// An annotation whose annotationType() returns null, such as
			// JunitHelper.TestAnnotation, never matches, because equals(null) is false.
			if (type.getAnnotationClass().equals(annotation.annotationType()))
				return true;
		}

		return false;
	}


	@AutomatedTests({ "new JunitHelper.TestAnnotation()", "AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS" })
	public static final Annotation getAnnotation(Annotation[] annotations, AutomatedTestsAnnotationsTypes type) {
		// Returns only the first annotation of the requested type, even if the array holds
		// several.
		if (BasicsHelper.isEmpty(annotations) || type == null)	return null;

		for (Annotation annotation : annotations) {
			if (type.getAnnotationClass().equals(annotation.annotationType()))
				return annotation;
		}

		return null;
	}


	public static final String getAutomatedTestsAnnotationsTypesList() {
		return getAutomatedTestsAnnotationsTypesList(values());
	}


	public static final String getAutomatedTestsAnnotationsTypesList(String conjonction) {
		return getAutomatedTestsAnnotationsTypesList(conjonction, values());
	}


	public static final String getAutomatedTestsAnnotationsTypesList(AutomatedTestsAnnotationsTypes ...types) {
		return getAutomatedTestsAnnotationsTypesList("et", types);
	}


	public static final String getAutomatedTestsAnnotationsTypesList(String conjonction, AutomatedTestsAnnotationsTypes ...types) {
		String text = "";
		// When BasicsHelper.isEmpty rejects the array, the result is the empty string.
		if (BasicsHelper.isEmpty(types))	return text;

		for (int i=0; i<types.length; i++) {
			// The separator goes before every item except the first: ", " normally, the trimmed
			// conjunction before the last. For AUTOMATED_TESTS, SKIP_TESTING and COVERAGE_ONLY
			// with "et" this gives "@AutomatedTests, @SkipTesting et @CoverageOnly"; with two
			// items there is no comma. A null conjunction throws NullPointerException once there
			// are two or more items.
			if (i > 0)	text += (i+1 == types.length ? (" " + conjonction.trim() + " ") : ", ");
			text += types[i].toString();
		}

		return text;
	}


	@Override
	public String toString() {
		// Container constants render as "@List", since the nested class's simple name is List.
		return "@" + annotationClass.getSimpleName();
	}


	public Class<?> getAnnotationClass() {
		return annotationClass;
	}


}
