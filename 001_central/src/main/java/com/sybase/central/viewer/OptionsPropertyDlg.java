package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Platform;

import javax.swing.JFrame;

/**
 * Entry point to display a property dialog
 */
class OptionsPropertyDlg implements ScjResourceConstants {

    /**
     * Display a property dialog.
     * 
     * @param frame
     *            Frame for the dialog
     * @param session
     *            Plug-in session being used
     * @param viewerSupport
     *            SCViewerSupport for the viewing plug-in
     * @return Whether the dialog was OK-ed
     */
    public static boolean displayPropertyDialog(JFrame frame,
            ScjSession session, ScjViewerSupport viewerSupport,
            ViewerManager viewerManager) {

        // Create a dialog machinery and a controller to implement it
        SCDialogSupport dialogSupport = viewerSupport
                .getDialogSupport(frame);
        // The order of the pages must match the casts in OptionsPropertyDialogController.onApply.
        SCPageController[] pageControllers = new SCPageController[2];

        // Create controllers for the property pages
        try {
            pageControllers[0] = new OptionsPropertyPage1(viewerSupport,
                    dialogSupport, session);
            pageControllers[1] = new OptionsPropertyPage2(viewerSupport,
                    dialogSupport, session);
        } catch (Exception e) {
            // If either page fails to build, no dialog is shown. The caller gets false, the same
            // as a cancelled dialog.
            return false;
        }

        // The controller is attached before the title, buttons and render, so it is in place when
        // the dialog is built.
        dialogSupport
                .setDialogController(new OptionsPropertyDialogController(
                        viewerSupport, dialogSupport, session, pageControllers,
                        viewerManager));

        // Set up the dialog
        if (Platform.isMacOS()) {
            // macOS uses its own title string.
            dialogSupport.setTitle(session
                    .getString("STR_OPTIONS_TITLE_MAC"));
        } else {
            dialogSupport.setTitle(session
                    .getString("STR_OPTIONS_TITLE"));
        }
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        dialogSupport.setResizable(true);

        return dialogSupport.render();
    }
}
