package com.sybase.central.viewer;

import com.sybase.util.UIUtils;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;

/**
 * The dialog box that allows user to enter the information about what messages
 * to search for and the direction of the search.
 */
class FindDialog extends JDialog implements WindowListener, ActionListener {

    protected ButtonGroup directionPanel_directionGroup = new ButtonGroup();
    protected javax.swing.JPanel typePanel = new javax.swing.JPanel();
    protected JCheckBox findInformation = new SCCheckBox();
    protected JCheckBox findWarning = new SCCheckBox();
    protected JCheckBox findError = new SCCheckBox();
    protected javax.swing.JPanel sourcePanel = new javax.swing.JPanel();
    protected JLabel sourceLabel = new SCLabel();
    protected javax.swing.JComboBox sourceSelection = new javax.swing.JComboBox();
    protected javax.swing.JPanel buttonPanel = new javax.swing.JPanel();
    protected SCButton findButton = new SCButton();
    protected SCButton cancelButton = new SCButton();
    protected SCButton clearButton = new SCButton();
    protected javax.swing.JPanel directionPanel = new javax.swing.JPanel();
    protected javax.swing.JRadioButton upDirection = new SCRadioButton();
    protected JRadioButton downDirection = new SCRadioButton();

    java.awt.Frame _parent = null;
    int _returnValue = -1;

    private ScjSession _session = null;

    /**
     * Converts dialog units. A dialog unit (DU) is roughly the size of one
     * character; this method converts the location or size specification in
     * DUs to a Rectangle in pixels.
     *
     * @param x the DU X
     * @param y the DU Y
     * @param w the DU Width
     * @param h the DU Height
     *
     * @return a rectangle in pixels
     */
    public java.awt.Rectangle DURectangle(int x, int y, int w, int h) {
        // The average character width is measured over all 52 upper- and lower-case letters. The
        // integer division runs before the cast, so the fraction is dropped: a width of 370 px
        // over 52 letters gives 7, not 7.1.
        String c = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; //NOI18N
        java.awt.FontMetrics fm = getFontMetrics(getFont());

        // With no font metrics, both averages are 0 and every rectangle comes out as 0,0,0,0.
        double avgCharWidth = (double) (fm != null
            ? (fm.stringWidth(c) / c.length()) : 0);
        double avgCharHeight = (double) (fm != null
            ? (fm.getHeight() / 2.0) : 0) ;

        // One horizontal DU is a quarter of the average character width. One vertical DU is an
        // eighth of the font height, because the height was already halved. Example: width 7,
        // height 16, x=11, y=95 gives x=round(19.25)=19 and y=round(8*95/4)=190.
        return (new java.awt.Rectangle(
            (int) Math.round(avgCharWidth * x / 4.0),
            (int) Math.round(avgCharHeight * y / 4.0),
            (int) Math.round(avgCharWidth * w / 4.0),
            (int) Math.round(avgCharHeight * h / 4.0)));
    }

    /**
     * Moves and resizes the component to the indicated location in Dialog
     * Units.
     *
     * @param c  the component to move and resize
     * @param x  the left edge of the component
     * @param y the top edge of the component
     * @param w the width of the component
     * @param h the height of the component
     * @param i the insets of the component, if the client area should be
     * measured instead of the bounds
     */
    public void DUPositionComponent(java.awt.Component c, int x, int y, int w, int h, java.awt.Insets i) {
        java.awt.Rectangle rect = DURectangle(x, y, w, h);

        // Position the component
        if(c != this && i != null) {
            rect.x += i.left;
            rect.y += i.top;
        }
        if(c == this && i != null && i.bottom > 0) {
            rect.height += i.bottom;
        }
        c.setBounds(rect);
    }

