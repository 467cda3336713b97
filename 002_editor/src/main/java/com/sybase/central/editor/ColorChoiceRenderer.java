/*
 * Paints combo box entries. A ColorFillIcon is shown as a bare swatch. A JLabel is shown by
 * copying its icon and text. A null value is shown blank. Background and foreground come from the
 * look-and-feel's ComboBox colors, chosen by whether the entry is selected.
 */
package com.sybase.central.editor;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

class ColorChoiceRenderer extends JLabel implements ListCellRenderer {
    ColorChoiceRenderer() {
        // JLabel is transparent by default; making it opaque is needed for the background colors
        // to be painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value, int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
        // Null appears when the combo has no selection; background and foreground are left as last
        // set.
        if (value == null) {
            setText("");
            setIcon(null);
        } else if (isSelected) {
            setBackground(UIManager.getColor("ComboBox.selectionBackground"));
            setForeground(UIManager.getColor("ComboBox.selectionForeground"));

            if (value instanceof ColorFillIcon) {
                setIcon((ColorFillIcon)value);
                setText("");
            } else if (value instanceof JLabel) {
                // Copies the label's icon and text instead of returning the label itself, so this
                // single component keeps the selection colors set here.
                JLabel label = (JLabel)value;
                setIcon(label.getIcon());
                setText(label.getText());
            }
        } else {
            if (value instanceof ColorFillIcon) {
                setIcon((ColorFillIcon)value);
                setText("");
            } else if (value instanceof JLabel) {
                JLabel label = (JLabel)value;
                setIcon(label.getIcon());
                setText(label.getText());
            }

            setBackground(UIManager.getColor("ComboBox.background"));
            setForeground(UIManager.getColor("ComboBox.foreground"));
        }

        return this;
    }
}
