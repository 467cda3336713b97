/*
 * Builds the Swing panel for the second registration page: a picture in column 0 spanning every
 * row and, in column 1, a wrapped label above each of two check boxes. Both check boxes start
 * selected. Components are package-private fields read by RegisterPlugInWizardPage2, and
 * constraints are attached after the components are added.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

class RegisterPluginWizJPanel2 extends JPanel 
{
    JLabel jlabel_picture = new SCLabel();
    SCMultiLineLabel jtexta_startup = new SCMultiLineLabel();
    JCheckBox jcheckb_loadOnStartup = new SCCheckBox();
    SCMultiLineLabel jtexta_classloader = new SCMultiLineLabel();
    JCheckBox jcheckb_useClassLoader = new SCCheckBox();

    RegisterPluginWizJPanel2() {
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        this.setLayout(gridBagLayout1);

        // The label is disabled and given label colours for its background and disabled text, so
        // the text area shows as a plain non-editable label. The second label below gets the same
        // treatment.
        jtexta_startup.setLineWrap(true);
        jtexta_startup.setWrapStyleWord(true);
        jtexta_startup.setBackground(UIManager.getColor("Label.background"));
        jtexta_startup.setDisabledTextColor(UIManager.getColor("Label.foreground"));
        jtexta_startup.setEnabled(false);
        jcheckb_loadOnStartup.setSelected(true);
        
        jtexta_classloader.setLineWrap(true);
        jtexta_classloader.setWrapStyleWord(true);
        jtexta_classloader.setBackground(UIManager.getColor("Label.background"));
        jtexta_classloader.setDisabledTextColor(UIManager.getColor("Label.foreground"));
        jtexta_classloader.setEnabled(false);
        jcheckb_useClassLoader.setSelected(true);
        
        this.add(jlabel_picture);
        this.add(jtexta_startup);
        this.add(jcheckb_loadOnStartup);
        this.add(jtexta_classloader);
        this.add(jcheckb_useClassLoader);

        // add the gridbagconstraints objects for the components
        GridBagConstraints c;

        c = new GridBagConstraints();
        // NORTHWEST keeps the picture at the top of its tall cell instead of centring it.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        gridBagLayout1.setConstraints(jlabel_picture, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        // weightx 1.0 on the column-1 components gives all extra width to that column, so the
        // picture column stays at its preferred width.
        c.weightx = 1.0;
        gridBagLayout1.setConstraints(jtexta_startup, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 5, 5, 5);
        c.weightx = 1.0;
        gridBagLayout1.setConstraints(jcheckb_loadOnStartup, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 1.0;
        gridBagLayout1.setConstraints(jtexta_classloader, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 1;
        c.gridy = 3;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 5, 5, 5);
        c.weightx = 1.0;
        // As the last row, the second check box takes all extra height. NORTHWEST keeps it
        // directly under its label, so the spare space collects below it.
        c.weighty = 1.0;
        gridBagLayout1.setConstraints(jcheckb_useClassLoader, c);
    }
}
