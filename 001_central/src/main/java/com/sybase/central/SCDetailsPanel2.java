package com.sybase.central;

import javax.swing.JComponent;

/**
 * The <code>SCDetailsPanel2</code> interface extends
 * <code>SCDetailsPanel</code> with the component put on the tab and with
 * notification of changes in the tree container.
 */
public interface SCDetailsPanel2 extends SCDetailsPanel
{

   /**
    * Returns the component shown on the tab.
    *
    * @return  The component.
    */
   public JComponent getJComponent();


   /**
    * Tells the panel that an item has been added to the container.
    *
    * @param  item  The new item.
    */
   public void addItem(SCItem item);


   /**
    * Tells the panel that an item has been removed from the container.
    *
    * @param  item  The removed item.
    */
   public void deleteItem(SCItem item);


   /**
    * Tells the panel that an item of the container has changed.
    *
    * @param  item  The changed item.
    */
   public void redisplayItem(SCItem item);
}
