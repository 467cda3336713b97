package com.sybase.central.viewer;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

//----------------------------------------------------------------------------
// \Class:
//      public class SCTabbedPane extends javax.swing.JTabbedPane
// \Description:
//      This subclass permits notification when the currently selected
//      tab is about to change and advises listeners, which can prevent
//      the tab selection from changing by returning false.
//////////////////////////////////////////////////////////////////////////////
class SCTabbedPane extends JTabbedPane {
    /** The listener list. */
    private EventListenerList listenerList = new EventListenerList();

    /** Constructs a <code>SCTabbedPane</code> with the default above tab
     *  placement.
     */
    public SCTabbedPane() {
        super();
    }

    /**
     * Constructs a <code>SCTabbedPane</code> with the specified tab
     * placement.
     *
     */
    public SCTabbedPane(int tabPlacement) {
        super(tabPlacement);
    }

    /** Sets the index of the tab which is to be made active. The first tab in
     *  which is at index 0. This is overridden so we can advise listeners of
     *  this method call.
     */
    public void setSelectedIndex(int index) {
        // Entries are stored as class and listener pairs, so the walk starts at the last pair and
        // steps by two. The most recently added listener is asked first. The first one that
        // returns false stops the walk, and the selection stays as it was.
        Object[] l = listenerList.getListenerList();
        for (int i = l.length - 2; i >= 0; i -= 2) {
            if (l[i] ==
                (changeNotificationListenerClass == null ?
                (changeNotificationListenerClass = loadClass("com.sybase.central.viewer.ChangeNotificationListener")) :
                changeNotificationListenerClass)) {

                // A fresh event is created for each matching listener, so no two listeners share
                // an event object.
                ChangeEvent e = new ChangeEvent(this);
                if (!((ChangeNotificationListener)l[i + 1]).notifyChange(e))
                    return; // veto change
            }
        }

        // This is reached only when no listener vetoed. With no listeners registered, every change
        // goes through.
        super.setSelectedIndex(index);
    }

    /** Adds a ChangeNotificationListener to the viewer.
     * @param listener The ChangeNotificationListener to add.
     */
    public void addChangeNotificationListener(ChangeNotificationListener listener) {
        // The class is looked up on first use and cached in the static field. Adding, removing and
        // the lookup in setSelectedIndex must all use this same key for listeners to match.
        listenerList.add((changeNotificationListenerClass == null ?
                          (changeNotificationListenerClass = loadClass("com.sybase.central.viewer.ChangeNotificationListener")) :
                          changeNotificationListenerClass),
                         listener);
    }

    /** Removes a ChangeNotificationListener from the viewer.
     * @param listener The ChangeNotificationListener to remove.
     */
    public void removeChangeNotificationListener(ChangeNotificationListener listener) {
        listenerList.remove((changeNotificationListenerClass == null ?
                             (changeNotificationListenerClass = loadClass("com.sybase.central.viewer.ChangeNotificationListener")) :
                             changeNotificationListenerClass),
                            listener);
    }

    /** Cache for the ChangeNotificationListener class. */
    private static Class changeNotificationListenerClass;

    /** Finds and loads the named class. */
    private static Class loadClass(String className) {
        Class retClass = null;
        try {
            // A ClassNotFoundException is rethrown as NoClassDefFoundError. That is an Error, so
            // callers need not declare or catch it.
            retClass = Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return retClass;
    }
}
