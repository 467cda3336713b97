/*
 * Drives the session's single log viewer through its own menu items and dialogs, as a user would,
 * and checks the rows, check marks, selection and saved files that result. Entries come either
 * from the example plug-in's Log Events command or from log(), which hands hand-built entries to
 * the viewer support. Modal dialogs are opened with begin or open, which click off the calling
 * thread and raise _running. They are closed with end, which waits until that flag drops, and
 * every check made after a dialog relies on that wait. Each test starts from emptyLog's reset,
 * because the viewer and its settings outlive a test.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import com.sybase.central.SCLogEntry;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.SCEditor;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The log viewer over the entries that the README's example plug-in logs with its
 * Tools > Example > Log Events command, or that a plug-in adds through the viewer support's
 * addLogEntry; its menus and dialogs are driven through their items and buttons.
 */
public class LogViewerTest {

    /**
     * Shared by all tests and set once, since the example viewer is started only once for the
     * class; log() goes through it so entries arrive as a plug-in's would.
     */
    private static SCViewerSupport4 _support;
    /**
     * The viewer all the helpers act on; emptyLog sets it before each test, and
     * aNewLogAppliesItsFirstFilter swaps in a viewer of its own.
     */
    private LogViewer _log;
    /** Set while a log viewer command that opens a modal dialog runs. */
    private final AtomicBoolean _running = new AtomicBoolean();

    @BeforeClass
    public static void startWithTheExample() throws Exception {
        startWithExample();
        _support = support();
    }

    /** The session's log viewer, hidden, emptied, showing all events in arrival order. */
    @Before
    public void emptyLog() {
        // Fetched again for each test rather than cached, because one test replaces _log with a
        // new viewer.
        _log = (LogViewer) edt(() -> _support.getLogViewer());
        // Close hides the viewer, so each test can check when it appears; Clear All empties it
        // and, as clearAllEventsDropsTheRowsAndTheFilterAndCloseOrEscapeHides shows, also drops
        // any filter.
        run("STR_LOGVIEWER_CLOSE");
        run("STR_LOGVIEWER_CLEARALL");
        // The view and order items are clicked only when unchecked. Clicking the checked Oldest
        // First leaves it checked, as the filter test asserts, so the guard keeps this reset from
        // relying on what a click on a checked item does.
        if (!checked("STR_LOGVIEWER_ALLEVENTS")) {
            run("STR_LOGVIEWER_ALLEVENTS");
        }
        if (!checked("STR_LOGVIEWER_OLDESTFIRST")) {
            run("STR_LOGVIEWER_OLDESTFIRST");
        }
    }

    /** Hides a dialog that a failed test left open, which would come back with the log. */
    @After
    public void hideDialogs() {
        // Runs on the event thread because it touches Swing windows; getOwnedWindows covers every
        // dialog the viewer owns.
        edt(() -> {
            for (Window w : _log.getOwnedWindows()) {
                w.setVisible(false);
            }
        });
    }

    /** The log viewer's menu item for the bundle key. */
    JMenuItem logItem(String key) {
        // Items are looked up by the localized text of the key, so a missing or renamed string
        // fails here with the key as the message rather than as a null later on.
        JMenuItem item = item(_log.getJMenuBar(), text(key));
        assertNotNull(key, item);
        return item;
    }

    void run(String key) {
        JMenuItem item = logItem(key);
        // The click is waited for, which only works for items that return without opening a modal
        // dialog; those go through begin instead.
        edt(() -> item.doClick());
    }

    /** Runs a log viewer item that opens a modal dialog. */
    void begin(String key) {
        JMenuItem item = logItem(key);
        // Raised before the click is queued, so end's wait cannot see false before the command has
        // even started.
        _running.set(true);
        // The click is queued and not waited for, because doClick on an item that opens a modal
        // dialog returns only after the dialog closes. Clearing the flag after doClick therefore
        // marks the whole command, including what runs after the dialog, as done.
        later(() -> {
            item.doClick();
            _running.set(false);
        });
    }

    /** Runs a log viewer item that opens a modal dialog; the dialog. */
    Window open(String key, String titleKey) {
        begin(key);
        // The window is looked up by the localized title of titleKey once the queued click has
        // shown it.
        return window(text(titleKey));
    }

