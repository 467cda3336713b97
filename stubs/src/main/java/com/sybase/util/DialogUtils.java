// This project's replacement of the outside library class com.sybase.util.DialogUtils, written from
// its callers.
package com.sybase.util;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

public class DialogUtils {
    /** Gives every component the largest preferred width (also as min and max width); heights stay. */
    public static void makeComponentsSameWidth(JComponent[] components) {
        int width = 0;
        for (int i = 0; i < components.length; i++) {
            width = Math.max(width, components[i].getPreferredSize().width);
        }
        for (int i = 0; i < components.length; i++) {
            JComponent c = components[i];
            c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
            c.setMinimumSize(new Dimension(width, c.getMinimumSize().height));
            c.setMaximumSize(new Dimension(width, c.getMaximumSize().height));
        }
    }

    /**
     * Teardown: removes the container's children (of a window, those of its content pane and menu
     * bar). The children keep their own, as a plug-in's components may live on in another window.
     * Never throws.
     */
    public static void removeComponents(Container container) {
        try {
            if (container instanceof RootPaneContainer) {
                JRootPane rootPane = ((RootPaneContainer) container).getRootPane();
                if (rootPane != null) {
                    if (rootPane.getJMenuBar() != null) {
                        removeComponents(rootPane.getJMenuBar());
                    }
                    removeComponents(rootPane.getContentPane());
                }
                return;
            }
            if (container == null) {
                return;
            }
            container.removeAll();
        }
        catch (RuntimeException e) {
        }
    }
}
