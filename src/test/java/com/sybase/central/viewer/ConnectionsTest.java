/*
 * Drives connections and connection profiles through the viewer's menus, toolbar and dialogs. Each
 * test gets a Fresh folder pair (rep, home), has the example registered in rep, and starts the
 * viewer with that repository. Profiles are set up beforehand with Register, using "-r" for all
 * users in the repository file and "-u" for the user's preferences. The helpers at the bottom open
 * dialogs, answer the example's "Host:" question and read list headings and cells. Results are
 * checked through the tree rows, the viewer's connection list and the text of the preferences and
 * repository files.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import com.sybase.util.SplashScreen;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Connections and connection profiles through the README's example plug-in,
 * registered in a repository folder made for the test and loaded at the viewer's start. The
 * example's editConnection asks "Host:" and connects with a folder named after the connection.
 */
public class ConnectionsTest {

    /**
     * Gives each test its own repository folder (rep) and home folder (home), both used
     * throughout.
     */
    @Rule
    public final Fresh _fresh = new Fresh();

    @Before
    public void setUp() {
        // Runs before every start, so the example is the registered plug-in in each test's
        // repository.
        registerExample(_fresh.rep);
    }

    @Test
    public void connectCallsTheOnlyPluginFromTheMenuAndTheToolbar() {
        start(repArg(_fresh.rep));
        // Disconnect starts disabled, with no connection yet.
        assertFalse(toolsItem("STR_TOOLS_DISCONNECT").isEnabled());

        // The menu command and the toolbar button each connect once, with no plug-in chooser since
        // only one plug-in is loaded. This gives Connection 1 and Connection 2 in the tree.
        command(1015);
        edt(() -> toolBarButton(1015).doClick());

        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Connection 1", "Connection 2"), treeRows());
        assertEquals(2, connections().size());
        assertTrue(toolsItem("STR_TOOLS_DISCONNECT").isEnabled());
        assertTrue(edt(() -> toolBarButton(1016).isEnabled()));
    }

    @Test
    public void newConnectionDialogConnectsThroughTheChosenPlugin() throws IOException {
        // A second registration of the same provider class under id example2 makes two plug-ins,
        // so Connect brings up the chooser.
        File second = new File(_fresh.rep, "example2.jpr");
        Files.write(second.toPath(), List.of("PluginName=Example 2", "PluginId=example2",
                "PluginClass=example.ExampleProvider", "PluginFile=target/viewer-example.jar"));
        Register.main(new String[] { "-p", _fresh.rep.getPath(), second.getPath() });
        start(repArg(_fresh.rep));

        // The first chooser is cancelled; a second one is opened and used for the real choice.
        click(chooser(), text("STR_DLG_CANCEL_BUTTON"));
        Window choose = chooser();
        SCMultiList list = multiList(choose);
        assertEquals(2, (int) edt(list::getRowCount));
        // The provider objects of rows 0 and 1 must differ, and the new connection must use row
        // 1's.
        Object other = edt(() -> list.getUserDataAt(0, 0));
        Object chosen = edt(() -> {
            list.setRowSelectionInterval(1, 1);
            return list.getUserDataAt(1, 0);
        });
        click(choose, text("STR_DLG_OK_BUTTON"));

        waitFor("the connection", () -> connected(1));
        assertNotSame(other, chosen);
        assertSame(chosen, connection(0).provider);
    }

    @Test
    public void disconnectWithOneConnectionDisconnectsItAtOnce() {
        start(repArg(_fresh.rep));
        command(1015);

        // With one connection, this command disconnects without a dialog.
        later(() -> manager().menuItemSelected(1016));

        waitFor("no connection", () -> connected(0));
        assertEquals(List.of(text("STR_APP_NAME"), "Example"), treeRows());
        assertFalse(toolsItem("STR_TOOLS_DISCONNECT").isEnabled());
        assertFalse(edt(() -> toolBarButton(1016).isEnabled()));
    }

