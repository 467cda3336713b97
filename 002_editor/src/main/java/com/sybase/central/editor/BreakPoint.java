package com.sybase.central.editor;

public class BreakPoint {

    /**
     * Defines the break point state of the model.
     */
    private int _state;
    /**
     * Independent of _state. A line can be the current statement with or without a break point.
     */
    private boolean _currentStatement;

    /**
     * A BreakPoint is set (active break point for the line of text).
     */
    public static final int BREAK_POINT          	= 0;

    /**
     * A BreakPoint has been set for the line of text but it is
     * currently disabled. Execution will not stop on this line.
     */
    public static final int DISABLED_BREAK_POINT 	= 1;

    /**
     * No BreakPoint or DISABLED BreakPoint has been set for the line of
     * text.
     */
    public static final int NO_BREAK_POINT	     	= 2;


    public BreakPoint() {
	_state = NO_BREAK_POINT;
    }

    public BreakPoint(int state) {
	// Start from the default so an out-of-range state still leaves a valid value.
	_state = NO_BREAK_POINT;
	setState(state);
    }

    public int getState() {
	return _state;
    }

    public void setState(int state) {
	// Only 0..2 are accepted. Any other value is ignored and the previous state is kept.
	if ((state > -1) && (state < 3)) {
	    _state = state;
	}
    }

    public void setCurrentStatement(boolean currentStatement) {
	_currentStatement = currentStatement;
    }

    public boolean isCurrentStatement() {
	return _currentStatement;
    }

    public String toString() {
	String temp = "BreakPoint: Type Unknown";

	if (_state == BREAK_POINT) {
	    temp = "BREAK_POINT";
	} else if (_state == DISABLED_BREAK_POINT) {
	    temp = "DISABLED_BREAK_POINT";
	} else if (_state == NO_BREAK_POINT) {
	    temp = "NO_BREAK_POINT";
	}

	if (_currentStatement)
	    temp += " - CURRENT_STATEMENT";

	return temp;
    }
}
