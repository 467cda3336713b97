/*
 * Supplies the framework's user-visible English text as key/value pairs through Java's
 * ListResourceBundle: menu labels, mnemonics, status hints, dialog and wizard text, log viewer
 * labels and error messages. The keys are the String constants inherited from
 * ScjResourceConstants, so code elsewhere looks a string up by passing one of those constants to
 * this bundle. ListResourceBundle calls getContents the first time a key is requested and copies
 * every pair into its own lookup table, so the array below is the single source of all values.
 * Because the class name has no locale suffix, ResourceBundle.getBundle treats it as the base
 * bundle. It falls back to this class whenever no locale-specific subclass supplies a key.
 */
package com.sybase.central.lang;

import java.util.ListResourceBundle;

/**
 * Resource Bundle for the Sybase Central framework.  All resources used by
 * the framework are defined as String Constants in
 * <CODE>ScjResourceConstants</CODE> interface and exist in this ResourceBundle.
 * <P> <CODE>ScjResourceConstants</CODE> is the keys to this Resource Bundle. 
 */
public class ScjResourceBundle extends ListResourceBundle 
			implements ScjResourceConstants {

	static final Object[][] contents = {

		// app name
		{ STR_APP_NAME, "Sybase Central" },

		// copyright
		{ STR_COPYRIGHT, "Copyright \u00a9 1989-2004, Sybase, Inc., "
							+ " Portions Copyrighted 2002-2004,\niAnywhere "
							+ "Solutions, Inc.  All rights reserved. All "
							+ "unpublished rights reserved." },

		// about dialog copyright
		{ STR_HELP_ABOUT_COPYRIGHT, "Copyright \u00a9 1989-2004, Sybase, Inc.,"
				+ "  Portions Copyrighted 2002-2004, iAnywhere Solutions,"
				+ " Inc.  All rights reserved. All unpublished rights "
				+ "reserved." },

		// file menu
		{ STR_FILE_MENU, "File" },
		{ STR_FILE_MNEMONIC, "F" },

		// edit menu
		{ STR_EDIT_MENU, "Edit" },
		{ STR_EDIT_MNEMONIC, "E" },

		// view menu
		{ STR_VIEW_MENU, "View" },
		{ STR_VIEW_MNEMONIC, "V" },

		// tools menu
		{ STR_TOOLS_MENU, "Tools" },
		{ STR_TOOLS_MNEMONIC, "T" },

		// help menu
		{ STR_HELP_MENU, "Help" },
		{ STR_HELP_MNEMONIC, "H" },

		// file menu --> new item
		{ STR_FILE_NEW_ITEM, "New" },
		{ STR_FILE_NEW_MNEMONIC, "N" },

		// file menu --> exit item
		{ STR_FILE_EXIT_ITEM, "Exit" },
		{ STR_FILE_EXIT_MNEMONIC, "X" },
		{ STR_FILE_EXIT_HINT, "Exits Sybase Central." },

		// edit menu --> undo item
		{ STR_EDIT_UNDO, "Undo" },
		{ STR_EDIT_UNDO_MNEMONIC, "U" },
		{ STR_EDIT_UNDO_HINT, "Undoes the previous change." },

		// edit menu --> redo item
		{ STR_EDIT_REDO, "Redo" },
		{ STR_EDIT_REDO_MNEMONIC, "R" },
		{ STR_EDIT_REDO_HINT, "Redoes the previous change." },

		// edit menu --> cut item
		{ STR_EDIT_CUT, "Cut" },
		{ STR_EDIT_CUT_MNEMONIC, "T" },
		{ STR_EDIT_CUT_HINT, "Removes the selected items and copies them onto"
								+ " the Clipboard." },

		// edit menu --> copy item
		{ STR_EDIT_COPY, "Copy" },
		{ STR_EDIT_COPY_MNEMONIC, "C" },
		{ STR_EDIT_COPY_HINT, "Copies the current selection onto the " 
							  	+ "Clipboard." },

		// edit menu --> paste item
		{ STR_EDIT_PASTE, "Paste" },
		{ STR_EDIT_PASTE_MNEMONIC, "P" },
		{ STR_EDIT_PASTE_HINT, "Inserts the items you have copied or cut into"
								+ " the selected location." },

		// edit menu --> delete item
		{ STR_EDIT_DELETE, "Delete" },
		{ STR_EDIT_DELETE_MNEMONIC, "D" },
		{ STR_EDIT_DELETE_HINT, "Deletes the current selection." },

		// edit menu --> select all item
		{ STR_EDIT_SELECT_ALL, "Select All" },
		{ STR_EDIT_SELECT_ALL_MNEMONIC, "S" },
		{ STR_EDIT_SELECT_ALL_HINT, "Selects all the items." },

		// edit menu --> invert selection item
		{ STR_EDIT_INVERT_SEL, "Invert Selection" },
		{ STR_EDIT_INVERT_SEL_MNEMONIC, "I" },
		{ STR_EDIT_INVERT_SEL_HINT, "Reverses which items are selected and"
								+ " which are not." },

		// view menu -->  refresh current folder
		{ STR_VIEW_REFRESH, "Refresh Folder" },
		{ STR_VIEW_REFRESH_MNEMONIC, "R" },
		{ STR_VIEW_REFRESH_HINT, "Refresh the currently selected folder." },

		// view menu --> refresh all folders
		{ STR_VIEW_REFRESH_ALL, "Refresh All" },
		{ STR_VIEW_REFRESH_ALL_MNEMONIC, "A" },
		{ STR_VIEW_REFRESH_ALL_HINT, "Refresh all folders in the tree." },

		// view menu --> customize columns item (actually choose columns)
		{ STR_VIEW_CHOOSE_COLUMNS, "Choose Columns..." },
		{ STR_VIEW_CHOOSE_COLUMNS_MNEMONIC, "C" },
		{ STR_VIEW_CHOOSE_COLUMNS_HINT, "Choose the columns that show in the"
								+ " list." },

		// view menu --> sort submenu
		{ STR_VIEW_SORT_MENU, "Sort" },
		{ STR_VIEW_SORT_MNEMONIC, "t" },

		// view menu --> goto submenu
		{ STR_VIEW_GOTO_MENU, "Go To" },
		{ STR_VIEW_GOTO_MNEMONIC, "G" },

		// view menu --> goto submenu --> back item
		{ STR_VIEW_GOTO_BACK, "Back" },
		{ STR_VIEW_GOTO_BACK_MNEMONIC, "B" },
		{ STR_VIEW_GOTO_BACK_HINT, "Goes back to the previous selection in "
								+ "the tree." },

		// view menu --> goto submenu --> forward item
		{ STR_VIEW_GOTO_FORWARD, "Forward" },
		{ STR_VIEW_GOTO_FORWARD_MNEMONIC, "F" },
		{ STR_VIEW_GOTO_FORWARD_HINT, "Goes forward to the next selection in"
								+ " the tree." },

		// view menu --> goto submenu --> up one folder item
		{ STR_VIEW_GOTO_UP, "Up One Level" },
		{ STR_VIEW_GOTO_UP_MNEMONIC, "U" },
		{ STR_VIEW_GOTO_UP_HINT, "Goes up one level in the tree." },

		// view menu --> folders item
		{ STR_VIEW_TREE, "Folders" },
		{ STR_VIEW_TREE_MNEMONIC, "F" },
		{ STR_VIEW_TREE_HINT, "Show or hide the folders." },

		// view menu --> toolbar item
		{ STR_VIEW_TOOLBAR, "Toolbar" },
		{ STR_VIEW_TOOLBAR_MNEMONIC, "b" },
		{ STR_VIEW_TOOLBAR_HINT, "Show or hide the toolbar." },

		// view menu --> status bar item
		{ STR_VIEW_STATUSBAR, "Status Bar" },
		{ STR_VIEW_STATUSBAR_MNEMONIC, "S" },
		{ STR_VIEW_STATUSBAR_HINT, "Show or hide the status bar." },

		// tools menu --> connect item
		{ STR_TOOLS_CONNECT, "Connect..." },
		{ STR_TOOLS_CONNECT_MNEMONIC, "C" },
		{ STR_TOOLS_CONNECT_HINT, "Connects to a database or server." },

		// tools menu --> disconnect item
		{ STR_TOOLS_DISCONNECT, "Disconnect..." },
		{ STR_TOOLS_DISCONNECT_MNEMONIC, "D" },
		{ STR_TOOLS_DISCONNECT_HINT, "Disconnects from a database or server."},

		// tools menu --> connection profiles item
		{ STR_TOOLS_CONNPROF, "Connection Profiles" },
		{ STR_TOOLS_CONNPROF_MNEMONIC, "P" },
		{ STR_TOOLS_CONNPROF_HINT, "Create and modify saved connections." },

		// tools menu --> log viewer item
		{ STR_TOOLS_DEBUG_OUTPUT, "Log Viewer" },
		{ STR_TOOLS_DEBUG_OUTPUT_MNEMONIC, "L" },
		{ STR_TOOLS_DEBUG_OUTPUT_HINT, "Display the log window." },
         
		// tools menu --> plug-ins item
		{ STR_TOOLS_PLUGIN, "Plug-ins" },
		{ STR_TOOLS_PLUGIN_MNEMONIC, "G" },
		{ STR_TOOLS_PLUGIN_HINT, "Manage the plug-ins for Sybase Central." },

		// tools menu --> options item
		{ STR_TOOLS_OPTIONS, "Options..." },
		{ STR_TOOLS_OPTIONS_MNEMONIC, "O" },
		{ STR_TOOLS_OPTIONS_HINT, "Set options for Sybase Central." },

		// help menu --> sybase central help item
		{ STR_SCJ_HELP_ITEM, "Sybase Central" },
		{ STR_SCJ_HELP_MNEMONIC, "S" },
		{ STR_SCJ_HELP_HINT, "Opens help for Sybase Central." },

		// help menu --> about sybase central item
		{ STR_SCJ_HELP_ABOUT_ITEM, "About Sybase Central" },
		{ STR_SCJ_HELP_ABOUT_MNEMONIC, "A" },
		{ STR_SCJ_HELP_ABOUT_HINT, "Displays program information, version "
				+ "number, and copyright." },

		// explorer view defaults

		// column headers
		{ STR_FOLDERS_HEADER, "Folders" },

                // close label
                { STR_CLOSE_HINT, "Close" },

		// view --> sort --> folders item
		{ STR_FOLDERS, "Folders" },
		{ STR_FOLDERS_MNEMONIC, "F" },
		{ STR_FOLDERS_HINT, "Sort items by folder." },

		// dialog buttons
		{ STR_DLG_YES_BUTTON, "Yes" },
		{ STR_DLG_NO_BUTTON, "No" },
		{ STR_DLG_OK_BUTTON, "OK" },
		{ STR_DLG_CANCEL_BUTTON, "Cancel" },
		{ STR_DLG_HELP_BUTTON, "Help" },

		// property dialog buttons
		{ STR_PROP_APPLY_BUTTON, "Apply" },
		{ STR_PROP_APPLY_BUTTON_MNEMONIC, "A" },

		// wizard dialog buttons
		{ STR_WIZ_BACK_BUTTON, "< Back" },
		{ STR_WIZ_BACK_BUTTON_MNEMONIC, "B" },
                { STR_WIZ_NEXT_BUTTON, "Next >" },
                { STR_WIZ_NEXT_BUTTON_MNEMONIC, "N" },
                { STR_WIZ_FINISH_BUTTON, "Finish" },
                { STR_WIZ_FINISH_BUTTON_MNEMONIC, "F" },

                // splash screen
                { STR_SPLASH_INIT, "Initializing Sybase Central..." },
                { STR_SPLASH_PLUGIN, "Loading {0} plug-in..." },
                { STR_SPLASH_CONN, "Connecting {0} connection profile..." },

		// toolbar buttons
		{ STR_BACK, "Back" },
		{ STR_FORWARD, "Forward" },
		{ STR_UP, "Up" },
		{ STR_CONNECT, "Connect" },
		{ STR_DISCONNECT, "Disconnect" },
		{ STR_BTN_CONNPROF, "Connection Profiles" },
		{ STR_BTN_REFRESH, "Refresh Folder" },

		// standard transfer menu items
		{ STR_CUT, "Cut" },
		{ STR_COPY, "Copy" },
		{ STR_PASTE, "Paste" },
		{ STR_DELETE, "Delete" },

		// standard undo/redo items
		{ STR_UNDO, "Undo" },
		{ STR_REDO, "Redo" },

		// properties
		{ STR_PROPERTIES, "Properties" },

		// "About Sybase Central" dialog box
		{ STR_ABOUT_TITLE, "About Sybase Central" },

		// STR_CONNPROF_TITLE conn profile text
		{ STR_CONNPROF_TITLE, "Connection Profiles" },
		{ STR_CONNPROF_CONNPROF, "Connection Profile" },
		{ STR_CONNPROF_STARTUP, "Use on Startup" },
		{ STR_CONNPROF_PLUGIN, "Plug-in" },
		{ STR_CONNPROF_ACCESS, "Access" },
		{ STR_CONNPROF_DELETE_PROFILE, "Are you sure you want to delete this"
								+ " connection profile?" },


		{ STR_CONNPROF_LABEL, "Connection profiles: " },

		{ STR_CONNPROF_CLOSE_BTN, "Close" },
		{ STR_CONNPROF_CONNECT_BTN, "Connect" },
		{ STR_CONNPROF_NEW_BTN, "New..." },
		{ STR_CONNPROF_EDIT_BTN, "Edit" },
		{ STR_CONNPROF_DELETE_BTN, "Delete" },
		{ STR_CONNPROF_STARTUP_BTN, "Set Startup" },
		{ STR_CONNPROF_LABEL_MNEMONIC, "P" },
		{ STR_CONNPROF_CLOSE_BT_MNEMONIC, "C" },
		{ STR_CONNPROF_CONNECT_BT_MNEMONIC, "O" },
		{ STR_CONNPROF_NEW_BT_MNEMONIC, "N" },
		{ STR_CONNPROF_EDIT_BT_MNEMONIC, "E" },
		{ STR_CONNPROF_DELETE_BT_MNEMONIC, "D" },
		{ STR_CONNPROF_STARTUP_BT_MNEMONIC, "S" },
		{ STR_CONNPROF_THIS_USER, "This User" },
		{ STR_CONNPROF_ALL_USERS, "All Users" },

		// plug-in manager tool dialog box
		{ STR_PLUGIN_TITLE, "Sybase Central Plug-ins" },
		{ STR_PLUGIN_NAME, "Name" },
		{ STR_PLUGIN_VERSION, "Version" },
		{ STR_PLUGIN_STATUS, "Status" },
		{ STR_PLUGIN_STARTUP, "Startup" },
		{ STR_PLUGIN_CLASSPATH, "Classpath" },
		{ STR_PLUGIN_AUTOMATIC, "Automatic" },
		{ STR_PLUGIN_MANUAL, "Manual" },
		{ STR_PLUGIN_CLASSLOADER, "Use Class Loader" },
		{ STR_PLUGIN_LOADED, "Loaded" },
		{ STR_PLUGIN_UNLOADED, "Unloaded" },
		{ STR_PLUGIN_RELOAD, "This change will take effect the next time"
						+ " the plug-in is loaded." },
		{ STR_PLUGIN_UNREGISTER, "Are you sure you want to unregister this"
						+ " plug-in?" },
		{ STR_PLUGIN_LABEL, "The following plug-ins are registered with "
							+ "Sybase Central:" },
		{ STR_PLUGIN_CLOSE_BTN, "Close" },
		{ STR_PLUGIN_REG_BTN, "Register..." },
		{ STR_PLUGIN_UNREG_BTN, "Unregister" },
		{ STR_PLUGIN_LOAD_BTN, "Load" },
		{ STR_PLUGIN_UNLOAD_BTN, "Unload" },
		{ STR_PLUGIN_PROP_BTN, "Properties" },
		{ STR_PLUGIN_LABEL_MNEMONIC, "F" },
		{ STR_PLUGIN_CLOSE_BTN_MNEMONIC, "C" },
		{ STR_PLUGIN_REG_BTN_MNEMONIC, "R" },
		{ STR_PLUGIN_UNREG_BTN_MNEMONIC, "N" },
		{ STR_PLUGIN_LOAD_BTN_MNEMONIC, "L" },
		{ STR_PLUGIN_UNLOAD_BTN_MNEMONIC, "U" },
		{ STR_PLUGIN_PROP_BTN_MNEMONIC, "P" },

		// Options dialog box
		{ STR_OPTIONS_TITLE, "Options" },
	 	{ STR_OPTIONS_TITLE_MAC, "Preferences" },
		{ STR_OPTIONS_RESET_BTN, "Use Defaults" },
        { STR_OPTIONS_TOP, "Top" },
        { STR_OPTIONS_BOTTOM, "Bottom" },
        { STR_OPTIONS_LEFT, "Left" },
        { STR_OPTIONS_RIGHT, "Right" },
		{ STR_OPTIONS_TAB_PLACEMENT, "Tab placement" },
		{ STR_OPTIONS_TOP_RB_MNEMONIC, "T" },
		{ STR_OPTIONS_LEFT_RB_MNEMONIC, "L" },
		{ STR_OPTIONS_BOTTOM_RB_MNEMONIC, "B" },
        { STR_OPTIONS_RIGHT_RB_MNEMONIC, "R" },
		{ STR_OPTIONS_RESET_BTN_MNEMONIC, "D" },

        //UL options
        { STR_OPTIONS_FAST_LOADER, "Fast Launcher" },
        { STR_OPTIONS_FL_JCHECKB, "Enable fast launcher" },
        { STR_OPTIONS_CONFIG_JCB, "Configure..." },
        { STR_OPTIONS_FL_JCKB_MNEMONIC, "E" },
        { STR_OPTIONS_CONFIG_JCB_MNEMONIC, "C" },

	//Options Dyn Chart
	{ STR_OPTIONS_CHART_UPD_INT, "Update interval" },
	{ STR_OPTIONS_INT_LBL, "Set the update interval for dynamic chart:" },
	{ STR_OPTIONS_SEC_LBL, "Seconds" },
        { STR_OPTIONS_RBTN_POINT, "Point" },
        { STR_OPTIONS_RBTN_LINE, "Line" },
        { STR_OPTIONS_RBTN_AREA, "Area" },
	{ STR_OPTIONS_RBTN_BAR, "Bar" },
	{ STR_OPTIONS_BTN_RESET, "Use Defaults" },
	{ STR_OPTIONS_INT_LBL, "Set the update interval for dynamic chart:" },
	{ STR_OPTIONS_SEC_LBL, "Seconds" },
        { STR_OPTIONS_RBTN_POINT, "Point" },
        { STR_OPTIONS_RBTN_LINE, "Line" },
        { STR_OPTIONS_RBTN_AREA, "Area" },
	{ STR_OPTIONS_RBTN_BAR, "Bar" },
	{ STR_OPTIONS_CHART_TYPE, "Type" },
	{ STR_OPTIONS_INT_LBL_MNEMONIC, "U" },
	{ STR_OPTIONS_SEC_LBL_MNEMONIC, "S" },
        { STR_OPTIONS_RBTN_POINT_MNEMONIC, "P" },
        { STR_OPTIONS_RBTN_LINE_MNEMONIC, "L" },
        { STR_OPTIONS_RBTN_AREA_MNEMONIC, "E" },
	{ STR_OPTIONS_RBTN_BAR_MNEMONIC, "B" },

        // FastLauncher Config dialog box

        { FAST_LOADER_CONFIGURATION_TITLE,
          "Sybase Central Fast Launcher Configuration" },
        { FAST_LOADER_PORT_NUMBER_TITLE, "Port Number" },
        { FAST_LOADER_ABOUT_PORT_NUMBER, "The fast launcher for Sybase " +
          "Central uses a TCP/IP port.  You can change the port number if " +
          "it conflicts with a port used by some other program." },
        { FAST_LOADER_PORT_NUMBER, "Port number:" },
        { FAST_LOADER_PORT_NUMBER_MNEMONIC, "P" },
        { FAST_LOADER_INACTIVITY_TIMER_TITLE, "Inactivity Timer" },
        { FAST_LOADER_ABOUT_INACTIVITY_TIMER, "The fast launcher can shut " +
          "itself down if it's not used for some length of time.  Shutting " +
          "down the fast launcher will free up memory for use by other " +
          "programs." },
        { FAST_LOADER_INACTIVITY_TIMER, "Shut down the fast launcher:" },
        { FAST_LOADER_INACTIVITY_TIMER_MNEMONIC, "S" },
        { FAST_LOADER_NEVER, "Never" },
        { FAST_LOADER_30MIN, "After 30 minutes" },
        { FAST_LOADER_1HOUR, "After 1 hour" },
        { FAST_LOADER_2HOURS, "After 2 hours" },
        { FAST_LOADER_3HOURS, "After 3 hours" },
        { FAST_LOADER_4HOURS, "After 4 hours" },
        { FAST_LOADER_5HOURS, "After 5 hours" },
        { FAST_LOADER_USE_DEFAULTS, "Use Defaults" },
        { FAST_LOADER_USE_DEFAULTS_MNEMONIC, "U" },

		// property dialog general panel
		{ STR_PROP_GENERAL_PAGE, "General" },
		{ STR_PROP_ADVANCED_PAGE, "Advanced" },

		// plug-in properties dialog box
		{ STR_PLUGIN_PROP_TITLE, "{0} Plug-in Properties" },
		{ STR_PLUGIN_PROP_BAD_PATH, "You must enter a valid classpath." },
		{ STR_PLUGIN_PROP_LOAD_MNEMONIC, "L" },
		{ STR_PLUGIN_PROP_BROW_MNEMONIC, "B" },

		{ STR_PLUGIN_PROP_TYPE_LBL, "Type:" },
		{ STR_PLUGIN_PROP_TYPE_NAME_LBL, "Plug-in" },
		{ STR_PLUGIN_PROP_CLASS_PATH_LBL, "Plug-in classpath:" },
		{ STR_PLUGIN_PROP_BROWSE_BTN, "Browse..." },
		{ STR_PLUGIN_PROP_STARTUP_CB, "Load on startup" },
		{ STR_PLUGIN_PROP_CLASS_MNEMONIC, "N" },
		{ STR_PLUGIN_PROP_PLUGIN_MNEMONIC, "P" },
		{ STR_PLUGIN_PROP_STARTUP_MNEMONIC, "L" },
		{ STR_PLUGIN_PROP_CLASSLOADER_CB, "Load plug-in with a separate class"
								+ " loader" },
		{ STR_PLUGIN_PROP_LABEL, "Specify any additional directory paths to"
								+ " add to the classpath when loading this"
								+ " plug-in.  There should be one directory"
								+ " path per line:" },

		// Disconnect dialog box strings
		{ STR_DISCONN_DLG_TITLE, "Disconnect" },
		{ STR_DISCONN_DLG_CONN_NAME, "Connection Name" },
		{ STR_DISCONN_DLG_CONN_DESC, "Description" },
		{ STR_DISCONN_DLG_PLUGIN_NAME, "Plug-in Name" },
		{ STR_DISCONN_DLG_LABEL, "Connections:" },
		{ STR_DISCONN_DLG_LIST_MNEMONIC, "C" },
		{ STR_DISCONN_DLG_DISCONN_BTN, "Disconnect" },

		// Choose plug-in dialog box
		{ STR_CHOOSE_PLUGIN_TITLE, "New Connection" },
		{ STR_CHOOSE_PLUGIN_LABEL, "Choose a plug-in for the new connection:" },
		{ STR_CHOOSE_PLUGIN_MNEMONIC, "C" },

		// Create new profile dialog box
		{ STR_CREATE_PROFILE, "New Profile" },
		{ STR_CREATE_PROF_NAME, "Name:" },
		{ STR_CREATE_PROF_NAME_MNEMONIC, "N" },
		{ STR_CREATE_PROF_PLUGIN, "Plug-in:" },
		{ STR_CREATE_PROF_PLUGIN_MNEMONIC, "P" },
		{ STR_CREATE_PROF_ALL_USERS, "Create profile so that all users can"
									+ " access it." },
		{ STR_CREATE_PROF_AU_MNEMONIC, "R" },
		{ STR_CREATE_PROF_NEW_BTN, "New profile" },
		{ STR_CREATE_PROF_NEW_BTN_MNEMONIC, "W" },
		{ STR_CREATE_PROF_CPY_BTN, "Copy profile" },
		{ STR_CREATE_PROF_CPY_BTN_MNEMONIC, "Y" },
		{ STR_CREATE_PROF_EXIST_LBL, "Existing profiles:" },
		{ STR_CREATE_PROF_EXIST_MNEMONIC, "E" },

		// Plugin Registration wizard strings
		{ STR_REGISTER_PLUGIN_WIZ_PAGE1, "Register a Plug-In" },
		{ STR_REG_WP1_REG_MNEMONIC, "P" },
		{ STR_REG_WP1_BROWSE_REG_MNEMONIC, "R" },
		{ STR_REG_WP1_JAR_MNEMONIC, "J" },
		{ STR_REG_WP1_BROWSE_JAR_MNEMONIC, "R" },
		{ STR_REG_WP1_LABEL, "Would you like to register this plug-in by"
							+ " specifying a plug-in registration file or by"
							+ " specifying a JAR or class file?" },
		{ STR_REG_WP1_RB_REGFILE, "Register a plug-in by specifying a plug-in"
										+ " registration file." },
		{ STR_REG_WP1_JCB_BROWSE, "Browse..." },
		{ STR_REG_WP1_RB_JARFILE, "Register a plug-in by specifying a JAR or"
										+ " class file." },

		{ STR_REG_WP2_STARTUP_LABEL, "You can indicate that you want this "
									+ "plug-in to be loaded automatically "
									+ "when Sybase Central starts up:" },
		{ STR_REG_WP2_STARTUP_CB, "Automatically load on startup" },
		{ STR_REG_WP2_CLASSLOADER_LABEL, "You can also indicate that you want "
									+ "this plug-in to be loaded with its own "
									+ "classloader.  When you choose this "
									+ "option, the plug-in's classes do not "
									+ "have to be in the system classpath." },
		{ STR_REG_WP2_CLASSLOADER_CB, "Use class loader" },
		{ STR_REG_WP2_STARTUP_MNEMONIC, "A" },
		{ STR_REG_WP2_CLASSLOADER_MNEMONIC, "U" },

		{ STR_REG_WP3_LABEL, "You can specify any additional directory paths "
									+ "to add to the classpath when loading "
									+ "this plug-in.  There should be one "
									+ "directory path per line:" },


		// plugin registration filters
		{ STR_PLUGIN_REGISTER_FILTER, "Plug-in registration files" },
		{ STR_CLASS_FILTER, "Class files" },
		{ STR_JAR_FILTER, "JAR files" },

		// Choose Columns dialog box
		{ STR_CUSTOMIZE_DLG_TITLE, "Choose Columns" },
		{ STR_CUST_COL_MLL, "Which columns do you want to show?" },
		{ STR_CUST_COL_ML, "Column Name" },
		{ STR_CUST_COL_LBL, "Available columns:" },
		{ STR_CUST_COL_MNEM, "c" },
		{ STR_CUST_ADD_BTN, "Add >>" },
		{ STR_CUST_ADD_MNEM, "A" },
		{ STR_CUST_REMOVE_BTN, "<< Remove" },
		{ STR_CUST_REMOVE_MNEM, "R" },
		{ STR_CUST_CHOSEN_COL_LBL, "Selected columns:" },
		{ STR_CUST_CHOSEN_COL_MNEM, "S" },
		{ STR_CUST_MOVE_UP_BTN, "Move Up" },
		{ STR_CUST_MOVE_DOWN_BTN, "Move Down" },

		// About Sybase Central dialog box
		{ STR_HELPABOUT_ADDRESS, "Example Software, Inc., 100 Main Street, Springfield, ST"
			+ " 00000, USA" },
		{ STR_HELPABOUT_COPYRIGHT_DETAILS, "Copyright 1989-2004, Sybase, Inc.,"
				+ " Portions Copyrighted 2002-2004, iAnywhere Solutions, Inc."
				+ " All rights reserved. All unpublished rights reserved."
				+ " This software contains confidential and trade secret"
				+ " information of iAnywhere Solutions, Inc. Use, duplication"
				+ " or disclosure of the software and documentation by the"
				+ " U.S. Government is subject to restrictions set forth in"
				+ " a license agreement between the Government and iAnywhere"
				+ " Solutions, Inc. or other written agreement specifying the"
				+ " Government's rights to use the software and any applicable"
				+ " FAR provisions, for example, FAR 52.227-19.\n\n"
				+ "This product includes code licensed from RSA Security, Inc."
				+ "  Some portions licensed from IBM are available at "
				+ "http://oss.software.ibm.com/icu4j/."
		},

		// default panel strings
		{ STR_DETAILS_LIST_NAME, "Details" },

		//Chart panel strings
                { STR_DETAILS_CHART_NAME, "Chart" },
		{ STR_CHART_UPD_INT, "Update Interval : " },
		{ STR_CHART_SEC, " seconds" },

		//Data panel strings
		{ STR_CHART_DATA_NAME, "Data Series" },
		{ STR_CHART_DESC, "Description" },
		{ STR_CHART_CUR, "Current" },
		{ STR_CHART_AVG, "Average" },
		{ STR_CHART_MAX, "Maximum" },
		{ STR_CHART_MIN, "Minimum" },
		
		//Change the color of data series
		{ STR_COLOR_CHANGE_TITLE, "Choose a new color" },

		{ STR_SCJ_YES, "Yes" },
		{ STR_SCJ_NO, "No" },

		// viewer warning and error messages
		{ STR_VIEWER_NEWER, "You are currently running version {0} of Sybase"
					+ " Central.  The plug-in you are attempting to"
					+ " register is requesting an earlier version."
					+ "  Note that some functions in the plug-in may not"
					+ " work correctly.  Do you still want to register"
					+ " the plug-in?" },
		{ STR_VIEWER_NEWER_THAN_REQ, "You are currently running version {0} of"
					+ " Sybase Central.  The plug-in you are attempting to"
					+ " register is requesting version {1}.  Note that some"
					+ " functions in the plug-in may not work correctly."
					+ "  Do you still want to register the plug-in?" },

		// viewer error messages
		{ ERR_TITLE, "Sybase Central Error" },
		{ ERR_LOADING_PROVIDER_CLASS_REG, "The plug-in could not be loaded"
					+ " because it uses components that are not accessible."
					+ "  Please change the class path in the plug-in"
					+ " properties." },
		{ ERR_LOADING_PROVIDER_CLASS, "The {0} plug-in could not be loaded"
					+ " because it uses components that are not accessible."
					+ "  Please change the class path in the plug-in"
					+ " properties." },
		{ ERR_VIEWER_TOO_OLD, "The plug-in could not be registered because"
						+ " it requires a newer version of Sybase Central." },
		{ ERR_PLUGIN_MANIFEST, "Could not read manifest file." },
		{ ERR_PLUGIN_MANIFEST_ENTRY, "No manifest file entry for plug-in"
													+ " startup class." },
		{ ERR_PLUGIN_BAD_FILE, "The selected file is not a valid JAR or Java"
									+ " class file." },
		{ ERR_PLUGIN_ALREADY_REG, "A plug-in has already been registered with"
						+ " the name {0}." },
		{ ERR_CONNPROF_NO_LOADED_PLUGINS, "There are no currently loaded"
								+ " plug-ins that support connection profiles." },
		{ ERR_CONNPROF_PLUGIN_NOT_LOADED, "The plug-in for this connection"
							+ " profile is not currently loaded." },
		{ ERR_NEWCONN_DUPLICATE_PROFILE, "A profile with that name already"
												+ " exists." },
		{ ERR_PROVIDER_INIT_REG, "The plug-in failed to initialize properly." },
		{ ERR_PROVIDER_INIT, "The {0} plug-in failed to initialize properly"
							+ " and could not be loaded." },
		{ ERR_PROVIDER_STARTUP, "The {0} plug-in failed to startup properly"
                                                        + " and could not be loaded." },
		{ ERR_REG_FILE_BAD, "The plug-in registration file could not be"
										+ " read." },

		//Log Viewer
		{ ERR_LOGVIEWER_ALREADYEXISTS, " already exists.\nDo you wish to"
			+ " overwrite it?" },
		{ ERR_LOGVIEWER_ALREADYEXISTS_TITLE, "The file already exists" },
		{ ERR_SHOWING_HELP, "Help could not be displayed." },

		{ ERR_CLIPBOARD_INACCESSIBLE, "The clipboard is currently"
				+ " unavailable and may be in use by another application."
				+ "  Try again." },

		{ STR_LOGVIEWER_LOG, "Log" },
		{ STR_LOGVIEWER_LOG_MNEMONIC, "L" },

                { STR_LOGVIEWER_SAVE, "Save As ..." },
		{ STR_LOGVIEWER_SAVE_MNEMONIC, "S" },
		{ STR_LOGVIEWER_CLEARALL, "Clear All Events" },
		{ STR_LOGVIEWER_CLEARALL_MNEMONIC, "E" },
		{ STR_LOGVIEWER_CLOSE, "Close" },
		{ STR_LOGVIEWER_CLOSE_MNEMONIC, "C" },
		{ STR_LOGVIEWER_VIEW_HEADER, "View" },
		{ STR_LOGVIEWER_VIEW, "View" },
		{ STR_LOGVIEWER_VIEW_MENU, "View" },
		{ STR_LOGVIEWER_VIEW_MNEMONIC, "V" },
		{ STR_LOGVIEWER_ALLEVENTS, "All Events" },
		{ STR_LOGVIEWER_ALLEVENTS_MNEMONIC, "A" },
		{ STR_LOGVIEWER_FILTEREVENTS, "Filter Events..." },
		{ STR_LOGVIEWER_FILTEREVENTS_MNEMONIC, "R" },
		{ STR_LOGVIEWER_NEWESTFIRST, "Newest First" },
		{ STR_LOGVIEWER_NEWESTFIRST_MNEMONIC, "N" },
		{ STR_LOGVIEWER_OLDESTFIRST, "Oldest First" },
		{ STR_LOGVIEWER_OLDESTFIRST_MNEMONIC, "O" },
		{ STR_LOGVIEWER_FIND_HEADER, "Find" },
		{ STR_LOGVIEWER_FIND, "Find" },
		{ STR_LOGVIEWER_FIND_MENU_ITEM, "Find..." },
		{ STR_LOGVIEWER_FIND_MNEMONIC, "F" },
		{ STR_LOGVIEWER_FINDNEXT, "Find Next" },
		{ STR_LOGVIEWER_FINDNEXT_MNEMONIC, "F" },
		{ STR_LOGVIEWER_DETAIL, "Detail" },
		{ STR_LOGVIEWER_DETAIL_MNEMONIC, "D" },
		{ STR_LOGVIEWER_DATE_HEADER, "Date" },
		{ STR_LOGVIEWER_DATE, "Date" },
		{ STR_LOGVIEWER_DATE_MNEMONIC, "D" },
		{ STR_LOGVIEWER_DATE_COLON, "Date:" },
		{ STR_LOGVIEWER_TIME_HEADER, "Time" },
		{ STR_LOGVIEWER_TIME, "Time" },
		{ STR_LOGVIEWER_TIME_MNEMONIC, "T" },
		{ STR_LOGVIEWER_TIME_COLON, "Time:" },
		{ STR_LOGVIEWER_SOURCE_HEADER, "Source" },
		{ STR_LOGVIEWER_SOURCE, "Source" },
		{ STR_LOGVIEWER_SOURCE_MNEMONIC, "S" },
		{ STR_LOGVIEWER_INCLUDE_SOURCE, "Source" },
		{ STR_LOGVIEWER_INCLUDE_SOURCE_MNEMONIC, "o" },
		{ STR_LOGVIEWER_SOURCE_COLON, "Source:" },
		{ STR_LOGVIEWER_SHORTMESSAGE_HEADER, "Short Message" },
		{ STR_LOGVIEWER_SHORTMESSAGE, "Short Message" },
		{ STR_LOGVIEWER_SHORTMESSAGE_MNEMONIC, "H" },
		{ STR_LOGVIEWER_ALL, "(All)" },
		{ STR_LOGVIEWER_ERROR, "ERROR" },
		{ STR_LOGVIEWER_WARNING, "WARNING" },
		{ STR_LOGVIEWER_INFORMATION, "INFORMATION" },
		{ STR_LOGVIEWER_SAVEOPTIONS, "Save Options" },
		{ STR_LOGVIEWER_OK, "OK" },
		{ STR_LOGVIEWER_CANCEL, "Cancel" },
		{ STR_LOGVIEWER_CLEAR, "Clear" },
		{ STR_LOGVIEWER_CLEAR_MNEMONIC, "C" },
		{ STR_LOGVIEWER_TYPE_HEADER, "Type" },
		{ STR_LOGVIEWER_TYPE, "Type" },
		{ STR_LOGVIEWER_TYPE_MNEMONIC, "Y" },
		{ STR_LOGVIEWER_MESSAGE, "Message" },
		{ STR_LOGVIEWER_MESSAGE_MNEMONIC, "M" },
		{ STR_LOGVIEWER_INFORMATION_MC, "Information" },
		{ STR_LOGVIEWER_INFORMATION_MC_MNEMONIC, "I" },
		{ STR_LOGVIEWER_WARNING_MC, "Warning" },
		{ STR_LOGVIEWER_WARNING_MC_MNEMONIC, "W" },
		{ STR_LOGVIEWER_ERROR_MC, "Error" },
		{ STR_LOGVIEWER_ERROR_MC_MNEMONIC, "E" },
		{ STR_LOGVIEWER_ALL_MC, "All" },
		{ STR_LOGVIEWER_ALL_MC_MNEMONIC, "A" },
		{ STR_LOGVIEWER_FIRST, "First" },
		{ STR_LOGVIEWER_FIRST_MNEMONIC, "F" },
		{ STR_LOGVIEWER_LAST, "Last" },
		{ STR_LOGVIEWER_LAST_MNEMONIC, "L" },
		{ STR_LOGVIEWER_FILTER, "Filter" },
		{ STR_LOGVIEWER_UP, "Up" },
		{ STR_LOGVIEWER_UP_MNEMONIC, "U" },
		{ STR_LOGVIEWER_DOWN, "Down" },
		{ STR_LOGVIEWER_DOWN_MNEMONIC, "D" },
		{ STR_LOGVIEWER_EVENTDETAIL, "Event Detail" },
		{ STR_LOGVIEWER_PREVIOUS, "Previous" },
		{ STR_LOGVIEWER_NEXT, "Next" },
		{ STR_LOGVIEWER_INCLUDE, "Include" },
		{ STR_LOGVIEWER_DIRECTION, "Direction" },
		{ STR_LOGVIEWER_TITLE, "Sybase Central Log Viewer" },
		};

	/**
	 * ListResourceBundle invokes this hook when it builds its lookup table, after which lookups
	 * are served from that table and not from the array. Returning the shared static array means
	 * every instance loads the same pairs.
	 */
	public Object[][] getContents() {
		// The array is returned directly, without copying, so a caller that writes into it changes
		// the data for every later load of this class.
		return contents;
	}
}
