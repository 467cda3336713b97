package com.sybase.central.viewer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * TableSorter manages the sorting of a table.  It is interposed as a
 * table model between the original model and the JTable.
 * 
 * When a user clicks on the heading of a column,
 * this functionality sorts the rows in ascending order or descending order
 * based on what it previously did for that column.  It does so without
 * changing the user object contents of any row.
 *
 * Depending on the sort type reported by the DetailsList, it sorts the
 * table either on integer values or on String values.
 *
 * It uses a java.text.Collator object to sort the strings based on the
 * user's locale.
 */
class TableSorter extends AbstractTableModel implements TableModelListener, IConstants
{
    DetailsList _detailsList;
    JTable      _table;

    TableModel  _model;  //the model we're interposed onto.

    /**
     * Maps view row to model row: _mappingIndexes[i] is the model row shown at row i. Its length
     * follows the model's row count and is rebuilt by resetIndexes. Example: model values 5, 9, 1
     * sorted descending give [1, 0, 2].
     */
    private Integer [] _mappingIndexes;

    //boolean used to tell the difference between ascending and descending
    //sort orders, as well as the column that was indicated last.
    boolean _ascending = true;
    private int _lastSortedColumn = -1;

    TableSorter(DetailsList dl, JTable table) {
        _detailsList = dl;
        _table = table;
        _model = _table.getModel();
        addMouseListenerToHeaderInTable();
    }

    TableSorter(JTable table, TableModel model) {
        _table = table;
        setModel(model);
        resetIndexes();
        addMouseListenerToHeaderInTable();
    }
    
    /**
     * Registers as listener, rebuilds the identity map and recreates the table columns. It also
     * forgets the previous sort, so the next header click sorts ascending.
     */
    void setModel(TableModel model) {
        _model = model;
        _model.addTableModelListener(this);
        
        // Reset the maps when the model changes
        resetIndexes();
        _table.createDefaultColumnsFromModel();
        _lastSortedColumn = -1;
        _ascending = true;
    }

    TableModel getModel() {
        return _model;
    }

    /**
     * index is a view row and must be below the current row count.
     */
    int getDataIndexForTableIndex(int index) {
        return _mappingIndexes[index];
    }

    //this function is used to intercept any click event on any column heading of
    //the JTable.
    //it is also used to find out when the user resized a column so our prefs
    //can be updated.
    private void addMouseListenerToHeaderInTable() {
        _table.setColumnSelectionAllowed(false);
        MouseAdapter listMouseListener = new MouseAdapter() {
            
            // The widths at press time are compared at release to tell a column resize from a
            // header click.
            private int [] _oldWidths;
            private int    _col;

            public final void mousePressed(MouseEvent e) {
                //remember the widths of all the columns
                TableColumnModel columnModel = _table.getColumnModel();
                _oldWidths = new int[columnModel.getColumnCount()];

                for (int i = 0; i < _oldWidths.length; ++i) {
                    _oldWidths[i] = columnModel.getColumn(i).getWidth();
                }

                _col = columnModel.getColumnIndexAtX(e.getX());
            }

            public final void mouseReleased(MouseEvent e) {
                boolean sizeChanged = false;

                //get the widths of the columns.
                TableColumnModel columnModel = _table.getColumnModel();
                int [] newWidths = new int[columnModel.getColumnCount()];
                //tell if any of them changed.
                for (int i = 0; i < newWidths.length; ++i) {
                    newWidths[i] = columnModel.getColumn(i).getWidth();                    
                    // If the column count changed between press and release, it is treated as a
                    // resize.
                    if (newWidths.length == _oldWidths.length) {
                        if (newWidths[i] != _oldWidths[i]) {
                            sizeChanged = true;
                        }
                    }
                    else {
                        sizeChanged = true;
                    }
                }

                //if they changed, tell the detailslist about it so it
                //can update our instance of preferences.
                if (sizeChanged) {
                    if (_detailsList != null) {
                        _detailsList.columnWidthsChanged(newWidths);
                    }
                    return; //a resize never triggers a sort
                }

                //fire a sorting request if a column was indicated.
                int col = columnModel.getColumnIndexAtX(e.getX());

                //Only sort if the mouse was pressed and released on the
                //same column.
                if (_col == col) {
                    // Converts to the model index because columns may be reordered. A release
                    // outside every column gives -1 from getColumnIndexAtX, and that -1 passes
                    // through the conversion unchanged.
                    col = _table.convertColumnIndexToModel(col);
                    if (col != -1) {
                        sortColumn(col);
                    }
                }
            }
        };

        _table.getTableHeader().addMouseListener(listMouseListener);
    }

