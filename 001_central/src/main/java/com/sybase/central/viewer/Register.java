package com.sybase.central.viewer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

//----------------------------------------------------------------------------
// This class performs registration of Sybase Central plug-ins. It can be
// accessed directly via the "java" command:
//
//   java com.sybase.central.viewer.Register <options>
//----------------------------------------------------------------------------

public class Register {

    // entries within a JPR file
    static final String PLUGIN_NAME = "PluginName";     // plug-in name
    static final String PLUGIN_ID = "PluginId";         // plug-in id
    static final String PLUGIN_CLASS = "PluginClass";   // initialization class
    static final String PLUGIN_FILE = "PluginFile";     // JAR file
    static final String ADDITIONAL_CLASSPATH = "AdditionalClasspath"; // classpath

    // entries used to find connection profiles
    static final String CONNECTION_PROFILES = "ConnectionProfiles/";
    static final String NAME = "/Name=";                // plug-in name
    static final String PROVIDER_ID = "/ProviderId=";   // plug-in id
    static final String PROVIDER = "/Provider=";        // fully-qualified class name

    // entry used to find data
    static final String DATA = "/Data/";

    // line separator
    static final String SEPARATOR = "#";

    /**
     * Flags are matched case-insensitively, and the argument count must fit each form exactly. Any
     * three-character flag starting with "-r" or "-u" is accepted, and only a trailing "e" changes
     * its behaviour. "-ccp" must be exactly four characters.
     */
    public static void main(String[] args) {

        try {
            // Fewer than three arguments never matches any form. usage() ends the process.
            if (args.length < 3) {
                usage();
            }
            else if (args[0].toLowerCase().equals("-p") && args.length == 3) {
                // plug-in registration
                registerPlugin(args);
            }
            else if (args[0].toLowerCase().equals("-pu") && args.length == 3) {
                // plug-in unregistration
                unregisterPlugin(args);
            }
            else if (args[0].length() < 4
                     && args[0].toLowerCase().startsWith("-r") && args.length == 4) {
                // repository entry
                makeRepositoryEntry(args);
            }
            else if (args[0].length() < 4
                     && args[0].toLowerCase().startsWith("-u") && args.length == 3) {
                // user repository entry
                makeUserPrefEntry(args);
            }
            else if (args[0].length() < 5
                     && args[0].toLowerCase().startsWith("-ccp") && args.length == 6) {
                // copy connection profiles
                copyConnectionProfiles(args);
            }
            else {
                usage();
            }
        }
        catch (Exception e) {
            // Every handler failure lands here. The usage follows, and the process ends with
            // status 1.
            System.out.println("EXCEPTION:\n" + e.toString());
            usage(1);
        }
    }

    //------------------------------------------------------------------------
    // Registers a plug-in in a Sybase Central repository file.
    //------------------------------------------------------------------------

    private static void registerPlugin(String[] args) throws Exception {

        String fileName = null;
        Properties properties = null;
        String pluginName = null;       // plug-in name (for easier readability)
        String pluginId = null;         // plug-in id
        String pluginClass = null;      // plug-in startup-class
        String pluginFile = null;       // plug-in JAR file
        String additionalClasspath = null;  // plug-in additional classpath
        Providers providers = null;
        SCRepository scRep = null;              // repository
        UserPrefRepository upRep = null;        // user preference repository
        UserPrefRepositoryInfo upRepInfo = null;

        // get plug-in repository name
        String repLocation = args[1];
        // The location is always passed with a trailing separator. For example, "C:\sc" becomes
        // "C:\sc\" on Windows.
        if (!repLocation.endsWith(File.separator)) {
            repLocation += File.separator;
        }

        // retrieve properties from JPR file
        fileName = args[2];
        // The JPR file is read as a standard java.util.Properties file of key=value lines.
        FileInputStream fis = new FileInputStream(fileName);
        properties = new Properties();
        properties.load(fis);
        fis.close();

        pluginName = properties.getProperty(PLUGIN_NAME);
        pluginId = properties.getProperty(PLUGIN_ID);
        pluginClass = properties.getProperty(PLUGIN_CLASS);
        pluginFile = properties.getProperty(PLUGIN_FILE);
        additionalClasspath = properties.getProperty(ADDITIONAL_CLASSPATH);

        // make sure required entries were found
        if (pluginName == null || pluginId == null
            || pluginClass == null || pluginFile == null) {
            // usage() exits the process, so the code below never runs with a required entry
            // missing.
            usage();
        }

        // make sure additional classpath isn't null
        if (additionalClasspath == null) {
            // AdditionalClasspath is optional, and a blank value means none.
            additionalClasspath = "";
        }

        // load repositories
        scRep = new SCRepository(false, repLocation);
        scRep.load();
        upRep = new UserPrefRepository(false, "");
        upRep.load();
        upRepInfo = new UserPrefRepositoryInfo(upRep, false);

        // register plug-in
        providers = new Providers(scRep, upRep, upRepInfo);
        // The display version is left blank, and both flags are true: use its own classloader and
        // load on startup. The result is ignored, so an id that is already registered stays as it
        // was, and the file is still saved.
        providers.createProviderEntry(pluginId, pluginClass, pluginName, "",
                                      pluginFile, additionalClasspath, true, true);

        // save information to plug-in repository file
        scRep.save();
    }

