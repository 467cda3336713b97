package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem2;
import com.sybase.central.SCItem3;
import com.sybase.central.SCItem4;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider2;
import com.sybase.central.SCViewerManager;
import com.sybase.util.ClipboardManager;
import com.sybase.util.Dbg;
import com.sybase.util.MacApplication;
import com.sybase.util.MacApplicationFactory;
import com.sybase.util.Platform;
import com.sybase.util.SybMenu;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;

//------------------------------------------------------------------------------------
// 	CLASS:
//			ViewerManager
//	DESCRIPTION:
//			Coordinates all of the actions and such to be done by the viewer.
//
//	COMMENTS:
//			It coordinates all of the work between the viewer's other classes.
//------------------------------------------------------------------------------------
class ViewerManager implements SCViewerManager, IConstants, IMenuListener, ActionListener, SessionListener
{
    //--------------------------------------------------------------------------------
	// 	CONSTRUCTOR()
	//
    //	PARAMETERS:
	//          session - the current session
	//          viewerSupport - support object of the viewer
	//          viewer - the viewer whose frame is managed
    //--------------------------------------------------------------------------------
	ViewerManager(ScjSession session, ScjViewerSupport viewerSupport, Viewer viewer)
	{
		_session = session;
        _viewerSupport = viewerSupport;
		_viewer = viewer;
		_session.addSessionListener(this);

        // The menu manager is created before the main panel so that the panel can be built with it
        // in place.
        _menuManager = new MenuManager(this, session, viewerSupport, _viewer.getFrame());

		_mainPanel = new MainPanel(_session, this, _viewer.getFrame());
		_viewer.getFrame().getContentPane().add(_mainPanel, BorderLayout.CENTER);
        // The toolbar, scope pane and content pane are read only after initialize, once the panel
        // is in the frame.
        _mainPanel.initialize();
		_toolBar = _mainPanel.getToolBar();
		_scopePane = _mainPanel.getScopePane();
		_contentPane = _mainPanel.getContentPane();

		// add key binding for Alt+Enter for properties dialog
		_mainPanel.registerKeyboardAction(this,
											ALT_ENTER_KEY_RELEASE, 
											KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 
											KeyEvent.ALT_MASK, true),
											JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// disable all the buttons for now...
		_toolBar.setEnabledToolBarButtons(0);
		_toolBar.setEnabledConnectionButtons(0);
		_menuManager.updateToolsMenu(0);

		// must call initialize AFTER all the buttons are disabled
		_scopePane.initialize(_session.getRootContainer(), this);

		// set up macintosh specific stuff...
		_aboutAction = new AbstractAction()
		{
			public final void actionPerformed(ActionEvent evt)
			{
				showAboutBox();
			}
		};

		_exitAction = new AbstractAction()
		{
			public final void actionPerformed(ActionEvent evt)
			{
				_viewer.handleExit();
			}
		};

		_optionsAction = new AbstractAction()
		{
			public final void actionPerformed(ActionEvent evt)
			{
				showOptions();
			}
		};
		
		// When the Mac support class is missing, the error is swallowed and _macApplication stays
		// null. The same actions remain reachable through commands 1000, 1010 and 1014.
		if (Platform.isMacOS() == true)
		{
			// protect against not finding the class
			try
			{
				_macApplication = MacApplicationFactory.newInstance();
				_macApplication.setAboutAction(_aboutAction);
				_macApplication.setPreferencesAction(_optionsAction);
				_macApplication.setQuitAction(_exitAction);
			}
			catch (NoClassDefFoundError e)
			{
			}
		}
	}

    // Allow for viewer view settings to be applied to the application
    void setViewSettings()
    {
        _mainPanel.setViewSettings();
    }

    //--------------------------------------------------------------------------------
	// 	Call accessor
    //--------------------------------------------------------------------------------
    ContentPane getContentPane()
    {
        return _contentPane;
    }

    
    //--------------------------------------------------------------------------------
	// 	Call accessor
    //--------------------------------------------------------------------------------
    MainPanel getMainPanel()
    {
        return _mainPanel;
    }

    //--------------------------------------------------------------------------------
	//	ActionListener.actionPerformed()
    //--------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent evt)
    {
        // Only the Alt+Enter binding is handled here. Any other command is ignored.
        if (evt.getActionCommand().equals(ALT_ENTER_KEY_RELEASE))
        {
            // dispatch key binding for Alt+Enter hit in scope pane or contents pane
            menuItemSelected(107);
        }
    }

    //--------------------------------------------------------------------------------
	//	SessionListener.sessionChanged()
    //--------------------------------------------------------------------------------
    public void sessionChanged(SessionEvent evt)
    {
		if (evt.getEventId() == SessionEvent.OPTIONS_CHANGE_ID)
        {
			_contentPane.getPane().setTabPlacement(_session.getUserPrefRepositoryInfo().getTabPlacement());
		}
        else if (evt.getEventId() == SessionEvent.CONNECTION_OPTIONS_CHANGE_ID)
        {
			updateConnectionOptions();
		}
        else if (evt.getEventId() == SessionEvent.START_WAIT_ID)
        {
            startWait();
		}
        else if (evt.getEventId() == SessionEvent.END_WAIT_ID)
        {
            endWait();
		}
	}

    //--------------------------------------------------------------------------------
	//	Returns the viewer JFrame window
    //--------------------------------------------------------------------------------
    public JFrame getViewerFrame()
    {
        return _viewer.getFrame();
    }

    //--------------------------------------------------------------------------------
	//	Sets the selected details item, which will be passed to the provider
	//	for refresh and close requests. If null, the tree item only will be
	//	used.
    //--------------------------------------------------------------------------------
    public void setSelectedDetailsItems(SCItem[] items)
    {
        if (items == null || items.length == 0)
        {
            // When the tree already holds the selection and no details items are set, nothing
            // changes. This also stops the re-select below from running again on repeated empty
            // notifications.
            if (_currentDetailsItems == null && _treeHasSelection)
            {
                return;
            }
            _currentDetailsItems = null;
            _treeHasSelection = true;

            // Re-select the tree item that was previously selected as a result of
            // a deselection of a details pane item.
            if (_currentTreeItem != null)
            {
                _scopePane.selectTreeItem(_currentTreeItem, true);
            }
            // With no current tree item, setSelectedTreeItem(null) sets _treeHasSelection back to
            // false, overriding the true set above.
            setSelectedTreeItem(_currentTreeItem);
            return;
        }

        // The array is kept as given, not copied. Later code reads element 0 as the primary item,
        // so a non-empty array is required from here on.
        _currentDetailsItems = items;
        _treeHasSelection = false;

        updateProviderVisualElements();
    }
    
    //--------------------------------------------------------------------------------
	//	SCViewerManager.removePopupMenu(); nothing to do here
    //--------------------------------------------------------------------------------
    public void removePopupMenu()
    {
    }
    

    //--------------------------------------------------------------------------------
	//	SCViewerManager.setPopupMenu()
    //--------------------------------------------------------------------------------
    public void setPopupMenu(JPopupMenu popupMenu)
    {
		_popupMenu = popupMenu;
	}

    //--------------------------------------------------------------------------------
	//	If there's a Details Pane view which shows the contents of the given container,
	//		changes the Details pane to that view. The container is assumed to be
	//		a child of the currently expanded 'openRoot' container.
    //--------------------------------------------------------------------------------
    public void openDetailsContainer(SCContainer openRoot, SCContainer container)
	{
		// find the tree item corresponding to this open container.
		TreeItem openRootTreeItem = getTreeItemForContainer(openRoot);
		// Only containers whose tree item is known can be opened. The child's tree item exists
		// only after the expand below.
		if (openRootTreeItem == null)
		{
			return;
		}

		// expand the tree item so that the tree item can be found
		expandItem(container, openRootTreeItem);

		// select the tree item, which switches the details pane view to the contents
		// of the corresponding container.
		if (!selectTreeItem(container, openRootTreeItem))
		{
			// don't leave a newly expanded container open.
			collapseItem(container, openRootTreeItem);
		}
		else
		{
			_contentPane.selectFirstItemInDetailsPanel();
		}
	}

    //--------------------------------------------------------------------------------
	// 	context menu items...So that whenever a mouse clicks, these items will
    //      be updated accordingly
    //--------------------------------------------------------------------------------
    public JMenuItem[] buildContextMenuItems()
    {
        // With the tree selected, the context menu also carries the New submenu.
        if(_treeHasSelection == true)
        {
            return buildContextMenu(true, true);
        }

        return buildContextMenu(true, false);
    }

