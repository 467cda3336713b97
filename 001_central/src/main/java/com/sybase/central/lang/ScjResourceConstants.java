/*
 * Declares the string keys that the framework and the built-in plugins hand to a lookup of
 * localized text. There is no behaviour and no state, only constants. Each field of an interface
 * is implicitly public, static and final. Each value is a compile-time constant, so callers'
 * compiled code holds a copy of the string and changing a value needs those callers recompiled.
 * Because the names within one interface are distinct and each value repeats its name, no two keys
 * share a value. Keys come in families that share a stem: a label, a key ending in _MNEMONIC and
 * often one ending in _HINT.
 */
package com.sybase.central.lang;

/**
 * Lookup keys for the localized strings used throughout the framework and
 * the built-in plugins. Each key's value is its own name.
 */
public interface ScjResourceConstants
{
	/* Constants found in the core framework.*/

	// the name of the application
	public static final String STR_APP_NAME = "STR_APP_NAME";

	// the copyright string
	public static final String STR_COPYRIGHT = "STR_COPYRIGHT";

	// used in Help->About
	public static final String STR_HELP_ABOUT_COPYRIGHT =
	    "STR_HELP_ABOUT_COPYRIGHT";

	// the File menu label (and mnemonic)
	public static final String STR_FILE_MENU = "STR_FILE_MENU";
	/**
	 * The mnemonic is a key of its own, not something derived from the label key at run time.
	 * Translations therefore supply it as a separate resource entry, and the same
	 * label-plus-_MNEMONIC pairing repeats for each top-level menu below.
	 */
	public static final String STR_FILE_MNEMONIC = "STR_FILE_MNEMONIC";

	// the Edit menu label (and mnemonic)
	public static final String STR_EDIT_MENU = "STR_EDIT_MENU";
	/**
	 * A missing translation can be traced by searching the resource data for the key itself. For
	 * example, an absent Edit mnemonic shows up as no entry named STR_EDIT_MNEMONIC.
	 */
	public static final String STR_EDIT_MNEMONIC = "STR_EDIT_MNEMONIC";

	// the View menu label (and mnemonic)
	public static final String STR_VIEW_MENU = "STR_VIEW_MENU";
	/**
	 * The View menu key and the View item keys further down share the STR_VIEW_ prefix but are
	 * separate strings, so each needs its own entry.
	 */
	public static final String STR_VIEW_MNEMONIC = "STR_VIEW_MNEMONIC";

	// the Tools menu label (and mnemonic)
	public static final String STR_TOOLS_MENU = "STR_TOOLS_MENU";
	public static final String STR_TOOLS_MNEMONIC = "STR_TOOLS_MNEMONIC";

	// the Help menu label (and mnemonic)
	public static final String STR_HELP_MENU = "STR_HELP_MENU";
	public static final String STR_HELP_MNEMONIC = "STR_HELP_MNEMONIC";

	// the name of the New menu item (and mnemonic)
	public static final String STR_FILE_NEW_ITEM = "STR_FILE_NEW_ITEM";
	/**
	 * New has a label and a mnemonic key. Unlike Exit below, it has no STR_FILE_NEW_HINT, so code
	 * wanting a hint for it has no constant here to use.
	 */
	public static final String STR_FILE_NEW_MNEMONIC = "STR_FILE_NEW_MNEMONIC";

	// the name, mnemonic, and description of the Exit menu item
	public static final String STR_FILE_EXIT_ITEM = "STR_FILE_EXIT_ITEM";
	public static final String STR_FILE_EXIT_MNEMONIC =
	    "STR_FILE_EXIT_MNEMONIC";
	/**
	 * All three Exit keys share the stem STR_FILE_EXIT. Appending _MNEMONIC or _HINT to the item
	 * key STR_FILE_EXIT_ITEM would give names that are not declared.
	 */
	public static final String STR_FILE_EXIT_HINT = "STR_FILE_EXIT_HINT";

	// Edit menu items
	public static final String STR_EDIT_CUT = "STR_EDIT_CUT";
	/**
	 * These eight Edit item labels are separate keys from the shorter STR_CUT, STR_COPY and
	 * related keys under Edit actions below. The two sets have different values, so each needs its
	 * own resource entry.
	 */
	public static final String STR_EDIT_COPY = "STR_EDIT_COPY";
	public static final String STR_EDIT_PASTE = "STR_EDIT_PASTE";
	public static final String STR_EDIT_DELETE = "STR_EDIT_DELETE";
	public static final String STR_EDIT_UNDO = "STR_EDIT_UNDO";
	public static final String STR_EDIT_REDO = "STR_EDIT_REDO";
	public static final String STR_EDIT_SELECT_ALL = "STR_EDIT_SELECT_ALL";
	public static final String STR_EDIT_INVERT_SEL = "STR_EDIT_INVERT_SEL";

	/**
	 * The mnemonic and hint keys come in a block after all eight labels, so an item's three keys
	 * are not next to each other. The stem ties them together: STR_EDIT_UNDO, then
	 * STR_EDIT_UNDO_MNEMONIC, then STR_EDIT_UNDO_HINT.
	 */
	public static final String STR_EDIT_UNDO_MNEMONIC =
	    "STR_EDIT_UNDO_MNEMONIC";
	public static final String STR_EDIT_UNDO_HINT = "STR_EDIT_UNDO_HINT";
	public static final String STR_EDIT_REDO_MNEMONIC =
	    "STR_EDIT_REDO_MNEMONIC";
	public static final String STR_EDIT_REDO_HINT = "STR_EDIT_REDO_HINT";
	/**
	 * This block lists Undo and Redo before Cut, unlike the label block above. Each constant's
	 * value is fixed by its own initializer, so reordering declarations changes no value.
	 */
	public static final String STR_EDIT_CUT_MNEMONIC =
	    "STR_EDIT_CUT_MNEMONIC";
	public static final String STR_EDIT_CUT_HINT = "STR_EDIT_CUT_HINT";
	public static final String STR_EDIT_COPY_MNEMONIC =
	    "STR_EDIT_COPY_MNEMONIC";
	public static final String STR_EDIT_COPY_HINT = "STR_EDIT_COPY_HINT";
	public static final String STR_EDIT_PASTE_MNEMONIC =
	    "STR_EDIT_PASTE_MNEMONIC";
	public static final String STR_EDIT_PASTE_HINT = "STR_EDIT_PASTE_HINT";
	public static final String STR_EDIT_DELETE_MNEMONIC =
	    "STR_EDIT_DELETE_MNEMONIC";
	public static final String STR_EDIT_DELETE_HINT = "STR_EDIT_DELETE_HINT";
	public static final String STR_EDIT_SELECT_ALL_MNEMONIC =
	    "STR_EDIT_SELECT_ALL_MNEMONIC";
	public static final String STR_EDIT_SELECT_ALL_HINT =
	    "STR_EDIT_SELECT_ALL_HINT";
	/**
	 * The abbreviated stem appears in the value exactly as in the name, so a resource entry must
	 * be spelled STR_EDIT_INVERT_SEL_MNEMONIC, with the short form.
	 */
	public static final String STR_EDIT_INVERT_SEL_MNEMONIC =
	    "STR_EDIT_INVERT_SEL_MNEMONIC";
	public static final String STR_EDIT_INVERT_SEL_HINT =
	    "STR_EDIT_INVERT_SEL_HINT";

	// View menu items
	public static final String STR_VIEW_TREE = "STR_VIEW_TREE";
	/**
	 * Each View item from Tree to New Window has three keys: the item stem, the stem plus
	 * _MNEMONIC, and the stem plus _HINT.
	 */
	public static final String STR_VIEW_TREE_MNEMONIC =
	    "STR_VIEW_TREE_MNEMONIC";
	public static final String STR_VIEW_TREE_HINT = "STR_VIEW_TREE_HINT";
	public static final String STR_VIEW_TOOLBAR = "STR_VIEW_TOOLBAR";
	public static final String STR_VIEW_TOOLBAR_MNEMONIC =
	    "STR_VIEW_TOOLBAR_MNEMONIC";
	public static final String STR_VIEW_TOOLBAR_HINT =
	    "STR_VIEW_TOOLBAR_HINT";
	public static final String STR_VIEW_STATUSBAR = "STR_VIEW_STATUSBAR";
	public static final String STR_VIEW_STATUSBAR_MNEMONIC =
	    "STR_VIEW_STATUSBAR_MNEMONIC";
	public static final String STR_VIEW_STATUSBAR_HINT =
	    "STR_VIEW_STATUSBAR_HINT";
	public static final String STR_VIEW_REFRESH = "STR_VIEW_REFRESH";
	public static final String STR_VIEW_REFRESH_MNEMONIC =
	    "STR_VIEW_REFRESH_MNEMONIC";
	public static final String STR_VIEW_REFRESH_HINT =
	    "STR_VIEW_REFRESH_HINT";
	/**
	 * STR_VIEW_REFRESH_ALL begins with the whole of STR_VIEW_REFRESH, yet the two are distinct
	 * whole strings. Anything matching keys by prefix instead of by full value would confuse them.
	 */
	public static final String STR_VIEW_REFRESH_ALL = "STR_VIEW_REFRESH_ALL";
	public static final String STR_VIEW_REFRESH_ALL_MNEMONIC =
	    "STR_VIEW_REFRESH_ALL_MNEMONIC";
	public static final String STR_VIEW_REFRESH_ALL_HINT =
	    "STR_VIEW_REFRESH_ALL_HINT";
	public static final String STR_VIEW_NEW_WINDOW = "STR_VIEW_NEW_WINDOW";
	public static final String STR_VIEW_NEW_WINDOW_MNEMONIC =
	    "STR_VIEW_NEW_WINDOW_MNEMONIC";
	public static final String STR_VIEW_NEW_WINDOW_HINT =
	    "STR_VIEW_NEW_WINDOW_HINT";

