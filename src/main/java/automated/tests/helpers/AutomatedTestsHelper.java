/*
 * Produces names and Java source fragments for generated tests and locates the data files those
 * tests use. A test method name is "test" plus C_, M_ or MS_ plus the element name, and
 * getTestCaseCondition builds a call on a new instance of the test-cases class for a method or
 * constructor signature. File lookup runs from searchAutomatedFilenameTests through the two
 * searchFilename overloads down to findFile, which scans a directory tree for a single
 * case-insensitive name match outside bin folders. extractAutomatedFilenameTests then turns the
 * outcome into a JunitHelper.getFullname expression rooted at the current directory, the output
 * directory or the temp directory.
 */
package automated.tests.helpers;

import automated.tests.annotations.AddImportsForTesting;
import automated.tests.helpers.base.BasicsHelper;
import automated.tests.helpers.common.CommonHelper;
import automated.tests.helpers.items.NameValue;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.annotation.ElementType;
import java.util.ArrayList;
import java.util.List;

@AddImportsForTesting( ElementType.class )
public class AutomatedTestsHelper
{

	public static final String TEST_PREFIX = "test";

	public static final String CONSTRUCTOR_PREFIX = "C_";

	public static final String METHOD_PREFIX = "M_";

	public static final String METHOD_STATIC_PREFIX = "MS_";

	public static final String getConstructorTestMethodName( String value )
	{
		return new StringBuilder( TEST_PREFIX ).append( CONSTRUCTOR_PREFIX ).append( value ).toString();
	}

	public static final String getMethodTestMethodName( String value )
	{
		return getMethodTestMethodName( false, value );
	}

	public static final String getMethodTestMethodName( boolean staticMethod, String value )
	{
		// Example: (true, "run") gives "testMS_run", and (false, "run") gives "testM_run".
		return new StringBuilder( TEST_PREFIX ).append( ((staticMethod) ? METHOD_STATIC_PREFIX : METHOD_PREFIX) ).append( value ).toString();
	}

	public static final String getTestCaseCondition( Class<?> automatedTestsCasesClass, Class<?> testClass, ElementType elementType, String elementSignature )
	{
		// A null class or signature is written as a cast null such as (String) null, not as a bare
		// null.
		String testClassAsString = ((testClass != null) ? new StringBuilder( testClass.getName() ).append( ".class" ).toString() : "(Class<?>) null");
		String elementSignatureAsString = ((elementSignature != null) ? CommonHelper.asJavaString( elementSignature ) : "(String) null");
		String elementTypeAsString;
		// Only METHOD and CONSTRUCTOR are handled; any other element type throws RuntimeException,
		// and a null elementType makes the switch throw NullPointerException.
		switch ( elementType )
		{
			case METHOD:
				elementTypeAsString = "getMethodValues";
				break;
			case CONSTRUCTOR:
				elementTypeAsString = "getConstructorValues";
				break;
			default:
				throw new RuntimeException( new StringBuilder( "Pas de traitement pour " ).append( elementType ).toString() );
		}
		// Example: cases class a.Cases, test class b.T and METHOD give new
		// a.Cases().getMethodValues(b.T.class, followed by the signature as produced by
		// CommonHelper.asJavaString and a closing parenthesis.
		return new StringBuilder( "new " ).append( automatedTestsCasesClass.getName() ).append( "()." ).append( elementTypeAsString ).append( "(" ).append( testClassAsString ).append( ", " ).append( elementSignatureAsString ).append( ")" ).toString();
	}

	public static final String getTestCaseCode( Class<?> automatedTestsCasesClass, Class<?> testClass, ElementType elementType, String elementSignature, String message )
	{
		// Two tabs of indentation, then the expression as a statement, with the message appended
		// unchanged as a trailing line comment.
		return new StringBuilder( "\t\t" ).append( getTestCaseCondition( automatedTestsCasesClass, testClass, elementType, elementSignature ) ).append( "; // " ).append( message ).toString();
	}

	/**
	 * Returns null when baseDir is missing or not a directory, when filename is empty, or when the
	 * scan yields zero or several matches; only a single match yields a File.
	 */
	protected static final File findFile( File baseDir, String filename ) throws Exception
	{
		if (( baseDir.exists() )
		&&	( baseDir.isDirectory() )
		&&	(! BasicsHelper.isEmpty( filename ))
		)
		{
			List<NameValue> list = CommonHelper.scanForFiles( baseDir, new FilenameFilter()
			{
				@Override
				public boolean accept( File dir, String name )
				{
					// Any entry whose containing directory is named bin or starts with bin_,
					// ignoring case, is rejected, so nothing inside such folders can match.
					if (( BasicsHelper.areEqualsIgnoreCase( "bin", dir.getName() ))
					||	( BasicsHelper.startsWithIgnoreCase( dir.getName(), "bin_" ))
					)
						return false;
					File file = new File( CommonHelper.getFullname( dir.getAbsolutePath(), name ));
					// Directories pass the filter; other entries pass only when their name equals
					// filename, ignoring case.
					if ( file.isDirectory() )
						return true;
					return BasicsHelper.areEqualsIgnoreCase( name, filename );
				}
			} );
			if ( list.size() == 1 )
			{
				NameValue item = list.get( 0 );
				// The match is rebuilt under the canonical form of baseDir from the item's name
				// and value parts.
				return new File( CommonHelper.getFullname( baseDir.getCanonicalPath(), item.getName(), item.getValue() ));
			}
		}
		return null;
	}

