// This project's replacement of the outside library class com.sybase.util.SybToolBarButton, written
// from its callers: a tool bar styled SybButton (no focus, rollover, small margins).
package com.sybase.util;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;

public class SybToolBarButton extends SybButton {
    public SybToolBarButton(Icon icon) {
        super(icon);
        setToolBarStyle();
    }

    public SybToolBarButton(Action a) {
        super(a);
        setToolBarStyle();
    }

    private void setToolBarStyle() {
        setFocusable(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
        setMargin(new Insets(1, 1, 1, 1));
    }
}
