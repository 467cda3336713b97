package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The <code>SCItem</code> interface defines an item, which is a structural
 * element shown by the viewer: a node of the tree or a row of a details
 * list. A plug-in implements it for every object it shows.
 *
 * The viewer sends these command ids to <code>onCommand</code>: 100 the
 * default action (double-click), 101 cut, 102 copy, 103 paste (also a drop
 * with a copy action), 104 a drop with a move action, 105 a drop with a link
 * action, 106 delete, 107 properties. The ids 1000 to 2999 are taken by the
 * viewer itself.
 */
public interface SCItem
{

   /**
    * Returns the text shown for this item in one column.
    *
    * @param  columnId  The id of the column, as returned by
    *    <code>SCHeader.getId()</code>; 0 is the name of the item, used in the
    *    tree and in tool tips.
    *
    * @return  The text for that column.
    */
   public String getDisplayName(int columnId);


   /**
    * Returns the icon shown for this item.
    *
    * @param  open  <code>true</code> if the item is shown expanded,
    *    <code>false</code> otherwise.
    *
    * @return  The icon.
    */
   public Icon getImage(boolean open);


   /**
    * Returns the attributes of this item as a set of bits: 0x1 the item may
    * have children, 0x2 its children are closed and dropped when it is
    * collapsed, 0x4 it is expanded as soon as it is added (only with 0x1).
    *
    * @return  The attribute bits.
    */
   public int getAttributes();


   /**
    * Returns the context menu of this item.
    *
    * @return  The context menu, or <code>null</code> if there is none.
    */
   public SCMenu getContextMenu();


   /**
    * Carries out a command on this item.
    *
    * @param  frame  The frame of the viewer.
    * @param  commandId  The command id, either one of the standard ids listed
    *    in the description of this interface or the id of one of the
    *    plug-in's own menu items.
    * @param  items  The items the command applies to: the selected
    *    <code>SCItem</code>s, or for cut, copy, paste and drop the
    *    <code>Transferable</code>s.
    * @param  state  Reserved; the viewer passes 0.
    */
   public void onCommand(JFrame frame, int commandId, Enumeration items,
      int state);


   /**
    * States whether this item carries out a command for the whole selection.
    *
    * @param  commandId  The command id.
    *
    * @return  <code>true</code> if this item handles the command for all the
    *    selected items, so that the others are not notified,
    *    <code>false</code> otherwise.
    */
   public boolean isOkToBatch(int commandId);


   /**
    * Asks whether this item accepts data dropped on it.
    *
    * @param  dropAction  The drop action of the drag, one of the
    *    <code>DnDConstants</code> actions.
    * @param  flavors  The flavors of the dragged data.
    *
    * @return  <code>DnDConstants.ACTION_COPY</code>, <code>ACTION_MOVE</code>
    *    or <code>ACTION_LINK</code> to accept the drop, any other value to
    *    reject it.
    */
   public int queryDropItems(int dropAction, DataFlavor[] flavors);


   /**
    * Returns which of the viewer's toolbar buttons (and Edit menu items) are
    * enabled while this item is selected, as a set of bits: 0x04 cut, 0x08
    * copy, 0x10 paste, 0x20 delete, 0x40 properties, and the undo and redo
    * bits of <code>SCItem3</code>.
    *
    * @param  clipboardItems  The items on the clipboard, or <code>null</code>
    *    if there are none.
    *
    * @return  The button bits.
    */
   public int getEnabledViewerToolBarButtons(Enumeration clipboardItems);


   /**
    * Returns the properties of this item, offered under a
    * <code>PropertyHashtableFlavor</code> when the item is dragged or copied.
    *
    * @return  The properties, or <code>null</code> if there are none.
    */
   public Hashtable getPropertyHashtable();


   /**
    * Returns a text form of this item, offered as plain text when the item is
    * dragged or copied.
    *
    * @return  The text, or <code>null</code> if there is none.
    */
   public String getItemScript();


   /**
    * Releases the resources held by this item. The item is not used again.
    */
   public void releaseResources();
}
