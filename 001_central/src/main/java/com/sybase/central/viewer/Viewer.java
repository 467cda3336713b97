package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * The Viewer class is the main frame of the application.
 */
class Viewer extends WindowAdapter implements Cloneable,
					      ScjResourceConstants,
					      IConstants {

    private ScjSession _session;
    private ScjViewerSupport _vsupport;
    private JFrame _frame;
    private ViewerManager _viewerManager;
    /**
     * Shared by all viewers. Only the viewer that brings it to zero shuts the application down.
     */
    private static int _instanceCount = 0;


    // Creates new Viewer

    Viewer(ScjSession session, ScjViewerSupport vsupport) {

	_session = session;
	_vsupport = vsupport;
	_frame = new JFrame();
	// Closing the window goes through windowClosing and handleExit, which can refuse to close.
	_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	_frame.addWindowListener(this);

	// fill in name here

	String name = _session.getConfiguration().getTitle();
	if (name == null) {
	    name = _session.getString("STR_APP_NAME");
	}

	_frame.setTitle(name);

	// if embedded, put contents in frame

	if (_session.isApplet()) {
	    _frame.getContentPane().add(_session.getApplet(),
		BorderLayout.CENTER);
	}

	// set the icon for the frame

	Image icon = session.getConfiguration().getIconImage(session);
	if (icon == null) {
	    icon = SCImageLoader.getImage("scj16", 1004);
	}
	_frame.setIconImage(icon);

	_viewerManager = new ViewerManager(_session, _vsupport, this);

	_frame.setBounds(_session.getUserPrefRepositoryInfo().
	    getViewerBounds());

	// make sure it is visible
	UIUtils.ensureWindowIsVisible(_frame);

	// The count rises in the constructor, so every clone counts as a viewer too.
	addInstance();

	session.addViewer(this);
    }


    // Returns the viewer manager

    ViewerManager getViewerManager() {
	return _viewerManager;
    }


    // returns the number of instances

    int getInstanceCount() {
	return _instanceCount;
    }


    // Increments the number of instances of viewers

    private void addInstance() {
	_instanceCount++;
    }


    // Decrements the number of instances of viewers

    private void removeInstance() {
	_instanceCount--;
    }


    // Creates a clone of itself

    Viewer cloneMe() {

	Viewer newInstance = null;
	try {
	    newInstance = (Viewer)clone();
	} catch(CloneNotSupportedException cne) {
	}

       // determine the new window location

       newInstance.getFrame().setLocation(
	    getFrame().getBounds().x + 25,
	    getFrame().getBounds().y + 25);

       // display the frame

       newInstance.getFrame().setVisible(true);
       newInstance.getViewerManager().getMainPanel().setVisible(true);


       return newInstance;
    }


    // Invoked when the clone() method is called

    protected Object clone() throws CloneNotSupportedException {

       Viewer newInstance = null;

       try {
	// A clone is a fresh Viewer, with its own frame and ViewerManager, registered with the same
	// session.
	newInstance = new Viewer(_session, _vsupport);
	return newInstance;
       } catch(Exception e) {
	throw new CloneNotSupportedException();
       }
    }


    // Has the user exit Sybase Central

    void handleExit() {
	// The count drops first. Every refusal below must call addInstance to restore it.
	removeInstance();
	if (_instanceCount == 0) {
	    // ask all providers if it is ok to shut down
	    for (Enumeration iter = _vsupport.getProviders().getProviderList();
		    iter.hasMoreElements();) {
		ProviderEntry entry = (ProviderEntry)iter.nextElement();
		// Only loaded providers are asked. Any one refusing cancels the whole exit.
		if (entry.isLoaded() &&
			!entry.getProvider().isOkToShutdown(_frame)) {

		    // provider is busy, do not shutdown
		    addInstance();
		    return;
		}
	    }

	    // invoke kill active on the current wizard / property sheet page
	    if (!_viewerManager.getContentPane().
		    notifyCurrentPageOfOnKillActive()) {
		addInstance();
		return;
	    }

	    // save viewer settings
	    _viewerManager.setViewSettings();

	    // shutdown all providers
	    for (Enumeration iter = _vsupport.getProviders().getProviderList();
		    iter.hasMoreElements();) {

		ProviderEntry entry = (ProviderEntry)iter.nextElement();
		if (entry.isLoaded()) {
		    entry.getProvider().shutdown();
		    entry.unloadProvider();
		}
	    }

	    // do not shutdown session or release system resources when running
	    // as an Applet
	    if (!_session.isApplet()) {
		// update view bounds
		Rectangle bounds = _frame.getBounds();

		// Bounds must be stored before saveUserPreferences for them to persist.
		_session.getUserPrefRepositoryInfo().setViewerBounds(bounds);

		_session.saveUserPreferences();
		_session.saveSCPreferences();

		// release system resources
		_vsupport.AppStopped();

		_frame.setVisible(false);

		_vsupport.releaseResources();
		_session.releaseResources();

		// clear the application's references to this viewer (an applet start sets none)
		SybaseCentral._program._viewer = null;
		SybaseCentral._program = null;
	    }

	    releaseResources();
	} else {
	    // make sure wizards or property sheets get a chance
	    // to handle the Window Closing event
	    if (!_viewerManager.getContentPane().
		    notifyCurrentPageOfOnKillActive()) {
		addInstance();
		return;
	    }

	    releaseResources();
	}
    }


    // Has the viewer relinquish its resources

    void releaseResources() {

	// After this call every field is null, so no other method may be called on this viewer.
	_frame.removeWindowListener(this);

	_frame.setVisible(false);
	_frame.dispose();

	_viewerManager.releaseResources();
	_viewerManager = null;

	_session.removeViewer(this);
	_session = null;

	_vsupport = null;

	// This runs before _frame is cleared, since it needs the frame.
	DialogUtils.removeComponents(_frame);

	_frame = null;
    }


    // Returns the frame of the viewer
    JFrame getFrame() {
	return _frame;
    }


    // Has the user click on the close button of the window

    public void windowClosing(WindowEvent event) {
	// A close request during session startup is ignored.
	if (!_session.isStartup()) {
	    handleExit();
	}
    }
}
