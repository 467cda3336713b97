/*
 * Builds and runs a modal Swing dialog where the user picks how log entries are saved: which
 * fields each entry includes, which of three message types to keep, whether to take all, the first
 * N or the last N entries, and a source filter. The caller constructs it with a parent frame that
 * must be a LogViewer, because the type icons are fetched through that cast. It then calls create
 * to build the widgets, and showDialog, which blocks until the dialog is hidden. OK makes
 * showDialog return 0, while Cancel, Escape and the close box leave it at -1. The caller then
 * reads the choices through the getters, which query the live widgets rather than a saved copy.
 */
package com.sybase.central.viewer;

import com.sybase.util.SybButton;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The dialog is its own window, action and item listener; each listener method picks a per-widget
 * handler by comparing the event source against the widget fields.
 */
class SaveOptionsDialog extends JDialog implements java.awt.event.WindowListener, java.awt.event.ActionListener, java.awt.event.ItemListener
{
	public SaveOptionsDialog(Frame p, ScjSession session)
	{
		// The dialog is modal from construction, which is what makes show() in showDialog block
		// until the dialog is hidden.
		super(p, true);

		// The parent is used to centre the dialog and is cast to LogViewer for icons; the session
		// supplies every localized string and mnemonic.
		_parent = p;
		_session = session;
	}

	/**
	 * Converts dialog units to pixels: a horizontal unit is a quarter of the average character
	 * width and a vertical unit is an eighth of the font height. For example, with an average
	 * width of 7 and a height of 16, x=20 gives 20*7/4=35 and y=95 gives 95*8/4=190. If there are
	 * no font metrics, every field is 0.
	 */
	public Rectangle DURectangle(int x, int y, int w, int h)
	{
		String tempstr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fmfont = getFontMetrics(getFont());

		// The width division is integer division, done before the conversion to double, so the
		// average width is truncated; 370 pixels over 52 letters gives 7, not 7.1.
		double hs = ((fmfont != null) ? fmfont.stringWidth(tempstr) / tempstr.length() : 0);
		double vs = ((fmfont != null) ? (double) fmfont.getHeight() / 2.0d : 0);
		return(new Rectangle((int) Math.round((x * hs) / 4.0d), (int) Math.round((y * vs) / 4.0d), (int) Math.round((w * hs) / 4.0d), (int) Math.round((h * vs) / 4.0d)));
	}

	/**
	 * Used here only for the dialog itself, which gets its initial bounds from dialog units.
	 */
	public void DUPositionComponent(Component cmp, int x, int y, int w, int h, Insets insets)
	{
		Rectangle r = DURectangle(x, y, w, h);

		// A child component is shifted past the window's left and top insets so its dialog-unit
		// origin falls inside the frame decorations.
		if ((cmp != this) && (insets != null))
		{
			r.x += insets.left;
			r.y += insets.top;
		}

		// The dialog itself is not shifted; its height grows by the bottom inset so the
		// decorations do not eat into the client area.
		if ((cmp == this) && (insets != null) && (insets.bottom > 0))
		{
			r.height += insets.bottom;
		}

		cmp.setBounds(r);
	}

	/**
	 * Builds the whole widget tree, then applies localized text, borders, grid constraints and the
	 * Escape binding. It ends with the icon setup. It returns true in every path shown.
	 */
	private boolean createTheForm()
	{
		boolean success = true;
		KeyStroke keyStroke;

		// Escape with no modifiers; it is bound to the cancel action near the end of this method.
		keyStroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);

		setTitle(_session.getString("STR_LOGVIEWER_SAVEOPTIONS"));
		setResizable(true);

		Container container = getContentPane();

		// Creating the native peer first makes getInsets report the real decoration sizes instead
		// of zeros.
		addNotify();

		// This is a copy of the dialog's insets, taken after addNotify, and is used only to
		// position the dialog.
		Insets insets = (Insets) getInsets().clone();
		container.setBackground(SystemColor.control);
		container.setForeground(SystemColor.controlText);

