package com.sybase.central;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;

import java.awt.Container;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;

/**
 * The <code>SCViewerSupport4</code> interface extends
 * <code>SCViewerSupport</code> with further services of the viewer: error
 * dialogs, connection profiles, the details tabs, and toolbar, menu, status
 * bar and bottom components of a plug-in that follow the selection.
 */
public interface SCViewerSupport4 extends SCViewerSupport
{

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
    * @param  buttonDefault  The index of the default button, 1 or 2; any
    *    other value makes the first button the default.
    *
    * @return  The index of the chosen button, or -1 if the box was closed.
    */
   public int messageBoxString(Container parent, String msg, int nButtons,
      int style, int buttonDefault);


   /**
    * Returns the profiles where a plug-in keeps the settings of its
    * connection profiles.
    *
    * @param  providerId  The id of the plug-in.
    *
    * @return  The profiles, or <code>null</code> if there are none.
    */
   public SCProfile[] getSCProfiles(String providerId);


   /**
    * Shows an error with additional information that the user can expand.
    *
    * @param  parent  The parent of the dialog.
    * @param  errorText  The error.
    * @param  additionalInfo  The additional information.
    */
   public void showDetailsErrorDialog(Container parent, String errorText,
      String additionalInfo);


   /**
    * Shows an error with the details of an exception that the user can
    * expand.
    *
    * @param  parent  The parent of the dialog.
    * @param  errorText  The error.
    * @param  throwable  The exception.
    */
   public void showDetailsErrorDialog(Container parent, String errorText,
      Throwable throwable);


   /**
    * Returns the frame of the viewer.
    *
    * @return  The frame.
    */
   public JFrame getViewerFrame();


   /**
    * Makes the details tab with the given name the active one.
    *
    * @param  name  The name of the tab.
    */
   public void setSelectedDetailsTabByName(String name);


   /**
    * Makes the details tab with the given name the active one, if the active
    * tab allows it to be left.
    *
    * @param  name  The name of the tab.
    *
    * @return  <code>false</code> if the active tab vetoed the change,
    *    <code>true</code> otherwise.
    */
   public boolean notifyAndSetSelectedDetailsTabByName(String name);


   /**
    * Returns the name of the active details tab.
    *
    * @return  The name.
    */
   public String getSelectedDetailsTabName();


   /**
    * Shows the dialog of the connection profiles.
    *
    * @param  parent  The parent of the dialog.
    */
   public void showConnectionProfileDlg(Container parent);


   /**
    * Opens a text editor.
    *
    * @param  title  The title of the editor's window.
    * @param  icon  The icon of the editor's window.
    * @param  contents  The text to edit.
    * @param  parser  The parser used to color the text, or <code>null</code>.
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
   public EditorFrame getEditor(String title, Image icon, String contents,
      Parser parser, boolean showNew, boolean showOpen, boolean showClose,
      boolean showSave, boolean showSaveAs, boolean showPrint,
      boolean showExit);


   /**
    * Adds a container of a plug-in under the root of the tree. The toolbar
    * and menu components of the plug-in are shown while it is selected.
    *
    * @param  container  The container.
    * @param  provider  The plug-in.
    */
   public void registerTopLevelContainer(SCContainer container,
      SCProvider provider);


   /**
    * Removes a container added by <code>registerTopLevelContainer</code>.
    *
    * @param  container  The container.
    * @param  provider  The plug-in.
    */
   public void unregisterTopLevelContainer(SCContainer container,
      SCProvider provider);


   /**
    * Sets the components the plug-in adds to the toolbar.
    *
    * @param  components  The components, with <code>null</code> for a
    *    separator.
    * @param  provider  The plug-in.
    */
   public void setToolBarJComponents(JComponent[] components,
      SCProvider provider);


   /**
    * Sets the menus the plug-in adds to the menu bar.
    *
    * @param  menus  The menus.
    * @param  provider  The plug-in.
    */
   public void setTopLevelJMenus(JMenu[] menus, SCProvider provider);


   /**
    * Sets the component the plug-in shows below the details.
    *
    * @param  component  The component.
    * @param  title  The title of the component.
    * @param  toolTip  The tool tip of the title.
    * @param  provider  The plug-in.
    * @param  show  <code>true</code> to show the component.
    */
   public void setBottomJComponent(JComponent component, String title,
      String toolTip, SCProvider provider, boolean show);


   /**
    * States whether the component of the plug-in below the details is shown.
    *
    * @param  provider  The plug-in.
    *
    * @return  <code>true</code> if it is shown, <code>false</code> otherwise.
    */
   public boolean isBottomJComponentVisible(SCProvider provider);


   /**
    * Shows a message in the status bar.
    *
    * @param  message  The message.
    */
   public void setStatusBarMessage(String message);


   /**
    * Sets the component the plug-in adds to the status bar.
    *
    * @param  component  The component.
    * @param  provider  The plug-in.
    */
   public void setStatusBarJComponent(JComponent component,
      SCProvider provider);


   /**
    * Returns the plug-ins that are loaded.
    *
    * @return  The plug-ins; an empty array if there are none.
    */
   public SCProvider[] getLoadedSCProviders();


   /**
    * Creates a connection profile of a plug-in.
    *
    * @param  provider  The plug-in.
    * @param  name  The name of the profile.
    * @param  shared  <code>true</code> for a profile of all users,
    *    <code>false</code> for one of the current user.
    *
    * @return  The profile where the plug-in keeps the connection settings,
    *    or <code>null</code> if a profile of that name exists or the profiles
    *    of all users cannot be written.
    */
   public SCProfile createConnectionProfile(SCProvider provider, String name,
      boolean shared);


   /**
    * Returns the window of the activity log.
    *
    * @return  The log window, or <code>null</code> if it could not be
    *    created.
    */
   public SCLogViewer getLogViewer();
}