	/**
	 * The Sort key ends in _MENU, but its mnemonic key drops that part: it is
	 * STR_VIEW_SORT_MNEMONIC, not STR_VIEW_SORT_MENU_MNEMONIC. The pair cannot be formed by
	 * appending a suffix, and no Sort item keys or hint key are declared here.
	 */
	public static final String STR_VIEW_SORT_MENU = "STR_VIEW_SORT_MENU";
	public static final String STR_VIEW_SORT_MNEMONIC =
	    "STR_VIEW_SORT_MNEMONIC";

	/**
	 * Goto follows the same shape as Sort. The menu key is STR_VIEW_GOTO_MENU and the mnemonic key
	 * is STR_VIEW_GOTO_MNEMONIC, without _MENU.
	 */
	public static final String STR_VIEW_GOTO_MENU = "STR_VIEW_GOTO_MENU";
	public static final String STR_VIEW_GOTO_MNEMONIC =
	    "STR_VIEW_GOTO_MNEMONIC";
	/**
	 * Back, Forward and Up each add _MNEMONIC and _HINT to a stem that begins STR_VIEW_GOTO_. They
	 * are separate from the button keys STR_BACK, STR_FORWARD and STR_UP declared later, which
	 * have no mnemonic or hint.
	 */
	public static final String STR_VIEW_GOTO_BACK = "STR_VIEW_GOTO_BACK";
	public static final String STR_VIEW_GOTO_BACK_MNEMONIC =
	    "STR_VIEW_GOTO_BACK_MNEMONIC";
	public static final String STR_VIEW_GOTO_BACK_HINT =
	    "STR_VIEW_GOTO_BACK_HINT";
	public static final String STR_VIEW_GOTO_FORWARD =
	    "STR_VIEW_GOTO_FORWARD";
	public static final String STR_VIEW_GOTO_FORWARD_MNEMONIC =
	    "STR_VIEW_GOTO_FORWARD_MNEMONIC";
	public static final String STR_VIEW_GOTO_FORWARD_HINT =
	    "STR_VIEW_GOTO_FORWARD_HINT";
	public static final String STR_VIEW_GOTO_UP = "STR_VIEW_GOTO_UP";
	public static final String STR_VIEW_GOTO_UP_MNEMONIC =
	    "STR_VIEW_GOTO_UP_MNEMONIC";
	public static final String STR_VIEW_GOTO_UP_HINT =
	    "STR_VIEW_GOTO_UP_HINT";

	public static final String STR_VIEW_CHOOSE_COLUMNS =
	    "STR_VIEW_CHOOSE_COLUMNS";
	/**
	 * Choose Columns has the usual three keys. The column customization dialog keys near the end
	 * of this interface use other prefixes (STR_CUSTOMIZE_, STR_CUST_), so none of them collide
	 * with these.
	 */
	public static final String STR_VIEW_CHOOSE_COLUMNS_MNEMONIC =
	    "STR_VIEW_CHOOSE_COLUMNS_MNEMONIC";
	public static final String STR_VIEW_CHOOSE_COLUMNS_HINT =
	    "STR_VIEW_CHOOSE_COLUMNS_HINT";

	// Tools menu items
	public static final String STR_TOOLS_DEBUG_OUTPUT =
	    "STR_TOOLS_DEBUG_OUTPUT";
	/**
	 * Each Tools item has a label, a mnemonic and a hint key. The Connect and Disconnect items
	 * here are distinct from the toolbar labels STR_CONNECT and STR_DISCONNECT further down.
	 */
	public static final String STR_TOOLS_DEBUG_OUTPUT_MNEMONIC =
	    "STR_TOOLS_DEBUG_OUTPUT_MNEMONIC";
	public static final String STR_TOOLS_DEBUG_OUTPUT_HINT =
	    "STR_TOOLS_DEBUG_OUTPUT_HINT";
	public static final String STR_TOOLS_OPTIONS = "STR_TOOLS_OPTIONS";
	public static final String STR_TOOLS_OPTIONS_MNEMONIC =
	    "STR_TOOLS_OPTIONS_MNEMONIC";
	public static final String STR_TOOLS_OPTIONS_HINT =
	    "STR_TOOLS_OPTIONS_HINT";
	public static final String STR_TOOLS_CONNECT = "STR_TOOLS_CONNECT";
	public static final String STR_TOOLS_CONNECT_MNEMONIC =
	    "STR_TOOLS_CONNECT_MNEMONIC";
	public static final String STR_TOOLS_CONNECT_HINT =
	    "STR_TOOLS_CONNECT_HINT";
	public static final String STR_TOOLS_DISCONNECT = "STR_TOOLS_DISCONNECT";
	public static final String STR_TOOLS_DISCONNECT_MNEMONIC =
	    "STR_TOOLS_DISCONNECT_MNEMONIC";
	public static final String STR_TOOLS_DISCONNECT_HINT =
	    "STR_TOOLS_DISCONNECT_HINT";
	/**
	 * The fragment CONNPROF recurs in the toolbar key STR_BTN_CONNPROF and in the whole
	 * STR_CONNPROF_ dialog block. Searching for it finds every related key.
	 */
	public static final String STR_TOOLS_CONNPROF = "STR_TOOLS_CONNPROF";
	public static final String STR_TOOLS_CONNPROF_MNEMONIC =
	    "STR_TOOLS_CONNPROF_MNEMONIC";
	public static final String STR_TOOLS_CONNPROF_HINT =
	    "STR_TOOLS_CONNPROF_HINT";
	public static final String STR_TOOLS_PLUGIN = "STR_TOOLS_PLUGIN";
	public static final String STR_TOOLS_PLUGIN_MNEMONIC =
	    "STR_TOOLS_PLUGIN_MNEMONIC";
	public static final String STR_TOOLS_PLUGIN_HINT =
	    "STR_TOOLS_PLUGIN_HINT";

	// Help menu items
	public static final String STR_SCJ_HELP_ITEM = "STR_SCJ_HELP_ITEM";
	/**
	 * Help items use the STR_SCJ_ prefix, while the Help menu key above is STR_HELP_MENU. The item
	 * stem is therefore STR_SCJ_HELP, not STR_HELP, and the About item stem is STR_SCJ_HELP_ABOUT.
	 */
	public static final String STR_SCJ_HELP_MNEMONIC =
	    "STR_SCJ_HELP_MNEMONIC";
	public static final String STR_SCJ_HELP_HINT = "STR_SCJ_HELP_HINT";
	public static final String STR_SCJ_HELP_ABOUT_ITEM =
	    "STR_SCJ_HELP_ABOUT_ITEM";
	public static final String STR_SCJ_HELP_ABOUT_MNEMONIC =
	    "STR_SCJ_HELP_ABOUT_MNEMONIC";
	public static final String STR_SCJ_HELP_ABOUT_HINT =
	    "STR_SCJ_HELP_ABOUT_HINT";

	// header of the navigation folder tree
	public static final String STR_FOLDERS_HEADER = "STR_FOLDERS_HEADER";

	// the status hint of the close button
	public static final String STR_CLOSE_HINT = "STR_CLOSE_HINT";

	// the Folder button label, mnemonic and status hint
	public static final String STR_FOLDERS = "STR_FOLDERS";
	/**
	 * STR_FOLDERS, STR_FOLDERS_MNEMONIC and STR_FOLDERS_HINT are a separate family from
	 * STR_FOLDERS_HEADER above, even though all four start alike.
	 */
	public static final String STR_FOLDERS_MNEMONIC = "STR_FOLDERS_MNEMONIC";
	public static final String STR_FOLDERS_HINT = "STR_FOLDERS_HINT";

