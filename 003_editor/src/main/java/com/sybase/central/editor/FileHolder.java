package com.sybase.central.editor;

import com.sybase.util.SybOptionPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

/**
 * The class FileHolder is used to keep an open source file.
 */

class FileHolder implements CaretListener, PropertyChangeListener, FindReplaceListener {

    /**
     * @param fileName Source file name to open.
     * @param container Container to use.
     * @param editable True will open the file in editable mode, False otherwise.
     * @param parent Frame that hold the container.
     * @param parser Parser to use or null for default (parser is determined according to the file extension).
     * @param charset Content encoding or null for default.
     */
    FileHolder(String fileName, Container container, boolean editable, SCEditorFrame parent, Parser parser, Charset charset) {

        // The steps are ordered. _parent must be set before reload, because reload reads
        // _parent._progressBar. Every _editor call below needs reload to have created the editor
        // first.
        _fileName = fileName;
        _file = new File(_fileName);

        // Save parent frame.
        _parent = parent;

        // Update progress bar maximum
        _parent._progressBar.setMaximum((int)_file.length());

        // The parser is picked by a case-sensitive suffix check, so "A.JAVA" gets the plain
        // parser. A non-null parser argument always overrides this choice.
        if (parser == null) {

            if (fileName.endsWith(".java"))
                parser = JavaParser.getInstance();
            else if (fileName.endsWith(".sql"))
                parser = WsqlParser.getInstance();
            else
                parser = PlainParser.getInstance();
        }

        // The charset is stored before reload. A null charset makes reload open the file with
        // FileReader, which uses the platform default encoding.
        _charset = charset;

        // If the file is missing or cannot be opened, this still creates an empty editor.
        // Construction never fails on a bad path.
        reload(parser, _charset);

        // These settings are applied after reload, because reload may have replaced _editor.
        _editor.setEditable(editable);

        _editor.addCaretListener(this);

        // Set file name.
        _editor.setFileName(_fileName);

        _scrollPane = new JScrollPane(_editor);

        if (SCEditorProperties.getHorizontalScrollBar())
            _scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        else
            _scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        if (SCEditorProperties.getVerticalScrollBar())
            _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        else
            _scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        
        // The container must be a JInternalFrame or a JPanel; any other type throws
        // ClassCastException at the cast below. Only the frame mode registers for property
        // changes, so propertyChange runs only for frame-hosted files.
        if (container instanceof JInternalFrame) {

            _internalFrame = (JInternalFrame)container;
            _internalFrame.setTitle(_fileName);
            _internalFrame.setContentPane(_scrollPane);
            _internalFrame.addPropertyChangeListener(this);
        }
        else {
            _internalPanel = (JPanel)container;
            _internalPanel.add(_scrollPane, BorderLayout.CENTER);
            // The panel is refreshed so the newly added scroll pane is laid out and shown.
            _internalPanel.updateUI();
        }

        // The undo/redo actions are synced with the fresh editor's undo manager, so nothing from a
        // previously active file stays enabled.
        updateUndoRedoState();
    }

    /**
     * Enables or disables the undo/redo menu items.
     */
    void updateUndoRedoState() {

        // The menu item is only checked for presence, but the action is what gets enabled. A frame
        // without the menu item leaves its action untouched.
        if (_parent._undoMenuItem != null)
            _parent._undoAction.setEnabled(_editor.getUndoManager().canUndo());

        if (_parent._redoMenuItem != null)
            _parent._redoAction.setEnabled(_editor.getUndoManager().canRedo());
    }

    /**
     * Perform undo action.
     */
    public void undo() {

        // UndoManager.undo throws CannotUndoException when nothing can be undone, so it is
        // guarded. The state is refreshed either way.
        if (_editor.getUndoManager().canUndo())
            _editor.getUndoManager().undo();

        updateUndoRedoState();
    }

