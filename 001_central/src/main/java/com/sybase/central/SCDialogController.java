package com.sybase.central;

/**
 * The <code>SCDialogController</code> interface defines the controller of a
 * dialog built by the viewer (see <code>SCDialogSupport</code>). The dialog
 * type is one of: 0 a single page, 1 a wizard, 2 a tabbed property sheet.
 */
public interface SCDialogController
{

   /**
    * Returns the type of the dialog.
    *
    * @return  0 for a single page, 1 for a wizard, 2 for a tabbed property
    *    sheet.
    */
   public int getDialogType();


   /**
    * Returns the page shown first.
    *
    * @return  The 0-based index of the page.
    */
   public int getInitialPageNumber();


   /**
    * Returns the pages of the dialog.
    *
    * @return  The page controllers.
    */
   public SCPageController[] getPageControllers();


   /**
    * Called when the user presses OK, after all pages agreed.
    *
    * @return  <code>true</code> to close the dialog, <code>false</code> to
    *    keep it open.
    */
   public boolean onOk();


   /**
    * Called when the user cancels the dialog, after all pages agreed.
    *
    * @return  <code>true</code> to close the dialog, <code>false</code> to
    *    keep it open.
    */
   public boolean onCancel();


   /**
    * Called when the user presses Apply on a property sheet, after all pages
    * accepted their changes.
    */
   public void onApply();


   /**
    * Called when the user presses Finish in a wizard, after all pages
    * accepted their changes.
    *
    * @return  <code>true</code> if the wizard is done, <code>false</code> to
    *    keep it open.
    */
   public boolean onWizardFinish();


   /**
    * Releases the resources held by the controller and its pages.
    */
   public void releaseResources();
}
