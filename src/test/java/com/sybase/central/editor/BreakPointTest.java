/*
 * Checks the breakpoint margin of an editor opened with a WSQL parser once debugging is switched
 * on. Each check right-clicks a margin row with a synthetic button-3 press, reads the popup's
 * enabled items on the event thread, and clicks one by its text. A breakpoint listener records
 * each event as line:state, so the order of insert, disable, enable and remove can be compared. A
 * breakpoint client is then set to refuse a line and to receive edit requests.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

/**
 * The breakpoint margin, turned on by a caller (as a debugger plug-in does) in the editor it
 * opened through the viewer.
 */
public class BreakPointTest {

    @After
    public void noInternalError() {
        noErrorReport();
    }

    /** Right-clicks the margin at the line (1-based); the enabled items of the popup. */
    static List<String> rightClick(SCEditor editor, int line) {
        // The press is dispatched later rather than waited on, and the popup is polled for
        // afterwards.
        later(() -> {
            Rectangle row = editor._breakPointList.getCellBounds(line - 1, line - 1);
            editor._breakPointList.dispatchEvent(new MouseEvent(editor._breakPointList,
                MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, row.x + 2, row.y + 2, 1, true, MouseEvent.BUTTON3));
        });
        waitFor("the margin popup", () -> editor._breakPointPopupMenu.isShowing());
        return edt(() -> {
            List<String> enabled = new ArrayList<>();
            // Only enabled JMenuItems are collected, so separators and greyed items are dropped; a
            // line the client refuses yields an empty list.
            for (Component c : editor._breakPointPopupMenu.getComponents()) {
                if (c instanceof JMenuItem && c.isEnabled()) {
                    enabled.add(((JMenuItem) c).getText());
                }
            }
            return enabled;
        });
    }

    static void choose(SCEditor editor, String item) {
        JPopupMenu menu = editor._breakPointPopupMenu;
        edt(() -> {
            for (Component c : menu.getComponents()) {
                // A text that matches no item, such as "none", clicks nothing but still closes the
                // popup.
                if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
                    ((JMenuItem) c).doClick();
                }
            }
            // Hiding the menu makes the next rightClick wait for a fresh popup instead of reading
            // the old one.
            menu.setVisible(false);
        });
    }

    @Test
    public void theMarginInsertsRemovesEnablesAndDisablesBreakpoints() throws Exception {
        SCEditorFrame frame = open("Debug", "select 1;\nselect 2;\nselect 3;\n",
            new WsqlParser());
        SCEditor editor = editor(frame);
        List<String> heard = new ArrayList<>();
        List<Integer> properties = new ArrayList<>();
        edt(() -> {
            editor.setDebuggingEditor(true);
            editor.addBreakPointListener(e -> heard.add(e.getLine() + ":"
                + e.getBreakPoint().getState()));
        });
        waitFor("the margin", () -> editor._breakPointList.isShowing());
        // The margin must be the scroll pane's row header, two parents up from the editor.
        assertSame(editor._breakPointList, edt(() -> ((JScrollPane) editor.getParent().getParent())
            .getRowHeader().getView()));
        // Three lines, each ending in a newline, give four rows: one per line plus the empty last
        // line.
        assertEquals(4, edt(() -> editor._breakPointList.getModel().getSize()).intValue());

        assertEquals(Arrays.asList("Insert Breakpoint"), rightClick(editor, 2));
        choose(editor, "Insert Breakpoint");
        assertEquals(Arrays.asList("Disable Breakpoint", "Remove Breakpoint", "Edit Breakpoint"),
            rightClick(editor, 2));
        choose(editor, "Disable Breakpoint");
        assertEquals(Arrays.asList("Enable Breakpoint", "Remove Breakpoint", "Edit Breakpoint"),
            rightClick(editor, 2));
        choose(editor, "Enable Breakpoint");
        rightClick(editor, 2);
        choose(editor, "Remove Breakpoint");
        assertEquals(Arrays.asList("2:0", "2:1", "2:0", "2:2"), heard);

        // F9 toggles the caret's line; the client is asked for the properties
        edt(() -> editor.setCaretPosition(20));
        key(editor, KeyEvent.VK_F9, 0);
        assertEquals("3:0", heard.get(4));
        edt(() -> editor.setBreakPointClient(new BreakPointClient() {
            public String getToolTipForBreakPoint(int line) {
                return "line " + line;
            }

            public void showProperties(int line) {
                properties.add(line);
            }

            public boolean canBreakOnLine(int line) {
                return line != 1;
            }
        }));
        rightClick(editor, 3);
        choose(editor, "Edit Breakpoint");
        assertEquals(Arrays.asList(3), properties);
        assertEquals(Arrays.asList(), rightClick(editor, 1));
        choose(editor, "none");

        BreakPointLocation[] set = edt(() -> editor.getBreakPoints());
        assertEquals(1, set.length);
        assertEquals(3, set[0].line);
        assertEquals(BreakPoint.BREAK_POINT, set[0].state);

        // Typing at the end keeps one margin row a line.
        edt(() -> editor.setCaretPosition(editor.getDocument().getLength()));
        // "se" holds no newline, so the row count must stay at four.
        type(editor, "se");
        assertEquals(4, edt(() -> editor._breakPointList.getModel().getSize()).intValue());

        // Turned off and on again, the margin still has its popup.
        edt(() -> {
            editor.setDebuggingEditor(false);
            editor.setDebuggingEditor(true);
        });
        waitFor("the margin", () -> editor._breakPointList.isShowing());
        assertEquals(Arrays.asList("Insert Breakpoint"), rightClick(editor, 2));
        choose(editor, "none");
    }
}
