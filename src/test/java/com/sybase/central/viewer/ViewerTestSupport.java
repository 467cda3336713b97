package com.sybase.central.viewer;

import com.sybase.util.AppCounter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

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

    /** A repository folder whose file holds the given lines; the argument that names it. */
    static String repository(File dir, String... lines) throws IOException {
        FileWriter out = new FileWriter(new File(dir, SCRepository.SC_REP_NAME));
        for (String line : lines) {
            out.write(line + "\n");
        }
        out.close();
        return "-screpository=" + dir.getPath() + File.separator;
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
    static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    static void edt(Runnable r) {
        edt(() -> {
            r.run();
            return null;
        });
    }

    static <T> T edt(Callable<T> c) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(c.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return result.get();
    }

    static void waitFor(String what, BooleanSupplier condition) {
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

    /** The showing dialog or frame whose title holds the text. */
    static Window window(String title) {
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
    static <T extends Component> T find(Container c, Class<T> type, java.util.function.Predicate<T> pick) {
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

    /** The showing button whose text is the text given. */
    static AbstractButton button(Container c, String text) {
        AbstractButton b = edt(() -> find(c, AbstractButton.class, x -> text.equals(x.getText())));
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        return b;
    }

    static void click(Container c, String text) {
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
        java.lang.reflect.Field support = Viewer.class.getDeclaredField("_vsupport");
        support.setAccessible(true);
        return (com.sybase.central.SCViewerSupport4) support.get(SybaseCentral._program._viewer);
    }
}
