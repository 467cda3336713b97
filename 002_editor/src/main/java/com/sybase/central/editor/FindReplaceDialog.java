/*
 * Provides a modal find-and-replace dialog that collects a search string, a replacement string, a
 * direction and three options, then drives an attached FindReplaceListener, which owns the text,
 * caret and selection. Edits to the find field turn the command buttons on or off. Button presses
 * record the current entries into each combo box's history and into two saved fields, then
 * dispatch to find, replace or replaceAll on the listener. When a search fails, the dialog uses
 * the caret position to decide whether to report completion or offer to wrap around, then retries
 * once from the document start or end. attachListener must be called before any search runs, and
 * closing the window detaches the listener again.
 */
package com.sybase.central.editor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * A dialog used for finding and replacing text. This dialog can be used with
 * any object that implements <code>FindReplaceListener</code>.
 *
 * @see		java.awt.GridBagLayout
 * @see		FindReplaceListener
 */
class FindReplaceDialog extends JDialog implements WindowListener,
	ActionListener, KeyListener, DocumentListener {

    /**
     * Groups the two direction radio buttons so one at a time is selected; the constructor selects
     * downDirection, and each find and replace call reads only downDirection.isSelected(), so up
     * simply means not down.
     */
    ButtonGroup	directionPanel_searchDirection;
    JPanel		commandPanel;
    SybButton	findButton;
    SybButton	_cancelButton;
    SybButton	replaceButton;
    SybButton	replaceAllButton;
    JPanel		centerPanel;
    JPanel		inputPanel;
    SybLabel	findLabel;
    JComboBox	findComponent;
    SybLabel	replaceLabel;
    JComboBox	replaceComponent;
    JPanel		directionPanel;
    SybRadioButton	upDirection;
    SybRadioButton	downDirection;
    JPanel		optionPanel;
    SybCheckBox	matchCase;
    SybCheckBox	wholeWord;
    SybCheckBox	searchInSelection;
    JPanel		dummyPanel;

    /**
     * Find text captured when the dialog is shown, when a command button is pressed, or by find();
     * searches use this value rather than the live editor text, and Cancel writes it back into the
     * find field.
     */
    private String _oldFindValue;
    /**
     * Replacement text captured when the dialog is shown or a command button is pressed;
     * Enter-triggered searches do not refresh it.
     */
    private String _oldReplaceValue;

    /**
     * Component that owns the searched text; while it is null, every command button except Cancel
     * does nothing, and so does the Enter key.
     */
    FindReplaceListener _listener = null;

    /**
     * Unregisters each listener the constructor added, then disposes the dialog; windowClosing, by
     * contrast, only hides it. The cast mirrors the constructor's and relies on the combo box
     * editor component being a JTextField.
     */
    void destroy() {
		removeWindowListener(this);
		removeKeyListener(this);
		findComponent.getEditor().getEditorComponent().removeKeyListener(this);
		((JTextField)findComponent.getEditor().getEditorComponent()).getDocument().removeDocumentListener(this);
		findButton.removeActionListener(this);
		_cancelButton.removeActionListener(this);
		replaceButton.removeActionListener(this);
		replaceAllButton.removeActionListener(this);
		DialogUtils.removeComponents(this);
		dispose();
	}


// Document Listener interface
	public void changedUpdate(DocumentEvent event) {
		// Button states depend only on the find field's length: empty text disables all three, and
		// any text enables Find. Replace and Replace All are enabled only when a listener is
		// attached and reports itself editable. The state is recomputed only on edits to the find
		// text, so attaching a listener later does not refresh it.
		if (event.getDocument().getLength() == 0) {
			findButton.setEnabled(false);
			replaceButton.setEnabled(false);
			replaceAllButton.setEnabled(false);
		} else {
			findButton.setEnabled(true);
			boolean editable = (_listener != null) && _listener.isEditable();
			replaceButton.setEnabled(editable);
			replaceAllButton.setEnabled(editable);
		}
	}

	/**
	 * Insertions and removals use the same length check, so typing the first character enables the
	 * buttons and deleting the last one disables them.
	 */
	public void insertUpdate(DocumentEvent event) {
		changedUpdate(event);
	}

	public void removeUpdate(DocumentEvent event) {
		changedUpdate(event);
	}
// Document Listener interface

// Window Listener interface
	/**
	 * This method is required by WindowListener.
	 */
	public void windowClosed(WindowEvent event) {
	}

	/**
	 * This method is required by WindowListener.
	 */
	public void windowOpened(WindowEvent event) {
	}

	/**
	 * Detaches the listener and hides the window when it's closed.
	 */
	public void windowClosing(WindowEvent event) {
		// Detaching before hiding stops any further search from reaching the old listener; Cancel
		// and the Escape action call this with a null event, so the event must not be read here.
		detachListener();
		setVisible(false);
	}

	/**
	 * This method is required by WindowListener.
	 */
	public void windowIconified(WindowEvent event) {
	}

	/**
	 * This method is required by WindowListener.
	 */
	public void windowActivated(WindowEvent event) {
	}

	/**
	 * This method is required by WindowListener.
	 */
	public void windowDeiconified(WindowEvent event) {
	}

	/**
	 * This method is required by WindowListener.
	 */
	public void windowDeactivated(WindowEvent event) {
	}
// Window Listener interface

// Search Implementation methods.
	public void find() {
		// Refreshes only the saved find text; the replacement text, the combo box history and the
		// null check on _listener are left to callers, and keyPressed supplies that check.
		_oldFindValue = findComponent.getEditor().getItem().toString();
		find(false);
	}

	/**
	 * With replacing false only find is asked, and with replacing true only replace; either way a
	 * false result leads to the not-found handling below. _listener must be non-null, and the
	 * saved values are searched rather than the editor text.
	 */
	private void find(boolean replacing)
	{
		boolean itemFound;
		boolean replacedItem;
		int findPos;

		// The caret position is read before searching, so the wrap decision below is based on
		// where this search started.
		findPos = _listener.getCaretPosition();

		// The selection option counts only when its checkbox is both enabled and checked; replace
		// is never given that option.
		itemFound = replacing ? false : _listener.find(_oldFindValue,
													   matchCase.isSelected(),
													   wholeWord.isSelected(),
													   (searchInSelection.isEnabled() &&
													   searchInSelection.isSelected()),
													   downDirection.isSelected());

		replacedItem = replacing ? _listener.replace(_oldFindValue, _oldReplaceValue,
				matchCase.isSelected(),
				wholeWord.isSelected(),
				downDirection.isSelected()) : false;

		if (!itemFound && !replacedItem)
		{
			Object options[];
			Object okOptions[];
			int result;

			options = new Object[] {
								   ResourceManager.getI18NMessage("Yes"),
								   ResourceManager.getI18NMessage("No")
								   };

			okOptions = new Object[] {
									 ResourceManager.getI18NMessage("OK")
									 };

			// result stays at 1, JOptionPane.NO_OPTION, whenever only a Finished notice is shown.
			// Only choosing Yes in the wrap prompt returns index 0, which equals YES_OPTION, and
			// triggers the retry; closing that prompt returns CLOSED_OPTION and skips the retry
			// too.
			result = -1;

			// A search confined to the selection never wraps; it reports completion with a single
			// OK button.
			if (searchInSelection.isEnabled() &&
					searchInSelection.isSelected())
			{
				JOptionPane.showOptionDialog(this,
							ResourceManager.getI18NMessage("Finished searching."),
							ResourceManager.getI18NMessage("Find/Replace"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, okOptions,
							okOptions[0]);

				result = 1;
			}
			else
			{
				result = 1;

				if (downDirection.isSelected())
				{
					boolean findPosAtBottom = false;
					String docText;

					// If the listener's document text can't be read, the text is taken as empty
					// for the position checks below.
					try
					{
						docText = _listener.getDocument().getText(0,
									_listener.getDocument().getLength());
					}
					catch (Exception exc)
					{
						docText = "";
					}
				// Decides whether a downward search has nothing left: a caret at 0 has searched
				// the whole text, and a caret past the last non-whitespace character has only
				// blanks ahead. For example, with the text "abc  " (length 5), trim gives 3 and
				// the loop walks end from 4 down to 2, so a caret at 3 or more counts as at the
				// bottom.
				if (findPos > 0)
				{
					int end = docText.length() - 1;
					int offset;

					// offset is the length of the trimmed text, and the whitespace loop below may
					// not walk end back past it.
					offset = docText.trim().length();

					char ch = docText.charAt(end);

					// skip trailing whitespace
					while (end >= offset && Character.isWhitespace(ch))
					{
						end--;
						// Guards the read once end steps below 0; since offset is never negative,
						// the loop condition then stops the walk.
						if (end >= 0)
						{
							ch = docText.charAt(end);
						}
					}
					if (findPos > end)
					{
						findPosAtBottom = true;
					}
				}
				else if (findPos == 0)
				{
					findPosAtBottom = true;
				}

				// At the bottom only a Finished notice with OK is shown; otherwise the user is
				// asked whether to continue from the beginning, and the answer becomes result. A
				// negative caret position sets neither flag, so it also leads to the prompt.
				if (findPosAtBottom)
				{
					JOptionPane.showOptionDialog(this,
							ResourceManager.getI18NMessage("Finished searching."),
							ResourceManager.getI18NMessage("Find/Replace"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, okOptions, okOptions[0]);
				}
				else
				{
					result = JOptionPane.showOptionDialog(this,
								ResourceManager.getI18NMessage("The search text was not found.  Do you wish to continue searching from the beginning?"),
								ResourceManager.getI18NMessage("Find/Replace"),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				}
			}
			else
			{
				// The upward branch flags completion for a caret at 0, where nothing lies above.
				// For carets past 0 it applies the same trailing-whitespace test as the downward
				// branch, and any other position offers to continue from the end.
				boolean findPosAtTop = false;

				String docText;
				try
				{
					docText = _listener.getDocument().getText(0,
									  _listener.getDocument().getLength());
				}
				catch (Exception exc)
				{
					docText = "";
				}

				if (findPos == 0)
				{
					findPosAtTop = true;
				}
				else if (findPos > 0)
				{
					int end = docText.length() - 1;
					int offset;

					offset = docText.trim().length();

					char ch = docText.charAt(end);

					// skip trailing whitespace
					while (end >= offset && Character.isWhitespace(ch))
					{
						end--;
						if (end >= 0)
						{
							ch = docText.charAt(end);
						}
					}
					if (findPos > end)
					{
						findPosAtTop = true;
					}
				}

				if (findPosAtTop)
				{
					JOptionPane.showOptionDialog(this,
								ResourceManager.getI18NMessage("Finished searching."),
								ResourceManager.getI18NMessage("Find/Replace"),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, okOptions, okOptions[0]);
				}
				else
				{
					result = JOptionPane.showOptionDialog(this,
										ResourceManager.getI18NMessage("The search text was not found.  Do you wish to continue searching from the end?"),
										ResourceManager.getI18NMessage("Find/Replace"),
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				}
			}
		}

		// Wrap-around moves the caret to 0 for a downward search or to the document length for an
		// upward one, then tries the same find or replace exactly once more. A second miss only
		// reports completion, so this never loops.
		if (result == JOptionPane.YES_OPTION)
		{
			if (downDirection.isSelected())
			{
				_listener.setCaretPosition(0);
			}
			else
			{
				_listener.setCaretPosition(_listener.getDocument().getLength());
			}

			itemFound = replacing ? false : _listener.find(_oldFindValue,
														   matchCase.isSelected(),
														   wholeWord.isSelected(),
														   (searchInSelection.isEnabled() &&
														   searchInSelection.isSelected()),
														   downDirection.isSelected());
			replacedItem = replacing ? _listener.replace(_oldFindValue, _oldReplaceValue,
					matchCase.isSelected(),
					wholeWord.isSelected(),
					downDirection.isSelected()) : false;

			if (!itemFound && !replacedItem)
			{
				JOptionPane.showOptionDialog(this,
								ResourceManager.getI18NMessage("Finished searching."),
								ResourceManager.getI18NMessage("Find/Replace"),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, okOptions, okOptions[0]);
			}
		}
	}

	// Each find or replace pass, whether it hit or not, unchecks Look In Selection, so the next
	// search covers the whole text unless the user checks the box again.
	searchInSelection.setSelected(false);
}
// Search Implementation methods.

/*
 * Reacts to the buttons of this dialog being pressed or clicked.
 */
public void actionPerformed(ActionEvent event)
{
	// Cancel is handled even with no listener attached; the other buttons are ignored until
	// attachListener has been called.
	Object source = event.getSource();

	if (_listener != null)
	{
		if (source == findButton || source == replaceButton ||
				source == replaceAllButton)
		{
			// Both saved values are refreshed from the editors on any of the three command
			// buttons, so a later Cancel restores the entries as they were at this press.
			_oldFindValue = findComponent.getEditor().getItem().toString();
			_oldReplaceValue = replaceComponent.getEditor().getItem().toString();
			// Keeps a most-recent-first history: the entry is inserted at index 0 unless it
			// already equals the top item, and older copies are not removed. For example, items
			// [foo, bar] with the text bar become [bar, foo, bar], and pressing again with bar
			// leaves the list unchanged.
			if (findComponent.getItemCount() > 0)
			{
				if (!findComponent.getItemAt(0).toString().equals(_oldFindValue))
				{
					findComponent.insertItemAt(_oldFindValue, 0);
				}
			}
			else
			{
				findComponent.addItem(_oldFindValue);
			}
			if (replaceComponent.getItemCount() > 0)
			{
				if (!replaceComponent.getItemAt(0).toString().equals(_oldReplaceValue))
				{
					replaceComponent.insertItemAt(_oldReplaceValue, 0);
				}
			}
			else
			{
				replaceComponent.addItem(_oldReplaceValue);
			}
		}

		if (source == findButton)
		{
			find(false);
		}
		else if (source == replaceButton)
		{
			// Replace works in two steps. If the current selection exactly equals the find text,
			// compared with equals regardless of Match Case, it is replaced; otherwise the next
			// match is found and selected, so the next press replaces it. A null selection counts
			// as empty.
			String selectedText = (_listener.getSelectedText() == null) ? "" :
			_listener.getSelectedText();

			if (selectedText.equals(getSearchText()))
			{
				find(true);
			}
			else
			{
				find(false);
			}
		}
		else if (source == replaceAllButton)
		{
			// Replace All goes straight to the listener with the saved values and the Look In
			// Selection checkbox state, passing no direction and skipping the not-found prompts of
			// find.
			_listener.replaceAll(_oldFindValue, _oldReplaceValue,
					matchCase.isSelected(),
					wholeWord.isSelected(),
					searchInSelection.isSelected());
		}
	}

	if (source == _cancelButton)
	{
			// Focus is moved to the find editor and then backward off the Cancel button before
			// hiding. The two saved values are then written back, discarding edits made since the
			// dialog was shown or a command button was last pressed.
			findComponent.getEditor().getEditorComponent().requestFocusInWindow();
			_cancelButton.transferFocusBackward();
			windowClosing(null);
			findComponent.getEditor().setItem(_oldFindValue);
			replaceComponent.getEditor().setItem(_oldReplaceValue);
	}
}

/**
 * Builds a modal dialog owned by frame: components are created and added first, then listeners and
 * texts are set, and GridBag constraints are applied last. Find, Replace and Replace All start
 * disabled until the find field gets text.
 */
FindReplaceDialog(Frame frame)
{
	// Being modal, setVisible(true) blocks its caller until the dialog is hidden.
	super(frame, true);
	setTitle(ResourceManager.getI18NMessage("Find/Replace"));
	setResizable(true);

	Container contentPane = getContentPane();
	BorderLayout contentPaneLayout = new BorderLayout();
	contentPane.setLayout(contentPaneLayout);
	contentPaneLayout.setHgap(0);
	contentPaneLayout.setVgap(0);

//
// JPanel: centerPanel
//
	GridBagLayout centerPanelLayout = new GridBagLayout();
	centerPanel = new JPanel();
	centerPanel.setLayout(centerPanelLayout);
	contentPane.add(centerPanel, "Center");

//
// JPanel: inputPanel
//
	GridBagLayout inputPanelLayout = new GridBagLayout();
	inputPanel = new JPanel();
	inputPanel.setLayout(inputPanelLayout);
	// The order of adds within inputPanel does not decide placement; the constraints set below put
	// the find label, find box, replace label and replace box in rows 0 to 3.
	centerPanel.add(inputPanel);

//
// JLabel: replaceLabel
//
	replaceLabel = new SybLabel(ResourceManager.getI18NMessage("Replace:"));
	inputPanel.add(replaceLabel);

//
// JComboBox: findComponent
//
	findComponent = new JComboBox();
	inputPanel.add(findComponent);

//
// JComboBox: replaceComponent
//
	replaceComponent = new JComboBox();
	inputPanel.add(replaceComponent);

//
// SybLabel: findLabel
//
	findLabel = new SybLabel(ResourceManager.getI18NMessage("Find:"));
	inputPanel.add(findLabel);

//
// JPanel: directionPanel
//
	GridLayout directionPanelLayout = new GridLayout();
	directionPanel = new JPanel();
	directionPanel.setLayout(directionPanelLayout);
	directionPanelLayout.setHgap(0);
	directionPanelLayout.setVgap(0);
	// Zero columns with two rows makes GridLayout stack the radio buttons in one column;
	// optionPanel below uses three rows the same way.
	directionPanelLayout.setRows(2);
	directionPanelLayout.setColumns(0);
	centerPanel.add(directionPanel);

//
// SybRadioButton: upDirection
//
	upDirection = new SybRadioButton();
	directionPanel.add(upDirection);

//
// SybRadioButton: downDirection
//
	downDirection = new SybRadioButton();
	directionPanel.add(downDirection);

//
// JPanel: optionPanel
//
	GridLayout optionPanelLayout = new GridLayout();
	optionPanel = new JPanel();
	optionPanel.setLayout(optionPanelLayout);
	optionPanelLayout.setHgap(0);
	optionPanelLayout.setVgap(0);
	optionPanelLayout.setRows(3);
	optionPanelLayout.setColumns(0);
	centerPanel.add(optionPanel);

//
// SybCheckBox: matchCase
//
	matchCase = new SybCheckBox();
	optionPanel.add(matchCase);

//
// SybCheckBox: wholeWord
//
	wholeWord = new SybCheckBox();
	optionPanel.add(wholeWord);

//
// SybCheckBox: searchInSelection
//
	searchInSelection = new SybCheckBox();
	optionPanel.add(searchInSelection);

//
// JPanel: commandPanel
//
	GridBagLayout commandPanelLayout = new GridBagLayout();
	commandPanel = new JPanel();
	commandPanel.setLayout(commandPanelLayout);
	contentPane.add(commandPanel, "East");

//
// SybButton: findButton
//
	findButton = new SybButton();
	findButton.setDefaultCapable(true);
	commandPanel.add(findButton);

//
// SybButton: cancelButton
//
	_cancelButton = new SybButton();
	commandPanel.add(_cancelButton);

//
// SybButton: replaceButton
//
	replaceButton = new SybButton();
	commandPanel.add(replaceButton);

//
// SybButton: replaceAllButton
//
	replaceAllButton = new SybButton();
	commandPanel.add(replaceAllButton);

//
// JPanel: dummyPanel
//
	dummyPanel = new JPanel();
	commandPanel.add(dummyPanel);

	// add the listeners
	addWindowListener(this);
	addKeyListener(this);
	// Key and document listeners go on the combo box's editor component, the text field that
	// receives typing, rather than on the combo itself; the cast assumes that component is a
	// JTextField.
	findComponent.getEditor().getEditorComponent().addKeyListener(this);
	((JTextField)findComponent.getEditor().getEditorComponent()).getDocument().addDocumentListener(this);
	findButton.addActionListener(this);
	findButton.setText(ResourceManager.getI18NMessage("Find"));
	findButton.setToolTipText(ResourceManager.getI18NMessage("findTip"));
	findButton.setEnabled(false);
	_cancelButton.addActionListener(this);
	_cancelButton.setText(ResourceManager.getI18NMessage("CancelFind"));
	_cancelButton.setToolTipText(ResourceManager.getI18NMessage("cancelTip"));
	replaceButton.addActionListener(this);
	replaceButton.setText(ResourceManager.getI18NMessage("Replace"));
	replaceButton.setToolTipText(ResourceManager.getI18NMessage("replaceTip"));
	replaceButton.setEnabled(false);
	replaceAllButton.addActionListener(this);
	replaceAllButton.setText(ResourceManager.getI18NMessage("Replace All"));
	replaceAllButton.setToolTipText(ResourceManager.getI18NMessage("replaceAllTip"));
	replaceAllButton.setEnabled(false);

	// Setup the labels, labelfors and tooltips
	replaceComponent.setEditable(true);
	replaceComponent.getAccessibleContext().
		setAccessibleDescription(ResourceManager.getI18NMessage("replaceComponent"));
	replaceLabel.setLabelFor(replaceComponent.getEditor().getEditorComponent());

	findComponent.setEditable(true);
	findComponent.getAccessibleContext().
		setAccessibleDescription(ResourceManager.getI18NMessage("findComponent"));
	findLabel.setLabelFor(findComponent.getEditor().getEditorComponent());
	directionPanel.setBorder(BorderFactory.createTitledBorder(
		ResourceManager.getI18NMessage("Search Direction")));

	directionPanel_searchDirection = new ButtonGroup();

	directionPanel_searchDirection.add(upDirection);
	upDirection.setText(ResourceManager.getI18NMessage("Up"));
	upDirection.setToolTipText(ResourceManager.getI18NMessage("UpTip"));
	directionPanel_searchDirection.add(downDirection);
	downDirection.setText(ResourceManager.getI18NMessage("Down"));
	downDirection.setSelected(true);
	downDirection.setToolTipText(ResourceManager.getI18NMessage("DownTip"));

	matchCase.setText(ResourceManager.getI18NMessage("Match Case"));
	matchCase.setToolTipText(ResourceManager.getI18NMessage("matchCaseTip"));

	wholeWord.setText(ResourceManager.getI18NMessage("Whole Word"));
	wholeWord.setToolTipText(ResourceManager.getI18NMessage("wholeWordTip"));

	searchInSelection.setText(ResourceManager.getI18NMessage("Look In Selection"));
	searchInSelection.setToolTipText(ResourceManager.getI18NMessage("lookInSelectionTip"));

	GridBagConstraints gridBagConstraints;

	// One constraints object is reused: GridBagLayout.setConstraints stores a copy, so each
	// component keeps the fields set so far and later changes carry forward. For example,
	// replaceAllButton inherits ipadx 10 from replaceButton, and only dummyPanel gets weights of
	// 1.0, so it takes the spare space and keeps the buttons packed at the top.
	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.anchor = GridBagConstraints.NORTH;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.insets = new Insets(5, 5, 0, 5);
	gridBagConstraints.ipadx = 22;
	commandPanelLayout.setConstraints(findButton, gridBagConstraints);
	gridBagConstraints.gridy = 1;
	gridBagConstraints.ipadx = 14;
	commandPanelLayout.setConstraints(_cancelButton, gridBagConstraints);
	gridBagConstraints.gridy = 2;
	gridBagConstraints.ipadx = 10;
	commandPanelLayout.setConstraints(replaceButton, gridBagConstraints);
	gridBagConstraints.gridy = 3;
	commandPanelLayout.setConstraints(replaceAllButton, gridBagConstraints);
	gridBagConstraints.gridy = 4;
	gridBagConstraints.weightx = 1.0;
	gridBagConstraints.weighty = 1.0;
	commandPanelLayout.setConstraints(dummyPanel, gridBagConstraints);


	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.ipadx = 10;
	gridBagConstraints.ipady = 2;
	gridBagConstraints.weightx = 1.0;
	gridBagConstraints.weighty = 1.0;
	inputPanelLayout.setConstraints(findLabel, gridBagConstraints);
	// replaceLabel inherits findLabel's anchor, weights and ipady and adds a 5-pixel top inset.
	// The combo boxes reuse these settings as well, overriding fill, insets, width and padding
	// while keeping the west anchor and the weights.
	gridBagConstraints.gridy = 2;
	gridBagConstraints.insets = new Insets(5, 0, 0, 0);
	gridBagConstraints.ipadx = 70;
	gridBagConstraints.ipady = 2;
	inputPanelLayout.setConstraints(replaceLabel, gridBagConstraints);
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.gridwidth = 4;
	gridBagConstraints.insets = new Insets(0, 2, 0, 5);
	gridBagConstraints.ipadx = 42;
	inputPanelLayout.setConstraints(findComponent, gridBagConstraints);
	gridBagConstraints.gridy = 3;
	inputPanelLayout.setConstraints(replaceComponent, gridBagConstraints);


	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.insets = new Insets(5, 5, 5, 5);
	gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridwidth = 2;
	centerPanelLayout.setConstraints(inputPanel, gridBagConstraints);
	// The direction and option panels share row 1 below the inputs, which span both columns; the
	// two panels differ only in column and ipadx.
	gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
	gridBagConstraints.fill = GridBagConstraints.NONE;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.gridwidth = 1;
	gridBagConstraints.ipadx = 66;
	gridBagConstraints.weightx = 1.0;
	gridBagConstraints.weighty = 1.0;
	centerPanelLayout.setConstraints(directionPanel, gridBagConstraints);
	gridBagConstraints.gridx = 1;
	gridBagConstraints.ipadx = 32;
	centerPanelLayout.setConstraints(optionPanel, gridBagConstraints);

	setResizable(true);
	// pack runs before setLocationRelativeTo so the final size is known when the dialog is centred
	// over frame.
	pack();
	findComponent.requestFocus();
	setLocationRelativeTo(frame);

	// Escape closes the dialog
	AbstractAction escapeAction = new AbstractAction() {
		public final void actionPerformed(ActionEvent event)  {
			windowClosing(null);
		}
	};
	KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
		KeyEvent.VK_ESCAPE, 0);
    InputMap inputMap = _cancelButton.getInputMap(
		JComponent.WHEN_IN_FOCUSED_WINDOW);
    ActionMap actionMap = _cancelButton.getActionMap();
    if (inputMap != null && actionMap != null) {
        inputMap.put(escapeKeyStroke, "cancel");
        actionMap.put("cancel", escapeAction);
    }
}

/**
 * Replaces any previously attached listener; searches go only to the latest one.
 */
public void attachListener(FindReplaceListener listener) {
	this._listener = listener;
}

/**
 * Button enabled states are left as they are; the null listener alone makes later presses and
 * Enter do nothing.
 */
public void detachListener() {
	if (_listener != null) {
		_listener = null;
	}
}

/**
 * Returns the live editor text, not the saved find value; the Replace step compares the selection
 * against it.
 */
public String getSearchText() {
	String s = findComponent.getEditor().getItem().toString();
	if ((s != null) && (s.length() == 0)) {
		return ("");
	}
	return (s);
}

public void setVisible(boolean visible) {
	if (visible) {
		// Captured before super.setVisible, which blocks for this modal dialog, so Cancel restores
		// the field contents from the moment of showing unless a command press updates them.
		// Selecting all lets the user type over the previous search.
		_oldFindValue = findComponent.getEditor().getItem().toString();
		_oldReplaceValue = replaceComponent.getEditor().getItem().toString();
		findComponent.getEditor().getEditorComponent().requestFocus();
		((JTextComponent)findComponent.getEditor().getEditorComponent()).selectAll();
	}
	super.setVisible(visible); 
}

/**
 * Consumes the enter key and starts a search.
 */

public void keyPressed(KeyEvent event)
{
	// Enter is consumed and then starts a find with the current editor text; unlike the Find
	// button, it records no history and does not refresh the replacement text. This listener is
	// registered on both the dialog and the find editor.
	if (event.getKeyCode() == KeyEvent.VK_ENTER)
	{
		event.consume();
		if (_listener != null)
		{
			find();
		}
	}
}

// to meet the requirements of the interface

public void keyReleased(KeyEvent event)
{
}

public void keyTyped(KeyEvent event)
{
}
}
