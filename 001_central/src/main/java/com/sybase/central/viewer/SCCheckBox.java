/*
 * Check box type for this package. Each of its constructors passes its arguments straight to the
 * matching SybCheckBox constructor and adds no fields, state or behaviour of its own.
 */
package com.sybase.central.viewer;

import com.sybase.util.SybCheckBox;

import javax.swing.Action;
import javax.swing.Icon;

public class SCCheckBox extends SybCheckBox {
    public SCCheckBox() {
        super();
    }
    public SCCheckBox(Action a) {
        super(a);
    }
    public SCCheckBox(Icon icon) {
        super(icon);
    }
    public SCCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
    }
    public SCCheckBox(String text) {
        super(text);
    }
    public SCCheckBox(String text, boolean selected) {
        super(text, selected);
    }
    public SCCheckBox(String text, Icon icon) {
        super(text, icon);
    }
    public SCCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }
}
