package automated.tests.helpers.reflexions.data;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Méthode d'une classe ; sa partie TypeInfoData est le type de retour.
 */
public class MethodInfoData extends TypeInfoData {

	private final Method method;
	private final List<ParameterInfoData> parametersList;
	private final List<TypeInfoData> exceptionsList;

	public MethodInfoData(Method method) {
		super(method.getGenericReturnType());
		this.method = method;
		this.parametersList = ParameterInfoData.getParametersList(method);
		this.exceptionsList = ParameterInfoData.getExceptionsList(method);
	}

	public Method getMethod() {
		return method;
	}

	public String getName() {
		return method.getName();
	}

	/**
	 * @return Signature, par exemple "parse(java.lang.String, int)"
	 */
	public String getSignature() {
		return ParameterInfoData.getSignature(getName(), parametersList);
	}

	public List<ParameterInfoData> getParametersList() {
		return parametersList;
	}

	/**
	 * @return Types des exceptions déclarées
	 */
	public List<TypeInfoData> getExceptionsList() {
		return exceptionsList;
	}

	/**
	 * @return true si le type de retour est void
	 */
	public boolean isVoid() {
		return void.class.equals(method.getReturnType());
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass() && method.equals(((MethodInfoData) obj).method);
	}

	@Override
	public int hashCode() {
		return method.hashCode();
	}
}