		GridBagLayout gbl = new GridBagLayout();
		container.setLayout(gbl);

		// The content pane holds buttonPanel, includePanel and filterPanel. filterPanel nests
		// typePanel, viewPanel and sourcePanel, and each panel has its own GridBagLayout whose
		// constraints are set further down.
		GridBagLayout gridbaglayout4 = new GridBagLayout();
		buttonPanel.setLayout(gridbaglayout4);
		container.add(buttonPanel);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(clearButton);

		GridBagLayout gridbaglayout2 = new GridBagLayout();
		includePanel.setLayout(gridbaglayout2);
		container.add(includePanel);
		includePanel.add(includeType);
		includePanel.add(includeDate);
		includePanel.add(includeTime);
		includePanel.add(includeSource);
		includePanel.add(includeShortMessage);
		includePanel.add(includeMessage);

		GridBagLayout gbl2 = new GridBagLayout();
		filterPanel.setLayout(gbl2);
		container.add(filterPanel);

		GridBagLayout gbl3 = new GridBagLayout();
		typePanel.setLayout(gbl3);
		filterPanel.add(typePanel);
		typePanel.add(showInformation);
		typePanel.add(showWarning);
		typePanel.add(showError);

		GridBagLayout gbl4 = new GridBagLayout();
		viewPanel.setLayout(gbl4);
		filterPanel.add(viewPanel);
		viewPanel.add(viewAllChoice);
		viewPanel.add(viewFirstChoice);
		viewPanel.add(viewLastChoice);
		viewPanel.add(viewFirst);
		viewPanel.add(viewLast);

		GridBagLayout gbl5 = new GridBagLayout();
		sourcePanel.setLayout(gbl5);
		filterPanel.add(sourcePanel);
		sourcePanel.add(sourceLabel);
		sourcePanel.add(sourceSelection);

		// These bounds are provisional, because showDialog calls pack and replaces the size with
		// the preferred size.
		DUPositionComponent(this, 20, 95, 254, 194, insets);
		addWindowListener(this);

		((AbstractButton)okButton).addActionListener(this);
		((SybButton) okButton).setText(_session.getString("STR_LOGVIEWER_OK"));
		((AbstractButton)cancelButton).addActionListener(this);
		((SybButton) cancelButton).setText(_session.getString("STR_LOGVIEWER_CANCEL"));
		((AbstractButton)clearButton).addActionListener(this);
		((SybButton) clearButton).setText(_session.getString("STR_LOGVIEWER_CLEAR"));
		((SybButton) clearButton).setMnemonic(_session.getString("STR_LOGVIEWER_CLEAR_MNEMONIC").charAt(0));

