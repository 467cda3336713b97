package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Dbg;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JFrame;

//----------------------------------------------------------------------------
//  Dialog controller for the register plug-in wizard.
//----------------------------------------------------------------------------

class RegisterPlugInDialogController extends DefaultSCDialogController implements ScjResourceConstants {

    //------------------------------------------------------------------------
    // instance members
    //------------------------------------------------------------------------

    // this ScjViewerSupport object used to interface with the Sybase Central
    // viewer
    private ScjViewerSupport _viewerSupport;

    // ScjSession object
    private ScjSession _session;

    // the pages of the register plug-in dialog
    private RegisterPlugInWizardPage1 _page1;
    /**
     * Fields _page2 and _page3 hold the wizard's option page and additional-classpath page.
     */
    private RegisterPlugInWizardPage2 _page2;
    private RegisterPlugInWizardPage3 _page3;

    // this Providers object allows access to Sybase Central's plug-in definitions
    private Providers _providers;

    //------------------------------------------------------------------------
    //  Creates a new instance of RegisterPlugInDialogController.
    //------------------------------------------------------------------------

    public RegisterPlugInDialogController(
            ScjViewerSupport viewerSupport, SCPageController[] wizardPages,
            SCDialogSupport dialogSupport, ScjSession session) {

        // call super constructor
        super(dialogSupport, wizardPages, 1);

        _viewerSupport = viewerSupport;
        _session = session;
        // The Providers object is shared with the viewer, so entries created here are visible to
        // it directly.
        _providers = viewerSupport.getProviders();

        // cast wizard pages back to their real types
        _page1 = (RegisterPlugInWizardPage1) wizardPages[0];
        // The wizardPages array must hold Page1, Page2 and Page3 in exactly this order. Otherwise
        // these casts throw ClassCastException.
        _page2 = (RegisterPlugInWizardPage2) wizardPages[1];
        _page3 = (RegisterPlugInWizardPage3) wizardPages[2];
    }

    //------------------------------------------------------------------------
    //  Called by the DefaultDialogController class when the dialog's finish
    //  button is pressed.
    //------------------------------------------------------------------------

    public boolean onWizardFinish() {

        // One of the two page 1 radio buttons is assumed to be selected. Any state other than the
        // JPR button takes the JAR/class path.
        if (_page1._jradiob_regFile.isSelected()) {
            // .jpr file was selected

            try {
                // get the name of the plug-in registration file
                String regFile = _page1._jtextf_regFile.getText();

                // read the properties file (.jpr file)
                FileInputStream fis = new FileInputStream(regFile);
                Properties prop = new Properties();
                try {
                    prop.load(fis);
                }
                finally {
                    fis.close();
                }

                // These keys match Register.PLUGIN_FILE and Register.ADDITIONAL_CLASSPATH.
                String relativePathToJarFile = prop.getProperty("PluginFile");
                String additionalClasspath = prop.getProperty("AdditionalClasspath");
                String aRelativePathToJarFile = "";

                if (relativePathToJarFile != null) {
                    // combine the additional classpath of the .jpr file with
                    // the one entered on page 3

                    if (additionalClasspath == null) {
                        additionalClasspath = "";
                    }

                    String addPage3Classpath = _page3.getAdditionalClasspath();
                    // The two classpaths are merged, and either one may be empty. For example,
                    // "a.jar" and "b.jar" give "a.jar;b.jar" on Windows (":" elsewhere). An empty
                    // one yields the other alone.
                    if (additionalClasspath.length() == 0) {
                        aRelativePathToJarFile = addPage3Classpath;
                    }
                    else {
                        if (addPage3Classpath.length() > 0) {
                            aRelativePathToJarFile = additionalClasspath + File.pathSeparator +
                                    addPage3Classpath;
                        }
                        else {
                            aRelativePathToJarFile = additionalClasspath;
                        }
                    }
                }
                else {
                    // need the PlugInFile entry
                    throw new Exception();
                }

                // attempt to register the provider
                return registerProvider(relativePathToJarFile, aRelativePathToJarFile) && super.onWizardFinish();
            }
            catch (Exception e) {
                // error loading the properties file or the properties file doesn't
                // have required entries
                _viewerSupport.showDetailsErrorDialog(
                        _dialogSupport.getJDialog(),
                        _session.getString("ERR_REG_FILE_BAD"),
                        e);
                // Any read failure or missing PluginFile is reported once through the shared
                // details dialog.
                return false;
            }
        }
        else // _page1._jradiob_jarFile.isSelected()
        {
            // the path to a .jar or .class file was selected

            // attempt to register the provider
            if (registerProvider(_page1._jtextf_jarFile.getText(),
                                 _page3.getAdditionalClasspath()) == false) {
                // On failure, an error has already been shown by registerProvider.
                return false;
            }

            // call super's finish function - this closes the dialog
            return super.onWizardFinish();
        }
    }