    /** Clicks the button that ends the dialog and waits until the item's command is done. */
    void end(Window dialog, String key) {
        click(dialog, text(key));
        // Without this wait the next assertion could run before the viewer has applied what the
        // dialog chose.
        waitFor("the end of the command", () -> !_running.get());
    }

    boolean checked(String key) {
        // Throws ClassCastException if the key names a plain item, so only check items such as the
        // view and order items are passed here.
        JCheckBoxMenuItem item = (JCheckBoxMenuItem) logItem(key);
        return edt(() -> item.getState());
    }

    /** Tools > Example > Log Events in the viewer's window, as the user runs it. */
    static void logEvents() {
        // Found by its literal text in the main frame's menu bar; it logs three entries in the
        // order information, warning, error, as the first test shows.
        JMenuItem item = item(frame().getJMenuBar(), "Log Events");
        assertNotNull(item);
        edt(() -> item.doClick());
    }

    /** Logs an entry as a plug-in does. */
    static void log(int type, long time, String source, String title) {
        // The message is derived from the title and the editor type is plain; the Date is built
        // from milliseconds, so times of 1000, 2000 and so on order entries one second apart.
        edt(() -> _support.addLogEntry(new SCLogEntry(type, new Date(time), source, title,
            "message of " + title, "plain")));
    }

    /** The titles of the rows, top down. */
    List<String> titles() {
        return edt(() -> {
            List<String> titles = new ArrayList<>();
            // Reads each entry through getLogEntry by row, so the list reflects the current filter
            // and sort, not everything that was logged.
            for (int row = 0; row < _log.getRowCount(); row++) {
                titles.add(_log.getLogEntry(row).getTitle());
            }
            return titles;
        });
    }

    int selectedRow() {
        // Takes the first JTable in the content pane; JTable returns -1 when no row is selected.
        return edt(() -> find(_log.getContentPane(), JTable.class, t -> true).getSelectedRow());
    }

    /** Filter Events... with the view (All, First, Last), its size, the types and the source. */
    void filter(String view, int size, String source, String... uncheckedTypes) {
        FilterDialog dialog = (FilterDialog) open("STR_LOGVIEWER_FILTEREVENTS", "STR_LOGVIEWER_FILTER");
        // Clear comes first so settings left from an earlier filter do not carry over; the tests
        // show it puts back every type and every source.
        click(dialog, text("STR_LOGVIEWER_CLEAR"));
        click(dialog, view);
        edt(() -> {
            // Both size fields get the same size, so whichever of First or Last was clicked uses
            // it; the All view does not use them.
            dialog.viewFirst.setText("" + size);
            dialog.viewLast.setText("" + size);
            dialog.sourceSelection.setSelectedItem(source);
        });
        // After Clear every type is checked, so each click here unchecks one; for example, passing
        // Warning keeps the information and error entries.
        for (String type : uncheckedTypes) {
            click(dialog, type);
        }
        end(dialog, "STR_LOGVIEWER_OK");
    }

    /** Find... with the types to look for, the source and the direction. */
    void findNext(String direction, String source, String... uncheckedTypes) {
        FindDialog dialog = (FindDialog) open("STR_LOGVIEWER_FIND_MENU_ITEM", "STR_LOGVIEWER_FIND_HEADER");
        // The same reset as in filter(), so the types and source start from all.
        click(dialog, text("STR_LOGVIEWER_CLEAR"));
        click(dialog, direction);
        edt(() -> dialog.sourceSelection.setSelectedItem(source));
        for (String type : uncheckedTypes) {
            click(dialog, type);
        }
        // Find Next moves the table selection from the selected row in the chosen direction.
        end(dialog, "STR_LOGVIEWER_FINDNEXT");
    }

