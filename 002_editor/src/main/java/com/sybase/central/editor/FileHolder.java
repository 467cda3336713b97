/*
 * Holds one open file for SCEditorFrame: the constructor picks a parser, calls reload to build the
 * SCEditor from the file's contents, wraps it in a scroll pane and mounts it in either a
 * JInternalFrame or a JPanel. Most methods then pass straight through to that editor, while a few
 * push state back to the parent frame: its undo and redo actions, its line and column labels, and
 * its progress bar model, which is given to the editor while it loads. The parent and its progress
 * bar must exist before construction. After destroy every field is null, so the holder must not be
 * used again.
 */
package com.sybase.central.editor;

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
import java.io.Writer;
import java.nio.charset.Charset;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

/**
 * This class represents each file opened in the editor.
 * The file is placed either in an internal frame or in a panel.
 */

class FileHolder implements CaretListener, PropertyChangeListener, FindReplaceListener {

  /**
   * Path as given by the caller; it builds _file, the frame title and the editor's file name.
   */
  String           _fileName       = null;
  JInternalFrame   _internalFrame  = null;
  JPanel           _internalPanel  = null;
  SCEditor         _editor         = null;
  File             _file           = null;
  /**
   * Disk timestamp taken at the last load or save; File.lastModified gives 0 when the file does
   * not exist.
   */
  long             _lastModified;
  JScrollPane      _scrollPane     = null;
  SCEditorFrame    _parent         = null;
  /**
   * Null means the platform default charset for both reading and writing.
   */
  Charset	        _charset        = null;

  /**
   * Any container that is not a JInternalFrame is cast to JPanel, so other container types fail
   * with ClassCastException.
   */
  FileHolder (String fileName,
  		        Container frame,
  			    boolean isEditable,
  		        SCEditorFrame parent,
  			    Parser parser,
  			    Charset charset) {

    _fileName = fileName;
    _file     = new File (_fileName);

    _parent = parent;

    // The maximum is the file size in bytes, or 0 for a file that does not exist yet.
    _parent._progressBar.setMaximum((int)_file.length());

    // The suffix test is case sensitive: "a.java" gets JavaParser, "b.sql" gets WsqlParser, and
    // "c.SQL" or "notes.txt" get PlainParser.
    if (parser == null){
      if (fileName.endsWith (".java")) {
	    parser = new JavaParser();
      } else if (fileName.endsWith (".sql")) {
	    parser = new WsqlParser();
      } else {
        parser = new PlainParser ();
      }
    }

    _charset = charset;
		
    // _editor is still null here, so reload creates it; every _editor use below depends on this
    // call coming first.
    reload (parser, _charset);

    _editor.setEditable(isEditable);

    _editor.addCaretListener (this);
    _editor.setFileName(_fileName);

    _scrollPane = new JScrollPane (_editor);

    // Scroll bar policies come from the editor properties as they stand when this holder is built.
    if (SCEditorProperties.getHorizontalScrollBar ()) {
      _scrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    } else {
      _scrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    }
    if (SCEditorProperties.getVerticalScrollBar ()) {
       _scrollPane.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    } else {
      _scrollPane.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    }

    if (frame instanceof JInternalFrame) {
      _internalFrame = (JInternalFrame) frame;
      _internalFrame.setTitle (_fileName);
      _internalFrame.setContentPane (_scrollPane);
      _internalFrame.addPropertyChangeListener (this);
    } else {
      _internalPanel = (JPanel) frame;
      // The scroll pane is added at CENTER, which only takes effect if the panel uses
      // BorderLayout.
      _internalPanel.add (_scrollPane, BorderLayout.CENTER);
      _internalPanel.updateUI ();
    }

    // A freshly loaded editor has nothing to undo, so this normally disables both parent actions.
    updateUndoRedoState();
  }

  /**
   * Each action is updated only when the parent built the matching menu item; the enabled state
   * mirrors the editor's UndoManager.
   */
  void updateUndoRedoState(){
    if(_parent._undoMenuItem != null) {
      _parent._undoAction.setEnabled(_editor.getUndoManager().canUndo());
    }
    if(_parent._redoMenuItem != null) {
      _parent._redoAction.setEnabled(_editor.getUndoManager().canRedo());
    }
  }

