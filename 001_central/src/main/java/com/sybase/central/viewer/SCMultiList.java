package com.sybase.central.viewer;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A read-only table used as a list with columns. Its model is an SCSortingTableModel, so a table
 * row maps to the index the row was added with. A new list has one unnamed column. Rows are
 * sorted only by sort() and by clicks on a column heading.
 */
class SCMultiList extends JTable {

    private SCSortingTableModel _sortingModel;
    private JScrollPane _scrollPane;
    private boolean _sorting = true;
    private int _sortColumn = 0;
    private boolean _ascending = true;

    /**
     * Columns that show SCIconTextData, kept so the renderers can be set again when the columns
     * are rebuilt.
     */
    private Vector _iconTextColumns = new Vector();

    private MouseListener _headerListener;

    SCMultiList() {
        super();

        _sortingModel = new SCSortingTableModel(
            new DefaultTableModel(new Object[] { "" }, 0));
        setModel(_sortingModel);

        // Callers address cells by the column order they set.
        getTableHeader().setReorderingAllowed(false);

        _headerListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int column = convertColumnIndexToModel(
                    getTableHeader().columnAtPoint(e.getPoint()));

                if (!_sorting || column == -1) {
                    return;
                }
                // A second click on the same heading reverses the order.
                _ascending = column == _sortColumn ? !_ascending : true;
                _sortColumn = column;
                sort();
            }
        };
        getTableHeader().addMouseListener(_headerListener);
    }

    JScrollPane getScrollPane() {
        if (_scrollPane == null) {
            _scrollPane = new JScrollPane(this);
        }
        return _scrollPane;
    }

    /**
     * Replaces the columns with the comma separated headings, for example "Name, Version".
     */
    void setColumnHeadings(String headings) {
        Vector names = new Vector();
        StringTokenizer st = new StringTokenizer(headings, ",");

        while (st.hasMoreTokens()) {
            names.addElement(st.nextToken().trim());
        }
        _sortingModel.setColumnIdentifiers(names);
        _setRenderers();
    }

    /**
     * Sets the widths in pixels, comma separated in column order, for example "150, 100".
     */
    void setColumnWidths(String widths) {
        StringTokenizer st = new StringTokenizer(widths, ",");

        for (int i = 0; st.hasMoreTokens() && i < getColumnCount(); i++) {
            getColumnModel().getColumn(i).setPreferredWidth(
                Integer.parseInt(st.nextToken().trim()));
        }
    }

    /**
     * Makes each column as wide as the widest of its heading and its cells.
     */
    void setInitialColumnWidths() {
        for (int col = 0; col < getColumnCount(); col++) {
            TableColumn column = getColumnModel().getColumn(col);
            TableCellRenderer renderer = column.getHeaderRenderer();
            int width = 0;

            if (renderer == null && getTableHeader() != null) {
                renderer = getTableHeader().getDefaultRenderer();
            }
            if (renderer != null) {
                width = renderer.getTableCellRendererComponent(this,
                    column.getHeaderValue(), false, false, -1, col)
                    .getPreferredSize().width;
            }
            for (int row = 0; row < getRowCount(); row++) {
                Component c = prepareRenderer(getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            column.setPreferredWidth(width + getIntercellSpacing().width + 4);
        }
    }

    void setColumnHasIconTextData(int column, boolean hasIconTextData) {
        Integer col = new Integer(column);

        _iconTextColumns.removeElement(col);
        if (hasIconTextData) {
            _iconTextColumns.addElement(col);
        }
        if (column < getColumnCount()) {
            getColumnModel().getColumn(column).setCellRenderer(
                hasIconTextData ? new SCIconTextTableCellRenderer() : null);
        }
    }

    private void _setRenderers() {
        for (int i = 0; i < _iconTextColumns.size(); i++) {
            int column = ((Integer) _iconTextColumns.elementAt(i)).intValue();

            if (column < getColumnCount()) {
                getColumnModel().getColumn(column).setCellRenderer(
                    new SCIconTextTableCellRenderer());
            }
        }
    }

    /**
     * With false, sort() and clicks on a heading leave the rows in the order they have.
     */
    void setSorting(boolean sorting) {
        _sorting = sorting;
    }

    void sort() {
        if (_sorting) {
            _sortingModel.sortByColumn(_sortColumn, _ascending);
        }
    }

    void addRow(Vector rowData) {
        _sortingModel.addRow(rowData);
    }

    void addRow(Object[] rowData) {
        _sortingModel.addRow(rowData);
    }

    /**
     * Adds the row with its first element shown as text beside the icon.
     */
    void addRowWithIcon(Icon icon, Vector rowData) {
        rowData.setElementAt(
            new SCIconTextData(icon, String.valueOf(rowData.elementAt(0))), 0);
        addRow(rowData);
    }

    void clear() {
        _sortingModel.clear();
    }

    void removeRow(int row) {
        _sortingModel.removeRow(row);
    }

    void moveRow(int start, int end, int to) {
        _sortingModel.moveRow(start, end, to);
    }

    /**
     * Returns the first row whose text in column 0 is text, or -1.
     */
    int findRow(String text) {
        for (int row = 0; row < getRowCount(); row++) {
            if (text.equals(getStringAt(row, 0))) {
                return row;
            }
        }
        return -1;
    }

    String getStringAt(int row, int column) {
        Object value = getValueAt(row, column);

        return value == null ? null : String.valueOf(value);
    }

    /**
     * Returns the object an SCUserData cell carries, or null for any other cell.
     */
    Object getUserDataAt(int row, int column) {
        Object value = getValueAt(row, column);

        return value instanceof SCUserData ? ((SCUserData) value).getUserData() : null;
    }

    void selectRow(int row) {
        setRowSelectionInterval(row, row);
        scrollRectToVisible(getCellRect(row, 0, true));
    }

    void selectRows(int[] rows) {
        clearSelection();
        for (int i = 0; i < rows.length; i++) {
            addRowSelectionInterval(rows[i], rows[i]);
        }
    }

    int getMinSelectionIndex() {
        return getSelectionModel().getMinSelectionIndex();
    }

    int getMaxSelectionIndex() {
        return getSelectionModel().getMaxSelectionIndex();
    }

    void addListSelectionListener(ListSelectionListener l) {
        getSelectionModel().addListSelectionListener(l);
    }

    void removeListSelectionListener(ListSelectionListener l) {
        getSelectionModel().removeListSelectionListener(l);
    }

    void releaseResources() {
        if (getTableHeader() != null) {
            getTableHeader().removeMouseListener(_headerListener);
        }
        _headerListener = null;
    }
}
