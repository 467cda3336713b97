package com.sybase.central;

/**
 * The <code>SCDetailsPanel</code> interface defines a panel that a plug-in
 * shows on a details tab of the viewer. A panel that implements only this
 * interface must itself be a <code>java.awt.Component</code>.
 */
public interface SCDetailsPanel
{

   /**
    * Returns the name of the panel, shown as the title of its tab.
    *
    * @return  The name.
    */
   public String getPanelName();


   /**
    * Tells the panel that it is about to be shown for the first time.
    *
    * @param  parent  The tree container the panel is shown for.
    */
   public void onOpen(SCContainer parent);


   /**
    * Tells the panel that its tab has become active.
    */
   public void onSetActive();


   /**
    * Tells the panel that its tab is being left.
    */
   public void onKillActive();


   /**
    * Releases the resources held by this panel. The panel is not used again.
    */
   public void releaseResources();


   /**
    * Hands the panel the viewer manager, through which it reports its
    * selection and asks for menus.
    *
    * @param  viewerManager  The viewer manager.
    */
   public void setViewerManager(SCViewerManager viewerManager);
}
