package automated.tests.helpers.reflexions.data;

import java.lang.reflect.Parameter;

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

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass() && parameter.equals(((ParameterInfoData) obj).parameter);
	}

	@Override
	public int hashCode() {
		return parameter.hashCode();
	}
}
