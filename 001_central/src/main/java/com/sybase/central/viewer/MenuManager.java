package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Platform;

import java.awt.AWTKeyStroke;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * This class provides menu management (creation, and updates) functionality for
 * the visual component of the viewer. 
 */
class MenuManager
implements	ScjResourceConstants,
			IConstants,
			MenuListener,
			SessionListener {
	
	/**
	 * This member variable is a reference to the ViewerManager associated
	 * with the viewer.  It is the context of the viewer.
	 */
	private ViewerManager _viewerManager = null;
	
	/**
	 * This member variable is a reference to the ScjSession associated
	 * with the viewer.  It is the session of the viewer.
	 */
	private ScjSession _session = null;
	
	/**
	 * This member variable is a reference to the ViewerSupport associated
	 * with the viewer.  It is the viewerSupport of the viewer.
	 */
	private ScjViewerSupport _viewerSupport = null;
	
	/**
	 * This member variable is a reference to the JMenuBar associated
	 * with the viewer.  It is the menu bar of the viewer.
	 */
	private JMenuBar _menuBar = null;
	
	/**
	 * This member variable is an array of the top-level menus that make up
	 * the menu bar of the viewer.
	 */
	private BaseMenu[] _topMenu = null;
	
	/**
	 * This member variable is a reference to the File menu.
	 */
	private JMenu _fileMenu = null;
	
	/**
	 * This member variable is a reference to the View menu.
	 */
	private JMenu _viewMenu = null;
	
	/**
	 * This member variable is a reference to the Help menu.
	 */
	private JMenu _helpMenu = null;
	
	/**
	 * This member variable is a reference to the extended menus associated with
	 * the viewer.  The keys are the provider entries and the values its menus
	 * in the menu bar of the viewer.
	 */
	private Hashtable _extendedMenus = new Hashtable();
	
	/**
	 * This member variable is a reference to the top-level JMenu components of
	 * the selected provider.  It is used to keep track of what is currently in
	 * the menu bar, so that it can be removed properly later.  A null value is
	 * used to indicate that the menu bar contains the default items.
	 */
	private JMenu[] _providerTopLevelJMenus = null;

	/**
	 * This member variable is a reference to the top-level SCMenu components of
	 * the selected provider.  It is used to keep track of what is currently in
	 * the menu bar, so that it can be removed properly later.  A null value is
	 * used to indicate that the menu bar contains the default items.
	 */
	private BaseMenu[] _providerMenuBarBaseMenus = null;
	
	/**
	 * This member variable is a reference to a table of the viewer's menu items
	 * that have accelerators.  This maps KeyStrokes to JMenuItems.  This is
	 * used so that the accelerators can be set back after provider menus have
	 * taken them over.
	 */
	private Hashtable _menuItemAccelerators = new Hashtable();
	
//--- Static constants, these correspond to the menu items in the ViewerManager
//--- that require update or maintenance from this class.

	/**
	 * This implicit constant represents the array index of the File top menu
	 * in the _topMenu array.
	 */
	private static final int FILE = 0;
	
	/**
	 * This implicit constant represents the array index of the Edit top menu
	 * in the _topMenu array.
	 */
	private static final int EDIT = 1;
	
	/**
	 * This implicit constant represents the array index of the View top menu
	 * in the _topMenu array.
	 */
	private static final int VIEW = 2;

	private static final int VIEW_SORT = 6;
	
	private static final int VIEW_GOTO = 8;

	/**
	 * This implicit constant represents the array index of the Tools top menu
	 * in the _topMenu array.
	 */
	private static final int TOOLS = 4;

	/**
	 * This implicit constant represents the array index of the Help top menu
	 * in the _topMenu array.
	 */
	private static final int HELP = 5;
	
	/**
	 * Column indexes into each row of the menu tables: string keys for name, mnemonic and hint,
	 * then the command id, a KeyStroke or null, and an Icon. An empty row stands for a separator.
	 */
	private static final int MENU_NAME		= 0;
	private static final int MENU_MNEMONIC	= 1;
	private static final int MENU_HINT		= 2;
	private static final int MENU_COMMAND	= 3;
	private static final int MENU_ACCELERATOR = 4;
	private static final int MENU_ICON		= 5;
	
	/**
	 * This implicit constant represents the menu position of the Choose Column
	 * menu item in the View SCMenu
	 */
	private static final int VIEW_CHOOSE_COL_POS = 3;
	
	/**
	 * This implicit constant represents the menu position of the Tree panel
	 * visible toggle in the View SCMenu
	 */
	private static final int VIEW_TREE_COMP_POS = 9;
	
	/**
	 * This implicit constant represents the mnemonic and label prefix of the
	 * bottom panel visible toggle in the View SCMenu
	 */
	private static final String VIEW_BTM_COMP_ACC = "1 ";
	
	/**
	 * This implicit constant represents the menu position of the bottom panel
	 * visible toggle in the View SCMenu
	 */
	private static final int VIEW_BTM_COMP_POS = 12;
	
	/**
	 * This constructor initializes the MenuManager instance.
	 */
	MenuManager(ViewerManager viewerManager, ScjSession session,
		ScjViewerSupport viewerSupport, JFrame frame) {
		_viewerManager = viewerManager;
		_session = session;
		_viewerSupport = viewerSupport;
		// Registered before the menus are built; releaseResources removes the registration.
		_session.addSessionListener(this);
		_menuBar = new JMenuBar();
		frame.setJMenuBar(_menuBar);
		initMenus();
	}

	/**
	 * This method initializes the menus.
	 */
	protected void initMenus() {
		// Slots are indexed by FILE, EDIT, VIEW, TOOLS and HELP; slot 3 is never assigned here and
		// stays null.
		_topMenu = new BaseMenu[6];
		initFileMenu();
		initEditMenu();
		initViewMenu();
		initToolsMenu();
		initHelpMenu();
	}
	
	/**
	 * This method initializes the File menu.
	 */
	private void initFileMenu() {
		Object[][] menu;
		
		// On Mac OS the File menu holds only the separator placeholder, and Exit is omitted.
		if (Platform.isMacOS()) {
			menu = new Object[][] {
				new Object[] {}
			};
		} else {
			menu = new Object[][] {
				new Object[] {},
				new Object[] {
					"STR_FILE_EXIT_ITEM",
					"STR_FILE_EXIT_MNEMONIC",
					"STR_FILE_EXIT_HINT",
					new Integer(1000)
				}
			};
		}
		
		BaseMenuItem item;
		_fileMenu = new JMenu(_session.getString("STR_FILE_MENU"));
		_topMenu[FILE] = new BaseMenu(_fileMenu, _session.getString("STR_FILE_MNEMONIC"));
		for (int i = 0; i < menu.length; i++) {
			if (menu[i].length == 0) {
				item = new BaseMenuItem();
			}
			else {
				item = new BaseMenuItem(
					new SCJMenuItem(_session.getString((String)menu[i][MENU_NAME])),
					_session.getString((String)menu[i][MENU_MNEMONIC]),
					_session.getString((String)menu[i][MENU_HINT]),
					((Integer)menu[i][MENU_COMMAND]).intValue(),
					_viewerManager);
			}
			_topMenu[FILE].addMenuItem(item);
		}
		_menuBar.add(_fileMenu);
	}
	
	/**
	 * This method initializes the Edit menu.
	 */
	private void initEditMenu() {
		Object[][] menu =
		{{"STR_EDIT_UNDO", "STR_EDIT_UNDO_MNEMONIC", "STR_EDIT_UNDO_HINT", new Integer(108), MENU_Z, MENU_UNDO_ICON},
		 {"STR_EDIT_REDO", "STR_EDIT_REDO_MNEMONIC", "STR_EDIT_REDO_HINT", new Integer(109), MENU_Y, MENU_REDO_ICON},
		 {},
		 {"STR_EDIT_CUT", "STR_EDIT_CUT_MNEMONIC", "STR_EDIT_CUT_HINT", new Integer(101), MENU_X, MENU_CUT_ICON},
		 {"STR_EDIT_COPY", "STR_EDIT_COPY_MNEMONIC", "STR_EDIT_COPY_HINT", new Integer(102), MENU_C, MENU_COPY_ICON},
		 {"STR_EDIT_PASTE", "STR_EDIT_PASTE_MNEMONIC",	"STR_EDIT_PASTE_HINT", new Integer(103), MENU_V, MENU_PASTE_ICON},
		 {"STR_EDIT_DELETE", "STR_EDIT_DELETE_MNEMONIC", "STR_EDIT_DELETE_HINT", new Integer(106), DELETE, MENU_DELETE_ICON},
		 {},
		 {"STR_EDIT_SELECT_ALL", "STR_EDIT_SELECT_ALL_MNEMONIC", "STR_EDIT_SELECT_ALL_HINT", new Integer(1019), MENU_A, EMPTY_ICON},
		 {"STR_EDIT_INVERT_SEL", "STR_EDIT_INVERT_SEL_MNEMONIC", "STR_EDIT_INVERT_SEL_HINT", new Integer(1020), null, EMPTY_ICON}
		};
		
		BaseMenuItem item;
		JMenu editMenu = new JMenu(_session.getString("STR_EDIT_MENU"));
		_topMenu[EDIT] = new BaseMenu(editMenu, _session.getString("STR_EDIT_MNEMONIC"));
		for (int i = 0; i < menu.length; i++) {
			if (menu[i].length == 0) {
				item = new BaseMenuItem();
			}
			else {
				item = new BaseMenuItem(
					new SCJMenuItem(_session.getString((String)menu[i][MENU_NAME])),
					_session.getString((String)menu[i][MENU_MNEMONIC]),
					_session.getString((String)menu[i][MENU_HINT]),
					((Integer)menu[i][MENU_COMMAND]).intValue(),
					_viewerManager);
				if (menu[i][MENU_ACCELERATOR] != null) {
					item.getJMenuItem().setAccelerator((KeyStroke)menu[i][MENU_ACCELERATOR]);
					// Recorded so the accelerator can be restored after a provider menu has taken
					// it over.
					_menuItemAccelerators.put(menu[i][MENU_ACCELERATOR], item.getJMenuItem());
				}
				item.getJMenuItem().setIcon((Icon)menu[i][MENU_ICON]);
			}
			_topMenu[EDIT].addMenuItem(item);
		}
		_menuBar.add(editMenu);		
	}

	/**
	 * This method initializes the View menu.
	 */
	private void initViewMenu() {
		Object[][] menu =
		{{"STR_VIEW_REFRESH", "STR_VIEW_REFRESH_MNEMONIC", "STR_VIEW_REFRESH_HINT", new Integer(1005), IConstants.F5, MENU_REFRESH_FOLDER_ICON},
		 {"STR_VIEW_REFRESH_ALL", "STR_VIEW_REFRESH_ALL_MNEMONIC", "STR_VIEW_REFRESH_ALL_HINT", new Integer(1006), null, MENU_REFRESH_ALL_ICON},
		 {},
		 {"STR_VIEW_CHOOSE_COLUMNS", "STR_VIEW_CHOOSE_COLUMNS_MNEMONIC", "STR_VIEW_CHOOSE_COLUMNS_HINT", new Integer(1021), null, EMPTY_ICON},
		 {},
		 {null},
		 {},
		 {null}
		};
		
		BaseMenuItem item = null;
		_viewMenu = new JMenu(_session.getString("STR_VIEW_MENU"));
		_viewMenu.addMenuListener(this);
		_topMenu[VIEW] = new BaseMenu(_viewMenu, _session.getString("STR_VIEW_MNEMONIC"));
		for (int i = 0; i < menu.length; i++) {
			if (menu[i].length == 0) {
				item = new BaseMenuItem();
			}
			else if (i == 5) { //Pop-up menu comes here (Sort)
				_topMenu[VIEW].addMenuItem(
					new BaseMenu(new JMenu(_session.getString("STR_VIEW_SORT_MENU")),
					_session.getString("STR_VIEW_SORT_MNEMONIC"),
					EMPTY_ICON));
			}
			else if (i == 7) { //Pop-up menu comes here (Go To)
				_topMenu[VIEW].addMenuItem(initViewGoToMenu());
			}
			else {
				item = new BaseMenuItem(
					new SCJMenuItem(_session.getString((String)menu[i][MENU_NAME])),
					_session.getString((String)menu[i][MENU_MNEMONIC]),
					_session.getString((String)menu[i][MENU_HINT]),
					((Integer)menu[i][MENU_COMMAND]).intValue(),
					_viewerManager);
				if (menu[i][MENU_ACCELERATOR] != null) {
					item.getJMenuItem().setAccelerator((KeyStroke)menu[i][MENU_ACCELERATOR]);
					_menuItemAccelerators.put(menu[i][MENU_ACCELERATOR], item.getJMenuItem());
				}
				item.getJMenuItem().setIcon((Icon)menu[i][MENU_ICON]);
			}
			if (item != null) {
				_topMenu[VIEW].addMenuItem(item);
				// Reset after each add because the Sort and Go To rows add their submenu directly
				// and leave item untouched. Without the reset the previous item would be added a
				// second time.
				item = null;
			}
		}
		_menuBar.add(_topMenu[VIEW].getJMenu());
		
		// Component positions after the table are: 8 this separator, 9 the tree toggle
		// (VIEW_TREE_COMP_POS), 10 toolbar and 11 status bar. Position 12 (VIEW_BTM_COMP_POS) is
		// left for the optional bottom panel toggle added by updateViewMenu(String, String,
		// boolean). Adding or removing any row above shifts all of these.
		_topMenu[VIEW].addMenuItem(new BaseMenuItem());		
		BaseMenuItem item0 = new BaseMenuItem(
			new JCheckBoxMenuItem(_session.getString("STR_VIEW_TREE")),
			_session.getString("STR_VIEW_TREE_MNEMONIC"),
			_session.getString("STR_VIEW_TREE_HINT"),
			1001,
			_viewerManager);
		_topMenu[VIEW].addMenuItem(item0);
		((JCheckBoxMenuItem)item0.getJMenuItem()).setIcon(EMPTY_ICON);
		Boolean b = new Boolean(_session.getUserPrefRepositoryInfo().isTreeVisible());
		((JCheckBoxMenuItem)item0.getJMenuItem()).setState(b.booleanValue());
		
		BaseMenuItem item1 = new BaseMenuItem(
			new JCheckBoxMenuItem(_session.getString("STR_VIEW_TOOLBAR")),
			_session.getString("STR_VIEW_TOOLBAR_MNEMONIC"),
			_session.getString("STR_VIEW_TOOLBAR_HINT"),
			1002,
			_viewerManager);
		_topMenu[VIEW].addMenuItem(item1);
		((JCheckBoxMenuItem)item1.getJMenuItem()).setIcon(EMPTY_ICON);
		Boolean b1 = new Boolean(_session.getUserPrefRepositoryInfo().isToolBarVisible());
		((JCheckBoxMenuItem)item1.getJMenuItem()).setState(b1.booleanValue());
		
		BaseMenuItem item2 = new BaseMenuItem(
			new JCheckBoxMenuItem(_session.getString("STR_VIEW_STATUSBAR")),
			_session.getString("STR_VIEW_STATUSBAR_MNEMONIC"),
			_session.getString("STR_VIEW_STATUSBAR_HINT"),
			1003,
			_viewerManager);
		_topMenu[VIEW].addMenuItem(item2);
		((JCheckBoxMenuItem)item2.getJMenuItem()).setIcon(EMPTY_ICON);
		Boolean b2 = new Boolean(_session.getUserPrefRepositoryInfo().isStatusBarVisible());
		((JCheckBoxMenuItem)item2.getJMenuItem()).setState(b2.booleanValue());			
	}
	
	/**
	 * This method initializes the Go To sub-menu.
	 * 
	 * @return	the resulting Go to sub-menu.
	 */
	private BaseMenu initViewGoToMenu() {
		Object[][] menu = {
			{"STR_VIEW_GOTO_BACK", "STR_VIEW_GOTO_BACK_MNEMONIC", "STR_VIEW_GOTO_BACK_HINT", new Integer(1011), ALT_LEFT, MENU_BACK_ICON},
			{"STR_VIEW_GOTO_FORWARD", "STR_VIEW_GOTO_FORWARD_MNEMONIC", "STR_VIEW_GOTO_FORWARD_HINT", new Integer(1012), ALT_RIGHT, MENU_FORWARD_ICON},
			{"STR_VIEW_GOTO_UP", "STR_VIEW_GOTO_UP_MNEMONIC", "STR_VIEW_GOTO_UP_HINT", new Integer(1013), null, MENU_UP_ICON}
		};
		
		JMenu gotoMenu = new JMenu(_session.getString("STR_VIEW_GOTO_MENU"));
		BaseMenu baseMenu = new BaseMenu(gotoMenu, _session.getString("STR_VIEW_GOTO_MNEMONIC"), EMPTY_ICON);
		for (int i = 0; i < menu.length; i++) {
			BaseMenuItem item = new BaseMenuItem(
				new SCJMenuItem(_session.getString((String)menu[i][MENU_NAME])),
				_session.getString((String)menu[i][MENU_MNEMONIC]),
				_session.getString((String)menu[i][MENU_HINT]),
				((Integer)menu[i][MENU_COMMAND]).intValue(),
				_viewerManager);
			if (menu[i][MENU_ACCELERATOR] != null) {
				item.getJMenuItem().setAccelerator((KeyStroke)menu[i][MENU_ACCELERATOR]);
				_menuItemAccelerators.put(menu[i][MENU_ACCELERATOR], item.getJMenuItem());
			}
			item.getJMenuItem().setIcon((Icon) menu[i][MENU_ICON]);
			baseMenu.addMenuItem(item);
		}
		return baseMenu;
	}
	
	/**
	 * This method initializes the Tools menu.
	 */
	private void initToolsMenu() {
		Object[][] menu;
		
		// The Mac OS table has no accelerators and no Options item.
		if (Platform.isMacOS()) {
			menu = new Object[][] {
				{"STR_TOOLS_CONNECT", "STR_TOOLS_CONNECT_MNEMONIC", "STR_TOOLS_CONNECT_HINT", new Integer(1015), null, MENU_CONNECT_ICON},
				{"STR_TOOLS_DISCONNECT", "STR_TOOLS_DISCONNECT_MNEMONIC", "STR_TOOLS_DISCONNECT_HINT", new Integer(1016),	null, MENU_DISCONNECT_ICON},
				{"STR_TOOLS_CONNPROF", "STR_TOOLS_CONNPROF_MNEMONIC", "STR_TOOLS_CONNPROF_HINT", new Integer(1017), null, MENU_CONN_PROFILE_ICON},
				{},
				{"STR_TOOLS_DEBUG_OUTPUT", "STR_TOOLS_DEBUG_OUTPUT_MNEMONIC", "STR_TOOLS_DEBUG_OUTPUT_HINT", new Integer(1008), null, MENU_DEBUG_LOG_ICON},
				{"STR_TOOLS_PLUGIN", "STR_TOOLS_PLUGIN_MNEMONIC", "STR_TOOLS_PLUGIN_HINT", new Integer(1018), null, MENU_PLUGIN_ICON}
			};
		} else {
			menu = new Object[][] {
				{"STR_TOOLS_CONNECT", "STR_TOOLS_CONNECT_MNEMONIC", "STR_TOOLS_CONNECT_HINT", new Integer(1015), F11, MENU_CONNECT_ICON},
				{"STR_TOOLS_DISCONNECT", "STR_TOOLS_DISCONNECT_MNEMONIC", "STR_TOOLS_DISCONNECT_HINT", new Integer(1016), F12, MENU_DISCONNECT_ICON},
				{"STR_TOOLS_CONNPROF", "STR_TOOLS_CONNPROF_MNEMONIC", "STR_TOOLS_CONNPROF_HINT", new Integer(1017), IConstants.F9, MENU_CONN_PROFILE_ICON},
				{},
				{"STR_TOOLS_DEBUG_OUTPUT", "STR_TOOLS_DEBUG_OUTPUT_MNEMONIC", "STR_TOOLS_DEBUG_OUTPUT_HINT", new Integer(1008), null, MENU_DEBUG_LOG_ICON},
				{"STR_TOOLS_PLUGIN", "STR_TOOLS_PLUGIN_MNEMONIC", "STR_TOOLS_PLUGIN_HINT", new Integer(1018), null, MENU_PLUGIN_ICON},
				{"STR_TOOLS_OPTIONS", "STR_TOOLS_OPTIONS_MNEMONIC", "STR_TOOLS_OPTIONS_HINT", new Integer(1014), null, EMPTY_ICON}
			};			
		}

			
		BaseMenuItem item;
		JMenu menuTool = new JMenu(_session.getString("STR_TOOLS_MENU"));
		_topMenu[TOOLS] = new BaseMenu(menuTool, _session.getString("STR_TOOLS_MNEMONIC"));
		for (int i = 0; i < menu.length; i++) {
			if (menu[i].length == 0) {
				item = new BaseMenuItem();
			}
			else {
				item = new BaseMenuItem(
					new SCJMenuItem(_session.getString((String)menu[i][MENU_NAME])),
					_session.getString((String)menu[i][MENU_MNEMONIC]),
					_session.getString((String)menu[i][MENU_HINT]),
					((Integer)menu[i][MENU_COMMAND]).intValue(),
					_viewerManager
				);
				if (menu[i][MENU_ACCELERATOR] != null) {
					item.getJMenuItem().setAccelerator((KeyStroke)menu[i][MENU_ACCELERATOR]);
					_menuItemAccelerators.put(menu[i][MENU_ACCELERATOR], item.getJMenuItem());
				}
				item.getJMenuItem().setIcon((Icon) menu[i][MENU_ICON]);
			}
				
			_topMenu[TOOLS].addMenuItem(item);
		}
		_menuBar.add(menuTool);
	}
	
	/**
	 * This method initializes the Help menu.
	 */
	private void initHelpMenu() {
		Object[][] menu;
			
		if (Platform.isMacOS()) {
			menu = new Object[][] {
				{"STR_SCJ_HELP_ITEM", "STR_SCJ_HELP_MNEMONIC", "STR_SCJ_HELP_HINT", new Integer(1009), IConstants.F1}
			};
		} else {
			menu = new Object[][] {
				{"STR_SCJ_HELP_ITEM", "STR_SCJ_HELP_MNEMONIC", "STR_SCJ_HELP_HINT", new Integer(1009), IConstants.F1},
				{},
				{"STR_SCJ_HELP_ABOUT_ITEM", "STR_SCJ_HELP_ABOUT_MNEMONIC", "STR_SCJ_HELP_ABOUT_HINT", new Integer(1010), null}
			};
		}
		
		BaseMenuItem item;
		_helpMenu = new JMenu(_session.getString("STR_HELP_MENU"));
		_helpMenu.addMenuListener(this);
		_topMenu[HELP] = new BaseMenu(_helpMenu, _session.getString("STR_HELP_MNEMONIC"));
						
		// With Central help disabled, the Help menu is still added to the bar but holds no
		// standard items.
		if (_session.getConfiguration().isSybaseCentralHelpEnabled()) {
			for (int i = 0; i < menu.length; i++) {
				if (menu[i].length == 0) {
					item = new BaseMenuItem();
				}
				else {
					// Help rows have no icon column, so this loop must not read MENU_ICON.
					item = new BaseMenuItem(
						new SCJMenuItem(_session.getString((String)menu[i][MENU_NAME])),
						_session.getString((String)menu[i][MENU_MNEMONIC]),
						_session.getString((String)menu[i][MENU_HINT]),
						((Integer)menu[i][MENU_COMMAND]).intValue(),
						_viewerManager);
					if (menu[i][MENU_ACCELERATOR] != null) {
						item.getJMenuItem().setAccelerator((KeyStroke)menu[i][MENU_ACCELERATOR]);
						_menuItemAccelerators.put(menu[i][MENU_ACCELERATOR], item.getJMenuItem());
					}
				}
				_topMenu[HELP].addMenuItem(item);
			}
		}
		_menuBar.add(_topMenu[HELP].getJMenu());
	}
	
	/**
	 * This method updates the File menu in the menu bar of the viewer.
	 * 
	 * @param		menu			the new File menu.
	 * @param		newMenu			the items of the New sub-menu.
	 */
	void updateFileMenu(JMenuItem[] menu, JMenuItem[] newMenu) {
		
		// The standard File items stay in _topMenu[FILE]'s item list, so they can be re-added
		// after removeAll detaches them from the JMenu. The resulting order is the New submenu, a
		// separator, the provider items, then the standard items.
		_topMenu[FILE].getJMenuItem().removeAll();
		
		if (newMenu != null) {
			JMenu newContextMenu = new JMenu(_session.getString("STR_FILE_NEW_ITEM"));
			new BaseMenu(newContextMenu, _session.getString("STR_FILE_NEW_MNEMONIC"));
			
			for (int i = 0; i < newMenu.length; i++) {
				if (newMenu[i] == null) {
					newContextMenu.add(new JSeparator());
				}
				else {
					newContextMenu.add(newMenu[i]);
				}
			}
			_topMenu[FILE].getJMenuItem().add(newContextMenu);
			
			// The separator between New and the provider items is added only when both exist.
			if (menu != null) {
				_topMenu[FILE].getJMenuItem().add(new JSeparator());
			}
		}
		
		if (menu != null) {
			for (int i = 0; i < menu.length; i++) {
				if (menu[i] == null) {
					_topMenu[FILE].getJMenuItem().add(new JSeparator());
				}
				else {
					_topMenu[FILE].getJMenuItem().add(menu[i]);
				}
			}
		}
		
		// Standard entries with no JMenuItem become separators. On platforms other than Mac OS
		// this gives a separator, then Exit, after the provider items.
		SCMenuItem[] stdFileMenu = _topMenu[FILE].getMenuItems();
		for (int i = 0; i < stdFileMenu.length; i++) {
			if (stdFileMenu[i].getJMenuItem() == null) {
				_topMenu[FILE].getJMenuItem().add(new JSeparator());
			}
			else {
				_topMenu[FILE].getJMenuItem().add(stdFileMenu[i].getJMenuItem());
			}
		}
	}
	
	/**
	 * This method updates the Edit menu in the menu bar of the viewer.
	 */
	void updateEditMenu(int menuState) {
		SCMenuItem[] editMenu = _topMenu[EDIT].getMenuItems();
		for (int j = 0; j < editMenu.length; j++) {
			// The enable bits are undo 0x80, redo 0x100, cut 4, copy 8, paste 0x10 and delete
			// 0x20. Select All and Invert Selection are never changed here. For example, menuState
			// 0x0C enables only Cut and Copy.
			if (editMenu[j].getCommandId() == 108) {
				editMenu[j].getJMenuItem().setEnabled((menuState & 0x80) != 0);
			}
			else if (editMenu[j].getCommandId() == 109) {
				editMenu[j].getJMenuItem().setEnabled((menuState & 0x100) != 0);
			}
			else if (editMenu[j].getCommandId() == 101) {
				editMenu[j].getJMenuItem().setEnabled((menuState & 4) != 0);
			}
			else if (editMenu[j].getCommandId() == 102) {
				editMenu[j].getJMenuItem().setEnabled((menuState & 8) != 0);
			}
			else if (editMenu[j].getCommandId() == 103) {
				editMenu[j].getJMenuItem().setEnabled((menuState & 0x10) != 0);
			}
			else if (editMenu[j].getCommandId() == 106) {
				editMenu[j].getJMenuItem().setEnabled((menuState & 0x20) != 0);
			}
		}
	}

	/**
	 * This method returns true if this menu item is enabled in the menu bar of
	 * the viewer.
	 */	
	boolean isEditMenuItemEnabled(int commandId) {
		SCMenuItem[] editMenu = _topMenu[EDIT].getMenuItems();
		for (int j = 0; j < editMenu.length; j++) {
			if (editMenu[j].getCommandId() == commandId) {
				return editMenu[j].getJMenuItem().isEnabled();
			}
		}
		// An id not found in the Edit menu reports disabled.
		return false;
	}

	/**
	 * This method updates the Sort sub-menu in the menu bar of the viewer.
	 */
	private void updateViewSortMenu() {
		SCHeader[] dlHeaders;
		int[] detailsListVisibleColumns;

		// Position 5 is the Sort submenu inserted by initViewMenu. It is emptied and disabled on
		// every open and re-enabled only for a DetailsList tab, so it stays empty and greyed for
		// other tabs.
		SCMenuItem vsMenuItem = (SCMenu) _topMenu[VIEW].getMenuItems()[5];
		vsMenuItem.getJMenuItem().removeAll();
		vsMenuItem.getJMenuItem().setEnabled(false);
		
		if (_viewerManager.getContentPane().getTabPage(_viewerManager.getContentPane().getCurrentPanelIndex()) instanceof DetailsList) {
			dlHeaders = _viewerManager.getDetailsListHeaders();
			detailsListVisibleColumns = _viewerManager.getDetailsListVisibleColumns();
			// A null visible-columns array means every header is listed, each with its own index.
			if (detailsListVisibleColumns == null) {
				for (int i = 0; i < dlHeaders.length; i++) {
					String msgHint;
					char msgMnemonic;
					
					// Headers that are not SCHeader4 get no mnemonic ('\0') and an empty hint.
					if (dlHeaders[i] instanceof SCHeader4) {
						msgMnemonic = ((SCHeader4)dlHeaders[i]).getSortMenuItemMnemonic();
						msgHint = ((SCHeader4)dlHeaders[i]).getSortMenuItemHint();
					} else {
						msgMnemonic = '\0';
						msgHint = "";
					}

					BaseMenuItem item = new BaseMenuItem(
						new SCJMenuItem(dlHeaders[i].getText()),
						msgMnemonic,
						msgHint,
						1022,
						_viewerManager,
						i);
					vsMenuItem.getJMenuItem().add(item.getJMenuItem());
				}
			}
			else { //Skip the non-visible columns					
				// Only visible columns get items, and the last argument is the position within the
				// visible list rather than the header index. With visible columns {0, 3, 5}, the
				// item for header 3 receives 1.
				for (int i = 0; i < detailsListVisibleColumns.length; i++) {
					String msgHint;
					char msgMnemonic;

					if (dlHeaders[detailsListVisibleColumns[i]] instanceof SCHeader4) {
						msgMnemonic = ((SCHeader4)dlHeaders[detailsListVisibleColumns[i]]).getSortMenuItemMnemonic();
						msgHint = ((SCHeader4)dlHeaders[detailsListVisibleColumns[i]]).getSortMenuItemHint();
					} else {
						msgMnemonic = '\0';
						msgHint = "";
					}
					
					BaseMenuItem item = new BaseMenuItem(
						new SCJMenuItem(dlHeaders[detailsListVisibleColumns[i]].getText()),
						msgMnemonic,
						msgHint,
						1022,
						_viewerManager,
						i);
					vsMenuItem.getJMenuItem().add(item.getJMenuItem());
				}
			}
			vsMenuItem.getJMenuItem().setEnabled(true);
		}
	}

	/**
	 * This method updates the Go To sub-menu in the menu bar of the viewer.
	 */
	void updateViewGoToMenu(int menuState) {
		SCMenu vsMenuItem = (SCMenu) _topMenu[VIEW].getMenuItems()[7];
		SCMenuItem[] vsMenuItems = vsMenuItem.getMenuItems();
		
		for (int j = 0; j < vsMenuItems.length; j++) {
			// The bits are 1 back, 2 forward and 4 up. For example, menuState 3 enables Back and
			// Forward and disables Up.
			if (vsMenuItems[j].getCommandId() == 1011) {
				vsMenuItems[j].getJMenuItem().setEnabled((menuState & 1) != 0);
			}
			else if (vsMenuItems[j].getCommandId() == 1012) {
				vsMenuItems[j].getJMenuItem().setEnabled((menuState & 2) != 0);
			}				
			else if (vsMenuItems[j].getCommandId() == 1013) {
				vsMenuItems[j].getJMenuItem().setEnabled((menuState & 4) != 0);
			}
		}
	}
	
	/**
	 * This method updates the Tools menu in the menu bar of the viewer.
	 */
	void updateToolsMenu(int menuState) {
		SCMenuItem[] toolsMenu = _topMenu[TOOLS].getMenuItems();
		for (int j = 0; j < toolsMenu.length; j++) {
			// The bits are 0x10 connect and 8 disconnect; other Tools items keep their state.
			if (toolsMenu[j].getCommandId() == 1015) {
				toolsMenu[j].getJMenuItem().setEnabled((menuState & 0x10) != 0);
			}
			else if (toolsMenu[j].getCommandId() == 1016) {
				toolsMenu[j].getJMenuItem().setEnabled((menuState & 8) != 0);
			}
		}			
	}
	
	/**
	 * This method updates the Help menu in the menu bar of the viewer.
	 */
	private void updateHelpMenu(JMenuItem[] menu) {
		// Same layout as the File menu: provider help items first, then the standard Help items
		// kept in _topMenu[HELP]. A null entry in menu becomes a separator.
		_topMenu[HELP].getJMenuItem().removeAll();
		
		if (menu != null) {
			for (int i = 0; i < menu.length; i++) {
				if (menu[i] == null) {
					_topMenu[HELP].getJMenuItem().add(new JSeparator());
				}
				else {
					_topMenu[HELP].getJMenuItem().add(menu[i]);
				}
			}
		}
		SCMenuItem[] stdHelpMenu = _topMenu[HELP].getMenuItems();
		if (stdHelpMenu != null) {
			for (int i = 0; i < stdHelpMenu.length; i++) {
				if (stdHelpMenu[i].getJMenuItem() == null) {
					_topMenu[HELP].getJMenuItem().add(new JSeparator());
				}
				else {
					_topMenu[HELP].getJMenuItem().add(stdHelpMenu[i].getJMenuItem());
				}				
			}
		}
	}
	
	/**
	 * This method updates the View menu in the menu bar of the viewer.
	 */
	private void updateViewMenu() {
		
		// Choose Columns is only enabled when there is more than one column
		boolean facFillMode = false;

		// Choose Columns is touched only when the current tab is a DetailsList; otherwise its
		// enabled state stays as it was. The details container is consulted first, and the tree
		// container only when there is none and it is an SCContainer3.
		if (_viewerManager.getContentPane().getTabPage(_viewerManager.getContentPane().getCurrentPanelIndex()) instanceof DetailsList) {
			if (_viewerManager.getContentPane().getDetailsContainerForActiveDetailsPanel() != null) {
				if (_viewerManager.getContentPane().getDetailsContainerForActiveDetailsPanel().getHeadingInfo().length > 1) {
					facFillMode = true;
				}
			} else if (_viewerManager.getContentPane().getTreeContainerForActiveDetailsPanel() instanceof SCContainer3) {
				if (_viewerManager.getContentPane().getTreeContainerForActiveDetailsPanel().getHeadingInfo().length > 1) {
					facFillMode = true;
				}
			}
			((JMenu)_topMenu[VIEW].getJMenuItem()).getItem(VIEW_CHOOSE_COL_POS).setEnabled(facFillMode);
		}
		
		JMenu vMenu = (JMenu)_topMenu[VIEW].getJMenuItem();
		((JCheckBoxMenuItem)vMenu.getItem(VIEW_TREE_COMP_POS)).setState(_viewerManager.getMainPanel().isTreeVisible());
		// The bottom panel toggle exists only after updateViewMenu(String, String, boolean) added
		// it, so its state is synced only when the menu reaches past position 12.
		if (vMenu.getMenuComponentCount() > VIEW_BTM_COMP_POS) { 
			((JCheckBoxMenuItem)((JMenu)_topMenu[VIEW].getJMenuItem()).getItem(VIEW_BTM_COMP_POS)).setState(_viewerManager.getMainPanel().isBottomJComponentVisible());
		}
	}
	
	/**
	 * This method updates the View menu in the menu bar of the viewer.
	 */	
	void updateViewMenu(String title, String hint, boolean b) {
		
		// Exactly 13 items means the bottom panel toggle is present at position 12. It is dropped
		// before a new one is added, so at most one exists, and a null title only removes it.
		if (((JMenu)_topMenu[VIEW].getJMenuItem()).getItemCount() == VIEW_BTM_COMP_POS + 1) {
			((JMenu)_topMenu[VIEW].getJMenuItem()).remove(VIEW_BTM_COMP_POS);
		}
		
		if (title != null) {
			BaseMenuItem item = new BaseMenuItem(
				new JCheckBoxMenuItem(new StringBuffer(VIEW_BTM_COMP_ACC).append(title).toString()),
				VIEW_BTM_COMP_ACC, 	hint,
				1004,
				_viewerManager);
			// The "1 " label prefix doubles as the mnemonic, and ALT_1 is set as the accelerator.
			item.getJMenuItem().setAccelerator(ALT_1);		
			((JCheckBoxMenuItem)item.getJMenuItem()).setIcon(EMPTY_ICON);
			((JCheckBoxMenuItem)item.getJMenuItem()).setState(b);
			_topMenu[VIEW].addMenuItem(item);
		}
	}
	
	/**
	 * This method replaces the viewer's default accelerators.
	 */
	private void replaceDefaultViewerAccelerators() {
		KeyStroke accelerator;
		
		// Restores each recorded key stroke to the viewer item it was first assigned to, undoing
		// removeViewerAccelerator.
		Enumeration keys = _menuItemAccelerators.keys();
		while (keys.hasMoreElements()) {
			accelerator = (KeyStroke)keys.nextElement();
			((JMenuItem)_menuItemAccelerators.get(accelerator)).setAccelerator(accelerator);
		}
	}
	
	/**
	 * This method removes this viewer's accelerator.
	 */
	private void removeViewerAccelerator(JMenuItem menuItem) {
		
		AWTKeyStroke	menuItemAccelerator = menuItem.getAccelerator();
		AWTKeyStroke	accelerator;
		Enumeration		keys;
		
		if (menuItemAccelerator != null) {
			keys = _menuItemAccelerators.keys();
			while (keys.hasMoreElements()) {
				accelerator = (KeyStroke)keys.nextElement();
				// Matches on key code and modifiers rather than KeyStroke equality, and only the
				// first matching viewer item is cleared.
				if ((menuItemAccelerator.getKeyCode() == accelerator.getKeyCode())
					&& (menuItemAccelerator.getModifiers() == accelerator.getModifiers())) {
					((JMenuItem)_menuItemAccelerators.get(accelerator)).setAccelerator(null);
					return;
				}
			}
		}
	}
	
	/**
	 * This method removes this viewer's accelerator.
	 */
	private void removeViewerAccelerator(JMenu[] topLevelJMenuComp) {
		
		JMenu menu;
		JMenuItem item;
		
		for (int k = 0; k < topLevelJMenuComp.length; k++) {
			menu = topLevelJMenuComp[k];
			for (int i = 0; i < menu.getItemCount(); i++) {
				item = menu.getItem(i);
				// JMenu extends JMenuItem, so submenus must be tested first to be walked
				// recursively instead of treated as one item. Separators come back from getItem as
				// null and fail both tests.
				if (item instanceof JMenu) {
					removeViewerAccelerator(new JMenu[] {(JMenu)item});
				}
				else if (item instanceof JMenuItem) {
					removeViewerAccelerator(item);
				}
			}
		}
	}
	
	/**
	 * This method updates the menu bar with the menu items for the selected
	 * provider, or sets the menu bar back to the default state.
	 * 
	 * @param		provider		the provider to use when updating the
	 * 								menu bar, or null if the menu bar should be
	 * 								reset..
	 * @param		checkSelected	if true, the method will check if this
	 * 								provider matches the selected provider
	 * 								before updating the menu bar.
	 */
	void updateProviderMenus(ProviderEntry provider, boolean checkSelected) {
		
		// A null provider restores the default menu bar by removing all provider menus and
		// restoring the viewer accelerators.
		if (provider == null) {
			if (_providerTopLevelJMenus != null) {
				for (int i = 0; i < _providerTopLevelJMenus.length; i++) {
					_menuBar.remove(_providerTopLevelJMenus[i]);
				}
				_providerTopLevelJMenus = null;
			}
			
			if (_providerMenuBarBaseMenus != null) {
				for (int i = 0; i < _providerMenuBarBaseMenus.length; i++) {
					_menuBar.remove(_providerMenuBarBaseMenus[i].getJMenuItem());
				}
				_providerMenuBarBaseMenus = null;
			}
			
			replaceDefaultViewerAccelerators();
			_menuBar.updateUI();
		}
		else {
			// With checkSelected, any provider other than the one owning the selected tree item is
			// ignored.
			if ((!checkSelected) || ((checkSelected) && (provider == _viewerManager.getProviderEntryForTreeItem(_viewerManager.getSelectedTreeItem())))) {
				// Top-level menus are compared by identity, so a new array holding the same JMenu
				// objects in the same order counts as unchanged, unless another viewer window's
				// menu bar has taken them.
				JMenu[] topLevelJMenu = provider.getTopLevelJMenus();
				// Neither the provider nor the menu bar has top-level menus, so nothing changes.
				// The container menu bar menus below are not examined in this case.
				if (topLevelJMenu == null && _providerTopLevelJMenus == null) {
					return;
				}
				
				boolean menuChanged = false;
				
				if ((_providerTopLevelJMenus == null) || (topLevelJMenu == null)
				|| (topLevelJMenu.length != _providerTopLevelJMenus.length)) {
					menuChanged = true;
				}
				else {
					for (int i = 0; i < topLevelJMenu.length; i++) {
						if (topLevelJMenu[i] != _providerTopLevelJMenus[i]
						|| topLevelJMenu[i].getParent() != _menuBar) {
							menuChanged = true;
							break;
						}
					}
				}
				
				SCMenu[] menuBarBaseMenus = null;
				SCDetailsContainer detailsContainer =
					_viewerManager.getContentPane().getDetailsContainerForActiveDetailsPanel();
				if (detailsContainer != null) {
					menuBarBaseMenus = detailsContainer.getContextMenuBarMenus();
				}
				else {
					SCContainer treeContainer =
						_viewerManager.getContentPane().getTreeContainerForActiveDetailsPanel();
					if (treeContainer instanceof SCContainer3) {
						menuBarBaseMenus = ((SCContainer3)treeContainer).getContextMenuBarMenus();
					}
				}
				
				// Container menus are compared by name only, and only when the top-level menus
				// matched. Any difference in count or name forces a full rebuild.
				if (!menuChanged && ((menuBarBaseMenus != null) || (_providerMenuBarBaseMenus != null))) {
					if ((_providerMenuBarBaseMenus == null) || (menuBarBaseMenus == null)
					|| (menuBarBaseMenus.length != _providerMenuBarBaseMenus.length)) {
						menuChanged = true;
					}
					else {
						for (int i = 0; i < menuBarBaseMenus.length; i++) {
							if (!menuBarBaseMenus[i].getName().equals(_providerMenuBarBaseMenus[i].getName())) {
								menuChanged = true;
								break;
							}
						}
					}
				}
				
				if (menuChanged) {
					if (_providerTopLevelJMenus != null) {
						for (int i = 0; i < _providerTopLevelJMenus.length; i++) {
							_menuBar.remove(_providerTopLevelJMenus[i]);
						}
					}
					_providerTopLevelJMenus = topLevelJMenu;
					
					if (_providerMenuBarBaseMenus != null) {
						for (int i = 0; i < _providerMenuBarBaseMenus.length; i++) {
							_menuBar.remove(_providerMenuBarBaseMenus[i].getJMenuItem());
						}
					}
					_providerMenuBarBaseMenus = null;
					
					// Help is taken out here and re-added after the provider menus, so it always
					// stays rightmost.
					_menuBar.remove(_helpMenu);
					
					// Every viewer accelerator is restored before the new provider menus claim
					// theirs. A key the previous provider used but the new one does not goes back
					// to its viewer item.
					replaceDefaultViewerAccelerators();
					
					if (_providerTopLevelJMenus != null) {
						// A provider item's accelerator wins: the matching viewer item loses its
						// accelerator while these menus are shown.
						removeViewerAccelerator(_providerTopLevelJMenus);
						for (int i = 0; i < _providerTopLevelJMenus.length; i++) {
							_menuBar.add(_providerTopLevelJMenus[i]);
						}
					}
					
					if (menuBarBaseMenus != null) {
						BaseMenuItem[] menuBarMenuItems;
						JMenu menuBarMenu;
						
						_providerMenuBarBaseMenus = new BaseMenu[menuBarBaseMenus.length];
						for (int i = 0; i < menuBarBaseMenus.length; i++) {
							menuBarMenu = (JMenu)menuBarBaseMenus[i].getJMenuItem();
							_providerMenuBarBaseMenus[i] = new BaseMenu(menuBarMenu, null);
							menuBarMenuItems = this.bindMenuItems(menuBarBaseMenus[i].getMenuItems());
							for (int j = 0; j < menuBarMenuItems.length; j++) {
								if (menuBarMenuItems[j] == null) {
									_providerMenuBarBaseMenus[i].addMenuItem(new BaseMenuItem());
									continue;
								}
								menuBarMenu.add(menuBarMenuItems[j].getJMenuItem());
								_providerMenuBarBaseMenus[i].addMenuItem(menuBarMenuItems[j]);
								// The same rule applies per item: a viewer item with the same key
								// stroke has its accelerator cleared.
								removeViewerAccelerator(menuBarMenuItems[j].getJMenuItem());
							}
							_menuBar.add(menuBarMenu);
						}
					}
					
					_menuBar.add(_helpMenu);
					_menuBar.updateUI();
				}
			}
		}
	}
	
	/**
	 * This method creates BaseMenuItem instances for each of the SCMenuItems
	 * provided in the arguments.  If any of the SCMenuItems are SCMenu
	 * instances, they are returned as instances of BaseMenu.  Null entries,
	 * which stand for separators, are returned as null.
	 * 
	 * @param		scMenuItems		an array of the SCMenuItems to wrap
	 * 								BaseMenuItems around.
	 */
	BaseMenuItem[] bindMenuItems(SCMenuItem[] scMenuItems) {
		BaseMenuItem[] baseMenuItems = new BaseMenuItem[scMenuItems.length];
		BaseMenuItem[] members;
		for (int i = 0; i < scMenuItems.length; i++) {
			// Submenus are wrapped recursively. Null entries inside a submenu become separator
			// BaseMenuItems, while null entries at this level stay null in the result.
			if (scMenuItems[i] instanceof SCMenu) {
				baseMenuItems[i] = new BaseMenu((JMenu)scMenuItems[i].getJMenuItem(), null);
				members = bindMenuItems(((SCMenu)scMenuItems[i]).getMenuItems());
				for (int j = 0; j < members.length; j++) {
					if (members[j] == null) {
						((BaseMenu)baseMenuItems[i]).addMenuItem(new BaseMenuItem());
					}
					else {
						((BaseMenu)baseMenuItems[i]).addMenuItem(members[j]);
					}
				}
			}
			else if (scMenuItems[i] == null) { //separator
				baseMenuItems[i] = null;
			}
			else { //SCMenuItem
				// No mnemonic is passed; the hint and command id come from the provider item.
				baseMenuItems[i] = new BaseMenuItem(scMenuItems[i].getJMenuItem(), null, scMenuItems[i].getHintText(),
					scMenuItems[i].getCommandId(), _viewerManager);
			}
		}
		return baseMenuItems;
	}
	
	/**
	 * This method enables the BaseMenuItems in the provider menus in the menu
	 * bar that use the command identifiers enumerated in the commandIds
	 * argument.  All other BaseMenuItems (excluding submenus) are disabled.
	 * 
	 * @param		commandIds		an array of the ids of the menu items that
	 * 								should be enabled, or null to disable
	 * 								all of them.
	 */
	void enableProviderMenusByCommandIdList(int[] commandIds) {
		if (_providerMenuBarBaseMenus != null) {
			for (int i = 0; i < _providerMenuBarBaseMenus.length; i++) {
				enableProviderMenusByCommandIdList(commandIds, _providerMenuBarBaseMenus[i]);
			}
		}
	}
	
	/**
	 * This method iterates through all of the BaseMenuItems in the provided
	 * BaseMenu, and enables the SCMenuItems that reference ids given in the
	 * argument.  All others are disabled.
	 */
	private void enableProviderMenusByCommandIdList(int[] commandIds, BaseMenu menu) {
		SCMenuItem[] menuItems = menu.getMenuItems();
		if (menuItems != null) {
			boolean enable;
			for (int i = 0; i < menuItems.length; i++) {
				// Nested BaseMenus are walked recursively; submenus themselves are never enabled
				// or disabled here.
				if (menuItems[i] instanceof BaseMenu) {
					enableProviderMenusByCommandIdList(commandIds, (BaseMenu)menuItems[i]);
				}
				else if (menuItems[i].getJMenuItem() == null) {
					// Separators have no JMenuItem to enable or disable.
				}
				else {
					// A null id list disables every leaf item.
					if (commandIds != null) {
						enable = false;
						for (int j = 0; j < commandIds.length; j++) {
							if (menuItems[i].getCommandId() == commandIds[j]) {
								enable = true;
								break;
							}
						}					
						menuItems[i].getJMenuItem().setEnabled(enable);
					}
					else {
						menuItems[i].getJMenuItem().setEnabled(false);
					}
				}
			}
		}
	}
	
	/**
	 * This method enables or disables the menu bar.
	 * 
	 * @param		enable			true if the menu bar should be enabled,
	 * 								false if it should be disabled.
	 */
	void setEnabled(boolean enable) {
		_menuBar.setEnabled(enable);
	}
	
	/**
	 * This method cleans up any resources instantiated by the MenuManager.
	 */
	void releaseResources() {
		_fileMenu.removeMenuListener(this);
		_helpMenu.removeMenuListener(this);
		_viewMenu.removeMenuListener(this);
		_viewerManager = null;
		// The listener is removed before _session is cleared, because the call needs the session.
		_session.removeSessionListener(this);
		_session = null;
		_menuBar = null;
		_topMenu = null;
		_extendedMenus.clear();
		_extendedMenus = null;
		_menuItemAccelerators.clear();
		_menuItemAccelerators = null;
		_providerTopLevelJMenus = null;
		_providerMenuBarBaseMenus = null;
	}

	/**
	 * This method returns the Help menu for the viewer.
	 * 
	 * @return		the Help menu for the viewer
	 */
	JMenu getHelpMenu() {
		return _helpMenu;
	}

	/**
	 * This method finds and adds menu extensions for all of the provider
	 * entries that are loaded.
	 */
	void addMenuExtensions() {
		Enumeration providers = _viewerSupport.getProviders().getProviderList();
		ProviderEntry provider;
	
		while (providers.hasMoreElements()) {
			provider = (ProviderEntry)providers.nextElement();
			if (provider.isLoaded()) {
				addProviderMenuExtension(provider);
			}
		}
	}

	/**
	 * This convenience method is used to add a menu extension for a given
	 * provider.
	 * 
	 * @param		provider		the provider to add the menu extension for
	 */
	private void addProviderMenuExtension(ProviderEntry provider) {
		AbstractButton extensionMenu = null;
		
		// A provider that already has an extension is skipped, so repeated load events add its
		// menu only once.
		if ((JMenu)_extendedMenus.get(provider) != null) {
			return;
		}
	
		extensionMenu = _viewerManager.buildExtendedMenu(provider);
		if (extensionMenu != null) {
			// The first extension is preceded by a separator, which sessionChanged removes again
			// when the table empties.
			if (_extendedMenus.isEmpty()) {
				_topMenu[TOOLS].getJMenuItem().add(new JSeparator());
			}
			
			_extendedMenus.put(provider, extensionMenu);
			// Extensions without an icon get EMPTY_ICON.
			if (extensionMenu.getIcon() == null) {
				extensionMenu.setIcon(EMPTY_ICON);
			}
			_topMenu[TOOLS].getJMenuItem().add(extensionMenu);
		}
	}
	
	// -------------------------------------------------------------------------
	// MenuListeners methods
	// -------------------------------------------------------------------------

	public void menuSelected(MenuEvent e) {
		// Help and View contents are rebuilt each time the menu opens, so they reflect the current
		// provider and tab.
		if (e.getSource() == _helpMenu) {
			updateHelpMenu(_viewerManager.buildHelpMenuItems());			
		} else if (e.getSource() == _viewMenu) {
			updateViewMenu();
			updateViewSortMenu();
		}
	}

	public void menuDeselected(MenuEvent e) { }
	
	public void menuCanceled(MenuEvent e) { }
	
	// -------------------------------------------------------------------------
	// ScjSession listener methods
	// -------------------------------------------------------------------------

	/**
	 * This method implements the method from SessionListener.  It adds the
	 * provider menu for the provided provider if the provider was just loaded,
	 * and removes the menu if the provider was just unloaded.
	 */
	public void sessionChanged(SessionEvent evt) {

		// Only provider changes are handled; other session events are ignored.
		if (evt.getEventId() == SessionEvent.PROVIDER_CHANGE_ID) {
			ProviderEntry provider = (ProviderEntry)evt.getSource();
			if (provider.isLoaded()) {
				addProviderMenuExtension(provider);
			}
			else {
				JMenu menu = (JMenu)_extendedMenus.get(provider);
				if (menu != null) {
					_extendedMenus.remove(provider);
					_topMenu[TOOLS].getJMenuItem().remove(menu);
					
					// Once the last extension is gone, the trailing item is the separator added
					// with the first one, and it is removed.
					if (_extendedMenus.isEmpty()) {
						int itemCount = _topMenu[TOOLS].getJMenu().getItemCount();
						_topMenu[TOOLS].getJMenuItem().remove(itemCount - 1);
					}
				}
				_viewerManager.removeMenuExtensionEntries(provider);
			}
			// Help items are rebuilt on every provider load or unload.
			updateHelpMenu(_viewerManager.buildHelpMenuItems());
		}
	}
}
