package com.sybase.central.editor;

/**
 * Supplied to a debugging editor by whoever owns its break points. Lines are counted from 1.
 */
public interface BreakPointClient {

    /**
     * Returns the tool tip for the break point margin of a line.
     *
     * @param line the line
     * @return the tool tip text, or null for none
     */
    String getToolTipForBreakPoint(int line);

    /**
     * Shows the properties of the break point on a line.
     *
     * @param line the line
     */
    void showProperties(int line);

    /**
     * Determine if a break point can be set on a line.
     *
     * @param line the line
     * @return true if a break point can be set on the line
     */
    boolean canBreakOnLine(int line);
}
