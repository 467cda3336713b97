package com.sybase.central.viewer;

import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.SwingUtilities;

class Utilities {


    /**
     * Modes 0, 1 and 2 add 0x10, 0x20 and 0x30 to the base 0x1. Any other mode leaves only 0x1.
     * Returns the chosen path, or null when the dialog is not confirmed.
     */
    static String showFileChooser(Component parent, String fileToSelect,
	    SybFileFilter[] filters, int mode, boolean hideFileExt) {

	int flags = 0x1;

	// chooser mode flags
	if (mode == 0) {
	    flags |= 0x10;
	} else if (mode == 1) {
	    flags |= 0x20;
	} else if (mode == 2) {
	    flags |= 0x30;
	}

	SybFileChooser dialog = new SybFileChooser(flags);

	dialog.setFilters(filters, 0);

	File selectedFile = null;

	// A null or empty fileToSelect opens the chooser with no preselected file.
	if (fileToSelect != null && fileToSelect.length() != 0) {
	    selectedFile = new File(fileToSelect);
	}

	// The Window class is looked up once and cached in windowClass.
	Class c = windowClass;

	if (c == null) {
	    c = classForName("java.awt.Window");

	    windowClass = c;
	}

	// The owner is the nearest Window ancestor of parent, which is null when parent is null or not
	// inside a window.
	if (dialog.showDialog((Window) SwingUtilities.getAncestorOfClass(c,
		parent), null, selectedFile)) {

	    selectedFile = dialog.getSelectedFile();
	} else {
	    selectedFile = null;
	}

	return ((selectedFile == null)
		? null
		: selectedFile.toString());
    }


    // A very simple utility method that will format the SCJ message
    // by substituting in a parameter. Single quotes in the message are
    // doubled so that MessageFormat keeps them as literal quotes.
    //
    // Assumes args contains all the parameters; placeholders {x} are
    // substituted in, e.g. {0},{1}, etc

    static String formatMessage(String msg, String arg) {

	String[] args = new String[1];

	args[0] = arg;

	return format(msg, args);
    }


    // Two-parameter variant

    static String formatMessage(String msg, String arg1, String arg2) {

	String[] args = new String[2];

	args[0] = arg1;
	args[1] = arg2;

	return format(msg, args);
    }


    // Formats the message with the given string parameters

    private static String format(String msg, String[] args) {

	// Quotes are doubled first so apostrophes print literally. Because of this, a quoted brace
	// cannot stop substitution: "'{0}'" still substitutes.
	return MessageFormat.format(doubleUpSQ(msg), args);
    }


    // Replaces a single quote with two single quotes

    private static String doubleUpSQ(String str) {

	// Text without a quote is returned unchanged.
	if (str.indexOf('\'') == -1) {
	    return str;
	}

	StringBuffer sb = new StringBuffer();

	for (int i = 0; i < str.length(); i++) {

	    char ch = str.charAt(i);

	    // Copying stops at the first NUL character and drops the rest. "it's" becomes "it''s",
	    // which MessageFormat prints as "it's".
	    if (ch == '\0') {
		break;
	    }

	    sb.append(ch);

	    if (ch == '\'') {
		sb.append(ch);
	    }
	}

	return sb.toString();
    }

    static boolean doesFileExist(String fileName) {

	boolean fileExists = false;
	File file = null;

	// Any exception, such as from a null name, counts as the file not existing.
	try {
	    file = new File(fileName);

	    if (file.exists()) {
		file = null;
		fileExists = true;
	    } else {
		file = null;
		fileExists = false;
	    }
	} catch (Exception e) {
	    file = null;
	    fileExists = false;
	}

	return fileExists;
    }


    //
    // Return the Class object associated with the class
    // with the given string name.
    //
    private static Class classForName(String className) {

	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    // The lookup failure is rethrown as an Error, so callers need no checked handling.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    private static Class windowClass;
}