    /**
     * Builds the components on the form.
     *
     * @exception java.lang.Exception thrown if there is a problem creating the
     * form
     */
    private boolean createTheForm() throws Exception {

        final AbstractAction cancelAction = new AbstractAction() {
            public final void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        };
        final KeyStroke keyStroke =
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        setTitle(_session.getString("STR_LOGVIEWER_FIND_HEADER"));
        setResizable(true);
        boolean errorValue = true;
        java.awt.Container parentContainer = getContentPane();
        boolean evaluateIsFirstTime = false;

        // The peer must exist before insets and font metrics are read. Without it, the dialog's
        // insets would not yet reflect its frame, and the DU sizes would use no real font.
        addNotify();

        // This copy of the insets is passed to DUPositionComponent when the dialog is sized.
        java.awt.Insets dialogInsets = (java.awt.Insets)getInsets().clone();
        parentContainer.setBackground(java.awt.SystemColor.control);
        parentContainer.setForeground(java.awt.SystemColor.controlText);

        java.awt.GridBagLayout containerLayout = new java.awt.GridBagLayout();
        parentContainer.setLayout(containerLayout);

        java.awt.GridBagLayout typePanelLayout = new java.awt.GridBagLayout();
        
        typePanel.setLayout(typePanelLayout);
        parentContainer.add(typePanel);
        typePanel.add(findInformation);
        typePanel.add(findWarning);
        typePanel.add(findError);

        java.awt.GridBagLayout sourcePanelLayout = new java.awt.GridBagLayout();
        sourcePanel.setLayout(sourcePanelLayout);
        parentContainer.add(sourcePanel);
        sourcePanel.add(sourceLabel);
        sourcePanel.add(sourceSelection);

        java.awt.GridBagLayout buttonPanelLayout = new java.awt.GridBagLayout();
        buttonPanel.setLayout(buttonPanelLayout);
        parentContainer.add(buttonPanel);
        buttonPanel.add(findButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(clearButton);

        java.awt.GridBagLayout directionPanelLayout = new java.awt.GridBagLayout();
        directionPanel.setLayout(directionPanelLayout);
        parentContainer.add(directionPanel);
        directionPanel.add(upDirection);
        directionPanel.add(downDirection);

        // The dialog is sized in DUs here. showDialog later calls pack(), which replaces this size
        // with the preferred layout size.
        DUPositionComponent(this, 11,95,207,162, dialogInsets);
        addWindowListener(this);

        typePanel.setBorder(BorderFactory.createTitledBorder(
            _session.getString("STR_LOGVIEWER_TYPE_HEADER")));

        findInformation.setText(_session.getString("STR_LOGVIEWER_INFORMATION_MC"));
        findInformation.setSelected(true);
        // Each mnemonic resource must hold at least one character, because charAt(0) throws on an
        // empty string. This applies to every mnemonic below.
        findInformation.setMnemonic(_session.getString("STR_LOGVIEWER_INFORMATION_MC_MNEMONIC").charAt(0));

        findWarning.setText(_session.getString("STR_LOGVIEWER_WARNING_MC"));
        findWarning.setSelected(true);
        findWarning.setMnemonic(_session.getString("STR_LOGVIEWER_WARNING_MC_MNEMONIC").charAt(0));

        findError.setText(_session.getString("STR_LOGVIEWER_ERROR_MC"));
        findError.setSelected(true);
        findError.setMnemonic(_session.getString("STR_LOGVIEWER_ERROR_MC_MNEMONIC").charAt(0));

        sourceLabel.setText(_session.getString("STR_LOGVIEWER_SOURCE"));
        sourceLabel.setDisplayedMnemonic(_session.getString("STR_LOGVIEWER_SOURCE_MNEMONIC").charAt(0));
        sourceLabel.setLabelFor(sourceSelection);

        // The combo is editable, so getSource can return text the user typed as well as a listed
        // entry. "All" is the only entry and starts out selected.
        sourceSelection.setEditable(true);
        sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));

        findButton.addActionListener(this);
        findButton.setText(_session.getString("STR_LOGVIEWER_FINDNEXT"));
        findButton.setMnemonic(_session.getString("STR_LOGVIEWER_FINDNEXT_MNEMONIC").charAt(0));

        cancelButton.addActionListener(this);
        cancelButton.setText(_session.getString("STR_LOGVIEWER_CANCEL"));

