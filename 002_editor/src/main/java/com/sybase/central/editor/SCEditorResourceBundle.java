package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * Default English text for the editor's status bar, menus, toolbar tooltips, Find/Replace dialog,
 * option pages, print header and footer codes, and message boxes. When loaded with
 * ResourceBundle.getBundle, the fully qualified class name is the bundle's base name. Moving or
 * renaming the class therefore changes the name that callers and translated bundles must use. The
 * class also has to stay public with a usable no-argument constructor so that getBundle can create
 * it.
 */
public class SCEditorResourceBundle extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to build its key-to-value table, then answers getString and
     * getObject from that table. This returns the shared static array itself, so every call sees
     * the same rows. Locale-specific bundles with this class name plus a locale suffix need only
     * list the keys they translate. When this class is their parent in the ResourceBundle lookup
     * chain, keys they omit are found here.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is one {key, value} pair, and ListResourceBundle requires the key to be a String.
     * Callers look text up by the exact key, so a key must never be edited as if it were display
     * text. Translate or reword only the second element. Many keys are the English phrase itself,
     * so the key and value often read the same. Changing the value is harmless, but changing the
     * key makes ResourceBundle.getString throw MissingResourceException for any caller that still
     * uses the old spelling.
     */
    static final Object[][] contents = {
        /*
         * The Page:, Column: and Line: text in the status bar, followed by a space
         */
        {"Page: ", "Page: "},
        {" Column: ", " Column: "},
        {"Line: ", "Line: "},

        /*
         * The READ ONLY text in the status bar
         */
        {"READ ONLY", "READ ONLY"},

        /*
         * Window titles used in various places
         */
        {"Find in Files 1", "Find in Files 1"},
        {"Find in Files 2", "Find in Files 2"},

        /*
         * The title for the results window
         */
        {"Results", "Results"},
        
        /*
         * This is the mnemonic for the File menu
         */
        {"File", "&File"},

        /*
         * This is the mnemonic for New menu option
         */
        {"New...", "&New..."},

        /*
         * This is the tool tip for the New menu option
         */
        {"newTip", "New"},

        /*
         * This is the description for the New menu option
         */
        {"Create a new document", "Create a new document"},

        /*
         * This is the mnemonic for Open menu option
         */
        {"Open...", "&Open..."},

        /*
         * This is the tool tip for the Open menu option
         */
        {"openTip", "Open"},

        /*
         * This is the description for the Open menu option
         */
        {"Open an existing document", "Open an existing document"},
        {"Open", "Open"},

        /*
         * This is the mnemonic for Close menu option
         */
        {"Close", "&Close"},

        /*
         * This is the tool tip for the Close menu option
         */
        {"closeTip", "Close"},

        /*
         * This is the description for the Close menu option
         */
        {"Close document", "Close document"},
        
        /*
         * This is the mnemonic for Save menu option
         */
        {"Save", "&Save"},

        /*
         * This is the tool tip for the Save menu option
         */
        {"saveTip", "Save"},
        {"saveTitle", "Save"},
        
        /*
         * This is the description for the Save menu option
         */
        {"Saves the document", "Saves the document"},

        /*
         * This is the mnemonic for Save File As menu option
         */
        {"Save File As...", "Save File &As..."},

        /*
         * This is the tool tip for the Save File As menu option
         */
        {"saveFileAsTip", "Save file as"},

        /*
         * This is the dialog title for the Save File As menu option
         */
        {"saveFileAsTitle", "Save As"},

        /*
         * This is the description for the Save File As menu option
         */
        {"Saves the document with a new name", "Saves the document with a new name"},

        /*
         * This is the mnemonic for Save All menu option
         */
        {"Save All", "Save A&ll"},

        /*
         * This is the tool tip for the Save All menu option
         */
        {"saveAllTip", "Save all"},

        /*
         * This is the description for the Save All menu option
         */
        {"Save all documents", "Save all documents"},

        /*
         * This is the label for Recent Files menu option
         */
        {"Recent Files", "Recent Files"},

        /*
         * This is the label for Empty menu option
         */
        {"Empty", "Empty"},

        /*
         * This is the mnemonic for Print menu option
         */
        {"Print...", "&Print..."},

        /*
         * This is the tool tip for the Print menu option
         */
        {"printTip", "Print"},

        /*
         * This is the description for the Print menu option
         */
        {"Print this document", "Print this document"},

        /*
         * This is the mnemonic for Exit menu option
         */
        {"Exit", "E&xit"},

        /*
         * This is the tool tip for the Exit menu option
         */
        {"exitTip", "Exit"},

        /*
         * This is the description for the Exit menu option
         */
        {"Quit this editor session", "Quit this editor session"},

        /*
         * This is the mnemonic for the Edit menu
         */
        {"Edit", "&Edit"},

        /*
         * This is the mnemonic for Undo menu option
         */
        {"Undo", "&Undo"},

        /*
         * This is the mnemonic for Undo Addition menu option. This is used when
         * adding a string in the document
         */
        {"xUndo addition", "&Undo addition"},

        /*
         * This is the mnemonic for Undo Deletion menu option. This is used when
         * removing a string from the document
         */
        {"xUndo deletion", "&Undo deletion"},

        /*
         * Undo the style change of the document
         */
        {"Undo style change", "&Undo style change"},

        /*
         * This is the tool tip for Undo menu option
         */
        {"undoTip", "Undo"},

        /*
         * This is the description for the Undo menu option
         */
        {"Undo last change", "Undo last change"},

        /*
         * This is the mnemonic for redo
         */
        {"Redo", "&Redo"},

        /*
         * Redo the addition of something
         */
        {"Redo addition", "&Redo addition"},

        /*
         * Redo the deletion of something
         */
        {"Redo deletion", "&Redo deletion"},

        /*
         * Redo the style change of the document
         */
        {"Redo style change", "&Redo style change"},

        /*
         * This is the tool tip for redo
         */
        {"redoTip", "Redo"},

        /*
         * This is the description for redo
         */
        {"Redo last change", "Redo last change"},

        /*
         * This is the mnemonic for Cut menu option
         */
        {"Cut", "Cu&t"},

        /*
         * This is the tool tip for the Cut menu option
         */
        {"cutTip", "Cut"},

        /*
         * This is the description for the Cut menu option
         */
        {"Cut selected text", "Cut selected text"},

        /*
         * This is the mnemonic for Copy menu option
         */
        {"Copy", "&Copy"},

        /*
         * This is the tool tip for the Copy menu option
         */
        {"copyTip", "Copy"},

        /*
         * This is the description for the Copy menu option
         */
        {"Copy selected text to clipboard", "Copy selected text to clipboard"},

        /*
         * This is the mnemonic for Paste menu option
         */
        {"Paste", "&Paste"},

        /*
         * This is the tool tip for the Paste menu option
         */
        {"pasteTip", "Paste"},

        /*
         * This is the description for the Paste menu option
         */
        {"Paste clipboard contents to selected area", "Paste clipboard contents to selected area"},

        /*
         * This is the mnemonic for Delete menu option
         */
        {"Delete", "&Delete"},

        /*
         * This is the tool tip for the Delete menu option
         */
        {"deleteTip", "Delete"},

        /*
         * This is the description for the Delete menu option
         */
        {"Delete selected text", "Delete selected text"},

        /*
         * This is the mnemonic for Select All menu option
         */
        {"SelectAll", "&Select All"},

        /*
         * This is the tool tip for the Select All menu option
         */
        {"selectAllTip", "Select all"},

        /*
         * This is the description for the Select All menu option
         */
        {"Select the entire document", "Select the entire document"},

        /*
         * This is the mnemonic for Search menu option
         */
        {"Search", "&Search"},

        /*
         * This is the mnemonic for the Find/Replace menu option
         */
        {"Find/Replace...", "&Find/Replace..."},

        /*
         * This is the tool tip for the Find/Replace menu option
         */
        {"findReplaceTip", "Find/replace"},

        /*
         * This is the description for the Find/Replace menu option
         */
        {"Find/replace text in document", "Find/replace text in document"},

        /*
         * This is the mnemonic for the Find Next menu option
         */
        {"Find Next", "Find Ne&xt"},

        /*
         * This is the tool tip for the Find Next menu option
         */
        {"findNextTip", "Find next"},

        /*
         * This is the description for the Find Next menu option
         */
        {"Finds next occurrence of specified text", "Finds next occurrence of specified text"},

        /*
         * This is the mnemonic for the Find In Files... menu option
         */
        {"Find In Files", "Find &In Files"},

        /*
         * This is the tool tip for the Find In Files menu option
         */
        {"findInFilesTip", "Find in files"},

        /*
         * This is the description for the Find In Files menu option
         */
        {"Searches for text in files", "Searches for text in files"},

        /*
         * This is the mnemonic for Tools menu option
         */
        {"Tools", "&Tools"},

        /*
         * This is the mnemonic for Customize menu option
         */
        {"Customize...", "&Options..."},

        /*
         * This is the tool tip for the Customize menu option
         */
        {"customizeTip", "Options"},

        /*
         * This is the mnemonic for Customize menu option
         */
        {"Customize..._Mac", "Preferences..."},

        /*
         * This is the tool tip for the Customize menu option
         */
        {"customizeTip_Mac", "Preferences"},
        
        /* 
         * This is the description for the Customize menu option
         */
        {"Customize the editors settings", "Customize the editor's settings"},

        /*
         * This is the mnemonic for the Window menu
         */
        {"Window", "&Window"},

        /*
         * This is the mnemonic for the Close Window menu option
         */
        {"CloseWindow", "Cl&ose"},

        /*
         * This is the tool tip for the Close Window menu option
         */
        {"closeWindowTip", "Close window"},

        /*
         * This is the description for the Close Window menu option
         */
        {"Closes the window", "Closes the window"},

        /*
         * This is the mnemonic for the Close All Windows menu option
         */
        {"Close All", "Close A&ll"},

        /*
         * This is the tool tip for the Close All Windows menu option
         */
        {"closeAllWindowsTip", "Close all"},

        /*
         * This is the description for the Close All Windows menu option
         */
        {"Closes all open windows", "Closes all open windows"},

        /*
         * This is the mnemonic for the Next window menu option
         */
        {"Next", "Ne&xt"},

        /*
         * This is the tool tip for the Next window menu option
         */
        {"nextWindowTip", "Next"},

        /*
         * This is the description for the Next window menu option
         */
        {"Activates the next window", "Activates the next window"},

        /*
         * This is the mnemonic for the Previous window menu option
         */
        {"Previous", "Pre&vious"},

        /*
         * This is the tool tip for the Previous window menu option
         */
        {"previousWindowTip", "Previous"},

        /*
         * This is the description for the Previous window menu option
         */
        {"Activates the previous window", "Activates the previous window"},

        /*
         * This is the mnemonic for the Cascade windows menu option
         */
        {"Cascade", "&Cascade"},

        /*
         * This is the tool tip for the Cascade windows menu option
         */
        {"cascadeWindowsTip", "Cascade"},

        /*
         * This is the description for the Cascade windows menu option
         */
        {"Arranges the windows as overlapping tiles", "Arranges the windows as overlapping tiles"},

        /*
         * This is the mnemonic for the Tile Horizontally windows menu option
         */
        {"Tile Horizontally", "Tile &Horizontally"},

        /*
         * This is the tool tip for the Tile Horizontally windows menu option
         */
        {"tileWindowsHorizontallyTip", "Tile horizontally"},

        /*
         * This is the description for the Tile Horizontally windows menu option
         */
        {"Arranges the windows as horizontal, nonoverlapping tiles", "Arranges the windows as horizontal, nonoverlapping tiles"},

        /*
         * This is the mnemonic for the Tile Vertically windows menu option
         */
        {"Tile Vertically", "Tile &Vertically"},

        /*
         * This is the tool tip for the Tile Vertically windows menu option
         */
        {"tileWindowsVerticallyTip", "Tile vertically"},

        /*
         * This is the description for the Tile Vertically windows menu option
         */
        {"Arranges the windows as vertical, nonoverlapping tiles", "Arranges the windows as vertical, nonoverlapping tiles"},

        /*
         * This is the mnemonic for the Windows menu option
         */
        {"Windows", "&Windows"},

        /*
         * This is the tool tip for the Windows menu option
         */
        {"windowsTip", "Windows"},

        /*
         * This is the description for the Windows menu option
         */
        {"Manages the currently open windows", "Manages the currently open windows"},

        /*
         * Acessible name for the Windows menu
         */
        {"List windows", "List windows"},

        /*
         * This is the mnemonic for the Help menu
         */
        {"Help", "&Help"},

        /*
         * This is the mnemonic for the About menu
         */
        {"About", "&About"},

        /*
         * This is the tool tip for the About menu
         */
        {"aboutTip", "About"},

        /*
         * This is the title for the Find/Replace dialog
         */
        {"Find/Replace", "Find/Replace"},

        /*
         * This is the labels for the Find text field
         */
        {"Find:", "F&ind:"},

        /*
         * This is the label for the Replace text field
         */
        {"Replace:", "R&eplace:"},

        /*
         * This is the label for the Search Direction panel
         */
        {"Search Direction", "Search Direction"},

        /*
         * This is the mnemonic for the Up radio button.  The up radio button
         * causes the search to go up from the current cursor position.
         */
        {"Up", "&Up"},

        /*
         * This is the tool tip for the Up radio button
         */
        {"UpTip", "Search backwards in the document from the current cursor position"},

        /*
         * This is the mnemonic for the Down radio button
         */
        {"Down", "&Down"},

        /*
         * This is the tool tip for the Down button.
         */
        {"DownTip", "Search forwards in the document from the current cursor position"},

        /*
         * This is the mnemonic for the Match Case CheckBox
         */
        {"Match Case", "&Match Case"},

        /*
         * This is the tool tip for the Match Case CheckBox
         */
        {"matchCaseTip", "Find only text strings that exactly match the case of the search string"},

        /*
         * This is the mnemonic for the Whole Word CheckBox
         */
        {"Whole Word", "&Whole Word"},

        /*
         * This is the tool tip for the Whole Word CheckBox
         */
        {"wholeWordTip", "Only find text that matches search string and is preceded and followed by a blank, " + "punctuation, or the start or end of a line"},

        /*
         * This is the mnemonic for the Look In Selection CheckBox
         */
        {"Look In Selection", "Look In &Selection"},

        /*
         * This is the tool tip for the Look In Selection CheckBox
         */
        {"lookInSelectionTip", "Limit search area to selected text"},

        /*
         * This is the mnemonic for the Find button in the Find/Replace Dialog
         */
        {"Find", "&Find"},

        /*
         * This is the tool tip for the Find button in the Find/Replace Dialog
         */
        {"findTip", "Start the search"},

        /*
         * This is the description for the Find text field in the Find/Replace Dialog
         */
        {"findComponent", "The text to search for"},

        /*
         * This is the label for the Cancel button
         */
        {"CancelFind", "Cancel"},

        /*
         * This is the tool tip for the Cancel button
         */
        {"cancelTip", "Cancel the current operation and close the dialog"},

        /*
         * This is the mnemonic for the Replace button
         */
        {"Replace", "&Replace"},

        /*
         * This is the tool tip for the Replace button
         */
        {"replaceTip", "Replace the found text with the text in the replace field"},

        /*
         * This is the mnemonic for the Replace All button
         */
        {"Replace All", "Replace &All"},

        /*
         * This is the tool tip for the Replace All button
         */
        {"replaceAllTip", "Replace all occurence of the search text with text in the replace field, " + "without asking confirmation for each replace"},

        /*
         * This is the description for the Replace text field
         */
        {"replaceComponent", "The text to replace"},

        /*
         * This message is displayed when searching from the cursor position up to the end of the
         * document and no match was found
         */
        {"The search text was not found.  Do you wish to continue searching from the beginning?", "The search text was not found.  Do you wish to continue searching from the beginning?"},

        /*
         * This message is displayed when searching from the cursor position down to the beginning of the
         * document and no match was found
         */
        {"The search text was not found.  Do you wish to continue searching from the end?", "The search text was not found.  Do you wish to continue searching from the end?"},

        /*
         * This is shown at the status bar after finishing searching and no match was found
         */
        {"Finished searching.", "Finished searching."},

        /*
         * The heading for the group of Editor's properities
         */
        {"customizationGroupTitle", "Editor"},

        /*
         * Description for the Editor's properities group
         */
        {"Editor", "Editor"},

        /*
         * Mnemonic to show or hide the vertical scroll bar
         */
        {"verticalScrollBar", "&Vertical scroll bar"},

        /*
         * Tool tip for showing the vertical scroll bar
         */
        {"verticalScrollBarTip", "Show the editor's vertical scroll bar"},

        /*
         * Mnemonic to show or hide the horizontal scroll bar
         */
        {"horizontalScrollBar", "&Horizontal scroll bar"},

        /*
         * Tool tip for showing the horizontal scroll bar
         */
        {"horizontalScrollBarTip", "Show the editor's horizontal scroll bar"},

        /*
         * Mnemonic to enable drag-and-drop text editing
         */
        {"dragAndDrop", "&Drag-and-drop text editing"},

        /*
         * Tool tip for enabling drag-and-drop text editing
         */
        {"dragAndDropTip", "Enable drag-and-drop text editing"},

        /*
         * Label for the tabs panel
         */
        {"Tabs", "Tabs"},

        /*
         * Mnemonic to specify the tab size
         */
        {"Tab size:", "&Tab size:"},

        /*
         * Tool tip for displaying how many spaces to display per tab
         */
        {"TabSizeTip", "The number of space characters that represent a tab character"},

        /*
         * Mnemonic to specify the indent size for tabs
         */
        {"Indent size:", "&Indent size:"},

        /*
         * Tool tip for the indent size
         */
        {"IndentSizeTip", "The column width between indent locations"},

        /*
         * Mnemonic for the Insert Spaces RadioButton
         */
        {"Insert spaces", "Ins&ert spaces"},

        /*
         * Tool tip for the Insert Spaces RadioButton
         */
        {"InsertSpacesTip", "Converts tabs to spaces when indenting"},

        /*
         * Mnemonic for the Keep tabs RadioButton
         */
        {"Keep tabs", "&Keep tabs"},

        /*
         * Tool tip for the Keep tabs RadioButton
         */
        {"KeepTabsTip", "Uses tab characters when indenting"},

        /*
         * The label above the radio buttons that show the various indentation style
         */
        {"Auto indent", "Auto indent"},

        /*
         * Mnemonic to turn off auto indentation
         */
        {"None", "&None"},

        /*
         * Tool tip fotr turning off auto indentation
         */
        {"NoneTip", "Do not indent source code automatically"},

        /*
         * Mnemonic to turn auto indentation on
         */
        {"Default", "&Default"},

        /*
         * Tool tip for enabling auto indentation
         */
        {"DefaultTip", "Indents code using default tab and indent sizes"},

        /*
         * Smart Indentation
         */
        {"Smart", "&Smart"},

        /*
         * Tool tip for smart indenting
         */
        {"SmartTip", "Automatically indent lines, where appropriate"},

        /*
         * Mnemonic for indenting open braces
         */
        {"Indent open brace", "Indent &open brace"},

        /*
         * Tool tip for indenting open braces
         */
        {"IndentOpenBraceTip", "When selected, indent open braces by the indent size value"},

        /*
         * Mnemonic for indenting closing braces
         */
        {"Indent closing brace", "Indent &closing brace"},

        /*
         * Tool tip for indenting closing braces
         */
        {"IndentClosingBraceTip", "When selected, indent closing braces by the indent size value"},

        /*
         * Description for the label above the tab sample
         */
        {"TabSample", "Sample"},

        /*
         * The label to the format category
         */
        {"Format", "Format"},

        /*
         * The label to the text highlighting category
         */
        {"Text Highlighting", "Text Highlighting"},

        /*
         * The label for the panel which displays the text selction color
         */
        {"Text Selection", "Text Selection"},

        /*
         * The label for the panel which displays the plain text color
         */
        {"Text", "Text"},

        /*
         * The label for the panel which displays the keyword text color
         */
        {"Keywords", "Keywords"},

        /*
         * The label for the panel which displays the comment text color
         */
        {"Comment", "Comment"},

        /*
         * The label for the panel which displays the formal comment text color
         */
        {"Formal comment", "Formal Comment"},

        /*
         * The label for the panel which displays the number text color
         */
        {"Number", "Number"},

        /*
         * The label for the panel which displays the string text color
         */
        {"String", "String"},

        /*
         * The label for panel which displays the open string text color
         */
        {"Open String", "Open String"},

        /*
         * The label for the panel which displays the operators color
         */
        {"Operators", "Operators"},

        /*
         * The label for the panel which displays the punctuation color
         */
        {"Punctuation", "Punctuation"},

        /*
         * The label for the panel which displays the break point margin color
         */
        {"Break Point Margin", "Break Point Margin"},

        /*
         * The label for the panel which displays the tag(element name) name color
         */
        {"HTML Element Name", "HTML Element Name"},

        /*
         * The label for the panel which displays the tag attribute name color
         */
        {"HTML Attribute Name", "HTML Attribute Name"},

        /*
         * The label for the panel which displays the attribute value color
         */
        {"HTML Attribute Value", "HTML Attribute Value"},

        /*
         * The label for the panel which displays the comment data color
         */
        {"HTML Comment", "HTML Comment"},

        /*
         * The label for the panel which displays the tag delimiter color
         */
        {"HTML Tag Delimiter", "HTML Tag Delimiter"},
        
        /*
         * The label for the html Quotes/Equal operator
         */
        {"HTML Operator", "HTML Operator"},

        /*
         * Mnemonic to modify a text's foreground color
         */
        {"Foreground", "&Foreground"},

        /*
         * Title for the foreground color chooser dialog
         */
        {"Foreground Title", "Foreground"},

        /*
         * Mnemonic to modify a text's background color
         */
        {"Background", "&Background"},

        /*
         * Title for the background color chooser dialog
         */
        {"Background Title", "Background"},

        /*
         * Mnemonic to modify a text's style
         */
        {"Style", "&Style"},

        /*
         * Plain style
         */
        {"Plain", "Plain"},

        /*
         * Italic style
         */
        {"Italic", "Italic"},

        /*
         * Bold style
         */
        {"Bold", "Bold"},

        /*
         * Italic+Bold style
         */
        {"Italic+Bold", "Italic+Bold"},

        /*
         * Mnemonic to select a text's font size
         */
        {"Font size", "Fo&nt size"},

        /*
         * Mnemonic to modify the carent's color
         */
        {"Caret color", "&Caret color"},

        /*
         * Title for the caret color chooser dialog
         */
        {"Caret Color Title", "Caret color"},

        /*
         * Description for the label above the text highlighting sample
         */
        {"HighlightSample", "Sample"},

        /*
         * Mnemonic to reset all text highlighting values to the their default
         */
        {"Reset All", "Reset &All"},

        /*
         * Tool tip for reset all text highlighting values button
         */
        {"ResetAllTip", "Reset all values back to the default"},

        /*
         * Description for the sample text in the text highlighting page
         */
        {"AaBbCcXxYyZz", "AaBbCcXxYyZz"},
        {"Sample text", "Sample text"},

        /*
         * Title for the Print page
         */
        {"Print", "Print"},

        /*
         * Mnemonic to modify the header
         */
        {"PrintHeader", "&Header:"},

        /*
         * Mnemonic to modify the footer
         */
        {"PrintFooter", "&Footer:"},

        /*
         * Label and mnemonic for the print font size combo box
         */
        {"PrintFontSize", "Fo&nt size:"},

        /*
         * Displays the file name for the filename replacement string in the header
         */
        {"PrintFilename", "File Name"},

        /*
         * Displays the date the file was last modified
         */
        {"PrintFileDate", "File Date"},

        /*
         * Displays the time the file was last modified
         */
        {"PrintFileTime", "File Time"},

        /*
         * Displays the current page number
         */
        {"PrintPageNumber", "Page Number"},

        /*
         * Displays the total page count for this document
         */
        {"PrintPageCount", "Page Count"},

        /*
         * Displays the current time
         */
        {"PrintCurrentTime", "Current Time"},

        /*
         * Displays the current date
         */
        {"PrintCurrentDate", "Current Date"},

        /*
         * Displays that the replacement strings are to be aligned to the left
         */
        {"PrintLeftAlign", "Left Align"},

        /*
         * Displays that the replacement strings are to be centered
         */
        {"PrintCenter", "Center"},

        /*
         * Displays that the replacement strings are to be aligned to the right
         */
        {"PrintRightAlign", "Right Align"},

        /*
         * Tool tip to describe the options to modify the header text
         */
        {"PrintHeaderTip", "Click to display a list of items you can include in the header and " + "a list of alignment options.  Select an item to insert it's corresponding code.  The " + "default alignment is center."},

        /*
         * Tool tip to describe the options to modify the footer text
         */
        {"PrintFooterTip", "Click to display a list of items you can include in the footer and " + "a list of alignment options.  Select an item to insert it's corresponding code.  The " + "default alignment is center."},

        /*
         * The description of the Print page
         */
        {"Custom", "Custom"},

        /*
         * The title for the about dialog box
         */
        {"About Sybase Central Editor", "About Sybase Central Editor"},

        /*
         * The product name for the About menu
         */
        {"Sybase Central Editor", "Sybase Central Editor"},

        /*
         * Title for the Go To dialog
         */
        {"Go To", "Go To"},

        /*
         * For entering the line number to go to
         */
        {"Go to line:", "Go to line:"},

        /*
         * Enable the breakpoint
         */
        {"EnableBreakPoint", "&Enable Breakpoint"},

        /*
         * Disable the breakpoint
         */
        {"DisableBreakPoint", "&Disable Breakpoint"},

        /*
         * Insert a break point
         */
        {"InsertBreakPoint", "&Insert Breakpoint"},

        /*
         * Remove a break point
         */
        {"RemoveBreakPoint", "&Remove Breakpoint"},

        /*
         * Edit a breakpoint
         */
        {"EditBreakPoint", "Edit &Breakpoint"},

        /*
         * The save prompt has been canceled
         */
        {"Canceled by user", "Canceled by user"},

        /*
         * Do you want to save changes to?
         */
        {"Do you want to save changes to ", "Do you want to save changes to {0}?"},

        /*
         * This is the title used for error dialogs
         */
        {"Error", "Error"},

        /*
         * Displayed when the editor is unable to write to the filename specifed
         */
        {"Failed to write to \"", "Failed to write to \""},

        /*
         * Displayed when the editor is unable to open to the filename specifed
         */
        {"Failed to open \"", "Failed to open \""},

        /*
         * An error has been encounted while reading the file
         */
        {"File Read Error", "File Read Error"},

        /*
         * The file has been modified from another program
         */
        {"FILE_MODIFIED", "The file has been modified"},

        /*
         * Description of the message when a file has been modified
         */
        {"FILE_MODIFIED_LONG", "\n\nThis file has been modified outside of the editor.\nDo you want to reload it and lose the changes made in the editor?"},

        /*
         * Title of the dialog is shown when the file is still being printer
         */
        {"FILE_PRINTING_TITLE", "File still printing"},

        /*
         * File Still Printing
         */
        {"FILE_PRINTING", "Would you like to wait until the print job is complete?"},

        /*
         * Error messages that appear under the Editor section of the Preferences/Options
         */
        {"CUSTOMIZER_PROPERTY_ERROR", "Unable to write to the file:\n{0}\n\nProperty changes will not be saved."},
        {"CUSTOMIZER_PROPERTY_ERROR_TITLE", "Error Saving Properties"},

        /*
         * Invariant command for ok and cancel
         */
        {"OK", "  OK  "},
        {"Cancel", "Cancel"},
        {"OKdescription", "Processes your input and does any default action, such as closing the dialog"},

        /*
         * Yes and No response for a question
         */
        {"Yes", "Yes"},
        {"No", "No"},

        /*
         * Accessible name for the editor window
         */
        {"EditorAccessibleName", "Editor"},

        /*
         * Question Mark
         */
        {"?", "?"}};
}
