/*
 * Holds the build date-time, the builder and the build number as mutable strings. It provides
 * equality by value over all three fields, a matching hash and a one-line display form.
 */
package automated.tests.version.data;

import automated.tests.annotations.CoverageOnly;
import automated.tests.helpers.base.BasicsHelper;

import java.util.Objects;

@CoverageOnly
public class VersionData {

	private String buildDateTime;

	private String buildBy;

	private String buildNumber;


	public VersionData() {
		this(null, null, null);
	}


	public VersionData(String buildDateTime, String buildBy, String buildNumber) {
		super();

		this.buildDateTime = buildDateTime;
		this.buildBy = buildBy;
		this.buildNumber = buildNumber;
	}


	@Override
	public String toString() {
		// The build number passes through BasicsHelper.expandVersion with 1, followed by builder
		// and date-time in parentheses; a null builder or date-time prints as "null" there.
		return BasicsHelper.expandVersion(buildNumber, 1) + " (" + buildBy + " " + buildDateTime + ")";
	}


	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof VersionData) {
			VersionData versionData = (VersionData) obj;
			// Two VersionData objects are equal only when all three fields agree under
			// BasicsHelper.areEquals.
			if (BasicsHelper.areEquals(buildDateTime, versionData.getBuildDateTime())
					&& BasicsHelper.areEquals(buildBy, versionData.getBuildBy())
					&& BasicsHelper.areEquals(buildNumber, versionData.getBuildNumber()) )
				return true;

			return false;
		}

		// Reached only for null or a non-VersionData object, which Object.equals reports as not
		// equal.
		return super.equals(obj);
	}


	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares.
		return Objects.hash(buildBy, buildDateTime, buildNumber);
	}


	public String getBuildDateTime() {
		return buildDateTime;
	}


	public void setBuildDateTime(String buildDateTime) {
		this.buildDateTime = buildDateTime;
	}


	public String getBuildBy() {
		return buildBy;
	}


	public void setBuildBy(String buildBy) {
		this.buildBy = buildBy;
	}


	public String getBuildNumber() {
		return buildNumber;
	}


	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}


}
