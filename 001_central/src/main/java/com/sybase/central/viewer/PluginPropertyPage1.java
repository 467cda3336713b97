/*
 * Builds the general property page for one plugin entry: it fills the panel with localized labels,
 * the plugin name, its classpath and its load-on-startup preference, then listens for edits. Text
 * edits and checkbox toggles go through setModified, which keeps a separate flag for each and
 * switches the dialog's enabled standard buttons. onKillActive refuses to leave the page with a
 * blank classpath while the repository is writeable. onOk writes the classpath to the
 * ProviderEntry and the autoload choice to the user preference repository, each only if it
 * changed. releaseResources removes the three listeners the constructor adds.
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

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class PluginPropertyPage1 extends DefaultSCPageController
  implements ScjResourceConstants, DocumentListener, ItemListener,
  ActionListener, IHelpConstants
{
  private SCViewerSupport _viewerSupport;
  private ScjSession _session;
  private ProviderEntry _providerEntry;

  private JLabel _jlabel_picture;
  private JLabel _jlabel_plugin;
  private JTextField _jtextf_classpath;
  private SCButton _jcb_browse;
  private JCheckBox _jcheckb_loadOnStartup;

  /**
   * _isModified tracks classpath edits only, and _startupLoadModified tracks the startup checkbox;
   * onOk checks each one to decide what to store.
   */
  private boolean _isModified;
  private boolean _startupLoadModified;

  PluginPropertyPage1(SCViewerSupport viewerSupport,
    SCDialogSupport dialogSupport, ScjSession session,
    ProviderEntry providerEntry
  )
  {
    // The panel is created here and fetched back through getJPanel below, so the PluginPropJPanel1
    // cast depends on this constructor argument.
    super(dialogSupport, new PluginPropJPanel1());

    _viewerSupport = viewerSupport;
    _session = session;
    _providerEntry = providerEntry;

    PluginPropJPanel1 panel = (PluginPropJPanel1)getJPanel();

    _jlabel_picture = panel.jlabel_picture;
    _jlabel_plugin = panel.jlabel_plugin;
    _jcheckb_loadOnStartup = panel.jcheckb_loadOnStartup;
    _jtextf_classpath = panel.jtextf_pluginClasspath;
    _jcb_browse = panel.jcb_browse;

    // put the text on the screen

    panel.jlabel_type.setText(_session.getString("STR_PLUGIN_PROP_TYPE_LBL"));
    panel.jlabel_typeName.setText(
      _session.getString("STR_PLUGIN_PROP_TYPE_NAME_LBL"));
    panel.jlabel_classPath.setText(
      _session.getString("STR_PLUGIN_PROP_CLASS_PATH_LBL"));
    panel.jlabel_classPath.setLabelFor(_jtextf_classpath);
    ((SybButton)_jcb_browse).setText(_session.getString(
      "STR_PLUGIN_PROP_BROWSE_BTN"));
    _jcheckb_loadOnStartup.setText(_session.getString(
      "STR_PLUGIN_PROP_STARTUP_CB"));

    _jlabel_picture.setIcon(SCImageLoader.getImageIcon("plugin", 1002));
    _jlabel_plugin.setText(providerEntry.getName());

    // The checkbox and the classpath are filled in before the listeners are attached further down,
    // so these initial values do not mark the page modified.
    _jcheckb_loadOnStartup.setSelected(_session.getUserPrefRepositoryInfo()
      .isProviderAutoload(providerEntry.getProviderId()));
    _jtextf_classpath.setText(providerEntry.getClasspath());

    panel.jlabel_classPath.setDisplayedMnemonic(_session.getMnemonic(
      "STR_PLUGIN_PROP_PLUGIN_MNEMONIC"));
    ((SybButton)_jcb_browse).setMnemonic(_session.getMnemonic(
      "STR_PLUGIN_PROP_BROW_MNEMONIC"));
    _jcheckb_loadOnStartup.setMnemonic(_session.getMnemonic(
      "STR_PLUGIN_PROP_STARTUP_MNEMONIC"));

    // add some listeners

    _jtextf_classpath.getDocument().addDocumentListener(this);
    _jcheckb_loadOnStartup.addItemListener(this);
    ((AbstractButton)_jcb_browse).addActionListener(this);

    // With a read-only repository the classpath cannot be edited or browsed. The startup checkbox
    // stays live because onOk stores its value in the user preference repository instead.
    if (!_session.isSCRepositoryWriteable())
    {
      _jtextf_classpath.setEditable(false);
      ((AbstractButton)_jcb_browse).setEnabled(false);
    }
  }

  /**
   * Detaches exactly the listeners the constructor registered, then lets the base class release
   * the rest.
   */
  public void releaseResources()
  {
    _jtextf_classpath.getDocument().removeDocumentListener(this);
    _jcheckb_loadOnStartup.removeItemListener(this);
    ((AbstractButton)_jcb_browse).removeActionListener(this);

    super.releaseResources();
  }

  public String getPageTitle()
  {
    return _session.getString("STR_PROP_GENERAL_PAGE");
  }

  public void onInitDialog()
  {
    _jtextf_classpath.requestFocus();
  }

  public void onHelp()
  {
    _session.showHelpIndex("HELP_PLUGINPROP_INDEX", _dialogSupport);
  }

  /**
   * Returning false keeps the dialog on this page. Text holding only whitespace counts as blank,
   * and a read-only repository skips the check because the field cannot be edited there.
   */
  public boolean onKillActive()
  {
    // you must specify a classpath
    if ((_jtextf_classpath.getText().trim().length() == 0) &&
      _session.isSCRepositoryWriteable())
    {
      _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
        _session.getString("STR_PLUGIN_PROP_BAD_PATH"), 1);

      return(false);
    }

    return(true);
  }

  /**
   * Reports only classpath edits, so a change to the startup checkbox alone leaves this false.
   */
  public boolean isModified()
  {
    return(_isModified);
  }

  /**
   * startupLoading picks which flag to set: true for the checkbox, false for the classpath. When
   * marking the page modified, the button set depends on whether the trimmed classpath is empty,
   * so a checkbox toggle with a blank classpath also gets set 10. Clearing either flag restores
   * set 11.
   */
  void setModified(boolean modifiedState, boolean startupLoading)
  {
    if (startupLoading)
    {
      _startupLoadModified = modifiedState;
    }
    else
    {
      _isModified = modifiedState;
    }

    if (modifiedState)
    {
      // use a reduced button set while the classpath is empty
      if (_jtextf_classpath.getText().trim().length() == 0)
      {
        _dialogSupport.setEnabledStandardButtons(10);
      }
      else
      {
        _dialogSupport.setEnabledStandardButtons(15);
      }
    }
    else
    {
      _dialogSupport.setEnabledStandardButtons(11);
    }
  }

  public boolean onOk()
  {
    // only modify the classpath if the repository is writeable to begin with
    if (_session.isSCRepositoryWriteable() && _isModified)
    {
      _providerEntry.setClasspath(_jtextf_classpath.getText().trim());
    }

    // The autoload preference is stored even when the repository is read-only, since it goes to
    // the user preference repository rather than the ProviderEntry.
    if (_startupLoadModified)
    {
      _session.getUserPrefRepositoryInfo().setProviderAutoload(
        _providerEntry.getProviderId(), _jcheckb_loadOnStartup.isSelected());
    }

    return(true);
  }

  private void browseButtonPressed()
  {
    SybFileFilter filters[] =
    {
      new SybFileFilter("jar", _session.getString("STR_JAR_FILTER"))
    };

    // The chooser opens at the current classpath text. A non-null choice replaces the whole field,
    // which fires the document listener and marks the page modified; cancelling returns null and
    // leaves the field unchanged.
    String selected = Utilities.showFileChooser(_dialogSupport.getJDialog(),
      _jtextf_classpath.getText(), filters, 0, false);
    if (selected != null)
    {
      _jtextf_classpath.setText(selected);
    }
  }

  // interface DocumentListener implementation

  // Gives notification that an attribute or set of attributes changed.
  //
  public void changedUpdate(DocumentEvent e)
  {
    setModified(true, false);
  }

  // Gives notification that there was an insert into the document.
  //
  public void insertUpdate(DocumentEvent e)
  {
    // Inserts and removals are both treated as classpath edits.
    changedUpdate(e);
  }

  // Gives notification that a portion of the document has been removed.
  //
  public void removeUpdate(DocumentEvent e)
  {
    changedUpdate(e);
  }

  // interface ItemListener implementation

  // Invoked when an item has been selected or deselected by the user.
  // The code written for this method performs the operations
  // that need to occur when an item is selected (or deselected).
  //
  public void itemStateChanged(ItemEvent event)
  {
    // Passing true sets the startup flag rather than the classpath flag.
    setModified(true, true);
  }

  // interface ActionListener implementation

  // Invoked when an action occurs.
  //
  public void actionPerformed(ActionEvent event)
  {
    // Only the browse button registers this listener, but the source check still keeps any other
    // action from opening the chooser.
    if (event.getSource() == _jcb_browse)
    {
      browseButtonPressed();
    }
  }
}
