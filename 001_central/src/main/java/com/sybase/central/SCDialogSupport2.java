package com.sybase.central;

import java.awt.Window;

import javax.swing.JButton;

/**
 * The <code>SCDialogSupport2</code> interface extends
 * <code>SCDialogSupport</code> with access to the standard buttons, the
 * parent window and the dialog controller.
 */
public interface SCDialogSupport2 extends SCDialogSupport
{

   /**
    * Makes a standard button the default button of the dialog. Call it after
    * <code>render</code>.
    *
    * @param  id  The bit of the button (see <code>SCDialogSupport</code>).
    */
   public void setDefaultButtonById(int id);


   /**
    * Returns a standard button.
    *
    * @param  id  The bit of the button (see <code>SCDialogSupport</code>).
    *
    * @return  The button, or <code>null</code> if there is none.
    */
   public JButton getStandardButtonById(int id);


   /**
    * Sets whether the Finish button of a wizard takes the place of the Next
    * button.
    *
    * @param  finishAsNext  <code>true</code> to do so.
    */
   public void setFinishAsNext(boolean finishAsNext);


   /**
    * Reads a public field of an object.
    *
    * @param  target  The object.
    * @param  fieldName  The name of the field.
    *
    * @return  The value of the field, or <code>null</code> if it cannot be
    *    read.
    */
   public Object getField(Object target, String fieldName);


   /**
    * Returns the owner of the dialog.
    *
    * @return  The owner.
    */
   public Window getParentWindow();


   /**
    * Returns the controller of the dialog.
    *
    * @return  The controller.
    */
   public SCDialogController getDialogController();
}