	// the name of the yes button
	public static final String STR_DLG_YES_BUTTON = "STR_DLG_YES_BUTTON";

	// the name of the no button
	public static final String STR_DLG_NO_BUTTON = "STR_DLG_NO_BUTTON";

	// the name of the OK button
	public static final String STR_DLG_OK_BUTTON = "STR_DLG_OK_BUTTON";

	// the name of the cancel button
	public static final String STR_DLG_CANCEL_BUTTON = "STR_DLG_CANCEL_BUTTON";

	// the name of the help button
	public static final String STR_DLG_HELP_BUTTON = "STR_DLG_HELP_BUTTON";

	// used in property sheets for the apply button
	public static final String STR_PROP_APPLY_BUTTON =
	    "STR_PROP_APPLY_BUTTON";
	/**
	 * Apply and the three wizard buttons each have a mnemonic key. The yes, no, OK, cancel and
	 * help button keys above have none in this interface.
	 */
	public static final String STR_PROP_APPLY_BUTTON_MNEMONIC =
	    "STR_PROP_APPLY_BUTTON_MNEMONIC";

	// used in wizards for the back button
	public static final String STR_WIZ_BACK_BUTTON = "STR_WIZ_BACK_BUTTON";
	public static final String STR_WIZ_BACK_BUTTON_MNEMONIC =
	    "STR_WIZ_BACK_BUTTON_MNEMONIC";

	// used in wizards for the next button
	public static final String STR_WIZ_NEXT_BUTTON = "STR_WIZ_NEXT_BUTTON";
	/**
	 * The wizard button mnemonic keys append _MNEMONIC to the full button key, so each can be
	 * derived from its label key.
	 */
	public static final String STR_WIZ_NEXT_BUTTON_MNEMONIC =
	    "STR_WIZ_NEXT_BUTTON_MNEMONIC";

	// used in wizards for the finish button
	public static final String STR_WIZ_FINISH_BUTTON =
	    "STR_WIZ_FINISH_BUTTON";
	public static final String STR_WIZ_FINISH_BUTTON_MNEMONIC =
	    "STR_WIZ_FINISH_BUTTON_MNEMONIC";

	// used to denote that the viewer is newer than a plugin requested
	public static final String STR_VIEWER_NEWER = "STR_VIEWER_NEWER";
	/**
	 * This pair covers a viewer newer than the plugin asked for. The opposite case has its own
	 * key, ERR_VIEWER_TOO_OLD, among the error messages.
	 */
	public static final String STR_VIEWER_NEWER_THAN_REQ =
	    "STR_VIEWER_NEWER_THAN_REQ";

	// splash screen messages
	public static final String STR_SPLASH_INIT = "STR_SPLASH_INIT";
	/**
	 * There are three splash keys, none with a mnemonic or hint. Each must exist as its own entry.
	 */
	public static final String STR_SPLASH_PLUGIN = "STR_SPLASH_PLUGIN";
	public static final String STR_SPLASH_CONN = "STR_SPLASH_CONN";

	// back button
	public static final String STR_BACK = "STR_BACK";

	// forward button
	public static final String STR_FORWARD = "STR_FORWARD";

	// up button
	public static final String STR_UP = "STR_UP";

	// the label for the connect toolbar button
	public static final String STR_CONNECT = "STR_CONNECT";

	// the label for the disconnect toolbar button
	public static final String STR_DISCONNECT = "STR_DISCONNECT";

	// the label for the Connection Profiles toolbar button
	public static final String STR_BTN_CONNPROF = "STR_BTN_CONNPROF";

	// the label for the Refresh toolbar button
	public static final String STR_BTN_REFRESH = "STR_BTN_REFRESH";

	// Edit actions
	public static final String STR_CUT = "STR_CUT";
	/**
	 * Eight of these action keys match the eight Edit item labels above by stem (STR_CUT to
	 * STR_EDIT_CUT, and so on). STR_PROPERTIES has no STR_EDIT_ counterpart here.
	 */
	public static final String STR_COPY = "STR_COPY";
	public static final String STR_PASTE = "STR_PASTE";
	public static final String STR_DELETE = "STR_DELETE";
	public static final String STR_UNDO = "STR_UNDO";
	public static final String STR_REDO = "STR_REDO";
	public static final String STR_PROPERTIES = "STR_PROPERTIES";
	public static final String STR_SELECT_ALL = "STR_SELECT_ALL";
	public static final String STR_INVERT_SEL = "STR_INVERT_SEL";

	// the title of the About dialog
	public static final String STR_ABOUT_TITLE = "STR_ABOUT_TITLE";

	/* Connection Profiles Dialog */
	public static final String STR_CONNPROF_TITLE = "STR_CONNPROF_TITLE";
	/**
	 * The dialog's title, field and option keys all start with STR_CONNPROF_, which sets them
	 * apart from the Tools menu key STR_TOOLS_CONNPROF and the toolbar key STR_BTN_CONNPROF.
	 */
	public static final String STR_CONNPROF_CONNPROF =
	    "STR_CONNPROF_CONNPROF";
	public static final String STR_CONNPROF_STARTUP = "STR_CONNPROF_STARTUP";
	public static final String STR_CONNPROF_PLUGIN = "STR_CONNPROF_PLUGIN";
	public static final String STR_CONNPROF_ACCESS = "STR_CONNPROF_ACCESS";
	public static final String STR_CONNPROF_DELETE_PROFILE =
	    "STR_CONNPROF_DELETE_PROFILE";
	public static final String STR_CONNPROF_LABEL = "STR_CONNPROF_LABEL";

	/**
	 * The button label keys in this dialog end in _BTN. The matching mnemonic keys below use a
	 * different form, so the two must be matched by full name.
	 */
	public static final String STR_CONNPROF_CLOSE_BTN =
	    "STR_CONNPROF_CLOSE_BTN";
	public static final String STR_CONNPROF_CONNECT_BTN =
	    "STR_CONNPROF_CONNECT_BTN";
	public static final String STR_CONNPROF_NEW_BTN = "STR_CONNPROF_NEW_BTN";
	public static final String STR_CONNPROF_EDIT_BTN =
	    "STR_CONNPROF_EDIT_BTN";
	public static final String STR_CONNPROF_DELETE_BTN =
	    "STR_CONNPROF_DELETE_BTN";
	public static final String STR_CONNPROF_STARTUP_BTN =
	    "STR_CONNPROF_STARTUP_BTN";

	/**
	 * Only STR_CONNPROF_LABEL_MNEMONIC appends _MNEMONIC to a declared key. The button mnemonic
	 * keys use _BT_MNEMONIC, so STR_CONNPROF_NEW_BTN pairs with STR_CONNPROF_NEW_BT_MNEMONIC, and
	 * STR_CONNPROF_NEW_BTN_MNEMONIC is not declared.
	 */
	public static final String STR_CONNPROF_LABEL_MNEMONIC =
	    "STR_CONNPROF_LABEL_MNEMONIC";
	public static final String STR_CONNPROF_CLOSE_BT_MNEMONIC =
	    "STR_CONNPROF_CLOSE_BT_MNEMONIC";
	public static final String STR_CONNPROF_CONNECT_BT_MNEMONIC =
	    "STR_CONNPROF_CONNECT_BT_MNEMONIC";
	public static final String STR_CONNPROF_NEW_BT_MNEMONIC =
	    "STR_CONNPROF_NEW_BT_MNEMONIC";
	public static final String STR_CONNPROF_EDIT_BT_MNEMONIC =
	    "STR_CONNPROF_EDIT_BT_MNEMONIC";
	public static final String STR_CONNPROF_DELETE_BT_MNEMONIC =
	    "STR_CONNPROF_DELETE_BT_MNEMONIC";
	public static final String STR_CONNPROF_STARTUP_BT_MNEMONIC =
	    "STR_CONNPROF_STARTUP_BT_MNEMONIC";

	/**
	 * These two keys are separate from STR_CREATE_PROF_ALL_USERS in the Create Profile dialog, so
	 * the two dialogs can word the same choice differently.
	 */
	public static final String STR_CONNPROF_THIS_USER =
	    "STR_CONNPROF_THIS_USER";
	public static final String STR_CONNPROF_ALL_USERS =
	    "STR_CONNPROF_ALL_USERS";

