// This project's replacement of the outside library class com.sybase.util.SybMenu, written from its
// callers: a JMenu whose texts may carry an "&" mnemonic ("&File").
package com.sybase.util;

import javax.swing.JMenu;

public class SybMenu extends JMenu {
    public SybMenu(String text) {
        super(text);
    }

    // Stateless: the super constructors call this before any field of a subclass is set.
    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        m.applyTo(this);
    }

    /** The shown text (without the "&") and the mnemonic taken from it. */
    public EmbeddedMnemonic getEmbeddedMnemonic() {
        return new EmbeddedMnemonic(getText(), (char) getMnemonic(), getDisplayedMnemonicIndex());
    }
}
