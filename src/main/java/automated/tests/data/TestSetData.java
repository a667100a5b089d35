/*
 * Holds one set of inputs for a generated test: three constructor strings, an expected Throwable,
 * a suppress-warnings flag, and lists of variable names and value expressions. Every constructor
 * chains into the seven-argument one. On the way, a lone non-null string is wrapped in a
 * one-element list and a null string becomes an empty list. The overloads taking another
 * TestSetData copy only its three constructor strings. Equality and hashing cover all seven
 * fields, toString renders the object as JSON through GsonHelper, and getGroovyValuesList rewrites
 * the stored Java-style value expressions into Groovy syntax on each call without touching the
 * stored list.
 */
package automated.tests.data;

import automated.tests.annotations.TestMethodsInstance;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.gson.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The constructor strings, throwable and flag can be changed through setters, while the two list
 * fields are final references whose contents stay open to change through the getters.
 */
public class TestSetData
{

	/**
	 * Set together with the two fields below by the copying constructors and by both
	 * setConstructors overloads.
	 */
	private String constructorName;

	private String javaConstructor;

	private String groovyConstructor;

	/**
	 * Null unless the seven-argument constructor or setThrowable supplies one; hasThrowable
	 * reports whether it is set.
	 */
	private Throwable throwable;

	private boolean suppressWarnings;

	/**
	 * Stored exactly as passed, with no copy and no null check, so a caller's list and the one
	 * returned by the getter are the same object.
	 */
	private final List<String> variablesList;

	private final List<String> valuesList;

	public TestSetData()
	{
		// Starts with two fresh empty lists, null constructor strings, no throwable and the flag
		// false.
		this( new ArrayList<>(), new ArrayList<>() );
	}

	public TestSetData( String value )
	{
		this( null, null, null, value );
	}

