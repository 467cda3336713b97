/*
 * Draws each row of a break point list as an icon only, picking one of six icons from the break
 * point's state and whether it is the current statement. If the list sits in a viewport of a
 * scroll pane whose main view is an Editor, it also asks that editor's break point client for the
 * row's tool tip.
 */
package com.sybase.central.editor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

class BreakPointRenderer extends DefaultListCellRenderer {
    BreakPointRenderer() {
    }

    public Component getListCellRendererComponent(JList list, Object value,
						  int index, boolean isSelected,
						  boolean cellHasFocus) {

	if (value instanceof BreakPoint) {
	    BreakPoint breakPoint = (BreakPoint) value;
	    // Text is cleared so the cell shows the icon alone.
	    setText("");
		
	    if ( breakPoint.isCurrentStatement() ) {
		if (breakPoint.getState() == BreakPoint.BREAK_POINT) {
		    setIcon(SCEditor.BREAK_POINT_CURRENT_STATEMENT_ICON);
		} else if (breakPoint.getState() == 
			   BreakPoint.DISABLED_BREAK_POINT) {
		    setIcon(SCEditor
			    .DISABLED_BREAK_POINT_CURRENT_STATEMENT_ICON);
		} else if (breakPoint.getState() == BreakPoint.NO_BREAK_POINT) {
		    setIcon(SCEditor.NO_BREAK_POINT_CURRENT_STATEMENT_ICON);
		}
	    } else {
		if (breakPoint.getState() == BreakPoint.BREAK_POINT) {
		    setIcon(SCEditor.BREAK_POINT_ICON);
		} else if (breakPoint.getState() == 
			   BreakPoint.DISABLED_BREAK_POINT) {
		    setIcon(SCEditor.DISABLED_BREAK_POINT_ICON);
		} else if (breakPoint.getState() == BreakPoint.NO_BREAK_POINT) {
		    setIcon(SCEditor.NO_BREAK_POINT_ICON);
		}
	    }

	    // Determine if a tool tip needs to be set.
	    Component component = list.getParent();

	    if (component instanceof JViewport) {
		component = component.getParent();

		if (component instanceof JScrollPane) {
		    component = ((JScrollPane)component).getViewport().getView();

		    if (component instanceof Editor) {
			BreakPointClient client = ((Editor)component)
			    .getBreakPointClient();

			if (client != null) {
			    setToolTipText(client.getToolTipForBreakPoint
					   (index + 1));
			}
		    }
		}
	    }
	}

        // Colors come from the list whether or not the row is selected, so selection is not
        // highlighted.
        setBackground(list.getBackground());
        setForeground(list.getForeground());
        setEnabled(list.isEnabled());

        return this;
    }
}
