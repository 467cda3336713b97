package com.sybase.central.viewer;

import com.sybase.util.AppCounter;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.rules.ExternalResource;

/**
 * Starts the viewer in the test's JVM as its main class does, and drives its windows. Each test
 * class runs in a JVM of its own (pom.xml), so the viewer's statics start fresh.
 */
public final class ViewerTestSupport {

    /** Counts the viewer's starts and stops instead of letting the last stop end the JVM. */
    static final AtomicInteger RUNNING = new AtomicInteger();

    static final AppCounter COUNTER = new AppCounter() {
        public void AppStarted() {
            RUNNING.incrementAndGet();
        }

        public void AppStopped() {
            RUNNING.decrementAndGet();
        }
    };

    private ViewerTestSupport() {
    }

    /** A new empty folder under target/test-work. */
    static File newDir(String prefix) throws IOException {
        File work = new File("target/test-work");
        work.mkdirs();
        return Files.createTempDirectory(work.toPath(), prefix).toFile().getAbsoluteFile();
    }

    /** Points user.home, where the user preferences live, at a new empty folder. */
    static File newHome() throws IOException {
        File home = newDir("home");
        System.setProperty("user.home", home.getPath());
        return home;
    }

    /** The argument that names the repository folder. */
    static String repArg(File dir) {
        return "-screpository=" + dir.getPath() + File.separator;
    }

    /** A repository folder whose file holds the given lines; the argument that names it. */
    static String repository(File dir, String... lines) throws IOException {
        FileWriter out = new FileWriter(new File(dir, SCRepository.SC_REP_NAME));
        for (String line : lines) {
            out.write(line + "\n");
        }
        out.close();
        return repArg(dir);
    }