        clearButton.addActionListener(this);
        clearButton.setText(_session.getString("STR_LOGVIEWER_CLEAR"));
        clearButton.setMnemonic(_session.getString("STR_LOGVIEWER_CLEAR_MNEMONIC").charAt(0));

        directionPanel.setBorder(BorderFactory.createTitledBorder(
            _session.getString("STR_LOGVIEWER_DIRECTION")));

        // The group keeps Up and Down mutually exclusive. Down is the default direction.
        directionPanel_directionGroup.add(upDirection);
        upDirection.setText(_session.getString("STR_LOGVIEWER_UP"));
        upDirection.setMnemonic(_session.getString("STR_LOGVIEWER_UP_MNEMONIC").charAt(0));
        upDirection.setMargin(new java.awt.Insets(2,2,2,2));

        directionPanel_directionGroup.add(downDirection);
        downDirection.setText(_session.getString("STR_LOGVIEWER_DOWN"));
        downDirection.setSelected(true);
        downDirection.setMnemonic(_session.getString("STR_LOGVIEWER_DOWN_MNEMONIC").charAt(0));
        downDirection.setMargin(new java.awt.Insets(2,2,2,2));

        // The content pane is a 2x2 grid: types at (0,0), buttons at (1,0), source at (0,2) and
        // direction at (1,2).
        java.awt.GridBagConstraints typePanelConstraints = new java.awt.GridBagConstraints();
        typePanelConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        typePanelConstraints.gridx = 0;
        typePanelConstraints.gridy = 0;
        typePanelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        containerLayout.setConstraints(typePanel, typePanelConstraints);

        java.awt.GridBagConstraints findInformationConstraints = new java.awt.GridBagConstraints();
        findInformationConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        findInformationConstraints.gridx = 0;
        findInformationConstraints.gridy = 0;
        findInformationConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        typePanelLayout.setConstraints(findInformation, findInformationConstraints);

        // Reusing one constraints object is possible because GridBagLayout.setConstraints stores a
        // copy. Changing gridy afterwards does not move the component already registered.
        findInformationConstraints.gridy = 1;
        typePanelLayout.setConstraints(findWarning, findInformationConstraints);

        findInformationConstraints.gridy = 2;
        typePanelLayout.setConstraints(findError, findInformationConstraints);

        java.awt.GridBagConstraints sourcePanelConstraints = new java.awt.GridBagConstraints();
        sourcePanelConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        sourcePanelConstraints.gridx = 0;
        sourcePanelConstraints.gridy = 2;
        sourcePanelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        containerLayout.setConstraints(sourcePanel, sourcePanelConstraints);

        java.awt.GridBagConstraints sourceLabelConstraints = new java.awt.GridBagConstraints();
        sourceLabelConstraints.gridx = 0;
        sourceLabelConstraints.gridy = 0;
        sourceLabelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        sourcePanelLayout.setConstraints(sourceLabel, sourceLabelConstraints);

        sourceLabelConstraints.gridx = 1;
        sourcePanelLayout.setConstraints(sourceSelection, sourceLabelConstraints);

        java.awt.GridBagConstraints buttonPanelConstraints = new java.awt.GridBagConstraints();
        buttonPanelConstraints.anchor = GridBagConstraints.NORTH;
        buttonPanelConstraints.fill = GridBagConstraints.VERTICAL;
        buttonPanelConstraints.gridx = 1;
        buttonPanelConstraints.gridy = 0;
        buttonPanelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        containerLayout.setConstraints(buttonPanel, buttonPanelConstraints);
                
        java.awt.GridBagConstraints findButtonConstraints = new java.awt.GridBagConstraints();
        findButtonConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        findButtonConstraints.gridx = 0;
        findButtonConstraints.gridy = 0;
        findButtonConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        buttonPanelLayout.setConstraints(findButton, findButtonConstraints);

        findButtonConstraints.gridy = 1;
        buttonPanelLayout.setConstraints(cancelButton, findButtonConstraints);