    //this function is invoked by the code that handles the
    //"mouse clicked on a column" event.
    void sortColumn(int column) {
        // Clicking the same column again flips the direction, while a different column always
        // starts ascending. Example: clicks on columns 2, 2, 3 give ascending, descending,
        // ascending.
        if (column == _lastSortedColumn) {
            _ascending = !_ascending;
        } else {
            _ascending = true;
        }

        _lastSortedColumn = column;

        // Only sort here for the sort types 1 and 2; without a DetailsList the strings are sorted
        int type = (_detailsList == null) ? 2 : _detailsList.columnSort(column, _ascending);
        // The DetailsList is told first. Only types 1 (integer) and 2 (collated string) reorder
        // _mappingIndexes here; any other value leaves it untouched.
        if ((type == 2) || 
            (type == 1)) {
            
            sortByColumn(column, type);
        }
    }

    /**
     * Records the state without sorting, so the next sortColumn on this column flips from the
     * given direction.
     */
    void setSort(int column, boolean ascending) {
        _lastSortedColumn = column;
        _ascending = ascending;
    }

    private void sortByColumn(int column, int sortIndicator) {
        // Resetting to identity first makes every sort start from model order. Arrays.sort on
        // objects is stable, so rows that compare equal keep their model order.
        resetIndexes();
        Arrays.sort(_mappingIndexes, new SortComparator(column, sortIndicator));
        tableChanged(new TableModelEvent(this));
    }

    private void resetIndexes() {
        // getRowCount() is 0 without a model, which gives an empty map.
        _mappingIndexes = new Integer[getRowCount()];
        
        for (int i = 0; i < getRowCount(); i++) {
            _mappingIndexes[i] = new Integer(i);
        }
    }

    public void updateRowData(int row, Vector rowVect) {
        ((ScjTableModel) _model).updateRowData(row, rowVect);
    }

    public Object getValueAt(int row, int column) {
        // A row outside the current map yields null instead of an exception.
        if (_mappingIndexes.length < row + 1) {
            return null;
        }

        return _model.getValueAt(_mappingIndexes[row].intValue(), column);
    }

    public void setValueAt(Object object, int row, int column) {
        // A row outside the current map is ignored.
        if (_mappingIndexes.length < row + 1) {
            return;
        }

        _model.setValueAt(object, _mappingIndexes[row].intValue(), column);
    }

    public int getRowCount() {
        if (_model == null) {
            return 0;
        }
        
        return _model.getRowCount();
    }

    public int getColumnCount() {
        if (_model == null) {
            return 0;
        }

        return _model.getColumnCount();
    }

    public String getColumnName(int column) {
        return _model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return _model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        return _model.isCellEditable(row, column);
    }

    /**
     * Only a DefaultTableModel is changed; other models are left as they are. The map is reset to
     * identity, which drops the visible sort order.
     */
    public void insertRow(int row, Object[] object) {
        if (_model instanceof javax.swing.table.DefaultTableModel) {
            ((javax.swing.table.DefaultTableModel) _model).insertRow(row, object);
            // Reset the maps when a row is added
            resetIndexes();
        }
    }

    public void insertRow(int row, Vector rowData){
        if (_model instanceof javax.swing.table.DefaultTableModel) {
            ((javax.swing.table.DefaultTableModel) _model).insertRow(row, rowData);
            // Reset the maps when a row is added
            resetIndexes();
        }
    }

    public void removeRow(int row) {
        if (_model instanceof javax.swing.table.DefaultTableModel) {
            ((javax.swing.table.DefaultTableModel) _model).removeRow(row);
            // Reset the maps when a row is removed
            resetIndexes();
        }
    }

