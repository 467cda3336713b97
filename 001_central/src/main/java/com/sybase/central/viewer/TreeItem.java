package com.sybase.central.viewer;

import com.sybase.central.SCContainer;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * TreeItem is a mutable tree node that represents a TreeSelector node.
 * Each TreeItem "maps" to one SCContainer object.
 */
class TreeItem implements MutableTreeNode {

    private boolean     _isExpanded;
    private boolean     _isSelected;
    private boolean     _hasBeenOpened;

    private SCContainer _cont;            //the SCContainer representing our folder, etc.
    private ContainerListener _containerListener;
    private Vector _children = new Vector(5);
    /**
     * Declared as MutableTreeNode, but getPath() casts it to TreeItem, so every parent must be a
     * TreeItem.
     */
    private MutableTreeNode _parent;

    private Icon _closedImage = null;
    private Icon _openedImage = null;

    /**
     * Creates a node for the container under the given parent.
     */ 
    TreeItem(SCContainer container, TreeItem parent) {
        _cont = container;
        _parent = parent;
    }

    /**
     * inserts child in the children table at position index.
     * This action doesn't necessarily cause the node to display.
     */ 
    public void insert(MutableTreeNode child, int index) {   
        // index runs from 0 to getChildCount(); the child's parent is not set here, so the caller
        // keeps both sides in step.
        _children.insertElementAt(child, index);
    }
    
    /**
     * removes the reference to the child at the specified index.
     */
    public void remove(int index) {
        _children.removeElementAt(index);
    }
    
    /**
     * removes the reference to the child node.
     */
    public void remove(MutableTreeNode child) {
        _children.removeElement(child);
    }
    
    /**
     * sets the parent of this child to null.
     */
    public void removeFromParent() {
        // Only this node's reference is cleared; the old parent still lists it among its children.
        _parent = null;
    }
    
    /**
     * sets the child's parent to newParent.
     */
    public void setParent(MutableTreeNode newParent) {
        _parent = newParent;
    }

    //sets userObject to object, as its container representation.
    public void setUserObject(Object object) {
        // The object must be an SCContainer, or the cast throws. Null is accepted, and later calls
        // that need the container then throw ScjRuntimeException.
        _cont = (SCContainer) object;
    }
    
    /**
     * returns an enumeration of the children
     */
    public Enumeration children() {
        return _children.elements();   
    }

    /**
     * returns true if the container associated to this node allows children.
     */ 
    public boolean getAllowsChildren() {
        if (_cont != null) {
            // attribute bit 1 marks a container that can have children
            return ((_cont.getAttributes() & 1) != 0);
        } else {
            throw new ScjRuntimeException("User object for tree node not set.");
        }
    }
    
    /**
     * returns the child at the given index.
     */
    public TreeNode getChildAt(int index) {
        return (TreeNode) _children.elementAt(index);
	}
	
	/**
	 * returns the number of children.
	 */
    public int getChildCount() {
        return _children.size();
    }
    
    /**
     * returns the index of the given child, or -1.
     */
    public int getIndex(TreeNode node) {
        return _children.indexOf(node);
    }
    
    /**
     * returns the parent node.
     */ 
    public TreeNode getParent() {
        return _parent;
    }
    
    /**
     * returns true if the container doesn't allow children.
     */
    public boolean isLeaf() {
        return !getAllowsChildren();
    }
    
    /**
     * returns the display name of the container.
     */
    public String toString() {
        if (_cont != null) {
            return _cont.getDisplayName(0);
        } else {
            throw new ScjRuntimeException("User object for tree node not set.");
        }
    }

    /**
     * returns the container of this node.
     */
    public SCContainer getContainer() {
        return _cont;
    }
    
    /**
     * returns the container's image for the opened state.
     */
    public Icon getOpenedImage() {
        if (_cont != null) {
            // The image is fetched from the container on each call; the field only holds the last
            // result.
            _openedImage = _cont.getImage(true);
        } else {
            throw new ScjRuntimeException("User object for tree node not set.");
        }
        return _openedImage;
    }
    
    /**
     * returns the container's image for the closed state.
     */
    public Icon getClosedImage() {
        if (_cont != null) {
            _closedImage = _cont.getImage(false);
        } else {
            throw new ScjRuntimeException("User object for tree node not set.");
        }
        return _closedImage;
    }
    
    /**
     * returns true if the corresponding folder was opened at least once.
     */ 
    public boolean hasBeenOpened() {
        return _hasBeenOpened;
    }
    
    /**
     * sets _hasBeenOpened to been_opened. 
     */ 
    public void setOpened(boolean been_opened) {
        _hasBeenOpened = been_opened;
    }
    
    /**
     * sets _isExpanded to expanded.
     */
    public void setExpanded(boolean expanded) {
        _isExpanded = expanded;
    }
    
    /**
     * returns _isExpanded value
     */
    public boolean isExpanded() {
        return _isExpanded;
    }

    /**
     * sets _isSelected to selected.
     */
    public void setSelected(boolean selected) {
        _isSelected = selected;
    }
    
    /**
     * returns _isSelected value
     */
    public boolean isSelected() {
        return _isSelected;
    }

    /**
     * Returns the path to the root, where each element is a TreeItem.
     */
    public TreeItem[] getPath() {
        // Built by recursion from the root down, so the root comes first. Example: root -> A -> B
        // gives B.getPath() = [root, A, B], with length depth + 1.
        TreeItem[] paths;
        TreeNode parent = getParent();

        if (parent == null) {
            paths = new TreeItem[1];
            paths[0] = this;
        } 
        else {
            TreeItem[] nodes = ((TreeItem) parent).getPath();
            paths = new TreeItem[nodes.length + 1];
            System.arraycopy(nodes, 0, paths, 0, nodes.length);
            paths[nodes.length] = this;
        }

        return paths;
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /**
     * set and get methods for the container listener of this node.
     */

    void setContainerListener(ContainerListener containerListener) {
        _containerListener = containerListener;
    }

    ContainerListener getContainerListener() {
        return _containerListener; 
    }
}