    @Test
    public void theExamplesEntriesShowTheirTypeIconDateTimeSourceAndTitle() {
        // Logging alone does not show the viewer.
        logEvents();
        assertFalse(edt(() -> _log.isShowing()));

        command(1008);
        assertTrue(edt(() -> _log.isShowing()));
        JTable table = edt(() -> find(_log.getContentPane(), JTable.class, t -> true));
        assertEquals(3, edt(() -> table.getRowCount()).intValue());
        Date date = edt(() -> _log.getLogEntry(0).getDate());
        // Column 0 renders a JLabel carrying the long date and the type's icon; columns 1 to 3
        // hold the medium time, the source and the title.
        JLabel first = (JLabel) edt(() -> table.getValueAt(0, 0));
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(date), first.getText());
        assertEquals(Arrays.asList(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(date),
            "Example", "Example information"),
            edt(() -> Arrays.asList(table.getValueAt(0, 1), table.getValueAt(0, 2), table.getValueAt(0, 3))));
        assertNotNull(_log.getInformationIcon());
        // The icons are compared by identity, so each type must reuse the viewer's own icon
        // instance; rows 1 and 2 are the warning and the error.
        assertSame(_log.getInformationIcon(), first.getIcon());
        assertSame(_log.getWarningIcon(), ((JLabel) edt(() -> table.getValueAt(1, 0))).getIcon());
        assertSame(_log.getErrorIcon(), ((JLabel) edt(() -> table.getValueAt(2, 0))).getIcon());
        assertEquals(Arrays.asList("Example information", "Example warning", "Example query failed"), titles());
    }

    @Test
    public void clearAllEventsDropsTheRowsAndTheFilterAndCloseOrEscapeHides() {
        logEvents();
        // The All view with Information and Warning unchecked leaves only the error, so one row.
        filter(text("STR_LOGVIEWER_ALL_MC"), 0, text("STR_LOGVIEWER_ALL"), "Information", "Warning");
        assertEquals(1, titles().size());

        run("STR_LOGVIEWER_CLEARALL");
        assertEquals(0, titles().size());
        // After Clear All, a fresh Log Events and a re-sort show all three rows, proving the old
        // filter is gone and not just the rows.
        logEvents();
        run("STR_LOGVIEWER_NEWESTFIRST");
        assertEquals(3, titles().size());

        command(1008);
        run("STR_LOGVIEWER_CLOSE");
        assertFalse(edt(() -> _log.isShowing()));
        command(1008);
        JTable table = edt(() -> find(_log.getContentPane(), JTable.class, t -> true));
        // Escape pressed on the table hides the viewer, just as Close does.
        edt(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
            0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(edt(() -> _log.isShowing()));
    }

    @Test
    public void filterEventsShowsTheFirstEntriesUntilAllEvents() {
        logEvents();
        // The first 2 of the three entries in arrival order are the information and the warning.
        filter(text("STR_LOGVIEWER_FIRST"), 2, text("STR_LOGVIEWER_ALL"));

        assertEquals(Arrays.asList("Example information", "Example warning"), titles());
        // Filter Events and All Events check each other off: filtering unchecks All Events, and
        // choosing All Events unchecks Filter Events.
        assertTrue(checked("STR_LOGVIEWER_FILTEREVENTS"));
        assertFalse(checked("STR_LOGVIEWER_ALLEVENTS"));

        run("STR_LOGVIEWER_ALLEVENTS");
        assertEquals(3, titles().size());
        assertFalse(checked("STR_LOGVIEWER_FILTEREVENTS"));
    }

    @Test
    public void filterCountsFirstOrLastMatchesOfTheTypesAndTheSourceGiven() {
        log(SCLogEntry.ERROR, 1000, "A", "a1");
        log(SCLogEntry.WARNING, 2000, "B", "b1");
        log(SCLogEntry.ERROR, 3000, "B", "b2");
        log(SCLogEntry.INFORMATION, 4000, "A", "a2");
        log(SCLogEntry.ERROR, 5000, "A", "a3");

        // Without Warning the matches are a1, b2, a2 and a3, and the first 2 of those are a1 and
        // b2.
        filter(text("STR_LOGVIEWER_FIRST"), 2, text("STR_LOGVIEWER_ALL"), "Warning");
        assertEquals(Arrays.asList("a1", "b2"), titles());
        // Source A without Information, with Warning and Error left, matches a1 and a3, and the
        // last 2 of those are a1 and a3.
        filter(text("STR_LOGVIEWER_LAST"), 2, "A", "Information");
        assertEquals(Arrays.asList("a1", "a3"), titles());
        // a size of 0 sets no cap
        filter(text("STR_LOGVIEWER_FIRST"), 0, "B");
        // Source B with every type matches b1 and b2.
        assertEquals(Arrays.asList("b1", "b2"), titles());

        // Cancel shows every entry again while Filter Events stays checked
        FilterDialog dialog = (FilterDialog) open("STR_LOGVIEWER_FILTEREVENTS", "STR_LOGVIEWER_FILTER");
        end(dialog, "STR_LOGVIEWER_CANCEL");
        assertEquals(5, titles().size());
        assertTrue(checked("STR_LOGVIEWER_FILTEREVENTS"));
        // Clear puts back every type and source
        filter(text("STR_LOGVIEWER_FIRST"), 0, "B", "Error");
        // Source B without Error leaves only the warning b1.
        assertEquals(Arrays.asList("b1"), titles());
        dialog = (FilterDialog) open("STR_LOGVIEWER_FILTEREVENTS", "STR_LOGVIEWER_FILTER");
        click(dialog, text("STR_LOGVIEWER_CLEAR"));
        end(dialog, "STR_LOGVIEWER_OK");
        assertEquals(5, titles().size());

        // clicking the checked order item leaves it checked
        run("STR_LOGVIEWER_OLDESTFIRST");
        assertTrue(checked("STR_LOGVIEWER_OLDESTFIRST"));
    }

    @Test
    public void aNewLogAppliesItsFirstFilter() {
        // A viewer built directly on the session replaces the shared one for this test, so the
        // helpers drive it; it starts with Oldest First checked.
        _log = edt(() -> {
            LogViewer log = new LogViewer(session());
            log.create(false);
            return log;
        });
        assertTrue(checked("STR_LOGVIEWER_OLDESTFIRST"));
        edt(() -> {
            _log.addLogEntry(new SCLogEntry(SCLogEntry.INFORMATION, new Date(1000), "A", "a1", "", "plain"));
            _log.addLogEntry(new SCLogEntry(SCLogEntry.ERROR, new Date(2000), "A", "a2", "", "plain"));
        });

        // This new viewer's first filter, the All view without Information, leaves a2 of its two
        // entries.
        filter(text("STR_LOGVIEWER_ALL_MC"), 0, text("STR_LOGVIEWER_ALL"), "Information");
        assertEquals(Arrays.asList("a2"), titles());
    }

    @Test
    public void newestFirstAndOldestFirstSortByDate() {
        logEvents();
        // Dated 1000 ms, long before the example's entries, so it is the last of four rows when
        // newest first and the first when oldest first.
        log(SCLogEntry.WARNING, 1000, "Old", "old");

        run("STR_LOGVIEWER_NEWESTFIRST");
        assertEquals("old", titles().get(3));
        // The two order items uncheck each other.
        assertFalse(checked("STR_LOGVIEWER_OLDESTFIRST"));
        run("STR_LOGVIEWER_OLDESTFIRST");
        assertEquals("old", titles().get(0));
        assertFalse(checked("STR_LOGVIEWER_NEWESTFIRST"));
    }

    @Test
    public void theSortKeepsEntriesOfTheSameDateInTheirOrder() {
        // Three entries per second: e1, e3 and e6 at 1 s; e2, e5 and e8 at 2 s; e0, e4 and e7 at 3
        // s.
        long[] times = { 3, 1, 2, 1, 3, 2, 1, 3, 2 };
        for (int i = 0; i < times.length; i++) {
            log(SCLogEntry.INFORMATION, times[i] * 1000, "S", "e" + i);
        }

        // Switching away and back makes the oldest-first order the result of a sort rather than of
        // arrival.
        run("STR_LOGVIEWER_NEWESTFIRST");
        run("STR_LOGVIEWER_OLDESTFIRST");
        // Oldest first keeps arrival order within each second; newest first is the exact reverse,
        // so entries with equal dates come latest-logged first.
        assertEquals(Arrays.asList("e1", "e3", "e6", "e2", "e5", "e8", "e0", "e4", "e7"), titles());
        run("STR_LOGVIEWER_NEWESTFIRST");
        assertEquals(Arrays.asList("e7", "e4", "e0", "e8", "e5", "e2", "e6", "e3", "e1"), titles());
    }

    @Test
    public void findNextSelectsTheNextMatchDownOrUp() {
        logEvents();
        command(1008);
        // Row 0 is the information entry, which is where the search starts.
        edt(() -> _log.selectRow(0));

        // With only Error left, the next match down from row 0 is the error at row 2; then, going
        // up from row 2 with only Information left, the match is row 0.
        findNext(text("STR_LOGVIEWER_DOWN"), text("STR_LOGVIEWER_ALL"), "Information", "Warning");
        assertEquals(2, selectedRow());
        findNext(text("STR_LOGVIEWER_UP"), text("STR_LOGVIEWER_ALL"), "Error", "Warning");
        assertEquals(0, selectedRow());
    }

    @Test
    public void findStopsAtTheEndsAndSearchesTheRowsAsShown() {
        logEvents();
        log(SCLogEntry.INFORMATION, 1000, "Other", "other");
        command(1008);

        // no wrapping at either end
        edt(() -> _log.selectRow(3));
        // From the last row a search down finds nothing and leaves the selection where it is; the
        // same holds searching up from row 0.
        findNext(text("STR_LOGVIEWER_DOWN"), text("STR_LOGVIEWER_ALL"));
        assertEquals(3, selectedRow());
        edt(() -> _log.selectRow(0));
        findNext(text("STR_LOGVIEWER_UP"), text("STR_LOGVIEWER_ALL"));
        assertEquals(0, selectedRow());
        // Only the Other entry, logged last, matches its source, and the search lands on row 3.
        findNext(text("STR_LOGVIEWER_DOWN"), "Other");
        assertEquals(3, selectedRow());

        // newest first the rows are error, warning, information, other
        run("STR_LOGVIEWER_NEWESTFIRST");
        edt(() -> _log.selectRow(0));
        // Down from the error at row 0, only Example information entries match, so the search
        // skips the warning and stops at row 2.
        findNext(text("STR_LOGVIEWER_DOWN"), "Example", "Error", "Warning");
        assertEquals(2, selectedRow());
        assertEquals("Example information", titles().get(2));
    }

    @Test
    public void eventDetailShowsTheMessageReadOnlyAndSteps() {
        logEvents();
        command(1008);
        // Row 2 is the error, whose message is SQL text.
        edt(() -> _log.selectRow(2));
        EventDetail detail = (EventDetail) open("STR_LOGVIEWER_DETAIL", "STR_LOGVIEWER_EVENTDETAIL");

        SCLogEntry error = edt(() -> _log.getLogEntry(2));
        assertEquals(Arrays.asList(DateFormat.getDateInstance(DateFormat.LONG).format(error.getDate()),
            DateFormat.getTimeInstance(DateFormat.MEDIUM).format(error.getDate()), "Example",
            "Example query failed", "select name, size\nfrom example\nwhere size > 10;"),
            edt(() -> Arrays.asList(detail.date.getText(), detail.time.getText(), detail.source.getText(),
                detail.titleLabel.getText(), detail.editor.getText())));
        SCEditor editor = detail.editor;
        // The error's message opens in a wsql editor and the information's in a plain one, so the
        // editor type follows each entry as the dialog steps.
        assertEquals("wsql", edt(() -> editor.getEditorType()));
        assertFalse(edt(() -> editor.isEditable()));
        // Next is disabled on the last row, and Previous on the first.
        assertFalse(button(detail, text("STR_LOGVIEWER_NEXT")).isEnabled());

        // Two steps back from row 2 reach row 0, and the table selection moves along with them.
        click(detail, text("STR_LOGVIEWER_PREVIOUS"));
        click(detail, text("STR_LOGVIEWER_PREVIOUS"));
        assertEquals("The example plug-in is running.", edt(() -> editor.getText()));
        assertEquals("plain", edt(() -> editor.getEditorType()));
        assertEquals(0, selectedRow());
        assertFalse(button(detail, text("STR_LOGVIEWER_PREVIOUS")).isEnabled());
        click(detail, text("STR_LOGVIEWER_NEXT"));
        assertEquals("Example warning", edt(() -> detail.titleLabel.getText()));
        assertEquals(1, selectedRow());

        end(detail, "STR_LOGVIEWER_CLOSE");
        assertFalse(edt(() -> detail.isShowing()));
    }

    /** Log > Save As... to the file, then the Save Options dialog as the options set it. */
    Window saveAs(File file) {
        begin("STR_LOGVIEWER_SAVE");
        // The chooser is found among all showing windows, given the file and approved, which ends
        // its dialog and leads on to Save Options.
        waitFor("the file chooser", () -> {
            for (Window w : Window.getWindows()) {
                JFileChooser chooser = w.isShowing() ? find(w, JFileChooser.class, c -> true) : null;
                if (chooser != null) {
                    chooser.setSelectedFile(file);
                    chooser.approveSelection();
                    return true;
                }
            }
            return false;
        });
        Window options = window(text("STR_LOGVIEWER_SAVEOPTIONS"));
        // Clear resets the options; the tests then click each field or type that is to be left
        // out.
        click(options, text("STR_LOGVIEWER_CLEAR"));
        return options;
    }

    @Test
    public void saveAsWritesTheChosenFieldsOfTheChosenTypes() throws Exception {
        logEvents();
        File file = new File(newDir("save"), "log.txt");
        Window options = saveAs(file);
        // Leaves out the time field and all warning entries.
        click(options, text("STR_LOGVIEWER_TIME"));
        click(options, "Warning");
        end(options, "STR_LOGVIEWER_OK");

        Date date = edt(() -> _log.getLogEntry(0).getDate());
        String day = DateFormat.getDateInstance(DateFormat.LONG).format(date);
        // Each entry is written as its type, date, source, title and message lines, followed by an
        // empty line; the error's three-line message stays three lines.
        assertEquals(Arrays.asList("INFORMATION", day, "Example", "Example information",
            "The example plug-in is running.", "", "ERROR", day, "Example", "Example query failed",
            "select name, size", "from example", "where size > 10;", ""), Files.readAllLines(file.toPath()));
    }

    @Test
    public void saveAsTakesTheLastEntriesOfTheSourceNewestFirst() throws Exception {
        log(SCLogEntry.ERROR, 1000, "A", "a1");
        log(SCLogEntry.WARNING, 2000, "B", "b1");
        log(SCLogEntry.INFORMATION, 3000, "A", "a2");
        log(SCLogEntry.ERROR, 4000, "A", "a3");
        File file = new File(newDir("save"), "log.txt");
        SaveOptionsDialog options = (SaveOptionsDialog) saveAs(file);
        // Each click leaves out one field, so only the title is written.
        for (String field : new String[] { "STR_LOGVIEWER_TYPE", "STR_LOGVIEWER_DATE", "STR_LOGVIEWER_TIME",
                "STR_LOGVIEWER_INCLUDE_SOURCE", "STR_LOGVIEWER_MESSAGE" }) {
            click(options, text(field));
        }
        // Last 2 of source A: a1, a2 and a3 give a2 and a3, written newest first as a3 then a2,
        // each followed by an empty line.
        click(options, text("STR_LOGVIEWER_LAST"));
        edt(() -> {
            options.viewLast.setText("2");
            options.sourceSelection.setSelectedItem("A");
        });
        end(options, "STR_LOGVIEWER_OK");

        assertEquals(Arrays.asList("a3", "", "a2", ""), Files.readAllLines(file.toPath()));
    }

    @Test
    public void aSaveThatCannotWriteSaysSo() throws Exception {
        logEvents();
        // The parent directory does not exist, so the write must fail.
        File file = new File(new File(newDir("save"), "missing"), "log.txt");
        Window options = saveAs(file);
        click(options, text("STR_LOGVIEWER_OK"));

        // The error dialog is titled with the log viewer's title, and OK on it ends the Save
        // command.
        click(dialog(edt(() -> _log.getTitle())), "OK");
        waitFor("the end of the command", () -> !_running.get());
        assertFalse(file.exists());
    }
}