    public void addRow(Vector rowData) {
        if (_model instanceof javax.swing.table.DefaultTableModel) {
            ((javax.swing.table.DefaultTableModel) _model).addRow(rowData);
            // Reset the maps when a row is added
            resetIndexes();
        }
    }

    /**
     * Model events are forwarded unchanged. When the model gained or lost rows, the map is rebuilt
     * first, which drops the visible sort order as the row methods above do.
     */
    public void tableChanged(TableModelEvent e) {
        if (_mappingIndexes.length != getRowCount()) {
            resetIndexes();
        }
        fireTableChanged(e);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Comparator that implements the logic to compare two rows
    class SortComparator implements Comparator {

        private int _column, _sortIndicator;
        /**
         * The collator uses the default locale at the time the comparator is built, and each sort
         * builds a new comparator.
         */
        private Collator _localeSpecificCollator = Collator.getInstance();

        SortComparator(int column, int sortIndicator) {
            _column = column;
            _sortIndicator = sortIndicator;
        }

        /**
         * The direction is read from the enclosing _ascending at compare time, not fixed when the
         * comparator is built.
         */
        public int compare(Object first, Object second) {
            // Compare the two rows at the sort column
            int comparisonResult = compareRowsByColumn(
                ((Integer) first).intValue()
                ,((Integer) second).intValue()
                ,_column
            );
            
            if (comparisonResult != 0) {
                // The values differ. Return the appropriate quantity
                // based on which sort direction is in effect.
                return (_ascending ? comparisonResult : -comparisonResult);
            }
            else {
                // The values are identical
                return 0;
            }
        }

        public boolean equals(Object obj) {
            return super.equals(obj);
        }

        // Returns a value that is less than 0 if the object in the
        // firstRow row in column column precedes the object in the
        // secondRow row in column column, returns 0 if the objects
        // in the two rows in column column have the same sort order
        // and a value that is greater than 0 if the object in the
        // firstRow row in column column follows the second object.
        private int compareRowsByColumn(int firstRow, int secondRow, int column) {
            _model.getColumnClass(column);

            Object cellValue1 = _model.getValueAt(firstRow, column);
            Object cellValue2 = _model.getValueAt(secondRow, column);

            // Nulls come first when ascending; negation in compare() puts them last when
            // descending.
            if (cellValue1 == null && cellValue2 == null) {
                return 0;
            } else if (cellValue1 == null) { // nulls are less than other objects
                return -1;
            } else if (cellValue2 == null) {
                return 1;
            }

            if (_sortIndicator == 1) {
                // integer sort; values that don't parse come before all numbers and compare as
                // equal among themselves
                Object a = _model.getValueAt(firstRow, column);
                Object b = _model.getValueAt(secondRow, column);
                try {
                    // Example: "10" and " 9" compare as 10 > 9, while string order would put "10"
                    // first. Text outside the int range also throws NumberFormatException, so it
                    // counts as a value that doesn't parse.
                    int c = Integer.valueOf(a.toString().trim()).intValue();
                    int d = Integer.valueOf(b.toString().trim()).intValue();
                    if (c > d) {
                        return 1;
                    } else if (c < d) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
                catch (NumberFormatException nfe) {
                   try {
                       Integer.valueOf(a.toString().trim());
                       return 1;
                   } catch (NumberFormatException aIsText) {
                   }
                   try {
                       Integer.valueOf(b.toString().trim());
                       return -1;
                   } catch (NumberFormatException bIsText) {
                   }
                   return 0;
                }
            }
            else {
                // Compare the strings with the locale-specific collator.
                String s1 = _model.getValueAt(firstRow, column).toString();
                String s2 = _model.getValueAt(secondRow, column).toString();
                // The collator result is reduced to -1, 0 or 1, so negating it in compare() can't
                // overflow.
                int comparison = _localeSpecificCollator.compare(s1, s2);

                if (comparison < 0) {
                    return -1;
                } else if (comparison > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }
}  // End of TableSorter class
