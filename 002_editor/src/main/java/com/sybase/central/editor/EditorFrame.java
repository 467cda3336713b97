package com.sybase.central.editor;

import java.awt.Image;
import java.io.File;
import java.nio.charset.Charset;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

/**
 * An <code>EditorFrame</code> represents a frame-ready component
 * that contains a sub-component with edit capabilities.
 * <p>
 * Editors access this interface for operating on a frame.
 * The owner shall call {@link #destroy} of the frame after
 * closing it and having obtained all needed information
 * from the frame.
 */

public interface EditorFrame  {

  /**
   * Creates a frame with parameters set by various methods.
   *
   * @return <code>true</code> if the frame was created and <code>false</code>
             otherwise.
   * @exception Exception If a <code>Throwable</code> occurs while creating
   *                      the frame.
   */

  public boolean create () throws Exception;

  /**
   * Informs the frame originator that the frame is being destroyed.
   * Normally the owner of the frame destroys a frame. If
   * <code>destroy()</code> returns <code>true</code> the frame
   * has already been destroyed and further access to the frame
   * will cause unpredictable results.
   *
   * @return <code>true</code> if frame can be destroyed,
   *         otherwise <code>false</code>
   */

  public boolean destroy ();

  /**
   * Sets the editor type for the document syntax coloring.
   * 
   * @param type "sql" documents in Central.
   *					Use a null value to trun off all coloring.
   */
  
  public void setEditorType (String type);


  /**
   * Read and opens a text file opened in the editor.
   *
   * @param file Name of the file to open in the text area.
   * @return true if the file was opened successfully.
   */
  public boolean openFile (String file);


  /**
   * Read and opens a text file opened in in the editor.
   *
   * @param file Name of the file to open in the text area.
   * @param charset Name of the character set to use to decode the file.
   * @return true if the file was opened successfully.
   */
  public boolean openFile (String file, Charset charset);

  /**
   * Read and opens a text file opened in in the editor.
   *
   * @param file Name of the file to open in the text area.
   * @param parser the parser to use for the file contents.
   * @return true if the file was opened successfully.
   */
  public boolean openFile (String file, Parser parser);
  
  
  /**
   * Read and opens a text file opened in in the editor.
   *
   * @param file Name of the file to open in the text area.
   * @param parser the parser to use for the file contents.
   * @param charset Name of the character set to use to decode the file.
   * @return true if the file was opened successfully.
   */
  
  public boolean openFile (String file, Parser parser, Charset charset);


  /**
   * Creates a new file in the editor.
   */
  public void newFile();


  /**
   * Creates a new file in the editor.
   *
   * @param text Content of the file.
   */
  public void newFile(String text);


  /**
   * Sets the editor factory default frame title.
   *
   * @param title Frame title.
   */

  public void setTitle (String title);

  /**
   * Sets the text to be edited.
   *
   * @param text The text to be edited.
   */

  public void setText (String text);

  /**
   * Sets the text to be edited.
   *
   * @param text The text to be edited.
   * @param parser the parser to use.
   */

  public void setText (String text, Parser parser);

  /**
   * Gets the text that the is being edited.
   *
   * @return String containing all of the text being edited.
   */

  public String getText ();

  /**
   * Sets of clears the flag that overall content of the editor has changed.
   *
   * @param changed A flag indicating if the editor content has changed or not.
   */
  public void setChanged (boolean changed);


  /**
   * Tells if the content of the editor has been changed.
   *
   * @return A flag indicating if the editor content has changed or not.
   */
  public boolean isChanged ();

  /**
   * Returns the menu bar for this editor that can be
   * displayed on it's owner frame.
   * @return The menu bar.
   */

  public JMenuBar getJMenuBar ();

  /**
   * Retrieves the tool bar for the <code> EditorFrame</code>.
   *
   *@return JToolBar The tool bar.
   */

  public JToolBar getToolBar ();

  /**
   * Sets the save title for the File->Save menu item and/or button
   *
   * @param title The menu item title.
   */

  public void setSaveTitle (String title);

  /**
   * Gets the save title for the File->Save menu item and/or button
   *
   * @return String The menu item title.
   */

