package com.sybase.central.viewer;

import javax.swing.table.DefaultTableModel;

//
// LOCALIZE:
// -no localizable resources
//
//
// A read-only table model for the log viewer.
//
public class LogViewerTableModel
    extends DefaultTableModel
{
    /**
     * Every cell is read-only, so the log table cannot be edited.
     */
    public boolean isCellEditable(
        int     row,
        int     column)
    {
        return false;
    }
}