	/* Plugin Dialog */
	public static final String STR_PLUGIN_TITLE = "STR_PLUGIN_TITLE";
	/**
	 * The alternatives come as separate keys, one per choice: STR_PLUGIN_LOADED and
	 * STR_PLUGIN_UNLOADED, and STR_PLUGIN_AUTOMATIC and STR_PLUGIN_MANUAL.
	 */
	public static final String STR_PLUGIN_NAME = "STR_PLUGIN_NAME";
	public static final String STR_PLUGIN_VERSION = "STR_PLUGIN_VERSION";
	public static final String STR_PLUGIN_STATUS = "STR_PLUGIN_STATUS";
	public static final String STR_PLUGIN_STARTUP = "STR_PLUGIN_STARTUP";
	public static final String STR_PLUGIN_CLASSPATH = "STR_PLUGIN_CLASSPATH";
	public static final String STR_PLUGIN_AUTOMATIC = "STR_PLUGIN_AUTOMATIC";
	public static final String STR_PLUGIN_MANUAL = "STR_PLUGIN_MANUAL";
	public static final String STR_PLUGIN_CLASSLOADER =
	    "STR_PLUGIN_CLASSLOADER";
	public static final String STR_PLUGIN_LOADED = "STR_PLUGIN_LOADED";
	public static final String STR_PLUGIN_UNLOADED = "STR_PLUGIN_UNLOADED";
	public static final String STR_PLUGIN_RELOAD = "STR_PLUGIN_RELOAD";
	public static final String STR_PLUGIN_UNREGISTER =
	    "STR_PLUGIN_UNREGISTER";

	public static final String STR_PLUGIN_LABEL = "STR_PLUGIN_LABEL";

	/**
	 * STR_PLUGIN_UNREG_BTN and STR_PLUGIN_UNREGISTER above are different keys with different
	 * values. Each needs its own entry.
	 */
	public static final String STR_PLUGIN_CLOSE_BTN = "STR_PLUGIN_CLOSE_BTN";
	public static final String STR_PLUGIN_REG_BTN = "STR_PLUGIN_REG_BTN";
	public static final String STR_PLUGIN_UNREG_BTN = "STR_PLUGIN_UNREG_BTN";
	public static final String STR_PLUGIN_LOAD_BTN = "STR_PLUGIN_LOAD_BTN";
	public static final String STR_PLUGIN_UNLOAD_BTN =
	    "STR_PLUGIN_UNLOAD_BTN";
	public static final String STR_PLUGIN_PROP_BTN = "STR_PLUGIN_PROP_BTN";

	/**
	 * Unlike the Connection Profiles dialog, these mnemonic keys append _MNEMONIC to the full
	 * button key. For example, STR_PLUGIN_LOAD_BTN becomes STR_PLUGIN_LOAD_BTN_MNEMONIC.
	 */
	public static final String STR_PLUGIN_LABEL_MNEMONIC =
	    "STR_PLUGIN_LABEL_MNEMONIC";
	public static final String STR_PLUGIN_CLOSE_BTN_MNEMONIC =
	    "STR_PLUGIN_CLOSE_BTN_MNEMONIC";
	public static final String STR_PLUGIN_REG_BTN_MNEMONIC =
	    "STR_PLUGIN_REG_BTN_MNEMONIC";
	public static final String STR_PLUGIN_UNREG_BTN_MNEMONIC =
	    "STR_PLUGIN_UNREG_BTN_MNEMONIC";
	public static final String STR_PLUGIN_LOAD_BTN_MNEMONIC =
	    "STR_PLUGIN_LOAD_BTN_MNEMONIC";
	public static final String STR_PLUGIN_UNLOAD_BTN_MNEMONIC =
	    "STR_PLUGIN_UNLOAD_BTN_MNEMONIC";
	public static final String STR_PLUGIN_PROP_BTN_MNEMONIC =
	    "STR_PLUGIN_PROP_BTN_MNEMONIC";

	/* Options Dialog */

	// main Options title
	public static final String STR_OPTIONS_TITLE = "STR_OPTIONS_TITLE";

	// the main Options title used on the Mac Options dialog
	public static final String STR_OPTIONS_TITLE_MAC = "STR_OPTIONS_TITLE_MAC";

	// used to reset the panel options
	public static final String STR_OPTIONS_RESET_BTN = "STR_OPTIONS_RESET_BTN";

	// possible tab placements
	public static final String STR_OPTIONS_TOP = "STR_OPTIONS_TOP";
	/**
	 * The four placement keys and STR_OPTIONS_TAB_PLACEMENT have no hint keys. Their mnemonic keys
	 * follow below.
	 */
	public static final String STR_OPTIONS_BOTTOM = "STR_OPTIONS_BOTTOM";
	public static final String STR_OPTIONS_LEFT = "STR_OPTIONS_LEFT";
	public static final String STR_OPTIONS_RIGHT = "STR_OPTIONS_RIGHT";
	public static final String STR_OPTIONS_TAB_PLACEMENT =
	    "STR_OPTIONS_TAB_PLACEMENT";

	/**
	 * Each placement mnemonic inserts _RB before _MNEMONIC. STR_OPTIONS_TOP pairs with
	 * STR_OPTIONS_TOP_RB_MNEMONIC, and STR_OPTIONS_TOP_MNEMONIC is not declared.
	 */
	public static final String STR_OPTIONS_TOP_RB_MNEMONIC =
	    "STR_OPTIONS_TOP_RB_MNEMONIC";
	public static final String STR_OPTIONS_LEFT_RB_MNEMONIC =
	    "STR_OPTIONS_LEFT_RB_MNEMONIC";
	public static final String STR_OPTIONS_BOTTOM_RB_MNEMONIC =
	    "STR_OPTIONS_BOTTOM_RB_MNEMONIC";
	public static final String STR_OPTIONS_RIGHT_RB_MNEMONIC =
	    "STR_OPTIONS_RIGHT_RB_MNEMONIC";

	// mnemonic of the reset button
	public static final String STR_OPTIONS_RESET_BTN_MNEMONIC =
	    "STR_OPTIONS_RESET_BTN_MNEMONIC";

	// the title and components found in Options->Fast Loader and Options->
	// Chart
	public static final String STR_OPTIONS_FAST_LOADER =
	    "STR_OPTIONS_FAST_LOADER";
	/**
	 * STR_OPTIONS_FL_JCHECKB and STR_OPTIONS_FL_JCKB_MNEMONIC spell their middle part differently.
	 * STR_OPTIONS_CONFIG_JCB and STR_OPTIONS_CONFIG_JCB_MNEMONIC share theirs, so only the second
	 * pair can be matched by appending a suffix.
	 */
	public static final String STR_OPTIONS_FL_JCHECKB =
	    "STR_OPTIONS_FL_JCHECKB";
	public static final String STR_OPTIONS_CONFIG_JCB =
	    "STR_OPTIONS_CONFIG_JCB";
	public static final String STR_OPTIONS_FL_JCKB_MNEMONIC =
	    "STR_OPTIONS_FL_JCKB_MNEMONIC";
	public static final String STR_OPTIONS_CONFIG_JCB_MNEMONIC =
	    "STR_OPTIONS_CONFIG_JCB_MNEMONIC";

	public static final String STR_OPTIONS_CHART_UPD_INT =
	    "STR_OPTIONS_CHART_UPD_INT";
	/**
	 * STR_OPTIONS_INT_LBL and STR_OPTIONS_SEC_LBL have their mnemonic keys further down.
	 * STR_OPTIONS_CHART_UPD_INT has none.
	 */
	public static final String STR_OPTIONS_INT_LBL = "STR_OPTIONS_INT_LBL";
	public static final String STR_OPTIONS_SEC_LBL = "STR_OPTIONS_SEC_LBL";
	/**
	 * There is one key per chart type: point, line, area and bar. Each has a matching _MNEMONIC
	 * key formed by appending to the full key.
	 */
	public static final String STR_OPTIONS_RBTN_POINT =
	    "STR_OPTIONS_RBTN_POINT";
	public static final String STR_OPTIONS_RBTN_LINE =
	    "STR_OPTIONS_RBTN_LINE";
	public static final String STR_OPTIONS_RBTN_AREA =
	    "STR_OPTIONS_RBTN_AREA";
	public static final String STR_OPTIONS_RBTN_BAR = "STR_OPTIONS_RBTN_BAR";
	/**
	 * This is distinct from STR_OPTIONS_RESET_BTN above. The words run in the other order and the
	 * values differ, so a resource table needs an entry for each key that callers use.
	 */
	public static final String STR_OPTIONS_BTN_RESET =
	    "STR_OPTIONS_BTN_RESET";
	public static final String STR_OPTIONS_CHART_TYPE =
	    "STR_OPTIONS_CHART_TYPE";

