/*
 * These tests drive the multi-document editor through its menus as a user would. The SDI system
 * property is set to MDI once, before any test of the class opens an editor, so that each editor
 * shows its windows as internal frames. Each test opens an editor through EditorTestSupport.open
 * and writes its files into a fresh temporary folder under target. It then checks the frames,
 * menus and files with helpers that read Swing state on the event thread. selected gives the title
 * of the frame in front, which is a file's path once that file is open, and openFile waits on it
 * so that later steps act on the new window.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The multi-document editor (-DSDI=MDI): internal frames, the Window menu, recent files, Find in
 * Files and About.
 */
public class EditorMdiTest {

    @BeforeClass
    public static void multiDocument() {
        // This is set in a class-level setup so it is in place before the first editor of the
        // class is created.
        System.setProperty("SDI", "MDI");
    }

    @After
    public void noInternalError() {
        // This fails the test if an internal error report is left showing, and closes that report.
        noErrorReport();
    }

    static File dir() throws Exception {
        // The folder is created under target, so that folder must already exist. The canonical
        // form makes each file path absolute, and the tests compare those paths as strings with
        // frame titles and menu texts.
        return Files.createTempDirectory(new File("target").toPath(), "mdi").toFile()
            .getCanonicalFile();
    }

    static File file(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), text);
        return file;
    }

    static String selected(SCEditorFrame frame) {
        return edt(() -> {
            // This returns null when no frame is selected, as after Close All.
            for (JInternalFrame f : frame._editorPane.getAllFrames()) {
                if (f.isSelected()) {
                    return f.getTitle();
                }
            }
            return null;
        });
    }

    static void openFile(SCEditorFrame frame, File file) {
        // The Open chooser is modal, so the menu item is run later and choose waits for the
        // dialog. The final wait lasts until the file's frame is in front, so the next step acts
        // on that file.
        menuLater(frame, "File", "Open...");
        choose("Open", file);
        waitFor(file + " in front", () -> file.getPath().equals(selected(frame)));
    }

    @Test
    public void internalFramesTheWindowMenuAndRecentFiles() throws Exception {
        // The untitled window of a new editor is titled Text1 and holds "select 1;\n".
        SCEditorFrame frame = open("Files", "select 1;\n", new WsqlParser());
        File dir = dir();
        File a = file(dir, "a.sql", "select 2;\n");
        File b = file(dir, "B.java", "class B {}\n");
        assertEquals("Text1", selected(frame));

        openFile(frame, a);
        openFile(frame, b);
        // There are three frames: the untitled one, a and b.
        assertEquals(3, edt(() -> frame._editorPane.getAllFrames().length).intValue());
        waitFor(b + " loaded", () -> "class B {}\n".equals(frame.getText()));
        // The Window menu has ten fixed entries at indices 0 to 9. After them comes one item per
        // window, numbered from 0 in opening order, and then Windows.
        assertEquals(Arrays.asList("Close", "Close All", "-", "Next", "Previous", "-", "Cascade",
            "Tile Horizontally", "Tile Vertically", "-", "0 Text1", "1 " + a, "2 " + b,
            "Windows"), menus(frame, "Window"));
        JMenu recent = (JMenu) item(frame, "File", "Recent Files");
        // Recent Files lists the newest file first and numbers from 1, so b, opened last, is item
        // 1.
        assertEquals(Arrays.asList("1 " + b, "2 " + a), edt(() -> Arrays.asList(
            recent.getItem(0).getText(), recent.getItem(1).getText())));

        // Next from b, the last window, wraps round to Text1, and Previous from Text1 wraps back
        // to b.
        menu(frame, "Window", "Next");
        assertEquals("Text1", selected(frame));
        menu(frame, "Window", "Previous");
        assertEquals(b.getPath(), selected(frame));
        menu(frame, "Window", "1 " + a);
        assertEquals(a.getPath(), selected(frame));
        // Opening a file that is already open brings its frame to the front instead of adding a
        // fourth frame.
        openFile(frame, b);
        assertEquals(3, edt(() -> frame._editorPane.getAllFrames().length).intValue());

        menu(frame, "Window", "Tile Horizontally");
        List<Rectangle> tiles = bounds(frame);
        // Every pair of the three tiled frames is checked, so no two frames overlap.
        for (int i = 0; i < tiles.size(); i++) {
            for (int j = i + 1; j < tiles.size(); j++) {
                assertFalse(tiles.get(i).intersects(tiles.get(j)));
            }
        }
        menu(frame, "Window", "Cascade");
        List<Rectangle> cascade = bounds(frame);
        // Cascading offsets the first two frames, in getAllFrames order, by 20 pixels
        // horizontally.
        assertEquals(20, Math.abs(cascade.get(0).x - cascade.get(1).x));

        // Close acts on the front window, which is b after the reopen above. That leaves two
        // frames, and b's numbered entry disappears.
        menu(frame, "Window", "Close");
        assertEquals(2, edt(() -> frame._editorPane.getAllFrames().length).intValue());
        assertFalse(menus(frame, "Window").contains("2 " + b));
        // b is still item 0 of Recent Files even though it was closed, so clicking that item
        // reopens it. The load is awaited rather than assumed done.
        JMenuItem last = edt(() -> recent.getItem(0));
        edt(() -> last.doClick());
        waitFor(b + " from the recent files", () -> b.getPath().equals(selected(frame)));
        menu(frame, "Window", "Close All");
        assertEquals(0, edt(() -> frame._editorPane.getAllFrames().length).intValue());
        // With no window open, no numbered items remain, so Windows moves to index 10, right after
        // the fixed entries.
        assertEquals("Windows", menus(frame, "Window").get(10));

        // with no window open, Save File As writes nothing and reports no error
        File none = new File(dir, "none.txt");
        menuLater(frame, "File", "Save File As...");
        choose("Save As", none);
        gone("Save As");
        // An empty round trip through the event thread lets events queued by the save be handled
        // before the checks that follow.
        edt(() -> null);
        noErrorReport();
        assertFalse(none.exists());
    }

    static List<Rectangle> bounds(SCEditorFrame frame) {
        return edt(() -> {
            List<Rectangle> all = new ArrayList<>();
            // The bounds are collected in getAllFrames order, which the cascade check relies on
            // for "first" and "second".
            for (JInternalFrame f : frame._editorPane.getAllFrames()) {
                all.add(f.getBounds());
            }
            return all;
        });
    }

    /** Searches for "needle" through Search > Find In Files; the dialog, hidden again. */
    static FindInFilesDialog findInFiles(SCEditorFrame frame, String type, File dir,
            boolean wholeWord) {
        menuLater(frame, "Search", "Find In Files");
        // The dialog is found by its title and cast, so that its boxes can be set directly.
        FindInFilesDialog d = (FindInFilesDialog) dialog("Find In Files");
        // typed values, as a box takes them when its field loses the focus
        edt(() -> {
            d.findWhat.setSelectedItem("needle");
            d.fileType.setSelectedItem(type);
            d.folder.setSelectedItem(dir.getPath());
            d.matchWholeWordChoice.setSelected(wholeWord);
        });
        // Find runs the search and hides the dialog. The dialog is returned so a caller can still
        // change its settings after it is hidden.
        click(d, "Find");
        gone("Find In Files");
        return d;
    }

    static List<String> firstThree(JList list) {
        // The three rows are the "Searching" line, the first hit and the count line when there is
        // exactly one hit.
        return edt(() -> Arrays.asList(list.getModel().getElementAt(0).toString(),
            list.getModel().getElementAt(1).toString(),
            list.getModel().getElementAt(2).toString()));
    }

    @Test
    public void findInFilesListsTheHitsAndADoubleClickOpensOne() throws Exception {
        SCEditorFrame frame = open("Find", "", new PlainParser());
        File dir = dir();
        File hit = file(dir, "x.sql", "select 1;\nselect needle;\n");
        file(dir, "y.txt", "needle\n");

        findInFiles(frame, "*.sql", dir, false);

        JList list = frame._findInFiles1List;
        assertEquals(Arrays.asList("Searching for 'needle'...",
            hit.getPath() + "(2): select needle;", "1 occurrence(s) have been found."),
            firstThree(list));

        edt(() -> {
            list.setSelectedIndex(1);
            Rectangle row = list.getCellBounds(1, 1);
            // The row is selected first, then a click with a click count of 2 is sent a few pixels
            // inside that row's cell bounds, which acts as a double click on it.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, row.x + 5, row.y + 2, 2,
                false, MouseEvent.BUTTON1));
        });
        waitFor("the hit to open", () -> hit.getPath().equals(selected(frame)));
        SCEditor editor = editor(frame);
        waitFor("the caret on line 2", () -> editor.getCaretPosition() == 10);
    }

    @Test
    public void findInFilesByWholeWordInAnyFileThenCancelCloses() throws Exception {
        SCEditorFrame frame = open("Word", "", new PlainParser());
        File dir = dir();
        File hit = file(dir, "x.sql", "select needles;\nselect needle;\n");

        FindInFilesDialog d = findInFiles(frame, "*.*", dir, true);

        assertEquals(Arrays.asList("Searching for 'needle'...",
            hit.getPath() + "(2): select needle;", "1 occurrence(s) have been found."),
            firstThree(frame._findInFiles1List));

        // After a search, Cancel closes the dialog again.
        edt(() -> d.matchWholeWordChoice.setSelected(false));
        // The dialog is opened again and cancelled to show that Cancel works after a search has
        // already run.
        menuLater(frame, "Search", "Find In Files");
        click(dialog("Find In Files"), "Cancel");
        gone("Find In Files");
    }

    @Test
    public void saveAllWritesEveryWindowAndExitAsksAboutEachChangedOne() throws Exception {
        SCEditorFrame frame = open("All", "", new PlainParser());
        // the untitled window goes first, as Save All would write it to the working folder
        menu(frame, "Window", "Close");
        // From here on, only a and b are open.
        File dir = dir();
        File a = file(dir, "a.txt", "one\n");
        File b = file(dir, "b.txt", "two\n");
        openFile(frame, a);
        waitFor(a + " loaded", () -> "one\n".equals(frame.getText()));
        // The typed character goes in at the caret, offset 0 after the load, giving "Aone\n".
        type(editor(frame), "A");
        openFile(frame, b);
        waitFor(b + " loaded", () -> "two\n".equals(frame.getText()));
        type(editor(frame), "B");

        // Save All writes every window, and the two file reads confirm both edits reached disk.
        menu(frame, "File", "Save All");
        assertEquals("Aone\n", Files.readString(a.toPath()));
        assertEquals("Btwo\n", Files.readString(b.toPath()));

        // C goes into b, which is in front. Previous then brings a forward for D, so both windows
        // are changed again when Exit runs.
        type(editor(frame), "C");
        menu(frame, "Window", "Previous");
        assertEquals(a.getPath(), selected(frame));
        type(editor(frame), "D");
        menuLater(frame, "File", "Exit");
        // The order of the two questions isn't asserted. Each message is recorded, and after the
        // first No the test waits until a different question shows before reading the second.
        List<String> asked = new ArrayList<>();
        asked.add(message("Save"));
        answer("Save", "No");
        waitFor("a question about the other window", () -> !asked.get(0).equals(message("Save")));
        asked.add(message("Save"));
        answer("Save", "No");
        // Both questions are answered No, so Exit closes the editor without saving the latest
        // edits.
        waitFor("the editor to close", () -> !edt(() -> frame.isShowing()));
        assertTrue(asked.contains("Do you want to save changes to " + a + "?"));
        assertTrue(asked.contains("Do you want to save changes to " + b + "?"));
    }

    @Test
    public void aboutInTheHelpMenuOfAnEditorOfItsOwn() throws Exception {
        // This starts the viewer support that the editor relies on. The frame is then built
        // directly rather than through getEditor.
        viewer();
        SCEditorFrame frame = edt(() -> {
            SCEditorFrame f = new SCEditorFrame(false, true);
            f.create();
            return f;
        });
        assertTrue(edt(() -> frame._editorPane != null));
        // The Help menu of this editor holds "?", a separator and About.
        assertEquals(Arrays.asList("?", "-", "About"), menus(frame, "Help"));

        menuLater(frame, "Help", "About");
        // The About dialog title is looked up through ResourceManager, so the test matches the
        // title as it is displayed.
        click(dialog(ResourceManager.getI18NMessage("About Sybase Central Editor")), "OK");
        gone(ResourceManager.getI18NMessage("About Sybase Central Editor"));
    }
}
