package com.sybase.central.viewer;

import java.util.jar.Attributes;
import java.util.jar.JarFile;

/**
 * Reads the plug-in attributes from the main section of a JAR manifest.
 */
final class JARManifestReader {

    /**
     * The lowest viewer version the plug-in runs with, as a number such as "430".
     */
    private static final String REQUIRED_VIEWER_VERSION = "Required-Viewer-Version";

    /**
     * @return the required viewer version, or null when the manifest does not name one
     */
    static String getRequiredViewerVersionFromJARManifest(String jarPath)
        throws Exception {
        return getMainAttribute(jarPath, REQUIRED_VIEWER_VERSION);
    }

    /**
     * @return the startup class, or "" when the manifest does not name one
     */
    static String getStartupClassFromJARManifest(String jarPath)
        throws Exception {
        String startupClass = getMainAttribute(jarPath, PluginDlg.MANIFEST_CLASS);

        return startupClass == null ? "" : startupClass.trim();
    }

    private static String getMainAttribute(String jarPath, String name)
        throws Exception {
        JarFile jarFile = new JarFile(jarPath);

        try {
            // A JAR without a manifest throws here, like an unreadable one.
            Attributes attributes = jarFile.getManifest().getMainAttributes();
            return attributes.getValue(name);
        } finally {
            jarFile.close();
        }
    }
}