    /**
     * Perform redo action.
     */
    public void redo() {

        // The guard avoids CannotRedoException from UndoManager.redo.
        if (_editor.getUndoManager().canRedo())
            _editor.getUndoManager().redo();

        updateUndoRedoState();
    }

    /**
     * Called each time a property has changed.
     */
    public void propertyChange(PropertyChangeEvent event) {

        // Selected
        if (event.getPropertyName().equals("selected")) {

            // Get caret.
            Caret caret = _editor.getCaret();

            // The position labels belong to the parent and are shared. When this frame is selected
            // they are refreshed, so they show this file's caret rather than the previous file's.
            if (caret != null) {

                // Show caret in editor.
                caret.setVisible(true);
                
                // Update caret line and column labels in editor window.
                updateLineAndColumnLabel(caret.getDot());
            }
        }
    }

    /**
     * Update the title of the internal frame to reflect the current state.
     */
    void updateTitle() {

        // In frame mode the title gets a trailing "*" and the frame carries the modified flag. In
        // panel mode there is no title to change, so only the enclosing root pane is flagged.
        if (_internalFrame != null) {

            // If change is made, added '*' sign to the title.
            if (isChanged()) {

                _internalFrame.setTitle(_fileName + "*");
                _internalFrame.putClientProperty("windowModified", Boolean.TRUE);
            }
            else {
                _internalFrame.setTitle(_fileName);
                _internalFrame.putClientProperty("windowModified", Boolean.FALSE);
            }
        }
        else {
            // Get root pane.
            JRootPane rootPane = SwingUtilities.getRootPane(_internalPanel);

            // There is no root pane until the panel is placed in a window. Until then nothing is
            // flagged.
            if (rootPane != null) {

                if (isChanged())
                    rootPane.putClientProperty("windowModified", Boolean.TRUE);
                else
                    rootPane.putClientProperty("windowModified", Boolean.FALSE);
            }
        }
    }

    /**
     * Sets the changed status of the text in the editor.
     * @param flag True if the text has been changed and False otherwise.
     */
    void setChanged(boolean flag) {

        _editor.setChanged(flag);
    }

    /**
     * Returns True if the text has been changed and False otherwise.
     * @return True if the text has been changed and False otherwise.
     */
    boolean isChanged() {

        return _editor.isChanged();
    }

    /**
     * Set file name to use for file holder.
     */
    void setFileName(String fileName) {

        // A new File is built and its timestamp re-read, so later comparisons use the new path.
        // File.lastModified returns 0 when the file does not exist.
        _fileName = fileName;

        _file = null;
        _file = new File(_fileName);
        _lastModified = _file.lastModified();

        if (_internalFrame != null) {

            // updateTitle may immediately overwrite this title with the "*" form when there are
            // unsaved changes.
            _internalFrame.setTitle(_fileName);
            updateTitle();
        }

        _editor.setFileName(_fileName);
    }

    /**
     * Returns current file name.
     * @return Current file name.
     */
    String getFileName() {

        return _fileName;
    }

    /**
     * Set editor type to use.
     * @param editorType Editor type to use.
     */
    void setEditorType(String editorType) {

        _editor.setEditorType(editorType);
    }

