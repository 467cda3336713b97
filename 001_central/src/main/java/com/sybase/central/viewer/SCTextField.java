package com.sybase.central.viewer;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * A text field whose preferred width can be set in pixels of text.
 */
class SCTextField extends JTextField {

    SCTextField() {
        super();
    }

    /**
     * Sets the preferred and minimum width to width, plus the left and right insets and one pixel
     * for the caret when addInsets is true. The preferred height stays as it is.
     */
    void setPreferredWidth(int width, boolean addInsets) {
        if (addInsets) {
            Insets insets = getInsets();
            width += insets.left + insets.right + 1;
        }

        Dimension size = new Dimension(width, getPreferredSize().height);
        setPreferredSize(size);
        setMinimumSize(size);
    }
}
