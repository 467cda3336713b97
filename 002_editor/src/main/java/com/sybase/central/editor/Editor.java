package com.sybase.central.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;
import javax.swing.text.Keymap;

/**
 * The top-level interface that an Editor must implement.
 */
public interface Editor {

    /**
     * 'reload' the editor with the contents of the file.
     *
     * <P>The filereader specified in <code>file</code> is where the Editor
     * pulls its content.</P>
     *
     * @param file the filereader to be read
     * @param caretPos the original caret position to be restored
     * @see #read(Reader, Object)
     */
    void reload(FileReader file, int caretPos);

    /**
     * 'reload' the editor with the contents of the file.
     *
     * <P>The reader specified in <code>file</code> is where the Editor
     * pulls its content.</P>
     *
     * @param file the reader to be read
     * @param caretPos the original caret position to be restored
     * @see #read(Reader, Object)
     */
    void reload(Reader file, int caretPos);

    /**
     * 'reload' the editor with the contents of the file.
     *
     * <P>The filereader specified in <code>file</code> is where the Editor
     * pulls its content.</P>
     *
     * @param file the filereader to be read
     * @param caretPos the original caret position to be restored
     * @param model the model to set the editor's BoundedRangeModel
     * @see #read(Reader, Object)
     */
    void reload(FileReader file, int caretPos, BoundedRangeModel model);

    /**
     * 'reload' the editor with the contents of the file.  Additionally this
	 * method allows the BoundedRangeModel to be set on the editor.
     *
     * <P>The reader specified in <code>file</code> is where the Editor
     * pulls its content.</P>
     *
     * @param file the reader to be read
     * @param caretPos the original caret position to be restored
	 * @param model the model to set the editor's BoundedRangeModel
     * @see #read(Reader, Object)
     */
    void reload(Reader file, int caretPos, BoundedRangeModel model);

    /**
     * Set the Editor to a changed state.
     *
     * @param changed set true for the Editor to indicate that it has changed,
     *                false otherwise.
     */
    void setChanged(boolean changed);

    /**
     * Determine if the contents of the Editor has changed.
     *
     * @return true if the Editor has changed, false otherwise.
     */
    boolean isChanged();

    /**
     * This will cause the editor to reset its styles based on the current
     * editor settings.
     */
    void setEditorStyles();

    /**
     * Set the type of parser for the Editor
     *
     * @param newType a string indicating the parser to be used.  This should
     *                be a simple keyword vs. the parser class.
     */
    void setEditorType(String newType);

    /**
     * Explicitly set the parser for the Editor.
     *
     * @param parser the parser to use
     */
    void setEditorType(Parser parser);

    /**
     * Retrieve a string object representing this editor's type.
     *
     * @return a string object representing this editor.
     */
    String getEditorType();

    /**
     * Set/unset the keep tabs flag on the editor.
     *
     * @param keepTabs the new keep tabs flag
     */
    void setKeepTabs(boolean keepTabs);

    /**
     * Determine if the keep tabs flag is turned on.
     *
     * @return the keep tabs flag
     */
    boolean getKeepTabs();

    /**
     * Set the number of characters to indent when "indent" is requested.
     *
     * @param indentSize the number of character to indent.
     */
    void setIndentSize(int indentSize);

    /**
     * Get the number of characters that will be indented when "indent" is requested.
     *
     * @return the number of character to indent.
     */
    int getIndentSize();

    /**
     * Set the number of characters for "tab".
     *
     * @param tabSize the number of characters for a tab
     */
    void setTabSize(int tabSize);

    /**
     * Get the number of characters for "tab".
     *
     * @return the number of characters for a tab
     */
    int getTabSize();

    /**
     * Go to a particular line number.
     *
     * @param line the line number
     */
    void goTo(int line);

    /**
     * Go to a particular line number and select a number of characters.
     *
     * @param line the line number
     * @param noOfCharacters the number of characters to select
     */
    void goTo(int line, int noOfCharacters);

