package com.sybase.central.viewer;

import com.sybase.util.SybButton;

import javax.swing.Icon;

/**
 * Adds no behaviour. Each constructor passes its arguments unchanged to the matching SybButton
 * constructor.
 */
public class SCButton extends SybButton {
    public SCButton() {
        super();
    }
    public SCButton(Icon icon) {
        super(icon);
    }
    public SCButton(String text) {
        super(text);
    }
}
