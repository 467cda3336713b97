package com.sybase.central.viewer;

import com.sybase.central.editor.SCEditor;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.AppCounter;
import com.sybase.util.Dbg;
import com.sybase.util.ExceptionHandler;
import com.sybase.util.ExceptionHandlerClient;
import com.sybase.util.JREUtils;
import com.sybase.util.Platform;
import com.sybase.util.SplashScreen;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Image;
import java.io.PrintStream;

import javax.swing.JApplet;
import javax.swing.JFrame;

/** SybaseCentral is the main class of Sybase Central, and can be 
 * executed directly.
 * It is responsible for the creation of a user session (ScjSession),
 * the displaying of the splash screen and the creation of the outer frame.
 *
 * An optional AppCounter object can be passed in through
 * main(AppCounter, String[]); it is handed on to the viewer support object.
 */

public class SybaseCentral implements ExceptionHandlerClient, ScjResourceConstants {

    private JApplet _applet;                 //the applet launching us
    ScjSession      session;

	protected Viewer _viewer;

	/**
	 * Set only by main(AppCounter, String[]) before it delegates; a start through main(String[])
	 * leaves it null, and null is then passed to ScjViewerSupport.
	 */
	private static AppCounter _appCounter = null;       //to track startups
   	private long _startup;
   	protected static SybaseCentral _program = null;     //reference->the application.

   	/**
   	 * A null applet marks a start through main(); a splash screen is considered only in that case.
   	 */
   	public SybaseCentral(JApplet applet) {
        _applet = applet;
   	}

	/**
	 * Returns false when the session can't be built from the parameters. The exception goes to the
	 * exception handler; the caller sees false and must not call run(), which relies on session.
	 */
	public boolean initialize(String[] parameters) {
		try {
			session = new ScjSession(_applet, parameters);
			return true;
		}
		catch (ScjException e) {
			ExceptionHandler.handleException(e);
			return false;
		}
	}

