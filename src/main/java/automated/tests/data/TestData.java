/*
 * Turns one reflected constructor or method into the Java source fragments a test generator needs:
 * lists of argument expressions, the expected exceptions, and flags read from the element's
 * annotations. The ConstructorInfoData and MethodInfoData constructors delegate to the
 * annotation-reading constructor. That constructor first runs the private one to store settings,
 * then rejects conflicting annotations and fills testsSetsList from annotation values, from
 * IAutomatedTestsCases classes, or from per-parameter defaults that getValuesList combines
 * recursively. getTestSetData and getItem rewrite each raw value string into an expression that
 * suits the parameter type. Array values pass through the inherited produce, whose hooks here turn
 * braces into "<#" "#>" tags and back. arrayType is shared between getTestSetData and onTag and
 * must be set before produce runs, and defaultFilenamesDict, filled while annotation values are
 * parsed, is read later when defaults are built.
 */
package automated.tests.data;

import automated.tests.annotations.AutomatedTests;
import automated.tests.annotations.AutomatedTestsCases;
import automated.tests.annotations.CoverageOnly;
import automated.tests.annotations.SkipExceptions;
import automated.tests.annotations.SkipImportsForTesting;
import automated.tests.annotations.SkipTesting;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.annotations.StrictAutomatedTestsCases;
import automated.tests.annotations.TestExecutionOrder;
import automated.tests.annotations.data.AutomatedTestsCaseData;
import automated.tests.annotations.interfaces.IAutomatedTestsCases;
import automated.tests.cases.JunitAutomatedTestsCases;
import automated.tests.helpers.AutomatedTestsHelper;
import automated.tests.helpers.abstractions.TemplateProducerBase;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.base.Iterations;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.gson.GsonHelper;
import automated.tests.helpers.reflexions.ReflexionsHelper;
import automated.tests.helpers.reflexions.data.ConstructorInfoData;
import automated.tests.helpers.reflexions.data.MethodInfoData;
import automated.tests.helpers.reflexions.data.ParameterInfoData;
import automated.tests.helpers.reflexions.data.TypeInfoData;
import automated.tests.types.AutomatedTestsAnnotationsTypes;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.nio.file.Path;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import junit.JunitHelper;

/**
 * Extends TemplateProducerBase only to reuse its produce machinery for array literals:
 * beforeProduceLine, onTag and afterProduceLine below are the hooks, and the private constructor
 * sets the tag pair those hooks rely on.
 */
@SkipImportsForTesting(Map.class)
public class TestData extends TemplateProducerBase {

    /**
     * Fallback text for String, Object and Serializable parameters that have no configured
     * default; it is quoted through CommonHelper.asJavaString before it reaches generated code. It
     * is also the seed for TEST_FILENAME and the name of one file that the cleanup snippet
     * deletes.
     */
    public static final String TEST_STRING = "Automated Test Value";
    /**
     * Epoch milliseconds of a fixed instant built by CommonHelper.asDateTime and converted with
     * getTime(). getValuesList appends it with an "L" suffix as the constructor argument for Date,
     * java.sql.Date, Time and Timestamp parameters, and as the ofEpochMilli argument for Instant,
     * so generated date values do not depend on the clock.
     */
    public static final long TEST_TIME =
            CommonHelper.asDateTime(2020, 2, 29, 20, 20, 2, 29).getTime();
    /**
     * Computed once at class load from TEST_STRING. Unlike TEST_STRING it is inserted without
     * asJavaString, both in CLEAN_UP_TEST_CODE and as the default for String parameters marked as
     * filenames, so generated code uses the helper's result exactly as returned.
     */
    public static final String TEST_FILENAME = AutomatedTestsHelper.getTempFilename(TEST_STRING);
    /**
     * Fallbacks handed to asSpecificTypeInfoData when a generic parameter has no entry in
     * genericTestTypesDict. Enum-class parameters resolve to JunitHelper.TestEnum and every other
     * parameter resolves to String; the array default is used by onTag when it converts array
     * elements.
     */
    public static final TypeInfoData DEFAULT_GENERIC_TYPE = new TypeInfoData(String.class);
    public static final TypeInfoData DEFAULT_ENUM_GENERIC_TYPE = new TypeInfoData(JunitHelper.TestEnum.class);
    public static final TypeInfoData DEFAULT_ARRAY_GENERIC_TYPE = new TypeInfoData(String[].class);

    public static final String TEST_ENUM_INIT_CODE = "enum TestEnum { A, B, C };";
    /**
     * Source of a cleanup() method for generated tests that deletes the file named by the quoted
     * TEST_STRING and the file named by TEST_FILENAME; DO_CLEAN_UP_TEST_CODE is the statement that
     * calls it.
     */
    public static final String CLEAN_UP_TEST_CODE =
            new StringBuilder()
                    .append("void cleanup() { ")
                    .append("new java.io.File(")
                    .append(CommonHelper.asJavaString(TEST_STRING))
                    .append(").delete(); ")
                    .append("new java.io.File(")
                    .append(TEST_FILENAME)
                    .append(").delete(); ")
                    .append("}")
                    .toString();
    public static final String DO_CLEAN_UP_TEST_CODE = "cleanup();";

    /**
     * Both language variants are built once at class load from AutomatedTestsAnnotationsTypes name
     * lists. The French one calls the list helper without a conjunction argument while the English
     * one passes "and"; the constructor copies the matching variant into
     * automatedTestsErrorMessage.
     */
    private static final String AUTOMATED_TESTS_ERROR_MESSAGE_FRA =
            new StringBuilder()
                    .append("Les annotations ")
                    .append(
                            AutomatedTestsAnnotationsTypes.getAutomatedTestsAnnotationsTypesList(
                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS,
                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS_CASES
                            )
                    )
                    .append(" sont mutuellement exclusives avec les annotations ")
                    .append(
                            AutomatedTestsAnnotationsTypes.getAutomatedTestsAnnotationsTypesList(
                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS,
                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS_CASES
                            )
                    )
                    .toString();
    private static final String AUTOMATED_TESTS_ERROR_MESSAGE_ENG =
            new StringBuilder()
                    .append(
                            AutomatedTestsAnnotationsTypes.getAutomatedTestsAnnotationsTypesList(
                                    "and",
                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS,
                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS_CASES
                            )
                    )
                    .append(" annotations are mutually exclusive with ")
                    .append(
                            AutomatedTestsAnnotationsTypes.getAutomatedTestsAnnotationsTypesList(
                                    "and",
                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS,
                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS_CASES
                            )
                    )
                    .append(" annotations")
                    .toString();
    /**
     * Message for a TEST_METHODS_INSTANCE annotation combined with NOT_FOR_TEST_METHODS_INSTANCE
     * or COVERAGE_ONLY; the English variant follows, and the constructor stores one of the two in
     * testMethodsErrorMessage according to french.
     */
    private static final String TEST_METHODS_ERROR_MESSAGE_FRA =
            new StringBuilder()
                    .append("L'annotation ")
                    .append(AutomatedTestsAnnotationsTypes.TEST_METHODS_INSTANCE)
                    .append(" est mutuellement exclusive avec les annotations ")
                    .append(AutomatedTestsAnnotationsTypes.NOT_FOR_TEST_METHODS_INSTANCE)
                    .append(" et ")
                    .append(AutomatedTestsAnnotationsTypes.COVERAGE_ONLY)
                    .toString();
    private static final String TEST_METHODS_ERROR_MESSAGE_ENG =
            new StringBuilder()
                    .append(AutomatedTestsAnnotationsTypes.TEST_METHODS_INSTANCE)
                    .append(" annotation is mutually exclusive with ")
                    .append(AutomatedTestsAnnotationsTypes.NOT_FOR_TEST_METHODS_INSTANCE)
                    .append(" and ")
                    .append(AutomatedTestsAnnotationsTypes.COVERAGE_ONLY)
                    .append(" annotations")
                    .toString();

    /**
     * Set by a SKIP_TESTING annotation. When true, the constructor builds no test sets at all and
     * throws if any test-value annotation also produced sets.
     */
    private boolean skipTesting = false;
    /**
     * Starts with the caller's value; a COVERAGE_ONLY annotation forces it to true, and a
     * TEST_METHODS_INSTANCE annotation is rejected when it is already true, whichever of the two
     * set it.
     */
    private boolean coverageOnly;
    /**
     * Becomes true as soon as any strict annotation is read. When true, the constructor skips the
     * generated default combinations and keeps only the sets that come from annotations.
     */
    private boolean strictTesting;
    /**
     * This flag and the next one are mutually exclusive; the constructor checks the pair in both
     * orders, so annotation order does not change the outcome.
     */
    private boolean testMethodsInstance;
    private boolean notForTestMethodsInstance;
    /**
     * Both exception flags start from constructor arguments and may be raised by
     * ALLOW_RUNTIME_EXCEPTIONS or SKIP_ALL_EXCEPTIONS annotations, which reject each other
     * whichever source set the first one.
     */
    private boolean allowRuntimeExceptions;
    private boolean skipAllExceptions;
    /**
     * Raised by getValuesList when an enum-class parameter without a default receives
     * JunitHelper.TestEnum constants, so that consumers can tell from isAddTestEnumImport that
     * those constants appear in the generated values.
     */
    private boolean addTestEnumImport;
    /**
     * Zero unless a TEST_EXECUTION_ORDER annotation is present: first maps to Integer.MIN_VALUE
     * and last to Integer.MAX_VALUE, so those elements compare below or above any explicit value.
     */
    private int executionOrder;
    /**
     * Transient, so the Gson serialization in toString leaves it out. It is null until
     * getTestSetData prepares an array value, and onTag dereferences it without a check, so
     * produce must not run before it is set.
     */
    private transient TestInfoData arrayType;
    /**
     * CONSTRUCTOR or METHOD when built through the public reflection constructors.
     * getAnnotationTestSetsList uses it both in duplicate-name keys and to choose which
     * IAutomatedTestsCases lookup to call.
     */
    private final ElementType elementType;
    /**
     * For constructors this is the ConstructorInfoData itself; for methods it is a new
     * TypeInfoData of the declaring class. Its class data is the test class passed to
     * IAutomatedTestsCases lookups.
     */
    private final TypeInfoData classInfoData;
    private final TypeInfoData returnTypeInfoData;
    /**
     * Selects the language of every exception message built by this class; it is final, so the
     * choice holds for the object's whole life.
     */
    private final boolean french;
    /**
     * Passed with outputDir to AutomatedTestsHelper.extractAutomatedFilenameTests whenever a value
     * is treated as a filename.
     */
    private final String project;
    private final String outputDir;
    /**
     * Classes whose type names must not be written in short form: isSimpleType returns false for
     * them, and that result is passed to every getTypeName call that writes a cast or constructor.
     */
    private final List<Class<?>> fullnameClassesRequiredList;
    /**
     * A private copy of the caller's list. RuntimeException is appended to it when runtime
     * exceptions are allowed and not skipped, so callers see the expected exceptions after
     * annotations are applied.
     */
    private final List<TypeInfoData> exceptionsList;
    /**
     * Also a private copy, so that classes added from SKIP_EXCEPTIONS annotations never change the
     * list the caller passed in.
     */
    private final List<Class<?>> skipExceptionsList;
    /**
     * Keyed by parameter declaration text, such as the forms returned by getParam, or by type name
     * followed by the parameter name. getValuesList looks here before defaultTestsValuesDict, so a
     * parameter-specific default wins over a type-wide one.
     */
    private final Map<String, TestInfoValueData> defaultParametersTestsValuesDict;
    /**
     * Keyed by parameter declaration or by type name alone. It is consulted only when no
     * parameter-specific default matched.
     */
    private final Map<String, TestInfoValueData> defaultTestsValuesDict;
    /**
     * Maps a parameter name to its position when some annotation's filenames array marks that
     * position. getValuesList then chooses TEST_FILENAME instead of TEST_STRING for that String
     * parameter, which works because annotations are parsed before the defaults are built.
     */
    private final Map<String, Integer> defaultFilenamesDict;
    /**
     * Type-variable substitutions handed to asSpecificTypeInfoData; missing entries fall back to
     * the DEFAULT_*_GENERIC_TYPE constants.
     */
    private final Map<String, TypeInfoData> genericTestTypesDict;
    /**
     * Distinct IAutomatedTestsCases classes in the order they were first met. The map below holds,
     * for each of those classes, the "ELEMENTTYPE:name" keys already used, so that a repeated name
     * can be rejected.
     */
    private final List<Class<?>> automatedTestsCasesClassesList;
    private final Map<Class<?>, List<String>> automatedTestsCasesClassesDict;
    /**
     * One code line from AutomatedTestsHelper.getTestCaseCode for each case-class lookup that
     * returned data; up to four per annotation, matching the four lookups in
     * getAnnotationTestSetsList.
     */
    private final List<String> testsCasesCodeList;
    /**
     * The result: each TestSetData holds one argument expression per parameter, in parameter
     * order. With default sets, the default combinations come before the annotation sets.
     */
    private final List<TestSetData> testsSetsList;
    /**
     * File, Path and InputStream parameters that have neither a default nor annotation values.
     * getValuesList emits the identifiers file or path, or a FileInputStream over file, for them
     * instead of building a literal.
     */
    private final List<ParameterInfoData> tempFileList;
    /**
     * Transient so toString's Gson output leaves them out; they are chosen by language in the
     * private constructor.
     */
    private final transient String automatedTestsErrorMessage;
    private final transient String testMethodsErrorMessage;