  /**
   * The canUndo check avoids the CannotUndoException that UndoManager.undo throws when there is
   * nothing to undo.
   */
  public void undo() {
    if(_editor.getUndoManager().canUndo()) {
       _editor.getUndoManager().undo();
    }
	updateUndoRedoState();
  }

  /**
   * Guarded in the same way as undo, since UndoManager.redo throws CannotRedoException when
   * nothing is left to redo.
   */
  public void redo() {
    if(_editor.getUndoManager().canRedo()){
       _editor.getUndoManager().redo();
    }

    updateUndoRedoState();
  }

  /**
   * When the internal frame changes its "selected" state, the caret is shown again and the shared
   * labels are set to this file's caret position.
   */
  public void propertyChange (PropertyChangeEvent e) {
    if(e.getPropertyName().equals("selected")) {

        Caret cursor = _editor.getCaret();
        if(cursor != null) {
            cursor.setVisible(true);
            updateLineAndColumnLabel(cursor.getDot());
        }
    }
  }

  /**
   * A changed file shows "name*" in an internal frame's title. In both layouts it sets the
   * "windowModified" client property; for a panel, this is skipped while the panel is not yet
   * inside a root pane.
   */
  void updateTitle () {
    if(_internalFrame != null) {
      if(isChanged()) {
        _internalFrame.setTitle(_fileName+"*");
	_internalFrame.putClientProperty("windowModified", Boolean.TRUE);
	
      } else {
        _internalFrame.setTitle(_fileName);
	_internalFrame.putClientProperty("windowModified", Boolean.FALSE);
      }
    }
    else {
      JComponent rootPane = (JComponent)SwingUtilities.getRootPane(_internalPanel);
      if (rootPane != null)   {
        if(isChanged()) {
          rootPane.putClientProperty("windowModified", Boolean.TRUE);
        } else {
          rootPane.putClientProperty("windowModified", Boolean.FALSE);
        }
      }
    }
  }


  void setChanged(boolean changed) {
    _editor.setChanged(changed);
  }

  boolean isChanged(){
    return _editor.isChanged();
  }


  /**
   * Points _file at the new path and takes its timestamp, which is 0 if nothing exists there yet,
   * for example before a first Save As.
   */
  void setFileName(String fName) {

    _fileName = fName;
    _file = null;
    _file = new File(_fileName);
    _lastModified = _file.lastModified();

    if(_internalFrame != null) {
      _internalFrame.setTitle(_fileName);
      updateTitle();
    }

    _editor.setFileName(_fileName);
  }

  String getFileName () {
    return _fileName;
  }

  void setEditorType (String type){
    _editor.setEditorType (type);
  }


  /**
   * Save the content of the open text file.
   *
   * @param charset the charset to encode the file with.
   *               If null, use the default charset.
   */

