/*
 * Shows the registered plug-ins in a sortable, single-selection table and lets the user load,
 * unload, register, unregister and inspect them. The constructor wires the panel's buttons and
 * table to this controller, onInitDialog fills the table from the Providers list, and every button
 * click arrives at actionPerformed, which routes it to one handler. Handlers act on the
 * ProviderEntry behind the selected row, found by mapping the displayed row through the sorting
 * model. They then either patch that row's cells in place or rebuild the whole table with
 * fillPluginList. Selection changes, fillPluginList, load and unload all run enableButtons, and
 * releaseResources undoes the listener registrations made in the constructor.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Dimension;
import java.awt.Point;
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog listing the plug-ins. Allows (un-)registering and (un-)loading plug-ins.
 */
class PluginDlg extends DefaultSCPageController implements ScjResourceConstants, IHelpConstants, ActionListener,
        ListSelectionListener {
    /**
     * Never assigned, so it keeps Java's default of 0, which is the index of the name column; the
     * other constants follow the heading order built in the constructor.
     */
    private int NAME_COL;
    private final int VERSION_COL = 1;
    private final int STATUS_COL = 2;
    private final int STARTUP_COL = 3;
    private final int LOADER_COL = 4;
    private final int CLASSPATH_COL = 5;

    static final String MANIFEST_CLASS = "SybaseCentral-PluginClass";

    private ScjSession _session = null;
    private ScjViewerSupport _viewerSupport = null;

    private SCButton _jcb_load;
    private SCButton _jcb_unload;
    private SCButton _jcb_register;
    private SCButton _jcb_unregister;
    private SCButton _jcb_close;
    private SCButton _jcb_properties;
    private SCButton _jcb_help;
    SCMultiList _scmultil_list;
    private Providers _providers; // a reference to the providers

    /**
     * Kept in a field so releaseResources can remove the same listener instance that
     * initMouseListener added.
     */
    private MouseListener _mouseListener = null;

    /**
     * Takes the buttons and table from a fresh PluginDlgJPanel, labels them from session strings,
     * sets up the columns and registers listeners; the table stays empty until onInitDialog calls
     * fillPluginList.
     */
    PluginDlg(SCDialogSupport dialogSupport, ScjSession session, ScjViewerSupport viewerSupport) {
        super(dialogSupport, new PluginDlgJPanel());

        _session = session;
        _viewerSupport = viewerSupport;
        _providers = viewerSupport.getProviders();

        PluginDlgJPanel jPanel = (PluginDlgJPanel) getJPanel();
        JLabel jlabel_label = jPanel.jlabel_label;
        _jcb_load = jPanel.jcb_load;
        _jcb_unload = jPanel.jcb_unload;
        _jcb_register = jPanel.jcb_register;
        _jcb_unregister = jPanel.jcb_unregister;
        _jcb_close = jPanel.jcb_close;
        _jcb_properties = jPanel.jcb_properties;
        _jcb_help = jPanel.jcb_help;
        _scmultil_list = jPanel.scmultil_list;

        //
        // Initialize components
        //
        jlabel_label.setText(_session.getString("STR_PLUGIN_LABEL"));
        // Ties the label to the table, so the label mnemonic set at the end of the constructor
        // moves focus to the list.
        jlabel_label.setLabelFor(_scmultil_list);
        ((SybButton) _jcb_load).setText(_session.getString("STR_PLUGIN_LOAD_BTN"));
        ((SybButton) _jcb_unload).setText(_session.getString("STR_PLUGIN_UNLOAD_BTN"));
        ((SybButton) _jcb_register).setText(_session.getString("STR_PLUGIN_REG_BTN"));
        ((SybButton) _jcb_unregister).setText(_session.getString("STR_PLUGIN_UNREG_BTN"));
        ((SybButton) _jcb_close).setText(_session.getString("STR_PLUGIN_CLOSE_BTN"));
        ((SybButton) _jcb_properties).setText(_session.getString("STR_PLUGIN_PROP_BTN"));
        ((SybButton) _jcb_help).setText(_session.getString("STR_DLG_HELP_BUTTON"));
        // Register and Unregister start disabled when the repository is not writable;
        // enableButtons later re-checks Unregister but never touches Register, so this is the only
        // place Register's state is set.
        _jcb_register.setEnabled(_session.isSCRepositoryWriteable());
        _jcb_unregister.setEnabled(_session.isSCRepositoryWriteable());

        // make all buttons the same width
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _jcb_load, _jcb_unload, _jcb_register,
                _jcb_unregister, _jcb_close, _jcb_properties, _jcb_help });

        // initialize List
        _scmultil_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _scmultil_list.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Headings are joined into one comma-separated string in column order 0 to 5; that order
        // must match the order values are added to each row in fillPluginList and the *_COL
        // constants passed to setValueAt.
        StringBuffer strbuffColHeaders = new StringBuffer(session.getString("STR_PLUGIN_NAME")); // 0
        strbuffColHeaders.append(", ").append(session.getString("STR_PLUGIN_VERSION")); // 1
        strbuffColHeaders.append(", ").append(session.getString("STR_PLUGIN_STATUS")); // 2
        strbuffColHeaders.append(", ").append(session.getString("STR_PLUGIN_STARTUP")); // 3
        strbuffColHeaders.append(", ").append(session.getString("STR_PLUGIN_CLASSLOADER")); // 4
        strbuffColHeaders.append(", ").append(session.getString("STR_PLUGIN_CLASSPATH")); // 5
        _scmultil_list.setColumnHeadings(strbuffColHeaders.toString());

        // The widths add up to 195+120+85+70+110+400 = 980, well beyond the 515 preferred width of
        // the scroll pane set next; with auto-resize off the columns keep these widths instead of
        // being squeezed to fit.
        _scmultil_list.setColumnWidths("195, 120, 85, 70, 110, 400");

        _scmultil_list.getScrollPane().setPreferredSize(new Dimension(515, 200));
        // The name column holds icon-plus-text cells, which is why rows are added with
        // addRowWithIcon and loadButtonPressed writes an SCIconTextData rather than a plain
        // string.
        _scmultil_list.setColumnHasIconTextData(NAME_COL, true);

        // Add action listeners
        ((AbstractButton) _jcb_load).addActionListener(this);
        ((AbstractButton) _jcb_unload).addActionListener(this);
        ((AbstractButton) _jcb_register).addActionListener(this);
        ((AbstractButton) _jcb_unregister).addActionListener(this);
        ((AbstractButton) _jcb_close).addActionListener(this);
        ((AbstractButton) _jcb_properties).addActionListener(this);
        ((AbstractButton) _jcb_help).addActionListener(this);
        // Each listener added here is removed again in releaseResources; fillPluginList also drops
        // and re-adds this selection listener while it rebuilds the rows.
        _scmultil_list.addListSelectionListener(this);
        initMouseListener();

        //
        // Put mnemonics, etc.
        //
        jlabel_label.setDisplayedMnemonic(_session.getMnemonic("STR_PLUGIN_LABEL_MNEMONIC"));
        ((SybButton) _jcb_close).setMnemonic(_session.getMnemonic("STR_PLUGIN_CLOSE_BTN_MNEMONIC"));
        ((SybButton) _jcb_register).setMnemonic(_session.getMnemonic("STR_PLUGIN_REG_BTN_MNEMONIC"));
        ((SybButton) _jcb_unregister).setMnemonic(_session.getMnemonic("STR_PLUGIN_UNREG_BTN_MNEMONIC"));
        ((SybButton) _jcb_load).setMnemonic(_session.getMnemonic("STR_PLUGIN_LOAD_BTN_MNEMONIC"));
        ((SybButton) _jcb_unload).setMnemonic(_session.getMnemonic("STR_PLUGIN_UNLOAD_BTN_MNEMONIC"));
        ((SybButton) _jcb_properties).setMnemonic(_session.getMnemonic("STR_PLUGIN_PROP_BTN_MNEMONIC"));
    }

    /**
     * The table is filled here rather than in the constructor; fillPluginList selects the first
     * row when any exist.
     */
    @Override
    public void onInitDialog() {
        //
        // fill the available list from repository
        //
        fillPluginList();

        // Enter triggers Register, while keyboard focus starts on Close.
        _dialogSupport.getJDialog().getRootPane().setDefaultButton(_jcb_register);
        _jcb_close.requestFocus();
    }

    @Override
    public void onHelp() {
        _session.showHelpIndex("HELP_PLUGINDLG_INDEX", _dialogSupport);
    }

    /**
     * Detaches every button, mouse and selection listener added in the constructor and lets the
     * table release its own resources before the base class does.
     */
    @Override
    public void releaseResources() {

        ((AbstractButton) _jcb_load).removeActionListener(this);
        ((AbstractButton) _jcb_unload).removeActionListener(this);
        ((AbstractButton) _jcb_register).removeActionListener(this);
        ((AbstractButton) _jcb_unregister).removeActionListener(this);
        ((AbstractButton) _jcb_close).removeActionListener(this);
        ((AbstractButton) _jcb_properties).removeActionListener(this);
        ((AbstractButton) _jcb_help).removeActionListener(this);

        _scmultil_list.removeMouseListener(_mouseListener);
        _scmultil_list.removeListSelectionListener(this);
        _scmultil_list.releaseResources();
        super.releaseResources();
    }

    /**
     * Check the plugin repository and fill the list with available ones.
     */
    private void fillPluginList() {
        Enumeration providerList = _providers.getProviderList();

        // The selection listener is detached while rows are cleared and added, so enableButtons
        // does not run for each intermediate selection; it is re-attached and run once at the end.
        _scmultil_list.removeListSelectionListener(this);
        // The selected row index, not the plug-in, is remembered, so after a rebuild the same
        // position is re-selected even if a different plug-in now sits there.
        int selRow = _scmultil_list.getSelectedRow();
        _scmultil_list.clear();

        while (providerList.hasMoreElements()) {
            ProviderEntry pe = (ProviderEntry) providerList.nextElement();
            String name = pe.getName();
            String version = pe.getVersion();
            String status = null;
            if (pe.isLoaded()) {
                status = _session.getString("STR_PLUGIN_LOADED");
            } else {
                status = _session.getString("STR_PLUGIN_UNLOADED");
            }
            String classpath = pe.getClasspath();
            String loader = null;
            if (pe.isClassloaderUsed()) {
                loader = _session.getString("STR_SCJ_YES");
            } else {
                loader = _session.getString("STR_SCJ_NO");
            }

            String startup = null;
            // The startup column comes from the user preference repository, keyed by the provider
            // id, not from the entry itself.
            if (_session.getUserPrefRepositoryInfo().isProviderAutoload(pe.getProviderId())) {
                startup = _session.getString("STR_PLUGIN_AUTOMATIC");
            } else {
                startup = _session.getString("STR_PLUGIN_MANUAL");
            }

            Vector data = new Vector();
            data.addElement(name);
            data.addElement(version);
            data.addElement(status);
            data.addElement(startup);
            data.addElement(loader);
            data.addElement(classpath);
            _scmultil_list.addRowWithIcon(SCImageLoader.getImageIcon("plugin16", 1004), data);
        }

        // Sorting happens after all rows are added, so displayed row numbers can differ from the
        // enumeration order; getProviderEntryIndexForTableIndex maps them back.
        _scmultil_list.sort();

        // Example: if row 3 was selected and 5 providers remain, row 3 is selected again; if
        // unregistering left only 3, index 3 is out of range and row 0 is chosen; an empty list
        // selects nothing, so enableButtons disables the row buttons.
        if (selRow >= 0 && selRow < _providers.getProviderCount()) {
            _scmultil_list.selectRow(selRow);
        } else if (_scmultil_list.getRowCount() > 0) {
            _scmultil_list.selectRow(0);
        }

        _scmultil_list.addListSelectionListener(this);
        enableButtons();
    }

    /**
     * Initializes the mouse listener.
     */
    private void initMouseListener() {
        _mouseListener = new MouseAdapter() {
            @Override
            public final void mouseReleased(MouseEvent mouseevent) {
                // A release with a click count of 2 or more on an actual row opens the properties
                // dialog; rowAtPoint returns -1 below the last row, so double-clicks on empty
                // table space do nothing.
                if (mouseevent.getClickCount() > 1
                        && _scmultil_list.rowAtPoint(new Point(mouseevent.getX(), mouseevent.getY())) > -1) {
                    propertiesButtonPressed();
                }
            }
        };

        _scmultil_list.addMouseListener(_mouseListener);
    }

    /**
     * With no selection all row-specific buttons are disabled; otherwise Load and Unload are
     * mutually exclusive according to whether the selected entry is loaded, Unregister also
     * requires a writable repository, and Register is left as the constructor set it.
     */
    private void enableButtons() {
        if (_scmultil_list.getSelectedRow() < 0) {
            _jcb_load.setEnabled(false);
            _jcb_unload.setEnabled(false);
            _jcb_unregister.setEnabled(false);
            _jcb_properties.setEnabled(false);
        } else if (_scmultil_list.getSelectedRow() >= 0) {
            // get provider for selected profile
            int selRow = _scmultil_list.getSelectedRow();
            ProviderEntry pe = _providers.getProviderEntry(getProviderEntryIndexForTableIndex(selRow));
            _jcb_unregister.setEnabled(_session.isSCRepositoryWriteable());
            _jcb_load.setEnabled(!pe.isLoaded());
            _jcb_unload.setEnabled(pe.isLoaded());
            _jcb_properties.setEnabled(true);
        }
        // The session's connection options are refreshed on every call, whichever branch ran.
        _session.updateConnectionOptions();
    }

    /**
     * Pops up the property page for the given plug-in.
     */
    final void propertiesButtonPressed() {
        // The row is captured before the property dialog opens, and afterwards only the startup,
        // class loader and class path cells of that row are refreshed from the entry and user
        // preferences; name, version and status are not touched.
        final int selRow = _scmultil_list.getSelectedRow();
        ProviderEntry pe = _providers.getProviderEntry(getProviderEntryIndexForTableIndex(selRow));

        PluginPropertyDlg.displayPropertyDialog(_dialogSupport.getJDialog(), _session, _viewerSupport, pe);

        String startup = null;
        if (_session.getUserPrefRepositoryInfo().isProviderAutoload(pe.getProviderId())) {
            startup = _session.getString("STR_PLUGIN_AUTOMATIC");
        } else {
            startup = _session.getString("STR_PLUGIN_MANUAL");
        }
        _scmultil_list.setValueAt(startup, selRow, STARTUP_COL);

        String classloader = null;
        if (pe.isClassloaderUsed()) {
            classloader = _session.getString("STR_SCJ_YES");
        } else {
            classloader = _session.getString("STR_SCJ_NO");
        }
        _scmultil_list.setValueAt(classloader, selRow, LOADER_COL);

        String classpath = pe.getClasspath();
        _scmultil_list.setValueAt(classpath, selRow, CLASSPATH_COL);
    }

    private void registerButtonPressed() {
        // The list is rebuilt only when the wizard returns true; otherwise the table is left as it
        // was.
        if (RegisterPlugInWizard.displayWizardDialog(_dialogSupport.getJDialog(), _session, _viewerSupport)) {
            fillPluginList();
        }
    }

    private void unregisterButtonPressed() {
        // Proceeds only when the confirmation message box returns 0; any other answer leaves
        // everything unchanged.
        if (_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                _session.getString("STR_PLUGIN_UNREGISTER"), 0, 3) == 0) {
            int selRow = _scmultil_list.getSelectedRow();
            // get provider for selected profile
            ProviderEntry pe = _providers.getProviderEntry(getProviderEntryIndexForTableIndex(selRow));

            // before we unregister the entry, we shut down the provider if it's running
            // first shutdown any open objects
            if (pe.isLoaded()) {
                SCProvider provider = pe.getProvider();

                // If the loaded provider refuses to shut down, the method returns before the entry
                // is removed, so the plug-in stays registered and loaded.
                if (!provider.isOkToShutdown((JFrame) _dialogSupport.getJDialog().getParent())) {
                    return;
                }

                provider.shutdown();
                pe.unloadProvider();
            }

            // Order matters: the provider is shut down and unloaded before its entry is removed,
            // then the session is told and the table rebuilt, which re-selects by row index as
            // described in fillPluginList.
            _providers.removeProviderEntry(pe); // unregister then.
            _session.providerEntryChanged(pe); // inform the session that something has changed
            fillPluginList();
        }
    }

    /**
     * Load the provider.
     * 
     * @return true = provider loaded correctly, else false
     */
    private boolean loadProvider(ProviderEntry pe) {
        // never set, so a failed load does not shut the provider down
        boolean started = false;
        // Three stages run in order: load the classes, initialize, then start up. A false return
        // or exception from initialize or startup unloads the entry and returns false; only a full
        // success notifies the session.
        try {
            //
            // Load the plug-in
            //
            pe.loadProvider(_session.isApplet());

            //
            // Now instantiate it and run its initialize() method
            //
            SCProvider provider = pe.getProvider();
            boolean success;
            try {
                if (provider.initialize((JFrame) _dialogSupport.getJDialog().getParent(), _viewerSupport)) {
                    success = true;
                } else {
                    _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                            Utilities.formatMessage(_session.getString("ERR_PROVIDER_INIT"), pe.getName()),
                            0);
                    success = false;
                }
            } catch (Exception e) {
                _viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(), Utilities.formatMessage(
                        _session.getString("ERR_PROVIDER_INIT"), pe.getName()),
                        e);
                success = false;
            }

            if (!success) {
                pe.unloadProvider();
                return false;
            }

            //
            // Ask it to startup
            //
            try {
                // A false result from startup unloads the entry without showing a message, unlike
                // a false result from initialize, which reports ERR_PROVIDER_INIT.
                if (provider.startup((JFrame) _dialogSupport.getJDialog().getParent(),
                        pe.getProviderProfile(), pe.getProviderLoader())) {
                    success = true;
                } else {
                    pe.unloadProvider();
                    success = false;
                }
            } catch (Exception e) {
                _viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(), Utilities.formatMessage(
                        _session.getString("ERR_PROVIDER_STARTUP"), pe.getName()),
                        e);

                pe.unloadProvider();
                success = false;
            }

            if (success) // inform session that provider entry is changed
            {
                _session.providerEntryChanged(pe);
            }

            return success;
        } catch (Throwable th) {
            // Reached when loadProvider or getProvider throws, or when an Error escapes the inner
            // handlers, which catch only Exception; the entry is unloaded if it got as far as
            // being loaded, and the class-loading error is shown.
            if (pe.isLoaded()) {
                if (started) {
                    pe.getProvider().shutdown();
                }

                pe.unloadProvider();
            }

            _viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(), Utilities.formatMessage(
                    _session.getString("ERR_LOADING_PROVIDER_CLASS"), pe.getName()), th);
            return false;
        }
    }

    /**
     * Load the selected provider.
     */
    private void loadButtonPressed() {
        int selRow = _scmultil_list.getSelectedRow();
        // get provider for selected profile
        ProviderEntry pe = _providers.getProviderEntry(getProviderEntryIndexForTableIndex(selRow));

        // On success the row is patched in place rather than rebuilt, and the entry's name and
        // version are updated too, which fillPluginList reads on the next rebuild.
        if (loadProvider(pe)) {
            // successfully loaded -> change icon name
            pe.setName(pe.getProvider().getDisplayName());
            _scmultil_list.setValueAt(new SCIconTextData(SCImageLoader.getImageIcon("plugin16", 1004),
                    pe.getProvider().getDisplayName()), selRow, NAME_COL);
            pe.setVersion(pe.getProvider().getDisplayVersion());
            _scmultil_list.setValueAt(pe.getProvider().getDisplayVersion(), selRow, VERSION_COL);
            _scmultil_list.setValueAt(_session.getString("STR_PLUGIN_LOADED"), selRow, STATUS_COL);
            enableButtons();
        }
    }

    /**
     * Unload the selected provider.
     */
    private void unloadButtonPressed() {
        // Unload is enabled only when the selected entry is loaded (see enableButtons). If
        // isOkToShutdown refuses, nothing changes; otherwise shutdown, unload and session
        // notification run in that order before only the status cell is updated.
        int selRow = _scmultil_list.getSelectedRow();

        // get provider for selected profile
        ProviderEntry pe = _providers.getProviderEntry(getProviderEntryIndexForTableIndex(selRow));

        // try to unload it
        SCProvider provider = pe.getProvider();

        if (!provider.isOkToShutdown((JFrame) _dialogSupport.getJDialog().getParent())) {
            return;
        }

        provider.shutdown();

        pe.unloadProvider();
        _session.providerEntryChanged(pe); // inform session that provider entry is changed

        _scmultil_list.setValueAt(_session.getString("STR_PLUGIN_UNLOADED"), selRow, STATUS_COL);
        enableButtons();
    }

    @Override
    public boolean onCancel() {
        // Cancel saves user preferences just as the Close button does, so both ways out of the
        // dialog persist them.
        _session.saveUserPreferences();
        return super.onCancel();
    }

    private void closeButtonPressed() {
        _session.saveUserPreferences();
        // Passes true to closeDialog and then releases the dialog support's resources directly.
        _dialogSupport.closeDialog(true);
        _dialogSupport.releaseResources();
    }

    /**
     * Maps a displayed row to the position of its data in the sorting model, so sorting does not
     * change which provider entry is acted on; -1 for no selection is returned as -1 without
     * consulting the model.
     */
    private int getProviderEntryIndexForTableIndex(int tableIndex) {
        if (tableIndex < 0) {
            return -1;
        } else {
            return ((SCSortingTableModel) _scmultil_list.getModel()).getDataIndexForTableIndex(tableIndex);
        }
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // Dispatches on the identity of the event source; an event from any other component is
        // ignored.
        if ((actionEvent.getSource()) == _jcb_load) {
            loadButtonPressed();
        } else if ((actionEvent.getSource()) == _jcb_unload) {
            unloadButtonPressed();
        } else if ((actionEvent.getSource()) == _jcb_close) {
            closeButtonPressed();
        } else if ((actionEvent.getSource()) == _jcb_register) {
            registerButtonPressed();
        } else if ((actionEvent.getSource()) == _jcb_unregister) {
            unregisterButtonPressed();
        } else if ((actionEvent.getSource()) == _jcb_properties) {
            propertiesButtonPressed();
        } else if ((actionEvent.getSource()) == _jcb_help) {
            onHelp();
        }
    }

    //
    //  ListSelectionListener interface
    //
    public void valueChanged(ListSelectionEvent e) {
        // Only events from the table's own selection model update the buttons.
        if (e.getSource() == _scmultil_list.getSelectionModel()) {
            enableButtons();
        }
    }
}
