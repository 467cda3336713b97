/*
 * Builds the two-list column chooser laid out with a GridBagLayout. An instruction label sits on
 * top, then the available list, a column with the add and remove buttons, and the chosen list,
 * with the move up and move down buttons beneath the chosen list. The lists and buttons are
 * package fields that CustomizeDlg reads and wires to its listeners; the panel itself adds no
 * behaviour. All placement goes through the private add helper, and text and mnemonics come from
 * the session.
 */
package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

class CustomizeDlgJPanel extends JPanel implements ScjResourceConstants
{
	private ScjSession _session = null;
	SCMultiList columnsMultiList;
	SCButton addButton;
	SCButton removeButton;
	SCMultiList chosenColumnsMultiList;
	SCButton moveUpButton;
	SCButton moveDownButton;

	Insets INSETS = new Insets(5, 5, 5, 5);
	Insets INSETS_NONE = new Insets(0, 0, 0, 0);
	Insets INSETS_FIRST = new Insets(5, 5, 0, 5);

	/**
	 * The session must be set before the build runs, since every label reads its text from it.
	 */
	CustomizeDlgJPanel(ScjSession session) {
		this._session = session;
		this.__customizeDlgJPanel();
	}

	private void __customizeDlgJPanel() {
		JPanel panel;
		JLabel label;

		this.setLayout(new GridBagLayout());
		this.setBorder(new EmptyBorder(this.INSETS));

		// The instruction label starts at column 1 and spans to the end of row 0, above the lists,
		// the add and remove column, and the chosen list.
		this.add(this,
				 new SCMultiLineLabel(this._session.getString("STR_CUST_COL_MLL")),
				 1, 0,
				 GridBagConstraints.REMAINDER, 1,
				 1.0, 0.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.HORIZONTAL,
				 this.INSETS,
				 0, 0);

		// label & scroll pane
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new EmptyBorder(this.INSETS_NONE));
		this.columnsMultiList = new SCMultiList();
		// No table header is shown. Column 0 holds SCIconTextData, matching the rows CustomizeDlg
		// adds and the cast in its _addColumns.
		this.columnsMultiList.setTableHeader(null);
		this.columnsMultiList.setColumnHasIconTextData(0, true);
		this.columnsMultiList.getScrollPane().setPreferredSize(new Dimension(140, 150));
		label = new SCLabel(this._session.getString("STR_CUST_COL_LBL"));
		label.setLabelFor(this.columnsMultiList);
		label.setDisplayedMnemonic(this._session.getMnemonic("STR_CUST_COL_MNEM"));

		this.add(panel,
				 label,
				 0, 0,
				 1, 1,
				 0.0, 0.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.NONE,
				 this.INSETS_FIRST,
				 0, 0);

		this.add(panel,
				 this.columnsMultiList.getScrollPane(),
				 0, 1,
				 1, 1,
				 1.0, 1.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.BOTH,
				 this.INSETS,
				 0, 0);


		// panel
		this.add(this,
				 panel,
				 1, 1,
				 1, 1,
				 0.5, 1.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.BOTH,
				 this.INSETS_NONE,
				 0, 0);