    /**
     * Saves the edit source code.
     */
    void saveFile(Charset encoding) throws IOException {

        try {

            // FileOutputStream truncates the file on open. A null encoding writes with the
            // platform default charset.
            FileOutputStream fos = new FileOutputStream(_file);
            OutputStreamWriter writer;

            if (encoding == null)
                writer = new OutputStreamWriter(fos);
            else
                writer = new OutputStreamWriter(fos, encoding);

            try {
                _editor.write(writer);
                writer.flush();
            }
            finally {
                writer.close();
            }
            // The changed flag is cleared and the timestamp captured only after write and close
            // complete. The stored time then matches the file this method wrote.
            _editor.setChanged(false);
            _lastModified = _file.lastModified();
        }
        catch (FileNotFoundException e) {

            // On failure the dialog is shown, then the exception is rethrown so the caller still
            // sees the failure. The editor stays marked as changed.
            if (_internalFrame != null) {

                SybOptionPane.showInternalMessageDialog(_internalFrame, ResourceManager.getI18NMessage("Failed to write to \"") + _fileName + ".\n\n" + e.getLocalizedMessage() + "\n", ResourceManager.getI18NMessage("Error"), JOptionPane.ERROR_MESSAGE);
            }
            else {

                SybOptionPane.showMessageDialog(_parent, "Failed to write to \"" + _fileName + ".\n\n" + e.getLocalizedMessage() + "\n", ResourceManager.getI18NMessage("Error"), JOptionPane.ERROR_MESSAGE);
            }

            Toolkit.getDefaultToolkit().beep();

            throw e;
        }
        catch (IOException e) {

            if (_internalFrame != null) {

                SybOptionPane.showInternalMessageDialog(_internalFrame, ResourceManager.getI18NMessage("Failed to write to \"") + _fileName + ".\n\n" + e.getLocalizedMessage() + "\n", ResourceManager.getI18NMessage("Error"), JOptionPane.ERROR_MESSAGE);
            }
            else {

                _lastModified = _file.lastModified();
                SybOptionPane.showMessageDialog(_parent, ResourceManager.getI18NMessage("Failed to write to \"") + _fileName + ".\n\n" + e.getLocalizedMessage() + "\n", ResourceManager.getI18NMessage("Error"), JOptionPane.ERROR_MESSAGE);
            }

            Toolkit.getDefaultToolkit().beep();

            throw e;
        }
    }

    /**
     * Prints the file content.
     */
    void print() {

        _editor.print(_fileName, _parent);
    }

    /**
     * @return True if printing has been initiated and false otherwise.
     */
    boolean isPrinting() {

        return _editor.isPrinting();
    }

    /**
     * Cancels printing.
     */
    void cancelPrint() {

        _editor.cancelPrint();
    }

    /**
     * Cut.
     */
    void cut() {

        _editor.cut();
    }

    /**
     * Copy.
     */
    void copy() {

        _editor.copy();
    }

    /**
     * Paste.
     */
    void paste() {

        _editor.paste();
    }

    /**
     * Select all.
     */
    void selectAll() {

        _editor.selectAll();
    }

    /**
     * Called each time the caret position changes.
     */
    public void caretUpdate(CaretEvent event) {

        updateLineAndColumnLabel(event.getDot());
    }

    /**
     * Updates the line and column labels for the given caret position.
     */
    void updateLineAndColumnLabel(int dot) {

        // The labels show p.x and p.y exactly as the editor reports them for this offset.
        Point p = _editor.getCaretLineAndColumn(dot);
        int x = p.x;
        int y = p.y;

        if (_parent._xLabel != null)
            _parent._xLabel.setText(Integer.toString(x));

        if (_parent._yLabel != null)
            _parent._yLabel.setText(Integer.toString(y));
    }

    /**
     * @return Undo manager used by this file holder.
     */
    UndoManager getUndoManager() {

        return _editor.getUndoManager();
    }

    /**
     * @return Internal frame used by the file holder.
     */
    JInternalFrame getInternalFrame() {

        return _internalFrame;
    }

    /**
     * Find specified string inside editor.
     * @param what String to be found.
     * @param caseSensitive If exact case has to be matched.
     * @param wholeWord If only match to whole words are acceptable.
     * @param backward If match is to be done from the bottom to the top.
     * @param wrapAround If the search should wrap around the end of the document.
     * @return True if string has been found and False otherwise.
     */
    public boolean find(String what, boolean caseSensitive, boolean wholeWord, boolean backward, boolean wrapAround) {

        return _editor.find(what, caseSensitive, wholeWord, backward, wrapAround);
    }

