package automated.tests.helpers.reflexions.data;

import java.lang.reflect.Executable;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

/**
 * Paramètre d'un constructeur ou d'une méthode ; sa partie TypeInfoData est le type du paramètre.
 */
public class ParameterInfoData extends TypeInfoData {

	private final Parameter parameter;

	public ParameterInfoData(Parameter parameter) {
		super(parameter.getParameterizedType());
		this.parameter = parameter;
	}

	/**
	 * @return Nom réel du paramètre (classes compilées avec -parameters)
	 */
	public String getName() {
		return parameter.getName();
	}

	public String getParam() {
		return getParam(true);
	}

	/**
	 * @param simple Nom simple du type au lieu du nom complet
	 * @return Type et nom du paramètre, par exemple "boolean debug"
	 */
	public String getParam(boolean simple) {
		return new StringBuilder(getTypeName(simple)).append(' ').append(getName()).toString();
	}

	/**
	 * @return Paramètres d'un constructeur ou d'une méthode
	 */
	static List<ParameterInfoData> getParametersList(Executable executable) {
		List<ParameterInfoData> list = new ArrayList<>();
		for (Parameter parameter : executable.getParameters())
			list.add(new ParameterInfoData(parameter));
		return list;
	}

	/**
	 * @return Types des exceptions déclarées par un constructeur ou une méthode
	 */
	static List<TypeInfoData> getExceptionsList(Executable executable) {
		List<TypeInfoData> list = new ArrayList<>();
		for (Class<?> exception : executable.getExceptionTypes())
			list.add(new TypeInfoData(exception));
		return list;
	}

	/**
	 * @return Signature unique par surcharge, par exemple "parse(java.lang.String, int)"
	 */
	static String getSignature(String name, List<ParameterInfoData> parametersList) {
		StringBuilder signature = new StringBuilder(name).append('(');
		for (int i = 0; i < parametersList.size(); i++) {
			if (i > 0)
				signature.append(", ");
			signature.append(parametersList.get(i).getTypeName(false));
		}
		return signature.append(')').toString();
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass() && parameter.equals(((ParameterInfoData) obj).parameter);
	}

	@Override
	public int hashCode() {
		return parameter.hashCode();
	}
}
