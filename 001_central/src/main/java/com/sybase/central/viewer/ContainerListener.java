/*
 * Relays change events from one SCContainer to the ViewerManager, tagged with the TreeItem this
 * listener was built for. The constructor registers the listener with its container, so events
 * arrive from creation until releaseResources detaches it and clears every reference. After
 * release, getContainer and getTreeItem return null.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCItem;
import com.sybase.util.Dbg;

class ContainerListener implements SCContainerListener {
    private ViewerManager _viewerManager;
    private SCContainer _container;
    private TreeItem _treeItem;

    ContainerListener(ViewerManager viewerManager, SCContainer container,
            TreeItem treeItem) {
        _viewerManager = viewerManager;
        _container = container;
        _treeItem = treeItem;
        _container.addContainerListener(this);
    }

    /**
     * Notifies the listener that the container has been changed.
     *
     * @param	event An event that encapsulates information about a change
     * 		            to a container.
     */

    public void containerChanged(final SCContainerEvent event) {
        int eventId = event.getEventId();
        SCItem sourceItem = event.getSCItem();

        if (false && Dbg.enabled("advise")) {
            Dbg.printlnEx("Container change notification:\n" + eventId + //NOI18N
                    " from " + sourceItem.getDisplayName(0)); //NOI18N
        }

        // Events that carry no item are dropped before any forwarding.
        if (sourceItem == null) {
            return;
        }

        // forward the change to the viewer manager according to the event id
        if (_viewerManager != null) {
            // Ids 1 to 6 each map to one ViewerManager method, called with the item and this
            // listener's tree item. For example, id 3 calls refreshItem. Ids outside 1 to 7 are
            // ignored.
            if (eventId == 1) {
                _viewerManager.addItem(sourceItem, _treeItem);           
            } else if (eventId == 2) {
                _viewerManager.deleteItem(sourceItem, _treeItem);
            } else if (eventId == 3) {
                _viewerManager.refreshItem(sourceItem, _treeItem);
            } else if (eventId == 4) {
                _viewerManager.expandItem(sourceItem, _treeItem);
            } else if (eventId == 5) {
                _viewerManager.collapseItem(sourceItem, _treeItem);
            } else if (eventId == 6) {
                _viewerManager.redisplayItem(sourceItem, _treeItem);
            } else if (eventId == 7 && sourceItem instanceof SCContainer) {
                _viewerManager.selectTreeItem((SCContainer) sourceItem, _treeItem);
            }
        }
    }

    /**
     * Stops listening to the container and drops all references.
     */

    void releaseResources() {
        // Detaching comes first so the container stops calling containerChanged. Any event that
        // still arrives sees a null _viewerManager and forwards nothing.
        _container.removeContainerListener(this);
        _container = null;
        _viewerManager = null;
        _treeItem = null;
    }

    SCContainer getContainer() {
        return _container;
    }

    TreeItem getTreeItem() {
        return _treeItem;
    }
}
