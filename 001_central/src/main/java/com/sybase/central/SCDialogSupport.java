package com.sybase.central;

import javax.swing.JDialog;

/**
 * The <code>SCDialogSupport</code> interface lets a plug-in show a dialog
 * built by the viewer from a dialog controller and its page controllers. It
 * is obtained from <code>SCViewerSupport.getDialogSupport</code>;
 * <code>setDialogController</code> is called first.
 *
 * The standard buttons are named by these bits: 1 OK, 2 Cancel, 4 Apply,
 * 8 Help; wizard pages also use 16 Back, 32 Next and 64 Finish.
 */
public interface SCDialogSupport
{

   /**
    * Sets the controller of the dialog and builds the dialog for its type.
    *
    * @param  dialogController  The controller.
    */
   public void setDialogController(SCDialogController dialogController);


   /**
    * Sets the title of the dialog.
    *
    * @param  title  The title.
    */
   public void setTitle(String title);


   /**
    * Sets whether the dialog is modal. Call it before <code>render</code>.
    *
    * @param  modal  <code>true</code> for a modal dialog.
    */
   public void setModal(boolean modal);


   /**
    * Sets whether the user can resize the dialog.
    *
    * @param  resizable  <code>true</code> to allow it.
    */
   public void setResizable(boolean resizable);


   /**
    * Sets whether the standard buttons are shown.
    *
    * @param  visible  <code>true</code> to show them.
    */
   public void setStandardButtons(boolean visible);


   /**
    * Sets whether the Help button is shown.
    *
    * @param  visible  <code>true</code> to show it.
    */
   public void setHelpButton(boolean visible);


   /**
    * Shows the dialog.
    *
    * @return  For a modal dialog, <code>true</code> if it was closed with OK
    *    (or Finish), <code>false</code> otherwise.
    */
   public boolean render();


   /**
    * Returns the Swing dialog.
    *
    * @return  The dialog, or <code>null</code> before <code>render</code>.
    */
   public JDialog getJDialog();


   /**
    * Closes the dialog.
    *
    * @param  ok  <code>true</code> to close it as with OK, <code>false</code>
    *    as with Cancel.
    */
   public void closeDialog(boolean ok);


   /**
    * Enables the standard buttons named by the bits of a mask and disables
    * the others.
    *
    * @param  mask  The button bits listed in the description of this
    *    interface.
    */
   public void setEnabledStandardButtons(int mask);


   /**
    * States whether any page of the dialog has been modified.
    *
    * @return  <code>true</code> if a page has been modified,
    *    <code>false</code> otherwise.
    */
   public boolean isModified();


   /**
    * Shows the wait cursor on the dialog and blocks its input.
    */
   public void startWait();


   /**
    * Ends the wait cursor shown by <code>startWait</code>.
    */
   public void endWait();


   /**
    * Releases the resources of the dialog controller.
    */
   public void releaseResources();
}
