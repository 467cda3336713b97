// This project's replacement of the outside library class com.sybase.util.JNIUtil, written from its
// callers. Its one caller reads a class loader's "nativeLibraries" Vector, which a current JVM
// neither has nor lets be read, so the field is reported as unavailable.
package com.sybase.util;

public class JNIUtil {
    public static Object getObjectField(Object object, String fieldName, String jniTypeSignature) {
        return null;
    }
}
