package com.sybase.central;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A DefaultSCMenu object is a menu that a plug-in fills with
 * <code>addItem</code>. The Swing items of the children are not added to its
 * <code>JMenu</code> here; the viewer does that when it shows the menu.
 */
public class DefaultSCMenu implements SCMenu
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The name of the menu.
    */
   private String _name;

   /**
    * The Swing menu, created with the name as its text.
    */
   private JMenu _jMenu;

   /**
    * The items of the menu, in the order they were added.
    */
   private Vector _items = new Vector();


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  name  The name of the menu, which is also the text of its
    *    <code>JMenu</code>.
    */
   public DefaultSCMenu(String name)
   {
      _name = name;
      _jMenu = new JMenu(name);
   }


   /**
    * Appends an item to the menu.
    *
    * @param  item  The item; an <code>SCMenu</code> is a submenu.
    */
   public void addItem(SCMenuItem item)
   {
      _items.addElement(item);
      return;
   }


   /**
    * Sets the mnemonic of the menu.
    *
    * @param  mnemonic  The mnemonic, a key code or a character.
    */
   public void setMnemonic(int mnemonic)
   {
      _jMenu.setMnemonic(mnemonic);
      return;
   }


   /**
    * Returns the items of the menu, in the order they were added.
    *
    * @return  The items; an empty array if there are none.
    */
   public SCMenuItem[] getMenuItems()
   {
      SCMenuItem[] items = new SCMenuItem[_items.size()];
      _items.copyInto(items);
      return items;
   }


   /**
    * Returns the Swing menu of this menu.
    *
    * @return  The menu.
    */
   public JMenu getJMenu()
   {
      return _jMenu;
   }


   /**
    * Returns the name of the menu.
    *
    * @return  The name.
    */
   public String getName()
   {
      return _name;
   }


   /**
    * Returns the Swing menu of this menu.
    *
    * @return  The menu, a <code>JMenu</code>.
    */
   public JMenuItem getJMenuItem()
   {
      return _jMenu;
   }


   /**
    * Returns the hint of the menu.
    *
    * @return  <code>null</code>; a menu has no hint.
    */
   public String getHintText()
   {
      return null;
   }


   /**
    * Returns the command id of the menu.
    *
    * @return  0; a menu sends no command.
    */
   public int getCommandId()
   {
      return 0;
   }

}