	/**
	 * Example: searchPath a/b searches baseDir/a/b, then baseDir/a, then a last pass with null as
	 * sub-path. The first hit is returned relative to baseDir.
	 */
	protected static final String searchFilename( String baseDir, File searchPath, String filename ) throws Exception
	{
		boolean search;
		do
		{
			// Détermine s'il reste un chemin à parcourir.
			search = ( searchPath != null );
			File found = findFile( new File( CommonHelper.getFullname( baseDir, ((search) ? searchPath.getPath() : null ))), filename );
			if ( found != null )
				return CommonHelper.toRelativePath( baseDir, found.getPath() );
			if ( search )
				searchPath = searchPath.getParentFile();
		} while( search );
		return null;
	}

	protected static final String searchFilename( String baseDir, String filename, String outputDir ) throws Exception
	{
		// When outputDir equals baseDir, only baseDir is scanned; otherwise the search starts at
		// outputDir's path relative to baseDir and climbs toward baseDir.
		if ( BasicsHelper.areEquals( baseDir, outputDir ))
		{
			File found = findFile( new File( baseDir ), filename );
			if ( found != null )
				return CommonHelper.toRelativePath( baseDir, found.getPath() );
		}
		else
		{
			String found = searchFilename( baseDir, CommonHelper.toRelativePath( new File( baseDir ), new File( outputDir ) ), filename );
			if ( found != null )
				return found;
		}
		return null;
	}

	public static final String searchAutomatedFilenameTests( String filename, String project, String outputDir ) throws Exception
	{
		// A leading ? first looks for the rest of the name under outputDir; the later searches
		// receive the name with the ? still in place.
		if ( filename.startsWith( "?" ))
		{
			String found = searchFilename( outputDir, filename.substring( 1 ), outputDir );
			if ( found != null )
				return found;
		}
		String found = searchFilename( CommonHelper.getCurrentDirectory(), filename, outputDir );
		if( found != null )
			return found;
		// The requested project's workspace directory is searched only inside Eclipse, and only
		// when the current project differs from it.
		if (( CommonHelper.isEclipseIDE() )
		&&	(! BasicsHelper.areEquals( CommonHelper.getCurrentEclipseProject(), project ))
		)
		{
			found = searchFilename( CommonHelper.getFullname( CommonHelper.getCurrentEclipseWorkspaceDirectory(), project ), filename, outputDir );
			if ( found != null )
				return found;
		}
		// Null when every search location fails.
		return null;
	}

	public static final String extractAutomatedFilenameTests( String filename, String project, String outputDir ) throws Exception
	{
		// The result is source text, not a path. A found file is given relative to the current
		// directory, a missing ?-name falls back to outputDir, and any other name falls back to
		// the temp directory.
		String found = searchAutomatedFilenameTests( filename, project, outputDir );
		if( found != null )
			return new StringBuilder( "JunitHelper.getFullname(JunitHelper.getCurrentDirectory(), " ).append( CommonHelper.asJavaString( found ) ).append( ")" ).toString();
		if ( filename.startsWith( "?" ))
			return new StringBuilder( "JunitHelper.getFullname(" ).append( CommonHelper.asJavaString( outputDir ) ).append( ", " ).append( CommonHelper.asJavaString( filename.substring( 1 )) ).append( ")" ).toString();
		return getTempFilename( filename );
	}

	public static final String[] extractAutomatedFilenameTests( String[] filenamesList, String project, String outputDir ) throws Exception
	{
		List<String> list = new ArrayList<>();
		// A null or empty array gives an empty array; otherwise each entry maps in order to one
		// expression.
		if (! BasicsHelper.isEmpty( filenamesList ))
			for( String filename : filenamesList )
				list.add( extractAutomatedFilenameTests( filename, project, outputDir ) );
		return list.toArray( new String[list.size()] );
	}

	/**
	 * Without mock calls between each test, the lines are returned unchanged. Otherwise they are
	 * surrounded by the mock's before and after calls for the constructor or the method, with the
	 * "signature" variable of the generated test method.
	 */
	public static final List<String> addMockCallsBetweenEachTest( List<String> code, boolean mockBetweenEachTest, ElementType elementType )
	{
		// The caller's own list is returned here; only the other branch builds a new list.
		if (! mockBetweenEachTest )
			return code;
		// Any element type other than CONSTRUCTOR, null included, uses the Method calls.
		String element = ( elementType == ElementType.CONSTRUCTOR ) ? "Constructor" : "Method";
		List<String> list = new ArrayList<>();
		list.add( new StringBuilder( "\t\tmock.doBeforeEach" ).append( element ).append( "(signature);" ).toString() );
		list.addAll( code );
		list.add( new StringBuilder( "\t\tmock.doAfterEach" ).append( element ).append( "(signature);" ).toString() );
		return list;
	}

	public static final String getTempFilename( String filename )
	{
		return new StringBuilder( "JunitHelper.getFullname(JunitHelper.TEST_TEMP_DIR, " ).append( CommonHelper.asJavaString( filename ) ).append( ")" ).toString();
	}

}