	/**
	 * STR_OPTIONS_BTN_RESET, STR_OPTIONS_CHART_TYPE and STR_OPTIONS_CHART_UPD_INT get no mnemonic
	 * keys in this block.
	 */
	public static final String STR_OPTIONS_INT_LBL_MNEMONIC =
	    "STR_OPTIONS_INT_LBL_MNEMONIC";
	public static final String STR_OPTIONS_SEC_LBL_MNEMONIC =
	    "STR_OPTIONS_SEC_LBL_MNEMONIC";
	public static final String STR_OPTIONS_RBTN_POINT_MNEMONIC =
	    "STR_OPTIONS_RBTN_POINT_MNEMONIC";
	public static final String STR_OPTIONS_RBTN_LINE_MNEMONIC =
	    "STR_OPTIONS_RBTN_LINE_MNEMONIC";
	public static final String STR_OPTIONS_RBTN_AREA_MNEMONIC =
	    "STR_OPTIONS_RBTN_AREA_MNEMONIC";
	public static final String STR_OPTIONS_RBTN_BAR_MNEMONIC =
	    "STR_OPTIONS_RBTN_BAR_MNEMONIC";

	/* Chart/List (Options) */

	// title used when changing a color
	public static final String STR_COLOR_CHANGE_TITLE =
	    "STR_COLOR_CHANGE_TITLE";

	// the following items are part of the FastLoader's configure panel
	public static final String FAST_LOADER_CONFIGURATION_TITLE =
		"FAST_LOADER_CONFIGURATION_TITLE";
	/**
	 * The Fast Loader configuration keys start with FAST_LOADER_ instead of STR_. As elsewhere,
	 * each value repeats the name, so resource entries must use that prefix too.
	 */
	public static final String FAST_LOADER_PORT_NUMBER_TITLE =
		"FAST_LOADER_PORT_NUMBER_TITLE";
	public static final String FAST_LOADER_ABOUT_PORT_NUMBER =
		"FAST_LOADER_ABOUT_PORT_NUMBER";
	/**
	 * The port number setting has four keys: a title, an about text, the field key, and the field
	 * key plus _MNEMONIC. The inactivity timer group below has the same shape.
	 */
	public static final String FAST_LOADER_PORT_NUMBER =
		"FAST_LOADER_PORT_NUMBER";
	public static final String FAST_LOADER_PORT_NUMBER_MNEMONIC =
		"FAST_LOADER_PORT_NUMBER_MNEMONIC";
	public static final String FAST_LOADER_INACTIVITY_TIMER_TITLE =
		"FAST_LOADER_INACTIVITY_TIMER_TITLE";
	public static final String FAST_LOADER_ABOUT_INACTIVITY_TIMER =
		"FAST_LOADER_ABOUT_INACTIVITY_TIMER";
	public static final String FAST_LOADER_INACTIVITY_TIMER =
		"FAST_LOADER_INACTIVITY_TIMER";
	public static final String FAST_LOADER_INACTIVITY_TIMER_MNEMONIC =
		"FAST_LOADER_INACTIVITY_TIMER_MNEMONIC";
	/**
	 * There are seven choice keys, from FAST_LOADER_NEVER through FAST_LOADER_5HOURS. Their digits
	 * and units are only characters of the key text; nothing in this interface turns them into a
	 * time.
	 */
	public static final String FAST_LOADER_NEVER = "FAST_LOADER_NEVER";
	public static final String FAST_LOADER_30MIN = "FAST_LOADER_30MIN";
	public static final String FAST_LOADER_1HOUR = "FAST_LOADER_1HOUR";
	public static final String FAST_LOADER_2HOURS = "FAST_LOADER_2HOURS";
	public static final String FAST_LOADER_3HOURS = "FAST_LOADER_3HOURS";
	public static final String FAST_LOADER_4HOURS = "FAST_LOADER_4HOURS";
	public static final String FAST_LOADER_5HOURS = "FAST_LOADER_5HOURS";
	/**
	 * FAST_LOADER_USE_DEFAULTS pairs with FAST_LOADER_USE_DEFAULTS_MNEMONIC by appending, as in
	 * the rest of this group.
	 */
	public static final String FAST_LOADER_USE_DEFAULTS =
		"FAST_LOADER_USE_DEFAULTS";
	public static final String FAST_LOADER_USE_DEFAULTS_MNEMONIC =
		"FAST_LOADER_USE_DEFAULTS_MNEMONIC";

	/* property sheet pages */
	public static final String STR_PROP_GENERAL_PAGE = "STR_PROP_GENERAL_PAGE";
	/**
	 * These two page keys are the only STR_PROP_ keys apart from the Apply button pair above.
	 */
	public static final String STR_PROP_ADVANCED_PAGE =
	    "STR_PROP_ADVANCED_PAGE";

	/* Plugin Property Sheet */
	public static final String STR_PLUGIN_PROP_TITLE = "STR_PLUGIN_PROP_TITLE";
	/**
	 * The Plugin Property Sheet keys start with STR_PLUGIN_PROP_. The Plugin Dialog key
	 * STR_PLUGIN_PROP_BTN also starts that way, but it belongs to the dialog's button family.
	 */
	public static final String STR_PLUGIN_PROP_BAD_PATH = "STR_PLUGIN_PROP_BAD_PATH";
	public static final String STR_PLUGIN_PROP_LOAD_MNEMONIC =
	    "STR_PLUGIN_PROP_LOAD_MNEMONIC";
	public static final String STR_PLUGIN_PROP_BROW_MNEMONIC =
	    "STR_PLUGIN_PROP_BROW_MNEMONIC";

	/**
	 * These label keys have no _MNEMONIC forms. The mnemonic keys of this sheet use short stems of
	 * their own.
	 */
	public static final String STR_PLUGIN_PROP_TYPE_LBL =
	    "STR_PLUGIN_PROP_TYPE_LBL";
	public static final String STR_PLUGIN_PROP_TYPE_NAME_LBL =
	    "STR_PLUGIN_PROP_TYPE_NAME_LBL";
	public static final String STR_PLUGIN_PROP_CLASS_NAME_LBL =
	    "STR_PLUGIN_PROP_CLASS_NAME_LBL";
	public static final String STR_PLUGIN_PROP_CLASS_PATH_LBL =
	    "STR_PLUGIN_PROP_CLASS_PATH_LBL";
	public static final String STR_PLUGIN_PROP_BROWSE_BTN =
	    "STR_PLUGIN_PROP_BROWSE_BTN";
	public static final String STR_PLUGIN_PROP_STARTUP_CB =
	    "STR_PLUGIN_PROP_STARTUP_CB";

	/**
	 * The mnemonic keys here are named by short stems (CLASS, PLUGIN, STARTUP, and LOAD and BROW
	 * above) instead of by appending to a label key such as STR_PLUGIN_PROP_BROWSE_BTN. A
	 * mnemonic's label cannot be worked out from the name alone.
	 */
	public static final String STR_PLUGIN_PROP_CLASS_MNEMONIC =
	    "STR_PLUGIN_PROP_CLASS_MNEMONIC";
	public static final String STR_PLUGIN_PROP_PLUGIN_MNEMONIC =
	    "STR_PLUGIN_PROP_PLUGIN_MNEMONIC";
	public static final String STR_PLUGIN_PROP_STARTUP_MNEMONIC =
	    "STR_PLUGIN_PROP_STARTUP_MNEMONIC";
	/**
	 * STR_PLUGIN_PROP_CLASSLOADER_CB and STR_PLUGIN_PROP_LABEL have no mnemonic keys in this
	 * block.
	 */
	public static final String STR_PLUGIN_PROP_CLASSLOADER_CB =
	    "STR_PLUGIN_PROP_CLASSLOADER_CB";
	public static final String STR_PLUGIN_PROP_LABEL =
	    "STR_PLUGIN_PROP_LABEL";

	/* Disconnect Dialog */
	public static final String STR_DISCONN_DLG_TITLE =
	    "STR_DISCONN_DLG_TITLE";
	/**
	 * There are three descriptive keys, plus a label, one list mnemonic and the disconnect button
	 * key. The button has no mnemonic key of its own here.
	 */
	public static final String STR_DISCONN_DLG_CONN_NAME =
	    "STR_DISCONN_DLG_CONN_NAME";
	public static final String STR_DISCONN_DLG_CONN_DESC =
	    "STR_DISCONN_DLG_CONN_DESC";
	public static final String STR_DISCONN_DLG_PLUGIN_NAME =
	    "STR_DISCONN_DLG_PLUGIN_NAME";
	public static final String STR_DISCONN_DLG_LABEL =
	    "STR_DISCONN_DLG_LABEL";
	public static final String STR_DISCONN_DLG_LIST_MNEMONIC =
	    "STR_DISCONN_DLG_LIST_MNEMONIC";
	public static final String STR_DISCONN_DLG_DISCONN_BTN =
	    "STR_DISCONN_DLG_DISCONN_BTN";

