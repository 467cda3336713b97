// This project's replacement of the outside library class com.sybase.util.Dbg, written from its
// callers. No debug category is enabled; the print methods write to System.err.
package com.sybase.util;

public class Dbg {
    protected Dbg() {
    }

    public static boolean enabled(String category) {
        return false;
    }

    public static boolean isMessageTypeEnabled(String type) {
        return false;
    }

    public static void println(String message) {
        System.err.println(message);
    }

    public static void printlnEx(String message) {
        System.err.println(message);
    }

    public static void printlnEx(Throwable t, String message) {
        System.err.println(message);
        t.printStackTrace();
    }

    /** Reports a failed assertion with a stack trace; does not throw. */
    public static void wassert(boolean condition, String message) {
        if (!condition) {
            new Throwable("Assertion failed: " + message).printStackTrace();
        }
    }
}
