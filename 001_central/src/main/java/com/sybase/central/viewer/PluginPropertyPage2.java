/*
 * Builds the advanced property page for one plugin entry, where the user turns on a separate class
 * loader and lists additional classpath entries one per line. setupPaths splits the stored
 * classpath, which is joined with File.pathSeparator, into lines for the text area.
 * getAdditionalClasspath joins the lines back when onOk saves. Checkbox, text and browse events
 * all lead to setModified, and the checkbox also enables or disables the path controls. Nothing is
 * written back unless the repository is writeable and the page was modified.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PluginPropertyPage2 extends DefaultSCPageController implements
  ScjResourceConstants, ItemListener, ActionListener, DocumentListener,
  IHelpConstants
{
  private SCViewerSupport _viewerSupport = null;
  private ScjSession _session = null;
  private ProviderEntry _providerEntry = null;

  private JCheckBox _jcheckb_useClassloader = null;
  private SCMultiLineLabel _jtexta_label = null;
  private SCTextArea _jtexta_additionalPaths = null;
  private SCButton _jcb_browse = null;

  private boolean _isModified;

  PluginPropertyPage2(SCViewerSupport viewerSupport,
    SCDialogSupport dialogSupport, ScjSession session,
    ProviderEntry providerEntry
  )
  {
    super(dialogSupport, new PluginPropJPanel2());

    _viewerSupport = viewerSupport;
    _session = session;
    _providerEntry = providerEntry;

    PluginPropJPanel2 panel = (PluginPropJPanel2)getJPanel();

    _jcheckb_useClassloader = panel.jcheckb_useClassloader;
    _jtexta_label = panel.jtexta_label;
    _jtexta_additionalPaths = panel.jtexta_additionalPaths;
    _jcb_browse = panel.jcb_browse;

    // put text on the screen

    _jcheckb_useClassloader.setText(_session.getString(
      "STR_PLUGIN_PROP_CLASSLOADER_CB"));
    _jtexta_label.setText(_session.getString("STR_PLUGIN_PROP_LABEL"));
    ((SybButton)_jcb_browse).setText(_session.getString(
      "STR_PLUGIN_PROP_BROWSE_BTN"));

    // The path controls start enabled only when the entry already uses its class loader;
    // itemStateChanged keeps them in step after that.
    _jcheckb_useClassloader.setSelected(_providerEntry.isClassloaderUsed());
    _jtexta_label.setEnabled(_providerEntry.isClassloaderUsed());
    _jtexta_additionalPaths.setEnabled(_providerEntry.isClassloaderUsed());
    ((AbstractButton)_jcb_browse).setEnabled(_providerEntry.isClassloaderUsed());

    // The paths are loaded before the document listener is added below, and the checkbox is set
    // before its item listener, so the initial values do not mark the page modified.
    setupPaths();

    // set the mnemonics

    _jcheckb_useClassloader.setMnemonic(_session.getMnemonic(
      "STR_PLUGIN_PROP_LOAD_MNEMONIC"));
    ((SybButton)_jcb_browse).setMnemonic(_session.getMnemonic(
      "STR_PLUGIN_PROP_BROW_MNEMONIC"));

    // add some listeners

    _jcheckb_useClassloader.addItemListener(this);
    _jtexta_additionalPaths.getDocument().addDocumentListener(this);
    ((AbstractButton)_jcb_browse).addActionListener(this);

    // A read-only repository locks every editing control on this page, matching onOk, which saves
    // nothing in that case.
    if (!_session.isSCRepositoryWriteable())
    {
      _jcheckb_useClassloader.setEnabled(false);
      _jtexta_additionalPaths.setEditable(false);
      ((AbstractButton)_jcb_browse).setEnabled(false);
    }
  }

  /**
   * Turns the stored path list into one entry per line. For example, with ':' as the path
   * separator, 'a.jar:b.jar' becomes 'a.jar' and 'b.jar' on two lines. StringTokenizer skips empty
   * tokens, so 'a.jar::b.jar' also gives two lines, and a null list leaves the area empty.
   */
  private void setupPaths()
  {
    String paths = _providerEntry.getAdditionalClasspath();
    StringBuffer sb = new StringBuffer();

    if (paths != null)
    {
      StringTokenizer st = new StringTokenizer(paths, File.pathSeparator);
      while (st.hasMoreTokens())
      {
        if (sb.length() > 0)
        {
          sb.append(System.getProperty("line.separator"));
        }

        sb.append(st.nextToken());
      }
    }

    _jtexta_additionalPaths.setText(sb.toString());
  }

  public void releaseResources()
  {
    _jcheckb_useClassloader.removeItemListener(this);
    _jtexta_additionalPaths.getDocument().removeDocumentListener(this);
    ((AbstractButton)_jcb_browse).removeActionListener(this);

    super.releaseResources();
  }

  public String getPageTitle()
  {
    return _session.getString("STR_PROP_ADVANCED_PAGE");
  }

  public void onInitDialog()
  {
    _jcheckb_useClassloader.requestFocus();
  }

  public void onHelp()
  {
    _session.showHelpIndex("HELP_PLUGINPROP_INDEX", _dialogSupport);
  }

  public boolean isModified()
  {
    return(_isModified);
  }

  /**
   * Here the enabled button set does not depend on any field content: set 15 when modified, set 11
   * otherwise.
   */
  void setModified(boolean modifiedState)
  {
    _isModified = modifiedState;

    if (modifiedState)
    {
      _dialogSupport.setEnabledStandardButtons(15);
    }
    else
    {
      _dialogSupport.setEnabledStandardButtons(11);
    }
  }

  /**
   * Reverses setupPaths by joining the lines with File.pathSeparator; for instance, lines 'a.jar'
   * and 'b.jar' give 'a.jar;b.jar' when ';' is the separator. StringTokenizer treats each
   * character of the line separator as a delimiter, so blank lines produce no empty entries. Text
   * that is empty or only whitespace returns an empty string.
   */
  private String getAdditionalClasspath()
  {
    StringBuffer sb = new StringBuffer();
    String text = _jtexta_additionalPaths.getText().trim();

    if ((text != null) && (text.length() > 0))
    {
      StringTokenizer st = new StringTokenizer(
        text, System.getProperty("line.separator"));
      while (st.hasMoreTokens())
      {
        if (sb.length() > 0)
        {
          sb.append(File.pathSeparator);
        }

        sb.append(st.nextToken());
      }
    }

    return((sb.length() == 0) ? "" : sb.toString());
  }

  /**
   * The checkbox state and the path list are saved together, so a change to either one stores
   * both.
   */
  public boolean onOk()
  {
    // only modify the classpath if the repository is writeable to begin with
    if (_session.isSCRepositoryWriteable() && _isModified)
    {
      _providerEntry.setClassloaderUsed(_jcheckb_useClassloader.isSelected());
      _providerEntry.setAdditionalClasspath(getAdditionalClasspath());
    }

    return(true);
  }

  private void browseButtonPressed()
  {
    SybFileFilter filters[] =
    {
      new SybFileFilter("jar", _session.getString("STR_JAR_FILTER"))
    };

    // The chooser starts with no initial path because the area may hold several. The selection is
    // appended on a new line after the trimmed existing text, and the resulting setText marks the
    // page modified through the document listener.
    String selected = Utilities.showFileChooser(_dialogSupport.getJDialog(),
      null, filters, 0, false);
    if (selected != null)
    {
      StringBuffer sb = new StringBuffer(
        _jtexta_additionalPaths.getText().trim());
      if (sb.length() > 0)
      {
        sb.append(System.getProperty("line.separator"));
      }

      sb.append(selected);

      _jtexta_additionalPaths.setText(sb.toString());
    }
  }

  // interface ItemListener implementation

  // Invoked when an item has been selected or deselected by the user.
  // The code written for this method performs the operations
  // that need to occur when an item is selected (or deselected).
  //
  public void itemStateChanged(ItemEvent event)
  {
    // Besides marking the page modified, the checkbox state directly enables the label, the text
    // area and the browse button, as the constructor does at start.
    setModified(true);

    _jtexta_label.setEnabled(_jcheckb_useClassloader.isSelected());
    _jtexta_additionalPaths.setEnabled(_jcheckb_useClassloader.isSelected());
    ((AbstractButton)_jcb_browse).setEnabled(_jcheckb_useClassloader.isSelected());
  }

  // interface DocumentListener implementation

  // Gives notification that an attribute or set of attributes changed.
  //
  public void changedUpdate(DocumentEvent e)
  {
    setModified(true);
  }

  // Gives notification that there was an insert into the document.
  //
  public void insertUpdate(DocumentEvent e)
  {
    // Any insertion or removal in the path area counts as an edit.
    changedUpdate(e);
  }

  // Gives notification that a portion of the document has been removed.
  //
  public void removeUpdate(DocumentEvent e)
  {
    changedUpdate(e);
  }

  // interface ActionListener implementation

  // Invoked when an action occurs.
  //
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == _jcb_browse)
    {
      browseButtonPressed();
    }
  }
}
