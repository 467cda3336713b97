/*
 * Tests loading and managing the example plug-in built into target/viewer-example.jar. The Fresh
 * rule gives each test a new repository folder and home. Tests register the example with
 * registerExample or Register.main where needed, start the viewer on that repository, and check
 * tree rows, the Tools ▸ Plug-ins list, and the repository and preference files the viewer writes.
 * Several tests drive the Register wizard through its first page and Finish. The helpers at the
 * end open the plug-ins dialog, read its list rows and fill the wizard.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;

/**
 * The README's example plug-in (target/viewer-example.jar, off the class
 * path) registered in a repository folder made for the test, loaded by the viewer's own class
 * loader at start, and managed through Tools ▸ Plug-ins and its Register wizard.
 */
public class PluginsTest {

    /**
     * This jar path is also the text the plug-ins list shows in its last column.
     */
    private static final String JAR = "target/viewer-example.jar";

    /**
     * A new Fresh is made for each test, so no test sees another's registrations or preferences.
     */
    @Rule
    public final Fresh _fresh = new Fresh();

    @Test
    public void loadproviderLoadsTheExampleWhoseAutoloadIsOff() {
        registerExample(_fresh.rep);
        // -u sets the example's Autoload preference to false before the viewer starts.
        Register.main(new String[] { "-u", "ProviderData/example/Autoload", "false" });

        start(repArg(_fresh.rep), "-loadprovider=example");

        assertEquals("Example", treeRows().get(1));
        // -loadprovider loads the example for this run only; the stored Autoload preference stays
        // false.
        assertFalse(session().getUserPrefRepositoryInfo().isProviderAutoload("example"));
    }

    @Test
    public void startLoadsTheExampleAndShowsItsFolderWithColumns() throws IOException {
        registerExample(_fresh.rep);

        start(repArg(_fresh.rep));

        assertEquals(List.of(text("STR_APP_NAME"), "Example"), treeRows());
        edt(() -> tree().setSelectionRow(1));
        DetailsList details = (DetailsList) edt(() -> manager().getContentPane().getTabPage(0));
        waitFor("the example's items", () -> details._table.getRowCount() == 5);
        assertEquals(List.of("Name", "Size", "Kind"), edt(() -> List.of(details._table.getColumnName(0),
                details._table.getColumnName(1), details._table.getColumnName(2))));
        // the repository entry takes the version the started plug-in gives
        command(1000);
        String rep = Files.readString(new File(_fresh.rep, SCRepository.SC_REP_NAME).toPath());
        assertTrue(rep, rep.contains("Providers/example/Version=1.0\n"));
    }

    @Test
    public void missingClassGivesTheLoadingErrorAndTheViewerStillStarts() throws Exception {
        // A .jpr naming a class that the jar does not contain. It is registered alongside the
        // example so the viewer meets one failing and one working plug-in.
        File bad = new File(_fresh.rep, "missing.jpr");
        Files.write(bad.toPath(), List.of("PluginName=Missing", "PluginId=missing",
                "PluginClass=example.Missing", "PluginFile=" + JAR));
        Register.main(new String[] { "-p", _fresh.rep.getPath(), bad.getPath() });
        registerExample(_fresh.rep);

        // the error dialog is modal while the viewer starts
        Thread starting = new Thread(() -> start(repArg(_fresh.rep)));
        starting.start();
        // The dialog can only come up once the session exists, so the test waits for that first.
        waitFor("the session", () -> program() != null && program().session != null);
        Window error = dialogHolding(Utilities.formatMessage(text("ERR_LOADING_PROVIDER_CLASS"), "Missing"));
        click(error, "OK");

        // Joins for up to 20 seconds, then requires that the start finished once the dialog was
        // closed.
        starting.join(20000);
        assertFalse(starting.isAlive());
        assertEquals(List.of(text("STR_APP_NAME"), "Example"), treeRows());
    }

    @Test
    public void pluginsDialogListsTheExample() throws IOException {
        registerExample(_fresh.rep);
        start(repArg(_fresh.rep));

        Window plugins = plugins();

        // The columns are name, version, load state, load mode, a yes/no column and the class
        // path.
        assertEquals(List.of("Example", "1.0", text("STR_PLUGIN_LOADED"), text("STR_PLUGIN_AUTOMATIC"),
                text("STR_SCJ_YES"), JAR), row(plugins, 0));
        // Close saves the user preferences
        click(plugins, text("STR_PLUGIN_CLOSE_BTN"));
        // Closing the dialog writes the user preferences, including Autoload=true for the example.
        assertTrue(Files.readString(new File(_fresh.home, UserPrefRepository.SC_USER_PREF_REP_NAME).toPath())
                .contains("ProviderData/example/Autoload=true"));
    }

