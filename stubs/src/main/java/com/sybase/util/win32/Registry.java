// This project's replacement of the outside library class com.sybase.util.win32.Registry, written
// from its callers. The Windows registry is not available here: isInstalled() is false and the
// callers use their defaults.
package com.sybase.util.win32;

public class Registry {
    public static boolean isInstalled() {
        return false;
    }

    public static String getValue(int hive, String keyPath, String valueName) {
        return null;
    }

    public static boolean setValue(int hive, String keyPath, String valueName, String data) {
        return false;
    }

    public static boolean createKey(int hive, String keyPath) {
        return false;
    }
}
