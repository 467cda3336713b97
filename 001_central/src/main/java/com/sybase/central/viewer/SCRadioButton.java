package com.sybase.central.viewer;

import com.sybase.util.SybRadioButton;

/**
 * Adds no behaviour. The constructor passes on to the SybRadioButton constructor.
 */
public class SCRadioButton extends SybRadioButton {
    public SCRadioButton() {
        super();
    }
}