		// buttons
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new EmptyBorder(this.INSETS_NONE));
		addButton = new SCButton(this._session.getString("STR_CUST_ADD_BTN"));
		addButton.setMnemonic(this._session.getMnemonic("STR_CUST_ADD_MNEM"));
		removeButton = new SCButton(this._session.getString("STR_CUST_REMOVE_BTN"));
		removeButton.setMnemonic(this._session.getMnemonic("STR_CUST_REMOVE_MNEM"));

		// Add is anchored south and remove north, each with half the vertical weight, so the pair
		// meets in the vertical middle beside the lists.
		this.add(panel,
				 addButton,
				 0, 0,
				 1, 1,
				 0.0, 0.5,
				 GridBagConstraints.SOUTH,
				 GridBagConstraints.HORIZONTAL,
				 this.INSETS,
				 0, 0);

		this.add(panel,
				 removeButton,
				 0, 1,
				 1, 1,
				 0.0, 0.5,
				 GridBagConstraints.NORTH,
				 GridBagConstraints.HORIZONTAL,
				 this.INSETS,
				 0, 0);

		// Zero horizontal weight keeps the button column at its natural width, while the two list
		// panels at 0.5 each share any extra width equally.
		this.add(this,
				 panel,
				 2, 1,
				 1, 1,
				 0.0, 1.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.VERTICAL,
				 this.INSETS_NONE,
				 0, 0);


		// label & scroll pane
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new EmptyBorder(this.INSETS_NONE));
		this.chosenColumnsMultiList = new SCMultiList();
		this.chosenColumnsMultiList.setTableHeader(null);
		// Sorting is turned off only for the chosen list, whose row order becomes the column order
		// that onOk reads back.
		this.chosenColumnsMultiList.setSorting(false);
		this.chosenColumnsMultiList.setColumnHasIconTextData(0, true);
		this.chosenColumnsMultiList.getScrollPane().setPreferredSize(new Dimension(140, 150));
		label = new SCLabel(this._session.getString("STR_CUST_CHOSEN_COL_LBL"));
		label.setLabelFor(this.chosenColumnsMultiList);
		label.setDisplayedMnemonic(this._session.getMnemonic("STR_CUST_CHOSEN_COL_MNEM"));

		this.add(panel,
				 label,
				 0, 0,
				 1, 1,
				 0.0, 0.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.NONE,
				 this.INSETS_FIRST,
				 0, 0);

		this.add(panel,
				 this.chosenColumnsMultiList.getScrollPane(),
				 0, 1,
				 1, 1,
				 1.0, 1.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.BOTH,
				 this.INSETS,
				 0, 0);


		// panel
		this.add(this,
				 panel,
				 3, 1,
				 2, 1,
				 0.5, 1.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.BOTH,
				 this.INSETS_NONE,
				 0, 0);


		// buttons
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new EmptyBorder(this.INSETS_NONE));
		moveUpButton = new SCButton(SCImageLoader.getImageIcon("moveup16", 1004));
		moveUpButton.setToolTipText(this._session.getString("STR_CUST_MOVE_UP_BTN"));
		moveDownButton = new SCButton(SCImageLoader.getImageIcon("movedown16", 1004));
		moveDownButton.setToolTipText(this._session.getString("STR_CUST_MOVE_DOWN_BTN"));

		// Move up is anchored east and move down west, each with half the horizontal weight, so
		// the two buttons sit side by side at the centre.
		this.add(panel,
				 moveUpButton,
				 0, 0,
				 1, 1,
				 0.5, 0.0,
				 GridBagConstraints.EAST,
				 GridBagConstraints.NONE,
				 this.INSETS,
				 0, 0);

		this.add(panel,
				 moveDownButton,
				 1, 0,
				 1, 1,
				 0.5, 0.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.NONE,
				 this.INSETS,
				 0, 0);

		// Row 2, column 3 places the move buttons directly under the chosen list.
		this.add(this,
				 panel,
				 3, 2,
				 1, 1,
				 0.5, 0.0,
				 GridBagConstraints.WEST,
				 GridBagConstraints.HORIZONTAL,
				 this.INSETS_NONE,
				 0, 0);

	}

	/**
	 * Builds fresh constraints on each call, so no setting carries over from one component to the
	 * next. The insets objects are passed by reference, not copied.
	 */
	private void add(Container parent, Component component, int x, int y, int w, int h, double weightX, double weightY, int anchor, int fill, Insets insets, int ipadx, int ipady) {
		GridBagConstraints gbc;

		gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = h;
		gbc.weightx = weightX;
		gbc.weighty = weightY;
		gbc.anchor = anchor;
		gbc.fill = fill;
		gbc.insets = insets;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		parent.add(component, gbc);
	}
}
