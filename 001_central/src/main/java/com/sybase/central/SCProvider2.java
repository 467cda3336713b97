package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * The <code>SCProvider2</code> interface extends <code>SCProvider</code>, so
 * that a plug-in can extend the context menus and the property sheets of
 * items of other plug-ins.
 */
public interface SCProvider2 extends SCProvider
{

   /**
    * Returns a menu added to the context menu of the selected items.
    *
    * @param  itemIds  The ids of the selected items (see
    *    <code>SCItem2.getId()</code>).
    *
    * @return  The menu, or <code>null</code> if there is none.
    */
   public SCMenu getContextExtensionMenu(String[] itemIds);


   /**
    * Carries out the command of an item of the menu returned by
    * <code>getContextExtensionMenu</code>.
    *
    * @param  frame  The frame of the viewer.
    * @param  commandId  The command id of the chosen item.
    * @param  selectedItems  The selected items.
    * @param  data  Reserved; the viewer passes <code>null</code>.
    */
   public void onCommand(JFrame frame, int commandId,
      Enumeration selectedItems, Object data);


   /**
    * Returns pages added to the property sheet of an item.
    *
    * @param  item  The item whose property sheet is shown.
    * @param  support  The dialog support of the property sheet.
    *
    * @return  The pages, or <code>null</code> if there are none.
    */
   public SCPageController[] getPropertyExtensionPages(SCItem2 item,
      SCDialogSupport support);
}