        findButtonConstraints.gridy = 2;
        buttonPanelLayout.setConstraints(clearButton, findButtonConstraints);

        java.awt.GridBagConstraints directionPanelConstraints = new java.awt.GridBagConstraints();
        directionPanelConstraints.gridx = 1;
        directionPanelConstraints.gridy = 2;
        directionPanelConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        containerLayout.setConstraints(directionPanel, directionPanelConstraints);

        java.awt.GridBagConstraints upDirectionConstraints = new java.awt.GridBagConstraints();
        upDirectionConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        upDirectionConstraints.gridx = 0;
        upDirectionConstraints.gridy = 0;
        upDirectionConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        directionPanelLayout.setConstraints(upDirection, upDirectionConstraints);

        upDirectionConstraints.gridy = 1;
        directionPanelLayout.setConstraints(downDirection, upDirectionConstraints);

        // Escape is bound in the focused-window map of Cancel, so it fires from any focused
        // control in the dialog. It only hides the dialog, leaving _returnValue at -1.
        InputMap inputMap = cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = cancelButton.getActionMap();
        if (inputMap != null && actionMap != null) {
            inputMap.put(keyStroke, "cancel"); //NOI18N
            actionMap.put("cancel", cancelAction); //NOI18N
        }

        // This must run after the checkboxes exist. It casts the parent to LogViewer, so the
        // dialog requires a LogViewer parent.
        FindDialog_objectCreated ();
        setResizable(true);
        // This is always true here: errorValue is never cleared and evaluateIsFirstTime is never
        // set.
        return (errorValue && !evaluateIsFirstTime);
    }

    /**
     * Creates this dialog.
     *
     * @param andShow true if the form should be shown, false otherwise
     * @exception java.lang.	Exception thrown if there is a problem creating
     * the form
     */
    public boolean create(boolean andShow) throws Exception {
        boolean errorValue = true;
        errorValue = errorValue && createTheForm();
        // The dialog is modal, so setVisible(true) blocks until a button or Escape hides it.
        setVisible(andShow);
        return errorValue;
    }

    /**
     * Creates this dialog.
     *
     * @exception java.lang.Exception thrown if there is a problem creating the
     * form
     */
    public boolean create() throws Exception {
        return create(true);
    }

    /**
     * Cleans up this form.
     *
     * @return true if the destroy was successful, false otherwise
     */
    public synchronized boolean destroy() {
        if (this instanceof java.awt.Window) {
            ((java.awt.Window)this).dispose();
        } else {
            removeNotify();
        }
        return true;
    }

    /**
     * Handles the generic event processing for this form.
     *
     * @param evt the event to handle
     *
     * @return true if the event was handled, false otherwise
     */
    private boolean defaultHandleEvent(java.awt.Event evt) {
        boolean errorValue = false;
        return errorValue;
    }

        //Some events use this as an event handler
    private void defaultProcessEvent(java.awt.AWTEvent e) {
        super.processEvent(e);
    }

    public void windowClosed(java.awt.event.WindowEvent e) {
    }

    public void windowOpened(java.awt.event.WindowEvent e) {
    }

    public void windowClosing(java.awt.event.WindowEvent  event) {
        // Closing from the title bar hides and disposes the dialog without setting _returnValue,
        // so the caller sees -1.
        if (event.getSource() == this) {
            FindDialog_windowClosing(event);
        } else {
            unhandledEvent("java.awt.event.WindowListener", "windowClosing", event);
        }
    }

    public void windowIconified(java.awt.event.WindowEvent  e) {
    }

    public void windowActivated(java.awt.event.WindowEvent  e) {
    }

    public void windowDeiconified(java.awt.event.WindowEvent  e) {
    }

    public void windowDeactivated(java.awt.event.WindowEvent  e) {
    }

    public void actionPerformed(java.awt.event.ActionEvent  event) {
        Object obj = event.getSource();
        if (obj == findButton) {
            findButton_actionPerformed(event);
        } else if (obj == cancelButton) {
            cancelButton_actionPerformed(event);
        } else if (obj == clearButton) {
            clearButton_actionPerformed(event);
        } else {
            unhandledEvent("java.awt.event.ActionListener", "actionPerformed", event);
        }
    }

    public FindDialog(Frame parent, ScjSession session) {
        // Modal: showDialog's show() returns only after the dialog is hidden.
        super(parent, true);
        _parent = parent;
        _session = session;
    }

    public void processEvent(java.awt.AWTEvent  e) {
        defaultProcessEvent(e);
    }

    private void unhandledEvent(java.lang.String listener, java.lang.String method, Object e) {
    }

    private boolean FindDialog_objectCreated() {
        findInformation.setIcon(((LogViewer)_parent).getInformationIcon());
        findInformation.setBorderPainted(true);
        findWarning.setIcon(((LogViewer)_parent).getWarningIcon());
        findWarning.setBorderPainted(true);
        findError.setIcon(((LogViewer)_parent).getErrorIcon());
        findError.setBorderPainted(true);
        return false;
    }

    private boolean FindDialog_windowClosing(java.awt.event.WindowEvent  event) {
        setVisible(false);
        destroy();
        return false;
    }

    /**
     * OK_OPTION must be set before hiding, because hiding releases the blocked show() in
     * showDialog, which then reads _returnValue.
     */
    private void findButton_actionPerformed(java.awt.event.ActionEvent  event) {
        _returnValue = JOptionPane.OK_OPTION;
        setVisible(false);
    }

    final void cancelButton_actionPerformed(java.awt.event.ActionEvent  event) {
        // _returnValue is left at the -1 set by showDialog.
        setVisible(false);
    }

    /**
     * Clear resets the message types and the source, but leaves the search direction as chosen.
     */
    private void clearButton_actionPerformed(java.awt.event.ActionEvent  event) {
        findInformation.setSelected(true);
        findWarning.setSelected(true);
        findError.setSelected(true);
        sourceSelection.setSelectedItem(_session.getString("STR_LOGVIEWER_ALL"));
    }

    /**
     * Displays the dialog.
     *
     * @return JOptionPane.OK_OPTION if the user presses the 'Find' button 
     * and -1 if the dialog is dismissed otherwise.
     */
    public int showDialog() {
        // The result is reset on every call, so a Find from an earlier showing does not carry over
        // into this one.
        _returnValue = -1;
        // pack() must come before centring, since setLocationRelativeTo uses the current size.
        pack();
        setLocationRelativeTo(_parent);
        UIUtils.ensureWindowIsVisible(this);
        // This blocks until the dialog is hidden, because it is modal. Only findButton sets a
        // value other than -1.
        show();

        return _returnValue;
    }

    /**
     * Allows the invoker of this dialog to query what direction to search in.
     *
     * @return true if the search should be from beginning to end and false if
     * it should be performed in reverse order.
     */
    public boolean isFindDown() {
        return (downDirection.isSelected());
    }

    /**
     * Allows the invoker of this dialog to query if she is searching for
     * informational messages.
     *
     * @return true if informational messages should be searched and false
     * otherwise
     */
    public boolean isFindingInformation() {
        return (findInformation.isSelected());
    }

    /**
     * Allows the invoker of this dialog to query if she is searching for
     * warnings.
     *
     * @return true if warinings should be searched and false otherwise
     */
    public boolean isFindingWarning() {
        return (findWarning.isSelected());
    }

    /**
     * Allows the invoker of this dialog to query if she is searching for
     * errors.
     *
     * @return true if errors should be searched and false otherwise
     */
    public boolean isFindingError() {
        return (findError.isSelected());
    }

    /**
     * Allows the invoker of this dialog to get the source it should be
     * searching. This can either be "All" or it can be a specific entry from
     * the drop down.
     */
    public String getSource() {
        // For an editable combo, this is the typed text once committed, otherwise the chosen
        // entry.
        return sourceSelection.getSelectedItem().toString();
    }
}
