/*
 * A modal About dialog that shows a localized title and a label with an icon above an OK button,
 * in a two-row GridBagLayout centered on the owner frame. Both the OK button and the window's
 * close box only hide the dialog, so the same instance can be shown again. destroy is the separate
 * step that releases its components and disposes it.
 */
package com.sybase.central.editor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

class AboutDialog extends JDialog implements WindowListener, ActionListener {

    SybLabel aboutLabel;
    SybButton okButton;

    /**
     * Strips the child components through the utility and then disposes the window; hiding alone
     * (windowClosing) keeps every component alive for reuse.
     */
    void destroy() {
        DialogUtils.removeComponents(this);
        dispose();
    }

    public void windowActivated(WindowEvent e) {
    }
    public void windowClosed(WindowEvent e) {
    }
    /**
     * Only hides the dialog; because it is modal, this returns control to whoever called
     * setVisible(true).
     */
    public void windowClosing(WindowEvent e) {
        setVisible(false);
    }
    public void windowDeactivated(WindowEvent e) {
    }
    public void windowDeiconified(WindowEvent e) {
    }
    public void windowIconified(WindowEvent e) {
    }
    public void windowOpened(WindowEvent e) {
    }

    /**
     * The OK button reuses the close path; windowClosing never reads its event, so passing null is
     * harmless.
     */
    public void actionPerformed(ActionEvent e) {
        windowClosing(null);
    }

    AboutDialog(Frame frame) {
        // True makes the dialog modal, so showing it blocks the caller until it is hidden.
        super(frame, true);

        aboutLabel    = new SybLabel();
        okButton      = new SybButton();

        this.setTitle(ResourceManager.getI18NMessage("About Sybase Central Editor"));
        Container contentPane = this.getContentPane();
        GridBagLayout gbl = new GridBagLayout();
        contentPane.setLayout(gbl);
        contentPane.add(aboutLabel);
        contentPane.add(okButton);
        this.addWindowListener(this);

        aboutLabel.setText(ResourceManager.getI18NMessage("Sybase Central Editor"));
        ((JLabel)aboutLabel).setIcon(SCEditorImageLoader.getImageIcon("about16", 1004));
        ((JLabel)aboutLabel).setIconTextGap(10);
        ((JLabel)aboutLabel).setLabelFor(okButton);

        okButton.addActionListener(this);
        okButton.setText(ResourceManager.getI18NMessage("OK"));
        ((JButton)okButton).getAccessibleContext().setAccessibleDescription(ResourceManager.getI18NMessage("OKdescription"));

        // One constraints object serves both components; GridBagLayout.setConstraints stores a
        // copy, so changing the fields afterwards does not alter the label's layout.
        GridBagConstraints gbc  = new GridBagConstraints();

	// gbc for label
        gbc.anchor  = GridBagConstraints.NORTHWEST;
        gbc.fill    = GridBagConstraints.HORIZONTAL;
        gbc.gridx   = 0;
        gbc.gridy   = 0;
        gbc.insets  = new Insets(10,15,15,20);
        gbl.setConstraints(aboutLabel, gbc);

	// gbc for ok button
	gbc.anchor  = GridBagConstraints.SOUTHEAST;
        gbc.fill    = GridBagConstraints.NONE;
        // The button keeps gridx 0 and the label's insets, and only changes row, anchor, fill and
        // weight.
        gbc.gridy   = 1;
	gbc.weightx = 1.0;        
        gbl.setConstraints(okButton, gbc);

        // Pack first so the size is known when centering on the frame.
        this.pack();
        this.setResizable(false);
        this.setLocationRelativeTo(frame);
    }
}
