/*
 * A modal dialog that shows one log entry at a time (date, time, source, title and message) and
 * lets the user step to the previous or next entry of the owning LogViewer. The constructor only
 * stores the parent and the session. create builds the form through createTheForm, which lays out
 * three panels, registers this object as window and button listener, and creates the SCEditor that
 * shows the message. setLogEntry must run after create, because it writes into that editor; it
 * also records the current row, enables or disables the navigation buttons and selects the row in
 * the parent. Closing the window or pressing the close button only hides the dialog, so the same
 * instance is reused for later entries, and DURectangle and DUPositionComponent size the dialog
 * from the current font's metrics.
 */
package com.sybase.central.viewer;

import com.sybase.central.editor.SCEditor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;

/**
 * Acts as its own WindowListener and ActionListener, so every listener callback arrives here and
 * is routed by comparing the event source with this dialog or one of its buttons.
 */
class EventDetail extends JDialog implements WindowListener, ActionListener {

    protected javax.swing.JPanel northPanel = new javax.swing.JPanel();

    protected javax.swing.JLabel dateLabel = new javax.swing.JLabel();

    protected javax.swing.JTextField date = new javax.swing.JTextField();

    protected javax.swing.JLabel timeLabel = new javax.swing.JLabel();

    protected javax.swing.JTextField time = new javax.swing.JTextField();

    protected javax.swing.JLabel sourceLabel = new javax.swing.JLabel();

    protected javax.swing.JTextField source = new javax.swing.JTextField();

    protected javax.swing.JPanel centerPanel = new javax.swing.JPanel();

    protected javax.swing.JLabel titleLabel = new javax.swing.JLabel();

    protected javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane();

    protected javax.swing.JPanel buttonPanel = new javax.swing.JPanel();

    protected com.sybase.central.viewer.SCButton closeButton = new SCButton();

    protected com.sybase.central.viewer.SCButton previousButton = new SCButton();

    protected com.sybase.central.viewer.SCButton nextButton = new SCButton();

    /**
     * Index, in the parent's list of entries, of the entry now shown; previous and next step one
     * away from it, and setLogEntry updates it.
     */
    int _row = 0;

    /**
     * Set from the constructor's Frame, which must be a LogViewer; it supplies entries by row, the
     * row count that limits navigation, and the row selection.
     */
    LogViewer _parent = null;

    /**
     * Stays null until createTheForm calls scrollPaneObjectCreated, so calling setLogEntry before
     * create fails when it reaches the editor.
     */
    SCEditor editor = null;

    /**
     * Source of every localized string in the form; createTheForm reads it, so the constructor
     * must set it before create is called.
     */
    private ScjSession _session = null;

