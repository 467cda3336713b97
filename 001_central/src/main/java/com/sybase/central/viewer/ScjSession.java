package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.util.Dbg;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Per-run state for the viewer: the two repositories, command line or applet settings, locale,
 * resource strings and the open viewers. It listens to every viewer frame so it can track which
 * viewer is active.
 */
class ScjSession implements ClipboardOwner, IConstants, WindowListener {

    private JApplet _applet = null;
    private RootContainer _rootCont = null;
    private ScjBundleManager _bundleManager = null;
    private SCRepository _scRepository = null;
    private UserPrefRepository _upRepository = null;
    private SCRepositoryInfo _scRepInfo = null;
    private UserPrefRepositoryInfo _upRepInfo = null;
    private ConnectionProfilesKey _connProfKey = null;
    private Configuration _configuration = null;
    private Vector _sessionListeners = new Vector(10);
    private String[] _args = null;

    private Properties _cmdLineProperties = new Properties();

    private Clipboard _clipboard = null;
    private Locale _scjLocale = null;
    private String _lang = null;
    private boolean _newUser = true;
    // a list of the viewers
    private Vector _viewers = new Vector(5);
    private Viewer _currentlyActiveViewer = null;

    private SCHelpManager _helpManager = new SCHelpManager(this);


    /**
     * Shared by all sessions because it is static. releaseResources sets it back to true, and
     * while it is true endWait sends no END_WAIT notification.
     */
    static boolean startup = true;
    static final String LOCATION = "screpository";
    static final String AUTOLOAD_PROVIDER_ID = "loadprovider";
    static final String INSTALL_DIRECTORY = "installdir";
    static final String SAFE_MODE = "safemode";

    /**
     * Creates a new <CODE>ScjSession</CODE> instance. The arguments are read
     * from the applet parameters when an applet is given, otherwise from the
     * command line arguments. The repositories are then loaded.
     *
     * @param  applet  The parent applet, or <CODE>null</CODE> when running as
     *      an application
     * @param  args  The command line arguments
     * @throws  ScjException  When the application cannot be properly
     *      instantiated
     */
    ScjSession(JApplet applet, String[] args) throws ScjException {

        // save references....
        _applet = applet;

        _args = args;

        // The root container gets this session before the arguments are read, so it must not need
        // the command line properties while it is being built.
        _rootCont = new RootContainer(this);

        // _applet is already set, so isApplet() decides here which source of arguments to use.
        if (isApplet()) {
            readAppletArgs();
        } else {
            readApplicationArgs();
        }

        // Only the application changes the locale. The applet takes the default locale and leaves
        // the JVM default unchanged.
        if (!isApplet()) {
            setLocale();
        } else {
            _scjLocale = Locale.getDefault();
        }

        // A failure here ends construction. getString, getMnemonic and createException all
        // depend on this field.
        try {
            _bundleManager = new ScjBundleManager();
        } catch (ScjException e) {
            // can't process
            throw e;
        }

        // Both repositories use the same LOCATION property. It is null when no location was given.
        _scRepository = new SCRepository(isApplet(),
                _cmdLineProperties.getProperty(LOCATION));
        _scRepository.load();
        _upRepository = new UserPrefRepository(isApplet(),
                _cmdLineProperties.getProperty(LOCATION));
        // A failed load of the user preferences marks this run as a new user.
        _newUser = !_upRepository.load();
    }

    /**
     * This method removes all the references held by this session class. These
     * references will not be necessary once the the user closes the last
     * viewer. This really returns as much memory to the system as possible.
     */
    public void releaseResources() {

        // The session must not be used after this: most fields are null and isApplet() returns
        // false.
        _applet = null;
        // The root container is released before its reference is dropped, because releaseResources
        // cannot be called on it later.
        _rootCont.releaseResources();
        _rootCont = null;
        _bundleManager = null;
        _scRepository = null;
        _upRepository = null;
        _scRepInfo = null;
        _upRepInfo = null;
        _connProfKey = null;
        _configuration = null;
        _sessionListeners.removeAllElements();
        _sessionListeners = null;
        _args = null;
        _cmdLineProperties = null;
        _clipboard = null;
        _scjLocale = null;
        _lang = null;
        _viewers.removeAllElements();
        _viewers = null;
        _currentlyActiveViewer = null;
        _helpManager = null;

        // The next session created in this JVM starts in the startup state again.
        startup = true;
    } // end of releaseResources()