    //------------------------------------------------------------------------
    //  Registers a provider.
    //------------------------------------------------------------------------

    private boolean registerProvider(
            String relativePathToJarFile,
            String additionalClasspath) {

        // flag indicating if registration should continue
        boolean go = false;

        // if true - load plug-in when Sybase Central starts
        boolean loadOnStartup = _page2._jcheckb_loadOnStartup.isSelected();

        // if true - load plug-in within its own classloader
        boolean useClassLoader = _page2._jcheckb_useClassLoader.isSelected();

        // startup class of plug-in
        String startupClass = "";

        // fully-qualified path to the classes
        String classpath = "";

        // check if pointed to JAR or class file
        if (relativePathToJarFile.toLowerCase().endsWith(".jar")) {

            // A JAR is its own classpath root.
            classpath = relativePathToJarFile;

            try {
                // retrieve the required Sybase Central version of the plug-in
                // from the JAR manifest
                String reqViewerVersion = JARManifestReader.getRequiredViewerVersionFromJARManifest(relativePathToJarFile);

                int requiredViewerVersion = 0;
                try {
                    // A null, blank or non-numeric version gives NumberFormatException, which is
                    // treated as 0, meaning "no requirement stated".
                    requiredViewerVersion = Integer.valueOf(reqViewerVersion);
                }
                catch (NumberFormatException nfe) {
                    // the required viewer version is either a blank string
                    // or contains non-digits
                    requiredViewerVersion = 0;
                }

                // make sure versions match before continuing
                if ((requiredViewerVersion != 0)
                        && (_viewerSupport.getVersion() < requiredViewerVersion)) {
                    // The plug-in needs a newer viewer. The error is shown and go stays false.
                    _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                                                    _session.getString("ERR_VIEWER_TOO_OLD"),
                                                    0);
                }
                else {
                    if (requiredViewerVersion == 0) {
                        // confirm registration when no required viewer version
                        // is given
                        int result = _viewerSupport.messageBoxString(
                                _dialogSupport.getJDialog(),
                                Utilities.formatMessage(
                                        _session.getString("STR_VIEWER_NEWER"),
                                        String.valueOf(Version.getShortVersionString())),
                                0,
                                3);

                        // A result of 1 cancels the registration.
                        if (result == 1) {
                            // don't continue with registration
                            return false;
                        }
                    }
                    else {
                        // compare version numbers
                        int srw = (int) _viewerSupport.getVersion();
                        // The last digit is ignored when comparing. For example, viewer 612
                        // against required 600 gives 61 > 60 and asks for confirmation, while 605
                        // against 600 does not. The text is built as "6.0.0" for 600. A one-digit
                        // requirement makes substring throw, which ends in the manifest error
                        // dialog.
                        if ((srw / 10) > (requiredViewerVersion / 10)) {
                            // confirm registration, drop the last digit from Sybase Central's
                            // version and the required viewer version for the comparison
                            StringBuffer requiredVersion = new StringBuffer(String.valueOf(Math.abs(requiredViewerVersion / 100)));
                            requiredVersion.append('.');
                            requiredVersion.append(String.valueOf(requiredViewerVersion).substring(1, 2));
                            requiredVersion.append('.');
                            requiredVersion.append(String.valueOf(requiredViewerVersion).substring(2));

                            int result = _viewerSupport.messageBoxString(
                                    _dialogSupport.getJDialog(),
                                    Utilities.formatMessage(
                                            _session.getString("STR_VIEWER_NEWER_THAN_REQ"),
                                            String.valueOf(Version.getShortVersionString()),
                                            requiredVersion.toString()),
                                    0,
                                    3);

                            if (result == 1) {
                                // don't continue with registration
                                return false;
                            }
                        }
                    }

                    // startup class
                    startupClass = JARManifestReader.getStartupClassFromJARManifest(relativePathToJarFile);

                    // Without a startup class there is nothing to instantiate, so registration
                    // stops.
                    if (startupClass.length() == 0) {
                        // there wasn't a startup class entry in the manifest
                        _viewerSupport.
                                messageBoxString(
                                        _dialogSupport.getJDialog(),
                                        _session.getString("ERR_PLUGIN_MANIFEST_ENTRY"),
                                        0);
                    }
                    else {
                        go = true;
                    }
                }
            }
            catch (Exception e) {
                _viewerSupport.showDetailsErrorDialog(
                        _dialogSupport.getJDialog(),
                        _session.getString("ERR_PLUGIN_MANIFEST"),
                        e);
            }
        }
        else if (relativePathToJarFile.toLowerCase().endsWith(".class")) {
            try {
                // retrieve the startup class from the .class file
                startupClass = JavaClassFileReader.retrieveClassNameFromFile(relativePathToJarFile);

                // store the classpath for use when instantiating the class
                String tmp = relativePathToJarFile.substring(
                        0,
                        relativePathToJarFile.lastIndexOf(File.separator) + 1);

                String theClass = startupClass;
                StringBuffer classpathBuffer = new StringBuffer(tmp.substring(0, tmp.length() - 1));

                int ind = theClass.indexOf(".");
                while (ind != -1) {
                    theClass = theClass.substring(ind + 1);
                    ind = theClass.indexOf(".");
                    // remove a member of the path
                    classpathBuffer.setLength(classpathBuffer.toString().lastIndexOf(File.separatorChar));
                }

                classpath = classpathBuffer.toString();

                go = true;
            }
            catch (Exception e) {
                _viewerSupport.showDetailsErrorDialog(
                        _dialogSupport.getJDialog(),
                        _session.getString("ERR_PLUGIN_BAD_FILE"),
                        e);
            }
        }
        else {
            // pointing to an invalid file
            _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                                            _session.getString("ERR_PLUGIN_BAD_FILE"),
                                            0);
        }

        if (go == true) {
            // a jar or class file was specified, continue with registration
            SCProvider scp = null;
            SCClassLoader scpLoader = null;

            // instantiate the provider's startup class
            try {
                // Class.forName uses this class's loader, so the computed classpath is not used
                // for loading here. It is still stored in the entry.
                if (useClassLoader == false) {
                    // the user doesn't want the provider loaded in its own classloader
                    if (false && Dbg.enabled("provider")) {
                        Dbg.printlnEx("Attempting to load: " + startupClass
                                + " (without using a classloader)");
                    }

                    scp = (SCProvider) Class.forName(startupClass).newInstance();
                }
                else {
                    // the user wants the provider loaded in its own classloader

                    if (additionalClasspath.length() > 0) {
                        // add any additional classes to the classpath
                        String newClasspath = classpath + File.pathSeparator + additionalClasspath;
                        // The classpath order puts the plug-in's own root first and any additional
                        // classpath after it.
                        scpLoader = new SCClassLoader(newClasspath);
                    }
                    else {
                        scpLoader = new SCClassLoader(classpath);
                    }

                    if (false && Dbg.enabled("provider")) {
                        Dbg.printlnEx("Creating a classloader with classpath: " + classpath);
                    }
                    if (false && Dbg.enabled("provider")) {
                        Dbg.printlnEx("Attempting to load: " + startupClass);
                    }

                    // Catching Throwable also covers linkage errors and a ClassCastException when
                    // the class is not an SCProvider.
                    scp = (SCProvider) scpLoader.loadClass(startupClass).newInstance();
                }
            }
            catch (Throwable e) {
                _viewerSupport.showDetailsErrorDialog(
                        _dialogSupport.getJDialog(),
                        _session.getString("ERR_LOADING_PROVIDER_CLASS_REG"),
                        e);
                go = false;
            }

            if (go) {
                try {
                    // initialize provider
                    JFrame tlcFrame = (JFrame) ((JDialog) _dialogSupport.getJDialog().getParent()).getParent();

                    if (scp.initialize(tlcFrame, _viewerSupport) == false) {
                        _viewerSupport.messageBoxString(
                                _dialogSupport.getJDialog(),
                                _session.getString("ERR_PROVIDER_INIT_REG"),
                                0);

                        go = false;
                    }
                    else {
                        // create provider entry using information
                        // retrieved from the provider
                        ProviderEntry pe = _providers.createProviderEntry(
                                scp.getId(), startupClass, scp.getDisplayName(),
                                scp.getDisplayVersion(), classpath,
                                additionalClasspath, useClassLoader, loadOnStartup);

                        // A null entry means this provider id is already registered.
                        if (pe == null) {
                            // the provider has already been registered
                            _viewerSupport.messageBoxString(
                                    _dialogSupport.getJDialog(),
                                    Utilities.formatMessage(
                                            _session.getString("ERR_PLUGIN_ALREADY_REG"),
                                            scp.getDisplayName()),
                                    0);

                            go = false;
                        }
                        else {
                            // Only a load-on-startup provider keeps its instance and loader in the
                            // entry.
                            if (loadOnStartup) {
                                // store the SCProvider and classloader so
                                // that it can be accessed again
                                pe.setProviderLoaded(scp, scpLoader);

                                try {
                                    // call startup if the provider is being
                                    // loaded at startup
                                    tlcFrame = (JFrame) ((JDialog) _dialogSupport.getJDialog().getParent()).getParent();
                                    if (scp.startup(tlcFrame, pe.getProviderProfile(), scpLoader)) {
                                        // let plug-in act now that the provider
                                        // has been startup
                                        _session.providerEntryChanged(pe);
                                    }
                                    else {
                                        // A refused startup unloads the provider but keeps the new
                                        // entry. go stays true, so the registration still counts
                                        // as successful.
                                        if (scpLoader != null) {
                                            scpLoader.releaseResources();
                                        }
                                        scpLoader = null;
                                        pe.unloadProvider();
                                    }
                                }
                                catch (Throwable e) {
                                    _viewerSupport.showDetailsErrorDialog(
                                            _dialogSupport.getJDialog(),
                                            Utilities.formatMessage(
                                                    _session.getString("ERR_PROVIDER_STARTUP"),
                                                    pe.getName()),
                                            e);
                                    // A startup failure is handled the same way: the entry is
                                    // kept, the provider unloaded and the loader released.
                                    if (scpLoader != null) {
                                        scpLoader.releaseResources();
                                    }
                                    scpLoader = null;
                                    pe.unloadProvider();
                                }
                            }
                            else {
                                // let the classloader go
                                if (scpLoader != null) {
                                    // Without load on startup, the instance is not kept, so its
                                    // loader is released now.
                                    scpLoader.releaseResources();
                                }
                                scpLoader = null;
                            }
                        }
                    }
                }
                catch (Throwable e) {
                    _viewerSupport.showDetailsErrorDialog(
                            _dialogSupport.getJDialog(),
                            _session.getString("ERR_PROVIDER_INIT_REG"),
                            e);
                    go = false;
                }
            }

            if (!go && scpLoader != null) {
                // release the classloader when registration did not succeed
                scpLoader.releaseResources();
                scpLoader = null;
            }
        }

        // return success code
        return go;
    }

    //------------------------------------------------------------------------
    // Releases any resources held by the object.
    //------------------------------------------------------------------------

    public void releaseResources() {
        // References are dropped before the superclass releases its own resources.
        _viewerSupport = null;
        _session = null;
        _page1 = null;
        _page2 = null;
        _page3 = null;

        super.releaseResources();
    }
}
