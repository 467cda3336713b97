/*
 * Acts as the top node of the folder tree. It holds a list of child containers and tells
 * registered listeners whenever one is added or removed. Most SCContainer callbacks do nothing or
 * return null, 0 or a fixed value. The display name, header text and icon are taken from the
 * session given to the constructor. releaseResources releases every child and then nulls the
 * session, child list, listener list and icon; of the methods here, only removeContainerListener
 * checks for a null field afterwards.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The Root Node of all of the other folders.
 */
class RootContainer implements SCContainer, IConstants {
    /**
     * Supplies localized strings and the configuration used for the name and icon.
     */
    private ScjSession _session;
    /**
     * Child containers in the order they were added; getItems enumerates this vector directly.
     */
    private Vector _children;
    private Vector _containerListeners;
    /**
     * Built lazily by the first getImage call and reused by later calls.
     */
    private ImageIcon _icon;

    RootContainer(ScjSession session) {
        super();
        _children = new Vector(30);
        _containerListeners = new Vector();
        _icon = null;
        _session = session;
    }

    public void open(int mode) {
        // no-op
    }

    public void close() {
        // no-op
    }

    public SCMenu getCreationMenu() {
        return null;
    }

	/**
	 * The single column's label, hint and mnemonic come from session strings; the mnemonic is the
	 * first character of STR_FOLDERS_MNEMONIC, so that string must not be empty.
	 */
	public SCHeader[] getHeadingInfo() {
        SCHeader props[] = new SCHeader[1];
        SCHeader prop4 = new SCHeader4(
            _session.getString("STR_FOLDERS"),
            0, 300, 
            null,
            2, false, null,
            _session.getString("STR_FOLDERS_MNEMONIC").charAt(0),
            _session.getString("STR_FOLDERS_HINT"));
        
        props[0] = prop4;
        return props;
    }

    public Enumeration getItems() {
        return _children.elements();
    }

	public void onCommand(
        JFrame frame, 
        int commandId, 
        Enumeration items,
        int state) {
        // no-op
    }

	public boolean onNotify(JFrame frame, int notifyMsg,
			int state) {
            return true;
    }

    public String getKey() {
        return "Root";
    }

    public SCMenu getContextMenu() {
        return null;
    }

    /**
     * A root name set in the configuration takes precedence; when it is null the application name
     * string is shown instead.
     */
    public String getDisplayName(int state) {
        String rootName = _session.getConfiguration().getRootName();
        if (rootName == null) {
            rootName = _session.getString("STR_APP_NAME");
        }
        return rootName;
    }

    /**
     * The icon is resolved only once: from the configuration's image when one is returned,
     * otherwise from the built-in image loader. Later changes to the configuration are not picked
     * up.
     */
    public Icon getImage(boolean open) {
        if (_icon == null) {
            Image img = _session.getConfiguration().getIconImage(_session);
            if (img != null) {
                _icon = new ImageIcon(img);
            } else {
                _icon = SCImageLoader.getImageIcon("scj16", 1004);
            }
        }
        return _icon;
    }

    public int getAttributes() {
        return 1;
    }

    public int queryDropItems(int localData, DataFlavor flavors[]) {
        return 0;
    }

    public int getEnabledViewerToolBarButtons(Enumeration createdItems) {
        return 0;
    }

    /**
     * Each child releases its own resources before the vector is emptied, so nothing is lost when
     * the references are dropped.
     */
    public void releaseResources() {
        _session = null;
        for (Enumeration e = _children.elements(); e.hasMoreElements();) {
            SCItem item = (SCItem)e.nextElement();
            item.releaseResources();
        }
        _children.removeAllElements();
        _children = null;
        _containerListeners.removeAllElements();
        _containerListeners = null;
        _icon = null;
    }

    public void addContainerListener(SCContainerListener l) {
        _containerListeners.addElement(l);
    }

    /**
     * The null check lets a listener be removed even after releaseResources has run.
     */
    public void removeContainerListener(SCContainerListener l) {
        if (_containerListeners != null) {
            _containerListeners.removeElement(l);
        }
    }

    public Object[] getDetailsPanels() {
        return null;
    }

    public Hashtable getPropertyHashtable() {
        return null;
    }
    
    public String getItemScript() {
        return _session.getString("STR_APP_NAME");
    }
    
    public boolean isOkToBatch(int actionFlags) {
        return false;
    }


    // below: item handling

    void addContainer(SCContainer container, JFrame owner) {
        // Vector.addElement allows duplicates, so adding the same container twice lists it twice
        // and fires two notifications.
        _children.addElement(container);

        notifyChangeListeners(owner, 1, container);
    }

    void removeContainer(SCContainer container, JFrame owner) {
        // Only the first matching entry is removed, and listeners are notified even when the
        // container was not in the list.
        _children.removeElement(container);

        notifyChangeListeners(owner, 2, container);
    }

    void notifyChangeListeners(
        JFrame what, 
        int how, 
        SCContainer affectedContainer) {
        // Each listener gets its own new event with this root as the source and the given code.
        // The JFrame argument is not passed into the event.
        for (int i = 0; i < _containerListeners.size(); i++) {
            SCContainerListener l = (SCContainerListener)_containerListeners.elementAt(i);

            l.containerChanged(new SCContainerEvent(
                this, how, affectedContainer));
        }
    }
}