    /**
     * Add a caret listener to the Editor.
     *
     * @param l caret listener
     * @see #removeCaretListener
     */
    void addCaretListener(CaretListener l);

    /**
     * Remove a caret listener
     *
     * @param l caret listener
     * @see #addCaretListener
     */
    void removeCaretListener(CaretListener l);

    /**
     * Set the Editor's document
     *
     * @param doc the document
     */
    void setDocument(Document doc);

    /**
     * Get the current document
     *
     * @return the current document
     */
    Document getDocument();

    /**
     * Get the current actions for the Editor.
     *
     * @return an array of Action objects
     */
    Action[] getActions();

    /**
     * Set the margin between the text component's border
     * and its text.
     *
     * @param margin the margin for the text component.
     * @see JTextComponent#setMargin
     */
    void setMargin(Insets margin);

    /**
     * Get the margin between the text component's border
     * and its text.
     *
     * @return the margin for the text component.
     * @see JTextComponent#getMargin
     */
    Insets getMargin();

    /**
     * Get the Editor's caret
     *
     * @return the Editor's caret
     * @see JTextComponent#getCaret
     */
    Caret getCaret();

    /**
     * Set the caret used for the Editor
     *
     * @param caret the caret to be installed
     * @see JTextComponent#setCaret
     */
    void setCaret(Caret caret);

    /**
     * Get the Editor's highlighter
     *
     * @return the Editor's highlighter
     * @see JTextComponent#getHighlighter
     */
    Highlighter getHighlighter();

    /**
     * Set the highlighter used for the Editor
     *
     * @param highlighter the highlighter to be installed
     * @see JTextComponent#setHighlighter
     */
    void setHighlighter(Highlighter highlighter);

    /**
     * Set the keymap used by the Editor
     *
     * @param keymap the keymap to be installed
     * @see JTextComponent#setKeymap
     */
    void setKeymap(Keymap keymap);

    /**
     * Get the Editor's keymap
     *
     * @return the Editor's keymap
     * @see JTextComponent#getKeymap
     */
    Keymap getKeymap();

    /**
     * Get the color of the Editor's caret
     *
     * @return the current color
     */
    Color getCaretColor();

    /**
     * Set the color used to represent the caret
     *
     * @param c the color to represent the caret
     */
    void setCaretColor(Color c);

    /**
     * Get the color used for the Editor's selection
     *
	 * @return the color used for the selection
     */
    Color getSelectionColor();

    /**
     * Set the color used for the Editor's selection
     *
     * @param color the color used for the selection
     */
    void setSelectionColor(Color color);

    /**
     * Get the color used for the Editor's selected text
     *
	 * @return the color used for the selected text
     */
    Color getSelectedTextColor();

    /**
     * Set the color used for the Editor's selected text
     *
     * @param color the color used for the selected text
     */
    void setSelectedTextColor(Color color);

    /**
     * Get the color used for the Editor's disabled text
     *
	 * @return the color used for the disabled text
     */
    Color getDisabledTextColor();

    /**
     * Set the color used for the Editor's disabled text
     *
     * @param color the color used for the disabled text
     */
    void setDisabledTextColor(Color color);

    /**
     * Replace the current selection with a new string
     *
     * @param newStr the string to replace with the current selection
     */
    void replaceSelection(String newStr);

    /**
     * Returns the text located in a particular range of a document.
     *
     * @throws BadLocationException  if the starting location is
     *	outside the editor range
     * @return the text
     */
    String getText(int start, int length) throws BadLocationException;

    /**
     * Convert from text location to pixel location.
     *
     * @throws BadLocationException if <code>location</code> represents a
     *    bad location within the text view.
     * @return the bounding box of the character at <code>location</code>
     */
    Rectangle modelToView(int location)
	throws BadLocationException;

    /**
     * Convert from pixel location to text location.
     *
     * @return the insertion point to the nearest character at that point
     */
    int viewToModel(Point point);

    /**
     * Transfer the current selection in the Editor and store it
     * in the system clipboard.
     */
    void cut();

