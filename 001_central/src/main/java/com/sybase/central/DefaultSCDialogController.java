package com.sybase.central;

/**
 * A DefaultSCDialogController object is a dialog controller that accepts
 * every action. Subclass it to act on OK, Cancel, Apply or Finish.
 */
public class DefaultSCDialogController implements SCDialogController
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                            Protected Fields                          //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The dialog support that shows the dialog.
    */
   protected SCDialogSupport _dialogSupport;

   /**
    * The pages of the dialog.
    */
   protected SCPageController[] _pageControllers;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The type of the dialog: 0 a single page, 1 a wizard, 2 a tabbed
    * property sheet.
    */
   private int _dialogType;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  dialogSupport  The dialog support that shows the dialog.
    * @param  pageControllers  The pages of the dialog.
    * @param  dialogType  The type of the dialog: 0 a single page, 1 a wizard,
    *    2 a tabbed property sheet.
    */
   public DefaultSCDialogController(SCDialogSupport dialogSupport,
      SCPageController[] pageControllers, int dialogType)
   {
      _dialogSupport = dialogSupport;
      _pageControllers = pageControllers;
      _dialogType = dialogType;
   }


   /**
    * Returns the type of the dialog given to the constructor.
    *
    * @return  0 for a single page, 1 for a wizard, 2 for a tabbed property
    *    sheet.
    */
   public int getDialogType()
   {
      return _dialogType;
   }


   /**
    * Returns the page shown first.
    *
    * @return  0, the first page.
    */
   public int getInitialPageNumber()
   {
      return 0;
   }


   /**
    * Returns the pages given to the constructor.
    *
    * @return  The page controllers.
    */
   public SCPageController[] getPageControllers()
   {
      return _pageControllers;
   }


   /**
    * Called when the user presses OK, after all pages agreed.
    *
    * @return  <code>true</code>, to close the dialog.
    */
   public boolean onOk()
   {
      return true;
   }


   /**
    * Called when the user cancels the dialog, after all pages agreed.
    *
    * @return  <code>true</code>, to close the dialog.
    */
   public boolean onCancel()
   {
      return true;
   }


   /**
    * Called when the user presses Apply on a property sheet. Does nothing.
    */
   public void onApply()
   {
      return;
   }


   /**
    * Called when the user presses Finish in a wizard. Closes the dialog as
    * with OK.
    *
    * @return  <code>true</code>, the wizard is done.
    */
   public boolean onWizardFinish()
   {
      _dialogSupport.closeDialog(true);
      return true;
   }


   /**
    * Releases the resources of every page, then drops the references to the
    * pages and to the dialog support.
    */
   public void releaseResources()
   {
      for (int i = 0; i < _pageControllers.length; i++)
      {
         _pageControllers[i].releaseResources();
      }

      _pageControllers = null;
      _dialogSupport = null;
      return;
   }

}
