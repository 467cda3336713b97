package com.sybase.central.viewer;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;
import com.sybase.util.Dbg;

import javax.swing.Icon;
import javax.swing.JMenu;

/**
 * _items mirrors the JMenu's children in the same order, separators included, so an index means
 * the same position in both.
 */
class BaseMenu extends BaseMenuItem implements SCMenu
{
   private JMenu			_jMenu;
   private BaseMenuItem[]	_items;

   BaseMenu(JMenu jMenu, String name)
   {
      super(jMenu, name);
      _jMenu = jMenu;
   }

   BaseMenu(JMenu jMenu, String name, Icon icon)
   {
      this(jMenu, name);
      jMenu.setIcon(icon);
   }

    void addMenuItem(BaseMenuItem item)
    {
        // Appending means inserting at the current count, which is 0 while no items exist.
        this.insertMenuItem(item, (_items == null) ? 0 : _items.length);
    }

	/**
	 * The index must lie in 0..current count, or the array copy below fails. Each insert rebuilds
	 * the whole array.
	 */
	void insertMenuItem(BaseMenuItem item, int index)
	{
		int         newNum; // size of the item array
		BaseMenuItem[] oldItems; // uncopied items

        oldItems = _items;

        if (item.isSeparator() == true){
            _jMenu.insertSeparator(index);
        } else {
            _jMenu.insert(item.getJMenuItem(),index);
        }

        newNum = (_items == null) ? 0 : _items.length;
        newNum++;
        // Example: with three items and index 1, old[0] stays at 0, the new item goes to 1, and
        // old[1] and old[2] move to 2 and 3.
        _items = new BaseMenuItem[newNum];

        //copy falls before the insert
        for (int i = 0; i < index; i++) {
            _items[i] = oldItems[i];
        }

        //insert the new item
        _items[index] = item;

        //append what follows the insertion point
        for (int i = index; i < newNum-1; i++) {
            _items[i+1] = oldItems[i];
        }
    }

	
	/**
	 * Returns the BaseMenuItem with a given commandId value, or NULL if none exists.
	 *
	 * @param commandId The commandId value to search for, including submenus.
	 *
	 * @return A BaseMenuItem with a matching commandId value; otherwise, null.
	 */
	BaseMenuItem getBaseMenuItemByCommandId(int commandId)
	{
		// A null _items means nothing has been added yet.
		if (null == _items)
		{
			Dbg.printlnEx("Null MenuItems");
			return null;
		}
			
		return getBaseMenuItemByCommandId(this, commandId);
	}
	
	/**
	 * The search is depth-first in menu order, and the first match wins. Submenus are searched in
	 * place, but their own command ids are never compared.
	 */
	private BaseMenuItem getBaseMenuItemByCommandId(BaseMenu baseMenu, int commandId)
	{
		BaseMenuItem		tmpItem;
		SCMenuItem[]		items = baseMenu.getMenuItems();
		
		// a submenu without items has nothing to search
		if (null == items)
			return null;
		
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] instanceof BaseMenu)
			{
				tmpItem = getBaseMenuItemByCommandId((BaseMenu)items[i], commandId);
				
				if (null != tmpItem)
					return tmpItem;
			}
			else
			{
				if (commandId == items[i].getCommandId())
					return (BaseMenuItem)items[i];
			}
		}
		
		return null;
	}

	// interface implementation

	public JMenu getJMenu()
	{
		return _jMenu;
	}

	public SCMenuItem[] getMenuItems()
	{
		// This returns the internal array itself, or null while the menu is empty.
		return _items;
	}
}