	//--------------------------------------------------------------------------------
	// 	Sets the ViewerFrame cursor to the Wait cursor and disables the Viewer while
	//		a request is being executed. 
	//--------------------------------------------------------------------------------
	public void startWait()
	{
		// The false operand keeps this trace from ever running, so the debug flag is not even
		// queried.
		if ((false) && (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+wait")))
			Dbg.printlnEx("startWait() called");

		// startWait and endWait are not counted. A second startWait is ignored, and the first
		// endWait ends the wait.
		if (_waitCursorOn == true)
		{
			return;
		}

		// set up a wait glasspane
		_viewer.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		_viewer.getFrame().getGlassPane().setVisible(true);

		// set the glasspane's cursor to wait and intercept all mouse events
		_viewer.getFrame().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The empty listener makes the visible glass pane the target for mouse events, so clicks
		// do not reach the frame while waiting.
		_viewer.getFrame().getGlassPane().addMouseListener(_mouseAdapter);

		// disable the menu
		_menuManager.setEnabled(false);

		// finally, set boolean indicating wait is on
		_waitCursorOn = true;
	}

	//--------------------------------------------------------------------------------
	// 	Resets the ViewerFrame cursor to the default cursor type and enables the menu.
	//--------------------------------------------------------------------------------
	public void endWait()
	{
		if ((false) && (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+wait")))
			Dbg.printlnEx("endWait() called");

		// During session startup the wait state is kept on, even when endWait is called.
		if (_waitCursorOn == false || ScjSession.startup == true)
		{
			return;
		}

		_viewer.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		_viewer.getFrame().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		_viewer.getFrame().getGlassPane().removeMouseListener(_mouseAdapter);
		_menuManager.setEnabled(true);
		// The glass pane is hidden only after its listener is removed and the menu is enabled
		// again.
		_viewer.getFrame().getGlassPane().setVisible(false);
		_waitCursorOn = false;
	}

	//--------------------------------------------------------------------------------
	// 	Returns the wait state of the viewer.
	//--------------------------------------------------------------------------------
	boolean isWaiting()
	{
		return _waitCursorOn;
	}

	//--------------------------------------------------------------------------------
	//	Procedure called if enter pressed and details pane owns the focus. This
	//	procedure will call the open image to mimic double-clicking.
	//--------------------------------------------------------------------------------
	void enterKeyReleased()
	{
		// check to see if item in details pane corresponds to a container
		if (_currentDetailsItems == null || !(_currentDetailsItems[0] instanceof SCContainer) || _currentTreeItem == null)
		{
			menuItemSelected(100);
		}
		else
		{
			// Open the details item view in the details pane
			openDetailsContainer(_currentTreeItem.getContainer(), (SCContainer)_currentDetailsItems[0]);
		}
	}

	//--------------------------------------------------------------------------------
	//	Returns appropriate items for context menu in the tree side
	//--------------------------------------------------------------------------------
	JMenuItem[] buildTreeContextMenuItems()
	{
		// WithSelection doesn't really matter here since the right-clicks affect only the tree pane
		return buildContextMenu(true, false);
	}

	//--------------------------------------------------------------------------------
	//	Returns appropriate items for context menu in "file" menu
	//--------------------------------------------------------------------------------
	JMenuItem[] buildFileMenuItems()
	{
		// The file menu omits edit commands and the New submenu. The New items are supplied
		// separately by getCreateMenuItems.
		return buildContextMenu(false, false);
	}

	//--------------------------------------------------------------------------------
	//	Builds the context menu. Depending on which parameters you pass in, you'll
	//	get a menu with a different purpose
	//--------------------------------------------------------------------------------
	private JMenuItem[] buildContextMenu(boolean doEdit, boolean doCreate)
	{
		SCMenu raw = null;
		// devider is a one-slot array whose only element stays null. Appending it adds a null
		// slot, which becomes a separator wherever the array is turned into a menu.
		JMenuItem[] bound = null, devider = new JMenuItem[1];

		if(_treeHasSelection == true)
		{
			// try to get the menu for the details container, which does not require a connection
			SCDetailsContainer detailsContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();			
			if (detailsContainer != null)
			{
				raw = detailsContainer.getContextMenu();
			}
			// if we did not find a container for the details pane, get the tree container menu
			else
			{
				if (_currentTreeItem == null)
				{
					// Returning here skips the extension and create sections entirely. Both depend
					// on a current tree item or details selection.
					return null;
				}
				else
				{
					raw = (_currentTreeItem.getContainer()).getContextMenu();
				}
			}
		}
		else
		{
			if(_currentDetailsItems != null && _currentDetailsItems.length > 0)
			{
				raw = _currentDetailsItems[0].getContextMenu();
				// With several details items selected, the menus are intersected one by one. If
				// any item returns no menu, or two menus share nothing, raw becomes null and stays
				// null. mergeMenus returns null for a null argument, so no item menu is shown at
				// all.
				if (raw != null && _currentDetailsItems.length > 1)
				{
					SCMenu itemMenu;
					for (int i = 1; i < _currentDetailsItems.length; i++)
					{
						itemMenu = _currentDetailsItems[i].getContextMenu();
						raw = mergeMenus(raw, itemMenu);
					}
				}
			}
		}

		// if doEdit is false, try to remove any standard edit items 
		// such as cut, copy, paste, etc.
		if (raw != null && doEdit != true)
		{
			// Edit commands 101, 102, 103 and 106 are stripped at every submenu level. Submenus
			// left empty are dropped.
			raw = removeEditItems(raw);
		}

		// lastly, get JMenuItems out of SCMenuItems and bind them to the window's
		//	menu listener so that the hints get put in the right place
		if (raw != null)
		{ 
			bound = bindMenuItems(raw.getMenuItems(), null, 0);
		}

		// This call also clears and refills the context extension table. Extension ids from any
		// earlier context menu are no longer valid after it runs.
		JMenuItem[] tempSpot = buildBoundContextExtensionMenu();

		if (tempSpot != null)
		{
			// put a separator between the main item menu and the extensions
			bound = combineJMenuItemArrays(bound, devider);

			// add the menu extensions to the bound object
			bound = combineJMenuItemArrays(bound, tempSpot);
		}

		if (doCreate != true)
		{
			return bound;
		}

		// now, build the NEW item menu
		SCMenu newMenu = getCreateMenu();

		if (newMenu == null)
		{
			return bound;
		}

		if (bound != null) 
		{
			// put a separator between the main item menu and the CREATE menu
			bound = combineJMenuItemArrays(bound, devider);
		}

		// add the newMenu to the bound object
		return combineJMenuItemArrays(bound, bindMenuItems(newMenu.getMenuItems(), null, 1600));
	}

	//--------------------------------------------------------------------------------
	//	Takes two JMenuItem arrays and returns a JMenuItem array containing both
	//	arrays concatenated in the order they will appear in the menu
	//--------------------------------------------------------------------------------
	private JMenuItem[] combineJMenuItemArrays(JMenuItem[] first, JMenuItem[] second)
	{
		// When one side is empty, the other array itself is returned, not a copy. With both null
		// the result is null. Lengths 3 and 2 give a new array of 5, with first's items at the
		// front.
		if (first == null || first.length == 0)
		{
			return second;
		}

		if (second == null || second.length == 0)
		{
			return first;
		}

		JMenuItem[] returnVal = new JMenuItem[first.length + second.length];
		System.arraycopy(first, 0, returnVal, 0, first.length);
		System.arraycopy(second, 0, returnVal, first.length, second.length);

		return returnVal;
	}

	//--------------------------------------------------------------------------------
	// 	Evaluates all providers for extension handlers and builds the menu items
	//--------------------------------------------------------------------------------
	private JMenuItem[] buildBoundContextExtensionMenu()
	{
		SCItem[] items;
		SCMenu raw;
		Enumeration providerEnum;
		ProviderEntry providerEntry;
		JMenuItem[] returnVal = null;
		String[] itemIDs;

		// Details items win over the tree item. The tree container is asked only when nothing is
		// selected in the details pane.
		items = _currentDetailsItems;
		_providerContextExtensionItems.clear();

		if(items == null)
		{
			if(_currentTreeItem == null)
			{
				return null;
			}

			// create the identifier list for the context request
			items = new SCItem[1];
			itemIDs = new String[1];
			items[0] = _currentTreeItem.getContainer();
		}
		else
		{
			// create the identifier list for the context request
			itemIDs = new String[_currentDetailsItems.length];
		}

		// get the applicable identifiers associated with the selected items
		for(int counter = 0; counter < items.length; counter++)
		{
			// Every item must be an SCItem2 with a non-null id. If even one item fails this, no
			// provider gets an extension request and no extension items appear.
			if((items[counter] instanceof SCItem2) &&
				(((SCItem2)items[counter]).getId() != null))
			{
				// add the id to the id list
				itemIDs[counter] = ((SCItem2)items[counter]).getId();
			}
			// if SCItem2 items aren't used or the ID returned is null
			else
			{
				// the identifiers cannot be used. return null
				return null;
			}
		}

		// retrieve the providers with an extended menu request...
		providerEnum = _viewerSupport.getProviders().getProviderExtensionList();

		while(providerEnum.hasMoreElements())
		{
			providerEntry = (ProviderEntry)providerEnum.nextElement();
			if(providerEntry.isLoaded() == true)
			{
				// only SCProvider2 providers can supply context extension menus
				if(providerEntry.getProvider() instanceof SCProvider2)
				{
					raw = ((SCProvider2)providerEntry.getProvider()).getContextExtensionMenu(itemIDs);
					if(raw != null)
					{
						// Each provider's whole extension menu is bound as one entry, so it shows
						// as a single submenu per provider, in provider list order.
						returnVal = combineJMenuItemArrays(returnVal, bindMenuItems((new SCMenuItem[] {raw}), providerEntry, 1800));
					}
				}
			}
		}

		return returnVal;
	}

	//--------------------------------------------------------------------------------
	//	Returns the SCMenuItems necessary to build the context menus for the items
	//--------------------------------------------------------------------------------
	JMenuItem[] getCreateMenuItems()
	{
		// clear out the existing bindings for these heuristic items
		_providerCreateItems.clear();

		SCMenu raw;
		// try to get the menu for the details container
		SCDetailsContainer detailsContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();			
		if (detailsContainer != null)
		{
			raw = detailsContainer.getCreationMenu();
			if (raw != null)
			{
				return bindMenuItems(raw.getMenuItems(), null, 1600);
			}
		}
		// if we did not find a container for the details pane, get the tree container menu
		else
		{
			SCContainer container = getContentPane().getTreeContainerForActiveDetailsPanel();			
			if (container != null)
			{
				raw = container.getCreationMenu();
				if (raw != null)
				{
					return bindMenuItems(raw.getMenuItems(), null, 1600);
				}
			}
		}
		return null;
	}

	//--------------------------------------------------------------------------------
	//	Returns the top level menu for the given provider entry
	//--------------------------------------------------------------------------------
	JMenu buildExtendedMenu(ProviderEntry providerEntry)
	{
		SCProvider raw;
		SCMenu rawMenu;
		JMenu jMenu;
		SCMenuItem[] mainMenuItems;
		JMenuItem[] mainMenu;

		raw = providerEntry.getProvider();
		// Only SCMenuExtender providers have a top-level menu. Others and a null menu give null.
		if(raw instanceof SCMenuExtender)
		{
			rawMenu = ((SCMenuExtender)raw).getTopLevelMenu();
		}
		else
		{
			// this method shouldn't be called if the provider isn't of an appropriate type
			return null;
		}

		if(rawMenu == null)
		{
			// no main menu to build, so don't bother...
			return null;
		}

		mainMenuItems = rawMenu.getMenuItems();
		// Top-level extension items draw ids from 1901, and null slots become separators in the
		// provider's own JMenu.
		mainMenu = bindMenuItems(mainMenuItems, providerEntry, 1900);

		jMenu = (JMenu)rawMenu.getJMenuItem();

		// now, add appropriate objects to this menu
		for(int counter = 0; counter < mainMenu.length; counter++)
		{
			if(mainMenu[counter] == null)
			{
				jMenu.add(new JSeparator());
			}
			else
			{
                jMenu.add(mainMenu[counter]);
			}
		}

		return jMenu;
	}

	//--------------------------------------------------------------------------------
	// 	Method to remove all the extension entries for a particular provider
	//--------------------------------------------------------------------------------
	void removeMenuExtensionEntries(ProviderEntry providerEntry)
	{
		ProviderMenuItem pmi;
		Integer oldKey;
		Hashtable newTable = new Hashtable();
		Enumeration keys = _providerExtensionItems.keys();

		// cycle through the keys, and move over the ones without the entry in
		//	question
		while(keys.hasMoreElements() == true)
		{
			oldKey = (Integer)keys.nextElement();
			pmi = (ProviderMenuItem)_providerExtensionItems.get(oldKey);
			// Entries are compared by identity with the given provider entry. Surviving entries
			// keep their old ids.
			if(pmi.providerEntry != providerEntry)
			{
				// this item is not in question. Add it to the new table
				newTable.put(oldKey, pmi);
			}
		}

		// set the new table as the table for the extensions
		_providerExtensionItems.clear();
		// The old table is emptied before the swap. Anything still holding a reference to it sees
		// no entries.
		_providerExtensionItems = newTable;
	}

	//--------------------------------------------------------------------------------
	//	Returns the JMenuItems array of the providers for the help menu
	//--------------------------------------------------------------------------------
	JMenuItem[] buildHelpMenuItems()
	{
		SCMenu menu;
		SCMenuItem[] menuItems;
		JMenuItem[] bindedMenuItems;
		Enumeration providerList;
		ProviderEntry providerEntry;
		JMenuItem[] returnVal = null;

		// clear out the existing bindings for these heuristic items
		_providerHelpItems.clear();
        
		// Help items from all loaded providers are joined in provider list order and numbered
		// consecutively from 1501 after the clear above.
		providerList = _viewerSupport.getProviders().getProviderList();
		while (providerList.hasMoreElements())
		{
			providerEntry = (ProviderEntry)providerList.nextElement();
			if (providerEntry.isLoaded())
			{
				menu = providerEntry.getProvider().getHelpMenu();
				if (menu != null)
				{
					// the SCMenu's main menu should be the Help menu
					menuItems = menu.getMenuItems();
					if (menuItems != null)
					{
						bindedMenuItems = bindMenuItems(menuItems, providerEntry, 1500);
						if (returnVal != null)
						{
							returnVal = combineJMenuItemArrays(returnVal, bindedMenuItems);
						}
						else
						{
							returnVal = bindedMenuItems;
						}
					}
				}
			}
		}

		return returnVal;
	}

	//--------------------------------------------------------------------------------
	// 	Forces the JMenu Hierarchy not to show itself
	//--------------------------------------------------------------------------------
	private void hideMenu(JMenu menu)
	{
		MenuElement[] items = menu.getSubElements();

		for(int counter = 0; counter < items.length; counter++)
		{
			if(items[counter] instanceof JMenu)
			{
				hideMenu((JMenu)items[counter]);
			}
		}
		menu.setVisible(false);
		menu.setPopupMenuVisible(false);
	}

    //--------------------------------------------------------------------------------
	//	Notification that an item has been added
    //--------------------------------------------------------------------------------
	void addItem(SCItem item, TreeItem treeItem)
	{
		// if its a container add a treeItem for the right listener for the parent
		if (item instanceof SCContainer)
		{
			// this method handles selecting the new container in the tree if its supposed
			_scopePane.addTreeItem(treeItem, (SCContainer)item);
		}

		// have details pane display the changes
		if (treeItem == _currentTreeItem)
		{
			if (!_contentPane.addItem(item))
			{
				refreshDetailsView(treeItem.getContainer());
			}
		}
	}

    //--------------------------------------------------------------------------------
	//	Notification that an item has been deleted
    //--------------------------------------------------------------------------------
	void deleteItem(SCItem item, TreeItem treeItem)
	{
		boolean treeItemDeleted = false;
		TreeItem delTreeItem;

		// if its a container, remove its TreeItem from the tree
		if (item instanceof SCContainer)
		{
			delTreeItem = getTreeItemForContainer((SCContainer) item);
			// this method handles selecting the tree item above the deleted one
			if (delTreeItem != null)
			{
				treeItemDeleted = _scopePane.deleteTreeItem(delTreeItem);
			}
		}

		// delete from details pane...
		if (!_contentPane.deleteItem(item))
		{
			refreshDetailsView(treeItem.getContainer());
		}

		// a new tree item was selected in the tree, therefore there are no
		//	details items currently selected.
		if (!treeItemDeleted)
		{
			// When the scope pane removed a tree item, it has already selected a new one.
			// Otherwise only the details selection is cleared, so the tree item takes over.
			setSelectedDetailsItems(null);
		}
	}

    //--------------------------------------------------------------------------------
	// Refresh the containeritem and its details, by deleting all the items in the
	// details window and adding them back in again
    //--------------------------------------------------------------------------------
	void refreshItem(SCItem item, TreeItem treeItem)
	{
        if (treeItem == null)
        {
            return;
        }
		if (treeItem == _currentTreeItem)
		{
            // we need to notify the current details page that it is going away
            if (getContentPane().notifyCurrentPageOfOnKillActive() == false)
            {
                return;
            }
        }

		// have tree pane display changes to children
		if (_scopePane.refreshTreeItem(treeItem) == true)
        {
            return;
        }

		// have details pane display the changes
		if (treeItem == _currentTreeItem)
		{
			// If nothing is selected in the DetailsPanel, select the
			// container in the ScopePane so that the status bar
			// is updated.
    		_selectedItems.clear();
    		// A refresh of the current item resets the back/forward history to this one entry at
    		// index 0.
    		_selectedItemsIndex = 0;
    		_selectedItems.add(treeItem);

			refreshDetailsView(treeItem.getContainer());

            // set the 'selected' item to null here so as to refresh the toolbar
            // and menu status
            setSelectedDetailsItems(null);

            // update the menu status
            updateToolBarsAndMenus();
		}
	}

    //--------------------------------------------------------------------------------
	//	Expand the given TreeItem.  The Item is either a container which
	//	has been added to from another notification or a container
	//	which has been clicked.
    //--------------------------------------------------------------------------------
	void expandItem(SCItem item, TreeItem treeItem)
	{
		_scopePane.expandTreeItem(treeItem);
	}

    //--------------------------------------------------------------------------------
	// 	Collapse the given TreeItem.
    //--------------------------------------------------------------------------------
	void collapseItem(SCItem item, TreeItem treeItem)
	{
		_scopePane.collapseTreeItem(treeItem);
	}

    //--------------------------------------------------------------------------------
	//	Update the items in the scope (left) and details (right) panes to show the
	//	changes made in editing the items.
    //--------------------------------------------------------------------------------
	void redisplayItem(SCItem item, TreeItem treeItem)
	{
        // if the item is a container, find the tree item
		if (item instanceof SCContainer)
		{
            TreeItem treeItemTemp = getTreeItemForContainer((SCContainer)item);

            if (treeItemTemp != null)
            {
            	// update the corresponding information in the tree view
			    _scopePane.redisplayTreeItem(treeItemTemp);
                // update the corresponding information in the details view
                if (_contentPane.redisplayItem(item) == false)
                {
                    // refresh the details view of the parent
                    TreeItem parent = (TreeItem)treeItemTemp.getParent();
                    if (parent != null)
                    {
                        refreshDetailsView(parent.getContainer());
                    }
                }
            }
            else
            {
                if (_contentPane.redisplayItem(item) == false)
                {
                    refreshDetailsView(treeItem.getContainer());
                }
            }
		}
        else
        {
    		if (_contentPane.redisplayItem(item) == false)
            {
                refreshDetailsView(treeItem.getContainer());
            }
        }
	}

    //--------------------------------------------------------------------------------
	//	Selects the tree item of the given container. Returns true if the container
	//	has no tree item, otherwise whether the selection was accepted.
    //--------------------------------------------------------------------------------
	boolean selectTreeItem(SCContainer container, TreeItem item)
	{
		TreeItem localTreeItem = getTreeItemForContainer(container);

		// no tree item for this container
		if (localTreeItem == null)
		{
			return true;
		}

		return _scopePane.selectTreeItem(localTreeItem, true);
	}

	//--------------------------------------------------------------------------------
	// 	Accessor
	//--------------------------------------------------------------------------------
	Vector getContainerListeners()
	{
		return _containerListeners;
	}

    //--------------------------------------------------------------------------------
	//	Returns the tree item of the container listener for the given container,
	//	or null if there is none.
    //--------------------------------------------------------------------------------
	private TreeItem getTreeItemForContainer(SCContainer container)
	{
		// other container listeners may be present but the container may have no corresponding tree item.
		for (int i = 0; i < _containerListeners.size(); i++)
		{
			// Listeners are matched by identity, not equals. The first listener for the container
			// wins, and its tree item may itself be null.
			ContainerListener listener = (ContainerListener)_containerListeners.elementAt(i);
			if (listener.getContainer() == container)
			{
				return listener.getTreeItem();
			}
		}

		return null;
	}

	//--------------------------------------------------------------------------------
	//	The only references to this object should be in here, so we need to make sure
	//	we cut them or we have a memory leak.
	//--------------------------------------------------------------------------------
	void releaseResources()
	{
		int counter;

		// Container listeners are released before the vector is dropped, so none keeps a reference
		// to this manager.
		for(counter = 0; counter < _containerListeners.size(); counter++)
		{
			((ContainerListener)_containerListeners.elementAt(counter)).releaseResources();
		}

		_containerListeners.removeAllElements();
		_containerListeners = null;

		// The keystroke is unregistered before the main panel releases its resources.
		_mainPanel.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 
													KeyEvent.ALT_MASK, true));

   	    _session.removeSessionListener(this);

		_mainPanel.releaseResources();
		_mainPanel = null;

		_menuManager.releaseResources();
		_menuManager = null;

		_toolBar = null;
		_scopePane = null;
		_contentPane = null;
		_popupMenu = null;
		_session = null;
        _viewerSupport = null;
		_viewer = null;

		_currentTreeItem = null;
		_currentDetailsItems = null;
		_mouseAdapter = null;

		_providerHelpItems.clear();
		_providerHelpItems = null;
		_providerCreateItems.clear();
		_providerCreateItems = null;
		_providerContextExtensionItems.clear();
		_providerContextExtensionItems = null;
		_providerExtensionItems.clear();
		_providerExtensionItems = null;

		_selectedItems.clear();
		_selectedItems = null;
	}

    
	//--------------------------------------------------------------------------------
	// 	Shows the modal About dialog
	//--------------------------------------------------------------------------------
	void showAboutBox()
	{
        SCDialogSupport dialogSupport = _viewerSupport.getDialogSupport(_viewer.getFrame());
		SCPageController[] pageArray = new SCPageController[1];
		pageArray[0] = new HelpAboutDlg(dialogSupport, _session, _viewerSupport);
		dialogSupport.setDialogController(new DefaultSCDialogController(dialogSupport, pageArray, 0));
		dialogSupport.setTitle(_session.getString("STR_ABOUT_TITLE"));
		dialogSupport.setStandardButtons(false);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		dialogSupport.render();
	}

    //--------------------------------------------------------------------------------
	// 	Shows the modal plug-in dialog
	//--------------------------------------------------------------------------------
	void showPluginDlg()
	{
        SCDialogSupport dialogSupport = _viewerSupport.getDialogSupport(_viewer.getFrame());
		SCPageController[] pageArray = new SCPageController[1];
		pageArray[0] = new PluginDlg(dialogSupport, _session, _viewerSupport);
		dialogSupport.setDialogController(new DefaultSCDialogController(dialogSupport, pageArray, 0));
		dialogSupport.setTitle(_session.getString("STR_PLUGIN_TITLE"));
		dialogSupport.setStandardButtons(false);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		dialogSupport.render();
	}

    // Set the status bar menu hint text
    void setStatusMenuHint(String menuHintText)
    {
        _mainPanel.updateStatusBarText(menuHintText);
    }

    //--------------------------------------------------------------------------------
	// 	Handles a command that carries the clicked column, such as sorting
	//--------------------------------------------------------------------------------
	public void menuItemSelected(int menuID, int columnClicked)
	{
		// The hint is cleared before dispatch. menuItemSelected(int) clears it again, which has no
		// further effect.
		setStatusMenuHint(null);

		switch (menuID)
		{
			// Only DetailsList tabs can be sorted by column. Other panels ignore the click.
			case 1022:
					// sort the details list by the clicked column
					SCDetailsPanel curTab = _contentPane.getTabPage(_contentPane.getCurrentPanelIndex());
					if (curTab instanceof DetailsList)
					{
						((DetailsList)curTab).getSortingModel().sortColumn(columnClicked);
					}
					break;

			// Handle other command selections that don't need the extra parameter 
			default:
				menuItemSelected(menuID);
				break;
		}
	}

	//--------------------------------------------------------------------------------
	// 	Dispatches the given menu or toolbar command
	//--------------------------------------------------------------------------------
	public void menuItemSelected(int menuID)
	{
		if ((false) && (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+commandIds")))
		{
			Dbg.printlnEx("Command ID value: " + menuID);
		}

		setStatusMenuHint(null);

		switch (menuID)
		{
			case 101:
			case 102:
					// Keyboard shortcuts reach this point even when the command is disabled, so
					// the menu state is checked before anything is done.
					if (_menuManager.isEditMenuItemEnabled(menuID) == false)
					{
						return;
					}

					Vector transObjCopy = getTransferableObjectsForClipboard();
					Enumeration transEnum = transObjCopy.elements();
					// With nothing selected, the clipboard is left untouched and only the toolbar
					// is updated.
					if (transEnum.hasMoreElements())
					{
						TransferableItems items = new TransferableItems();
						while (transEnum.hasMoreElements())
						{
							items.addTransferable((TransferableSCItem)transEnum.nextElement());
						}

						// add them to the clipboard
						if (ClipboardManager.setContents(_session.getClipboard(), items, _session) == false)
						{
							_viewerSupport.messageBoxString(_viewer.getFrame(), _session.getString("ERR_CLIPBOARD_INACCESSIBLE"), 0);
							// A clipboard write failure stops here, before the items learn of the
							// cut or copy.
							return;
						}

						// notify item(s) about the cut or copy
						callOnCommandForItems(getCurrentlySelectedItemsToNotify(), 
							getTransferableObjectsForSelection(), menuID);
					}

					// force an update of which buttons are visible
					updateToolBarsAndMenus();

					break;
			case 103:
					if (_menuManager.isEditMenuItemEnabled(menuID) == false)
					{
						return;
					}

					ClipboardManager contents = ClipboardManager.getContents(_session.getClipboard());
					if(contents == null)
					{
						_viewerSupport.messageBoxString(_viewer.getFrame(), _session.getString("ERR_CLIPBOARD_INACCESSIBLE"), 0);
						return;
					}

					Transferable tran = contents.contents;
					Vector pastedObjects = null;
					try
					{
						// Any failure reading the transfer data, including a different flavor,
						// leaves pastedObjects null. The items still receive the paste command,
						// with a null enumeration.
						pastedObjects = (Vector)tran.getTransferData(TransferableItems.TransferableItemsFlavor);
					}
					catch(Exception e)
					{
						// nothing can be pasted; continue with no objects
						;
					}

					callOnCommandForItems(getCurrentlySelectedItemsToNotify(), 
											pastedObjects, menuID);

					// force an update of which buttons are visible
					updateToolBarsAndMenus();
					break;

			case 106:
			case 107:
					// 107 is also what Alt+Enter sends through actionPerformed.
					callOnCommandForItems(getCurrentlySelectedItemsToNotify(), 
											getCurrentlySelectedItems(), menuID);
					break;
			case 1000:
					_exitAction.actionPerformed(null);
					break;

			case 1001:
				_mainPanel.toggleTreeVisible();
				break;
            case 1004:
                _mainPanel.toggleBottomComponentVisible();
                break;
			case 1002:
				_mainPanel.getToolBarPanel().setVisible(
					!_mainPanel.getToolBarPanel().isVisible());
				_session.getUserPrefRepositoryInfo().setToolBarVisible
						(_mainPanel.getToolBarPanel().isVisible());
				break;
			case 1003:
				_mainPanel.getStatusPanel().setVisible(
					!_mainPanel.getStatusPanel().isVisible());
				_session.getUserPrefRepositoryInfo().setStatusBarVisible
						(_mainPanel.getStatusPanel().isVisible());
				break;
			case 1005:
				// _currentTreeItem must be non-null here. startWait/endWait is not nested, so this
				// endWait ends a wait that was already on before the command.
				startWait();
				if (_currentTreeItem.getContainer() == _session.getRootContainer())
				{
                    _session.getRootContainer().notifyChangeListeners(
						_viewer.getFrame(), 3, _session.getRootContainer()
						);
				}
				else
				{
                    // notify the container about the refresh
                    if (_currentTreeItem.getContainer() instanceof SCContainer3)
                    {
        			    // SCContainer3 containers get notification 206 before their tree item is
        			    // refreshed.
        			    _currentTreeItem.getContainer().onNotify(_viewer.getFrame(), 
        					206, 0);
                    }
					refreshItem(null, _currentTreeItem);
					
				}
				// select the viewer
				_scopePane.requestFocus();
				endWait();
				break;
			case 1006:

				startWait();
				// tell all the objects to refresh
				_session.getRootContainer().notifyChangeListeners(_viewer.getFrame(), 3, _session.getRootContainer());
				// select the viewer
				_scopePane.requestFocus();

				endWait();
				break;

			case 1007:
                try
                {
                    // Any failure opening the new window is only logged. The current window is
                    // unaffected.
                    Viewer viewer       = _viewer.cloneMe();
                    _session.updateConnectionOptions();

                    //update the MenuManager for added menus
                    (viewer.getViewerManager().getMenuManager()).addMenuExtensions();

                    viewer      = null;
                }
                catch(Exception e)
                {
                    Dbg.printlnEx(e, "Error opening new Viewer window");
                }
				break;

			case 1008:
                _viewerSupport.getLogViewer().setVisible(true);
				break;

			case 1009:
                _session.showOnlineBooks(_viewer.getFrame());
				break;

			case 1010:
				_aboutAction.actionPerformed(null);
				break;

			case 1011:
				if (_selectedItemsIndex > 0)
				{
					// The index moves before the tree selection. If the selection reaches
					// setSelectedTreeItem, the slot already holds this item, so no new entry is
					// added and the forward history is kept.
					_selectedItemsIndex--;
					TreeItem treeItem = (TreeItem)_selectedItems.get(_selectedItemsIndex);

					// update the tree to indicate the just selected
					//	item. If that selection was refused, push
					//	the selected items cursor back to where
					//	it was.
					if (!selectTreeItem(treeItem.getContainer(), treeItem))
					{
						_selectedItemsIndex++;
					}
				}
				break;

			case 1012:
				if (_selectedItemsIndex < (_selectedItems.size() - 1))
				{
					// This mirrors the back case. The index is only raised while an entry exists
					// beyond it, so get never goes past the end.
					_selectedItemsIndex++;
					TreeItem treeItem = (TreeItem)_selectedItems.get(_selectedItemsIndex);

					// update the tree to indicate the just selected
					//	item. If that selection was refused, push
					//	the selected items cursor back to where
					//	it was.
					if (!selectTreeItem(treeItem.getContainer(), treeItem))
					{
						_selectedItemsIndex--;
					}
				}
				break;

			case 1013:
				_toolBar.selectPreviousTreeItem();
				break;

			case 1014:
				_optionsAction.actionPerformed(null);
				break;

			case 1015:
				doConnect();
				break;

			case 1016:
				// Don't let the viewer select something because of a
				//	disconnect
				_scopePane.setPendingTreeItemSelection(null);
				doDisconnect();
				break;

			case 1017:
				_viewerSupport.showConnectionProfileDlg(_viewer.getFrame());
				break;

			case 1018:
				showPluginDlg();
				break;

			case 1019:
				_contentPane.selectAllItemsInDetailsPanel();
				break;

			case 1020:
				_contentPane.invertSelectionInDetailsPanel();
				break;

			case 1021:
				SCDetailsPanel currentPage = _contentPane.getTabPage(_contentPane.getCurrentPanelIndex());

				if (currentPage instanceof DetailsList)
				{
					((DetailsList)currentPage).showCustomizeDialog(_viewerSupport.getDialogSupport(_viewer.getFrame()));
				}
				break;

			// Provider ids are dispatched by range: 1500 to 1599 help, 1600 to 1699 create, 1700
			// to 1799 mapped commands, 1800 to 1899 context extensions, 1900 to 2999 top-level
			// extension menus. Every other id goes to the selected items.
			default:
				// provider generated menu ids are mapped by range
				if((menuID >= 1500) &&
					(menuID < 1600))
				{
					// it's an auto-generated help menu event
					ProviderMenuItem pmi = (ProviderMenuItem)_providerHelpItems.get(
															new Integer(menuID));
					if(pmi != null)
					{
						pmi.providerEntry.getProvider().onHelpCommand(
							_viewer.getFrame(), pmi.providerMenuCmdId);
					}
					break;
				}
				else if((menuID >= 1600) &&
					(menuID < 1700))
				{
					// it's an auto-generated create event.
					SCDetailsContainer detail;
					SCContainer container;
					// A missing key means the bindings were rebuilt since the menu was shown, and
					// the command is ignored.
					Integer commandID = (Integer)_providerCreateItems.get(new Integer(menuID));

					if(commandID != null)
					{
						// The creation target is the active details container or, failing that,
						// the tree container. The command sent is the provider's own id stored at
						// binding time.
						Vector params = new Vector(1);
						// add the only element
						detail = getContentPane().getDetailsContainerForActiveDetailsPanel();
						if(detail != null)
						{
							params.addElement(detail);
						}
						else
						{
							container = getContentPane().getTreeContainerForActiveDetailsPanel();
							params.addElement(container);
						}

						// fire the onCommand method.
						callOnCommandForItems(params.elements(), getCurrentlySelectedItems(), commandID.intValue());
					}
					break;
				}
				else if((menuID >= 1700) &&
						(menuID < 1800))
				{
					Vector params = new Vector(1);
					SCDetailsContainer item;
					SCContainer treeItem;

					// get the appropriate details/item selected in the GUI
					item = getContentPane().getDetailsContainerForActiveDetailsPanel();
					if(item != null)
					{
						params.addElement(item);
					}
					else
					{
						treeItem = getContentPane().getTreeContainerForActiveDetailsPanel();
						params.addElement(treeItem);
					}

					// fire the mapped command id to the correct place
					callOnCommandForItems(params.elements(), getCurrentlySelectedItems(),
						menuID - 1700 + 3000);
					break;
				}
				else if((menuID >= 1800) &&
						(menuID < 1900))
				{
					ProviderMenuItem pmi;
					SCProvider provider;

					// fire the appropriate command to the provider
					pmi = (ProviderMenuItem)_providerContextExtensionItems.get(new Integer(menuID));

					if(pmi != null)
					{
						provider = pmi.providerEntry.getProvider();
						if(provider instanceof SCProvider2)
						{
							((SCProvider2)provider).onCommand(_viewer.getFrame(),
								pmi.providerMenuCmdId, getCurrentlySelectedItems().elements(), null);
						}
					}
					break;
				}
				else if((menuID >= 1900) &&
						(menuID < 3000))
				{
					ProviderMenuItem pmi;
					SCProvider provider;

					// fire the mapped command id to the correct place
					pmi = (ProviderMenuItem)_providerExtensionItems.get(new Integer(menuID));
					if(pmi != null)
					{
						provider = pmi.providerEntry.getProvider();
						if(provider instanceof SCMenuExtender)
						{
							((SCMenuExtender)provider).onCommand(_viewer.getFrame(),
								pmi.providerMenuCmdId, null);
						}
					}
					break;
				}
				else
				{
					callOnCommandForItems(getCurrentlySelectedItemsToNotify(), 
											getCurrentlySelectedItems(), menuID);
				}
		}
	}

	//--------------------------------------------------------------------------------
	//	Called when a menu is moused over or even a menu is selected. Sets
	//	the advisory text for the command in the status bar. The hint is 
	//	set to null when a menu item is selected and action is performed
	//	on the command.
	//--------------------------------------------------------------------------------
	public void mouseEnteredMenu(String command)
	{
        setStatusMenuHint(command);
	}
	
	//--------------------------------------------------------------------------------
	//	Called when the mouse exits the menu of a mouseover of a menu item
	//--------------------------------------------------------------------------------
	public void mouseExitedMenu()
	{
        setStatusMenuHint(null);
	}

	//--------------------------------------------------------------------------------
	//	Returns the Viewer specific toolbar button intersection for an SCItem and
	//		the transfer vector on the clipboard.
	//--------------------------------------------------------------------------------
	private int getViewerToolBarButtonLayoutForItem(SCItem item)
	{
		// Clipboard contents are passed so that an item can decide on paste from what is actually
		// there. An unreadable clipboard or another flavor gives null.
		ClipboardManager contents = ClipboardManager.getContents(_session.getClipboard());
		if(contents == null)
		{
			return (item.getEnabledViewerToolBarButtons(null));
		}

		Transferable tran = contents.contents;
		Vector pastedObjects = null;
		try
		{
			pastedObjects = (Vector)tran.getTransferData(TransferableItems.TransferableItemsFlavor);
		}
		catch(Exception e)
		{
			// no transferable items on the clipboard
			;
		}

		if(pastedObjects != null)
		{
			return (item.getEnabledViewerToolBarButtons(pastedObjects.elements()));
		}
		else
		{
			return (item.getEnabledViewerToolBarButtons(null));
		}
	}


	//--------------------------------------------------------------------------------
	//	Builds a vector of TransferableSCItems for the currently selected items.
	//--------------------------------------------------------------------------------
	private Vector getTransferableObjectsForSelection()
	{
		Vector returnVal = new Vector(10);

		Enumeration selectedItemEnum = getCurrentlySelectedItems().elements();
		SCItem item;

		while(selectedItemEnum.hasMoreElements() == true)
		{
			item = (SCItem)selectedItemEnum.nextElement();
			returnVal.addElement(new TransferableSCItem(item));
		}

		return returnVal;
	}

	//--------------------------------------------------------------------------------
	//	Builds a vector of TransferableSCItems to put on the clipboard. Items that
	//		supply a duplicate of themselves are added as that duplicate.
	//--------------------------------------------------------------------------------
	private Vector getTransferableObjectsForClipboard()
	{
		Vector returnVal = new Vector(10);

		Enumeration selectedItemEnum = getCurrentlySelectedItems().elements();
		SCItem item;

		while(selectedItemEnum.hasMoreElements() == true)
		{
			item = (SCItem)selectedItemEnum.nextElement();
			// if it's an SCItem4 object, use its duplicate item rather than
			//	the selected one.
			if(item instanceof SCItem4)
			{
				returnVal.addElement(new TransferableSCItem(
					((SCItem4)item).getDuplicateItem()));
			}
			else
			{
				returnVal.addElement(new TransferableSCItem(item));
			}
		}

		return returnVal;
	}

	//--------------------------------------------------------------------------------
	//	Returns an enumeration with all selected items that actually want cut, copy, 
	//			and paste and other requests, instead of whatever the tree item is 
	//			when the details item is actually what should get a notification
	//--------------------------------------------------------------------------------
	private Enumeration getCurrentlySelectedItemsToNotify()
	{
		Vector returnVal = new Vector(20);

		// Receivers prefer the active details container over the tree container, and the root
		// container is never a receiver. With the root selected, the enumeration is empty.
		if (_treeHasSelection == false && _currentDetailsItems != null) 
		{
			for (int counter = 0; counter < _currentDetailsItems.length; counter++) 
			{
				returnVal.addElement(_currentDetailsItems[counter]);
			}
		} 
		else 
		{
			// if there's something that's going to be highlighted next...
			if(_scopePane.getPendingTreeItemSelection() != null)
			{
				returnVal.addElement(_scopePane.getPendingTreeItemSelection().getContainer());
			}
			else if (_currentTreeItem != null && _currentTreeItem.getContainer() != _session.getRootContainer()) 
			{
                SCDetailsContainer detailsItem = getContentPane().getDetailsContainerForActiveDetailsPanel();
                if (detailsItem != null)
                {
				    returnVal.addElement(detailsItem);
                }
                else
                {
                    returnVal.addElement(_currentTreeItem.getContainer());
                }
			}
		}

		return returnVal.elements();
	}

	//--------------------------------------------------------------------------------
	//	Returns a vector with all selected items.
	//--------------------------------------------------------------------------------
	private Vector getCurrentlySelectedItems()
	{
		Vector returnVal = new Vector(20);

		// the details items are only used while the tree does not hold the selection
		if (_treeHasSelection == false && _currentDetailsItems != null) 
		{
			for (int counter = 0; counter < _currentDetailsItems.length; counter++) 
			{
				returnVal.addElement(_currentDetailsItems[counter]);
			}

			return returnVal;
		}

		// treepane has the selected items
		// This workaround is necessary in case a container could
		//	not be selected, yet its contents are being showing 
		// 	in the detail panel
		if(_scopePane.getPendingTreeItemSelection() != null)
		{
			returnVal.addElement(_scopePane.getPendingTreeItemSelection().getContainer());
		}
		else if (_currentTreeItem != null && _currentTreeItem.getContainer() != _session.getRootContainer()) 
		{
			returnVal.addElement(_currentTreeItem.getContainer());
		}

		return returnVal;
	}

    
	//--------------------------------------------------------------------------------
	//	Sends the command to the receiving items. An item that handles the whole
	//		batch ends the notification; otherwise the next item is notified.
	//--------------------------------------------------------------------------------
	private void callOnCommandForItems(Enumeration receiver, Vector passAlong, int commandID)
	{
		Enumeration eNum = null;
		// A null passAlong, as after an unreadable paste, gives each receiver a null enumeration.
		if (passAlong != null) 
		{
			eNum = passAlong.elements();
		}

		// An item that accepts batching gets the whole selection at once, so later receivers are
		// skipped. A receiver that is neither an SCItem nor an SCDetailsContainer, including null,
		// is skipped without a command.
		while(receiver.hasMoreElements())
		{
			Object item = receiver.nextElement();
			if (item instanceof SCItem) 
			{
				((SCItem)item).onCommand(_viewer.getFrame(), commandID, eNum, 0);
				// if the item handles batched items, the others need no notification
				if (((SCItem)(item)).isOkToBatch(commandID)) 
				{
					break;
				}
			}
			else if (item instanceof SCDetailsContainer) 
			{
				((SCDetailsContainer)item).onCommand(_viewer.getFrame(), commandID, eNum, 0);
				// an SCDetailsContainer always ends the notification
				break;
			}
		}
	}

	//--------------------------------------------------------------------------------
	//	Updates the toolbar and status bar/menu, called whenever an item is selected
	//--------------------------------------------------------------------------------
	private void updateToolBarsAndMenus()
	{
		int buttonLayout = 0;
		// initialize to null, change below to specific provider commmands
		int[] activeItemIDs = null;
		int itemIndex = -1;

		// The details selection is used only while the tree does not hold the selection. Otherwise
		// the tree item and its details container decide the layout.
		if (_treeHasSelection == false && _currentDetailsItems != null)
		{
			buttonLayout = getViewerToolBarButtonLayoutForItem(_currentDetailsItems[0]);

			// take intersection of the currently enabled buttons
			for (int counter = 1; counter < _currentDetailsItems.length; counter++)
			{
				// Buttons are enabled only if every selected item enables them. For example,
				// layouts 0b0110 and 0b0011 give 0b0010.
				buttonLayout = buttonLayout & getViewerToolBarButtonLayoutForItem(_currentDetailsItems[counter]);
			}

			// Set up all enabled provider commands by taking 
			// the intersection of enabled items
			for (int counter = 0; counter < _currentDetailsItems.length; counter++)
			{
				if (_currentDetailsItems[counter] instanceof SCItem3)
				{
					// The first pass looks for the shortest command id list to start the
					// intersection from. itemIndex stays -1 until some SCItem3 has been seen.
					int[] ids = ((SCItem3)_currentDetailsItems[counter]).getEnabledContextCmdIds();

					// Since there is a way to specify in SCItem3 and SCContainer3 that no commands
					//	are available for a certain container, the possibility exists that the 
					//	first time ids can be null.
					if(itemIndex == -1 || (itemIndex > -1 && activeItemIDs != null))
					{
						// if this is the first array of ids
						if (ids != null && ids.length > 0)
						{
							if (itemIndex > -1)
							{
								// if previous length of command ids is greater than
								// that of the current, copy the current command ids
								if (ids.length < activeItemIDs.length)
								{
									activeItemIDs = ids;
									itemIndex = counter;
								}
							}
							else
							{
								activeItemIDs = ids;
								itemIndex = counter;
							}
						}
						else
						{
							// set which item is the current init index and rest
							activeItemIDs = null;
							// itemIndex 0 with a null list marks an SCItem3 that offers no
							// commands. The whole selection then gets no provider commands, and
							// the loop ends.
							itemIndex = 0;
						}
					}

					// if one initialization container has no id list and more than one
					//	container has just started being executed, just break out of the
					//	loop. The toolbar and menubar will just not have any special
					//	commands.
					if(activeItemIDs == null && itemIndex == 0)
					{
						break;
					}
				}
				else
				{
					// an item without command id support disables all provider commands
					activeItemIDs = null;
					// An item that is not an SCItem3 cannot report command ids, so it also
					// disables all provider commands.
					break;
				}
			}

			// ok, one (or more) containers has some stuff. Start from the
			//	shortest list and intersect it with the lists of the other items
			if(activeItemIDs != null)
			{
				ArrayList tempList = new ArrayList();
				for(int counter = 0; counter < _currentDetailsItems.length; counter++)
				{
					if(counter != itemIndex && activeItemIDs != null)
					{
						// Each other item's list is intersected with the running list. For
						// example, starting from {2,3} with the other item's {1,2,3}, the result
						// is {2,3}. An empty intersection sets the list to null and ends the loop.
						tempList.clear();
						int[] ids = ((SCItem3)_currentDetailsItems[counter]).getEnabledContextCmdIds();
						for(int innerCounter = 0; innerCounter < ids.length; innerCounter++)
						{
							for(int innerInnerCounter = 0; innerInnerCounter < activeItemIDs.length; innerInnerCounter++)
							{
								if(activeItemIDs[innerInnerCounter] == ids[innerCounter])
								{
									// the items are the same. Add it to the local array list
									tempList.add(new Integer(activeItemIDs[innerInnerCounter]));
								}
							}
						}

						// copy data out
						if(tempList.size() < activeItemIDs.length)
						{
							if(tempList.size() <= 0)
							{
								// the same list of items doesn't exist
								activeItemIDs = null;
							}
							else
							{
								activeItemIDs = new int[tempList.size()];
								for(int innerCounter = 0; innerCounter < tempList.size(); innerCounter++)
								{
									activeItemIDs[innerCounter] = ((Integer)tempList.get(innerCounter)).intValue();
								}
							}
						}
					}
					// if the user has selected an item that has no id list
					//	AFTER other items have been processed, don't bother
					//	looking at other items.
					if(activeItemIDs == null)
					{
						break;
					}
				}
			}
		}
		else 
		{
			// no details item is selected, use the tree item
			if (_currentTreeItem != null)
			{
				buttonLayout = getViewerToolBarButtonLayoutForItem(_currentTreeItem.getContainer());
				// try to get the menu for the details container, which does not require a connection
				SCDetailsContainer detailsContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();

				// if we did not find a container for the details pane, get the tree container menu
				if (detailsContainer != null)
				{
					activeItemIDs = detailsContainer.getEnabledContextCmdIds();
				}
				else if (_currentTreeItem.getContainer() instanceof SCItem3)
				{
					activeItemIDs = ((SCItem3)_currentTreeItem.getContainer()).getEnabledContextCmdIds();
				}
			}
		}
		_toolBar.setEnabledToolBarButtons(buttonLayout);
		_menuManager.updateEditMenu(buttonLayout);

		// work out which navigation buttons are available
		int navButtonLayout = 0;

		// Navigation bits: 1 enables back, 2 enables forward, 4 enables going to the parent. For
		// example, an index in the middle of a three-entry history under a non-top item gives 7.
		if(_selectedItems.isEmpty() == false)
		{
			if(_selectedItemsIndex > 0)
			{
				// there's items prior to the current one. Set the back bit.
				navButtonLayout = navButtonLayout | 1;
			}

			if(_selectedItemsIndex < (_selectedItems.size() - 1))
			{
				// there's items beyond the current one. Set the
				//	forward bit
				navButtonLayout = navButtonLayout | 2;
			}
		}

		if (_currentTreeItem != null && _currentTreeItem.getParent() != null)
		{
			// allow jump to parent action
			navButtonLayout = navButtonLayout | 4;
		}
		_toolBar.setEnabledNavigationButtons(navButtonLayout);
		_menuManager.updateViewGoToMenu(navButtonLayout);

		// A null list here means no provider command is enabled for the selection.
		_mainPanel.enableProviderToolBarButtonsByCommandIdList(activeItemIDs);
		_menuManager.enableProviderMenusByCommandIdList(activeItemIDs);

        // The file menu is rebuilt on every update. getCreateMenuItems clears the create table
        // first, so create ids from 1601 are reassigned each time.
        _menuManager.updateFileMenu(buildFileMenuItems(), getCreateMenuItems());
	}

    //--------------------------------------------------------------------------------
	//	Returns the list of headers for the details list.
    //--------------------------------------------------------------------------------
    SCHeader[] getDetailsListHeaders()
    {
        SCDetailsContainer detailsContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();
        if (detailsContainer != null)
        {
		    return detailsContainer.getHeadingInfo();
        }
        else
        {
            // With no active details container, a current tree item is required.
            return _currentTreeItem.getContainer().getHeadingInfo();
        }
    }

    //--------------------------------------------------------------------------------
	//	Returns the visible columns for the details list.
    //--------------------------------------------------------------------------------
    int[] getDetailsListVisibleColumns()
    {
        SCDetailsContainer detailsContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();

        if (detailsContainer != null)
        {
		    return detailsContainer.getVisibleColumns();
        }
        else if (_currentTreeItem.getContainer() instanceof SCContainer3)
        {
    		return ((SCContainer3)_currentTreeItem.getContainer()).getVisibleColumns();
        }

        // Null means no column preference: neither a details container nor an SCContainer3
        // supplied one.
        return null;
    }

    //--------------------------------------------------------------------------------
	//	Enables the connection toolbar buttons and tools menu items depending on
	//	loaded providers and existing connections.
    //--------------------------------------------------------------------------------
	void updateConnectionOptions()
	{
		// check each provider for newly loaded provider
		int buttonLayout = 0;
        Enumeration providerList = _viewerSupport.getProviders().getProviderList();
        while (providerList.hasMoreElements())
        {
			// 0x10 is set once any loaded provider is found; further providers do not change it.
			if(((ProviderEntry)providerList.nextElement()).isLoaded() == true)
            {
				// a provider was found
				buttonLayout = buttonLayout | 0x10;
				break;
			}
		}
		// enable the connection dependent buttons if there are connections present
		Vector connectionList = _viewerSupport.getConnectionList();
		if (connectionList != null && connectionList.size() > 0)
		{
			// 8 is set when at least one connection exists. A null list counts as none.
			buttonLayout = buttonLayout | 8;
		}

		_toolBar.setEnabledConnectionButtons(buttonLayout);
		_menuManager.updateToolsMenu(buttonLayout);
	}

    //--------------------------------------------------------------------------------
	// 	Makes the given tree item the current one and records it in the
	//	back/forward history
    //--------------------------------------------------------------------------------
	void setSelectedTreeItem(TreeItem item)
	{
		// A null item leaves _currentTreeItem and the history unchanged, and only marks that the
		// tree has no selection.
		if (item != null)
		{
            // The contents pane is reset only when the item actually changes. Reselecting the
            // current item keeps the details view as it is.
            if (item != _currentTreeItem)
            {
				// update the contents pane
    	        _contentPane.setContainer(item.getContainer());
                _currentTreeItem = item;
                
                // update the toolbar container drop down list
                _toolBar.updateDropDown(_currentTreeItem);
            }

			// start the history with this item
			if (_selectedItems.isEmpty())
			{
				_selectedItems.add(item);
			}
			// otherwise, just add to the current position unless
			//	it is already there.
			else if (_selectedItems.get(_selectedItemsIndex) != item)
			{
				// ok, we haven't seen this item before. Move
				//	the index ahead.
				_selectedItemsIndex++;

				// add it to the new entry slot
				_selectedItems.add(_selectedItemsIndex, item);

				// remove the elements after _selectedItemsIndex.
				for (int counter = (_selectedItems.size() - 1); counter > _selectedItemsIndex; counter--)
				{
					// Selecting a new item drops the forward history. For example, with history
					// [A,B,C] at index 1, selecting D gives [A,B,D,C] and then [A,B,D] at index 2.
					// Selecting the item already at the index adds nothing.
					_selectedItems.remove(counter);
				}
			}
			// _currentTreeItem is now the same as item
			_treeHasSelection = true;
		}
		else
		{
			_treeHasSelection = false;
		}

		updateProviderVisualElements();
	}

    //--------------------------------------------------------------------------------
	// 	Updates the provider toolbar, menus and components for the current tree
	//	item, then the toolbars and menus
    //--------------------------------------------------------------------------------
	void updateProviderVisualElements()
	{
        // update the provider visual aids
		if (_currentTreeItem != null)
		{
	       	ProviderEntry providerEntry = getProviderEntryForTreeItem(_currentTreeItem);
			_mainPanel.updateProviderToolBar(providerEntry, false);
            _menuManager.updateProviderMenus(providerEntry, false);
            _mainPanel.updateProviderBottomJComponent(providerEntry, false);
            _mainPanel.updateProviderStatusBarJComponent(providerEntry, false);
		}

		updateToolBarsAndMenus();
	}

    //--------------------------------------------------------------------------------
	// 	Returns the loaded provider that owns the top level container of the
	//	given tree item
    //--------------------------------------------------------------------------------
	ProviderEntry getProviderEntryForTreeItem(TreeItem item)
	{
        TreeItem parent = null;

		// The root item has no provider, so null is returned for it and for a null item. Every
		// ancestor up to the root must be non-null, because the loop reads getParent without
		// checking.
		if (item != null && item.getContainer() != _session.getRootContainer())
		{
            parent = (TreeItem)item.getParent();

            // The climb stops at the child of the root, since providers own top-level containers.
            // For example, for root/A/B/C, the owner of A is looked up.
            while (parent.getContainer() != _session.getRootContainer())
            {
                item    = parent;
                parent  = (TreeItem)item.getParent();
            }

	        Enumeration providerList = _viewerSupport.getProviders().getProviderList();

    		ProviderEntry providerEntry;
	    	while (providerList.hasMoreElements())
    	   	{
        	    providerEntry = (ProviderEntry)providerList.nextElement();
	            if (providerEntry.isLoaded() && providerEntry.isContainerOwnedByProvider(item.getContainer()))
                {
                    return providerEntry;
				}
            }
        }

        return null;
    }

    //--------------------------------------------------------------------------------
	// 	Returns the current tree item
    //--------------------------------------------------------------------------------
	TreeItem getSelectedTreeItem()
	{
		return _currentTreeItem;
	}

    //--------------------------------------------------------------------------------
	//	Called to update the details view after a container has been changed,
	//		such as a reload on a container
    //--------------------------------------------------------------------------------
	void refreshDetailsView(SCContainer container)
	{
		boolean clearCreateMenuItems = false;

        // make sure the contents are being displayed for the correct object
        // the class can reload objects which are not currently visible
		if (_currentTreeItem != null && container == _currentTreeItem.getContainer())
		{
            // reset the details view
            _contentPane.setContainer(container);

            if (_currentDetailsItems != null)
            {
                // we now have to reset all of the data necessary to
                //	recreate the create menu and refresh the view
	            setSelectedDetailsItems(null);
                // tell viewer to recreate the create menu
                clearCreateMenuItems = true;
            }
        }

		// Help and context extension bindings are always dropped. Stale ids from them are then
		// ignored by menuItemSelected, which skips missing keys.
		_providerHelpItems.clear();
		_providerContextExtensionItems.clear();

		// Create bindings are cleared only when a details selection was reset, since the create
		// menu is rebuilt from that state.
		if(clearCreateMenuItems == true)
		{
			_providerCreateItems.clear();
		}
	}

    //--------------------------------------------------------------------------------
	// 	Connects through the only loaded provider or the one chosen by the user
    //--------------------------------------------------------------------------------
    private void doConnect()
    {
        Providers providers = _viewerSupport.getProviders();

        switch (providers.getLoadedProviderCount())
        {
            case 0:
                break;

            // Exactly one loaded provider is connected without asking. The loop stops at it, which
            // assumes the loaded count matches the list.
            case 1:
            {
                Enumeration providerList = providers.getProviderList();
                ProviderEntry providerEntry = null;

				while (providerList.hasMoreElements())
           	    {
	               	providerEntry = (ProviderEntry)providerList.nextElement();
		            if (providerEntry.isLoaded() == true)
                    {
                        break;
					}
				}

                providerEntry.getProvider().connect(_viewer.getFrame());
                break;
            }

            default:
                SCProvider provider = showChoosePluginDialog(providers);
                // A null choice, for example a cancelled dialog, connects nothing.
                if (provider != null)
                {
                    provider.connect(_viewer.getFrame());
                }
                break;
        }
    }

    //--------------------------------------------------------------------------------
	// 	Disconnects the only connection or shows the disconnect dialog
    //--------------------------------------------------------------------------------
    private void doDisconnect()
    {
        Vector connectionList = _viewerSupport.getConnectionList();

        // Only a single connection is disconnected directly. Zero connections, several, or a null
        // list show the dialog.
        if (connectionList != null && connectionList.size() == 1)
		{
			ScjConnection connection = (ScjConnection)connectionList.firstElement();
			connection.provider.disconnect(_viewer.getFrame(), connection.data);
		}
		else
		{
            SCDialogSupport dialogSupport = _viewerSupport.getDialogSupport(_viewer.getFrame());
			SCPageController[] pageArray = new SCPageController[1];
			pageArray[0] = new DisconnectDlg(dialogSupport, _session, _viewerSupport);
			dialogSupport.setDialogController(new DefaultSCDialogController(dialogSupport, pageArray, 0));
            dialogSupport.setTitle(_session.getString("STR_DISCONN_DLG_TITLE"));
			dialogSupport.setStandardButtons(false);
			dialogSupport.setResizable(true);
			dialogSupport.setModal(true);
			dialogSupport.render();
		}
    }
    
    //--------------------------------------------------------------------------------
    //	Shows the options property dialog
    //--------------------------------------------------------------------------------
    final void showOptions()
    {
        OptionsPropertyDlg.displayPropertyDialog(_viewer.getFrame(), _session,
							_viewerSupport, this);
    }
	
    //--------------------------------------------------------------------------------
    // 	Lets the user choose one of the given providers and returns the choice
    //--------------------------------------------------------------------------------
    private SCProvider showChoosePluginDialog(Providers providers)
    {
        SCDialogSupport dialogSupport = _viewerSupport.getDialogSupport(_viewer.getFrame());
        ChoosePluginDlg dlg = new ChoosePluginDlg(dialogSupport, _session, _viewerSupport, providers);
        SCPageController[] pages = new SCPageController[1];
        pages[0] = dlg;
        dialogSupport.setDialogController(new DefaultSCDialogController(dialogSupport, pages, 0));
        dialogSupport.setTitle(_session.getString("STR_CHOOSE_PLUGIN_TITLE"));
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        dialogSupport.setResizable(true);
        dialogSupport.render();

        return dlg.getSelectedProvider();
    }

	//--------------------------------------------------------------------------------
	//	Removes any cut, copy, paste options from the provided SCMenu
	//--------------------------------------------------------------------------------
	private SCMenu removeEditItems(SCMenu menu)
	{
		if (menu == null)
		{
			return null;
		}

		// if it wasn't null, should have at least one item
		SCMenuItem[] menuItems = menu.getMenuItems();
		SCMenuItem[] newMenuItems = null;

		JMenu jMenu = (JMenu)menu.getJMenuItem();

		DefaultSCMenu rebuiltMenu;

        // create the top menu name embedded with the proper mnemonic
        if(jMenu instanceof SybMenu)
        {
            rebuiltMenu = new DefaultSCMenu(((SybMenu)jMenu).getEmbeddedMnemonic().getTextWithoutMnemonic());
		    rebuiltMenu.setMnemonic(((SybMenu)jMenu).getEmbeddedMnemonic().getMnemonic());
        }
		else
		{
			rebuiltMenu = new DefaultSCMenu(menu.getName());
			rebuiltMenu.setMnemonic((jMenu).getMnemonic());
		}

		int counter;
		SCMenu submenu;
		for (counter = 0; counter < menuItems.length; counter++)
		{
			if (menuItems[counter] instanceof SCMenu) 
			{
				// ok, cool. Pass it down to be evaluated...
				submenu = removeEditItems((SCMenu)menuItems[counter]);
				if(submenu != null)
				{
					rebuiltMenu.addItem(submenu);
				}
			} 
			// is it one of the edit commands? If so, discard it
			else if (menuItems[counter].getCommandId() == 101 ||
						menuItems[counter].getCommandId() == 102 ||
						menuItems[counter].getCommandId() == 103 ||
						menuItems[counter].getCommandId() == 106) 
			{
				// drop the edit command
			}
			else
			{
				// move it over.
				rebuiltMenu.addItem(menuItems[counter]);
			}
		}

        // get rid of leading, trailing, duplicate separators
		return cleanMenu(rebuiltMenu);
	}

	//--------------------------------------------------------------------------------
	//	Returns the new item menu, if there is any
	//--------------------------------------------------------------------------------
	private SCMenu getCreateMenu()
	{
		SCMenu menu = null;
		// try to get the menu for the details container
		SCDetailsContainer detailsContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();
			
		if (detailsContainer != null)
		{
			menu = detailsContainer.getCreationMenu();
		}
		// if we did not find a container for the details pane, get the tree container menu
		else
		{
			SCContainer container = getContentPane().getTreeContainerForActiveDetailsPanel();			
			if (container != null)
			{
				menu = container.getCreationMenu();
			}
		}

		if (menu != null) 
		{
			DefaultSCMenu topMenu = new DefaultSCMenu(_session.getString("STR_FILE_NEW_ITEM"));
			topMenu.setMnemonic(_session.getMnemonic("STR_FILE_NEW_MNEMONIC"));

			SCMenuItem[] items = menu.getMenuItems();
			// copy the submenu items
			for (int counter = 0; counter < items.length; counter++) 
			{
				topMenu.addItem(items[counter]);
			}

			// wrap the new item menu in an outer menu so that it shows as a submenu
			DefaultSCMenu newMenu = new DefaultSCMenu("cm");
			newMenu.addItem(topMenu);
			return newMenu;
		}

		return null;
	}

	//--------------------------------------------------------------------------------
	//	Combine two SCMenus, keeping the items of menuA that also appear in menuB.
	//--------------------------------------------------------------------------------
	SCMenu mergeMenus(SCMenu menuA, SCMenu menuB)
	{
		// return null if either menu is null
		if(menuA == null || menuB == null)
		{
			return null;
		}

		int separatorCounter, deviderCounter, mergedCounter, counter;
		SCMenuItem[] menuItems = menuA.getMenuItems();
		SCMenuItem currentItem;
		SCMenu submenu;

		JMenu jMenu = (JMenu)menuA.getJMenuItem();

		DefaultSCMenu rebuiltMenu;

        // create the top menu name embedded with the proper mnemonic
        if(jMenu instanceof SybMenu)
        {
            rebuiltMenu = new DefaultSCMenu(((SybMenu)jMenu).getEmbeddedMnemonic().getTextWithoutMnemonic());
		    rebuiltMenu.setMnemonic(((SybMenu)jMenu).getEmbeddedMnemonic().getMnemonic());
        }
		else
		{
			rebuiltMenu = new DefaultSCMenu(menuA.getName());
			rebuiltMenu.setMnemonic((jMenu).getMnemonic());
		}
		
		separatorCounter = 0;

		// for every menu item in menu A...
		for(mergedCounter = 0; mergedCounter < menuItems.length; mergedCounter++)
		{
			currentItem = (menuItems[mergedCounter]);

			// if it's a menu, just push it down another level. But, use the menuB's
			//	equivalent submenu (if there is one) to get differences.
			if(currentItem instanceof SCMenu)
			{
				// attempt to find the corresponding menu in the B object.
				submenu = findSubmenuInMenu((SCMenu)currentItem, menuB);
				// A submenu of A is kept only if B has a submenu with the same name at the same
				// level. The result is the merge of the two.
				if(submenu != null)
				{
					submenu = mergeMenus((SCMenu)currentItem, submenu);
					if(submenu != null)
					{
						rebuiltMenu.addItem(submenu);
					}
				}
			}
			else
			{
				// a separator is kept if B has at least as many separators
				if(currentItem.getName() == null)
				{
					// Separators are matched by count. A's Nth separator is kept only if B has at
					// least N separators. For example, if A has three separators and B has two,
					// A's third separator is dropped.
					separatorCounter++;	

					// find the Nth divider in B.
					deviderCounter = 0;
					SCMenuItem[] menuBItems = menuB.getMenuItems();
					for(counter = 0; counter < menuBItems.length; counter++)
					{
						// if it matches the counter for traversal in
						//	divider operations, add it to the merged menu so
						//	it's in A's order. only increment counter if the item's a divider
						if(menuBItems[counter].getName() == null)
						{
							deviderCounter++;
							if(deviderCounter == separatorCounter)
							{
								rebuiltMenu.addItem(currentItem);
								break;
							}
						}
					}
				}
				else
				{
					// necessary to search here!
					boolean foundSubItem = false;

					SCMenuItem[] menuBItems = menuB.getMenuItems();
					for(counter = 0; counter < menuBItems.length; counter++)
					{
						// if this item is the one in question...
						if(menuBItems[counter].getCommandId() == currentItem.getCommandId())
						{
							// if B's item is disabled, use B's item instead.
							if(menuBItems[counter].getJMenuItem().isEnabled() == false)
							{
								// A disabled B item replaces A's item, so the merged menu shows a
								// command as enabled only if every merged item has it enabled. The
								// replacement is also written back into the array taken from
								// menuA.
								currentItem = menuBItems[counter];
								menuItems[mergedCounter] = currentItem;
							}

							// if it's a radio button, the selection state has to match
							if(currentItem.getJMenuItem() instanceof JRadioButtonMenuItem)
							{
								// Radio and check items must have the same selected state in both
								// menus, so a command whose state differs across the selection is
								// left out.
								if((menuBItems[counter].getJMenuItem() instanceof JRadioButtonMenuItem) &&
									((JRadioButtonMenuItem)currentItem.getJMenuItem()).isSelected() ==
												((JRadioButtonMenuItem)menuBItems[counter].getJMenuItem()).isSelected())
								{
									foundSubItem = true;
									break;
								}
							}
							// check box, the selection state has to match
							else if(currentItem.getJMenuItem() instanceof JCheckBoxMenuItem)
							{
								if((menuBItems[counter].getJMenuItem() instanceof JCheckBoxMenuItem) &&
									((JCheckBoxMenuItem)currentItem.getJMenuItem()).isSelected() ==
												((JCheckBoxMenuItem)menuBItems[counter].getJMenuItem()).isSelected())
								{
									foundSubItem = true;
									break;
								}
							}
							else
							{
								foundSubItem = true;
								break;
							}
						}
					}

					// only items with a match in B are copied over
					if(foundSubItem == true)
					{
						rebuiltMenu.addItem(currentItem);
					}
				}
			}
		}

		// get rid of leading, trailing, duplicate separators
		return cleanMenu(rebuiltMenu);
	}


	//--------------------------------------------------------------------------------
	//	Minor cleanup on an SCMenu. It removes leading, trailing, and duplicate separators.
	//--------------------------------------------------------------------------------
	private SCMenu cleanMenu(SCMenu menu)
	{
		// An empty menu becomes null, so an empty submenu is dropped by the caller instead of
		// appearing as an empty entry.
		if(menu.getMenuItems().length == 0)
		{
			// there's nothing there...return
			return null;
		}

		SCMenu submenu;
		
		boolean onSeparator = false;
		// counts the separators copied to the rebuilt menu
		int separatorCounter = 0;
		SCMenuItem pendingSeparator = null;
		SCMenuItem[] menuItems = menu.getMenuItems();

		JMenu jMenu = (JMenu)menu.getJMenuItem();

		DefaultSCMenu rebuiltMenu;

        // create the top menu name embedded with the proper mnemonic
        if(jMenu instanceof SybMenu)
        {
            rebuiltMenu = new DefaultSCMenu(((SybMenu)jMenu).getEmbeddedMnemonic().getTextWithoutMnemonic());
		    rebuiltMenu.setMnemonic(((SybMenu)jMenu).getEmbeddedMnemonic().getMnemonic());
        }
		else
		{
			rebuiltMenu = new DefaultSCMenu(menu.getName());
			rebuiltMenu.setMnemonic((jMenu).getMnemonic());
		}

		// cycle through the menu items and copy them over, skipping unwanted separators
		for(int counter = 0; counter < menuItems.length; counter++)
		{
			// if it's a menu, just copy it.
			if(menuItems[counter] instanceof SCMenu)
			{
				// ok, cool. Pass it down to be evaluated...
				submenu = cleanMenu((SCMenu)menuItems[counter]);
				if(submenu != null)
				{
					if(pendingSeparator != null)
					{
						rebuiltMenu.addItem(pendingSeparator);
						separatorCounter++;
						pendingSeparator = null;
					}
					rebuiltMenu.addItem(submenu);
					onSeparator = false;
				}
			}
			// not a menu...it needs to be added. It should be added as long as it is not a separator that is 
			//	1) the first thing, or 
			//	2) preceded by a separator, or 
			//	3) last thing. If it's *anything* else, copy it over.
			else if((counter == 0 || counter == (menuItems.length - 1)) &&
						menuItems[counter].getJMenuItem() != null)
			{
				// no separator is allowed in the first or last slot
				if(pendingSeparator != null)
				{
					rebuiltMenu.addItem(pendingSeparator);
					separatorCounter++;
					pendingSeparator = null;
				}
				rebuiltMenu.addItem(menuItems[counter]);
				onSeparator = false;
			}
			// it's something in the middle...
			else if((counter > 0) &&
					(counter < (menuItems.length - 1)))
			{
				// a null JMenuItem is a separator
				if(menuItems[counter].getJMenuItem() == null)
				{
					// hold it until a real item follows *IF* it's not preceded by another marker
					if(onSeparator == false &&
						rebuiltMenu.getMenuItems().length > 0)
					{
						pendingSeparator = menuItems[counter];
						onSeparator = true;
					}
				}
				// it's not a separator. Copy it over
				else
				{
					if(pendingSeparator != null)
					{
						rebuiltMenu.addItem(pendingSeparator);
						separatorCounter++;
						pendingSeparator = null;
					}
					rebuiltMenu.addItem(menuItems[counter]);
					onSeparator = false;
				}	
			}
		}
	
		// ok, return null if we just "cleaned" out a menu that was almost all separators.
		if(separatorCounter == rebuiltMenu.getMenuItems().length)
		{
			// Separators are only copied after a real item, so this test is met when the rebuilt
			// menu is empty (0 equals 0). A menu holding only separators comes back as null.
			rebuiltMenu = null;
		}

		return rebuiltMenu;
	}

	//--------------------------------------------------------------------------------
	// 	Method to find a menu in the top level of another menu (does not iterate over
	//		the whole menu structure to find the desired element)
	//--------------------------------------------------------------------------------
	private SCMenu findSubmenuInMenu(SCMenu findType, SCMenu searchMenu)
	{
		// Unnamed menus never match, because the search compares names with equals. A name of null
		// is treated as no name.
		if(findType.getName() == null)
		{
			return null;
		}

		// we'll only allow searching if a name exists
		String name = findType.getName();
		SCMenuItem[] items = searchMenu.getMenuItems();

		// iterate until we find the menu we're looking for.
		for(int counter = 0; counter < items.length; counter++)
		{
			// it's a submenu, and it has a name.
			if((items[counter] instanceof SCMenu) &&
				items[counter].getName() != null)
			{
				if((items[counter].getName()).equals(name))
				{
					// it's the one we're looking for
					return (SCMenu)items[counter];
				}
			}
		}

		return null;
	}

	//--------------------------------------------------------------------------------
	//	Creates JMenuItems out of the input SCMenuItems, creating an identity table
	//		in the process. Returns a JMenuItem array for given SCMenuItems array
	//--------------------------------------------------------------------------------
	JMenuItem[] bindMenuItems(SCMenuItem[] scmis, ProviderEntry providerEntry, int idType)
	{
		// A separator comes in as an SCMenuItem whose JMenuItem is null. It stays as a null slot
		// in the returned array, and callers turn each null slot into a JSeparator.
		JMenuItem[] menuArray = new JMenuItem[scmis.length];

		for(int counter = 0; counter < scmis.length; counter++)
		{
			// get the jmenuitem out (the jmenuitem can be null for a separator)
			menuArray[counter] = scmis[counter].getJMenuItem();

			// if the SCMenuItem is a tree of menus, recursively bind the submenu items
			if(scmis[counter] instanceof SCMenu)
			{
				// Submenus are bound with the same idType and provider entry, so nested leaf items
				// draw ids from the same range and table as top-level items. The JMenu itself gets
				// no command binding; only its leaves do.
				JMenuItem[] subArray = bindMenuItems(((SCMenu)scmis[counter]).getMenuItems(), providerEntry, idType);
				for(int counter2 = 0; counter2 < subArray.length; counter2++)
				{
					if(subArray[counter2] == null)
					{
						((JMenu)menuArray[counter]).add(new JSeparator());
					}
					else
					{
						((JMenu)menuArray[counter]).add(subArray[counter2]);
					}
				}
			}
			else
			{
				// throw in the listener binding methods
				if (menuArray[counter] != null)
				{
				    // keep a reference to the extended menu command so that we can find information about the
				    //   call back later.
				    if(idType == 1500)
				    {

					    ProviderMenuItem pmi = new ProviderMenuItem();
					    // Help ids are handed out from the current table size. After a clear, the
					    // first help item bound gets 1501, the second 1502, and so on.
					    // menuItemSelected treats only 1500 to 1599 as help, so ids stay in range
					    // for the first 99 items bound since the table was last cleared. The 1600
					    // and 1800 tables below follow the same rule.
					    Integer oldInteger = new Integer(1500 + _providerHelpItems.size() + 1);

					    // prepare for saving the binding
					    pmi.providerEntry = providerEntry;
					    pmi.providerMenuCmdId = scmis[counter].getCommandId();

					    // save the binding
					    _providerHelpItems.put(oldInteger, pmi);

					    // bind the menuitem.
					    new BaseMenuItem(menuArray[counter], null, scmis[counter].getHintText(),
										 oldInteger.intValue(), this);
				    }
					// check to see if this is part of the create menu...
					else if(idType == 1600)
					{
					   // get the mapped integer
					   Integer oldInteger = new Integer(1600 + _providerCreateItems.size() + 1);

					   // save the binding
					   _providerCreateItems.put(oldInteger, new Integer(scmis[counter].getCommandId()));

					   // bind the menuitem.
					   new BaseMenuItem(menuArray[counter], null, scmis[counter].getHintText(),
										oldInteger.intValue(), this);
					}
					else if(idType == 1800)
					{
						// save the provider item...
                        ProviderMenuItem pmi = new ProviderMenuItem();
                        Integer oldInteger = new Integer(1800 + _providerContextExtensionItems.size() + 1);

                        // prepare for saving the binding
                        pmi.providerEntry = providerEntry;
                        pmi.providerMenuCmdId = scmis[counter].getCommandId();

                        // save the binding
                        _providerContextExtensionItems.put(oldInteger, pmi);

                        // bind the menuitem.
                        new BaseMenuItem(menuArray[counter], null, scmis[counter].getHintText(),
                                            oldInteger.intValue(), this);
					}
					else if(idType == 1900)
					{
						// save the provider item...
						ProviderMenuItem pmi = new ProviderMenuItem();
						// This table is emptied only by removeMenuExtensionEntries,
						// releaseResources or the table swap. The count therefore runs across
						// every buildExtendedMenu call, and ids stay below 3000 for the first 1099
						// bindings.
						int newId = 1900 + _providerExtensionItems.size() + 1;
						while(_providerExtensionItems.containsKey(new Integer(newId)))
						{
							newId++;
						}
						Integer oldInteger = new Integer(newId);

						// prepare for saving the binding
						pmi.providerEntry = providerEntry;
						pmi.providerMenuCmdId = scmis[counter].getCommandId();

						// save the binding
						_providerExtensionItems.put(oldInteger, pmi);

						// bind the menuitem.
						new BaseMenuItem(menuArray[counter], null, scmis[counter].getHintText(),
											oldInteger.intValue(), this);
					}
					else
					{
						// bind the menuitem with its own command id
						new BaseMenuItem(menuArray[counter], null, scmis[counter].getHintText(),
										 scmis[counter].getCommandId(), this);
					}
				}
			}
		}

		return menuArray;
	}

    public void addLogEntry(SCLogEntry logEntry)
    {
        _viewerSupport.addLogEntry(logEntry);
    }

	MenuManager getMenuManager()
	{
		return _menuManager;
	}

	//PRIVATE MEMBERS
    
	private ScjSession _session;
	private MainPanel _mainPanel;
	private ScjToolBar _toolBar;
	private ScopePane _scopePane;
	private ContentPane _contentPane;
    private ScjViewerSupport _viewerSupport;
	private Vector _containerListeners = new Vector();
	private MenuManager _menuManager = null;
    Viewer _viewer;
	private TreeItem _currentTreeItem = null;
    private SCItem[] _currentDetailsItems = null;
    /**
     * True at start: with nothing selected in the details pane, the tree item is the selection.
     */
    private boolean _treeHasSelection = true;
    private JPopupMenu _popupMenu = null;

	private static final String ALT_ENTER_KEY_RELEASE = "ALT_ENTER_KEY_RELEASE";

	// This empty MouseAdapter is added to the glass pane while the wait cursor is on,
	//		so that the glass pane swallows the mouse events.
	private MouseAdapter _mouseAdapter = new MouseAdapter()
	{
	};

	private Hashtable _providerHelpItems = new Hashtable();
	private Hashtable _providerCreateItems = new Hashtable();
	private Hashtable _providerContextExtensionItems = new Hashtable();
	private Hashtable _providerExtensionItems = new Hashtable();

	// used as a flag to check if the wait Cursor is on
	private boolean _waitCursorOn;

    //--------------------------------------------------------------------------------
	//	Used to implement the browser-like "back" (view previous) and
	//	"forward" (view next) functionality
	//--------------------------------------------------------------------------------
	private ArrayList _selectedItems = new ArrayList(50);
	/**
	 * The history cursor starts at 0, which is also the slot used for the first entry.
	 */
	private int _selectedItemsIndex;

	// access action for the Macintosh Application Menu
	private Action _aboutAction = null;
	private Action _exitAction = null;
	private Action _optionsAction = null;
	private MacApplication _macApplication;
}