    @Test
    public void disconnectDialogDisconnectsTheSelectedConnections() {
        start(repArg(_fresh.rep));
        for (int i = 0; i < 3; i++) {
            // Three connects give Connection 1 to 3; row 1 of the dialog is Connection 2.
            command(1015);
        }

        later(() -> manager().menuItemSelected(1016));
        Window dialog = window(text("STR_DISCONN_DLG_TITLE"));
        SCMultiList list = multiList(dialog);
        assertEquals(List.of(text("STR_DISCONN_DLG_CONN_NAME"), text("STR_DISCONN_DLG_CONN_DESC"),
                text("STR_DISCONN_DLG_PLUGIN_NAME")), headings(list));
        assertEquals(List.of("Connection 2", "Host localhost", "Example"), cells(list, 1));
        // Cancel and Help are only looked up, requiring the dialog to have them.
        button(dialog, text("STR_DLG_CANCEL_BUTTON"));
        button(dialog, text("STR_DLG_HELP_BUTTON"));
        edt(() -> {
            // Selects rows 0 and 2, so only Connection 2 is left in the tree.
            list.setRowSelectionInterval(0, 0);
            list.addRowSelectionInterval(2, 2);
        });
        click(dialog, text("STR_DISCONN_DLG_DISCONN_BTN"));

        assertFalse(dialog.isShowing());
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Connection 2"), treeRows());
    }

    @Test
    public void connectionProfilesFromTheToolbarShowColumnsAndButtons() {
        start(repArg(_fresh.rep));

        // The toolbar button opens the same profiles dialog as the Tools menu.
        later(() -> toolBarButton(1017).doClick());
        Window profiles = window(text("STR_CONNPROF_TITLE"));

        assertEquals(List.of(text("STR_CONNPROF_CONNPROF"), text("STR_CONNPROF_STARTUP"),
                text("STR_CONNPROF_PLUGIN"), text("STR_CONNPROF_ACCESS")), headings(multiList(profiles)));
        for (String key : new String[] { "STR_CONNPROF_CLOSE_BTN", "STR_CONNPROF_NEW_BTN",
                "STR_DLG_HELP_BUTTON" }) {
            assertTrue(key, button(profiles, text(key)).isEnabled());
        }
        // nothing to select in an empty list
        for (String key : new String[] { "STR_CONNPROF_CONNECT_BTN", "STR_CONNPROF_EDIT_BTN",
                "STR_CONNPROF_DELETE_BTN", "STR_CONNPROF_STARTUP_BTN" }) {
            assertFalse(key, button(profiles, text(key)).isEnabled());
        }
    }

    @Test
    public void newProfilesForThisUserAndAllUsersAreFoundAgainAfterARestart() throws IOException {
        start(repArg(_fresh.rep));
        Window profiles = profiles();

        // Work is created for this user, with db1 answered to the example's question. Shared gets
        // the All Users toggle and db2.
        Window create = newProfile(profiles, "Work");
        assertTrue(button(create, text("STR_CREATE_PROF_ALL_USERS")).isEnabled());
        ok(create);
        host("db1");
        create = newProfile(profiles, "Shared");
        click(create, text("STR_CREATE_PROF_ALL_USERS"));
        ok(create);
        host("db2");
        // Rows appear only after the question is answered, so the count is polled.
        waitFor("both rows", () -> multiList(profiles).getRowCount() == 2);
        click(profiles, text("STR_CONNPROF_CLOSE_BTN"));
        // The user's profile is in the preferences file once the dialog is closed.
        String prefs = read(prefs());
        for (String line : new String[] { "Name=Work", "Provider=Example", "ProviderId=example",
                "Data/host=db1" }) {
            assertTrue(prefs, prefs.contains("ConnectionProfiles/Work/" + line + "\n"));
        }
        // all-users profiles reach the repository file at exit
        command(1000);
        String rep = read(new File(_fresh.rep, SCRepository.SC_REP_NAME));
        assertTrue(rep, rep.contains("ConnectionProfiles/Shared/Data/host=db2\n"));

        // A second start reads both files; the rows come back with Shared before Work, neither set
        // to start up.
        start(repArg(_fresh.rep));

        String no = text("STR_SCJ_NO");
        assertEquals(List.of(List.of("Shared", no, "Example", text("STR_CONNPROF_ALL_USERS")),
                List.of("Work", no, "Example", text("STR_CONNPROF_THIS_USER"))), rows(profiles()));
    }

    @Test
    public void cancellingTheExamplesQuestionRemovesTheNewProfile() {
        start(repArg(_fresh.rep));
        Window profiles = profiles();
        Window create = newProfile(profiles, "Work");
        ok(create);

        // Cancelling the question must make the viewer remove the Work profile it had added, while
        // the new profile dialog stays open.
        host(null);

        waitFor("the profile removed", () -> !session().getConnectionProfilesKey().hasConnectionProfile("Work"));
        assertTrue(create.isShowing());
        click(create, text("STR_DLG_CANCEL_BUTTON"));
        assertEquals(0, (int) edt(() -> multiList(profiles).getRowCount()));
    }

