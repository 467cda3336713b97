/*
 * Resolves editor images by name. The public constants are the names callers pass, and the two
 * static getters hand them, with the requested size, to the ImageLoader base class along with this
 * class as the lookup anchor. The anchor class is found by name on the first call and kept in one
 * static field shared by both getters.
 */
package com.sybase.central.editor;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Holds the names of the images used by the SCEditor and loads them,
 * relative to this class, through <code>ImageLoader</code>.
 */
public class SCEditorImageLoader extends ImageLoader {
    public static final String ABOUT = "about";
    public static final String ABOUT16 = "about16";
    public static final String BREAKPOINT = "breakpoint";
    public static final String BREAKPOINT16 = "breakpoint16";
    public static final String BREAKPOINT_CURRENT_STATEMENT16 = "breakpointcurrentstatement16";
    public static final String CURRENT_STATEMENT16 = "currentstatement16";
    public static final String DISABLED_BREAKPOINT = "disabledbreakpoint";
    public static final String DISABLED_BREAKPOINT16 = "disabledbreakpoint16";
    public static final String DISABLED_BREAKPOINT_CURRENT_STATEMENT16 = "disabledbreakpointcurrentstatement16";
    public static final String EDITOR = "editor16";
    public static final String INSERT_BREAKPOINT = "insertbreakpoint";
    public static final String INSERT_BREAKPOINT16 = "insertbreakpoint16";
    public static final String REMOVE_BREAKPOINT = "removebreakpoint";
    public static final String REMOVE_BREAKPOINT16 = "removebreakpoint16";
    private static Class imageLoaderClass;

    public static ImageIcon getImageIcon(String name, int size) {
        // Either getter may run first. Whichever does fills imageLoaderClass, and the other reuses
        // it.
        if (imageLoaderClass == null) {
            imageLoaderClass = classForName("com.sybase.central.editor.SCEditorImageLoader");
        }
        return ImageLoader.getImageIcon(imageLoaderClass, name, size);
    }

    public static Image getImage(String name, int size) {
        if (imageLoaderClass == null) {
            imageLoaderClass = classForName("com.sybase.central.editor.SCEditorImageLoader");
        }
        return ImageLoader.getImage(imageLoaderClass, name, size);
    }

    /**
     * A missing class surfaces as NoClassDefFoundError, so neither getter has to declare a checked
     * exception.
     */
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
