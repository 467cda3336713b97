// This project's replacement of the outside library class com.sybase.util.SybRadioButton, written
// from its callers: a JRadioButton whose texts may carry an "&" mnemonic.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class SybRadioButton extends JRadioButton {
    public SybRadioButton() {
        super();
    }

    public SybRadioButton(Action a) {
        super(a);
    }

    public SybRadioButton(Icon icon) {
        super(icon);
    }

    public SybRadioButton(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public SybRadioButton(String text) {
        super(text);
    }

    public SybRadioButton(String text, boolean selected) {
        super(text, selected);
    }

    public SybRadioButton(String text, Icon icon) {
        super(text, icon);
    }

    public SybRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }

    // Stateless: the super constructors call this before any field of a subclass is set.
    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        if (m.getIndex() >= 0) {
            setMnemonic(m.getMnemonic());
            setDisplayedMnemonicIndex(m.getIndex());
        }
    }
}
