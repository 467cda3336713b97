package com.sybase.central.viewer;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpErrorListener;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.helpManager.HelpViewerException;
import com.sybase.helpManager.PageException;
import com.sybase.util.DetailsErrorDialog;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

// Manages the display of the help files through a help viewer

class SCHelpManager implements IHelpConstants, HelpErrorListener {

  private ScjSession _session = null;

  private HelpViewer _helpViewer = null;

  /**
   * Holds the first load failure. Once it is set, initHelpViewer stops retrying, so the error
   * dialog appears at most once for this manager.
   */
  private HelpNotFoundException _notfound = null;

  SCHelpManager(ScjSession session) {
    super();

    _session = session;

  }

  /**
   * Creates the viewer on first use. Applets load by help file name. Otherwise the viewer is
   * looked up under the install directory with the version digits joined, 4 and 3 giving "43".
   */
  private void initHelpViewer(Window topWindow) {

    // After a HelpNotFoundException has been caught
    // no further initialization is attempted.
    if (_notfound == null) {

      String helpLoc = null;

      // for non applet usage this variable
      // gets the help files location
      if (!_session.isApplet())
        helpLoc = _session.getCommandLineProperties().getProperty(
            "installdir");

      if (helpLoc == null)
        helpLoc = ""; // sets the help location to the
                      // current location

      String helpFile = "scvw.hs";

      try {

        String majorVersion = null;
        String minorVersion = null;

        if (!_session.isApplet()) {
          majorVersion = Long.toString(4);
          minorVersion = Long.toString(3);
          _helpViewer = FactoryHelp.getViewer(helpLoc, "scvw",
              majorVersion + minorVersion);
        } else {

          _helpViewer = FactoryHelp.getViewer(helpFile);
        }

      } catch (HelpNotFoundException e) {

        // Notify the user that the help files did not load and
        // could not be shown
        showErrorDialog(topWindow, _session
            .getString("STR_APP_NAME"), _session
            .getString("ERR_SHOWING_HELP"), e);

        _notfound = e;
      }
    }

  }

  /**
   * Both show methods create the viewer on first use. If creation failed, they do nothing.
   */
  void showOnlineBooks(Window topWindow) {

    if (_helpViewer == null)
      initHelpViewer(topWindow);

    if (_helpViewer != null) {
      // Using turnPage() with no parameter shows
      // the opening page of the viewer.
      _helpViewer.turnPage();
    }

  }

  void showHelpIndex(String key, Window topWindow) {

    if (_helpViewer == null)
      initHelpViewer(topWindow);

    if (_helpViewer != null)
      // show the help for the specified topic
      _helpViewer.turnPage(key, topWindow);

  }

  /**
   * Only JDialog and JFrame parents get a dialog. Any other window, or null, shows nothing.
   */
  private void showErrorDialog(Window dialogParent, String dialogTitle,
      String message, Throwable exception) {

    if (dialogParent instanceof JDialog) {
      DetailsErrorDialog.showDetailsErrorDialog((JDialog) dialogParent,
          dialogTitle, message, exception, null);

    } else if (dialogParent instanceof JFrame) {
      DetailsErrorDialog.showDetailsErrorDialog((JFrame) dialogParent,
          dialogTitle, message, exception, null);
    }

  }

  // comply with the HelpErrorListener interface

  public void HelpViewerError(HelpViewerException e) {
  }

  public void TurnPageError(PageException e) {
  }
}