    /**
     * Replace specified string with specified text inside editor.
     * @see com.sybase.central.editor.SCEditor#find
     * @param findText String to be replaced.
     * @param replaceText Replace string with this String. 
     * @param caseSensitive If exact case has to be matched.
     * @param wholeWord If only match to whole words are acceptable.
     * @param backward If match is to be done from the bottom to the top.
     * @return True if string has been replaced and False otherwise.
     */
    public boolean replace(String findText, String replaceText, boolean caseSensitive, boolean wholeWord, boolean backward) {

        return _editor.replace(findText, replaceText, caseSensitive, wholeWord, backward);
    }

    /**
     * Replace all occurrences of the specified string with given text inside editor.
     * @see com.sybase.central.editor.SCEditor#find
     * @param findText String to be replaced.
     * @param replaceText Replace string with this String.
     * @param caseSensitive If exact case has to be matched.
     * @param wholeWord If only match to whole words are acceptable.
     * @param backward If match is to be done from the bottom to the top.
     * @return Result reported by the editor.
     */
    public boolean replaceAll(String findText, String replaceText, boolean caseSensitive, boolean wholeWord, boolean backward) {

        return _editor.replaceAll(findText, replaceText, caseSensitive, wholeWord, backward);
    }

    /**
     * Replace next occurrence of the specified string with given text inside editor.
     * @param findText String to be replaced.
     * @param replaceText Replace string with this String.
     * @return Result reported by the editor.
     */
    public boolean replace(String findText, String replaceText) {

        return _editor.replace(findText, replaceText);
    }

    /**
     * Replace all occurrences of the specified string with given text inside editor.
     * @param findText String to find.
     * @param replaceText Replace findText with this String.
     * @return Result reported by the editor.
     */
    public boolean replaceAll(String findText, String replaceText) {

        return _editor.replaceAll(findText, replaceText);
    }

    /**
     * @return Text selected inside the editor.
     */
    public String getSelectedText() {

        return _editor.getSelectedText();
    }

    /**
     * @return Editor.
     */
    SCEditor getEditor() {

        return _editor;
    }

    /**
     * Set editor styles.
     */
    void setEditorStyles() {

        _editor.setEditorStyles();
    }

    /**
     * Returns edit text.
     * @return Edit text.
     */
    public String getText() {

        try {

            // This returns null, not an empty string, if the document cannot be read. Callers must
            // check for null.
            return _editor.getDocument().getText(0, _editor.getDocument().getLength());
        }
        catch (Exception e) {

            return null;
        }
    }

    /**
     * Returns edit document.
     * @return Edit document.
     */
    public Document getDocument() {

        try {

            return _editor.getDocument();
        }
        catch (Exception e) {

            return null;
        }
    }

    /**
     * Sets the text of the editor.
     * @param text Text to set.
     */
    void setText(String text) {

        _editor.setText(text);
    }

    /**
     * Sets the text of the editor.
     * @param text Text to set.
     * @param parser Parser to parse the content.
     */
    void setText(String text, Parser parser) {

        _editor.setText(text, parser);
    }

    /**
     * @return True if editor is editable and False otherwise.
     */
    public boolean isEditable() {

        return _editor.isEditable();
    }

    /**
     * @param editable True to make the editor editable.
     */
    void setEditable(boolean editable) {

        _editor.setEditable(editable);
    }

    /** 
     * @return File instance returned is pointing to the same file as this file holder.
     */
    File getFile() {

        return _file;
    }

    /**
     * @param file Sets the File instance for this file holder.
     */
    void setFile(File file) {

        // Only _file is replaced. _fileName, the title, and the FileReader path used by reload
        // keep the old name.
        _file = file;
    }

    /**
     * @return Last known modification time of the file.
     */
    long getLastModified() {

        return _lastModified;
    }

    /**
     * @param lastModified Last time the file has been modified.
     */
    void setLastModified(long lastModified) {

        _lastModified = lastModified;
    }

    /**
     * Update the last time the file has been modified so that it matches the one used by the file system.
     */
    void updateLastModified() {

        _lastModified = _file.lastModified();
    }