    @Test
    public void wizardRegistersTheJarFromItsManifestAndLoadsIt() throws IOException {
        start(repArg(_fresh.rep));
        Window plugins = plugins();

        Window wizard = wizard(plugins);
        // The jar-file choice of the first page enables the field that type fills.
        click(wizard, text("STR_REG_WP1_RB_JARFILE"));
        type(wizard, JAR);
        click(wizard, text("STR_WIZ_NEXT_BUTTON"));
        finish(wizard);

        // no question about the viewer's version: the manifest asks for 430
        waitFor("the example's folder", () -> treeRows().contains("Example"));
        assertFalse(wizard.isShowing());
        assertEquals(text("STR_PLUGIN_LOADED"), row(plugins, 0).get(2));
        click(plugins, text("STR_PLUGIN_CLOSE_BTN"));
        command(1000);
        String rep = Files.readString(new File(_fresh.rep, SCRepository.SC_REP_NAME).toPath());
        assertTrue(rep, rep.contains("Providers/example/Provider=example.ExampleProvider\n"));
        // The written entries name the startup class taken from the jar's manifest and the jar as
        // its class path.
        assertTrue(rep, rep.contains("Providers/example/Classpath=target\\_viewer-example.jar\n"));
    }

    @Test
    public void wizardRegistersFromTheJprFile() {
        start(repArg(_fresh.rep));
        Window plugins = plugins();

        Window wizard = wizard(plugins);
        // No radio button is clicked, so the path goes into the field enabled by the page's
        // initial choice.
        type(wizard, "examples/example.jpr");
        finish(wizard);

        waitFor("the example's folder", () -> treeRows().contains("Example"));
        assertEquals(List.of("Example", "1.0", text("STR_PLUGIN_LOADED"), text("STR_PLUGIN_AUTOMATIC"),
                text("STR_SCJ_YES"), JAR), row(plugins, 0));
    }

    @Test
    public void wizardRegistersFromAClassFile() {
        start(repArg(_fresh.rep));
        Window plugins = plugins();

        Window wizard = wizard(plugins);
        click(wizard, text("STR_REG_WP1_RB_JARFILE"));
        type(wizard, new File("target/example-classes/example/ExampleProvider.class").getPath());
        finish(wizard);

        waitFor("the example's folder", () -> treeRows().contains("Example"));
        // the class path is the folder above the class's package
        assertEquals(new File("target/example-classes").getPath(), row(plugins, 0).get(5));
    }

    @Test
    public void wizardRefusesOtherFilesAJarWithoutStartupClassAndARegisteredId() throws IOException {
        registerExample(_fresh.rep);
        File noClass = new File(_fresh.rep, "noclass.jar");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("Required-Viewer-Version", "430");
        // The jar holds only a manifest with a required viewer version and no startup class entry.
        new JarOutputStream(new FileOutputStream(noClass), manifest).close();
        start(repArg(_fresh.rep));
        Window plugins = plugins();
        Window wizard = wizard(plugins);
        click(wizard, text("STR_REG_WP1_RB_JARFILE"));

        // Each case pairs a file with the error it must raise: a non-jar file, the jar without its
        // manifest entry, and the example's jar, which is already registered.
        String[][] cases = { { "README.md", text("ERR_PLUGIN_BAD_FILE") },
                { noClass.getPath(), text("ERR_PLUGIN_MANIFEST_ENTRY") },
                { JAR, Utilities.formatMessage(text("ERR_PLUGIN_ALREADY_REG"), "Example") } };
        for (String[] c : cases) {
            type(wizard, c[0]);
            finish(wizard);
            click(dialogHolding(c[1]), text("STR_DLG_OK_BUTTON"));
            // After each refusal the wizard stays open for another try.
            assertTrue(c[0], wizard.isShowing());
        }
        click(wizard, text("STR_DLG_CANCEL_BUTTON"));
        // Only the example, registered before start, is listed.
        assertEquals(1, (int) edt(() -> multiList(plugins).getRowCount()));
    }

    @Test
    public void loadStartsTheExampleAndAddsItsFolderAndToolsMenu() {
        registerExample(_fresh.rep);
        Register.main(new String[] { "-u", "ProviderData/example/Autoload", "false" });
        start(repArg(_fresh.rep));
        Window plugins = plugins();
        // With Autoload false the example is registered but not loaded at start.
        assertEquals(text("STR_PLUGIN_UNLOADED"), row(plugins, 0).get(2));

        click(plugins, text("STR_PLUGIN_LOAD_BTN"));

        assertEquals(text("STR_PLUGIN_LOADED"), row(plugins, 0).get(2));
        assertTrue(treeRows().contains("Example"));
        // Loading adds the example's folder and puts Example last in the Tools menu.
        assertEquals("Example", lastToolsItem());
    }