  void saveFile (Charset charset)
    throws IOException {

    // Writes the whole document through an OutputStreamWriter on _file. On success the changed
    // flag is cleared and the timestamp is recorded. On failure the user sees a dialog and a beep,
    // and the exception is still rethrown.
    try {

      FileOutputStream fos = new FileOutputStream (_file);

      Writer outw = null;

      // Without a charset the platform default is used.
      if (charset == null)
	outw = new OutputStreamWriter (fos);
      else
	outw = new OutputStreamWriter (fos, charset);

      // The finally block closes the writer even when write or flush throws, and closing it also
      // closes fos.
      try {
        _editor.write (outw);
        outw.flush();
      } finally {
        outw.close();
      }


      _editor.setChanged (false);
      // Read after close, so getLastModified matches the file just written.
      _lastModified = _file.lastModified ();

    } catch (FileNotFoundException e) {

      // This catch must come before IOException because FileNotFoundException is a subclass of it.
      // An internal frame gets an internal dialog; otherwise the parent frame owns the dialog.
      if (_internalFrame != null) {

	// internal --

	String errorText = ResourceManager.getI18NMessage (
                             "Failed to write to \"") +
                         _fileName + ".\n\n" +
                         e.getLocalizedMessage() + "\n";
	JOptionPane.showInternalMessageDialog (_internalFrame, errorText,
                                     ResourceManager.getI18NMessage (
				     "Error"),
                                     JOptionPane.ERROR_MESSAGE);

      } else {

	// external --

	String errorText = "Failed to write to \"" +
                         _fileName + ".\n\n" +
                         e.getLocalizedMessage() + "\n";
	JOptionPane.showMessageDialog (_parent, errorText,
                                     ResourceManager.getI18NMessage (
				     "Error"),
                                     JOptionPane.ERROR_MESSAGE);
      }
      Toolkit.getDefaultToolkit ().beep ();
      throw e;
    } catch (IOException e) {

      String errorText = ResourceManager.getI18NMessage (
                             "Failed to write to \"") +
                         _fileName + ".\n\n" +
                         e.getLocalizedMessage() + "\n";
      if (_internalFrame != null) {

	// internal --

	JOptionPane.showInternalMessageDialog (_internalFrame, errorText,
                                     ResourceManager.getI18NMessage (
				     "Error"),
                                     JOptionPane.ERROR_MESSAGE);

      } else {

	// external --
	_lastModified = _file.lastModified ();

	JOptionPane.showMessageDialog (_parent, errorText,
                                     ResourceManager.getI18NMessage (
				     "Error"),
                                     JOptionPane.ERROR_MESSAGE);
      }
      Toolkit.getDefaultToolkit ().beep ();
      throw e;
    }
  }

  void print(){
    _editor.print(_fileName, _parent);
  }

  boolean isPrinting(){
    return _editor.isPrinting();
  }

  void cancelPrint() {
    _editor.cancelPrint();
  }

  void cut(){
    _editor.cut();
  }

  void copy(){
    _editor.copy();
  }

  void paste(){
    _editor.paste();
  }

  void selectAll(){
    _editor.selectAll();
  }

  public void caretUpdate(CaretEvent e) {
    updateLineAndColumnLabel(e.getDot());
  }

  /**
   * getCaretLineAndColumn packs the line into x and the column into y; either label may be missing
   * from the parent.
   */
  void updateLineAndColumnLabel(int dot){

      Point line_And_Column = _editor.getCaretLineAndColumn(dot);
      int line = line_And_Column.x;
      int col  = line_And_Column.y;

      if(_parent._xLabel != null) {
        _parent._xLabel.setText(Integer.toString(line));
      }
      if(_parent._yLabel != null) {
        _parent._yLabel.setText(Integer.toString(col));
      }
  }

  UndoManager getUndoManager() {
    return _editor.getUndoManager();
  }

  JInternalFrame getInternalFrame() {
    return _internalFrame;
  }

  public boolean find(String searchText, boolean matchCase, boolean wholeWord,
  		      boolean wrapSearch, boolean upDown) {
    return _editor.find(searchText, matchCase, wholeWord, wrapSearch, upDown);
  }

   public boolean replace(String searchText, String replacementText,
   			  boolean matchCase, boolean wholeWord, boolean wrapSearch) {
    return _editor.replace(searchText, replacementText, matchCase, wholeWord, wrapSearch);
   }

   public boolean replaceAll(String searchText, String replacementText,
   			  boolean matchCase, boolean wholeWord, boolean wrapSearch) {
    return _editor.replaceAll(searchText, replacementText, matchCase, wholeWord, wrapSearch);
   }

   public boolean replace(String searchText, String replacementText) {
    return _editor.replace(searchText, replacementText);
   }

   public boolean replaceAll(String searchText, String replacementText) {
    return _editor.replaceAll(searchText, replacementText);
   }

   public String getSelectedText() {
    return _editor.getSelectedText();
   }

   Editor getEditor(){
     return _editor;
   }

   void setEditorStyles() {
     _editor.setEditorStyles();
   }

