package com.sybase.central.viewer;

/**
 * The Version class contains static methods to retrieve the version of Sybase
 * Central.
 */
class Version {

    /**
     * Whether this build is from the head branch.
     **/
    static private final boolean IS_HEADBRANCH = false;

    /**
     * MAJOR 4, MINOR 3, PATCH 0 and BUILD_NUM 2387 give "4.3.0.2387". The short form below drops
     * the build, giving "4.3.0".
     */
    static String getVersionString() {
        String major = Long.toString(VersionDetail.MAJOR);
        String minor = Long.toString(VersionDetail.MINOR);
        String patch = Long.toString(VersionDetail.PATCH);

        StringBuffer version = new StringBuffer();
        version.append(major).append(".").append(minor).append(".")
                .append(patch).append(".").append(VersionDetail.BUILD_NUM);

        return version.toString();
    }

    static String getShortVersionString() {
        String major = Long.toString(VersionDetail.MAJOR);
        String minor = Long.toString(VersionDetail.MINOR);
        String patch = Long.toString(VersionDetail.PATCH);

        StringBuffer version = new StringBuffer();
        version.append(major).append(".").append(minor).append(".").append(
                patch);

        return version.toString();
    }
}
