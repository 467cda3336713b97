/*
 * Drives Tools > Options... in an editor frame, setting values on the Editor, Tabs, Format and
 * Print pages before pressing OK. It then checks that the open editor is restyled and keeps its
 * unsaved edit. The horizontal scroll bar policy is checked once a new document is opened.
 * Persistence is checked twice: in the preferences file under user.home, and by a second JVM that
 * loads the settings and prints them one per line.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Font;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

/**
 * Tools > Options... of the editor a plug-in opened: the Editor, Tabs, Format and Print pages,
 * applied to the open editor by OK and kept for the next run.
 */
public class EditorCustomizeTest {

    @After
    public void noInternalError() {
        noErrorReport();
    }

    /** The page titles in the dialog's tree; selects the page with the title given. */
    static List<String> page(Dialog d, String title) {
        // The dialog holds a single tree of pages, so the first JTree found is taken.
        JTree tree = edt(() -> find(d, JTree.class, x -> true));
        return edt(() -> {
            List<String> titles = new ArrayList<>();
            // Row 0 is passed over and not read as a page; every later row's user object must be a
            // CustomizationPage, or the cast fails.
            for (int row = 1; row < tree.getRowCount(); row++) {
                Object page = ((DefaultMutableTreeNode) tree.getPathForRow(row)
                    .getLastPathComponent()).getUserObject();
                String t = ((com.sybase.customization.CustomizationPage) page).getTitle();
                titles.add(t);
                if (t.equals(title)) {
                    tree.setSelectionRow(row);
                }
            }
            return titles;
        });
    }

    @Test
    public void okAppliesThePagesToTheOpenEditorAndKeepsThem() throws Exception {
        SCEditorFrame frame = open("Options", "-- note\nselect 1;\n", new WsqlParser());
        SCEditor editor = editor(frame);
        // The editor starts at size 12, so the later 16 shows that the Format page was applied.
        assertEquals(12, edt(() -> editor.getFont().getSize()).intValue());
        // The unsaved edit made here must survive the restyle done by OK.
        type(editor, "x");

        menuLater(frame, "Tools", "Options...");
        Dialog d = dialog("Customize");
        assertEquals(Arrays.asList("Editor", "Tabs", "Format", "Print"), page(d, "Editor"));
        click(d, "Horizontal scroll bar");

        page(d, "Tabs");
        TabsCustomizationPage tabs = edt(() -> find(d, TabsCustomizationPage.class, x -> true));
        typeInto(tabs._indentSize, "2");
        click(d, "Smart");

        page(d, "Format");
        FormatCustomizationPage format =
            edt(() -> find(d, FormatCustomizationPage.class, x -> true));
        edt(() -> format._fontSize.setSelectedItem("16"));
        // A style applies to the category selected at that moment, so each category is chosen
        // before its style.
        edt(() -> format._category.setSelectedValue(text("Keywords"), true));
        edt(() -> format._textStyle.setSelectedItem(text("Italic")));
        edt(() -> format._category.setSelectedValue(text("HTML Comment"), true));
        edt(() -> format._textStyle.setSelectedItem(text("Bold")));

        page(d, "Print");
        PrintCustomizationPage print = edt(() -> find(d, PrintCustomizationPage.class, x -> true));
        edt(() -> print._header.setText("&LFile &F"));

        click(d, "OK");
        gone("Customize");
        // restyled, the editor keeps its unsaved change
        assertTrue(frame.isChanged());

        assertEquals(new Font("Monospaced", Font.PLAIN, 16), edt(() -> editor.getFont()));
        assertEquals(Font.ITALIC, SCEditorProperties.getKeywordsStyle());
        assertEquals(Font.BOLD, SCEditorProperties.getHTMLCommentStyle());
        assertEquals(Font.PLAIN, SCEditorProperties.getCommentStyle());
        // the scroll bars are read when a document opens
        menuLater(frame, "File", "New...");
        answer("Save", "No");
        waitFor("the new document", () -> "".equals(frame.getText()));
        // Unticking the check box gives HORIZONTAL_SCROLLBAR_NEVER, seen only in the editor of the
        // new document.
        assertEquals(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER, edt(() -> ((JScrollPane) editor(frame)
            .getParent().getParent()).getHorizontalScrollBarPolicy()).intValue());

        String kept = Files.readString(Paths.get(System.getProperty("user.home"),
            ".scEditorPreferences43"));
        // The file contents are the failure message, so a miss shows what was written.
        assertTrue(kept, kept.contains("FontSize=16"));
        // In order: font size 16, indent 2, no horizontal bar, auto-indent 3 from Smart, keyword
        // style 2 (Font.ITALIC), and the print header.
        assertEquals(Arrays.asList("16", "2", "false", "3", "2", "&LFile &F"), nextRun());
    }

    /** The settings as a new run of the editor reads them. */
    static List<String> nextRun() throws Exception {
        // The child JVM shares the class path and user.home, so it reads the same preferences
        // file; stderr is merged into the captured output.
        Process run = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java")
            .toString(), "-cp", System.getProperty("java.class.path"),
            "-Duser.home=" + System.getProperty("user.home"), NextRun.class.getName())
            .redirectErrorStream(true).start();
        String out = new String(run.getInputStream().readAllBytes()).trim();
        // A non-zero exit fails the test with the child's output as the message.
        assertEquals(out, 0, run.waitFor());
        return Arrays.asList(out.split("\n"));
    }

    /** Prints the settings that the test changed, as a new JVM loads them. */
    public static class NextRun {
        public static void main(String[] args) {
            // load must run before the getters, or they report defaults rather than the kept
            // values.
            SCEditorProperties.load();
            System.out.println(SCEditorProperties.getFontSize());
            System.out.println(SCEditorProperties.getIndentSize());
            System.out.println(SCEditorProperties.getHorizontalScrollBar());
            System.out.println(SCEditorProperties.getAutoIndent());
            System.out.println(SCEditorProperties.getKeywordsStyle());
            System.out.println(SCEditorProperties.getPrintHeader());
        }
    }

    static String text(String key) {
        // Page and style names are localized, so list values are looked up by key.
        return ResourceManager.getI18NMessage(key);
    }
}
