package automated.tests.data;

import java.util.Objects;

/**
 * Valeur de test par défaut avec son type et ses options : nom de fichier, conversion,
 * séparateur et strict (pas de valeur nulle ajoutée).
 */
public class TestInfoValueData extends TestInfoData {

	private final String value;
	private final boolean strict;

	public TestInfoValueData(String value, Class<?> type, boolean filename, boolean process, char separator, boolean strict) {
		super(type, filename, process, separator);
		this.value = value;
		this.strict = strict;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TestInfoValueData) {
			TestInfoValueData testInfoValueData = (TestInfoValueData) obj;
			return super.equals(obj) && Objects.equals(value, testInfoValueData.getValue())
					&& isFilename() == testInfoValueData.isFilename() && isProcess() == testInfoValueData.isProcess()
					&& getSeparator() == testInfoValueData.getSeparator() && strict == testInfoValueData.isStrict();
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), value, strict);
	}

	public String getValue() {
		return value;
	}

	public boolean isStrict() {
		return strict;
	}
}
