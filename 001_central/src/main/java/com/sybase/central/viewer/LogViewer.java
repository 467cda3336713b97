/*
 * Shows log entries in a resizable window whose table has columns for date with a type icon, time,
 * source and short message, plus a zero-width fifth column that holds the entry object itself.
 * Entries arrive through addLogEntry, are kept in _data in arrival order and are drawn one row at
 * a time by postLogEntry. The View menu rebuilds the table from _data or from _filteredData,
 * sorted by date with a stable merge sort, newest or oldest first. The find, filter, save-options
 * and detail dialogs are built on first use and then reused. create must run after the
 * constructor: createTheForm lays out the frame, then LogViewer_objectCreated builds the menus,
 * headers and icons that postLogEntry relies on.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCLogEntry;
import com.sybase.central.SCLogViewer;
import com.sybase.util.Platform;
import com.sybase.util.SybFileChooser;
import com.sybase.util.UIUtils;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Receives window, scroll-pane resize, key and mouse events on itself and routes each to a private
 * handler by comparing the event source against the frame, _scrollPane or _logTable.
 */
class LogViewer extends JFrame
    implements
        WindowListener,
        ComponentListener,
        KeyListener,
        MouseListener,
        SCLogViewer
{
    private JMenuBar _menuBar                               = new JMenuBar();
    private JScrollPane _scrollPane                         = new JScrollPane();
    /**
     * Starts with zero rows and five columns; LogViewer_objectCreated replaces this model with a
     * LogViewerTableModel, and every later access casts the model to DefaultTableModel.
     */
    private JTable _logTable                                = new JTable(0, 5);
    /**
     * The four dialog fields stay null until their command is first used; after that the same
     * instance is shown again each time.
     */
    private EventDetail _eventDetail                        = null;
    private FindDialog _findDialog                          = null;
    private FilterDialog _filterDialog                      = null;
    private SaveOptionsDialog _saveOptionsDialog            = null;
    private ScjSession _session                             = null;
    /**
     * Every entry passed to addLogEntry, in arrival order. Unfiltered re-sorts and the save
     * command read from here, and only clearAllEventsActionPerformed empties it.
     */
    private Vector _data                                    = new Vector();
    /**
     * Chooses the source for re-sorts: true means _filteredData, false means _data. It becomes
     * true only when the filter dialog returns 0.
     */
    private boolean _filteringData;
    /**
     * Entries that passed the last accepted filter, rebuilt from _data on each accepted filter
     * run; addLogEntry does not add to it.
     */
    private Vector _filteredData                            = new Vector();
    /**
     * These four check box items form two exclusive pairs (all or filtered, newest or oldest
     * first); the action handlers keep each pair in step instead of a ButtonGroup.
     */
    private JCheckBoxMenuItem _filterEventsMenuItem;
    private JCheckBoxMenuItem _allEventsMenuItem;
    private JCheckBoxMenuItem _newestFirstMenuItem;
    private JCheckBoxMenuItem _oldestFirstMenuItem;
    /**
     * Row icons scaled to the table's row height by getIcons. They stay null until getIcons runs,
     * or if no image could be loaded, and rows are then drawn without an icon.
     */
    private ImageIcon _errorIcon;
    private ImageIcon _warnIcon;
    private ImageIcon _informIcon;

    /**
     * Each action starts with an empty name; the constructor sets the localized names and
     * LogViewer_objectCreated builds the menu items from them.
     */
    Action saveAsAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            saveAsActionPerformed(e);
        }
    };

    Action clearAllEventsAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            clearAllEventsActionPerformed(e);
        }
    };

    Action closeAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            closeActionPerformed(e);
        }
    };

    Action allEventsAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            allEventsActionPerformed(e);
        }
    };

    Action filterEventsAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            filterEventsActionPerformed(e);
        }
    };

    Action newestFirstAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            newestFirstActionPerformed(e);
        }
    };

    Action oldestFirstAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            oldestFirstActionPerformed(e);
        }
    };

    Action findAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            findActionPerformed(e);
        }
    };

    Action detailAction = new AbstractAction("", null)
    {
        final public void actionPerformed(ActionEvent e)
        {
            detailActionPerformed(e);
        }
    };

    /**
     * Renderer for column 0, whose cells hold a label carrying both the formatted date and the
     * type icon.
     */
    protected DefaultTableCellRenderer _labelRenderer =
        new DefaultTableCellRenderer()
        {
            public final Component getTableCellRendererComponent(
                JTable tablePar, Object valuePar, boolean isSelectedPar,
                boolean hasFocusPar, int rowPar, int columnPar)
            {
                Component component =
                    super.getTableCellRendererComponent(tablePar, valuePar,
                    isSelectedPar, hasFocusPar, rowPar, columnPar);

                // When the cell value is a JLabel, its text and icon are copied onto the
                // renderer's own label; any other value keeps the plain text rendering set up by
                // the superclass call.
                if((valuePar != null) && (valuePar instanceof JLabel))
                {
                    ((JLabel) component).setText(((JLabel) valuePar).getText());

                    ((JLabel) component).setIcon(((JLabel) valuePar).getIcon());
                }

                return component;
            }
        };
    /**
     * Turns dialog units into pixels for the frame's current font. Horizontally, one unit is a
     * quarter of the average letter width; vertically, it is a quarter of half the font height.
     */
    private Rectangle DURectangle(int x, int y, int width, int height)
    {
        String lettersString =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        double fontWidthFactor = 0;
        double fontHeightFactor = 0;
        {
            FontMetrics fontMetrics = null;
            fontMetrics = getFontMetrics(getFont());
            // stringWidth and length are both ints, so the average is truncated before it becomes
            // a double. For example, 52 letters measuring 380 pixels give a factor of 7, not 7.3.
            fontWidthFactor =
                (fontMetrics != null) ? fontMetrics
                    .stringWidth(lettersString)
                    / lettersString.length() : 0;
            fontHeightFactor =
                (fontMetrics != null) ? (double) fontMetrics.getHeight() / 2
                    : 0;
        }
        // With a width factor of 7 and a height factor of 8 (font height 16), the frame's call
        // below gives x = round(7*46/4) = 81, y = 246, width = 875 and height = 400.
        return new Rectangle((int) Math.round(fontWidthFactor * x / 4.0),
            (int) Math.round(fontHeightFactor * y
            / 4.0), (int) Math.round(fontWidthFactor * width / 4.0),
            (int) Math.round(fontHeightFactor * height / 4.0));
    }
    /**
     * Sets a component's bounds from dialog units. A child component is shifted by the container's
     * left and top insets. When the frame sizes itself, its bottom inset is added to the height
     * instead.
     */
    private void DUPositionComponent(Component component, int x, int y,
        int width, int height, Insets insets)
    {
        Rectangle rectangle = DURectangle(x, y, width, height);
        if(component != this && insets != null)
        {
            rectangle.x += insets.left;
            rectangle.y += insets.top;
        }
        if(component == this && insets != null && insets.bottom > 0)
            rectangle.height += insets.bottom;
        component.setBounds(rectangle);
    }
    private boolean createTheForm()
    {
        boolean bSuccess = true;
        // setResizable is called again at the end; only the last call sets the final state.
        setResizable(true);
        Container contentPane = getContentPane();
        // The frame is made displayable before it is sized, so getFontMetrics in DURectangle and
        // the frame's insets reflect the real font and peer.
        addNotify();
        setJMenuBar(_menuBar);
        Insets insets = (Insets)getInsets().clone();
        contentPane.setBackground(SystemColor.control);
        contentPane.setForeground(SystemColor.controlText);
        BorderLayout layout = new BorderLayout();
        contentPane.setLayout(layout);
        layout.setHgap(0);
        layout.setVgap(0);
        contentPane.add(_scrollPane, "Center");
        _scrollPane.getViewport().add(_logTable);
        // Sizes the frame itself, using the insets copied before the layout was filled in.
        DUPositionComponent(this, 46, 123, 500, 200, insets);
        addWindowListener((WindowListener)this);
        _menuBar.setOpaque(true);
        JMenu unnamedMenu0 = null;
        // Resizes of the scroll pane reach _scrollPane_componentResized, which stretches the
        // short-message column to the remaining width.
        _scrollPane.addComponentListener(this);
        // On macOS both scroll bars are always shown; on other platforms they appear only when the
        // table exceeds the viewport.
        if(Platform.isMacOS())
        {
            _scrollPane
                .setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            _scrollPane
                .setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else
        {
            _scrollPane
                .setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            _scrollPane
                .setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        _scrollPane.setBackground(SystemColor.control);
        _scrollPane.setForeground(SystemColor.controlText);
        _scrollPane.setEnabled(true);
        _scrollPane.setVisible(true);
        // From here on, insets holds the scroll pane's insets, so the table below is offset by
        // those and not by the frame's.
        Insets unnamedScrollPaneInsets0 = _scrollPane
            .getInsets();
        insets = unnamedScrollPaneInsets0;
        _logTable.addKeyListener(this);
        _logTable.addMouseListener(this);
        DUPositionComponent(_logTable, 190, 97, 80, 40, insets);
        // With automatic resizing off, the JTable keeps the preferred widths set by postLogEntry
        // and the resize handler, and a horizontal scroll bar appears when the columns are wider
        // than the view.
        _logTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _logTable.setOpaque(true);
        _logTable.setBackground(SystemColor.window);
        _logTable.setForeground(SystemColor.windowText);
        _logTable.setEnabled(true);
        _logTable.setVisible(true);
        _logTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setResizable(true);
        return bSuccess;
    }
    public boolean create()
    {
        return create(true);
    }
    /**
     * createTheForm runs first so the menu bar and table exist before LogViewer_objectCreated
     * fills them. The second step runs even if the first reports failure, and the window is then
     * shown or left hidden as bVisible asks.
     */
    public boolean create(boolean bVisible)
    {
        boolean bSuccess = true;
        if(bSuccess)
            bSuccess &= createTheForm();
        LogViewer_objectCreated();
        setVisible(bVisible);
        return bSuccess;
    }
    /**
     * Before the frame is shown, UIUtils.ensureWindowIsVisible is called on it; hiding goes
     * straight to the superclass.
     */
    public void setVisible(boolean b)
    {
        if(b)
            UIUtils.ensureWindowIsVisible(this);
        super.setVisible(b);
    }
    /**
     * LogViewer is a JFrame, so the dispose branch is the one taken; it releases the native
     * window, which a later setVisible(true) can recreate.
     */
    public synchronized boolean destroy()
    {
        if(this instanceof Window)
            ((Window)this).dispose();
        else
            removeNotify();
        return true;
    }
    private boolean defaultHandleEvent(Event evt)
    {
        return false;
    }
    private void defaultProcessEvent(AWTEvent evt)
    {
        super.processEvent(evt);
    }
    public void windowClosed(WindowEvent evt)
    {
    }
    public void windowOpened(WindowEvent evt)
    {
    }
    /**
     * Closing from the title bar hides and then disposes the frame, while the Close menu item and
     * the Escape key only hide it.
     */
    public void windowClosing(WindowEvent evt)
    {
        if(evt.getSource() == this)
            LogViewer_windowClosing(evt);
        else
            unhandledEvent("java.awt.event.WindowListener", "windowClosing",
                evt);
    }
    public void windowIconified(WindowEvent evt)
    {
    }
    public void windowActivated(WindowEvent evt)
    {
    }
    public void windowDeiconified(WindowEvent evt)
    {
    }
    public void windowDeactivated(WindowEvent evt)
    {
    }
    public void componentMoved(ComponentEvent evt)
    {
    }
    public void componentShown(ComponentEvent evt)
    {
    }
    public void componentHidden(ComponentEvent evt)
    {
    }
    /**
     * Resize events from any source other than _scrollPane go to unhandledEvent, which does
     * nothing.
     */
    public void componentResized(ComponentEvent evt)
    {
        if(evt.getSource() == _scrollPane)
            _scrollPane_componentResized(evt);
        else
            unhandledEvent("java.awt.event.ComponentListener",
                "componentResized", evt);
    }
    public void keyPressed(KeyEvent evt)
    {
        if(evt.getSource() == _logTable)
            _logTable_keyPressed(evt);
        else
            unhandledEvent("java.awt.event.KeyListener", "keyPressed", evt);
    }
    public void keyReleased(KeyEvent evt)
    {
    }
    public void keyTyped(KeyEvent evt)
    {
    }
    public void mouseExited(MouseEvent evt)
    {
    }
    public void mouseClicked(MouseEvent evt)
    {
        if(evt.getSource() == _logTable)
            _logTable_mouseClicked(evt);
        else
            unhandledEvent("java.awt.event.MouseListener", "mouseClicked", evt);
    }
    public void mouseEntered(MouseEvent evt)
    {
    }
    public void mousePressed(MouseEvent evt)
    {
    }
    public void mouseReleased(MouseEvent evt)
    {
    }
    /**
     * The session must be non-null and provide a configuration. The configured icon is used when
     * present, with the loader image as fallback. Only action names are set here; building the
     * window is left to create.
     */
    public LogViewer(ScjSession session)
    {
        _session = session;
        Image icon = session.getConfiguration().getIconImage(session);
        if(icon == null)
            icon = SCImageLoader.getImage("scj16", 1004);
        setIconImage(icon);
        saveAsAction.putValue(
            Action.NAME,
            _session
                .getString("STR_LOGVIEWER_SAVE"));
        clearAllEventsAction.putValue(Action.NAME,
            _session
                .getString("STR_LOGVIEWER_CLEARALL"));
        closeAction.putValue(Action.NAME,
            _session
                .getString("STR_LOGVIEWER_CLOSE"));
        allEventsAction.putValue(Action.NAME,
            _session.getString("STR_LOGVIEWER_ALLEVENTS"));
        filterEventsAction.putValue(Action.NAME,
            _session.getString("STR_LOGVIEWER_FILTEREVENTS"));
        newestFirstAction.putValue(Action.NAME,
            _session.getString("STR_LOGVIEWER_NEWESTFIRST"));
        oldestFirstAction.putValue(Action.NAME,
            _session.getString("STR_LOGVIEWER_OLDESTFIRST"));
        findAction.putValue(Action.NAME, _session.getString("STR_LOGVIEWER_FIND_MENU_ITEM"));
        detailAction.putValue(Action.NAME,
            _session.getString("STR_LOGVIEWER_DETAIL"));
    }
    /**
     * Every AWT event goes through defaultProcessEvent to the JFrame's own processEvent, so normal
     * listener dispatch is kept.
     */
    public void processEvent(AWTEvent event)
    {
        defaultProcessEvent(event);
    }
    private void unhandledEvent(String listener, String method, Object e)
    {
    }
    /**
     * The entry is always appended to _data and drawn as the table's last row, whatever the
     * current order or filter. It is not added to _filteredData, so the next filtered re-sort
     * rebuilds the table without it.
     */
    public void addLogEntry(SCLogEntry entry)
    {
        Vector vector = _data;
        vector.add(entry);
        postLogEntry(entry);
    }

    void jiggleScrollPane()
    {
        //forces the scroll pane to lay itself out again by
        //briefly changing its size
        Component component = _logTable.getParent().getParent();
        int x = component.getX();
        int y = component.getY();
        int height = component.getHeight();
        int width = component.getWidth();

        //shrink by one pixel, then restore the original size
        component.setBounds(x, y, width, height - 1);
        component.setBounds(x, y, width, height);
    }

    /**
     * Builds one five-cell row for the entry, appends it to the table, and widens the first three
     * columns to fit. It also backs the full redraws done by the newest-first and oldest-first
     * handlers.
     */
    void postLogEntry(SCLogEntry entry)
    {
        Vector vector = new Vector();
        SCLabel label = new SCLabel();
        // Only types 0, 1 and 2 get a dated label with an icon; any other type keeps the SCLabel
        // made by the no-argument constructor above. The date uses the LONG style of the frame's
        // locale.
        switch(entry.getType())
        {
            case 0: // error
                label =
                    new SCLabel(DateFormat.getDateInstance(DateFormat.LONG,
                        getLocale()).format(entry.getDate()), _errorIcon,
                        JLabel.LEFT);
                break;

            case 1: // information
                label =
                    new SCLabel(DateFormat.getDateInstance(DateFormat.LONG,
                        getLocale()).format(entry.getDate()), _informIcon,
                        JLabel.LEFT);
                break;

            case 2: // warning
                label =
                    new SCLabel(DateFormat.getDateInstance(DateFormat.LONG,
                        getLocale()).format(entry.getDate()), _warnIcon,
                        JLabel.LEFT);
                break;
        }

        vector.add(label);
        // The time cell uses the MEDIUM time style of the same locale, so date and time come from
        // one getDate value but show in separate columns.
        vector.add(DateFormat.getTimeInstance(DateFormat.MEDIUM,
            getLocale()).format(entry.getDate()));
        vector.add(entry.getSource());
        vector.add(entry.getTitle());
        // The entry object itself goes into the hidden fifth column, which getLogEntry and
        // showDetail read back.
        vector.add(entry);
        DefaultTableModel defaultTableModel =
            (DefaultTableModel)_logTable.getModel();
        defaultTableModel.addRow(vector);

        // The first row added to an empty table is selected, so Enter or the Detail command has a
        // row to act on.
        if(_logTable.getRowCount() == 1)
            selectRow(0);

        // For each of the date, time and source columns, the preferred width becomes the larger of
        // the header's width and this new row's cell width, plus 2. Only the newest row is
        // measured, so a column can narrow when a shorter row follows a longer one.
        for(int j = 0; j < 3; j++)
        {
            TableColumn tableColumn = _logTable.getColumnModel().getColumn(j);
            Component resizingComponent = null;
            int k = 0;

            TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();

            // A column with no header renderer of its own is measured with the table header's
            // default renderer; both paths then read the preferred width of the component the
            // renderer returns.
            if(headerRenderer == null)
            {
                headerRenderer = _logTable.getTableHeader().getDefaultRenderer();
                resizingComponent =
                    headerRenderer.getTableCellRendererComponent(null, tableColumn
                        .getHeaderValue(), false, false, 0, 0);
                k = resizingComponent.getPreferredSize().width;
            } else
            {
                resizingComponent =
                    headerRenderer.getTableCellRendererComponent(null, tableColumn
                        .getHeaderValue(), false, false, 0, 0);
                k = resizingComponent.getPreferredSize().width;
            }

            _logTable.getColumnClass(j);

            // The last row is the one just added, since addRow appends at the end.
            int cell = _logTable.getRowCount() - 1;

            resizingComponent =
                _logTable.getCellRenderer(cell, j)
                    .getTableCellRendererComponent(_logTable,
                    _logTable.getValueAt(cell, j), false, false, cell, j);

            k =
                Math.max(k, resizingComponent.getPreferredSize().width);
            tableColumn.setPreferredWidth(k + 2); // 2 for overhead
        }

        // Forces the scroll pane to lay out again so the new row and widths are shown at once.
        jiggleScrollPane();
    }
    /**
     * Builds the Log and View menus, sets the column headers and renderers, and loads the row
     * icons. It must run after createTheForm, since it fills _menuBar and sizes icons from the
     * table's row height. Every mnemonic string must be non-empty, because charAt(0) is taken from
     * each one.
     */
    private boolean LogViewer_objectCreated()
    {
        setTitle(_session.getString("STR_LOGVIEWER_TITLE"));
        JMenu jMenu1 =
            new JMenu(_session.getString("STR_LOGVIEWER_LOG"));
        jMenu1.setMnemonic(_session.getString(
            "STR_LOGVIEWER_LOG_MNEMONIC").charAt(0));
        jMenu1.add(saveAsAction).setMnemonic(
            _session.getString("STR_LOGVIEWER_SAVE_MNEMONIC")
                .charAt(0));
        jMenu1.add(clearAllEventsAction).setMnemonic(
            _session.getString(
                "STR_LOGVIEWER_CLEARALL_MNEMONIC").charAt(0));
        jMenu1.add(closeAction).setMnemonic(
            _session.getString("STR_LOGVIEWER_CLOSE_MNEMONIC")
                .charAt(0));
        _menuBar.add(jMenu1);
        jMenu1 =
            new JMenu(
                _session.getString("STR_LOGVIEWER_VIEW_MENU"));
        jMenu1.setMnemonic(_session.getString(
            "STR_LOGVIEWER_VIEW_MNEMONIC").charAt(0));
        // The View check box items are built by hand from each action's name and icon and wired as
        // listeners. The initial states are all events on, filter off, and oldest first on. The
        // newest-first item is never set and keeps the JCheckBoxMenuItem default of unchecked.
        _allEventsMenuItem =
            new JCheckBoxMenuItem((String)allEventsAction
                .getValue(Action.NAME),
                (Icon)allEventsAction.getValue(Action.SMALL_ICON));
        _allEventsMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        _allEventsMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
        _allEventsMenuItem.setEnabled(allEventsAction.isEnabled());
        _allEventsMenuItem.addActionListener(allEventsAction);
        _allEventsMenuItem.setMnemonic(_session.getString(
            "STR_LOGVIEWER_ALLEVENTS_MNEMONIC").charAt(
            0));
        _allEventsMenuItem.setText(_session
            .getString("STR_LOGVIEWER_ALLEVENTS"));
        _allEventsMenuItem.setState(true);
        jMenu1.add(_allEventsMenuItem);
        _filterEventsMenuItem =
            new JCheckBoxMenuItem((String)filterEventsAction
                .getValue(Action.NAME),
                (Icon)filterEventsAction.getValue(Action.SMALL_ICON));
        _filterEventsMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        _filterEventsMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
        // The enabled state of the filter item and of both order items is read from
        // allEventsAction, not from their own actions.
        _filterEventsMenuItem.setEnabled(allEventsAction.isEnabled());
        _filterEventsMenuItem.addActionListener(filterEventsAction);
        _filterEventsMenuItem.setMnemonic(_session.getString(
            "STR_LOGVIEWER_FILTEREVENTS_MNEMONIC")
            .charAt(0));
        _filterEventsMenuItem.setText(_session
            .getString("STR_LOGVIEWER_FILTEREVENTS"));
        _filterEventsMenuItem.setState(false);
        jMenu1.add(_filterEventsMenuItem);
        jMenu1.addSeparator();
        _newestFirstMenuItem =
            new JCheckBoxMenuItem((String)newestFirstAction.getValue(
                Action.NAME), (Icon)newestFirstAction
                .getValue(Action.SMALL_ICON));
        _newestFirstMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        _newestFirstMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
        _newestFirstMenuItem.setEnabled(allEventsAction.isEnabled());
        _newestFirstMenuItem.addActionListener(newestFirstAction);
        _newestFirstMenuItem.setMnemonic(_session.getString(
            "STR_LOGVIEWER_NEWESTFIRST_MNEMONIC")
            .charAt(0));
        _newestFirstMenuItem.setText(_session
            .getString("STR_LOGVIEWER_NEWESTFIRST"));
        jMenu1.add(_newestFirstMenuItem);
        _oldestFirstMenuItem =
            new JCheckBoxMenuItem((String)oldestFirstAction.getValue(
                Action.NAME), (Icon)oldestFirstAction
                .getValue(Action.SMALL_ICON));
        _oldestFirstMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        _oldestFirstMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
        _oldestFirstMenuItem.setEnabled(allEventsAction.isEnabled());
        _oldestFirstMenuItem.addActionListener(oldestFirstAction);
        _oldestFirstMenuItem.setMnemonic(_session.getString(
            "STR_LOGVIEWER_OLDESTFIRST_MNEMONIC")
            .charAt(0));
        _oldestFirstMenuItem.setText(_session
            .getString("STR_LOGVIEWER_OLDESTFIRST"));
        _oldestFirstMenuItem.setState(true);
        jMenu1.add(_oldestFirstMenuItem);
        jMenu1.addSeparator();
        // Find is bound to F3 and Detail to Enter. The table's own key listener also handles
        // Enter, so pressing it while the table has focus shows the selected row's detail.
        JMenuItem jMenuItem1 = jMenu1.add(findAction);
        jMenuItem1.setMnemonic(_session.getString("STR_LOGVIEWER_FIND_MNEMONIC").charAt(0));
        jMenuItem1.setText(_session.getString("STR_LOGVIEWER_FIND_MENU_ITEM"));
        jMenuItem1.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false));
        jMenuItem1 = jMenu1.add(detailAction);
        jMenuItem1.setMnemonic(_session.getString(
            "STR_LOGVIEWER_DETAIL_MNEMONIC").charAt(
            0));
        jMenuItem1.setText(_session
            .getString("STR_LOGVIEWER_DETAIL"));
        jMenuItem1.setAccelerator(
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));
        _menuBar.add(jMenu1);
        // The fifth column's identifier is an empty string, so its header is blank; the loop below
        // gives it zero width.
        LogViewerTableModel jTableModel1 = new LogViewerTableModel();
        _logTable.setModel(jTableModel1);
        Object[] unnamedArray0 = {
            _session.getString("STR_LOGVIEWER_DATE_HEADER"),
            _session.getString("STR_LOGVIEWER_TIME_HEADER"),
            _session.getString("STR_LOGVIEWER_SOURCE_HEADER"),
            _session
                .getString("STR_LOGVIEWER_SHORTMESSAGE_HEADER"), ""};
        ((DefaultTableModel)_logTable.getModel())
            .setColumnIdentifiers(unnamedArray0);
        _logTable.setCellSelectionEnabled(false);
        _logTable.setRowSelectionAllowed(true);
        _logTable.setColumnSelectionAllowed(false);
        _logTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _logTable.getTableHeader().setReorderingAllowed(false);
        // Columns are looked up by their header text, so each of these lookups depends on the
        // localized headers being distinct.
        _logTable.getColumn(_logTable.getColumnName(0)).setCellRenderer(
            _labelRenderer);

        // Setting the minimum, maximum and preferred widths to 0 hides the entry-object column
        // while keeping its values reachable through getValueAt(row, 4).
        TableColumn tableColumn =
            _logTable.getColumn(_logTable.getColumnName(4));
        tableColumn.setMinWidth(0);
        tableColumn.setMaxWidth(0);
        tableColumn.setPreferredWidth(0);

        // Sets the starting widths of the first three columns from their headers alone;
        // postLogEntry later widens them to fit the rows.
        for(int i = 0; i < 3; i++)
        {
            tableColumn = _logTable.getColumnModel().getColumn(i);
            Component resizingComponent = null;
            int j = 0;

            TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();

            if(headerRenderer == null)
            {
                headerRenderer = _logTable.getTableHeader().getDefaultRenderer();
                resizingComponent =
                    headerRenderer.getTableCellRendererComponent(null,
                        tableColumn.getHeaderValue(), false, false, 0, 0);
                j = resizingComponent.getPreferredSize().width;
            } else
            {
                resizingComponent =
                    headerRenderer.getTableCellRendererComponent(null,
                        tableColumn.getHeaderValue(), false, false, 0, 0);
                j = resizingComponent.getPreferredSize().width;
            }

            tableColumn.setPreferredWidth(j + 2); // 2 for overhead
        }
        // Called last because the icon size is taken from the table's row height.
        getIcons();
        return false;
    }
    private boolean LogViewer_windowClosing(WindowEvent windowevent)
    {
        setVisible(false);
        destroy();
        return false;
    }
    /**
     * Gives the short-message column whatever width is left after the first three columns, 2
     * pixels per column, and the insets of the scroll pane and the table. For example, a 600-pixel
     * scroll pane with columns of 100, 80 and 120, scroll-pane insets of 2 on each side and no
     * table insets gives 600 - 306 - 4 = 290.
     */
    private void _scrollPane_componentResized(ComponentEvent componentevent)
    {
        int i = 0;

        for(int j = 0; j < 3; j++)
            i +=
                _logTable.getColumn(_logTable.getColumnName(j)).getWidth()
                    + 2;

        Container container = _logTable.getParent().getParent();
        Insets insets = container.getInsets();

        insets = container.getInsets();
        Insets insets1 = _logTable.getInsets();
        int k =
            container.getWidth() - i - insets.left - insets.right
                - insets1.left - insets1.right;
        _logTable.getColumn(_logTable.getColumnName(3)).setPreferredWidth(k);

        // updateUI reinstalls the table's look-and-feel delegate, which also makes the table lay
        // out and paint again with the new width.
        _logTable.updateUI();
    }
    private void _logTable_keyPressed(KeyEvent keyevent)
    {
        // Both keys are consumed, so the table's own bindings do not also act on them. Escape only
        // hides the frame, so its entries and dialogs are kept.
        if(keyevent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            keyevent.consume();
            showDetail(_logTable.getSelectedRow());
        } else if(keyevent.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            keyevent.consume();
            setVisible(false);
        }
    }
    private void _logTable_mouseClicked(MouseEvent mouseevent)
    {
        // Only a double click opens the detail window. rowAtPoint gives -1 below the last row, and
        // showDetail ignores that.
        if(mouseevent.getClickCount() == 2)
        {
            Point point = mouseevent.getPoint();
            int i = _logTable.rowAtPoint(point);
            showDetail(i);
        }
    }
    /**
     * Returns the entry stored in the hidden column of the given row, or null when the row is
     * outside 0 to rowCount - 1.
     */
    SCLogEntry getLogEntry(int rowPar)
    {
        SCLogEntry retval = null;

        if((rowPar > -1) && (rowPar < _logTable.getRowCount()))
        {
            retval =
                (SCLogEntry)_logTable.getValueAt(rowPar, 4);
        }

        return retval;
    }

    int getRowCount()
    {
        return _logTable.getRowCount();
    }

    /**
     * Expects a valid row index. It selects the whole visible row (columns 0 to 3), then scrolls
     * so that row's first cell, shifted down one pixel, is in view.
     */
    void selectRow(int rowPar)
    {
        _logTable.setRowSelectionInterval(rowPar, rowPar);
        _logTable.setColumnSelectionInterval(0, 3);

        Rectangle rect = _logTable.getCellRect(rowPar, 0, false);
        rect.y++;
        _logTable.scrollRectToVisible(rect);
    }

    /**
     * Builds the detail window on first use without showing it. If that creation throws, the
     * method returns and _eventDetail keeps the half-built instance. The row index is passed along
     * with the entry, and the window is shown only if it is hidden.
     */
    void showDetail(int rowPar)
    {
        if((rowPar > -1) && (rowPar < _logTable.getRowCount()))
        {
            if(_eventDetail == null)
            {
                _eventDetail = new EventDetail(this, _session);
                try
                {
                    _eventDetail.create(false);
                }catch(Exception e)
                {
                    return;
                }
            }

            SCLogEntry tempLogEntry =
                (SCLogEntry)_logTable.getValueAt(rowPar, 4);
            if(tempLogEntry != null)
            {
                _eventDetail.setLogEntry(tempLogEntry, rowPar);
                if(_eventDetail.isVisible() == false)
                {
                    UIUtils.ensureWindowIsVisible(_eventDetail);
                    _eventDetail.setVisible(true);
                }
            }
        }
    }
    /**
     * Writes entries to a chosen file after a save-options dialog has picked the source, types,
     * count limit and fields. It reads from _data, so the result does not depend on the table's
     * current filter or order.
     */
    void saveAsActionPerformed(ActionEvent actionevent)
    {
        SybFileChooser chooser =
            new SybFileChooser(18);

        if(chooser.showDialog(this, null, null))
        {
            File file = chooser.getSelectedFile();
            if(_saveOptionsDialog == null)
            {
                _saveOptionsDialog = new SaveOptionsDialog(this, _session);
                _saveOptionsDialog.create(false);
            }
            if(_saveOptionsDialog.showDialog() == 0)
            {
                Vector entries = new Vector();
                String source = _saveOptionsDialog.getSource();

                boolean allSources = false;
                // The "all" choice is recognized by comparing against the localized string, so the
                // dialog must offer that exact text.
                if(source
                    .equals(_session.getString("STR_LOGVIEWER_ALL")))
                {
                    allSources = true;
                }

                boolean limited = false;
                int limit = 0;
                int count = 0;
                int size = _data.size();
                boolean showInformation = _saveOptionsDialog.isShowingInformation();
                boolean showWarning = _saveOptionsDialog.isShowingWarning();
                boolean showError = _saveOptionsDialog.isShowingError();
                // View type 0 means no limit. Type 2 scans from the most recently added entry
                // backwards; any other nonzero type scans from the oldest. For example, with type
                // 2 and a size of 10, the last 10 matching entries are kept, written newest first.
                if(_saveOptionsDialog.getViewType() != 0)
                {
                    limited = true;
                    limit = _saveOptionsDialog.getViewSize();
                }
                if(_saveOptionsDialog.getViewType() == 2)
                {
                    for(int index = size - 1; index > -1; index--)
                    {
                        boolean isEntryAdded =
                            filter(entries, (SCLogEntry)_data.get(index), allSources,
                                source, showInformation, showWarning, showError);
                        if(limited && isEntryAdded)
                        {
                            count++;
                            if(count == limit)
                            {
                                // Setting the index past the loop bound ends the scan once the
                                // limit is reached; the loop's own step then leaves it outside the
                                // range.
                                index = -1;
                            }
                        }
                    }

                } else
                    for(int index = 0; index < size; index++)
                    {
                        boolean isEntryAdded =
                            filter(entries, (SCLogEntry)_data.get(index),
                                allSources, source, showInformation, showWarning, showError);
                        if(limited && isEntryAdded)
                        {
                            count++;
                            if(count == limit)
                            {
                                index = size;
                            }
                        }
                    }

                BufferedWriter writer = null;
                try
                {
                    // FileWriter uses the platform's default encoding and replaces any existing
                    // file.
                    writer = new BufferedWriter(new FileWriter(file));
                    size = entries.size();
                    for(int index = 0; index < size; index++)
                    {
                        SCLogEntry entry = (SCLogEntry)entries.get(index);
                        // Each chosen field goes on its own line. An entry of an unknown type
                        // still gets a line break for its type, so the fields keep the same order
                        // for every entry.
                        if(_saveOptionsDialog.isIncludingType())
                        {
                            switch(entry.getType())
                            {
                                case 0: // error
                                    writer.write(_session
                                        .getString("STR_LOGVIEWER_ERROR"));
                                    break;

                                case 1: // information
                                    writer
                                        .write(_session
                                            .getString("STR_LOGVIEWER_INFORMATION"));
                                    break;

                                case 2: // warning
                                    writer
                                        .write(_session
                                            .getString("STR_LOGVIEWER_WARNING"));
                                    break;
                                default:
                                    break;
                            }
                            writer.newLine();
                        }
                        if(_saveOptionsDialog.isIncludingDate())
                        {
                            writer.write(DateFormat.getDateInstance(
                                DateFormat.LONG, getLocale()).format(
                                entry.getDate()));
                            writer.newLine();
                        }
                        if(_saveOptionsDialog.isIncludingTime())
                        {
                            writer.write(DateFormat.getTimeInstance(
                                DateFormat.MEDIUM, getLocale())
                                .format(entry.getDate()));
                            writer.newLine();
                        }
                        if(_saveOptionsDialog.isIncludingSource())
                        {
                            writer.write(entry.getSource());
                            writer.newLine();
                        }
                        if(_saveOptionsDialog.isIncludingShortMessage())
                        {
                            writer.write(entry.getTitle());
                            writer.newLine();
                        }
                        if(_saveOptionsDialog.isIncludingMessage())
                        {
                            writer.write(entry.getMessage());
                            writer.newLine();
                        }
                        // A blank line ends each entry's block, so entries can be told apart in
                        // the file.
                        writer.newLine();
                    }

                    writer.flush();
                    writer.close();
                }catch(IOException e)
                {
                    // A write failure is shown in an error dialog titled with the frame's title;
                    // the finally block still closes the writer.
                    JOptionPane.showMessageDialog(this, e.toString(),
                        getTitle(), JOptionPane.ERROR_MESSAGE);
                }finally
                {
                    if(writer != null)
                    {
                        try
                        {
                            writer.close();
                        }catch(IOException e){}
                    }
                }
            }
        }
    }
    /**
     * Drops all stored entries and any filter result and empties the table, but leaves the check
     * box states as they are. The next re-sort therefore reads from _data, which is now empty.
     */
    void clearAllEventsActionPerformed(ActionEvent actionevent)
    {
        _data = new Vector();
        _filteringData = false;
        _filteredData = new Vector();
        // Rows are removed from the last to the first so the remaining indices stay valid.
        for(int i = _logTable.getRowCount() - 1; i > -1; i--)
        {
            ((DefaultTableModel)_logTable.getModel())
                .removeRow(i);
        }
        _logTable.updateUI();
    }
    void closeActionPerformed(ActionEvent actionevent)
    {
        setVisible(false);
    }
    /**
     * The item has already toggled when this runs. If it is now unchecked, it was checked before,
     * so it is checked again and nothing else happens. Otherwise filtering is turned off and the
     * table is rebuilt from _data in the current order.
     */
    void allEventsActionPerformed(ActionEvent actionevent)
    {
        if(!_allEventsMenuItem.getState())
        {
            _allEventsMenuItem.setState(true);
            return;
        }
        _filterEventsMenuItem.setState(false);
        _filteringData = false;
        if(_newestFirstMenuItem.getState())
            newestFirstActionPerformed(actionevent);
        else
            oldestFirstActionPerformed(actionevent);
    }
    /**
     * The filter item is forced checked even when the click unchecked it, so choosing Filter
     * always reopens the dialog. If the dialog returns anything but 0, _filteringData stays false,
     * and the re-sort below shows every entry.
     */
    void filterEventsActionPerformed(ActionEvent actionevent)
    {
        if(!_filterEventsMenuItem.getState())
            _filterEventsMenuItem.setState(true);
        _allEventsMenuItem.setState(false);
        _filteringData = false;
        if(_filterDialog == null)
        {
            _filterDialog = new FilterDialog(this, _session);
            try
            {
                _filterDialog.create(false);
            } catch(Exception exception)
            {
                return;
            }
        }
        if(_filterDialog.showDialog() == 0)
        {
            _filteringData = true;
            _filteredData = new Vector();
            String source = _filterDialog.getSource();
            boolean allSources = false;
            if(source.equals(_session
                .getString("STR_LOGVIEWER_ALL")))
                allSources = true;
            boolean limited = false;
            int count = 0;
            int limit = 0;
            int size = _data.size();
            boolean showInformation = _filterDialog.isShowingInformation();
            boolean showWarning = _filterDialog.isShowingWarning();
            boolean showError = _filterDialog.isShowingError();
            if(_filterDialog.getViewType() != 0)
            {
                limited = true;
                limit = _filterDialog.getViewSize();
            }
            // The same view-type rules as in the save command apply: type 2 keeps the most
            // recently added matches first, and any other nonzero type keeps the oldest. The
            // re-sort below puts them in date order either way.
            if(_filterDialog.getViewType() == 2)
            {
                for(int index = size - 1; index > -1; index--)
                {
                    boolean isEntryAdded =
                        filter(_filteredData, (SCLogEntry)_data.get(index), allSources,
                            source, showInformation, showWarning, showError);
                    if(limited && isEntryAdded)
                    {
                        count++;
                        // count starts at 0 and is incremented before this test, so a view size
                        // of 0 or below never matches and no cap is applied.
                        if(count == limit)
                        {
                            index = -1;
                        }
                    }
                }

            } else
            {
                for(int index = 0; index < size; index++)
                {
                    boolean isEntryAdded =
                        filter(_filteredData, (SCLogEntry)_data.get(index), allSources,
                            source, showInformation, showWarning, showError);
                    if(limited && isEntryAdded)
                    {
                        count++;
                        if(count == limit)
                        {
                            index = size;
                        }
                    }
                }

            }
        }
        // Calling the current order's handler while its item is checked rebuilds the table from
        // whichever list _filteringData now selects.
        if(_newestFirstMenuItem.getState())
            newestFirstActionPerformed(actionevent);
        else
            oldestFirstActionPerformed(actionevent);
    }
    /**
     * Adds the entry to the list and returns true if it passes. The source must match exactly
     * unless allSources is set, and the type must be enabled by its flag (showInformation,
     * showWarning or showError). Entries of any other type pass the type
     * test.
     */
    boolean filter(Vector entries, SCLogEntry entry,
        boolean allSources, String source, boolean showInformation, boolean showWarning,
        boolean showError)
    {
        if(!allSources)
        {
            if(!source.equals(entry.getSource()))
                return false;
        }
        switch(entry.getType())
        {
            case 0: // error
                if(!showError)
                    return false;
                break;

            case 1: // information
                if(!showInformation)
                    return false;
                break;

            case 2: // warning
                if(!showWarning)
                    return false;
                break;
        }
        entries.add(entry);

        return true;
    }
    /**
     * Searches the table's rows from the selected row in the chosen direction for the first entry
     * matching the dialog's source and types, and selects it. If nothing matches, the selection is
     * left unchanged.
     */
    void findActionPerformed(ActionEvent actionevent)
    {
        if(_findDialog == null)
        {
            _findDialog = new FindDialog(this, _session);
            try
            {
                _findDialog.create(false);
            } catch(Exception exception)
            {
                return;
            }
        }
        if(_findDialog.showDialog() == 0)
        {
            // With no selection, getSelectedRow gives -1. A downward search then starts at row 0,
            // while an upward search starts at -2 and checks no rows.
            int row = _logTable.getSelectedRow();
            int rowCount = _logTable.getRowCount();
            boolean down = _findDialog.isFindDown();
            boolean findInformation = _findDialog.isFindingInformation();
            boolean findWarning = _findDialog.isFindingWarning();
            boolean findError = _findDialog.isFindingError();
            String source = _findDialog.getSource();
            boolean allSources = false;
            if(source.equals(_session
                .getString("STR_LOGVIEWER_ALL")))
            {
                allSources = true;
            }
            // The candidates are read from the table's rows, so the search follows the order and
            // the rows shown.
            if(down)
            {
                for(int index = row + 1; index < rowCount; index++)
                {
                    boolean flagFound =
                        found(getLogEntry(index), allSources, source,
                            findInformation, findWarning, findError);
                    if(flagFound)
                    {
                        selectRow(index);
                        index = rowCount;
                    }
                }
            } else
            {
                for(int index = row - 1; index > -1; index--)
                {
                    boolean flagFound =
                        found(getLogEntry(index), allSources, source,
                            findInformation, findWarning, findError);
                    if(flagFound)
                    {
                        selectRow(index);
                        index = -1;
                    }
                }
            }
        }
    }
    /**
     * Applies the same tests as filter without collecting: the type must be enabled by its flag,
     * and the source must match unless allSources is set. Types other than 0, 1 and 2 pass the
     * type test.
     */
    boolean found(SCLogEntry entry, boolean allSources,
        String source, boolean showInformation, boolean showWarning,
        boolean showError)
    {
        switch(entry.getType())
        {
            case 0: // error
                if(!showError)
                    return false;
                break;

            case 1: // information
                if(!showInformation)
                    return false;
                break;

            case 2: // warning
                if(!showWarning)
                    return false;
                break;
            default:
                break;
        }

        if(!allSources)
        {
            if(!source.equals(entry.getSource()))
                return false;
        }

        return true;
    }
    /**
     * The item has already toggled when this runs; re-checking it and returning makes a click on
     * the current choice a no-op. Otherwise the oldest-first item is cleared and the table is
     * rebuilt from _data or _filteredData.
     */
    void newestFirstActionPerformed(ActionEvent actionevent)
    {
        if(!_newestFirstMenuItem.getState())
        {
            _newestFirstMenuItem.setState(true);
            return;
        }
        _oldestFirstMenuItem.setState(false);

        Object entries[];

        if(_filteringData) {
            entries = _filteredData.toArray();
        }
        else {
            entries = _data.toArray();
        }

        // The copy into a typed array lets sort compare dates; the stored lists themselves are
        // never reordered.
        SCLogEntry tempArray[] = new SCLogEntry[entries.length];
        for(int i = 0; i < tempArray.length; i++)
            tempArray[i] = (SCLogEntry)entries[i];

        SCLogEntry tempLogEntry = null;

        sort(tempArray);

        clearTable();

        // The array is sorted oldest first, so posting from the end puts the newest entry in row
        // 0. Entries with equal dates come out in reverse arrival order.
        for(int i = tempArray.length - 1; i > -1; i--)
            postLogEntry(tempArray[i]);
    }
    /**
     * Mirrors the newest-first handler, but posts the sorted array from the start, so the oldest
     * entry is in row 0 and equal dates keep their arrival order.
     */
    void oldestFirstActionPerformed(ActionEvent actionevent)
    {
        if(!_oldestFirstMenuItem.getState())
        {
            _oldestFirstMenuItem.setState(true);
            return;
        }
        _newestFirstMenuItem.setState(false);

        Object entries[];

        if(_filteringData) {
            entries = _filteredData.toArray();
        }
        else {
            entries = _data.toArray();
        }

        SCLogEntry tempArray[] = new SCLogEntry[entries.length];
        for(int i = 0; i < tempArray.length; i++)
            tempArray[i] = (SCLogEntry)entries[i];

        SCLogEntry tempLogEntry = null;

        sort(tempArray);

        clearTable();

        for(int i = 0; i < tempArray.length; i++)
            postLogEntry(tempArray[i]);
    }
    void detailActionPerformed(ActionEvent actionevent)
    {
        int i = _logTable.getSelectedRow();
        showDetail(i);
    }
    /**
     * Empties the table's rows only; _data, _filteredData and the flags are left untouched.
     */
    void clearTable()
    {
        for(int i = _logTable.getRowCount() - 1; i > -1; i--)
        {
            ((DefaultTableModel)_logTable.getModel())
                .removeRow(i);
        }
    }
    /**
     * Sorts the array in place by ascending getDate. The clone serves as the second buffer, so
     * both buffers start with the same contents, which mergeSort needs because it reads from
     * either one.
     */
    public static void sort(SCLogEntry a[])
    {
        SCLogEntry aobj[] = (SCLogEntry[])a.clone();

        mergeSort(aobj, a, 0, a.length);
    }
    /**
     * Sorts b[p, r) by date, using a as the other buffer. Each recursive call swaps the roles, so
     * both halves end up sorted in a and are then merged back into b. Every date must be non-null,
     * since compareTo is called on them.
     */
    private static void mergeSort(SCLogEntry a[], SCLogEntry b[],
        int p, int r)
    {
        int l = r - p;
        // Runs shorter than 7 are sorted in place by insertion sort. For example, dates 3, 1, 2
        // become 1, 3, 2 and then 1, 2, 3; equal dates are never swapped, which keeps the sort
        // stable.
        if(l < 7)
        {
            for(int i1 = p; i1 < r; i1++)
            {
                for(int i = i1; i > p
                    && (b[i - 1].getDate().compareTo(b[i].getDate()) > 0); i--)
                {
                    swap(b, i, i - 1);
                }
            }
            return;
        }
        int j = (p + r) / 2;
        int k = p;
        int s = j;
        mergeSort(b, a, k, j);
        mergeSort(b, a, s, r);
        // If the left half's last date is not after the right half's first, the halves are already
        // in order, so one copy replaces the merge.
        if(a[j - 1].getDate().compareTo(a[j].getDate()) <= 0)
        {
            System.arraycopy(a, p, b, p, l);
            return;
        }
        // Takes from the right half only when the left is used up or its head has a strictly later
        // date. On equal dates the left element goes first, so equal-dated entries keep their
        // input order.
        for(int i = p; i < r; i++)
            if(k >= j || s < r
                && a[k].getDate().compareTo(a[s].getDate()) > 0)
                b[i] = a[s++];
            else
                b[i] = a[k++];

    }
    private static void swap(Object aobj[], int i, int j)
    {
        Object obj = aobj[i];
        aobj[i] = aobj[j];
        aobj[j] = obj;
    }

    /**
     * Reads a resource found relative to the current look-and-feel class into memory and makes an
     * image from the bytes. It returns null when the resource is missing or has no data.
     */
    Image loadImage(String resourcePath)
    {
        byte[] buffer = null;
        try
        {
            InputStream in = UIManager.getLookAndFeel().getClass()
                .getResourceAsStream(resourcePath);
            if (in == null)
                return null;
            in = new BufferedInputStream(in);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            buffer = new byte[1024];
            int len = 0;
            // read returns -1 at the end of the stream, so the loop stops there.
            while ((len = in.read(buffer)) > 0)
                baos.write(buffer, 0, len);
            in.close();
            baos.flush();
            buffer = baos.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return ((buffer != null) && (buffer.length != 0)) ?
            this.getToolkit().createImage(buffer)
            : null;
    }

    void getIcons()
    {
        Image errorImage = null;
        Image warnImage = null;
        Image informImage = null;

        // The fallback images are used when loading throws or finds no image (the look and feel's
        // own resources cannot be read from outside its module on newer Java versions).
        try
        {
            errorImage = loadImage("icons/Error.gif");
            warnImage = loadImage("icons/Warn.gif");
            informImage = loadImage("icons/Inform.gif");
        }catch(Exception e)
        {
            errorImage = SCImageLoader.getImage("error32", 1004);
            warnImage = SCImageLoader.getImage("warn32", 1004);
            informImage = SCImageLoader.getImage("inform32", 1004);
        }
        // Only the error image is checked; when it is null, all three are taken from the loader so
        // the icons stay a matching set.
        if(errorImage == null)
        {
            errorImage = SCImageLoader.getImage("error32", 1004);
            warnImage = SCImageLoader.getImage("warn32", 1004);
            informImage = SCImageLoader.getImage("inform32", 1004);
        }

        // Icons are made square and 2 pixels shorter than a row; with the usual 16-pixel row
        // height they are 14 by 14. The row height is read when this runs, so a later change does
        // not rescale them.
        int scaleWidth = _logTable.getRowHeight() - 2;
        int scaleHeight = scaleWidth;
        if(errorImage != null)
        {
            _errorIcon =
                new ImageIcon(errorImage.getScaledInstance(
                    scaleWidth, scaleHeight, Image.SCALE_DEFAULT));
            _warnIcon =
                new ImageIcon(warnImage.getScaledInstance(
                    scaleWidth, scaleHeight, Image.SCALE_DEFAULT));
            _informIcon =
                new ImageIcon(informImage.getScaledInstance(
                    scaleWidth, scaleHeight, Image.SCALE_DEFAULT));
        }
    }
    /**
     * These accessors return the scaled row icons, which are null until getIcons has run or if no
     * error image could be loaded.
     */
    public Icon getErrorIcon()
    {
        return _errorIcon;
    }
    public Icon getWarningIcon()
    {
        return _warnIcon;
    }
    public Icon getInformationIcon()
    {
        return _informIcon;
    }
}
