/*
 * Runs the registration tool as a separate program against temporary folders and checks the files
 * it leaves behind. Each test makes a home folder, and usually a repository folder, with newDir.
 * It writes its input files with write or jpr, then calls register. register starts a child JVM
 * with that user.home and the test's own class path, collects everything the child prints and
 * waits for it to end. The test then reads the repository file or the preferences file back as
 * lines. The exit-status check inside register turns every call into an assertion as well, so most
 * tests also prove the tool ended with status 0.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The registration tool run as its own program, in a child JVM, as a user runs it.
 */
public class RegisterTest {

    /**
     * REP is the file the tool writes inside the repository folder given to it; UPREF is the file
     * it writes directly inside user.home.
     */
    private static final String REP = SCRepository.SC_REP_NAME;
    private static final String UPREF = UserPrefRepository.SC_USER_PREF_REP_NAME;

    /** Runs Register in a child JVM whose user.home is the folder given; its output. */
    private static String register(File home, String... args) throws Exception {
        return register(0, home, args);
    }

    /** The same, where the child must end with the status given. */
    private static String register(int status, File home, String... args) throws Exception {
        // Five fixed slots come first: the java executable, the user.home override, -cp, the class
        // path and the main class. The tool's own arguments follow from index 5, so two arguments
        // give an array of 7.
        String[] command = new String[5 + args.length];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        command[1] = "-Duser.home=" + home.getPath();
        command[2] = "-cp";
        command[3] = System.getProperty("java.class.path");
        command[4] = Register.class.getName();
        System.arraycopy(args, 0, command, 5, args.length);
        // Standard error is merged into standard output, so one read captures both the usage text
        // and any printed exception. The output is read to its end before waitFor, so the child
        // cannot block on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // The child's output is the failure message, so a wrong status shows what the tool
        // printed.
        assertEquals(out, status, p.waitFor());
        return out;
    }

    /**
     * Writes id.jpr holding five key=value lines. Its PluginFile points at id.jar in the same
     * folder, a jar these tests never create. The file is returned so its path can go straight
     * onto the command line.
     */
    private static File jpr(File dir, String id, String name, String cls) throws IOException {
        File f = new File(dir, id + ".jpr");
        write(f, "PluginName=" + name, "PluginId=" + id, "PluginClass=" + cls,
                "PluginFile=" + new File(dir, id + ".jar").getPath(), "AdditionalClasspath=extra.jar");
        return f;
    }

    private static void write(File f, String... lines) throws IOException {
        // Each string becomes one line in UTF-8, and any existing file is replaced.
        Files.write(f.toPath(), Arrays.asList(lines));
    }

    private static List<String> lines(File f) throws IOException {
        return Files.readAllLines(f.toPath());
    }

    @Test
    public void registersThePluginTheJprDescribes() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        // -p takes the repository folder and then the descriptor's path. On success the tool
        // prints nothing, as the next assertion checks.
        String out = register(home, "-p", rep.getPath(), jpr(rep, "my.plugin", "My Plug-in", "my.Provider").getPath());

