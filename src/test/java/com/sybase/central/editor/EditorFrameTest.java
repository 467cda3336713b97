/*
 * Opens editor frames through the viewer and drives their menus, toolbar, dialogs and window
 * events as a user would. Files live in fresh temporary folders. A listener writes the text on
 * save requests, so saving, leaving and reloading can be checked against the disk. Calls that
 * raise a modal dialog go through menuLater or later, and the test thread then answers the dialog.
 * File changes on disk are seen only when the frame is activated again, which switchBackAndAnswer
 * simulates.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

/**
 * The editor's frame opened as a plug-in opens it, through the viewer's getEditor: its menus,
 * files, saving, leaving and editing commands.
 */
public class EditorFrameTest {

    @After
    public void noInternalError() {
        noErrorReport();
    }

    /** A new file in a new folder. */
    static File file(String name, String text) throws IOException {
        // Each call makes a new folder under target, so equal names in different tests never
        // collide; the target folder must already exist.
        File dir = Files.createTempDirectory(new File("target").toPath(), "files").toFile();
        File file = new File(dir, name);
        Files.writeString(file.toPath(), text);
        // The canonical path is returned because openFile compares it with the frame's title.
        return file.getCanonicalFile();
    }

    /** An editor listener that writes the text to the file when asked to save. */
    static EditorListener savesTo(File file, List<String> heard) {
        return new EditorListener() {
            public void editorSaveRequested(EditorEvent e) {
                heard.add("save");
                try {
                    Files.writeString(file.toPath(), e.getEditor().getText());
                } catch (IOException x) {
                    // Listener methods cannot throw IOException, so a write failure is rethrown
                    // unchecked.
                    throw new UncheckedIOException(x);
                }
                // Clearing the changed flag marks the text as saved; without it, Exit would ask
                // again.
                e.getEditor().setChanged(false);
            }

            public void editorClosed(EditorEvent e) {
                heard.add("closed");
            }
        };
    }

    static void openFile(SCEditorFrame frame, File file, String text) {
        // The Open dialog is modal, so the menu is clicked later and choose answers the dialog
        // from the test thread.
        menuLater(frame, "File", "Open...");
        choose("Open", file);
        // Loading is not synchronous, so both the title and the text are polled.
        waitFor(file + " to load", () -> file.getPath().equals(frame.getTitle())
            && text.equals(frame.getText()));
    }

    @Test
    public void editorOpensWithTitleTextColouringMenusToolbarAndStatusBar() throws Exception {
        SCEditorFrame frame = open("Orders", "-- all of them\nselect * from orders;\n",
            new WsqlParser());
        SCEditor editor = editor(frame);

        assertTrue(frame.isShowing());
        assertEquals("Orders", frame.getTitle());
        assertEquals("-- all of them\nselect * from orders;\n", frame.getText());
        assertFalse(frame.isChanged());
        // text set over an edit counts as unchanged
        type(editor, "x");
        // Setting text equal to the current text after an edit must leave the frame unchanged.
        edt(() -> frame.setText("-- all of them\nselect * from orders;\n"));
        assertFalse(frame.isChanged());
        assertEquals("wsql", editor.getEditorType());
        BufferedImage shown = paint(editor);
        // The painted image must contain both the keyword and the comment colour, which shows that
        // the WSQL parser coloured the text.
        assertTrue(shows(shown, SCEditorProperties.getKeywordsForeground()));
        assertTrue(shows(shown, SCEditorProperties.getCommentForeground()));

        assertEquals(Arrays.asList("File", "Edit", "Search", "Tools"), menus(frame));
        assertEquals(Arrays.asList("New...", "Open...", "-", "Save", "Save File As...", "-",
            "Print...", "-", "Exit"), menus(frame, "File"));
        assertEquals(Arrays.asList("Undo", "Redo", "-", "Cut", "Copy", "Paste", "Delete", "-",
            "Select All"), menus(frame, "Edit"));
        assertEquals(Arrays.asList("Find/Replace...", "Find Next"), menus(frame, "Search"));
        assertEquals(Arrays.asList("Options..."), menus(frame, "Tools"));

        List<String> toolbar = edt(() -> {
            List<String> tips = new ArrayList<>();
            for (Component c : frame.getToolBar().getComponents()) {
                // Non-button toolbar children, the separators, are recorded as "|".
                tips.add(c instanceof AbstractButton ? ((AbstractButton) c).getToolTipText() : "|");
            }
            return tips;
        });
        assertEquals(Arrays.asList(text("newTip"), text("openTip"), text("saveTip"),
            text("printTip"), "|", text("undoTip"), text("redoTip"), "|", text("cutTip"),
            text("copyTip"), text("pasteTip"), text("deleteTip"), "|", text("findReplaceTip")),
            toolbar);

        assertTrue(edt(() -> frame._lineLabel.isShowing() && frame._columnLabel.isShowing()
            && frame._readOnlyLabel.isShowing()));
        // The read-only label is shown for an editable document but disabled.
        assertEquals("READ ONLY", edt(() -> frame._readOnlyLabel.getText()));
        assertFalse(edt(() -> frame._readOnlyLabel.isEnabled()));
    }

