/*
 * Starts the viewer through its main class with the ViewerTestSupport helpers, in the fresh user
 * home and repository folder that the Fresh rule makes for each test. Each test then reads the
 * window's Swing state on the event thread. Several tests exit with File ▸ Exit and then read the
 * saved repository and preference files, or start the viewer again to see what it restored.
 * Because -lang changes the JVM's default locale, that locale is restored after each test.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import com.sybase.central.lang.ScjResourceBundle_de;
import com.sybase.util.SplashScreen;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * The viewer's start and its command line, the error report, and File ▸ Exit with the next
 * start, each run from the main class as a user starts it.
 */
public class ViewerStartTest {

    /**
     * JUnit makes a new instance for each test, so this holds the default locale from before the
     * test's start changed it.
     */
    private final Locale _locale = Locale.getDefault();
    /**
     * before() makes the fresh home and repository folders; after() closes any dialogs and exits
     * the viewer if it still runs.
     */
    @Rule
    public final Fresh _fresh = new Fresh();

    @After
    public void restoreLocale() {
        Locale.setDefault(_locale);
    }

    @Test
    public void startShowsMenusToolbarRootFolderAndEmptyDetails() throws IOException {
        // repository with no lines writes an empty repository file, so the viewer starts with
        // nothing registered; splashes() collects every splash screen that opened during the
        // start.
        List<SplashScreen> splashes = splashes(repository(_fresh.rep));
        JFrame frame = frame();

        assertEquals(text("STR_APP_NAME"), frame.getTitle());
        // With no saved preferences in the fresh home, the window takes these default bounds.
        assertEquals(new Rectangle(10, 10, 600, 400), frame.getBounds());
        String[] menus = { "STR_FILE_MENU", "STR_EDIT_MENU", "STR_VIEW_MENU", "STR_TOOLS_MENU", "STR_HELP_MENU" };
        assertEquals(menus.length, frame.getJMenuBar().getMenuCount());
        for (int i = 0; i < menus.length; i++) {
            assertEquals(text(menus[i]), menu(i).getText());
        }
        // The File menu holds Exit and nothing else.
        assertEquals(Arrays.asList(text("STR_FILE_EXIT_ITEM")), texts(menu(0).getPopupMenu()));
        assertFalse(item(menu(3), text("STR_TOOLS_CONNECT")).isEnabled());
        assertFalse(item(menu(3), text("STR_TOOLS_DISCONNECT")).isEnabled());
        assertTrue(manager().getMainPanel().getToolBarPanel().isShowing());

        // find walks the frame depth first and returns the first showing tree; Swing state is read
        // on the event thread.
        JTree tree = edt(() -> find(frame, JTree.class, t -> true));
        // Only the root row is there, since the empty repository brings no plug-in folders.
        assertEquals(1, (int) edt(() -> tree.getRowCount()));
        assertEquals(text("STR_APP_NAME"), edt(() -> tree.getPathForRow(0).getLastPathComponent().toString()));
        assertTrue(edt(() -> tree.isRowSelected(0)));

        ContentPane content = manager().getContentPane();
        assertEquals(1, (int) edt(() -> content.getPane().getTabCount()));
        assertEquals(text("STR_DETAILS_LIST_NAME"), edt(() -> content.getPane().getTitleAt(0)));
        DetailsList details = (DetailsList) edt(() -> content.getTabPage(0));
        assertEquals(1, (int) edt(() -> details._table.getColumnCount()));
        assertEquals(text("STR_FOLDERS"), edt(() -> details._table.getColumnName(0)));
        // The details list has a single column and no rows for the empty root.
        assertEquals(0, (int) edt(() -> details._table.getRowCount()));

        assertEquals(1, splashes.size());
        // start() returns only once the main window shows, and by then the splash has closed.
        assertFalse(splashes.get(0).isShowing());
        // says() also reads hidden labels and text, so a closed splash can still be checked.
        assertTrue(says(splashes.get(0), text("STR_COPYRIGHT")::equals));
    }