    /**
     * Returns true if we are in startup period of application
     */
    boolean isStartup() {

        return startup;
    }


    /**
     * determine whether the framework is running in applet or application mode.
     */
    boolean isApplet() {
        return (_applet != null);
    }

    /**
     * Check how we got started, i.e. is this a user without user preferences.
     */
    boolean isNewUser() {
        return (_newUser);
    }


    /**
     * Gets the <CODE>JApplet</CODE> object that is associated with this
     * session.
     *
     * @return  The <CODE>JApplet</CODE> object that is associated with this
     *      session
     */
    JApplet getApplet() {
        return _applet;
    }


    /**
     * Gets the <CODE>ScjBundleManager</CODE> for this session.
     *
     * @return  The <CODE>ScjBundleManager</CODE> for this session
     */
    ScjBundleManager getBundleManager() {
        return _bundleManager;
    }


    /**
     * Gets a string from the resource bundle.
     *
     * @param  resName  The name of the resource
     * @return  The value associated with <CODE>resName</CODE>
     */
    public String getString(String resName) {
        return _bundleManager.getString(resName);
    }


    /**
     * Gets the mnemonic from the resource bundle for a menu item.
     *
     * @param  resName  The name of the resource
     * @return  The first character of the resource value, used as the
     *      mnemonic for a menu item
     */
    public char getMnemonic(String resName) {
        // An empty resource value throws StringIndexOutOfBoundsException here.
        return _bundleManager.getString(resName).charAt(0);
    }


    /**
     * Formats a string from the resource bundle.
     *
     * @param  resName  The name of the resource
     * @param  arg  The string argument to add to the formatted string
     * @return  The value associated with <CODE>resName</CODE>
     */
    public String getString(String resName, String arg) {
        return _bundleManager.getFormattedString(resName, arg);
    }


    /**
     * Factory method used to create descendents of ScjException
     *
     * @param  id  The resource id
     * @return  The <CODE>ScjException</CODE> object
     */
    ScjException createException(String id) {
        return new ScjException(_bundleManager, id);
    }


    /**
     * Built on first use and cached until releaseResources.
     */
    SCRepositoryInfo getSCRepositoryInfo() {
        if (_scRepInfo == null) {
            _scRepInfo = new SCRepositoryInfo(_scRepository);
        }
        return _scRepInfo;
    }


    UserPrefRepositoryInfo getUserPrefRepositoryInfo() {
        if (_upRepInfo == null) {
            // Whether this is a new user is read once, on the first call.
            _upRepInfo = new UserPrefRepositoryInfo(_upRepository, isNewUser());
        }
        return _upRepInfo;
    }



    /**
     * The session listeners are notified of various changes in the repository.
     * Actually does notification based on type of change.
     */
    private void doNotification(SessionEvent event) {
        Enumeration enumeration;

        // Listeners are called in the order they were added, on the calling thread.
        enumeration = _sessionListeners.elements();

        while (enumeration.hasMoreElements()) {

            ((SessionListener)enumeration.nextElement()).sessionChanged(event);
        }
    }


    /**
     * Fire the connection options change event.
     */
    void updateConnectionOptions() {
        doNotification(SessionEvent.CONNECTION_OPTIONS_CHANGE);
    }


    /**
     * Fire the options change event.
     */
    void updateOptions() {
        doNotification(SessionEvent.OPTIONS_CHANGE);
    }


    /**
     * A provider entry has changed
     */
    void providerEntryChanged(ProviderEntry providerEntry) {
        doNotification(new SessionEvent(providerEntry,
                SessionEvent.PROVIDER_CHANGE_ID));
    }


    /**
     * Gets the configuration Object. The configuration is created the first
     * time it is referenced.
     */
    Configuration getConfiguration() {

        if (_configuration == null) {
            // The current configuration name is read only on first use. A later change to the name
            // does not replace this cached Configuration.
            _configuration = new Configuration(_scRepository,
                    getSCRepositoryInfo().getCurrentConfigurationName());
        }

        return _configuration;
    }