    static String text(String key) {
        return ResourceManager.getI18NMessage(key);
    }

    @Test
    public void newAsksAboutChangesThenStartsTheFirstFreeTextN() throws Exception {
        SCEditorFrame frame = open("Notes", "first", new PlainParser());
        type(editor(frame), "!");

        menuLater(frame, "File", "New...");
        // Cancel keeps the document; "!" went in at caret 0, which gives "!first".
        answer("Save", "Cancel");
        assertEquals("!first", frame.getText());

        // the next name would be Text2: a file of that name on disk is passed over
        File taken = new File("Text2");
        // The test creates and deletes Text2 in the working folder, so it is skipped if such a
        // file is already there.
        assumeFalse(taken.exists());
        Files.writeString(taken.toPath(), "");
        try {
            menuLater(frame, "File", "New...");
            answer("Save", "No");
            waitFor("the new document", () -> "".equals(frame.getText()));
            assertEquals("Text3", frame.getFileName());
            assertFalse(frame.isChanged());
        } finally {
            taken.delete();
        }
    }

    @Test
    public void openColoursEachFileByItsParser() throws Exception {
        SCEditorFrame frame = open("Files", "", new PlainParser());
        String sql = "select 1 from dummy;\n";
        String java = "/** formal */\nclass A {}\n";
        // The plain text holds a keyword, a string and a comment, so missing colours show that no
        // parser coloured it.
        String plain = "select 'this' from 12 /** */\n";

        openFile(frame, file("a.sql", sql), sql);
        assertEquals("wsql", editor(frame).getEditorType());
        assertTrue(shows(paint(editor(frame)), SCEditorProperties.getKeywordsForeground()));

        openFile(frame, file("A.java", java), java);
        assertEquals("java", editor(frame).getEditorType());
        assertTrue(shows(paint(editor(frame)), SCEditorProperties.getFormalCommentForeground()));

        openFile(frame, file("a.txt", plain), plain);
        assertEquals("plain", editor(frame).getEditorType());
        BufferedImage shown = paint(editor(frame));
        assertFalse(shows(shown, SCEditorProperties.getKeywordsForeground()));
        assertFalse(shows(shown, SCEditorProperties.getStringForeground()));
        assertTrue(editor(frame).isEditable());
        assertFalse(edt(() -> frame._readOnlyLabel.isEnabled()));
    }

    @Test
    public void aReadOnlyFileOpensReadOnly() throws Exception {
        File file = file("locked.sql", "select 2;\n");
        file.setWritable(false);
        // Some users can write read-only files; the test is then skipped rather than failed.
        assumeFalse("this user may write any file", file.canWrite());
        SCEditorFrame frame = open("Files", "", new PlainParser());

        openFile(frame, file, "select 2;\n");
        SCEditor editor = editor(frame);
        // The loader thread must finish before the read-only state is final, so the thread and
        // both flags are polled together.
        waitFor("the load to end", () -> !editor._loader.isAlive() && !editor.isEditable()
            && frame._readOnlyLabel.isEnabled());
        assertFalse(editor.isEditable());
        assertFalse(edt(() -> frame._cutAction.isEnabled() || frame._pasteAction.isEnabled()
            || frame._deleteAction.isEnabled()));
    }

