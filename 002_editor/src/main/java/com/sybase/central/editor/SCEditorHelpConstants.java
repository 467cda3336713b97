/*
 * Names the editor's help file and the topic identifiers for its editor, format, print and tab
 * customization pages. Each topic constant's value is the same as its name.
 */
package com.sybase.central.editor;

interface SCEditorHelpConstants {

    public static final String SCEDITOR_HELP_FILE = "dbma";

    public static final String HELP_SCEDITOR_EDITOR_CUSTOMIZATION =
        "HELP_SCEDITOR_EDITOR_CUSTOMIZATION";
    public static final String HELP_SCEDITOR_FORMAT_CUSTOMIZATION =
        "HELP_SCEDITOR_FORMAT_CUSTOMIZATION";
    public static final String HELP_SCEDITOR_PRINT_CUSTOMIZATION =
        "HELP_SCEDITOR_PRINT_CUSTOMIZATION";
    public static final String HELP_SCEDITOR_TAB_CUSTOMIZATION =
        "HELP_SCEDITOR_TAB_CUSTOMIZATION";
}