    @Test
    public void copyProfileCopiesTheDataUnderTheNewNameAndAsksTheExample() throws IOException {
        profile(false, "Work", "Example", "db1");
        // Adds a nested data key under Work, to show that a copy carries keys other than host.
        Register.main(new String[] { "-u", "ConnectionProfiles/Work/Data/Options/port", "2638" });
        start(repArg(_fresh.rep));
        Window profiles = profiles();

        Window create = newProfile(profiles, "Work copy");
        click(create, text("STR_CREATE_PROF_CPY_BTN"));
        ok(create);

        // The question for the copy offers the source's host, db1; the copy is given db3 while the
        // original keeps db1.
        assertEquals("db1", host("db3"));
        waitFor("the copy's row", () -> multiList(profiles).getRowCount() == 2);
        click(profiles, text("STR_CONNPROF_CLOSE_BTN"));
        String prefs = read(prefs());
        for (String line : new String[] { "Provider=Example", "Data/host=db3",
                "Data/ConnectionProfileName=Work copy", "Data/Options/port=2638" }) {
            assertTrue(prefs, prefs.contains("ConnectionProfiles/Work copy/" + line + "\n"));
        }
        assertTrue(prefs, prefs.contains("ConnectionProfiles/Work/Data/host=db1\n"));
    }

    @Test
    public void newWithoutAPluginThatSupportsProfilesGivesTheError() {
        // In safe mode the example is not loaded, which the disabled Connect item shows, so New
        // has no plug-in to offer.
        start(repArg(_fresh.rep), "-safemode=Y");
        assertFalse(toolsItem("STR_TOOLS_CONNECT").isEnabled());
        Window profiles = profiles();

        later(button(profiles, text("STR_CONNPROF_NEW_BTN"))::doClick);

        click(message("ERR_CONNPROF_NO_LOADED_PLUGINS"), text("STR_DLG_OK_BUTTON"));
        // No new profile dialog may be showing after the error.
        assertNull(showing(text("STR_CREATE_PROFILE")));
    }

    @Test
    public void aNameAlreadyUsedKeepsTheNewProfileDialogOpen() {
        profile(true, "Work", "Example", "db1");
        start(repArg(_fresh.rep));
        Window profiles = profiles();
        Window create = newProfile(profiles, "Work");

        ok(create);

        click(message("ERR_NEWCONN_DUPLICATE_PROFILE"), text("STR_DLG_OK_BUTTON"));
        // An empty task through edt lets events queued by the message's OK run before the checks.
        edt(() -> { });
        assertTrue(create.isShowing());
        assertEquals(1, (int) edt(() -> multiList(profiles).getRowCount()));
    }

    @Test
    public void aProfileWhosePluginIsNotLoadedGivesTheErrorOnConnectEditAndCopy() {
        profile(true, "B", "Example", "dbB");
        // A names provider "Other", which is not loaded; B names the loaded Example.
        profile(false, "A", "Other", "dbA");
        start(repArg(_fresh.rep));
        Window profiles = profiles();
        // A is listed first, though the repository's profiles come first in the viewer's list
        select(profiles, 0);

        // Connect and Edit on A each bring up the not-loaded error, answered OK before the next
        // button.
        for (String key : new String[] { "STR_CONNPROF_CONNECT_BTN", "STR_CONNPROF_EDIT_BTN" }) {
            later(button(profiles, text(key))::doClick);
            click(message("ERR_CONNPROF_PLUGIN_NOT_LOADED"), text("STR_DLG_OK_BUTTON"));
        }
        Window create = newProfile(profiles, "C");
        // The copy list starts on its first row, A, so OK fails the same way. Row 1 is B.
        click(create, text("STR_CREATE_PROF_CPY_BTN"));
        ok(create);
        click(message("ERR_CONNPROF_PLUGIN_NOT_LOADED"), text("STR_DLG_OK_BUTTON"));
        // copying B, whose plug-in is loaded, goes on to the example
        select(create, 1);
        ok(create);

        assertEquals("dbB", host("dbC"));
        waitFor("the copy's row", () -> multiList(profiles).getRowCount() == 3);
        // None of these steps may have made a connection.
        assertTrue(connections().isEmpty());
    }

