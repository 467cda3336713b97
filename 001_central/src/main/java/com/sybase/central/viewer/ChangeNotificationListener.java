package com.sybase.central.viewer;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Asked by SCTabbedPane before the selected tab changes. SCTabbedPane loads this interface by its
 * full name, so it must keep that name.
 */
interface ChangeNotificationListener extends EventListener {
    /**
     * @return false to keep the current tab
     */
    boolean notifyChange(ChangeEvent e);
}
