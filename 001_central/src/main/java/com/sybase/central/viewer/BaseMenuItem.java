/*
 * Wraps a Swing menu item with its text, status hint, command id and optional menu item index, and
 * registers itself as that item's action and mouse listener. Hovering over the item passes its
 * hint to an IMenuListener, leaving it notifies the same listener, and choosing it reports the
 * command id. An instance built with the no-argument constructor has no Swing item and counts as a
 * separator.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

// implements MouseListener to keep track of mouse movement for status hints

class BaseMenuItem implements SCMenuItem, MouseListener, ActionListener
{
   private String				_name       		= null;
   private String				_hintText   		= null;
   private int					_commandId;
   /**
    * Stays -1 unless the six-argument constructor sets it; a value of 0 or more makes selections
    * report the index as well.
    */
   private int					_menuItemIndex		= -1;	// the SCL menu item index

   protected JMenuItem			_jItem      		= null; // null = separator
   private IMenuListener		_listener   		= null;

   BaseMenuItem() { }

   BaseMenuItem(JMenu jMenu, String name)
   {
      // The stored name is the menu's own text; the name argument only supplies the mnemonic from
      // its first character, so it must be null or non-empty.
      _name = jMenu.getText();
      _jItem = jMenu; // _jItem = null means separator

		if (null != name)
			jMenu.setMnemonic(name.charAt(0));
   }

   // non-separator constructor
   BaseMenuItem(JMenuItem jItem, String name, String hintText, int commandId,
      IMenuListener listener)
   {
      initialize(jItem, name, hintText, commandId, listener);
   }
   
   BaseMenuItem(JMenuItem jItem, char name, String hintText, int commandId,
      IMenuListener listener, int menuItemIndex)
   {
	  // The char becomes a one-character string so that initialize can set it as the mnemonic.
	  if (name >= 0)
	      initialize(jItem, String.valueOf(name), hintText, commandId, listener);
	  else
      	  initialize(jItem, null, hintText, commandId, listener);
      
      _menuItemIndex = menuItemIndex;
   }

   private void initialize(JMenuItem jItem, String name, String hintText, int commandId,
      IMenuListener listener)
   {
      _name = jItem.getText();
      _hintText = hintText;
      _commandId = commandId;
      _listener = listener;
      _jItem = jItem; // implies a regular menu item

		if (null != name)
			jItem.setMnemonic(name.charAt(0));

      // Registering this object is what routes clicks to actionPerformed and hover events to
      // mouseEntered and mouseExited.
      _jItem.addActionListener(this);
      _jItem.addMouseListener(this);
   }

   boolean isSeparator()
   {
      return _jItem == null;
   }
   
   int getMenuItemIndex()
   {
   	return _menuItemIndex;
   }

   // interface implementation

   public String getName()
   {
      return _name;
   }

   public JMenuItem getJMenuItem()
   {
      return _jItem;
   }

   public String getHintText()
   {
      return _hintText;
   }

   public int getCommandId()
   {
      return _commandId;
   }

   public void mouseEntered(MouseEvent e)
   {
      // With no listener, hover hints are simply not passed on.
      if (_listener != null){
         _listener.mouseEnteredMenu(_hintText);
      }
   }

   public void mouseExited(MouseEvent e)
   {
      if (_listener != null){
         _listener.mouseExitedMenu();
      }
   }

   public void mousePressed(MouseEvent e) { }
   public void mouseReleased(MouseEvent e) { }
   public void mouseClicked(MouseEvent e) { }

   public void actionPerformed(ActionEvent e)
   {
      if (_listener != null)
      {
      	// An item built with index 3 calls menuItemSelected(commandId, 3), while one left at -1
      	// uses the one-argument form.
      	if (_menuItemIndex >= 0)
      		_listener.menuItemSelected(_commandId, _menuItemIndex);
      	else
      		_listener.menuItemSelected(_commandId);
      }
   }
}
