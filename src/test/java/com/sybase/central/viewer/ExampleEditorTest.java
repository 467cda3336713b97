/*
 * Opens the code editor through the example plug-in's menu command and checks its text, type and
 * menus, and saving. The viewer starts once for the class with the example loaded, and its home
 * folder is kept for reading example.sql. openEditor clicks "Open Editor" and polls for a newly
 * showing SCEditorFrame. Each test deletes example.sql first, so the editor starts from the
 * example's default text, and the save test can check the file written.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The editor as the user reaches it: the README's example plug-in, loaded by the viewer,
 * opens the editor with its Tools > Example > Open Editor command and writes the text when the
 * editor asks it to save.
 */
public class ExampleEditorTest {

    private static File _home;

    @BeforeClass
    public static void startWithTheExample() throws Exception {
        _home = startWithExample();
    }

    /** Runs the example's command; the editor frame that it opens. */
    static SCEditorFrame openEditor() {
        // Windows that existed before the click are excluded, so an editor left open by an earlier
        // test is not returned.
        List<Window> before = Arrays.asList(Window.getWindows());
        JMenuItem open = item(frame().getJMenuBar(), "Open Editor");
        edt(() -> open.doClick());
        AtomicReference<SCEditorFrame> opened = new AtomicReference<>();
        waitFor("the editor", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof SCEditorFrame && w.isShowing() && !before.contains(w)) {
                    opened.set((SCEditorFrame) w);
                }
            }
            return opened.get() != null;
        });
        return opened.get();
    }

    @Test
    public void theExamplesOpenEditorCommandOpensTheEditor() {
        new File(_home, "example.sql").delete();
        SCEditorFrame editor = openEditor();

        assertEquals("example.sql", editor.getTitle());
        assertEquals("select name, size\nfrom example\nwhere size > 10;\n", editor.getText());
        assertEquals("wsql", edt(() -> ((SCEditor) editor.getEditor()).getEditorType()));
        assertEquals(Arrays.asList("File", "Edit", "Search", "Tools"), menus(editor));
        assertTrue(item(menu(editor, "File"), "Save").isEnabled());
    }

    @Test
    public void theExamplesListenerWritesTheTextWhenTheEditorSaves() throws Exception {
        new File(_home, "example.sql").delete();
        SCEditorFrame editor = openEditor();
        SCEditor text = edt(() -> (SCEditor) editor.getEditor());
        edt(() -> {
            // A KEY_TYPED 'x' at caret position 0 inserts x at the front, giving "xselect name,
            // size…", which is what the saved file must hold.
            text.setCaretPosition(0);
            text.dispatchEvent(new KeyEvent(text, KeyEvent.KEY_TYPED, System.currentTimeMillis(),
                0, KeyEvent.VK_UNDEFINED, 'x'));
        });
        assertTrue(editor.isChanged());

        JMenuItem save = item(menu(editor, "File"), "Save");
        edt(() -> save.doClick());

        assertEquals("xselect name, size\nfrom example\nwhere size > 10;\n",
            Files.readString(new File(_home, "example.sql").toPath()));
        assertFalse("a listener that saved clears the changed flag; else Exit > Yes keeps the "
            + "editor open", editor.isChanged());
    }
}
