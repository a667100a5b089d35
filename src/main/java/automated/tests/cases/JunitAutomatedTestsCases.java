/*
 * Supplies fixed test cases for the constructors of TestData, chosen by a constructor signature
 * string, and supplies none for methods. getConstructorValues returns one case for
 * "ConstructorInfoData" and two for "MethodInfoData", each built from ';' as separator and an
 * array of Java source expressions held as text. Instances carry no state, so equals, hashCode and
 * toString treat every instance alike.
 */
package automated.tests.cases;

import automated.tests.annotations.CoverageOnly;
import automated.tests.annotations.data.AutomatedTestsCaseData;
import automated.tests.annotations.interfaces.IAutomatedTestsCases;
import automated.tests.data.TestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Retourne les cas de tests unitaires sous JUnit.<br>
 * Utilisé pour le calcul de couverture de code.
 */
@CoverageOnly
public class JunitAutomatedTestsCases implements IAutomatedTestsCases {

    @Override
    public List<AutomatedTestsCaseData> getConstructorValues(final Class<?> testClass, final String constructorSignature) {
    	final List<AutomatedTestsCaseData> testsList = new ArrayList<>();

		// A null signature or any test class other than TestData yields an empty list, never null;
		// the null check also keeps the switch from throwing NullPointerException on a null
		// string.
		if (constructorSignature != null && TestData.class.equals(testClass)) {
	    	switch (constructorSignature) {
				case "ConstructorInfoData": {
					testsList.add(new AutomatedTestsCaseData(
						null, false, true, ';',
						new String[] {
						    "new ConstructorInfoData(" + JunitAutomatedTestsCases.class.getName() + ".class.getConstructors()[0])", 
						    "false;true",
						    "true",
							"false",
							"true",
							"\"project\"",
							"\"outputDir\"",
							"junit.JunitHelper.asList(java.util.Date.class)",
							"null;junit.JunitHelper.asList(Exception.class)",
							"new java.util.HashMap<String, TestInfoValueData>()",
							"new java.util.HashMap<String, TestInfoValueData>()",
							"new java.util.HashMap<String, TypeInfoData>()"
					}));
					break;
				}
				case "MethodInfoData": {
					testsList.add(new AutomatedTestsCaseData(
						null, false, true, ';',
						new String[]{
							"new MethodInfoData(" + JunitAutomatedTestsCases.class.getName() + ".class.getMethod(\"toString\"))",
							"false;true",
							"true",
							"false",
							"true",
							"\"project\"",
							"\"outputDir\"",
							"junit.JunitHelper.asList(java.util.Date.class)",
							"null;junit.JunitHelper.asList(Exception.class)",
							"new java.util.HashMap<String, TestInfoValueData>()",
							"new java.util.HashMap<String, TestInfoValueData>()",
							"new java.util.HashMap<String, TypeInfoData>()"
					}));
					// The second case targets equals(Object) rather than toString, so
					// MethodInfoData gets two cases, one per reflected method.
					testsList.add(new AutomatedTestsCaseData(
							null, false, true, ';',
							new String[]{
									"new MethodInfoData(" + JunitAutomatedTestsCases.class.getName() + ".class.getMethod(\"equals\", Object.class))",
									"false;true",
									"true",
									"false",
									"true",
									"\"project\"",
									"\"outputDir\"",
									"junit.JunitHelper.asList(java.util.Date.class)",
									"null;junit.JunitHelper.asList(Exception.class)",
									"new java.util.HashMap<String, TestInfoValueData>()",
									"new java.util.HashMap<String, TestInfoValueData>()",
									"new java.util.HashMap<String, TypeInfoData>()"
							}));
					break;
				}
				default: {
					// Under TestData, any signature other than the two listed fails with an
					// exception instead of returning an empty list.
					throw new RuntimeException("Pas de traitement pour / No case statement for " + constructorSignature);
				}
			}
		}
    	return testsList;
    }

	@Override
	public List<AutomatedTestsCaseData> getMethodValues(final Class<?> testClass, final String methodSignature) {
		// Every method signature gets null, which the interface allows, so callers must test for
		// null.
		return null;
	}

    @Override
    public String toString() {
		return "JunitAutomatedTestsCases []";
    }

	@Override
	public boolean equals(final Object obj) {
		if (obj != null) {
			// Any non-null instance of this class, including subclasses, is equal, which matches
			// the fixed toString and hashCode.
			return obj instanceof JunitAutomatedTestsCases;
		}
		// Reached only when obj is null, where Object.equals returns false.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// A constant per class, consistent with equals treating all instances as equal.
		return JunitAutomatedTestsCases.class.hashCode();
	}

}