    /**
     * Builds and styles the whole form and is called only from create. Exceptions from setTitle or
     * from the getString calls outside the try blocks propagate to create, while each component's
     * styling block catches its own exception, prints it and lets the rest of the form build.
     */
    private boolean createTheForm()
            throws Exception {
        setTitle(this._session.getString("STR_LOGVIEWER_EVENTDETAIL"));
        setResizable(true);
        java.awt.Container container = getContentPane();
        boolean success = true;
        // Creating the native peer first lets getInsets report the real window border instead of
        // zeros, which the sizing below relies on.
        addNotify();
        // The insets are copied so that later changes to the dialog's insets do not alter the
        // values used for sizing.
        java.awt.Insets insets = (java.awt.Insets) getInsets().clone();
        container.setBackground(java.awt.SystemColor.control);
        container.setForeground(java.awt.SystemColor.controlText);
        java.awt.BorderLayout borderLayout1 = new java.awt.BorderLayout();
        container.setLayout(borderLayout1);
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);
        java.awt.GridBagLayout gridBagLayout1 = new java.awt.GridBagLayout();
        northPanel.setLayout(gridBagLayout1);
        container.add(northPanel, "North");
        northPanel.add(dateLabel);
        northPanel.add(date);
        northPanel.add(timeLabel);
        northPanel.add(time);
        northPanel.add(sourceLabel);
        northPanel.add(source);
        java.awt.GridBagLayout gridBagLayout2 = new java.awt.GridBagLayout();
        centerPanel.setLayout(gridBagLayout2);
        container.add(centerPanel, "Center");
        centerPanel.add(titleLabel);
        centerPanel.add(scrollPane);
        java.awt.FlowLayout flowLayout1 = new java.awt.FlowLayout();
        buttonPanel.setLayout(flowLayout1);
        flowLayout1.setAlignment(java.awt.FlowLayout.CENTER);
        flowLayout1.setHgap(20);
        flowLayout1.setVgap(10);
        container.add(buttonPanel, "South");
        buttonPanel.add(closeButton);
        buttonPanel.add(previousButton);
        buttonPanel.add(nextButton);
        // Sizes and places the dialog itself; because the component is this dialog, only the
        // bottom inset is added to the height and the origin is not shifted.
        DUPositionComponent(this, 37, 100, 301, 231, insets);
        this.addWindowListener(this);
        try {
            northPanel.setOpaque(true);
            northPanel.setBackground(java.awt.SystemColor.control);
            northPanel.setForeground(java.awt.SystemColor.controlText);
            northPanel.setEnabled(true);
            northPanel.setVisible(true);
        } catch (Exception exception7) {
            exception7.printStackTrace();
        }
        try {
            dateLabel.setText(this._session.getString("STR_LOGVIEWER_DATE_COLON"));
            dateLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            dateLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            dateLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            dateLabel.setBackground(java.awt.SystemColor.control);
            dateLabel.setForeground(java.awt.SystemColor.windowText);
            dateLabel.setEnabled(true);
            dateLabel.setVisible(true);
        } catch (Exception exception9) {
            exception9.printStackTrace();
        }
        try {
            date.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            date.setEditable(false);
            date.setOpaque(true);
            date.setBackground(java.awt.SystemColor.window);
            date.setForeground(java.awt.SystemColor.windowText);
            date.setEnabled(true);
            date.setVisible(true);
        } catch (Exception exception11) {
            exception11.printStackTrace();
        }
        try {
            timeLabel.setText(this._session.getString("STR_LOGVIEWER_TIME_COLON"));
            timeLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            timeLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            timeLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            timeLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            timeLabel.setBackground(java.awt.SystemColor.control);
            timeLabel.setForeground(java.awt.SystemColor.windowText);
            timeLabel.setEnabled(true);
            timeLabel.setVisible(true);
        } catch (Exception exception13) {
            exception13.printStackTrace();
        }
        try {
            time.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            time.setEditable(false);
            time.setOpaque(true);
            time.setBackground(java.awt.SystemColor.window);
            time.setForeground(java.awt.SystemColor.windowText);
            time.setEnabled(true);
            time.setVisible(true);
        } catch (Exception exception15) {
            exception15.printStackTrace();
        }
        try {
            sourceLabel.setText(this._session.getString("STR_LOGVIEWER_SOURCE_COLON"));
            sourceLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            sourceLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            sourceLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            sourceLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            sourceLabel.setBackground(java.awt.SystemColor.control);
            sourceLabel.setForeground(java.awt.SystemColor.windowText);
            sourceLabel.setEnabled(true);
            sourceLabel.setVisible(true);
        } catch (Exception exception17) {
            exception17.printStackTrace();
        }
        try {
            source.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            source.setEditable(false);
            source.setOpaque(true);
            source.setBackground(java.awt.SystemColor.window);
            source.setForeground(java.awt.SystemColor.windowText);
            source.setEnabled(true);
            source.setVisible(true);
        } catch (Exception exception19) {
            exception19.printStackTrace();
        }
        try {
            centerPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED, java.awt.SystemColor.controlLtHighlight, java.awt.SystemColor.control));
            centerPanel.setOpaque(true);
            centerPanel.setBackground(java.awt.SystemColor.control);
            centerPanel.setForeground(java.awt.SystemColor.controlText);
            centerPanel.setEnabled(true);
            centerPanel.setVisible(true);
        } catch (Exception exception20) {
            exception20.printStackTrace();
        }
        try {
            titleLabel.setText("temp text");
            titleLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            titleLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            titleLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            titleLabel.setBackground(java.awt.SystemColor.control);
            titleLabel.setForeground(java.awt.SystemColor.windowText);
            titleLabel.setEnabled(true);
            titleLabel.setVisible(true);
        } catch (Exception exception22) {
            exception22.printStackTrace();
        }
        java.awt.Component viewComponent = null;
        // Scroll bar policies are chosen separately for Mac OS and for every other platform.
        if (com.sybase.util.Platform.isMacOS()) {
            scrollPane.setVerticalScrollBarPolicy(21 + 1);
            scrollPane.setHorizontalScrollBarPolicy(31 + 1);
        } else {
            scrollPane.setVerticalScrollBarPolicy(19 + 1);
            scrollPane.setHorizontalScrollBarPolicy(29 + 1);
        }
        scrollPane.setBackground(java.awt.SystemColor.control);
        scrollPane.setForeground(java.awt.SystemColor.controlText);
        scrollPane.setEnabled(true);
        scrollPane.setVisible(true);
        scrollPane.getInsets();
        // Creates the message editor and puts it into the scroll pane's viewport; every later
        // setLogEntry call depends on this having run.
        scrollPaneObjectCreated();
        try {
            buttonPanel.setOpaque(true);
            buttonPanel.setBackground(java.awt.SystemColor.control);
            buttonPanel.setForeground(java.awt.SystemColor.controlText);
            buttonPanel.setEnabled(true);
            buttonPanel.setVisible(true);
        } catch (Exception exception26) {
            exception26.printStackTrace();
        }
        try {
            // Each of the three buttons registers this dialog as its listener, and actionPerformed
            // tells them apart by source identity.
            closeButton.addActionListener(this);
            closeButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            closeButton.setText(this._session.getString("STR_LOGVIEWER_CLOSE"));
            closeButton.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            closeButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            closeButton.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            closeButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            closeButton.setMargin(new java.awt.Insets(2, 14, 2, 14));
            closeButton.setOpaque(true);
            closeButton.setBackground(java.awt.SystemColor.control);
            closeButton.setForeground(java.awt.SystemColor.controlText);
            closeButton.setEnabled(true);
            closeButton.setVisible(true);
        } catch (Exception exception28) {
            exception28.printStackTrace();
        }
        try {
            previousButton.addActionListener(this);
            previousButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            previousButton.setText(this._session.getString("STR_LOGVIEWER_PREVIOUS"));
            previousButton.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            previousButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            previousButton.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            previousButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            previousButton.setMargin(new java.awt.Insets(2, 14, 2, 14));
            previousButton.setOpaque(true);
            previousButton.setBackground(java.awt.SystemColor.control);
            previousButton.setForeground(java.awt.SystemColor.controlText);
            previousButton.setEnabled(true);
            previousButton.setVisible(true);
        } catch (Exception exception30) {
            exception30.printStackTrace();
        }
        try {
            nextButton.addActionListener(this);
            nextButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            nextButton.setText(this._session.getString("STR_LOGVIEWER_NEXT"));
            nextButton.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            nextButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            nextButton.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            nextButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            nextButton.setMargin(new java.awt.Insets(2, 14, 2, 14));
            nextButton.setOpaque(true);
            nextButton.setBackground(java.awt.SystemColor.control);
            nextButton.setForeground(java.awt.SystemColor.controlText);
            nextButton.setEnabled(true);
            nextButton.setVisible(true);
        } catch (Exception exception32) {
            exception32.printStackTrace();
        }
        // North panel grid: the date and time labels sit in column 0 with their fields in column 1
        // on rows 0 and 1, while the source label and field take columns 3 and 4 on row 0; column
        // 2 holds nothing.
        java.awt.GridBagConstraints gridBagConstraints34 = new java.awt.GridBagConstraints();
        gridBagConstraints34.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints34.gridx = 0;
        gridBagConstraints34.gridy = 0;
        gridBagConstraints34.weightx = 1.0;
        gridBagConstraints34.weighty = 1.0;
        gridBagLayout1.setConstraints(dateLabel, gridBagConstraints34);
        java.awt.GridBagConstraints gridBagConstraints35 = new java.awt.GridBagConstraints();
        gridBagConstraints35.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints35.gridx = 1;
        gridBagConstraints35.gridy = 0;
        // ipadx adds 100 pixels to the text field's own minimum and preferred width, so empty
        // fields still show a usable width.
        gridBagConstraints35.ipadx = 100;
        gridBagConstraints35.weightx = 1.0;
        gridBagConstraints35.weighty = 1.0;
        gridBagLayout1.setConstraints(date, gridBagConstraints35);
        java.awt.GridBagConstraints gridBagConstraints36 = new java.awt.GridBagConstraints();
        gridBagConstraints36.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints36.gridx = 0;
        gridBagConstraints36.gridy = 1;
        gridBagConstraints36.weightx = 1.0;
        gridBagConstraints36.weighty = 1.0;
        gridBagLayout1.setConstraints(timeLabel, gridBagConstraints36);
        java.awt.GridBagConstraints gridBagConstraints37 = new java.awt.GridBagConstraints();
        gridBagConstraints37.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints37.gridx = 1;
        gridBagConstraints37.gridy = 1;
        gridBagConstraints37.ipadx = 100;
        gridBagConstraints37.weightx = 1.0;
        gridBagConstraints37.weighty = 1.0;
        gridBagLayout1.setConstraints(time, gridBagConstraints37);
        java.awt.GridBagConstraints gridBagConstraints38 = new java.awt.GridBagConstraints();
        gridBagConstraints38.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints38.gridx = 3;
        gridBagConstraints38.gridy = 0;
        gridBagConstraints38.weightx = 1.0;
        gridBagConstraints38.weighty = 1.0;
        gridBagLayout1.setConstraints(sourceLabel, gridBagConstraints38);
        java.awt.GridBagConstraints gridBagConstraints39 = new java.awt.GridBagConstraints();
        gridBagConstraints39.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints39.gridx = 4;
        gridBagConstraints39.gridy = 0;
        gridBagConstraints39.ipadx = 100;
        gridBagConstraints39.weightx = 1.0;
        gridBagConstraints39.weighty = 1.0;
        gridBagLayout1.setConstraints(source, gridBagConstraints39);
        // In the center panel the title sits on row 0 above the scroll pane; only the scroll pane
        // has weighty, so it takes all extra height when the dialog is resized.
        java.awt.GridBagConstraints gridBagConstraints40 = new java.awt.GridBagConstraints();
        gridBagConstraints40.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints40.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints40.gridx = 0;
        gridBagConstraints40.gridy = 0;
        gridBagConstraints40.insets = new java.awt.Insets(5, 5, 0, 0);
        gridBagConstraints40.weightx = 1.0;
        gridBagLayout2.setConstraints(titleLabel, gridBagConstraints40);
        java.awt.GridBagConstraints gridBagConstraints41 = new java.awt.GridBagConstraints();
        gridBagConstraints41.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints41.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints41.gridx = 0;
        gridBagConstraints41.gridy = 1;
        gridBagConstraints41.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints41.weighty = 1.0;
        gridBagLayout2.setConstraints(scrollPane, gridBagConstraints41);
        setResizable(true);
        return success;
    }

    /**
     * Builds the form and then shows or hides it according to visible. Calling it a second time
     * adds the same components again and registers this dialog as listener once more, so one call
     * per instance fits the rest of the code.
     */
    public boolean create(boolean visible)
            throws Exception {
        boolean success = true;
        success = success && createTheForm();
        setVisible(visible);
        return success;
    }

    /**
     * Builds the form and shows it at once.
     */
    public boolean create()
            throws Exception {
        return create(true);
    }

    /**
     * As a JDialog this object is a Window, so the dispose branch runs and releases the dialog's
     * native resources; the method returns true in either branch.
     */
    public synchronized boolean destroy() {
        if (this instanceof java.awt.Window) {
            ((java.awt.Window) this).dispose();
        } else {
            removeNotify();
        }
        return true;
    }

    public void windowDeiconified(WindowEvent windowEvent) {
    }

    public void windowActivated(WindowEvent windowEvent) {
    }

    public void windowDeactivated(WindowEvent windowEvent) {
    }

    public void windowIconified(WindowEvent windowEvent) {
    }

    /**
     * Only a close request for this dialog is acted on; it hides the dialog instead of disposing
     * it, so the fields and the current row survive for the next use.
     */
    public void windowClosing(WindowEvent windowEvent) {
        if (windowEvent.getSource() == this) {
            handleWindowClosing(windowEvent);
        } else {
            unhandledEvent("java.awt.event.WindowListener", "windowClosing", windowEvent);
        }
    }

    public void windowOpened(WindowEvent windowEvent) {
    }

    public void windowClosed(WindowEvent windowEvent) {
    }

    /**
     * Dispatches by comparing the event source with each button field; any other source goes to
     * unhandledEvent, which ignores it.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object source = actionEvent.getSource();
        if (source == closeButton) {
            closeButton_actionPerformed(actionEvent);
        } else if (source == previousButton) {
            previousButton_actionPerformed(actionEvent);
        } else if (source == nextButton) {
            nextButton_actionPerformed(actionEvent);
        } else {
            unhandledEvent("java.awt.event.ActionListener", "actionPerformed", actionEvent);
        }
    }

    /**
     * Opens as a modal dialog owned by parent. The cast throws ClassCastException if parent is not
     * a LogViewer. No components are built here; create does that.
     */
    public EventDetail(Frame parent, ScjSession session) {
        super(parent, true);
        this._parent = (LogViewer) parent;
        this._session = session;
        this.setVisible(false);
    }

    private boolean defaultHandleEvent(Event event) {
        return false;
    }

    /**
     * Passes the event unchanged to JDialog's own processing, which dispatches it to the
     * registered listeners.
     */
    private void defaultProcessEvent(AWTEvent event) {
        super.processEvent(event);
    }

    /**
     * Every event takes the default path; nothing is filtered or consumed here.
     */
    public void processEvent(AWTEvent event) {
        defaultProcessEvent(event);
    }

    /**
     * Receives events from sources this dialog does not recognize and does nothing with them.
     */
    private void unhandledEvent(String interfaceName, String methodSignature,
                                Object object) {
    }

    /**
     * Fills every field from entry and makes row current. Date and time both come from the same
     * entry date, formatted in LONG date style and MEDIUM time style for this dialog's locale. The
     * message editor's type comes from the entry's parser when one is present, otherwise from its
     * message type, and the text is then made read-only.
     */
    public void setLogEntry(com.sybase.central.SCLogEntry entry,
                            int row) {
        date.setText(java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, getLocale()).format(entry.getDate()));
        time.setText(java.text.DateFormat.getTimeInstance(java.text.DateFormat.MEDIUM, getLocale()).format(entry.getDate()));
        source.setText(entry.getSource());
        titleLabel.setText(entry.getTitle());
        if (entry.getParser() != null) {
            editor.setEditorType(entry.getParser());
        } else {
            editor.setEditorType(entry.getMessageType());
        }
        editor.setText(entry.getMessage());
        editor.setEditable(false);
        _row = row;
        // Previous is disabled on the first row, so stepping back can never reach row -1.
        if (_row == 0) {
            previousButton.setEnabled(false);
        } else {
            previousButton.setEnabled(true);
        }
        // Next is disabled on the last row: with 5 rows, row 4 is greater than 3 and disables it,
        // while row 3 leaves it enabled. Together with the check above this keeps button
        // navigation within 0 to rowCount - 1.
        if (_row > (_parent.getRowCount() - 2)) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
        // Keeps the parent's selected row in step with the entry shown here, including after
        // previous or next.
        _parent.selectRow(_row);
    }

    /**
     * Hides without disposing so the dialog can be shown again; windowClosing ignores the returned
     * value.
     */
    private boolean handleWindowClosing(WindowEvent windowEvent) {
        setVisible(false);
        return false;
    }

    /**
     * Builds the message editor as the scroll pane's view, in plain 12 point monospaced text, with
     * editor type plain until an entry sets its own. createTheForm ignores the returned value.
     */
    private boolean scrollPaneObjectCreated() {
        editor = new SCEditor();
        scrollPane.getViewport().add(editor);
        editor.setChanged(false);
        editor.setEditorType("plain");
        editor.setOpaque(true);
        editor.setFont(new Font("Monospaced", Font.PLAIN, 12));
        editor.setBackground(java.awt.SystemColor.window);
        editor.setForeground(java.awt.SystemColor.windowText);
        editor.setEnabled(true);
        editor.setVisible(true);
        return false;
    }

    private void closeButton_actionPerformed(ActionEvent actionEvent) {
        setVisible(false);
    }

    /**
     * Steps back one row, fetches that entry from the parent and shows it; setLogEntry then
     * updates the buttons and the parent's selection.
     */
    private void previousButton_actionPerformed(ActionEvent actionEvent) {
        int row = _row - 1;
        com.sybase.central.SCLogEntry entry = _parent.getLogEntry(row);
        setLogEntry(entry, row);
    }

    /**
     * Steps forward one row; the button is disabled on the last row, so a press through the button
     * always asks the parent for an existing row.
     */
    private void nextButton_actionPerformed(ActionEvent actionEvent) {
        int row = _row + 1;
        com.sybase.central.SCLogEntry entry = _parent.getLogEntry(row);
        setLogEntry(entry, row);
    }

    /**
     * Converts x, y, width i and height j from layout units to pixels. One horizontal unit is a
     * quarter of the average width of the 52 letters below; one vertical unit is a quarter of half
     * the font height.
     */
    public Rectangle DURectangle(int x, int y, int i, int j) {
        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontmetrics = getFontMetrics(getFont());
        double d = 0;
        double d1 = 0;
        if (fontmetrics != null) {
            // This is integer division, so the average width is truncated before it becomes a
            // double; for example a string width of 370 gives 370 / 52 = 7.
            d = fontmetrics.stringWidth(s) / s.length();
        }
        // With no font metrics both scales stay 0 and every field of the returned rectangle is 0.
        if (fontmetrics != null) {
            d1 = fontmetrics.getHeight() / 2.0D;
        }

        // Each value is rounded to the nearest pixel. With d = 7 and d1 = 8 (font height 16), the
        // dialog's call (37, 100, 301, 231) gives x 64.75 to 65, y 200, width 526.75 to 527 and
        // height 462.
        return new Rectangle((int) Math.round((d * (double) x) / 4D), (int) Math.round((d1 * (double) y) / 4D), (int) Math.round((d * (double) i) / 4D), (int) Math.round((d1 * (double) j) / 4D));
    }

    /**
     * Places component at the converted rectangle. A child component is shifted right and down by
     * the left and top insets so it clears the window border; the dialog itself instead gains the
     * bottom inset in height and keeps its computed origin. A null insets leaves the rectangle as
     * converted.
     */
    public void DUPositionComponent(Component component, int x, int y, int i, int j, Insets insets) {
        Rectangle rect = DURectangle(x, y, i, j);
        if (component != this && insets != null) {
            rect.x += insets.left;
            rect.y += insets.top;
        }
        if (component == this && insets != null && insets.bottom > 0) {
            rect.height += insets.bottom;
        }
        component.setBounds(rect);
    }

}