    /**
     * Stores settings and creates empty working collections but reads no annotations. The
     * exception lists are copied into fresh ArrayLists, so null or empty arguments simply leave
     * them empty and later additions stay local to this object.
     */
    private TestData(
            ElementType elementType,
            TypeInfoData classInfoData,
            TypeInfoData returnTypeInfoData,
            boolean coverageOnly,
            boolean allowRuntimeExceptions,
            boolean skipAllExceptions,
            boolean french,
            String project,
            String outputDir,
            List<Class<?>> fullnameClassesRequiredList,
            List<TypeInfoData> exceptionsList,
            List<Class<?>> skipExcetionsList,
            Map<String, TestInfoValueData> defaultParametesTestsValuesDict,
            Map<String, TestInfoValueData> defaultTestsValuesDict,
            Map<String, TypeInfoData> genericTestTypesDict
    ) throws Exception {
        super();
        this.coverageOnly = coverageOnly;
        // These flags are reset here rather than taken from the caller; only annotations processed
        // later may raise them.
        strictTesting = false;
        testMethodsInstance = false;
        notForTestMethodsInstance = false;
        this.allowRuntimeExceptions = allowRuntimeExceptions;
        this.skipAllExceptions = skipAllExceptions;
        addTestEnumImport = false;
        executionOrder = 0;
        arrayType = null;
        this.elementType = elementType;
        this.classInfoData = classInfoData;
        this.returnTypeInfoData = returnTypeInfoData;
        this.french = french;
        this.project = project;
        this.outputDir = outputDir;
        this.fullnameClassesRequiredList = fullnameClassesRequiredList;
        // Fresh lists rather than the caller's references: the annotation loop appends to
        // skipExceptionsList, and RuntimeException may be appended to exceptionsList.
        this.exceptionsList = new ArrayList<>();
        this.skipExceptionsList = new ArrayList<>();
        this.defaultParametersTestsValuesDict = defaultParametesTestsValuesDict;
        this.defaultTestsValuesDict = defaultTestsValuesDict;
        this.defaultFilenamesDict = new HashMap<>();
        this.automatedTestsCasesClassesList = new ArrayList<>();
        this.automatedTestsCasesClassesDict = new HashMap<>();
        this.genericTestTypesDict = genericTestTypesDict;
        this.testsCasesCodeList = new ArrayList<>();
        this.testsSetsList = new ArrayList<>();
        this.tempFileList = new ArrayList<>();
        // The choice is made once here so that the annotation loop can throw the ready-made text
        // without rebuilding it for each annotation.
        this.automatedTestsErrorMessage =  (
                this.french ?
                        AUTOMATED_TESTS_ERROR_MESSAGE_FRA :
                        AUTOMATED_TESTS_ERROR_MESSAGE_ENG
        );
        this.testMethodsErrorMessage = (
                this.french ?
                        TEST_METHODS_ERROR_MESSAGE_FRA :
                        TEST_METHODS_ERROR_MESSAGE_ENG
        );
        // BasicsHelper.isEmpty covers both null and empty, so either leaves the copy empty.
        if (!BasicsHelper.isEmpty(exceptionsList)) {
            this.exceptionsList.addAll(exceptionsList);
        }
        if (!BasicsHelper.isEmpty(skipExcetionsList)) {
            this.skipExceptionsList.addAll(skipExcetionsList);
        }
        // The tag pair must match what beforeProduceLine writes. Braces in an array value become
        // these tags, so the produce machinery hands each brace group to onTag.
        setStartTag("<#");
        setEndTag("#>");
    }

    /**
     * Public entry for constructors. The ConstructorInfoData serves as class info and as return
     * type, and its annotations, parameters and declared exceptions come straight from reflection;
     * the annotation above is read by this framework's own generator.
     */
    @StrictAutomatedTestsCases(
            value = JunitAutomatedTestsCases.class,
            name = "ConstructorInfoData"
    )
    public TestData(
            ConstructorInfoData constructorInfoData,
            boolean coverageOnly,
            boolean allowRuntimeExceptions,
            boolean skipAllExceptions,
            boolean french,
            String project,
            String outputDir,
            List<Class<?>> fullnameClassesRequiredList,
            List<Class<?>> skipExcetionsList,
            Map<String, TestInfoValueData> defaultParametesTestsValuesDict,
            Map<String, TestInfoValueData> defaultTestsValuesDict,
            Map<String, TypeInfoData> genericTestTypesDict
    ) throws Exception {
        // Passing the same object twice means the enum-factory check below compares a class with
        // itself; elementType CONSTRUCTOR routes later case-class lookups to getConstructorValues.
        this(
                ElementType.CONSTRUCTOR,
                constructorInfoData,
                constructorInfoData,
                constructorInfoData.getName(),
                constructorInfoData.getSignature(),
                constructorInfoData.getConstructor().getAnnotations(),
                constructorInfoData.getParametersList(),
                constructorInfoData.getExceptionsList(),
                coverageOnly,
                allowRuntimeExceptions,
                skipAllExceptions,
                french,
                project,
                outputDir,
                fullnameClassesRequiredList,
                skipExcetionsList,
                defaultParametesTestsValuesDict,
                defaultTestsValuesDict,
                genericTestTypesDict
        );
    }

    /**
     * Public entry for methods. It differs from the constructor form in that class info is built
     * from the declaring class, while the MethodInfoData itself is passed where the return type
     * TypeInfoData is expected.
     */
    @StrictAutomatedTestsCases(
            value = JunitAutomatedTestsCases.class,
            name = "MethodInfoData"
    )
    public TestData(
            MethodInfoData methodInfoData,
            boolean coverageOnly,
            boolean allowRuntimeExceptions,
            boolean skipAllExceptions,
            boolean french,
            String project,
            String outputDir,
            List<Class<?>> fullnameClassesRequiredList,
            List<Class<?>> skipExcetionsList,
            Map<String, TestInfoValueData> defaultParametesTestsValuesDict,
            Map<String, TestInfoValueData> defaultTestsValuesDict,
            Map<String, TypeInfoData> genericTestTypesDict
    ) throws Exception {
        // The declaring class is wrapped in a new TypeInfoData because methodInfoData stands for
        // the return type; elementType METHOD routes case-class lookups to getMethodValues.
        this(
                ElementType.METHOD,
                new TypeInfoData(methodInfoData.getMethod().getDeclaringClass()),
                methodInfoData,
                methodInfoData.getName(),
                methodInfoData.getSignature(),
                methodInfoData.getMethod().getAnnotations(),
                methodInfoData.getParametersList(),
                methodInfoData.getExceptionsList(),
                coverageOnly,
                allowRuntimeExceptions,
                skipAllExceptions,
                french,
                project,
                outputDir,
                fullnameClassesRequiredList,
                skipExcetionsList,
                defaultParametesTestsValuesDict,
                defaultTestsValuesDict,
                genericTestTypesDict
        );
    }