    @Test
    public void repositoryFileIsCreatedInAndSavedToTheGivenFolder() throws IOException {
        File repFile = new File(_fresh.rep, SCRepository.SC_REP_NAME);

        // without the trailing separator of the README's form: the viewer adds it
        start("-screpository=" + _fresh.rep.getPath());
        // No repository file was written beforehand, so the viewer itself creates it at start, and
        // it starts empty.
        assertTrue(repFile.isFile());
        assertEquals(0, repFile.length());

        exitByMenu();
        // Exit writes the repository, which begins with the version header.
        assertTrue(read(repFile).startsWith("#  Version: " + Version.getVersionString()));
        // Preferences go to user.home, which the rule points at the fresh home, and not to the
        // repository folder.
        assertTrue(new File(_fresh.home, UserPrefRepository.SC_USER_PREF_REP_NAME).isFile());
        assertFalse(new File(_fresh.rep, UserPrefRepository.SC_USER_PREF_REP_NAME).exists());
    }

    @Test
    public void configKeysBrandTitleIconRootAndHelpMenu() throws IOException {
        // Width 7 sets this icon apart from the default one; the keys name it by a path relative
        // to the repository folder.
        png(new File(_fresh.rep, "brand.png"), 7, 5);
        List<SplashScreen> splashes = splashes(repository(_fresh.rep,
                "Config/Default/Title=Branded viewer",
                "Config/Default/IconFile=brand.png",
                "Config/Default/RootName=Branded root",
                "Config/Default/ShowSplash=false",
                "Config/Default/ShowSybaseCentralHelp=false"));
        JFrame frame = frame();

        assertEquals("Branded viewer", frame.getTitle());
        // An icon width of 7 shows that IconFile was resolved against the repository folder.
        assertEquals(7, new ImageIcon(frame.getIconImage()).getIconWidth());
        TreeItem root = edt(() -> (TreeItem) tree().getPathForRow(0).getLastPathComponent());
        assertEquals("Branded root", root.toString());
        assertEquals(7, edt(() -> root.getClosedImage().getIconWidth()).intValue());
        // opened() selects and then deselects the Help menu so it fills itself in; with
        // ShowSybaseCentralHelp=false it stays empty.
        assertEquals(0, (int) edt(() -> opened(menu(4)).getItemCount()));
        assertTrue(splashes.isEmpty());
    }

    @Test
    public void splashImageFileReplacesTheSplash() throws IOException {
        png(new File(_fresh.rep, "splash.png"), 31, 9);
        List<SplashScreen> splashes = splashes(repository(_fresh.rep, "Config/Default/SplashImageFile=splash.png"));

        assertEquals(1, splashes.size());
        // label() searches components whether or not they show, because the splash has closed by
        // now.
        JLabel image = label(splashes.get(0), l -> l.getIcon() != null);
        assertEquals(31, image.getIcon().getIconWidth());
    }

    @Test
    public void safeModeLoadsNoPluginAtStartButLoadStillWorks() throws IOException {
        registerExample(_fresh.rep);
        // The example is registered, but with -safemode=yes even -loadprovider loads nothing at
        // start, so the tree has only its root.
        start("-screpository=" + _fresh.rep.getPath() + File.separator, "-safemode=yes", "-loadprovider=example");
        assertEquals(1, treeRows().size());

        JMenuItem plugins = item(menu(3), text("STR_TOOLS_PLUGIN"));
        // later() rather than edt(): clicking opens a modal dialog, and edt() would block until
        // that dialog closed.
        later(() -> plugins.doClick());
        Window dialog = window(text("STR_PLUGIN_TITLE"));
        // Loading from the dialog still works in safe mode and adds the plug-in's folder as the
        // second row.
        click(dialog, text("STR_PLUGIN_LOAD_BTN"));
        click(dialog, text("STR_PLUGIN_CLOSE_BTN"));

        assertEquals(2, treeRows().size());
        assertEquals("Example", treeRows().get(1));
    }

