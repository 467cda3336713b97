package com.sybase.central.editor;

import java.util.EventListener;

/**
 * A <code>BreakPointListener</code> is told when the break point state of
 * a line of an editor changes.
 */
public interface BreakPointListener extends EventListener {

    /**
     * Called when a break point is toggled or set.
     *
     * @param event the line and its new break point
     */
    void breakPointChanged(BreakPointEvent event);
}