    //Creates the splash screen and the viewer's user interface, initializes
    //the viewer and displays the outer frame.
	public void run() {
        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("SybaseCentral.run was called");
            }
        }

		Configuration conf = session.getConfiguration();
        Image img = null;
        SplashScreen splash = null;
        
        if (_applet == null) {
            if (conf.isSplashscreenEnabled()) {
                img = conf.getSplashscreenImage(session);
                
                if (img == null) {
                    splash = new SplashScreen(
                        SCImageLoader.getImage("splashscreen", 1004),
                        session.getString("STR_COPYRIGHT"), ""
                    );
                }
                else {
                    splash = new SplashScreen(img);
                }
            }
        }

        if (splash != null) {
            splash.setStatusMessage(session.getString("STR_SPLASH_INIT"));
        }

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("Splash screen opened");
            } 
        }

        // Instantiate the viewer support object
        ScjViewerSupport viewerSupportFor_iAnywhere;
        viewerSupportFor_iAnywhere = new ScjViewerSupport(session, _appCounter);

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("Instantiated ScjViewerSupport object");
            }
        }
        
        // AppStarted is reported once, and a second time only when the FastLoader property is
        // exactly "1"; an absent property defaults to "0".
        viewerSupportFor_iAnywhere.AppStarted();
        
        String fastDef = System.getProperty("com.sybase.util.FastLoader", "0");
        if (fastDef.equals("1")) {
            //with the fast loader enabled, the start is reported a second time.
            viewerSupportFor_iAnywhere.AppStarted();
        }

		_viewer = new Viewer(session, viewerSupportFor_iAnywhere);

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("Viewer created");
            }
        }
 
        //this turns on the "wait" cursor.
        session.startWait();

        //this shows the main frame.
		_viewer.getFrame().setVisible(true);

        if (splash != null) {
            // Next two lines make splash window invisible then visible:
            splash.setVisible(false);
            splash.setVisible(true);
        }

        // splash is null here when running as an applet or with the splash disabled.
        viewerSupportFor_iAnywhere.initialize(_viewer, splash);

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("Viewer initialized");
            }
        }

        // If the splash screen exists, remove it
        if (splash != null) {
            // close() is static and isn't tied to the local instance; it is called only when this
            // run opened a splash.
            SplashScreen.close();
        }

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("Splash screen closed");
            }
        }

        session.updateConnectionOptions();

        //we must wait until everything is made visible to turn the "wait"
        //cursor back off.
        
        _viewer.getViewerManager().getMainPanel().setVisible(true);

        // The startup flag is cleared only after the main panel is visible, and the wait cursor is
        // ended after that.
        session.startup = false;

        session.endWait();

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("run() terminated");
            }
        }
                
        // The last argument joins "4" and "3" into "43". The installdir value is passed as read
        // and can be null when the property wasn't given.
        SCEditor.setHelpFolder(
        		(String)session.getCommandLineProperties().getProperty(
    				"installdir"
				),
				"scvw",
				new StringBuffer(Long.toString(4)).append(
					Long.toString(3)
				).toString()
			);
    }
    
    public static void main(AppCounter appCounter, String[] parameters) {
        _appCounter = appCounter;
        main(parameters);
    }
    
    public static void main(String[] parameters) {
        if (Platform.isMacOS())
			Platform.setupMac();	// Sets up some Mac specifics

		if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("SybaseCentral.main was called");
            }
        }

        // _program must exist before ExceptionHandler.init so the handler has a client. Its
        // session stays null until initialize() succeeds, which is why the client methods check
        // for null.
        _program = new SybaseCentral(null);

        ExceptionHandler.init(_program);
        
        try {
            ExceptionHandler.install();

            if (0 == 1) {
                if (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+startup")) {
                    String version = "JDK Version: ";
                    version += JREUtils.getJDKVersion();
                    Dbg.printlnEx(version);
                }
            }

            UIUtils.installLookAndFeel();

            // Below 1.4 only a message is printed and nothing is initialized. A failed
            // initialize() has already passed its exception to the handler.
            if (JREUtils.getJDKVersion() >= 1.4) {
                if (_program.initialize(parameters)) {
                    //the function that does all the work
    	        	_program.run();
	            }
            }
            else {
                System.out.println("The viewer requires at least version 1.4 of the Java VM to run.");
            }
        }
        catch (Throwable e) {
            // session is still null when the failure came before or inside initialize(). Otherwise
            // the wait cursor is ended before the exception goes to the handler.
            if (_program != null && _program.session != null) {
                _program.session.endWait();
            }

            ExceptionHandler.handleException(e);
        }

        if (0 == 1) {
            if (Dbg.enabled("startup_timing")) {
                DbgScj.logStartupProgress("SybaseCentral.main terminated");
                DbgScj.printStartupTimings();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //implementation of ExceptionHandlerClient
    /*
     * @see com.sybase.util.ExceptionHandlerClient#useGUI()
     */
    public boolean useGUI() {
        return true;
    }
    /*
     * @see com.sybase.util.ExceptionHandlerClient#printApplicationInformation(PrintStream)
     */
    public void printApplicationInformation(PrintStream output) {
        // The wait cursor is ended whenever the handler asks for application information, as long
        // as a session exists.
        if (session != null) {
            session.endWait();
        }
        ExceptionHandler.printBox(output,"Sybase Central",80);
        String prefix = "Version: ";
        output.println(prefix + Version.getVersionString());
    }
    /*
     * @see com.sybase.util.ExceptionHandlerClient#getDefaultFileName()
     */
    public String getDefaultFileName() {
        return "scj_errors.txt";
    }
    /*
     * @see com.sybase.util.ExceptionHandlerClient#getParent()
     */
    public JFrame getParent() {
        // Before a session exists no frame is available, and null is returned.
        if (session != null) {
            return session.getViewerFrame();
        } else {
            return null;
        }
    }
    /*
     * @see com.sybase.util.ExceptionHandlerClient#getDialogTitle()
     */
    public String getDialogTitle() {
        return  "Sybase Central Internal Error";
    }
    /*
     * @see com.sybase.util.ExceptionHandlerClient#getContactInformation()
     */
    public String getContactInformation() {
        return "Please report this information to Sybase"; 
    }

    ///////////////////////////////////////////////////////////////////////////////////////////

    private void doMenuMergeTest() {
    }

    private void postPassOrFail(boolean passed, int test) {
    }
}
