/*
 * Starts a viewer for each test against the Fresh rule's repository and home, finds main-menu
 * items by menu index and localized text, and clicks either the items or their dialogs' buttons.
 * Items that open a modal dialog are clicked through later, so the test can go on to find the
 * dialog by its title; other items are clicked through edt and waited for. Effects are checked on
 * the showing components and, for saved settings, as key=value lines in the user preference file
 * under the fresh home.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.junit.Rule;
import org.junit.Test;

/**
 * The main window's own commands, each run through its menu item or dialog button in a viewer
 * started from the main class.
 */
public class MainWindowTest {

    /**
     * A new rule for each test, so every test starts with its own repository directory and home,
     * and preferences written by one test never reach another.
     */
    @Rule
    public final Fresh _fresh = new Fresh();

    @Test
    public void viewTogglesHideAndShowThePanes() throws IOException {
        start(repository(_fresh.rep));
        MainPanel panel = manager().getMainPanel();
        // Main menu index 2 holds the View items.
        JCheckBoxMenuItem toolbar = (JCheckBoxMenuItem) menuItem(2, "STR_VIEW_TOOLBAR");
        JCheckBoxMenuItem statusBar = (JCheckBoxMenuItem) menuItem(2, "STR_VIEW_STATUSBAR");
        JCheckBoxMenuItem folders = (JCheckBoxMenuItem) menuItem(2, "STR_VIEW_TREE");

        // Hiding the toolbar also clears its check mark and stores false in the user preferences.
        edt(() -> toolbar.doClick());
        assertFalse(panel.getToolBarPanel().isShowing());
        assertFalse(toolbar.getState());
        assertFalse(session().getUserPrefRepositoryInfo().isToolBarVisible());

        edt(() -> statusBar.doClick());
        assertFalse(panel.getStatusPanel().isShowing());
        assertFalse(session().getUserPrefRepositoryInfo().isStatusBarVisible());

        // Folders is a toggle: a second click shows the scope pane again.
        edt(() -> folders.doClick());
        assertFalse(panel.getScopePane().getPane().isShowing());
        edt(() -> folders.doClick());
        assertTrue(panel.getScopePane().getPane().isShowing());

        // the close box on the Folders header, and the check mark when the menu opens next
        clickToolTip(frame(), text("STR_CLOSE_HINT"));
        assertFalse(panel.getScopePane().getPane().isShowing());
        // The check mark is only brought up to date when the View menu opens, so the menu is
        // selected before its state is read, then deselected to close it again.
        edt(() -> menu(2).setSelected(true));
        assertFalse(folders.getState());
        edt(() -> menu(2).setSelected(false));
    }

    @Test
    public void menuItemHintShowsInTheStatusBar() throws IOException {
        start(repository(_fresh.rep));
        JMenuItem logViewer = menuItem(3, "STR_TOOLS_DEBUG_OUTPUT");
        JLabel status = edt(() -> find(manager().getMainPanel().getStatusPanel(), JLabel.class, l -> true));

        // Entering the item shows its hint in the status bar's first label, and leaving clears it;
        // the text is trimmed so padding around it does not matter.
        edt(() -> logViewer.dispatchEvent(mouse(logViewer, MouseEvent.MOUSE_ENTERED)));
        assertEquals(text("STR_TOOLS_DEBUG_OUTPUT_HINT"), status.getText().trim());

        edt(() -> logViewer.dispatchEvent(mouse(logViewer, MouseEvent.MOUSE_EXITED)));
        assertEquals("", status.getText().trim());
    }

    @Test
    public void helpWithoutHelpSetShowsOneErrorDialog() throws IOException {
        start(repository(_fresh.rep));
        JMenuItem help = menuItem(4, "STR_SCJ_HELP_ITEM");

        // Clicked through later because the error dialog is modal and would block the click.
        later(() -> help.doClick());
        Dialog error = dialog(text("STR_APP_NAME"));
        // The error dialog is owned by the main frame and carries the ERR_SHOWING_HELP text in a
        // text area.
        assertSame(frame(), error.getOwner());
        assertTrue(edt(() -> find(error, JTextArea.class, t -> text("ERR_SHOWING_HELP").equals(t.getText())) != null));
        click(error, "OK");

        // A second Help click shows no further dialog.
        later(() -> help.doClick());
        assertTrue(edt(() -> dialogs().isEmpty()));
    }

