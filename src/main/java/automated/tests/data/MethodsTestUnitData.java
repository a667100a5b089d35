/*
 * Gives each public, non-abstract method of a class a unique test method name and a TestData, then
 * orders the tested names by execution order. For a class that is not an enum, inherited methods
 * are requested too, unless noParentMethodsTesting is set. A name is built from the method's
 * static flag and its name, followed by "_" and the capitalised parameter names. Clashes get the
 * lowest free numeric suffix, checked only against tested names. The class also serves as the
 * ModifiersFilter, accepting non-static modifiers, and as the execution-order comparator; it
 * passes itself in both roles to ReflexionsHelper.sortMethodsListByName.
 */
package automated.tests.data;

import automated.tests.annotations.CoverageOnly;
import automated.tests.annotations.SkipImportsForTesting;
import automated.tests.annotations.SkipTesting;
import automated.tests.annotations.StrictAutomatedTests;
import automated.tests.annotations.TestMethodsInstance;
import automated.tests.helpers.AutomatedTestsHelper;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.gson.GsonHelper;
import automated.tests.helpers.reflexions.ReflexionsHelper;
import automated.tests.helpers.reflexions.data.MethodInfoData;
import automated.tests.helpers.reflexions.data.ParameterInfoData;
import automated.tests.helpers.reflexions.data.TypeInfoData;
import automated.tests.helpers.reflexions.data.filters.ModifiersFilter;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SkipImportsForTesting({List.class, Map.class})
public class MethodsTestUnitData implements ModifiersFilter, Comparator<MethodInfoData>
{
	// This is the caller's list, sorted in place twice by the constructor.
	private final List<MethodInfoData> methodsList;
	private final List<String> testnamesList;
	// Every method gets an entry here, skipped ones included. methodsDict and testsDict hold only
	// tested methods, under the same keys.
	private final Map<MethodInfoData, String> testnamesDict;
	private final Map<String, MethodInfoData> methodsDict;
	private final Map<String, TestData> testsDict;	
	
	@TestMethodsInstance
	@StrictAutomatedTests(value = {"automated.tests.data.MethodsTestUnitData.class", "false;true", "false;true", "false;true", "false;true", "true", "\"project\"", "\"outputDir\"", "new java.util.ArrayList<Class<?>>()", "new java.util.ArrayList<Class<?>>()", "new java.util.HashMap<String, TestInfoValueData>()",  "new java.util.HashMap<String, TestInfoValueData>()", "new java.util.HashMap<String, TypeInfoData>()"}, separator = ';', process = false, iterate = true)
	public MethodsTestUnitData(Class<?> sourceClass, boolean noParentMethodsTesting, boolean coverageOnly, boolean allowRuntimeExceptions, boolean skipAllException, boolean french, String project, String outputDir, List<Class<?>> fullnameClassesRequiredList, List<Class<?>> skipExcetionsList, Map<String, TestInfoValueData> defaultParametesTestsValuesDict, Map<String, TestInfoValueData> defaultTestsValuesDict, Map<String, TypeInfoData> genericTestTypesDict) throws Exception 
	{
		this(ReflexionsHelper.getClassMethodsList(sourceClass, new ModifiersFilter(){

			@Override
			public boolean accept(int modifiers) 
			{	
				// The filter keeps only modifiers that are public and not abstract.
				if (Modifier.isPublic(modifiers)
						&& !Modifier.isAbstract(modifiers))
					return true;
				else
					return false;
			}}, (sourceClass.isEnum() || noParentMethodsTesting) ? false : true), 
			coverageOnly, allowRuntimeExceptions, skipAllException, french, project, outputDir, fullnameClassesRequiredList, skipExcetionsList, defaultParametesTestsValuesDict, defaultTestsValuesDict, genericTestTypesDict);
	}
	