  public String getSaveTitle ();

  /**
   * Sets the mnemonic for the File->Save menu item menu item
   *
   * @param mnemonic A mnemonic for the menu item.
   * @see #getSaveMnemonic
   */

  public void setSaveMnemonic (char mnemonic);

  /**
   * Gets the mnemonic for the File->Save menu item menu item
   *
   * @return char The mnemonic for the menu item.
   * @see #setSaveMnemonic
   */

  public char getSaveMnemonic ();

  /**
   * Sets the icon for the File->Save menu item menu item
   *
   * @param icon An icon for the menu item.
   */

  public void setSaveIcon (ImageIcon icon);

  /**
   * Gets the icon for the File->Save menu item menu item
   *
   * @return ImageIcon The icon for the menu item.
   */

  public ImageIcon getSaveIcon ();

  /**
   * Sets the tooltip for the File->Save menu item menu item
   *
   * @param tooltip A tooltip for the menu item.
   */

  public void setSaveToolTip (String tooltip);

  /**
   * Gets the tooltip for the File->Save menu item menu item
   *
   * @return String The tootip for the menu item.
   */

  public String getSaveToolTip ();

  /**
   * Sets the short description for the Save title
   *
   * @param shortDesc A short description for the menu item.
   */

  public void setSaveShortDescription (String shortDesc);

  /**
   * Gets the short description for the Save title
   *
   * @return String The Save short description.
   */

  public String getSaveShortDescription ();

  /**
   * Sets the long description for the Save title
   *
   * @param longDesc A long description for the menu item.
   */

  public void setSaveLongDescription (String longDesc);

  /**
   * Gets the long description for the Save title
   *
   * @return String The Save long description.
   */

  public String getSaveLongDescription ();

  /**
   * Sets the keyboard accelerator for the File->Save menu item menu item
   *
   * @param ks Accelerator to link to the menu item.
   */

  public void setSaveAccelerator (KeyStroke ks);

  /**
   * Gets the accelerator for the File->Save menu item menu item
   *
   * @return KeyStroke The accelerator linked to the menu item.
   */

  public KeyStroke getSaveAccelerator ();

  /**
   * Set the File->Save menu item title, mnemonic, icon and tooltip.
   * @param title  Title to the File->Save menu item
   * @param mnemonic  Mnemonic to the File->Save menu item
   * @param icon  Icon for the File->Save menu item
   * @param tooltip  Tooltip for the File->Save menu item
   * @see #getSaveIcon
   */

  public void setSave (String title, char mnemonic, ImageIcon icon, String tooltip);

  /**
   * Set the File->Save menu item title, mnemonic, icon, tooltip
   * and accelerator.
   * @param title  Title to the File->Save menu item
   * @param mnemonic  Mnemonic to the File->Save menu item
   * @param icon  Icon for the File->Save menu item
   * @param tooltip  Tooltip for the File->Save menu item
   * @param accelerator  Accelerator for the File->Save menu item
   * @see #getSaveIcon
   */

  public void setSave (String title, char mnemonic, ImageIcon icon, String tooltip, KeyStroke accelerator);

  /**
   * Set the File->Save menu item title, mnemonic, icon, tooltip
   * and short description.
   * @param title  Title to the File->Save menu item
   * @param mnemonic  Mnemonic to the File->Save menu item
   * @param icon  Icon for the File->Save menu item
   * @param tooltip  Tooltip for the File->Save menu item
   * @param shortDesc  Short description for the File->Save menu item
   * @see #getSaveIcon
   */

  public void setSave (String title, char mnemonic, ImageIcon icon, String tooltip, String shortDesc);

  /**
   * Set the File->Save menu item title, mnemonic, icon, tooltip,
   * short description and accelerator.
   * @param title  Title to the File->Save menu item
   * @param mnemonic  Mnemonic to the File->Save menu item
   * @param icon  Icon for the File->Save menu item
   * @param tooltip  Tooltip for the File->Save menu item
   * @param shortDesc  Short description for the File->Save menu item
   * @param accelerator  Accelerator for the File->Save menu item
   * @see #getSaveIcon
   */

