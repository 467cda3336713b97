/*
 * Loads one named ResourceBundle when constructed and serves its strings, optionally filling
 * placeholders through MessageFormat. A key lookup that fails with MissingResourceException is
 * turned into an ScjRuntimeException that carries the bundle name.
 */
package com.sybase.central.viewer;

import java.awt.Image;
import java.awt.Toolkit;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class ScjBundleManager {
    // Private fields

    private final String BUNDLE_NAME = "com.sybase.central.lang.ScjResourceBundle";

    private ResourceBundle _bundle = null;

    // Constructor for resource manager. Loads a bundle resource.
    //

    ScjBundleManager() throws ScjException {
        // ResourceBundle.getBundle throws MissingResourceException if the bundle cannot be found,
        // and that exception leaves the constructor unchanged.
        _bundle = ResourceBundle.getBundle(BUNDLE_NAME);

        if (_bundle == null) {
            ScjException e = new ScjException("Resource bundle {0} could not be loaded!");
            e.setArguments(BUNDLE_NAME);

            throw e;
        }
    }

    public Image getImageWithPath(String imagePath) {
        // Toolkit.getImage takes a file path and loads the image later, not here.
        return Toolkit.getDefaultToolkit().getImage(imagePath);
    }

    /**
     * Default method for resource bundle manager
     * 
     * @param messageName
     *            ID of the message to be returned from the bundle
     * @return String of the subject resource
     */

    String getString(String messageName) {
        try {
            if (_bundle != null) {
                String message = _bundle.getString(messageName);
                return message;
            } else {
                ScjRuntimeException e = new ScjRuntimeException("Resource bundle {0} could not be loaded!");
                e.setArguments(BUNDLE_NAME);
                throw e;
            }
        } catch (MissingResourceException mre) {
            ScjRuntimeException e = new ScjRuntimeException("Resource bundle {0} could not be found.");
            e.setArguments(BUNDLE_NAME);
            throw e;
        }
    }

    String getFormattedString(String messageName, Object argument) {
        // Wraps the single argument in a one-element array, so a message "Item {0} deleted" with
        // "x" becomes "Item x deleted".
        Object arguments[] = { argument };
        return getFormattedString(messageName, arguments);
    }

    // Get a formatted resource message
    //

    private String getFormattedString(String messageName, Object args[]) {
        String result_msg = null;

        result_msg = getString(messageName);
        if (result_msg == null) {
            return null;
        }

        if (args == null) {
            return result_msg;
        } else {
            // The message text is used as a MessageFormat pattern, so quotes and braces in it
            // follow MessageFormat rules.
            MessageFormat formatter = new MessageFormat(result_msg);
            return formatter.format(args);
        }
    }

}
