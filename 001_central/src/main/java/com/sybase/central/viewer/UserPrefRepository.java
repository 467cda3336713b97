/*
 * Builds the file name that BaseRepository uses for user preferences, in the home directory or
 * after a caller-supplied prefix; with version 4.3 the name ends ".scUserPreferences43".
 */
package com.sybase.central.viewer;

class UserPrefRepository extends BaseRepository {

    // user preferences stored in user's home directory

    static final String SC_USER_PREF_REP_NAME =
	".scUserPreferences" +
	Long.toString(VersionDetail.MAJOR) +
	Long.toString(VersionDetail.MINOR);

    UserPrefRepository(boolean useTmpfl, String filePrefix) {

	super(useTmpfl);

	if (!useTmpfl) {
	    repFilename =
		System.getProperties().getProperty("user.home") +
		System.getProperties().getProperty("file.separator") +
		SC_USER_PREF_REP_NAME;

	} else {
	    // The prefix is joined directly with no separator added, so a directory prefix must
	    // already end with one.
	    repFilename = filePrefix + SC_USER_PREF_REP_NAME;
	}
    }
}
