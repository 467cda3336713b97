/*
 * Paints a solid rectangle inside a frame of borderSize nested one-pixel outlines, drawn in the
 * shadow color (black by default). The inner fill size is computed once in the constructor. Only
 * the colors can change later, which lets a combo box recolor a swatch in place.
 */
package com.sybase.central.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An Icon that is filled with a specific color.
 */
class ColorFillIcon
    implements Icon {

    protected int _width;
    protected int _height;
    protected Color _fillColor;
    protected Color _shadow;
    protected int _borderSize;
    protected int _fillHeight;
    protected int _fillWidth;

    public static final int DEFAULT_SIZE = 32;
    public static final int BORDER_SIZE = 2;

    ColorFillIcon(Color fillColor, int width, int height, int borderSize) {
        _fillColor = fillColor;
        _borderSize = borderSize;
        _width = width;
        _height = height;
        _shadow = Color.black;
        // Example: width 61 with border 1 gives a fill width of 59; the size never changes after
        // construction.
        _fillWidth = width - (2 * borderSize);
        _fillHeight = height - (2 * borderSize);
    }

    ColorFillIcon(Color fillColor, int iconSize) {
        this(fillColor, iconSize, iconSize, BORDER_SIZE);
    }

    ColorFillIcon(Color fillColor) {
        this(fillColor, DEFAULT_SIZE, DEFAULT_SIZE, BORDER_SIZE);
    }

    void setShadow(Color color) {
        _shadow = color;
    }

    void setFillColor(Color color) {
        _fillColor = color;
    }

    public int getIconWidth() {
        return _width;
    }

    public int getIconHeight() {
        return _height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color prevColor;
        prevColor = g.getColor();

        if (_borderSize > 0) {
            g.setColor(_shadow);

            for (int i = 0; i < _borderSize; i++) {
                // Each pass steps in one pixel; drawRect covers width + 1 pixels, so the -1 keeps
                // the outline inside the icon.
                g.drawRect(x + i, y + i, _width - (2 * i) - 1,
                    _height - (2 * i) - 1);
            }
        }

        g.setColor(_fillColor);
        g.fillRect(x + _borderSize, y + _borderSize, _fillWidth, _fillHeight);
        // Restores the caller's color so other painting is unaffected.
        g.setColor(prevColor);
    }

    Color getFillColor() {
        return _fillColor;
    }
}
