package com.sybase.central.viewer;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * This class extends the DefaultTableModel. We just to add some extra methods
 * to make code implementing the table easier.
 */
class ScjTableModel extends DefaultTableModel {

    /**
     * Construct a ScjTableModel-object ...
     */
    ScjTableModel () {
        super();
    } // end of ScjTableModel ()

    /**
     * Construct a ScjTableModel-object ...
     */
    ScjTableModel (int numRows, int numColumns) {
        super(numRows, numColumns);
    } // end of ScjTableModel ()

    /**
     * Construct a ScjTableModel-object ...
     */
    ScjTableModel (Vector data, int numColumns) {
        super(data, numColumns);
    } // end of ScjTableModel()

    /**
     * Construct a ScjTableModel-object ...
     */
    ScjTableModel (Object[] data, int numColumns) {
        super(data, numColumns);
    } // end of ScjTableModel()

    /**
     * Construct a ScjTableModel-object ...
     */
    ScjTableModel (Vector data, Vector columnNames) {
        super(data, columnNames);
    } // end of ScjTableModel()

    /**
     * Construct a ScjTableModel-object ...
     */
    ScjTableModel (Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    } // end of ScjTableModel ()

    // -------------------------------------------------------------------------
    // ----------------- OVERRIDDEN METHODS ------------------------------------
    // -------------------------------------------------------------------------
    /**
     * Returns false.  This is the default implementation for all cells if not
     * implemented for the specific cell.
     * If true, <code>setValueAt</code> on the cell will alter the
     * value of that cell.
     *
     * @param row the row whose value to be quered
     * @param column the column whose value to be queried
     * @return false
     * @see #setValueAt
     */
    public boolean isCellEditable(int row, int column) {
      // No cell can ever be edited, so setValueAt is reached only from code, never from a table
      // editor.
      return false;
    } // end of isCellEidtable()

    /**
     * Returns the class of the value in the first row of the column.
     *
     * @param columnIndex the column being queried
     * @return the class of the first row's value in that column
     */
    public Class getColumnClass(int columnIndex) {
      // The column class comes from row 0. With no rows, or a null value in that row, the
      // default class is returned.
      if (getRowCount() == 0 || getValueAt(0, columnIndex) == null) {
        return super.getColumnClass(columnIndex);
      }
      return getValueAt(0, columnIndex).getClass();
    } // end of getColumnClass ()


    /**
     * Replaces the row in place. row must be a valid index, and the width of rowData is not
     * checked.
     */
    public void updateRowData (int row, Vector rowData) {
        dataVector.removeElementAt (row);
        dataVector.insertElementAt (rowData, row);
        // The event covers only this row, so views repaint just that row.
        fireTableChanged (new TableModelEvent (this, row));
    }
} // end of class ScjTableModel
