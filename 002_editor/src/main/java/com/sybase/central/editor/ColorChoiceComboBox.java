/*
 * Lets the user pick a color from thirteen fixed swatches, or from a last "Custom" entry that
 * opens a color chooser. The fixed swatches are ColorFillIcon items at indexes 0 to 12. The Custom
 * entry is a JLabel at index 13 whose icon holds the custom color. setColor selects the entry
 * matching a color and raises _ignoreColorChange so the chooser does not open. actionPerformed
 * opens the chooser only when the user selects Custom. getColor reads the fill color of whichever
 * item is selected.
 */
package com.sybase.central.editor;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * The ColorChoiceComboBox is used by the Editor to allow the user to
 * specify colors for the editor.
 */
class ColorChoiceComboBox
    extends JComboBox
    implements ActionListener {

    /**
     * Raised while setColor changes the selection, so the action events that setSelectedIndex
     * fires do not open the chooser.
     */
    boolean _ignoreColorChange;

    /**
     * Text from the last setColor call, used to build the chooser's title.
     */
    String _what = null;
    String _property = null;

    ColorChoiceComboBox() {
        addActionListener(this);
        String custom = ResourceManager.getI18NMessage("Custom");
        setRenderer(new ColorChoiceRenderer());
        FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
        // Font height doubles as the Custom icon's side, making that swatch square.
        int iconWidth = fontMetrics.getHeight();
        // wide enough for the "Custom" entry's icon, gap and text
        int width = iconWidth 
	    + fontMetrics.stringWidth(custom)
	    + 2
	    + new JLabel().getIconTextGap();
        int height = fontMetrics.getHeight();

        // Plain swatches are as wide as the Custom row so the popup rows line up; for example, a
        // font height of 15, a "Custom" width of 40 and a gap of 4 give 15 + 40 + 2 + 4 = 61
        // pixels.
        addItem(new ColorFillIcon(Color.black, width, height, 1));
        addItem(new ColorFillIcon(Color.blue, width, height, 1));
        addItem(new ColorFillIcon(Color.cyan, width, height, 1));
        addItem(new ColorFillIcon(Color.darkGray, width, height, 1));
        addItem(new ColorFillIcon(Color.gray, width, height, 1));
        addItem(new ColorFillIcon(Color.green, width, height, 1));
        addItem(new ColorFillIcon(Color.lightGray, width, height, 1));
        addItem(new ColorFillIcon(Color.magenta, width, height, 1));
        addItem(new ColorFillIcon(Color.orange, width, height, 1));
        addItem(new ColorFillIcon(Color.pink, width, height, 1));
        addItem(new ColorFillIcon(Color.red, width, height, 1));
        addItem(new ColorFillIcon(Color.white, width, height, 1));
        addItem(new ColorFillIcon(Color.yellow, width, height, 1));

        JLabel customLabel = new JLabel(custom,
            new ColorFillIcon(Color.white, iconWidth, iconWidth, 1),
            SwingConstants.LEFT);

        addItem(customLabel);
    }

    /**
     * Returns null when nothing is selected.
     */
    Color getColor() {
        Color color = null;
        Object selectedItem = getSelectedItem();

        if (selectedItem instanceof JLabel) {
            color = ((ColorFillIcon)((JLabel)selectedItem).getIcon())
                .getFillColor();
        } else if (selectedItem instanceof ColorFillIcon) {
            color = ((ColorFillIcon)selectedItem).getFillColor();
        }

        return color;
    }

    void setColor(Color newColor) {
	setColor(newColor, null, null);
    }

    /**
     * Colors are compared by getRGB, which includes alpha, so a standard color with a different
     * alpha lands on Custom. The index order must match the order of addItem in the constructor.
     */
    void setColor(Color newColor, String what, String property) {
        _ignoreColorChange = true;
	_what = what;
	_property = property;

        if (newColor.getRGB() == Color.black.getRGB()) {
            setSelectedIndex(0);
        } else if (newColor.getRGB() == Color.blue.getRGB()) {
            setSelectedIndex(1);
        } else if (newColor.getRGB() == Color.cyan.getRGB()) {
            setSelectedIndex(2);
        } else if (newColor.getRGB() == Color.darkGray.getRGB()) {
            setSelectedIndex(3);
        } else if (newColor.getRGB() == Color.gray.getRGB()) {
            setSelectedIndex(4);
        } else if (newColor.getRGB() == Color.green.getRGB()) {
            setSelectedIndex(5);
        } else if (newColor.getRGB() == Color.lightGray.getRGB()) {
            setSelectedIndex(6);
        } else if (newColor.getRGB() == Color.magenta.getRGB()) {
            setSelectedIndex(7);
        } else if (newColor.getRGB() == Color.orange.getRGB()) {
            setSelectedIndex(8);
        } else if (newColor.getRGB() == Color.pink.getRGB()) {
            setSelectedIndex(9);
        } else if (newColor.getRGB() == Color.red.getRGB()) {
            setSelectedIndex(10);
        } else if (newColor.getRGB() == Color.white.getRGB()) {
            setSelectedIndex(11);
        } else if (newColor.getRGB() == Color.yellow.getRGB()) {
            setSelectedIndex(12);
        } else {
            // Any other color goes into the Custom swatch.
            setSelectedIndex(13);

            Object selectedItem = getSelectedItem();

            if (selectedItem instanceof JLabel) {
                ((ColorFillIcon)(((JLabel)selectedItem).getIcon()))
                    .setFillColor(newColor);

		// An explicit SELECTED event tells item listeners about the new custom color even when
		// Custom was already selected, in which case setSelectedIndex reports no change.
		fireItemStateChanged(new ItemEvent(this,
		    ItemEvent.ITEM_STATE_CHANGED, selectedItemReminder,
		    ItemEvent.SELECTED));
	    }
        }

        _ignoreColorChange = false;
    }

    /**
     * Recolors the Custom swatch without selecting it or notifying any listener.
     */
    void setCustomColor(Color color) {
        Object item = getItemAt(13);

        if (item instanceof JLabel) {
            ((ColorFillIcon)(((JLabel)item).getIcon())).setFillColor(color);
        }
    }

    public void actionPerformed(ActionEvent ae) {

        if (!_ignoreColorChange) {
            Object selectedItem;

            selectedItem = getSelectedItem();

            if (selectedItem instanceof JLabel) {
                JLabel customLabel = (JLabel)selectedItem;
                StringBuffer sb = new StringBuffer();

		// The title joins the two parts: "Keywords" and "Foreground" give "Keywords - Foreground";
		// if only one is set, it appears alone; if neither is set, the title is empty.
		if (_what != null && _what.length() > 0) {
		    sb.append(_what);
		}

		if (_property != null && _property.length() > 0) {
		    if (sb.length() > 0) {
			sb.append(" - ");
		    }

		    sb.append(_property);
		}

                // showDialog returns null on cancel, so the swatch keeps its previous color.
                Color newColor = JColorChooser.showDialog(this, sb.toString(),
                    ((ColorFillIcon)customLabel.getIcon()).getFillColor());

                if (newColor != null) {
                    ((ColorFillIcon)(customLabel.getIcon())).setFillColor(newColor);
                }

                // Fires item-state events for the current selection so listeners can read the new
                // color through getColor.
                selectedItemChanged();
            }
        } else {
            // An action event that arrives during setColor clears the flag here as well.
            _ignoreColorChange = false;
        }
    }
}
