/*
 * Runs the launcher class in separate JVMs, each with its own user.home, and observes it from
 * outside. A file lock in the temp folder is held for the whole class so that only one run uses
 * the fixed port at a time. launcher() starts each JVM and records it, and stopChildren kills all
 * of them after every test. Results are read from the files a viewer creates (user preferences in
 * a home, repository file in a repository folder) and from whether anything accepts connections on
 * the default port.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.newDir;
import static com.sybase.central.viewer.ViewerTestSupport.sleep;
import static com.sybase.central.viewer.ViewerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fast launcher as a user starts it: each start of the launcher class is a JVM of its own with
 * its own home folder. The port is the launcher's fixed default; every test ends the resident JVM
 * it started.
 */
public class FastLauncherTest {

    /** The port is one for the whole machine: another test run waits while this class holds it. */
    private static FileLock _port;

    /**
     * Every process started by launcher in the current test; stopChildren ends them.
     */
    private final List<Process> _started = new ArrayList<>();

    @BeforeClass
    public static void takeThePort() throws IOException {
        // lock() blocks until another process holding the same file lets go; closing the channel
        // in giveThePortBack releases it.
        _port = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "viewer-fast-launcher.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
    }

    @AfterClass
    public static void giveThePortBack() throws IOException {
        _port.channel().close();
    }

    @After
    public void stopChildren() throws InterruptedException {
        for (Process p : _started) {
            // Ends each child, even one that already exited, and waits up to 10 seconds for it.
            p.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void withoutAResidentJvmTheClientRunsTheViewer() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        // The repository path is passed with a trailing separator.
        Process client = launcher(home, "-screpository=" + rep + File.separator);

        // Both files appearing show that a viewer started; the client still alive shows it runs in
        // the client's JVM.
        waitFor("the viewer's files", () -> prefs(home).exists() && repository(rep).exists());
        assertTrue("the viewer runs in the client's JVM", client.isAlive());
    }

    @Test
    public void theResidentJvmOpensTheViewerAndRaisesItOnASecondLaunch() throws Exception {
        File residentHome = newDir("home");
        File clientHome = newDir("home");
        File rep = newDir("rep");
        File otherRep = newDir("rep");
        Process resident = launcher(residentHome, "-preload");
        waitFor("the resident JVM", FastLauncherTest::listening);

        // The client ends at once, and the viewer's files appear in the resident's home, not the
        // client's.
        exits(launcher(clientHome, "-screpository=" + rep + File.separator));
        waitFor("the viewer in the resident JVM", () -> prefs(residentHome).exists()
                && repository(rep).exists());
        assertFalse(prefs(clientHome).exists());

        // a second viewer would read the repository this launch names
        exits(launcher(clientHome, "-screpository=" + otherRep + File.separator));
        // Absence can't be polled, so a fixed wait gives a second viewer time to create the other
        // repository file.
        sleep(3000);
        assertFalse("one window only", repository(otherRep).exists());

        exits(launcher(clientHome, "-terminate"));
        assertTrue("the resident JVM ended", resident.waitFor(20, TimeUnit.SECONDS));
    }

    @Test
    public void preloadStaysResidentWithoutAWindowUntilTerminate() throws Exception {
        File home = newDir("home");
        Process resident = launcher(home, "-preload");
        waitFor("the resident JVM", FastLauncherTest::listening);
        sleep(1000);
        assertTrue(resident.isAlive());
        assertFalse("no viewer started", prefs(home).exists());

        exits(launcher(newDir("home"), "-terminate"));
        assertTrue("the resident JVM ended", resident.waitFor(20, TimeUnit.SECONDS));
        // The resident must end with exit value 0, and the port must be closed.
        assertEquals(0, resident.exitValue());
        assertFalse(listening());
    }

    /** Starts the launcher class in a JVM of its own, with its home folder and arguments. */
    private Process launcher(File home, String... args) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"),
                SCLoader.class.getName()));
        command.addAll(Arrays.asList(args));
        // Output and errors of each JVM go to output.txt in its home folder.
        Process p = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File(home, "output.txt")).start();
        _started.add(p);
        return p;
    }

    /** The launcher hands its arguments on and ends at once. */
    private static void exits(Process p) throws InterruptedException {
        assertTrue("the launcher ended", p.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            // Connects with a 1000 ms timeout; any IOException means nothing listens on the port.
            s.connect(new InetSocketAddress("127.0.0.1", SCLoader.DEFAULT_PORT), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static File prefs(File home) {
        return new File(home, UserPrefRepository.SC_USER_PREF_REP_NAME);
    }

    private static File repository(File dir) {
        return new File(dir, SCRepository.SC_REP_NAME);
    }
}
