package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Hashtable;

/**
 * A PropertyHashtableFlavor object is the flavor under which the viewer
 * offers the properties of a dragged or copied item (see
 * <code>SCItem.getPropertyHashtable()</code>).
 */
public class PropertyHashtableFlavor extends DataFlavor
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                   Public Constructor and Methods                     //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  properties  The properties of the item, handed over by the
    *    transferable rather than by the flavor.
    * @param  itemClassName  The class name of the item, which becomes the
    *    human-presentable name of the flavor.
    */
   public PropertyHashtableFlavor(Hashtable properties, String itemClassName)
   {
      super(DataFlavor.javaJVMLocalObjectMimeType + ";class=java.util.Hashtable",
         itemClassName);
   }


   /**
    * Returns whether or not the specified <code>DataFlavor</code> is equivalent
    * to this <code>DataFlavor</code>.
    *
    * @param  dataFlavor  The <code>DataFlavor</code> to be compared.
    *
    * @return  <code>true</code> if the two <code>DataFlavor</code>s have the
    *    same human readable name, <code>false</code> otherwise.
    */
   public boolean equals(DataFlavor dataFlavor)
   {
      if((dataFlavor.getHumanPresentableName()).equals(
         getHumanPresentableName()))
      {
         return true;
      }

      return false;
   }

}
