/*
 * Draws table cells whose values are SCIconTextData by adding the value's icon and any colors it
 * carries on top of the default rendering.
 */
package com.sybase.central.viewer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class SCIconTextTableCellRenderer extends DefaultTableCellRenderer {

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

    // The same renderer instance is reused for every cell, so clearing the colors makes a color
    // set for one cell fall back to the table's color on the next.
    setForeground(null);
    setBackground(null);
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
        row, column);

    if (value == null)
      return this;

    // Any non-null value must be an SCIconTextData, or this cast throws ClassCastException.
    SCIconTextData data = (SCIconTextData) value;
    setIcon(data.icon);

    if (data.foreground != null)
      setForeground(data.foreground);

    if (data.background != null)
      setBackground(data.background);

    return this;
  }

}
