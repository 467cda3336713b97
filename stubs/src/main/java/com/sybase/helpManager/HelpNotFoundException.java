// This project's replacement of the outside library class com.sybase.helpManager.HelpNotFoundException,
// written from its callers: the help set asked for cannot be found.
package com.sybase.helpManager;

public class HelpNotFoundException extends Exception {
    public HelpNotFoundException(String message) {
        super(message);
    }
}