    static void write(File file, String text) throws IOException {
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Registers the README's example plug-in in the repository folder, as its JPR file says. */
    static void registerExample(File repDir) {
        Register.main(new String[] { "-p", repDir.getPath(), "examples/example.jpr" });
    }

    /** Runs the viewer's main class with these arguments and waits for its window. */
    static SybaseCentral start(String... args) {
        SybaseCentral.main(COUNTER, args);
        waitFor("the viewer's window", () -> SybaseCentral._program._viewer != null
                && SybaseCentral._program._viewer.getFrame().isShowing());
        edt(() -> { });
        return SybaseCentral._program;
    }

    /**
     * Starts the viewer in a fresh user home with the example registered in a new repository
     * folder (and loaded), followed by the other arguments; the home.
     */
    static File startWithExample(String... args) throws IOException {
        File home = newHome();
        File rep = newDir("rep");
        registerExample(rep);
        List<String> all = new ArrayList<>(List.of(repArg(rep)));
        all.addAll(List.of(args));
        start(all.toArray(new String[0]));
        return home;
    }

    /** The running viewer program, or null once it has exited. */
    static SybaseCentral program() {
        return SybaseCentral._program;
    }

    /** Runs the viewer's alternative main class, which a second launch calls, with these arguments. */
    static void startAlt(String... args) {
        AltSybaseCentral.main(args);
    }

    static ScjSession session() {
        return SybaseCentral._program.session;
    }

    static ViewerManager manager() {
        return SybaseCentral._program._viewer.getViewerManager();
    }

    /** Runs a viewer command as its menu item does, and waits until the command is done. */
    static void command(int commandId) {
        edt(() -> manager().menuItemSelected(commandId));
    }

    /** Runs a command that opens a modal window: the test goes on while the window is up. */
    public static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    public static void edt(Runnable r) {
        edt(() -> {
            r.run();
            return null;
        });
    }

    /** Runs on the event thread (at once when called there), and returns what the callable returns. */
    public static <T> T edt(Callable<T> c) {
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return c.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        // A bounded wait: an event thread caught in a loop fails the test rather than the build.
        FutureTask<T> task = new FutureTask<>(c);
        SwingUtilities.invokeLater(task);
        try {
            return task.get(60, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw new AssertionError(e.getCause());
        } catch (Exception e) {
            throw new AssertionError("the event thread did not answer", e);
        }
    }

    /** Waits until the condition, asked on the event thread, holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!edt(() -> condition.getAsBoolean())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(50);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the windowing system has put the new window up (it has the focus then): a move
     * made before that may be undone by it.
     */
    public static void up(Window w) {
        waitFor("the window to be up", () -> w.isFocused());
    }

    /** The showing dialog or frame whose title holds the text. */
    public static Window window(String title) {
        AtomicReference<Window> found = new AtomicReference<>();
        waitFor("a window titled " + title, () -> {
            for (Window w : Window.getWindows()) {
                String t = w instanceof Dialog ? ((Dialog) w).getTitle()
                        : w instanceof Frame ? ((Frame) w).getTitle() : null;
                if (w.isShowing() && t != null && t.contains(title)) {
                    found.set(w);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** The first showing component of the type in the container that the condition picks. */
    public static <T extends Component> T find(Container c, Class<T> type, Predicate<T> pick) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && child.isShowing() && pick.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T inner = find((Container) child, type, pick);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The showing button whose text is the text given, blanks around either aside. */
    public static AbstractButton button(Container c, String text) {
        AbstractButton b = edt(() -> find(c, AbstractButton.class,
                x -> x.getText() != null && text.trim().equals(x.getText().trim())));
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        return b;
    }

    public static void click(Container c, String text) {
        AbstractButton b = button(c, text);
        edt(() -> b.doClick());
    }

    /** The viewer's text for the bundle key, as its windows show it. */
    static String text(String key) {
        return session().getString(key);
    }

    /**
     * For tests in other packages: starts the viewer with a fresh user home and an empty
     * repository, and returns the viewer support it gives its plug-ins.
     */
    public static com.sybase.central.SCViewerSupport4 startForPlugin() throws Exception {
        newHome();
        start(repository(newDir("rep")));
        return support();
    }

    /** The support the viewer gave its plug-ins. */
    static ScjViewerSupport support() {
        return support(SybaseCentral._program._viewer);
    }

    static ScjViewerSupport support(Viewer viewer) {
        try {
            java.lang.reflect.Field field = Viewer.class.getDeclaredField("_vsupport");
            field.setAccessible(true);
            return (ScjViewerSupport) field.get(viewer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The viewer's (first) window. */
    static JFrame frame() {
        return SybaseCentral._program._viewer.getFrame();
    }

    /** The folder tree of the viewer's window. */
    static JTree tree() {
        return manager().getMainPanel().getScopePane()._tree;
    }

    /** The names of the tree's rows, top down. */
    static List<String> treeRows() {
        return edt(() -> {
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < tree().getRowCount(); i++) {
                rows.add(tree().getPathForRow(i).getLastPathComponent().toString());
            }
            return rows;
        });
    }

    /** The details list of the active tab. */
    static DetailsList list() {
        return edt(() -> (DetailsList) manager().getContentPane()
                .getTabPage(manager().getContentPane().getCurrentPanelIndex()));
    }

    static JTable table() {
        return list()._table;
    }

    /** The texts of a column as the details list shows them, top down. */
    static List<String> column(int column) {
        return edt(() -> {
            List<String> cells = new ArrayList<>();
            for (int row = 0; row < table().getRowCount(); row++) {
                cells.add(table().getValueAt(row, column).toString());
            }
            return cells;
        });
    }

    /** The list of the dialog. */
    static SCMultiList multiList(Window dialog) {
        return edt(() -> find(dialog, SCMultiList.class, l -> true));
    }

    /** A new install folder whose help set holds a start page; the help set's folder. */
    static File helpSet() throws IOException {
        File helpSet = new File(newDir("install"), "scvw43");
        helpSet.mkdir();
        write(new File(helpSet, "index.html"), "<html><body>start page</body></html>");
        return helpSet;
    }

    /** The page that the help window shows, once it shows one. */
    static String helpPage() {
        JFrame help = (JFrame) window("Help");
        JEditorPane page = edt(() -> find(help, JEditorPane.class, p -> true));
        waitFor("a help page", () -> page.getPage() != null);
        return edt(() -> page.getPage().toString());
    }

    /** The viewer's toolbar button for the command. */
    static SCViewerToolBarButton toolBarButton(int commandId) {
        return edt(() -> find(frame(), SCViewerToolBarButton.class, b -> b.getCommandId() == commandId));
    }

    /** The menu of the viewer's menu bar at the index. */
    static JMenu menu(int index) {
        return edt(() -> frame().getJMenuBar().getMenu(index));
    }

    /** The menu of the window's menu bar whose text is given. */
    public static JMenu menu(JFrame frame, String text) {
        return edt(() -> {
            JMenuBar bar = frame.getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                if (text.equals(bar.getMenu(i).getText())) {
                    return bar.getMenu(i);
                }
            }
            throw new AssertionError("no menu " + text);
        });
    }

    /** The menu after it has opened and closed, as menus that fill themselves in when they open. */
    static JMenu opened(JMenu menu) {
        edt(() -> {
            menu.setSelected(true);
            menu.setSelected(false);
        });
        return menu;
    }

    /** The item with the text in a menu bar, a menu or a context menu, else in its submenus; or null. */
    public static JMenuItem item(MenuElement menu, String text) {
        return edt(() -> {
            for (MenuElement e : menu.getSubElements()) {
                if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
                    return (JMenuItem) e;
                }
            }
            for (MenuElement e : menu.getSubElements()) {
                JMenuItem inside = item(e, text);
                if (inside != null) {
                    return inside;
                }
            }
            return null;
        });
    }

    /** The context menu on the screen, once it shows. */
    static JPopupMenu popup() {
        AtomicReference<JPopupMenu> found = new AtomicReference<>();
        waitFor("a context menu", () -> {
            for (Window w : Window.getWindows()) {
                found.set(w.isShowing() ? find(w, JPopupMenu.class, p -> true) : null);
                if (found.get() != null) {
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** The texts of the menu's items, separators left out. */
    static List<String> texts(JPopupMenu menu) {
        return edt(() -> {
            List<String> texts = new ArrayList<>();
            for (Component c : menu.getComponents()) {
                if (c instanceof JMenuItem) {
                    texts.add(((JMenuItem) c).getText());
                }
            }
            return texts;
        });
    }

    /** The texts of the window's menus, or of the items of the menu named (separators as "-"). */
    public static List<String> menus(JFrame frame, String... menu) {
        return edt(() -> {
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
                JMenu m = frame.getJMenuBar().getMenu(i);
                if (menu.length == 0) {
                    texts.add(m.getText());
                } else if (m.getText().equals(menu[0])) {
                    for (int j = 0; j < m.getItemCount(); j++) {
                        texts.add(m.getItem(j) == null ? "-" : m.getItem(j).getText());
                    }
                }
            }
            return texts;
        });
    }

    /** The showing dialog with this title, or null. */
    public static Dialog showing(String title) {
        return edt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                    return (Dialog) w;
                }
            }
            return null;
        });
    }

    /** The showing dialog with this title, once it shows. */
    public static Dialog dialog(String title) {
        AtomicReference<Dialog> found = new AtomicReference<>();
        waitFor("a dialog titled " + title, () -> {
            found.set(showing(title));
            return found.get() != null;
        });
        return found.get();
    }

    /** The showing dialog whose message (or a label or text in it) is the text. */
    static Dialog dialogSaying(String text) {
        return dialogSaying(text, text::equals);
    }

    /** The showing dialog whose message (or a label or text in it) holds the text, line breaks aside. */
    static Dialog dialogHolding(String text) {
        return dialogSaying(text, s -> flat(s).contains(flat(text)));
    }

    private static Dialog dialogSaying(String what, Predicate<String> pick) {
        AtomicReference<Dialog> found = new AtomicReference<>();
        waitFor("a message saying " + what, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && says(w, pick)) {
                    found.set((Dialog) w);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** Whether a message, label or text of the container, shown or not, is one the condition picks. */
    static boolean says(Container c, Predicate<String> pick) {
        for (Component child : c.getComponents()) {
            String s = child instanceof JOptionPane ? String.valueOf(((JOptionPane) child).getMessage())
                    : child instanceof JTextComponent ? ((JTextComponent) child).getText()
                    : child instanceof JLabel ? ((JLabel) child).getText() : null;
            if (s != null && pick.test(s) || child instanceof Container && says((Container) child, pick)) {
                return true;
            }
        }
        return false;
    }

    private static String flat(String s) {
        return s.replaceAll("\\s+", " ");
    }

    /** The windows that open while the action runs (a splash screen, say). */
    static List<Window> openedWhile(Runnable action) {
        List<Window> opened = new CopyOnWriteArrayList<>();
        AWTEventListener listener = e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED) {
                opened.add(((WindowEvent) e).getWindow());
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.WINDOW_EVENT_MASK);
        try {
            action.run();
            edt(() -> { });
        } finally {
            Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
        }
        return opened;
    }

    /** For each test: a fresh user home and repository folder; the viewer is closed after it. */
    static final class Fresh extends ExternalResource {
        File home;
        File rep;

        protected void before() throws IOException {
            home = newHome();
            rep = newDir("rep");
        }

        protected void after() {
            closeViewer();
        }
    }

    /** Closes what a test left open and exits the viewer if it still runs. */
    static void closeViewer() {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog) {
                    w.dispose();
                }
            }
        });
        if (SybaseCentral._program != null && SybaseCentral._program._viewer != null) {
            command(1000);
        }
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
