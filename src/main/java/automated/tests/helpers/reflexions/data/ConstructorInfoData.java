package automated.tests.helpers.reflexions.data;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Constructeur d'une classe ; sa partie TypeInfoData est la classe déclarante avec ses
 * paramètres de type.
 */
public class ConstructorInfoData extends TypeInfoData {

	private final Constructor<?> constructor;
	private final List<ParameterInfoData> parametersList;
	private final List<TypeInfoData> exceptionsList;

	public ConstructorInfoData(Constructor<?> constructor) {
		super(constructor.getDeclaringClass(), constructor.getDeclaringClass().getTypeParameters());
		this.constructor = constructor;
		this.parametersList = ParameterInfoData.getParametersList(constructor);
		this.exceptionsList = ParameterInfoData.getExceptionsList(constructor);
	}

	public Constructor<?> getConstructor() {
		return constructor;
	}

	/**
	 * @return Nom simple de la classe déclarante
	 */
	public String getName() {
		return constructor.getDeclaringClass().getSimpleName();
	}

	/**
	 * @return Signature, par exemple "Foo(int, java.lang.String)"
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

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass() && constructor.equals(((ConstructorInfoData) obj).constructor);
	}

	@Override
	public int hashCode() {
		return constructor.hashCode();
	}
}
