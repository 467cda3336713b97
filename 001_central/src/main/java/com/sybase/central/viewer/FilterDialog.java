/*
 * Lets the user choose which log entries to show: all of them or a first or last count, which of
 * the three message types (information, warning, error), and a source text. The constructor stores
 * the parent frame and session. create() builds and lays out the widgets, taking every label from
 * session strings, and must run before showDialog. showDialog shows the dialog modally and returns
 * JOptionPane.OK_OPTION only when OK was pressed, otherwise -1. The caller then reads the choices
 * through getViewType, getViewSize, the isShowing methods and getSource, which query the widgets
 * directly, so the choices carry over to the next showDialog.
 */
package com.sybase.central.viewer;

import com.sybase.util.UIUtils;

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
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;

/**
 * The dialog is its own window, item and action listener, and each callback routes the event to a
 * private handler by comparing the event source with the widget fields.
 */
class FilterDialog extends JDialog implements WindowListener, ItemListener,
        ActionListener {

    // Constants

    public static final int ALL = 0;
    /**
     * ALL, FIRST and LAST are the values getViewType returns, matching the three radio buttons in
     * viewPanel.
     */
    public static final int FIRST = 1;
    public static final int LAST = 2;

    // Class Members

    protected ButtonGroup viewPanel_viewGroup = new ButtonGroup();
    protected JPanel viewPanel = new JPanel();
    /**
     * The three view radio buttons share viewPanel_viewGroup, so at most one is selected;
     * viewAllChoice starts selected.
     */
    protected JRadioButton viewAllChoice = new SCRadioButton();
    protected JRadioButton viewFirstChoice = new SCRadioButton();
    protected JRadioButton viewLastChoice = new SCRadioButton();
    /**
     * viewFirst and viewLast start disabled and are enabled only while the matching radio button
     * is selected; getViewSize parses their text.
     */
    protected IntegerTextField viewFirst = new IntegerTextField();
    protected IntegerTextField viewLast = new IntegerTextField();
    protected JPanel typePanel = new JPanel();
    protected JCheckBox showInformation = new SCCheckBox();
    protected JCheckBox showWarning = new SCCheckBox();
    protected JCheckBox showError = new SCCheckBox();
    protected JPanel sourcePanel = new JPanel();
    protected JLabel sourceLabel = new SCLabel();
    /**
     * Editable combo box whose only added entry is the session's "all" string; clearButton resets
     * it to that entry.
     */
    protected JComboBox sourceSelection = new JComboBox();
    protected JPanel buttonPanel = new JPanel();
    protected SCButton okButton = new SCButton();
    protected SCButton cancelButton = new SCButton();
    protected SCButton clearButton = new SCButton();

    /**
     * Must be a LogViewer, because FilterDialog_objectCreated casts it to read the type icons; any
     * other Frame makes create() throw ClassCastException.
     */
    Frame _parent = null;
    /**
     * Stays -1 unless okButton sets it to JOptionPane.OK_OPTION; showDialog resets it before each
     * showing and returns it.
     */
    int _returnValue = -1;

    /**
     * Supplies every localized string and mnemonic, so it must be non-null before create() is
     * called.
     */
    private ScjSession _session = null;

    // Helper methods

    public Rectangle DURectangle(
            int x,
            int y,
            int width,
            int height) {
        // The average glyph width is measured over all 52 upper and lower case letters of the
        // dialog font.
        String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics metric = getFontMetrics(getFont());

        // stringWidth and length are both ints, so the division truncates before conversion to
        // double: a width of 370 over 52 letters gives 7, not 7.12.
        double w = (metric != null ? metric.stringWidth(testString)
                / testString.length() : 0);
        // With no font metrics both scales are 0 and every rectangle collapses to zero size.
        double h = (metric != null ? metric.getHeight() / 2.0 : 0);

        // x and width are scaled by w/4 and y and height by h/4, then rounded; with w=7 and h=8,
        // (33, 121, 179, 168) becomes (58, 242, 313, 336).
        return new Rectangle((int)Math.round((x * w) / 4.0), (int)Math
                .round((y * h) / 4.0), (int)Math.round((width * w) / 4.0),
                (int)Math.round((height * h) / 4.0));
    }

    public void DUPositionComponent(
            Component component,
            int x,
            int y,
            int width,
            int height,
            Insets insets) {
        // Converts the four scaled values to pixels before the insets adjustment.
        Rectangle r = DURectangle(x, y, width, height);
        // Child components are shifted past the left and top window decorations so their
        // coordinates are measured from inside the frame border.
        if (component != this && insets != null) {
            r.x += insets.left;
            r.y += insets.top;
        }
        // For the dialog itself the bottom inset is added to the height so the usable area keeps
        // the computed size.
        if (component == this && insets != null && insets.bottom > 0)
            r.height += insets.bottom;
        component.setBounds(r);
    }


    /**
     * Adds every widget to its panel, sets texts, colours, defaults and listeners, assigns GridBag
     * constraints, binds Escape, then sets the type icons; it returns true unless an exception
     * escapes.
     */
    private boolean createTheForm() throws java.lang.Exception {
        FilterDialogCancelAction cancelAction = new FilterDialogCancelAction(
                this);
        // Escape with no modifiers; bound below to the cancel action.
        KeyStroke key_stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        this.setTitle(_session.getString("STR_LOGVIEWER_FILTER"));
        this.setResizable(true);

        Container contentPane = this.getContentPane();

        // Never changed, so a normal run of createTheForm returns true.
        boolean js11 = true;

        // The dialog is made displayable here, before its insets and the font metrics used by
        // DURectangle are read.
        this.addNotify();

        // A copy is taken so later changes to the dialog's insets do not move the positions
        // computed from it.
        java.awt.Insets insets = (java.awt.Insets)getInsets()
                .clone();

        contentPane.setBackground(java.awt.SystemColor.control);
        contentPane.setForeground(java.awt.SystemColor.controlText);

        GridBagLayout contentPaneLayout = new GridBagLayout();

        contentPane.setLayout(contentPaneLayout);

        GridBagLayout viewPanelLayout = new GridBagLayout();

        viewPanel.setLayout(viewPanelLayout);

        // The content pane holds four panels: view choices and types stacked in column 0, buttons
        // in column 1, and source across the bottom row.
        contentPane.add(viewPanel);

        viewPanel.add(viewAllChoice);

        viewPanel.add(viewFirstChoice);

        viewPanel.add(viewLastChoice);

        viewPanel.add(viewFirst);

        viewPanel.add(viewLast);

        GridBagLayout typePanelLayout = new GridBagLayout();

        typePanel.setLayout(typePanelLayout);

        contentPane.add(typePanel);

        typePanel.add(showInformation);

        typePanel.add(showWarning);

        typePanel.add(showError);

        GridBagLayout sourcePanelLayout = new GridBagLayout();

        sourcePanel.setLayout(sourcePanelLayout);

        contentPane.add(sourcePanel);

        sourcePanel.add(sourceLabel);

        sourcePanel.add(sourceSelection);

        GridBagLayout buttonPanelLayout = new GridBagLayout();

        buttonPanel.setLayout(buttonPanelLayout);
        contentPane.add(buttonPanel);

        buttonPanel.add(okButton);

        buttonPanel.add(cancelButton);

        buttonPanel.add(clearButton);

        // Sets an initial size and position for the dialog, which showDialog later replaces
        // through pack() and setLocationRelativeTo.
        DUPositionComponent(this, 33, 121, 179, 168, insets);
        this.addWindowListener(this);

        viewPanel.setBorder(BorderFactory.createTitledBorder(_session
                .getString("STR_LOGVIEWER_VIEW_HEADER")));
        viewPanel.setBackground(java.awt.SystemColor.control);
        viewPanel.setForeground(java.awt.SystemColor.controlText);
        viewPanel_viewGroup.add(viewAllChoice);
        viewAllChoice.setText(_session.getString("STR_LOGVIEWER_ALL_MC"));
        // All entries is the default view, so both count fields stay disabled at first.
        viewAllChoice.setSelected(true);
        viewAllChoice.setMnemonic(_session.getString(
                "STR_LOGVIEWER_ALL_MC_MNEMONIC").charAt(0));
        viewAllChoice.setBackground(java.awt.SystemColor.control);
        viewAllChoice.setForeground(java.awt.SystemColor.windowText);
        // Only the First and Last buttons get item listeners; choosing All still disables a count
        // field, because the group deselects the previous button and that button fires its own
        // DESELECTED event.
        viewFirstChoice.addItemListener(this);
        viewPanel_viewGroup.add(viewFirstChoice);
        viewFirstChoice.setText(_session.getString("STR_LOGVIEWER_FIRST"));
        viewFirstChoice.setMnemonic(_session.getString(
                "STR_LOGVIEWER_FIRST_MNEMONIC").charAt(0));
        viewFirstChoice.setBackground(java.awt.SystemColor.control);
        viewFirstChoice.setForeground(java.awt.SystemColor.windowText);
        viewLastChoice.addItemListener(this);
        viewPanel_viewGroup.add(viewLastChoice);
        viewLastChoice.setText(_session.getString("STR_LOGVIEWER_LAST"));
        viewLastChoice.setMnemonic(_session.getString(
                "STR_LOGVIEWER_LAST_MNEMONIC").charAt(0));
        viewLastChoice.setBackground(java.awt.SystemColor.control);
        viewLastChoice.setForeground(java.awt.SystemColor.windowText);
        viewFirst.setBackground(java.awt.SystemColor.window);
        viewFirst.setForeground(java.awt.SystemColor.windowText);
        viewFirst.setEnabled(false);
        viewLast.setBackground(java.awt.SystemColor.window);
        viewLast.setForeground(java.awt.SystemColor.windowText);
        viewLast.setEnabled(false);
        typePanel.setBorder(BorderFactory.createTitledBorder(_session
                .getString("STR_LOGVIEWER_TYPE_HEADER")));
        typePanel.setBackground(java.awt.SystemColor.control);
        typePanel.setForeground(java.awt.SystemColor.controlText);
        showInformation.setText(_session
                .getString("STR_LOGVIEWER_INFORMATION_MC"));
        // All three message types start checked, the same state clearButton restores.
        showInformation.setSelected(true);
        showInformation.setMnemonic(_session.getString(
                "STR_LOGVIEWER_INFORMATION_MC_MNEMONIC").charAt(0));
        showInformation.setBackground(java.awt.SystemColor.control);
        showInformation.setForeground(java.awt.SystemColor.windowText);
        showWarning.setText(_session.getString("STR_LOGVIEWER_WARNING_MC"));
        showWarning.setSelected(true);
        showWarning.setMnemonic(_session.getString(
                "STR_LOGVIEWER_WARNING_MC_MNEMONIC").charAt(0));
        showWarning.setBackground(java.awt.SystemColor.control);
        showWarning.setForeground(java.awt.SystemColor.windowText);
        showError.setText(_session.getString("STR_LOGVIEWER_ERROR_MC"));
        showError.setSelected(true);
        showError.setMnemonic(_session.getString(
                "STR_LOGVIEWER_ERROR_MC_MNEMONIC").charAt(0));
        showError.setBackground(java.awt.SystemColor.control);
        showError.setForeground(java.awt.SystemColor.windowText);
        sourceLabel.setText(_session.getString("STR_LOGVIEWER_SOURCE"));
        sourceLabel.setDisplayedMnemonic(_session.getString(
                "STR_LOGVIEWER_SOURCE_MNEMONIC").charAt(0));
        // Being editable lets the user type a source name that is not in the list; getSource
        // returns whatever is selected or typed.
        sourceSelection.setEditable(true);
        sourceSelection.setBackground(java.awt.SystemColor.control);
        sourceSelection.setForeground(java.awt.SystemColor.windowText);
        // This entry is also the value clearButton selects, so the reset matches the initial
        // state.
        sourceSelection
                .addItem(_session.getString("STR_LOGVIEWER_ALL"));
        // The label is attached to the combo's editor component, so the label mnemonic moves focus
        // into the text editor rather than the combo box.
        sourceLabel.setLabelFor(sourceSelection.getEditor()
                .getEditorComponent());
        okButton.addActionListener(this);
        okButton.setText(_session.getString("STR_LOGVIEWER_OK"));
        okButton.setMargin(new java.awt.Insets(2, 14, 2, 14));
        cancelButton.addActionListener(this);
        cancelButton.setText(_session.getString("STR_LOGVIEWER_CANCEL"));
        cancelButton.setMargin(new java.awt.Insets(2, 14, 2, 14));
        clearButton.addActionListener(this);
        clearButton.setText(_session.getString("STR_LOGVIEWER_CLEAR"));
        clearButton.setMnemonic(_session.getString(
                "STR_LOGVIEWER_CLEAR_MNEMONIC").charAt(0));
        clearButton.setMargin(new java.awt.Insets(2, 14, 2, 14));

        GridBagConstraints viewPanelConstraints;
        viewPanelConstraints = new GridBagConstraints();
        viewPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        viewPanelConstraints.gridx = 0;
        viewPanelConstraints.gridy = 0;
        // Every panel and most widgets use 5-pixel insets on each side to give uniform spacing in
        // the grid.
        viewPanelConstraints.insets = new Insets(5, 5, 5, 5);

        contentPaneLayout.setConstraints(viewPanel, viewPanelConstraints);

        GridBagConstraints viewAllChoiceConstraints;
        viewAllChoiceConstraints = new GridBagConstraints();
        viewAllChoiceConstraints.fill = GridBagConstraints.HORIZONTAL;
        viewAllChoiceConstraints.gridx = 0;
        viewAllChoiceConstraints.gridy = 0;
        viewAllChoiceConstraints.insets = new Insets(5, 5, 5, 5);

        viewPanelLayout.setConstraints(viewAllChoice,
                viewAllChoiceConstraints);

        GridBagConstraints viewFirstChoiceConstraints;
        viewFirstChoiceConstraints = new GridBagConstraints();

        viewFirstChoiceConstraints.gridx = 0;
        viewFirstChoiceConstraints.gridy = 1;
        viewFirstChoiceConstraints.insets = new Insets(5, 5, 5, 5);

        viewPanelLayout.setConstraints(viewFirstChoice,
                viewFirstChoiceConstraints);

        GridBagConstraints viewLastChoiceConstraints;
        viewLastChoiceConstraints = new GridBagConstraints();

        viewLastChoiceConstraints.gridx = 0;
        viewLastChoiceConstraints.gridy = 2;
        viewLastChoiceConstraints.insets = new Insets(5, 5, 5, 5);

        viewPanelLayout.setConstraints(viewLastChoice,
                viewLastChoiceConstraints);

        GridBagConstraints viewFirstConstraints;
        viewFirstConstraints = new GridBagConstraints();
        viewFirstConstraints.fill = GridBagConstraints.HORIZONTAL;
        viewFirstConstraints.gridx = 1;
        viewFirstConstraints.gridy = 1;
        // Widens the count field by 50 pixels past its preferred width, which by itself would be
        // very narrow for an empty field.
        viewFirstConstraints.ipadx = 50;

        viewPanelLayout.setConstraints(viewFirst, viewFirstConstraints);

        GridBagConstraints viewLastConstraints;
        viewLastConstraints = new GridBagConstraints();

        viewLastConstraints.gridx = 1;
        viewLastConstraints.gridy = 2;
        viewLastConstraints.ipadx = 50;

        viewPanelLayout.setConstraints(viewLast, viewLastConstraints);

        GridBagConstraints typePanelConstraints;
        typePanelConstraints = new GridBagConstraints();
        typePanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        typePanelConstraints.gridx = 0;
        typePanelConstraints.gridy = 1;
        typePanelConstraints.insets = new Insets(5, 5, 5, 5);

        contentPaneLayout.setConstraints(typePanel, typePanelConstraints);

        GridBagConstraints showInformationConstraints;
        showInformationConstraints = new GridBagConstraints();
        showInformationConstraints.fill = GridBagConstraints.HORIZONTAL;
        showInformationConstraints.gridx = 0;
        showInformationConstraints.gridy = 0;
        showInformationConstraints.insets = new Insets(5, 5, 5, 5);

        typePanelLayout.setConstraints(showInformation,
                showInformationConstraints);

        GridBagConstraints showWarningConstraints;
        showWarningConstraints = new GridBagConstraints();
        showWarningConstraints.fill = GridBagConstraints.HORIZONTAL;
        showWarningConstraints.gridx = 0;
        showWarningConstraints.gridy = 1;
        showWarningConstraints.insets = new Insets(5, 5, 5, 5);

        typePanelLayout.setConstraints(showWarning, showWarningConstraints);

        GridBagConstraints showErrorConstraints;
        showErrorConstraints = new GridBagConstraints();
        showErrorConstraints.fill = GridBagConstraints.HORIZONTAL;
        showErrorConstraints.gridx = 0;
        showErrorConstraints.gridy = 2;
        showErrorConstraints.insets = new Insets(5, 5, 5, 5);

        typePanelLayout.setConstraints(showError, showErrorConstraints);

        GridBagConstraints sourcePanelConstraints;
        sourcePanelConstraints = new GridBagConstraints();
        sourcePanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        sourcePanelConstraints.gridx = 0;
        sourcePanelConstraints.gridy = 2;
        // Spanning two columns lets the source row run under both the choice panels and the button
        // column.
        sourcePanelConstraints.gridwidth = 2;
        sourcePanelConstraints.insets = new Insets(5, 5, 5, 5);

        contentPaneLayout.setConstraints(sourcePanel, sourcePanelConstraints);

        GridBagConstraints sourceLabelConstraints;
        sourceLabelConstraints = new GridBagConstraints();


        sourceLabelConstraints.gridx = 0;
        sourceLabelConstraints.gridy = 0;
        sourceLabelConstraints.insets = new Insets(5, 5, 5, 5);

        sourcePanelLayout.setConstraints(sourceLabel, sourceLabelConstraints);

        GridBagConstraints sourceSelectionConstraints;
        sourceSelectionConstraints = new GridBagConstraints();


        sourceSelectionConstraints.gridx = 1;
        sourceSelectionConstraints.gridy = 0;
        sourceSelectionConstraints.insets = new Insets(5, 5, 5, 5);

        sourcePanelLayout.setConstraints(sourceSelection,
                sourceSelectionConstraints);

        GridBagConstraints buttonPanelConstraints;
        buttonPanelConstraints = new GridBagConstraints();
        buttonPanelConstraints.anchor = GridBagConstraints.NORTH;
        // Vertical fill stretches the button panel to the height of row 0, with its buttons
        // anchored at the top.
        buttonPanelConstraints.fill = GridBagConstraints.VERTICAL;
        buttonPanelConstraints.gridx = 1;
        buttonPanelConstraints.gridy = 0;
        buttonPanelConstraints.insets = new Insets(5, 5, 5, 5);

        contentPaneLayout.setConstraints(buttonPanel, buttonPanelConstraints);

        GridBagConstraints okButtonConstraints;
        okButtonConstraints = new GridBagConstraints();
        okButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
        okButtonConstraints.gridx = 0;
        okButtonConstraints.gridy = 0;
        okButtonConstraints.insets = new Insets(5, 5, 5, 5);

        buttonPanelLayout.setConstraints(okButton, okButtonConstraints);

        GridBagConstraints cancelButtonConstraints;
        cancelButtonConstraints = new GridBagConstraints();
        cancelButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
        cancelButtonConstraints.gridx = 0;
        cancelButtonConstraints.gridy = 1;
        cancelButtonConstraints.insets = new Insets(5, 5, 5, 5);

        buttonPanelLayout.setConstraints(cancelButton,
                cancelButtonConstraints);

        GridBagConstraints clearButtonConstraints;
        clearButtonConstraints = new GridBagConstraints();
        clearButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
        clearButtonConstraints.gridx = 0;
        clearButtonConstraints.gridy = 2;
        clearButtonConstraints.insets = new Insets(5, 5, 5, 5);

        buttonPanelLayout.setConstraints(clearButton, clearButtonConstraints);

        // WHEN_IN_FOCUSED_WINDOW makes Escape work wherever focus is inside the dialog, not only
        // when the Cancel button has focus.
        InputMap inputMap = cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = cancelButton.getActionMap();
        if (inputMap != null && actionMap != null) {
            // The "cancel" key links the key stroke to the action; FilterDialogCancelAction calls
            // cancelButton_actionPerformed, so Escape behaves exactly like Cancel.
            inputMap.put(key_stroke, "cancel");
            actionMap.put("cancel", cancelAction);
        }

        // Run last because it needs the check boxes already built and reads the icons from the
        // parent viewer.
        FilterDialog_objectCreated();
        this.setResizable(true);

        return js11;
    }

    /**
     * Builds the form and then sets visibility; with makeVisible true on this modal dialog,
     * setVisible blocks until the dialog is hidden.
     */
    public boolean create(boolean makeVisible) throws java.lang.Exception {
        boolean result = true;
        result = result && createTheForm();
        this.setVisible(makeVisible);
        return result;
    }

    public boolean create() throws java.lang.Exception {
        return create(true);
    }

    /**
     * The dialog is a JDialog and so a Window, which means dispose() runs and frees the native
     * window resources.
     */
    public synchronized boolean destroy() {
        if (this instanceof Window)
            ((java.awt.Window)this).dispose();
        else
            this.removeNotify();
        return true;
    }

    private boolean defaultHandleEvent(Event evt) {
        boolean result = false;
        return result;
    }

    private void defaultProcessEvent(java.awt.AWTEvent evt) {
        super.processEvent(evt);
    }

    public void windowClosed(WindowEvent e) {}

    public void windowOpened(WindowEvent e) {}

    /**
     * Closing from the title bar hides and disposes the dialog without setting _returnValue, so
     * showDialog returns -1 as for Cancel.
     */
    public void windowClosing(WindowEvent e) {
        if (e.getSource() == this) {
            FilterDialog_windowClosing(e);
            return;
        }
        unhandledEvent("java.awt.event.WindowListener", "windowClosing", e);
    }

    public void windowIconified(WindowEvent e) {}

    public void windowActivated(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowDeactivated(WindowEvent e) {}

    /**
     * Both SELECTED and DESELECTED events arrive here; the handlers read the button's current
     * state rather than the event type.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == viewFirstChoice) {
            viewFirstChoice_itemStateChanged(e);
        } else if (e.getSource() == viewLastChoice) {
            viewLastChoice_itemStateChanged(e);
        } else {
            unhandledEvent("java.awt.event.ItemListener", "itemStateChanged",
                    e);
        }
    }

    /**
     * Routes the three button clicks; any other source goes to unhandledEvent, which does nothing.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            okButton_actionPerformed(e);
        } else if (e.getSource() == cancelButton) {
            cancelButton_actionPerformed(e);
        } else if (e.getSource() == clearButton) {
            clearButton_actionPerformed(e);
        } else {
            unhandledEvent("java.awt.event.ActionListener", "actionPerformed",
                    e);
        }
    }

    public FilterDialog(Frame frame, ScjSession session) {
        // true makes the dialog modal, which is what lets showDialog wait for the user before
        // reading _returnValue.
        super(frame, true);
        _parent = frame;
        _session = session;
    }

    /**
     * Passes every event straight to JDialog's processing through defaultProcessEvent.
     */
    public void processEvent(AWTEvent e) {
        defaultProcessEvent(e);
    }

    private void unhandledEvent(
            String listener,
            String method,
            Object e) {}

    private boolean FilterDialog_objectCreated() {
        // setIcon replaces the check box's box graphic, so the icon stands in for the tick mark;
        // painting the border lets the selected state show.
        showInformation.setIcon(((LogViewer)_parent).getInformationIcon());
        showInformation.setBorderPainted(true);
        showWarning.setIcon(((LogViewer)_parent).getWarningIcon());
        showWarning.setBorderPainted(true);
        showError.setIcon(((LogViewer)_parent).getErrorIcon());
        showError.setBorderPainted(true);

        return false;
    }

    private boolean FilterDialog_windowClosing(WindowEvent e) {
        // Hiding first releases the modal show() call in showDialog before the window is disposed.
        this.setVisible(false);
        this.destroy();

        return false;
    }

    /**
     * Ties the First count field's enabled state to its radio button so a count can be typed only
     * while First is chosen.
     */
    private void viewFirstChoice_itemStateChanged(ItemEvent e) {
        if (viewFirstChoice.isSelected())
            viewFirst.setEnabled(true);
        else
            viewFirst.setEnabled(false);
    }

    private void viewLastChoice_itemStateChanged(ItemEvent e) {
        if (viewLastChoice.isSelected())
            viewLast.setEnabled(true);
        else
            viewLast.setEnabled(false);
    }

    private void okButton_actionPerformed(ActionEvent e) {
        // Only OK changes the return value; the choices stay in the widgets for the getters to
        // read.
        _returnValue = JOptionPane.OK_OPTION;

        this.setVisible(false);
    }

    /**
     * Package-private so FilterDialogCancelAction can call it for Escape; it only hides, leaving
     * _returnValue at -1.
     */
    final void cancelButton_actionPerformed(ActionEvent e) {
        this.setVisible(false);
    }

    private void clearButton_actionPerformed(ActionEvent e) {
        // Selecting All through the group deselects First or Last, whose item listeners then
        // disable the count fields.
        viewAllChoice.setSelected(true);
        showInformation.setSelected(true);
        showWarning.setSelected(true);
        showError.setSelected(true);
        sourceSelection.setSelectedItem(_session
                .getString("STR_LOGVIEWER_ALL"));
    }

    // Methods

    public int showDialog() {
        // Reset so a previous OK does not leak into this showing.
        _returnValue = -1;

        // Packing sizes the dialog from the GridBag preferred sizes, overriding the bounds set in
        // createTheForm.
        pack();

        this.setLocationRelativeTo(_parent);
        UIUtils.ensureWindowIsVisible(this);
        // show() blocks on this modal dialog until OK, Cancel, Escape or closing hides it, so the
        // return below sees the final value.
        show();

        return _returnValue;
    }

    /**
     * Checked in order All, First, Last, and Last is returned when neither of the others is
     * selected.
     */
    public int getViewType() {
        if (viewAllChoice.isSelected())
            return ALL;
        else if (viewFirstChoice.isSelected())
            return FIRST;
        else
            return LAST;
    }

    /**
     * Returns 0 for All, and also 0 when the First or Last field holds text that does not parse as
     * an int.
     */
    public int getViewSize() {
        // get size for All
        if (viewAllChoice.isSelected())
            return 0;
        // get size for First
        else if (viewFirstChoice.isSelected()) {
            int value = 0;
            try {
                // parseInt does not trim, so "" or " 25" throws and the size stays 0, while "-5"
                // parses and is returned as -5.
                value = Integer.parseInt(viewFirst.getText());
            } catch (Exception e) {}
            return value;

        }
        // get size for Last
        else {
            int value = 0;
            try {
                value = Integer.parseInt(viewLast.getText());
            } catch (Exception e) {}
            return value;
        }
    }

    public boolean isShowingInformation() {
        return showInformation.isSelected();
    }

    public boolean isShowingWarning() {
        return showWarning.isSelected();
    }

    public boolean isShowingError() {
        return showError.isSelected();
    }

    public String getSource() {
        // For the editable combo this may be typed text rather than an added entry; the value is
        // converted with toString.
        return sourceSelection.getSelectedItem().toString();
    }
}