    SCRepository getSCRepository() {
        return _scRepository;
    }


    boolean isSCRepositoryWriteable() {
        return _scRepository.hasWriteAccess();
    }


    UserPrefRepository getUserPrefRepository() {
        return _upRepository;
    }


    /**
     * Save failures are swallowed, so the caller gets no sign that nothing was written.
     */
    void saveSCPreferences() {
        try {
            _scRepository.save();
        } catch (Exception e) {
            // Ok
        }
    }


    void saveUserPreferences() {
        try {
            _upRepository.save();
        } catch (Exception e) {
            // Ok
        }
    }


    ConnectionProfilesKey getConnectionProfilesKey() {
        if (_connProfKey == null) {
            _connProfKey = new ConnectionProfilesKey(_scRepository,
                    _upRepository, getUserPrefRepositoryInfo());
        }

        return _connProfKey;
    }


    /**
     * Add a session listener.
     */
    void addSessionListener(SessionListener l) {
        _sessionListeners.addElement(l);
    }


    /**
     * Removes a session listener.
     */
    void removeSessionListener(SessionListener l) {
        // The null check lets listeners remove themselves after releaseResources.
        if (_sessionListeners != null)
            _sessionListeners.removeElement(l);
    }

    /**
     * Tracks a Viewer.
     */
    void addViewer (Viewer viewer) {
        _viewers.addElement(viewer);

        // add ourself as a WindowListener so we can get
        // the various focus notification
        viewer.getFrame().addWindowListener(this);
    }


    /**
     * Removes it from the list.
     */
    void removeViewer (Viewer viewer) {
        // The null check lets a viewer remove itself after releaseResources.
        if (_viewers != null)
            _viewers.removeElement(viewer);

        if (_currentlyActiveViewer == viewer) {
            _currentlyActiveViewer = null;
        }

        viewer.getFrame().removeWindowListener(this);
    }


   /**
    * Get the JFrame object associated with this instance.
    */
    JFrame getViewerFrame () {
        // fall back to the first viewer when no viewer has been activated yet
        if (_currentlyActiveViewer != null) {
            return _currentlyActiveViewer.getFrame();
        } else if (_viewers.size() > 0) {
            // When no window has been activated yet, the first viewer that was added is used.
            return ((Viewer)_viewers.firstElement()).getFrame();
        }

        // Returns null when no viewer is tracked.
        return null;
    }


    /**
     * Gets the Viewer object that is related to the currently active
     * jFrame object.
     */
    Viewer getCurrentlyActiveViewer () {
        if (_currentlyActiveViewer != null) {
            return _currentlyActiveViewer;
        } else {
            // Unlike getViewerFrame, this throws NoSuchElementException when no viewer is tracked.
            return (Viewer)_viewers.firstElement();
        }
    }


    /**
     * Check to see whether the OS platform is a Windows platform.
     * <br> This method can throw a SecurityException. We let this fall
     * through to our top-level exception handler.
     */
    boolean isWindows() {

        // The match is case sensitive and requires the text "Windows" in os.name.
        String os = System.getProperty("os.name");

        // This is a plain property check for the "windows" string.
        return (os.indexOf("Windows") != -1);
    }  // end of isWindows ()



    /**
     * Show the "Online Books" SC help topic.
     *
     * @param ref  JFrame reference
     */
    void showOnlineBooks(JFrame ref) {
        _helpManager.showOnlineBooks(ref);
    }


    /**
     * Show the (context-sensitive) help from Dialog Manager for the
     * viewer.
     */
    void showHelpIndex(String key, SCDialogSupport ref) {
        // The dialog shows its own wait state. Session listeners are not notified.
        ref.startWait();
        _helpManager.showHelpIndex(key, ref.getJDialog());
        ref.endWait();
    }

    /**
     * Show the (context-sensitive) help from Dialog Manager for the
     * viewer.
     */
    void showHelpIndex(String key, JFrame ref) {
        // Session listeners are notified. During startup only START_WAIT is sent, because endWait
        // does nothing then.
        startWait();
        _helpManager.showHelpIndex(key, ref);
        endWait();
    }


