/*
 * Tells JavaBeans introspection that SCEditor is the bean and SCEditorCustomizer is its
 * customizer. Only getBeanDescriptor returns real data. The other methods return null or -1, which
 * under the BeanInfo contract makes the Introspector derive properties, events and methods by
 * reflection and report no defaults or icon.
 */
package com.sybase.central.editor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class SCEditorBeanInfo implements BeanInfo {
    private static Class editorClass;
    private static Class customizerClass;

    public BeanDescriptor getBeanDescriptor() {
        Class editor;
        Class customizer;
        // Both classes are looked up by name on first use and cached in static fields, so later
        // calls reuse them.
        Class cachedEditor = editorClass;
        if (cachedEditor == null) {
            editor = classForName("com.sybase.central.editor.SCEditor");
            editorClass = editor;
        } else {
            editor = cachedEditor;
        }
        Class cachedCustomizer = customizerClass;
        if (cachedCustomizer == null) {
            customizer = classForName("com.sybase.central.editor.SCEditorCustomizer");
            customizerClass = customizer;
        } else {
            customizer = cachedCustomizer;
        }
        return new BeanDescriptor(editor, customizer);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        return null;
    }

    public int getDefaultPropertyIndex() {
        return -1;
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        return null;
    }

    public int getDefaultEventIndex() {
        return -1;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return null;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public Image getIcon(int i) {
        return null;
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError, since BeanInfo methods declare
     * no checked exceptions.
     */
    private static Class classForName(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
