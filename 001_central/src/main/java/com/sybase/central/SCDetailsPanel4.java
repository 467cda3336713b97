package com.sybase.central;

/**
 * The <code>SCDetailsPanel4</code> interface extends
 * <code>SCDetailsPanel3</code> with the details container the panel shows
 * and with the selection actions of the Edit menu.
 */
public interface SCDetailsPanel4 extends SCDetailsPanel3
{

   /**
    * Returns the details container shown by this panel.
    *
    * @return  The details container, or <code>null</code> if the panel shows
    *    the items of the tree container.
    */
   public SCDetailsContainer getSCDetailsContainer();


   /**
    * Selects the first item of the panel.
    */
   public void selectFirstItem();


   /**
    * Selects all items of the panel.
    */
   public void selectAllItems();


   /**
    * Selects the items that are not selected and deselects the others.
    */
   public void invertSelectedItems();
}