	/* Choose Plugin Dialog */
	public static final String STR_CHOOSE_PLUGIN_TITLE =
	    "STR_CHOOSE_PLUGIN_TITLE";
	/**
	 * The Choose Plugin dialog has just three keys: title, label and a single mnemonic.
	 */
	public static final String STR_CHOOSE_PLUGIN_LABEL =
	    "STR_CHOOSE_PLUGIN_LABEL";
	public static final String STR_CHOOSE_PLUGIN_MNEMONIC =
	    "STR_CHOOSE_PLUGIN_MNEMONIC";

	/* Create Profile Dialog */
	public static final String STR_CREATE_PROFILE = "STR_CREATE_PROFILE";
	public static final String STR_CREATE_PROF_NAME = "STR_CREATE_PROF_NAME";

	/**
	 * Most Create Profile keys append _MNEMONIC to their label key. STR_CREATE_PROF_ALL_USERS and
	 * STR_CREATE_PROF_EXIST_LBL are exceptions and pair with the differently named AU and EXIST
	 * mnemonic keys.
	 */
	public static final String STR_CREATE_PROF_NAME_MNEMONIC =
	    "STR_CREATE_PROF_NAME_MNEMONIC";
	public static final String STR_CREATE_PROF_PLUGIN =
	    "STR_CREATE_PROF_PLUGIN";
	public static final String STR_CREATE_PROF_PLUGIN_MNEMONIC =
	    "STR_CREATE_PROF_PLUGIN_MNEMONIC";
	public static final String STR_CREATE_PROF_ALL_USERS =
	    "STR_CREATE_PROF_ALL_USERS";
	public static final String STR_CREATE_PROF_AU_MNEMONIC =
	    "STR_CREATE_PROF_AU_MNEMONIC";
	public static final String STR_CREATE_PROF_NEW_BTN =
	    "STR_CREATE_PROF_NEW_BTN";
	public static final String STR_CREATE_PROF_NEW_BTN_MNEMONIC =
	    "STR_CREATE_PROF_NEW_BTN_MNEMONIC";
	/**
	 * STR_CREATE_PROF_CPY_BTN follows the new-button pattern, with its mnemonic formed by
	 * appending _MNEMONIC to the whole key.
	 */
	public static final String STR_CREATE_PROF_CPY_BTN =
	    "STR_CREATE_PROF_CPY_BTN";
	public static final String STR_CREATE_PROF_CPY_BTN_MNEMONIC =
	    "STR_CREATE_PROF_CPY_BTN_MNEMONIC";
	public static final String STR_CREATE_PROF_EXIST_LBL =
	    "STR_CREATE_PROF_EXIST_LBL";
	public static final String STR_CREATE_PROF_EXIST_MNEMONIC =
	    "STR_CREATE_PROF_EXIST_MNEMONIC";

	/* Register Plugin Wizard */
	public static final String STR_REGISTER_PLUGIN_WIZ_PAGE1 =
	    "STR_REGISTER_PLUGIN_WIZ_PAGE1";
	/**
	 * Keys starting STR_REG_WP1_, STR_REG_WP2_ and STR_REG_WP3_ form three groups. Only the first
	 * has a companion key that ends in PAGE1.
	 */
	public static final String STR_REG_WP1_REG_MNEMONIC =
	    "STR_REG_WP1_REG_MNEMONIC";
	public static final String STR_REG_WP1_BROWSE_REG_MNEMONIC =
	    "STR_REG_WP1_BROWSE_REG_MNEMONIC";
	public static final String STR_REG_WP1_JAR_MNEMONIC =
	    "STR_REG_WP1_JAR_MNEMONIC";
	public static final String STR_REG_WP1_BROWSE_JAR_MNEMONIC =
	    "STR_REG_WP1_BROWSE_JAR_MNEMONIC";
	public static final String STR_REG_WP1_LABEL = "STR_REG_WP1_LABEL";
	/**
	 * Two file choices, STR_REG_WP1_RB_REGFILE and STR_REG_WP1_RB_JARFILE, plus a browse key.
	 * Their mnemonic keys above use REG and JAR stems, not these full names.
	 */
	public static final String STR_REG_WP1_RB_REGFILE =
	    "STR_REG_WP1_RB_REGFILE";
	public static final String STR_REG_WP1_JCB_BROWSE =
	    "STR_REG_WP1_JCB_BROWSE";
	public static final String STR_REG_WP1_RB_JARFILE =
	    "STR_REG_WP1_RB_JARFILE";

	/**
	 * Page two has two settings, startup and classloader. Each has a label key, a key ending in
	 * _CB and a mnemonic key.
	 */
	public static final String STR_REG_WP2_STARTUP_MNEMONIC =
	    "STR_REG_WP2_STARTUP_MNEMONIC";
	public static final String STR_REG_WP2_CLASSLOADER_MNEMONIC =
	    "STR_REG_WP2_CLASSLOADER_MNEMONIC";
	public static final String STR_REG_WP2_STARTUP_LABEL =
	    "STR_REG_WP2_STARTUP_LABEL";
	public static final String STR_REG_WP2_STARTUP_CB =
	    "STR_REG_WP2_STARTUP_CB";
	public static final String STR_REG_WP2_CLASSLOADER_LABEL =
	    "STR_REG_WP2_CLASSLOADER_LABEL";
	public static final String STR_REG_WP2_CLASSLOADER_CB =
	    "STR_REG_WP2_CLASSLOADER_CB";

	/**
	 * Page three has a single label key and no mnemonic.
	 */
	public static final String STR_REG_WP3_LABEL = "STR_REG_WP3_LABEL";

	/* miscellaneous */

	// Register Plugin Wizard (label for the file filter)
	public static final String STR_PLUGIN_REGISTER_FILTER =
	    "STR_PLUGIN_REGISTER_FILTER";

	// file filter descriptions for class and jar files
	public static final String STR_CLASS_FILTER = "STR_CLASS_FILTER";
	/**
	 * The class and jar filter keys are separate from STR_PLUGIN_REGISTER_FILTER above. Each needs
	 * its own entry.
	 */
	public static final String STR_JAR_FILTER = "STR_JAR_FILTER";

	// the label of the Details List
	public static final String STR_DETAILS_LIST_NAME =
	    "STR_DETAILS_LIST_NAME";

	// the label of the Details Chart
	public static final String STR_DETAILS_CHART_NAME =
	    "STR_DETAILS_CHART_NAME";

	// yes label
	public static final String STR_SCJ_YES = "STR_SCJ_YES";

	// no label
	public static final String STR_SCJ_NO = "STR_SCJ_NO";

	// column customization dialog - used for the title
	public static final String STR_CUSTOMIZE_DLG_TITLE =
	    "STR_CUSTOMIZE_DLG_TITLE";

	// column customization dialog
	public static final String STR_CUST_COL_MLL = "STR_CUST_COL_MLL";
	/**
	 * These two keys differ by one trailing letter. They are still separate values and need
	 * separate resource entries.
	 */
	public static final String STR_CUST_COL_ML = "STR_CUST_COL_ML";

	// column customization dialog - available columns label (and mnemonic)
	public static final String STR_CUST_COL_LBL = "STR_CUST_COL_LBL";
	/**
	 * Mnemonic keys in this dialog end in _MNEM, not _MNEMONIC, so STR_CUST_COL_LBL pairs with
	 * STR_CUST_COL_MNEM.
	 */
	public static final String STR_CUST_COL_MNEM = "STR_CUST_COL_MNEM";

	// column customization dialog - add button (and mnemonic)
	public static final String STR_CUST_ADD_BTN = "STR_CUST_ADD_BTN";
	/**
	 * The add and remove buttons also use the _MNEM ending. The move up and move down keys below
	 * have no mnemonic keys.
	 */
	public static final String STR_CUST_ADD_MNEM = "STR_CUST_ADD_MNEM";

	// column customization dialog - remove button (and mnemonic)
	public static final String STR_CUST_REMOVE_BTN = "STR_CUST_REMOVE_BTN";
	public static final String STR_CUST_REMOVE_MNEM = "STR_CUST_REMOVE_MNEM";

	// column customization dialog - chosen columns label (and mnemonic)
	public static final String STR_CUST_CHOSEN_COL_LBL =
	    "STR_CUST_CHOSEN_COL_LBL";
	public static final String STR_CUST_CHOSEN_COL_MNEM =
	    "STR_CUST_CHOSEN_COL_MNEM";

	// column customization dialog - used for the up button.
	public static final String STR_CUST_MOVE_UP_BTN = "STR_CUST_MOVE_UP_BTN";

	// column customization dialog - used for the down button.
	public static final String STR_CUST_MOVE_DOWN_BTN =
	    "STR_CUST_MOVE_DOWN_BTN";

	// Help->About contact address
	public static final String STR_HELPABOUT_ADDRESS =
	    "STR_HELPABOUT_ADDRESS";

