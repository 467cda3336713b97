package com.sybase.central.viewer;

/**
 * This class contains the version of Sybase Central.
 */
class VersionDetail {

    /**
     * The major version.
     */
    static final int MAJOR = 4;
    /**
     * The minor version.
     */
    static final int MINOR = 3;
    /**
     * The patch level or service pack.
     */
    static final int PATCH = 0;
    /**
     * The build number.
     */
    static final int BUILD_NUM = 2387;
    /**
     * True if this is a beta build.
     */
    static final boolean IS_BETA = false;
}
