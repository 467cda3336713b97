package com.sybase.central.lang;

import java.util.ListResourceBundle;

/**
 * German bundle for the base name com.sybase.central.lang.ScjResourceBundle.
 * ResourceBundle.getBundle finds it by the "_de" suffix when the requested or default locale is
 * German. A key missing here is then looked up in the parent bundle chain before a
 * MissingResourceException is thrown. getBundle creates this class by reflection through its
 * public no-argument constructor, so the class must stay public and that constructor must stay
 * public and take no arguments. All lookup logic, including getKeys and handleGetObject, comes
 * from ListResourceBundle. This class only supplies the table through getContents.
 */
public class ScjResourceBundle_de extends ListResourceBundle implements
        ScjResourceConstants {

    /**
     * Constructor for ResourceBundles
     */
    public ScjResourceBundle_de() {
    }

    static final Object contents[][] = { { "STR_APP_NAME", "Sybase Central" },
            { "STR_COPYRIGHT",
                    "Copyright \u00A9 1989-2004, Sybase Inc., Teil-Copyright 2002-2004,\n"
                            + "iAnywhere Solutions Inc. Alle Rechte vorbehalten. Alle unveröffentlichten Rechte vorbehalten" },
            { "STR_HELP_ABOUT_COPYRIGHT",
                    "Copyright \u00A9 1989-2004, Sybase Inc., Teil-Copyright 2002-2004,"
                            + " iAnywhere Solutions Inc. Alle Rechte vorbehalten. Alle unveröffentlichten Rechte vorbehalten" },

            // MENUS

            { "STR_FILE_MENU", "Datei" }, { "STR_FILE_MNEMONIC", "D" },
            { "STR_EDIT_MENU", "Bearbeiten" }, { "STR_EDIT_MNEMONIC", "B" },
            { "STR_VIEW_MENU", "Ansicht" }, { "STR_VIEW_MNEMONIC", "A" },
            { "STR_TOOLS_MENU", "Extras" }, { "STR_TOOLS_MNEMONIC", "X" },
            { "STR_HELP_MENU", "Hilfe" }, { "STR_HELP_MNEMONIC", "H" },

            // MENU ITEMS

            { "STR_FILE_NEW_ITEM", "Neu" }, { "STR_FILE_NEW_MNEMONIC", "N" },

            { "STR_FILE_EXIT_ITEM", "Beenden" },
            { "STR_FILE_EXIT_MNEMONIC", "B" },
            { "STR_FILE_EXIT_HINT", "Sybase Central wird beendet." },

            { "STR_EDIT_UNDO", "Rückgängig" }, { "STR_EDIT_UNDO_MNEMONIC", "R" },
            { "STR_EDIT_UNDO_HINT", "Macht die vorherige Änderung rückgängig." },

            { "STR_EDIT_REDO", "Wiederherstellen" },
            { "STR_EDIT_REDO_MNEMONIC", "W" },
            { "STR_EDIT_REDO_HINT", "Stellt die letzte Änderung wieder her." },

            { "STR_EDIT_CUT", "Ausschneiden" }, { "STR_EDIT_CUT_MNEMONIC", "U" },
            { "STR_EDIT_CUT_HINT",
                    "Markierte Elemente werden entfernt und in die Zwischenablage gestellt." },

            { "STR_EDIT_COPY", "Kopieren" }, { "STR_EDIT_COPY_MNEMONIC", "K" },
            { "STR_EDIT_COPY_HINT",
                    "Aktuelle Markierung wird in die Zwischenablage kopiert." },

            { "STR_EDIT_PASTE", "Einfügen" }, { "STR_EDIT_PASTE_MNEMONIC", "E" },
            { "STR_EDIT_PASTE_HINT",
                    "Die ausgeschnittene oder kopierte Markierung wird an der markierten Stelle eingefügt." },

            { "STR_EDIT_DELETE", "Löschen" }, { "STR_EDIT_DELETE_MNEMONIC", "L" },
            { "STR_EDIT_DELETE_HINT", "Die Markierung wird gelöscht." },

            { "STR_EDIT_SELECT_ALL", "Alles markieren" },
            { "STR_EDIT_SELECT_ALL_MNEMONIC", "A" },
            { "STR_EDIT_SELECT_ALL_HINT", "Markiert alle Elemente." },

            { "STR_EDIT_INVERT_SEL", "Markierung umkehren" },
            { "STR_EDIT_INVERT_SEL_MNEMONIC", "M" },
            { "STR_EDIT_INVERT_SEL_HINT",
                    "Markierte Objekte werden entmarkiert und umgekehrt." },

            { "STR_VIEW_REFRESH", "Ordner aktualisieren" },
            { "STR_VIEW_REFRESH_MNEMONIC", "A" },
            { "STR_VIEW_REFRESH_HINT", "Derzeit markierten Ordner aktualisieren." },

            { "STR_VIEW_REFRESH_ALL", "Alles aktualisieren" },
            { "STR_VIEW_REFRESH_ALL_MNEMONIC", "K" },
            { "STR_VIEW_REFRESH_ALL_HINT",
                    "Alle Ordner in der Strukturdarstellung aktualisieren." },

            { "STR_VIEW_CHOOSE_COLUMNS", "Spalten auswählen..." },
            { "STR_VIEW_CHOOSE_COLUMNS_MNEMONIC", "W" },
            { "STR_VIEW_CHOOSE_COLUMNS_HINT",
                    "Spalten auswählen, die in der Liste angezeigt werden." },

            { "STR_VIEW_SORT_MENU", "Sortieren" },
            { "STR_VIEW_SORT_MNEMONIC", "r" },

            { "STR_VIEW_GOTO_MENU", "Gehe zu" },
            { "STR_VIEW_GOTO_MNEMONIC", "G" },

            { "STR_VIEW_GOTO_BACK", "Zurück" },
            { "STR_VIEW_GOTO_BACK_MNEMONIC", "Z" },
            { "STR_VIEW_GOTO_BACK_HINT",
                    "Geht zurück zur zuletzt markierten Stelle in der Strukturdarstellung." },

            { "STR_VIEW_GOTO_FORWARD", "Weiter" },
            { "STR_VIEW_GOTO_FORWARD_MNEMONIC", "W" },
            { "STR_VIEW_GOTO_FORWARD_HINT",
                    "Geht weiter zur nächsten markierten Stelle in der Strukturdarstellung." },

            { "STR_VIEW_GOTO_UP", "Eine Ebene aufwärts" },
            { "STR_VIEW_GOTO_UP_MNEMONIC", "B" },
            { "STR_VIEW_GOTO_UP_HINT",
                    "Geht auf die vorherige Ebene in der Strukturdarstellung." },

            { "STR_VIEW_TREE", "Ordner" }, { "STR_VIEW_TREE_MNEMONIC", "O" },
            { "STR_VIEW_TREE_HINT", "Ordner einblenden oder ausblenden." },

            { "STR_VIEW_TOOLBAR", "Symbolleiste" },
            { "STR_VIEW_TOOLBAR_MNEMONIC", "S" },
            { "STR_VIEW_TOOLBAR_HINT", "Symbolleiste einblenden oder ausblenden." },

            { "STR_VIEW_STATUSBAR", "Statusleiste" },
            { "STR_VIEW_STATUSBAR_MNEMONIC", "T" },
            { "STR_VIEW_STATUSBAR_HINT", "Statusleiste einblenden oder ausblenden." },

            { "STR_TOOLS_CONNECT", "Verbinden ..." },
            { "STR_TOOLS_CONNECT_MNEMONIC", "V" },
            { "STR_TOOLS_CONNECT_HINT",
                    "Verbindung mit einer Datenbank oder einem Server aufnehmen." },

            { "STR_TOOLS_DISCONNECT", "Trennen..." },
            { "STR_TOOLS_DISCONNECT_MNEMONIC", "T" },
            { "STR_TOOLS_DISCONNECT_HINT",
                    "Verbindung mit einer Datenbank oder einem Server trennen." },

            { "STR_TOOLS_CONNPROF", "Verbindungsprofile" },
            { "STR_TOOLS_CONNPROF_MNEMONIC", "P" },
            { "STR_TOOLS_CONNPROF_HINT",
                    "Gespeicherte Verbindungen erstellen und ändern." },

            { "STR_TOOLS_DEBUG_OUTPUT", "Log-Viewer" },
            { "STR_TOOLS_DEBUG_OUTPUT_MNEMONIC", "L" },
            { "STR_TOOLS_DEBUG_OUTPUT_HINT", "Log-Fenster anzeigen" },

            { "STR_TOOLS_PLUGIN", "Plug-Ins" },
            { "STR_TOOLS_PLUGIN_MNEMONIC", "I" },
            { "STR_TOOLS_PLUGIN_HINT",
                    "Plug-Ins für Sybase Central verwalten." },

            { "STR_TOOLS_OPTIONS", "Optionen..." },
            { "STR_TOOLS_OPTIONS_MNEMONIC", "O" },
            { "STR_TOOLS_OPTIONS_HINT", "Setzt Optionen für Sybase Central." },

            { "STR_SCJ_HELP_ITEM", "Sybase Central" },
            { "STR_SCJ_HELP_MNEMONIC", "S" },
            { "STR_SCJ_HELP_HINT", "Hilfe öffnen" },

            { "STR_SCJ_HELP_ABOUT_ITEM", "Info über Sybase Central" },
            { "STR_SCJ_HELP_ABOUT_MNEMONIC", "I" },
            { "STR_SCJ_HELP_ABOUT_HINT",
                    "Programminformationen, Versionsnummer und Urheberrechtsvermerke werden angezeigt." },

            // LABELS

            { "STR_FOLDERS_HEADER", "Ordner" }, { "STR_CLOSE_HINT", "Schließen" },

            { "STR_FOLDERS", "Ordner" }, { "STR_FOLDERS_MNEMONIC", "O" },
            { "STR_FOLDERS_HINT", "Elemente nach Ordnern sortieren." },

            // DIALOG BOX BUTTON LABELS

            { "STR_DLG_YES_BUTTON", "Ja" }, { "STR_DLG_NO_BUTTON", "Nein" },
            { "STR_DLG_OK_BUTTON", "OK" }, { "STR_DLG_CANCEL_BUTTON", "Abbrechen" },
            { "STR_DLG_HELP_BUTTON", "Hilfe" },

            // PROPERTIES DIALOG BOX BUTTON LABELS

            { "STR_PROP_APPLY_BUTTON", "Übernehmen" },
            { "STR_PROP_APPLY_BUTTON_MNEMONIC", "B" },

            // WIZARD BUTTON LABELS

            { "STR_WIZ_BACK_BUTTON", "< Zurück" },
            { "STR_WIZ_BACK_BUTTON_MNEMONIC", "Z" },

            { "STR_WIZ_NEXT_BUTTON", "Weiter >" },
            { "STR_WIZ_NEXT_BUTTON_MNEMONIC", "W" },

            { "STR_WIZ_FINISH_BUTTON", "Fertig stellen" },
            { "STR_WIZ_FINISH_BUTTON_MNEMONIC", "F" },

            // SPLASH MESSAGES

            { "STR_SPLASH_INIT", "Sybase Central wird initialisiert..." },
            { "STR_SPLASH_PLUGIN", "Plug-In {0} wird geladen..." },
            { "STR_SPLASH_CONN", "Verbindung mit dem Verbindungsprofil {0}..." },

            // BUTTON TOOL TIPS

            { "STR_BACK", "Zurück" }, { "STR_FORWARD", "Weiter" },
            { "STR_UP", "Aufwärts" }, { "STR_CONNECT", "Verbinden" },
            { "STR_DISCONNECT", "Trennen" },
            { "STR_BTN_CONNPROF", "Verbindungsprofile" },
            { "STR_BTN_REFRESH", "Ordner aktualisieren" },
            { "STR_CUT", "Ausschneiden" }, { "STR_COPY", "Kopieren" },
            { "STR_PASTE", "Einfügen" }, { "STR_DELETE", "Löschen" },
            { "STR_UNDO", "Rückgängig" }, { "STR_REDO", "Wiederherstellen" },
            { "STR_PROPERTIES", "Eigenschaften" },

            // ABOUT SYBASE CENTRAL DIALOG BOX

            { "STR_ABOUT_TITLE", "Info über Sybase Central" },

            // CONNECTION PROFILES WINDOW

            { "STR_CONNPROF_TITLE", "Verbindungsprofile" },

            {
                    "STR_CONNPROF_CONNPROF",
                    // L10N: the first column header for the table in the
                    // Connection Profiles window
                    "Verbindungsprofil" },

            {
                    "STR_CONNPROF_STARTUP",
                    // L10N: the second column header for the table in the
                    // Connection Profiles window
                    "Beim Start verwenden" },

            {
                    "STR_CONNPROF_PLUGIN",
                    // L10N: the third column header for the table in the
                    // Connection Profiles window
                    "Plug-In" },

            {
                    "STR_CONNPROF_ACCESS",
                    // L10N: the fourth column header for the table in the
                    // Connection Profiles window
                    "Zugriff" },

            { "STR_CONNPROF_DELETE_PROFILE",
                    "Wollen Sie dieses Profil wirklich entfernen?" },

            {
                    "STR_CONNPROF_LABEL",
                    // L10N: the label for the table in the Connection Profiles
                    // window -- should end with a colon
                    "Verbindungsprofile: " },

            { "STR_CONNPROF_CLOSE_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the close button in other places
            "Schließen" },

            { "STR_CONNPROF_CONNECT_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the connect button in other places
            "Verbinden" },

            {
                    "STR_CONNPROF_NEW_BTN",
                    // L10N: note that the mnemonic for this item is often the
                    // same as
                    // the mnemonic for the new item button in other places
                    "Neu ..." },

            {
                    "STR_CONNPROF_EDIT_BTN",
                    // L10N: note that the mnemonic for this item is often the
                    // same as
                    // the mnemonic for the edit button in other places
                    "Bearbeiten" },

            {
                    "STR_CONNPROF_DELETE_BTN",
                    // L10N: note that the mnemonic for this item is often the
                    // same as
                    // the mnemonic for the delete button in other places
                    "Löschen" },

            {
                    "STR_CONNPROF_STARTUP_BTN",
                    // L10N: note that the mnemonic for this item is often the
                    // same as
                    // the mnemonic for the startup button in other places
                    "Startvorgabe" },

            { "STR_CONNPROF_LABEL_MNEMONIC", "V" },

            { "STR_CONNPROF_CLOSE_BT_MNEMONIC", "C" },

            { "STR_CONNPROF_CONNECT_BT_MNEMONIC", "R" },

            { "STR_CONNPROF_NEW_BT_MNEMONIC", "N" },

            { "STR_CONNPROF_EDIT_BT_MNEMONIC", "B" },

            { "STR_CONNPROF_DELETE_BT_MNEMONIC", "L" },

            { "STR_CONNPROF_STARTUP_BT_MNEMONIC", "T" },

            { "STR_CONNPROF_THIS_USER",
                    // L10N: one of two options for the access column in the
                    // Connection Profiles window
                    "Dieser Benutzer" },

            { "STR_CONNPROF_ALL_USERS",
                    // L10N: one of two options for the access column in the
                    // Connection Profiles window
                    "Alle Benutzer" },

            // MANAGE PLUGINS WINDOW

            { "STR_PLUGIN_TITLE", "Plug-Ins für Sybase Central" },

            {
                    "STR_PLUGIN_NAME",
                    // L10N: first column header for table in
                    // Manage Plug-ins for Sybase Central window
                    "Name" },

            {
                    "STR_PLUGIN_VERSION",
                    // L10N: second column header for table in
                    // Manage Plug-ins for Sybase Central window
                    "Version" },

            {
                    "STR_PLUGIN_STATUS",
                    // L10N: third column header for table in
                    // Manage Plug-ins for Sybase Central window
                    "Status" },

            {
                    "STR_PLUGIN_STARTUP",
                    // L10N: fourth column header for table in
                    // Manage Plug-ins for Sybase Central window
                    "Startart" },

            { "STR_PLUGIN_CLASSPATH",
                    "Classpath" },

            {
                    "STR_PLUGIN_AUTOMATIC",
                    // L10N: one of two options for startup type in
                    // Manage Plug-ins for Sybase Central window
                    "Automatischer Start" },

            {
                    "STR_PLUGIN_MANUAL",
                    // L10N: one of two options for startup type in
                    // Manage Plug-ins for Sybase Central window
                    "Manuell" },

            {
                    "STR_PLUGIN_CLASSLOADER",
                    // L10N: Part of a checkbox label
                    "Klassenlader verwenden" },

            {
                    "STR_PLUGIN_LOADED",
                    // L10N: one of two options for status type in
                    // Manage Plug-ins for Sybase Central window
                    "Geladen" },

            {
                    "STR_PLUGIN_UNLOADED",
                    // L10N: one of two options for status type in
                    // Manage Plug-ins for Sybase Central window
                    "Entladen" },

            { "STR_PLUGIN_RELOAD",
                    "Diese Änderung tritt in Kraft, wenn das Plug-In beim "
                            + "nächsten Mal geladen wird." },

            { "STR_PLUGIN_UNREGISTER",
                    "Wollen Sie dieses Plug-In wirklich entregistrieren?" },

            {
                    "STR_PLUGIN_LABEL",
                    // L10N: label for table in Manage Plug-ins for Sybase
                    // Central window -- should end with a colon
                    "Folgende Plug-Ins sind für Sybase Central registriert:" },

            { "STR_PLUGIN_CLOSE_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the close button in other places
            "Schließen" },

            { "STR_PLUGIN_REG_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the register button in other places
            "Registrieren..." },

            { "STR_PLUGIN_UNREG_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the unregister button in other places
            "Entregistrieren" },

            { "STR_PLUGIN_LOAD_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the load button in other places
            "Laden" },

            { "STR_PLUGIN_UNLOAD_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the unload button in other places
            "Entladen" },

            { "STR_PLUGIN_PROP_BTN",
            // L10N: note that the mnemonic for this item is often the same as
            // the mnemonic for the properties button in other places
            "Eigenschaften" },

            { "STR_PLUGIN_LABEL_MNEMONIC", "I" },

            { "STR_PLUGIN_CLOSE_BTN_MNEMONIC", "C" },

            { "STR_PLUGIN_REG_BTN_MNEMONIC", "R" },

            { "STR_PLUGIN_UNREG_BTN_MNEMONIC", "T" },

            { "STR_PLUGIN_LOAD_BTN_MNEMONIC", "L" },

            { "STR_PLUGIN_UNLOAD_BTN_MNEMONIC", "D" },

            { "STR_PLUGIN_PROP_BTN_MNEMONIC", "G" },

            // SCW OPTIONS DIALOG BOX

            { "STR_OPTIONS_TITLE", "Optionen" },

            { "STR_OPTIONS_TITLE_MAC", "Voreinstellungen" },

            { "STR_OPTIONS_RESET_BTN", "Standardwerte verwenden" },

            { "STR_OPTIONS_TOP", "Oben" },

            { "STR_OPTIONS_BOTTOM", "Unten" },

            { "STR_OPTIONS_LEFT", "Links" },

            { "STR_OPTIONS_RIGHT", "Rechts" },

            // Preferences UI strings

            { "STR_OPTIONS_TAB_PLACEMENT", "Registerplatzierung" },

            { "STR_OPTIONS_TOP_RB_MNEMONIC", "O" },

            { "STR_OPTIONS_LEFT_RB_MNEMONIC", "L" },

            { "STR_OPTIONS_BOTTOM_RB_MNEMONIC", "U" },

            { "STR_OPTIONS_RIGHT_RB_MNEMONIC", "R" },

            { "STR_OPTIONS_RESET_BTN_MNEMONIC", "D" },

            { "STR_OPTIONS_FAST_LOADER", "Schnelllader" },

            { "STR_OPTIONS_FL_JCHECKB", "Schnelllader aktivieren" },

            { "STR_OPTIONS_CONFIG_JCB", "Konfigurieren..." },

            { "STR_OPTIONS_FL_JCKB_MNEMONIC", "S" },

            { "STR_OPTIONS_CONFIG_JCB_MNEMONIC", "K" },

            { "STR_OPTIONS_CHART_UPD_INT", "Aktualisierungsintervall" },

            { "STR_OPTIONS_INT_LBL",
                    "Aktualisierungsintervall für dynamisches Diagramm setzen:" },

            { "STR_OPTIONS_SEC_LBL", "Sekunden" },

            { "STR_OPTIONS_RBTN_POINT", "Punkt" },

            { "STR_OPTIONS_RBTN_LINE", "Linien" },

            { "STR_OPTIONS_RBTN_AREA", "Flächen" },

            { "STR_OPTIONS_RBTN_BAR", "Balken" },

            { "STR_OPTIONS_BTN_RESET", "Standardwerte verwenden" },

            { "STR_OPTIONS_INT_LBL",
                    "Aktualisierungsintervall für dynamisches Diagramm setzen:" },

            { "STR_OPTIONS_SEC_LBL", "Sekunden" },

            { "STR_OPTIONS_RBTN_POINT", "Punkt" },

            { "STR_OPTIONS_RBTN_LINE", "Linien" },

            { "STR_OPTIONS_RBTN_AREA", "Flächen" },

            { "STR_OPTIONS_RBTN_BAR", "Balken" },

            { "STR_OPTIONS_CHART_TYPE", "Typ" },

            { "STR_OPTIONS_INT_LBL_MNEMONIC", "A" },

            { "STR_OPTIONS_SEC_LBL_MNEMONIC", "K" },

            { "STR_OPTIONS_RBTN_POINT_MNEMONIC", "P" },

            { "STR_OPTIONS_RBTN_LINE_MNEMONIC", "L" },

            { "STR_OPTIONS_RBTN_AREA_MNEMONIC", "F" },

            { "STR_OPTIONS_RBTN_BAR_MNEMONIC", "n" },

            // FAST LOADER CONFIGURATION DIALOG BOX

            { "FAST_LOADER_CONFIGURATION_TITLE",
                    "Konfiguration für einen schnellen Start von Sybase Central" },

            { "FAST_LOADER_PORT_NUMBER_TITLE", "Portnummer" },

            { "FAST_LOADER_ABOUT_PORT_NUMBER",
                    "Der Schnelllader für Sybase Central benutzt einen TCP/IP-Port.  "
                            + "Sie können die Portnummer ändern, wenn ein Konflikt mit "
                            + "einem Port auftritt, der von einem anderen Programm benutzt wird." },

            { "FAST_LOADER_PORT_NUMBER", "Portnummer:" },

            { "FAST_LOADER_PORT_NUMBER_MNEMONIC", "P" },

            { "FAST_LOADER_INACTIVITY_TIMER_TITLE", "Inaktivität" },

            { "FAST_LOADER_ABOUT_INACTIVITY_TIMER",
                    "Der Schnelllader kann sich selbst beenden, wenn er über "
                            + "eine bestimmte Zeit nicht benutzt wird. "
                            + "Dadurch wird Speicher freigegeben, der von einem anderen "
                            + "Programm benutzt werden kann." },

            { "FAST_LOADER_INACTIVITY_TIMER", "Schnelllader beenden:" },

            { "FAST_LOADER_INACTIVITY_TIMER_MNEMONIC", "S" },

            { "FAST_LOADER_NEVER", "Nie" },

            { "FAST_LOADER_30MIN", "Nach 30 Minuten" },

            { "FAST_LOADER_1HOUR", "Nach 1 Stunde" },

            { "FAST_LOADER_2HOURS", "Nach 2 Stunden" },

            { "FAST_LOADER_3HOURS", "Nach 3 Stunden" },

            { "FAST_LOADER_4HOURS", "Nach 4 Stunden" },

            { "FAST_LOADER_5HOURS", "Nach 5 Stunden" },

            { "FAST_LOADER_USE_DEFAULTS", "Standardwerte verwenden" },

            { "FAST_LOADER_USE_DEFAULTS_MNEMONIC", "V" },

            // PROPERTY SHEET

            { "STR_PROP_GENERAL_PAGE", "Allgemein" },

            { "STR_PROP_ADVANCED_PAGE", "Erweitert" },

            // Plug-in provider Properties

            { "STR_PLUGIN_PROP_TITLE", "Eigenschaften des Plug-Ins {0}" },

            { "STR_PLUGIN_PROP_BAD_PATH",
                    "Sie müssen einen gültigen Classpath eingeben." },

            { "STR_PLUGIN_PROP_LOAD_MNEMONIC", "L" },

            { "STR_PLUGIN_PROP_BROW_MNEMONIC", "U" },

            { "STR_PLUGIN_PROP_TYPE_LBL",
                    // L10N: the label for the Type row in the Plug-in
                    // Properties
                    // dialog
                    // L10N: should end in a colon
                    "Typ:" },

            { "STR_PLUGIN_PROP_TYPE_NAME_LBL",
                    // L10N: the type name for the Plug-in class
                    "Plug-In" },

            { "STR_PLUGIN_PROP_CLASS_PATH_LBL", "Plug-In-Classpath:" },

            { "STR_PLUGIN_PROP_BROWSE_BTN", "Durchsuchen..." },

            { "STR_PLUGIN_PROP_STARTUP_CB", "Beim Start laden" },

            { "STR_PLUGIN_PROP_CLASS_MNEMONIC", "N" },

            { "STR_PLUGIN_PROP_PLUGIN_MNEMONIC", "P" },

            { "STR_PLUGIN_PROP_STARTUP_MNEMONIC", "T" },

            { "STR_PLUGIN_PROP_CLASSLOADER_CB",
                    "Plug-In mit separatem Klassenlader laden" },

            { "STR_PLUGIN_PROP_LABEL",
                    // L10N: the label for the Additional Class Path field in
                    // the
                    // Plug-in Properties dialog
                    // L10N: should end in a colon
                    "Zusätzliche Verzeichnispfade angeben, die dem Classpath "
                            + "beim Laden dieses Plug-Ins hinzugefügt werden. "
                            + "Jeder Verzeichnispfad muss in einer eigenen Zeile stehen:" },

            // CONNECTION CLOSING DLG Strings

            { "STR_DISCONN_DLG_TITLE", "Trennen" },

            { "STR_DISCONN_DLG_CONN_NAME", "Verbindungsname" },

            { "STR_DISCONN_DLG_CONN_DESC", "Beschreibung" },

            { "STR_DISCONN_DLG_PLUGIN_NAME", "Plug-In-Name" },

            { "STR_DISCONN_DLG_LABEL", "Verbindungen:" },

            { "STR_DISCONN_DLG_LIST_MNEMONIC", "V" },

            { "STR_DISCONN_DLG_DISCONN_BTN", "Trennen" },

            // CHOOSE PLUGIN DIALOG Strings

            { "STR_CHOOSE_PLUGIN_TITLE", "Neue Verbindung" },

            { "STR_CHOOSE_PLUGIN_LABEL",
                    "Plug-In für die neue Verbindung wählen:" },

            { "STR_CHOOSE_PLUGIN_MNEMONIC", "P" },

            // CREATE PROFILE HALF OF CHOOSE PLUGIN DIALOG Strings

            { "STR_CREATE_PROFILE", "Neues Profil erstellen" },

            { "STR_CREATE_PROF_NAME", "Name:" },

            { "STR_CREATE_PROF_NAME_MNEMONIC", "N" },

            { "STR_CREATE_PROF_PLUGIN", "Plug-In:" },

            { "STR_CREATE_PROF_PLUGIN_MNEMONIC", "P" },

            { "STR_CREATE_PROF_ALL_USERS",
                    "Profil erstellen, sodass alle Benutzer darauf zugreifen "
                            + "können." },

            { "STR_CREATE_PROF_AU_MNEMONIC", "R" },

            { "STR_CREATE_PROF_NEW_BTN", "Neues Profil" },

            { "STR_CREATE_PROF_NEW_BTN_MNEMONIC", "O" },

            { "STR_CREATE_PROF_CPY_BTN", "Profil kopieren" },

            { "STR_CREATE_PROF_CPY_BTN_MNEMONIC", "K" },

            { "STR_CREATE_PROF_EXIST_LBL", "Vorhandene Profile:" },

            { "STR_CREATE_PROF_EXIST_MNEMONIC", "V" },

            // REGISTER PLUGIN WIZARD DIALOG TITLES

            { "STR_REGISTER_PLUGIN_WIZ_PAGE1", "Plug-In registrieren" },

            // REGISTER PLUGIN WIZARD PAGE STRINGS

            { "STR_REG_WP1_REG_MNEMONIC", "P" },

            { "STR_REG_WP1_BROWSE_REG_MNEMONIC", "U" },

            { "STR_REG_WP1_JAR_MNEMONIC", "J" },

            { "STR_REG_WP1_BROWSE_JAR_MNEMONIC", "R" },

            { "STR_REG_WP1_LABEL",
                    "Wollen Sie dieses Plug-In registrieren, indem Sie eine "
                            + "Plug-In-Registrierungsdatei angeben, oder indem "
                            + "Sie eine JAR- oder Klassendatei festlegen?" },

            { "STR_REG_WP1_RB_REGFILE",
                    "Plug-In durch Angabe einer Plug-In-Registrierungsdatei "
                            + "registrieren." },

            { "STR_REG_WP1_JCB_BROWSE", "Durchsuchen..." },

            { "STR_REG_WP1_RB_JARFILE",
                    "Plug-In durch Angabe einer JAR- oder Klassendatei registrieren." },

            { "STR_REG_WP2_STARTUP_LABEL",
                    "Sie können festlegen, dass dieses Plug-In automatisch "
                            + "beim Start von Sybase Central geladen werden "
                            + "soll:" },

            { "STR_REG_WP2_STARTUP_CB", "Beim Start automatisch laden" },

            { "STR_REG_WP2_CLASSLOADER_LABEL",
                    "Sie können auch festlegen, dass dieses Plug-In mit seinem "
                            + "eigenen Klassenlader geladen werden soll. Wenn "
                            + "Sie diese Option wählen, brauchen sich die Klassen "
                            + "des Plug-Ins nicht im System-Classpath zu befinden." },

            { "STR_REG_WP2_CLASSLOADER_CB", "Klassenlader verwenden" },

            { "STR_REG_WP2_STARTUP_MNEMONIC", "B" },

            { "STR_REG_WP2_CLASSLOADER_MNEMONIC", "K" },

            { "STR_REG_WP3_LABEL",
                    "Sie können zusätzliche Verzeichnispfade angeben, die dem "
                            + "Classpath beim Laden dieses Plug-Ins hinzugefügt "
                            + "werden. Jeder Verzeichnispfad muss in einer eigenen Zeile stehen:" },

            // File choosers

            { "STR_PLUGIN_REGISTER_FILTER", "Plug-In-Registrierungsdateien" },

            { "STR_CLASS_FILTER", "Klassendateien" },

            { "STR_JAR_FILTER", "JAR-Dateien" },

            // SCW Customize Table (ColumnSelection) Dialog Strings

            { "STR_CUSTOMIZE_DLG_TITLE", "Spalten auswählen" },

            { "STR_CUST_COL_MLL",
                    // L10N: the Multi-line label at the top for the
                    // Customize Table dialog box
                    "Welche Spalten wollen Sie anzeigen?" },

            { "STR_CUST_COL_ML",
                    // L10N: the header for the JList on the left side of the
                    // Customize Table dialog box
                    "Spaltenname" },

            { "STR_CUST_COL_LBL",
                    // L10N: label for the available items JList on the left
                    // side of
                    // the Customize Table dialog box
                    "Verfügbare Spalten" },

            { "STR_CUST_COL_MNEM", "V" },

            {
                    "STR_CUST_ADD_BTN",
                    // L10N: the label for the button between the two JLists
                    // in the Customize Table dialog box
                    "Hinzufügen >>" },

            { "STR_CUST_ADD_MNEM", "H" },

            {
                    "STR_CUST_REMOVE_BTN",
                    // L10N: the label for the button between the two JLists
                    // in the Customize Table dialog box
                    "<< Entfernen" },

            { "STR_CUST_REMOVE_MNEM", "E" },

            { "STR_CUST_CHOSEN_COL_LBL",
                    // L10N: label for the chosen items JList on the right side
                    // of
                    // the Customize Table dialog box
                    // L10N: should end with a colon
                    "Ausgewählte Spalten:" },

            { "STR_CUST_CHOSEN_COL_MNEM", "A" },

            { "STR_CUST_MOVE_UP_BTN", "Aufwärts" },

            { "STR_CUST_MOVE_DOWN_BTN", "Abwärts" },

            // Strings for HelpAbout

            { "STR_HELPABOUT_ADDRESS",
                    // L10N: This is the address for Sybase Central.
                    "Example Inc., 100 Sample Road, Sampletown, CA 00000, USA" },

            { "STR_HELPABOUT_COPYRIGHT_DETAILS",
                    // L10N: The copyright and terms of use splash text
                    // Please maintain the paragraph breaks but otherwise try to localize this text naturally
                    "Copyright 1989-2004, Sybase Inc., Teil-Copyright 2002-2004, "
                            + "iAnywhere Solutions Inc. Alle Rechte vorbehalten. "
                            + "Unveröffentlichte Rechte vorbehalten. "
                            + "Diese Software enthält vertrauliche und dem Geschäftsgeheimnis unterliegende Informationen von iAnywhere Solutions Inc. "
                            + "Use, duplication or disclosure of the software and documentation by the U.S. Government is subject to restrictions "
                            + "set forth in a license agreement between the Government and iAnywhere Solutions, Inc. or other written agreement "
                            + "specifying the Government's rights to use the software and any applicable FAR provisions, for example, FAR 52.227-19."
                            + "\n\n"
                            + "Das Produkt enthält von RSA Security, Inc. lizenzierten Code. "
                            + "Einige von IBM lizenzierte Teile finden Sie unter http://oss.software.ibm.com/icu4j/." },

            // Window Strings
            // -----------------------------------------------------------------
            // Details Window Strings

            { "STR_DETAILS_LIST_NAME", "Details" },

            { "STR_DETAILS_CHART_NAME", "Diagramm" },
            // Chart Window Strings

            { "STR_CHART_UPD_INT", "Aktualisierungsintervall: " },

            { "STR_CHART_SEC", " Sekunden" },

            { "STR_CHART_DATA_NAME", "Datenserien" },

            { "STR_CHART_DESC", "Beschreibung" },

            { "STR_CHART_CUR",
                    // Its value indicates the current one of the data bars
                    "Laufend" },

            { "STR_CHART_AVG",
                    // Its value indicates the average one of the data bars
                    "Mittelwert" },

            { "STR_CHART_MAX",
                    // Its value indicates the maximum one of the data bars
                    "Maximum" },

            { "STR_CHART_MIN",
                    // Its value indicates the minimum one of the data bars
                    "Minimum" },

            // Miscellaneous Strings -- errors, warnings etc.
            // -----------------------------------------------------------------
            // Just a color window title
            { "STR_COLOR_CHANGE_TITLE", "Neue Farbe wählen" },

            // Just text "Yes" value.
            { "STR_SCJ_YES", "Ja" },

            // Just text "No" value.
            { "STR_SCJ_NO", "Nein" },

            {
                    "STR_VIEWER_NEWER",
                    // L10N: Shown when registering a plug-in that requires an
                    // earlier version of Sybase Central; the user is asked
                    // whether to register it anyway
                    "Sie arbeiten derzeit mit Version {0} von Sybase Central. "
                            + "Das Plug-In, das Sie registrieren wollen, benötigt "
                            + "eine frühere Version. Manche Funktionen des Plug-Ins "
                            + "funktionieren daher nicht wie vorgesehen. "
                            + "Wollen Sie das Plug-In dennoch registrieren?" },

            {
                    "STR_VIEWER_NEWER_THAN_REQ",
                    // L10N: Shown when registering a plug-in that requires
                    // version {1} while version {0} is running; the user is
                    // asked whether to register it anyway
                    "Sie arbeiten derzeit mit Version {0} von Sybase Central. "
                            + "Das Plug-In, das Sie registrieren wollen, benötigt die Version {1}. "
                            + "Manche Funktionen des Plug-Ins "
                            + "funktionieren daher nicht wie vorgesehen. "
                            + "Wollen Sie das Plug-In dennoch registrieren?" },

            { "ERR_TITLE",
                    // L10N: This is the title used in a message box -- an
                    // uninformative synonym may be used if necessary
                    "Sybase Central-Fehler" },

            { "ERR_LOADING_PROVIDER_CLASS_REG",
                    // L10N: This is the error message shown when the provider
                    // is registering and the classes in its Classpath cannot be
                    // found
                    "Das Plug-In konnte nicht geladen werden, weil es "
                            + "Komponenten benutzt, die nicht zugänglich sind. "
                            + "Ändern Sie den Classpath in den Eigenschaften des Plug-Ins." },

            { "ERR_LOADING_PROVIDER_CLASS",
                    // L10N: This is the error message shown when a provider
                    // class cannot be loaded
                    "Das Plug-In {0} konnte nicht geladen werden, weil es "
                            + "Komponenten benutzt, die nicht zugänglich sind. "
                            + "Ändern Sie den Classpath in den Eigenschaften des Plug-Ins." },

            { "ERR_VIEWER_TOO_OLD",
                    // L10N: This is the error message shown when we cannot load
                    // the plugin because we don't have the necessary viewer
                    // version
                    "Das Plug-In konnte nicht registriert werden, weil es eine "
                            + "neuere Version von Sybase Central benötigt." },

            { "ERR_PLUGIN_MANIFEST",
                    // L10N: This is the error message shown when there's a
                    // problem
                    // getting the manifest file from the jar file
                    "Manifestdatei konnte nicht gelesen werden." },

            { "ERR_PLUGIN_MANIFEST_ENTRY",
                    // L10N: This is the error message shown when there's no
                    // manifest entry for the plugin provider class
                    "Kein Eintrag für die Manifestdatei für die "
                            + "Plug-In-Startklasse." },

            { "ERR_PLUGIN_BAD_FILE",
                    // L10N: This is the error message shown when the user tries
                    // to register a file that is neither a valid .class file
                    // nor a valid .jar file
                    "Die gewählte Datei ist keine gültige JAR- oder "
                            + "Java-Klassendatei." },

            { "ERR_PLUGIN_ALREADY_REG",
                    // L10N: This is the error message shown when a plug-in
                    // with the given name is already registered
                    "Unter dem Namen {0} wurde bereits ein Plug-In registriert." },

            { "ERR_CONNPROF_NO_LOADED_PLUGINS",
                    // L10N: This is the error message shown in the New
                    // Connection Profile
                    // dialog when the user attempts to create a new connection
                    // profile
                    // but there are no plug-ins loaded that support connection
                    // profiles
                    "Derzeit sind keine Plug-Ins geladen, die "
                            + "Verbindungsprofile unterstützen." },

            { "ERR_CONNPROF_PLUGIN_NOT_LOADED",
                    // L10N: This is the error message shown when the user
                    // attempts to
                    // establish a connection with a profile that uses a
                    // plug-in that's not
                    // loaded
                    "Das Plug-In für dieses Verbindungsprofil ist derzeit nicht "
                            + "geladen." },

            { "ERR_NEWCONN_DUPLICATE_PROFILE",
                    // L10N: This is the error message shown in the New
                    // Connection
                    // Profile dialog when the user attempts to create a new
                    // profile that's
                    // already in use
                    "Ein Profil mit diesem Namen ist bereits vorhanden." },

            { "ERR_PROVIDER_INIT_REG",
                    "Das Plug-In konnte nicht richtig initialisiert werden." },

            { "ERR_PROVIDER_INIT",
                    "Das Plug-In {0} konnte nicht richtig initialisiert werden "
                            + "und wurde daher nicht geladen." },

            { "ERR_PROVIDER_STARTUP",
                    // L10N: This is the error message shown when the provider
                    // fails to start properly and is unloaded
                    "Das Plug-In {0} konnte nicht richtig gestartet werden "
                            + "und wurde daher nicht geladen." },

            { "ERR_REG_FILE_BAD",
                    // L10N: This is the error message shown when we couldn't
                    // read the Plug-in registration file for some reason
                    "Die Plug-In-Registrierungsdatei konnte nicht gelesen werden." },

            {
                    "ERR_LOGVIEWER_ALREADYEXISTS",
                    // L10N: This is the error text for when the log viewer
                    // saves
                    // and there's already a file by that name (It's shown in a
                    // dialog box). Note: so this is the tail end of a line, and
                    // the
                    // beginning of the line will be the name of the file
                    "Die Datei existiert bereits".length() > 0 ? " bereits vorhanden.\nÜberschreiben?" : "" },

            {
                    "ERR_LOGVIEWER_ALREADYEXISTS_TITLE",
                    // L10N: This is the title text for the Log viewer error
                    // alert
                    // shown when the file to be saved to is there
                    "Die Datei existiert bereits" },

            {
                    "ERR_SHOWING_HELP",
                    // L10N: This is the message shown when we couldn't show
                    // help for some reason
                    "Hilfe konnte nicht angezeigt werden." },

            { "ERR_CLIPBOARD_INACCESSIBLE",
                    // L10N: This is the message shown when the clipboard's busy
                    // (usually happens when another app's using the clipboard)
                    "Die Zwischenablage ist derzeit nicht verfügbar und "
                            + "wird vielleicht von einer anderen Anwendung "
                            + "benutzt. Später nochmals versuchen." },

            // Log Viewer Strings
            // -----------------------------------------------------------------
            // Menu
            {
                    "STR_LOGVIEWER_LOG",
                    // L10N: The Log menu that comes up with the Log Viewer
                    // view
                    "Log" },

            {
                    "STR_LOGVIEWER_LOG_MNEMONIC",
                    // L10N: The mnemonic for the Log menu
                    "L" },

            {
                    "STR_LOGVIEWER_SAVE",
                    // L10N: The Save option under the Log menu
                    "Speichern unter..."
            // end with 3 periods (opens a dialog box)
            },

            {
                    "STR_LOGVIEWER_SAVE_MNEMONIC",
                    // L10N: The mnemonic for the Save option
                    "p" },

            {
                    "STR_LOGVIEWER_CLEARALL",
                    // L10N: The option to clear the "log"
                    "Alle Ereignisse löschen" },

            {
                    "STR_LOGVIEWER_CLEARALL_MNEMONIC",
                    // L10N: The mnemonic for the clear all events option
                    "E" },

            {
                    "STR_LOGVIEWER_CLOSE",
                    // L10N: The Close option under the Log menu
                    "Schließen" },

            {
                    "STR_LOGVIEWER_CLOSE_MNEMONIC",
                    // L10N: The mnemonic for the Close option
                    "C" },

            {
                    "STR_LOGVIEWER_VIEW_HEADER",
                    // L10N: The View header that comes up with the Log Viewer
                    // view
                    "Ansicht" },
            {
                    "STR_LOGVIEWER_VIEW",
                    // L10N: The View header that comes up with the Log Viewer
                    // view
                    "Ansicht" },

            {
                    "STR_LOGVIEWER_VIEW_MENU",
                    // L10N: The View menu that comes up with the Log Viewer
                    // view
                    "Ansicht" },

            {
                    "STR_LOGVIEWER_VIEW_MNEMONIC",
                    // L10N: The mnemonic for the View menu
                    "A" },

            {
                    "STR_LOGVIEWER_ALLEVENTS",
                    // L10N: The Allevents option under the View menu
                    "Alle Ereignisse" },

            {
                    "STR_LOGVIEWER_ALLEVENTS_MNEMONIC",
                    // L10N: The mnemonic for the All Events option
                    "R" },

            {
                    "STR_LOGVIEWER_FILTEREVENTS",
                    // L10N: The Filter Events option under the View menu
                    "Ereignisse filtern..."
            // end with 3 periods (opens up a filter dialog box)
            },

            { "STR_LOGVIEWER_FILTEREVENTS_MNEMONIC", "F" },

            { "STR_LOGVIEWER_NEWESTFIRST", "Neueste zuerst" },

            { "STR_LOGVIEWER_NEWESTFIRST_MNEMONIC", "S" },

            { "STR_LOGVIEWER_OLDESTFIRST",
                    // L10N: The Newest First and Oldest First
                    // Sort options under the View menu
                    "Äl\u0074este zuerst" },

            { "STR_LOGVIEWER_OLDESTFIRST_MNEMONIC", "T" },

            { "STR_LOGVIEWER_FIND_HEADER",
                    // L10N: The Find option under the View menu -- this will be
                    // capitalized
                    "Suchen" },

            {
                    "STR_LOGVIEWER_FIND",
                    // L10N: The text for the Find option under the View menu
                    "Suchen" },

            {
                    "STR_LOGVIEWER_FIND_MENU_ITEM",
                    // L10N: The Find menu item -- opens up a dialog box
                    "Suchen..."
            // end with three periods (opens a dialog box)
            },

            { "STR_LOGVIEWER_FIND_MNEMONIC", "U" },

            {
                    "STR_LOGVIEWER_FINDNEXT",
                    // L10N: the Find Next option -- this finds
                    // the next result in a particular range/criteria
                    "Weitersuchen" },

            { "STR_LOGVIEWER_FINDNEXT_MNEMONIC", "S" },

            {
                    "STR_LOGVIEWER_DETAIL",
                    // L10N: the Details/Detail column header
                    "Detail" },

            { "STR_LOGVIEWER_DETAIL_MNEMONIC", "D" },

            {
                    "STR_LOGVIEWER_DATE_HEADER",
                    // L10N: the Date column header
                    "Datum" },

            { 
                    "STR_LOGVIEWER_DATE", "Datum" },

            {
                    "STR_LOGVIEWER_DATE_MNEMONIC",
                    // L10N: the mnemonic for the Date column header
                    "M" },

            {
                    "STR_LOGVIEWER_DATE_COLON",
                    // L10N: the Date label in the detail pane (the colon is
                    // always present)
                    "Datum:" },

            {
                    "STR_LOGVIEWER_TIME_HEADER",
                    // L10N: the Time column header -- capitalized
                    "Uhrzeit" },

            {
                     "STR_LOGVIEWER_TIME",
                    // L10N: the Time column header
                    "Uhrzeit" },

            {
                    "STR_LOGVIEWER_TIME_MNEMONIC",
                    // L10N: the mnemonic for the Time column header
                    "H" },

            {
                    "STR_LOGVIEWER_TIME_COLON",
                    // L10N: the Time label in the detail pane (the colon is
                    // always present)
                    "Uhrzeit:" },

            {
                    "STR_LOGVIEWER_SOURCE_HEADER",
                    // L10N: the Source column header -- capitalized
                    "Quelle" },

            {
                    "STR_LOGVIEWER_SOURCE",
                    // L10N: the Source column header
                    "Quelle" },

            {
                    "STR_LOGVIEWER_SOURCE_MNEMONIC",
                    // L10N: the mnemonic for the Source column header
                    "Q" },

            {
                    "STR_LOGVIEWER_INCLUDE_SOURCE", "Quelle" },

            { "STR_LOGVIEWER_INCLUDE_SOURCE_MNEMONIC", "u" },
            {
                    "STR_LOGVIEWER_SOURCE_COLON",
                    // L10N: the Source label in the detail pane (the colon is
                    // always present)
                    "Quelle:" },

            {
                    "STR_LOGVIEWER_SHORTMESSAGE_HEADER",
                    // L10N: the Short Message column header -- capitalized
                    "Kurzmeldung" },

            {
                    "STR_LOGVIEWER_SHORTMESSAGE",
                    // L10N: the Short Message column header
                    "Kurzmeldung" },

            {
                    "STR_LOGVIEWER_SHORTMESSAGE_MNEMONIC",
                    // L10N: the mnemonic for the Short Message column header
                    "K" },

            {
                    "STR_LOGVIEWER_ALL",
                    // L10N: the text for the All option in the Type filter box
                    "(Alle)" },

            {
                    "STR_LOGVIEWER_ERROR",
                    // L10N: the text in the Detail header for the Error status
                    "FEHLER" },

            {
                    "STR_LOGVIEWER_WARNING",
                    // L10N: the text in the Detail header for the Warning
                    // status
                    "WARNUNG" },

            {
                    "STR_LOGVIEWER_INFORMATION",
                    // L10N: the text in the Detail header for the Information
                    // status
                    "INFORMATION" },

            {
                    "STR_LOGVIEWER_SAVEOPTIONS",
                    // L10N: the Save Options label at the top of the Save
                    // Options dialog box
                    "Optionen speichern" },

            {
                    "STR_LOGVIEWER_OK",
                    // L10N: the OK button in a dialog box
                    "OK" },

            {
                    "STR_LOGVIEWER_CANCEL",
                    // L10N: the Cancel button in a dialog box
                    "Abbrechen" },

            {
                    "STR_LOGVIEWER_CLEAR",
                    // L10N: the Clear button in a dialog box
                    "Löschen" },

            {
                    "STR_LOGVIEWER_CLEAR_MNEMONIC",
                    // L10N: the mnemonic for the Clear button in a dialog box
                    "L" },

            {
                    "STR_LOGVIEWER_TYPE_HEADER",
                    // L10N: the Type column header -- capitalized
                    "Typ" },

            {
                    "STR_LOGVIEWER_TYPE",
                    // L10N: the Type column header
                    "Typ" },

            {
                    "STR_LOGVIEWER_TYPE_MNEMONIC",
                    // L10N: the mnemonic for the Type column header
                    "Y" },

            {
                    "STR_LOGVIEWER_MESSAGE",
                    // L10N: the Message column header
                    "Nachricht" },

            {
                    "STR_LOGVIEWER_MESSAGE_MNEMONIC",
                    // L10N: the mnemonic for the Message column header
                    "N" },

            {
                    "STR_LOGVIEWER_INFORMATION_MC",
                    // L10N: the Type filter details for the Information filter
                    // -- mixed case
                    "Information" },

            {
                    "STR_LOGVIEWER_INFORMATION_MC_MNEMONIC",
                    // L10N: the mnemonic for the Information filter details
                    // marker
                    "I" },

            {
                    "STR_LOGVIEWER_WARNING_MC",
                    // L10N: the Type filter details text for the Warning filter
                    // -- mixed case
                    "Warnung" },

            {
                    "STR_LOGVIEWER_WARNING_MC_MNEMONIC",
                    // L10N: the mnemonic for the Warning Filter marker
                    "W" },

            {
                    "STR_LOGVIEWER_ERROR_MC",
                    // L10N: the Type filter details text for the Error filter --
                    // mixed case
                    "Fehler" },

            {
                    "STR_LOGVIEWER_ERROR_MC_MNEMONIC",
                    // L10N: the mnemonic for the Error type filter details text
                    // marker
                    "F" },

            {
                    "STR_LOGVIEWER_ALL_MC",
                    // L10N: the Type filter details text for the All filter --
                    // mixed case
                    "Alle" },

            { 
                    "STR_LOGVIEWER_ALL_MC_MNEMONIC",

                    // L10N: the mnemonic for the Type filter details text marker
                    "A" },

            {
                    "STR_LOGVIEWER_FIRST",
                    // L10N: the text for the Find dialog box's From section
                    "Erste" },

            {
                    "STR_LOGVIEWER_FIRST_MNEMONIC",
                    // L10N: the mnemonic for the text for the Find dialog box's
                    // From section
                    "E" },

            {
                    "STR_LOGVIEWER_LAST",
                    // L10N: the text for the Find dialog box's From section
                    "Letzte" },
            {
                    "STR_LOGVIEWER_LAST_MNEMONIC",
                    // L10N: the mnemonic for the text for the Find dialog box's
                    // From section
                    "Z" },

            {
                    "STR_LOGVIEWER_FILTER",
                    // L10N: the text for the Filter dialog box's From section
                    "Filtern" },

            {
                    "STR_LOGVIEWER_UP",
                    // L10N: the Up arrow option in the Find dialog box's
                    // Direction
                    // Section
                    "Aufwärts" },
            {
                    "STR_LOGVIEWER_UP_MNEMONIC",
                    // L10N: the mnemonic for the Up arrow option in the Find
                    // dialog
                    // box's Direction Section
                    "U" },

            {
                    "STR_LOGVIEWER_DOWN",
                    // L10N: the Down arrow option in the Find dialog box's
                    // Direction
                    // Section
                    "Abwärts" },

            {
                    "STR_LOGVIEWER_DOWN_MNEMONIC",
                    // L10N: the mnemonic for the Down arrow option in the Find
                    // dialog
                    // box's Direction Section
                    "B" },

            {
                    "STR_LOGVIEWER_EVENTDETAIL",
                    // L10N: the Event Detail label at the top of the Event
                    // Detail
                    // dialog box
                    "Ereignisdetail" },

            {
                    "STR_LOGVIEWER_PREVIOUS",
                    // L10N: the Previous button in the Event Detail dialog box
                    "Vorheriges" },

            {
                    "STR_LOGVIEWER_NEXT",
                    // L10N: the Next button in the Event Detail dialog box
                    "Nächstes" },

            {
                    "STR_LOGVIEWER_INCLUDE",
                    // L10N: the text for the Include section in the Find dialog
                    // box
                    "Einbeziehen" },

            {
                    "STR_LOGVIEWER_DIRECTION",
                    // L10N: the text for the Direction section in the Find
                    // dialog box
                    "Richtung" },

            { 
                    "STR_LOGVIEWER_TITLE",
                    // L10N: the title of the Viewer
                    "Sybase Central Log-Viewer" } };

    /**
     * Retrieve the resources in this resource bundle.
     */
    public Object[][] getContents() {
        // The same array object is returned on every call, not a copy, so rows changed through it
        // are shared by every holder of the reference. The inherited lookup reads this array when
        // it builds its table. After that, changes to the array are not seen by getString or
        // getObject on that bundle instance. The field is final, which only fixes the reference:
        // the inner rows stay writable.
        return contents;
    }
}