	// Help->About copyright details
	public static final String STR_HELPABOUT_COPYRIGHT_DETAILS =
	    "STR_HELPABOUT_COPYRIGHT_DETAILS";

    /* **** Legends in the chart */
	
	public static final String STR_CHART_UPD_INT =
	    "STR_CHART_UPD_INT";
	/**
	 * STR_CHART_UPD_INT is a separate key from STR_OPTIONS_CHART_UPD_INT in the Options block, so
	 * the chart and the Options dialog can be translated independently.
	 */
	public static final String STR_CHART_SEC =
	    "STR_CHART_SEC";
	public static final String STR_CHART_DATA_NAME =
	    "STR_CHART_DATA_NAME";
	public static final String STR_CHART_DESC =
	    "STR_CHART_DESC";
	public static final String STR_CHART_CUR =
	    "STR_CHART_CUR";
	/**
	 * None of these legend keys has a mnemonic or hint key.
	 */
	public static final String STR_CHART_AVG =
	    "STR_CHART_AVG";
	public static final String STR_CHART_MAX =
	    "STR_CHART_MAX";
	public static final String STR_CHART_MIN =
	    "STR_CHART_MIN";

	/* **** Error Messages **** */

	// used for error and message dialog windows
	public static final String ERR_TITLE = "ERR_TITLE";

	// the plugin provider class could not be loaded
	public static final String ERR_LOADING_PROVIDER_CLASS =
	    "ERR_LOADING_PROVIDER_CLASS";

	// the plugin provider class could not be loaded, registration file form
	public static final String ERR_LOADING_PROVIDER_CLASS_REG =
	    "ERR_LOADING_PROVIDER_CLASS_REG";

	// used when a plugin requests a newer version than the viewer has
	public static final String ERR_VIEWER_TOO_OLD = "ERR_VIEWER_TOO_OLD";

	// a plugin could not be registered or loaded because its manifest
	// file was invalid
	public static final String ERR_PLUGIN_MANIFEST = "ERR_PLUGIN_MANIFEST";

	// a plugin jar file had an empty or invalid entry in its manifest
	public static final String ERR_PLUGIN_MANIFEST_ENTRY =
	    "ERR_PLUGIN_MANIFEST_ENTRY";

	// the registration file could not be opened
	public static final String ERR_PLUGIN_BAD_FILE = "ERR_PLUGIN_BAD_FILE";

	// the file has already been registered
	public static final String ERR_PLUGIN_ALREADY_REG =
	    "ERR_PLUGIN_ALREADY_REG";

	// the user tried Tools->Connection Profiles before loading any plugins
	public static final String ERR_CONNPROF_NO_LOADED_PLUGINS =
	    "ERR_CONNPROF_NO_LOADED_PLUGINS";

	// the plugin of a connection profile is not loaded
	public static final String ERR_CONNPROF_PLUGIN_NOT_LOADED =
	    "ERR_CONNPROF_PLUGIN_NOT_LOADED";

	// a new connection would duplicate an existing connection profile
	public static final String ERR_NEWCONN_DUPLICATE_PROFILE =
	    "ERR_NEWCONN_DUPLICATE_PROFILE";

	// a provider failed while initializing, registration file form
	public static final String ERR_PROVIDER_INIT_REG =
	    "ERR_PROVIDER_INIT_REG";

	// a provider failed while initializing
	public static final String ERR_PROVIDER_INIT = "ERR_PROVIDER_INIT";

	// a provider could not start up
	public static final String ERR_PROVIDER_STARTUP = "ERR_PROVIDER_STARTUP";

	// the registration file contents are invalid
	public static final String ERR_REG_FILE_BAD = "ERR_REG_FILE_BAD";

	// a log viewer is already open
	public static final String ERR_LOGVIEWER_ALREADYEXISTS =
	    "ERR_LOGVIEWER_ALREADYEXISTS";
	/**
	 * This message has its own title key, ERR_LOGVIEWER_ALREADYEXISTS_TITLE, besides the shared
	 * ERR_TITLE key above.
	 */
	public static final String ERR_LOGVIEWER_ALREADYEXISTS_TITLE =
	    "ERR_LOGVIEWER_ALREADYEXISTS_TITLE";

	public static final String ERR_SHOWING_HELP = "ERR_SHOWING_HELP";

	// the clipboard is inaccessible
	public static final String ERR_CLIPBOARD_INACCESSIBLE =
	    "ERR_CLIPBOARD_INACCESSIBLE";