	public TestSetData( TestSetData constructorsTestSetData, String value )
	{
		// Dereferences the argument, so null throws NullPointerException; its lists, throwable and
		// flag are not taken over.
		this( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor(), value );
	}

	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, String value )
	{
		// Example: value "5" gives valuesList ["5"] and an empty variablesList, while value null
		// gives two empty lists.
		this( constructorName, javaConstructor, groovyConstructor, null, false, new ArrayList<>(), (( value != null ) ? BasicsHelper.asList( value ) : new ArrayList<>()) );
	}

	@TestMethodsInstance
	public TestSetData( String variable, String value )
	{
		this( null, null, null, variable, value );
	}

	public TestSetData( TestSetData constructorsTestSetData, String variable, String value )
	{
		this( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor(), variable, value );
	}

	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, String variable, String value )
	{
		// Variable and value are wrapped independently, so a null variable with a non-null value
		// gives an empty variables list beside a one-element values list, and the two lists may
		// differ in length.
		this( constructorName, javaConstructor, groovyConstructor, null, false, (( variable != null ) ? BasicsHelper.asList( variable ) : new ArrayList<>()), (( value != null ) ? BasicsHelper.asList( value ) : new ArrayList<>()) );
	}

	public TestSetData( List<String> valuesList )
	{
		this( null, null, null, valuesList );
	}

	public TestSetData( TestSetData constructorsTestSetData, List<String> valuesList )
	{
		this( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor(), valuesList );
	}

	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, List<String> valuesList )
	{
		// The values list is kept as given, including a null list.
		this( constructorName, javaConstructor, groovyConstructor, null, false, new ArrayList<>(), valuesList );
	}

	public TestSetData( String variable, List<String> valuesList )
	{
		this( null, null, null, variable, valuesList );
	}

	public TestSetData( TestSetData constructorsTestSetData, String variable, List<String> valuesList )
	{
		this( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor(), variable, valuesList );
	}

	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, String variable, List<String> valuesList )
	{
		this( constructorName, javaConstructor, groovyConstructor, null, false, ((variable != null) ? BasicsHelper.asList( variable ) : new ArrayList<>()), valuesList );
	}

	public TestSetData( List<String> variablesList, String value )
	{
		this( null, null, null, variablesList, value );
	}

	public TestSetData( TestSetData constructorsTestSetData, List<String> variablesList, String value )
	{
		this( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor(), variablesList, value );
	}

	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, List<String> variablesList, String value )
	{
		this( constructorName, javaConstructor, groovyConstructor, null, false, variablesList, (( value != null ) ? BasicsHelper.asList( value ) : new ArrayList<>()) );
	}

	public TestSetData( List<String> variablesList, List<String> valuesList )
	{
		// Both lists are kept as given, and nothing ties their lengths together.
		this( null, null, null, null, false, variablesList, valuesList );
	}

	public TestSetData( TestSetData constructorsTestSetData, List<String> variablesList, List<String> valuesList )
	{
		this( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor(), null, false, variablesList, valuesList );
	}

	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, List<String> variablesList, List<String> valuesList )
	{
		this( constructorName, javaConstructor, groovyConstructor, null, false, variablesList, valuesList );
	}

	/**
	 * The only constructor that can set a throwable or a true suppressWarnings; every other
	 * overload passes null and false.
	 */
	public TestSetData( String constructorName, String javaConstructor, String groovyConstructor, Throwable throwable, boolean suppressWarnings, List<String> variablesList, List<String> valuesList )
	{
		this.constructorName = constructorName;
		this.javaConstructor = javaConstructor;
		this.groovyConstructor = groovyConstructor;
		this.throwable = throwable;
		this.suppressWarnings = suppressWarnings;
		this.variablesList = variablesList;
		this.valuesList = valuesList;
	}

	@Override
	public String toString()
	{
		return GsonHelper.toJson( this );
	}

	@Override
	public boolean equals( Object obj )
	{
		// Null or any other type goes to Object.equals, which compares references, so the result
		// is false for these arguments.
		if (( obj == null ) || (! ( obj instanceof TestSetData )))
			return super.equals( obj );

		TestSetData testSetData = (TestSetData) obj;
		// Reference fields and both lists are compared through BasicsHelper.areEquals, the flag
		// with plain ==; one mismatch makes the result false.
		if (( BasicsHelper.areEquals( this.constructorName, testSetData.getConstructorName() ))
		&&	( BasicsHelper.areEquals( this.javaConstructor, testSetData.getJavaConstructor() ))
		&&	( BasicsHelper.areEquals( this.groovyConstructor, testSetData.getGroovyConstructor() ))
		&&	( BasicsHelper.areEquals( this.throwable, testSetData.getThrowable() ))
		&&	( this.suppressWarnings == testSetData.isSuppressWarnings() )
		&&	( BasicsHelper.areEquals( this.variablesList, testSetData.getVariablesList() ))
		&&	( BasicsHelper.areEquals( this.valuesList, testSetData.getValuesList() ))
		)
			return true;
		return false;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same seven fields that equals compares; the order differs, but only the set
		// of fields matters for consistency with equals.
		return Objects.hash( this.constructorName, this.groovyConstructor, this.javaConstructor, this.suppressWarnings, this.throwable, this.valuesList, this.variablesList );
	}

	/**
	 * Returns a new list with one entry per stored value, in the same order. Multi-dimensional
	 * array creations with braces become coerced Groovy list literals, double-quoted literals
	 * become single-quoted ones, and everything else, including null entries and one-dimensional
	 * arrays, is copied unchanged.
	 */
	public List<String> getGroovyValuesList()
	{
		List<String> groovyValuesList = new ArrayList<>();
		for( String value : this.valuesList )
		{
			if ( value != null )
			{
				// All four tests must hold, so "new int[3][]" without braces is left unchanged.
				if (( BasicsHelper.startsWith( value, "new " ) )
				&&	(   value.contains( "[]" ) )
				&&	(   value.contains( "{" ) )
				&&	(   value.contains( "}" ) ))
				{
					int count = 0;
					int pos = 0;
					// For "new int[][]{{1}}": the first match at 7 differs from pos 0, so count
					// becomes 1 and pos 9; the next match at 9 equals pos, so count becomes 2;
					// then no match remains and the loop ends.
					while( pos != -1 )
					{
						int next = value.indexOf( "[]", pos );
						if ( next == -1 )
							pos = -1;
						else
						{
							if (( pos == -1 ) || ( next == pos ))
								++count;
							else
								count = 1;
							pos = next + 2;
						}
					}
					// Sets count to the length of the last run of adjacent "[]" pairs; a run of
					// two or more marks a multi-dimensional array. Example: "new int[][]{{1},{2}}"
					// gives count 2 and becomes "([[1],[2]] as int[][])": Groovy reads nested braces
					// as closures and passes a plain list to no array parameter.
					if ( count > 1 )	// C'est un tableau multi-dimensionnel : le troisième crochet peut ne pas être initialisé dans les tableaux à 3 dimensions ou plus
						value = new StringBuilder( "(" ).append( value.substring( value.indexOf( '{' ) )
										.replace( '{', '[' )
										.replace( '}', ']' ) ).append( " as " ).append( value.substring( 4, value.indexOf( '{' ) ).trim() ).append( ")" ).toString();
				}
				else
					if (( BasicsHelper.startsWith( value, "\"" ) )
					&&	( BasicsHelper.endsWith( value, "\"" ) ))
						// An apostrophe that is not already escaped would end the Groovy literal early.
						value = new StringBuilder( "'" ).append( value.substring( 1, value.length() - 1 ).replaceAll( "(?<!\\\\)((?:\\\\\\\\)*)'", "$1\\\\'" ) ).append( "'" ).toString();
			}
			// Every entry is added, including nulls and unchanged ones, keeping indexes aligned
			// with valuesList. For quoted text, the literal "it's" becomes 'it\'s', while "it\'s"
			// keeps its backslash and becomes 'it\'s' without a second one.
			groovyValuesList.add( value );
		}
		return groovyValuesList;
	}

	public String getConstructorName()
	{
		return this.constructorName;
	}

	/**
	 * A null argument clears all three constructor strings instead of failing.
	 */
	public void setConstructors( TestSetData constructorsTestSetData )
	{
		if ( constructorsTestSetData != null )
			setConstructors( constructorsTestSetData.getConstructorName(), constructorsTestSetData.getJavaConstructor(), constructorsTestSetData.getGroovyConstructor() );
		else
			setConstructors( null, null, null );
	}

	public void setConstructors( String constructorName, String javaConstructor, String groovyConstructor )
	{
		this.constructorName = constructorName;
		this.javaConstructor = javaConstructor;
		this.groovyConstructor = groovyConstructor;
	}

	public void setConstructorName( String constructorName )
	{
		this.constructorName = constructorName;
	}

	public String getJavaConstructor()
	{
		return this.javaConstructor;
	}

	public void setJavaConstructor( String javaConstructor )
	{
		this.javaConstructor = javaConstructor;
	}

	public String getGroovyConstructor()
	{
		return this.groovyConstructor;
	}

	public void setGroovyConstructor( String groovyConstructor )
	{
		this.groovyConstructor = groovyConstructor;
	}

	public boolean hasThrowable()
	{
		if ( this.throwable != null )
			return true;
		return false;
	}

	public Throwable getThrowable()
	{
		return this.throwable;
	}

	public void setThrowable( Throwable throwable )
	{
		this.throwable = throwable;
	}

	public boolean isSuppressWarnings()
	{
		return this.suppressWarnings;
	}

	public void setSuppressWarnings( boolean suppressWarnings )
	{
		this.suppressWarnings = suppressWarnings;
	}

	/**
	 * Returns the stored list itself, so changing it changes this object's equality and hash.
	 */
	public List<String> getVariablesList()
	{
		return this.variablesList;
	}

	/**
	 * Returns the stored list itself; getGroovyValuesList reads it fresh on every call.
	 */
	public List<String> getValuesList()
	{
		return this.valuesList;
	}

}
