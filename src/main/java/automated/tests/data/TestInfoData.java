/*
 * Immutable holder pairing a TypeInfoData with a filename flag, a process flag and a separator
 * character. equals and hashCode use only the TypeInfoData, so two instances that differ only in
 * their flags or separator are equal and hash alike.
 */
package automated.tests.data;

import automated.tests.annotations.CoverageOnly;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.reflexions.data.TypeInfoData;

import java.util.Objects;

public class TestInfoData {
	
	/**Fields**/
	
	private final TypeInfoData typeInfoData;
	private final boolean filename;
	private final boolean process;
	private final char separator;
	
	/**Constructors**/

	public TestInfoData(Class<?> classe, boolean filename, boolean process, char separator) 
	{
		// Wraps the Class in a new TypeInfoData before delegating to the main constructor.
		this(new TypeInfoData(classe), filename, process, separator);
	}
	
	public TestInfoData(TypeInfoData typeInfoData, boolean filename, boolean process, char separator) 
	{
		this.typeInfoData = typeInfoData;
		this.filename = filename;
		this.process = process;
		this.separator = separator;
	}

	@CoverageOnly
	@Override
	public String toString() 
	{
		return "TestInfoData [typeInfoData=" + typeInfoData + ", filename=" + filename + ", process=" + process + ", separator=" + separator + "]";
	}

	@Override
	public boolean equals(Object obj) 
	{
		// Any other type, and null, falls back to Object identity equality.
		if (obj != null && obj instanceof TestInfoData)
		{
			TestInfoData testInfoData = (TestInfoData)obj;
			
			if (BasicsHelper.areEquals(this.typeInfoData, testInfoData.getTypeInfoData()))
				return true;
			else
				return false;
		}
		else
			return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return Objects.hash(typeInfoData);
	}

	/**Methods**/

	public TypeInfoData getTypeInfoData() {
		return typeInfoData;
	}

	public boolean isFilename() {
		return filename;
	}

	public boolean isProcess() {
		return process;
	}
	
	public char getSeparator() {
		return separator;
	}

}
