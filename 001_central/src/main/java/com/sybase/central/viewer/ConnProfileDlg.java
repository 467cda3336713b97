/*
 * Drives the connection profiles dialog. It fills a four-column table from the session's stored
 * connection profiles, then responds to its seven buttons, to row selection and to double clicks.
 * Each selection change and each refill ends in enableButtons, so the buttons always match the
 * selected row. Connect and Edit look up the selected profile by name, find a loaded provider
 * whose display name equals the profile's stored provider name, and pass it the profile's data
 * key. Connect queues the provider's restore on the Swing event queue and then closes the dialog;
 * releaseResources detaches the listeners and clears the session references.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//--------------------------------------------------------------------------//
//----------------------------  ConnProfileDlg  ----------------------------//
//--------------------------------------------------------------------------//

/**
 * This is the class for the ConnProfileDlg.
 */
class ConnProfileDlg extends DefaultSCPageController
                                implements ScjResourceConstants, ActionListener,
                                ListSelectionListener, IConstants, IHelpConstants {

    /**
     * Never assigned, so it keeps the int default of 0. The profile name is therefore column 0,
     * followed by the startup flag, provider and type, as fillProfileList lays them out.
     */
    private int NAME_COL;
    private final int STARTUP_COL = 1;
    private final int PLUGIN_COL = 2;
    private final int TYPE_COL = 3;
    
    /**
     * Cleared to null by releaseResources; handlers dereference it, so none may run after that
     * call.
     */
    private ScjSession _session = null;
    private ScjViewerSupport _viewerSupport = null;
    
    private SCButton _jcb_close;
    private SCButton _jcb_connect;
    private SCButton _jcb_new;
    private SCButton _jcb_edit;
    private SCButton _jcb_delete;
    private SCButton _jcb_startup;
    private SCButton _jcb_help;
    private SCMultiList _profList;
    
    /**
     * Taken from the viewer support once in the constructor; newButtonPressed,
     * connectButtonPressed and editButtonPressed all scan its provider list.
     */
    private Providers _providers;
    /**
     * Kept in a field so releaseResources can remove the same instance that was added.
     */
    private MouseListener _mouseListener;
    
    /**
     * Constructor - defines and adds components to the JPanel of this
     * class.
     */
    ConnProfileDlg(SCDialogSupport d, ScjSession session,
                                       ScjViewerSupport viewerSupport) {
    
        // The panel is built first and handed to the superclass; its controls are then read back
        // through getJPanel below.
        super(d, new ConnProfileDlgJPanel());
        
        _session = session;
        _viewerSupport = viewerSupport;
        _providers = viewerSupport.getProviders();
        
        //Define the components and layout
        
        ConnProfileDlgJPanel jp = (ConnProfileDlgJPanel)getJPanel();
        JLabel jcbl_label = jp.jlabel_label;
        Container jcbl_panel = jp.jpanel_panel;
        // The panel's package-private controls are copied into this class's fields so the handlers
        // can reach them directly.
        _profList = jp.scmultil_list;
        _jcb_close = jp.jcb_close;
        _jcb_connect = jp.jcb_connect;
        _jcb_new = jp.jcb_new;
        _jcb_edit = jp.jcb_edit;
        _jcb_delete = jp.jcb_delete;
        _jcb_startup = jp.jcb_startup;
        _jcb_help = jp.jcb_help;
        // Label text and mnemonic come from session resource keys. setLabelFor ties the mnemonic
        // to the table, so pressing it moves focus to the list.
        jcbl_label.setText(_session.getString("STR_CONNPROF_LABEL"));
        jcbl_label.setDisplayedMnemonic(_session.getMnemonic("STR_CONNPROF_LABEL_MNEMONIC"));
        jcbl_label.setLabelFor(_profList);
        
        ((SybButton)_jcb_close).setText(_session
                                .getString("STR_CONNPROF_CLOSE_BTN"));
        
        ((SybButton)_jcb_connect).setText(_session
                                .getString("STR_CONNPROF_CONNECT_BTN"));
        
        ((SybButton)_jcb_new).setText(_session
                                .getString("STR_CONNPROF_NEW_BTN"));
        
        ((SybButton)_jcb_edit).setText(_session
                                .getString("STR_CONNPROF_EDIT_BTN"));
        
        ((SybButton)_jcb_delete).setText(_session
                                .getString("STR_CONNPROF_DELETE_BTN"));
        
        ((SybButton)_jcb_startup).setText(_session
                                .getString("STR_CONNPROF_STARTUP_BTN"));
        
        ((SybButton)_jcb_help).setText(_session
                                .getString("STR_DLG_HELP_BUTTON"));
        
        DialogUtils.makeComponentsSameWidth(new JComponent[] {_jcb_close,
                    _jcb_connect,
                    _jcb_new,
                    _jcb_edit,
                    _jcb_delete,
                    _jcb_startup,
                    _jcb_help});
        
        // With single selection, every handler only needs getSelectedRow. Turning auto-resize off
        // keeps the fixed column widths set below instead of stretching the columns to fit the
        // view.
        _profList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _profList.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        // The headings form one comma-separated string. Their order must match the order in which
        // fillProfileList adds values to each row Vector: name, startup, provider, access type.
        StringBuffer sb = new StringBuffer();
        sb.append(_session.getString("STR_CONNPROF_CONNPROF"));
        sb.append(", ");
        sb.append(_session.getString("STR_CONNPROF_STARTUP"));
        sb.append(", ");
        sb.append(_session.getString("STR_CONNPROF_PLUGIN"));
        sb.append(", ");
        sb.append(_session.getString("STR_CONNPROF_ACCESS"));
        _profList.setColumnHeadings(sb.toString());
        // The widths pair with the headings in the same order, e.g. 150 for the name column and
        // 195 for the provider column.
        _profList.setColumnWidths("150, 100, 195, 100");
        // Column 0 is drawn as icon plus text because fillProfileList adds each row with
        // addRowWithIcon.
        _profList.setColumnHasIconTextData(NAME_COL, true);
        _profList.getScrollPane().setPreferredSize(new Dimension(515, 200));
        jcbl_panel.add("list", _profList.getScrollPane());
        
        //add listener
        ((AbstractButton)_jcb_close).addActionListener(this);
        ((AbstractButton)_jcb_new).addActionListener(this);
        ((AbstractButton)_jcb_connect).addActionListener(this);
        ((AbstractButton)_jcb_edit).addActionListener(this);
        ((AbstractButton)_jcb_delete).addActionListener(this);
        ((AbstractButton)_jcb_startup).addActionListener(this);
        ((AbstractButton)_jcb_help).addActionListener(this);
        
        // Selection changes reach valueChanged, which refreshes the button states.
        _profList.addListSelectionListener(this);
        
        // Double click on a profile connects with it
        _mouseListener = new MouseAdapter() {
            // Fires on the release of a multi-click, e.g. clickCount 2 for a double click.
            // connectButtonPressed itself returns if no row is selected.
            public final void mouseReleased (MouseEvent event) {
                if (event.getClickCount() > 1) {
                    connectButtonPressed();
                }
            }
        };
        _profList.addMouseListener(_mouseListener);

        ((SybButton)_jcb_close).setMnemonic(_session.getMnemonic
                                            ("STR_CONNPROF_CLOSE_BT_MNEMONIC"));
        ((SybButton)_jcb_new).setMnemonic(_session.getMnemonic
                                            ("STR_CONNPROF_NEW_BT_MNEMONIC"));
        ((SybButton)_jcb_connect).setMnemonic(_session.getMnemonic
                                            ("STR_CONNPROF_CONNECT_BT_MNEMONIC"));
        ((SybButton)_jcb_edit).setMnemonic(_session.getMnemonic
                                            ("STR_CONNPROF_EDIT_BT_MNEMONIC"));
        ((SybButton)_jcb_delete).setMnemonic(_session.getMnemonic
                                            ("STR_CONNPROF_DELETE_BT_MNEMONIC"));
        ((SybButton)_jcb_startup).setMnemonic(_session.getMnemonic
                                            ("STR_CONNPROF_STARTUP_BT_MNEMONIC"));
    }
    
    /**
     * Called when this dialog is just about to be rendered. At this point,
     * the dialog exists but is non-visible.
     */
    public void onInitDialog() {
        
        // The list is filled first so that enableButtons, called at the end of the fill, sees the
        // real row count before the dialog becomes visible.
        fillProfileList();
        
        // New is the default button, so Enter triggers it unless the focused control consumes the
        // key.
        _dialogSupport.getJDialog().getRootPane().setDefaultButton(_jcb_new);
        _profList.requestFocus();
    }

    /**
     * Shows the help index for this dialog.
     */
    public void onHelp() {
        _session.showHelpIndex("HELP_CONNPROFILEDLG_INDEX", _dialogSupport);
    }
    
    /**
     * Rebuilds every row from the session's stored profiles; it runs on first show and again after
     * a profile is created.
     */
    private void fillProfileList() {

        // The selection listener is detached while the table is cleared, filled and sorted, so
        // those changes do not call enableButtons row by row. It is reattached afterwards and
        // enableButtons runs once.
        _profList.removeListSelectionListener(this);
        _profList.clear();
        
        Enumeration connProfiles = _session.getConnectionProfilesKey()
                .getConnectionProfiles();
        while (connProfiles.hasMoreElements()) {
            ConnectionProfile connProfile =
                            (ConnectionProfile)connProfiles.nextElement();
            // The startup cell holds the localized STR_SCJ_YES or STR_SCJ_NO text;
            // startupButtonPressed later compares against that same text to toggle it.
            String startup = _session.getString("STR_SCJ_NO");
            if (_session.getUserPrefRepositoryInfo().isConnProfAutostart(
                                                connProfile.getName())) {
                startup = _session.getString("STR_SCJ_YES");
            }
            String type;
            // The same system flag decides, in isSelectedProfileModifiable, whether Edit and
            // Delete are allowed.
            if (connProfile.isSystemProfile()) {
                type = _session.getString("STR_CONNPROF_ALL_USERS");
            } else {
                type = _session.getString("STR_CONNPROF_THIS_USER");
            }
            // This element order fixes the column indexes: 0 name, 1 startup, 2 provider, 3 type,
            // matching the column constants.
            Vector v = new Vector();
            v.addElement(connProfile.getName());
            v.addElement(startup);
            v.addElement(connProfile.getProviderName());
            v.addElement(type);
            _profList.addRowWithIcon(JCOMP_CONN_PROFILE_ICON, v);
        }

        // Sorting runs after all rows are added, so table row indexes do not follow the
        // enumeration order.
        _profList.sort();
        _profList.addListSelectionListener(this);
        enableButtons();
    }
    
    /**
     * New is always enabled. Connect and Startup need a selected row; Edit and Delete also need a
     * non-applet session and a profile that isSelectedProfileModifiable allows. With no rows or no
     * selection, all four are disabled.
     */
    private void enableButtons() {
        
        ((AbstractButton)_jcb_new).setEnabled(true);
        
        if (_profList.getRowCount() != 0 &&
                            _profList.getSelectedRowCount() != 0) {

            ((AbstractButton)_jcb_connect).setEnabled(true);

            ((AbstractButton)_jcb_startup).setEnabled(true);
            
            if (!_session.isApplet() &&
                                isSelectedProfileModifiable()) {
                
                ((AbstractButton)_jcb_edit).setEnabled(true);
                ((AbstractButton)_jcb_delete).setEnabled(true);
            } else {
                ((AbstractButton)_jcb_edit).setEnabled(false);
                ((AbstractButton)_jcb_delete).setEnabled(false);
            }
        } else {
            ((AbstractButton)_jcb_connect).setEnabled(false);
            
            ((AbstractButton)_jcb_edit).setEnabled(false);
            ((AbstractButton)_jcb_delete).setEnabled(false);
            ((AbstractButton)_jcb_startup).setEnabled(false);
        }
    }
    
    /**
     * Refuses to open the create dialog unless at least one loaded provider supports connection
     * profiles; the loop stops at the first such provider.
     */
    private void newButtonPressed() {
        boolean canConnect = false;
        
        /**
         * Do providers exist, are they loaded, and are they capable of
         * providing connections?
         */
        Enumeration enumerate = _providers.getProviderList();
        while (enumerate.hasMoreElements()) {
            ProviderEntry entry = (ProviderEntry)enumerate.nextElement();
            if (entry.isLoaded() &&
                        entry.getProvider()
                        .supportsConnectionProfiles())  {
                                
                // Found one
                canConnect = true;
                break;
            }
        }
        
        // If there were no Providers or none were capable of making
        // connections then warn the user...
        if (!canConnect) {
            _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                    _session.getString("ERR_CONNPROF_NO_LOADED_PLUGINS"),
                    JOptionPane.ERROR_MESSAGE);
            
            return;
        }

        // A new dialog support is built with this dialog's JDialog as parent, and a single-page
        // controller starting at page 0 wraps the create page.
        SCDialogSupport ds =
                _viewerSupport.getDialogSupport(_dialogSupport.getJDialog());
        
        CreateProfileDlg d = new CreateProfileDlg(ds,
                                    _session, _viewerSupport);
        
        SCPageController[] pc = { d };
        
        DefaultSCDialogController con = new DefaultSCDialogController(ds, pc, 0);
        ds.setDialogController(con);
        ds.setTitle(_session.getString("STR_CREATE_PROFILE"));
        ds.setStandardButtons(true);
        ds.setResizable(true);
        ds.setModal(true);
        // The dialog is modal, so render blocks until it closes. A true result triggers the
        // refill.
        boolean result = ds.render();

        if (result) {
            fillProfileList();
            // Selects the last row of the sorted list, with the listener detached so only the
            // explicit enableButtons call below updates the buttons. If the list is empty, i is -1
            // and nothing is selected.
            int i = _profList.getRowCount() - 1;
            if (i > -1) {
                _profList.removeListSelectionListener(this);
                _profList.selectRow(i);
                _profList.addListSelectionListener(this);
                enableButtons();    // Manually update the state
            }
        }
    }

    /**
     * Overridden to release resources for this dialog.
     */
    public void releaseResources() {

        // Handlers dereference these, so they must not run after this point; the button, selection
        // and mouse listeners are all removed below.
        _session = null;
        _viewerSupport = null;
        
        ((AbstractButton)_jcb_close).removeActionListener(this);
        ((AbstractButton)_jcb_new).removeActionListener(this);
        ((AbstractButton)_jcb_connect).removeActionListener(this);
        ((AbstractButton)_jcb_edit).removeActionListener(this);
        ((AbstractButton)_jcb_delete).removeActionListener(this);
        ((AbstractButton)_jcb_startup).removeActionListener(this);
        ((AbstractButton)_jcb_help).removeActionListener(this);
        
        _profList.releaseResources();
        _profList.removeListSelectionListener(this);
        _profList.removeMouseListener(_mouseListener);

        super.releaseResources();
    }
    
    /**
     * Autostart flags changed with the Startup button are among the preferences written here, just
     * as on Close.
     */
    public boolean onCancel() {
        // Preferences are saved even when the dialog is cancelled.
        _session.saveUserPreferences();
        return super.onCancel();
    }

    /**
     * Package-private so ConnectThread.run can call it after a connect attempt. Preferences are
     * saved before the dialog support is closed and released.
     */
    final void closeButtonPressed() {
        _session.saveUserPreferences();
        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }
    
    /**
     * Toggles the autostart flag of the selected row. A cell equal to the STR_SCJ_YES text becomes
     * STR_SCJ_NO and the preference is set to false; any other text becomes yes and true. Requires
     * a selected row, which enableButtons ensures for this button.
     */
    private void startupButtonPressed() {
        
        int row = _profList.getSelectedRow();
        
        String startup = _session.getString("STR_SCJ_YES");
        boolean b = true;
        if (((String)_profList.getStringAt(row, STARTUP_COL)).equals(_session
									    .getString("STR_SCJ_YES"))) {
            startup = _session.getString("STR_SCJ_NO");
            b = false;
        }
        _profList.setValueAt(startup, row, STARTUP_COL);
        
        // The table cell and the stored preference are updated together; the preference reaches
        // storage when the dialog is closed or cancelled.
        ConnectionProfile connProfile = _session.getConnectionProfilesKey()
                .getConnectionProfileByName((String)_profList
                .getStringAt(row, NAME_COL));
        _session.getUserPrefRepositoryInfo().
                setConnProfAutostart(connProfile.getName(), b);
    }
    
    final void connectButtonPressed() {
        
        Enumeration enumerate;
        // A double click can arrive with no selection, so the row index is checked here; Edit and
        // Delete rely on enableButtons instead.
        int row = _profList.getSelectedRow();
        if (row < 0) {
            return;
        }

        // Get the currently selected connection profile
        String profileName = _profList.getStringAt(row, NAME_COL);
        ConnectionProfile connProfile =
                    _session.getConnectionProfilesKey()
                    .getConnectionProfileByName(profileName);
        
        // Find the provider that made the connection profile and try
        // to make the connection
        
        String providerName = connProfile.getProviderName();
        // Only loaded providers are considered, matched by display name against the name stored in
        // the profile; the first match wins.
        enumerate = _providers.getProviderList();
        while (enumerate.hasMoreElements()) {
            
            ProviderEntry entry = (ProviderEntry)enumerate.nextElement();
            
            if (!entry.isLoaded()) {
                continue;
            }
            
            SCProvider provider = entry.getProvider();
            
            if(provider.getDisplayName().equals(providerName)) {
                // Match: log in and drop out
                JFrame f = getJFrameParent();
                
				// Set this dialog to Busy wait cursor
				_dialogSupport.startWait();
                
                // The wait state starts before queuing, and ConnectThread.run ends it and closes
                // this dialog. invokeLater runs that run method on the Swing event thread after
                // pending events; it is not started as a separate thread.
                SwingUtilities.invokeLater(new ConnectThread(this, f, provider,
                       connProfile.getDataProfilesKey()));
                
                return;
            }
        }

        // No loaded provider matches the profile
        _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                         _session.getString("ERR_CONNPROF_PLUGIN_NOT_LOADED"),
                         JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Runnable queued by connectButtonPressed. It holds the dialog so it can end the wait state
     * and close the dialog once restoreConnection returns.
     */
    static class ConnectThread extends Thread {
        private final ConnProfileDlg dlg;
        private JFrame _frame;
        private SCProvider _provider;
        private SCProfile _profile;
        
        public ConnectThread(ConnProfileDlg dlg, JFrame f, SCProvider provider,
                    SCProfile profile) {
            this.dlg = dlg;
            _frame = f;
            _provider = provider;
            _profile = profile;
        }
        
        public void run() {
            // Runs on the event thread, so the dialog stays open and busy until the provider
            // returns.
            _provider.restoreConnection(_frame, _profile);

            // Restore the busy wait Mouse cursor to ConnProfileDlg
            dlg._dialogSupport.endWait();

            dlg.closeButtonPressed();
        }
    }
    
    /**
     * Same provider lookup as connectButtonPressed, but editConnection is called directly and the
     * dialog stays open. There is no row check because the Edit button is enabled only when a row
     * is selected.
     */
    private void editButtonPressed() {

        int row = _profList.getSelectedRow();

        String profileName = _profList.getStringAt(row, NAME_COL);

        ConnectionProfile connProfile =
                    _session.getConnectionProfilesKey()
                    .getConnectionProfileByName(profileName);
        
        // Find the provider that made the connection profile and let it
        // edit the connection

        String providerName = connProfile.getProviderName();
        Enumeration enumerate = _providers.getProviderList();
        while (enumerate.hasMoreElements()) {
            
            ProviderEntry entry = (ProviderEntry)enumerate.nextElement();

            if (!entry.isLoaded()) {
                continue;
            }

            SCProvider provider = entry.getProvider();
            if(provider.getDisplayName().equals(providerName)) {
                // Match: Edit the connection and drop out
                provider.editConnection(getJFrameParent(),
                                        connProfile.getDataProfilesKey());
                return;
            }
        }

        // No loaded provider matches the profile
        _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                         _session.getString("ERR_CONNPROF_PLUGIN_NOT_LOADED"),
                         JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Asks for confirmation first. On Yes, the profile is removed from the session store and its
     * row from the table; on No, nothing changes.
     */
    private void deleteButtonPressed() {
        
        int row = _profList.getSelectedRow();
        
        ConnectionProfile connProfile = _session
                .getConnectionProfilesKey().getConnectionProfileByName(
                 		           (String)_profList.getStringAt(row, NAME_COL));
        
        int result = _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                       _session.getString("STR_CONNPROF_DELETE_PROFILE"),
                       JOptionPane.YES_NO_OPTION,
                       JOptionPane.QUESTION_MESSAGE);
        
        if (result == JOptionPane.YES_OPTION) {
			_session.getConnectionProfilesKey()
                    .removeConnectionProfile((String)_profList
                    .getStringAt(row, NAME_COL));
            _profList.removeRow(row);
            
            if (_profList.getRowCount() > 0) {
                // Selecting row 0 fires valueChanged, which calls enableButtons; the explicit call
                // below also covers the case where the list became empty.
                _profList.setRowSelectionInterval(0, 0);
            }
            
            enableButtons();
        }
    }
    
    /**
     * Returns true for any user profile, and for a system profile only when the repository is
     * writeable. Returns false when the list is empty or nothing is selected.
     */
    boolean isSelectedProfileModifiable() {
        if (_profList.getRowCount() > 0) {
            int row = _profList.getSelectedRow();
            
            if (row > -1) {
                ConnectionProfile connProfile = _session
                        .getConnectionProfilesKey()
                        .getConnectionProfileByName(
                                        (String)_profList.getStringAt(row, NAME_COL));
                                        
                if (!connProfile.isSystemProfile() ||
                                        (connProfile.isSystemProfile() &&
                                        _session.isSCRepositoryWriteable())) {
                    
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Walks up the parent chain from the dialog to the first JFrame ancestor; returns null when
     * there is none.
     */
    private JFrame getJFrameParent() {
        Component c = _dialogSupport.getJDialog().getParent();
        while (c != null && !(c instanceof JFrame)) {
            c = c.getParent();
        }
        
        return (JFrame)c;
    }
    
    //Overridden to implement ActionListener interface
    public void actionPerformed(ActionEvent e) {
        
        // Buttons are told apart by the identity of the event source; each of the seven buttons
        // maps to one handler.
        if (e.getSource() == _jcb_close) {
            closeButtonPressed();
        } else if (e.getSource() == _jcb_new) {
            newButtonPressed();
        } else if (e.getSource() == _jcb_connect) {
            connectButtonPressed();
        } else if (e.getSource() == _jcb_edit) {
            editButtonPressed();
        } else if (e.getSource() == _jcb_startup) {
            startupButtonPressed();
        } else if (e.getSource() == _jcb_delete) {
            deleteButtonPressed();
        } else if (e.getSource() == _jcb_help) {
			onHelp();
        }
    }
    
    //Overridden to implement ListSelectionListener interface
    public void valueChanged(ListSelectionEvent e) {
        
        // Only events from the table's row selection model refresh the buttons.
        if (e.getSource() == _profList.getSelectionModel()) {
            enableButtons();
        }
    }
}
