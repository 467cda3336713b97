package com.sybase.central;

/**
 * The <code>SCItem4</code> interface extends <code>SCItem3</code> with a copy
 * of the item, which the viewer puts on the clipboard or hands over in a
 * drag instead of the item itself.
 */
public interface SCItem4 extends SCItem3
{

   /**
    * Returns a copy of this item.
    *
    * @return  The copy.
    */
   public SCItem getDuplicateItem();
}
