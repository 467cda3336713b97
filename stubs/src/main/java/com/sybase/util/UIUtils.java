// This project's replacement of the outside library class com.sybase.util.UIUtils, written from its
// callers.
package com.sybase.util;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

public class UIUtils {
    /** Sets the platform look and feel; a failure leaves the default one. */
    public static void installLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
        }
    }

    /**
     * Moves the window, and shrinks it when too large, so that it lies inside the usable area of
     * the screen it overlaps most. It does not show the window.
     */
    public static void ensureWindowIsVisible(Window window) {
        Rectangle bounds = window.getBounds();
        GraphicsConfiguration config = window.getGraphicsConfiguration();
        int best = -1;
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        for (int i = 0; i < devices.length; i++) {
            GraphicsConfiguration gc = devices[i].getDefaultConfiguration();
            Rectangle overlap = gc.getBounds().intersection(bounds);
            int area = overlap.isEmpty() ? 0 : overlap.width * overlap.height;
            if (area > best) {
                best = area;
                config = gc;
            }
        }
        Rectangle screen = config.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(config);
        Rectangle usable = new Rectangle(screen.x + insets.left, screen.y + insets.top,
            screen.width - insets.left - insets.right, screen.height - insets.top - insets.bottom);

        int width = Math.min(bounds.width, usable.width);
        int height = Math.min(bounds.height, usable.height);
        int x = Math.max(usable.x, Math.min(bounds.x, usable.x + usable.width - width));
        int y = Math.max(usable.y, Math.min(bounds.y, usable.y + usable.height - height));
        if (x != bounds.x || y != bounds.y || width != bounds.width || height != bounds.height) {
            window.setBounds(x, y, width, height);
        }
    }

    /** True: sort arrows are drawn filled (the look and feels in use here are all "modern"). */
    public static boolean shouldDrawSolidSortArrow() {
        return true;
    }

    /** Shows the menu at p (invoker coordinates); Swing shifts the popup to keep it on screen. */
    public static void showJPopupMenu(JPopupMenu menu, Component invoker, Point p) {
        menu.show(invoker, p.x, p.y);
    }
}