    /**
     * Transfer the current selection in the Editor and store it
     * in the system clipboard.
     */
    void copy();

    /**
     * Transfer the system clipboard and paste it into current
     * Editor.
     */
    void paste();

    /**
     * Move the caret to the specified location.
     *
     * @param position  new position of caret
     */
    void moveCaretPosition(int position);

    /**
     * Set the accelerator key to be used when the Editor
     * wants to acquire the UI focus.
     */
    void setFocusAccelerator(char key);

    /**
     * Return the accelerator key used when the gaining the keyboard
     * focus.
     */
    char getFocusAccelerator();

    /**
     * Read the text string specified in <code>reader</code>, and
     * installs it to the Editor.
     *
     * @param reader a read to be initialized
     * @param desc an Object describing the stream
     * @exception IOException in case of a problem thrown by the stream reader
     */
    void read(Reader reader, Object desc) throws IOException;

    /**
     * Read the Editor contents and write it to the writer specified in
     * <code>writer</code>.
     *
     * @param writer the writer to write to
     * @exception IOException in case of a problem thrown by the stream writer
     */
    void write(Writer writer) throws IOException;

    /**
     * Set the caret to a different position.
     *
     * @param position the position
     */
    void setCaretPosition(int position);

    /**
     * Get the caret position.
     *
     * @return the caret position
     */
    int getCaretPosition();

    /**
     * Set the text in the Editor.
     *
     * @param text the new text to be set
     * @see #getText
     */
    void setText(String text);

    /**
     * Set the text in the Editor.
     *
     * @param text the new text to be set
     * @param parser the parser to use
     * @see #getText
     */
    void setText(String text, Parser parser);

    /**
     * Get the text in the Editor.
     *
     * @return the Editor's contents
     * @see #setText
     */
    String getText();

    /**
     * Get the selected text in the Editor.
     *
     * @return the Editor's selected contents
     * @see #setText
     */
    String getSelectedText();

    /**
     * Get the editable state of the Editor.
     *
     * @return true if the Editor is editable, false otherwise
     * @see #setEditable
     */
    boolean isEditable();

    /**
     * Set the specified editable state for the Editor.
     *
     * @param editable true if the editor should be editable, false otherwise
     * @see #isEditable
     */
    void setEditable(boolean editable);

    /**
     * Get the selection start position in the Editor.
     *
     * @return the start position
     * @see #setSelectionStart
     */
    int getSelectionStart();

    /**
     * Set the selection start position in the Editor.
     *
     * @param position the start position
     * @see #getSelectionStart
     */
    void setSelectionStart(int position);

    /**
     * Get the selection end position for the Editor.
     *
     * @return the end position
     * @see #setSelectionEnd
     */
    int getSelectionEnd();

    /**
     * Set the selection end position for the Editor.
     *
     * @param position the end position
     * @see #getSelectionEnd
     */
    void setSelectionEnd(int position);

    /**
     * Set the selection range for the Editor.
     *
     * @see #setSelectionStart
     * @see #setSelectionEnd
     * @see #getSelectionStart
     * @see #getSelectionEnd
     */
    void select(int selectionStart, int selectionEnd);

    /**
     * Select the entire text for the Editor.
     * @see #setCaretPosition
     * @see #select
     */
    void selectAll();

    /**
     * Return the preferred size of the viewport for a view
     * component.
     *
     * @return The preferredSize of a JViewport whose view
     *		is this Scrollable.
     * @see JViewport#getPreferredSize
     */
    Dimension getPreferredScrollableViewportSize();

    /**
     * Compute the size of the increment that is required
     * to scroll to the next logical line.
     *
     * @return The "unit" increment for scrolling to the beginning
     *  or end of the next logical line in the specified direction.
     * @see JScrollBar#setUnitIncrement
     */
    int getScrollableUnitIncrement(Rectangle visibleRect,
 	 int orientation,int direction);