  public void setSave (String title, char mnemonic, ImageIcon icon, String tooltip, String shortDesc, KeyStroke accelerator);

  /**
   * Adds a EditorListener.
   *
   * @param listener EditorListener that will listen
   */

  public void addEditorListener (EditorListener listener);

  /**
   * Removes a EditorListener.
   *
   * @param listener EditorListener that will listen
   */

  public void removeEditorListener (EditorListener listener);

  /**
   * Returns true if the editor is in editable mode
   *
   * @return A boolean indicating if the editor is in editable mode.
   */
  public boolean isEditable();

  /**
   * Sets the editable mode for this editor
   *
   *@param editable Flag that sets the editable mode of the tab
   * associated with this editor to true or false.
   */
  public void setEditable (boolean editable);

  /**
    * Returns if the File->New menu item is to be displayed or not.
    * @return A boolean indicating if the File->New menu item is to
    * be displayed or not.
    */

  public boolean isShowNewFileItem ();

  /**
    * Set if the File->New menu item is to be displayed or not.
    * @param newFileOption A boolean indicating if the File->New menu item is to
    * be displayed or not.
    */

  public void setShowNewFileItem (boolean newFileOption);

  /**
   * Returns if the File->Open menu item is to be displayed or not.
   * @return A boolean indicating if the File->Open menu item is to
   * be displayed or not.
   */

  public boolean isShowOpenFileItem ();

  /**
   * Set if the File->Open menu item is to be displayed or not.
   * @param openFileOption A boolean indicating if the File->Open menu item is to
   * be displayed or not.
   */

  public void setShowOpenFileItem (boolean openFileOption);

  /**
   * Returns if The File->Close menu item is to be displayed or not.
   * @return A boolean indicating if the File->Close menu item is to
   * be displayed or not.
   */

  public boolean isShowCloseFileItem ();

  /**
   * Set if the File->Close menu item is to be displayed or not.
   * @param closeFileOption A boolean indicating if the File->Close menu item is to
   * be displayed or not.
   */

  public void setShowCloseFileItem (boolean closeFileOption);

  /**
   * Returns if the File->Save menu item is to be displayed or not.
   * @return A boolean indicating if the File->Save menu item is to
   * be displayed or not.
   */

  public boolean isShowSaveFileItem ();

  /**
   * Set if the File->Save menu item is to be displayed or not.
   * @param saveFileOption A boolean indicating if the File->Save menu item is to
   * be displayed or not.
   */

  public void setShowSaveFileItem (boolean saveFileOption);

  /**
   * Returns if the File->Save As menu item is to be displayed or not.
   * @return A boolean indicating if the File->Save As menu item is to
   * be displayed or not.
   */

  public boolean isShowSaveAsFileItem ();

  /**
   * Set if the File->Save As menu item is to be displayed or not.
   * @param saveAsFileOption A boolean indicating if the File->Save As menu item is to
   * be displayed or not.
   */

  public void setShowSaveAsFileItem (boolean saveAsFileOption);

  /**
   * Returns if the File->Print menu item is to be displayed or not.
   * @return A boolean indicating if the File->Print menu item is to
   * be displayed or not.
   */

  public boolean isShowPrintFileItem ();

  /**
   * Set if the File->Print menu item is to be displayed or not.
   * @param printFileOption A boolean indicating if the File->Print menu item is to
   * be displayed or not.
   */

  public void setShowPrintFileItem (boolean printFileOption);

  /**
    * Returns if the File->Exit menu item is to be displayed or not.
    * @return A boolean indicating if the File->Exit menu item is to
    * be displayed or not.
    */

  public boolean isShowExitFileItem ();

  /**
    * Set if the File->Exit menu item is to be displayed or not.
    * @param exitFileOption A boolean indicating if the File->Exit menu item is to
    * be displayed or not.
    */

  public void setShowExitFileItem (boolean exitFileOption);

  /**
   * Creates a new file in the editor.
   *
   * @param file Name of the new file.
   * @param text Initial text content.
   */
  public void newFile(String file, String text);