    @Test
    public void installDirIsWhereHelpIsLookedUp() throws IOException {
        // helpSet() makes a help folder holding index.html inside a new install folder, and
        // -installdir is given that install folder.
        File helpSet = helpSet();

        start(repository(_fresh.rep), "-installdir=" + helpSet.getParent());
        command(1009);

        // The help window shows the start page from the help folder under the given install
        // folder.
        assertEquals(new File(helpSet, "index.html").toURI().toString(), helpPage());
    }

    @Test
    public void langDeTranslatesTheMenus() throws IOException {
        start(repository(_fresh.rep), "-lang=de");

        assertEquals(Locale.GERMAN, Locale.getDefault());
        // The German bundle is read directly, and it must differ from "File", so that the menu
        // check cannot pass with English text.
        String file = new ScjResourceBundle_de().getString("STR_FILE_MENU");
        assertNotEquals("File", file);
        assertEquals(file, menu(0).getText());
    }

    @Test
    public void langZhTwFallsBackToEnglish() throws IOException {
        start(repository(_fresh.rep), "-lang=zh_TW");

        // zh_TW has no bundle here, so the default locale becomes English.
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals("File", menu(0).getText());
    }

    @Test
    public void otherKeyValueArgumentsAreKept() throws IOException {
        // Traced against the assertions below: of two -color values the last one, blue, is kept;
        // -pair=a=b keeps "a", so the value ends at the second '='; -empty= with no value, -bare
        // with no '=', and plain=1 with no leading dash are all dropped.
        String[] args = { repository(_fresh.rep), "-color=red", "-color=blue", "-pair=a=b", "-empty=", "-bare",
                "plain=1" };
        start(args);

        Properties props = session().getCommandLineProperties();
        assertEquals("blue", props.getProperty("color"));
        assertEquals("a", props.getProperty("pair"));
        assertFalse(props.containsKey("empty"));
        assertFalse(props.containsKey("bare"));
        assertFalse(props.containsKey("plain"));
        // The raw arguments are kept unchanged, duplicates and dropped ones included.
        assertArrayEquals(args, session().getArgs());
    }

    @Test
    public void secondAltStartRaisesTheOneWindow() throws IOException {
        start(repository(_fresh.rep));
        JFrame frame = frame();
        // The window is iconified first, so that restoring it on the second launch can be seen.
        edt(() -> frame.setExtendedState(Frame.ICONIFIED));
        File other = new File(_fresh.rep, "other");
        other.mkdir();

        // The second launch names another repository folder and another language.
        startAlt(repArg(other), "-lang=de");

        assertSame(frame, frame());
        waitFor("the window restored", () -> (frame.getExtendedState() & Frame.ICONIFIED) == 0);
        assertTrue(frame.isShowing());
        // The counter still reads 1: the second launch did not count as another running viewer.
        assertEquals(1, RUNNING.get());
        assertEquals(text("STR_APP_NAME"), frame.getTitle());
        // The second launch's repository argument was not used, so no repository file appeared in
        // its folder.
        assertFalse(new File(other, SCRepository.SC_REP_NAME).exists());
    }

    @Test
    public void uncaughtExceptionGoesToTheErrorReport() throws IOException {
        start(repository(_fresh.rep));

        // The exception is thrown on the event thread as an uncaught one; edt() would have caught
        // it and rethrown it in the test thread.
        later(() -> {
            throw new IllegalStateException("a plug-in failure");
        });

        Window report = window(program().getDialogTitle());
        // The error report is owned by the main window.
        assertSame(frame(), report.getOwner());
        JTextArea text = edt(() -> find(report, JTextArea.class, t -> true));
        assertTrue(text.getText().contains("Version: " + Version.getVersionString()));
        assertTrue(text.getText().contains("a plug-in failure"));
        click(report, "Close");
        assertFalse(report.isShowing());
    }

