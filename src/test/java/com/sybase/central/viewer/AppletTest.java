/*
 * Checks the viewer run as an applet in a JVM of its own, with a repository and preferences file
 * written beforehand. The test launches this class's main with the repository URL and "example" as
 * arguments and waits for it to end. main starts the applet host, finds the applet, prints
 * "key=value" lines about what the viewer shows, and opens the profiles dialog. It then exits the
 * viewer. The test reads those lines back as Properties, checks each value and checks that neither
 * file changed.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.button;
import static com.sybase.central.viewer.ViewerTestSupport.click;
import static com.sybase.central.viewer.ViewerTestSupport.edt;
import static com.sybase.central.viewer.ViewerTestSupport.find;
import static com.sybase.central.viewer.ViewerTestSupport.later;
import static com.sybase.central.viewer.ViewerTestSupport.newDir;
import static com.sybase.central.viewer.ViewerTestSupport.newHome;
import static com.sybase.central.viewer.ViewerTestSupport.registerExample;
import static com.sybase.central.viewer.ViewerTestSupport.support;
import static com.sybase.central.viewer.ViewerTestSupport.window;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.util.SplashScreen;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * The viewer as an applet, started by the README's applet host in a JVM of its own whose
 * class path holds the example plug-in (an applet loads plug-ins by class name). That JVM runs
 * {@link #main}, which starts the host and reports what the viewer shows.
 */
public class AppletTest {

    @Test
    public void theAppletHostRunsTheViewerFromTheRepositoryUrl() throws Exception {
        newHome();
        File rep = newDir("rep");
        registerExample(rep);
        File repFile = new File(rep, SCRepository.SC_REP_NAME);
        // Appends, so the plug-in registration written by registerExample stays in the repository
        // file.
        write(repFile, true, "Config/Default/Title=Applet run");
        File prefsFile = new File(rep, UserPrefRepository.SC_USER_PREF_REP_NAME);
        // Overwrites the preferences file: the bounds are what the "frame" line must report, and
        // profile Mine gives the profiles dialog a row to select in report.
        write(prefsFile, false, "UserPrefRepositoryInfo/Location=100 120 700 500",
                "ProviderData/example/Autoload=false", "ConnectionProfiles/Mine/Name=Mine",
                "ConnectionProfiles/Mine/Provider=Example",
                "ConnectionProfiles/Mine/ProviderId=example");
        // Snapshots taken before the run, compared byte for byte at the end to show the applet
        // saved nothing.
        byte[] repBefore = Files.readAllBytes(repFile.toPath());
        byte[] prefsBefore = Files.readAllBytes(prefsFile.toPath());

        File home = newDir("home");
        File output = new File(home, "output.txt");
        // The child gets this JVM's class path plus the example jar, so
        // Class.forName("example.AppletHost") and the plug-in's classes resolve there.
        String classPath = System.getProperty("java.class.path") + File.pathSeparator
                + new File("target/viewer-example.jar").getAbsolutePath();
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        // The child's user.home is a new folder, so the last assertion can check that no user
        // preferences file was created there. Standard error is merged into output.txt, so a stack
        // trace lands in the report used as every assertion message.
        Process host = new ProcessBuilder(java, "-Duser.home=" + home, "-cp", classPath,
                AppletTest.class.getName(), rep.toURI().toString(), "example")
                .redirectErrorStream(true).redirectOutput(output).start();
        // waitFor gives false after 60 seconds. destroyForcibly then ends the child either way,
        // and the report is read afterwards, so partial output still shows.
        boolean ended = host.waitFor(60, TimeUnit.SECONDS);
        host.destroyForcibly();
        String report = new String(Files.readAllBytes(output.toPath()));
        Properties seen = new Properties();
        seen.load(new StringReader(report));

        assertTrue(report, ended);
        assertEquals(report, "false", seen.getProperty("splash"));
        assertEquals(report, "Applet run", seen.getProperty("title"));
        assertEquals(report, "100 120 700 500 true", seen.getProperty("frame"));
        assertEquals(report, "-100 -100 1 1", seen.getProperty("applet"));
        assertEquals(report, "true", seen.getProperty("loaded"));
        // With row 0 (Mine) selected, Edit and Delete must both stay disabled in the applet.
        assertEquals(report, "false false", seen.getProperty("editDelete"));
        assertEquals(report, "true", seen.getProperty("closed"));
        assertArrayEquals("nothing saved", repBefore, Files.readAllBytes(repFile.toPath()));
        assertArrayEquals("nothing saved", prefsBefore, Files.readAllBytes(prefsFile.toPath()));
        // The home passed to the child must hold no user preferences file after the run.
        assertFalse(new File(home, UserPrefRepository.SC_USER_PREF_REP_NAME).exists());
    }

