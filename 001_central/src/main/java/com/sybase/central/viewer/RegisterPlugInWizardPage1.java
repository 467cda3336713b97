/*
 * A wizard page that lets the user choose one of two sources, a file picked under a jpr filter or
 * one picked under a jar filter, each with its own radio button, text field and browse button
 * taken from a RegisterPluginWizJPanel1. The constructor labels the controls from session strings
 * and registers this object as item, document and action listener, and releaseResources removes
 * those same registrations. A radio change swaps which field and button are enabled, and a browse
 * click fills the matching field. Each selection or text change recomputes the standard-button
 * mask and pushes it to the dialog support.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * RegisterPlugInWizardPage1 gives the user the option to select between an
 * existing .jpr file or a new jar file.
 */
class RegisterPlugInWizardPage1
    extends DefaultSCPageController
    implements ScjResourceConstants, ActionListener, ItemListener, DocumentListener, IHelpConstants {

    private ScjViewerSupport _viewerSupport;

    private ScjSession _session;

    /**
     * Package-private, unlike the neighbouring private fields, so other classes in this package
     * can read the chosen option and the typed paths.
     */
    JRadioButton _jradiob_regFile;

    SCTextField _jtextf_regFile;

    private SCButton _jcb_browseReg;

    private JRadioButton _jradiob_jarFile;

    SCTextField _jtextf_jarFile;

    private SCButton _jcb_browseJar;

    RegisterPlugInWizardPage1(ScjViewerSupport viewerSupport, SCDialogSupport dialogSupport,
	    ScjSession session) {
	super(dialogSupport, new RegisterPluginWizJPanel1());

	_session = session;
	_viewerSupport = viewerSupport;

	// The cast holds because the constructor passed a RegisterPluginWizJPanel1 to the superclass,
	// and getJPanel returns that panel.
	RegisterPluginWizJPanel1 jPanel = (RegisterPluginWizJPanel1) getJPanel();
	_jradiob_regFile = jPanel.jradiob_regFile;
	_jtextf_regFile = jPanel.jtextf_regFile;
	_jcb_browseReg = jPanel.jcb_browseReg;
	_jradiob_jarFile = jPanel.jradiob_jarFile;
	_jtextf_jarFile = jPanel.jtextf_jarFile;
	_jcb_browseJar = jPanel.jcb_browseJar;

	// The panel selects the first radio button before any listener is attached, so
	// itemStateChanged does not run for that starting state. Disabling the jar pair here makes the
	// enabled controls match it.
	_jtextf_jarFile.setEnabled(false);
	_jcb_browseJar.setEnabled(false);

	jPanel.jlabel_picture.setIcon(SCImageLoader.getImageIcon(
            "pluginwizard", 1004));
	jPanel.jtexta_label.setText(_session.getString("STR_REG_WP1_LABEL"));
	_jradiob_regFile.setText(_session.getString("STR_REG_WP1_RB_REGFILE"));
	_jcb_browseReg.setText(_session.getString("STR_REG_WP1_JCB_BROWSE"));

	_jradiob_jarFile.setText(_session.getString("STR_REG_WP1_RB_JARFILE"));
	_jcb_browseJar.setText(_session.getString("STR_REG_WP1_JCB_BROWSE"));

	_jradiob_regFile.addItemListener(this);
	_jtextf_regFile.getDocument().addDocumentListener(this);
	_jcb_browseReg.addActionListener(this);

	_jradiob_jarFile.addItemListener(this);
	_jtextf_jarFile.getDocument().addDocumentListener(this);
	_jcb_browseJar.addActionListener(this);

	_jradiob_regFile.setMnemonic(_session
                .getMnemonic("STR_REG_WP1_REG_MNEMONIC"));
	_jcb_browseReg.setMnemonic(_session
                .getMnemonic("STR_REG_WP1_BROWSE_REG_MNEMONIC"));

	_jradiob_jarFile.setMnemonic(_session
		.getMnemonic("STR_REG_WP1_JAR_MNEMONIC"));
	_jcb_browseJar.setMnemonic(_session
		.getMnemonic("STR_REG_WP1_BROWSE_JAR_MNEMONIC"));
    }

    public void releaseResources() {
	_jradiob_regFile.removeItemListener(this);
	_jtextf_regFile.getDocument().removeDocumentListener(this);
	_jcb_browseReg.removeActionListener(this);

	_jradiob_jarFile.removeItemListener(this);
	_jtextf_jarFile.getDocument().removeDocumentListener(this);
	_jcb_browseJar.removeActionListener(this);

	// The listeners are removed before the superclass releases its own resources, undoing each
	// registration made in the constructor.
	super.releaseResources();
    }

    public String getPageTitle() {
	return _session.getString("STR_REGISTER_PLUGIN_WIZ_PAGE1");
    }

    public void onInitDialog() {
	_jtextf_regFile.requestFocus();
    }

    public void onHelp() {
	_session.showHelpIndex("HELP_REGISTERPLUGINWIZ_INDEX", _dialogSupport);
    }


    public int getEnabledStandardButtons() {
        return determineButtonMask();
    }

    /**
     * && binds tighter than ||, so the test passes only when the selected option's own field holds
     * non-blank text, and text in the other field is ignored. For example, with the first option
     * selected, a first field of "  " and a second field of "x.jar" yields 10, while "a.jpr" in
     * the first field yields 16777322.
     */
    private int determineButtonMask() {
        int mask = 0;

        // the selected option needs a non-empty file name before moving on
        if (_jradiob_regFile.isSelected()
                && _jtextf_regFile.getText().trim().length() != 0
                || _jradiob_jarFile.isSelected()
                        && _jtextf_jarFile.getText().trim().length() != 0) {
            mask = 16777322;
        } else {
            mask = 10;
        }

        return mask;
    }

    private void browseRegButtonPressed() {
	SybFileFilter fileFilter = new SybFileFilter("jpr", _session
		.getString("STR_PLUGIN_REGISTER_FILTER"));

        SybFileFilter[] fileFilters = new SybFileFilter[1];
        fileFilters[0] = fileFilter;
	// The chooser opens at the field's current text and accepts files only. A null result leaves
	// the field unchanged, and setText fires the document listener, which recomputes the button
	// mask.
	String filter = Utilities.showFileChooser(_dialogSupport.getJDialog(),
		_jtextf_regFile.getText(), fileFilters,
		JFileChooser.FILES_ONLY, false);
	if (filter != null) {
	    _jtextf_regFile.setText(filter);
	}
    }

    /**
     * This follows the same flow as browseRegButtonPressed, filtered to jar files and writing into
     * the jar field.
     */
    private void browseJarButtonPressed() {
	SybFileFilter fileFilter = new SybFileFilter("jar", _session
		.getString("STR_JAR_FILTER"));

	SybFileFilter[] fileFilters = new SybFileFilter[1];
	fileFilters[0] = fileFilter;
	String filter = Utilities.showFileChooser(_dialogSupport.getJDialog(),
		_jtextf_jarFile.getText(), fileFilters,
		JFileChooser.FILES_ONLY, false);
	if (filter != null) {
	    _jtextf_jarFile.setText(filter);
	}
    }

    public void actionPerformed(ActionEvent event) {
	if (event.getSource() == _jcb_browseReg) {
	    browseRegButtonPressed();

	} else if (event.getSource() == _jcb_browseJar) {
	    browseJarButtonPressed();
	}
    }

    /**
     * Each branch enables the pair that belongs to the radio button raising the event and disables
     * the other pair. It then refreshes the buttons, because which field determineButtonMask reads
     * depends on the selection.
     */
    public void itemStateChanged(ItemEvent event) {
	if (event.getSource() == _jradiob_regFile) {
	    _jtextf_regFile.setEnabled(true);
	    _jcb_browseReg.setEnabled(true);
	    _jtextf_jarFile.setEnabled(false);
	    _jcb_browseJar.setEnabled(false);
            _dialogSupport.setEnabledStandardButtons(determineButtonMask());

	} else if (event.getSource() == _jradiob_jarFile) {
	    _jtextf_jarFile.setEnabled(true);
	    _jcb_browseJar.setEnabled(true);
	    _jtextf_regFile.setEnabled(false);
	    _jcb_browseReg.setEnabled(false);
            _dialogSupport.setEnabledStandardButtons(determineButtonMask());
	}
    }

    /**
     * Every insert, remove or attribute change in either text field ends up here, so the enabled
     * buttons follow each keystroke.
     */
    public void changedUpdate(DocumentEvent event) {
        _dialogSupport.setEnabledStandardButtons(determineButtonMask());
    }

    public void insertUpdate(DocumentEvent event) {
        changedUpdate(event);
    }

    public void removeUpdate(DocumentEvent event) {
        changedUpdate(event);
    }
}
