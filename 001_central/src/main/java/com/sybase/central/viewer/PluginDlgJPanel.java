package com.sybase.central.viewer;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds the widgets and their grid layout only. Texts, listeners and list columns are set by
 * PluginDlg, which reads these package-visible fields directly.
 */
class PluginDlgJPanel extends JPanel {

    JLabel jlabel_label = new SCLabel();
    JPanel jpanel_panel = new JPanel();
    SCMultiList scmultil_list = new SCMultiList();
    SCButton jcb_close = new SCButton();
    SCButton jcb_load = new SCButton();
    SCButton jcb_unload = new SCButton();
    SCButton jcb_register = new SCButton();
    SCButton jcb_unregister = new SCButton();
    SCButton jcb_properties = new SCButton();
    SCButton jcb_help = new SCButton();

    PluginDlgJPanel() {
        GridBagConstraints gridbagconstraints = null;

        GridBagLayout gridbag = new GridBagLayout();
        this.setLayout(gridbag);

        jpanel_panel.setLayout(new CardLayout());
        jpanel_panel.add("list", scmultil_list.getScrollPane());

        this.add(jlabel_label);
        this.add(jpanel_panel);

        //layout the JPanel
        gridbagconstraints = new GridBagConstraints();
        // The label spans the whole top row, left-aligned above the list.
        gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 2, 0);
        gridbag.setConstraints(jlabel_label, gridbagconstraints);

        // The list occupies column 0 from row 1 to the bottom and takes all extra space.
        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.gridheight = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(0, 5, 5, 5);
        gridbagconstraints.weightx = 1.0;
        gridbagconstraints.weighty = 1.0;
        gridbag.setConstraints(jpanel_panel, gridbagconstraints);

        // Buttons stack in column 1, one per row from 1 to 7. A top inset of 10 starts a new
        // group: Close; Load and Unload; Register and Unregister; Properties; Help.
        SCButton[] buttons = { jcb_close, jcb_load, jcb_unload, jcb_register,
            jcb_unregister, jcb_properties, jcb_help };
        int[] topInsets = { 0, 10, 0, 10, 0, 10, 10 };

        for (int i = 0; i < buttons.length; i++) {
            this.add(buttons[i]);

            gridbagconstraints = new GridBagConstraints();
            gridbagconstraints.gridx = 1;
            gridbagconstraints.gridy = i + 1;
            gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridbagconstraints.insets = new Insets(topInsets[i], 5, 5, 5);
            if (buttons[i] == jcb_help) {
                // Help takes the remaining rows, anchored north, so it stays under Properties
                // while the list grows.
                gridbagconstraints.anchor = GridBagConstraints.NORTH;
                gridbagconstraints.gridheight = GridBagConstraints.REMAINDER;
            }
            gridbag.setConstraints(buttons[i], gridbagconstraints);
        }
    }
}
