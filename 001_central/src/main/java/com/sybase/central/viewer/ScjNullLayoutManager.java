package com.sybase.central.viewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * Stands in for a null layout on a page panel. The children keep the bounds they were given; the
 * preferred and minimum size enclose them, so the dialog can be packed.
 */
class ScjNullLayoutManager implements LayoutManager {

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int width = 0;
        int height = 0;

        for (int i = 0; i < parent.getComponentCount(); i++) {
            Rectangle bounds = parent.getComponent(i).getBounds();
            width = Math.max(width, bounds.x + bounds.width);
            height = Math.max(height, bounds.y + bounds.height);
        }
        return new Dimension(width + insets.left + insets.right,
            height + insets.top + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
    }
}
