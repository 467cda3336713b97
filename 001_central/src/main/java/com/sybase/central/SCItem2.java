package com.sybase.central;

/**
 * The <code>SCItem2</code> interface extends <code>SCItem</code> with an id,
 * which lets other plug-ins extend the context menu of the item (see
 * <code>SCProvider2.getContextExtensionMenu</code>).
 */
public interface SCItem2 extends SCItem
{

   /**
    * Returns the id of this item, which stays the same for the same object.
    *
    * @return  The id, or <code>null</code> if the item has none.
    */
   public String getId();
}