  /**
   * Creates a new file in the editor.
   *
   * @param file Name of the new file.
   * @param text Initial text content.
   * @param parser The parser to use on this file.
   */
  public void newFile(String file, String text, Parser parser);


  //----------------------------------------------------------------------
  // Save
  //----------------------------------------------------------------------
  /**
   * Saves the contents of the text area in the file represented in the file
   * associated with the current tab.
   */
  public void saveFile();


  /**
   * Saves the contents of the text area in the file represented in the file
   * associated with the current tab.
   *
   * @param charset the charset to encode the file with.
   */
  public void saveFile(Charset charset);


  /**
   * Saves the contents of the text area in the file represented in the file
   * associated with the current tab.
   *
   * @param file File name to use for the save.
   */
  public void saveFile(String file);

  /**
   * Saves the contents of the text area in the file represented in the file
   * associated with the current tab.
   *
   * @param file File name to use for the save.
   * @param charset the charset to encode the file with.
   */

  public void saveFile(String file, Charset charset);

  /**
   * Prints the content of the current tab.
   */

  public void print ();


  /**
   * Sets the File->Exit menu item title.
   * @param title  Title to the File->Exit menu item
   * @see #getExitTitle
   */

  public void setExitTitle (String title);

  /**
   * Gets the File->Exit menu menu item title.
   * @return The menu item title.
   * @see #setExitTitle
   */

  public String getExitTitle ();

  /**
   * Sets the mnemonic for the File->Exit menu item menu item
   *
   * @param mnemonic A mnemonic for the menu item.
   * @see #getExitMnemonic
   */

  public void setExitMnemonic (char mnemonic);

  /**
   * Gets the mnemonic for the File->Exit menu item menu item
   *
   * @return char The mnemonic for the menu item.
   * @see #setExitMnemonic
   */

  public char getExitMnemonic ();

  /**
   * Sets the icon for the File->Exit menu item menu item
   *
   * @param icon An icon for the menu item.
   */

  public void setExitIcon (ImageIcon icon);

  /**
   * Gets the icon for the File->Exit menu item menu item
   *
   * @return ImageIcon The icon for the menu item.
   */

  public ImageIcon getExitIcon ();

  /**
   * Sets the tooltip for the File->Exit menu item menu item
   *
   * @param tooltip A tooltip for the menu item.
   */

  public void setExitToolTip (String tooltip);

  /**
   * Gets the tooltip for the File->Exit menu item menu item
   *
   * @return String The tootip for the menu item.
   */

  public String getExitToolTip ();

  /**
   * Sets the keyboard accelerator for the File->Exit menu item menu item
   *
   * @param ks Accelerator to link to the menu item.
   */

  public void setExitAccelerator (KeyStroke ks);

  /**
   * Sets the short description for the Exit title
   *
   * @param shortDesc A short description for the menu item.
   */

  public void setExitShortDescription (String shortDesc);

  /**
   * Gets the short description for the Exit title
   *
   * @return String The Exit short description.
   */

  public String getExitShortDescription ();

  /**
   * Sets the long description for the Exit title
   *
   * @param longDesc A long description for the menu item.
   */

  public void setExitLongDescription (String longDesc);

  /**
   * Gets the long description for the Exit title
   *
   * @return String The Exit long description.
   */

  public String getExitLongDescription ();

  /**
   * Gets the accelerator for the File->Exit menu item menu item
   *
   * @return KeyStroke The accelerator linked to the menu item.
   */

  public KeyStroke getExitAccelerator ();

  /**
   * Sets the File->Exit menu item title, mnemonic, icon and tooltip.
   *
   * @param title  Title to the File->Exit menu item
   * @param mnemonic  Mnemonic to the File->Exit menu item
   * @param icon  Icon for the File->Exit menu item
   * @param tooltip  Tooltip for the File->Exit menu item
   */

  public void setExit (String title, char mnemonic, ImageIcon icon, String tooltip);

  /**
   * Sets the File->Exit menu item title, mnemonic, icon, tooltip
   * and accelerator.
   *
   * @param title  Title to the File->Exit menu item
   * @param mnemonic  Mnemonic to the File->Exit menu item
   * @param icon  Icon for the File->Exit menu item
   * @param tooltip  Tooltip for the File->Exit menu item
   * @param accelerator  Accelerator for the File->Exit menu item
   */

