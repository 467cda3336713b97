/*
 * A wizard page where the user lists extra jar paths in a text area, one per line, either typed or
 * appended through a jar-filtered file chooser. getAdditionalClasspath turns the lines into one
 * classpath string joined by the platform path separator. The browse button listener is added in
 * the constructor and removed in releaseResources.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybFileFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;

/**
 * RegisterPlugInWizardPage3 allows the user to specify additional jar files
 * to be added to the plug-in's classpath, one per line.
 */
class RegisterPlugInWizardPage3 extends DefaultSCPageController implements
	ScjResourceConstants, ActionListener, IHelpConstants {

    private ScjViewerSupport _viewerSupport;

    private ScjSession _session;

    private SCTextArea _jtexta_additionalPaths;

    private SCButton _jcb_browse;

    RegisterPlugInWizardPage3(ScjViewerSupport viewerSupport,
	    SCDialogSupport dialogSupport, ScjSession session) {
	super(dialogSupport, new RegisterPluginWizJPanel3());

	_session = session;
	_viewerSupport = viewerSupport;

	RegisterPluginWizJPanel3 jPanel = (RegisterPluginWizJPanel3) getJPanel();
	_jcb_browse = jPanel.jcb_browse;
	_jtexta_additionalPaths = jPanel.jtexta_additionalPaths;

	jPanel.jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                "pluginwizard", 1004));
	jPanel.jtexta_label.setText(_session.getString("STR_REG_WP3_LABEL"));
	_jcb_browse.setText(_session.getString("STR_REG_WP1_JCB_BROWSE"));
	_jcb_browse.setMnemonic(_session
                .getMnemonic("STR_REG_WP1_BROWSE_REG_MNEMONIC"));

	_jcb_browse.addActionListener(this);
    }

    public String getPageTitle() {
	return _session.getString("STR_REGISTER_PLUGIN_WIZ_PAGE1");
    }

    public void releaseResources() {
	_jcb_browse.removeActionListener(this);

	super.releaseResources();
    }

    public void onHelp() {
	_session.showHelpIndex("HELP_REGISTERPLUGINWIZ_INDEX", _dialogSupport);
    }

    /**
     * Each character of the line.separator property acts as a delimiter, and StringTokenizer
     * returns no empty tokens, so blank lines are dropped; individual lines are not trimmed. For
     * example, "a.jar\n\nb.jar" gives "a.jar:b.jar" where the path separator is ':', and an empty
     * or blank area gives "".
     */
    String getAdditionalClasspath() {
	StringBuffer additionalClasspath = new StringBuffer();

	String additionalPaths = _jtexta_additionalPaths.getText().trim();
	if (additionalPaths != null && additionalPaths.length() > 0) {
	    StringTokenizer tokens = new StringTokenizer(additionalPaths,
		    System.getProperty("line.separator"));

	    while (tokens.hasMoreTokens()) {
		if (additionalClasspath.length() > 0) {
		    additionalClasspath.append(File.pathSeparator);
		}

		additionalClasspath.append(tokens.nextToken());
	    }
	}

	if (additionalClasspath.length() == 0) {
	    return "";
	}

	return additionalClasspath.toString();
    }

    private void browseButtonPressed() {
	SybFileFilter fileFilter = new SybFileFilter("jar", _session
		.getString("STR_JAR_FILTER"));

	SybFileFilter[] fileFilters = new SybFileFilter[1];
	fileFilters[0] = fileFilter;
	// Unlike the first page's choosers, this one opens with no starting path.
	String filter = Utilities.showFileChooser(_dialogSupport.getJDialog(),
		null, fileFilters, JFileChooser.FILES_ONLY, false);
	if (filter != null) {
	    // Trimming first and adding a separator only to non-empty text keeps the first pick from
	    // starting with a blank line. For example, "a.jar\n" becomes "a.jar", then the separator,
	    // then the new path.
	    StringBuffer text = new StringBuffer(_jtexta_additionalPaths
		    .getText().trim());
	    if (text.length() > 0) {
		text.append(System.getProperty("line.separator"));
	    }

	    text.append(filter);
	    _jtexta_additionalPaths.setText(text.toString());
	}
    }

    public void actionPerformed(ActionEvent event) {
	if (event.getSource() == _jcb_browse) {
	    browseButtonPressed();
	}
    }
}