        assertEquals("", out);
        List<String> written = lines(new File(rep, REP));
        assertEquals("#  Version: 4.3.0.2387", written.get(0));
        // The Classpath value is the jar path in the form RepositoryKey.slashString gives it, so
        // the expectation matches the separators the repository writes.
        String jar = new RepositoryKey().slashString(new File(rep, "my.plugin.jar").getPath());
        assertTrue(written.toString(), written.containsAll(Arrays.asList(
                "Providers/my.plugin/Provider=my.Provider",
                "Providers/my.plugin/Name=My Plug-in",
                "Providers/my.plugin/ProviderId=my.plugin",
                "Providers/my.plugin/Version=",
                "Providers/my.plugin/Classpath=" + jar,
                "Providers/my.plugin/AdditionalClasspath=extra.jar",
                "Providers/my.plugin/UseClassloader=true")));
        // Quirk: the autoload flag is set in the user preferences but they are never saved.
        assertEquals(0, new File(home, UPREF).length());
    }

    @Test
    public void aSecondRegistrationOfTheSameIdLeavesTheEntryAsItWas() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        register(home, "-p", rep.getPath(), jpr(rep, "my.plugin", "My Plug-in", "my.Provider").getPath());
        // The second call rewrites the same my.plugin.jpr with another name and class. The
        // assertions show the first entry survives unchanged.
        register(home, "-p", rep.getPath(), jpr(rep, "my.plugin", "Other", "other.Provider").getPath());

        List<String> written = lines(new File(rep, REP));
        assertTrue(written.contains("Providers/my.plugin/Provider=my.Provider"));
        assertTrue(written.contains("Providers/my.plugin/Name=My Plug-in"));
        assertFalse(written.contains("Providers/my.plugin/Name=Other"));
    }

    @Test
    public void theViewerListsThePluginRegisteredInItsRepository() throws Exception {
        File home = newHome();
        File rep = newDir("rep");
        register(home, "-p", rep.getPath(), jpr(rep, "my.plugin", "My Plug-in", "my.Provider").getPath());
        // Manual start, so the viewer does not try to load the class that is not there.
        register(home, "-u", "ProviderData/my.plugin/Autoload", "false");

        // The viewer is started on the repository folder, with a trailing separator. Command 1018
        // is queued with later, and the dialog is then found by its localized title.
        start("-screpository=" + rep.getPath() + File.separator);
        later(() -> manager().menuItemSelected(1018));
        Window dialog = window(text("STR_PLUGIN_TITLE"));
        SCMultiList list = edt(() -> find(dialog, SCMultiList.class, x -> true));
        int row = edt(() -> list.findRow("My Plug-in"));
        assertTrue(row >= 0);
        // Column 3 of the plug-in's row shows the manual-start text, because Autoload was set to
        // false in the preferences by the second register call.
        assertEquals(text("STR_PLUGIN_MANUAL"), edt(() -> list.getStringAt(row, 3)));
        click(dialog, text("STR_PLUGIN_CLOSE_BTN"));
    }

    @Test
    public void unregisterRemovesOnlyThatPlugin() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        register(home, "-p", rep.getPath(), jpr(rep, "one", "One", "one.Provider").getPath());
        register(home, "-p", rep.getPath(), jpr(rep, "two", "Two", "two.Provider").getPath());

        // -pu takes the repository folder and the plug-in id.
        assertEquals("", register(home, "-pu", rep.getPath(), "one"));

        String written = String.join("\n", lines(new File(rep, REP)));
        // No line under Providers/one/ may remain, while the entry for two stays whole.
        assertFalse(written, written.contains("Providers/one/"));
        assertTrue(written, written.contains("Providers/two/Provider=two.Provider"));
    }

    @Test
    public void writesARepositoryEntryKeepingTheOthers() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        // Two entries are seeded, so the test can show that writing one key replaces its value and
        // leaves the other line alone.
        write(new File(rep, REP), "Config/Default/Title=Old", "Providers/x/Name=X");

        // -r takes the folder, the key and the value. The '=' inside "New = 1" is stored as the
        // escape \e, giving the line Config/Default/Title=New \e 1.
        assertEquals("", register(home, "-r", rep.getPath(), "Config/Default/Title", "New = 1"));

        List<String> written = lines(new File(rep, REP));
        assertTrue(written.toString(), written.contains("Config/Default/Title=New \\e 1"));
        assertFalse(written.contains("Config/Default/Title=Old"));
        assertTrue(written.contains("Providers/x/Name=X"));
    }

    @Test
    public void reStoresTheValueEncryptedAsTheViewerReadsIt() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        // -re has the same argument shape as -r but stores the value encrypted.
        register(home, "-re", rep.getPath(), "ConnectionProfiles/p1/Data/Password", "secret");

        String line = lines(new File(rep, REP)).stream()
                .filter(l -> l.startsWith("ConnectionProfiles/p1/Data/Password=")).findFirst().get();
        String stored = line.substring(line.indexOf('=') + 1);
        // Each plain character takes four stored characters, so the 6 letters of "secret" must
        // give 24.
        assertEquals(4 * "secret".length(), stored.length());
        assertNotEquals("secret", stored);

        // The stored value is read back through the viewer's own classes: the repository is loaded
        // from the folder path with a trailing separator, and ProfilesKey over the Data subkey
        // decrypts it.
        SCRepository scRep = new SCRepository(false, rep.getPath() + File.separator);
        scRep.load();
        ProfilesKey data = new ProfilesKey(scRep.openKey("ConnectionProfiles/p1", false), "Data");
        assertEquals("secret", data.readEncryptedString("Password"));
    }

    @Test
    public void writesUserPreferenceEntriesPlainAndEncrypted() throws Exception {
        File home = newDir("home");
        // -u and -ue take no folder; they write the preferences file under the child's user.home.
        register(home, "-u", "UserPrefRepositoryInfo/TabPlacement", "3");
        register(home, "-ue", "Profiles/x/Password", "secret");

        // The expected text is built the same way the tool is expected to build it: encryptBlock
        // changes the array in place, then makeHexString renders the changed characters.
        char[] encrypted = "secret".toCharArray();
        ProfilesKey.encryptBlock(encrypted);
        List<String> written = lines(new File(home, UPREF));
        assertTrue(written.toString(), written.contains("UserPrefRepositoryInfo/TabPlacement=3"));
        assertTrue(written.toString(),
                written.contains("Profiles/x/Password=" + ProfilesKey.makeHexString(encrypted)));
    }

    @Test
    public void copiesTheConnectionProfilesOfOnePluginRekeyed() throws Exception {
        // Here the child's home is the ccp folder itself, and from and to are plain files inside
        // it.
        File dir = newDir("ccp");
        File from = new File(dir, "from");
        File to = new File(dir, "to");
        // p1 and p2 belong to old.id and p3 to other.id. A Config line sits among them, and p1 has
        // Data entries before its Name and after the Config line. The expected output shows Early,
        // Late and all of p3 are absent.
        write(from,
                "ConnectionProfiles/p1/Data/Early=dropped",
                "ConnectionProfiles/p1/Name=Dev",
                "ConnectionProfiles/p1/ProviderId=old.id",
                "ConnectionProfiles/p1/Data/Port=2638",
                "Config/Default/Title=T",
                "ConnectionProfiles/p1/Data/Late=dropped",
                "ConnectionProfiles/p2/Name=Test",
                "ConnectionProfiles/p2/ProviderId=old.id",
                "ConnectionProfiles/p2/Data/User=dba",
                "ConnectionProfiles/p3/Name=Other",
                "ConnectionProfiles/p3/ProviderId=other.id",
                "ConnectionProfiles/p3/Data/User=guest");
        write(to, "Kept=1");

        // Only the profiles of the "from" plug-in are copied.
        assertEquals("", register(dir, "-ccp", "old.id", from.getPath(), "new.id", "new.Class", to.getPath()));

        // The target's existing line stays first. Each copied profile is preceded by "#" and keyed
        // by its Name value, so p1 becomes Dev and p2 becomes Test. Each copy gets the new
        // ProviderId and an added Provider line with the new class.
        assertEquals(Arrays.asList(
                "Kept=1",
                "#",
                "ConnectionProfiles/Dev/Name=Dev",
                "ConnectionProfiles/Dev/ProviderId=new.id",
                "ConnectionProfiles/Dev/Provider=new.Class",
                "ConnectionProfiles/Dev/Data/Port=2638",
                "#",
                "ConnectionProfiles/Test/Name=Test",
                "ConnectionProfiles/Test/ProviderId=new.id",
                "ConnectionProfiles/Test/Provider=new.Class",
                "ConnectionProfiles/Test/Data/User=dba"), lines(to));
    }

    @Test
    public void badCommandLinesPrintTheUsage() throws Exception {
        File home = newDir("home");
        // The three bad command lines are: -p with one argument too few, an unknown option, and -r
        // with one argument too few. Each must exit with 0, print the usage, and print no
        // exception.
        for (String[] args : new String[][] { { "-p", "x" }, { "-x", "a", "b" }, { "-r", "a", "b" } }) {
            String out = register(home, args);
            assertTrue(out, out.startsWith("\nUsage: java com.sybase.central.viewer.Register <options>"));
            assertFalse(out, out.contains("EXCEPTION:"));
        }
    }

    @Test
    public void aFailingActionPrintsTheExceptionThenTheUsage() throws Exception {
        File home = newDir("home");
        File rep = newDir("rep");
        // A descriptor that does not exist makes the tool end with status 1. It prints EXCEPTION:,
        // then the FileNotFoundException, then the usage.
        String out = register(1, home, "-p", rep.getPath(), new File(rep, "missing.jpr").getPath());
        assertTrue(out, out.startsWith("EXCEPTION:\njava.io.FileNotFoundException: "));
        assertTrue(out, out.contains("\nUsage: java com.sybase.central.viewer.Register <options>"));

        // A JPR without a required entry prints the usage alone and registers nothing.
        File jpr = new File(rep, "partial.jpr");
        // This descriptor lacks PluginClass, PluginFile and AdditionalClasspath. The call still
        // ends with 0, and no repository file is created.
        write(jpr, "PluginName=P", "PluginId=p");
        out = register(home, "-p", rep.getPath(), jpr.getPath());
        assertTrue(out, out.startsWith("\nUsage: "));
        assertFalse(new File(rep, REP).exists());
    }
}
