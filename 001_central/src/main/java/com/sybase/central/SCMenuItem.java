package com.sybase.central;

import javax.swing.JMenuItem;

/**
 * The <code>SCMenuItem</code> interface defines an item of a menu that a
 * plug-in hands to the viewer. An item with a <code>null</code> name and a
 * <code>null</code> <code>JMenuItem</code> is a separator.
 */
public interface SCMenuItem
{

   /**
    * Returns the name of the item.
    *
    * @return  The name, or <code>null</code> for a separator.
    */
   public String getName();


   /**
    * Returns the Swing menu item shown for this item. The viewer adds its own
    * listener to it.
    *
    * @return  The menu item, or <code>null</code> for a separator.
    */
   public JMenuItem getJMenuItem();


   /**
    * Returns the hint shown in the status bar while the mouse is over the
    * item.
    *
    * @return  The hint, or <code>null</code> if there is none.
    */
   public String getHintText();


   /**
    * Returns the command id sent back to the plug-in when the item is chosen.
    *
    * @return  The command id.
    */
   public int getCommandId();
}
