// This project's replacement of the outside library interface com.sybase.customization.CustomizationPage,
// written from its callers: one page of a CustomizeDialog.
package com.sybase.customization;

import java.awt.Component;

public interface CustomizationPage {
    /** Loads the controls; called each time the dialog is shown. */
    void initialize();

    /** Called on OK; false keeps the dialog open on this page. */
    boolean validateChanges();

    /** The page's label in the dialog's tree. */
    String getTitle();

    /** Removes the page's listeners when the dialog is destroyed. */
    void destroy();

    /** Called by the Help button while this page is shown. */
    void showHelp();

    /** Called when this page is switched to, to move open help to it. */
    void updateHelp();

    Component getComponent();
}
