// This project's replacement of the outside library class com.sybase.util.Platform, written from
// its callers.
package com.sybase.util;

public class Platform {
    public static boolean isMacOS() {
        return System.getProperty("os.name", "").startsWith("Mac");
    }

    /** macOS settings that must be made before AWT loads. */
    public static void setupMac() {
        System.setProperty("apple.laf.useScreenMenuBar", "true");
    }
}