    @Test
    public void dialogHelpButtonOpensItsTopicFromTheHelpSet() throws IOException {
        // The topic file is written into the help set, whose parent directory is passed to the
        // viewer as -installdir.
        File helpSet = helpSet();
        write(new File(helpSet, "HELP_OPTIONSPROP_INDEX.html"), "<html><body>options</body></html>");
        start(repository(_fresh.rep), "-installdir=" + helpSet.getParent());

        JMenuItem optionsItem = menuItem(3, "STR_TOOLS_OPTIONS");
        later(() -> optionsItem.doClick());
        Dialog options = dialog(text("STR_OPTIONS_TITLE"));
        click(options, text("STR_DLG_HELP_BUTTON"));

        // The help button opens the Options topic as a file URI.
        assertEquals(new File(helpSet, "HELP_OPTIONSPROP_INDEX.html").toURI().toString(), helpPage());
    }

    @Test
    public void aboutShowsVersionAndAnEmptyPluginTable() throws IOException {
        start(repository(_fresh.rep));

        JMenuItem aboutItem = menuItem(4, "STR_SCJ_HELP_ABOUT_ITEM");
        later(() -> aboutItem.doClick());
        Dialog about = dialog(text("STR_ABOUT_TITLE"));
        // The label text is the application name, a space, and the version string.
        assertTrue(edt(() -> find(about, JLabel.class,
                l -> (text("STR_APP_NAME") + " " + Version.getVersionString()).equals(l.getText())) != null));
        JTable plugins = edt(() -> find(about, JTable.class, t -> true));
        assertEquals(text("STR_CONNPROF_PLUGIN"), plugins.getColumnName(0));
        assertEquals(text("STR_PLUGIN_VERSION"), plugins.getColumnName(1));
        // A fresh repository has no plug-ins, so the table is empty.
        assertEquals(0, plugins.getRowCount());

        click(about, text("STR_DLG_OK_BUTTON"));
        assertFalse(about.isShowing());
    }

