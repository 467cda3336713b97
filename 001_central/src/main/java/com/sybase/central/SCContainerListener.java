package com.sybase.central;

import java.util.EventListener;

/**
 * The <code>SCContainerListener</code> interface is implemented by the viewer
 * to learn about changes in a container. A container calls it for every
 * listener added with <code>addContainerListener</code>.
 */
public interface SCContainerListener extends EventListener
{

   /**
    * Tells the listener that the container has changed.
    *
    * @param  event  The change.
    */
   public void containerChanged(SCContainerEvent event);
}
