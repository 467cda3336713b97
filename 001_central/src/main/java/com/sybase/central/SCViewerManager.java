package com.sybase.central;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The <code>SCViewerManager</code> interface lets a details panel work with
 * the viewer that shows it: report its selection, build the context menu and
 * open containers in the tree. The viewer hands it to
 * <code>SCDetailsPanel.setViewerManager</code>.
 */
public interface SCViewerManager
{

   /**
    * Returns the frame of the viewer.
    *
    * @return  The frame.
    */
   public JFrame getViewerFrame();


   /**
    * Tells the viewer which items of the panel are selected.
    *
    * @param  items  The selected items; <code>null</code> or an empty array
    *    makes the item selected in the tree the selection.
    */
   public void setSelectedDetailsItems(SCItem[] items);


   /**
    * Builds the items of the context menu for the current selection.
    *
    * @return  The menu items, with <code>null</code> for a separator.
    */
   public JMenuItem[] buildContextMenuItems();


   /**
    * Tells the viewer which popup menu the panel shows.
    *
    * @param  popupMenu  The popup menu.
    */
   public void setPopupMenu(JPopupMenu popupMenu);


   /**
    * Tells the viewer that the panel no longer shows a popup menu.
    */
   public void removePopupMenu();


   /**
    * Expands a container in the tree and selects one of its children.
    *
    * @param  openRoot  The container to expand.
    * @param  child  The child to select.
    */
   public void openDetailsContainer(SCContainer openRoot, SCContainer child);


   /**
    * Shows the wait cursor on the viewer.
    */
   public void startWait();


   /**
    * Ends the wait cursor shown by <code>startWait</code>.
    */
   public void endWait();
}
