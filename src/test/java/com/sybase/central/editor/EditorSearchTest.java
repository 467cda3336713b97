/*
 * These tests exercise find and replace through the dialog the Search menu opens and through the
 * F3 keys. findReplace opens that dialog later, because it is modal, waits for it, takes the
 * frame's own dialog from _findReplaceDialog and puts the search text into its combo box editor.
 * selection reports the editor's selection as "start-end", which each step compares with the
 * expected match offsets. Option buttons such as Match Case and Whole Word are clicked, so each
 * click turns the option on and they stay on for the rest of a test.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Test;

/**
 * Find and replace in the editor a plug-in opened: the Find/Replace dialog, Find Next and the
 * find keys.
 */
public class EditorSearchTest {

    /**
     * Each line is 10 characters long, so the lines start at 0, 10 and 20. "Select" at 0 differs
     * in case, and "selected" at 20 is not a whole word.
     */
    static final String TEXT = "Select a;\nselect b;\nselected c;\n";

    @After
    public void noInternalError() {
        noErrorReport();
    }

    /** Opens Search > Find/Replace... with the text to find typed in. */
    static FindReplaceDialog findReplace(SCEditorFrame frame, String find) {
        menuLater(frame, "Search", "Find/Replace...");
        dialog("Find/Replace");
        // The frame keeps its dialog in _findReplaceDialog. Tests reuse that one instance after it
        // is reopened.
        FindReplaceDialog d = edt(() -> (FindReplaceDialog) frame._findReplaceDialog);
        edt(() -> d.findComponent.getEditor().setItem(find));
        return d;
    }

    static String selection(SCEditor editor) {
        return edt(() -> editor.getSelectionStart() + "-" + editor.getSelectionEnd());
    }

    @Test
    public void findGoesFromMatchToMatchWithCaseAndWholeWordAndWraps() throws Exception {
        SCEditorFrame frame = open("Find", TEXT, new WsqlParser());
        SCEditor editor = editor(frame);
        FindReplaceDialog d = findReplace(frame, "select");

        // Matching ignores case by default, so the first match is "Select" at 0, and the third is
        // inside "selected".
        click(d, "Find");
        assertEquals("0-6", selection(editor));
        click(d, "Find");
        assertEquals("10-16", selection(editor));
        click(d, "Find");
        assertEquals("20-26", selection(editor));

        edt(() -> editor.setCaretPosition(0));
        // With Match Case on and the caret at 0, the search skips "Select" and lands at 10.
        click(d, "Match Case");
        click(d, "Find");
        assertEquals("10-16", selection(editor));

        // With Whole Word also on, nothing follows 10-16, so the editor asks whether to wrap.
        // After Yes, the only match from the top is 10-16 again.
        click(d, "Whole Word");
        clickLater(d, "Find");
        assertEquals("The search text was not found.  Do you wish to continue searching from "
            + "the beginning?", message("Find/Replace"));
        answer("Find/Replace", "Yes");
        waitFor("the match from the top", () -> "10-16".equals(selection(editor)));

        // Searching up from 10 finds nothing before it either, so the question comes again, and
        // the wrap from the end finds 10-16.
        click(d, "Up");
        clickLater(d, "Find");
        answer("Find/Replace", "Yes");
        waitFor("the match from the end", () -> "10-16".equals(selection(editor)));
        click(d, "Cancel");
        gone("Find/Replace");
    }

