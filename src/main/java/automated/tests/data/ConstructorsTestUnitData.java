/*
 * Gives each public, non-abstract constructor of a class a unique test method name and a TestData,
 * then orders those names for test generation. A name is the helper's base name, followed by "_"
 * and the capitalised parameter names when there are parameters. A clash gets the lowest free
 * numeric suffix. Skipped constructors still get a name in testnamesDict, but they get no entry in
 * constructorsDict or testsDict. After naming, the constructor list is sorted again by execution
 * order through compare, and testnamesList follows that order. The two instance lists sort names
 * by the TestData flags, with a fallback when none is marked.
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
import automated.tests.helpers.reflexions.data.ConstructorInfoData;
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
public class ConstructorsTestUnitData implements Comparator<ConstructorInfoData>
{
	// This is the caller's list, not a copy; the constructor sorts it in place twice, so the
	// caller sees the reordered list.
	private final List<ConstructorInfoData> constructorsList;
	private final List<String> testnamesList;
	private final List<String> testnamesMethodsInstancesList;
	private final List<String> testnamesNotForMethodsInstancesList;
	// Every constructor gets an entry here, skipped ones included. constructorsDict and testsDict
	// hold only the constructors that are tested, and those two maps always share the same keys.
	private final Map<ConstructorInfoData, String> testnamesDict;
	private final Map<String, ConstructorInfoData> constructorsDict;
	private final Map<String, TestData> testsDict;	
	
	@TestMethodsInstance
	@StrictAutomatedTests(value = {"automated.tests.data.ConstructorsTestUnitData.class", "false;true", "false;true", "false;true", "true", "\"project\"", "\"outputDir\"", "new java.util.ArrayList<Class<?>>()", "new java.util.ArrayList<Class<?>>()", "new java.util.HashMap<String, TestInfoValueData>()",  "new java.util.HashMap<String, TestInfoValueData>()", "new java.util.HashMap<String, TypeInfoData>()"}, separator = ';', process = false, iterate = true)
	public ConstructorsTestUnitData(Class<?> sourceClass, boolean coverageOnly, boolean allowRuntimeExceptions, boolean skipAllExceptions, boolean french, String project, String outputDir, List<Class<?>> fullnameClassesRequiredList, List<Class<?>> skipExcetionsList, Map<String, TestInfoValueData> defaultParametersTestsValuesDict, Map<String, TestInfoValueData> defaultTestsValuesDict, Map<String, TypeInfoData> genericTestTypesDict) throws Exception 
	{
		this(ReflexionsHelper.getClassConstructorsList(sourceClass, new ModifiersFilter(){

			@Override
			public boolean accept(int modifiers) 
			{	
				// The filter keeps only modifiers that are public and not abstract.
				if (Modifier.isPublic(modifiers)
						&& !Modifier.isAbstract(modifiers))
					return true;
				else
					return false;
			}}, false), 
			coverageOnly, allowRuntimeExceptions, skipAllExceptions, french, project, outputDir, fullnameClassesRequiredList, skipExcetionsList, defaultParametersTestsValuesDict, defaultTestsValuesDict, genericTestTypesDict);
	}
	
	@SkipTesting
	public ConstructorsTestUnitData(List<ConstructorInfoData> constructorsList, boolean coverageOnly, boolean allowRuntimeExceptions, boolean skipAllExceptions, boolean french, String project, String outputDir, List<Class<?>> fullnameClassesRequiredList, List<Class<?>> skipExcetionsList, Map<String, TestInfoValueData> defaultParametesTestsValuesDict, Map<String, TestInfoValueData> defaultTestsValuesDict, Map<String, TypeInfoData> genericTestTypesDict) throws Exception
	{		
		// Add fields.
		this.constructorsList = constructorsList;
		this.testnamesList = new ArrayList<String>();
		this.testnamesMethodsInstancesList = new ArrayList<String>();
		this.testnamesNotForMethodsInstancesList = new ArrayList<String>();
		this.testnamesDict = new HashMap<ConstructorInfoData, String>();
		this.constructorsDict = new HashMap<String, ConstructorInfoData>();
		this.testsDict = new HashMap<String, TestData>();
		
		// Process.
		ReflexionsHelper.sortConstructorsListBySignature(constructorsList);
		
		for(ConstructorInfoData constructor : constructorsList)
		{
			// For example, a constructor with parameters named name and size gets the base name,
			// then "_", then each of those names passed through BasicsHelper.doCapitalize. A
			// parameterless constructor keeps the bare base name.
			String testname = AutomatedTestsHelper.getConstructorTestMethodName(constructor.getClassName());
			
			if (!constructor.getParametersList().isEmpty())
			{
				testname += "_";
				
				for(ParameterInfoData parameter : constructor.getParametersList())
					testname += BasicsHelper.doCapitalize(parameter.getName());
			}
			
			TestData testData = new TestData(constructor, coverageOnly, allowRuntimeExceptions, skipAllExceptions, french, project, outputDir, fullnameClassesRequiredList, skipExcetionsList, defaultParametesTestsValuesDict, defaultTestsValuesDict, genericTestTypesDict);
						
			// Clashes are checked only against constructorsDict, which holds tested names. A
			// skipped constructor therefore reserves no name, and a later tested overload can get
			// the same one.
			if (!this.constructorsDict.containsKey(testname))
			{
				this.testnamesDict.put(constructor, testname);
				
				if (!testData.isSkipTesting())
				{
					this.constructorsDict.put(testname, constructor);
					this.testsDict.put(testname, testData);					
					
					// A name goes into at most one of the two instance lists, and
					// isTestMethodsInstance takes priority over isNotForTestMethodsInstance.
					if (testData.isTestMethodsInstance())
						this.testnamesMethodsInstancesList.add(testname);
					else
					if (testData.isNotForTestMethodsInstance())
						this.testnamesNotForMethodsInstancesList.add(testname);
				}				
			}
			else
			{
				// Tries testname1, testname2 and so on until a key is not in constructorsDict. For
				// example, if X and X1 are taken, the constructor gets X2. Setting count to 0 is
				// what ends the loop.
				int count = 1;
				
				while(count!=0)
	            {
					String key = testname+count;
					
					if (!this.constructorsDict.containsKey(key))
		            {
						this.testnamesDict.put(constructor, key);
						
						if (!testData.isSkipTesting())
						{
							this.constructorsDict.put(key, constructor);
							this.testsDict.put(key, testData);
								
							if (testData.isTestMethodsInstance())
								this.testnamesMethodsInstancesList.add(key);
							else
							if (testData.isNotForTestMethodsInstance())
								this.testnamesNotForMethodsInstancesList.add(key);
						}
						
						count = 0;
			        }
					else
						count++;
	            }
			}
		}
		
		// This sort uses compare, which reads testnamesDict and testsDict, so it has to run after
		// the naming loop has filled both maps.
		ReflexionsHelper.sortConstructorsListBySignature(constructorsList, null, this);
		
		for(ConstructorInfoData constructor : constructorsList)
		{
			String testname = this.testnamesDict.get(constructor);
			
			// Skipped constructors have a name but no constructorsDict entry, so they are left out
			// of testnamesList, even when they share the name of a tested overload.
			if (constructor.equals(this.constructorsDict.get(testname)))
				this.testnamesList.add(testname);
		}
		
		// When no constructor is marked with isTestMethodsInstance, every name in testnamesList
		// becomes a candidate, in execution order, except those in the not-for list.
		if (this.testnamesMethodsInstancesList.isEmpty())
		{
			for(String testname : this.testnamesList)
			{
				if (!this.testnamesNotForMethodsInstancesList.contains(testname))
					this.testnamesMethodsInstancesList.add(testname);
			}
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
		// All seven collections are compared with BasicsHelper.areEquals. Any other type, and
		// null, falls back to Object identity.
		if (obj != null && obj instanceof ConstructorsTestUnitData)
		{
			ConstructorsTestUnitData constructorsTestInfoData = (ConstructorsTestUnitData)obj;
			
			if (!BasicsHelper.areEquals(this.constructorsList, constructorsTestInfoData.getConstructorsList()))
				return false;	
			else
			if (!BasicsHelper.areEquals(this.testnamesList, constructorsTestInfoData.getTestnamesList()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.testnamesMethodsInstancesList, constructorsTestInfoData.getTestnamesMethodsInstancesList()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.testnamesNotForMethodsInstancesList, constructorsTestInfoData.getTestnamesNotForMethodsInstancesList()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.testnamesDict, constructorsTestInfoData.getTestnamesDict()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.constructorsDict, constructorsTestInfoData.getConstructorsDict()))
				return false;
			else
			if (!BasicsHelper.areEquals(this.testsDict, constructorsTestInfoData.getTestsDict()))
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
		return Objects.hash(this.constructorsDict, this.constructorsList, this.testnamesDict, this.testnamesList, this.testnamesMethodsInstancesList, this.testnamesNotForMethodsInstancesList, this.testsDict);
	}

	// Finds each constructor's TestData through its assigned name. A skipped constructor has no
	// testsDict entry, so it sorts as order 0, and so does a constructor with no assigned name.
	@Override
	public int compare(ConstructorInfoData constructor1, ConstructorInfoData constructor2) 
	{
		TestData testData1 = this.testsDict.get(this.testnamesDict.get(constructor1));
		TestData testData2 = this.testsDict.get(this.testnamesDict.get(constructor2));
		
		int order1 = (testData1 != null) ? testData1.getExecutionOrder() : 0;
		int order2 = (testData2 != null) ? testData2.getExecutionOrder() : 0;
		
		return BasicsHelper.compare(order1, order2);
	}
		
	// This and the getters below return the internal collections themselves, so changes made
	// through them change this object and its equality.
	public List<ConstructorInfoData> getConstructorsList() {
		return constructorsList;
	}

	public List<String> getTestnamesList() {
		return testnamesList;
	}
	
	public List<String> getTestnamesMethodsInstancesList() {
		return testnamesMethodsInstancesList;
	}
	
	public List<String> getTestnamesNotForMethodsInstancesList() {
		return testnamesNotForMethodsInstancesList;
	}

	public Map<ConstructorInfoData, String> getTestnamesDict() {
		return testnamesDict;
	}

	public Map<String, ConstructorInfoData> getConstructorsDict() {
		return constructorsDict;
	}

	public Map<String, TestData> getTestsDict() {
		return testsDict;
	}
}
