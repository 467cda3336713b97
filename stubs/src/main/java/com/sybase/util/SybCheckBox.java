// This project's replacement of the outside library class com.sybase.util.SybCheckBox, written from
// its callers: a JCheckBox whose texts may carry an "&" mnemonic.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class SybCheckBox extends JCheckBox {
    public SybCheckBox() {
        super();
    }

    public SybCheckBox(Action a) {
        super(a);
    }

    public SybCheckBox(Icon icon) {
        super(icon);
    }

    public SybCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public SybCheckBox(String text) {
        super(text);
    }

    public SybCheckBox(String text, boolean selected) {
        super(text, selected);
    }

    public SybCheckBox(String text, Icon icon) {
        super(text, icon);
    }

    public SybCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }

    // Stateless: the super constructors call this before any field of a subclass is set.
    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        m.applyTo(this);
    }
}
