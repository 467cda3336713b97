/*
 * Displays a container's items as rows of a sortable Swing table inside a scroll pane, with one
 * column per heading or per chosen visible heading. onOpen rebuilds the whole view: it takes
 * headings, sort state and visible columns from the details container when one is set, otherwise
 * from the tree container, fills _iScjItems in data order with one row per item, and hands a new
 * ScjTableModel to the TableSorter. Container events then add, delete or redisplay single rows,
 * keeping _iScjItems and the model's data rows at matching indexes, while getSelectedItem maps
 * view rows back through the sorter. Selection changes, popup menus, double-clicks and drops are
 * passed on to the viewer manager or to the items as numbered commands. The nested DnDJTable adds
 * per-row drag and drop and type-ahead search, and the header renderer draws the sort arrow from
 * the shared signed _sortedColumn.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader2;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.util.Dbg;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A scrollable table that displays the items of a container in the viewer.
 * <p>
 * Please see JavaDocs for DnDJTable for implementation details.
 */
class DetailsList extends JScrollPane implements SCDetailsPanel4,
        ListSelectionListener, ActionListener, SCContainerListener,
        DropTargetListener, IConstants,
        FocusListener {

    /**
     * Compile-time switch for the trace in containerChanged; while it is false that block is
     * skipped entirely.
     */
    private static final boolean DEBUG = false;

    /**
     * Passed to the DnDJTable and to CustomizeDlg; releaseAllResources clears it.
     */
    private ScjSession _session = null;

    /**
     * Receives the current selection, builds the context menu and supplies the frame passed to
     * every onNotify and onCommand call. The selection, click, sort and drop paths all dereference
     * it, so setViewerManager must run before any of them.
     */
    SCViewerManager _viewerManager = null;
    DnDJTable _table = null;
    /**
     * Wraps each ScjTableModel that onOpen creates and translates view rows to data rows, which
     * getSelectedItem relies on to find the matching entry in _iScjItems.
     */
    protected TableSorter _sortingTableModel = null;
    /**
     * Drop actions offered by the viewport drop target and by the table's drag recognizer and drop
     * target.
     */
    int _defaultActions = DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK;

    /**
     * Container whose items are listed when no details container is set. It is also the target for
     * drops on the empty viewport and on columns other than the first.
     */
    SCContainer _treeContainer = null;
    /**
     * When non-null it takes precedence over _treeContainer as the source of items, headings, sort
     * state and visible columns. setSCDetailsContainer registers this list as its container
     * listener.
     */
    SCDetailsContainer _detailsContainer = null;
    /**
     * Items in data-model order: entry i backs row i of the unsorted model. addItem appends to
     * both and deleteItem removes from both, so the two must stay in step for getRowIndex and
     * getSelectedItem to return the right item.
     */
    Vector _iScjItems = new Vector();

    private ZipButton _verticalZipButton = null;
    private ZipButton _horizontalZipButton = null;
    private String _panelName = null;
    private DropTarget _dropTarget = null;
    private MouseListener _mouseListener = null;
    /**
     * One-pixel empty border that ImageLabelRenderer puts on first-column text when the cell lacks
     * focus, in place of the focus highlight border.
     */
    static Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);
    /**
     * Action command registered for the Enter key in the constructor and recognised in
     * actionPerformed.
     */
    private static final String ENTER_KEY_RELEASE = "ENTER_KEY_RELEASE";
    /**
     * Signed, 1-based sort state: 0 means unsorted, +n ascending and -n descending on column n-1;
     * for example -3 is a descending sort on column 2. It is static, so every DetailsList shares
     * one value, and ImageHeaderRenderer reads it to place the arrow.
     */
    static int _sortedColumn = 0;

    /**
     * Arrow icons that ImageHeaderRenderer puts on the sorted column's header.
     */
    ArrowIcon _ascendingIcon = null;
    ArrowIcon _descendingIcon = null;
    /**
     * Heading indexes of the shown columns in display order; null means every heading is shown in
     * its own order. With {0, 3, 5}, display column 1 shows heading 3.
     */
    private int[] _visibleColumns = null;

    /**
     * One shared header renderer per alignment; onOpen assigns each column the one matching its
     * heading's alignment.
     */
    private ImageHeaderRenderer _leftImageHeaderRenderer = null;
    private ImageHeaderRenderer _rightImageHeaderRenderer = null;


    /**
     * Builds the table and its surroundings in order: zip buttons in the scroll pane corners, the
     * navigation key map, cell and header renderers, the sorting model, then the view, the mouse
     * listener, the Enter binding and finally the viewport drop target.
     */
    DetailsList(ScjSession session) {
        _session = session;
        _table = new DnDJTable(this, session);
        // The viewport takes the table colours so the area below the last row looks like part of
        // the table.
        getViewport().setBackground(UIManager.getColor("Table.background"));
        getViewport().setForeground(UIManager.getColor("Table.foreground"));
        getViewport().setOpaque(true);

        // Corner buttons that jump the view to the far end of the table; actionPerformed handles
        // their clicks.
        _verticalZipButton =
                new ZipButton(SCImageLoader.getImageIcon("vertzip16",
                        1004));
        _horizontalZipButton =
                new ZipButton(SCImageLoader.getImageIcon("horizzip16",
                        1004));
        setCorner(UPPER_RIGHT_CORNER, _verticalZipButton);
        setCorner(LOWER_RIGHT_CORNER, _horizontalZipButton);

        _verticalZipButton.addActionListener(this);
        _horizontalZipButton.addActionListener(this);

        // Row navigation keys for the table
        InputMap map = new InputMap();

        // Plain and keypad arrows move the row selection, Shift variants extend it, Page keys
        // scroll and select, and Home/End (with or without Ctrl) go to the first or last row.
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "selectNextRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0),
                "selectNextRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "selectPreviousRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 0),
                "selectPreviousRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.SHIFT_MASK),
                "selectNextRowExtendSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, KeyEvent.SHIFT_MASK),
                "selectNextRowExtendSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.SHIFT_MASK),
                "selectPreviousRowExtendSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, KeyEvent.SHIFT_MASK),
                "selectPreviousRowExtendSelection");

        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
                "scrollUpChangeSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
                "scrollDownChangeSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, KeyEvent.SHIFT_MASK),
                "scrollUpExtendSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, KeyEvent.SHIFT_MASK),
                "scrollDownExtendSelection");

        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0),
                "selectFirstRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0),
                "selectLastRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, KeyEvent.SHIFT_MASK),
                "selectFirstRowExtendSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, KeyEvent.SHIFT_MASK),
                "selectLastRowExtendSelection");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, KeyEvent.CTRL_MASK),
                "selectFirstRow");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_END, KeyEvent.CTRL_MASK),
                "selectLastRow");

        // Replaces the look-and-feel map for the ancestor-of-focused condition with this map; the
        // action names are resolved through the table's existing ActionMap.
        SwingUtilities.replaceUIInputMap(_table, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                map);

        _ascendingIcon = new ArrowIcon(true);
        _descendingIcon = new ArrowIcon(false);

        // Every cell value is typed as Object by the model, so this makes ImageLabelRenderer draw
        // all cells; classForName turns a missing class into an error.
        _table.setDefaultRenderer(classForName("java.lang.Object"),
                new ImageLabelRenderer());

        // Both renderers wrap the header's default renderer as it is at this point, so they must
        // be built after the table exists.
        _leftImageHeaderRenderer = new ImageHeaderRenderer(_table, SwingConstants.LEFT);
        _rightImageHeaderRenderer = new ImageHeaderRenderer(_table, SwingConstants.RIGHT);

        _table.setShowGrid(false);
        // Cell selection with multiple intervals; the list reads selections through the selection
        // model's row indexes.
        _table.setCellSelectionEnabled(true);
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	// Columns keep the order onOpen gives them, which the tooltip lookup and the sort-arrow
	// mapping use as display positions.
	_table.getTableHeader().setReorderingAllowed(false);
        _table.getTableHeader().setUpdateTableInRealTime(true);
        // The sorter is given this list and the table; onOpen later swaps in each freshly built
        // data model through setModel.
        _sortingTableModel = new TableSorter(this, _table);
        _table.setModel(_sortingTableModel);

        // Without auto-resize the widths taken from the headings are kept, and wide tables scroll
        // horizontally.
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        getViewport().setView(_table);
        initMouseListener();

        // Enter is caught while focus is anywhere inside the table and reaches actionPerformed
        // with ENTER_KEY_RELEASE as its command.
        _table.registerKeyboardAction(this, ENTER_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // Catches drops on the viewport area not covered by the table; drop sends those to the
        // listed container as a whole, while the table has its own drop target for rows.
        _dropTarget = new DropTarget(getViewport(), _defaultActions, this, true);

    }

    // Implementation of ActionListener to manage zip button actions and
    // the Enter key action.
    public void actionPerformed(ActionEvent e) {
        // Handles three sources: each zip button toggles between the two ends along its axis, and
        // the Enter command is passed on to ViewerManager.enterKeyReleased.
        Rectangle newViewportPosition = null;

        // Vertical zip button works by seeing if the viewport is at the top
        // of the table. If it is, the viewport is scrolled to the bottom of
        // the table; otherwise it is scrolled to the top.
        if (e.getSource() == _verticalZipButton) {
            if (_table.getVisibleRect().y != 0)
                newViewportPosition = new Rectangle(0, 0, 1, 1);
            else
                newViewportPosition = new Rectangle(0, _table.getSize().height, 1,
                        1);
            _table.scrollRectToVisible(newViewportPosition);
        }
        // Same logic as vertical zip button, except it works along the
        // x-axis instead of y. The current y location is kept.
        else if (e.getSource() == _horizontalZipButton) {
            if (_table.getVisibleRect().x != 0)
                newViewportPosition = new Rectangle(0, _table.getVisibleRect().y, 1,
                        1);
            else
                newViewportPosition = new Rectangle(_table.getSize().width, _table.getVisibleRect().y,
                        1,
                        1);
            _table.scrollRectToVisible(newViewportPosition);
        } else if (e.getActionCommand().equals(ENTER_KEY_RELEASE)) {
            ((ViewerManager) _viewerManager).enterKeyReleased();
        }

    }

    //Implementation of ListSelectionListener for the DnDJTable. 
    //This is to handle row selections in the table.
    public void valueChanged(ListSelectionEvent evt) {
        // Reacts only to the table's selection model and pushes the complete current selection to
        // the viewer manager, not just the changed interval.
        if (evt.getSource() == _table.getSelectionModel()) {
            setViewerSelectedDetailsItems();
        }
    }


    /**
     * Implementation of FocusLister for DnDJTable.
     * This is to handle focus selections in the table.
     * 
     * @param focusEvent The event passed by Swing when the FocusLister 
     * detects a focus change
     */
    public void focusGained(FocusEvent focusEvent) {
        // The listener is detached while handling and re-attached at the end. The repaint is
        // needed because ImageLabelRenderer picks first-column selection colours from
        // table.isFocusOwner(), which has just changed.
        _table.removeFocusListener(this);
        if (focusEvent.getSource() == _table){
            setViewerSelectedDetailsItems();
            repaint();
        }
        _table.addFocusListener(this);
    }

    /**
     * Implementation of FocusLister for DnDJTable.
     * This is to handle focus seletions in the table.
     * 
     * @param focusEvent The event passed by Swing when the FocusLister 
     * detects a focus change
     */
    public void focusLost(FocusEvent focusEvent) {
        // Repaints so selected first-column cells switch to the unfocused colour scheme.
        _table.removeFocusListener(this);
        if (focusEvent.getSource() == _table){
            repaint();
        }
        _table.addFocusListener(this);   
    }

    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    /**
     * Rebuilds the table from scratch for parent or the current details container: it reads sort
     * and column state, refills _iScjItems and the row data, installs a new model, restores the
     * sort, and sets column widths and header renderers. The view is hidden with a wait cursor for
     * the duration.
     */
    public void onOpen(SCContainer parent) {
        // A details container is notified with code 100 and opened before its headings and items
        // are read below.
        if (_detailsContainer != null) {
            _detailsContainer.onNotify(_viewerManager.getViewerFrame(),
                    100, 0);
            _detailsContainer.open(0);
        }

        // Hidden during the rebuild and shown again at the end, together with the cursor reset.
        setVisible(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The selection listener is detached so clearing the selection and swapping the model do
        // not push selections to the viewer; it is re-attached near the end.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.getSelectionModel().clearSelection();

        // Sort state comes from the details container first, then from an SCContainer3 parent; a
        // plain container keeps the previous sort only when it is the same container being
        // reopened.
        if (_detailsContainer != null) {
            _sortedColumn = _detailsContainer.getSortedColumn();
            _visibleColumns = _detailsContainer.getVisibleColumns();
        } else {
            if (parent instanceof SCContainer3) {
                _sortedColumn = ((SCContainer3) parent).getSortedColumn();
                _visibleColumns = ((SCContainer3) parent).getVisibleColumns();
            } else {
                _visibleColumns = null; //set to null, only SCContainer3 has its own persistent information

                if (parent != _treeContainer) {
                    _sortedColumn = 0;
                }
            }
        }

        // parent becomes the tree container even when a details container supplies the rows.
        _treeContainer = parent;

        // Refilled below in the same order as rowData, so entry i matches data row i.
        _iScjItems.removeAllElements();

        SCHeader[] headingInfo;
        if (_detailsContainer != null) {
            headingInfo = _detailsContainer.getHeadingInfo();
        } else {
            headingInfo = _treeContainer.getHeadingInfo();
        }

        Vector rowData = new Vector();
        Vector colInfo = new Vector(20);

        int count = 0;
        int col = 0;
        int[] colWidths = null;

        // Without a visible-column list every heading becomes a column in order. With {0, 3} only
        // headings 0 and 3 are shown, their text and width taken through that array, and
        // createRowDataForItem builds matching cells.
        if (_visibleColumns == null) {
            count = headingInfo.length;
            colWidths = new int[count];

            while (col < count) {
                colInfo.addElement(headingInfo[col].getText());
                colWidths[col] = headingInfo[col].getWidth();
                col++;
            }


            if (_detailsContainer != null) {
                for (Enumeration e = _detailsContainer.getItems();
                        e.hasMoreElements();) {
                    SCItem scjItem = (SCItem) e.nextElement();
                    _iScjItems.addElement(scjItem);
                    rowData.addElement(createRowDataForItem(scjItem,
                            null));
                }
            } else {
                for (Enumeration e = _treeContainer.getItems();
                        e.hasMoreElements();) {
                    SCItem scjItem = (SCItem) e.nextElement();
                    _iScjItems.addElement(scjItem);
                    rowData.addElement(createRowDataForItem(scjItem,
                            null));
                }
            }
        } else {
            count = _visibleColumns.length;
            colWidths = new int[count];

            while (col < count) {
                colInfo.addElement(headingInfo[_visibleColumns[col]].getText());
                colWidths[col] = headingInfo[_visibleColumns[col]].getWidth();
                col++;
            }

            if (_detailsContainer != null) {
                for (Enumeration e = _detailsContainer.getItems();
                        e.hasMoreElements();) {
                    SCItem scjItem = (SCItem) e.nextElement();
                    _iScjItems.addElement(scjItem);
                    rowData.addElement(createRowDataForItem(scjItem,
                            _visibleColumns));
                }
            } else {
                for (Enumeration e = _treeContainer.getItems();
                        e.hasMoreElements();) {
                    SCItem scjItem = (SCItem) e.nextElement();
                    _iScjItems.addElement(scjItem);
                    rowData.addElement(createRowDataForItem(scjItem,
                            _visibleColumns));
                }
            }
        }

        // The new data model replaces the previous one inside the sorter; the sorter itself and
        // its link to the table are kept.
        ScjTableModel newModel = new ScjTableModel(rowData, colInfo);

        _sortingTableModel.setModel(newModel);

        // Restores the stored sort; for example -3 becomes setSort(2, false), a descending sort on
        // column 2. A value of 0 leaves the rows in container order.
        if (_sortedColumn != 0) {
            _sortingTableModel.setSort(Math.abs(_sortedColumn) - 1,
                    _sortedColumn > 0);
        }

        // The loop variable named row walks the count columns: width first, then the heading's
        // alignment, which selects the shared left or right header renderer. Other alignments set
        // no header renderer here.
        TableColumnModel cm = _table.getColumnModel();
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int row = 0; row < count; row++) {
            TableColumn column = cm.getColumn(row);
            column.setPreferredWidth(colWidths[row]);
            column.setWidth(colWidths[row]);

            int alignment = SwingConstants.LEFT;

            if (_visibleColumns == null) {
                if (headingInfo[row] instanceof SCHeader2) {
                    alignment = ((SCHeader2) headingInfo[row]).getAlignment();
                }
            } else {
                if (headingInfo[_visibleColumns[row]] instanceof SCHeader2) {
                    alignment =
                            ((SCHeader2) headingInfo[_visibleColumns[row]]).getAlignment();
                }
            }


            if (alignment == SwingConstants.LEFT) {
                column.setHeaderRenderer(_leftImageHeaderRenderer);
            } else if (alignment == SwingConstants.RIGHT) {
                column.setHeaderRenderer(_rightImageHeaderRenderer);
            }

        }

        // The focus listener is removed before being added so repeated onOpen calls leave exactly
        // one registration.
        _table.getSelectionModel().addListSelectionListener(this);
        _table.removeFocusListener(this);
        _table.addFocusListener(this); 

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        _table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        setVisible(true);
    }

    public void setPanelName(String name) {
        _panelName = name;
    }

    public String getPanelName() {
        return _panelName;
    }

    /**
     * Reloads sort and visible-column state without rebuilding rows; unlike onOpen, a plain
     * container leaves _sortedColumn as it was.
     */
    public void onSetActive() {
        if (_detailsContainer != null) {
            _sortedColumn = _detailsContainer.getSortedColumn();
            _visibleColumns = _detailsContainer.getVisibleColumns();
        } else {
            if (_treeContainer instanceof SCContainer3) {
                _sortedColumn =
                        ((SCContainer3) _treeContainer).getSortedColumn();
                _visibleColumns =
                        ((SCContainer3) _treeContainer).getVisibleColumns();
            } else {
                _visibleColumns = null;
            }
        }
    }

    public void onKillActive() {
    }

    /**
     * Disconnects itself from the Viewer.
     *
     */
    public void releaseResources() {
        // Detaches this list from the table listeners and from both containers and empties the
        // item list; the table, model and renderers stay usable for a later onOpen.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.removeFocusListener(this);
        _treeContainer = null;

        if (_detailsContainer != null) {
            _detailsContainer.removeContainerListener(this);
        }
        _detailsContainer = null;

        _iScjItems.removeAllElements();
    }

    /**
     * Reset the list - clear the selection, sorting
     *
     */
    public void refresh() {
        // Clears the selection without notifying the viewer and resets the sort state to 0; the
        // rows keep their current order until the next onOpen, which containerChanged calls right
        // after.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.getSelectionModel().clearSelection();
        _table.getSelectionModel().addListSelectionListener(this);

        _sortedColumn = 0;
    }

    /**
     * Returns the component associated with this class.
     *
     * @return The details list component
     *
     */
    public JComponent getJComponent() {
        return this;
    }

    /**
     * Updates the item with new values.
     *
     * @param item The item to be updated
     */
    public void redisplayItem(SCItem item) {
        // getRowIndex gives the item's data index, which is also its index in the sorter's data
        // rows; the cells are rebuilt with the current visible columns. An item not in the list is
        // ignored.
        int rowModified =  getRowIndex(item);
        if (rowModified >  -1) {

            _sortingTableModel.updateRowData(rowModified,
                    createRowDataForItem(item,
                            _visibleColumns));
            _table.tableChanged(new TableModelEvent(_sortingTableModel,
                    rowModified));
        }
    }

    /**
     * Removes the item from this container.
     *
     * @param item The item to be removed
     */
    public void deleteItem(SCItem item) {
        // The model row is removed only when the item is found; removing it from _iScjItems
        // afterwards keeps both lists aligned, and is a no-op for an unknown item.
        int row =  getRowIndex(item);
        if (row > -1) {

            _sortingTableModel.removeRow(row);
            _table.tableChanged(new TableModelEvent(_sortingTableModel,
                    row, row,
                    TableModelEvent.ALL_COLUMNS,
                    TableModelEvent.DELETE));
        }

        _iScjItems.removeElement(item);
    }

    /**
     * Adds the item to this container.
     *
     * @param item The item to be added
     */
    public void addItem(SCItem item) {
        // The item is appended to the end of both the model and _iScjItems, so the insert event
        // reports the last row index; for example with 4 rows before the call the event covers row
        // 4.
        _sortingTableModel.addRow(createRowDataForItem(item, _visibleColumns));
        _iScjItems.addElement(item);

        _table.tableChanged(new TableModelEvent(_sortingTableModel,
                _sortingTableModel.getRowCount() - 1,
                _sortingTableModel.getRowCount() - 1,
                TableModelEvent.ALL_COLUMNS,
                TableModelEvent.INSERT));
    }


    /**
     * Deactivation is never refused.
     */
    public boolean onKillActiveNotification() {
        return true;
    }

    /**
     * Moves the container listener from the old details container to the new one; passing null
     * just detaches.
     */
    public void setSCDetailsContainer(SCDetailsContainer dc) {
        if (_detailsContainer != null) {
            _detailsContainer.removeContainerListener(this);
        }

        _detailsContainer = dc;

        if (_detailsContainer != null) {
            _detailsContainer.addContainerListener(this);
        }
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    /**
     * Selects view row 0 with the listener detached, then notifies the viewer once. The table gets
     * focus even when the list is empty.
     */
    public void selectFirstItem() {

        if (!_iScjItems.isEmpty()) {
            _table.getSelectionModel().removeListSelectionListener(this);

            _table.getSelectionModel().setSelectionInterval(0, 0);

            _table.getSelectionModel().addListSelectionListener(this);

            setViewerSelectedDetailsItems();
        }
        _table.requestFocus();
    }

    /**
     * Same pattern as selectFirstItem: select every row silently, then report the whole selection
     * in one call.
     */
    public void selectAllItems() {
        if (!_iScjItems.isEmpty()) {
            _table.getSelectionModel().removeListSelectionListener(this);

            _table.selectAll();

            _table.getSelectionModel().addListSelectionListener(this);

            setViewerSelectedDetailsItems();
        }
        _table.requestFocus();
    }

    /**
     * Flips each row's selection between adjusting markers so listeners see one batch; with rows 0
     * and 2 selected out of 4, rows 1 and 3 end up selected. The viewer is then told the new
     * selection once.
     */
    public void invertSelectedItems() {
        if (!_iScjItems.isEmpty()) {
            ArrayList alist = new ArrayList();
            _table.getSelectionModel().removeListSelectionListener(this);

            _table.getSelectionModel().setValueIsAdjusting(true);

            for (int i = 0; i < _iScjItems.size(); i++)
                if (!_table.getSelectionModel().isSelectedIndex(i)) {
                    _table.getSelectionModel().addSelectionInterval(i, i);
                    alist.add(_iScjItems.elementAt(i));
                } else {
                    _table.getSelectionModel().removeSelectionInterval(i, i);
                }

            _table.getSelectionModel().setValueIsAdjusting(false);

            _table.getSelectionModel().addListSelectionListener(this);

            setViewerSelectedDetailsItems();
        }
        _table.requestFocus();
    }

    /**
     * Notification from the <code>SCContainer</code> that something has
     * changed.
     *
     * @see <code>SCContainerListener</code>
     * @see <code>SCContainer</code>
     */
    public void containerChanged(SCContainerEvent evt) {
        // Event ids 1, 2 and 6 add, delete or redisplay the single item carried by the event; id 3
        // rebuilds the whole list. Events without an item are ignored unless a details container
        // is set.
        int eventId = evt.getEventId();
        SCItem item = evt.getSCItem();

        if (DEBUG && Dbg.enabled("advise")) {
            Dbg.printlnEx(
                    new StringBuffer("Container change notification to details list:\n").
                            append(eventId).
                            append(" from ").
                            append(item.getDisplayName(0)).
                            toString());
        }

        // Without an item, only a details container can make an id 3 rebuild act, so the event is
        // dropped here.
        if (item == null && _detailsContainer == null) {
            return;
        }

        if (item != null) {
            if (evt.getEventId() == 1) {
                addItem(item);
            } else if (evt.getEventId() == 2) {
                deleteItem(item);
            } else if (evt.getEventId() == 6) {
                redisplayItem(item);
            }
        }

        if (eventId == 3) {
            refresh();

            // When the tree container itself changed and nothing else is shown, it is reopened and
            // the table told that all data changed. With a details container, that container is
            // notified with 200 and closed, and onOpen then reopens it since it is still set.
            if (item == _treeContainer && _detailsContainer == null) {
                onOpen((SCContainer) item);
                _table.tableChanged(new TableModelEvent(_sortingTableModel));
            } else if (_detailsContainer != null) {
                _detailsContainer.onNotify(_viewerManager.getViewerFrame(),
                        200,
                        0);
                _detailsContainer.close();
                onOpen(_treeContainer);
            }
        }
    }

    
    TableSorter getSortingModel() {
        return _sortingTableModel;
    }

    /**
     * A null selection is passed on as null, not as an empty array.
     */
    private void setViewerSelectedDetailsItems() {
        Vector vSelected = getSelectedListItems();

        if (vSelected == null) {
            _viewerManager.setSelectedDetailsItems(null);
        } else {
            SCItem[] sci = new SCItem[vSelected.size()];
            vSelected.copyInto(sci);
            _viewerManager.setSelectedDetailsItems(sci);
        }
    }

    /**
     * Gets the display sorted column for the specified header sorted column.
     * 
     * @param headerSortedColumn the header sorted column 
     * 
     * @return the display sorted column
     */
    final int getDisplaySortedColumnForHeaderSortedColumn(int headerSortedColumn) {
        // Converts a signed heading-based sort value into a signed display position by finding the
        // heading in the visible columns. With visible {0, 3, 5} and -4, heading 3 sits at
        // position 1, giving -2. With 0, no visible list, or no match, the input is returned
        // unchanged.
        int[] columnHeadings = null;
        int columnHeading = headerSortedColumn;
        if (headerSortedColumn != 0) {
            if (_detailsContainer != null) {
                columnHeadings = _detailsContainer.getVisibleColumns();
                for (int j = 0; columnHeadings != null && j < columnHeadings.length; j++) {
                    if (columnHeadings[j] == Math.abs(headerSortedColumn) - 1) {
                        if (headerSortedColumn < 0) {
                            columnHeading = (j + 1) * -1;
                        } else {
                            columnHeading = j + 1;
                        }
                        break;
                    }
                }
            } else if (_treeContainer instanceof SCContainer3) {
                columnHeadings = ((SCContainer3) _treeContainer).getVisibleColumns();
                for (int j = 0; columnHeadings != null && j < columnHeadings.length; j++) {
                    if (columnHeadings[j] == Math.abs(headerSortedColumn) - 1) {
                        if (headerSortedColumn < 0) {
                            columnHeading = (j + 1) * -1;
                        } else {
                            columnHeading = j + 1;
                        }
                        break;
                    }
                }
            }
        }
        return columnHeading;
    }

    /**
     * Lets the user choose visible columns, but only when headings can be read from a details
     * container or an SCContainer3 tree container. On confirmation the container stores the new
     * list, is closed and reopened, and onOpen rebuilds the table.
     */
    void showCustomizeDialog(SCDialogSupport m) {
        int[] visibleColumns = null;
        int[] visibleColumnsClone = null;
        ArrayList newVisibleColumnsList = null;
        SCHeader[] headingInfo = null;
        boolean retrievedHeadingInfo = false;

        if (_detailsContainer != null) {
            visibleColumns = _detailsContainer.getVisibleColumns();
            headingInfo = _detailsContainer.getHeadingInfo();
            retrievedHeadingInfo = true;
        } else {
            if (_treeContainer instanceof SCContainer3) {
                visibleColumns = ((SCContainer3) _treeContainer).getVisibleColumns();
                headingInfo = _treeContainer.getHeadingInfo();
                retrievedHeadingInfo = true;
            }
        }

        if (retrievedHeadingInfo) {
            if (visibleColumns != null) {
                // The dialog receives a copy, so the container's own array is not altered by
                // anything the dialog does to it.
                visibleColumnsClone = new int[visibleColumns.length];
                System.arraycopy(visibleColumns, 0, visibleColumnsClone, 0, visibleColumns.length);
            }

            newVisibleColumnsList = new ArrayList();
            if (CustomizeDlg.showCustomizeDialog(_session, m, headingInfo,
                    visibleColumnsClone,
                    newVisibleColumnsList)) {
                // The dialog returns Integer heading indexes; they are unboxed into the array the
                // container stores.
                int[] columnHeadings = new int[newVisibleColumnsList.size()];

                for (int j = 0; j < newVisibleColumnsList.size(); j++) {
                    columnHeadings[j] =
                            ((Integer) newVisibleColumnsList.get(j)).intValue();
                }

                // A details container is only closed here because onOpen notifies and reopens it
                // itself; a tree container is closed and reopened explicitly, since onOpen does
                // not do that for it. The sort state is re-read after each.
                if (_detailsContainer != null) {
                    _detailsContainer.setVisibleColumns(columnHeadings);
                    _detailsContainer.onNotify(_viewerManager.getViewerFrame(),
                            200,
                            0);
                    _detailsContainer.close();
                    _sortedColumn = _detailsContainer.getSortedColumn();
                } else {
                    ((SCContainer3) _treeContainer).setVisibleColumns(columnHeadings);
                    _treeContainer.onNotify(_viewerManager.getViewerFrame(), 200,
                            0);
                    _treeContainer.close();
                    _treeContainer.onNotify(_viewerManager.getViewerFrame(), 100,
                            0);
                    _treeContainer.open(0);

                    _sortedColumn =
                            ((SCContainer3) _treeContainer).getSortedColumn();
                }

                onOpen(_treeContainer);

                TableColumnModel cm = _table.getColumnModel();
            }
        }
    }

    /**
     * Finds the item by identity, not equals, and returns its data index, or -1 when absent; the
     * view position may differ once the rows are sorted.
     */
    private int getRowIndex(SCItem item) {
        int row = -1;

        for (int j = 0; j < _iScjItems.size(); j++) {
            if (_iScjItems.elementAt(j) == item) {
                row = j;
                break;
            }
        }

        return row;
    }
    
    /**
     * Builds one row: the first cell carries the item's image and the name for heading 0's id, and
     * each further cell the name for the next heading, plain or through visibleColumns. The first
     * cell's accessible description lists the whole row, for example "t1,Owner dba," for name t1
     * and a second column whose accessibility text is Owner and value dba.
     */
    private Vector createRowDataForItem(SCItem item, int[] visibleColumns) {
        Vector rowData = null;
        int numColumns = 0;
        StringBuffer accessibilityName = new StringBuffer();
        String name = null;
        int col = 0;

        rowData = new Vector();

        SCHeader[] headingInfo;
        if (_detailsContainer != null) {
            headingInfo = _detailsContainer.getHeadingInfo();
        } else {
            headingInfo = _treeContainer.getHeadingInfo();
        }

        if (visibleColumns == null) {
            numColumns = headingInfo.length;
        } else {
            numColumns = visibleColumns.length;
        }

        // Requires at least one heading; a null display name becomes an empty string here and in
        // every later cell.
        name = item.getDisplayName(headingInfo[0].getId());
        if (name == null)
            name = "";
        accessibilityName.append(name).append(',');
        // The name doubles as the accessible description until the full-row text replaces it after
        // the loop.
        ColData cd = new ColData(item.getImage(false), name, name,
                SwingConstants.LEFT);
        rowData.addElement(cd);

        if (visibleColumns == null) {
            for (col = 1; col < numColumns; col++) {
                String nameText = null;
                int alignment = SwingConstants.LEFT;

                // SCHeader2 headings supply their own accessibility text and alignment; other
                // headings use their display text and left alignment.
                if (headingInfo[col] instanceof SCHeader2) {
                    nameText =
                            ((SCHeader2) headingInfo[col]).getAccessibilityText();
                    alignment = ((SCHeader2) headingInfo[col]).getAlignment();
                } else {
                    nameText = headingInfo[col].getText();
                }

                if (nameText == null)
                    nameText = "";

                accessibilityName.append(nameText).append(' ');

                name = item.getDisplayName(headingInfo[col].getId());
                if (name == null)
                    name = "";

                accessibilityName.append(name).append(',');

                rowData.addElement(new ColData(null, name, name, alignment));
            }

            // The first column describes the whole row for accessibility
            cd.accessibleDescription = accessibilityName.toString();
        } else {
            for (col = 1; col < numColumns; col++) {
                String nameText = null;
                int alignment = SwingConstants.LEFT;

                if (headingInfo[visibleColumns[col]] instanceof SCHeader2) {
                    nameText =
                            ((SCHeader2) headingInfo[visibleColumns[col]]).getAccessibilityText();
                    alignment = ((SCHeader2) headingInfo[visibleColumns[col]]).getAlignment();
                } else {
                    nameText = headingInfo[visibleColumns[col]].getText();
                }

                if (nameText == null)
                    nameText = "";

                accessibilityName.append(nameText).append(' ');

                name = item.getDisplayName(headingInfo[visibleColumns[col]].getId());
                if (name == null)
                    name = "";

                accessibilityName.append(name).append(',');

                rowData.addElement(new ColData(null, name, name, alignment));
            }

            cd.accessibleDescription = accessibilityName.toString();
        }

        return rowData;
    }

    /**
     * Removes all resources created by this class.
     *
     */
    void releaseAllResources()
    {
        // Calls releaseResources first, while the table still exists, then drops every other
        // reference; after this the list must not be used again, since most methods dereference
        // fields nulled here.
        releaseResources();

        _session = null;

        _table.removeMouseListener(_mouseListener);
        removeMouseListener(_mouseListener); //execute to make sure reference to listener removed

        _mouseListener = null;

        _viewerManager = null;
        _iScjItems = null;
        _table.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_ENTER, 0));

        // Clears the cell and header default renderers and lets the table stop its type-ahead
        // timer.
        _table.setDefaultRenderer(classForName("java.lang.Object"),
                null);
        _table.getTableHeader().setDefaultRenderer(null);
        _table.releaseResources();

        _table = null;

        _ascendingIcon = null;
        _descendingIcon = null;
        _sortingTableModel = null;
        _visibleColumns = null;

        _verticalZipButton.removeActionListener(this);
        _horizontalZipButton.removeActionListener(this);

        _verticalZipButton = null;
        _horizontalZipButton = null;

        if (_detailsContainer != null) {
            _detailsContainer.removeContainerListener(this);
        }
        _detailsContainer = null;

        _leftImageHeaderRenderer = null;
        _rightImageHeaderRenderer = null;
    }

    /**
     * Sorts on display column col: clears the selection, stores the signed sort state and notifies
     * the container with 205 and the signed heading-based column. With visible {0, 3, 5}, col 1
     * descending gives _sortedColumn -2 and -4 for the container. If the container returns false,
     * the list is reopened and sorted locally and 3 is returned; otherwise the heading decides
     * between 1 and 2.
     */
    int columnSort(int col, boolean ascending) {
        int sortResult;
        SCHeader[] headingInfo;

        int signedColumnSelection = -1;

        // The selection is cleared and the viewer told it is empty before rows are reordered.
        _table.getSelectionModel().removeListSelectionListener(this);
        _table.getSelectionModel().clearSelection();

        setViewerSelectedDetailsItems();

        _table.getSelectionModel().addListSelectionListener(this);

        _sortedColumn = (int) col + 1;
        signedColumnSelection = _sortedColumn;

        if (_visibleColumns != null) {
            signedColumnSelection = _visibleColumns[col] + 1;
        }

        if (!ascending) {
            _sortedColumn *= -1;
            signedColumnSelection *= -1;
        }

        if (_detailsContainer != null) {
            if (!_detailsContainer.onNotify(_viewerManager.getViewerFrame(),
                    205,
                    signedColumnSelection)) {
                onOpen(_treeContainer);
                _sortingTableModel.setSort(col, ascending);

                return 3;
            }

            _table.getTableHeader().repaint();
        } else {
            if (!_treeContainer.onNotify(_viewerManager.getViewerFrame(),
                    205,
                    signedColumnSelection)) {
                // The tree container also gets code 100 before the rebuild, since onOpen only
                // notifies a details container.
                _treeContainer.onNotify(_viewerManager.getViewerFrame(), 100,
                        0);
                onOpen(_treeContainer);
                _sortingTableModel.setSort(col, ascending);

                return 3;
            }

            _table.getTableHeader().repaint();
        }


        if (_detailsContainer != null) {
            headingInfo = _detailsContainer.getHeadingInfo();
        } else {
            headingInfo = _treeContainer.getHeadingInfo();
        }

        // 1 = numeric sort, 2 = alphabetic sort
        if (headingInfo[Math.abs(signedColumnSelection) - 1] instanceof SCHeader2) {
            if (((SCHeader2) headingInfo[Math.abs(signedColumnSelection) - 1]).isNumeric()) {
                sortResult = 1;
            } else {
                sortResult = 2;
            }
        } else {
            sortResult = 2;
        }

        return sortResult;
    }

    /**
     * New column widths go to the details container, or to the tree container only if it is an
     * SCContainer2; otherwise they are dropped.
     */
    void columnWidthsChanged(int[] widths) {
        if (_detailsContainer != null) {
            _detailsContainer.columnWidthsChanged(widths);
        } else if (_treeContainer instanceof SCContainer2) {
            ((SCContainer2) _treeContainer).columnWidthsChanged(widths);
        }
    }

    /**
     * The popup trigger is checked on both press and release because platforms differ in which
     * mouse event reports it. The same listener is added to the table and to the scroll pane, and
     * showPopupMenu tells them apart by the event source.
     */
    private void initMouseListener() {
        _mouseListener = new MouseAdapter() {
            public final void mousePressed(MouseEvent me) {
                if (me.isPopupTrigger()) {
                    me.consume();

                    showPopupMenu(me);
                }
            }

            public final void mouseReleased(MouseEvent me) {
                if (me.isPopupTrigger()) {
                    me.consume();

                    showPopupMenu(me);
                } else {
                    // Every non-popup release goes to handleListClick, which ignores single
                    // clicks.
                    handleListClick(me);
                }
            }
        };


        _table.addMouseListener(_mouseListener);
        addMouseListener(_mouseListener);
    }

    /**
     * Acts only on a multi-click in the first column of a row. Alt sends 107 to the existing
     * selection without changing it. Otherwise the row becomes the only selection; a container
     * item is opened as a details container only if none is shown yet, and other items get command
     * 100.
     */
    final void handleListClick(MouseEvent me) {
        int row = -1;
        int property = -1;
        SCItem item = null;

        if (me.getClickCount() > 1) {
            row = _table.rowAtPoint(new Point(me.getX(), me.getY()));

            if (row > -1) {
                property = _table.columnAtPoint(new Point(me.getX(),
                        me.getY()));

                if (property == 0) {
                    // Alt+double-click sends command 107 to the selected items
                    if ((me.getModifiers() & InputEvent.ALT_MASK) ==
                            InputEvent.ALT_MASK) {
                        callOnCommandForItems(107);
                    } else {
                        _table.setRowSelectionInterval(row, row);

                        item = getSelectedItem(row);

                        // If its a container, dive into it; otherwise send command 100 to the selection
                        if (item instanceof SCContainer) {
                            if (_detailsContainer == null) {
                                _viewerManager.openDetailsContainer(_treeContainer,
                                        (SCContainer) item);
                            }
                        } else {
                            callOnCommandForItems(100);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each selected item receives the command with a fresh enumeration over the whole selection,
     * between startWait and endWait; nothing is sent when nothing is selected.
     */
    private void callOnCommandForItems(int CommandID) {
        _viewerManager.startWait();

        Vector vSelected = getSelectedListItems();

        if (vSelected != null) {
            Enumeration e = vSelected.elements();

            while (e.hasMoreElements()) {
                ((SCItem) e.nextElement()).onCommand(_viewerManager.getViewerFrame(),
                        CommandID,
                        vSelected.elements(),
                        0);
            }
        }

        _viewerManager.endWait();
    }

    /**
     * Rows come in view order and are mapped through getSelectedItem; rows without an item are
     * skipped, and an empty result is returned as null rather than as an empty vector.
     */
    final Vector getSelectedListItems() {
        Vector selectedRows = new Vector(50);

        int[] rowList = _table.getSelectedRows();
        SCItem scis = null;

        for (int row = 0; row < rowList.length; row++) {
            scis = getSelectedItem(rowList[row]);

            if (scis != null) {
                selectedRows.addElement(scis);
            }
        }

        if (selectedRows.size() > 0) {
            return selectedRows;
        }
        return null;
    }

    /**
     * idx is a view row; any failure, such as an index outside _iScjItems, yields null.
     */
    final SCItem getSelectedItem(int idx) {

        SCItem item = null;

        try {
            item = (SCItem) _iScjItems.elementAt(_sortingTableModel.getDataIndexForTableIndex(idx));
        } catch (Exception e) {
        }
        return item;
    }

    /**
     * Adjusts the selection to match the click, pushes it to the viewer, then shows the menu the
     * viewer builds. On the table, a first-column click keeps an existing multi-selection that
     * includes the row, other columns clear it, and clicks outside rows leave it alone; the empty
     * scroll pane area clears it.
     */
    final void showPopupMenu(MouseEvent me) {
        JMenuItem[] menuItems = null;
        int row = -1;
        int column = -1;

        if (me.getSource() == _table) {
            row = _table.rowAtPoint(new Point(me.getX(), me.getY()));
            column = _table.columnAtPoint(new Point(me.getX(), me.getY()));

            if (row > -1 && column > -1) {
                if (column == 0) {
                    // select the clicked row unless it is already selected
                    if (!_table.getSelectionModel().isSelectedIndex(row)) {
                        _table.setRowSelectionInterval(row, row);
                    }
                    setViewerSelectedDetailsItems();
                } else {
                    _table.getSelectionModel().clearSelection();
                    setViewerSelectedDetailsItems();
                }
            }
            menuItems = _viewerManager.buildContextMenuItems();
        } else if (me.getSource() == this) {
            _table.getSelectionModel().clearSelection();
            setViewerSelectedDetailsItems();
            menuItems = _viewerManager.buildContextMenuItems();
        }


        // Null entries in the returned items become separators; the popup is registered with the
        // viewer manager and shown between startWait and endWait.
        if (menuItems != null) {
            JPopupMenu popup = new JPopupMenu(null);
            for (int i = 0; i < menuItems.length; i++) {
                if (menuItems[i] == null) {
                    popup.add(new JSeparator());
                } else {
                    popup.add(menuItems[i]);
                }
            }

            _viewerManager.setPopupMenu(popup);
            _viewerManager.startWait();

            if (me.getSource() == _table) {
                UIUtils.showJPopupMenu(popup, _table,
                        new Point(me.getX(), me.getY()));
            } else {
                UIUtils.showJPopupMenu(popup, this,
                        new Point(me.getX(), me.getY()));
            }

            _viewerManager.endWait();
        }
    }

    /**
     * All three drag callbacks share determineDragAction, so the result does not depend on which
     * arrives first.
     */
    public void dragEnter(final DropTargetDragEvent event) {
        determineDragAction(event);
    }

    public void dragOver(DropTargetDragEvent event) {
        determineDragAction(event);
    }

    public void dropActionChanged(DropTargetDragEvent event) {
        determineDragAction(event);
    }


    /**
     * Invoked when the Drag and Drop operation has been completed.<P>
     * @param event the <code>DropTargetDropEvent</code>
     */
    public void drop(DropTargetDropEvent event) {
        // the drop target is the container shown in the list
        SCItem item = _treeContainer;


        // The payload is the Vector of items when the TransferableItems flavor is present;
        // otherwise the single Transferable is wrapped in a one-element vector. The listed
        // container receives the command, even when a details container supplies the rows.
        try {
            Transferable t = event.getTransferable();

            // Determine if the transferable items are coming from a DnD'able list or tree.
            Vector transferSrc = null;
            try {
                transferSrc = (Vector) t.getTransferData(TransferableItems.TransferableItemsFlavor);
            }
            // If not, just look at the specific transferable.
            catch (Exception e) {
                transferSrc = new Vector(1);
                transferSrc.addElement(t);
            }

            // Copy, move and link become commands 103, 104 and 105. The drop is accepted and
            // completed before the command runs, so a command failure lands in the outer catch
            // after completion.
            switch (event.getDropAction()) {
                case DnDConstants.ACTION_COPY: {
                    event.acceptDrop(event.getDropAction());
                    event.dropComplete(true);
                    item.onCommand(_viewerManager.getViewerFrame(), 103,
                            transferSrc.elements(), 0);
                }
                break;

                case DnDConstants.ACTION_MOVE: {
                    event.acceptDrop(event.getDropAction());
                    event.dropComplete(true);
                    item.onCommand(_viewerManager.getViewerFrame(), 104,
                            transferSrc.elements(), 0);
                }
                break;

                case DnDConstants.ACTION_LINK: {
                    event.acceptDrop(event.getDropAction());
                    event.dropComplete(true);
                    item.onCommand(_viewerManager.getViewerFrame(), 105,
                            transferSrc.elements(), 0);
                }
                break;

                default: {
                    event.rejectDrop();
                    event.dropComplete(false);
                    return;
                }
            } // end of switch
        }

        catch (Exception e) {
            e.printStackTrace();
            try {
                event.rejectDrop();
                event.dropComplete(false);
            } catch (InvalidDnDOperationException ex) {
                // The drop was already accepted and completed before the command failed.
            }
        }
    }

    /**
     * Invoked when the drag operation exits the component.
     * This method is defined to fully satisfy the "DropTargetListener" interface.
     * @param event the <code>DropTargetEvent</code>
     */
    public void dragExit(DropTargetEvent event) {
    }

    /** The sole purpose of this method is to break out the
     * basic determination of a drag action. This helper method allow
     * the various implementation to not have to guess which method
     * is going to be called first, dragEnter() or dragOver().
     * @param event
     */
    private void determineDragAction(DropTargetDragEvent event) {
        // Offers the listed container the data flavors minus the TransferableItems flavor and
        // accepts only an exact copy, move or link answer; anything else, including
        // ACTION_COPY_OR_MOVE (3), is rejected.
        SCItem item = _treeContainer;
        int dropAction = event.getDropAction();
        int status = 0;

        // Only accept the DataFlavor if it isn't the one for transferring the SCItems
        // because that is handled differently.
        DataFlavor[] df = event.getCurrentDataFlavors();
        Vector vDf = new Vector(df.length);

        for (int t = 0; t < df.length; t++) {
            if (!df[t].equals(TransferableItems.TransferableItemsFlavor)) {
                vDf.addElement(df[t]);
            }
        }

        df = new DataFlavor[vDf.size()];
        vDf.copyInto(df);
        status = item.queryDropItems(event.getDropAction(), df);

        if (status == DnDConstants.ACTION_COPY) {
            event.acceptDrag(DnDConstants.ACTION_COPY);
        } else if (status == DnDConstants.ACTION_MOVE) {
            event.acceptDrag(DnDConstants.ACTION_MOVE);
        } else if (status == DnDConstants.ACTION_LINK) {
            event.acceptDrag(DnDConstants.ACTION_LINK);
        } else {
            event.rejectDrag();
        }
    }

    /**
     * Returns the tool tip text of a header column.
     * 
     * @param columnIndex the column selected by the user
     * 
     * @return the ToolTipText
     */
    final String getHeaderToolTipText(int columnIndex) {
        // columnIndex is a display position: it is mapped through the visible columns when that
        // entry names an existing heading, otherwise used directly as a heading index. Only
        // SCHeader3 headings yield a tooltip; everything else returns null.
        SCHeader[] headerInfo = null;

        if (_detailsContainer != null) {
            headerInfo = _detailsContainer.getHeadingInfo();
        } else if (_treeContainer != null) {
            headerInfo = _treeContainer.getHeadingInfo();
        } else {
            return null;
        }

        if (headerInfo.length > columnIndex) {
            if (_visibleColumns == null || headerInfo.length <= _visibleColumns[columnIndex]) {
                if (headerInfo[columnIndex] instanceof SCHeader3) {
                    return ((SCHeader3) headerInfo[columnIndex]).getToolTipText();
                }
            } else {
                if (headerInfo[_visibleColumns[columnIndex]] instanceof SCHeader3) {
                    return ((SCHeader3) headerInfo[_visibleColumns[columnIndex]]).getToolTipText();
                }
            }
        }
        return null;
    }

    /**
     * Turns the checked lookup failure into an error so callers need no try block.
     */
    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    // Corner button of the table that scrolls it to its opposite end
    static class ZipButton extends SCButton {

        /**
         * The button never takes focus, so clicking it leaves keyboard focus in the table.
         */
        ZipButton(Icon icon) {
            super(icon);
            setFocusPainted(false);
        }


        public boolean isFocusable() {
            return false;
        }
    }


    /**
     * This renderer displays an image and text in a panel. it is used
     * by the DnDJTable class to render the table cells.
     */
    static class ImageLabelRenderer extends JPanel
            implements TableCellRenderer {

        /**
         * A single panel is reused for every cell: the icon in grid column 0 and the text in
         * column 1, which takes all extra width (weightx 1) and sits 5 pixels right of the icon.
         */
        public ImageLabelRenderer() {
            setOpaque(true);
            setBackground(UIManager.getColor("Table.background"));
            setForeground(UIManager.getColor("Label.foreground"));
            _iconLabel.setBackground(UIManager.getColor("Table.background"));
            _iconLabel.setForeground(UIManager.getColor("Label.foreground"));
            _textLabel.setOpaque(true);
            _textLabel.setBackground(UIManager.getColor("Table.background"));
            _textLabel.setForeground(UIManager.getColor("Label.foreground"));
            _gbl = new GridBagLayout();
            setLayout(_gbl);
            _gbc = new GridBagConstraints();

            _gbc.anchor = GridBagConstraints.WEST;
            _gbc.fill = GridBagConstraints.NONE;
            _gbc.gridx = 0;
            _gbc.gridy = 0;
            _gbc.gridwidth = 1;
            _gbc.gridheight = 1;
            _gbl.setConstraints(_iconLabel, _gbc);
            add(_iconLabel);

            _gbc.anchor = GridBagConstraints.WEST;
            _gbc.fill = GridBagConstraints.NONE;
            _gbc.gridx = 1;
            _gbc.gridy = 0;
            _gbc.gridwidth = 1;
            _gbc.gridheight = 1;
            _gbc.weightx = 1;
            _gbc.weighty = 0;
            _gbc.insets = new Insets(0, 5, 0, 0);
            _gbl.setConstraints(_textLabel, _gbc);
            add(_textLabel);



        }

        /**
        *  Returns the AccessibleContext associated with this object
        */
        public AccessibleContext getAccessibleContext() {
            // Delegates to the text label, whose accessible name and description are set to the
            // row description while rendering.
            return _textLabel.getAccessibleContext();
        }

        GridBagLayout _gbl = null;
        GridBagConstraints _gbc = null;
        private JLabel _iconLabel = new JLabel();
        private JLabel _textLabel = new JLabel();


        /**
        * This method is needed for the JTable rendering.
        * @param table
        * @param value
        * @param isSelected
        * @param hasFocus
        * @param row
        * @param column
        * @return this panel
        */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // A null value returns the panel as the previous cell left it. For ColData the anchor
            // is reset to WEST before RIGHT alignment may switch it to EAST, because _gbc is
            // shared by every cell.
            if (value != null) {
                if (value instanceof ColData) {
                    _iconLabel.setIcon(((ColData) value).icon);
                    _textLabel.setText(((ColData) value).displayName);
                    _textLabel.getAccessibleContext().setAccessibleDescription(((ColData) value).accessibleDescription);
                    _textLabel.getAccessibleContext().setAccessibleName(((ColData) value).accessibleDescription);

                    _gbc.anchor = GridBagConstraints.WEST;

                    if (((ColData) value).alignment == SwingConstants.RIGHT) {
                        _gbc.anchor = GridBagConstraints.EAST;
                    }

                    _gbl.setConstraints(_textLabel, _gbc);
                } else if (value instanceof String) {
                    _textLabel.setText((String) value);
                    _iconLabel.setIcon(null);
                }

                // Only first-column cells get a border, either the focus highlight or the empty
                // one.
                if (column == 0) {
                    _textLabel.setBorder((hasFocus) ? UIManager.getBorder(
                            "Table.focusCellHighlightBorder") :
                            NO_FOCUS_BORDER);
                } else {
                    _textLabel.setBorder(null);
                }

                // Selection colours apply only to the first column's text: text-field selection
                // colours while the table owns focus, system control colours when it does not, and
                // table colours for everything else. The panel's own background does not change
                // here.
                if (isSelected && table.isFocusOwner() && column == 0) {
                    _textLabel.setBackground(UIManager.getColor(
                            "TextField.selectionBackground"));
                    _textLabel.setForeground(UIManager.getColor(
                            "TextField.selectionForeground"));
                } else if (isSelected && !table.isFocusOwner() && column == 0) {
                    _textLabel.setBackground(SystemColor.control);
                    _textLabel.setForeground(SystemColor.controlText);
                } else {
                    _textLabel.setBackground(UIManager.getColor(
                            "Table.background"));
                    _textLabel.setForeground(UIManager.getColor(
                            "Label.foreground"));
                }

            }

            return this;
        }
    }


    /**
     * The JTable class used by the Viewer for detail lists.
     * <pre>
     * Implementation Details...
     *
     * Needed a JTable that supports drag and drop.
     *
     * For drag and drop, inner class support is used since the JTable
     * should manage the majority of dnd constants, etc itself. All items
     * that require custom DnD handling [such as JScrollPanes] will be
     * encapsulated within this class.
     *
     * The table uses the renderer ImageLabelRenderer to paint each cell.
     *
     * The table handles key strokes through the processKeyBinding(),
     *
     * The class also implements Timer logic as part of the key binding
     * system.
     * </pre>
     */
    static class DnDJTable extends JTable
            implements DragGestureListener,
            DragSourceListener,
            DropTargetListener,
            ActionListener {

        /**
         * Registers the table as its own drag gesture listener and drop target, starts the 500 ms
         * type-ahead timer, and restricts focus traversal to the menu shortcut key plus Tab, with
         * Shift for backwards.
         */
        DnDJTable(DetailsList detailsList, ScjSession scjSession) {
            this.detailsList = detailsList;

            _dSource = null;
            _dTarget = null;

            _scjSession = null;
            _timer = null;
            _typedSoFar = null;
            _sameKeyChar = true;

            _scjSession = scjSession;

            _dSource = DragSource.getDefaultDragSource();
            _dSource.createDefaultDragGestureRecognizer(this,
                    detailsList._defaultActions,
                    this);

            _dTarget = new DropTarget(this, detailsList._defaultActions, this,
                    true);

            _typedSoFar = new StringBuffer();

            // Fires every 500 ms for the table's lifetime until releaseResources stops it;
            // actionPerformed counts ticks to reset the search.
            _timer = new Timer(500, this);

            _timer.start();

            // Focus leaves the table with the menu shortcut key plus Tab / Shift+Tab.
          KeyStroke keyStroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_TAB,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
          
            HashSet tabSet = new HashSet();
            tabSet.add(keyStroke);

            HashSet shiftTabSet = new HashSet();

            KeyStroke shiftKeyStroke = KeyStroke.getKeyStroke(
                    java.awt.event.KeyEvent.VK_TAB,
                    java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | java.awt.event.InputEvent.SHIFT_MASK);
            shiftTabSet.add(shiftKeyStroke);

            setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, tabSet);
            setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, shiftTabSet);
        }


        /**
         * _typedSoFar collects the characters of the current search, _sameKeyChar stays true while
         * every character typed so far is the same, and _ticksWithoutActivity counts timer ticks
         * since the last key.
         */
        private final DetailsList detailsList;
        private DragSource _dSource = null;
        private DropTarget _dTarget = null;
        private ScjSession _scjSession = null;
        private Timer _timer = null;
        private StringBuffer _typedSoFar = null;
        private boolean _sameKeyChar = true;
        private int _ticksWithoutActivity = 0;


        // Shows the text of the cell under the mouse as tool tip
        public String getToolTipText(MouseEvent event) {
            // Shows the display text of the cell under the mouse, read from the sorting model at
            // view position; empty text shows no tooltip.
            int row = detailsList._table.rowAtPoint(new Point(event.getX(),
                    event.getY()));
            int column =
                    detailsList._table.columnAtPoint(new Point(event.getX(),
                            event.getY()));

            if (row > -1 && column > -1) {
                ColData cd =
                        (ColData) detailsList._sortingTableModel.getValueAt(row,
                                column);

                if (cd != null && cd.toString().length() > 0) {
                    return cd.toString();
                }
            }

            return null;
        }

        /**
         * If a recognizable gesture is detected, then a drag and drop operation
         * is initiated.
         *
         * @param event the <code>DragGestureEvent</code>
         */
        public void dragGestureRecognized(DragGestureEvent event) {
            // If the item triggering the drag is a menu popup or a right-click[popup],
            // ignore it.
            if (event.getTriggerEvent() instanceof java.awt.event.MouseEvent) {
                // Right-click or other popup triggers must not start a drag.
                if (((java.awt.event.MouseEvent) event.getTriggerEvent()).isPopupTrigger()) {
                    return;
                }
            }

            // Only the first column starts a drag. The row is added to the existing selection if
            // missing, and the whole selection is transferred; startDrag begins with the no-drop
            // cursor, which dragOver then updates.
            int row = rowAtPoint(event.getDragOrigin());
            int column = columnAtPoint(event.getDragOrigin());

            if (row > -1 && column > -1) {
                // Only the first column can be dragged.
                if (!(column > 0)) {
                    // Select the row first
                    if (!getSelectionModel().isSelectedIndex(row)) {
                        this.addRowSelectionInterval(row, row);
                    }

                    // Retrieve the items to be transferred
                    Transferable transferable = buildTransferableItems();

                    // If it's a valid transfer try to initiate the drag operation.
                    if (transferable != null) {
                        try {
                            // Start the drag operation.
                            event.startDrag(DragSource.DefaultCopyNoDrop,
                                    // cursor
                                    transferable,
                                    // transfer pairs
                                    this); // drag source listener
                        }
                        // an invalid drag operation is ignored
                        catch (InvalidDnDOperationException e) {
                        }
                    }
                }
            }
        }

        /** This method builds the transferable object[s] that will be used to pass the 
         * information of an item to the destination stream.
         * @return the transferable object encapsulating the UA items
         */
        private Transferable buildTransferableItems() {
            // Returns null when nothing is selected, which keeps dragGestureRecognized from
            // starting a drag.
            TransferableItems transferable = null;

            // Grab the currently selected data to be transferred.
            Vector items = detailsList.getSelectedListItems();

            if (items != null) {
                transferable = new TransferableItems();

                for (int j = 0; j < items.size(); j++) {
                    transferable.addTransferable(new TransferableSCItem((SCItem) items.elementAt(j)));
                }
            }
            return transferable;
        }

        /** Implementation of interface DragSourceListener.
         * Handles the visual cue feedback based on the target location of the drop.
         *
         * @param event the <code>DragSourceDragEvent</code>
         */
        public void dragOver(DragSourceDragEvent event) {
            // Picks the cursor from the target's accepted actions; a combination of actions, or
            // none, shows the no-drop cursor.
            DragSourceContext ctx = event.getDragSourceContext();
            int action = event.getTargetActions();

            // clear the existing cursor
            ctx.setCursor(null);

            // determine context
            if (action == DnDConstants.ACTION_LINK) {
                ctx.setCursor(DragSource.DefaultLinkDrop);
            } else if (action == DnDConstants.ACTION_COPY) {
                ctx.setCursor(DragSource.DefaultCopyDrop);
            } else if (action == DnDConstants.ACTION_MOVE) {
                ctx.setCursor(DragSource.DefaultMoveDrop);
            } else {
                ctx.setCursor(DragSource.DefaultCopyNoDrop);
            }
        }

        /**
         * implements the DragSourceListener interface
         * @param event the <code>DragSourceDropEvent</code>
         */
        public void dragDropEnd(DragSourceDropEvent event) {
        }

        /**
         * implements the DragSourceListener interface
         * @param event the <code>DragSourceDragEvent</code>
         */
        public void dragEnter(DragSourceDragEvent event) {
        }

        /**
         * implements the DragSourceListener interface
         * @param event the <code>DragSourceEvent</code>
         */
        public void dragExit(DragSourceEvent event) {
        }

        /**
         * implements the DragSourceListener interface
         * @param event the <code>DragSourceDragEvent</code>
         */
        public void dropActionChanged(DragSourceDragEvent event) {
        }

        public void dragEnter(final DropTargetDragEvent event) {
            determineDragAction(event);
        }

        public void dragOver(DropTargetDragEvent event) {
            determineDragAction(event);
        }

        public void dropActionChanged(DropTargetDragEvent event) {
            determineDragAction(event);
        }


        /**
         * Invoked when the Drag and Drop operation has been completed.<P>
         * @param event the <code>DropTargetDropEvent</code>
         */
        public void drop(DropTargetDropEvent event) {
            // get the item underneath the cursor
            // determine which items are acceptable
            // insert and accept or reject
            SCItem item = null;
            // Drops on the first column go to the item in that row, which decides through
            // onCommand; drops on other columns go to the listed container. Outside rows, with no
            // item, or after an exception, control reaches the rejection at the end.
            int row = rowAtPoint(event.getLocation());
            int column = columnAtPoint(event.getLocation());

            if (row > -1 && column > -1) {

                if (column > 0) {
                    item = detailsList._treeContainer;
                } else {
                    item = detailsList.getSelectedItem(row);
                }

                if (item != null) {
                    try {
                        Transferable t = event.getTransferable();

                        // Determine if the transferable items are coming from a DnD'able list or tree.
                        Vector transferSrc = null;
                        try {
                            transferSrc = (Vector) t.getTransferData(TransferableItems.TransferableItemsFlavor);
                        }
                        // If not, just look at the specific transferable.
                        catch (Exception e) {
                            transferSrc = new Vector(1);
                            transferSrc.addElement(t);
                        }

                        switch (event.getDropAction()) {
                            case DnDConstants.ACTION_COPY: {
                                event.acceptDrop(event.getDropAction());
                                event.dropComplete(true);
                                item.onCommand(detailsList._viewerManager.getViewerFrame(),
                                        103, transferSrc.elements(), 0);
                            }
                            break;

                            case DnDConstants.ACTION_MOVE: {
                                event.acceptDrop(event.getDropAction());
                                event.dropComplete(true);
                                item.onCommand(detailsList._viewerManager.getViewerFrame(),
                                        104, transferSrc.elements(), 0);
                            }
                            break;

                            case DnDConstants.ACTION_LINK: {
                                event.acceptDrop(event.getDropAction());
                                event.dropComplete(true);
                                item.onCommand(detailsList._viewerManager.getViewerFrame(),
                                        105, transferSrc.elements(), 0);
                            }
                            break;

                            default: {
                                event.rejectDrop();
                                event.dropComplete(false);
                                return;
                            }
                        } // end of switch
                        // A successful drop returns here so the rejection below is skipped.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                event.rejectDrop();
                event.dropComplete(false);
            } catch (InvalidDnDOperationException ex) {
                // The drop was already accepted and completed before the command failed.
            }
        }

        public void dragExit(DropTargetEvent event) {
        }

        /** The sole purpose of this method is to break out the
         * basic determination of a drag action. This helper method allow
         * the various implementation to not have to guess which method
         * is going to be called first, dragEnter() or dragOver().
         * @param event
         */
        private void determineDragAction(DropTargetDragEvent event) {
            SCItem item = null;
            // Uses the same target choice as drop; an item whose queryDropItems answer is not
            // exactly copy, move or link, or a point outside the rows, gets the drag rejected.
            int row = rowAtPoint(event.getLocation());
            int column = columnAtPoint(event.getLocation());

            if (row > -1 && column > -1) {

                if (column > 0) {
                    item = detailsList._treeContainer;
                } else {
                    item = detailsList.getSelectedItem(row);
                }

                int dropAction = event.getDropAction();
                int status = 0;

                if (item != null) {
                    // Only accept the DataFlavor if it isn't the one for transferring the SCItems
                    // because that is handled differently.
                    DataFlavor[] df = event.getCurrentDataFlavors();
                    Vector vDf = new Vector(df.length);

                    for (int t = 0; t < df.length; t++) {
                        if (!df[t].equals(TransferableItems.TransferableItemsFlavor)) {
                            vDf.addElement(df[t]);
                        }
                    }
                    df = new DataFlavor[vDf.size()];
                    vDf.copyInto(df);
                    status = item.queryDropItems(event.getDropAction(), df);

                    if (status == DnDConstants.ACTION_COPY) {
                        event.acceptDrag(DnDConstants.ACTION_COPY);
                        return;
                    } else if (status == DnDConstants.ACTION_MOVE) {
                        event.acceptDrag(DnDConstants.ACTION_MOVE);
                        return;
                    } else if (status == DnDConstants.ACTION_LINK) {
                        event.acceptDrag(DnDConstants.ACTION_LINK);
                        return;
                    }
                }
            }
            event.rejectDrag();
        }

        /**
         * See JTable API docs for details on implementation.
         *
         * @param stroke see superclass documentation
         * @param evt see superclass documentation
         * @param condition see superclass documentation
         * @param pressed see superclass documentation
         *
         * @return see superclass documentation
         */
        protected boolean processKeyBinding(KeyStroke stroke,
                                            final KeyEvent evt,
                                            int condition,
                                            boolean pressed) {
        
          // Typed characters select the next row whose first column starts with them
          if (((evt.getModifiers() == 0) || ((evt.getModifiers() & KeyEvent.SHIFT_MASK) != 0)) && (condition == WHEN_FOCUSED)
            && (evt.getKeyCode() == KeyEvent.VK_UNDEFINED) && (evt.getKeyChar() != KeyEvent.CHAR_UNDEFINED)) {

            // Type-ahead search: selecting rows "apple", "avocado", "banana" with row 0 selected,
            // typing a picks avocado, and a again searches rows 2 onward, finds nothing and wraps
            // to apple. Typing av quickly makes _sameKeyChar false and searches for the prefix
            // "av" from the selected row itself.
            int rowCount = getRowCount();
            
            if (rowCount > 0) {
                _timer.stop();

                char keyChar = evt.getKeyChar();
                int startIndex = 0;
                _ticksWithoutActivity = 0;

                // Once a different character is typed, _sameKeyChar stays false until two idle
                // timer ticks reset the search.
                if ((_typedSoFar.length() > 0) && (_typedSoFar.charAt(_typedSoFar.length() - 1) != keyChar)) {
                    _sameKeyChar = false;
                }

                _typedSoFar.append(keyChar);

                int[] selectedRows = getSelectedRows();
                boolean foundMatch = false;

                if (selectedRows.length > 0) {
                    startIndex = selectedRows[selectedRows.length - 1];
                }

                if (_sameKeyChar) {
                    ++startIndex;
                    foundMatch = selectMatchingRow(startIndex, rowCount,
                            String.valueOf(keyChar));
                } else {
                    foundMatch = selectMatchingRow(startIndex, rowCount,
                            _typedSoFar.toString());
                }

                if (!foundMatch) {
                    if (_sameKeyChar) {
                        selectMatchingRow(0, startIndex,
                                String.valueOf(keyChar));
                    } else {
                        selectMatchingRow(0, startIndex,
                                _typedSoFar.toString());
                    }
                }
                // Restarting makes the idle count run from this keystroke: about 1000 ms later the
                // second tick clears the search.
                _timer.restart();
            }
        }

         // The key event always continues to JTable's own binding handling after the search.
         return super.processKeyBinding(stroke, evt, condition, pressed);
            
        }

        /**
         * Searches view rows from startRow up to but not including stopRow for a case-insensitive
         * prefix match on the first column's text, selects only the first match and scrolls to it.
         */
        private boolean selectMatchingRow(int startRow, int stopRow,
                                          String search) {
            String cellValue = null;
            boolean foundMatch = false;
            TableSorter tModel = (TableSorter) getModel();

            for (int j = startRow; j < stopRow; j++) {

                cellValue =
                        ((ColData) tModel.getValueAt(j, 0)).toString().toLowerCase();

                if (cellValue.indexOf(search.toLowerCase()) == 0) {
                    setRowSelectionInterval(j, j);
                    scrollRectToVisible(getCellRect(j, 0, true));
                    foundMatch = true;
                    break;
                }
            }

            return foundMatch;
        }

        /**
         * Disconnects the dnd objects associated with this table. Please
         * see implementation details.
         *
         */
        public void releaseResources() {
            // Drops the drag source, drop target and session references and stops the timer,
            // detaching its listener so no tick reaches the cleared buffer.
            _dSource = null;
            _dTarget = null;
            _scjSession = null;

            if (_timer.isRunning()) {
                _timer.stop();
            }
            _timer.removeActionListener(this);
            _timer = null;
            _typedSoFar = null;
        }

        /**
         * Each tick counts one idle period; the second consecutive one clears the typed text and
         * returns to single-character cycling.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            if (actionEvent.getSource() == _timer) {
                ++_ticksWithoutActivity;

                if (_ticksWithoutActivity == 2) {
                    //two consecutive sleeps so clear search
                    _typedSoFar.setLength(0);
                    _sameKeyChar = true;
                }
            }
        }
    
      
    }


    /**
     * <p>Holder class for a detailslist item.
     */
    static class ColData {

        /**
         * icon is set only for first-column cells; accessibleDescription holds the whole-row text
         * in the first column and the cell text elsewhere.
         */
        Icon icon;
        String displayName;
        int alignment;
        String accessibleDescription;


        ColData(Icon icon, String displayName, String accessibleDescription,
                int alignment) {
            this.icon = null;
            this.displayName = null;
            this.accessibleDescription = null;
            this.alignment = SwingConstants.LEFT;

            this.icon = icon;
            this.displayName = displayName;
            this.accessibleDescription = accessibleDescription;
            this.alignment = alignment;
        }


        /**
         * The display text is what the tooltip and type-ahead search read.
         */
        public String toString() {
            return displayName;
        }
    }


    // Renders the header for specified column
    class ImageHeaderRenderer implements TableCellRenderer {

        /**
         * An inner class so it can reach the sort state, the arrow icons and the tooltip lookup of
         * its DetailsList. It delegates to the header's default renderer and adjusts the result
         * only when that is a DefaultTableCellRenderer.
         */
        private TableCellRenderer _renderer = null;
        private int _alignment;

        public ImageHeaderRenderer(JTable table, int alignment) {
            JTableHeader header = table.getTableHeader();

            if (header != null) {
                _renderer = header.getDefaultRenderer();
            }
            _alignment = alignment;
        }


        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            Component c = _renderer.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);

            if (c instanceof DefaultTableCellRenderer) {
                DefaultTableCellRenderer tc = (DefaultTableCellRenderer) c;

                tc.setHorizontalAlignment(_alignment);

                // Text on the left puts the sort arrow on the right side of the header label.
                tc.setHorizontalTextPosition(SwingConstants.LEFT);
                tc.setToolTipText(getHeaderToolTipText(column));

                // set the sort icon.
                int displayColumn =
                        getDisplaySortedColumnForHeaderSortedColumn(_sortedColumn);

                // With _sortedColumn -4 and visible columns {0, 3, 5}, the display value is -2, so
                // column 1 gets the descending arrow and every other header none.
                if (Math.abs(displayColumn) == (column + 1)) {
                    if (displayColumn < 0) {
                        tc.setIcon(_descendingIcon);
                    } else if (displayColumn > 0) {
                        tc.setIcon(_ascendingIcon);
                    } else {
                        tc.setIcon(null);
                    }
                } else {
                    tc.setIcon(null);
                }
            }
            return c;
        }
    }


    // Produces up and down sorting icons for table headers
    static class ArrowIcon implements Icon {

        /**
         * SOLID_ARROW picks a filled triangle over one drawn as light and dark edges.
         */
        private static final boolean SOLID_ARROW = UIUtils.shouldDrawSolidSortArrow();
        private static final int POINTS = 3;
        private boolean _ascending = true;
        private int _widthAndHeight = 10;

        ArrowIcon(boolean ascending) {
            _ascending = ascending;
        }

        // Size follows the font ascent of the last paint
        public int getIconWidth() {
            // Reports the size from the most recent paint, or 10 before the first paint.
            return _widthAndHeight;
        }

        public int getIconHeight() {
            return _widthAndHeight;
        }

        // Draws sorting icon
        public void paintIcon(Component c, Graphics g, int x, int y) {
            int[] xPts = new int[POINTS];
            int[] yPts = new int[POINTS];

            // Size is the font ascent minus 2; an ascent of 12 gives 10, so the ascending triangle
            // has its apex at (x+5, y) and its base from (x, y+10) to (x+10, y+10).
            int al = g.getFontMetrics().getAscent() - 2;
            _widthAndHeight = al;

            g.setColor(SystemColor.control);
            // Clears the icon square with the control colour before drawing.
            g.fillRect(x, y, _widthAndHeight, _widthAndHeight);

            if (_ascending) {
                xPts[0] = x + al / 2;
                yPts[0] = y;
                xPts[1] = x;
                yPts[1] = y + al;
                xPts[2] = x + al;
                yPts[2] = y + al;

                if (SOLID_ARROW) {
                    g.setColor(SystemColor.controlShadow);
                    g.fillPolygon(xPts, yPts, POINTS);
                } else {
                    // The left edge is drawn dark and the other two light, giving the outline a
                    // raised look.
                    g.setColor(SystemColor.controlDkShadow);
                    g.drawLine(xPts[0], yPts[0], xPts[1], yPts[1]);
                    g.setColor(SystemColor.controlLtHighlight);
                    g.drawLine(xPts[1], yPts[1], xPts[2], yPts[2]);
                    g.drawLine(xPts[2], yPts[2], xPts[0], yPts[0]);
                }
            } else {
                // Descending points are inset by one pixel; with al 10 the apex is at (x+5, y+10)
                // and the top corners at (x+10, y+1) and (x+1, y+1), since (al-1)/2 rounds down to
                // 4.
                xPts[0] = x + 1 + (al - 1) / 2;
                yPts[0] = y + al;
                xPts[1] = x + al;
                yPts[1] = y + 1;
                xPts[2] = x + 1;
                yPts[2] = y + 1;

                if (SOLID_ARROW) {
                    g.setColor(SystemColor.controlShadow);
                    g.fillPolygon(xPts, yPts, POINTS);
                } else {
                    g.setColor(SystemColor.controlLtHighlight);
                    g.drawLine(xPts[0], yPts[0], xPts[1], yPts[1]);
                    g.setColor(SystemColor.controlDkShadow);
                    g.drawLine(xPts[1], yPts[1], xPts[2], yPts[2]);
                    g.drawLine(xPts[2], yPts[2], xPts[0], yPts[0]);
                }
            }
        }
    }
}
