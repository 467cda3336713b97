package com.sybase.central.viewer;

class SCRepository extends BaseRepository {

    // shared repository: registered plug-ins, system connection profiles and configurations

    static final String SC_REP_NAME =
	".scRepository" +
	Long.toString(VersionDetail.MAJOR) +
	Long.toString(VersionDetail.MINOR);

    /**
     * location is the repository directory, ending in a separator, or in an applet a URL prefix.
     * With null the file is looked for in the current directory.
     */
    SCRepository(boolean isApplet, String location) {

	super(isApplet);

	// 4 and 3 give ".scRepository43"
	repFilename = (location == null ? "" : location) + SC_REP_NAME;
    }
}