    String[] getArgs() {
        return(_args);
    }

    /**
     * Returns the command line property map.
     */
    Properties getCommandLineProperties() {
        return _cmdLineProperties;
    }


    /*
     * For the applet, this is done via OBJECT keywords which appear in the
     * HTML file.
     */
    protected void readAppletArgs() {
        // The applet reads only the location and the autoload provider. An absent parameter leaves
        // its property unset.
        String str = _applet.getParameter(LOCATION);

        if (str != null) {
            // fix up if necessary
            if (!str.endsWith(java.io.File.separator)) {
                // For example, "/opt/rep" becomes "/opt/rep/" on a platform whose separator is
                // "/".
                str = str + java.io.File.separator;
            }
            _cmdLineProperties.put(LOCATION, str);
        }

        str = _applet.getParameter (AUTOLOAD_PROVIDER_ID);
        if (str != null) {
            _cmdLineProperties.put (AUTOLOAD_PROVIDER_ID, str);
        }
    }


    /*
     * Private stuff.
     * For the application, this is done via application arguments which appear
     * on the command line
     */
    private void readApplicationArgs() {
        String inputStr, key = null, value = null;
        StringTokenizer stok;
        int i;

        // Arguments that do not start with "-" are ignored.
        for (i = 0; i < _args.length; i++) {
            inputStr = _args[i];

            // 1. have to grab the locale information early so that we can
            // process locale information
            if (inputStr.startsWith("-lang")) {
                // Keeps the text after the first "=", for example "-lang=de_DE" gives "de_DE". Any
                // argument starting with "-lang" matches, and one without "=" keeps the whole
                // argument, for example "-lang".
                _lang = _args[i].substring(_args[i].indexOf("=")+1).trim();
                continue;
            }

            // 2. grab the rest of the commands
            if (inputStr.startsWith("-")) {
                // "-screpository=/opt/rep" gives key "screpository" and value "/opt/rep". A value
                // is cut at a second "=" ("-a=b=c" gives "b"). "-a=" or "-a" gives no value and is
                // skipped.
                stok = new StringTokenizer(inputStr.substring(1), "=");
                if (stok.hasMoreTokens()) {
                    key = stok.nextToken();

                    if (stok.hasMoreTokens()) {
                        value = stok.nextToken();
                    }
                }

                // key and value are cleared only after a pair is stored. An argument that yields a
                // key but no value stores nothing.
                if ((key != null) && (value != null)) {

                    if (key.equals(LOCATION)) {
                        // Directory values always end in a separator, so file names can be
                        // appended directly.
                        if (!value.endsWith(java.io.File.separator)) {
                            value = value + java.io.File.separator;
                        }
                    }

                    else if (key.equals(INSTALL_DIRECTORY)) {
                        if (!value.endsWith(java.io.File.separator)) {
                            value = value + java.io.File.separator;
                        }
                    }

                    // A repeated key overwrites the earlier value.
                    _cmdLineProperties.put(key, value);

                    key = value = null; // reset
                }
            }
        }
    }  // end of readApplicationArgs()


    /**
     * Check for the safe mode option on the command line.
     *
     * @return  <B>true</B> if in safe mode and <B>false</B> otherwise.
     */
    boolean isInSafeMode() {
        String commandValue = null;

        commandValue = getCommandLineProperties().getProperty(SAFE_MODE);
        if (commandValue != null) {
            // Only "Y" or "YES", in any case, turn safe mode on. A missing value or any other
            // value means false.
            if (commandValue.equalsIgnoreCase("Y") ||
                commandValue.equalsIgnoreCase ("YES")) {
                return (true);
            }
        }

        return (false);
    }  // end of isInSafeMode()

