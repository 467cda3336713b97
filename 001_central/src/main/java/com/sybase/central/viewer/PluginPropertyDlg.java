package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JDialog;

/**
 * Entry point to display the property dialog of a plug-in
 */
class PluginPropertyDlg {

    /**
     * Display the property dialog of a plug-in.
     * 
     * @param parent
     *            Dialog the property dialog belongs to
     * @param session
     *            Session being used
     * @param viewerSupport
     *            Viewer support of the session
     * @param providerEntry
     *            The plug-in whose properties are shown
     * @return Whether the dialog was OK-ed
     */
    static boolean displayPropertyDialog(JDialog parent,
            ScjSession session, ScjViewerSupport viewerSupport,
            ProviderEntry providerEntry) {

        SCDialogSupport dialogSupport = viewerSupport
                .getDialogSupport(parent);
        // The order of the pages must match the casts in PluginPropertyDialogController.
        SCPageController[] pageControllers = new SCPageController[2];

        try {
            pageControllers[0] = new PluginPropertyPage1(viewerSupport,
                    dialogSupport, session, providerEntry);
            pageControllers[1] = new PluginPropertyPage2(viewerSupport,
                    dialogSupport, session, providerEntry);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        dialogSupport
                .setDialogController(new PluginPropertyDialogController(
                        viewerSupport, dialogSupport, session, pageControllers,
                        providerEntry));

        // "{0} Plug-in Properties"
        dialogSupport.setTitle(Utilities.formatMessage(
                session.getString("STR_PLUGIN_PROP_TITLE"),
                providerEntry.getName()));
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        dialogSupport.setResizable(true);

        return dialogSupport.render();
    }
}
