// This project's replacement of the outside library class com.sybase.util.SybRadioButton, written
// from its callers: a JRadioButton whose texts may carry an "&" mnemonic.
package com.sybase.util;

import javax.swing.JRadioButton;

public class SybRadioButton extends JRadioButton {
    public SybRadioButton() {
        super();
    }

    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        m.applyTo(this);
    }
}
