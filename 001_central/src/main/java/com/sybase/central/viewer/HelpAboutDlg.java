package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider3;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Displays version and about information for the various providers.
 */
class HelpAboutDlg extends DefaultSCPageController implements
    ScjResourceConstants, ActionListener, ListSelectionListener, IConstants {

    // private instance data
    private ScjSession _session;
    private ScjViewerSupport _viewerSupport;
    private SCButton _jcb_ok;
    SCMultiList _scmultil_list;
    private SCTextArea _pluginCopyright;

    /**
     * Creates and populates the "Help About" dialog configuration page.
     * The "Help About" dialog configuration page contains information about
     * the plug-ins that are loaded.
     *
     * @param	dialogSupport	The SCDialogSupport object for this configuration
     *				page.
     * @param	session 	The ScjSession object for this dialog, from which
     *				various information can be retrieved.
     * @param	viewerSupport	The ScjViewerSupport object that is responsible
     *				for the application global provider list and menus.
     */
    HelpAboutDlg(SCDialogSupport dialogSupport, ScjSession session, 
        ScjViewerSupport viewerSupport) {

        // The panel is built here and read back through getJPanel, so the cast below always holds.
        super(dialogSupport, new HelpAboutDlgJPanel());

        _session = session;
        _viewerSupport = viewerSupport;

        // Get controls from jpanel
        HelpAboutDlgJPanel jpanel;
        jpanel = (HelpAboutDlgJPanel)getJPanel();

        _scmultil_list = jpanel.scmultil_list;

        _pluginCopyright = jpanel.pluginCopyright;

        _jcb_ok = jpanel.jcb_ok;

        // Set various stuff for this dialog
        jpanel.jlabel_icon.setIcon(
            SCImageLoader.getImageIcon("helpabout", 1004));

        jpanel.jtexta_1.setText(session.getString("STR_HELP_ABOUT_COPYRIGHT"));

        jpanel.jtexta_2.setText(session.getString("STR_HELPABOUT_ADDRESS"));

        jpanel.jtexta_copyright.setText(
            session.getString("STR_HELPABOUT_COPYRIGHT_DETAILS"));

        StringBuffer sb = new StringBuffer(session.getString("STR_APP_NAME"));
        sb.append(" ").append(Version.getVersionString());

        jpanel.jlabel_version.setText(sb.toString());

        _scmultil_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _scmultil_list.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _scmultil_list.setColumnHeadings(new StringBuffer(
            session.getString("STR_CONNPROF_PLUGIN")).append(", ").append(
            session.getString("STR_PLUGIN_VERSION")).toString());
        // Column 0 carries the provider as user data, which valueChanged reads back with
        // getUserDataAt(row, 0).
        _scmultil_list.setColumnHasIconTextData(0, true);

        // Now let's add the plugins & their version information
        Enumeration enumeration = viewerSupport.getProviders().getProviderList();

        while (enumeration.hasMoreElements()) {
            ProviderEntry entry = (ProviderEntry)enumeration.nextElement();
            // Providers that are not loaded get no row.
            if (entry.isLoaded() == false) {
                continue;
            }

            String pluginName = entry.getName();
            String versionString = entry.getVersion();

            // Prepare row
            Vector row = new Vector();
            row.addElement(new SCIconTextUserData(SCImageLoader.getImageIcon("plugin16", 1004), pluginName, entry.getProvider()));
            row.addElement(versionString);

            _scmultil_list.addRow(row);
        }

        // The list is sorted once, after all rows have been added.
        _scmultil_list.sort();

        // we will call setInitialColumnWidths after a dialog is painted
        final Runnable initWidthsCallback = new Runnable() {
            public void run() {
                _scmultil_list.setInitialColumnWidths();
            }
        };
        // invokeLater runs the callback on the event thread after the events already queued.
        SwingUtilities.invokeLater(initWidthsCallback);

        _jcb_ok.setText(_session.getString("STR_DLG_OK_BUTTON"));
        _jcb_ok.addActionListener(this);

        // listen for the user selecting a plugin
        _scmultil_list.addListSelectionListener(this);
    }

    /**
     * Called when the dialog is initialized.
     */
    public void onInitDialog() {
        // set the OK button as the default one for this dialog
        JRootPane rootPane = _dialogSupport.getJDialog().getRootPane();
        rootPane.setDefaultButton(_jcb_ok);
    }

    /**
     * Shows the online books when help is requested.
     */
    public void onHelp() {
        _session.showOnlineBooks(null);
    }

    /**
     * Get rid of all resources we know we can release...
     */
    public void releaseResources() {
        // Listeners are removed before the list releases its resources, so no callbacks arrive
        // while the list is torn down.
        _jcb_ok.removeActionListener(this);
        _scmultil_list.removeListSelectionListener(this);
        _scmultil_list.releaseResources();
        super.releaseResources();
    }

    /**
     * Fired when a button was clicked. We are only really interested in the
     * 'OK' button here.
     */
    public void actionPerformed(ActionEvent  e) {
        if (e.getSource() == _jcb_ok) {
            // The dialog is closed first, then the dialog support releases its resources, which
            // includes this page.
            _dialogSupport.closeDialog(true);
	    _dialogSupport.releaseResources();
        }
    }

    /**
     * Fired when an item in the plugin list on this dialog is selected or
     * unselected. When an item is selected, we're interested in retrieving
     * its copyright information and displaying this information as
     * appropriate.
     */
    public void valueChanged(ListSelectionEvent e) {
        Object source = e.getSource();

        if (source == _scmultil_list.getSelectionModel()) {
            // The pane is cleared first. Deselection, or a provider with no message, then leaves
            // it blank instead of showing the previous plugin's text.
            _pluginCopyright.setText("");
            int selectedRow = _scmultil_list.getSelectedRow();

            // getSelectedRow is -1 when nothing is selected.
            if (selectedRow >= 0) {
                // Get the provider of the selected plugin & see if it contains more
                // copyright information
                SCProvider provider = (SCProvider)_scmultil_list.getUserDataAt(
                    selectedRow, 0);

                if (provider != null && provider instanceof SCProvider3) {
                    String copyrightMessage = ((SCProvider3)provider).getCopyrightMessage();

                    if (copyrightMessage != null) {
                        _pluginCopyright.setText(copyrightMessage);
                        // This scrolls the text back to its start rather than its end.
                        _pluginCopyright.setCaretPosition(0);
                    }
                }
            }
        }
    }
}
