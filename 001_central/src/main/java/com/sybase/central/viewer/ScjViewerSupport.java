/*
 * Provides the host services that loaded providers call: it registers containers and connections
 * with the session, shows message and detail-error dialogs, builds editor frames and the
 * connection-profile dialog, and routes each provider's toolbar, menus, bottom component and
 * status-bar component to the currently active viewer. Session-backed calls delegate to the
 * ScjSession given at construction, and provider-specific calls first find the matching
 * ProviderEntry in the Providers list. initialize must run before any call that reads _providers
 * or _viewer, because it creates the one and sets the other. It then loads and starts the autoload
 * providers and restores autostart connection profiles. releaseResources drops this shared state,
 * so session and provider calls must not follow it.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCLogViewer;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.AppCounter;
import com.sybase.util.Dbg;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.SplashScreen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// the provider interface
class ScjViewerSupport implements SCViewerSupport4, AppCounter, ScjResourceConstants {

    /**
     * Almost every public method dereferences this; it is set to null by releaseResources.
     */
    private ScjSession _session = null;
    /**
     * May be null; AppStarted and AppStopped forward to it when present and otherwise keep their
     * own count in _applicationCount.
     */
    private AppCounter _appCounter = null;
    /**
     * Holds ScjConnection records appended by registerConnection and removed by
     * unregisterConnection; 30 is only the initial capacity, not a limit.
     */
    private Vector _connectionList = new Vector(30); // of ScjConnection
    /**
     * Stays null until initialize builds it, so getLoadedSCProviders and every provider lookup
     * depend on initialize having run.
     */
    private Providers _providers = null;
    /**
     * Created lazily by addLogEntry or getLogViewer and reset to null when create fails, so the
     * next call tries again.
     */
    private SCLogViewer _logViewer = null;
    /**
     * Set by initialize; the focus Runnables queued by setBottomJComponent and initialize read it
     * when they later run on the event thread.
     */
    Viewer _viewer = null;

    // used when no app counter is specified
    private int _applicationCount;

    /**
     * Only stores its arguments; providers and the viewer are attached later by initialize.
     */
    ScjViewerSupport(ScjSession session, AppCounter appCounter) {
        _session = session;
        _appCounter = appCounter; // can be null
    }

    ScjSession getScjSession() {
        return _session;
    }

    public long getVersion() {
        return 430;
    }

    public Locale getLocale() {
        return _session.getLocale();
    }

    public String[] getCommandLineArgs() {
        return _session.getArgs();
    }

    public String getHelpType() {
        return "Java Help";
    }

    /**
     * Adds the container to the session root only; the overload that also takes a provider records
     * it on that provider's entry as well.
     */
    public void registerTopLevelContainer(SCContainer container) {
        _session.getRootContainer().addContainer(container, null);
    }

    public void unregisterTopLevelContainer(SCContainer container) {
        _session.getRootContainer().removeContainer(container, null);
    }

    /**
     * Wraps the arguments in a new ScjConnection and then calls updateConnectionOptions. There is
     * no duplicate check, so registering the same userData twice leaves two entries.
     */
    public void registerConnection(
        SCProvider provider,
        String connName,
        String objDescription,
        Object userData) {

        ScjConnection conn = new ScjConnection();

        conn.provider = provider;
        conn.displayName = connName;
        conn.data = userData;
        conn.description = objDescription;

        _connectionList.addElement(conn);

        _session.updateConnectionOptions();
    }

    /**
     * Matches on reference identity (==) of userData, not equals, and returns at the first match.
     * Duplicates therefore need one call each, and the session is refreshed only when an entry was
     * removed. Returning right after removeElement means the enumeration is never advanced past
     * the change.
     */
    public void unregisterConnection(Object userData) {
        for (Enumeration conns = _connectionList.elements(); conns
            .hasMoreElements();) {
            ScjConnection conn = (ScjConnection) conns.nextElement();
            if (userData == conn.data) {
                _connectionList.removeElement(conn);

                _session.updateConnectionOptions();
                return;
            }
        }
    }

    /**
     * Passes -1 as the button count, which falls into the single OK-button branch of the
     * five-argument overload; the chosen index is discarded.
     */
    public void messageBoxString(Container parentDlg, String msg, int style) {
        messageBoxString(parentDlg, msg, -1, style);
    }

    /**
     * Uses 0 as the default-button index, so the first label is preselected.
     */
    public int messageBoxString(
        Container parentDlg,
        String msg,
        int nButtons,
        int style) {
        return messageBoxString(parentDlg, msg, nButtons, style, 0);
    }

    public JApplet getApplet() {
        return _session.getApplet();
    }

    /**
     * Each call builds a new ScjDialogSupport bound to this object; nothing is cached.
     */
    public SCDialogSupport getDialogSupport(JFrame parentDlg) {
        return new ScjDialogSupport(parentDlg, this);
    }

    public SCDialogSupport getDialogSupport(JDialog parentDlg) {
        return new ScjDialogSupport(parentDlg, this);
    }

    public void startWait() {
        _session.startWait();
    }

    public void endWait() {
        _session.endWait();
    }

    public Clipboard getClipboard() {
        return _session.getClipboard();
    }

    /**
     * The log viewer is created on the first entry. If create throws, the field is reset and this
     * entry is dropped without any message.
     */
    public void addLogEntry(SCLogEntry entry) {
        if (_logViewer == null) {
            _logViewer = new LogViewer(_session);
            try {
                _logViewer.create(false);
            } catch (Exception e) {
                _logViewer = null;
                return;
            }
        }

        _logViewer.addLogEntry(entry);
    }

    /**
     * Forwards with New, Open, Save, Save As, Print and Exit shown and Close hidden (the false
     * sits in the showClose slot).
     */
    public EditorFrame getEditor(
        JFrame parent, // ignored
        String title,
        Image icon,
        String contents,
        Parser parser,
        SCMenuItem helpMenu // ignored
        ) {
        return getEditor(
            parent,
            title,
            icon,
            contents,
            parser,
            helpMenu,
            true,
            true,
            false,
            true,
            true,
            true,
            true);
    }

    /**
     * parent and helpMenu go no further; the remaining arguments are passed to the eleven-argument
     * getEditor, which always sets the help menu to null.
     */
    public EditorFrame getEditor(
        JFrame parent, // ignored
        String title,
        Image icon,
        String contents,
        Parser parser,
        SCMenuItem helpMenu, // ignored
        boolean showNew,
        boolean showOpen,
        boolean showClose,
        boolean showSave,
        boolean showSaveAs,
        boolean showPrint,
        boolean showExit) {

        return getEditor(
            title,
            icon,
            contents,
            parser,
            showNew,
            showOpen,
            showClose,
            showSave,
            showSaveAs,
            showPrint,
            showExit);
    }

    /**
     * Returns the external counter when one was given, otherwise this object, whose AppStarted and
     * AppStopped keep the local count.
     */
    public AppCounter getAppCounter() {
        return (_appCounter != null ? _appCounter : this);
    }

    /**
     * nButtons selects the labels: 0 gives Yes/No, 1 gives Yes/No/Cancel, 2 gives OK/Cancel, and
     * any other value, such as -1, gives OK alone. The result is the index of the pressed label in
     * that array, or -1 when the dialog is closed without a choice.
     */
    public int messageBoxString(
        Container parentDlg,
        String msg,
        int nButtons,
        int style,
        int buttonDefault) {
        String title = _session.getString("STR_APP_NAME");

        // A null parent falls back to the viewer frame, so the dialog is owned by the main window.
        if (parentDlg == null) {
            parentDlg = _session.getViewerFrame();
        }

        Object[] buttonLabels;

        if (nButtons == 0) {
            buttonLabels =
                new Object[] {
                    _session.getString("STR_DLG_YES_BUTTON"),
                    _session.getString("STR_DLG_NO_BUTTON")};
        } else if (nButtons == 1) {
            buttonLabels =
                new Object[] {
                    _session.getString("STR_DLG_YES_BUTTON"),
                    _session.getString("STR_DLG_NO_BUTTON"),
                    _session.getString("STR_DLG_CANCEL_BUTTON")};
        } else if (nButtons == 2) {
            buttonLabels =
                new Object[] {
                    _session.getString("STR_DLG_OK_BUTTON"),
                    _session.getString("STR_DLG_CANCEL_BUTTON")};
        } else {
            buttonLabels =
                new Object[] { _session.getString("STR_DLG_OK_BUTTON") };
        }

        // Only buttonDefault values 1 and 2 move the preselected button; every other value keeps
        // index 0.
        int idefDef = 0;

        if (buttonDefault == 1) {
            idefDef = 1;
        } else if (buttonDefault == 2) {
            idefDef = 2;
        }

        // Keeps the default inside the label array. For example, nButtons 2 (OK/Cancel, length 2)
        // with buttonDefault 2 gives idefDef 2, which is not below 2, so it resets to 0 and OK is
        // preselected.
        if (idefDef >= buttonLabels.length) {
            idefDef = 0;
        }

        // nButtons is also passed as the option type. Because an explicit options array is
        // supplied, JOptionPane builds its buttons from those labels.
        return showOptionDialog(
            parentDlg,
            msg,
            title,
            nButtons,
            style,
            null,
            buttonLabels,
            buttonLabels[idefDef]);
    }

    /**
     * Performs the same steps as JOptionPane.showOptionDialog, but on a subclass whose
     * getMaxCharactersPerLineCount returns 72, so long plain-text messages are broken into lines
     * of at most 72 characters.
     */
    private static int showOptionDialog(
        Component parentComponent,
        Object message,
        String title,
        int optionType,
        int messageType,
        Icon icon,
        Object[] options,
        Object initialValue) {

        JOptionPane pane =
            new JOptionPane() {
                public final int getMaxCharactersPerLineCount() {
                    return 72;
                }
            };
        pane.setMessage(message);
        pane.setOptionType(optionType);
        pane.setMessageType(messageType);
        pane.setOptions(options);
        pane.setInitialValue(initialValue);
        // createDialog returns a modal dialog, so show() blocks until the user answers or closes
        // it. selectInitialValue runs first so the preselected button has focus when the dialog
        // appears.
        JDialog dialog = pane.createDialog(parentComponent, title);

        pane.selectInitialValue();
        dialog.show();

        // A null value means the dialog was closed without pressing a button, which is reported as
        // -1.
        Object R = pane.getValue();
        dialog.dispose();
        if (R == null) {
            return -1;
        }

        // With options, the result is the index of the label equal to the chosen value. In the
        // Yes/No/Cancel case, pressing No returns 1. Without options, an Integer value is returned
        // as is.
        if (options != null) {
            int result = -1;
            int counter = 0;
            int maxCounter = options.length;

            for (; counter < maxCounter; counter++) {
                if (options[counter].equals(R)) {
                    result = counter;

                    break;
                }
            }

            return result;
        } else {
            if (R instanceof Integer) {
                return ((Integer) R).intValue();
            }
        }

        return -1;
    }

    /**
     * Collects the data-profile key of each connection profile whose provider ID equals id. It
     * returns null rather than an empty array when nothing matches, unlike getLoadedSCProviders.
     */
    public SCProfile[] getSCProfiles(String id) {
        Vector vector = new Vector();
        ConnectionProfilesKey key = _session.getConnectionProfilesKey();

        for (Enumeration e = key.getConnectionProfiles();
            e.hasMoreElements();
            ) {
            ConnectionProfile connectionProfile =
                (ConnectionProfile) e.nextElement();

            if (connectionProfile.getProviderId().equals(id)) {
                vector.addElement(connectionProfile.getDataProfilesKey());
            }
        }

        if (!vector.isEmpty()) {
            SCProfile[] ascprofile = new SCProfile[vector.size()];
            // copyInto fills the array in enumeration order, so profiles come back in the order
            // the key lists them.
            vector.copyInto(ascprofile);

            return ascprofile;
        } else {
            return null;
        }
    }

    /**
     * Chooses the owner window: a Dialog or Frame is used directly, and any other container is
     * mapped to its enclosing window. When that gives neither a Dialog nor a Frame, for example a
     * container outside any window, the viewer frame becomes the owner. The title is always the
     * application name.
     */
    public void showDetailsErrorDialog(
        Container parentDlg,
        String errorText,
        String additionalInfo) {
        String title = _session.getString("STR_APP_NAME");

        Window parentDialog;

        if ((parentDlg instanceof Dialog) || (parentDlg instanceof Frame)) {
            parentDialog = (Window) parentDlg;
        } else {
            parentDialog = SwingUtilities.windowForComponent(parentDlg);
        }

        if (parentDialog instanceof Dialog) {
            DetailsErrorDialog.showDetailsErrorDialog(
                (Dialog) parentDialog,
                title,
                errorText,
                additionalInfo,
                null);
        } else if (parentDialog instanceof Frame) {
            DetailsErrorDialog.showDetailsErrorDialog(
                (Frame) parentDialog,
                title,
                errorText,
                additionalInfo,
                null);
        } else {
            DetailsErrorDialog.showDetailsErrorDialog(
                (Frame) _session.getViewerFrame(),
                title,
                errorText,
                additionalInfo,
                null);
        }
    }

    /**
     * Resolves the owner exactly as the String overload does, but hands the Throwable to the
     * dialog as the details.
     */
    public void showDetailsErrorDialog(
        Container parentDlg,
        String errorText,
        Throwable throwable) {
        String title = _session.getString("STR_APP_NAME");

        Window parentDialog;

        if ((parentDlg instanceof Dialog) || (parentDlg instanceof Frame)) {
            parentDialog = (Window) parentDlg;
        } else {
            parentDialog = SwingUtilities.windowForComponent(parentDlg);
        }

        if (parentDialog instanceof Dialog) {
            DetailsErrorDialog.showDetailsErrorDialog(
                (Dialog) parentDialog,
                title,
                errorText,
                throwable,
                null);
        } else if (parentDialog instanceof Frame) {
            DetailsErrorDialog.showDetailsErrorDialog(
                (Frame) parentDialog,
                title,
                errorText,
                throwable,
                null);
        } else {
            DetailsErrorDialog.showDetailsErrorDialog(
                (Frame) _session.getViewerFrame(),
                title,
                errorText,
                throwable,
                null);
        }
    }

    public JFrame getViewerFrame() {
        return _session.getViewerFrame();
    }

    /**
     * Walks session, active viewer, viewer manager and content pane each time, so it always acts
     * on whichever viewer is active now; the boolean result is discarded here and returned by
     * notifyAndSetSelectedDetailsTabByName.
     */
    public void setSelectedDetailsTabByName(String tabName) {
        _session
            .getCurrentlyActiveViewer()
            .getViewerManager()
            .getContentPane()
            .setSelectedDetailsTabByName(tabName);
    }

    public boolean notifyAndSetSelectedDetailsTabByName(String tabName) {
        return _session
            .getCurrentlyActiveViewer()
            .getViewerManager()
            .getContentPane()
            .setSelectedDetailsTabByName(tabName);
    }

    /**
     * Builds dialog support from the container's own type, or else from its enclosing window. If
     * neither is a JDialog or JFrame, the method returns without showing anything.
     */
    public void showConnectionProfileDlg(Container container) {
        SCDialogSupport scDialogSupport = null;

        if (container instanceof JDialog) {
            scDialogSupport = getDialogSupport((JDialog) container);
        } else if (container instanceof JFrame) {
            scDialogSupport = getDialogSupport((JFrame) container);
        } else {
            Window window = SwingUtilities.windowForComponent(container);

            if (window instanceof JDialog) {
                scDialogSupport = getDialogSupport((JDialog) window);
            } else if (window instanceof JFrame) {
                scDialogSupport = getDialogSupport((JFrame) window);
            } else {
                return;
            }
        }

        // The dialog has one page, a ConnProfileDlg, which is given to a DefaultSCDialogController
        // on the same dialog support.
        SCPageController[] aSCPageController = { new ConnProfileDlg(
            scDialogSupport, _session, this)};
        scDialogSupport.setDialogController(
            new DefaultSCDialogController(scDialogSupport, aSCPageController, 0));
        // All options are set before render: title, no standard buttons, resizable and modal.
        // Render runs last.
        scDialogSupport.setTitle(_session.getString("STR_CONNPROF_TITLE"));
        scDialogSupport.setStandardButtons(false);
        scDialogSupport.setResizable(true);
        scDialogSupport.setModal(true);
        scDialogSupport.render();
    }

    /**
     * Every menu flag is applied before create. If create throws, null is returned, so callers of
     * all three getEditor overloads must check for it. contents must not be null, because new
     * StringReader(null) throws NullPointerException.
     */
    public EditorFrame getEditor(
        String title,
        Image icon,
        String contents,
        Parser parserType,
        boolean showNewFileItem,
        boolean showOpenFileItem,
        boolean showCloseFileItem,
        boolean showSaveFileItem,
        boolean showSaveAsFileItem,
        boolean showPrintFileItem,
        boolean showExitFileItem) {

        EditorFrame editor = new SCEditorFrame();

        editor.setShowNewFileItem(showNewFileItem);
        editor.setShowOpenFileItem(showOpenFileItem);
        editor.setShowCloseFileItem(showCloseFileItem);
        editor.setShowSaveFileItem(showSaveFileItem);
        editor.setShowSaveAsFileItem(showSaveAsFileItem);
        editor.setShowPrintFileItem(showPrintFileItem);
        editor.setShowExitFileItem(showExitFileItem);
        editor.setHelpMenu(null);

        try {
            editor.create();
        } catch (Exception e) {
            return null;
        }

        // newFile, the parser type and reload run only after a successful create, and title and
        // icon are set last, before the frame is returned.
        editor.newFile();

        editor.getEditor().setEditorType(parserType);
        editor.getEditor().reload(new StringReader(contents), 0);

        editor.setTitle(title);
        editor.setIconImage(icon);

        return editor;
    }

    /**
     * The container is always added to the session root. It is also recorded on the provider's
     * entry only when that provider is found in the list.
     */
    public void registerTopLevelContainer(
        SCContainer container,
        SCProvider provider) {
        _session.getRootContainer().addContainer(container, null);

        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        if (pluginEntry != null) {
            pluginEntry.addTopLevelContainer(container);
        }
    }

    public void unregisterTopLevelContainer(
        SCContainer container,
        SCProvider provider) {
        // Mirrors registration: the container leaves the root first, then the entry when the
        // provider is known.
        _session.getRootContainer().removeContainer(container, null);

        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        if (pluginEntry != null) {
            pluginEntry.removeTopLevelContainer(container);
        }
    }

    /**
     * With an unknown provider nothing is stored and the toolbar is not refreshed; with a known
     * one, the main panel of the currently active viewer rebuilds that provider's toolbar.
     */
    public void setToolBarJComponents(
        JComponent[] components,
        SCProvider provider) {
        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        if (pluginEntry != null) {
            // set the JComponents
            pluginEntry.setToolBarJComponents(components);

            // update the ViewerManager to set/remove its toolbar
            _session
                .getCurrentlyActiveViewer()
                .getViewerManager()
                .getMainPanel()
                .updateProviderToolBar(pluginEntry, true);
        }
    }

    /**
     * As with the toolbar, only a known provider gets its menus stored and the active viewer's
     * menu manager refreshed.
     */
    public void setTopLevelJMenus(JMenu[] topLevelJMenus, SCProvider provider) {
        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        if (pluginEntry != null) {
            // set the JMenus
            pluginEntry.setTopLevelJMenus(topLevelJMenus);

            // update the ViewerManager to set/remove its menus
            _session
                .getCurrentlyActiveViewer()
                .getViewerManager()
                .getMenuManager()
                .updateProviderMenus(pluginEntry, true);
        }
    }

    /**
     * Stores the component, its title and tooltip, and its visibility on the entry, then has the
     * active viewer's main panel refresh it. The focus request below is queued even when the
     * provider is unknown.
     */
    public void setBottomJComponent(
        JComponent component,
        String title,
        String tooltipText,
        SCProvider provider,
        boolean show) {
        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        if (pluginEntry != null) {
            // set the bottom JComponent
            pluginEntry.setBottomJComponent(component, title, tooltipText);

            pluginEntry.setBottomJComponentVisible(show);

            // update the ViewerManager to set/remove its component
            _session
                .getCurrentlyActiveViewer()
                .getViewerManager()
                .getMainPanel()
                .updateProviderBottomJComponent(pluginEntry, true);
        }

        // Runs after the current event processing, so the scope pane gets focus once the bottom
        // component has been swapped. It reads _viewer, which initialize must have set.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                _viewer.getViewerManager().getMainPanel().getScopePane().requestFocus();
            }
        });
    }

    // returns true if the bottom JComponent for the provider is visible,
    // otherwise it returns false
    public boolean isBottomJComponentVisible(SCProvider provider) {
        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        // An unknown provider, or a null one, reports false.
        if (pluginEntry != null) {
            return pluginEntry.isBottomJComponentVisible();
        }

        return false;
    }

    /**
     * Only the active viewer's status bar receives the text.
     */
    public void setStatusBarMessage(String str) {
        _session
            .getCurrentlyActiveViewer()
            .getViewerManager()
            .getMainPanel()
            .updateStatusBarText(str);
    }

    public void setStatusBarJComponent(
        JComponent component,
        SCProvider provider) {
        // obtain the plugin
        ProviderEntry pluginEntry = getProviderEntryForProvider(provider);

        // With an unknown provider the component is neither stored nor shown.
        if (pluginEntry != null) {
            // set the JComponent
            pluginEntry.setStatusBarJComponent(component);

            // update the ViewerManager to set/remove its status bar component
            _session
                .getCurrentlyActiveViewer()
                .getViewerManager()
                .getMainPanel()
                .updateProviderStatusBarJComponent(pluginEntry, true);
        }
    }

    /**
     * Keeps only entries whose isLoaded is true. When none are loaded, the zero-length array is
     * returned, never null.
     */
    public SCProvider[] getLoadedSCProviders() {
        ArrayList loadedProviderList = new ArrayList();
        SCProvider[] returnArray = new SCProvider[0];

        Enumeration e = _providers.getProviderList();

        while (e.hasMoreElements()) {
            ProviderEntry providerEntry = (ProviderEntry) e.nextElement();

            if (providerEntry.isLoaded() == true) {
                loadedProviderList.add(providerEntry.getProvider());
            }
        }

        if (!loadedProviderList.isEmpty()) {
            returnArray =
                (SCProvider[]) loadedProviderList.toArray(
                    new SCProvider[loadedProviderList.size()]);
        }

        return returnArray;
    }

    public String getSelectedDetailsTabName() {
        return _session
            .getCurrentlyActiveViewer()
            .getViewerManager()
            .getContentPane()
            .getSelectedDetailsTabName();
    }

    /**
     * Returns null when a profile with this name already exists, or when an enterprise-repository
     * profile is requested but the repository is not writable. Otherwise it creates a system or
     * user profile stamped with the provider's display name and ID, and returns its data-profile
     * key.
     */
    public SCProfile createConnectionProfile(
        SCProvider provider,
        String name,
        boolean bEnterpriseRepository) {
        ConnectionProfilesKey key = _session.getConnectionProfilesKey();

        if (key.hasConnectionProfile(name)) {
            return null;
        }

        String providerName = provider.getDisplayName();
        String providerId = provider.getId();
        ConnectionProfile connectionProfile;

        if (bEnterpriseRepository == true) {
            if (_session.isSCRepositoryWriteable() == false) {
                return null;
            }

            connectionProfile =
                key.createSystemConnectionProfile(
                    name,
                    false,
                    providerName,
                    providerId,
                    null);
        } else {
            connectionProfile =
                key.createUserConnectionProfile(
                    name,
                    false,
                    providerName,
                    providerId,
                    null);
        }

        return connectionProfile.getDataProfilesKey();
    }

    /**
     * Forwards to the external counter when present, otherwise adds one to the local count.
     */
    public void AppStarted() {
        if (_appCounter != null) {
            _appCounter.AppStarted();
        } else {
            _applicationCount++;
        }
    }

    /**
     * Without an external counter, the decrement that takes the count below 1 ends the JVM with
     * status 0. For example, two AppStarted calls and then two AppStopped calls go 2 to 1 (keeps
     * running), then 1 to 0 (exits).
     */
    public void AppStopped() {
        if (_appCounter != null) {
            _appCounter.AppStopped();
        } else {
            _applicationCount--;

            if (_applicationCount < 1) {
                System.exit(0);
            }
        }
    }

    /**
     * Linear scan by reference identity. Entries with no provider object are skipped, so a null
     * argument never matches, and null is returned when nothing matches.
     */
    private ProviderEntry getProviderEntryForProvider(SCProvider provider) {
        Enumeration e = _providers.getProviderList();
        while (e.hasMoreElements()) {
            ProviderEntry providerEntry = (ProviderEntry) e.nextElement();
            if (providerEntry.getProvider() != null) {
                if (providerEntry.getProvider() == provider) {
                    return providerEntry;
                }
            }
        }

        return null;
    }

    /**
     * Empties the connection list before dropping it and releases the providers before nulling
     * them. Calls that use the session, connections or providers must not follow this.
     */
    void releaseResources() {
        _session = null;
        _connectionList.removeAllElements();
        _connectionList = null;
        _providers.releaseResources();
        _providers = null;
        _logViewer = null;
        _viewer = null;
    }

    /**
     * Returns the live vector, not a copy, so changes made by callers affect registration state;
     * it is null after releaseResources.
     */
    Vector getConnectionList() {
        return _connectionList;
    }

    // viewer deals with loading providers and connections upon startup
    void initialize(Viewer viewer, SplashScreen splashScreen) {
        // Set first, because the focus Runnable queued at the end of this method reads it.
        _viewer = viewer;

        // Builds the provider list from the system repository and the user preference repository
        // and its info; later lookups and getLoadedSCProviders all use this instance.
        _providers =
            new Providers(
                _session.getSCRepository(),
                _session.getUserPrefRepository(),
                _session.getUserPrefRepositoryInfo());

        SCProvider provider;
        Enumeration e = _providers.getProviderList();
        // The "loadprovider" command-line property names one provider ID to load even when
        // autoload is off for it.
        String sTestProvId =
            _session.getCommandLineProperties().getProperty("loadprovider");

        while (e.hasMoreElements()) {
            ProviderEntry providerEntry = (ProviderEntry) e.nextElement();
            boolean started = false;

            // we do load the providers if:
            //  -- we are not in safe mode
            //  -- "autoload" was set for the provider
            //  -- the provider ID was set in the system load property
            //     named "loadprovider"

            if (!_session.isInSafeMode()
                && (_session
                    .getUserPrefRepositoryInfo()
                    .isProviderAutoload(providerEntry.getProviderId())
                    || (sTestProvId != null
                        && sTestProvId.equals(providerEntry.getProviderId())))) {
                // Reached only outside safe mode, for an autoload provider or the "loadprovider"
                // ID; safe mode blocks both. Each provider then goes through load, initialize and
                // startup, and every failure unloads the entry and moves on to the next one.
                try {
                    if (splashScreen != null) {
                        splashScreen.setStatusMessage(
                            Utilities.formatMessage(
                                _session.getString("STR_SPLASH_PLUGIN"),
                                providerEntry.getName()));
                    }

                    if (false && Dbg.enabled("startup_timing")) {
                        DbgScj.logStartupProgress(
                            "Loading " + providerEntry.getName());
                    }

                    // Load errors, and errors from the splash update, fall to the outermost
                    // handler, which reports ERR_LOADING_PROVIDER_CLASS.
                    providerEntry.loadProvider(_session.isApplet());
                    provider = providerEntry.getProvider();

                    try {
                        if (false && Dbg.enabled("startup_timing")) {
                            DbgScj.logStartupProgress(
                                "Initializing " + providerEntry.getName());
                        }

                        // initialize receives the viewer frame and this object as the provider's
                        // service interface. A false result falls through to the ERR_PROVIDER_INIT
                        // message below.
                        if (provider.initialize(viewer.getFrame(), this)) {
                            try {
                                if (false && Dbg.enabled("startup_timing")) {
                                    DbgScj.logStartupProgress(
                                        "Starting " + providerEntry.getName());
                                }

                                // startup receives the entry's profile and class loader. A true
                                // result marks success, and a false result unloads silently.
                                if (provider.startup(
                                    viewer.getFrame(),
                                    providerEntry.getProviderProfile(),
                                    providerEntry.getProviderLoader())) {
                                    if (false && Dbg.enabled("startup_timing")) {
                                        DbgScj
                                            .logStartupProgress(
                                                providerEntry.getName()
                                                    + " started");
                                    }

                                    // On success, the session is told the entry changed, and the
                                    // entry's name and version are replaced by the provider's own
                                    // display values. Later profile matching compares against the
                                    // display name.
                                    started = true;
                                    _session.providerEntryChanged(providerEntry);
                                    providerEntry.setName(
                                        providerEntry
                                            .getProvider()
                                            .getDisplayName());
                                    providerEntry.setVersion(
                                        providerEntry
                                            .getProvider()
                                            .getDisplayVersion());
                                    continue;
                                }

                                providerEntry.unloadProvider();
                                continue;
                            } catch (Throwable e6) {
                                // A throw from startup or from the success bookkeeping is shown
                                // with ERR_PROVIDER_STARTUP and its details, and the provider is
                                // unloaded.
                                showDetailsErrorDialog(
                                    viewer.getFrame(),
                                    Utilities.formatMessage(
                                        _session.getString("ERR_PROVIDER_STARTUP"),
                                        providerEntry.getName()),
                                    e6);
                                providerEntry.unloadProvider();
                                continue;
                            }
                        }

                        // Style 0 is JOptionPane.ERROR_MESSAGE. With the three-argument form, the
                        // box shows a single OK button.
                        messageBoxString(
                            viewer.getFrame(),
                            Utilities.formatMessage(
                                _session.getString("ERR_PROVIDER_INIT"),
                                providerEntry.getName()),
                            0);
                        providerEntry.unloadProvider();
                        continue;
                    } catch (Throwable e5) {
                        // A throw from initialize itself is reported under the same
                        // ERR_PROVIDER_INIT text, but with the exception's details.
                        showDetailsErrorDialog(
                            viewer.getFrame(),
                            Utilities.formatMessage(
                                _session.getString("ERR_PROVIDER_INIT"),
                                providerEntry.getName()),
                            e5);
                        providerEntry.unloadProvider();
                        continue;
                    }
                } catch (Throwable e4) {
                    // The entry is unloaded only if loading got far enough to mark it loaded, and
                    // shutdown runs only when startup had succeeded.
                    if (providerEntry.isLoaded()) {
                        if (started) {
                            providerEntry.getProvider().shutdown();
                        }

                        providerEntry.unloadProvider();
                    }

                    showDetailsErrorDialog(
                        viewer.getFrame(),
                        Utilities.formatMessage(
                            _session.getString("ERR_LOADING_PROVIDER_CLASS"),
                            providerEntry.getName()),
                        e4);
                }
            }
        }

        // Second pass: for each profile marked autostart, the first loaded provider whose display
        // name equals the profile's provider name restores the connection. The break limits each
        // profile to one restore. Profiles whose provider did not load are skipped without notice.
        e = _session.getConnectionProfilesKey().getConnectionProfiles();
        while (e.hasMoreElements()) {
            ConnectionProfile connectionProfile =
                (ConnectionProfile) e.nextElement();

            if (_session
                .getUserPrefRepositoryInfo()
                .isConnProfAutostart(connectionProfile.getName())) {
                String profileProvider =
                    connectionProfile.getProviderName();
                Enumeration e2 = _providers.getProviderList();
                while (e2.hasMoreElements()) {
                    ProviderEntry providerEntry = (ProviderEntry) e2.nextElement();
                    if (providerEntry.isLoaded()) {
                        provider = providerEntry.getProvider();
                        if (provider.getDisplayName().equals(profileProvider)) {

                            if (splashScreen != null) {
                                splashScreen.setStatusMessage(
                                    Utilities.formatMessage(
                                        _session.getString("STR_SPLASH_CONN"),
                                        connectionProfile.getName()));
                            }

                            provider.restoreConnection(
                                viewer.getFrame(),
                                connectionProfile.getDataProfilesKey());
                            break;
                        }
                    }
                }
            }
        }

        // Gives the scope pane focus after startup work has finished and the frame is processing
        // events.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                _viewer.getViewerManager().getMainPanel().getScopePane().requestFocus();
            }
        });
    }

    /**
     * Null before initialize and after releaseResources.
     */
    Providers getProviders() {
        return _providers;
    }

    /**
     * Uses the same lazy creation as addLogEntry, but returns null instead of silently dropping
     * when create fails.
     */
    public SCLogViewer getLogViewer() {
        if (_logViewer == null) {
            _logViewer = new LogViewer(_session);
            try {
                _logViewer.create(false);
            } catch (Exception e) {
                _logViewer = null;
                return null;
            }
        }

        return _logViewer;
    }
}
