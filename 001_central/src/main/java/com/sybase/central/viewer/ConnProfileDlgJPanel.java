/*
 * Lays out the connection profile dialog's controls on a GridBagLayout and exposes them as
 * package-private fields, which ConnProfileDlg reads after construction. The label spans the top
 * row. The profile list fills column 0 from row 1 downward and takes all extra space, and the
 * seven buttons stack in column 1, rows 1 to 7.
 */
package com.sybase.central.viewer;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

class ConnProfileDlgJPanel extends JPanel {

    /**
     * Created with the instance, so they exist before the constructor below adds them and before
     * ConnProfileDlg sets their text.
     */
    JLabel jlabel_label = new SCLabel();
    JPanel jpanel_panel = new JPanel();
    SCMultiList scmultil_list = new SCMultiList();
    SCButton jcb_close = new SCButton();
    SCButton jcb_connect = new SCButton();
    SCButton jcb_new = new SCButton();
    SCButton jcb_edit = new SCButton();
    SCButton jcb_delete = new SCButton();
    SCButton jcb_startup = new SCButton();
    SCButton jcb_help = new SCButton();

    //--------------------------------------------------------------------------//
    //------------------------  ConnProfileDlgJPanel  --------------------------//
    //--------------------------------------------------------------------------//

    ConnProfileDlgJPanel() {
        GridBagConstraints gridbagconstraints = null;

        GridBagLayout gridbag = new GridBagLayout();
        this.setLayout(gridbag);

		// The list's scroll pane sits in a CardLayout panel under the card name "list", the same
		// name ConnProfileDlg uses when it adds the scroll pane again.
		jpanel_panel.setLayout(new CardLayout());
		jpanel_panel.add("list", scmultil_list.getScrollPane());
        
        this.add(jlabel_label);
        this.add(jpanel_panel);
        this.add(jcb_close);
        this.add(jcb_connect);
        this.add(jcb_new);
        this.add(jcb_edit);
        this.add(jcb_delete);
        this.add(jcb_startup);
        this.add(jcb_help);


        //layout the JPanel
        gridbagconstraints = new GridBagConstraints();
        // The label spans every column of row 0 and stays in the top-left corner.
        gridbagconstraints.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(5, 5, 2, 0);
        gridbag.setConstraints(jlabel_label, gridbagconstraints);

		gridbagconstraints = new GridBagConstraints();
		// Only this cell has weights of 1.0, so it takes all extra width and height when the
		// dialog is resized. Fill BOTH stretches the list with it, and gridheight REMAINDER lets
		// it span every button row.
		gridbagconstraints.fill = GridBagConstraints.BOTH;
		gridbagconstraints.gridx = 0;
		gridbagconstraints.gridy = 1;
        gridbagconstraints.gridheight = GridBagConstraints.REMAINDER;
		gridbagconstraints.insets = new Insets(0, 5, 5, 5);
        gridbagconstraints.weightx = 1.0;
		gridbagconstraints.weighty = 1.0;
		gridbag.setConstraints(jpanel_panel, gridbagconstraints);

        // Each button gets its own row in column 1, and gridwidth REMAINDER ends that row after
        // it; Close and Connect come first.
        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(0, 5, 5, 5);
        gridbag.setConstraints(jcb_close, gridbagconstraints);

        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 2;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(0, 5, 5, 5);
        gridbag.setConstraints(jcb_connect, gridbagconstraints);

        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 3;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        // A top inset of 10 instead of 0 opens a gap above New, and likewise above Startup and
        // Help. This splits the buttons into groups: Close and Connect; New, Edit and Delete;
        // Startup; Help.
        gridbagconstraints.insets = new Insets(10, 5, 5, 5);
        gridbag.setConstraints(jcb_new, gridbagconstraints);

        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 4;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(0, 5, 5, 5);
        gridbag.setConstraints(jcb_edit, gridbagconstraints);

        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 5;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(0, 5, 5, 5);
        gridbag.setConstraints(jcb_delete, gridbagconstraints);

        gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 6;
        gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbagconstraints.insets = new Insets(10, 5, 5, 5);
        gridbag.setConstraints(jcb_startup, gridbagconstraints);

        gridbagconstraints = new GridBagConstraints();
		// Help spans the remaining rows and anchors north, so it sits at the top of whatever
		// height its cell receives.
		gridbagconstraints.anchor = GridBagConstraints.NORTH;
		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 7;
        gridbagconstraints.gridheight = GridBagConstraints.REMAINDER;
		gridbagconstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbagconstraints.insets = new Insets(10, 5, 5, 5);
		gridbag.setConstraints(jcb_help, gridbagconstraints);
    }
}
