package com.sybase.central.editor;

/**
 * A break point of an editor: the line it is on and its state.
 */
public class BreakPointLocation {

    /**
     * The line, counted from 1.
     */
    public int line;

    /**
     * <code>BreakPoint.BREAK_POINT</code> or <code>BreakPoint.DISABLED_BREAK_POINT</code>.
     */
    public int state;

    /**
     * Constructs a BreakPointLocation
     *
     * @param line The line, counted from 1
     * @param state The break point state
     */
    public BreakPointLocation(int line, int state) {
	this.line = line;
	this.state = state;
    }
}
