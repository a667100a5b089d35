/*
 * Reads build metadata from a Version.properties resource beside the class and exposes it as a
 * VersionData through a single instance that is created on first use. Keys missing from the
 * resource fall back to "---", "?" and "0".
 */
package automated.tests.version;

import automated.tests.annotations.CoverageOnly;
import automated.tests.version.data.VersionData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

@CoverageOnly
public class Version {

	public final String PROPERTIES_FILENAME = Version.class.getSimpleName() + ".properties";

	/**
	 * Path form of the resource name, for example automated/tests/version/Version.properties where
	 * the separator is '/'; the constructor loads PROPERTIES_FILENAME instead, which
	 * getResourceAsStream resolves inside the class's package.
	 */
	public final String PROPERTIES_FILE = Version.class.getName().replace('.', File.separatorChar) + ".properties";

	public static final String BUILD_DATE_TIME_PROPERTY = "buildDateTime";
	public static final String BUILD_BY_PROPERTY = "buildBy";
	public static final String BUILD_NUMBER_PROPERTY = "buildNumber";


	private static Version instance = null;

	private final VersionData versionData;


	private Version() {
		Properties properties = new Properties();
		try (InputStream stream = Version.class.getResourceAsStream(PROPERTIES_FILENAME)) {
			properties.load(stream);
		} catch (IOException ioe) {
			// The IOException is rethrown unchecked, so getInstance declares no checked exception.
			throw new RuntimeException(ioe);
		}

		versionData = new VersionData(
			properties.getProperty(BUILD_DATE_TIME_PROPERTY, "---"),
			properties.getProperty(BUILD_BY_PROPERTY, "?"),
			properties.getProperty(BUILD_NUMBER_PROPERTY, "0")
		);
	}


	public static Version getInstance() {
		// The first call builds the instance and later calls return that same object.
		if (instance == null)
			instance = new Version();

		return instance;
	}


	@Override
	public String toString() {
		return versionData.toString();
	}


	public VersionData getVersionData() {
		return versionData;
	}


}
