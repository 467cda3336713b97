package com.sybase.central;

/**
 * The <code>SCViewerDetailsPanel</code> interface asks the viewer for one of
 * its own details panels. A container returns it from
 * <code>getDetailsPanels</code>.
 */
public interface SCViewerDetailsPanel
{

   /**
    * Returns the type of the panel: <code>"DETAILS_LIST"</code> or
    * <code>"DETAILS_CHART"</code>. Other types are ignored.
    *
    * @return  The type.
    */
   public String getPanelType();


   /**
    * Returns the name of the panel, shown as the title of its tab.
    *
    * @return  The name, or <code>null</code> for the default name.
    */
   public String getPanelName();
}
