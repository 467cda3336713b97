/*
 * Builds and runs a property page that edits two user preferences: how often a chart updates, in
 * seconds, and which chart type is drawn. The constructor takes the components from the panel it
 * hands to the superclass, sets their localized text, borders and mnemonics, and stores them in
 * fields. onInitDialog attaches the listeners and loads the stored settings, and releaseResources
 * detaches the same listeners. The slider and the integer text field mirror each other through
 * stateChanged and the document callbacks, and every edit raises the shared _isModified flag. onOk
 * writes the settings back only when that flag is set.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybButton;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The chart options property page.
 */
class OptionsPropertyPage2 extends DefaultSCPageController
                           implements ScjResourceConstants,
                                      ChangeListener,
                                      ActionListener,
                                      ItemListener,
                                      DocumentListener,
                                      IHelpConstants {

  /**
   * Instantiates this page.
   */
  OptionsPropertyPage2(ScjViewerSupport viewerSupport,
                       SCDialogSupport dialogSupport,
                       ScjSession session) {
    // The panel built here is the one getJPanel returns below, so the cast that follows is sure to
    // match.
    super(dialogSupport, new OptionsPropJPanel2());

    _viewerSupport = viewerSupport;
    _session = session;

    // Keeps each panel component in its own field so the listener methods can compare event
    // sources and read values without going through the panel.
    OptionsPropJPanel2 panel = (OptionsPropJPanel2)getJPanel();

    _jslider_sec = panel.jslider_sec;
    _jtextf_sec = panel.jtextf_sec;
    _jlabel_picture = panel.jlabel_picture;
    _jradiob_point = panel.jradiob_point;
    _jradiob_line = panel.jradiob_line;
    _jradiob_area = panel.jradiob_area;
    _jradiob_bar = panel.jradiob_bar;
    _jcb_reset = panel.jcb_reset;

    // translate the components on this panel
    panel.jlabel_interval.setText
        (_session.getString("STR_OPTIONS_INT_LBL"));

    panel.jlabel_seconds.setText
        (_session.getString("STR_OPTIONS_SEC_LBL"));

    _jradiob_point.setText
        (_session.getString("STR_OPTIONS_RBTN_POINT"));

    _jradiob_line.setText
        (_session.getString("STR_OPTIONS_RBTN_LINE"));

    _jradiob_area.setText
        (_session.getString("STR_OPTIONS_RBTN_AREA"));

    _jradiob_bar.setText
        (_session.getString("STR_OPTIONS_RBTN_BAR"));

    ((SybButton)_jcb_reset).setText
        (_session.getString("STR_OPTIONS_BTN_RESET"));

    JComponent int_panel = panel.jpanel_int;
    TitledBorder titl = BorderFactory.createTitledBorder
        (new EtchedBorder
         (EtchedBorder.LOWERED,
          SystemColor.controlLtHighlight,
          SystemColor.controlShadow),
          _session.getString("STR_OPTIONS_CHART_UPD_INT"),
          TitledBorder.LEFT,
          TitledBorder.TOP);
    // Makes the border title take the same foreground colour as ordinary labels in the current
    // look and feel.
    titl.setTitleColor(UIManager.getColor("Label.foreground"));

    int_panel.setBorder(titl);

    JComponent type_panel = panel.jpanel_type;
    titl = BorderFactory.createTitledBorder
        (new EtchedBorder
         (EtchedBorder.LOWERED,
          SystemColor.controlLtHighlight,
          SystemColor.controlShadow),
          _session.getString("STR_OPTIONS_CHART_TYPE"),
          TitledBorder.LEFT,
          TitledBorder.TOP);

    titl.setTitleColor(UIManager.getColor("Label.foreground"));

    type_panel.setBorder(titl);

    panel.jlabel_interval.setDisplayedMnemonic
        (_session.getMnemonic("STR_OPTIONS_INT_LBL_MNEMONIC"));

    panel.jlabel_seconds.setDisplayedMnemonic
        (_session.getMnemonic("STR_OPTIONS_SEC_LBL_MNEMONIC"));

    _jradiob_point.setMnemonic
        (_session.getMnemonic("STR_OPTIONS_RBTN_POINT_MNEMONIC"));

    _jradiob_line.setMnemonic
        (_session.getMnemonic("STR_OPTIONS_RBTN_LINE_MNEMONIC"));

    _jradiob_area.setMnemonic
        (_session.getMnemonic("STR_OPTIONS_RBTN_AREA_MNEMONIC"));

    _jradiob_bar.setMnemonic
        (_session.getMnemonic("STR_OPTIONS_RBTN_BAR_MNEMONIC"));

    ((SybButton)_jcb_reset).setMnemonic
        (_session.getMnemonic("STR_OPTIONS_RESET_BTN_MNEMONIC"));
  }


  //--------------------------------------------------------------
  // CLASS CONTRACT API
  //--------------------------------------------------------------


  /**
   * Clean-up of reference variables.
   */
  public void releaseResources() {
    // Removes exactly the listeners that onInitDialog adds, before the superclass does its own
    // cleanup.
    _jslider_sec.removeChangeListener(this);
    _jtextf_sec.getDocument().removeDocumentListener(this);
    ((AbstractButton)_jcb_reset).removeActionListener(this);
    _jradiob_point.removeItemListener(this);
    _jradiob_line.removeItemListener(this);
    _jradiob_area.removeItemListener(this);
    _jradiob_bar.removeItemListener(this);

    super.releaseResources();
  }

  /**
   * Returns the user-visible page title.
   */
  public String getPageTitle() {
    return _session.getString("STR_DETAILS_CHART_NAME");
  }


  /**
   * Registers the listeners and loads the current settings into the page.
   */
  public void onInitDialog() {
    // The listeners are attached before the stored values are loaded, so loading fires the sync
    // handlers and they raise the modified flag.
    _jslider_sec.addChangeListener(this);
    _jtextf_sec.getDocument().addDocumentListener(this);
    ((AbstractButton)_jcb_reset).addActionListener(this);
    _jradiob_point.addItemListener(this);
    _jradiob_line.addItemListener(this);
    _jradiob_area.addItemListener(this);
    _jradiob_bar.addItemListener(this);
    initializeComponents();
    // Clears the flag that initializeComponents raised through the listeners, so the page opens
    // unmodified.
    setModified(false);
    _jtextf_sec.requestFocus();
  }


  /**
   * Handles the help action.
   */
  public void onHelp() {
    _session.showHelpIndex("HELP_OPTIONSPROP_INDEX", _dialogSupport);
  }



  /**
   * Initializes the components.
   */
  private void initializeComponents() {
    UserPrefRepositoryInfo settings =
        _session.getUserPrefRepositoryInfo();

    // Settings that are out of range or of an unknown type are corrected or ignored in setValues,
    // not here.
    setValues(settings.getChartUpdateInterval(),
              settings.getChartType());
  }


  /**
   * Set the values onto their respective components (field,
   * slider, radio buttons)
   */
  private void setValues(int seconds, int type) {

    // if seconds is out of range, set a valid value
    int validSeconds = seconds;
    // Clamps to 1..60, so a stored 0 shows as 1 and a stored 75 shows as 60.
    if (seconds < 1) {
      validSeconds = 1;
    }
    else if (seconds > 60) {
      validSeconds = 60;
    }

    // While listeners are attached, the slider's change event copies the value into the text field
    // and marks the page modified, and the text change syncs the slider back with its listener
    // removed.
    _jslider_sec.setValue(validSeconds);
    _jtextf_sec.setValue(validSeconds);

    // chart types: 1 = point, 0 = line, 8 = area, 9 = bar
    if (type == 1) {
      _jradiob_point.setSelected(true);
    }
    else if (type == 0) {
      _jradiob_line.setSelected(true);
    }
    else if (type == 8) {
      _jradiob_area.setSelected(true);
    }
    else if (type == 9) {
      _jradiob_bar.setSelected(true);
    }
  }


  /**
   * Returns whether any settings on the page has been modified.
   */
  public boolean isModified() {
    return _isModified;
  }


  /**
   * Sets whether the page has been modified.
   */
  void setModified(boolean modified) {
    _isModified = modified;

    // Gives the dialog's standard buttons a different enabling value depending on whether the page
    // holds unsaved changes (15 when modified, 11 when not).
    if(modified) {
      _dialogSupport.setEnabledStandardButtons(15);
    }
    else {
      _dialogSupport.setEnabledStandardButtons(11);
    }
  }


  /**
   * Handles the OK action.
   */
  public boolean onOk() {
    // With no edits, nothing is written and OK still succeeds.
    if(_isModified) {
      // update the settings
      UserPrefRepositoryInfo settings = _session.getUserPrefRepositoryInfo();

      // first validate the text field input
      int preValidSeconds = _jtextf_sec.getValue();
      // The typed value is checked again here because the text field accepts any integer. For
      // example, 75 typed stores 10 and resets both controls to 10.
      if (preValidSeconds < 1 || preValidSeconds > 60) {
        int defaultValue = 10;

        settings.setChartUpdateInterval(defaultValue);

        // restore the value in the text field as well as the slider
        _jtextf_sec.getDocument().removeDocumentListener(this);
        _jtextf_sec.setValue(defaultValue);
        _jtextf_sec.getDocument().addDocumentListener(this);

        _jslider_sec.removeChangeListener(this);
        _jslider_sec.setValue(defaultValue);
        _jslider_sec.addChangeListener(this);
      }
      else {
        // set value into the settings object
        settings.setChartUpdateInterval(preValidSeconds);
      }

      // Line (0) is the fallback, so it is stored when the line button is selected and also when
      // none is.
      int type = 0;
      if(_jradiob_point.isSelected()) {
        type = 1;
      }
      else if(_jradiob_area.isSelected()) {
        type = 8;
      }
      else if(_jradiob_bar.isSelected()) {
        type = 9;
      }
      settings.setChartType(type);
    }

    return true;
  }


  /**
   * Handles slider events.
   */
  public void stateChanged(ChangeEvent evt) {
    Object source = evt.getSource();

    // Only the interval slider is compared, because this page registers itself as a change
    // listener on nothing else.
    if (source == _jslider_sec) {
      int sliderValue = _jslider_sec.getValue();

      // Without this, setting the text would call changedUpdate, which sets the slider again; the
      // page is marked modified here instead.
      _jtextf_sec.getDocument().removeDocumentListener(this);
      _jtextf_sec.setValue(sliderValue);
      _jtextf_sec.getDocument().addDocumentListener(this);
      setModified(true);
    }
  }


  /**
   * Handles action performed events.
   */
  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();

    if (source == _jcb_reset) {
      // Reset loads an interval of 10 seconds and the line type. The slider and text-field
      // listeners then mark the page modified whenever the interval value actually changes.
      setValues(10, 0);
    }
  }


  /**
   * Handles ItemListener events.
   */
  public void itemStateChanged(ItemEvent evt) {
    // The state change is not checked, so both a button being deselected and one being selected
    // mark the page modified.
    setModified(true);

    Object source = evt.getSource();

    // Shows a preview image matching the chart type whose button fired the event.
    if (source == _jradiob_point) {
      _jlabel_picture.setIcon(
          SCImageLoader.getImageIcon("chartpoint", 1004));
    }
    else if (source == _jradiob_line) {
      _jlabel_picture.setIcon(
          SCImageLoader.getImageIcon("chartline", 1004));
    }
    else if (source == _jradiob_area) {
      _jlabel_picture.setIcon(
          SCImageLoader.getImageIcon("chartarea", 1004));
    }
    else if (source == _jradiob_bar) {
      _jlabel_picture.setIcon(
          SCImageLoader.getImageIcon("chartbar", 1004));
    }
  }


  /**
   * Handles DocumentListener events.
   */
  public void changedUpdate(DocumentEvent evt) {
    // A value typed in the field, even an out-of-range one, is pushed to the slider. onOk is where
    // the range is enforced.
    int intFromField = _jtextf_sec.getValue();
    // The slider's listener is detached so that its change event does not write the value back
    // into the text field, which is still firing this document event.
    _jslider_sec.removeChangeListener(this);
    _jslider_sec.setValue(intFromField);
    _jslider_sec.addChangeListener(this);

    setModified(true);
  }


  /**
   * Handles DocumentListener events.
   */
  public void insertUpdate(DocumentEvent evt) {
    // Typing and deleting both go through changedUpdate, so every edit of the field keeps the
    // slider in step.
    changedUpdate(evt);
  }


  /**
   * Handles DocumentListener events.
   */
  public void removeUpdate(DocumentEvent evt) {
    // Deleting characters, such as clearing the field, syncs the slider in the same way.
    changedUpdate(evt);
  }




  //////////////
  // variables
  //////////////
  private SCViewerSupport _viewerSupport = null;
  private ScjSession _session              = null;

  private JSlider        _jslider_sec    = null;
  /**
   * An integer field whose getValue and setValue let the interval move between it and the slider
   * without manual parsing.
   */
  private SCIntegerTextField  _jtextf_sec     = null;
  private JLabel         _jlabel_picture = null;
  private JRadioButton   _jradiob_point  = null;
  private JRadioButton   _jradiob_line   = null;
  private JRadioButton   _jradiob_area   = null;
  private JRadioButton   _jradiob_bar    = null;
  private SCButton   _jcb_reset      = null;

  /**
   * Raised by every sync or selection handler, cleared by onInitDialog, and read by onOk to decide
   * whether to save.
   */
  private boolean _isModified   = false;
}
