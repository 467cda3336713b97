/*
 * Lays out an options page with GridBagLayout in three full-width rows. First is a group of four
 * mutually exclusive tab-placement radio buttons, arranged two by two beside a picture label.
 * Second is a row with a check box and a configure button. Last is a reset button at the right.
 * The constructor only creates and places the components; it sets no text, icons or listeners, and
 * the fields stay package-visible.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class OptionsPropJPanel1 extends JPanel {

	JPanel jpanel_tabPlacement = new JPanel();

	JRadioButton jradiob_top = new SCRadioButton();

	JRadioButton jradiob_bottom = new SCRadioButton();

	JRadioButton jradiob_left = new SCRadioButton();

	JRadioButton jradiob_right = new SCRadioButton();

	JLabel jlabel_picture = new SCLabel();

	ButtonGroup tabplacement = new ButtonGroup();

	JPanel jpanel_fastLoader = new JPanel();

	JCheckBox jcheckb_enableFL = new SCCheckBox();

	SCButton jcb_configure = new SCButton();

	SCButton jcb_reset = new SCButton();

	/**
	 * Shared five-pixel margin for most cells; the configure and reset buttons use their own
	 * insets with wider bottom and right edges.
	 */
	private static final Insets GBI = new Insets(5, 5, 5, 5);

	OptionsPropJPanel1() {

		GridBagLayout thisGBL = new GridBagLayout();
		setLayout(thisGBL);

		// Top is preselected, and putting all four buttons in one ButtonGroup keeps only one of
		// them selected at a time.
		jradiob_top.setSelected(true);

		tabplacement.add(jradiob_top);
		tabplacement.add(jradiob_bottom);
		tabplacement.add(jradiob_left);
		tabplacement.add(jradiob_right);

		GridBagLayout gbl_tabplacement = new GridBagLayout();
		jpanel_tabPlacement.setLayout(gbl_tabplacement);

		jpanel_tabPlacement.add(jradiob_top);
		jpanel_tabPlacement.add(jradiob_bottom);
		jpanel_tabPlacement.add(jradiob_left);
		jpanel_tabPlacement.add(jradiob_right);
		jpanel_tabPlacement.add(jlabel_picture);

		GridBagLayout gbl_fastLoader = new GridBagLayout();
		jpanel_fastLoader.setLayout(gbl_fastLoader);

		jpanel_fastLoader.add(jcheckb_enableFL);
		jpanel_fastLoader.add(jcb_configure);

		add(jpanel_tabPlacement);
		add(jpanel_fastLoader);
		add(jcb_reset);

		GridBagConstraints gbc_tabPlacement = new GridBagConstraints();

		gbc_tabPlacement.fill = GridBagConstraints.BOTH;
		gbc_tabPlacement.gridx = 0;
		gbc_tabPlacement.gridy = 0;
		gbc_tabPlacement.gridwidth = GridBagConstraints.REMAINDER;
		gbc_tabPlacement.gridheight = 1;
		gbc_tabPlacement.insets = GBI;
		thisGBL.setConstraints(jpanel_tabPlacement, gbc_tabPlacement);

		// The radio buttons form a two-by-two grid: column 0 holds top and bottom, and column 1
		// holds left and right.
		GridBagConstraints gbc_top = new GridBagConstraints();
		gbc_top.anchor = GridBagConstraints.WEST;
		gbc_top.gridx = 0;
		gbc_top.gridy = 0;
		gbc_top.insets = GBI;
		gbl_tabplacement.setConstraints(jradiob_top, gbc_top);

		GridBagConstraints gbc_bottom = new GridBagConstraints();
		gbc_bottom.anchor = GridBagConstraints.WEST;
		gbc_bottom.gridx = 0;
		gbc_bottom.gridy = 1;
		// gridheight REMAINDER makes this the last row of the placement grid.
		gbc_bottom.gridheight = GridBagConstraints.REMAINDER;
		gbc_bottom.insets = GBI;
		gbl_tabplacement.setConstraints(jradiob_bottom, gbc_bottom);

		GridBagConstraints gbc_left = new GridBagConstraints();
		gbc_left.anchor = GridBagConstraints.WEST;
		gbc_left.gridx = 1;
		gbc_left.gridy = 0;
		gbc_left.insets = GBI;
		gbl_tabplacement.setConstraints(jradiob_left, gbc_left);

		GridBagConstraints gbc_right = new GridBagConstraints();
		gbc_right.anchor = GridBagConstraints.WEST;
		gbc_right.gridx = 1;
		gbc_right.gridy = 1;
		gbc_right.gridheight = GridBagConstraints.REMAINDER;
		gbc_right.insets = GBI;
		gbl_tabplacement.setConstraints(jradiob_right, gbc_right);

		// The picture sits in column 2 across both rows; weightx 1 gives it all the extra width,
		// and EAST pushes it against the right edge.
		GridBagConstraints gbc_jlabel = new GridBagConstraints();
		gbc_jlabel.fill = GridBagConstraints.NONE;
		gbc_jlabel.anchor = GridBagConstraints.EAST;
		gbc_jlabel.gridx = 2;
		gbc_jlabel.gridy = 0;
		gbc_jlabel.gridheight = GridBagConstraints.REMAINDER;
		gbc_jlabel.gridwidth = GridBagConstraints.REMAINDER;
		gbc_jlabel.insets = GBI;
		gbc_jlabel.weightx = 1;
		gbl_tabplacement.setConstraints(jlabel_picture, gbc_jlabel);

		// The fast-loader group is the second full-width row of the page.
		GridBagConstraints gbc_fastLoader = new GridBagConstraints();
		gbc_fastLoader.fill = GridBagConstraints.BOTH;
		gbc_fastLoader.gridx = 0;
		gbc_fastLoader.gridy = 1;
		gbc_fastLoader.gridwidth = GridBagConstraints.REMAINDER;
		gbc_fastLoader.gridheight = 1;
		gbc_fastLoader.insets = GBI;
		thisGBL.setConstraints(jpanel_fastLoader, gbc_fastLoader);

		GridBagConstraints gbc_fltable = new GridBagConstraints();
		gbc_fltable.fill = GridBagConstraints.NONE;
		gbc_fltable.anchor = GridBagConstraints.WEST;
		gbc_fltable.gridx = 0;
		gbc_fltable.gridy = 0;
		gbc_fltable.insets = GBI;
		gbc_fltable.gridheight = GridBagConstraints.REMAINDER;
		gbl_fastLoader.setConstraints(jcheckb_enableFL, gbc_fltable);

		GridBagConstraints gbc_config = new GridBagConstraints();
		gbc_config.fill = GridBagConstraints.NONE;
		gbc_config.anchor = GridBagConstraints.EAST;
		gbc_config.gridx = 1;
		gbc_config.gridy = 0;
		gbc_config.insets = new Insets(5, 5, 8, 8);
		gbc_config.gridheight = GridBagConstraints.REMAINDER;
		gbc_config.gridwidth = GridBagConstraints.REMAINDER;
		// Taking the row's extra width with EAST anchoring puts the configure button at the right
		// edge, away from the check box.
		gbc_config.weightx = 1;
		gbl_fastLoader.setConstraints(jcb_configure, gbc_config);

		// Reset is alone in the third row. weighty 1 gives that row all the extra height, and
		// NORTHEAST keeps the button at the top right of that space, just under the groups above.
		GridBagConstraints reset_gbc = new GridBagConstraints();
		reset_gbc.anchor = GridBagConstraints.NORTHEAST;
		reset_gbc.fill = GridBagConstraints.NONE;
		reset_gbc.gridx = 0;
		reset_gbc.gridy = 2;
		reset_gbc.gridheight = GridBagConstraints.REMAINDER;
		reset_gbc.gridwidth = GridBagConstraints.REMAINDER;
		reset_gbc.insets = new Insets(5, 5, 8, 8);
		reset_gbc.weightx = 1;
		reset_gbc.weighty = 1;
		thisGBL.setConstraints(jcb_reset, reset_gbc);
	}
}
