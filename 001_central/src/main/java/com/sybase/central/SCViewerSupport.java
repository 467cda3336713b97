package com.sybase.central;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;
import com.sybase.util.AppCounter;

import java.awt.Container;
import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.util.Locale;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The <code>SCViewerSupport</code> interface gives a plug-in the services of
 * the viewer. The viewer hands it to <code>SCProvider.initialize</code>.
 */
public interface SCViewerSupport
{

   /**
    * Returns the version of the viewer, as a number such as 430 for 4.3.0.
    *
    * @return  The version.
    */
   public long getVersion();


   /**
    * Returns the locale of the viewer.
    *
    * @return  The locale.
    */
   public Locale getLocale();


   /**
    * Returns the arguments the viewer was started with.
    *
    * @return  The arguments.
    */
   public String[] getCommandLineArgs();


   /**
    * Returns the kind of help the viewer shows.
    *
    * @return  The kind of help.
    */
   public String getHelpType();


   /**
    * Adds a container under the root of the tree.
    *
    * @param  container  The container.
    */
   public void registerTopLevelContainer(SCContainer container);


   /**
    * Removes a container added by <code>registerTopLevelContainer</code>.
    *
    * @param  container  The container.
    */
   public void unregisterTopLevelContainer(SCContainer container);


   /**
    * Records an open connection, which the user can then close (see
    * <code>SCProvider.disconnect</code>).
    *
    * @param  provider  The plug-in that owns the connection.
    * @param  connName  The name of the connection.
    * @param  description  A description of the connection.
    * @param  userData  Data handed back to <code>SCProvider.disconnect</code>.
    */
   public void registerConnection(SCProvider provider, String connName,
      String description, Object userData);


   /**
    * Removes a connection recorded by <code>registerConnection</code>.
    *
    * @param  userData  The data the connection was recorded with (the same
    *    object).
    */
   public void unregisterConnection(Object userData);


   /**
    * Shows a message box with an OK button.
    *
    * @param  parent  The parent of the message box, or <code>null</code> for
    *    the viewer's frame.
    * @param  msg  The message.
    * @param  style  The kind of message, one of the
    *    <code>JOptionPane</code> message types (0 error, 1 information, ...).
    */
   public void messageBoxString(Container parent, String msg, int style);


   /**
    * Shows a message box.
    *
    * @param  parent  The parent of the message box, or <code>null</code> for
    *    the viewer's frame.
    * @param  msg  The message.
    * @param  nButtons  The buttons: 0 Yes and No, 1 Yes, No and Cancel,
    *    2 OK and Cancel, any other value OK.
    * @param  style  The kind of message, one of the
    *    <code>JOptionPane</code> message types (0 error, 1 information, ...).
    *
    * @return  The index of the chosen button, or -1 if the box was closed.
    */
   public int messageBoxString(Container parent, String msg, int nButtons,
      int style);


   /**
    * Returns the applet the viewer runs in.
    *
    * @return  The applet, or <code>null</code> if the viewer is no applet.
    */
   public JApplet getApplet();


   /**
    * Returns the clipboard of the viewer.
    *
    * @return  The clipboard.
    */
   public Clipboard getClipboard();


   /**
    * Returns a new dialog support for a dialog owned by a frame.
    *
    * @param  parent  The owner of the dialog.
    *
    * @return  The dialog support.
    */
   public SCDialogSupport getDialogSupport(JFrame parent);


   /**
    * Returns a new dialog support for a dialog owned by a dialog.
    *
    * @param  parent  The owner of the dialog.
    *
    * @return  The dialog support.
    */
   public SCDialogSupport getDialogSupport(JDialog parent);


   /**
    * Shows the wait cursor on the viewer.
    */
   public void startWait();


   /**
    * Ends the wait cursor shown by <code>startWait</code>.
    */
   public void endWait();


   /**
    * Adds an entry to the activity log.
    *
    * @param  entry  The entry.
    */
   public void addLogEntry(SCLogEntry entry);


   /**
    * Opens a text editor showing all items of its File menu but Close.
    *
    * @param  parent  Not used.
    * @param  title  The title of the editor's window.
    * @param  icon  The icon of the editor's window.
    * @param  contents  The text to edit.
    * @param  parser  The parser used to color the text, or <code>null</code>.
    * @param  helpMenu  Not used.
    *
    * @return  The editor.
    */
   public EditorFrame getEditor(JFrame parent, String title, Image icon,
      String contents, Parser parser, SCMenuItem helpMenu);


   /**
    * Opens a text editor.
    *
    * @param  parent  Not used.
    * @param  title  The title of the editor's window.
    * @param  icon  The icon of the editor's window.
    * @param  contents  The text to edit.
    * @param  parser  The parser used to color the text, or <code>null</code>.
    * @param  helpMenu  Not used.
    * @param  showNew  <code>true</code> to show File, New.
    * @param  showOpen  <code>true</code> to show File, Open.
    * @param  showClose  <code>true</code> to show File, Close.
    * @param  showSave  <code>true</code> to show File, Save.
    * @param  showSaveAs  <code>true</code> to show File, Save As.
    * @param  showPrint  <code>true</code> to show File, Print.
    * @param  showExit  <code>true</code> to show File, Exit.
    *
    * @return  The editor.
    */
   public EditorFrame getEditor(JFrame parent, String title, Image icon,
      String contents, Parser parser, SCMenuItem helpMenu, boolean showNew,
      boolean showOpen, boolean showClose, boolean showSave,
      boolean showSaveAs, boolean showPrint, boolean showExit);


   /**
    * Returns the counter the plug-in tells when it starts and stops an
    * application of its own.
    *
    * @return  The counter.
    */
   public AppCounter getAppCounter();
}