    /**
     * Reload file content from the file system.
     */
    void reload() {

        // A null parser keeps the existing editor's parser, and the stored charset is reused. A
        // parser is only needed when a new editor must be created.
        reload(null, _charset);
    }

    /**
     * Reload file content from the file system.
     * @param parser Parser to use.
     * @param charset Content encoding.
     */
    void reload(Parser parser, Charset charset) {

        // The reader stays null when the file cannot be opened; the error is swallowed and the
        // empty-editor branch below runs.
        InputStreamReader reader = null;

        if (charset == null) {

            try {

                reader = new FileReader(_fileName);
            }
            catch (Exception e) {
            }
        }
        else {

            try {

                FileInputStream fis = new FileInputStream(_file);
                reader = new InputStreamReader(fis, charset);
            }
            catch (Exception e) {
            }
        }

        boolean fileExists = false;

        try {

            fileExists = _file.exists();
        }
        catch (Exception e) {
        }

        // Existing content is reloaded in place and keeps the caret offset. Otherwise the
        // SCEditor is created, or the existing one cleared, empty when the file is unreadable or absent.
        if (fileExists && reader != null) {

            if (_editor == null)
                _editor = new SCEditor(reader, false, false, this, parser, _parent._progressBar.getModel());
            else
                _editor.reload(reader, _editor.getCaretPosition());
        }
        else if (_editor == null)
            _editor = new SCEditor(null, false, false, this, parser, _parent._progressBar.getModel());
        else
            _editor.setText("");

        // The listener is added after the branch so that a newly created editor also reports to
        // the parent.
        _editor.addAsynchronousTaskListener(_parent);

        // Update the last modified info.
        updateLastModified();

        // Update the changed flag.
        setChanged(false);
    }

    /**
     * @param position Sets the caret at specified position.
     */
    public void setCaretPosition(int position) {

        _editor.setCaretPosition(position);
    }

    /**
     * @return Position of the caret.
     */
    public int getCaretPosition() {

        return _editor.getCaretPosition();
    }

    /**
     * Jump to specified line number.
     * @param lineNumber Line number to go to.
     */
    void goTo(int lineNumber) {

        _editor.goTo(lineNumber);
    }

    /**
     * Jump to specified line number and column index.
     * @param lineNumber Line number to go to.
     * @param columnIndex Column index to go to.
     */
    void goTo(int lineNumber, int columnIndex) {

        _editor.goTo(lineNumber, columnIndex);
    }

    /**
     * @return Charset used for encoding file content.
     */
    Charset getCharset() {

        return _charset;
    }

    /**
     * Destroy file holder.
     */
    void destroy() {

        // Remove focus.
        _editor.transferFocus();

        // Remove listeners.
        _editor.removeCaretListener(this);

        // Listeners are removed before the references are cleared. Any call on this holder after
        // destroy throws NullPointerException, because _editor is null.
        if (_internalFrame != null) {

            _internalFrame.removePropertyChangeListener(this);
            _internalFrame = null;
        }
        else if (_internalPanel != null) {

            // The scroll pane is assumed to be the panel's first child, as the constructor added
            // it.
            _internalPanel.remove(0);
            _internalPanel = null;
        }

        _fileName = null;
        _file = null;
        _scrollPane = null;

        // Destroy editor and dereference it.
        _editor.destroy();
        _editor = null;

        _parent = null;

        _charset = null;
    }

    // File holder name.
    String _fileName = null;

    // Internal frame to be used.
    JInternalFrame _internalFrame = null;

    // Internal panel to be used when no internal frame is present.
    JPanel _internalPanel = null;

    // Editor displaying the source code.
    SCEditor _editor = null;

    // Source file.
    File _file = null;

    // Represents the last time the file has been edited.
    long _lastModified = 0;

    // Scroll pane.
    JScrollPane _scrollPane = null;

    // Parent window to this window.
    SCEditorFrame _parent = null;

    // Charset used for encoding file content.
    Charset _charset = null;
}
