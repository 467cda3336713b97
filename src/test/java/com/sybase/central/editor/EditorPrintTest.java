/*
 * These tests print from the editor without a printer. The first test runs only where
 * lookupPrintServices finds no print service. It starts Print... later, waits for the editor to
 * report a print job and for an option pane, dismisses the pane, then checks that the job ended
 * without printing. The second test sets header and footer codes through SCEditorProperties before
 * the editor opens. It then calls the editor's print method directly, as a print job would, page
 * after page onto one image, and reads the header and footer fields the editor filled in.
 */
package com.sybase.central.editor;

import static com.sybase.central.editor.EditorTestSupport.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

/**
 * Printing from the editor a plug-in opened. This machine has no printer: the print command runs
 * up to the print dialog, and the pages are then printed as the print job asks for them, onto an
 * image.
 */
public class EditorPrintTest {

    @After
    public void noInternalError() {
        noErrorReport();
    }

    @Test
    public void printStartsAPrintJobWithThePrintDialog() throws Exception {
        // On a machine that has a printer, the test is skipped rather than failed.
        assumeTrue("a machine with no printer", PrinterJob.lookupPrintServices().length == 0);
        SCEditorFrame frame = open("Print", "select 1;\n", new WsqlParser());
        SCEditor editor = editor(frame);

        menuLater(frame, "File", "Print...");

        waitFor("the print job", () -> editor.isPrinting());
        AtomicReference<JOptionPane> noPrinter = new AtomicReference<>();
        waitFor("the print dialog", () -> {
            for (Window w : Window.getWindows()) {
                // Every showing window is searched for any option pane, and a pane found later
                // replaces one found earlier.
                if (w.isShowing() && find(w, JOptionPane.class, x -> true) != null) {
                    noPrinter.set(find(w, JOptionPane.class, x -> true));
                }
            }
            return noPrinter.get() != null;
        });
        assertEquals("No print service found.", noPrinter.get().getMessage());
        click(noPrinter.get(), "OK");
        waitFor("the print job to end", () -> !editor.isPrinting());
        // nothing was printed
        assertTrue(item(frame, "File", "Print...").isEnabled());
        assertFalse(edt(() -> frame._printStatus.isVisible()));
    }

    @Test
    public void pagesCarryTheHeaderAndFooterFromThePrintSettings() throws Exception {
        StringBuilder text = new StringBuilder();
        // Sixty lines at a 10-point font need at least 600 points, more than the 300-point-high
        // printable area, so at least two pages come out.
        for (int i = 1; i <= 60; i++) {
            text.append("select ").append(i).append(" from dummy;\n");
        }
        File dir = Files.createTempDirectory(new File("target").toPath(), "print").toFile();
        File file = new File(dir, "report.sql");
        Files.writeString(file.toPath(), text);
        // The assertions below show how these codes work. &L, &R and &C place text left, right and
        // centre. &F becomes the file name and &D the date. &p becomes the page count when the job
        // is laid out, while &P stays in place to be filled in page by page.
        SCEditorProperties.setPrintHeader("&LFile &F&RPrinted &D");
        SCEditorProperties.setPrintFooter("&CPage &P of &p");
        SCEditorProperties.setPrintFontSize(10);
        SCEditorFrame frame = open("Print", "", new PlainParser());
        menuLater(frame, "File", "Open...");
        choose("Open", file);
        waitFor("the file", () -> text.toString().equals(frame.getText()));
        SCEditor editor = editor(frame);

        // the pages as the print job asks for them
        PageFormat format = new PageFormat();
        Paper paper = new Paper();
        // The 400 by 300 printable area, starting 36 points in, fits inside the 500 by 400 image.
        paper.setImageableArea(36, 36, 400, 300);
        format.setPaper(paper);
        BufferedImage page = new BufferedImage(500, 400, BufferedImage.TYPE_INT_RGB);
        // Pages are requested from 0 upward, each with fresh Graphics that are disposed
        // afterwards. The index of the first NO_SUCH_PAGE equals the number of pages printed.
        int pages = edt(() -> {
            int index = 0;
            while (true) {
                Graphics g = page.getGraphics();
                int answer = editor.print(g, format, index);
                g.dispose();
                if (answer == Printable.NO_SUCH_PAGE) {
                    return index;
                }
                index++;
            }
        });

        assertTrue(pages > 1);
        assertEquals("File report.sql", editor._leftHeader);
        assertEquals("Printed " + DateFormat.getDateInstance().format(new Date()),
            editor._rightHeader);
        assertEquals("Page &P of " + pages, editor._centerFooter);
        // insertPrintPageNumber replaces &P with the page number given, here 2.
        assertEquals("Page 2 of " + pages, SCEditor.insertPrintPageNumber(editor._centerFooter, 2));
    }
}
