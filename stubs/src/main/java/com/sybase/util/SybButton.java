// This project's replacement of the outside library class com.sybase.util.SybButton, written from
// its callers: a JButton whose texts may carry an "&" mnemonic ("&Find").
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class SybButton extends JButton {
    public SybButton() {
        super();
    }

    public SybButton(String text) {
        super(text);
    }

    public SybButton(Icon icon) {
        super(icon);
    }

    public SybButton(Action a) {
        super(a);
    }

    // Stateless: the super constructors call this before any field of a subclass is set.
    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        m.applyTo(this);
    }
}
