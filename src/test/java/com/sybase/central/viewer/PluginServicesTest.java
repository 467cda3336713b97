/*
 * Drives the viewer's services to plug-ins through a running viewer. Each test starts the viewer
 * with the example plug-in registered and selects its folder. It then either clicks an item of the
 * Example menu or calls the SCViewerSupport4 handed to the example, and checks the dialogs, Output
 * text, frame state or returned values. Actions that may open a modal window go through later, and
 * the test then looks the window up by its text or title. Component reads go through edt. The
 * helpers at the end find the error dialog and collect push-button labels in component order.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.PluginWindowTest.*;
import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider;
import com.sybase.central.SCViewerSupport4;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Test;

/**
 * The viewer's services to plug-ins. The README's example calls the message
 * boxes, the details error dialog and the hosted dialogs from its Example menu and shows what
 * came back in its Output panel; the other services are called as a plug-in calls them, on the
 * support the viewer handed the example.
 */
public class PluginServicesTest {

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so each test begins with a viewer of its
        // own.
        closeViewer();
    }

    /** Starts the viewer with the example registered and selects the example's folder. */
    private static void startInExample(String... args) throws IOException {
        startWithExample(args);
        // The Example menu that run uses appears only while the example's folder is selected, so
        // every test selects it first.
        select(frame(), "Example");
    }

    @Test
    public void messageBoxAnswerReachesThePlugin() throws IOException {
        startInExample();

        run("Message Box");
        Dialog box = dialogSaying("A message box with Yes, No and Cancel.");
        assertEquals(text("STR_APP_NAME"), box.getTitle());
        // The labels are compared in their on-screen order, so a reordered button row fails here
        // as well as a missing button.
        assertEquals(List.of(text("STR_DLG_YES_BUTTON"), text("STR_DLG_NO_BUTTON"), text("STR_DLG_CANCEL_BUTTON")),
                buttons(box));
        JOptionPane pane = edt(() -> find(box, JOptionPane.class, p -> true));
        // The box's default is No, the second of its three buttons.
        assertEquals(text("STR_DLG_NO_BUTTON"), pane.getInitialValue());
        assertEquals(72, pane.getMaxCharactersPerLineCount());
        click(box, text("STR_DLG_CANCEL_BUTTON"));
        // Cancel is the third button, index 2, so the plug-in writes answer 2 to its Output panel.
        assertTrue(output(frame()).getText().contains("Message box answer: 2\n"));

        // closing the box gives -1
        run("Message Box");
        Dialog again = dialogSaying("A message box with Yes, No and Cancel.");
        // A WINDOW_CLOSING event stands for closing the box from its title bar. The answer -1 then
        // arrives later, so it is waited for rather than asserted at once.
        edt(() -> again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING)));
        waitFor("the answer", () -> output(frame()).getText().contains("Message box answer: -1\n"));
    }

    @Test
    public void buttonSetsAndDefaults() throws IOException {
        startInExample();
        SCViewerSupport4 support = support();
        // buttons, default, the expected labels and the default's label
        Object[][] cases = { { 0, 1, "STR_DLG_YES_BUTTON,STR_DLG_NO_BUTTON", "STR_DLG_NO_BUTTON" },
                { 2, 2, "STR_DLG_OK_BUTTON,STR_DLG_CANCEL_BUTTON", "STR_DLG_OK_BUTTON" },
                { -1, 0, "STR_DLG_OK_BUTTON", "STR_DLG_OK_BUTTON" } };
        // Each case holds a button set, a default index, the expected labels and the default's
        // label. Set 0 gives Yes and No, and default 1 picks No. Set 2 gives OK and Cancel, and
        // with default 2 the expected default is OK. Set -1 gives OK alone, which is also the
        // default.
        for (Object[] c : cases) {
            // Starts at -2 so that neither a button index (0 or more) nor the closed-box answer -1
            // is taken for an answer that has arrived.
            AtomicInteger answer = new AtomicInteger(-2);
            // messageBoxString waits for the user, so it is called through later and its result is
            // kept in the atomic for the test thread to read.
            later(() -> answer.set(support.messageBoxString(null, "Case " + c[0], (Integer) c[0],
                    JOptionPane.INFORMATION_MESSAGE, (Integer) c[1])));
            Dialog box = dialogSaying("Case " + c[0]);
            List<String> labels = new ArrayList<>();
            for (String key : ((String) c[2]).split(",")) {
                labels.add(text(key));
            }
            assertEquals(labels, buttons(box));
            assertEquals(text((String) c[3]), edt(() -> find(box, JOptionPane.class, p -> true).getInitialValue()));
            // Clicking the last button must return its index: 1 for the two-button sets and 0 for
            // OK alone.
            click(box, labels.get(labels.size() - 1));
            waitFor("the answer", () -> answer.get() == labels.size() - 1);
        }
    }

    @Test
    public void detailsErrorDialogShowsTheErrorAndItsTrace() throws IOException {
        startInExample();

        run("Error Dialog");
        // The dialog shows asynchronously after the menu click, so the test waits until
        // errorDialog finds it before reading it on the event thread.
        waitFor("the error dialog", () -> errorDialog() != null);
        Dialog error = edt(() -> errorDialog());
        assertEquals(text("STR_APP_NAME"), error.getTitle());
        // Details >> opens a text area whose text starts with the exception's class and message,
        // the first line of its trace.
        click(error, "Details >>");
        assertNotNull(edt(() -> find(error, JTextArea.class,
                a -> a.getText().startsWith("java.lang.IllegalStateException: example error"))));
        click(error, text("STR_DLG_OK_BUTTON"));
    }

    @Test
    public void typeZeroIsAPlainDialog() throws IOException {
        startInExample();

        run("Dialog");
        // Type zero gives a plain dialog with OK, Cancel and Help. Its single text field carries
        // what the plug-in writes to Output after OK.
        Window dialog = window("Example Dialog");
        assertEquals(List.of(text("STR_DLG_OK_BUTTON"), text("STR_DLG_CANCEL_BUTTON"), text("STR_DLG_HELP_BUTTON")),
                buttons(dialog));
        edt(() -> find(dialog, JTextField.class, f -> true).setText("hello"));
        click(dialog, text("STR_DLG_OK_BUTTON"));

        waitFor("the note", () -> output(frame()).getText().contains("Note: hello\n"));
    }

    @Test
    public void wizardWithAPageThatRefusesToBeLeft() throws IOException {
        startInExample();

        run("Wizard");
        // a wizard is titled by its page
        Window wizard = window("Name");
        assertEquals(List.of(text("STR_WIZ_BACK_BUTTON"), text("STR_WIZ_NEXT_BUTTON"), text("STR_WIZ_FINISH_BUTTON"),
                text("STR_DLG_CANCEL_BUTTON"), text("STR_DLG_HELP_BUTTON")), buttons(wizard));
        // On the first page there is nothing to go back to, so Back starts disabled.
        assertFalse(button(wizard, text("STR_WIZ_BACK_BUTTON")).isEnabled());

        // the Name page refuses Next while its field is empty
        later(button(wizard, text("STR_WIZ_NEXT_BUTTON"))::doClick);
        click(dialogSaying("Please enter a name."), text("STR_DLG_OK_BUTTON"));
        JTextField name = edt(() -> find(wizard, JTextField.class, f -> true));
        assertNotNull(name);

        edt(() -> name.setText("Ann"));
        click(wizard, text("STR_WIZ_NEXT_BUTTON"));
        // The wizard's title follows its current page, so after a successful Next it reads Finish.
        assertEquals("Finish", ((Dialog) wizard).getTitle());
        assertNotNull(edt(() -> find(wizard, JLabel.class, l -> "Click Finish to say hello.".equals(l.getText()))));
        assertTrue(button(wizard, text("STR_WIZ_BACK_BUTTON")).isEnabled());
        click(wizard, text("STR_WIZ_FINISH_BUTTON"));

        waitFor("the greeting", () -> output(frame()).getText().contains("Hello, Ann\n"));
    }

    @Test
    public void propertySheetAppliesWithoutClosing() throws IOException {
        startInExample();

        run("Properties");
        Window sheet = window("Example Properties");
        assertEquals(List.of(text("STR_DLG_OK_BUTTON"), text("STR_DLG_CANCEL_BUTTON"), text("STR_PROP_APPLY_BUTTON"),
                text("STR_DLG_HELP_BUTTON")), buttons(sheet));
        JTabbedPane pages = edt(() -> find(sheet, JTabbedPane.class, t -> true));
        assertEquals(List.of("General", "Details"), edt(() -> List.of(pages.getTitleAt(0), pages.getTitleAt(1))));
        AbstractButton apply = button(sheet, text("STR_PROP_APPLY_BUTTON"));
        // Apply stays disabled until a field of the sheet changes.
        assertFalse(apply.isEnabled());

        JTree tree = tree();
        // Width of row 1, the Example folder's row, before the rename.
        int width = edt(() -> tree.getRowBounds(1).width);
        edt(() -> find(sheet, JTextField.class, f -> true).setText("Examples"));
        assertTrue(apply.isEnabled());
        click(sheet, text("STR_PROP_APPLY_BUTTON"));

        // the folder is renamed and its tree row redrawn, while the sheet stays open
        assertTrue(sheet.isShowing());
        assertEquals("Examples", edt(() -> tree.getPathForRow(1).getLastPathComponent().toString()));
        // Examples is longer than Example, so the row's bounds grow only if the tree laid out the
        // renamed row again.
        assertTrue(edt(() -> tree.getRowBounds(1).width) > width);
        click(sheet, text("STR_DLG_CANCEL_BUTTON"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void servicesGiveTheStatedValues() throws IOException {
        // -lang=de makes the viewer report the German locale to plug-ins.
        startInExample("-lang=de");
        SCViewerSupport4 support = support();
        SCProvider example = example();

        assertEquals(430, support.getVersion());
        assertEquals("Java Help", support.getHelpType());
        assertEquals(new Locale("de"), support.getLocale());
        assertEquals(1, support.getLoadedSCProviders().length);
        assertEquals("example", example.getId());
        assertSame(COUNTER, support.getAppCounter());

        // profiles: none, one made, a second of the same name refused
        assertNull(support.getSCProfiles("example"));
        SCProfile profile = edt(() -> support.createConnectionProfile(example, "Mine", false));
        assertNotNull(profile);
        assertEquals(1, support.getSCProfiles("example").length);
        // A second profile named Mine for the same plug-in is refused with null, and the count
        // stays at one.
        assertNull(edt(() -> support.createConnectionProfile(example, "Mine", false)));

        // the viewer's own clipboard, which Copy fills
        assertSame(support.getClipboard(), support.getClipboard());
        assertNull(support.getClipboard().getContents(null));
        edt(() -> table().setRowSelectionInterval(0, 0));
        // Command 102 is Copy; with the first row selected it puts content on the viewer's
        // clipboard.
        command(102);
        assertNotNull(support.getClipboard().getContents(null));
    }

    @Test
    public void startWaitBlocksTheFrameUntilEndWait() throws IOException {
        startInExample();
        SCViewerSupport4 support = support();
        JFrame frame = frame();

        // startWait shows the glass pane with a wait cursor and mouse listeners attached, and
        // disables the menu bar.
        edt(() -> support.startWait());
        assertTrue(frame.getGlassPane().isVisible());
        assertEquals(Cursor.WAIT_CURSOR, frame.getGlassPane().getCursor().getType());
        assertTrue(frame.getGlassPane().getMouseListeners().length > 0);
        assertFalse(frame.getJMenuBar().isEnabled());

        edt(() -> support.endWait());
        assertFalse(frame.getGlassPane().isVisible());
        // After endWait the frame's own cursor is back to the default one.
        assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
        assertTrue(frame.getJMenuBar().isEnabled());
    }

    // ---------------------------------------------------------------------------------------

    /** Runs an item of the example's Example menu; it may open a modal window. */
    private static void run(String item) {
        // The click goes through later because the item may open a modal window.
        javax.swing.JMenuItem menuItem = item(menu(frame(), "Example"), item);
        later(menuItem::doClick);
    }

    /** The showing dialog with the example's error message. */
    private static Dialog errorDialog() {
        // Scans every window and matches a showing dialog by the text area holding the example's
        // error message. It returns null until such a dialog is up, which waitFor relies on.
        for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && w.isShowing() && find(w, JTextArea.class,
                    a -> a.getText().equals("The example failed on purpose.")) != null) {
                return (Dialog) w;
            }
        }
        return null;
    }

    /** The texts of the showing buttons in the window, in their order. */
    private static List<String> buttons(Window w) {
        // The component tree is walked on the event thread.
        return edt(() -> {
            List<String> texts = new ArrayList<>();
            collect(w, texts);
            return texts;
        });
    }

    private static void collect(java.awt.Container c, List<String> texts) {
        for (java.awt.Component child : c.getComponents()) {
            // Toggle buttons such as check boxes and radio buttons are skipped, and hidden buttons
            // are dropped. Only showing push buttons count, in depth-first component order.
            if (child instanceof AbstractButton && child.isShowing() && !(child instanceof javax.swing.JToggleButton)) {
                texts.add(((AbstractButton) child).getText());
            } else if (child instanceof java.awt.Container) {
                collect((java.awt.Container) child, texts);
            }
        }
    }
}
