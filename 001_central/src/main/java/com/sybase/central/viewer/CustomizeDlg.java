/*
 * Runs a modal dialog where the user picks which table columns to show and in what order.
 * showCustomizeDialog wraps one CustomizeDlg page in a dialog controller and renders it.
 * onInitDialog fills the left list with every header after index 0 and the right list with the
 * current choice, then wires mouse, key and button events. Each edit goes through actionPerformed
 * or mouseClicked into the add, remove or move helpers, after which _enableComponents refreshes
 * the buttons. On OK, onOk turns the right list back into header indices in the caller's result
 * list, and releaseResources undoes the wiring.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CustomizeDlg extends DefaultSCPageController implements IConstants, ListSelectionListener, ScjResourceConstants, MouseListener, ActionListener
{
	private ScjSession _session;
	private SCHeader[] _scheader;
	private int[] _chosenColumns;
	private CustomizeDlgJPanel _go;
	private ArrayList _result;

	/**
	 * Returns whatever render() reports. The chosen indices come back only through result, which
	 * onOk appends to without clearing it first.
	 */
	static boolean showCustomizeDialog(ScjSession session, SCDialogSupport dialogSupport, SCHeader[] scheader, int[] chosenColumns, ArrayList result) {
		SCPageController[] pages;
		boolean ok = false;
		CustomizeDlg pagePane;

		pagePane = new CustomizeDlg(dialogSupport, session, scheader, chosenColumns, result);
		pages = new SCPageController[1];
		pages[0] = pagePane;
		dialogSupport.setDialogController(new DefaultSCDialogController(dialogSupport, pages, 0));
		dialogSupport.setTitle(session.getString("STR_CUSTOMIZE_DLG_TITLE"));
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		dialogSupport.setResizable(true);
		ok = dialogSupport.render();

		return ok;
	}

	CustomizeDlg(SCDialogSupport dialog, ScjSession session, SCHeader[] scheader, int[] chosenColumns, ArrayList result) {
		super(dialog, new CustomizeDlgJPanel(session));
		this._session = session;
		this._scheader = scheader;
		this._chosenColumns = chosenColumns;
		// Casts the inherited _jpanel so the lists and buttons of the panel built in the super
		// call can be reached directly.
		this._go = (CustomizeDlgJPanel)this._jpanel;
		this._result = result;
	}

	public void onInitDialog()
	{
		int i, len;

		// Starts at 1, so header 0 is never offered for choosing; onOk always puts it back as the
		// first result. SCHeader3 headers also supply a tooltip.
		for (i = 1, len = this._scheader.length; i < len; i++)
			if (this._scheader[i] instanceof SCHeader3)
				this._go.columnsMultiList.addRow(new Object[] { new SCIconTextData(null, this._scheader[i].getText(), ((SCHeader3)this._scheader[i]).getToolTipText()) });
			else
				this._go.columnsMultiList.addRow(new Object[] { new SCIconTextData(null, this._scheader[i].getText()) });

		// Entry 0 of chosenColumns is skipped as well, and any index outside the header array is
		// dropped, so a stale column number cannot throw.
		if (this._chosenColumns != null) {
			for (i = 1, len = this._chosenColumns.length; i < len; i++) {
				if (this._chosenColumns[i] >= 0 && this._chosenColumns[i] < this._scheader.length) {
					if (this._scheader[this._chosenColumns[i]] instanceof SCHeader3)
						this._go.chosenColumnsMultiList.addRow(new Object[] { new SCIconTextData(null, this._scheader[this._chosenColumns[i]].getText(), ((SCHeader3)this._scheader[this._chosenColumns[i]]).getToolTipText()) });
					else
						this._go.chosenColumnsMultiList.addRow(new Object[] { new SCIconTextData(null, this._scheader[this._chosenColumns[i]].getText()) });
				}
			}
		}

		this._go.columnsMultiList.addListSelectionListener(this);
		this._go.columnsMultiList.addMouseListener(this);
		// Insert adds from the left list. The command string lets actionPerformed tell this
		// keystroke apart from other actions with the same list as source.
		this._go.columnsMultiList.registerKeyboardAction(this, ACTN_ADD, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED); // insert
		this._go.addButton.addActionListener(this);
		this._go.removeButton.addActionListener(this);

		this._go.chosenColumnsMultiList.addListSelectionListener(this);
		this._go.chosenColumnsMultiList.addMouseListener(this);
		this._go.chosenColumnsMultiList.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED); // delete
		// Delete removes, and the menu shortcut key plus Up or Down moves the selection;
		// releaseResources must unregister exactly these keystrokes.
		this._go.chosenColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_UP, KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()), JComponent.WHEN_FOCUSED); // control + up
		this._go.chosenColumnsMultiList.registerKeyboardAction(this, ACTN_MOVE_DOWN, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()), JComponent.WHEN_FOCUSED); // control + down
		this._go.moveUpButton.addActionListener(this);
		this._go.moveDownButton.addActionListener(this);

		// Sets the initial button states, since no selection event has fired yet.
		this._enableComponents();
	}

	public boolean onOk()
	{
		int i, j, len, jlen;
		String str;

		// Column 0 always comes first in the result because it was never shown for choosing.
		this._result.add(new Integer(0));
		// Maps each chosen row back to an index by its text. The first header from index 1 whose
		// text matches wins, and a row with no match adds nothing. Example: headers Name, Size,
		// Type, Date with chosen rows Date, Size give the result 0, 3, 1.
		for (i = 0, len = this._go.chosenColumnsMultiList.getRowCount(); i < len; i++) {
			str = this._go.chosenColumnsMultiList.getStringAt(i, 0);
			for (j = 1, jlen = this._scheader.length; j < jlen; j++) {
				if (this._scheader[j].getText().equals(str)) {
					this._result.add(new Integer(j));
					break;
				}
			}
		}

		return true;
	}

	/**
	 * Removes each listener and keystroke added in onInitDialog before _go is cleared, because
	 * every removal goes through _go. The superclass then releases the rest.
	 */
	public void releaseResources()
	{
		this._session = null;
		this._scheader = null;
		this._chosenColumns = null;

		this._go.columnsMultiList.removeListSelectionListener(this);
		this._go.columnsMultiList.removeMouseListener(this);
		this._go.columnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0)); // insert
		this._go.addButton.removeActionListener(this);
		this._go.removeButton.removeActionListener(this);

		this._go.chosenColumnsMultiList.removeListSelectionListener(this);
		this._go.chosenColumnsMultiList.removeMouseListener(this);
		this._go.chosenColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)); // delete
		this._go.chosenColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())); // control + up
		this._go.chosenColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())); // control + down
		this._go.moveUpButton.removeActionListener(this);
		this._go.moveDownButton.removeActionListener(this);

		this._go.columnsMultiList.releaseResources();
		this._go.chosenColumnsMultiList.releaseResources();
		this._go = null;

		super.releaseResources();
	}

	private void _addColumns()
	{
		String str, toolTipText;
		int[] rows;
		int i, len, r;

		rows = this._go.columnsMultiList.getSelectedRows();
		len = rows.length;
		for (i = 0; i < len; i++) {
			str = this._go.columnsMultiList.getStringAt(rows[i], 0);
			toolTipText = ((SCIconTextData)(this._go.columnsMultiList.getValueAt(rows[i], 0))).toolTipText;

			// add this if not already there
			if ((r = this._go.chosenColumnsMultiList.findRow(str)) == -1) {
				this._go.chosenColumnsMultiList.addRow(new Object[] { new SCIconTextData(null, str, toolTipText) });
			}
		}
	}

	private void _removeColumns()
	{
		int i;
		int[] selRows;

		selRows = this._go.chosenColumnsMultiList.getSelectedRows();
		// Removes from the highest selected index down, so each removal leaves the lower indices
		// still to be removed where they were, given ascending indices.
		for (i = selRows.length - 1; i >= 0; i--) {
			this._go.chosenColumnsMultiList.removeRow(selRows[i]);
		}
	}

	private void _moveColumns(boolean bUp)
	{
		int[] selRows;
		int selLength, tableRowCnt;
		int i;

		selRows = this._go.chosenColumnsMultiList.getSelectedRows();
		selLength = selRows.length;
		tableRowCnt = this._go.chosenColumnsMultiList.getRowCount();
		// Selection events are ignored while rows move, so the buttons are not recomputed
		// mid-move. Every exit path turns them back on.
		this._processListSelectionEvents = false;

		// Up: deny if first row is selected
		// Down: deny if last row is selected
		if (selLength == 0
				|| bUp && selRows[0] == 0
				|| !bUp && selRows[selLength - 1] == tableRowCnt - 1) {
			this._processListSelectionEvents = true;
			return;
		}

		// Moving up walks front to back, so each row lands in the slot its predecessor just left:
		// rows A B C D E with C and D selected become A C D B E, with selection 1, 2. Moving down
		// walks back to front for the same reason, so C and D become A B E C D, with selection 3,
		// 4. Gaps in a split selection are kept.
		if (bUp) {
			// iterate through rows selected for updating
			// because we need to update the indices as we
			// move the rows up one row
			for (i = 0, selLength = selRows.length; i < selLength; i++) {
				this._go.chosenColumnsMultiList.moveRow(selRows[i], selRows[i], selRows[i] - 1);
				selRows[i] -= 1;
			}
		}
		else {
			// iterate backwards through rows selected for updating
			// because we need to update the indices as we
			// move the rows down one row
			for (i = selRows.length - 1; i >= 0; i--) {
				this._go.chosenColumnsMultiList.moveRow(selRows[i], selRows[i], selRows[i] + 1);
				selRows[i] += 1;
			}
		}

		// Reselects the moved rows at their new indices so repeated moves carry the same block
		// along.
		this._go.chosenColumnsMultiList.selectRows(selRows);
		this._processListSelectionEvents = true;
	}

	private void _enableComponents()
	{
		boolean atLestOneSelected;
		boolean moreThanOneSelected;
		int tableRowCnt;

		atLestOneSelected = (this._go.columnsMultiList.getSelectedRowCount() > 0);
		// moreThanOneSelected holds whenever the chosen list has any selected row, not only when
		// several are selected.
		moreThanOneSelected = (this._go.chosenColumnsMultiList.getSelectedRowCount() > 0);
		tableRowCnt = this._go.chosenColumnsMultiList.getRowCount();

		this._go.addButton.setEnabled(atLestOneSelected);
		this._go.removeButton.setEnabled(moreThanOneSelected);
		// Up needs the lowest selected row to be above row 0, and down needs the highest selected
		// row to be below the last row. These match the checks in _moveColumns.
		this._go.moveUpButton.setEnabled(moreThanOneSelected && this._go.chosenColumnsMultiList.getMinSelectionIndex() > 0);
		this._go.moveDownButton.setEnabled(moreThanOneSelected && this._go.chosenColumnsMultiList.getMaxSelectionIndex() < tableRowCnt - 1);
	}

	/**
	 * Cleared only by _moveColumns while it moves rows.
	 */
	private boolean _processListSelectionEvents = true;
	/**
	 * Both lists report here, so a selection change in either list refreshes all four buttons.
	 */
	public void valueChanged(ListSelectionEvent evt)
	{
		if (this._processListSelectionEvents)
			this._enableComponents();
	}

	public void mouseClicked(MouseEvent evt)
	{
		Object source;
		int clickCount;

		source = evt.getSource();
		clickCount = evt.getClickCount();
		if (source == this._go.columnsMultiList) {
			// A double click adds in the left list and removes in the right one, acting on the
			// current selection.
			if (clickCount > 1)
				this._addColumns();
		}
		else if (source == this._go.chosenColumnsMultiList) {
			if (clickCount > 1)
				this._removeColumns();
		}
	}
	public void mouseEntered(MouseEvent evt)
	{}
	public void mouseExited(MouseEvent evt)
	{}
	public void mousePressed(MouseEvent evt)
	{}
	public void mouseReleased(MouseEvent evt)
	{}

	/**
	 * Action commands for the keyboard actions. Only equality is tested, so the four values just
	 * need to differ.
	 */
	private static final String ACTN_ADD = "0";
	private static final String ACTN_REMOVE = "1";
	private static final String ACTN_MOVE_UP = "2";
	private static final String ACTN_MOVE_DOWN = "3";

	public void actionPerformed(ActionEvent evt)
	{
		Object source;
		String actn;

		source = evt.getSource();
		actn = evt.getActionCommand();
		// Keyboard actions arrive with a list as source and are told apart by command; buttons act
		// whatever their command.
		if (source == this._go.columnsMultiList) {
			if (actn != null && actn.equals(ACTN_ADD))
				this._addColumns();
		}
		else if (source == this._go.addButton) {
			this._addColumns();
		}
		else if (source == this._go.removeButton) {
			this._removeColumns();
		}
		else if (source == this._go.chosenColumnsMultiList) {
			if (actn != null) {
				if (actn.equals(ACTN_REMOVE))
					this._removeColumns();
				else if (actn.equals(ACTN_MOVE_UP))
					this._moveColumns(true);
				else if (actn.equals(ACTN_MOVE_DOWN))
					this._moveColumns(false);
			}
		}
		else if (source == this._go.moveUpButton) {
			this._moveColumns(true);
		}
		else if (source == this._go.moveDownButton) {
			this._moveColumns(false);
		}
		// Runs after every action, since each one may change the rows or the selection.
		this._enableComponents();
	}

}
