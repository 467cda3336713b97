package com.sybase.central;

import javax.swing.JPanel;

/**
 * A DefaultSCPageController object is a page that shows a panel and accepts
 * every action. Subclass it to act on the page's events.
 */
public class DefaultSCPageController implements SCPageController
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                            Protected Fields                          //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The dialog support that shows the dialog of this page.
    */
   protected SCDialogSupport _dialogSupport;

   /**
    * The panel shown on the page.
    */
   protected JPanel _jpanel;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  dialogSupport  The dialog support that shows the dialog of this
    *    page.
    * @param  jpanel  The panel shown on the page.
    */
   public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel jpanel)
   {
      _dialogSupport = dialogSupport;
      _jpanel = jpanel;
   }


   /**
    * Returns the panel given to the constructor.
    *
    * @return  The panel.
    */
   public JPanel getJPanel()
   {
      return _jpanel;
   }


   /**
    * Returns the title of the page.
    *
    * @return  <code>null</code>, no title.
    */
   public String getPageTitle()
   {
      return null;
   }


   /**
    * Returns the standard buttons enabled while the page is shown.
    *
    * @return  0, to leave the buttons as they are.
    */
   public int getEnabledStandardButtons()
   {
      return 0;
   }


   /**
    * Called before the page is shown for the first time. Does nothing.
    */
   public void onInitDialog()
   {
      return;
   }


   /**
    * Called when the page is shown. Does nothing.
    */
   public void onSetActive()
   {
      return;
   }


   /**
    * Called when the page is about to be left.
    *
    * @return  <code>true</code>, to allow it.
    */
   public boolean onKillActive()
   {
      return true;
   }


   /**
    * Called when the user presses OK (or Apply, or Finish).
    *
    * @return  <code>true</code>, to accept.
    */
   public boolean onOk()
   {
      return true;
   }


   /**
    * Called when the user cancels the dialog.
    *
    * @return  <code>true</code>, to accept.
    */
   public boolean onCancel()
   {
      return true;
   }


   /**
    * Called when the user asks for help on the page. Does nothing.
    */
   public void onHelp()
   {
      return;
   }


   /**
    * States whether the page has been modified.
    *
    * @return  <code>false</code>.
    */
   public boolean isModified()
   {
      return false;
   }


   /**
    * Drops the references to the dialog support and the panel.
    */
   public void releaseResources()
   {
      _dialogSupport = null;
      _jpanel = null;
      return;
   }

}