    @Test
    public void logViewerOpensEmpty() throws IOException {
        start(repository(_fresh.rep));

        JMenuItem logItem = menuItem(3, "STR_TOOLS_DEBUG_OUTPUT");
        edt(() -> logItem.doClick());

        // Two menus, Log then View, and four columns; the table is empty because nothing has been
        // logged yet.
        JFrame log = (JFrame) window(text("STR_LOGVIEWER_TITLE"));
        assertEquals(text("STR_LOGVIEWER_LOG"), log.getJMenuBar().getMenu(0).getText());
        assertEquals(text("STR_LOGVIEWER_VIEW_MENU"), log.getJMenuBar().getMenu(1).getText());
        JTable table = edt(() -> find(log, JTable.class, t -> true));
        String[] columns = { "STR_LOGVIEWER_DATE_HEADER", "STR_LOGVIEWER_TIME_HEADER",
            "STR_LOGVIEWER_SOURCE_HEADER", "STR_LOGVIEWER_SHORTMESSAGE_HEADER" };
        for (int i = 0; i < columns.length; i++) {
            assertEquals(text(columns[i]), table.getColumnName(i));
        }
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void tabPlacementIsSavedAndAppliedOnApply() throws IOException {
        start(repository(_fresh.rep));

        JMenuItem optionsItem = menuItem(3, "STR_TOOLS_OPTIONS");
        later(() -> optionsItem.doClick());
        Dialog options = dialog(text("STR_OPTIONS_TITLE"));
        // Left then Apply moves the content pane's tabs at once and writes the preference while
        // the dialog stays open.
        click(options, text("STR_OPTIONS_LEFT"));
        click(options, text("STR_PROP_APPLY_BUTTON"));

        assertEquals(SwingConstants.LEFT, (int) edt(() -> manager().getContentPane().getPane().getTabPlacement()));
        // SwingConstants.LEFT is 2, so the line reads TabPlacement=2; the trailing newline keeps a
        // longer value from also matching.
        assertTrue(prefs().contains("UserPrefRepositoryInfo/TabPlacement=" + SwingConstants.LEFT + "\n"));

        // Reset only returns the dialog's choice to Top; Cancel then closes the dialog.
        click(options, text("STR_OPTIONS_BTN_RESET"));
        assertTrue(button(options, text("STR_OPTIONS_TOP")).isSelected());
        click(options, text("STR_DLG_CANCEL_BUTTON"));
        assertFalse(options.isShowing());
    }

    @Test
    public void chartSettingsAreSavedOnOk() throws IOException {
        start(repository(_fresh.rep));

        JMenuItem optionsItem = menuItem(3, "STR_TOOLS_OPTIONS");
        Dialog options = chartPage(optionsItem);
        JTextField seconds = edt(() -> find(options, JTextField.class, t -> true));
        JSlider slider = edt(() -> find(options, JSlider.class, s -> true));
        // Typing 30 moves the slider to 30.
        edt(() -> seconds.setText("30"));
        assertEquals(30, slider.getValue());
        click(options, text("STR_OPTIONS_RBTN_BAR"));
        click(options, text("STR_DLG_OK_BUTTON"));

        assertFalse(options.isShowing());
        assertTrue(prefs().contains("UserPrefRepositoryInfo/ChartUpdateInterval=30\n"));
        // The Bar choice is stored as ChartType=9.
        assertTrue(prefs().contains("UserPrefRepositoryInfo/ChartType=9\n"));

        // a value outside 1-60 is stored as 10
        Dialog again = chartPage(optionsItem);
        edt(() -> find(again, JTextField.class, t -> true).setText("75"));
        click(again, text("STR_DLG_OK_BUTTON"));
        assertTrue(prefs().contains("UserPrefRepositoryInfo/ChartUpdateInterval=10\n"));

        // the slider alone changes the page too
        Dialog third = chartPage(optionsItem);
        // Setting the slider to 15 writes 15 into the text field, and OK saves it.
        edt(() -> find(third, JSlider.class, s -> true).setValue(15));
        assertEquals("15", edt(() -> find(third, JTextField.class, t -> true).getText()));
        click(third, text("STR_DLG_OK_BUTTON"));
        assertTrue(prefs().contains("UserPrefRepositoryInfo/ChartUpdateInterval=15\n"));
    }

    // ---------------------------------------------------------------------------------------

    /** The item of the main menu at the index whose text is the bundle string of the key. */
    private static JMenuItem menuItem(int menuIndex, String key) {
        // Help is filled in when it opens
        return item(opened(menu(menuIndex)), text(key));
    }

    /** Opens Tools > Options at its Chart page. */
    private static Dialog chartPage(JMenuItem optionsItem) {
        // Options is modal, so it is opened through later; index 1 of its tabbed pane is the Chart
        // page.
        later(() -> optionsItem.doClick());
        Dialog options = dialog(text("STR_OPTIONS_TITLE"));
        edt(() -> find(options, JTabbedPane.class, t -> true).setSelectedIndex(1));
        return options;
    }

    private static MouseEvent mouse(JMenuItem item, int id) {
        // The event is at (1,1), with no modifiers, a click count of 0, and no popup trigger.
        return new MouseEvent(item, id, System.currentTimeMillis(), 0, 1, 1, 0, false);
    }

    /** Clicks the showing button whose tool tip is the text. */
    private static void clickToolTip(Container c, String toolTip) {
        // Takes the first button in the container whose tool tip equals the text; the assertion
        // names the tip if none matches.
        AbstractButton b = edt(() -> find(c, AbstractButton.class, x -> toolTip.equals(x.getToolTipText())));
        assertNotNull("no button " + toolTip, b);
        edt(() -> b.doClick());
    }

    /** The showing dialogs (call on the event thread). */
    private static List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            // Window.getWindows also returns hidden windows, so only dialogs that are showing are
            // kept.
            if (w instanceof Dialog && w.isShowing()) {
                list.add((Dialog) w);
            }
        }
        return list;
    }

    private String prefs() throws IOException {
        // Reads the whole preference file under the fresh home on every call, so each check sees
        // the latest write.
        return read(new File(_fresh.home, UserPrefRepository.SC_USER_PREF_REP_NAME));
    }
}