    /**
     * Compute the size of the increment that is required
     * to scroll one "page".
     *
     * @return The "block" increment for scrolling in the specified direction.
     * @see JScrollBar#setBlockIncrement
     */
    int getScrollableBlockIncrement(Rectangle visibleRect,
 	 int orientation, int direction);

    /**
     * Return true if the viewport should force
     * the TextComponent's width to match its own.
     *
     * @see Scrollable#getScrollableTracksViewportWidth
     *
     * @return true if the viewport should force
     *  the TextComponent's width to match its own.
     */
    boolean getScrollableTracksViewportWidth();

    /**
     * Return true if the viewport should force
     * the TextComponent's height to match its own.
     *
     * @see Scrollable#getScrollableTracksViewportHeight
     *
     * @return true if the viewport should force
     *  the TextComponent's height to match its own.
     */
    boolean getScrollableTracksViewportHeight();

    //
    // Methods specific to the Editor
    //

    /**
     * Insert a string into a specified position.
     *
     * @param str the string to insert
     * @param position the position to insert string
     */
    void insert(String str, int position);

    /**
     * Insert a string into a specified position.
     *
     * @param str the string to insert
     * @param position the position to insert string
     */
    void insert(String str, int position, BoundedRangeModel model);

    /**
     * Insert the contents from a specified Reader into a specified position.
	 *
     * @param reader the reader to read the contents from
     * @param position the position to insert string
     */
	void insert(Reader reader, int position, BoundedRangeModel model);

    /**
     * Append a string to the text of the Editor.
     *
     * @param str the string to append
     */
	void append(String str);

    /**
     * Acquire the UI focus for this Editor.
     */
    void requestFocus();

    /**
     * Get the cursor for this Editor.
     *
     * @return the cursor that was set for the Editor
     */
    Cursor getCursor();

    /**
     * Set the cursor for the Editor.
     *
     * @param cursor the cursor to set on this editor.
     */
    void setCursor(Cursor cursor);

    /**
     * Set the default drop target for the Editor.
     */
    void setDropTarget(DropTarget dt);

    /**
     * Get the current drop target for this Editor.
     *
     * @return the current drop target, it could be null.
     */
    DropTarget getDropTarget();

    /**
     * Enable the popup menu for the editor.
     */
    void setPopupMenuEnabled(boolean enabled);

    /**
     * Determine if the popup menu has been enabled or not.
     *
     * @return true if the popup menu is enabled
     */
    boolean isPopupMenuEnabled();

    /**
     * Get the current popup menu for the Editor.
     */
    JPopupMenu getPopupMenu();

    //
    // Find support
    //

    /**
     * Find a specified string in an Editor.
     *
     * @param text the string to search for
     * @param down true if search down from the current position, false otherwise
     * @param matchCase true if the search is to be case sensitive
     * @param wholeWord true if the search is to be wholeword only
     * @param wrapFind true the search is to continue from top after first try
     *
     */
    boolean find(String text, boolean down, boolean matchCase, boolean wholeWord,
        boolean wrapFind);
    
    /**
     * Replace a string in an Editor.
     *
     * @param findText the string to find
     * @param replaceText the string to replace with
     * @return true if successful, false otherwise
     */
    boolean replace(String findText, String replaceText);

    /**
     * Replace a string in an Editor.
     *
     * @param findText the string to find
     * @param replaceText the string to replace with
     */
    boolean replaceAll(String findText, String replaceText);

    //
    // Methods for key bindings
    //

    /**
     * Add a key stroke to the Editor.
     *
     * @param a the action to add
     * @param key the key stroke for the action
     */
    void addAction(Action a, KeyStroke key);

    /**
     * Retrieve the Action to handle the "CUT" event.
     *
     * @return the action to handle the "CUT" event.
     */
    Action getCutAction();

    /**
     * Retrieve the Action to handle the "COPY" event.
     *
     * @return the action to handle the "COPY" event.
     */
    Action getCopyAction();

    /**
     * Retrieve the Action to handle the "PASTE" event.
     *
     * @return the action to handle the "PASTE" event.
     */
    Action getPasteAction();