    /** The host's JVM: starts the applet host, reports what the viewer shows, exits the viewer. */
    public static void main(String[] args) {
        // Throwable is caught so that any failure, even an Error, is printed to the report and
        // System.exit still runs.
        try {
            report(args);
        } catch (Throwable e) {
            e.printStackTrace(System.out);
        }
        // Ends the JVM while viewer windows and threads may still be alive, so the parent's
        // waitFor can return true.
        System.exit(0);
    }

    private static void report(String[] args) throws Exception {
        // Called reflectively because the host class is only on the child's class path; the
        // (Object) cast passes args as the single String[] parameter instead of spreading it as
        // varargs.
        Class.forName("example.AppletHost").getMethod("main", String[].class)
                .invoke(null, (Object) args);
        // Returns the first SCApplet found in a showing JFrame. If there is none, applet is null
        // and the next line throws, which main prints to the report.
        SCApplet applet = edt(() -> {
            for (Window w : Window.getWindows()) {
                SCApplet a = w instanceof JFrame && w.isShowing()
                        ? find(((JFrame) w).getContentPane(), SCApplet.class, x -> true) : null;
                if (a != null) {
                    return a;
                }
            }
            return null;
        });
        Viewer viewer = applet.viewer._viewer;
        ScjSession session = applet.viewer.session;
        JFrame frame = viewer.getFrame();
        // True if any SplashScreen window exists, showing or not.
        print("splash", edt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof SplashScreen) {
                    return true;
                }
            }
            return false;
        }));
        print("title", frame.getTitle());
        print("frame", bounds(frame.getBounds()) + " " + frame.isShowing());
        print("applet", bounds(applet.getBounds()));
        boolean loaded = false;
        // loaded ends true only if some entry has id "example" and is loaded; the |= keeps a true
        // once found.
        Enumeration entries = support(viewer).getProviders().getProviderList();
        while (entries.hasMoreElements()) {
            ProviderEntry entry = (ProviderEntry) entries.nextElement();
            loaded |= entry.getProviderId().equals("example") && entry.isLoaded();
        }
        print("loaded", loaded);

        later(() -> viewer.getViewerManager().menuItemSelected(IConstants.CMD_TOOLS_CONNPROF));
        Window profiles = window(session.getString("STR_CONNPROF_TITLE"));
        // Selects the first profile row, so the Edit and Delete states below are read with a
        // selection.
        edt(() -> find(profiles, SCMultiList.class, x -> true).setRowSelectionInterval(0, 0));
        print("editDelete", button(profiles, session.getString("STR_CONNPROF_EDIT_BTN")).isEnabled()
                + " " + button(profiles, session.getString("STR_CONNPROF_DELETE_BTN")).isEnabled());
        click(profiles, session.getString("STR_CONNPROF_CLOSE_BTN"));

        // File Exit should dispose the frame, which then reports not displayable.
        edt(() -> viewer.getViewerManager().menuItemSelected(IConstants.CMD_FILE_EXIT));
        print("closed", !frame.isDisplayable());
    }

    private static void print(String key, Object value) {
        System.out.println(key + "=" + value);
    }

    /**
     * Formats as "x y width height"; for example, Rectangle(100, 120, 700, 500) gives "100 120 700
     * 500".
     */
    private static String bounds(Rectangle r) {
        return r.x + " " + r.y + " " + r.width + " " + r.height;
    }

    /**
     * Each line is ended with "\n". With append false, the file's old content is replaced.
     */
    private static void write(File file, boolean append, String... lines) throws Exception {
        FileWriter out = new FileWriter(file, append);
        for (String line : lines) {
            out.write(line + "\n");
        }
        out.close();
    }
}
