/*
 * Lays out the class-loading page of the plug-in property dialog as one column in a GridBagLayout:
 * a class-loader check box, an explanatory label, a scrolling text area for extra paths and a
 * Browse button. The fields are package-visible, so other classes in the package can read and fill
 * them.
 */
package com.sybase.central.viewer;

import com.sybase.util.Platform;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * GUI component for the Class Loading panel of the plugin property dialog.
 */
class PluginPropJPanel2 extends JPanel {
    // GUI components
    JCheckBox                 jcheckb_useClassloader = new SCCheckBox();
    SCMultiLineLabel          jtexta_label           = new SCMultiLineLabel();
    JScrollPane               jscrollp_1             = new JScrollPane();
    SCTextArea                jtexta_additionalPaths = new SCTextArea();
    SCButton                  jcb_browse             = new SCButton();

    /**
     * Constructor.
     */
    PluginPropJPanel2() {
        GridBagLayout gridbaglayout_1 = new GridBagLayout();
        this.setLayout(gridbaglayout_1);

        this.jcheckb_useClassloader.setSelected(true);

        // On macOS both scroll bars are always shown; elsewhere they appear only when the text
        // overflows.
        if (Platform.isMacOS()) {
            this.jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            this.jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            this.jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            this.jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        // let textarea behave like a wordarea. add it also to the scrollpane
        jtexta_additionalPaths.initialize(jscrollp_1);

        // Components are added first and given constraints afterwards; GridBagLayout looks up each
        // component's constraints when it lays out, so the later setConstraints calls still take
        // effect.
        this.add(jcheckb_useClassloader);
        this.add(jtexta_label);
        this.add(jscrollp_1);
        this.add(jcb_browse);

        // Rows run top to bottom: check box 0, label 1, scroll pane 2, button 3; each spans the
        // full width through REMAINDER.
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);
        gridbaglayout_1.setConstraints(jcheckb_useClassloader, gridbagconstraints);

        // Only the scroll pane has weights, so it takes all extra space when the dialog grows and
        // the other rows keep their preferred heights.
        GridBagConstraints gridbagconstraints_1 = new GridBagConstraints();
        gridbagconstraints_1.anchor = GridBagConstraints.SOUTHWEST;
        gridbagconstraints_1.fill = GridBagConstraints.BOTH;
        gridbagconstraints_1.gridx = 0;
        gridbagconstraints_1.gridy = 2;
        gridbagconstraints_1.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints_1.insets = new Insets(5, 5, 5, 5);
        gridbagconstraints_1.weightx = 1.0;
        gridbagconstraints_1.weighty = 1.0;
        gridbaglayout_1.setConstraints(jscrollp_1, gridbagconstraints_1);

        // The Browse button is not stretched and sits at the right edge below the text area
        // because of the NORTHEAST anchor; its top inset is 0 because the scroll pane already
        // leaves 5 below itself.
        GridBagConstraints gridbagconstraints_2 = new GridBagConstraints();
        gridbagconstraints_2.anchor = GridBagConstraints.NORTHEAST;
        gridbagconstraints_2.gridx = 0;
        gridbagconstraints_2.gridy = 3;
        gridbagconstraints_2.gridheight = GridBagConstraints.REMAINDER;
        gridbagconstraints_2.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints_2.insets = new Insets(0, 5, 5, 5);
        gridbaglayout_1.setConstraints(jcb_browse, gridbagconstraints_2);

        GridBagConstraints gridbagconstraints_3 = new GridBagConstraints();
        gridbagconstraints_3.anchor = GridBagConstraints.WEST;
        gridbagconstraints_3.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints_3.gridx = 0;
        gridbagconstraints_3.gridy = 1;
        gridbagconstraints_3.gridwidth = GridBagConstraints.REMAINDER;
        // Zero top and bottom insets keep the label close to the check box above and the text area
        // below, whose own insets of 5 provide the gap.
        gridbagconstraints_3.insets = new Insets(0, 5, 0, 5);
        gridbaglayout_1.setConstraints(jtexta_label, gridbagconstraints_3);

        setPreferredSize(new Dimension(350, 300));
    }
}