    /**
     * Retrieve the Action to handle the "CUSTOMIZE EDITOR ACTION" event.
     *
     * @return the action to handle the "CUSTOMIZE EDITOR ACTION" event.
     */
    Action getCustomizeAction();

    /**
     * Retrieve the Action to handle the "FIND-REPLACE ACTION" event.
     *
     * @return the action to handle the "FIND-REPLACE ACTION" event.
     */
    Action getFindReplaceAction();

    /**
     * Retrieve the Action to handle the "FIND-NEXT" event.
     *
     * @return the action to handle the "FIND-NEXT" event.
     */
    Action getFindNextAction();

    /**
     * Retrieve the Action to handle the "FIND-NEXT-SELECTED" event.
     *
     * @return the action to handle the "FIND-NEXT-SELECTED" event.
     */
    Action getFindNextSelectedAction();

    /**
     * Retrieve the Action to handle the "FIND-PREVIOUS" event.
     *
     * @return the action to handle the "FIND-PREVIOUS" event.
     */
    Action getFindPreviousAction();

    /**
     * Retrieve the Action to handle the "FIND-PREVIOUS-SELECTED" event.
     *
     * @return the action to handle the "FIND-PREVIOUS-SELECTED" event.
     */
    Action getFindPreviousSelectedAction();

    /**
     * Retrieve the Action to handle the "FIND-MATCHING-BRACE" event.
     *
     * @return the action to handle the "FIND-MATCHING-BRACE" event.
     */
    Action getFindMatchingBraceAction();

    /**
     * Retrieve the Action to handle the "SELECT-TO-MATCHING-BRACE" event.
     *
     * @return the action to handle the "SELECT-TO-MATCHING-BRACE" event.
     */
    Action getSelectToMatchingBraceAction();

    /**
     * Retrieve the Action to handle the "DELETE-NEXT-WORD" event.
     *
     * @return the action to handle the "DELETE-NEXT-WORD" event.
     */
    Action getDeleteNextWordAction();

    /**
     * Retrieve the Action to handle the "DELETE-PREVIOUS-WORD" event.
     *
     * @return the action to handle the "DELETE-PREVIOUS-WORD" event.
     */
    Action getDeletePreviousWordAction();

    /**
     * Retrieve the Action to handle the "BEGIN-LINE" event.
     *
     * @return the action to handle the "BEGIN-LINE" event.
     */
    Action getBeginLineAction();

    /**
     * Retrieve the Action to handle the "END-LINE" event.
     *
     * @return the action to handle the "END-LINE" event.
     */
    Action getEndLineAction();

    /**
     * Retrieve the Action to handle the "SELECT-BEGIN-LINE" event.
     *
     * @return the action to handle the "SELECT-BEGIN-LINE" event.
     */
    Action getSelectBeginLineAction();

    /**
     * Retrieve the Action to handle the "HOME" event.
     *
     * @return the action to handle the "HOME" event.
     */
    Action getHomeAction();

    /**
     * Retrieve the Action to handle the "HOME-SELECT" event.
     *
     * @return the action to handle the "HOME-SELECT" event.
     */
    Action getHomeSelectAction();

    /**
     * Retrieve the Action to handle the "LINE-CUT" event.
     *
     * @return the action to handle the "LINE-CUT" event.
     */
    Action getLineCutAction();

    /**
     * Retrieve the Action to handle the "LINE-DELETE" event.
     *
     * @return the action to handle the "LINE-DELETE" event.
     */
    Action getLineDeleteAction();

    /**
     * Retrieve the Action to handle the "SELECT-END-LINE" event.
     *
     * @return the action to handle the "SELECT-END-LINE" event.
     */
    Action getSelectEndLineAction();

    /**
     * Retrieve the Action to handle the "GOTO-LINE" event.
     *
     * @return the action to handle the "GOTO-LINE" event.
     */
    Action getGoToLineAction();

    /**
     * Retrieve the Action to handle the "TOUPPERCASE" event.
     *
     * @return the action to handle the "TOUPPERCASE" event.
     */
    Action getToUpperCaseAction();

