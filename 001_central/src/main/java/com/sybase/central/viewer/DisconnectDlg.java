package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A dialog that lets the user disconnect any of the existing connections to 
 * one or more servers.
 *
 * @see        com.sybase.central.SCDialogSupport
 */
class DisconnectDlg extends DefaultSCPageController implements 
    ScjResourceConstants, ActionListener, ListSelectionListener, 
    IHelpConstants {

    /**
     * _connections is read once in the constructor, and table rows map back into it by position.
     * The sorted table's data indices must keep matching this vector's order.
     */
    private ScjSession _session = null;
    private ScjViewerSupport _viewerSupport = null;
    private Vector _connections = null;

    private SCButton _jcb_disconnect;
    private SCButton _jcb_cancel;
    private SCButton _jcb_help;
    private SCMultiList _scmultil_list;

    private int CONNECTION_COL;
    private final int DESCRIPTION_COL = 1;
    private final int PLUGIN_COL = 2;

    /**
     * Constructs a DisconnectDlg with the given SCDialogSupport and the session
     * hosting this dialog.
     *
     * @param dialogSupport The parent dialog.
     * @param session The session to which this dialog belongs.
     * @param viewerSupport The viewer support that supplies the connection list. 
     */
    DisconnectDlg(SCDialogSupport dialogSupport, ScjSession session, 
        ScjViewerSupport viewerSupport) {

        super(dialogSupport, new DisconnectDlgJPanel());

        _session = session;
        _viewerSupport = viewerSupport;

        // The vector is taken once, here. fillConnectionList and disconnectButtonPressed both
        // index into this same object, not a fresh list.
        _connections = viewerSupport.getConnectionList();

        DisconnectDlgJPanel jPanel = (DisconnectDlgJPanel)getJPanel();

        JLabel jlabel_label = jPanel.jlabel_label;
        _scmultil_list = jPanel.scmultil_list;
        _jcb_disconnect = jPanel.jcb_disconnect;
        _jcb_cancel = jPanel.jcb_cancel;
        _jcb_help = jPanel.jcb_help;

        // Multiple-interval selection lets several connections be disconnected in one action.
        _scmultil_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _scmultil_list.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The headings are one comma-separated string. Their order (name, description, plugin)
        // must match the order of rowData in fillConnectionList.
        _scmultil_list.setColumnHeadings(new StringBuffer(
            session.getString("STR_DISCONN_DLG_CONN_NAME")).append(", ").append(
            session.getString("STR_DISCONN_DLG_CONN_DESC")).append(", ").append(
            session.getString("STR_DISCONN_DLG_PLUGIN_NAME")).toString());

        // There is one width per column. With auto-resize off, 3 x 175 = 525 pixels can exceed the
        // 500-pixel preferred pane width, so the columns may scroll sideways.
        _scmultil_list.setColumnWidths("175, 175, 175");
        // Column 0 carries the icon added by addRowWithIcon as well as the text.
        _scmultil_list.setColumnHasIconTextData(0, true);
        _scmultil_list.getScrollPane().setPreferredSize(new Dimension(500, 200));

        jlabel_label.setText(_session.getString("STR_DISCONN_DLG_LABEL"));
        // Together with the mnemonic set below, this lets the label's key move focus to the list.
        jlabel_label.setLabelFor(_scmultil_list);

        ((SybButton)_jcb_disconnect).setText(
            _session.getString("STR_DISCONN_DLG_DISCONN_BTN"));

        ((SybButton)_jcb_cancel).setText(
            _session.getString("STR_DLG_CANCEL_BUTTON"));

        ((SybButton)_jcb_help).setText(
            _session.getString("STR_DLG_HELP_BUTTON"));

        DialogUtils.makeComponentsSameWidth(new JComponent[] {
            _jcb_disconnect, _jcb_cancel, _jcb_help});

        ((AbstractButton)_jcb_disconnect).addActionListener(this);
        ((AbstractButton)_jcb_cancel).addActionListener(this);
        ((AbstractButton)_jcb_help).addActionListener(this);
        _scmultil_list.addListSelectionListener(this);

        jlabel_label.setDisplayedMnemonic(
            _session.getMnemonic("STR_DISCONN_DLG_LIST_MNEMONIC"));

    }

    /**
     * Gets called when the dialog is constructed and displayed.
     */
    public void onInitDialog() {

        // The list is filled when the dialog is shown, not in the constructor.
        fillConnectionList();

        // Enter triggers Disconnect, but initial focus goes to Cancel.
        _dialogSupport.getJDialog().getRootPane().setDefaultButton(_jcb_disconnect);
        ((JComponent)_jcb_cancel).requestFocus();
    }

    /**
     * Gets called when the dialog's help button is clicked.
     */
    public void onHelp() {
        _session.showHelpIndex("HELP_DISCONNECTDLG_INDEX", _dialogSupport);
    }

    //--------------------------------------------------------------------------
    // Private Methods
    //--------------------------------------------------------------------------

    private void fillConnectionList() {

        Enumeration elements = _connections.elements();

        // The listener is detached while rows are cleared, added and sorted, so enableButtons is
        // not run for every change. It is called once at the end instead.
        _scmultil_list.removeListSelectionListener(this);
        _scmultil_list.clear();

        ScjConnection connection;

        while (elements.hasMoreElements()) {

            connection = (ScjConnection)elements.nextElement();

            Vector rowData = new Vector();

            // Values are added in column order: name, description, plugin.
            rowData.addElement(connection.displayName);
            rowData.addElement(connection.description);
            rowData.addElement(connection.provider.getDisplayName());

            _scmultil_list.addRowWithIcon(SCImageLoader.getImageIcon(
                "connection16", 1004), rowData);
        }

        // Sorting reorders only the view. getDataIndexForTableIndex later maps view rows back to
        // _connections.
        _scmultil_list.sort();
        _scmultil_list.addListSelectionListener(this);

        // Enable or disable the 'disconnect' button based on the currently selected 
        // indices in the list.

        enableButtons();
    }

    /**
     * Enable or disable the disconnect button based on the number of 
     * connections selected.
     */
    private void enableButtons() {

        // With no selection, including an empty connection list, Disconnect stays disabled.
        if(_scmultil_list.getSelectedRowCount() == 0) {
            ((AbstractButton)_jcb_disconnect).setEnabled(false);
        }
        else if(_scmultil_list.getSelectedRowCount() > 0) {
            ((AbstractButton)_jcb_disconnect).setEnabled(true);
        }
    }

    /**
     * Gets called when the user presses the disconnect button.
     */
    private void disconnectButtonPressed() {

        // These are view rows in sorted order, not positions in _connections.
        final int[] indices = _scmultil_list.getSelectedRows();
        final List list = new ArrayList();

        // Map the sorted table rows back to the underlying connection data
        for(int i = indices.length - 1; i >= 0; i--) {

            // All connections are collected before any provider disconnect runs. The reverse loop
            // means they are disconnected in descending order of selected rows.
            int index = ((SCSortingTableModel)_scmultil_list.
                getModel()).getDataIndexForTableIndex(indices[i]);

            list.add(_connections.elementAt(index));
        }

        for(int i = 0; i < list.size(); i++) {

            ScjConnection connection = (ScjConnection)list.get(i);

            // The dialog's parent must be a JFrame for this cast to succeed.
            connection.provider.disconnect((JFrame)_dialogSupport.
                getJDialog().getParent(), connection.data);
        }

        // The dialog closes with true only after every selected connection's disconnect call has
        // returned.
        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }

    /**
     * Gets called when the user presses the cancel button.
     */
    private void cancelButtonPressed() {

        _dialogSupport.closeDialog(false);
        _dialogSupport.releaseResources();
    }

    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    /**
     * Releases any resources that might have been used by the class. This 
     * method gets called when the dialog is disposed of so the class can 
     * release any of its listeners.
     */
    public void releaseResources() {

        ((AbstractButton)_jcb_disconnect).removeActionListener(this);
        ((AbstractButton)_jcb_cancel).removeActionListener(this);
        ((AbstractButton)_jcb_help).removeActionListener(this);
        // Listeners are removed before the list releases its own resources. After the fields below
        // are nulled, the dialog cannot be refilled or used again.
        _scmultil_list.removeListSelectionListener(this);

        _scmultil_list.releaseResources();

        _session = null;
        _viewerSupport = null;
        _connections = null;

        // The superclass is released last, after this class has detached from its components.
        super.releaseResources();
    }

    //-------------------------------------------------------------------------
    // ActionListener methods
    //-------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e) {

        // Dispatch is by source identity, and each button has exactly one handler.
        if(e.getSource() == _jcb_disconnect) {
            disconnectButtonPressed();
        }
        else if(e.getSource() == _jcb_cancel) {
            cancelButtonPressed();
        }
        else if(e.getSource() == _jcb_help) {
            onHelp();
        }
    }

    //-------------------------------------------------------------------------
    // ListSelectionListener method
    //-------------------------------------------------------------------------

    public void valueChanged(ListSelectionEvent e) {

        // Only events from the list's own selection model update the button state.
        if(e.getSource() == _scmultil_list.getSelectionModel()) {

            // Enable or disable the 'disconnect' button based on the currently 
            // selected indices in the list.

            enableButtons();
        }
    }
}
