package com.sybase.central.viewer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This is the "cancel" action that is executed when the user presses escape
 * while viewing the Filter Dialog box.
 */
final class FilterDialogCancelAction extends AbstractAction {

    /**
     * Initializes this action with its related FilterDialog object.
     * 
     * @param dialog
     *            The dialog to cancel.
     */
    FilterDialogCancelAction(FilterDialog dialog) {
        _dialog = dialog;
    }

    /**
     * Simply delegates to the FilterDialog.cancelButton_actionPerformed()
     * method.
     * 
     * @param event
     *            The command event.
     */
    public final void actionPerformed(ActionEvent event) {
        // Escape behaves exactly like Cancel: the dialog is hidden and showDialog returns -1.
        _dialog.cancelButton_actionPerformed(event);
    }

    /** The related dialog box object. */
    private final FilterDialog _dialog;
}
