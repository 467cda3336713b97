/*
 * Presses the editor's own key bindings through the key and type helpers and checks the caret,
 * text, selection and clipboard. Go To is tested through its modal dialog. The auto-indent setting
 * is changed globally and restored in a finally block. Popups are opened with a synthetic
 * right-click, listed with "-" for separators and closed. This is done for a viewer-opened editor
 * and for a bare SCEditor in its own window.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Test;

/**
 * The editor's own keys and its popup menu, in the editor a plug-in opened.
 */
public class EditorKeysTest {

    /**
     * Modifier masks passed to the key helpers; CTRL | SHIFT combines them.
     */
    static final int CTRL = InputEvent.CTRL_DOWN_MASK;
    static final int SHIFT = InputEvent.SHIFT_DOWN_MASK;

    @After
    public void noInternalError() {
        noErrorReport();
    }

    static int caret(SCEditor editor) {
        return edt(() -> editor.getCaretPosition());
    }

    static String clipboard() throws Exception {
        // The cast fails if the clipboard holds something other than text.
        return edt(() -> (String) Toolkit.getDefaultToolkit().getSystemClipboard()
            .getData(DataFlavor.stringFlavor));
    }

    @Test
    public void goToLineMatchingBraceAndCaseKeys() throws Exception {
        String text = "select (a,\n  (b)) from t;\nend\n";
        SCEditorFrame frame = open("Keys", text, new WsqlParser());
        SCEditor editor = editor(frame);

        // Ctrl+G opens a modal Go To dialog, so the key is sent later and the dialog is then
        // filled in.
        keyLater(editor, KeyEvent.VK_G, CTRL);
        enter(dialog("Go To"), "3");
        click(dialog("Go To"), "OK");
        waitFor("line 3", () -> caret(editor) == text.indexOf("end"));

        edt(() -> editor.setCaretPosition(text.indexOf('(')));
        key(editor, KeyEvent.VK_CLOSE_BRACKET, CTRL);
        // From the first "(", the match is the outer ")": "))" starts at the inner one, plus 1
        // gives the outer one, and the caret lands just before it.
        assertEquals(text.indexOf("))") + 1, caret(editor));
        key(editor, KeyEvent.VK_CLOSE_BRACKET, CTRL | SHIFT);
        // With Shift, the selection covers both brackets and everything between them.
        assertEquals("(a,\n  (b))", edt(() -> editor.getSelectedText()));

        edt(() -> editor.select(0, 6));
        // Offsets 0 to 6 are "select": Ctrl+Shift+U uppercases it and Ctrl+U lowers it back to the
        // original text.
        key(editor, KeyEvent.VK_U, CTRL | SHIFT);
        assertEquals("SELECT (a,", frame.getText().substring(0, 10));
        key(editor, KeyEvent.VK_U, CTRL);
        assertEquals(text, frame.getText());
    }

    @Test
    public void lineAndWordKeys() throws Exception {
        SCEditorFrame frame = open("Keys", "one two three\nfour five\nsix\n", new PlainParser());
        SCEditor editor = editor(frame);

        edt(() -> editor.setCaretPosition(0));
        key(editor, KeyEvent.VK_RIGHT, CTRL);
        // Ctrl+Right goes from 0 to 4, the start of "two", then to 8, the start of "three".
        assertEquals(4, caret(editor));
        key(editor, KeyEvent.VK_RIGHT, CTRL);
        assertEquals(8, caret(editor));
        key(editor, KeyEvent.VK_LEFT, CTRL);
        assertEquals(4, caret(editor));

        key(editor, KeyEvent.VK_DELETE, CTRL);
        // Ctrl+Delete at 4 removes "two " up to the next word.
        assertEquals("one three\n", frame.getText().substring(0, 10));
        key(editor, KeyEvent.VK_BACK_SPACE, CTRL);
        // Ctrl+Backspace at 4 removes "one ".
        assertEquals("three\nfour five\nsix\n", frame.getText());

        // Offset 8 lies in "four five", which starts at 6.
        edt(() -> editor.setCaretPosition(8));
        key(editor, KeyEvent.VK_L, CTRL);
        assertEquals("three\nsix\n", frame.getText());
        assertEquals("four five\n", clipboard());
        key(editor, KeyEvent.VK_L, CTRL | SHIFT);
        // Ctrl+Shift+L deletes the caret's line ("six") but leaves the clipboard as Ctrl+L set it.
        assertEquals("three\n", frame.getText());
        assertEquals("four five\n", clipboard());
    }

    @Test
    public void smartHomeAndAutoIndent() throws Exception {
        SCEditorFrame frame = open("Keys", "begin\n    select 1\n", new WsqlParser());
        SCEditor editor = editor(frame);
        // "begin\n" is 6 characters, and four spaces follow before "select".
        int lineStart = 6;
        int textStart = 10;

        edt(() -> editor.setCaretPosition(textStart + 3));
        // Home alternates between the first non-blank character and the line start, starting with
        // the text.
        key(editor, KeyEvent.VK_HOME, 0);
        assertEquals(textStart, caret(editor));
        key(editor, KeyEvent.VK_HOME, 0);
        assertEquals(lineStart, caret(editor));
        key(editor, KeyEvent.VK_HOME, 0);
        assertEquals(textStart, caret(editor));

        // Default auto-indent breaks the line plainly; Smart indents inside a block
        edt(() -> editor.setCaretPosition(5));
        type(editor, "\nx");
        assertEquals("begin\nx\n    select 1\n", frame.getText());
        // The setting is static and shared across tests, so it is reset to 1 in finally.
        SCEditorProperties.setAutoIndent(3);
        try {
            type(editor, "\ny");
            // Value 3 indents the new line after "x" inside the begin block with a tab.
            assertEquals("begin\nx\n\ty\n    select 1\n", frame.getText());
        } finally {
            SCEditorProperties.setAutoIndent(1);
        }
    }

    static List<String> popup(SCEditor editor) {
        // A button-3 press at 20,10 with the popup-trigger flag opens the editor's popup.
        later(() -> editor.dispatchEvent(new MouseEvent(editor, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 20, 10, 1, true,
            MouseEvent.BUTTON3)));
        waitFor("the popup", () -> editor.getPopupMenu().isShowing());
        return edt(() -> {
            List<String> items = new ArrayList<>();
            JPopupMenu menu = editor.getPopupMenu();
            for (Component c : menu.getComponents()) {
                items.add(c instanceof JMenuItem ? ((JMenuItem) c).getText() : "-");
            }
            // The menu is hidden so the next call waits for a fresh popup.
            menu.setVisible(false);
            return items;
        });
    }

    @Test
    public void rightClickShowsThePopupMenu() throws Exception {
        SCEditorFrame frame = open("Popup", "select 1;\n", new WsqlParser());
        assertEquals(Arrays.asList("Cut", "Copy", "Paste"), popup(editor(frame)));

        // a caller's own editor also offers Customize and Find/Replace
        SCEditor own = edt(() -> {
            // The bare editor is not opened through the viewer, and its popup adds Options and the
            // search items.
            SCEditor e = new SCEditor();
            JFrame window = new JFrame("Own editor");
            window.add(new JScrollPane(e));
            window.setSize(300, 200);
            window.setVisible(true);
            return e;
        });
        waitFor("the caller's editor", () -> own.isShowing());
        assertEquals(Arrays.asList("Cut", "Copy", "Paste", "-", "Options...", "-",
            "Find/Replace...", "Find Next"), popup(own));
    }
}