    //------------------------------------------------------------------------
    // Unregisters a plug-in in a Sybase Central repository file.
    //------------------------------------------------------------------------

    private static void unregisterPlugin(String[] args) throws Exception {

        String pluginId = null;         // plug-in id
        Providers providers = null;
        SCRepository scRep = null;              // repository
        UserPrefRepository upRep = null;        // user preference repository
        UserPrefRepositoryInfo upRepInfo = null;

        // get plug-in repository name
        String repLocation = args[1];
        if (!repLocation.endsWith(File.separator)) {
            repLocation += File.separator;
        }

        // get plug-in id
        pluginId = args[2];

        // make sure plugin id was specified
        if (pluginId == null) {
            usage();
        }

        // load repositories
        scRep = new SCRepository(false, repLocation);
        scRep.load();
        upRep = new UserPrefRepository(false, "");
        upRep.load();
        upRepInfo = new UserPrefRepositoryInfo(upRep, false);

        // unregister plug-in
        providers = new Providers(scRep, upRep, upRepInfo);
        // Only the first entry with a matching id is removed. If none matches, nothing changes,
        // but the repository is still saved.
        for (Enumeration e = providers.getProviderList(); e.hasMoreElements();) {
            ProviderEntry providerEntry = (ProviderEntry) e.nextElement();
            if (providerEntry.getProviderId().equals(pluginId)) {
                providers.removeProviderEntry(providerEntry);
                break;
            }
        }

        // save information to plug-in repository file
        scRep.save();
    }

    //------------------------------------------------------------------------
    // Add a repository entry.
    //------------------------------------------------------------------------

    private static void makeRepositoryEntry(String[] args) throws Exception {

        // Encryption is on only when the flag ends in "e", as in "-re".
        boolean encryptValue = false;

        BaseRepository bRep = null;

        // command
        if (args[0].toLowerCase().endsWith("e")) {
            encryptValue = true;
        }

        // get plug-in repository name
        String pluginRep = args[1];
        if (!pluginRep.endsWith(File.separator)) {
            pluginRep += File.separator;
        }

        // key
        String key = args[2];

        // value
        String value = args[3];

        // add entry to repository
        bRep = new SCRepository(false, pluginRep);
        // The file is loaded first so that existing entries survive the save. An entry with the
        // same key gets its value overwritten.
        bRep.load();
        bRep.addEntry(key, value, encryptValue);
        bRep.save();
    }

    //------------------------------------------------------------------------
    // Add a user repository entry.
    //------------------------------------------------------------------------

    private static void makeUserPrefEntry(String[] args) throws Exception {

        // Encryption is on only when the flag ends in "e", as in "-ue".
        boolean encryptValue = false;

        BaseRepository bRep = null;

        // command
        if (args[0].toLowerCase().endsWith("e")) {
            encryptValue = true;
        }

        // key
        String key = args[1];

        // value
        String value = args[2];

        // add entry to user repository (default user repository name)
        bRep = new UserPrefRepository(false, "");
        // The file is loaded first so that existing entries survive the save. An entry with the
        // same key gets its value overwritten.
        bRep.load();
        bRep.addEntry(key, value, encryptValue);
        bRep.save();
    }

    //------------------------------------------------------------------------
    // Copies connection profile information from one repository file to a
    // different or new repository file.
    //------------------------------------------------------------------------

