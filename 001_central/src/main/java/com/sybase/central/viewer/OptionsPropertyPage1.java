/*
 * Controls the General options page. It wraps an OptionsPropJPanel1, copies its widgets into
 * fields, and sets their localized text, titled borders and mnemonics in the constructor.
 * onInitDialog loads the tab placement from user preferences and the fast loader's installed
 * state, then registers listeners. Item and action events mark the page modified, update the
 * preview icon, or open a dialog that edits the loader port and timeout held in fields. onOk
 * writes the placement and, on Windows, the loader settings only when the page is modified.
 * releaseResources removes the listeners that onInitDialog added.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Loader;
import com.sybase.util.SybButton;
import com.sybase.util.UIUtils;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class OptionsPropertyPage1 extends DefaultSCPageController implements
        ScjResourceConstants, SwingConstants, ActionListener, ItemListener,
        IHelpConstants {

    /**
     * Working copies of the fast loader settings; they are read from SCLoader only on Windows,
     * stay 0 elsewhere, and are written back only on Windows in onOk.
     */
    private int _fastLoaderPort, _fastLoaderInactivityTimeout;

    private SCViewerSupport _viewerSupport;
    private ScjSession _session;

    // Interface components
    private JLabel _jlabel_picture;
    private JRadioButton _jradiob_top;
    private JRadioButton _jradiob_bottom;
    private JRadioButton _jradiob_left;
    private JRadioButton _jradiob_right;
    private JCheckBox _jcheckb_enableFL;
    private SCButton _jcb_configure;
    private SCButton _jcb_reset;
    /**
     * Set by every listener callback and cleared by OptionsPropertyDialogController.onApply after
     * it updates the options.
     */
    private boolean _isModified;

    // Constructor
    OptionsPropertyPage1(ScjViewerSupport viewerSupport,
            SCDialogSupport dialogSupport, ScjSession session) {
        // The panel instance is created here; the cast a few lines down relies on getJPanel
        // returning this same panel type.
        super(dialogSupport, new OptionsPropJPanel1());

        _viewerSupport = viewerSupport;
        _session = session;

        // Get the components from the panel
        OptionsPropJPanel1 jPanel = (OptionsPropJPanel1) this.getJPanel();
        // The casts to SybButton in the lines below assume that SCButton instances are SybButtons;
        // otherwise they throw ClassCastException.
        _jlabel_picture = jPanel.jlabel_picture;
        _jradiob_top = jPanel.jradiob_top;
        _jradiob_bottom = jPanel.jradiob_bottom;
        _jradiob_left = jPanel.jradiob_left;
        _jradiob_right = jPanel.jradiob_right;
        _jcheckb_enableFL = jPanel.jcheckb_enableFL;
        _jcb_configure = jPanel.jcb_configure;
        _jcb_reset = jPanel.jcb_reset;

        // Set the text
        _jradiob_top.setText(_session.getString("STR_OPTIONS_TOP"));
        _jradiob_bottom.setText(_session.getString("STR_OPTIONS_BOTTOM"));
        _jradiob_left.setText(_session.getString("STR_OPTIONS_LEFT"));
        _jradiob_right.setText(_session.getString("STR_OPTIONS_RIGHT"));
        _jcheckb_enableFL.setText(_session.getString("STR_OPTIONS_FL_JCHECKB"));
        ((SybButton) _jcb_configure).setText(_session
                .getString("STR_OPTIONS_CONFIG_JCB"));
        ((SybButton) _jcb_reset).setText(_session
                .getString("STR_OPTIONS_RESET_BTN"));

        // Make borders
        initializeComponents();

        // Set the mnemonics
        _jradiob_top.setMnemonic(_session
                .getMnemonic("STR_OPTIONS_TOP_RB_MNEMONIC"));
        _jradiob_bottom.setMnemonic(_session
                .getMnemonic("STR_OPTIONS_BOTTOM_RB_MNEMONIC"));
        _jradiob_left.setMnemonic(_session
                .getMnemonic("STR_OPTIONS_LEFT_RB_MNEMONIC"));
        _jradiob_right.setMnemonic(_session
                .getMnemonic("STR_OPTIONS_RIGHT_RB_MNEMONIC"));
        _jcheckb_enableFL.setMnemonic(_session
                .getMnemonic("STR_OPTIONS_FL_JCKB_MNEMONIC"));
        ((SybButton) _jcb_configure).setMnemonic(_session
                .getMnemonic("STR_OPTIONS_CONFIG_JCB_MNEMONIC"));
        ((SybButton) _jcb_reset).setMnemonic(_session
                .getMnemonic("STR_OPTIONS_RESET_BTN_MNEMONIC"));

        // initialize fast loader configuration data (Windows only)
        if (_session.isWindows()) {
            // The fast loader is only configured on Windows; on other platforms its whole panel is
            // hidden, so the checkbox and both buttons in it cannot be used.
            _fastLoaderPort = SCLoader.getPort();
            _fastLoaderInactivityTimeout = SCLoader.getInactivityTimeout();
        } else {
            jPanel.jpanel_fastLoader.setVisible(false);
        }

    }

    /**
     * Implement behavior for when this controller releases resources
     */
    public void releaseResources() {
        // Unregister the listeners
        _jradiob_top.removeItemListener(this);
        // These removals must mirror the registrations in onInitDialog so the page can be released
        // without leaving this object attached to the widgets.
        _jradiob_bottom.removeItemListener(this);
        _jradiob_left.removeItemListener(this);
        _jradiob_right.removeItemListener(this);
        _jcheckb_enableFL.removeActionListener(this);
        ((AbstractButton) _jcb_configure).removeActionListener(this);
        ((AbstractButton) _jcb_reset).removeActionListener(this);
        super.releaseResources();
    }

    /**
     * Return the title of this page.
     */
    public String getPageTitle() {
        return _session.getString("STR_PROP_GENERAL_PAGE");
    }

    /**
     * Implement behavior for initializing the dialog.
     */
    public void onInitDialog() {
        // Retrieve values from the user preferences
        setValues(_session.getUserPrefRepositoryInfo().getTabPlacement());

        // The checkbox is only ever set to selected here; when the loader is not installed, its
        // state is left as built by the panel.
        if (Loader.isInstalled(SCLoader.ID)) {
            _jcheckb_enableFL.setSelected(true);
            ((AbstractButton) _jcb_configure).setEnabled(true);
        } else {
            ((AbstractButton) _jcb_configure).setEnabled(false);
        }

        // Add the listeners
        _jradiob_top.addItemListener(this);
        // Listeners are attached only after setValues and the checkbox update, so loading the
        // initial state does not fire events that would mark the page modified.
        _jradiob_bottom.addItemListener(this);
        _jradiob_left.addItemListener(this);
        _jradiob_right.addItemListener(this);
        _jcheckb_enableFL.addActionListener(this);
        ((AbstractButton) _jcb_configure).addActionListener(this);
        ((AbstractButton) _jcb_reset).addActionListener(this);
        // Focus starts on the Top radio whichever placement is selected.
        _jradiob_top.requestFocus();
    }

    /**
     * Implement behavior for the Help button. Use this to show a specific
     * JavaHelp topic.
     */
    public void onHelp() {
        _session.showHelpIndex("HELP_OPTIONSPROP_INDEX", _dialogSupport);
    }

    /**
     * Make a border with title for the two panel, set the title name based on
     * the selected language
     */
    private void initializeComponents() {
        // Tab placement
        OptionsPropJPanel1 jPanel = (OptionsPropJPanel1) this.getJPanel();
        // Both panels get the same lowered etched border with a left-aligned title.
        JComponent jpanel = jPanel.jpanel_tabPlacement;
        TitledBorder titlB = BorderFactory.createTitledBorder(
                new EtchedBorder(EtchedBorder.LOWERED,
                        SystemColor.controlLtHighlight,
                        SystemColor.controlShadow),
                _session.getString("STR_OPTIONS_TAB_PLACEMENT"),
                TitledBorder.LEFT, TitledBorder.TOP);
        // Taking the title color from Label.foreground makes the border title match label text in
        // the current look and feel.
        titlB.setTitleColor(UIManager.getColor("Label.foreground"));
        jpanel.setBorder(titlB);

        // Windows Fast Loader Options
        JComponent jpanel_fl = jPanel.jpanel_fastLoader;
        // The loader border is built even on non-Windows platforms, where the constructor hides
        // this panel afterward.
        TitledBorder titlB_fl = BorderFactory.createTitledBorder(
                new EtchedBorder(EtchedBorder.LOWERED,
                        SystemColor.controlLtHighlight,
                        SystemColor.controlShadow),
                _session.getString("STR_OPTIONS_FAST_LOADER"),
                TitledBorder.LEFT, TitledBorder.TOP);
        titlB_fl.setTitleColor(UIManager.getColor("Label.foreground"));
        jpanel_fl.setBorder(titlB_fl);
    }

    /**
     * Set the values for the components (these are either default or current
     * settings
     * 
     * @param tabPlacement
     *                The placement of the tabs
     */
    private void setValues(int tabPlacement) {
        // A value other than TOP, BOTTOM, LEFT or RIGHT selects no radio and leaves the icon
        // unchanged.
        if (tabPlacement == SwingConstants.TOP) {
            // Select the radiobutton
            _jradiob_top.setSelected(true);
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tabtop",
                    1004));
        } else if (tabPlacement == SwingConstants.BOTTOM) {
            // Select the radiobutton
            _jradiob_bottom.setSelected(true);
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tabbottom",
                    1004));
        } else if (tabPlacement == SwingConstants.LEFT) {
            // Select the radiobutton
            _jradiob_left.setSelected(true);
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tableft",
                    1004));
        } else if (tabPlacement == SwingConstants.RIGHT) {
            // Select the radiobutton
            _jradiob_right.setSelected(true);
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tabright",
                    1004));
        }
    }

    /**
     * Return the modified state of the dialog
     */
    public boolean isModified() {
        // This returns the page's own flag, which only the listener callbacks and setModified
        // change.
        return _isModified;
    }

    /**
     * Set the modified state and update the buttons
     * @param isModified true if modified
     */
    void setModified(boolean isModified) {
        _isModified = isModified;
        if (isModified) {
            // One of two fixed values is passed, depending on the modified state, to choose which
            // standard dialog buttons are enabled.
            _dialogSupport.setEnabledStandardButtons(15);
        } else {
            _dialogSupport.setEnabledStandardButtons(11);
        }
    }

    /**
     * Implement behavior for the Ok button.
     * 
     * @return If the dialog should close
     */
    public boolean onOk() {
        // If nothing changed, OK saves nothing from this page and still lets the dialog close.
        if (_isModified) {

            UserPrefRepositoryInfo prefs = _session.getUserPrefRepositoryInfo();
            // TOP is the fallback when none of the other three radios is selected, including when
            // none is selected at all.
            int tabPlacement = SwingConstants.TOP;

            if (_jradiob_bottom.isSelected()) {
                tabPlacement = SwingConstants.BOTTOM;
            } else if (_jradiob_left.isSelected()) {
                tabPlacement = SwingConstants.LEFT;
            } else if (_jradiob_right.isSelected()) {
                tabPlacement = SwingConstants.RIGHT;
            }

            prefs.setTabPlacement(tabPlacement);

            if (_session.isWindows()) {
                // Port and timeout are pushed on every modified OK, even when the loader is about
                // to be uninstalled.
                SCLoader.setPort(_fastLoaderPort);
                SCLoader.setInactivityTimeout(_fastLoaderInactivityTimeout);
                if (_jcheckb_enableFL.isSelected()) {
                    // Install the fast loader
                    SCLoader.install();
                    // Install and launcher start run on every modified OK while the box is
                    // checked, even if the loader was already installed.
                    SCLoader.startLauncherProcess();
                } else {
                    SCLoader.uninstall();
                }
            }
        }
        // OK on this page never blocks closing the dialog.
        return true;
    }

    /**
     * Behavior for the reset button on panel 1 (tab placement)
     */
    private void resetButtonPressed() {
        // Reset restores only the tab placement to TOP; the fast loader settings are not touched.
        setValues(SwingConstants.TOP);
    }

    /**
     * Implement behavior for the ActionListeners used in panel 1
     * 
     * @param ae
     *                The representation of the Action Event
     */
    public void actionPerformed(ActionEvent ae) {
        // The reset button in panel 1
        if (ae.getSource() == _jcb_reset) {
            // The page is marked modified even if TOP was already selected and no radio event
            // fired.
            resetButtonPressed();
            setModified(true);
        } else if (ae.getSource() == _jcheckb_enableFL) {
            ((AbstractButton) _jcb_configure).setEnabled(_jcheckb_enableFL.isSelected());
            // Toggling the checkbox only marks the change; the loader is installed or uninstalled
            // later, in onOk.
            setModified(true);
        } else if (ae.getSource() == _jcb_configure) {
            // The dialog starts from the current working port and timeout; the last two arguments
            // are fixed values passed through unchanged.
            FastLoaderConfigurationDialog dlg = new FastLoaderConfigurationDialog(
                    _session, _dialogSupport.getJDialog(), _fastLoaderPort,
                    _fastLoaderInactivityTimeout, 6203, 0);

            UIUtils.ensureWindowIsVisible(dlg);
            // isOK and the values are read as soon as setVisible returns.
            dlg.setVisible(true);
            if (dlg.isOK()) {
                // The page is marked modified only when OK was pressed and the port or timeout
                // actually changed; for example, keeping both values as they were leaves the flag
                // as it was.
                if (_fastLoaderPort != dlg.getPort()
                        || _fastLoaderInactivityTimeout != dlg
                                .getInactivityTimeout()) {
                    setModified(true);
                    _fastLoaderPort = dlg.getPort();
                    _fastLoaderInactivityTimeout = dlg.getInactivityTimeout();
                }
            }
            // The dialog is destroyed on every path, whether it was confirmed or cancelled.
            dlg.destroy();
        }
    }

    /**
     * Implement behavior for the ItemListeners used in panel 1.
     * 
     * @param ie
     *                The representation of the ItemEvent
     */
    public void itemStateChanged(ItemEvent ie) {
        // Any item change, deselection included, marks the page modified before the preview icon
        // is updated for the source button.
        setModified(true);
        if (ie.getSource() == _jradiob_top) {
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tabtop",
                    1004));
        } else if (ie.getSource() == _jradiob_bottom) {
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                    "tabbottom", 1004));
        } else if (ie.getSource() == _jradiob_left) {
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tableft",
                    1004));
        } else if (ie.getSource() == _jradiob_right) {
            _jlabel_picture.setIcon(SCImageLoader.getImageIcon("tabright",
                    1004));
        }
    }

}
