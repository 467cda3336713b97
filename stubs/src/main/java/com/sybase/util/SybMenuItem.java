// This project's replacement of the outside library class com.sybase.util.SybMenuItem, written from
// its callers: a JMenuItem whose texts (also Action names) may carry an "&" mnemonic ("Cu&t").
package com.sybase.util;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class SybMenuItem extends JMenuItem {
    public SybMenuItem() {
        super();
    }

    public SybMenuItem(Action a) {
        super(a);
    }

    public SybMenuItem(Icon icon) {
        super(icon);
    }

    public SybMenuItem(String text) {
        super(text);
    }

    public SybMenuItem(String text, Icon icon) {
        super(text, icon);
    }

    // Stateless: the super constructors call this before any field of a subclass is set.
    public void setText(String text) {
        EmbeddedMnemonic m = EmbeddedMnemonic.parse(text);
        super.setText(m.getTextWithoutMnemonic());
        m.applyTo(this);
    }
}
