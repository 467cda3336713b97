package com.sybase.central;

/**
 * The <code>SCViewerDetailsPanel2</code> interface extends
 * <code>SCViewerDetailsPanel</code> with a details container, which the
 * viewer panel shows instead of the items of the tree container.
 */
public interface SCViewerDetailsPanel2 extends SCViewerDetailsPanel
{

   /**
    * Returns the details container shown by the viewer panel.
    *
    * @return  The details container, or <code>null</code> to show the items
    *    of the tree container.
    */
   public SCDetailsContainer getSCDetailsContainer();
}
