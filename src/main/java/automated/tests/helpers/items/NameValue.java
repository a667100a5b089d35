package automated.tests.helpers.items;

import java.util.Objects;

/**
 * Paire nom et valeur, par exemple un répertoire relatif et le nom d'un fichier qu'il contient.
 */
public class NameValue {

	private final String name;
	private final String value;

	public NameValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NameValue))
			return false;
		NameValue nameValue = (NameValue) obj;
		return Objects.equals(name, nameValue.getName()) && Objects.equals(value, nameValue.getValue());
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, value);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
