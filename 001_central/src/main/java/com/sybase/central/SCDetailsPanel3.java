package com.sybase.central;

/**
 * The <code>SCDetailsPanel3</code> interface extends
 * <code>SCDetailsPanel2</code> with a veto on leaving the panel.
 */
public interface SCDetailsPanel3 extends SCDetailsPanel2
{

   /**
    * Asks the panel whether it may be left: its tab changed, the selection
    * in the tree changed or the viewer closed.
    *
    * @return  <code>true</code> to allow it, <code>false</code> to veto it.
    */
   public boolean onKillActiveNotification();
}
