// This project's replacement of the outside library class com.sybase.util.SybLabel, written from
// its callers: a JLabel whose texts may carry an "&" mnemonic ("F&ind:").
package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JLabel;

public class SybLabel extends JLabel {
    public SybLabel() {
        super();
    }

    public SybLabel(Icon icon) {
        super(icon);
    }

    public SybLabel(Icon icon, int horizontalAlignment) {
        super(icon, horizontalAlignment);
    }

    public SybLabel(String text) {
        super(text);
    }

    public SybLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
    }

    public SybLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    // Stateless: the super constructors call this before any field of a subclass is set.
    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        if (m.getIndex() >= 0) {
            setDisplayedMnemonic(m.getMnemonic());
            setDisplayedMnemonicIndex(m.getIndex());
        }
    }
}