		// The title border is the only localized element here; the Filter and Type borders further
		// down use literal titles.
		includePanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight, SystemColor.controlDkShadow), _session.getString("STR_LOGVIEWER_INCLUDE"), TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), SystemColor.windowText));

		includeType.setText(_session.getString("STR_LOGVIEWER_TYPE"));
		// Every include box and every type box starts checked. clearButton_actionPerformed
		// restores the same defaults, so the two lists must be kept in step.
		includeType.setSelected(true);
		// Each mnemonic is the first character of its resource string, so every mnemonic resource
		// must be non-empty or charAt(0) throws StringIndexOutOfBoundsException.
		includeType.setMnemonic(_session.getString("STR_LOGVIEWER_TYPE_MNEMONIC").charAt(0));

		includeDate.setText(_session.getString("STR_LOGVIEWER_DATE"));
		includeDate.setSelected(true);
		includeDate.setMnemonic(_session.getString("STR_LOGVIEWER_DATE_MNEMONIC").charAt(0));

		includeTime.setText(_session.getString("STR_LOGVIEWER_TIME"));
		includeTime.setSelected(true);
		includeTime.setMnemonic(_session.getString("STR_LOGVIEWER_TIME_MNEMONIC").charAt(0));

		includeSource.setText(_session.getString("STR_LOGVIEWER_INCLUDE_SOURCE"));
		includeSource.setSelected(true);
		includeSource.setMnemonic(_session.getString("STR_LOGVIEWER_INCLUDE_SOURCE_MNEMONIC").charAt(0));

		includeShortMessage.setText(_session.getString("STR_LOGVIEWER_SHORTMESSAGE"));
		includeShortMessage.setSelected(true);
		includeShortMessage.setMnemonic(_session.getString("STR_LOGVIEWER_SHORTMESSAGE_MNEMONIC").charAt(0));

		includeMessage.setText(_session.getString("STR_LOGVIEWER_MESSAGE"));
		includeMessage.setSelected(true);
		includeMessage.setMnemonic(_session.getString("STR_LOGVIEWER_MESSAGE_MNEMONIC").charAt(0));

		filterPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight, SystemColor.controlDkShadow), "Filter", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), SystemColor.windowText));
		filterPanel.setOpaque(true);
		filterPanel.setBackground(SystemColor.control);
		filterPanel.setForeground(SystemColor.controlText);
		filterPanel.setEnabled(true);
		filterPanel.setVisible(true);

		typePanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight, SystemColor.controlDkShadow), "Type", TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), SystemColor.windowText));
		typePanel.setOpaque(true);
		typePanel.setBackground(SystemColor.control);
		typePanel.setForeground(SystemColor.controlText);
		typePanel.setEnabled(true);
		typePanel.setVisible(true);

		showInformation.setText(_session.getString("STR_LOGVIEWER_INFORMATION_MC"));
		showInformation.setSelected(true);
		showInformation.setMnemonic(_session.getString("STR_LOGVIEWER_INFORMATION_MC_MNEMONIC").charAt(0));

		showWarning.setText(_session.getString("STR_LOGVIEWER_WARNING_MC"));
		showWarning.setSelected(true);
		showWarning.setMnemonic(_session.getString("STR_LOGVIEWER_WARNING_MC_MNEMONIC").charAt(0));

		showError.setText(_session.getString("STR_LOGVIEWER_ERROR_MC"));
		showError.setSelected(true);
		showError.setMnemonic(_session.getString("STR_LOGVIEWER_ERROR_MC_MNEMONIC").charAt(0));

		viewPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight, SystemColor.controlDkShadow), _session.getString("STR_LOGVIEWER_VIEW"), TitledBorder.LEFT, TitledBorder.TOP, new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12), SystemColor.windowText));
		viewPanel.setOpaque(true);

		// The group makes the All, First and Last radio buttons mutually exclusive.
		viewPanel_viewGroup.add(viewAllChoice);
		viewAllChoice.setText(_session.getString("STR_LOGVIEWER_ALL_MC"));
		viewAllChoice.setSelected(true);
		viewAllChoice.setMnemonic(_session.getString("STR_LOGVIEWER_ALL_MC_MNEMONIC").charAt(0));
		// Both count fields start disabled because All starts selected.
		viewFirst.setEnabled(false);
		viewLast.setEnabled(false);

		((AbstractButton)viewFirstChoice).addItemListener(this);
		// First and Last get item listeners; All needs none, since selecting it deselects the
		// other, and that deselection event disables the matching field.
		viewPanel_viewGroup.add(viewFirstChoice);
		viewFirstChoice.setText(_session.getString("STR_LOGVIEWER_FIRST"));
		viewFirstChoice.setMnemonic(_session.getString("STR_LOGVIEWER_FIRST_MNEMONIC").charAt(0));
		viewFirstChoice.setMargin(new Insets(2, 2, 2, 2));

		((AbstractButton)viewLastChoice).addItemListener(this);
		viewPanel_viewGroup.add(viewLastChoice);
		viewLastChoice.setText(_session.getString("STR_LOGVIEWER_LAST"));
		viewLastChoice.setMnemonic(_session.getString("STR_LOGVIEWER_LAST_MNEMONIC").charAt(0));

		sourceLabel.setText(_session.getString("STR_LOGVIEWER_SOURCE"));
		sourceLabel.setDisplayedMnemonic(_session.getString("STR_LOGVIEWER_SOURCE_MNEMONIC").charAt(0));
		// The combo box is editable, so the source can be typed freely. Its only preset item is
		// the localized "all" string, which becomes the selection because it is the first item
		// added.
		sourceSelection.setEditable(true);
		sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));

		// Buttons sit in column 1 of the content grid, beside the include panel at row 0 and the
		// filter panel at row 1, both in column 0. The vertical fill stretches the button column
		// to the grid's height.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbl.setConstraints(buttonPanel, gbc);

		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.gridx = 0;
		gbc2.gridy = 0;
		gbc2.insets = new Insets(5, 5, 5, 5);
		gridbaglayout4.setConstraints(okButton, gbc2);

		gbc2 = new GridBagConstraints();
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.insets = new Insets(5, 5, 5, 5);
		gridbaglayout4.setConstraints(cancelButton, gbc2);

		gbc2 = new GridBagConstraints();
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.gridx = 0;
		gbc2.gridy = 2;
		gbc2.insets = new Insets(5, 5, 5, 5);
		gridbaglayout4.setConstraints(clearButton, gbc2);

		GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.anchor = GridBagConstraints.NORTHWEST;
		gbc3.gridx = 0;
		gbc3.gridy = 0;
		gbc3.insets = new Insets(5, 5, 5, 5);
		gbl.setConstraints(includePanel, gbc3);

		GridBagConstraints gbc4 = new GridBagConstraints();
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.gridx = 0;
		gbc4.gridy = 0;
		gbc4.insets = new Insets(5, 5, 5, 5);
		// The six include boxes form a grid of three columns by two rows, filled column by column:
		// Type and Date, then Time and Source, then Short Message and Message.
		gridbaglayout2.setConstraints(includeType, gbc4);

		gbc4 = new GridBagConstraints();
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.gridx = 0;
		gbc4.gridy = 1;
		gbc4.insets = new Insets(5, 5, 5, 5);
		gridbaglayout2.setConstraints(includeDate, gbc4);

		gbc4 = new GridBagConstraints();
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.gridx = 1;
		gbc4.gridy = 0;
		gbc4.insets = new Insets(5, 5, 5, 5);
		gridbaglayout2.setConstraints(includeTime, gbc4);

		gbc4 = new GridBagConstraints();
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.gridx = 1;
		gbc4.gridy = 1;
		gbc4.insets = new Insets(5, 5, 5, 5);
		gridbaglayout2.setConstraints(includeSource, gbc4);

		gbc4 = new GridBagConstraints();
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.gridx = 2;
		gbc4.gridy = 0;
		gbc4.insets = new Insets(5, 5, 5, 5);
		gridbaglayout2.setConstraints(includeShortMessage, gbc4);

		gbc4 = new GridBagConstraints();
		gbc4.fill = GridBagConstraints.HORIZONTAL;
		gbc4.gridx = 2;
		gbc4.gridy = 1;
		gbc4.insets = new Insets(5, 5, 5, 5);
		gridbaglayout2.setConstraints(includeMessage, gbc4);

		GridBagConstraints gbc5 = new GridBagConstraints();
		gbc5.gridx = 0;
		gbc5.gridy = 1;
		gbc5.insets = new Insets(5, 5, 5, 5);
		gbl.setConstraints(filterPanel, gbc5);

		// Inside the filter panel, view choices take column 0 and message types take column 1 of
		// row 0.
		GridBagConstraints gbc6 = new GridBagConstraints();
		gbc6.anchor = GridBagConstraints.NORTHWEST;
		gbc6.gridx = 1;
		gbc6.gridy = 0;
		gbc6.insets = new Insets(5, 5, 5, 5);
		gbl2.setConstraints(typePanel, gbc6);

		GridBagConstraints gbc6b = new GridBagConstraints();
		gbc6b.fill = GridBagConstraints.HORIZONTAL;
		gbc6b.gridx = 0;
		gbc6b.gridy = 0;
		gbc6b.insets = new Insets(5, 5, 5, 5);
		gbl3.setConstraints(showInformation, gbc6b);

		gbc6b = new GridBagConstraints();
		gbc6b.fill = GridBagConstraints.HORIZONTAL;
		gbc6b.gridx = 0;
		gbc6b.gridy = 1;
		gbc6b.insets = new Insets(5, 5, 5, 5);
		gbl3.setConstraints(showWarning, gbc6b);

		gbc6b = new GridBagConstraints();
		gbc6b.fill = GridBagConstraints.HORIZONTAL;
		gbc6b.gridx = 0;
		gbc6b.gridy = 2;
		gbc6b.insets = new Insets(5, 5, 5, 5);
		gbl3.setConstraints(showError, gbc6b);

		GridBagConstraints gbc7 = new GridBagConstraints();
		gbc7.anchor = GridBagConstraints.NORTHWEST;
		gbc7.gridx = 0;
		gbc7.gridy = 0;
		gbc7.insets = new Insets(5, 5, 5, 5);
		gbl2.setConstraints(viewPanel, gbc7);

		GridBagConstraints gbc8 = new GridBagConstraints();
		gbc8.fill = GridBagConstraints.HORIZONTAL;
		gbc8.gridx = 0;
		gbc8.gridy = 0;
		gbc8.insets = new Insets(5, 5, 5, 5);
		gbl4.setConstraints(viewAllChoice, gbc8);

		gbc8 = new GridBagConstraints();
		gbc8.gridx = 0;
		gbc8.gridy = 1;
		gbc8.insets = new Insets(5, 5, 5, 5);
		gbl4.setConstraints(viewFirstChoice, gbc8);

		gbc8 = new GridBagConstraints();
		gbc8.gridx = 0;
		gbc8.gridy = 2;
		gbc8.insets = new Insets(5, 5, 5, 5);
		gbl4.setConstraints(viewLastChoice, gbc8);

		gbc8 = new GridBagConstraints();
		gbc8.fill = GridBagConstraints.HORIZONTAL;
		gbc8.gridx = 1;
		gbc8.gridy = 1;
		// The extra 50 pixels of internal width keep the count fields usable even when they hold
		// no text.
		gbc8.ipadx = 50;
		gbl4.setConstraints(viewFirst, gbc8);

		gbc8 = new GridBagConstraints();
		gbc8.gridx = 1;
		gbc8.gridy = 2;
		gbc8.ipadx = 50;
		gbl4.setConstraints(viewLast, gbc8);

		// The source row spans both filter columns. Rows 1 and 2 are empty, so GridBagLayout just
		// places it below row 0.
		GridBagConstraints gbc9 = new GridBagConstraints();
		gbc9.anchor = GridBagConstraints.NORTHWEST;
		gbc9.gridx = 0;
		gbc9.gridy = 3;
		gbc9.gridwidth = 2;
		gbc9.insets = new Insets(5, 5, 5, 5);
		gbl2.setConstraints(sourcePanel, gbc9);

		GridBagConstraints gbc10 = new GridBagConstraints();
		gbc10.gridx = 0;
		gbc10.gridy = 0;
		gbc10.insets = new Insets(5, 5, 5, 5);
		gbl5.setConstraints(sourceLabel, gbc10);

		gbc10 = new GridBagConstraints();
		gbc10.gridx = 1;
		gbc10.gridy = 0;
		gbc10.insets = new Insets(5, 5, 5, 5);
		gbl5.setConstraints(sourceSelection, gbc10);

		// The binding is in the cancel button's WHEN_IN_FOCUSED_WINDOW map, so Escape triggers
		// cancel from whichever component in the dialog has focus.
		javax.swing.InputMap inputmap = ((JComponent)cancelButton).getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		javax.swing.ActionMap actionmap = ((JComponent)cancelButton).getActionMap();

		if ((inputmap != null) && (actionmap != null))
		{
			inputmap.put(keyStroke, "cancel");
			actionmap.put("cancel", new AbstractAction()
			{
				public final void actionPerformed(java.awt.event.ActionEvent evt)
				{
					cancelButton_actionPerformed(evt);
				}
			});
		}

		// Runs last, after the widgets exist. It throws ClassCastException if the parent frame is
		// not a LogViewer.
		SaveOptionsDialog_objectCreated();
		setResizable(true);

		return success;
	}

	/**
	 * Builds the form and then sets visibility. With visible true on this modal dialog, the call
	 * blocks just like showDialog, but the result code is not reset or returned.
	 */
	public boolean create(boolean visible)
	{
		boolean success = createTheForm();
		setVisible(visible);
		return(success);
	}

	public boolean create()
	{
		return(create(true));
	}

	/**
	 * Since the dialog is a Window, dispose releases its native resources. The widget fields still
	 * keep their state for the getters.
	 */
	public synchronized boolean destroy()
	{
		if (this instanceof Window)
		{
			((Window) this).dispose();
		}
		else
		{
			removeNotify();
		}

		return(true);
	}

	private boolean defaultHandleEvent(Event event)
	{
		return(false);
	}

	/**
	 * All event processing goes straight to the JDialog implementation, so overriding processEvent
	 * changes nothing.
	 */
	private void defaultProcessEvent(AWTEvent event)
	{
		super.processEvent(event);
	}

	public void windowClosed(WindowEvent event)
	{
	}

	public void windowOpened(WindowEvent event)
	{
	}

	/**
	 * Closing via the title bar hides and disposes the dialog without touching _returnValue, so
	 * showDialog returns -1.
	 */
	public void windowClosing(WindowEvent event)
	{
		if (event.getSource() == this)
		{
			SaveOptionsDialog_windowClosing(event);
		}
		else
		{
			unhandledEvent("java.awt.event.WindowListener", "windowClosing", event);
		}
	}

	public void windowIconified(WindowEvent event)
	{
	}

	public void windowActivated(WindowEvent event)
	{
	}

	public void windowDeiconified(WindowEvent event)
	{
	}

	public void windowDeactivated(WindowEvent event)
	{
	}

	/**
	 * Routes button clicks by source; events from anything else go to the no-op unhandledEvent.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object obj = event.getSource();
		if (obj == okButton)
		{
			okButton_actionPerformed(event);
		}
		else if (obj == cancelButton)
		{
			cancelButton_actionPerformed(event);
		}
		else if (obj == clearButton)
		{
			clearButton_actionPerformed(event);
		}
		else
		{
			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", event);
		}
	}

	/**
	 * Only the First and Last radio buttons are registered, so only they reach the handlers that
	 * enable the count fields.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		Object obj = event.getSource();
		if (obj == viewFirstChoice)
		{
			viewFirstChoice_itemStateChanged(event);
		}
		else if (obj == viewLastChoice)
		{
			viewLastChoice_itemStateChanged(event);
		}
		else
		{
			unhandledEvent("java.awt.event.ItemListener", "itemStateChanged", event);
		}
	}

	public void processEvent(AWTEvent event)
	{
		defaultProcessEvent(event);
	}

	/**
	 * This does nothing, so events from unexpected sources are ignored without error.
	 */
	private void unhandledEvent(String listener, String method, Object e)
	{
	}

