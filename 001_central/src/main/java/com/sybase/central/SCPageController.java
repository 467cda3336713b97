package com.sybase.central;

import javax.swing.JPanel;

/**
 * The <code>SCPageController</code> interface defines one page of a dialog
 * built by the viewer.
 */
public interface SCPageController
{

   /**
    * Returns the panel shown on the page.
    *
    * @return  The panel.
    */
   public JPanel getJPanel();


   /**
    * Returns the title of the page, shown on its tab or in the wizard.
    *
    * @return  The title, or <code>null</code> for none.
    */
   public String getPageTitle();


   /**
    * Returns the standard buttons enabled while the page is shown.
    *
    * @return  The button bits (see <code>SCDialogSupport</code>), or 0 to
    *    leave the buttons as they are.
    */
   public int getEnabledStandardButtons();


   /**
    * Called before the page is shown for the first time.
    */
   public void onInitDialog();


   /**
    * Called when the page is shown.
    */
   public void onSetActive();


   /**
    * Called when the page is about to be left.
    *
    * @return  <code>true</code> to allow it, <code>false</code> to stay on
    *    the page.
    */
   public boolean onKillActive();


   /**
    * Called when the user presses OK (or Apply, or Finish).
    *
    * @return  <code>true</code> to accept, <code>false</code> to keep the
    *    dialog open.
    */
   public boolean onOk();


   /**
    * Called when the user cancels the dialog.
    *
    * @return  <code>true</code> to accept, <code>false</code> to keep the
    *    dialog open.
    */
   public boolean onCancel();


   /**
    * Called when the user asks for help on the page.
    */
   public void onHelp();


   /**
    * States whether the page has been modified.
    *
    * @return  <code>true</code> if it has, <code>false</code> otherwise.
    */
   public boolean isModified();


   /**
    * Releases the resources held by the page.
    */
   public void releaseResources();
}
