// This project's replacement of the outside library class com.sybase.util.win32.Win32Util, written
// from its callers. The native Windows support is not available here: isInstalled() is false and
// the callers rely on Swing alone.
package com.sybase.util.win32;

import java.awt.Component;

public class Win32Util {
    public static boolean isInstalled() {
        return false;
    }

    public static String getCurrentProcessFileName() {
        return null;
    }

    public static long getHWND(Component window) {
        return 0;
    }

    public static void setForegroundWindow(long hwnd, boolean restore) {
    }
}