    /**
     * Retrieve the Action to handle the "TOLOWERCASE" event.
     *
     * @return the action to handle the "TOLOWERCASE" event.
     */
    Action getToLowerCaseAction();

    /**
     * Get state of line wrapping
     *
     * @return the state of line wrapping, true if enabled, false otherwise
     */
    boolean getLineWrap();

    /**
     * Set line wrap state
     *
     * @param lineWrap the state of line wrapping, true if enabled, false otherwise
     */
    void setLineWrap(boolean lineWrap);

    /**
     * Set the wrap style to wrap on word boundaries.
     */
    void setWrapStyleWord(boolean wrapStyleWord);

    /**
     * Determine if the wrap style is to wrap on word boundaries
     *
     * @return true if wrap style is to wrap on word boundaries
     */
    boolean getWrapStyleWord();

    /**
     * Initiate a print job.
     */
    void print(String jobDesc, PrinterJobListener printerJobListener);

    /**
     * Determine if the Print job is still running
     *
     * @return boolean true if the print job is running, false otherwise
     */
    boolean isPrinting();

    /**
     * This function cancels the print job.
     */
    void cancelPrint();

    /**
	 * This method is used to indicate to the Editor that break points can be
	 * set on it.
	 *
     * @param debuggingEditor true if this is a debugging editor, false otherwise
     */
    void setDebuggingEditor(boolean debuggingEditor);

    /**
	 * Determine if this Editor is a debugging Editor or not. i.e. If it is an
	 * editor for a debugging session.
	 *
     * @return boolean true if this is a debugging editor, false otherwise
     */
    boolean isDebuggingEditor();

    /**
     * Toggle the break point state on the current caret line.
     */
    void toggleBreakPoint();

    /**
     * Toggle the break point state on the selected line.
     *
     * @param line line number to toggle the break point on
     */
    void toggleBreakPoint(int line);

    /**
     * Set specifically the desired line break point state.
     *
     * @param line the line number to be effected
     * @param breakPoint the new break point state
     */
    void setBreakPoint(int line, int breakPoint);

    /**
     * Specify which line contains the current statement.
     *
     * @param line the line which contains the current statement
     */
    void setCurrentLine(int line);

    /**
     * Retrieve which line contains the current statement.
     *
     * @return line the line which contains the current statement
     */
    int getCurrentLine();

    /**
     * Adds a BreakPoint listener to the Editor.
     *
     * @param listener the listener for break point
     */
    void addBreakPointListener(BreakPointListener listener);

    /**
     * Removes a BreakPoint listener from the Editor.
     *
     * @param listener the listener for break point
     */
    void removeBreakPointListener(BreakPointListener listener);

    /**
     * Set the BreakPoint client for this Editor.
     *
     * @param client the client for break point
     */
    void setBreakPointClient(BreakPointClient client);

    /**
     * Retrieve the BreakPoint client for this Editor.
     *
     * @return client the client for break point
     */
    BreakPointClient getBreakPointClient();

    /**
     * This can be used to set breakpoints in the editor.
     *
     * @param breakpoints an array of BreakPointLocations
     */
    void setBreakPoints(BreakPointLocation breakpoints[]);

    /**
     * This method retrieves the BreakPoint's set in the editor.
     *
     * @return array of BreakPointLocation's in the editor
     */
    BreakPointLocation[] getBreakPoints();

    /**
     * Set the ToolTip client for this Editor.
     *
     * @param client the tool tip client
     */
    void setToolTipClient(ToolTipClient client);

    /**
     * Retrieve the ToolTip client for this Editor.
     *
     * @return the tool tip client
     */
    ToolTipClient getToolTipClient();

    /**
     * Enable or disable matching of dotted pairs for tool tips.
     */
    void setMatchDottedPairsForToolTips(boolean matchDottedPairsForToolTips);

    /**
     * Determine if dotted pairs are matched for tool tips.
     */
    boolean getMatchDottedPairsForToolTips();
}