    @Test
    public void unloadShutsTheExampleDownAndRemovesItsFolderAndToolsMenu() {
        registerExample(_fresh.rep);
        start(repArg(_fresh.rep));
        assertEquals("Example", lastToolsItem());
        Window plugins = plugins();

        click(plugins, text("STR_PLUGIN_UNLOAD_BTN"));

        assertEquals(text("STR_PLUGIN_UNLOADED"), row(plugins, 0).get(2));
        assertEquals(List.of(text("STR_APP_NAME")), treeRows());
        assertNotEquals("Example", lastToolsItem());
    }

    @Test
    public void unregisterUnloadsAndRemovesTheExample() throws IOException {
        registerExample(_fresh.rep);
        start(repArg(_fresh.rep));
        Window plugins = plugins();

        // Unregister goes through later because it asks for confirmation in a modal box.
        later(button(plugins, text("STR_PLUGIN_UNREG_BTN"))::doClick);
        click(dialogHolding(text("STR_PLUGIN_UNREGISTER")), text("STR_DLG_YES_BUTTON"));

        waitFor("the row removed", () -> multiList(plugins).getRowCount() == 0);
        assertEquals(List.of(text("STR_APP_NAME")), treeRows());
        click(plugins, text("STR_PLUGIN_CLOSE_BTN"));
        command(1000);
        // After command 1000 nothing in the repository file mentions example.
        assertFalse(Files.readString(new File(_fresh.rep, SCRepository.SC_REP_NAME).toPath()).contains("example"));
    }

    @Test
    public void propertiesPagesWriteTheRepositoryAndThePreference() throws IOException {
        registerExample(_fresh.rep);
        start(repArg(_fresh.rep));
        Window plugins = plugins();

        later(button(plugins, text("STR_PLUGIN_PROP_BTN"))::doClick);
        Window properties = window(Utilities.formatMessage(text("STR_PLUGIN_PROP_TITLE"), "Example"));
        // Clicking the startup check box switches the example to manual loading, shown as
        // STR_PLUGIN_MANUAL in column 3.
        click(properties, text("STR_PLUGIN_PROP_STARTUP_CB"));
        edt(() -> find(properties, JTabbedPane.class, t -> true).setSelectedIndex(1));
        // The second page's SCTextArea holds additional class path entries.
        JTextArea paths = edt(() -> find(properties, SCTextArea.class, a -> true));
        edt(() -> paths.setText("extra.jar"));
        later(button(properties, text("STR_DLG_OK_BUTTON"))::doClick);
        // the example is loaded: the change comes with its next load
        click(dialogHolding(text("STR_PLUGIN_RELOAD")), text("STR_DLG_OK_BUTTON"));

        waitFor("the properties closed", () -> !properties.isShowing());
        assertEquals(text("STR_PLUGIN_MANUAL"), row(plugins, 0).get(3));
        click(plugins, text("STR_PLUGIN_CLOSE_BTN"));
        assertTrue(Files.readString(new File(_fresh.home, UserPrefRepository.SC_USER_PREF_REP_NAME).toPath())
                .contains("ProviderData/example/Autoload=false"));
        command(1000);
        assertTrue(Files.readString(new File(_fresh.rep, SCRepository.SC_REP_NAME).toPath())
                .contains("Providers/example/AdditionalClasspath=extra.jar\n"));
    }

    // ---------------------------------------------------------------------------------------

    private static String lastToolsItem() {
        // Takes the menu bar's menu at index 3 and returns the text of its last item.
        JMenu tools = menu(3);
        return edt(() -> tools.getItem(tools.getItemCount() - 1).getText());
    }

    /** Tools ▸ Plug-ins. */
    private static Window plugins() {
        later(() -> manager().menuItemSelected(1018));
        return window(text("STR_PLUGIN_TITLE"));
    }

    /** The cells of a row of the plug-ins list, as shown. */
    private static List<String> row(Window plugins, int row) {
        return edt(() -> {
            SCMultiList list = multiList(plugins);
            List<String> cells = new ArrayList<>();
            for (int col = 0; col < list.getColumnCount(); col++) {
                // String.valueOf turns a null cell into the text null rather than failing.
                cells.add(String.valueOf(list.getValueAt(row, col)));
            }
            return cells;
        });
    }

    /** Register… of the plug-ins dialog. */
    private static Window wizard(Window plugins) {
        // Register… goes through later because the wizard is modal.
        later(button(plugins, text("STR_PLUGIN_REG_BTN"))::doClick);
        return window(text("STR_REGISTER_PLUGIN_WIZ_PAGE1"));
    }

    /** Types the path into the first page's enabled field. */
    private static void type(Window wizard, String path) {
        // Fills the first enabled text field in component order, which is the field for the choice
        // made on the page.
        edt(() -> find(wizard, JTextField.class, JTextField::isEnabled).setText(path));
    }

    /** Finish, which may bring up a message box. */
    private static void finish(Window wizard) {
        // Finish goes through later because it may open a modal message box. Callers close that
        // box or wait for the wizard's result.
        later(button(wizard, text("STR_WIZ_FINISH_BUTTON"))::doClick);
    }
}
