/*
 * Action that closes the Go To dialog by making the same windowClosing call a window close would,
 * with a null event.
 */
package com.sybase.central.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SCEditor$GoToDialog$1 extends AbstractAction {

    private final SCEditor.GoToDialog dialog;

    public final void actionPerformed(ActionEvent evt) {
      dialog.windowClosing(null);
    }

    SCEditor$GoToDialog$1(SCEditor.GoToDialog goToDialog) {
        super();
        dialog = goToDialog;
    }
}
