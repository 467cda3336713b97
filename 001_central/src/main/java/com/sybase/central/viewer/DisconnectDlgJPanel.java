/*
 * Lays out the disconnect dialog's controls: a label on top, the connection list filling the
 * middle, and the disconnect, cancel and help buttons in a row at the bottom. All work happens in
 * the constructor, which only places components; it sets no text, sizes or listeners. The
 * component fields are package-private so that DisconnectDlg can read them directly and configure
 * them.
 */
package com.sybase.central.viewer;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

class DisconnectDlgJPanel extends JPanel {

    JLabel jlabel_label = new SCLabel();
    JPanel jpanel_panel = new JPanel();
    SCMultiList scmultil_list = new SCMultiList();
    SCButton jcb_disconnect = new SCButton();
    SCButton jcb_cancel = new SCButton();
    SCButton jcb_help = new SCButton();

    DisconnectDlgJPanel() {

        super();

        GridBagLayout gb_main = new GridBagLayout();

        setLayout(gb_main);
        jpanel_panel.setLayout(new CardLayout());

        // The list's scroll pane, not the list itself, is what gets added, so the list scrolls
        // inside its cell.
        jpanel_panel.add("list", scmultil_list.getScrollPane());

        add(jlabel_label);
        add(jpanel_panel);
        add(jcb_disconnect);
        add(jcb_cancel);
        add(jcb_help);

        GridBagConstraints gc = new GridBagConstraints();

        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(5, 5, 0, 0);

        gb_main.setConstraints(jlabel_label, gc);

        gc = new GridBagConstraints();

        gc.anchor = GridBagConstraints.NORTH;
        gc.fill = GridBagConstraints.BOTH;
        gc.gridx = 0;
        gc.gridy = 1;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(0, 5, 5, 5);
        // These are the only nonzero vertical weights, so all extra height goes to the list row
        // when the dialog is resized.
        gc.weightx = 0.01;
        gc.weighty = 0.01;

        gb_main.setConstraints(jpanel_panel, gc);

        gc = new GridBagConstraints();

        gc.anchor = GridBagConstraints.EAST;
        gc.gridx = 0;
        gc.gridy = 2;
        gc.gridheight = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(5, 5, 5, 5);
        // The disconnect cell takes most of the extra width, and its east anchor pushes the three
        // buttons to the right edge.
        gc.weightx = 1.0;

        gb_main.setConstraints(jcb_disconnect, gc);

        gc = new GridBagConstraints();

        gc.anchor = GridBagConstraints.EAST;
        gc.gridx = 1;
        gc.gridy = 2;
        gc.gridheight = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(5, 0, 5, 5);

        gb_main.setConstraints(jcb_cancel, gc);

        gc = new GridBagConstraints();

        gc.anchor = GridBagConstraints.EAST;
        gc.gridx = 2;
        gc.gridy = 2;
        gc.gridheight = GridBagConstraints.REMAINDER;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.insets = new Insets(5, 0, 5, 5);

        gb_main.setConstraints(jcb_help, gc);
    }
}
