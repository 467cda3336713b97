package com.sybase.central.viewer;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * The model of an SCMultiList. The rows are kept in a DefaultTableModel in the order they were
 * added since the last clear (the data index). The table shows them through a view-to-data map
 * that sorting rearranges.
 */
class SCSortingTableModel extends AbstractTableModel {

    private DefaultTableModel _model;

    /**
     * _map[i] is the data index of the row shown at table row i.
     */
    private int[] _map = new int[0];

    SCSortingTableModel(DefaultTableModel model) {
        _model = model;
    }

    int getDataIndexForTableIndex(int tableIndex) {
        return _map[tableIndex];
    }

    void setColumnIdentifiers(Vector columnNames) {
        _model.setColumnIdentifiers(columnNames);
        fireTableStructureChanged();
    }

    void addRow(Vector rowData) {
        _model.addRow(rowData);
        _appendLastRow();
    }

    void addRow(Object[] rowData) {
        _model.addRow(rowData);
        _appendLastRow();
    }

    private void _appendLastRow() {
        int row = _map.length;
        int[] map = new int[row + 1];

        System.arraycopy(_map, 0, map, 0, row);
        map[row] = _model.getRowCount() - 1;
        _map = map;
        fireTableRowsInserted(row, row);
    }

    /**
     * Removes the row shown at tableIndex. The other rows keep their place in the table.
     */
    void removeRow(int tableIndex) {
        int dataIndex = _map[tableIndex];
        int[] map = new int[_map.length - 1];

        _model.removeRow(dataIndex);
        for (int i = 0, j = 0; i < _map.length; i++) {
            if (i != tableIndex) {
                map[j++] = _map[i] > dataIndex ? _map[i] - 1 : _map[i];
            }
        }
        _map = map;
        fireTableRowsDeleted(tableIndex, tableIndex);
    }

    /**
     * Moves the table rows start to end so that start is shown at to, as
     * DefaultTableModel.moveRow does.
     */
    void moveRow(int start, int end, int to) {
        int count = end - start + 1;
        int[] moved = new int[count];
        Vector rest = new Vector();

        System.arraycopy(_map, start, moved, 0, count);
        for (int i = 0; i < _map.length; i++) {
            if (i < start || i > end) {
                rest.addElement(new Integer(_map[i]));
            }
        }
        for (int i = 0, j = 0; i < _map.length; i++) {
            if (i >= to && i < to + count) {
                _map[i] = moved[i - to];
            } else {
                _map[i] = ((Integer) rest.elementAt(j++)).intValue();
            }
        }
        fireTableRowsUpdated(Math.min(start, to), Math.max(end, to + count - 1));
    }

    void clear() {
        _model.setRowCount(0);
        _map = new int[0];
        fireTableDataChanged();
    }

    /**
     * Orders the table rows by the text of the column, compared with the collator of the default
     * locale. Rows with equal text keep the order they were added in.
     */
    void sortByColumn(final int column, final boolean ascending) {
        final Collator collator = Collator.getInstance();
        Integer[] indexes = new Integer[_map.length];

        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = new Integer(i);
        }
        Arrays.sort(indexes, new Comparator() {
            public int compare(Object first, Object second) {
                int result = collator.compare(
                    _text(_model.getValueAt(((Integer) first).intValue(), column)),
                    _text(_model.getValueAt(((Integer) second).intValue(), column)));
                return ascending ? result : -result;
            }
        });
        for (int i = 0; i < indexes.length; i++) {
            _map[i] = indexes[i].intValue();
        }
        fireTableDataChanged();
    }

    private static String _text(Object value) {
        String text = value == null ? null : value.toString();
        return text == null ? "" : text;
    }

    public int getRowCount() {
        return _map.length;
    }

    public int getColumnCount() {
        return _model.getColumnCount();
    }

    public String getColumnName(int column) {
        return _model.getColumnName(column);
    }

    public Object getValueAt(int row, int column) {
        return _model.getValueAt(_map[row], column);
    }

    public void setValueAt(Object value, int row, int column) {
        _model.setValueAt(value, _map[row], column);
        fireTableCellUpdated(row, column);
    }
}
