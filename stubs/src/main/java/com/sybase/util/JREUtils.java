// This project's replacement of the outside library class com.sybase.util.JREUtils, written from
// its callers: the version of the running JVM.
package com.sybase.util;

public class JREUtils {
    /** The specification version, for example 1.4 or 17.0. */
    public static double getJDKVersion() {
        return Double.parseDouble(System.getProperty("java.specification.version"));
    }

    /**
     * major * 10000 + minor * 1000 + micro * 100 + update, counting a current JVM N as 1.N
     * (1.4.0 gives 14000, 17.0.15 gives 27015).
     */
    public static int getFullJDKVersion() {
        Runtime.Version v = Runtime.version();
        return 10000 + v.feature() * 1000 + v.interim() * 100 + v.update();
    }
}