    @Test
    public void connectThroughAProfileWithTheButtonOrADoubleClick() {
        profile(false, "Work", "Example", "db1");
        profile(false, "Home", "Example", "db2");
        start(repArg(_fresh.rep));

        Window profiles = profiles();
        // Row 1 is Work and row 0 is Home, as the tree and descriptions below show. The button
        // connects Work first, then the double click connects Home.
        select(profiles, 1);
        click(profiles, text("STR_CONNPROF_CONNECT_BTN"));
        waitFor("the dialog closed", () -> !profiles.isShowing());
        Window again = profiles();
        SCMultiList list = multiList(again);
        edt(() -> {
            list.setRowSelectionInterval(0, 0);
            // A MOUSE_RELEASED with click count 2 stands for the double click and is dispatched
            // straight to the list.
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                    5, 5, 2, false));
        });
        waitFor("the dialog closed", () -> !again.isShowing());

        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Work", "Home"), treeRows());
        assertEquals("Host db1", connection(0).description);
        assertEquals("Host db2", connection(1).description);
    }

    @Test
    public void editLetsTheExampleChangeTheProfile() throws IOException {
        profile(false, "Work", "Example", "db1");
        start(repArg(_fresh.rep));
        Window profiles = profiles();
        select(profiles, 0);

        // Edit asks the example's question with the stored host, db1, offered; db2 is then written
        // on close.
        later(button(profiles, text("STR_CONNPROF_EDIT_BTN"))::doClick);

        assertEquals("db1", host("db2"));
        click(profiles, text("STR_CONNPROF_CLOSE_BTN"));
        assertTrue(read(prefs()).contains("ConnectionProfiles/Work/Data/host=db2\n"));
    }

    @Test
    public void deleteRemovesTheProfilesFromTheRepositoryAndThePreferences() throws IOException {
        profile(true, "Shared", "Example", "db1");
        profile(false, "Work", "Example", "db2");
        start(repArg(_fresh.rep));
        Window profiles = profiles();
        SCMultiList list = multiList(profiles);

        // Row 1 is Work. After deleting it, the selection falls to the remaining row 0, so the
        // second delete needs no select.
        select(profiles, 1);
        delete(profiles);
        waitFor("one row left", () -> list.getRowCount() == 1);
        assertEquals(0, (int) edt(list::getSelectedRow));
        delete(profiles);
        waitFor("no row left", () -> list.getRowCount() == 0);

        click(profiles, text("STR_CONNPROF_CLOSE_BTN"));
        command(1000);
        // Both profiles must be gone from their files once the viewer has written them.
        assertFalse(read(prefs()).contains("ConnectionProfiles/Work"));
        assertFalse(read(new File(_fresh.rep, SCRepository.SC_REP_NAME))
                .contains("ConnectionProfiles/Shared"));
    }

    @Test
    public void setStartupTogglesAndIsWrittenOnClose_job21_theNextStartRestoresIt() throws IOException {
        profile(false, "Work", "Example", "db1");
        start(repArg(_fresh.rep));
        Window profiles = profiles();
        select(profiles, 0);

        // Each click flips the Startup cell in column 1 between Yes and No. The third click leaves
        // it on.
        String startup = text("STR_CONNPROF_STARTUP_BTN");
        click(profiles, startup);
        assertEquals(text("STR_SCJ_YES"), cells(multiList(profiles), 0).get(1));
        click(profiles, startup);
        assertEquals(text("STR_SCJ_NO"), cells(multiList(profiles), 0).get(1));
        click(profiles, startup);
        click(profiles, text("STR_CONNPROF_CLOSE_BTN"));
        // Closing the dialog writes Autostart for Work without connecting.
        assertTrue(read(prefs()).contains("ConnectionProfileData/Work/Autostart=true\n"));
        assertTrue(connections().isEmpty());
        command(1000);

        // Records the windows opened during the start. Autostart connects Work, and a splash
        // screen must show the connecting message formatted with its name.
        List<Window> opened = openedWhile(() -> start(repArg(_fresh.rep)));

        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Work"), treeRows());
        assertEquals("Host db1", connection(0).description);
        String connecting = Utilities.formatMessage(text("STR_SPLASH_CONN"), "Work");
        assertTrue(opened.stream().anyMatch(w -> w instanceof SplashScreen && says((Container) w, connecting::equals)));
    }

    // ---------------------------------------------------------------------------------------

    private File prefs() {
        // The user preferences file in this test's home folder.
        return new File(_fresh.home, UserPrefRepository.SC_USER_PREF_REP_NAME);
    }

    /** A profile of the plug-in named, written by Register: all users in the repository, else the user's. */
    private void profile(boolean allUsers, String name, String provider, String host) {
        // Name and value pairs: each pair becomes one Register call, writing key
        // ConnectionProfiles/<name>/<field>.
        String[] values = { "Name", name, "Provider", provider, "ProviderId", "example", "Data/host", host };
        for (int i = 0; i < values.length; i += 2) {
            String key = "ConnectionProfiles/" + name + "/" + values[i];
            Register.main(allUsers ? new String[] { "-r", _fresh.rep.getPath(), key, values[i + 1] }
                    : new String[] { "-u", key, values[i + 1] });
        }
    }

    /** The viewer's registered connections. */
    private static Vector connections() {
        // Copies the list on the event thread, so later reads work on a fixed snapshot.
        return edt(() -> new Vector(support().getConnectionList()));
    }

    private static boolean connected(int count) {
        return connections().size() == count;
    }

    private static ScjConnection connection(int index) {
        return (ScjConnection) connections().get(index);
    }

    private static JMenuItem toolsItem(String key) {
        return item(menu(3), text(key));
    }

    /** Tools ▸ Connect with more than one plug-in loaded. */
    private static Window chooser() {
        // Its helper comment names the command; the chooser window is then found by its title.
        later(() -> manager().menuItemSelected(1015));
        return window(text("STR_CHOOSE_PLUGIN_TITLE"));
    }

    /** Tools ▸ Connection Profiles. */
    private static Window profiles() {
        later(() -> manager().menuItemSelected(1017));
        return window(text("STR_CONNPROF_TITLE"));
    }

    /** New… of the profiles dialog, with the name typed in. */
    private static Window newProfile(Window profiles, String name) {
        later(button(profiles, text("STR_CONNPROF_NEW_BTN"))::doClick);
        Window create = window(text("STR_CREATE_PROFILE"));
        // The name goes into the first JTextField found in the dialog.
        edt(() -> find(create, JTextField.class, f -> true).setText(name));
        return create;
    }

    /** OK of the new profile dialog, which may bring up the example's question or a message. */
    private static void ok(Window create) {
        later(button(create, text("STR_DLG_OK_BUTTON"))::doClick);
    }

    private static void select(Window dialog, int row) {
        edt(() -> multiList(dialog).setRowSelectionInterval(row, row));
    }

    private static void delete(Window profiles) {
        later(button(profiles, text("STR_CONNPROF_DELETE_BTN"))::doClick);
        // Delete asks for confirmation, answered Yes.
        click(message("STR_CONNPROF_DELETE_PROFILE"), text("STR_DLG_YES_BUTTON"));
    }

    /** Answers the example's "Host:" question (null cancels it); returns the host it offered. */
    private static String host(String answer) {
        // The offered text is read before the field is changed, so the caller can check the value
        // the example proposed.
        Window question = dialogSaying("Host:");
        JTextField field = edt(() -> find(question, JTextField.class, f -> true));
        String offered = edt(() -> field.getText());
        if (answer == null) {
            // The question's buttons are found by the look and feel's OptionPane texts, not the
            // viewer's bundle.
            click(question, UIManager.getString("OptionPane.cancelButtonText"));
        } else {
            edt(() -> field.setText(answer));
            click(question, UIManager.getString("OptionPane.okButtonText"));
        }
        return offered;
    }

    /** The viewer's message box with the bundle text. */
    private static Window message(String key) {
        return dialogHolding(text(key));
    }

    private static List<String> headings(SCMultiList list) {
        return edt(() -> {
            List<String> names = new ArrayList<>();
            for (int col = 0; col < list.getColumnCount(); col++) {
                names.add(list.getColumnName(col));
            }
            return names;
        });
    }

    private static List<String> cells(SCMultiList list, int row) {
        return edt(() -> {
            List<String> cells = new ArrayList<>();
            for (int col = 0; col < list.getColumnCount(); col++) {
                cells.add(list.getStringAt(row, col));
            }
            return cells;
        });
    }

    private static List<List<String>> rows(Window dialog) {
        SCMultiList list = multiList(dialog);
        List<List<String>> rows = new ArrayList<>();
        // The row count is read again through edt on each pass.
        for (int row = 0; row < edt(list::getRowCount); row++) {
            rows.add(cells(list, row));
        }
        return rows;
    }
}
