package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;

import javax.swing.JDialog;

//----------------------------------------------------------------------------
//  The RegisterPlugInWizard class implements display code to be accessed
//  when the "register plug-in" menu item is chosen.
//----------------------------------------------------------------------------

class RegisterPlugInWizard implements ScjResourceConstants {

    //------------------------------------------------------------------------
    //  Displays the add plug-in wizard.
    //------------------------------------------------------------------------

    public static boolean displayWizardDialog(
            JDialog parent,
            ScjSession session,
            ScjViewerSupport viewerSupport) {

        // try to create the dialog
        SCDialogSupport dialogSupport = viewerSupport.getDialogSupport(parent);
        // The page order must match the casts in RegisterPlugInDialogController: Page1, Page2,
        // Page3.
        SCPageController[] pageArray = new SCPageController[3];
        // If any page fails to construct, false is returned without showing the dialog.
        try {
            // create the pages
            pageArray[0] = new RegisterPlugInWizardPage1(viewerSupport, dialogSupport, session);
            pageArray[1] = new RegisterPlugInWizardPage2(viewerSupport, dialogSupport, session);
            pageArray[2] = new RegisterPlugInWizardPage3(viewerSupport, dialogSupport, session);
        }
        catch (Exception e) {
            // error initializing wizard
            return false;
        }

        // create controller and pass along
        dialogSupport.setDialogController(new RegisterPlugInDialogController(
                viewerSupport, pageArray, dialogSupport, session));
        dialogSupport.setStandardButtons(true);
        dialogSupport.setResizable(true);
        // The dialog is modal and resizable, with standard buttons. The result is whatever
        // render() reports.
        dialogSupport.setModal(true);

        // display dialog
        return dialogSupport.render();

    }
}
