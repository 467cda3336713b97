package com.sybase.central;

/**
 * The <code>SCDialogController2</code> interface extends
 * <code>SCDialogController</code> for the property sheet of an item, which
 * other plug-ins can extend with pages (see
 * <code>SCProvider2.getPropertyExtensionPages</code>).
 */
public interface SCDialogController2 extends SCDialogController
{

   /**
    * Returns the item whose property sheet is shown.
    *
    * @return  The item.
    */
   public SCItem2 getSCItem2();
}