   /**
    * Reads the full document from offset 0 to its length and returns null if that throws.
    */
   public String getText() {
     try {
       return _editor.getDocument().getText(0, _editor.getDocument().getLength());
     }
     catch(Exception e ) {
       return null;
     }
   }

   public Document getDocument() {
     try {
       return _editor.getDocument();
     }
     catch(Exception e ) {
       return null;
     }
   }


  void setText(String text) {
    _editor.setText(text);
  }

  void setText(String text, Parser parser) {
    _editor.setText(text, parser);
  }

  public boolean isEditable() {
    return _editor.isEditable();
  }

  void setEditable(boolean isEditable) {
    _editor.setEditable(isEditable);
  }

  File getFile() {
    return _file;
  }

  void setFile(File file) {
    _file = file;
  }

  long getLastModified() {
    return _lastModified;
  }

  void setLastModified(long timeStamp) {
    _lastModified = timeStamp;
  }

  void updateLastModified() {
    _lastModified = _file.lastModified();
  }

  /**
   * Keeps the charset the file was opened with. When the editor already exists, the reload branch
   * uses the reader and caret position, not the parser.
   */
  void reload() {
    reload (null, _charset);
  }

  /**
   * Chooses the reader by charset: with none, FileReader decodes with the platform default;
   * otherwise an InputStreamReader uses the given charset. A failure to open simply leaves
   * fileReader null.
   */
  void reload (Parser parser, Charset charset) {
    InputStreamReader fileReader = null;
    boolean fileExists = false;

    // Try to reload file contents...

    if (charset == null) {
      try {
	fileReader = new FileReader (_fileName);
      } catch (Exception e) {
	fileReader = null;
      }
    } else {
      try {
	FileInputStream rf = new FileInputStream (_file);
	fileReader = new InputStreamReader (rf, charset);
      } catch (Exception e) {
	fileReader = null;
      }
    }

    try {
      fileExists = _file.exists ();
    } catch (Exception e) {
      fileExists = false;
    }

    // There are three outcomes. A readable, existing file creates the editor or refills it. With
    // no editor yet, an empty one is made for a file not yet on disk. An existing editor whose
    // file cannot be read is cleared to empty text.
    if (fileExists && fileReader!=null) {
      if (fileReader == null) {
      } else {
        if (_editor == null) {
	_editor = new SCEditor (fileReader,
			    false,
			    false,
			    this,
			    parser,
			    _parent._progressBar.getModel());
        } else {
  	    // The current caret position is passed in so the reload can keep the cursor near where it
  	    // was.
  	    _editor.reload (fileReader, _editor.getCaretPosition ());
        }
      }
    } else if (_editor == null) {
      // temporary file --
      _editor = new SCEditor (null, false, false, this, parser, _parent._progressBar.getModel());
    } else {
      _editor.setText ("");
    }

    // Loaded contents count as unmodified, and the timestamp matches the file just read, or 0 if
    // it is absent.
    updateLastModified ();

    setChanged (false);

  }

  public void setCaretPosition(int pos) {
    _editor.setCaretPosition(pos);
  }

  public int getCaretPosition() {
    return _editor.getCaretPosition();
  }

  void goTo (int line) {
    _editor.goTo (line);
  }

  void goTo (int line, int col) {
    _editor.goTo (line, col);
  }

  Charset getCharset () {
    return _charset;
  }

  /**
   * Focus is moved away and the listeners are detached before the editor is destroyed. For a
   * panel, remove(0) takes out its first child, which is the scroll pane when it was added to an
   * empty panel.
   */
  void destroy() {

    _editor.transferFocus();
    _editor.removeCaretListener(this);
    if(_internalFrame != null) {
      _internalFrame.removePropertyChangeListener(this);
      _internalFrame = null;
    }
    else if(_internalPanel != null) {
      // Tab Panel --
      _internalPanel.remove(0);
      _internalPanel = null;
    }
    _fileName = null;
    _file = null;
    _scrollPane = null;
    _editor.destroy();
    _editor = null;
    _parent = null;
    _charset = null;
  }

}
