package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCItem;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree of containers rooted at the RootContainer passed to initialize(). It keeps _selectedItem,
 * the JTree selection and the viewer manager's selected tree item in step. It listens to its own
 * tree, so every programmatic change to the tree is wrapped in listenToTreeEvents(false)/(true) to
 * keep its handlers from running again.
 */
class ScopePane
	implements TreeWillExpandListener, TreeExpansionListener, TreeSelectionListener,
			   ScjResourceConstants, FocusListener {

	private JScrollPane _scrollPane;
	SCJTree _tree;
	JFrame _viewerFrame;
	private DefaultTreeModel _treeModel;
	private TreeItem _rootItem;
	ViewerManager _viewerManager;
	TreeItem _selectedItem;

	/**
	 * True while a selection change is in progress. deleteTreeItem and removeTreeItem then skip
	 * their own reselection.
	 */
	private boolean _isPerformingNewSelection;
	/**
	 * Set by key-navigation selection and by restoreContainerStates; cleared when the timer fires,
	 * when the item is deleted, and at the end of each restore call.
	 */
	private TreeItem _pendingTreeItemSelection = null;
	private MouseListener _mouseListener = null;
	private Timer _treeTimer = null;

	/**
	 * Bit flags saved per item by saveContainerStates; both may be set.
	 */
	private static final int STATE_EXPANDED = 0x1;
	private static final int STATE_SELECTED = 0x2;

	ScopePane(JFrame frame, ScjSession session) {

		_selectedItem = null;
		_viewerFrame = frame;
		_session = session;

		// create the scroll pane that the scope pane uses
		_scrollPane = new JScrollPane();
		// The pane has not been laid out yet, so its height is 0 and the minimum size is
		// effectively 0 by 0.
		_scrollPane.setMinimumSize(new Dimension(0, _scrollPane.getHeight()));
		_scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

		// create the tree instance and stuff it into the scope-pane
		_treeModel = new DefaultTreeModel(new DefaultMutableTreeNode());
		_tree = new SCJTree(this, _treeModel);
		// JTree does not register itself, and getToolTipText is only consulted once it is
		// registered.
		ToolTipManager.sharedInstance().registerComponent(_tree);
		// Leaf status comes from getAllowsChildren, not child count, so containers whose children
		// are not loaded yet can still show as expandable.
		_treeModel.setAsksAllowsChildren(true);
		_tree.setRequestFocusEnabled(true);		
		_scrollPane.getViewport().setView(_tree);
	}

	/*
	 * Called when the specified path is about to become expanded.
	 */
	public void treeWillExpand(TreeExpansionEvent event)
		throws ExpandVetoException {

		// Expansion is vetoed by throwing. The root is never vetoed. Other items must accept 201,
		// and also 100 if they have not been opened yet.
		TreeItem treeItem = getNodeFromPath(event.getPath());
		SCContainer container = treeItem.getContainer();

		// the root item is always allowed to expand
		if (treeItem == _rootItem)
			return;
		// notify the container that we're about to expand...
		if (!container.onNotify(_viewerFrame, 201, 0))
			throw new ExpandVetoException(event);
		// if it hasn't been opened yet, notify the container of this...
		if (!treeItem.hasBeenOpened() &&
					!container.onNotify(_viewerFrame, 100, 0)) {

			throw new ExpandVetoException(event);
		}
	}

	/*
	 * Called when the specified path is about to become collapsed.
	 */
	public void treeWillCollapse(TreeExpansionEvent event)
		throws ExpandVetoException {

		TreeItem treeItem = getNodeFromPath(event.getPath());
		SCContainer container = treeItem.getContainer();

		// the root item is always allowed to collapse
		if (treeItem == _rootItem)
			return;
		// notify the container that we're about to collapse...
		if (!container.onNotify(_viewerFrame, 202, 0))
			throw new ExpandVetoException(event);
		// if the selected item is a descendant of the container to be
		// collapsed then we need to notify the contentPane of this...
		if (isDescendant(_selectedItem, treeItem)) {
			// The flag stops deleteTreeItem and removeTreeItem from reselecting while the content
			// page is notified. It is cleared on both the veto path and the normal path, and the
			// viewer manager is resent the unchanged selection before vetoing.
			_isPerformingNewSelection = true;
			if (!_viewerManager.getContentPane().
									notifyCurrentPageOfOnKillActive()) {

				setViewerManagerSelectedTreeItem(_selectedItem);
				_isPerformingNewSelection = false;
				throw new ExpandVetoException(event);
			}
			// The viewer manager moves to the collapsing item before the collapse; treeCollapsed
			// then moves the tree highlight and _selectedItem.
			setViewerManagerSelectedTreeItem(treeItem);
			_isPerformingNewSelection = false;
		}
	}

	/*
	 * Called whenever an item in the tree has been expanded.
	 */
	public void treeExpanded(TreeExpansionEvent event) {
		
		TreeItem treeItem = getNodeFromPath(event.getPath());
		SCItem container = treeItem.getContainer();

		if (treeItem == _rootItem)
			return;
		// if this tree item hasn't been opened yet, insert all the children
		if (!treeItem.hasBeenOpened())
			openTreeItem(treeItem, false, false);
		requestFocus();
	}

	/*
	 * Called whenever an item in the tree has been collapsed.
	 */
	public void treeCollapsed(TreeExpansionEvent event) {

		TreeItem treeItem = getNodeFromPath(event.getPath());
		SCItem container = treeItem.getContainer();

		// if the selected container is a descendant of the container which
		// is collapsing, we need to select the collapsing container in both
		// the tree and the viewer manager
		if (isDescendant(_selectedItem, treeItem)) {
			// Listening is off so setSelectionPath does not fire valueChanged and start a second
			// selection.
			_isPerformingNewSelection = true;
			listenToTreeEvents(false);
			_tree.setSelectionPath(new TreePath(treeItem.getPath()));
			_selectedItem = treeItem;
			setViewerManagerSelectedTreeItem(_selectedItem);
			listenToTreeEvents(true);
			_isPerformingNewSelection = false;
		}
		// If the item being collapsed was the root then we don't need to 
		// continue
		if (treeItem == _rootItem)
			return;
		// if the container's attributes allow it, close it to conserve
		// memory but only if it is an ancestor of the selected tree item
		// or is at the same level
		if ((container.getAttributes() & 2) != 0) {
			// Closing discards the children, so they are reloaded on the next expansion.
			// isAncestor is true when _selectedItem differs from treeItem, has another parent and
			// is not below it; isAtSameLevel is true for siblings.
			if ((isAncestor(_selectedItem, treeItem)) || 
					(isAtSameLevel(treeItem, _selectedItem)))
				closeTreeItem(treeItem);
		}
		requestFocus();
	}

	/*
	 * Called whenever the value of the selection changes.
	 */
	public void valueChanged(TreeSelectionEvent event) {

		// The lead path is null when the selection is cleared; the null item then clears the
		// selection, or, during key navigation, makes the timer do nothing.
		TreeItem treeItem = getNodeFromPath(event.getNewLeadSelectionPath());

		_isPerformingNewSelection = true;
		setTreeSelection(treeItem);
		_isPerformingNewSelection = false;
	}

	/*
	 * Invoked when the component gains the keyboard focus.
	 */
	public void focusGained(FocusEvent event) {
		
		// if a viewer manager is already waiting for a tree selection
		if (_viewerManager.isWaiting())
			return;
		// turn off listeners while doing this virtual-select
		listenToTreeEvents(false);
		// Focus moving within the tree itself does not resend the selection; focus coming from
		// another component does.
		if ((event.getSource() == _tree) && (_selectedItem != null)) {
			if (event.getOppositeComponent() != _tree)
				_viewerManager.setSelectedTreeItem(_selectedItem);
		}
		listenToTreeEvents(true);
	}

	/*
	 * Invoked when the component loses the keyboard focus.
	 */
	public void focusLost(FocusEvent event) {
	}

	TreeItem getPendingTreeItemSelection() {

		return _pendingTreeItemSelection;
	}

	void setPendingTreeItemSelection(TreeItem treeItem) {

		_pendingTreeItemSelection = treeItem;
	}

	private void setTreeSelection(TreeItem treeItem) {
		
		// _keyNavigation is true only while SCJTree.processKeyEvent is handling an arrow, Home,
		// End or Page key. A selection made that way is deferred: each new one replaces the timer,
		// so only the row where movement pauses for 500 ms is actually selected and opened.
		if (_tree.keyNavigation()) {
			// if we already have a timer running then stop/remove it 
			if (_treeTimer != null) {
				_treeTimer.stop();
				_treeTimer = null;
			}
			// save the pending tree-item selection
			setPendingTreeItemSelection(treeItem);
			// setup a timer to keep track of the pending selection
			_treeTimer = new Timer(500, new ActionListener() {
				// Runs once, 500 ms after the last key-driven selection. A null pending item means
				// it was cleared meanwhile, for example by deleteTreeItem.
				public final void actionPerformed(ActionEvent evt) {
					// if there isn't a real pending tree item selection then
					// return without doing any processing
					if (getPendingTreeItemSelection() == null)
						return;
					// if there is a pending tree item selection and its tree 
					// item and the currently selected tree item are the same
					// then we should just make sure the tree selection isn't 
					// out of sync with the viewer manager's
					if (getPendingTreeItemSelection() == _selectedItem) {
						setViewerManagerSelectedTreeItem(_selectedItem);
					} else {
						// attempt to select the tree item that this pending
						// selection references; if the selection fails then 
						// revert back to the real selected tree item selection
						if (!selectTreeItem(getPendingTreeItemSelection(), false) &&
								(_selectedItem != null)) {
							// Revert the highlight to the real selection with listening off, so
							// the revert does not start another selection.
							listenToTreeEvents(false);
							_tree.setSelectionPath(new TreePath(_selectedItem.
											getPath()));
							_tree.scrollPathToVisible(new TreePath(_selectedItem.
											getPath()));
							listenToTreeEvents(true);
						}
					}
					// no longer need the tree item that is pending
					setPendingTreeItemSelection(null);
				}
			});
			_treeTimer.setRepeats(false);
			_treeTimer.start();
		} else {
			// if the treeItem that the user selected is the same as the
			// selectedTreeItem, we should just set the selection again
			// incase the one in the viewer manager somehow got changed
			if (treeItem == _selectedItem) {
				setViewerManagerSelectedTreeItem(_selectedItem);
			} else if (treeItem != _selectedItem) {
				// attempt to select the tree item that the user selected
				// in the tree; if the selection fails then revert back to
				// the real selected tree item selection
				if (!selectTreeItem(treeItem, false) && (_selectedItem != null)) {
					listenToTreeEvents(false);	
					_tree.setSelectionPath(new TreePath(_selectedItem.
									getPath()));
					_tree.scrollPathToVisible(new TreePath(_selectedItem.
									getPath()));
					listenToTreeEvents(true);
				}
			}
		}
	}

	/**
	 * Returns true if the two tree items differ, don't share the same
	 * parent, and the first tree item is not a descendant of the second.
	 *
	 * @param 	treeItem1	the first tree item
	 * @param 	treeItem2	the second tree item
	 */
	private boolean isAncestor(TreeItem treeItem1, TreeItem treeItem2) {

		// short-circuit if they are both the same TreeItem or if they have
		// the same parent
		if ((treeItem1 == treeItem2) || (treeItem1 == null) ||
				(treeItem1.getParent() == treeItem2.getParent()))
			return false;
		// True when the items differ, have different parents and treeItem1 is not below treeItem2.
		// Example: with root/A and root/C/D, isAncestor(D, A) is true. A null treeItem1 gives
		// false.
		TreePath treePath = new TreePath(treeItem1.getPath());
		// is the path of treeItem1 not a descendant of the path of treeItem2?
		boolean retCode = !new TreePath(treeItem2.getPath()).isDescendant(treePath);

		return retCode;
	}

	/**
	 * Determines if the first tree item is a descendant of the second.
	 *
	 * @param	treeItem1	the first tree item
	 * @param	treeItem2	the second tree item
	 */
	private boolean isDescendant(TreeItem treeItem1, TreeItem treeItem2) {

		// short-circuit if tree items are equal or have same parent or are null
		if ((treeItem1 == treeItem2) || (treeItem1 == null) || 
				(treeItem2 == null) ||
				(treeItem1.getParent() == treeItem2.getParent()))
			return false;
		// Null-safe. Same-parent items are siblings, which cannot be descendants, so that check is
		// only a shortcut.
		TreePath treePath = new TreePath(treeItem1.getPath());
		// is the path of treeItem1 a descendant of the path of treeItem2?
		boolean retCode = new TreePath(treeItem2.getPath()).isDescendant(treePath);

		return retCode;
	}

	/**
	 * Means siblings (same parent), not equal depth: root/A/X and root/B/Y give false.
	 */
	private boolean isAtSameLevel(TreeItem treeItem1, TreeItem treeItem2) {
		
		if ((treeItem1 != treeItem2) && (treeItem1 != null) && 
				(treeItem2 != null) &&
				(treeItem1.getParent() == treeItem2.getParent()))
			return true;
		return false;
	}	
	
	/*
	 * Returns an array of string names representing all of the tree item names
	 * in the path from the treeItem specified to the selectedItem.
	 *
	 * @param	treeItem		the source tree item
	 * @param	selectedItem	the tree item we want the path to
	 */
	private String[] getNodeNamePathBetweenNodes(TreeItem treeItem,
							TreeItem selectedItem) {

		ArrayList strings = new ArrayList();

		strings.add(selectedItem.toString());
		selectedItem = (TreeItem) selectedItem.getParent();
		while ((selectedItem != null) && (selectedItem != treeItem)) {
			strings.add(0, selectedItem.toString());
			selectedItem = (TreeItem) selectedItem.getParent();
		}
		// If null then scope item isn't in the path that we're searching
		if (selectedItem == null)
			return null;
		strings.add(0, treeItem.toString());

		// now convert the strings ArrayList into a String array...
		String[] stringsArray = new String[strings.size()];
		stringsArray = (String[]) strings.toArray(stringsArray);

		return stringsArray;
	}
	
	/*
	 * Returns the child tree item with the specified name.
	 *
	 * @param 	treeItem		the parent tree item
	 * @param 	name			the name of the child we're looking for
	 */
	private TreeItem getChildTreeItemWithName(TreeItem treeItem, String name) {

		// Returns the first child whose toString equals name, or null. Later children with the
		// same name are never found.
		Enumeration children = treeItem.children();
		TreeItem returnItem = null;

		while (children.hasMoreElements()) {
			TreeItem tmpTreeItem = (TreeItem) children.nextElement();
			if (tmpTreeItem.toString().equals(name)) {
				returnItem = tmpTreeItem;
				break;
			}
		}
		return returnItem;
	}

	private TreeItem getNodeFromPath(TreePath treePath) {

		if (treePath == null)
			return null;
		TreeItem treeItem = (TreeItem) treePath.getLastPathComponent();
		return treeItem;
	}

	JComponent getPane() {

		return _scrollPane;
	}

	void requestFocus() {
		listenToTreeEvents(false);
		_tree.requestFocus();
		listenToTreeEvents(true);
	}

	static Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

	/**
	 * One renderer instance paints every row, so each call must set every label property in every
	 * branch. It also writes the row's expanded and selected state back into the TreeItem.
	 * refreshTreeItem, expandTreeItem and collapseTreeItem read those flags later through
	 * treeItem.isExpanded().
	 */
	static class TreeViewRenderer extends JPanel implements TreeCellRenderer {

		private final ScopePane scopePane;

		public AccessibleContext getAccessibleContext() {
			
			return _textLabel.getAccessibleContext();
		}
		
		public TreeViewRenderer(ScopePane scopePane) {
			
			this.scopePane = scopePane;
			_iconLabel = new JLabel();
			_textLabel = new JLabel();
			setOpaque(true);
			setBackground(UIManager.getColor("Tree.background"));
			setForeground(UIManager.getColor("Label.foreground"));
			setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
			add(_iconLabel);
			add(_textLabel);
			_iconLabel.setBackground(UIManager.getColor("Tree.background"));
			_iconLabel.setForeground(UIManager.getColor("Tree.foreground"));
			_textLabel.setOpaque(true);
			_textLabel.setBackground(UIManager.getColor("Tree.background"));
			_textLabel.setForeground(UIManager.getColor("Tree.foreground"));
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value,
						boolean sel, boolean expanded, boolean leaf, int row,
						boolean hasFocus) {

			if (value != null) {
				// highlight the border of the cell that has the focus
				_textLabel.setBorder(hasFocus ? UIManager.getBorder(
							"Table.focusCellHighlightBorder") : NO_FOCUS_BORDER);
				TreeItem treeItem = (TreeItem) value;
				_textLabel.setText(treeItem.toString());
				_textLabel.setToolTipText(treeItem.toString());
				// These flags follow what was last painted, not the model, so an item whose row
				// has not been repainted since a change still carries its old state.
				treeItem.setExpanded(expanded);
				treeItem.setSelected(sel);
				// if the scopePane _selectedItem and the current treeItem 
				// are the same, we should show the currently opened icon
				if (scopePane._selectedItem == treeItem)
					_iconLabel.setIcon(treeItem.getOpenedImage());
				else
					_iconLabel.setIcon(treeItem.getClosedImage());
				if(sel && hasFocus) {
					// Selected cell appearance, i.e. it has focus
					_textLabel.setBackground(UIManager.
									getColor("TextField.selectionBackground"));
					_textLabel.setForeground(UIManager.
									getColor("TextField.selectionForeground"));	
				} else if (sel && !hasFocus) {
					//  Selected but doesn't have focus appearance.
					_textLabel.setBackground(SystemColor.control);
					_textLabel.setForeground(SystemColor.controlText);	
				} else {
					// none of the above states apply
					_textLabel.setBackground(UIManager.
									getColor("Tree.background"));
					_textLabel.setForeground(UIManager.getColor("Label.foreground"));			
				}
				setSize(new Dimension(Math.max(_iconLabel.getHeight(),
						_textLabel.getHeight()), _iconLabel.
						getPreferredSize().width + _textLabel.getPreferredSize().width));
			}
			return this;
		}

		private JLabel _iconLabel;
		private JLabel _textLabel;
	}

	/**
	 * Must run once, after construction and before the tree gets events. Only SCContainer items of
	 * the root become nodes.
	 */
	void initialize(RootContainer container, ViewerManager viewerManager) {

		_viewerManager = viewerManager;

		_rootItem = new TreeItem(container, null);
		_treeModel.setRoot(_rootItem);
		_tree.setCellRenderer(new TreeViewRenderer(this));
		_tree.getSelectionModel().setSelectionMode(
					TreeSelectionModel.SINGLE_TREE_SELECTION);

		ContainerListener containerListener = 
				new ContainerListener(_viewerManager, container, _rootItem);

		_rootItem.setContainerListener(containerListener);
		_viewerManager.getContainerListeners().addElement(containerListener);
		listenToTreeEvents(true);
		listenToTreeEvents(false);
		_rootItem.setSelected(true);
		_selectedItem = _rootItem;
		_tree.getSelectionModel().setSelectionPath(new TreePath(_selectedItem.
														getPath()));
		Enumeration containerItems = _rootItem.getContainer().getItems();
		while (containerItems.hasMoreElements()) {
			Object o = containerItems.nextElement();
			if (o instanceof SCContainer) {
				addTreeItem(_rootItem, (SCContainer) o);
				// addTreeItem ends with listenToTreeEvents(true), so listening is switched off
				// again before the next child is added.
				listenToTreeEvents(false);
			}
		}
		setViewerManagerSelectedTreeItem(_selectedItem);
		listenToTreeEvents(true);
		initMouseListener();
	}

	private ScjSession _session;

	private void initMouseListener() {

		// Both press and release are checked because the platform decides which one is the popup
		// trigger.
		_mouseListener =  new MouseAdapter() {
			public final void mousePressed(MouseEvent e) {
				if(e.isPopupTrigger()){
					e.consume();
					showPopupMenu(e);
				}
			}
			public final void mouseReleased(MouseEvent e) {
				if(e.isPopupTrigger()){
					e.consume();
					showPopupMenu(e);
				}
			}
		};
		_tree.addMouseListener(_mouseListener);
	}

	final void showPopupMenu(MouseEvent e) {
		
		// determine the row that the event occurred on 
		TreePath path = _tree.getPathForLocation(e.getX(), e.getY());
	
		// make sure they've clicked on a row
		if (path != null) {
			TreeItem treeItem = (TreeItem) path.getLastPathComponent();
			// Right-clicking the item the viewer manager already shows only resyncs the highlight;
			// no 204/203 notifications are sent. Otherwise the item is selected with syncTree
			// true, because a right-click does not move the JTree selection. If that selection is
			// refused, no menu is shown.
			if ((_viewerManager.getSelectedTreeItem() != null) && 
						(_viewerManager.getSelectedTreeItem() == treeItem)) {
				// if the selectedTreeItem and the one user right-clicked on
				// are the same, just resync the selection instead of
				// selecting the tree item again
				_selectedItem = treeItem;
				listenToTreeEvents(false);
				_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
				listenToTreeEvents(true);
				setViewerManagerSelectedTreeItem(_selectedItem);
			} else {
				// attempt to select the tree item that the user selected
				// in the tree; if the selection fails then do nothing
				if (!selectTreeItem(treeItem, true)) 
					return;
			}
			// A null array shows no menu; null entries become separators.
			JMenuItem menuItems[] = _viewerManager.buildTreeContextMenuItems();
			if (menuItems != null) {
				JPopupMenu popup = new JPopupMenu(null);
				for(int i = 0; i < menuItems.length; ++i) {
					if (menuItems[i] == null) {
						JSeparator s = new JSeparator();
						popup.add(s);
					} else {
						popup.add(menuItems[i]);
					}
				}
				_viewerManager.setPopupMenu(popup);
				UIUtils.showJPopupMenu(popup, _tree, 
							new Point(e.getX(), e.getY()));
			}
		}
	}

	static class SCJTree extends JTree implements DragGestureListener,
				DragSourceListener, DropTargetListener, ActionListener {

		final ScopePane scopePane;

		SCJTree(ScopePane scopePane, TreeModel treeModel) { 

			super(treeModel);
			this.scopePane = scopePane;
			_defaultActions = DnDConstants.ACTION_COPY_OR_MOVE |
						DnDConstants.ACTION_LINK;		
			// the following allows SC to intercept cut, copy, and paste
			// events...
			getActionMap().put("cut", new AbstractAction() {

				// These replace the tree's built-in clipboard actions, so the keystrokes go to the
				// viewer manager as commands 101, 102 and 103.
				public final void actionPerformed(ActionEvent evt) {
					scopePane._viewerManager.menuItemSelected(101);
				}
			});
			
			getActionMap().put("copy", new AbstractAction() {
				
				public final void actionPerformed(ActionEvent evt) {
					scopePane._viewerManager.menuItemSelected(102);
				}
			});
			
			getActionMap().put("paste", new AbstractAction() {
				
				public final void actionPerformed(ActionEvent evt) {
					scopePane._viewerManager.menuItemSelected(103);
				}
			});
			
			// remove the "select all" action from the tree
			getActionMap().remove("selectAll");
			// remove the "selectAll" action from the parent ActionMap also
			getActionMap().getParent().remove("selectAll");
			
			_dSource = DragSource.getDefaultDragSource();
			_dSource.createDefaultDragGestureRecognizer(
						this, _defaultActions, this);
			_dTarget = new DropTarget(this, _defaultActions, this, true);
			_typedSoFar = new StringBuffer();
			_timer = new Timer(500, this);
			_timer.start();
		}

		boolean keyNavigation() {
			
			return _keyNavigation;
		}
	    
		public String getToolTipText(MouseEvent e) {
			TreePath path = getPathForLocation(e.getX(), e.getY());
			
			if (path != null) {
				TreeItem treeItem = (TreeItem) path.getLastPathComponent();
				if (treeItem != null) {
					SCItem scItem = treeItem.getContainer();
					
					return scItem.getDisplayName(0);
				}
			}
			return null;
		}

		private Transferable buildTransferableItem() {
			
			TransferableItems transferable = null;
			TreePath treePath = getSelectionPath();
			if (treePath != null) {
				TreeItem treeItem = (TreeItem) treePath.getLastPathComponent();
				if (treeItem != null) {
					transferable = new TransferableItems();
					TransferableSCItem transferableItem = 
								new TransferableSCItem(treeItem.getContainer());
					transferable.addTransferable(transferableItem);
				}
			}
			return transferable;
		}	 

	    /**
	     * The items flavor is removed before the container is asked. Only an exact COPY, LINK or
	     * MOVE answer is accepted; anything else, or a point not over a row, rejects the drag.
	     */
	    private void determineDragAction(DropTargetDragEvent dtde) {
			int row = getRowForLocation(dtde.getLocation().x,
							 dtde.getLocation().y);

			if (row > -1) {
				TreePath path = getPathForRow(row);
				if (path != null) {
					TreeItem treeItem = (TreeItem) path.getLastPathComponent();
					if (treeItem != null) {
						SCItem scItem = treeItem.getContainer();
						int srcActions = dtde.getDropAction();

						if (scItem != null) {
							DataFlavor[] flavors = dtde.
											getCurrentDataFlavors();
							Vector tempFlavors = new Vector(flavors.length);
							for (int i = 0; i < flavors.length; i++) {
								if (!flavors[i].equals(TransferableItems.
														  TransferableItemsFlavor))
									tempFlavors.addElement(flavors[i]);
							}
							DataFlavor[] sourceFlavors = new DataFlavor[tempFlavors.size()];
							tempFlavors.copyInto(sourceFlavors);

							int dropAction = scItem.queryDropItems(dtde.getDropAction(),
																   sourceFlavors);
							if (dropAction == DnDConstants.ACTION_COPY) {
								dtde.acceptDrag(DnDConstants.ACTION_COPY);
								return;
							} else if (dropAction == DnDConstants.
											ACTION_LINK) {
								dtde.acceptDrag(DnDConstants.ACTION_LINK);
								return;
							} else if (dropAction == DnDConstants.
											ACTION_MOVE) {
								dtde.acceptDrag(DnDConstants.ACTION_MOVE);
								return;
							}
						}
					}
				}
			}
			dtde.rejectDrag();
		}

		void releaseResources() {
			_dSource = null;
			_dTarget = null;
			if (_timer.isRunning())
				_timer.stop();
			_timer.removeActionListener(this);
			_timer = null;
			_typedSoFar = null;
		}
	
		// DragSourceListener methods
		public void dragGestureRecognized(DragGestureEvent dgevent) {
			// check to see if it's a popup trigger; if it is then don't drag
			InputEvent trigger = dgevent.getTriggerEvent();
			// A popup-trigger press opens the menu instead of starting a drag.
			if ((trigger instanceof MouseEvent) && 
									((MouseEvent)trigger).isPopupTrigger())
				return;						
			int row = getRowForLocation(dgevent.getDragOrigin().x, 
							dgevent.getDragOrigin().y);

			if (row >= 0)  {
				// Dragging an unselected row first selects it through the normal handlers. If that
				// selection is refused and reverted, buildTransferableItem reads the restored
				// selection instead.
				if (!isRowSelected(row))
					setSelectionRow(row);
				Transferable transferable = buildTransferableItem();

				if (transferable != null) {
					try {
						// InvalidDnDOperationException is ignored; the drag just does not start.
						dgevent.startDrag(DragSource.DefaultCopyNoDrop, 
										  transferable, this);
					} catch (InvalidDnDOperationException e) {}
				}
			}
		}

		public void dragOver(DragSourceDragEvent dsde) {
			DragSourceContext context = dsde.getDragSourceContext();
			int dropAction = dsde.getTargetActions();

			context.setCursor(null);
			if (dropAction == DnDConstants.ACTION_LINK) {
				context.setCursor(DragSource.DefaultLinkDrop);
			} else if (dropAction == DnDConstants.ACTION_COPY) {
				context.setCursor(DragSource.DefaultCopyDrop);
			} else if (dropAction == DnDConstants.ACTION_MOVE) {
				context.setCursor(DragSource.DefaultMoveDrop);
			} else {
				context.setCursor(DragSource.DefaultCopyNoDrop);
			}		
		}

		public void dragDropEnd(DragSourceDropEvent dsde) {}

		public void dragEnter(DragSourceDragEvent dsde) {}

		public void dragExit(DragSourceEvent dse) {}

		public void dropActionChanged(DragSourceDragEvent dsde) {}

		// DropTargetListener methods
		public void dragEnter(DropTargetDragEvent dtde) {

		   determineDragAction(dtde);
		}

		public void dragOver(DropTargetDragEvent dtde) {

		   determineDragAction(dtde);
		}

		public void dropActionChanged(DropTargetDragEvent dtde) {

			determineDragAction(dtde);
		}

		public void drop(DropTargetDropEvent dtde) {
			int row = getRowForLocation(dtde.getLocation().x,
							 dtde.getLocation().y);

			if (row > -1) {
				TreePath path = getPathForRow(row);
				if (path != null) {
					TreeItem treeItem = (TreeItem) path.getLastPathComponent();
					if (treeItem != null) {
						SCItem scItem = treeItem.getContainer();
						if (scItem != null) {
							boolean dropReported = false;
							try {
								Enumeration enumeration = null;
								Transferable tr = dtde.getTransferable();
								Vector items;

								try {
									// Any failure to read the items flavor falls back to a
									// one-element Vector holding the Transferable itself, so the
									// container gets either the items or the raw Transferable.
									items = (Vector) tr.
												getTransferData(TransferableItems.
																TransferableItemsFlavor);
								} catch (Exception e) {
									items = new Vector(1);
									items.addElement(tr);
								}
								int dropResult = dtde.getDropAction();

								if (dropResult == DnDConstants.
																ACTION_MOVE) {
									// The drop is reported complete before onCommand runs,
									// whatever the command does. Move, copy and link are sent as
									// 104, 103 and 105.
									dtde.acceptDrop(dtde.getDropAction());
									dtde.dropComplete(true);
									dropReported = true;
									enumeration = items.elements();
									scItem.onCommand(scopePane._viewerFrame,
										104, enumeration, 0);
								} else if (dropResult == DnDConstants.
																ACTION_COPY) {
									dtde.acceptDrop(dtde.getDropAction());
									dtde.dropComplete(true);
									dropReported = true;
									enumeration = items.elements();
									scItem.onCommand(scopePane._viewerFrame,
										103, enumeration, 0);
								} else if (dropResult == DnDConstants.
																ACTION_LINK) {
									dtde.acceptDrop(dtde.getDropAction());
									dtde.dropComplete(true);
									dropReported = true;
									enumeration = items.elements();
									scItem.onCommand(scopePane._viewerFrame,
										105, enumeration, 0);
								} else {
									dtde.rejectDrop();
									dtde.dropComplete(false);
								}
								return;
							} catch (Exception e) {
								e.printStackTrace();
								if (dropReported)
									return;
							}
						}
					}
				}
			}
			dtde.rejectDrop();
			dtde.dropComplete(false);
		}

		public void dragExit(DropTargetEvent dte) {}

		protected void processKeyEvent(KeyEvent e) {
			
			// if it is one of the up/down/page up/page down/home/end keys
			// then it's considered key navigation
			if ((e.getKeyCode() == KeyEvent.VK_UP) || 
					(e.getKeyCode() == KeyEvent.VK_DOWN) || 
					(e.getKeyCode() == KeyEvent.VK_HOME) ||
					(e.getKeyCode() == KeyEvent.VK_END) ||
					(e.getKeyCode() == KeyEvent.VK_PAGE_UP) ||
					(e.getKeyCode() == KeyEvent.VK_PAGE_DOWN))
				_keyNavigation = true;
			// The flag is true only while the superclass handles the key, which is when
			// valueChanged fires for a key-driven selection.
			super.processKeyEvent(e);
			_keyNavigation = false;
		}
		
		/**
		 * Type-ahead handles only KEY_TYPED events (key code undefined, character defined) that
		 * have no modifiers or include Shift. It searches from the selected row to the end, then
		 * wraps to rows 0 up to the selected row. Matching is a case-insensitive prefix.
		 */
		protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, 
			    int condition, boolean pressed) {
			
			if (((e.getModifiers() == 0) || 
					((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)) && 
					(condition == JComponent.WHEN_FOCUSED) && 
					(e.getKeyCode() == KeyEvent.VK_UNDEFINED) && 
					(e.getKeyChar() !=  KeyEvent.CHAR_UNDEFINED)) {
				_timer.stop();
				char ch = e.getKeyChar();
				_ticksWithoutActivity = 0;
				// Once a different character is typed, the whole typed string is used as the
				// prefix until the buffer is reset.
				if ((_typedSoFar.length() > 0) && 
						(_typedSoFar.charAt(_typedSoFar.length() - 1)) != ch)
					_sameKeyChar = false;
				_typedSoFar.append(ch);
				// Grab the first selected node so we can start where
				// we are...
				int startRow = 0;
				TreePath treePath = getSelectionPath();
				if (treePath != null)
					startRow = getRowForPath(treePath);
				int rowCount = getRowCount();
				boolean found = false;
				if (_sameKeyChar) 
					found = selectMatchingRow(startRow, rowCount, String.valueOf(ch)); 
				else 
					found = selectMatchingRow(startRow, rowCount, _typedSoFar.toString());
				if (!found) {
					if (_sameKeyChar)
						selectMatchingRow(0, startRow, String.valueOf(ch));
					else 
						selectMatchingRow(0, startRow, _typedSoFar.toString());
				}
				_timer.restart();
			}			
			// The event always goes on to the normal key bindings as well.
			return super.processKeyBinding(ks, e, condition, pressed);
		}

		private boolean selectMatchingRow(int start, int end, String prefix) {
			
			for (int i = start; i < end; i++) {
				TreePath path = getPathForRow(i);
				if (path != null) {
					TreeItem item = (TreeItem) path.getLastPathComponent();
					if (item.toString().toLowerCase().
									indexOf(prefix.toLowerCase()) == 0) {
						setSelectionInterval(i, i);
						scrollRowToVisible(i);
						return true;
					}
				}
			}
			return false;
		}

		public void actionPerformed(ActionEvent e) {
			
			// The repeating 500 ms timer was restarted on the last keystroke, so the buffer clears
			// on its second tick, about 1000 ms after typing stops.
			if ((e.getSource() == _timer) && (++_ticksWithoutActivity == 2)) {
				_typedSoFar.setLength(0);
				_sameKeyChar = true;
			}
		}

		private DragSource _dSource;
		private DropTarget _dTarget;
		private int _defaultActions;
		private boolean _keyNavigation;
		
		// type-ahead search state
		private Timer _timer = null;
		private StringBuffer _typedSoFar = null;
		private boolean _sameKeyChar = true;
		private int _ticksWithoutActivity;
	}

	/**
	 * Removing before adding means repeated true calls never register this pane twice. This is an
	 * on/off switch, not a counter: a nested method that ends with true turns listening back on
	 * for its caller too. That is why callers call false again right after addTreeItem and after
	 * the recursive openTreeItem.
	 */
	void listenToTreeEvents(boolean T) {

		// ensure that components we listen to don't get multiple listeners
		if (T) {
			_tree.removeFocusListener(this);
			_tree.removeTreeWillExpandListener(this);
			_tree.removeTreeExpansionListener(this);
			_tree.removeTreeSelectionListener(this);
			_tree.addFocusListener(this);
			_tree.addTreeWillExpandListener(this);
			_tree.addTreeExpansionListener(this);
			_tree.addTreeSelectionListener(this);
		} else {
			_tree.removeFocusListener(this);
			_tree.removeTreeWillExpandListener(this);
			_tree.removeTreeExpansionListener(this);
			_tree.removeTreeSelectionListener(this);
		}
	}

	/**
	 * Items added under an unopened, non-root item are ignored; they appear when it is opened. The
	 * root gets marked opened on its first add. New nodes go last, so tree order follows arrival
	 * order.
	 */
	void addTreeItem(TreeItem treeItem, SCContainer container) {

		if ((treeItem != _rootItem) && !treeItem.hasBeenOpened())
			return;
		listenToTreeEvents(false);

		// we need to create a fake "open" if it's the root node
		if (treeItem == _rootItem)
			treeItem.setOpened(true);
		// create a new item for the new container and add the item into
		// the tree in the appropriate place...
		TreeItem newTreeItem = new TreeItem(container, treeItem);
		_treeModel.insertNodeInto(newTreeItem, treeItem, treeItem.getChildCount());
		// create a container listener for the new item; this container
		// listener ensures that the item gets updated properly with respect
		// to the specified container.
		ContainerListener containerListener = new ContainerListener(_viewerManager,
												container, newTreeItem);
		// set the container listener on this item so we can release all
		// the containers associated with the listener if this item is
		// ever closed
		newTreeItem.setContainerListener(containerListener);
		_viewerManager.getContainerListeners().addElement(containerListener);
		listenToTreeEvents(true);
		// if the container is auto expandable then open it...
		if (((container.getAttributes() & 4) != 0) &&
					((container.getAttributes() & 1) != 0))
			openTreeItem(newTreeItem, true, false);
	}

	/**
	 * If the selected item is deleted, selection moves to its next sibling, or to the parent if it
	 * was the last child. Example: deleting B from [A,B,C] selects C; deleting C selects the
	 * parent. If the selection lies below the deleted item, the parent is selected. None of this
	 * happens while _isPerformingNewSelection is set, which is returned so the caller can tell.
	 */
	boolean deleteTreeItem(TreeItem deletedItem) {

		boolean setViewerManagerSelectedTreeItem = false;

		// if the sync is pending of a tree item that is about
		// to be deleted then remove it's pending selection
		if (deletedItem == getPendingTreeItemSelection())
			setPendingTreeItemSelection(null);
		// if this isn't a selection deleteTreeItem() then we reset
		// the tree selection if the selected TreeItem is about to
		// get deleted...
		if (!_isPerformingNewSelection) {
			if (deletedItem == _selectedItem) {
				setViewerManagerSelectedTreeItem = true;
				int index = ((TreeItem) deletedItem.getParent()).getIndex(deletedItem);
	
				if (((TreeItem) deletedItem.getParent()).getChildCount() > (index + 1))
					_selectedItem = (TreeItem) ((TreeItem) deletedItem.
						getParent()).getChildAt(index + 1);
				else
					_selectedItem = (TreeItem) deletedItem.getParent();
			} else if (isDescendant(_selectedItem, deletedItem)) {
				setViewerManagerSelectedTreeItem = true;
				_selectedItem = (TreeItem) deletedItem.getParent();
			}
			if (setViewerManagerSelectedTreeItem) {
				listenToTreeEvents(false);
				_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
				listenToTreeEvents(true);
				setViewerManagerSelectedTreeItem(_selectedItem);
			}
		}
		removeTreeItem(deletedItem);
		return _isPerformingNewSelection;
	}

	/**
	 * The whole subtree's listeners and containers are released before the node leaves the model.
	 * Outside a selection change, removing any direct child of the root resets the selection to
	 * the root, whether or not that child was selected.
	 */
	private void removeTreeItem(TreeItem treeItem) {

		releaseTreeItemResources(treeItem);
		TreeItem parentTreeItem = (TreeItem) treeItem.getParent();
		if (parentTreeItem != null) {
			listenToTreeEvents(false);
			_treeModel.removeNodeFromParent(treeItem);
			listenToTreeEvents(true);
			// If the selected item has been deleted, we have to notify ViewerManager...
			if (!_isPerformingNewSelection && ((_selectedItem == treeItem) || 
					(parentTreeItem == _rootItem))) {
				_selectedItem = _rootItem;
				listenToTreeEvents(false);
				_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
				listenToTreeEvents(true);
				setViewerManagerSelectedTreeItem(_selectedItem);
			}
		}
	}

	/**
	 * For an expanded item, the expanded/selected state of the visible subtree is saved by name,
	 * its children are discarded and reloaded, and the selection is found again by walking the
	 * saved names. If a name is gone, the nearest surviving ancestor is selected. Example:
	 * refreshing A with B/C selected gives the path ["A","B","C"]; if C vanished, B is selected.
	 * Returns _isPerformingNewSelection.
	 */
	boolean refreshTreeItem(TreeItem treeItem) {

		String[] nodeNamePath = null;
		boolean isSelectTreeNodeDescendant;

		if (_selectedItem == null)
			_selectedItem = treeItem;
		if (_selectedItem == treeItem)
			_viewerManager.getContentPane().closeDetailsContainers();
		// Only need to collapse and expand if the TreeItem was expanded...
		if (treeItem.isExpanded()) {
			isSelectTreeNodeDescendant = isDescendant(_selectedItem, treeItem);
			// this is so we get the node names between the TreeItem being
			// refreshed and the selectedItem TreeItem
			if (isSelectTreeNodeDescendant)
				nodeNamePath = getNodeNamePathBetweenNodes(treeItem, _selectedItem);
			// save the states of all the children containers of this container
			Hashtable containerStates = new Hashtable();
			saveContainerStates("", treeItem, containerStates);
			closeTreeItem(treeItem);
			// recursively restore the containers
			restoreContainerStates("", treeItem, containerStates);
			// reselect the tree item if the selection was lost or lay below it
			if (_tree.getSelectionModel().isSelectionEmpty() || 
									isSelectTreeNodeDescendant) {
				// walk down the saved name path to find the previously
				// selected node...
				if (nodeNamePath != null) {
					// start at one since we already know about the first one
					for (int i = 1; i < nodeNamePath.length; i++) {
						// Index 0 is the refreshed item itself, so matching starts at its
						// children.
						TreeItem tmpTreeItem = getChildTreeItemWithName(treeItem,
															nodeNamePath[i]);
						if (tmpTreeItem == null)
							// didn't find this node in the path, so don't
							// search for anymore...
							break;
						else
							treeItem = tmpTreeItem;
					}
				}
				_selectedItem = treeItem;
				listenToTreeEvents(false);
				_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
				listenToTreeEvents(true);
				setViewerManagerSelectedTreeItem(_selectedItem);
			}
		} else {
			SCContainer container;
			// the tree-item isn't expanded but if its been opened, we
			// collapse it so we free up its children and their listeners
			if (treeItem.hasBeenOpened()) {
				closeTreeItem(treeItem);
			} else {
				// Never-opened items have no child nodes to discard, so only the container is
				// notified and closed.
				container = treeItem.getContainer();
				container.onNotify(_viewerFrame, 200, 0);
				container.close();
			}

			// since the tree isn't expanded to display this tree item's
			// children, there is no point in force re-expanding
			container = treeItem.getContainer();
			// only bother opening the item if its going to be selected...
			if ((treeItem == _selectedItem) &&
				container.onNotify(_viewerFrame, 100, 0)) {
				container.open(0);
			}
		}
		return _isPerformingNewSelection;
	}

	/**
	 * Listening is off for the expansion, so treeWillExpand does not run and 201 is sent here
	 * instead. Unopened items are loaded and expanded by openTreeItem.
	 */
	void expandTreeItem(TreeItem treeItem) {

		if (treeItem.isExpanded())
			return;
		SCContainer scItem = treeItem.getContainer();

		if (!scItem.onNotify(_viewerFrame, 201, 0))
		return;
		if (!treeItem.hasBeenOpened())
			openTreeItem(treeItem, true, false);
		else {
			listenToTreeEvents(false);
			_tree.expandPath(new TreePath(treeItem.getPath()));
			listenToTreeEvents(true);
		}
	}

	void collapseTreeItem(TreeItem treeItem) {
		
		if (!treeItem.isExpanded())
			return;
		SCContainer scItem = treeItem.getContainer();
		
		// The same as treeWillCollapse, sent here because listening is off during the collapse.
		if (!scItem.onNotify(_viewerFrame, 202, 0))
			return;
		// if the selected item is a descendant of the container to be
		// collapsed then we need to select that container 
		if (isDescendant(_selectedItem, treeItem)) {
			listenToTreeEvents(false);
			_tree.setSelectionPath(new TreePath(treeItem.getPath()));
			_selectedItem = treeItem;
			setViewerManagerSelectedTreeItem(_selectedItem);
			listenToTreeEvents(true);
		}
		// if the container's attributes allow it, close it to conserve
		// memory but only if it is an ancestor of the selected tree item
		// or is at the same level; otherwise just collapse it
		if (((scItem.getAttributes() & 2) != 0) &&
				((isAncestor(_selectedItem, treeItem)) ||
					(isAtSameLevel(treeItem, _selectedItem))))
			closeTreeItem(treeItem);
		else {
			listenToTreeEvents(false);
			_tree.collapsePath(new TreePath(treeItem.getPath()));
			listenToTreeEvents(true);
		}
	}

	void redisplayTreeItem(TreeItem treeItem) {

		_treeModel.nodeChanged(treeItem);
	}

	boolean hasSelection() {

		return !_tree.getSelectionModel().isSelectionEmpty();
	}

	/**
	 * The wait bracket lets focusGained return early. requestFocus runs with listening off, so the
	 * focus change does not resend the selection.
	 */
	final void setViewerManagerSelectedTreeItem(TreeItem selectedItem) {

		_viewerManager.startWait();
		_viewerManager.setSelectedTreeItem(selectedItem);
		_viewerManager.endWait();
		requestFocus();
	}

	void refreshTreeSelection() {
		
		// highlight the selected item...
		if (_selectedItem != null) {
			listenToTreeEvents(false);
			_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
			listenToTreeEvents(true);
		}
	}

	/**
	 * Returns false and leaves the old selection in place (tree highlight reverted) if the old
	 * container refuses 204, the content pane's current page refuses to be left, or the new
	 * container refuses 203 or 100. The order is fixed: 204 to the old container, kill-active
	 * check, 203 then 100 to the new one, open(0), viewer manager update, then _selectedItem.
	 * _isPerformingNewSelection is set for the whole call and cleared on every return.
	 */
	boolean selectTreeItem(TreeItem treeItem, boolean syncTree) {

		boolean retCode = true;

		// flag that a new selection is in progress
		_isPerformingNewSelection = true;
		// short-circuit the rest of this method if the treeItem being
		// specified is already selected
		if (treeItem == _selectedItem && (_selectedItem != null)) {
			_tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
			if (syncTree) {
				listenToTreeEvents(false);
				_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
				listenToTreeEvents(true);
			}
			_isPerformingNewSelection = false;
			return true;
		}
		// notify the currently selected container, if any, that it is
		// about to be unselected
		if (_selectedItem != null) {
			retCode = _selectedItem.getContainer().
					onNotify(_viewerFrame, 204, 0);
		}
		// Let Central find out about the selection...
		if (treeItem == null) {
			// If the selection is being cleared, then redisplay them now
			// so the highlight is cleared away, otherwise we wait
			_selectedItem = null;
			// For a null item the selection is cleared even if the old container refused 204; the
			// refusal shows only in the return value.
			setViewerManagerSelectedTreeItem(_selectedItem);
		} else {
			// if we didn't get the go ahead to change the selection then
			// reset the tree selection back to the current selection
			if (!retCode) {
				listenToTreeEvents(false);
				_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
				_tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
				listenToTreeEvents(true);
				_isPerformingNewSelection = false;
				return false;
			}
			// the current page of the content pane may refuse to be left
			if (!_viewerManager.getContentPane().notifyCurrentPageOfOnKillActive()) {
				_isPerformingNewSelection = false;
				return false;
			}
			SCContainer container = treeItem.getContainer();
			if (container.onNotify(_viewerFrame, 203, 0) &&
					container.onNotify(_viewerFrame, 100, 0)) {
				container.open(0);
				// synchronize the selected tree item in the viewer manager
				setViewerManagerSelectedTreeItem(treeItem);
				// having being notified of the selection change we now need
				// to change the selectedItem and notify central
				TreeItem prevSelectedItem = _selectedItem;
				// The viewer manager was told before _selectedItem changed, so during that call
				// _selectedItem and the opened-icon row still show the previous item.
				_selectedItem = treeItem;
				// if we need to sync the tree-view (i.e., the selected item
				// wasn't just set by the user clicking on the tree item but
				// rather something else such as the viewer manager forcing
				// the tree to be in a specific state) then do so
				if (syncTree) {
					listenToTreeEvents(false);
					_tree.setSelectionPath(new TreePath(_selectedItem.
									getPath()));
					listenToTreeEvents(true);
				} else if (prevSelectedItem != null) {
					// if we don't need to sync the tree view then
					// let's at least redisplay the previously 
					// selected item so the highlighting is cleared
					// from it
					redisplayTreeItem(prevSelectedItem);
				}
				_tree.scrollPathToVisible(new TreePath(_selectedItem.
									getPath()));
			} else {
				retCode = false;
			}
			// if the new container refused the selection then we need to
			// reset the currently selected tree node in the tree view back
			// to the real selected tree-item 
			if (!retCode) {
				// synchronize the selected tree item in the viewer manager
				setViewerManagerSelectedTreeItem(_selectedItem);
				// reset the selected tree item in the tree view
				listenToTreeEvents(false);
				if (_selectedItem != null) {
					_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
					_tree.scrollPathToVisible(new TreePath(_selectedItem.getPath()));
				} else
					_tree.clearSelection();
				listenToTreeEvents(true);
			}
		}
		_isPerformingNewSelection = false;
		return retCode;
	}

	/**
	 * Returns false, changing nothing, if the container refuses 100. Otherwise only SCContainer
	 * items become child nodes, appended in enumeration order. A child with attribute bits 4 and 1
	 * both set is opened recursively, unless this call is a state restore.
	 */
	private boolean openTreeItem(TreeItem treeItem, boolean expandTreeItem, 
			boolean wasOpenedBeforeRestored) {

		TreeItem newTreeItem;
		SCContainer container = treeItem.getContainer();

		// notify the container that it is about to be opened
		if (!container.onNotify(_viewerFrame, 100, 0))
			return false;
		_viewerManager.startWait();
		listenToTreeEvents(false);
		container.open(0);

		treeItem.setOpened(true);
		Enumeration enumeration = container.getItems();
		while (enumeration.hasMoreElements()) {
			Object scItem = enumeration.nextElement();

			if (scItem instanceof SCContainer) {
				newTreeItem = new TreeItem((SCContainer) scItem, treeItem);
				_treeModel.insertNodeInto(newTreeItem, treeItem, 
						treeItem.getChildCount());
				// Expanding the root after each insertion keeps the root's children visible as
				// they arrive.
				if (treeItem == _rootItem)
					_tree.expandPath(new TreePath(_rootItem.getPath()));
				// create a container listener for the new item; this
				// container listener ensures that the item gets updated
				// properly with respect to the specified container.
				ContainerListener containerListener =
						new ContainerListener(_viewerManager, (SCContainer) 
														scItem, newTreeItem);
				// set the container listener on this item so we can release
				// all the containers associated with the listener if this 
				// item is ever closed
				newTreeItem.setContainerListener(containerListener);
				_viewerManager.getContainerListeners().addElement(containerListener);
				if (!wasOpenedBeforeRestored && 
						(((SCContainer) scItem).getAttributes() & 4) != 0 &&
						(((SCContainer) scItem).getAttributes() & 1) != 0) {
					openTreeItem(newTreeItem, true, false);
					// The recursive call switched listening back on as it returned; switch it off
					// again for the rest of this loop.
					listenToTreeEvents(false);
				}
			}
		}
		if (expandTreeItem)
			_tree.expandPath(new TreePath(treeItem.getPath()));
		listenToTreeEvents(true);
		_viewerManager.endWait();
		return true;
	}

	/**
	 * Children are removed from the last index down, so the indices still to be visited stay
	 * valid. The item stays in the tree but is marked unopened, so the next expansion reloads its
	 * children; nodeStructureChanged makes the JTree drop its cached rows for it.
	 */
	private void closeTreeItem(TreeItem treeItem) {

		// the removeTreeItem methods ensure that the children of treeItem
		// are notified and closed

		for (int i = treeItem.getChildCount() - 1; i > -1; i--)
			removeTreeItem((TreeItem) treeItem.getChildAt(i));
		treeItem.setOpened(false);
		SCContainer emdContainer = treeItem.getContainer();
		// Notify the container that we're about to remove its nodes...
		emdContainer.onNotify(_viewerFrame, 200, 0);
		emdContainer.close();
		_treeModel.nodeStructureChanged(treeItem);
	}

	/**
	 * Stores one entry per visited item under the concatenated names of its path from the starting
	 * item. Example: from "" with item R and child A, the keys are "R" and "RA". Value 3 means
	 * both expanded and selected. It only descends into items the JTree reports as expanded.
	 */
	private void saveContainerStates(String levelName, 
			TreeItem treeItem, Hashtable containerStates) {

		SCContainer container = treeItem.getContainer();
		int state = 0;
		TreePath TreeItemPath = new TreePath(treeItem.getPath());
		// if the tree item is expanded we can set its initial state...
		if (treeItem.isExpanded())
			state = STATE_EXPANDED;
		// if the item is also selected then we need to OR on the selected bit
		if (treeItem == _selectedItem)
			state |= STATE_SELECTED;
		// the key is the concatenation of the names along the path
		String stringURL = levelName + treeItem.toString();
		Integer integerState = new Integer(state);
		containerStates.put(stringURL, integerState);

		/*
		 * If the tree item is expanded, record all the children's expanded 
		 * states as well ...
		 */
		if (_tree.isExpanded(TreeItemPath)) {
			// recursively save the states of the children
			Enumeration enumeration = treeItem.children();
			while (enumeration.hasMoreElements()) {
				TreeItem childTreeItem = (TreeItem) enumeration.nextElement();
				saveContainerStates(stringURL, 
										childTreeItem, containerStates);
			}
		}
	}

	/**
	 * An item with no saved key is left alone, and its children are neither loaded nor expanded.
	 * Reopening passes wasOpenedBeforeRestored=true so children follow the saved state instead of
	 * the auto-open attributes.
	 */
	private void restoreContainerStates(String levelName, 
							TreeItem treeItem, Hashtable containerStates) {

		SCContainer container = treeItem.getContainer();
		String stringUrl = levelName + treeItem.toString();
		Integer integerState = (Integer) containerStates.get(stringUrl);

		if (integerState == null)
			return;
		// set the selected tree item if the flag is set...
		if ((integerState.intValue() & STATE_SELECTED) != 0) 
			setPendingTreeItemSelection(treeItem);
		// if the expanded flags is set for the current tree item then we 
		// need to expandPath() it so the children can be re-expanded as well...
		if ((integerState.intValue() & STATE_EXPANDED) != 0) {
			if (openTreeItem(treeItem, false, true)) {
				// recursively restore each child of this tree item
				Enumeration enumeration = treeItem.children();
				while (enumeration.hasMoreElements()) {
					TreeItem childTreeItem = (TreeItem) enumeration.nextElement();
					restoreContainerStates(stringUrl, 
										childTreeItem, containerStates);
				}
			}
			// now that we've expanded all of its children, we can expandPath() it...
			listenToTreeEvents(false);
			// The item is expanded only after its children are loaded and restored, even if
			// openTreeItem was refused.
			_tree.expandPath(new TreePath(treeItem.getPath()));
			listenToTreeEvents(true);
		}
		if ((getPendingTreeItemSelection() == treeItem) && 
				container.onNotify(_viewerFrame, 203, 0) &&
				container.onNotify(_viewerFrame, 100, 0)) {
			container.open(0);
			_selectedItem = treeItem;
			listenToTreeEvents(false);
			_tree.setSelectionPath(new TreePath(_selectedItem.getPath()));
			listenToTreeEvents(true);
			// synchronize the selected tree item in the viewer manager
			setViewerManagerSelectedTreeItem(_selectedItem);
		}
		// Runs at the end of every call, so it also drops a pending key-navigation selection set
		// before the refresh.
		setPendingTreeItemSelection(null);
	}

	/**
	 * Depth-first, children before parents. Every TreeItem made by this class, root included, gets
	 * a ContainerListener, which this relies on being non-null.
	 */
	private void releaseTreeItemResources(TreeItem treeItem) {

		Enumeration enumeration = treeItem.children();
		while (enumeration.hasMoreElements()) {
			TreeItem childTreeItem = (TreeItem) enumeration.nextElement();
			releaseTreeItemResources(childTreeItem);
		}
		SCContainer container = treeItem.getContainer();
		ContainerListener containerListener = treeItem.getContainerListener();
		containerListener.releaseResources();
		_viewerManager.getContainerListeners().removeElement(containerListener);
		// notify the container that it is closing, then close it
		container.onNotify(_viewerFrame, 200, 0);
		container.close();
	}

	/**
	 * The timer stops first so it cannot fire on the cleared fields. No other method can be used
	 * after this.
	 */
	void releaseResources() {

		if (_treeTimer != null) {
			_treeTimer.stop();
			_treeTimer = null;
		}
		_session = null;
		_tree.removeMouseListener(_mouseListener);
		_mouseListener = null;
		listenToTreeEvents(false);
		_tree.releaseResources();
		_tree = null;
		DialogUtils.removeComponents(_scrollPane);
		_scrollPane = null;
		_viewerFrame = null;
		_treeModel = null;
		_rootItem = null;
		_viewerManager = null;
		_selectedItem = null;
	}
}
