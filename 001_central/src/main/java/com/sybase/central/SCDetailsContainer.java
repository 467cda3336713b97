package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * The <code>SCDetailsContainer</code> interface defines the content of one
 * details tab that a plug-in fills itself instead of showing the items of
 * the tree container. It is handed to the viewer by an
 * <code>SCViewerDetailsPanel2</code>. While its tab is active, it receives
 * the commands instead of the tree container.
 *
 * The viewer sends these notify ids to <code>onNotify</code>: 100 about to
 * open, 200 closing, 205 sort (state is the signed 1-based column, negative
 * for descending), 206 refresh (its tab became active).
 */
public interface SCDetailsContainer
{

   /**
    * Opens the container, after <code>onNotify</code> with id 100 returned
    * <code>true</code>.
    *
    * @param  mode  Reserved; the viewer passes 0.
    */
   public void open(int mode);


   /**
    * Closes the container, after <code>onNotify</code> with id 200.
    */
   public void close();


   /**
    * Returns the items shown in the details tab.
    *
    * @return  An enumeration of <code>SCItem</code>s.
    */
   public Enumeration getItems();


   /**
    * Returns the columns of the details list. The first column is the name
    * column.
    *
    * @return  The column headers.
    */
   public SCHeader[] getHeadingInfo();


   /**
    * Returns the context menu shown when no item is selected.
    *
    * @return  The context menu, or <code>null</code> if there is none.
    */
   public SCMenu getContextMenu();


   /**
    * Returns the menu of items that can be created in this container.
    *
    * @return  The creation menu, or <code>null</code> if there is none.
    */
   public SCMenu getCreationMenu();


   /**
    * Carries out a command on the selected items of this container.
    *
    * @param  frame  The frame of the viewer.
    * @param  commandId  The command id, as for
    *    <code>SCItem.onCommand</code>.
    * @param  items  The items the command applies to.
    * @param  state  Reserved; the viewer passes 0.
    */
   public void onCommand(JFrame frame, int commandId, Enumeration items,
      int state);


   /**
    * Notifies the container of an event.
    *
    * @param  frame  The frame of the viewer.
    * @param  notifyId  The notify id, one of the ids listed in the
    *    description of this interface.
    * @param  state  Additional data for the notification, 0 unless stated.
    *
    * @return  <code>false</code> to veto the event, <code>true</code>
    *    otherwise. For a sort, <code>true</code> lets the viewer sort the list
    *    and <code>false</code> means the container has re-ordered its items.
    */
   public boolean onNotify(JFrame frame, int notifyId, int state);


   /**
    * Adds a listener that is told about changes in this container.
    *
    * @param  listener  The listener.
    */
   public void addContainerListener(SCContainerListener listener);


   /**
    * Removes a listener added by <code>addContainerListener</code>.
    *
    * @param  listener  The listener.
    */
   public void removeContainerListener(SCContainerListener listener);


   /**
    * Tells the container that the user has resized the columns of its
    * details list.
    *
    * @param  widths  The new widths of the shown columns, in pixels.
    */
   public void columnWidthsChanged(int[] widths);


   /**
    * Returns the column the items are sorted by.
    *
    * @return  The 1-based index of the column, negative for a descending
    *    sort, or 0 if the items are not sorted.
    */
   public int getSortedColumn();


   /**
    * Returns the columns shown in the details list.
    *
    * @return  The indices into <code>getHeadingInfo()</code> of the shown
    *    columns, the first one being 0, or <code>null</code> to show all.
    */
   public int[] getVisibleColumns();


   /**
    * Sets the columns shown in the details list.
    *
    * @param  headerIndices  The indices into <code>getHeadingInfo()</code>
    *    of the columns to show.
    */
   public void setVisibleColumns(int[] headerIndices);


   /**
    * Returns the command ids enabled while this container's tab is active, as
    * for <code>SCItem3.getEnabledContextCmdIds()</code>.
    *
    * @return  The command ids, or <code>null</code> if there are none.
    */
   public int[] getEnabledContextCmdIds();


   /**
    * Returns the toolbar buttons that create items in this container. Their
    * command ids lie from 3000 to 3099; the container receives the id of
    * the pressed button in <code>onCommand</code>.
    *
    * @return  The buttons, with <code>null</code> for a separator, or
    *    <code>null</code> if there are none.
    */
   public SCToolBarButton[] getCreationToolBarButtons();


   /**
    * Returns the toolbar buttons that act on the selection. They start
    * disabled and are enabled by the command ids of the selection.
    *
    * @return  The buttons, with <code>null</code> for a separator, or
    *    <code>null</code> if there are none.
    */
   public SCToolBarButton[] getContextToolBarButtons();


   /**
    * Returns menus added to the menu bar while this container is shown.
    *
    * @return  The menus, or <code>null</code> if there are none.
    */
   public SCMenu[] getContextMenuBarMenus();
}
