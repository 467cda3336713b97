package com.sybase.central.editor;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * A custom integer editor for JComboBox components.
 */

public class IntegerComboBoxEditor extends BasicComboBoxEditor {

    /**
     * Creates a new IntegerComboBoxEditor object, initially blank.
     */
    public IntegerComboBoxEditor() {
	// The empty string fails to parse, so the field actually starts out showing 0.
	editor = new BorderlessIntegerTextField("", 9);
	editor.setBorder(null);
    }

    // Integer text field that ignores border changes.
    static class BorderlessIntegerTextField extends IntegerTextField {
	public BorderlessIntegerTextField(String s, int c) {
	    super(s, c);
	}
	
	/**
	 * Ignoring every call, including those made while the look and feel installs, keeps the field
	 * without a border.
	 */
	public void setBorder(Border border) {
	}
    }
}