//
// LogView component 'save options' dialog box
//
	Frame _parent = null;
	/**
	 * Holds All, First and Last so that selecting one clears the others.
	 */
	protected ButtonGroup viewPanel_viewGroup = new ButtonGroup();
	protected javax.swing.JPanel buttonPanel = new JPanel();
	protected SCButton okButton = new SCButton();
	protected SCButton cancelButton = new SCButton();
	protected SCButton clearButton = new SCButton();
	protected javax.swing.JPanel includePanel = new JPanel();
	protected javax.swing.JCheckBox includeType = new SCCheckBox();
	protected javax.swing.JCheckBox includeDate = new SCCheckBox();
	protected javax.swing.JCheckBox includeTime = new SCCheckBox();
	protected javax.swing.JCheckBox includeSource = new SCCheckBox();
	protected javax.swing.JCheckBox includeShortMessage = new SCCheckBox();
	protected javax.swing.JCheckBox includeMessage = new SCCheckBox();
	protected javax.swing.JPanel filterPanel = new JPanel();
	protected javax.swing.JPanel typePanel = new JPanel();
	protected javax.swing.JCheckBox showInformation = new SCCheckBox();
	protected javax.swing.JCheckBox showWarning = new SCCheckBox();
	protected javax.swing.JCheckBox showError = new SCCheckBox();
	protected javax.swing.JPanel viewPanel = new JPanel();
	protected javax.swing.JRadioButton viewAllChoice = new SCRadioButton();
	protected javax.swing.JRadioButton viewFirstChoice = new SCRadioButton();
	protected javax.swing.JRadioButton viewLastChoice = new SCRadioButton();
	protected IntegerTextField viewFirst = new IntegerTextField();
	protected IntegerTextField viewLast = new IntegerTextField();
	protected javax.swing.JPanel sourcePanel = new JPanel();
	protected javax.swing.JLabel sourceLabel = new SCLabel();
	protected javax.swing.JComboBox sourceSelection = new JComboBox();
	/**
	 * Result code read by showDialog: -1 unless OK was pressed, then 0.
	 */
	int _returnValue = -1;
	private ScjSession _session = null;

	/**
	 * Puts the parent viewer's icons on the three type boxes. The return value is not used by
	 * createTheForm.
	 */
	private boolean SaveOptionsDialog_objectCreated()
	{
		showInformation.setIcon(((LogViewer) _parent).getInformationIcon());
		showInformation.setBorderPainted(true);
		showWarning.setIcon(((LogViewer) _parent).getWarningIcon());
		showWarning.setBorderPainted(true);
		showError.setIcon(((LogViewer) _parent).getErrorIcon());
		showError.setBorderPainted(true);

		return false;
	}

	/**
	 * Hides first, which releases a blocked show(), then disposes.
	 */
	private boolean SaveOptionsDialog_windowClosing(WindowEvent windowevent)
	{
		setVisible(false);
		destroy();

		return false;
	}

	/**
	 * The result is set before hiding, because hiding is what lets showDialog return and read it.
	 */
	private void okButton_actionPerformed(ActionEvent actionevent)
	{
		_returnValue = 0;
		setVisible(false);
	}

	/**
	 * Escape reaches this through the key binding. It only hides, leaving the result at the -1
	 * that showDialog set.
	 */
	final void cancelButton_actionPerformed(ActionEvent actionevent)
	{
		setVisible(false);
	}

	/**
	 * Restores the defaults set in createTheForm. Selecting All deselects First or Last, and that
	 * event disables its count field; typed counts are kept but ignored by getViewSize.
	 */
	private void clearButton_actionPerformed(ActionEvent actionevent)
	{
		includeType.setSelected(true);
		includeDate.setSelected(true);
		includeTime.setSelected(true);
		includeSource.setSelected(true);
		includeShortMessage.setSelected(true);
		includeMessage.setSelected(true);

		viewAllChoice.setSelected(true);

		showInformation.setSelected(true);
		showWarning.setSelected(true);
		showError.setSelected(true);

		// This selects the localized "all" entry, including when the user had typed a different
		// source into the editable box.
		sourceSelection.setSelectedItem(_session.getString("STR_LOGVIEWER_ALL"));
	}

	/**
	 * This may be called repeatedly. Each call resets the result, lays out and shows the dialog,
	 * and returns 0 only if OK was pressed during that showing.
	 */
	public int showDialog()
	{
		// "show" this dialog as modal, does not return until closed....

		_returnValue = -1;
		// pack replaces the provisional bounds set in createTheForm with the layout's preferred
		// size; setLocationRelativeTo then centres on the parent.
		pack();
		setLocationRelativeTo(_parent);
		com.sybase.util.UIUtils.ensureWindowIsVisible(this);
		// On a modal dialog, show() blocks until setVisible(false), so the next line sees the code
		// set by the button handlers.
		show();

		return _returnValue;
	}

	/**
	 * Maps the radio group to a constant. If neither All nor First is selected, the result is
	 * LAST.
	 */
	public int getViewType()
	{
		if (viewAllChoice.isSelected())
		{
			return ALL;
		}
		else if (viewFirstChoice.isSelected())
		{
			return FIRST;
		}
		else
		{
			return LAST;
		}
	}

	/**
	 * With All selected this returns ALL, which is 0. Otherwise it returns the count typed for the
	 * selected choice, so "25" gives 25.
	 */
	public int getViewSize()
	{
		if (viewAllChoice.isSelected())
		{
			return ALL;
		}
		else if (viewFirstChoice.isSelected())
		{
			int size = 0;

			try
			{
				// Any text that parseInt rejects gives 0, such as an empty field or a value past
				// Integer.MAX_VALUE like "99999999999". A caller therefore cannot tell such input
				// from All by the size alone, and must use getViewType.
				size = Integer.parseInt(viewFirst.getText());
			}
			catch (Exception e)
			{
			}

			return size;
		}
		else
		{
			int size = 0;

			try
			{
				size = Integer.parseInt(viewLast.getText());
			}
			catch (Exception e)
			{
			}

			return size;
		}
	}

	public boolean isShowingInformation()
	{
		return showInformation.isSelected();
	}

	public boolean isShowingWarning()
	{
		return showWarning.isSelected();
	}

	public boolean isShowingError()
	{
		return showError.isSelected();
	}

	/**
	 * For the editable combo box this is whatever item is selected or typed, such as the localized
	 * "all" string by default. A null selection would throw NullPointerException here.
	 */
	public String getSource()
	{
		return sourceSelection.getSelectedItem().toString();
	}

	public boolean isIncludingType()
	{
		return includeType.isSelected();

	}

	public boolean isIncludingDate()
	{
		return includeDate.isSelected();
	}

	public boolean isIncludingTime()
	{
		return includeTime.isSelected();
	}

	public boolean isIncludingSource()
	{
		return includeSource.isSelected();
	}

	public boolean isIncludingShortMessage()
	{
		return includeShortMessage.isSelected();
	}

	public boolean isIncludingMessage()
	{
		return includeMessage.isSelected();
	}

	/**
	 * Keeps the First count field enabled exactly while its radio button is selected; the button
	 * fires one event on select and one on deselect.
	 */
	private void viewFirstChoice_itemStateChanged(ItemEvent itemevent)
	{
		if (viewFirstChoice.isSelected())
		{
			viewFirst.setEnabled(true);
		}
		else
		{
			viewFirst.setEnabled(false);
		}
	}

	/**
	 * Same rule for the Last count field.
	 */
	private void viewLastChoice_itemStateChanged(ItemEvent itemevent)
	{
		if (viewLastChoice.isSelected())
		{
			viewLast.setEnabled(true);
		}
		else
		{
			viewLast.setEnabled(false);
		}
	}

	/**
	 * These are the values returned by getViewType. ALL is also what getViewSize returns when
	 * every entry is wanted.
	 */
	public static final int ALL = 0;
	public static final int FIRST = 1;
	public static final int LAST = 2;
}