  public void setExit (String title, char mnemonic, ImageIcon icon, String tooltip, KeyStroke accelerator);

  /**
   * Set the File->Exit menu item title, mnemonic, icon, tooltip
   * and short description.
   * @param title  Title to the File->Exit menu item
   * @param mnemonic  Mnemonic to the File->Exit menu item
   * @param icon  Icon for the File->Exit menu item
   * @param tooltip  Tooltip for the File->Exit menu item
   * @param shortDesc  Short description for the File->Exit menu item
   * @see #getExitIcon
   */

  public void setExit (String title, char mnemonic, ImageIcon icon, String tooltip, String shortDesc);


  /**
   * Set the File->Exit menu item title, mnemonic, icon, tooltip,
   * short description and accelerator.
   * @param title  Title to the File->Exit menu item
   * @param mnemonic  Mnemonic to the File->Exit menu item
   * @param icon  Icon for the File->Exit menu item
   * @param tooltip  Tooltip for the File->Exit menu item
   * @param shortDesc  Short description for the File->Exit menu item
   * @param accelerator  Accelerator for the File->Exit menu item
   * @see #getExitIcon
   */

  public void setExit (String title, char mnemonic, ImageIcon icon, String tooltip, String shortDesc, KeyStroke accelerator);

  /**
   * Returns the file name associated with the
   * current tab in the editor.
   * @return The file name associated with the
   * current tab in the editor
   */
  public String getFileName();


  /**
   * Sets the file name associated with the
   * current tab in the editor.
   *
   * @param fName The file name to associate with the
   * current tab in the editor
   */
  public void setFileName(String fName);

  /**
   * Adds a file filter to the file filter list
   *
   * @param pFilter The file name filter to add.
   */

  public void addFileFilter(FileFilter pFilter);

  /**
   * Get the help menu for this component.
   *
   * @return Help menu associated with this editor.
   */

  public JMenu getHelpMenu();


  /**
   * Set the help menu for this component.
   *
   * @param  helpMenu Help menu to associated with
   * this editor.
   */

  public void setHelpMenu(JMenu helpMenu);


  /**
   * Sets the icon image of the frame.
   */
  public void setIconImage (Image pIcon);

  /**
   * Tells if the frame is showing.
   */

  public boolean isShowing ();

  /**
   * Sets the focus on the frame.  This method is supposed to
   * perform the same operation as the <code>Component.requestFocus()</code>
   * method.
   *
   * @see Component#requestFocus
   */

  public void requestFocus ();

  /**
   * Gets the editor.
   *
   * @return Editor The instance of the editor object.
   */

  public Editor getEditor ();


  /**
   * Returns true if it is OK to close the window.
   * For example if the file has changes, the user gets a chance to save them.
   *
   * @return boolean If false user canceled otherwise true.
   */

  public boolean isOkToClose ();

  /**
   * Add an action to the hot key table of the primary frame.
   *
   * @param action Action to add.
   * @param ks KeyStroke to be associated with the action.
   */

  public void addAction (Action action, KeyStroke ks);



  /**
   * Add an action to the hot key table.
   *
   * @param action Action to add.
   * @param ks KeyStroke to be associated with the action.
   */

  public void addHelpAction (Action action, KeyStroke ks);

  /**
   * Add an array of actions to the hot key table of the primary frame.
   *
   * @param actions Actions to add.
   * @param ks KeyStrokes to be associated with the actions.
   */

  public void addAction (Action[] actions, KeyStroke[] ks);



  /**
   * Add an array of actions to the hot key table.
   *
   * @param actions Actions to add.
   * @param ks KeyStrokes to be associated with the actions.
   */

  public void addHelpAction (Action[] actions, KeyStroke[] ks);

  /**
   * Paired with getCurrentDirectory.
   */
  public void setCurrentDirectory (File f);

  public File getCurrentDirectory ();

  /**
   * Paired with getDefaultExtension.
   */
  public void setDefaultExtension (String ext);

  public String getDefaultExtension ();

}