    /**
     * Does the real work after the private constructor has stored the settings. An enum static
     * factory of one String argument gets its constants as values; otherwise each relevant
     * annotation is validated, and the result is either no sets (SKIP_TESTING), annotation sets
     * only (strict), or default combinations followed by annotation sets. Any conflicting
     * annotation pair or malformed value raises an Exception whose message uses the chosen
     * language.
     */
    @SkipTesting
    public TestData(
            ElementType elementType,
            TypeInfoData classInfoData,
            TypeInfoData returnTypeInfoData,
            String name,
            String signature,
            Annotation[] annotations,
            List<ParameterInfoData> parametersList,
            List<TypeInfoData> exceptionsList,
            boolean coverageOnly,
            boolean allowRuntimeExceptions,
            boolean skipAllExceptions,
            boolean french,
            String project,
            String outputDir,
            List<Class<?>> fullnameClassesRequiredList,
            List<Class<?>> skipExceptionsList,
            Map<String, TestInfoValueData> defaultParametesTestsValuesDict,
            Map<String, TestInfoValueData> defaultTestsValuesDict,
            Map<String, TypeInfoData> genericTestTypesDict
    ) throws Exception {
        // Delegation must come first in Java, so settings, tags and error messages are ready
        // before any validation below uses them.
        this(
                elementType,
                classInfoData,
                returnTypeInfoData,
                coverageOnly,
                allowRuntimeExceptions,
                skipAllExceptions,
                french,
                project,
                outputDir,
                fullnameClassesRequiredList,
                exceptionsList,
                skipExceptionsList,
                defaultParametesTestsValuesDict,
                defaultTestsValuesDict,
                genericTestTypesDict
        );
        // Null is rejected, but an empty list is accepted: getTestsSetsList then returns one empty
        // set, meaning a single call without arguments.
        if (parametersList == null) {
            throw new Exception(
                    this.french ?
                            "Pas de liste de paramètres de spécifiée" :
                            "No specified parameter list"
            );
        }
        // Vérifie si l'on à besoin de spécifier des données pour l'énumération
        if (
                classInfoData.isEnumType() &&
                        returnTypeInfoData.getClassData().equals(classInfoData.getClassData()) &&
                        parametersList.size() == 1 &&
                        String.class.equals(parametersList.get(0).getClassData())
        ) {
            // valueOf gets only the constant names; any other matching factory first receives the
            // normal default combinations, and the constant names are appended after them.
            if (!BasicsHelper.areEquals("valueOf", name)) {
                testsSetsList.addAll(getTestsSetsList(parametersList));
            }
            // Each constant becomes a quoted Java string; for an enum with constants A and B the
            // two new sets hold "\"A\"" and "\"B\"".
            for (Enum<?> value : classInfoData.getEnumValuesList()) {
                testsSetsList.add(new TestSetData(new StringBuilder().append('"').append(value.name()).append('"').toString()));
            }
        }
        if (testsSetsList.isEmpty()) {
            // Annotation sets are gathered apart from testsSetsList so the decisions about
            // SKIP_TESTING and strict mode can wait until every annotation has been read.
            List<TestSetData> annotationTestSetsList = new ArrayList<>();
            if (!BasicsHelper.isEmpty(annotations)) {
                // Remember which family has been seen, so a plain annotation after a strict one is
                // rejected, and the reverse as well, whatever the annotation order.
                boolean hasAutomatedTests = false;
                boolean hasStrictAutomatedTests = false;
                for (Annotation annotation : annotations) {
                    // Annotations this framework does not know map to null and are ignored.
                    AutomatedTestsAnnotationsTypes type =
                            AutomatedTestsAnnotationsTypes.getAutomatedTestsAnnotationType(
                                    annotation.annotationType()
                            );
                    if (type != null) {
                        switch (type) {
                            // Plain value annotation: its values, separator, iterate and process
                            // options and its filename positions are parsed by the array overload
                            // of getAnnotationTestSetsList.
                            case AUTOMATED_TESTS:
                                if (hasStrictAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                AutomatedTests automatedTests = (AutomatedTests)annotation;
                                annotationTestSetsList.addAll(
                                        getAnnotationTestSetsList(
                                                signature,
                                                type,
                                                parametersList,
                                                automatedTests.filenames(),
                                                automatedTests.process(),
                                                automatedTests.iterate(),
                                                automatedTests.separator(),
                                                automatedTests.value()
                                        )
                                );
                                hasAutomatedTests = true;
                                break;
                            // Container of repeated annotations; each item is processed under the
                            // single-annotation type so that error messages name AUTOMATED_TESTS
                            // rather than the container.
                            case AUTOMATED_TESTS_LIST:
                                if (hasStrictAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                AutomatedTests.List automatedTestsList = (AutomatedTests.List)annotation;
                                for (AutomatedTests item : automatedTestsList.value()) {
                                    annotationTestSetsList.addAll(
                                            getAnnotationTestSetsList(
                                                    signature,
                                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS,
                                                    parametersList,
                                                    item.filenames(),
                                                    item.process(),
                                                    item.iterate(),
                                                    item.separator(),
                                                    item.value()
                                            )
                                    );
                                }
                                hasAutomatedTests = true;
                                break;
                            // Values come from an IAutomatedTestsCases class instead of literals;
                            // the class overload instantiates it and parses what it returns.
                            case AUTOMATED_TESTS_CASES:
                                if (hasStrictAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                AutomatedTestsCases automatedTestsCases = (AutomatedTestsCases)annotation;
                                annotationTestSetsList.addAll(
                                        getAnnotationTestSetsList(
                                                signature,
                                                type,
                                                parametersList,
                                                automatedTestsCases.value(),
                                                automatedTestsCases.name()
                                        )
                                );
                                hasAutomatedTests = true;
                                break;
                            case AUTOMATED_TESTS_CASES_LIST:
                                if (hasStrictAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                AutomatedTestsCases.List automatedTestsCasesList = (AutomatedTestsCases.List)annotation;
                                for (AutomatedTestsCases item : automatedTestsCasesList.value()) {
                                    annotationTestSetsList.addAll(
                                            getAnnotationTestSetsList(
                                                    signature,
                                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS_CASES,
                                                    parametersList,
                                                    item.value(),
                                                    item.name()
                                            )
                                    );
                                }
                                hasAutomatedTests = true;
                                break;
                            // Same parsing as the plain form, but it also switches on strict mode,
                            // which drops default combinations later on.
                            case STRICT_AUTOMATED_TESTS:
                                if (hasAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                strictTesting = true;
                                StrictAutomatedTests strictAutomatedTests = (StrictAutomatedTests)annotation;
                                annotationTestSetsList.addAll(
                                        getAnnotationTestSetsList(
                                                signature,
                                                type,
                                                parametersList,
                                                strictAutomatedTests.filenames(),
                                                strictAutomatedTests.process(),
                                                strictAutomatedTests.iterate(),
                                                strictAutomatedTests.separator(),
                                                strictAutomatedTests.value()
                                        )
                                );
                                hasStrictAutomatedTests = true;
                                break;
                            // Strict repeated container, handled item by item like the plain
                            // container; strict mode is set once before the loop.
                            case STRICT_AUTOMATED_TESTS_LIST:
                                if (hasAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                strictTesting = true;
                                StrictAutomatedTests.List strictAutomatedTestsList = (StrictAutomatedTests.List)annotation;
                                for (StrictAutomatedTests item : strictAutomatedTestsList.value()) {
                                    annotationTestSetsList.addAll(
                                            getAnnotationTestSetsList(
                                                    signature,
                                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS,
                                                    parametersList,
                                                    item.filenames(),
                                                    item.process(),
                                                    item.iterate(),
                                                    item.separator(),
                                                    item.value()
                                            )
                                    );
                                }
                                hasStrictAutomatedTests = true;
                                break;
                            // Strict case-class form; strict mode is set before the case class
                            // runs, so it applies even when the class returns no data.
                            case STRICT_AUTOMATED_TESTS_CASES:
                                if (hasAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                strictTesting = true;
                                StrictAutomatedTestsCases strictAutomatedTestsCases = (StrictAutomatedTestsCases)annotation;
                                annotationTestSetsList.addAll(
                                        getAnnotationTestSetsList(
                                                signature,
                                                type,
                                                parametersList,
                                                strictAutomatedTestsCases.value(),
                                                strictAutomatedTestsCases.name()
                                        )
                                );
                                hasStrictAutomatedTests = true;
                                break;
                            // Strict container of case-class annotations, each one registered and
                            // parsed by the class overload.
                            case STRICT_AUTOMATED_TESTS_CASES_LIST:
                                if (hasAutomatedTests) {
                                    throw new Exception(automatedTestsErrorMessage);
                                }
                                strictTesting = true;
                                StrictAutomatedTestsCases.List strictAutomatedTestsCasesList = (StrictAutomatedTestsCases.List)annotation;
                                for (StrictAutomatedTestsCases item : strictAutomatedTestsCasesList.value()) {
                                    annotationTestSetsList.addAll(
                                            getAnnotationTestSetsList(
                                                    signature,
                                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS_CASES,
                                                    parametersList,
                                                    item.value(),
                                                    item.name()
                                            )
                                    );
                                }
                                hasStrictAutomatedTests = true;
                                break;
                            // Conflicts only with a TEST_METHODS_INSTANCE seen earlier; the
                            // TEST_METHODS_INSTANCE case checks this flag, which covers the
                            // opposite order.
                            case NOT_FOR_TEST_METHODS_INSTANCE:
                                if (testMethodsInstance) {
                                    throw new Exception(testMethodsErrorMessage);
                                }
                                notForTestMethodsInstance = true;
                                break;
                            // COVERAGE_ONLY implies NOT_FOR_TEST_METHODS_INSTANCE, so it sets both
                            // flags and is bound by the same exclusion.
                            case COVERAGE_ONLY:
                                if (testMethodsInstance) {
                                    throw new Exception(testMethodsErrorMessage);
                                }
                                notForTestMethodsInstance = true;
                                this.coverageOnly = true;
                                break;
                            // Only recorded here; the check against test values happens after the
                            // loop, once annotationTestSetsList is complete.
                            case SKIP_TESTING:
                                skipTesting = true;
                                break;
                            // coverageOnly may already be true from the constructor argument, so
                            // TEST_METHODS_INSTANCE is rejected even without a COVERAGE_ONLY
                            // annotation.
                            case TEST_METHODS_INSTANCE:
                                if (notForTestMethodsInstance || this.coverageOnly) {
                                    throw new Exception(testMethodsErrorMessage);
                                }
                                testMethodsInstance = true;
                                break;
                            // first and last are mutually exclusive; if both are false, the
                            // explicit value is used as the order.
                            case TEST_EXECUTION_ORDER:
                                TestExecutionOrder testExecutionOrder = (TestExecutionOrder)annotation;
                                if (testExecutionOrder.first() && testExecutionOrder.last()) {
                                    String message = this.french ?
                                            new StringBuilder()
                                                    .append("L'ordre d'exécution du test ne peut être en première et dernière position en même temps !!! ")
                                                    .append(AutomatedTestsAnnotationsTypes.TEST_EXECUTION_ORDER)
                                                    .append("(first = true, last = true)")
                                                    .toString() :
                                            new StringBuilder()
                                                    .append("The test execution order cannot be both first and last at the same time !!! ")
                                                    .append(AutomatedTestsAnnotationsTypes.TEST_EXECUTION_ORDER)
                                                    .append("(first = true, last = true)")
                                                    .toString();
                                    throw new Exception(message);
                                } else if (testExecutionOrder.first()) {
                                    executionOrder = Integer.MIN_VALUE;
                                } else if (testExecutionOrder.last()) {
                                    executionOrder = Integer.MAX_VALUE;
                                } else {
                                    executionOrder = testExecutionOrder.value();
                                }
                                break;
                            // skipAllExceptions may be true from the constructor argument or from
                            // an earlier SKIP_ALL_EXCEPTIONS annotation; either rejects this
                            // annotation.
                            case ALLOW_RUNTIME_EXCEPTIONS:
                                if (this.skipAllExceptions) {
                                    String message = this.french ?
                                            new StringBuilder()
                                                    .append("L'utilisation de l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.ALLOW_RUNTIME_EXCEPTIONS)
                                                    .append(" est mutuellement exclusive avec l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .toString() :
                                            new StringBuilder()
                                                    .append("Use of ")
                                                    .append(AutomatedTestsAnnotationsTypes.ALLOW_RUNTIME_EXCEPTIONS)
                                                    .append(" annotation is mutually exclusive with ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .append(" annotation")
                                                    .toString();
                                    throw new Exception(message);
                                }
                                this.allowRuntimeExceptions = true;
                                break;
                            case SKIP_ALL_EXCEPTIONS:
                                // skipExceptionsList and allowRuntimeExceptions already hold the
                                // caller's values, so a non-empty list or a true flag passed to
                                // the constructor is enough to make SkipAllExceptions fail.
                                if (this.allowRuntimeExceptions || !this.skipExceptionsList.isEmpty()) {
                                    // Names the annotation that caused the conflict:
                                    // ALLOW_RUNTIME_EXCEPTIONS when that flag is on, otherwise
                                    // SKIP_EXCEPTIONS, because the list is then non-empty.
                                    AutomatedTestsAnnotationsTypes exclusive = (
                                            this.allowRuntimeExceptions ?
                                                    AutomatedTestsAnnotationsTypes.ALLOW_RUNTIME_EXCEPTIONS :
                                                    AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS
                                    );
                                    String message = this.french ?
                                            new StringBuilder()
                                                    .append("L'utilisation de l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .append(" est mutuellement exclusive avec l'annotation ")
                                                    .append(exclusive)
                                                    .toString() :
                                            new StringBuilder()
                                                    .append("Use of ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .append(" annotation is mutually exclusive with ")
                                                    .append(exclusive)
                                                    .append(" annotation")
                                                    .toString();
                                    throw new Exception(message);
                                }
                                this.skipAllExceptions = true;
                                break;
                            // Rejected under skip-all; otherwise every listed class must be a
                            // Throwable subtype, and classes are appended without the duplicate
                            // check the container form below applies.
                            case SKIP_EXCEPTIONS:
                                if (this.skipAllExceptions) {
                                    String message = this.french ?
                                            new StringBuilder()
                                                    .append("L'utilisation de l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS)
                                                    .append(" est mutuellement exclusive avec l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .toString() :
                                            new StringBuilder()
                                                    .append("Use of ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS)
                                                    .append(" annotation is mutually exclusive with ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .append(" annotation")
                                                    .toString();
                                    throw new Exception(message);
                                }
                                SkipExceptions skipExceptions = (SkipExceptions)annotation;
                                for (Class<?> classe : skipExceptions.value()) {
                                    if (!Throwable.class.isAssignableFrom(classe)) {
                                        throw new Exception(
                                                AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS +
                                                        "(" +
                                                        classe.getTypeName() +
                                                        ") " +
                                                        (
                                                                this.french ?
                                                                        "doit être un descendant de Throwable" :
                                                                        "must extend the Throwable class"
                                                        )
                                        );
                                    }
                                    this.skipExceptionsList.add(classe);
                                }
                                break;
                            // Repeated SKIP_EXCEPTIONS container. A class listed twice across the
                            // items throws "Duplicate exception", and classes already present in
                            // skipExceptionsList are silently left out.
                            case SKIP_EXCEPTIONS_LIST:
                                if (this.skipAllExceptions) {
                                    String message = this.french ?
                                            new StringBuilder()
                                                    .append("L'utilisation de l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS)
                                                    .append(" est mutuellement exclusive avec l'annotation ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .toString() :
                                            new StringBuilder()
                                                    .append("Use of ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS)
                                                    .append(" annotation is mutually exclusive with ")
                                                    .append(AutomatedTestsAnnotationsTypes.SKIP_ALL_EXCEPTIONS)
                                                    .append(" annotation")
                                                    .toString();
                                    throw new Exception(message);
                                }
                                SkipExceptions.List skipExceptionsItems = (SkipExceptions.List)annotation;
                                // Everything is collected and validated first, so a bad class in a
                                // later item throws before any class from this container reaches
                                // skipExceptionsList.
                                List<Class<?>> localList = new ArrayList<>();
                                for (SkipExceptions item : skipExceptionsItems.value()) {
                                    for (Class<?> classe : item.value()) {
                                        if (localList.contains(classe)) {
                                            throw new Exception(
                                                    new StringBuilder()
                                                            .append(this.french ? "Doublon d'exception pour " : "Duplicate exception for ")
                                                            .append(AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS)
                                                            .append("(")
                                                            .append(classe.getTypeName())
                                                            .append(")")
                                                            .toString()
                                            );
                                        }
                                        if (!Throwable.class.isAssignableFrom(classe)) {
                                            throw new Exception(
                                                    AutomatedTestsAnnotationsTypes.SKIP_EXCEPTIONS +
                                                            "(" +
                                                            classe.getTypeName() +
                                                            ") " +
                                                            (
                                                                    this.french ?
                                                                            "doit être un descendant de Throwable" :
                                                                            "must extend the Throwable class"
                                                            )
                                            );
                                        }
                                        localList.add(classe);
                                    }
                                }
                                for (Class<?> item : localList) {
                                    if (!this.skipExceptionsList.contains(item)) {
                                        this.skipExceptionsList.add(item);
                                    }
                                }
                                break;
                            // Reached only for an annotation type the enum maps but this switch
                            // does not handle, so a new constant in AutomatedTestsAnnotationsTypes
                            // needs its own case here.
                            default:
                                throw new RuntimeException(
                                        new StringBuilder()
                                                .append(this.french ? "Pas de traitement pour " : "No case statement for ")
                                                .append(type)
                                                .toString()
                                );
                        }
                    }
                }
            }
            // Evaluated after the loop so that both the constructor arguments and the annotations
            // count. RuntimeException becomes an expected exception only when allowed, not skipped
            // by class, and not under skip-all.
            if (!this.skipAllExceptions &&
                    !this.skipExceptionsList.contains(RuntimeException.class) &&
                    this.allowRuntimeExceptions
            ) {
                this.exceptionsList.add(new TypeInfoData(RuntimeException.class));
            }
            // A skipped element keeps an empty testsSetsList; providing values for it is treated
            // as a contradiction rather than ignored.
            if (skipTesting) {
                if (!annotationTestSetsList.isEmpty()) {
                    String message = this.french ?
                            AutomatedTestsAnnotationsTypes.SKIP_TESTING +
                                    " n'est pas permit avec " +
                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS +
                                    " ou " +
                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS +
                                    " pour " +
                                    signature :
                            AutomatedTestsAnnotationsTypes.SKIP_TESTING +
                                    " is not allowed with " +
                                    AutomatedTestsAnnotationsTypes.AUTOMATED_TESTS +
                                    " or " +
                                    AutomatedTestsAnnotationsTypes.STRICT_AUTOMATED_TESTS +
                                    " for " +
                                    signature;
                    throw new Exception(message);
                }
            } else {
                // Strict mode keeps annotation sets only; otherwise generated defaults come first
                // and annotation sets follow.
                if (!strictTesting) {
                    // Temp-file handling applies only when no annotation gave values;
                    // getValuesList later emits file or path for the parameters recorded here.
                    if (annotationTestSetsList.isEmpty()) {
                        for (ParameterInfoData parameter : parametersList) {
                            Class<?> classe = parameter.getClassData();
                            // A default keyed by the plain parameter declaration or by the full
                            // type name means the user supplies the value, so the parameter is not
                            // treated as a temp file.
                            if (
                                    (
                                            File.class.equals(classe) ||
                                                    Path.class.equals(classe) ||
                                                    InputStream.class.equals(classe)
                                    ) &&
                                            !defaultParametersTestsValuesDict.containsKey(
                                                    parameter.getParam(false)
                                            ) &&
                                            !this.defaultTestsValuesDict.containsKey(
                                                    parameter.getTypeName(false, true)
                                            )
                            ) {
                                tempFileList.add(parameter);
                            }
                        }
                    }
                    // getTestsSetsList reads tempFileList and defaultFilenamesDict, both already
                    // filled above, so it has to run after the annotation loop.
                    testsSetsList.addAll(getTestsSetsList(parametersList));
                }
                testsSetsList.addAll(annotationTestSetsList);
            }
        }
    }

    /**
     * Wraps the whole line in one tag and turns every brace into a tag delimiter, so "{1,2},{3}"
     * becomes "<#<#1,2#>,<#3#>#>" and each brace group reaches onTag as its own tag.
     */
    @Override
    protected String beforeProduceLine(String line) throws Exception {
        return
                new StringBuilder()
                        .append(getStartTag())
                        .append(line.replace("{", getStartTag()).replace("}", getEndTag()))
                        .append(getEndTag())
                        .toString();
    }

    @Override
    protected String afterProduceLine(String line) throws Exception {
        // Restores the spacing used elsewhere in generated arrays: "},{" between adjacent groups
        // becomes "}, {".
        return line.replace("},{", "}, {");
    }

    /**
     * Converts one brace group. An empty tag yields "{ }", and a tag already in braces is wrapped
     * once more. Any other tag is split on the separator stored in arrayType, each element is
     * converted by getItem, and the parts are joined as "{ a, b }". It depends on arrayType having
     * been set by getTestSetData.
     */
    @Override
    protected String onTag(String tag) throws Exception {
        if (BasicsHelper.isEmpty(tag)) {
            return "{ }";
        } else if (tag.startsWith("{") && tag.endsWith("}")) {
            return (
                    new StringBuilder()
                            .append("{ ")
                            .append(tag)
                            .append(" }")
                            .toString()
            );
        }

        List<String> itemsList = getItemsList(
                arrayType,
                BasicsHelper.parseRowAsList(tag, arrayType.getSeparator()),
                DEFAULT_ARRAY_GENERIC_TYPE
        );

        return (
                new StringBuilder()
                        .append("{ ")
                        .append(CommonHelper.toList(itemsList, ", "))
                        .append(" }")
                        .toString()
        );
    }

    /**
     * No extra lines before or after the produced output; produce returns only the converted
     * lines.
     */
    @Override
    protected List<String> beforeProduce() throws Exception {
        return new ArrayList<>();
    }

    @Override
    protected List<String> afterProduce() throws Exception {
        return new ArrayList<>();
    }

    /**
     * Turns one annotation's raw strings into test sets. Without iterate, values are consumed in
     * groups of one per parameter; with iterate, each value is a separator-delimited row of
     * alternatives for one parameter, and Iterations builds the sets from those rows. Filename
     * positions, the process flag and the separator are passed on to getTestSetData for every set.
     */
    protected List<TestSetData> getAnnotationTestSetsList(
            String signature,
            AutomatedTestsAnnotationsTypes type,
            List<ParameterInfoData> parametersList,
            int[] annotationFilenames,
            boolean annotationProcess,
            boolean annotationIterate,
            char annotationSeparator,
            String[] annotationValues
    ) throws Exception {
        List<TestSetData> annotationTestSetsList = new ArrayList<>();
        // An annotation with no values is an error rather than a request for defaults.
        if (BasicsHelper.isEmpty(annotationValues)) {
            String message = this.french ?
                    new StringBuilder()
                            .append("Pas de données pour ")
                            .append(type)
                            .append("() de ")
                            .append(signature)
                            .toString() :
                    new StringBuilder()
                            .append("No data for ")
                            .append(type)
                            .append("() of ")
                            .append(signature)
                            .toString();
            throw new Exception(message);
        }
        // Iterate mode needs exactly one row of alternatives per parameter, so 3 values for a
        // 2-parameter signature are rejected here.
        if (
                annotationIterate &&
                        annotationValues.length != parametersList.size()
        ) {
            String annotationStr =
                    type +
                            "({ " +
                            CommonHelper.toList(BasicsHelper.asList(annotationValues), ", ", "\"") +
                            " })";
            String message = this.french ?
                    new StringBuilder()
                            .append("Pour itérer les valeurs, le nombre de valeurs pour ")
                            .append(annotationStr)
                            .append(" doit être égale au nombre de paramètres de ")
                            .append(signature)
                            .toString() :
                    new StringBuilder()
                            .append("To iterate the values, the number of values for ")
                            .append(annotationStr)
                            .append(" must be equal to the number of parameters for ")
                            .append(signature)
                            .toString();
            throw new Exception(message);
        }
        // In plain mode the values must form whole rows: with 2 parameters, 4 values give 2 sets,
        // while 5 values throw.
        if (annotationValues.length % parametersList.size() != 0) {
            String annotationStr =
                    type +
                            "({ " +
                            CommonHelper.toList(BasicsHelper.asList(annotationValues), ", ", "\"") +
                            " })";
            String message = this.french ?
                    new StringBuilder()
                            .append("Le nombre de valeurs pour ")
                            .append(annotationStr)
                            .append(" n'est pas un multiple du nombre de paramètres de ")
                            .append(signature)
                            .toString() :
                    new StringBuilder()
                            .append("The number of values for ")
                            .append(annotationStr)
                            .append(" is not a multiple of the number of parameters for ")
                            .append(signature)
                            .toString();
            throw new Exception(message);
        }
        // Each value is split into alternatives; Iterations receives one array per parameter, and
        // every list it returns becomes one test set.
        if (annotationIterate) {
            String[][] items = new String[annotationValues.length][];
            for (int i = 0; i < annotationValues.length; i++) {
                String[] array = BasicsHelper.parseRowAsArray(annotationValues[i], annotationSeparator);
                // An empty row becomes a one-element array holding null, which getTestSetData
                // turns into the text "null", so that parameter still gets one value.
                if (BasicsHelper.isEmpty(array)) {
                    array = new String[1];
                }
                items[i] = array;
            }
            Iterations<String> iterations = new Iterations<>(items);
            for (List<String> iteration: iterations.getIterationsListe()) {
                String[] values = iteration.toArray(new String[iteration.size()]);
                annotationTestSetsList.add(
                        getTestSetData(
                                annotationFilenames,
                                annotationProcess,
                                annotationSeparator,
                                values,
                                parametersList
                        )
                );
            }
        } else {
            // The buffer is reused for every row; this works because getTestSetData reads the
            // strings immediately and stores them in a new TestSetData. With 2 parameters and
            // values {"1","a","2","b"} the rows are (1, a) and (2, b).
            final String[] values = new String[parametersList.size()];
            for (int i = 0; i < annotationValues.length; i += parametersList.size()) {
                for (int j = 0; j < parametersList.size(); j++) {
                    values[j] = annotationValues[i + j];
                }
                annotationTestSetsList.add(
                        getTestSetData(
                                annotationFilenames,
                                annotationProcess,
                                annotationSeparator,
                                values,
                                parametersList
                        )
                );
            }
        }
        return annotationTestSetsList;
    }

    /**
     * Case-class form: instantiates the IAutomatedTestsCases class, asks it for values for this
     * element under four class and name combinations, records a test-case code line for every
     * non-empty answer, and parses each returned AutomatedTestsCaseData exactly like literal
     * annotation values.
     */
    protected List<TestSetData> getAnnotationTestSetsList(
            String signature,
            AutomatedTestsAnnotationsTypes type,
            List<ParameterInfoData> parametersList,
            Class<?> automatedTestsCasesClass,
            String automatedTestsCasesName
    ) throws Exception {
        List<TestSetData> annotationTestSetsList = new ArrayList<>();
        // A missing class is reported with the same "no data" message as an annotation without
        // values.
        if (BasicsHelper.isEmpty(automatedTestsCasesClass)) {
            String message = this.french ?
                    new StringBuilder()
                            .append("Pas de données pour ")
                            .append(type)
                            .append("() de ")
                            .append(signature)
                            .toString() :
                    new StringBuilder()
                            .append("No data for ")
                            .append(type)
                            .append("() of ")
                            .append(signature)
                            .toString();
            throw new Exception(message);
        } else if (
                !IAutomatedTestsCases.class.isAssignableFrom(
                        automatedTestsCasesClass
                )
        ) {
            String message = this.french ?
                    new StringBuilder()
                            .append("La classe ")
                            .append(automatedTestsCasesClass.getName())
                            .append(" de l'annotation ")
                            .append(type.toString())
                            .append(" doit implémenter l'interface ")
                            .append(IAutomatedTestsCases.class.getName())
                            .toString() :
                    new StringBuilder()
                            .append("The ")
                            .append(automatedTestsCasesClass.getName())
                            .append(" class of the ")
                            .append(type.toString())
                            .append(" annotation must implement the ")
                            .append(IAutomatedTestsCases.class.getName())
                            .append(" interface")
                            .toString();
            throw new Exception(message);
        }
        // Classes are listed once each, in the order they were first met.
        if (!automatedTestsCasesClassesList.contains(automatedTestsCasesClass)) {
            automatedTestsCasesClassesList.add(automatedTestsCasesClass);
        }
        // An empty name falls back to the element's signature, so two unnamed case annotations
        // with the same class on one element collide in the duplicate check below.
        if (BasicsHelper.isEmpty(automatedTestsCasesName)) {
            automatedTestsCasesName = signature;
        }
        List<String> namesList;
        if (automatedTestsCasesClassesDict.containsKey(automatedTestsCasesClass)) {
            namesList = automatedTestsCasesClassesDict.get(automatedTestsCasesClass);
        } else {
            namesList = new ArrayList<>();
            automatedTestsCasesClassesDict.put(automatedTestsCasesClass, namesList);
        }
        // Keys combine element type and name, such as "METHOD:" followed by the name, so a
        // constructor and a method may reuse a name within one class.
        String item =
                new StringBuilder()
                        .append(elementType.name())
                        .append(":")
                        .append(automatedTestsCasesName)
                        .toString();
        if (namesList.contains(item)) {
            String errElementType;
            // Message fragment for the duplicate error; element types other than METHOD and
            // CONSTRUCTOR are spelled from the enum name.
            switch (elementType) {
                case METHOD:
                    errElementType = this.french ? " de méthode " : " of method";
                    break;
                case CONSTRUCTOR:
                    errElementType = this.french ? " de constructeur " : " of constructor ";
                    break;
                default:
                    errElementType = new StringBuilder()
                            .append(this.french ? " de " : " of ")
                            .append(elementType.name())
                            .append(" ")
                            .toString();
                    break;
            }
            String message = this.french ?
                    new StringBuilder()
                            .append("Doublon sur le nom \"")
                            .append(automatedTestsCasesName)
                            .append("\"")
                            .append(errElementType)
                            .append(" pour la classe des tests automatisés par programmation ")
                            .append(automatedTestsCasesClass.getName())
                            .toString() :
                    new StringBuilder()
                            .append("Duplicate on the name \"")
                            .append(automatedTestsCasesName)
                            .append("\"")
                            .append(errElementType)
                            .append(" for the class of automated tests by programming ")
                            .append(automatedTestsCasesClass.getName())
                            .toString();
            throw new Exception(message);
        }
        namesList.add(item);
        // Needs an accessible no-argument constructor; reflection failures propagate as the
        // checked exceptions this method declares.
        IAutomatedTestsCases automatedTestsCases = (IAutomatedTestsCases)
                automatedTestsCasesClass
                        .getDeclaredConstructor()
                        .newInstance();
        // Both loops include null, so the case class is asked four times: with no class and no
        // name, with the name only, with the class only, and with both; each non-empty answer adds
        // a code line and its sets.
        Class<?>[] testClassesList = new Class<?>[] {null, classInfoData.getClassData()};
        String[] elementSignaturesList = new String[] {null, automatedTestsCasesName};
        for (Class<?> testClass : testClassesList) {
            for (String elementSignature : elementSignaturesList) {
                // Label handed to getTestCaseCode; it shows the annotation form that led to this
                // case class.
                String message =
                        new StringBuilder()
                                .append("IAutomatedTestsCases -> ")
                                .append(type.toString())
                                .append("(")
                                .append(automatedTestsCasesClass.getName())
                                .append(".class, \"")
                                .append(automatedTestsCasesName)
                                .append("\")")
                                .toString();
                List<AutomatedTestsCaseData> automatedTestsCaseDataList = null;
                // Only constructor and method elements have matching lookups in
                // IAutomatedTestsCases; any other element type is a programming error.
                switch (elementType) {
                    case METHOD:
                        automatedTestsCaseDataList = automatedTestsCases.getMethodValues(
                                testClass,
                                elementSignature
                        );
                        break;
                    case CONSTRUCTOR:
                        automatedTestsCaseDataList = automatedTestsCases.getConstructorValues(
                                testClass,
                                elementSignature
                        );
                        break;
                    default:
                        throw new RuntimeException(
                                new StringBuilder()
                                        .append(this.french ? "Pas de traitement pour " : "No case statement for ")
                                        .append(elementType)
                                        .toString()
                        );
                }
                // A null or empty answer adds neither code nor sets. Each returned entry carries
                // its own filenames, process, iterate and separator options, and goes through the
                // literal-values overload with the same signature and annotation type.
                if (!BasicsHelper.isEmpty(automatedTestsCaseDataList)) {
                    testsCasesCodeList.add(
                            AutomatedTestsHelper.getTestCaseCode(
                                    automatedTestsCasesClass,
                                    testClass,
                                    elementType,
                                    elementSignature,
                                    message
                            )
                    );
                    for (AutomatedTestsCaseData automatedTestsCaseData: automatedTestsCaseDataList) {
                        annotationTestSetsList.addAll(
                                getAnnotationTestSetsList(
                                        signature,
                                        type,
                                        parametersList,
                                        automatedTestsCaseData.getFilenames(),
                                        automatedTestsCaseData.isProcess(),
                                        automatedTestsCaseData.isIterate(),
                                        automatedTestsCaseData.getSeparator(),
                                        automatedTestsCaseData.getValues()
                                )
                        );
                    }
                }
            }
        }
        return annotationTestSetsList;
    }

    /**
     * Returns false when the type's class is listed in fullnameClassesRequiredList, true
     * otherwise; an empty list therefore gives true for every type. The result is the first
     * argument of getTypeName wherever casts are written.
     */
    protected boolean isSimpleType(TypeInfoData typeInfoData) {
        boolean simpleType = true;
        for (Class<?> classe : fullnameClassesRequiredList) {
            if (classe.equals(typeInfoData.getClassData())) {
                simpleType = false;
                break;
            }
        }
        return simpleType;
    }

    protected String getItem(
            TestInfoData testInfoData,
            String value,
            TypeInfoData defaultGenericType
    ) throws Exception {
        // Every "@Mock" in the value is replaced, so "@MockReader" becomes "mockReader".
        if (BasicsHelper.startsWith(value, "@Mock")) {
            return value.replace("@Mock", "mock");
        } else if (testInfoData.isProcess()) {
            // Resolves type variables first, so a generic element type is converted under its
            // substituted type.
            TypeInfoData itemInfoData = testInfoData
                    .getTypeInfoData()
                    .asSpecificTypeInfoData(
                            genericTestTypesDict,
                            defaultGenericType
                    );
            boolean simpleType = isSimpleType(itemInfoData);
            if (
                    itemInfoData.isPrimitive() ||
                            itemInfoData.hasPrimitiveAsClass()
            ) {
                // An empty value takes the type's default, so an empty array element still
                // produces a literal.
                value = 
                        !BasicsHelper.isEmpty(value) ?
                                value :
                                itemInfoData.getDefaultValue();
                String primitiveTypeName = itemInfoData.getTypeName(true, true);
                // The cast prefix is built from the resolved name, such as "(byte)" or
                // "(Integer)"; several cases below compare the value against it to avoid casting
                // twice.
                String castAs = new StringBuilder().append('(').append(primitiveTypeName).append(')').toString();
                
                // Only names spelled like wrapper classes can hold null, so "(Integer) null" is
                // produced for them, while a primitive name reaching this point is reported as
                // having no case.
                if (BasicsHelper.isEmpty(value) || BasicsHelper.areEquals(value, "null")) {
                    switch (primitiveTypeName) {
                        case "Byte":
                        case "Short":
                        case "Integer":
                        case "Long":
                        case "Float":
                        case "Double":
                            return new StringBuilder().append(castAs).append(" null").toString();
                        case "Boolean":
                        case "Character":
                            return new StringBuilder().append(castAs).append(" null").toString();
                        default:
                            throw new Exception(
                                    new StringBuilder()
                                            .append(this.french ? "Pas de traitement pour " : "No case statement for ")
                                            .append(castAs)
                                            .append(" null")
                                            .toString()
                            );
                     }
                }
                switch (primitiveTypeName) {
                    // "5" becomes "(byte) 5". A value that does not parse, such as a constant
                    // name, is returned unchanged, and one already starting with the cast (case
                    // ignored) falls through to the final return.
                    case "byte":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Byte.parseByte(value))
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        }
                        break;
                    // Values without quotes are read as a number or as a bare character: "65"
                    // becomes "(char) 65" and "x" becomes "(char) 'x'". A value already cast is
                    // left alone, and a quoted value such as "'x'" gets only the cast prefix.
                    case "char":
                        if (!value.startsWith("'") && !value.endsWith("'")) {
                            if (!value.startsWith(castAs)) {
                                try {
                                    return
                                            new StringBuilder()
                                                    .append(castAs)
                                                    .append(" ")
                                                    .append(Byte.parseByte(value))
                                                    .toString();
                                } catch (NumberFormatException e) {
                                    return
                                            new StringBuilder()
                                                    .append(castAs)
                                                    .append(" '")
                                                    .append(value)
                                                    .append("'")
                                                    .toString();
                                }
                            }
                            return value;
                        }
                        return
                                new StringBuilder()
                                        .append(castAs)
                                        .append(" ")
                                        .append(value)
                                        .toString();
                    // The wrapper cast is lowercased, so "5" becomes "(byte) 5" and relies on
                    // autoboxing; startsWithIgnoreCase treats "(Byte) 5" and "(byte) 5" alike as
                    // already cast.
                    case "Byte":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Byte.parseByte(value))
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        }
                        break;
                    // Same pattern as byte, parsed with Short.parseShort; "12" becomes "(short)
                    // 12".
                    case "short":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Short.parseShort(value))
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        }
                        break;
                    // Like short, except that an already-cast value is returned directly instead
                    // of falling through; the outcome is the same.
                    case "Short":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Short.parseShort(value))
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        } else {
                            return value;
                        }
                    // int literals need no cast, so int and Integer values are used as written.
                    case "int":
                    case "Integer":
                        return value;
                    // The "L" suffix keeps values beyond the int range valid, so "7" becomes
                    // "(long) 7L".
                    case "long":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Long.parseLong(value))
                                                .append("L")
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        }
                        break;
                    case "Long":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Long.parseLong(value))
                                                .append("L")
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        } else {
                            return value;
                        }
                    // The number is re-printed by Java's float formatting, so "1" becomes "(float)
                    // 1.0"; a value that does not parse is kept unchanged.
                    case "float":
                    case "Float":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Float.parseFloat(value))
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        } else {
                            return value;
                        }
                    // Same as float with double formatting, so "2" becomes "(double) 2.0".
                    case "double":
                    case "Double":
                        if (!BasicsHelper.startsWithIgnoreCase(value, castAs)) {
                            try {
                                return
                                        new StringBuilder()
                                                .append(castAs.toLowerCase())
                                                .append(" ")
                                                .append(Double.parseDouble(value))
                                                .toString();
                            } catch (NumberFormatException e) {
                                return value;
                            }
                        }
                        break;
                    // Character values are boxed explicitly: "65" becomes "new Character((char)
                    // 65)", "x" becomes "new Character((char) 'x')", and an already quoted or cast
                    // value is placed inside new Character(...) with the cast added when missing.
                    case "Character":
                        if (!value.startsWith("'") && !value.endsWith("'")) {
                            if (!value.startsWith("(char)")) {
                                try {
                                    return new StringBuilder()
                                            .append("new Character((char) ")
                                            .append(Byte.parseByte(value))
                                            .append(")")
                                            .toString();
                                } catch (NumberFormatException e) {
                                    return
                                            new StringBuilder()
                                                    .append("new Character((char) '")
                                                    .append(value)
                                                    .append("')")
                                                    .toString();
                                }
                            } else {
                                return
                                        new StringBuilder()
                                                .append("new Character(")
                                                .append(value)
                                                .append(")")
                                                .toString();
                            }
                        } else {
                            return
                                    new StringBuilder()
                                            .append("new Character((char) ")
                                            .append(value)
                                            .append(")")
                                            .toString();
                        }
                    // true, false and boolean expressions are valid as written for both forms.
                    case "boolean":
                    case "Boolean":
                        return value;
                    default:
                        throw new Exception(
                                new StringBuilder()
                                        .append(this.french ? "Pas de traitement pour " : "No case statement for ")
                                        .append(primitiveTypeName)
                                        .toString()
                        );
                }
            } else if (value == null || BasicsHelper.areEquals(value, "null")) {
                // Reached for non-primitive types when the value is null or "null"; arrays use the
                // two-argument getTypeName, other types the one-argument form, and both yield a
                // typed null such as "(SomeType) null".
                if (itemInfoData.isArrayType()) {
                    return
                            new StringBuilder()
                                    .append('(')
                                    .append(itemInfoData.getTypeName(simpleType, true))
                                    .append(')')
                                    .append(" null")
                                    .toString();
                }
                return
                        new StringBuilder()
                                .append('(')
                                .append(itemInfoData.getTypeName(simpleType))
                                .append(')')
                                .append(" null")
                                .toString();
            } else if (itemInfoData.isStringType()) {
                // A filename-marked String is resolved against project and outputDir by
                // AutomatedTestsHelper; any other String becomes a quoted Java literal.
                if (testInfoData.isFilename()) {
                    return AutomatedTestsHelper.extractAutomatedFilenameTests(
                            value,
                            project,
                            outputDir
                    );
                } else {
                    return CommonHelper.asJavaString(value);
                }
            } else if (
                    File.class.equals(itemInfoData.getClassData()) ||
                            Path.class.equals(itemInfoData.getClassData()) ||
                            InputStream.class.equals(itemInfoData.getClassData())
            ) {
                // The value is resolved as a filename first; File is written with its short name,
                // Path through java.io.File.toPath(), and InputStream as a FileInputStream cast to
                // InputStream.
                String filename = AutomatedTestsHelper.extractAutomatedFilenameTests(
                        value,
                        project,
                        outputDir
                );
                if (File.class.equals(itemInfoData.getClassData())) {
                    return
                            new StringBuilder()
                                    .append("new File(")
                                    .append(filename)
                                    .append(")")
                                    .toString();
                } else if (Path.class.equals(itemInfoData.getClassData())) {
                    return
                            new StringBuilder()
                                    .append("new java.io.File(")
                                    .append(filename)
                                    .append(").toPath()")
                                    .toString();
                } else if (InputStream.class.equals(itemInfoData.getClassData())) {
                    return
                            new StringBuilder()
                                    .append("(InputStream) new java.io.FileInputStream(new java.io.File(")
                                    .append(filename)
                                    .append("))")
                                    .toString();
                }
            }
        }
        // Values of other types, unprocessed values and primitives already carrying their cast all
        // come back verbatim.
        return value;
    }

    /**
     * Applies getItem to each value in order with the same type information; the first failure
     * aborts the whole list.
     */
    protected List<String> getItemsList(
            TestInfoData testInfoData, 
            List<String> valuesList,
            TypeInfoData defaultGenericType
    ) throws Exception {
        List<String> itemsList = new ArrayList<>();
        for (String value : valuesList) {
            itemsList.add(getItem(testInfoData, value, defaultGenericType));
        }
        return itemsList;
    }
    
    /**
     * Builds a TestSetData holding exactly one expression for one parameter. Verbatim values,
     * mocks and already-typed nulls are passed through, arrays go through produce, Lists become
     * JunitHelper.asList calls, Maps become JunitHelper.asMap calls, and every other value is
     * handed to getItem.
     */
    protected TestSetData getTestSetData(
            boolean filename,
            boolean process,
            char separator,
            String testValue,
            ParameterInfoData parameter
    ) throws Exception {
        TestSetData testSetData = new TestSetData();
        // Null is normalized to the text "null" so the string tests below never see a null
        // reference.
        if (testValue == null) {
            testValue = "null";
        }
        if (testValue.startsWith("@Mock")) {
            testSetData.getValuesList().add(testValue.replace("@Mock", "mock"));
        } else if (process) {
            // Enum-class parameters resolve their type variable to the test enum; all others
            // resolve to String.
            TypeInfoData defaultGenericType = (
                    parameter.isEnumClassType() ?
                            DEFAULT_ENUM_GENERIC_TYPE :
                            DEFAULT_GENERIC_TYPE
            );
            TypeInfoData testInfoData;
            // Arrays of Class or enum-class types and Lists of Class keep their declared form;
            // other parameters get their type variables substituted. getValuesList applies the
            // same rule.
            if (
                    (
                            parameter.isEnumClassType() ||
                                    parameter.isClassType()
                    ) &&
                            parameter.isArrayType()
            ) {
                testInfoData = parameter;
            } else if (
                    parameter.isListType() &&
                            parameter.getListType().isClassType()
            ) {
                testInfoData = parameter;
            } else {
                testInfoData = parameter.asSpecificTypeInfoData(
                        genericTestTypesDict,
                        defaultGenericType
                );
            }
            // A value that already constructs the parameter type under any of the four name forms
            // is kept verbatim instead of being parsed as items.
            boolean isNew =
                    BasicsHelper.startsWith(testValue, new StringBuilder().append("new ").append(testInfoData.getTypeName()).toString()) ||
                            BasicsHelper.startsWith(testValue, new StringBuilder().append("new ").append(testInfoData.getTypeName(true)).toString()) ||
                            BasicsHelper.startsWith(testValue, new StringBuilder().append("new ").append(testInfoData.getTypeName(false, true)).toString()) ||
                            BasicsHelper.startsWith(testValue, new StringBuilder().append("new ").append(testInfoData.getTypeName(true, true)).toString());
            boolean isNull = BasicsHelper.areEquals(testValue, "null");
            // An explicit typed null for this type is likewise kept as written; a bare "null" is
            // handled per kind below.
            boolean isCastAsNull =
                    BasicsHelper.areEquals(testValue, '(' + testInfoData.getTypeName() + ") null") ||
                            BasicsHelper.areEquals(testValue, '(' + testInfoData.getTypeName(true) + ") null");
            if (isNew || isCastAsNull) {
                testSetData.getValuesList().add(testValue);
            } else if (testInfoData.isArrayType()) {
                // A bare null for an array becomes a cast null, so an overloaded call still
                // resolves to this parameter's type.
                if (isNull) {
                    testSetData.getValuesList().add(
                            new StringBuilder()
                                    .append('(')
                                    .append(testInfoData.getTypeName(isSimpleType(parameter)))
                                    .append(')')
                                    .append(" null")
                                    .toString()
                    );
                } else {
                    // Must be assigned before produce: onTag reads the separator and element type
                    // from it while converting each brace group.
                    arrayType = new TestInfoData(
                            parameter,
                            filename,
                            process,
                            separator
                    );
                    // produce receives a single line and returns the converted lines; only the
                    // first is used. For value "1;2" with separator ';' it yields "{ 1, 2 }" with
                    // each element passed through getItem, and the result is prefixed with "new "
                    // and the array type name.
                    List<String> itemsList = produce(
                            BasicsHelper.asList(new String[] { testValue })
                    );
                    testSetData.getValuesList().add(
                            new StringBuilder()
                                    .append("new ")
                                    .append(testInfoData.getTypeName(isSimpleType(parameter)))
                                    .append(" ")
                                    .append(itemsList.get(0))
                                    .toString()
                    );
                }
            } else if (testInfoData.isListType()) {
                // A bare null for a List becomes "(List<T>) null", using the element type name.
                if (isNull) {
                    testSetData.getValuesList().add(
                            new StringBuilder()
                                    .append("(List<")
                                    .append(
                                            testInfoData.getListType().getTypeName(
                                                    isSimpleType(testInfoData.getListType())
                                            )
                                    )
                                    .append(">) null")
                                    .toString()
                    );
                } else {
                    // Elements come from splitting on the separator and are converted by element
                    // type, so "x;y" for a List of String becomes "(List<String>)
                    // JunitHelper.asList(new String[] { \"x\", \"y\" })".
                    List<String> itemsList = getItemsList(
                            new TestInfoData(
                                    testInfoData.getListType(),
                                    filename,
                                    process,
                                    separator
                            ),
                            BasicsHelper.parseRowAsList(testValue, separator),
                            defaultGenericType
                    );
                    String listType = testInfoData.getListType().getTypeName(
                            isSimpleType(
                                    testInfoData.getListType()
                            )
                    );
                    testSetData.getValuesList().add(
                            new StringBuilder()
                                    .append("(List<")
                                    .append(listType)
                                    .append(">) JunitHelper.asList(")
                                    .append("new ")
                                    .append(listType)
                                    .append("[] { ")
                                    .append(CommonHelper.toList(itemsList, ", "))
                                    .append(" })")
                                    .toString()
                    );
                }
            } else if (testInfoData.isMapType()) {
                // A bare null for a Map keeps both key and value types in the cast.
                if (isNull) {
                    testSetData.getValuesList().add(
                            new StringBuilder()
                                    .append("(Map<")
                                    .append(
                                            testInfoData.getMapKeysType().getTypeName(
                                                    isSimpleType(testInfoData.getMapKeysType())
                                            )
                                    )
                                    .append(", ")
                                    .append(
                                            testInfoData.getMapValuesType().getTypeName(
                                                    isSimpleType(testInfoData.getMapValuesType())
                                            )
                                    )
                                    .append(">) null")
                                    .toString()
                    );
                } else {
                    // The split list holds all keys first and then all values, so "a;b;1;2" gives
                    // count 2, keys a and b, and values 1 and 2 paired by position.
                    List<String> list = BasicsHelper.parseRowAsList(testValue, separator);
                    // An odd count is an error, except for a single item that starts with "new ",
                    // which is taken as a ready map expression and returned at once.
                    if (BasicsHelper.isOdd(list.size())) {
                        if (testValue.startsWith("new ") && list.size() == 1) {
                            testSetData.getValuesList().add(testValue);
                            return testSetData;
                        }
                        String message = this.french ?
                                new StringBuilder()
                                        .append("Le nombre d'items (")
                                        .append(list.size())
                                        .append(") doit être un nombre pair pour la valeur de test \"")
                                        .append(testValue)
                                        .append("\" pour le paramètre ")
                                        .append(parameter.getParam())
                                        .toString() :
                                new StringBuilder()
                                        .append("The number of items (")
                                        .append(list.size())
                                        .append(") must be an even number for the \"")
                                        .append(testValue)
                                        .append("\" test value for the ")
                                        .append(parameter.getParam())
                                        .append(" parameter")
                                        .toString();
                        throw new Exception(message);
                    }
                    List<String> keysList = new ArrayList<>();
                    List<String> valuesList = new ArrayList<>();
                    int count = list.size() / 2;
                    for (int index = 0; index < count; index++) {
                        keysList.add(list.get(index));
                        valuesList.add(list.get(index + count));
                    }
                    keysList = getItemsList(
                            new TestInfoData(
                                    testInfoData.getMapKeysType(),
                                    filename,
                                    process,
                                    separator
                            ),
                            keysList,
                            defaultGenericType
                    );
                    valuesList = getItemsList(
                            new TestInfoData(
                                    testInfoData.getMapValuesType(),
                                    filename,
                                    process,
                                    separator
                            ),
                            valuesList,
                            defaultGenericType
                    );
                    testSetData.getValuesList().add(
                            new StringBuilder()
                                    .append("JunitHelper.asMap(")
                                    .append("new ")
                                    .append(
                                            testInfoData.getMapKeysType().getTypeName(
                                                    isSimpleType(testInfoData.getMapKeysType())
                                            )
                                    )
                                    .append("[] { ")
                                    .append(CommonHelper.toList(keysList, ", "))
                                    .append(" }, ")
                                    .append("new ")
                                    .append(
                                            testInfoData.getMapValuesType().getTypeName(
                                                    isSimpleType(testInfoData.getMapValuesType())
                                            )
                                    )
                                    .append("[] { ")
                                    .append(CommonHelper.toList(valuesList, ", "))
                                    .append(" })")
                                    .toString()
                    );
                }
            } else {
                // Any other type is converted by getItem with the undecorated parameter; getItem
                // performs its own generic substitution.
                testSetData.getValuesList().add(
                        getItem(
                                new TestInfoData(parameter, filename, process, separator),
                                testValue,
                                defaultGenericType
                        )
                );
            }
        } else {
            // Without processing, the text goes into the generated code exactly as written.
            testSetData.getValuesList().add(testValue);
        }
        return testSetData;
    }

    /**
     * Builds one set from a row of values, pairing value i with parameter i, so the row must not
     * be longer than the parameter list. Positions listed in filenames mark that value as a
     * filename and record the parameter name in defaultFilenamesDict, which later steers the
     * String default toward TEST_FILENAME.
     */
    protected TestSetData getTestSetData(
            int[] filenames,
            boolean process,
            char separator,
            String[] testValues,
            List<ParameterInfoData> parametersList
    ) throws Exception {
        TestSetData testSetData = new TestSetData();
        for (int i = 0; i < testValues.length; i++) {
            String testValue = testValues[i];
            ParameterInfoData parameter = parametersList.get(i);
            boolean filename = false;
            if (!BasicsHelper.isEmpty(filenames)) {
                for (int index : filenames) {
                    if (index == i) {
                        defaultFilenamesDict.put(parameter.getName(), i);
                        filename = true;
                        break;
                    }
                }
            }
            testSetData.getValuesList().addAll(
                    getTestSetData(
                            filename,
                            process,
                            separator,
                            testValue,
                            parameter
                    )
                    .getValuesList()
            );
        }
        return testSetData;
    }

    /**
     * No parameters yields exactly one empty set, meaning a single call without arguments;
     * otherwise getValuesList builds every combination starting from the first parameter, with
     * tempFileList deciding which file parameters use the file variables.
     */
    protected List<TestSetData> getTestsSetsList(
            List<ParameterInfoData> parametersList
    ) throws Exception {
        List<TestSetData> testsSetsList = new ArrayList<>();
        if (parametersList.isEmpty()) {
            testsSetsList.add(new TestSetData());
        } else {
            testsSetsList.addAll(getValuesList(tempFileList, parametersList, 0));
        }
        return testsSetsList;
    }

    /**
     * Produces one array-creation expression per nesting level of a count-dimensional array, each
     * wrapping the same content. For constructor "int[][]", set "1" and count 2 it returns "new
     * int[][] { { 1 } }" and "new int[][] { { 1 }, { 1 } }"; a count of zero returns an empty
     * list.
     */
    protected List<String> getSetsList(
            String constructor,
            String set,
            int count
    ) {
        List<String> list = new ArrayList<>();
        String leftBackets;
        String rightBackets;
        for (int i = 0; i < count; i++) {
            leftBackets = BasicsHelper.duplicate("{ ", count - i);
            rightBackets = BasicsHelper.duplicate(" }", count - i);
            list.add(
                    new StringBuilder()
                            .append("new ")
                            .append(constructor)
                            .append(" ")
                            .append(leftBackets)
                            .append(set)
                            .append(rightBackets)
                            .toString()
            );
            // Each pass puts two copies of the previous set inside braces. The nesting inside set
            // therefore grows by one per pass while the added brackets (count - i) shrink by one,
            // and their sum stays count, the array's dimensions. With count 2 and set "1", the
            // first pass gives "{ { 1 } }" and the second wraps "{ 1 }, { 1 }" in one pair.
            set =
                    new StringBuilder()
                            .append("{ ")
                            .append(set)
                            .append(" }, { ")
                            .append(set)
                            .append(" }")
                            .toString();
        }
        return list;
    }

    // Produit récursivement les combinaisons de valeurs de test à partir du paramètre d'indice index
    protected List<TestSetData> getValuesList(
            List<ParameterInfoData> tempFileList,
            List<ParameterInfoData> parametersList,
            int index
    ) throws Exception {
        // Builds the candidate expressions for the parameter at index, recurses for the rest, and
        // returns their cartesian product with this parameter's value first in each set.
        // Candidates n1 and n2 here, combined with m1 and m2 from the next parameter, give (n1,
        // m1), (n1, m2), (n2, m1) and (n2, m2).
        List<TestSetData> valuesList = new ArrayList<>();
        // Past the last parameter an empty list is returned; the caller reads an empty list as
        // "this was the last parameter" rather than as "no combinations".
        if (index < parametersList.size()) {
            ParameterInfoData parameter = parametersList.get(index);
            // The generic fallback and the choice of testInfoData follow the same rule as
            // getTestSetData, so defaults and annotation values see identical types.
            TypeInfoData defaultGenericType = (
                    parameter.isEnumClassType() ?
                            DEFAULT_ENUM_GENERIC_TYPE :
                            DEFAULT_GENERIC_TYPE
            );
            TypeInfoData testInfoData;
            if (
                    (
                            parameter.isEnumClassType() ||
                                    parameter.isClassType()
                    ) &&
                            parameter.isArrayType()
            ) {
                testInfoData = parameter;
            } else if (
                    parameter.isListType() &&
                            parameter.getListType().isClassType()
            ) {
                testInfoData = parameter;
            } else {
                testInfoData = parameter.asSpecificTypeInfoData(
                        genericTestTypesDict,
                        defaultGenericType
                );
            }
            List<String> list = new ArrayList<>();
            boolean simpleType = isSimpleType(parameter);
            boolean hasTestValue = false;
            boolean strict = false;
            String testValue = null;
            // Four key forms are tried in order, two from getParam and two built from the type
            // name plus the parameter name; the first match wins and is converted by
            // getTestSetData, whose single value becomes the candidate.
            for (String key : new String[] {
                    parameter.getParam(false),
                    parameter.getParam(true),
                    new StringBuilder()
                            .append(testInfoData.getTypeName(false, true))
                            .append(" ")
                            .append(parameter.getName())
                            .toString(),
                    new StringBuilder()
                            .append(testInfoData.getTypeName(true, true))
                            .append(" ")
                            .append(parameter.getName())
                            .toString()
            }) {
                if (defaultParametersTestsValuesDict.containsKey(key)) {
                    hasTestValue = true;
                    TestInfoValueData testInfoValueData = defaultParametersTestsValuesDict.get(key);
                    // A strict default suppresses the extra null candidate added below, leaving
                    // only the configured value for this parameter.
                    strict = testInfoValueData.isStrict();
                    testValue = getTestSetData(
                            testInfoValueData.isFilename(),
                            testInfoValueData.isProcess(),
                            testInfoValueData.getSeparator(),
                            testInfoValueData.getValue(),
                            parameter
                    )
                    .getValuesList()
                    .get(0);
                    break;
                }
            }
            if (!hasTestValue) {
                // Type-wide defaults are consulted only when no parameter-specific key matched;
                // the last two keys here are bare type names.
                for (String key : new String[] {
                        parameter.getParam(false),
                        parameter.getParam(true),
                        testInfoData.getTypeName(false, true),
                        testInfoData.getTypeName(true, true)
                }) {
                    if (defaultTestsValuesDict.containsKey(key)) {
                        hasTestValue = true;
                        TestInfoValueData testInfoValueData = defaultTestsValuesDict.get(key);
                        strict = testInfoValueData.isStrict();
                        testValue = getTestSetData(
                                testInfoValueData.isFilename(),
                                testInfoValueData.isProcess(),
                                testInfoValueData.getSeparator(),
                                testInfoValueData.getValue(),
                                parameter
                        )
                        .getValuesList()
                        .get(0);
                        break;
                    }
                }
            }
            // Non-strict arrays and non-primitive types also get a typed null candidate, listed
            // before the normal values, so each such parameter is tested with null too.
            if (
                    !strict &&
                            (
                                    testInfoData.isArrayType() || 
                                            !testInfoData.isPrimitive()
                            )
            ) {
                list.add(
                        new StringBuilder()
                                .append('(')
                                .append(testInfoData.getTypeName(simpleType))
                                .append(')')
                                .append(" null")
                                .toString()
                );
            }
            List<String> itemsList = new ArrayList<>();
            // The cast gives the argument the static type Object; without a default the quoted
            // TEST_STRING is used.
            if (testInfoData.isObjectType()) {
                itemsList.add(
                        new StringBuilder()
                                .append("(Object) ")
                                .append(
                                        hasTestValue ?
                                                testValue :
                                                CommonHelper.asJavaString(TEST_STRING)
                                )
                                .toString()
                );
            } else if (testInfoData.isStringType()) {
                // Priority is: configured default, then TEST_FILENAME when an annotation marked
                // this parameter name as a filename, then the quoted TEST_STRING.
                itemsList.add(
                        hasTestValue ?
                                testValue :
                                defaultFilenamesDict.containsKey(parameter.getName()) ?
                                        TEST_FILENAME :
                                        CommonHelper.asJavaString(TEST_STRING)
                );
            } else if (testInfoData.isClassType()) {
                itemsList.add(hasTestValue ? testValue : "String.class");
            } else if (testInfoData.isEnumClassType()) {
                // Without a default, every JunitHelper.TestEnum constant becomes a candidate, and
                // the import flag is raised so consumers know these constants appear in the
                // values.
                if (!hasTestValue) {
                    addTestEnumImport = true;
                    for (JunitHelper.TestEnum value : JunitHelper.TestEnum.values()) {
                        itemsList.add(new StringBuilder().append(value.getClass().getSimpleName()).append('.').append(value.name()).toString());
                    }
                } else {
                    itemsList.add(testValue);
                }
            } else if (testInfoData.isEnumType()) {
                // Every constant of the parameter's own enum becomes a candidate written as
                // SimpleName.CONSTANT; reflection failures are rethrown unchecked.
                if (!hasTestValue) {
                    try {
                        for (Enum<?> value : ReflexionsHelper.getEnumClassValuesList(testInfoData.getClassData())) {
                            itemsList.add(new StringBuilder().append(value.getDeclaringClass().getSimpleName()).append('.').append(value.name()).toString());
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    itemsList.add(testValue);
                }
            } else if (boolean.class.equals(testInfoData.getClassData())) {
                // A configured default replaces both built-in candidates rather than being added
                // to them.
                if (hasTestValue) {
                    itemsList.add(testValue);
                } else {
                    itemsList.add("false");
                    itemsList.add("true");
                }
            } else if (Boolean.class.equals(testInfoData.getClassData())) {
                if (hasTestValue) {
                    itemsList.add(testValue);
                } else {
                    itemsList.add("Boolean.FALSE");
                    itemsList.add("Boolean.TRUE");
                }
            } else if (
                    testInfoData.isPrimitive() ||
                            testInfoData.hasPrimitiveAsClass()
            ) {
                // Other primitives and wrappers get one candidate: the default, or the type's
                // simple default value.
                itemsList.add(
                        hasTestValue ?
                                testValue :
                                testInfoData.getDefaultSimpleValue()
                );
            } else if (Date.class.equals(testInfoData.getClassData())) {
                // A configured default here is the constructor argument, not a whole object: a
                // default of "0L" gives "new java.util.Date(0L)". The same holds for the three SQL
                // types and for Instant.ofEpochMilli below.
                itemsList.add(
                        new StringBuilder()
                                .append("new java.util.Date(")
                                .append(
                                        hasTestValue ?
                                                testValue :
                                                new StringBuilder()
                                                        .append(TEST_TIME)
                                                        .append("L")
                                                        .toString()
                                )
                                .append(")")
                                .toString()
                );
            } else if (java.sql.Date.class.equals(testInfoData.getClassData())) {
                itemsList.add(
                        new StringBuilder()
                                .append("new java.sql.Date(")
                                .append(
                                        hasTestValue ?
                                                testValue :
                                                new StringBuilder()
                                                        .append(TEST_TIME)
                                                        .append("L")
                                                        .toString()
                                )
                                .append(")")
                                .toString()
                );
            } else if (Time.class.equals(testInfoData.getClassData())) {
                itemsList.add(
                        new StringBuilder()
                                .append("new java.sql.Time(")
                                .append(
                                        hasTestValue ?
                                                testValue :
                                                new StringBuilder()
                                                        .append(TEST_TIME)
                                                        .append("L")
                                                        .toString()
                                )
                                .append(")")
                                .toString()
                );
            } else if (Timestamp.class.equals(testInfoData.getClassData())) {
                itemsList.add(
                        new StringBuilder()
                                .append("new java.sql.Timestamp(")
                                .append(
                                        hasTestValue ?
                                                testValue :
                                                new StringBuilder()
                                                        .append(TEST_TIME)
                                                        .append("L")
                                                        .toString()
                                )
                                .append(")")
                                .toString()
                );
            } else if (Instant.class.equals(testInfoData.getClassData())) {
                itemsList.add(
                        new StringBuilder()
                                .append("java.time.Instant.ofEpochMilli(")
                                .append(
                                        hasTestValue ?
                                                testValue :
                                                new StringBuilder()
                                                        .append(TEST_TIME)
                                                        .append("L")
                                                        .toString()
                                )
                                .append(")")
                                .toString()
                );
            } else if (
                    testInfoData.isListTypeGeneric() ||
                            testInfoData.isListType()
            ) {
                // The implementation name is derived from the type name: for "List<String>" the
                // candidate is "(List<String>) new java.util.ArrayList<String>()".
                itemsList.add(
                        hasTestValue ?
                                testValue :
                                new StringBuilder()
                                        .append('(')
                                        .append(testInfoData.getTypeName(true, true))
                                        .append(')')
                                        .append(" new java.util.Array")
                                        .append(testInfoData.getTypeName(true, true))
                                        .append("()")
                                        .toString()
                );
            } else if (
                    testInfoData.isMapTypeGeneric() ||
                            testInfoData.isMapType()
            ) {
                // Built the same way with the Hash prefix, so "Map<String, Integer>" yields a cast
                // new java.util.HashMap<String, Integer>().
                itemsList.add(
                        hasTestValue ?
                                testValue :
                                new StringBuilder()
                                        .append('(')
                                        .append(testInfoData.getTypeName(true, true))
                                        .append(')')
                                        .append(" new java.util.Hash")
                                        .append(testInfoData.getTypeName(true, true))
                                        .append("()")
                                        .toString()
                );
            } else if (tempFileList.contains(parameter)) {
                // Temp-file parameters refer to the file or path variables instead of literals; an
                // InputStream opens a FileInputStream on file.
                if (InputStream.class.equals(testInfoData.getClassData())) {
                    itemsList.add("(InputStream) new java.io.FileInputStream(file)");
                } else if (Path.class.equals(testInfoData.getClassData())) {
                    itemsList.add("path");
                } else {
                    itemsList.add("file");
                }
            } else if (testInfoData.isSerializableType()) {
                // Serializable parameters accept a String, so the quoted TEST_STRING stands in
                // when no default exists.
                itemsList.add(
                        hasTestValue ?
                                testValue :
                                CommonHelper.asJavaString(TEST_STRING)
                );
            } else if (hasTestValue) {
                // Any other type gets a candidate only from a default, so without one its
                // candidates are just the typed null added above, if any.
                itemsList.add(testValue);
            }
            boolean typeless = false;
            // For arrays without a default, itemsList holds element candidates that are assembled
            // into array literals; when it is empty no array candidate is produced.
            if (!hasTestValue && testInfoData.isArrayType()) {
                if (!itemsList.isEmpty()) {
                    if (
                            !testInfoData.isClassType() &&
                                    !testInfoData.isGenericType()
                    ) {
                        // Arrays whose element type is a List or Map are written with the typeless
                        // form of getTypeName, and the flag is carried into every resulting
                        // TestSetData through setSuppressWarnings.
                        typeless =
                                testInfoData.isListTypeGeneric() ||
                                        testInfoData.isListType() ||
                                        testInfoData.isMapTypeGeneric() ||
                                        testInfoData.isMapType();
                    }
                    // Three groups of getSetsList candidates are added: arrays filled with the
                    // element candidates, empty arrays, and arrays holding a cast null element
                    // followed by the elements.
                    list.addAll(
                            getSetsList(
                                    testInfoData.getTypeName(simpleType, false, typeless),
                                    CommonHelper.toList(itemsList, ", "),
                                    testInfoData.getArrayDimensions()
                            )
                    );
                    List<String> finalList = new ArrayList<>();
                    // Primitive arrays cannot hold null, so the third group holds the elements
                    // twice instead, such as "{ 0, 0 }" for an int array with element 0.
                    if (testInfoData.isPrimitive()) {
                        finalList.addAll(itemsList);
                    } else {
                        finalList.add(
                                new StringBuilder()
                                        .append('(')
                                        .append(testInfoData.getTypeName(simpleType, true))
                                        .append(')')
                                        .append(" null")
                                        .toString()
                        );
                    }
                    finalList.addAll(itemsList);
                    list.addAll(
                            getSetsList(
                                    testInfoData.getTypeName(simpleType, false, typeless),
                                    "",
                                    testInfoData.getArrayDimensions()
                            )
                    );
                    list.addAll(
                            getSetsList(
                                    testInfoData.getTypeName(simpleType, false, typeless),
                                    CommonHelper.toList(finalList, ", "),
                                    testInfoData.getArrayDimensions()
                            )
                    );
                }
            } else {
                // With a default, or for a non-array type, the candidates are used exactly as
                // collected.
                list.addAll(itemsList);
            }
            // Recursion depth equals the number of parameters, and the number of sets is the
            // product of the candidate counts at every level.
            List<TestSetData> nextList = getValuesList(tempFileList, parametersList, index + 1);
            // If any set from later parameters carries suppress-warnings, every set from this
            // level carries it too, so the flag reaches the complete argument list.
            if (!typeless && !nextList.isEmpty()) {
                for (TestSetData nextTest: nextList) {
                    typeless |= nextTest.isSuppressWarnings();
                }
            }
            for (String value : list) {
                if (nextList.isEmpty()) {
                    TestSetData testSetData = new TestSetData(value);
                    testSetData.setSuppressWarnings(typeless);
                    valuesList.add(testSetData);
                } else {
                    // Each set starts with this parameter's candidate followed by a full set for
                    // the remaining parameters.
                    for (TestSetData nextTest: nextList) {
                        TestSetData testSetData =
                                new TestSetData(
                                        value
                                );
                        testSetData.getValuesList().addAll(nextTest.getValuesList());
                        testSetData.setSuppressWarnings(typeless);
                        valuesList.add(testSetData);
                    }
                }
            }
        }
        return valuesList;
    }

    /**
     * Serializes through GsonHelper; Gson skips transient fields, so arrayType and the two error
     * messages are absent from the output.
     */
    @Override
    @CoverageOnly
    public String toString() {
        return GsonHelper.toJson(this);
    }

    /**
     * Anything that is not a TestData is compared by the superclass equals. executionOrder,
     * coverageOnly, french and defaultFilenamesDict take no part in the comparison, and the
     * collections are compared through BasicsHelper.areEquals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof TestData)) {
            return super.equals(obj);
        }
        TestData testData = (TestData)obj;
        if (
                skipTesting == testData.isSkipTesting() &&
                        strictTesting == testData.isStrictTesting() &&
                        testMethodsInstance == testData.isTestMethodsInstance() &&
                        notForTestMethodsInstance == testData.isNotForTestMethodsInstance() &&
                        allowRuntimeExceptions == testData.isAllowRuntimeExceptions() &&
                        skipAllExceptions == testData.isSkipAllExceptions() &&
                        addTestEnumImport == testData.isAddTestEnumImport() &&
                        BasicsHelper.areEquals(elementType, testData.getElementType()) &&
                        BasicsHelper.areEquals(classInfoData, testData.getClassInfoData()) &&
                        BasicsHelper.areEquals(returnTypeInfoData, testData.getReturnTypeInfoData()) &&
                        BasicsHelper.areEquals(project, testData.getProject()) &&
                        BasicsHelper.areEquals(outputDir, testData.getOutputDir()) &&
                        BasicsHelper.areEquals(fullnameClassesRequiredList, testData.getFullnameClassesRequiredList()) &&
                        BasicsHelper.areEquals(exceptionsList, testData.getExceptionsList()) &&
                        BasicsHelper.areEquals(skipExceptionsList, testData.getSkipExceptionsList()) &&
                        BasicsHelper.areEquals(defaultParametersTestsValuesDict, testData.getDefaultParametersTestsValuesDict()) &&
                        BasicsHelper.areEquals(defaultTestsValuesDict, testData.getDefaultTestsValuesDict()) &&
                        BasicsHelper.areEquals(genericTestTypesDict, testData.getGenericTestTypesDict()) &&
                        BasicsHelper.areEquals(automatedTestsCasesClassesList, testData.getAutomatedTestsCasesClassesList()) &&
                        BasicsHelper.areEquals(automatedTestsCasesClassesDict, testData.getAutomatedTestsCasesClassesDict()) &&
                        BasicsHelper.areEquals(testsCasesCodeList, testData.getTestsCasesCodeList()) &&
                        BasicsHelper.areEquals(testsSetsList, testData.getTestsSetsList()) &&
                        BasicsHelper.areEquals(tempFileList, testData.getTempFileList())
        ) {
            return true;
        }
        return false;
    }

    /**
     * Every field hashed here is also compared in equals, so objects that are equal field by field
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                allowRuntimeExceptions,
                automatedTestsCasesClassesDict,
                automatedTestsCasesClassesList,
                classInfoData,
                defaultParametersTestsValuesDict,
                defaultTestsValuesDict,
                elementType,
                exceptionsList,
                fullnameClassesRequiredList,
                genericTestTypesDict,
                notForTestMethodsInstance,
                outputDir,
                project,
                returnTypeInfoData,
                skipAllExceptions,
                skipExceptionsList,
                skipTesting,
                strictTesting,
                tempFileList,
                testMethodsInstance,
                testsCasesCodeList,
                testsSetsList
        );
    }

    public boolean isSkipTesting() {
        return skipTesting;
    }

    /**
     * Setters change flags directly and do not re-run the exclusivity checks the constructor
     * applies to annotations.
     */
    public void setSkipTesting(boolean skipTesting) {
        this.skipTesting = skipTesting;
    }

    public boolean isCoverageOnly() {
        return coverageOnly;
    }

    public void setCoverageOnly(boolean coverageOnly) {
        this.coverageOnly = coverageOnly;
    }

    public boolean isStrictTesting() {
        return strictTesting;
    }

    public void setStrictTesting(boolean strictTesting) {
        this.strictTesting = strictTesting;
    }

    public boolean isTestMethodsInstance() {
        return testMethodsInstance;
    }

    public void setTestMethodsInstance(boolean testMethodsInstance) {
        this.testMethodsInstance = testMethodsInstance;
    }

    public boolean isNotForTestMethodsInstance() {
        return notForTestMethodsInstance;
    }

    public void setNotForTestMethodsInstance(boolean notForTestMethodsInstance) {
        this.notForTestMethodsInstance = notForTestMethodsInstance;
    }

    public boolean isAllowRuntimeExceptions() {
        return allowRuntimeExceptions;
    }

    public void setAllowRuntimeExceptions(boolean allowRuntimeExceptions) {
        this.allowRuntimeExceptions = allowRuntimeExceptions;
    }

    public boolean isSkipAllExceptions() {
        return skipAllExceptions;
    }

    public void setSkipAllExceptions(boolean skipAllExceptions) {
        this.skipAllExceptions = skipAllExceptions;
    }

    public boolean isAddTestEnumImport() {
        return addTestEnumImport;
    }

    public void setAddTestEnumImport(boolean addTestEnumImport) {
        this.addTestEnumImport = addTestEnumImport;
    }

    public int getExecutionOrder() {
        return executionOrder;
    }

    /**
     * Overrides the value derived from TEST_EXECUTION_ORDER, including the MIN_VALUE and MAX_VALUE
     * used for first and last.
     */
    public void setExecutionOrder(int executionOrder) {
        this.executionOrder = executionOrder;
    }

    public ElementType getElementType() {
        return elementType;
    }

    public TypeInfoData getClassInfoData() {
        return classInfoData;
    }

    public TypeInfoData getReturnTypeInfoData() {
        return returnTypeInfoData;
    }

    public boolean isFrench() {
        return french;
    }

    public String getProject() {
        return project;
    }

    public String getOutputDir() {
        return outputDir;
    }

    public List<Class<?>> getFullnameClassesRequiredList() {
        return fullnameClassesRequiredList;
    }

    /**
     * Returns the live list, including any RuntimeException added by the constructor; changes by a
     * caller affect this object.
     */
    public List<TypeInfoData> getExceptionsList() {
        return exceptionsList;
    }

    public List<Class<?>> getSkipExceptionsList() {
        return skipExceptionsList;
    }

    public Map<String, TestInfoValueData> getDefaultParametersTestsValuesDict() {
        return defaultParametersTestsValuesDict;
    }

    public Map<String, TestInfoValueData> getDefaultTestsValuesDict() {
        return defaultTestsValuesDict;
    }

    /**
     * Filled as a side effect of parsing annotation values, so it is only meaningful after
     * construction has finished.
     */
    public Map<String, Integer> getDefaultFilenamesDict() {
        return defaultFilenamesDict;
    }

    public Map<String, TypeInfoData> getGenericTestTypesDict() {
        return genericTestTypesDict;
    }

    public List<Class<?>> getAutomatedTestsCasesClassesList() {
        return automatedTestsCasesClassesList;
    }

    public Map<Class<?>, List<String>> getAutomatedTestsCasesClassesDict() {
        return automatedTestsCasesClassesDict;
    }

    public List<String> getTestsCasesCodeList() {
        return testsCasesCodeList;
    }

    /**
     * The live result list; each entry holds one expression per parameter, in the order the
     * parameters are declared.
     */
    public List<TestSetData> getTestsSetsList() {
        return testsSetsList;
    }

    public List<ParameterInfoData> getTempFileList() {
        return tempFileList;
    }

    /**
     * Returns the field itself when extraList is null or empty. Otherwise it returns a new list
     * holding the temp-file parameters followed by the extra ones not already present, so neither
     * input list is modified.
     */
    @AutomatedTests(
        {   
            "new ParameterInfoData(automated.tests.data.TestData.class.getMethod(\"equals\", Object.class).getParameters()[0])",
            "new ParameterInfoData(automated.tests.data.TestData.class.getMethod(\"equals\", Object.class).getParameters()[0])"
        }
    )
    public List<ParameterInfoData> getTempFileList(List<ParameterInfoData> extraList) {
        if (BasicsHelper.isEmpty(extraList)) {
            return tempFileList;
        }
        List<ParameterInfoData> parametersList = new ArrayList<>();
        parametersList.addAll(tempFileList);
        for (ParameterInfoData parameter : extraList) {
            if (!parametersList.contains(parameter)) {
                parametersList.add(parameter);
            }
        }
        return parametersList;
    }
}