    @Test
    public void findNextAndTheFindKeys() throws Exception {
        SCEditorFrame frame = open("Find", TEXT, new WsqlParser());
        SCEditor editor = editor(frame);
        // The dialog is created and dismissed, and its text is set again. Find Next then searches
        // for "select" with the dialog hidden, starting with case ignored.
        click(findReplace(frame, "select"), "Cancel");
        edt(() -> ((FindReplaceDialog) frame._findReplaceDialog).findComponent.getEditor()
            .setItem("select"));

        menu(frame, "Search", "Find Next");
        assertEquals("0-6", selection(editor));
        // F3 goes to the next match and Shift+F3 back to the previous one.
        key(editor, KeyEvent.VK_F3, 0);
        assertEquals("10-16", selection(editor));
        key(editor, KeyEvent.VK_F3, InputEvent.SHIFT_DOWN_MASK);
        assertEquals("0-6", selection(editor));

        // Ctrl+F3 and Ctrl+Shift+F3 look for the selected text
        edt(() -> editor.select(4, 5));
        key(editor, KeyEvent.VK_F3, InputEvent.CTRL_DOWN_MASK);
        assertEquals("14-15", selection(editor));
        key(editor, KeyEvent.VK_F3, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
        assertEquals("4-5", selection(editor));
    }

    @Test
    public void replaceReplaceAllAndReplaceInTheSelection() throws Exception {
        // The first line is 19 characters long: "cat" at 0, "catalog" at 5 and "Cat" at 14. The
        // other two "cat" lines start at 19 and 24.
        SCEditorFrame frame = open("Replace", "cat, catalog, Cat;\ncat;\ncat;\n",
            new PlainParser());
        SCEditor editor = editor(frame);
        FindReplaceDialog d = findReplace(frame, "cat");
        edt(() -> d.replaceComponent.getEditor().setItem("dog"));

        // the first press finds, the next replaces the match and finds the next one
        click(d, "Replace");
        // The first Replace only selects the match, so the text is unchanged.
        assertEquals("cat, catalog, Cat;\ncat;\ncat;\n", frame.getText());
        click(d, "Replace");
        assertEquals("dog, catalog, Cat;\ncat;\ncat;\n", frame.getText());
        // After replacing at 0, the search goes on and selects the "cat" inside "catalog" at 5-8,
        // because Whole Word is still off.
        assertEquals("5-8", selection(editor));

        click(d, "Whole Word");
        // With Whole Word on, Replace All also replaces "Cat", since case is ignored, and skips
        // "catalog".
        click(d, "Replace All");
        assertEquals("dog, catalog, dog;\ndog;\ndog;\n", frame.getText());
        click(d, "Cancel");

        edt(() -> editor.select(0, 23));
        FindReplaceDialog again = findReplace(frame, "dog");
        assertTrue(edt(() -> again.searchInSelection.isSelected()));
        edt(() -> again.replaceComponent.getEditor().setItem("cow"));
        click(again, "Replace All");
        assertEquals("cow, catalog, cow;\ncow;\ndog;\n", frame.getText());
        click(again, "Cancel");
    }

    @Test
    public void replaceAllByWholeWordSkipsAHitInsideAWord() throws Exception {
        SCEditorFrame frame = open("Replace", "catalog cat\n", new PlainParser());
        FindReplaceDialog d = findReplace(frame, "cat");
        // An empty replacement deletes each match, so only the whole word "cat" at 8 goes.
        edt(() -> d.replaceComponent.getEditor().setItem(""));
        click(d, "Whole Word");
        click(d, "Replace All");
        assertEquals("catalog \n", frame.getText());
        click(d, "Cancel");
    }

    @Test
    public void aSearchThatFindsNothingSaysSoAndReadOnlyCannotReplace() throws Exception {
        SCEditorFrame frame = open("Nothing", TEXT, new WsqlParser());
        SCEditor editor = editor(frame);
        // The search starts mid-text, at offset 12. After the wrap question is answered Yes, the
        // whole text has been searched without a match, and a final message says so.
        edt(() -> editor.setCaretPosition(12));
        FindReplaceDialog d = findReplace(frame, "update");

        clickLater(d, "Find");
        answer("Find/Replace", "Yes");
        assertEquals("Finished searching.", message("Find/Replace"));
        answer("Find/Replace", "OK");
        click(d, "Cancel");

        // In a read-only editor the reopened dialog keeps Find enabled but disables both replace
        // buttons.
        edt(() -> frame.setEditable(false));
        findReplace(frame, "select");
        assertTrue(edt(() -> d.findButton.isEnabled()));
        assertFalse(edt(() -> d.replaceButton.isEnabled() || d.replaceAllButton.isEnabled()));
        click(d, "Cancel");
    }
}