    @Test
    public void fileExitSavesPreferencesAndRepository() throws IOException {
        start(repository(_fresh.rep));
        // Waits for focus, because a move made before the window manager has placed the window can
        // be undone.
        up(frame());
        edt(() -> frame().setBounds(40, 50, 560, 400));
        edt(() -> item(menu(2), text("STR_VIEW_TOOLBAR")).doClick());

        exitByMenu();

        // The counter's AppStopped brought it back to 0, and the program reference was cleared on
        // exit.
        assertEquals(0, RUNNING.get());
        assertNull(program());
        String prefs = read(new File(_fresh.home, UserPrefRepository.SC_USER_PREF_REP_NAME));
        // Location is saved as x, y, width and height separated by spaces.
        assertTrue(prefs, prefs.contains("UserPrefRepositoryInfo/Location=40 50 560 400\n"));
        assertTrue(prefs, prefs.contains("UserPrefRepositoryInfo/ToolbarVisible=false\n"));
        assertTrue(read(new File(_fresh.rep, SCRepository.SC_REP_NAME)).startsWith("#  Version: "));
    }

    @Test
    public void nextStartRestoresTheWindowLayout() throws IOException {
        String repArg = repository(_fresh.rep);
        start(repArg);
        up(frame());
        edt(() -> frame().setBounds(30, -20, 560, 400));
        // Validating lays out the split panes, so the divider locations set next are not
        // overridden by a later layout.
        edt(() -> frame().validate());
        edt(() -> {
            treeSplitter().setDividerLocation(260);
            manager().getMainPanel().getToolBar().setDividerLocation(120);
        });
        // Run before the exit; after the restart the tree starts hidden, and running the same
        // command again brings it back.
        command(1001);
        exitByMenu();

        start(repArg);

        // y is kept at 0 or more
        assertEquals(new Rectangle(30, 0, 560, 400), frame().getBounds());
        assertFalse(manager().getMainPanel().getScopePane().getPane().isShowing());
        assertFalse(manager().getMainPanel().isTreeVisible());
        command(1001);
        assertTrue(manager().getMainPanel().getScopePane().getPane().isShowing());
        // The divider locations come back even though the tree was hidden when the viewer exited.
        assertEquals(260, (int) edt(() -> treeSplitter().getDividerLocation()));
        assertEquals(120, (int) edt(() -> manager().getMainPanel().getToolBar().getDividerLocation()));
    }

    // ---------------------------------------------------------------------------------------

    private static JSplitPane treeSplitter() {
        // The tree splitter is the nearest split pane that encloses the content pane.
        return (JSplitPane) SwingUtilities.getAncestorOfClass(JSplitPane.class,
                manager().getContentPane().getPane());
    }

    /** File ▸ Exit, as the user picks it. */
    private static void exitByMenu() {
        // edt() waits until the Exit handler returns, so the saved files can be read right after.
        edt(() -> item(menu(0), text("STR_FILE_EXIT_ITEM")).doClick());
    }

    /** Starts the viewer; the splash screens it opened. */
    private static List<SplashScreen> splashes(String... args) {
        List<SplashScreen> found = new java.util.ArrayList<>();
        // openedWhile listens for WINDOW_OPENED during the whole start, which catches a splash
        // that has closed again before start returns.
        for (Window w : openedWhile(() -> start(args))) {
            if (w instanceof SplashScreen) {
                found.add((SplashScreen) w);
            }
        }
        return found;
    }

    /** A label of the (closed) window that the condition picks. */
    private static JLabel label(java.awt.Container c, java.util.function.Predicate<JLabel> pick) {
        // A depth-first search that returns the first match, or null when nothing matches.
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JLabel && pick.test((JLabel) child)) {
                return (JLabel) child;
            }
            if (child instanceof java.awt.Container) {
                JLabel inner = label((java.awt.Container) child, pick);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static void png(File file, int width, int height) throws IOException {
        // Only the image's size matters to these tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }
}
