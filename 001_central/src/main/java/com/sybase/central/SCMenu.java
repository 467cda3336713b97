package com.sybase.central;

import javax.swing.JMenu;

/**
 * The <code>SCMenu</code> interface defines a menu, which is a menu item
 * holding other menu items. Its <code>getJMenuItem()</code> returns a
 * <code>JMenu</code>; the viewer adds the Swing items of the children to it.
 */
public interface SCMenu extends SCMenuItem
{

   /**
    * Returns the items of this menu; <code>SCMenu</code> items are submenus.
    *
    * @return  The items.
    */
   public SCMenuItem[] getMenuItems();


   /**
    * Returns the Swing menu of this menu.
    *
    * @return  The menu.
    */
   public JMenu getJMenu();
}
