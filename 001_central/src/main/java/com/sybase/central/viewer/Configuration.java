/*
 * Reads the display settings of one named configuration from the repository key Config/<name>:
 * whether the splash screen shows, the splash and icon images, the title, whether help shows, and
 * the root name. When that key is absent, the two flags return true and the string and image
 * getters return null. Image settings are ignored for applets; otherwise file names are resolved
 * to images through the session's bundle manager.
 */
package com.sybase.central.viewer;

import java.awt.Image;
import java.io.File;

/**
 * Represents a particular configuration available in the repository caller
 * file. Provides methods for obtaining configuration parameter values.
 */
class Configuration {
    private RepositoryKey _currentConfigKey;

    // Configuration parameters.
    private static final String REP_CONFIG_KEY = "Config";
    private static final String CONFIG_SPLASH = "ShowSplash";
    private static final String CONFIG_SPLASHFILE = "SplashImageFile";
    private static final String CONFIG_TITLE = "Title";
    private static final String CONFIG_ICONFILE = "IconFile";
    private static final String CONFIG_SYBCENT_HLP = "ShowSybaseCentralHelp";
    private static final String CONFIG_ROOT_NAME = "RootName";

    Configuration(SCRepository scRep, String configuration) {
        // openKey is called with forceCreate false, so a missing Config or configuration key
        // yields null instead of creating an empty one, which is why each getter checks for null.
        _currentConfigKey = scRep.openKey(REP_CONFIG_KEY
                + BaseRepository.REP_SEPARATOR + configuration, false);
    }

    boolean isSplashscreenEnabled() {
        if (_currentConfigKey != null) {
            Boolean showSplash =
                    _currentConfigKey.getBooleanValue(CONFIG_SPLASH);
            // A null result counts as enabled, matching the default used when the configuration
            // key itself is missing.
            return showSplash == null ? true : showSplash.booleanValue();
        } else {
            return true;
        }
    }

    Image getSplashscreenImage(ScjSession session) {
        // A custom splash screen is ignored when running as an applet.
        if (session.isApplet() || _currentConfigKey == null) {
            return null;
        }

        String imgFile = _currentConfigKey.getStringValue(CONFIG_SPLASHFILE);
        return imgFile == null ? null : getImage(session, imgFile);
    }

    String getTitle() {
        return _currentConfigKey == null ? null : _currentConfigKey
                .getStringValue(CONFIG_TITLE);
    }

    Image getIconImage(ScjSession session) {
        // A custom icon image is ignored when running as an applet.
        if (session.isApplet() || _currentConfigKey == null) {
            return null;
        }

        String imgFile = _currentConfigKey.getStringValue(CONFIG_ICONFILE);
        return imgFile == null ? null : getImage(session, imgFile);
    }

    boolean isSybaseCentralHelpEnabled() {
        if (_currentConfigKey != null) {
            Boolean showHelp =
                    _currentConfigKey.getBooleanValue(CONFIG_SYBCENT_HLP);
            return showHelp == null ? true : showHelp.booleanValue();
        } else {
            return true;
        }
    }

    String getRootName() {
        return _currentConfigKey == null ? null : _currentConfigKey
                .getStringValue(CONFIG_ROOT_NAME);
    }

    private Image getImage(ScjSession session, String fileName) {
        Image image = null;

        // A name that contains the platform separator is used as a full path; a bare name is
        // looked up in the directory given by the screpository command-line property.
        if (fileName.indexOf(File.separatorChar) != -1) {
            image = session.getBundleManager().getImageWithPath(fileName);
        } else {
            String path = session.getCommandLineProperties().
                    getProperty("screpository");
            // Without that property a bare file name is not resolved, and the method returns null.
            if (path == null) {
                path = "";
            } else {
                // A separator is appended only when missing, so screpository /opt/rep and
                // splash.png give /opt/rep/splash.png where the separator is /.
                path = path.endsWith(File.separator)
                        ? path : (path + File.separator);
                image = session.getBundleManager().getImageWithPath(path
                        + fileName);
            }
        }
        return image;
    }
}
