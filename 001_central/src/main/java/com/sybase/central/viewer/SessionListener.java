package com.sybase.central.viewer;

import java.util.EventListener;

/**
 * Receives the changes the session reports (options, connections, plug-ins, waits).
 */
interface SessionListener extends EventListener {
    void sessionChanged(SessionEvent evt);
}
