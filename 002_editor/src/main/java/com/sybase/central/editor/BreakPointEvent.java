package com.sybase.central.editor;

import java.util.EventObject;

public class BreakPointEvent extends EventObject {

    private transient int _line;
    private transient BreakPoint _breakPoint;

    /**
     * Constructs a BreakPointEvent
     *
     * @param source The Object that generated the BreakPointEvent
     * @param line The line where the BreakPoint changed
     * @param breakPoint The BreakPoint whose state has changed
     */
    public BreakPointEvent(Object source,
			   int line, BreakPoint breakPoint) {
	super(source);
	this._line = line;
	this._breakPoint = breakPoint;
    }

    public int getLine() {
	return _line;
    }

    public BreakPoint getBreakPoint() {
	return _breakPoint;
    }

    protected void finalize() {
	_breakPoint = null;
	source = null;
    }
}