    @Test
    public void aFileDroppedAsACopyOpens() throws Exception {
        SCEditorFrame frame = open("Files", "", new PlainParser());
        String sql = "select 3;\n";
        File file = file("dropped.sql", sql);
        // The DropTarget on a spare JPanel only supplies a context; the frame receives the events
        // directly.
        DropTargetContext context = new DropTarget(new JPanel(), frame).getDropTargetContext();
        int copy = DnDConstants.ACTION_COPY;
        AtomicBoolean accepted = new AtomicBoolean();
        // The anonymous event reports only the file-list flavour, and records acceptDrag so the
        // test can see that the frame accepted a copy.
        edt(() -> frame.dragEnter(new DropTargetDragEvent(context, new Point(), copy, copy) {
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public void acceptDrag(int action) {
                accepted.set(true);
            }
        }));
        assertTrue(accepted.get());

        Transferable files = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { DataFlavor.javaFileListFlavor };
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return Arrays.asList(file);
            }
        };
        edt(() -> frame.drop(new DropTargetDropEvent(context, new Point(), copy, copy) {
            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return files.isDataFlavorSupported(flavor);
            }

            public Transferable getTransferable() {
                return files;
            }

            // Accepting and completing are no-ops because the context has no real drag behind it.
            public void acceptDrop(int action) {
            }

            public void dropComplete(boolean success) {
            }
        }));
        waitFor(file + " to load", () -> file.getPath().equals(frame.getTitle()) && sql.equals(frame.getText()));
    }

    @Test
    public void saveAsksTheListenerToWriteTheText() throws Exception {
        SCEditorFrame frame = open("Query", "select 1;\n", new WsqlParser());
        File out = file("query.sql", "");
        List<String> heard = new ArrayList<>();
        edt(() -> frame.addEditorListener(savesTo(out, heard)));
        type(editor(frame), "-- mine\n");
        assertTrue(frame.isChanged());

        // Save raises no dialog here, so the menu is clicked directly and the listener has written
        // the file when it returns.
        menu(frame, "File", "Save");

        assertEquals(Arrays.asList("save"), heard);
        assertEquals("-- mine\nselect 1;\n", Files.readString(out.toPath()));
        assertFalse(frame.isChanged());
    }

    @Test
    public void withoutAListenerSaveWritesNothing() throws Exception {
        File file = file("keep.sql", "select 3;\n");
        SCEditorFrame frame = open("Query", "", new PlainParser());
        openFile(frame, file, "select 3;\n");
        type(editor(frame), "x");

        menu(frame, "File", "Save");

        // With no listener, the file on disk is untouched and the frame stays changed.
        assertEquals("select 3;\n", Files.readString(file.toPath()));
        assertTrue(frame.isChanged());
    }

    @Test
    public void saveAsWritesTheFileAndTakesItsName() throws Exception {
        SCEditorFrame frame = open("Query", "select 4;\n", new WsqlParser());
        type(editor(frame), "x");
        // The target sits in a fresh folder and does not exist until Save As writes it.
        File target = new File(file("old.sql", "").getParentFile(), "new.sql");

        menuLater(frame, "File", "Save File As...");
        choose("Save As", target);

        waitFor("the title", () -> target.getPath().equals(frame.getTitle()));
        assertEquals("xselect 4;\n", Files.readString(target.toPath()));
        assertEquals(target.getPath(), frame.getFileName());
        assertFalse(frame.isChanged());
    }

    @Test
    public void aFailedSaveAsKeepsTheOldName() throws Exception {
        SCEditorFrame frame = open("Query", "select 5;\n", new WsqlParser());
        String before = frame.getFileName();
        // The parent folder "missing" does not exist, so the write fails and an Error dialog must
        // be answered.
        File nowhere = new File(file("x", "").getParentFile(), "missing/new.sql");

        menuLater(frame, "File", "Save File As...");
        choose("Save As", nowhere);
        answer("Error", "OK");

        waitFor("the old name", () -> before.equals(frame.getFileName()));
        assertFalse(nowhere.exists());
    }

    @Test
    public void leavingWithChangesAsksYesNoOrCancel() throws Exception {
        SCEditorFrame frame = open("Leave", "select 6;\n", new WsqlParser());
        File out = file("leave.sql", "");
        List<String> heard = new ArrayList<>();
        edt(() -> frame.addEditorListener(savesTo(out, heard)));
        up(frame);
        // The frame's position is stored on close and is checked later through SCEditorProperties.
        edt(() -> frame.setLocation(40, 30));
        type(editor(frame), "x");

        menuLater(frame, "File", "Exit");
        // The question names the frame's file name.
        assertEquals("Do you want to save changes to " + frame.getFileName() + "?",
            message("Save"));
        answer("Save", "Cancel");
        assertTrue(frame.isShowing());
        assertEquals(Arrays.asList(), heard);

        // Closing the window raises the same modal question, so the event is dispatched later.
        later(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        answer("Save", "Yes");
        waitFor("the frame to close", () -> !frame.isShowing());
        // The save comes before the close, and the saved text carries the typed "x".
        assertEquals(Arrays.asList("save", "closed"), heard);
        assertEquals("xselect 6;\n", Files.readString(out.toPath()));
        assertEquals(40, SCEditorProperties.getFrameX());
        assertEquals(30, SCEditorProperties.getFrameY());
        // After closing, the frame is disposed, not just hidden.
        assertFalse(frame.isDisplayable());
    }

    @Test
    public void noLeavesWithoutSavingAndYesWithoutASaveStays() throws Exception {
        SCEditorFrame frame = open("Leave", "select 7;\n", new WsqlParser());
        type(editor(frame), "x");

        menuLater(frame, "File", "Exit");
        answer("Save", "Yes");
        // nobody saved: the changes would be lost, so the editor stays
        assertTrue(frame.isShowing());

        menuLater(frame, "File", "Exit");
        answer("Save", "No");
        waitFor("the frame to close", () -> !frame.isShowing());
    }

    @Test
    public void undoRedoCutCopyPasteDeleteAndSelectAll() throws Exception {
        SCEditorFrame frame = open("Edit", "alpha beta\n", new PlainParser());
        SCEditor editor = editor(frame);
        type(editor, "x");
        assertEquals("xalpha beta\n", frame.getText());
        assertTrue(edt(() -> frame._undoAction.isEnabled()));

        // In "xalpha beta\n", offsets 7 to 11 cover "beta".
        edt(() -> editor.select(7, 11));
        menu(frame, "Edit", "Copy");
        // a selection is left alone: the last edit is undone and redone, the clipboard kept
        edt(() -> editor.select(1, 6));
        menu(frame, "Edit", "Undo");
        assertEquals("alpha beta\n", frame.getText());
        assertTrue(edt(() -> frame._redoAction.isEnabled()));
        edt(() -> editor.select(0, 5));
        menu(frame, "Edit", "Redo");
        assertEquals("xalpha beta\n", frame.getText());
        // Undo and Redo left the clipboard with the "beta" copied before.
        assertEquals("beta", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        edt(() -> editor.select(7, 11));
        // Cutting "beta" leaves the space and newline: "xalpha \n".
        menu(frame, "Edit", "Cut");
        assertEquals("xalpha \n", frame.getText());
        edt(() -> editor.setCaretPosition(0));
        menu(frame, "Edit", "Paste");
        assertEquals("betaxalpha \n", frame.getText());
        // Offsets 0 to 4 are the pasted "beta", which Delete removes without touching the
        // clipboard.
        edt(() -> editor.select(0, 4));
        menu(frame, "Edit", "Delete");
        assertEquals("xalpha \n", frame.getText());
        menu(frame, "Edit", "Select All");
        assertEquals("xalpha \n", edt(() -> editor.getSelectedText()));

        // Read-only disables the commands that alter text, keeps Copy enabled and lights the
        // read-only label.
        edt(() -> frame.setEditable(false));
        assertFalse(item(frame, "Edit", "Cut").isEnabled());
        assertFalse(item(frame, "Edit", "Paste").isEnabled());
        assertFalse(item(frame, "Edit", "Delete").isEnabled());
        assertTrue(item(frame, "Edit", "Copy").isEnabled());
        assertTrue(edt(() -> frame._readOnlyLabel.isEnabled()));
    }

    /** The user leaves the frame for another window and comes back to it. */
    static void switchBackTo(SCEditorFrame frame) {
        // The frame checks its file on activation, so it is first deactivated and then activated.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_DEACTIVATED));
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_ACTIVATED));
    }

    /**
     * Switches back to the frame and gives the answer to its question about the changed file; the
     * number of questions answered. The windowing system may activate the frame too, when it
     * likes (after a dialog closed), and the frame then asks as well, maybe while the other
     * question is up: every question is answered alike.
     */
    static int switchBackAndAnswer(SCEditorFrame frame, String answer) {
        AtomicBoolean back = new AtomicBoolean();
        AtomicInteger asked = new AtomicInteger();
        // The frame's question is modal and would block the caller, so the switch runs later while
        // this thread polls for dialogs.
        later(() -> {
            switchBackTo(frame);
            back.set(true);
        });
        waitFor("the questions about the file to be answered", () -> {
            Dialog question = showing(text("FILE_MODIFIED"));
            if (question != null) {
                click(question, answer);
                asked.incrementAndGet();
            }
            // The loop stops only when the switch has returned and no question is showing, so late
            // extra questions are answered too.
            return back.get() && question == null;
        });
        return asked.get();
    }

    @Test
    public void aFileChangedOnDiskIsReloadedWhenTheUserSaysYes() throws Exception {
        File file = file("disk.sql", "select 8;\n");
        SCEditorFrame frame = open("Disk", "", new PlainParser());
        openFile(frame, file, "select 8;\n");

        Files.writeString(file.toPath(), "select 9;\n");
        // Moving the time 5 seconds ahead makes the change visible even if the write kept the old
        // timestamp.
        file.setLastModified(file.lastModified() + 5000);
        // Activations made by the windowing system may ask more than once, so only at least one
        // question is required.
        assertTrue(switchBackAndAnswer(frame, "No") > 0);
        assertEquals("select 8;\n", frame.getText());

        // No takes the file's time, so the next activation asks nothing
        edt(() -> switchBackTo(frame));
        assertEquals(null, showing(text("FILE_MODIFIED")));

        Files.writeString(file.toPath(), "select 10;\n");
        // Moving the time 10 seconds ahead puts it past the time the No answer took.
        file.setLastModified(file.lastModified() + 10000);
        assertTrue(switchBackAndAnswer(frame, "Yes") > 0);
        waitFor("the reload", () -> "select 10;\n".equals(frame.getText()));
        // Reloading replaces the text and leaves the frame unchanged.
        assertFalse(frame.isChanged());
    }
}