	@SkipTesting
	public MethodsTestUnitData(List<MethodInfoData> methodsList, boolean coverageOnly, boolean allowRuntimeExceptions, boolean skipAllException, boolean french, String project, String outputDir, List<Class<?>> fullnameClassesRequiredList, List<Class<?>> skipExcetionsList, Map<String, TestInfoValueData> defaultParametesTestsValuesDict, Map<String, TestInfoValueData> defaultTestsValuesDict, Map<String, TypeInfoData> genericTestTypesDict) throws Exception
	{		
		// Add fields.
		this.methodsList = methodsList;
		this.testnamesList = new ArrayList<String>();
		this.testnamesDict = new HashMap<MethodInfoData, String>();
		this.methodsDict = new HashMap<String, MethodInfoData>();
		this.testsDict = new HashMap<String, TestData>();
		
		// Process.
		ReflexionsHelper.sortMethodsListByName(methodsList, this, null);
		
		for(MethodInfoData method : methodsList)
		{							
			String testname = AutomatedTestsHelper.getMethodTestMethodName(Modifier.isStatic(method.getMethod().getModifiers()), method.getName());
			
			if (!method.getParametersList().isEmpty())
			{
				testname += "_";
				
				for(ParameterInfoData parameter : method.getParametersList())
					testname += BasicsHelper.doCapitalize(parameter.getName());
			}
			
			// A local copy, so forcing coverage-only for hashCode affects only that method's
			// TestData.
			boolean methodCoverageOnly = coverageOnly;
			
			// A parameterless int hashCode method is only tested for coverage.
			if (BasicsHelper.areEquals(method.getName(), "hashCode") && method.getParametersList().isEmpty() && BasicsHelper.areEquals(method.getTypeName(true), "int"))
				methodCoverageOnly = true;
			
			TestData testData = new TestData(method, methodCoverageOnly, allowRuntimeExceptions, skipAllException, french, project, outputDir, fullnameClassesRequiredList, skipExcetionsList, defaultParametesTestsValuesDict, defaultTestsValuesDict, genericTestTypesDict);
						
			// Only tested names in methodsDict count as taken, so a skipped method's name can be
			// reused by a later tested method.
			if (!this.methodsDict.containsKey(testname))
			{
				this.testnamesDict.put(method, testname);
				
				if (!testData.isSkipTesting())
				{
					this.methodsDict.put(testname, method);
					this.testsDict.put(testname, testData);
				}				
			}
			else
			{
				// Tries testname1, testname2 and so on. For example, if foo and foo1 are taken,
				// the method gets foo2. Setting count to 0 ends the loop.
				int count = 1;
				
				while(count!=0)
	            {
					String key = testname+count;
					
					if (!this.methodsDict.containsKey(key))
		            {
						this.testnamesDict.put(method, key);
						
						if (!testData.isSkipTesting())
						{
							this.methodsDict.put(key, method);
							this.testsDict.put(key, testData);
						}
									
						count = 0;
			        }
					else
						count++;
	            }
			}
		}
		
		// Runs after the loop, because compare needs testnamesDict and testsDict filled. This time
		// this object is passed as both filter and comparator.
		ReflexionsHelper.sortMethodsListByName(methodsList, this, this);
		
		for(MethodInfoData method : methodsList)
		{
			String testname = this.testnamesDict.get(method);
			
			// Skipped methods are left out of testnamesList, even when they share the name of a
			// tested overload.
			if (method.equals(this.methodsDict.get(testname)))
				this.testnamesList.add(testname);			
		}
	}
	
	@Override
	@CoverageOnly
	public String toString() 
	{
		return GsonHelper.toJson(this);
	}

	@Override
	public boolean equals(Object obj) 
	{
		// methodsList, testnamesList, methodsDict and testsDict are compared, but testnamesDict is
		// not, and hashCode below uses the same four fields.
		if (obj != null && obj instanceof MethodsTestUnitData)
		{
			MethodsTestUnitData methodsTestInfoData = (MethodsTestUnitData)obj;
			
			if (!BasicsHelper.areEquals(this.methodsList, methodsTestInfoData.getMethodsList()))
				return false;	
			else
			if (!BasicsHelper.areEquals(this.testnamesList, methodsTestInfoData.getTestnamesList()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.methodsDict, methodsTestInfoData.getMethodsDict()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.testsDict, methodsTestInfoData.getTestsDict()))
				return false;
			else
				return true;
		}
		else
			return super.equals(obj);
	}

	@Override
	public int hashCode() 
	{
		return Objects.hash(this.methodsDict, this.methodsList, this.testnamesList, this.testsDict);
	}
	
	@Override
	public boolean accept(int modifiers) 
	{
		// True for every modifier set without the static bit. This is the filter handed to
		// sortMethodsListByName.
		if (!Modifier.isStatic(modifiers))
			return true;
		else
			return false;
	}
	
	@Override
	public int compare(MethodInfoData method1, MethodInfoData method2) 
	{
		// A skipped method, or one with no assigned name, has no TestData and sorts as execution
		// order 0.
		TestData testData1 = this.testsDict.get(this.testnamesDict.get(method1));
		TestData testData2 = this.testsDict.get(this.testnamesDict.get(method2));
		
		int order1 = (testData1 != null) ? testData1.getExecutionOrder() : 0;
		int order2 = (testData2 != null) ? testData2.getExecutionOrder() : 0;
		
		return BasicsHelper.compare(order1, order2);
	}
	
	public List<MethodInfoData> getMethodsList() {
		return methodsList;
	}

	public List<String> getTestnamesList() {
		return testnamesList;
	}

	public Map<String, MethodInfoData> getMethodsDict() {
		return methodsDict;
	}

	public Map<String, TestData> getTestsDict() {
		return testsDict;
	}
}
