package com.sybase.central;

import javax.swing.JFrame;

/**
 * The <code>SCMenuExtender</code> interface lets a plug-in add a menu to the
 * viewer's menu bar. The class implementing <code>SCProvider</code>
 * implements it too.
 */
public interface SCMenuExtender
{

   /**
    * Returns the menu added to the menu bar.
    *
    * @return  The menu, or <code>null</code> if there is none.
    */
   public SCMenu getTopLevelMenu();


   /**
    * Carries out the command of an item of the menu returned by
    * <code>getTopLevelMenu()</code>.
    *
    * @param  frame  The frame of the viewer.
    * @param  commandId  The command id of the chosen item.
    * @param  data  Reserved; the viewer passes <code>null</code>.
    */
   public void onCommand(JFrame frame, int commandId, Object data);
}
