package com.sybase.central;

/**
 * The <code>SCContainer3</code> interface extends <code>SCContainer2</code>
 * with sorting, a choice of shown columns, toolbar buttons and menu-bar menus
 * of the plug-in. An <code>SCContainer3</code> is also sent the refresh
 * notification (id 206).
 */
public interface SCContainer3 extends SCContainer2
{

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
    * disabled and are enabled by the command ids the selected item enables
    * (see <code>SCItem3.getEnabledContextCmdIds()</code>).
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
