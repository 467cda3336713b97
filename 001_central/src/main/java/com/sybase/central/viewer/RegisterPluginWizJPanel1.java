/*
 * Builds the Swing panel for the first registration page: a picture in column 0 spanning every
 * row, and in column 1 a wrapped label followed by two groups, each a radio button, an indented
 * text field and a browse button. The two radio buttons share a ButtonGroup so only one is
 * selected at a time, and the first is selected at construction. Components are package-private
 * fields so RegisterPlugInWizardPage1 can fetch them. Constraints are set after the components are
 * added, which works because GridBagLayout stores constraints per component and applies them when
 * it lays out.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

class RegisterPluginWizJPanel1 extends JPanel 
{
    ButtonGroup regType = new ButtonGroup();
    JLabel jlabel_picture = new SCLabel();
    SCMultiLineLabel jtexta_label = new SCMultiLineLabel();
    JRadioButton jradiob_regFile = new SCRadioButton();
    SCTextField jtextf_regFile = new SCTextField();
    SCButton jcb_browseReg = new SCButton();
    JRadioButton jradiob_jarFile = new SCRadioButton();
    SCTextField jtextf_jarFile = new SCTextField();
    SCButton jcb_browseJar = new SCButton();

    RegisterPluginWizJPanel1() {
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        this.setLayout(gridBagLayout1);

        // The multi-line label is disabled so the user cannot edit it, and its background and
        // disabled text colour come from the look and feel's label colours so it still reads like
        // a plain label.
        jtexta_label.setLineWrap(true);
        jtexta_label.setWrapStyleWord(true);
        jtexta_label.setBackground(UIManager.getColor("Label.background"));
        jtexta_label.setDisabledTextColor(UIManager.getColor("Label.foreground"));
        jtexta_label.setEnabled(false);

        regType.add(jradiob_regFile);
        // Because this selection is made before any listener exists, no item event reaches the
        // page for the initial choice.
        jradiob_regFile.setSelected(true);
        regType.add(jradiob_jarFile);
        
        this.add(jlabel_picture);
        this.add(jtexta_label);
        this.add(jradiob_regFile);
        this.add(jtextf_regFile);
        this.add(jcb_browseReg);
        this.add(jradiob_jarFile);
        this.add(jtextf_jarFile);
        this.add(jcb_browseJar);

        // add the gridbagconstraints objects for the components
        GridBagConstraints c;

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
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
        gridBagLayout1.setConstraints(jtexta_label, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        gridBagLayout1.setConstraints(jradiob_regFile, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // The left inset of 20 indents the field beneath its radio button.
        c.insets = new Insets(0, 20, 5, 5);
        c.weightx = 1.0;
        gridBagLayout1.setConstraints(jtextf_regFile, c);

        c = new GridBagConstraints();
        // EAST with no fill keeps the button at its preferred size against the right edge.
        c.anchor = GridBagConstraints.EAST;
        c.gridx = 1;
        c.gridy = 3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 5, 5, 5);
        gridBagLayout1.setConstraints(jcb_browseReg, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 1;
        c.gridy = 4;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        gridBagLayout1.setConstraints(jradiob_jarFile, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 5;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 20, 5, 5);
        c.weightx = 1.0;
        gridBagLayout1.setConstraints(jtextf_jarFile, c);

        c = new GridBagConstraints();
        // As the last row, this cell takes all extra height through weighty 1.0, and the SOUTHEAST
        // anchor pushes the button to the bottom-right of it.
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.gridx = 1;
        c.gridy = 6;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = GridBagConstraints.REMAINDER;       
        c.insets = new Insets(0, 5, 5, 5);
        c.weighty = 1.0;
        gridBagLayout1.setConstraints(jcb_browseJar, c);
    }
}
