// This project's replacement of the outside library class com.sybase.util.NumericTextField, written
// from its callers: a text field that accepts digits only.
package com.sybase.util;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class NumericTextField extends JTextField {
    public NumericTextField() {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attrs)
                    throws BadLocationException {
                if (isDigits(text)) {
                    super.insertString(fb, offset, text, attrs);
                }
            }

            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                if (isDigits(text)) {
                    super.replace(fb, offset, length, text, attrs);
                }
            }
        });
    }

    private static boolean isDigits(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
