package com.sybase.central;

import javax.swing.AbstractButton;

/**
 * An SCToolBarButton object pairs a button that a plug-in puts in the
 * viewer's toolbar with the command id sent when the button is pressed.
 * Creation buttons (see <code>SCContainer3.getCreationToolBarButtons()</code>)
 * use command ids from 3000 to 3099.
 */
public class SCToolBarButton
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The button shown in the toolbar.
    */
   private AbstractButton _button;

   /**
    * The command id sent when the button is pressed.
    */
   private int _commandId;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  button  The button shown in the toolbar.
    * @param  commandId  The command id sent when the button is pressed.
    */
   public SCToolBarButton(AbstractButton button, int commandId)
   {
      _button = button;
      _commandId = commandId;
   }


   /**
    * Gets the button shown in the toolbar.
    *
    * @return  The button.
    */
   public AbstractButton getButton()
   {
      return _button;
   }


   /**
    * Gets the command id sent when the button is pressed.
    *
    * @return  The command id.
    */
   public int getCommandId()
   {
      return _commandId;
   }

}
