package com.sybase.central;

import java.awt.datatransfer.DataFlavor;

/**
 * An SCItemFlavor object provides a way for Sybase Central to support the
 * user interface aspects of drag-and-drop as defined in
 * <code>DataFlavor</code>.
 */
public class SCItemFlavor extends DataFlavor
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                   Public Constructor and Methods                     //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  item  The item to be dragged.
    */
   public SCItemFlavor(SCItem item)
   {
      // The flavor's human-presentable name is the item's runtime class name. The JVM-local MIME
      // type limits transfers to the same JVM. A null item throws NullPointerException.
      super(DataFlavor.javaJVMLocalObjectMimeType, item.getClass().getName());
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
      // This overloads rather than overrides equals(Object). Flavors for items of the same class
      // compare equal. A null argument throws NullPointerException.
      if((dataFlavor.getHumanPresentableName()).equals(
         getHumanPresentableName()))
      {
         return true;
      }

      return false;
   }

}