    /**
     * Determine the Locale from the -lang command line argument, falling back
     * to the Java default locale, and make it the default locale.
     */
    private void setLocale() {
        // Runs during construction, before the bundle manager is created.
        String lang = _lang;
        String country = null, variant = null;
        int pos1, pos2;

        if ((null != lang) &&
            (lang.length() > 0)) {
            // attempt to process the  string
            // there are two formats:
            //  -lang=xx
            //  -lang=xx_xx[_variant]
            pos1 = lang.indexOf('_');
            // No underscore: "de" gives Locale("de", "").
            if (pos1 < 0) {
                // Case #1:
                _scjLocale = new Locale(lang, "");
                // Debug:
                if (0 != 0) {
                    if (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+startup")) {
                        Dbg.printlnEx("Locale lang: " + lang);
                    }
                }
            } else {
                // Case #2:
                country = "";
                variant = "";
                // "en_US" gives language "en", country "US" and an empty variant. "en_US_x_y"
                // gives variant "x_y", because everything after the second underscore is the
                // variant.
                String language = lang.substring(0, pos1);
                pos2 = lang.indexOf('_', pos1 + 1);
                if (pos2 < 0) {
                    // there isn't a second underscore
                    pos2 = lang.length();
                } else {
                    // take latters bits
                    variant = lang.substring(pos2+1, lang.length());
                }
                country = lang.substring(pos1+1, pos2);

                _scjLocale = new Locale(language, country, variant);
                // Debug:
                if (0 != 0) {
                    if (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+startup")) {
                        Dbg.printlnEx("Locale lang: " + language);
                        Dbg.printlnEx("Locale country: " + country);
                        Dbg.printlnEx("Locale variant: " + variant);
                    }
                }
            }
        }

        // With no -lang value, or an empty one, the current JVM default is used.
        if (_scjLocale == null || !(_scjLocale instanceof Locale)) {
            // try to get the default locale
            _scjLocale = Locale.getDefault();
        }

        // If we receive Taiwanese, then change to English.
        Locale zhTW = new Locale("zh","TW","");
        // zh_TW with any variant is replaced by English. Locale.ENGLISH has no country.
        if (_scjLocale.getLanguage().equals(zhTW.getLanguage()) &&
            _scjLocale.getCountry().equals(zhTW.getCountry())) {
            _scjLocale = Locale.ENGLISH;
        }


        // This changes the default for the whole JVM, so every later Locale.getDefault() call sees
        // this locale.
        Locale.setDefault(_scjLocale);

        // Debug:
        if (0 != 0) {
            if (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+startup")) {
                Dbg.printlnEx("Locale set to: " + _scjLocale.toString());
            }
        }
    }


    /**
     * Gets the <CODE>Clipboard</CODE> object to the application.
     */
    Clipboard getClipboard() {

        if (_clipboard == null) {
            // This is a private named clipboard, not the system clipboard. It is created on first
            // use.
            _clipboard = new Clipboard("Sybase Central");
        }

        return _clipboard;
    }


    /**
     * Gets the <CODE>Locale</CODE> object to the application.
     */
    Locale getLocale() {
        return _scjLocale;
    }


    RootContainer getRootContainer() {
        return _rootCont;
    }

    /**
     * Notifies this object that it has lost ownership of a system clipboard
     * contents.
     */
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
    }


    // ------------------------------------------------------------------------
    // -------------- IMPLEMENTATION: WindowListener---------------------------
    // -------------------------------------------------------------------------
    /**
     * Invoked when a window is activated and sets the currently active viewer.
     */
    public void windowActivated(WindowEvent event) {
        // Activation of a frame that is not tracked leaves the active viewer unchanged.
        for (int i = 0; i < _viewers.size(); i++) {
            Viewer dd = (Viewer)_viewers.elementAt(i);

            if (event.getSource() == dd.getFrame()) {
                _currentlyActiveViewer = dd;
                break;
            }
        }
    }

    public void windowClosed(WindowEvent event) {}

    public void windowClosing(WindowEvent event) { }

    public void windowDeactivated(WindowEvent event) {}

    public void windowDeiconified(WindowEvent event) {}

    public void windowIconified(WindowEvent event) {}

    public void windowOpened(WindowEvent event) {}

    /**
     * Notifies the session listeners that a wait has started.
     */
    void startWait() {
        doNotification(SessionEvent.START_WAIT);
    }

    /**
     * Notifies the session listeners that a wait has ended, unless we are
     * still starting up.
     */
    void endWait() {
        // Suppressed during startup, so START_WAIT calls made then get no matching END_WAIT.
        if (!startup) {
            doNotification(SessionEvent.END_WAIT);
        }
    }
}