	/* **** Log Viewer **** */
	public static final String STR_LOGVIEWER_LOG = "STR_LOGVIEWER_LOG";
	/**
	 * Most log viewer keys have a twin that appends _MNEMONIC to the full key, as in
	 * STR_LOGVIEWER_SAVE and STR_LOGVIEWER_SAVE_MNEMONIC.
	 */
	public static final String STR_LOGVIEWER_LOG_MNEMONIC =
	    "STR_LOGVIEWER_LOG_MNEMONIC";
	public static final String STR_LOGVIEWER_SAVE = "STR_LOGVIEWER_SAVE";
	public static final String STR_LOGVIEWER_SAVE_MNEMONIC =
	    "STR_LOGVIEWER_SAVE_MNEMONIC";
	public static final String STR_LOGVIEWER_CLEARALL =
	    "STR_LOGVIEWER_CLEARALL";
	public static final String STR_LOGVIEWER_CLEARALL_MNEMONIC =
	    "STR_LOGVIEWER_CLEARALL_MNEMONIC";
	public static final String STR_LOGVIEWER_CLOSE = "STR_LOGVIEWER_CLOSE";
	public static final String STR_LOGVIEWER_CLOSE_MNEMONIC =
	    "STR_LOGVIEWER_CLOSE_MNEMONIC";
	public static final String STR_LOGVIEWER_VIEW_HEADER =
	    "STR_LOGVIEWER_VIEW_HEADER";
	public static final String STR_LOGVIEWER_VIEW = "STR_LOGVIEWER_VIEW";
	/**
	 * The view entry has four keys: STR_LOGVIEWER_VIEW_HEADER, STR_LOGVIEWER_VIEW,
	 * STR_LOGVIEWER_VIEW_MENU and STR_LOGVIEWER_VIEW_MNEMONIC. Picking the wrong variant still
	 * names a declared key but fetches different text.
	 */
	public static final String STR_LOGVIEWER_VIEW_MENU =
	    "STR_LOGVIEWER_VIEW_MENU";
	public static final String STR_LOGVIEWER_VIEW_MNEMONIC =
	    "STR_LOGVIEWER_VIEW_MNEMONIC";
	public static final String STR_LOGVIEWER_ALLEVENTS =
	    "STR_LOGVIEWER_ALLEVENTS";
	public static final String STR_LOGVIEWER_ALLEVENTS_MNEMONIC =
	    "STR_LOGVIEWER_ALLEVENTS_MNEMONIC";
	public static final String STR_LOGVIEWER_FILTEREVENTS =
	    "STR_LOGVIEWER_FILTEREVENTS";
	public static final String STR_LOGVIEWER_FILTEREVENTS_MNEMONIC =
	    "STR_LOGVIEWER_FILTEREVENTS_MNEMONIC";
	public static final String STR_LOGVIEWER_NEWESTFIRST =
	    "STR_LOGVIEWER_NEWESTFIRST";
	public static final String STR_LOGVIEWER_NEWESTFIRST_MNEMONIC =
	    "STR_LOGVIEWER_NEWESTFIRST_MNEMONIC";
	public static final String STR_LOGVIEWER_OLDESTFIRST =
	    "STR_LOGVIEWER_OLDESTFIRST";
	public static final String STR_LOGVIEWER_OLDESTFIRST_MNEMONIC =
	    "STR_LOGVIEWER_OLDESTFIRST_MNEMONIC";
	public static final String STR_LOGVIEWER_FIND_HEADER =
	    "STR_LOGVIEWER_FIND_HEADER";
	public static final String STR_LOGVIEWER_FIND = "STR_LOGVIEWER_FIND";
	/**
	 * Find has a header, a plain key, a menu-item key and a mnemonic. Find Next is a separate
	 * family with its own mnemonic.
	 */
	public static final String STR_LOGVIEWER_FIND_MENU_ITEM =
	    "STR_LOGVIEWER_FIND_MENU_ITEM";
       public static final String STR_LOGVIEWER_FIND_MNEMONIC =
	    "STR_LOGVIEWER_FIND_MNEMONIC";
	public static final String STR_LOGVIEWER_FINDNEXT =
	    "STR_LOGVIEWER_FINDNEXT";
	public static final String STR_LOGVIEWER_FINDNEXT_MNEMONIC =
	    "STR_LOGVIEWER_FINDNEXT_MNEMONIC";
	public static final String STR_LOGVIEWER_DETAIL = "STR_LOGVIEWER_DETAIL";
	public static final String STR_LOGVIEWER_DETAIL_MNEMONIC =
	    "STR_LOGVIEWER_DETAIL_MNEMONIC";
	public static final String STR_LOGVIEWER_DATE_HEADER =
	    "STR_LOGVIEWER_DATE_HEADER";
	public static final String STR_LOGVIEWER_DATE = "STR_LOGVIEWER_DATE";
	public static final String STR_LOGVIEWER_DATE_MNEMONIC =
	    "STR_LOGVIEWER_DATE_MNEMONIC";
	/**
	 * The date, time and source fields each also have a _COLON key, separate from their header,
	 * plain and mnemonic keys.
	 */
	public static final String STR_LOGVIEWER_DATE_COLON =
	    "STR_LOGVIEWER_DATE_COLON";
	public static final String STR_LOGVIEWER_TIME_HEADER =
	    "STR_LOGVIEWER_TIME_HEADER";
	public static final String STR_LOGVIEWER_TIME = "STR_LOGVIEWER_TIME";
	public static final String STR_LOGVIEWER_TIME_MNEMONIC =
	    "STR_LOGVIEWER_TIME_MNEMONIC";
	public static final String STR_LOGVIEWER_TIME_COLON =
	    "STR_LOGVIEWER_TIME_COLON";
	public static final String STR_LOGVIEWER_SOURCE = "STR_LOGVIEWER_SOURCE";
	/**
	 * STR_LOGVIEWER_INCLUDE_SOURCE has its own mnemonic key below, and the general
	 * STR_LOGVIEWER_INCLUDE key comes near the end.
	 */
	public static final String STR_LOGVIEWER_INCLUDE_SOURCE = "STR_LOGVIEWER_INCLUDE_SOURCE";
	public static final String STR_LOGVIEWER_SOURCE_HEADER =
	    "STR_LOGVIEWER_SOURCE_HEADER";
	public static final String STR_LOGVIEWER_SOURCE_MNEMONIC =
	    "STR_LOGVIEWER_SOURCE_MNEMONIC";
	public static final String STR_LOGVIEWER_INCLUDE_SOURCE_MNEMONIC =
	    "STR_LOGVIEWER_INCLUDE_SOURCE_MNEMONIC";
	public static final String STR_LOGVIEWER_SOURCE_COLON =
	    "STR_LOGVIEWER_SOURCE_COLON";
	public static final String STR_LOGVIEWER_SHORTMESSAGE_HEADER =
	    "STR_LOGVIEWER_SHORTMESSAGE_HEADER";
	public static final String STR_LOGVIEWER_SHORTMESSAGE =
	    "STR_LOGVIEWER_SHORTMESSAGE";
	public static final String STR_LOGVIEWER_SHORTMESSAGE_MNEMONIC =
	    "STR_LOGVIEWER_SHORTMESSAGE_MNEMONIC";
	/**
	 * These four plain severity keys have no mnemonics. The _MC keys below are different strings
	 * that each have one.
	 */
	public static final String STR_LOGVIEWER_ALL = "STR_LOGVIEWER_ALL"; 
	public static final String STR_LOGVIEWER_ERROR = "STR_LOGVIEWER_ERROR"; 
	public static final String STR_LOGVIEWER_WARNING = "STR_LOGVIEWER_WARNING"; 
	public static final String STR_LOGVIEWER_INFORMATION = "STR_LOGVIEWER_INFORMATION"; 
	public static final String STR_LOGVIEWER_SAVEOPTIONS = "STR_LOGVIEWER_SAVEOPTIONS";
	/**
	 * The log viewer's OK and Cancel keys are separate from STR_DLG_OK_BUTTON and
	 * STR_DLG_CANCEL_BUTTON, so both sets need entries.
	 */
	public static final String STR_LOGVIEWER_OK = "STR_LOGVIEWER_OK";
	public static final String STR_LOGVIEWER_CANCEL = "STR_LOGVIEWER_CANCEL";
	public static final String STR_LOGVIEWER_CLEAR = "STR_LOGVIEWER_CLEAR";
	public static final String STR_LOGVIEWER_CLEAR_MNEMONIC = 
	     "STR_LOGVIEWER_CLEAR_MNEMONIC";
	/**
	 * Type, like Date, Time and Source, has a _HEADER key alongside the plain key and its
	 * mnemonic.
	 */
	public static final String STR_LOGVIEWER_TYPE_HEADER =
	    "STR_LOGVIEWER_TYPE_HEADER";
	public static final String STR_LOGVIEWER_TYPE = "STR_LOGVIEWER_TYPE";
	public static final String STR_LOGVIEWER_TYPE_MNEMONIC =
	    "STR_LOGVIEWER_TYPE_MNEMONIC";
	public static final String STR_LOGVIEWER_MESSAGE =
	    "STR_LOGVIEWER_MESSAGE";
	public static final String STR_LOGVIEWER_MESSAGE_MNEMONIC =
	    "STR_LOGVIEWER_MESSAGE_MNEMONIC";
	public static final String STR_LOGVIEWER_INFORMATION_MC = 
	    "STR_LOGVIEWER_INFORMATION_MC"; // mc stands for menu choice
	public static final String STR_LOGVIEWER_INFORMATION_MC_MNEMONIC =
	    "STR_LOGVIEWER_INFORMATION_MC_MNEMONIC";
	public static final String STR_LOGVIEWER_WARNING_MC = 
	    "STR_LOGVIEWER_WARNING_MC"; 
	/**
	 * Each _MC key pairs with a key formed by appending _MNEMONIC. For example,
	 * STR_LOGVIEWER_WARNING_MC pairs with STR_LOGVIEWER_WARNING_MC_MNEMONIC.
	 */
	public static final String STR_LOGVIEWER_WARNING_MC_MNEMONIC = 
	    "STR_LOGVIEWER_WARNING_MC_MNEMONIC"; 
	public static final String STR_LOGVIEWER_ERROR_MC = 
	    "STR_LOGVIEWER_ERROR_MC"; 
	public static final String STR_LOGVIEWER_ERROR_MC_MNEMONIC = 
	    "STR_LOGVIEWER_ERROR_MC_MNEMONIC"; 
	public static final String STR_LOGVIEWER_ALL_MC = 
	    "STR_LOGVIEWER_ALL_MC"; 
	public static final String STR_LOGVIEWER_ALL_MC_MNEMONIC = 
	    "STR_LOGVIEWER_ALL_MC_MNEMONIC"; 
	public static final String STR_LOGVIEWER_FIRST = "STR_LOGVIEWER_FIRST";
       /**
        * First and Last, and Up and Down below, append _MNEMONIC to their full keys. Previous and
        * Next have no mnemonic keys.
        */
       public static final String STR_LOGVIEWER_FIRST_MNEMONIC = 
		    "STR_LOGVIEWER_FIRST_MNEMONIC";
	public static final String STR_LOGVIEWER_LAST = "STR_LOGVIEWER_LAST";
       public static final String STR_LOGVIEWER_LAST_MNEMONIC = 
		    "STR_LOGVIEWER_LAST_MNEMONIC";
	public static final String STR_LOGVIEWER_FILTER = "STR_LOGVIEWER_FILTER"; 
	public static final String STR_LOGVIEWER_UP = "STR_LOGVIEWER_UP"; 
	public static final String STR_LOGVIEWER_UP_MNEMONIC = "STR_LOGVIEWER_UP_MNEMONIC"; 
	public static final String STR_LOGVIEWER_DOWN = "STR_LOGVIEWER_DOWN"; 
	public static final String STR_LOGVIEWER_DOWN_MNEMONIC = "STR_LOGVIEWER_DOWN_MNEMONIC"; 
	/**
	 * STR_LOGVIEWER_EVENTDETAIL is a different key from STR_LOGVIEWER_DETAIL above, so both need
	 * entries.
	 */
	public static final String STR_LOGVIEWER_EVENTDETAIL = "STR_LOGVIEWER_EVENTDETAIL";
	public static final String STR_LOGVIEWER_PREVIOUS = "STR_LOGVIEWER_PREVIOUS";
	public static final String STR_LOGVIEWER_NEXT = "STR_LOGVIEWER_NEXT";
	public static final String STR_LOGVIEWER_INCLUDE = "STR_LOGVIEWER_INCLUDE";	
	public static final String STR_LOGVIEWER_DIRECTION = "STR_LOGVIEWER_DIRECTION";		
	/**
	 * This is the last key in the interface. New keys added after it should keep each value equal
	 * to its name so that values stay distinct.
	 */
	public static final String STR_LOGVIEWER_TITLE = "STR_LOGVIEWER_TITLE";			
 
}
