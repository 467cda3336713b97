/*
 * Collects the shared constants of the viewer package: column sort kinds, menu and toolbar command
 * ids, toolbar button flags, icons and keystrokes. It also inherits everything in IHelpConstants.
 * The int and String fields are compile-time constants, so their values are copied into the code
 * that reads them. The icons and keystrokes are computed when the interface is initialized, which
 * happens the first time one of those non-constant fields is accessed.
 */
package com.sybase.central.viewer;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Common constants used throughout this package.
 */
interface IConstants extends IHelpConstants {

    /**
     * Like every int field here, this is a compile-time constant, so changing it takes effect only
     * in classes that are recompiled.
     */
    String EMPTY_STRING = "";

    //
    // Column sort types
    //

    int COL_SORT_NUMERIC = 1;
    int COL_SORT_STRING = 2;
    int COL_SORT_NONE = 3;

    //
    // Commands
    //

    int CMD_FILE_EXIT = 1000;
    int CMD_VIEW_TREE = 1001;
    int CMD_VIEW_TOOLBAR = 1002;
    int CMD_VIEW_STATUSBAR = 1003;
    int CMD_VIEW_BOTTOM_COMPONENT = 1004;
    int CMD_VIEW_REFRESH = 1005;
    int CMD_VIEW_REFRESH_ALL = 1006;
    int CMD_VIEW_NEW_WINDOW = 1007;
    int CMD_TOOLS_DEBUG_OUTPUT = 1008;
    int CMD_HELP_HELP = 1009;
    int CMD_HELP_ABOUT = 1010;
    int CMD_TOOLS_BACK = 1011;
    int CMD_TOOLS_FORWARD = 1012;
    int CMD_TOOLS_UP = 1013;
    int CMD_TOOLS_OPTIONS = 1014;
    int CMD_TOOLS_CONNECT = 1015;
    int CMD_TOOLS_DISCONNECT = 1016;
    int CMD_TOOLS_CONNPROF = 1017;
    int CMD_TOOLS_PLUGIN = 1018;
    int CMD_SELECT_ALL = 1019;
    int CMD_INVERT_SELECTION = 1020;
    int CMD_CHOOSE_COLUMNS = 1021;
    int CMD_SORT = 1022;

    // provider commands

    int CMD_PROVIDER_HELP_MENU = 1500;
    int CMD_PROVIDER_CREATE_MENU = 1600;
    int CMD_PROVIDER_CREATE_TOOLBAR_BUTTON = 1700;
    int CMD_PROVIDER_CONTEXT_EXTENSION_MENU = 1800;
    int CMD_PROVIDER_EXTENSION_MENU = 1900;

    //
    // Toolbar constants
    //

    int TOOLBAR_BACK_BUTTON = 1;
    int TOOLBAR_FORWARD_BUTTON = 2;
    int TOOLBAR_UP_BUTTON = 4;
    int TOOLBAR_DISCONNECT_BUTTON = 8;
    int TOOLBAR_CONNECT_BUTTON = 16;
    int TOOLBAR_REFRESH_BUTTON = 32;
    int TOOLBAR_CONNPROF_BUTTON = 64;

    //
    // Images
    //

    ImageIcon BACK_ICON = SCImageLoader.getImageIcon("back",
            1000);
    ImageIcon FORWARD_ICON = SCImageLoader.getImageIcon("forward",
            1000);
    ImageIcon UP_ICON = SCImageLoader.getImageIcon("up",
            1000);
    ImageIcon CONNECT_ICON = SCImageLoader.getImageIcon("connect",
            1000);
    ImageIcon DISCONNECT_ICON = SCImageLoader.getImageIcon("disconnect",
            1000);
    ImageIcon CONN_PROFILE_ICON = SCImageLoader.getImageIcon("connprofile",
            1000);
    ImageIcon REFRESH_FOLDER_ICON = SCImageLoader.getImageIcon("refreshfolder",
            1000);
    ImageIcon CUT_ICON = SCImageLoader.getImageIcon("cut",
            1000);
    ImageIcon COPY_ICON = SCImageLoader.getImageIcon("copy",
            1000);
    ImageIcon PASTE_ICON = SCImageLoader.getImageIcon("paste",
            1000);
    ImageIcon DELETE_ICON = SCImageLoader.getImageIcon("delete",
            1000);
    ImageIcon UNDO_ICON = SCImageLoader.getImageIcon("undo",
            1000);
    ImageIcon REDO_ICON = SCImageLoader.getImageIcon("redo",
            1000);
    ImageIcon PROPERTIES_ICON = SCImageLoader.getImageIcon("properties",
            1000);

