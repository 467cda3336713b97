/*
 * A wizard page holding two check boxes, both preselected by RegisterPluginWizJPanel2, whose texts
 * and mnemonics come from session strings. The check boxes are package-private so code in this
 * package can read their state, and the page registers no listeners.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.lang.ScjResourceConstants;

import javax.swing.JCheckBox;

/**
 * RegisterPlugInWizardPage2 gives the user the option to load the plug-in on
 * startup, and to use a class loader for it.
 */
class RegisterPlugInWizardPage2 extends DefaultSCPageController implements
	ScjResourceConstants, IHelpConstants {

    private ScjViewerSupport _viewerSupport;

    private ScjSession _session;

    JCheckBox _jcheckb_loadOnStartup;

    JCheckBox _jcheckb_useClassLoader;

    RegisterPlugInWizardPage2(ScjViewerSupport viewerSupport,
	    SCDialogSupport dialogSupport, ScjSession session) {
	super(dialogSupport, new RegisterPluginWizJPanel2());

	_session = session;
	_viewerSupport = viewerSupport;

	// The cast holds because the constructor passed a RegisterPluginWizJPanel2 to the superclass.
	RegisterPluginWizJPanel2 jPanel = (RegisterPluginWizJPanel2) getJPanel();
	_jcheckb_loadOnStartup = jPanel.jcheckb_loadOnStartup;
	_jcheckb_useClassLoader = jPanel.jcheckb_useClassLoader;

	jPanel.jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                "pluginwizard", 1004));
	jPanel.jtexta_startup.setText(_session
		.getString("STR_REG_WP2_STARTUP_LABEL"));
	_jcheckb_loadOnStartup.setText(_session
		.getString("STR_REG_WP2_STARTUP_CB"));
	jPanel.jtexta_classloader.setText(_session
		.getString("STR_REG_WP2_CLASSLOADER_LABEL"));
	_jcheckb_useClassLoader.setText(_session
		.getString("STR_REG_WP2_CLASSLOADER_CB"));

	_jcheckb_loadOnStartup.setMnemonic(_session
                .getMnemonic("STR_REG_WP2_STARTUP_MNEMONIC"));
	_jcheckb_useClassLoader.setMnemonic(_session
                .getMnemonic("STR_REG_WP2_CLASSLOADER_MNEMONIC"));
    }

    public void onHelp() {
	_session.showHelpIndex("HELP_REGISTERPLUGINWIZ_INDEX", _dialogSupport);
    }

    public String getPageTitle() {
	return _session.getString("STR_REGISTER_PLUGIN_WIZ_PAGE1");
    }

    public int getEnabledStandardButtons() {
        // The mask is fixed because nothing on this page is listened to, so the enabled standard
        // buttons do not depend on its input.
        return 16777338;
    }
}