    private static void copyConnectionProfiles(String[] args) throws Exception {

        // Only the "ConnectionProfiles/" lines of profiles whose ProviderId is the "from" id are
        // copied. Their keys are rebuilt under the profile's name, and the provider id and class
        // are replaced with the target values.
        // The target file is appended to, never truncated.
        int pos = -1;
        String name = null;
        StringBuffer buffer = new StringBuffer();
        String toProviderId = null;
        String toProviderClass = null;
        String fromProviderId = args[1];
        String fromRepFile = args[2];
        toProviderId = args[3];
        toProviderClass = args[4];
        String toRepFile = args[5];

        // profiles in the source file that belong to the source plug-in
        Set matching = matchingProfiles(fromRepFile, fromProviderId);

        // load repository to copy from
        BufferedReader bReader = new BufferedReader(new FileReader(fromRepFile));

        // open repository to copy to
        BufferedWriter bWriter = null;
        // Append mode keeps whatever the target already holds and creates the file if it does not
        // exist.
        try {
            // try to open the existing file
            bWriter = new BufferedWriter(new FileWriter(toRepFile, true));
        }
        catch (FileNotFoundException fnfe) {
            // try to create a new file
            bWriter = new BufferedWriter(new FileWriter(toRepFile));
        }

        // The state is carried across lines. "name" holds the profile whose Name line came last,
        // until a line outside the ConnectionProfiles section clears it.
        String line = bReader.readLine();

        while (line != null) {
            if (line.startsWith(CONNECTION_PROFILES) && matching.contains(profileKey(line))) {
                pos = line.indexOf(NAME);
                if (pos >= 0) {
                    // The name is everything after "/Name=". For example,
                    // "ConnectionProfiles/p1/Name=Dev" gives "Dev". This produces "#",
                    // ".../Dev/Name=Dev", ".../Dev/ProviderId=<to id>" and ".../Dev/Provider=<to
                    // class>".
                    name = line.substring(pos + NAME.length());

                    // write separator
                    bWriter.write(SEPARATOR);
                    bWriter.newLine();

                    // name entry
                    buffer.setLength(0);
                    buffer.append(CONNECTION_PROFILES).append(name).
                            append(NAME).append(name);
                    bWriter.write(buffer.toString());
                    bWriter.newLine();

                    // id entry
                    buffer.setLength(0);
                    buffer.append(CONNECTION_PROFILES).append(name).
                            append(PROVIDER_ID).append(toProviderId);
                    bWriter.write(buffer.toString());
                    bWriter.newLine();

                    // provider entry
                    buffer.setLength(0);
                    buffer.append(CONNECTION_PROFILES).append(name).
                            append(PROVIDER).append(toProviderClass);
                    bWriter.write(buffer.toString());
                    bWriter.newLine();
                }
                else {
                    if (null != name) {
                        // A Data line is copied only after some Name line. For example,
                        // "ConnectionProfiles/p1/Data/Port=2638" is written as
                        // "ConnectionProfiles/Dev/Data/Port=2638". Data lines seen before any Name
                        // line are dropped.
                        pos = line.indexOf(DATA);
                        if (pos >= 0) {
                            // copy data
                            buffer.setLength(0);
                            buffer.append(CONNECTION_PROFILES).append(name).
                                    append(DATA).append(line.substring(pos + DATA.length()));
                            bWriter.write(buffer.toString());
                            bWriter.newLine();
                        }
                    }
                }
            }
            else {
                // Leaving the section, or meeting a profile of another plug-in, ends the current
                // profile, so later Data lines are not attached to it.
                name = null;
            }

            // read next line
            line = bReader.readLine();
        }

        bReader.close();
        bWriter.close();
    }

    private static String profileKey(String line) {
        int end = line.indexOf('/', CONNECTION_PROFILES.length());
        return end >= 0 ? line.substring(0, end) : line;
    }

    private static Set matchingProfiles(String repFile, String providerId) throws Exception {
        Set keys = new HashSet();
        BufferedReader reader = new BufferedReader(new FileReader(repFile));
        for (String l = reader.readLine(); l != null; l = reader.readLine()) {
            int p = l.indexOf(PROVIDER_ID);
            if (l.startsWith(CONNECTION_PROFILES) && p >= 0
                && l.substring(p + PROVIDER_ID.length()).equals(providerId)) {
                keys.add(profileKey(l));
            }
        }
        reader.close();
        return keys;
    }

    //------------------------------------------------------------------------
    // Display usage information.
    //------------------------------------------------------------------------

    private static void usage() {
        usage(0);
    }

    private static void usage(int status) {
        System.out.println("\nUsage: java com.sybase.central.viewer.Register <options>");
        System.out.println("Options:");
        System.out.println("\t-p <Sybase Central repository file location> <plug-in JPR file>");
        System.out.println("\t-pu <Sybase Central repository file location> <plug-in id>");
        System.out.println("\t-r[e] <Sybase Central repository file location> <key> <value>");
        System.out.println("\t-u[e] <key> <value>");
        System.out.println("\t-ccp <from plug-in id> <from fully-qualified repository file name>");
        System.out.println("        <to plug-in id> <to plug-in name> <to repository fully-qualified file name>");
        System.out.println("\tWhere options include:");
        System.out.println("       'p'   indicates a plug-in registration.");
        System.out.println("       'pu'  indicates a plug-in unregistration.");
        System.out.println("       'r'   indicates making an entry in the repository file.");
        System.out.println("       'u'   indicates making an entry in the user repository file.");
        System.out.println("       'e'   indicates the entry's value should be encrypted.");
        System.out.println("       'ccp' indicates copying all connection profiles with the 'from");
        System.out.println("       \t  plug-in id' from one repository file to another repository file");
        System.out.println("       \t  using the 'to plug-in id' and 'to plug-in name'");
        System.out.println("Note:");
        System.out.println("\t'-p' will not register the plug-in if it has already been registered");
        System.out.println("\t'-r' or '-u' will overwrite an existing entry value with the same key");
        System.out.println("\tThe JPR file must contain the following entries:");
        System.out.println("\t\t" + PLUGIN_NAME + "=<name of the plug-in>");
        System.out.println("\t\t" + PLUGIN_ID + "=<id of the plug-in>");
        System.out.println("\t\t" + PLUGIN_CLASS + "=<startup class for the plug-in - ie. com.isql.Isql>");
        System.out.println("\t\t" + PLUGIN_FILE + "=<JAR file for the plug-in>");
        System.out.println("\t\t" + ADDITIONAL_CLASSPATH + "=<additional classpath of the plug-in or blank if none>");

        // Every path through usage() ends the JVM here, with status 0 after a bad command line.
        System.exit(status);
    }
}