    /**
     * The MENU_ set asks for many of the same image names with 1003 instead of 1000, giving
     * separate fields per argument. "blank", "refreshall", "newwindow", "debuglog" and "plugin"
     * appear only with 1003, and "properties" only with 1000.
     */
    ImageIcon EMPTY_ICON = SCImageLoader.getImageIcon("blank",
            1003);
    ImageIcon MENU_BACK_ICON = SCImageLoader.getImageIcon("back",
            1003);
    ImageIcon MENU_FORWARD_ICON = SCImageLoader.getImageIcon("forward",
            1003);
    ImageIcon MENU_UP_ICON = SCImageLoader.getImageIcon("up",
            1003);
    ImageIcon MENU_CONNECT_ICON = SCImageLoader.getImageIcon("connect",
            1003);
    ImageIcon MENU_DISCONNECT_ICON = SCImageLoader.getImageIcon("disconnect",
            1003);
    ImageIcon MENU_CONN_PROFILE_ICON = SCImageLoader.getImageIcon("connprofile",
            1003);
    ImageIcon MENU_REFRESH_FOLDER_ICON = SCImageLoader.getImageIcon("refreshfolder",
            1003);
    ImageIcon MENU_CUT_ICON = SCImageLoader.getImageIcon("cut",
            1003);
    ImageIcon MENU_COPY_ICON = SCImageLoader.getImageIcon("copy",
            1003);
    ImageIcon MENU_PASTE_ICON = SCImageLoader.getImageIcon("paste",
            1003);
    ImageIcon MENU_DELETE_ICON = SCImageLoader.getImageIcon("delete",
            1003);
    ImageIcon MENU_UNDO_ICON = SCImageLoader.getImageIcon("undo",
            1003);
    ImageIcon MENU_REDO_ICON = SCImageLoader.getImageIcon("redo",
            1003);
    ImageIcon MENU_REFRESH_ALL_ICON = SCImageLoader.getImageIcon("refreshall",
            1003);
    ImageIcon MENU_NEW_WINDOW_ICON = SCImageLoader.getImageIcon("newwindow",
            1003);
    ImageIcon MENU_DEBUG_LOG_ICON = SCImageLoader.getImageIcon("debuglog",
            1003);
    ImageIcon MENU_PLUGIN_ICON = SCImageLoader.getImageIcon("plugin",
            1003);

    /**
     * This is the only icon requested with 1001.
     */
    ImageIcon JCOMP_CONN_PROFILE_ICON = SCImageLoader.getImageIcon(
            "connprofile", 1001);

    /**
     * Passing false for onKeyRelease gives the same key-press stroke as the two-argument form, so
     * F1 behaves like the other function keys.
     */
    KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false);
    KeyStroke F5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
    KeyStroke F9 = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    KeyStroke F11 = KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0);
    KeyStroke F12 = KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0);
    KeyStroke DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    /**
     * Because of ALT_MASK, these strokes match only when the Alt key is held together with the
     * key.
     */
    KeyStroke ALT_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,
            InputEvent.ALT_MASK);
    KeyStroke ALT_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,
            InputEvent.ALT_MASK);
    KeyStroke ALT_1 = KeyStroke.getKeyStroke(KeyEvent.VK_1,
            InputEvent.ALT_MASK);
    /**
     * The modifier is the platform's menu shortcut key, Control on Windows and Command on macOS.
     * It is read once, when the interface initializes.
     */
    KeyStroke MENU_X = KeyStroke.getKeyStroke(KeyEvent.VK_X,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_C = KeyStroke.getKeyStroke(KeyEvent.VK_C,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_V = KeyStroke.getKeyStroke(KeyEvent.VK_V,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_A = KeyStroke.getKeyStroke(KeyEvent.VK_A,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_Z = KeyStroke.getKeyStroke(KeyEvent.VK_Z,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_Y = KeyStroke.getKeyStroke(KeyEvent.VK_Y,
            Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
}
