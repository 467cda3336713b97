/*
 * Lets the user pick one loaded plug-in from a single-column, sorted list and hands that plug-in's
 * provider to the caller through getSelectedProvider. onInitDialog fills the list, selects the
 * first row and sets the buttons. Selection changes then re-enable OK through valueChanged. OK, or
 * a double-click on a row, copies the provider stored as the row's user data into
 * _selectedProvider. releaseResources detaches the listeners and drops the session and providers,
 * so the controller cannot be reused afterwards.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The page of the "New Connection" dialog: the user picks one of the loaded plug-ins to connect
 * with.
 */
class ChoosePluginDlg extends DefaultSCPageController implements ListSelectionListener {

    private ScjSession _session;
    private Providers _providers;
    private SCMultiList _scmultil_list;
    private MouseListener _mouseListener;

    // the provider chosen with OK; stays null after Cancel
    private SCProvider _selectedProvider = null;

    ChoosePluginDlg(SCDialogSupport dialogSupport, ScjSession session,
        ScjViewerSupport viewerSupport, Providers providers) {

        super(dialogSupport, new JPanel(new GridBagLayout()));

        _session = session;
        _providers = providers;

        JLabel jlabel_label = new SCLabel(_session.getString("STR_CHOOSE_PLUGIN_LABEL"));
        _scmultil_list = new SCMultiList();

        jlabel_label.setDisplayedMnemonic(_session.getMnemonic("STR_CHOOSE_PLUGIN_MNEMONIC"));
        // Tying the label to the list makes the label's mnemonic move keyboard focus to the list.
        jlabel_label.setLabelFor(_scmultil_list);

        // one column of plug-in names, each with its provider as user data
        _scmultil_list.setTableHeader(null);
        _scmultil_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column 0 holds the icon, name and provider objects that onInitDialog builds for each
        // row.
        _scmultil_list.setColumnHasIconTextData(0, true);
        _scmultil_list.getScrollPane().setPreferredSize(new Dimension(300, 150));

        JPanel jpanel = getJPanel();
        GridBagConstraints gc = new GridBagConstraints();

        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.insets = new Insets(5, 5, 2, 5);
        jpanel.add(jlabel_label, gc);

        gc = new GridBagConstraints();
        // The list sits below the label and takes all the extra width and height when the dialog
        // is resized.
        gc.fill = GridBagConstraints.BOTH;
        gc.gridx = 0;
        gc.gridy = 1;
        gc.insets = new Insets(0, 5, 5, 5);
        gc.weightx = 1.0;
        gc.weighty = 1.0;
        jpanel.add(_scmultil_list.getScrollPane(), gc);

        // A double-click on a plug-in chooses it, as OK does.
        _mouseListener = new MouseAdapter() {
            public final void mouseReleased(MouseEvent e) {
                // The row test ignores double-clicks on empty space below the last row. onOk
                // always returns true, so a double-click on a row always closes the dialog as if
                // OK were pressed.
                if (e.getClickCount() > 1
                        && _scmultil_list.rowAtPoint(e.getPoint()) > -1
                        && onOk()) {
                    _dialogSupport.closeDialog(true);
                }
            }
        };
        _scmultil_list.addMouseListener(_mouseListener);
    }

    /**
     * Returns the provider chosen with OK, or null if the dialog was cancelled.
     */
    SCProvider getSelectedProvider() {
        return _selectedProvider;
    }

    public void onInitDialog() {
        Enumeration providerList = _providers.getProviderList();

        while (providerList.hasMoreElements()) {
            ProviderEntry pe = (ProviderEntry) providerList.nextElement();

            // Plug-ins that are not loaded get no row, so the list can end up empty.
            if (pe.isLoaded()) {
                Vector row = new Vector();
                row.addElement(new SCIconTextUserData(
                    SCImageLoader.getImageIcon("plugin16", 1004), pe.getName(), pe.getProvider()));
                _scmultil_list.addRow(row);
            }
        }
        // Sorting comes before the first row is selected, so the preselected plug-in is the first
        // one in sorted order.
        _scmultil_list.sort();

        // The listener is added only after the rows are filled. The explicit enableButtons call
        // below still sets the buttons when the list is empty and no selection event fires.
        _scmultil_list.addListSelectionListener(this);
        if (_scmultil_list.getRowCount() > 0) {
            _scmultil_list.selectRow(0);
        }
        enableButtons();
        _scmultil_list.requestFocus();
    }

    public boolean onOk() {
        int row = _scmultil_list.getSelectedRow();

        // With no row selected, getSelectedRow gives -1, _selectedProvider keeps its previous
        // value, and OK still succeeds.
        if (row >= 0) {
            _selectedProvider = (SCProvider) _scmultil_list.getUserDataAt(row, 0);
        }
        return true;
    }

    /**
     * There is no help topic for this dialog, so Help shows the online books.
     */
    public void onHelp() {
        // This cast needs the dialog's parent to be a JFrame.
        _session.showOnlineBooks((JFrame) _dialogSupport.getJDialog().getParent());
    }

    public void releaseResources() {
        // The listeners are removed before the list releases its own resources, so no late event
        // reaches this controller.
        _scmultil_list.removeMouseListener(_mouseListener);
        _scmultil_list.removeListSelectionListener(this);
        _scmultil_list.releaseResources();

        _session = null;
        _providers = null;

        super.releaseResources();
    }

    // OK only with a plug-in selected; Cancel and Help always.
    private void enableButtons() {
        if (_scmultil_list.getSelectedRow() >= 0) {
            _dialogSupport.setEnabledStandardButtons(11);
        } else {
            _dialogSupport.setEnabledStandardButtons(10);
        }
    }

    public void valueChanged(ListSelectionEvent e) {
        // Only events from the list's own selection model update the buttons.
        if (e.getSource() == _scmultil_list.getSelectionModel()) {
            enableButtons();
        }
    }
}
