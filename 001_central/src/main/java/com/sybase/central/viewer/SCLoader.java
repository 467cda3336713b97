package com.sybase.central.viewer;

import com.sybase.util.Loader;
import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

// Sybase Central loader
//
// This file contains the class used to launch and control Sybase
// Central in a special mode that allows the application to start
// and load quicker. To do this, the JVM is pre-loaded with the
// common Sybase Central classes and the application is kept
// running in the background. Subsequent startups will then leverage
// the application running in the background.

class SCLoader {

  // The unique identifier that identifies the application to the loader
  static final String ID;

  // The main classes associated with Sybase Central
  private static final String MAIN_CLASS_NAME = "com.sybase.central.viewer.SybaseCentral";

  private static final String ALT_MAIN_CLASS_NAME = "com.sybase.central.viewer.AltSybaseCentral";

  // Registry key under which the loader preferences are stored
  private final static String REGISTRY_KEY;

  // The port that is used by default to pass data from the
  // launcher to the application being launched (Sybase Central).
  final static int DEFAULT_PORT = 6203;

  /**
   * getInactivityTimeout also falls back to 0 when the registry value is absent or not a number.
   */
  final static int DEFAULT_INACTIVITY_TIMEOUT = 0;

  static {
    // The version digits are appended, giving "SybaseCentral43". install and uninstall register
    // under this id.
    ID = new StringBuffer("SybaseCentral").append(
        Integer.toString(4)).append(
        Integer.toString(3)).toString();

    // Gives Software\Sybase\Sybase Central\4.3. It is read in the hive returned by
    // Loader.getRegistryHive().
    REGISTRY_KEY = new StringBuffer("Software\\Sybase\\Sybase Central\\")
        .append(Integer.toString(4)).append(".")
        .append(Integer.toString(3)).toString();
  }

  // For startup -- handles the command line arguments and run
  // the application in the correct mode.
  public static void main(String[] args) {

    // The flags are not exclusive. Install and uninstall run at once, preload wins over terminate,
    // and any of them suppresses the launch.
    int port; // the port value to use
    boolean launch = true, preload = false, terminate = false;

    // determine the port to use
    port = getPort();

    // for pre-loading the application
    if (Loader.isForPreload(args)) {
      preload = true;
      launch = false;
    }

    // for terminating the application
    if (Loader.isForTerminate(args)) {
      terminate = true;
      launch = false;
    }

    // If installing the application, install then exit
    if (Loader.isForInstall(args)) {
      install();
      launch = false;
    }

    // If uninstalling the application, uninstall then exit
    if (Loader.isForUninstall(args)) {
      uninstall();
      launch = false;
    }

    // If pre-loading the application, pre-load then exit
    if (preload) {

      // use the alternate SybaseCentral main() method by specifying
      // it as an argument to the Loader
      String className = ALT_MAIN_CLASS_NAME;
      // The folder ends with a separator or is empty, so appending the file name forms a path. If
      // scjview.cls is missing, an empty class path is passed on.
      String altClassPath = getExecutableFolder();

      altClassPath += "scjview.cls";
      File altFile = new File(altClassPath);
      if (!altFile.exists())
        altClassPath = "";

      // A plain launch first hands the arguments to an instance already running on the port. Only
      // if that fails is SybaseCentral.main called in this JVM.
      Loader.start("SybaseCentral", port, getInactivityTimeout(), className,
          altClassPath);

    } else if (terminate)
      Loader.terminate(port);
    else if (launch) // If launching Sybase Central (not pre-load mode)
      if (!Loader.launch(port, args)) // Launch using fast loader
        // If couldn't launch using fast loader, then just launch directly
        // with a direct call to main()
        callMethod(MAIN_CLASS_NAME, "main", new Class[] { String[].class },
            new Object[] { args });

    return;
  }

  // install() and uninstall() are used to install and uninstall the
  // entities related to pre-loading Sybase Central.
  static void install() {
    if (!Loader.isInstalled(ID)) {
      String app = getApplicationPath();
      Loader.install(ID, app);
    }
  }

  static void uninstall() {
    if (Loader.isInstalled(ID)) {
      Loader.uninstall(ID);
    }
  }

  // startLauncherProcess() starts a separate process that pre-loads
  // Sybase Central, unless already running under the fast loader.
  static void startLauncherProcess() {
    // Returns at once when this JVM was itself started by the fast loader, marked by the property
    // value "1".
    String property = System.getProperty("com.sybase.util.FastLoader");
    if (property != null && property.equals("1"))
      return;
    String cmd[] = new String[2];
    // The executable path is quoted because Windows command lines split on spaces.
    cmd[0] = new StringBuffer("\"").append(getApplicationPath()).append("\"")
        .toString();
    cmd[1] = "-preload";
    try {
      // The process is neither waited for nor checked, and a launch failure is ignored.
      Runtime.getRuntime().exec(cmd);
    } catch (IOException e) {

    }
  }

  // getApplicationPath() will return the absolute path to the
  // Windows executable version of Sybase Central.
  private static String getApplicationPath() {
    // Returns null when the Win32 helper is not installed. Otherwise it falls back to scjview.exe
    // in the executable folder, or a bare scjview.exe when that folder is empty.
    String app = null;
    if (Win32Util.isInstalled()) {
      app = Win32Util.getCurrentProcessFileName();
      if (app == null || app.length() == 0) {
        // determine the executable folder location
        String location = getExecutableFolder();
        if (location != null)
          app = location + "scjview.exe";
        else
          app = "scjview.exe";
      }
    }
    return app;
  }

  /**
   * Invokes a public static method by reflection. The target object is ignored for static methods.
   * Any failure, including an exception thrown by the method itself, yields null.
   */
  private static Object callMethod(String className, String methodName,
      Class[] paramTypes, Object[] params) {

    Object ret = null;

    try {
      Class clazz = Class.forName(className);
      Method method = clazz.getMethod(methodName, paramTypes);

      ret = method.invoke(clazz, params);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return ret;
  }

  // Returns the folder holding the executable, ending with a separator,
  // or an empty string if it cannot be determined.
  static String getExecutableFolder() {
    String exePath = null;
    String folderPath = "";
    String fileSep = System.getProperty("file.separator");

    if (Win32Util.isInstalled()) {
      exePath = Win32Util.getCurrentProcessFileName();
      if ((exePath != null) && (exePath.length() != 0)) {
        // For example, ...\bin\scjview.exe gives ...\bin\ with the trailing separator kept.
        int ix = exePath.lastIndexOf(fileSep);
        if (ix != -1) {
          folderPath = exePath.substring(0, ix + 1);
          return (folderPath);
        }
      }
    }

    // check for Sybase Central installed on the system
    if (Registry.isInstalled()) {
      // This lookup reads hive 0, unlike the preference getters below, which use
      // Loader.getRegistryHive().
      String location = Registry.getValue(0,
          "SOFTWARE\\Sybase\\Sybase Central\\"
              + Integer.toString(4) + "."
              + Integer.toString(3), "Location");

      if (location != null) {
        String architecture = System.getProperty("os.arch");
        File folder = null;

        // x86 and ia64 binaries live in per-architecture subfolders. Other architectures use the
        // location itself. The folder is returned only if it exists.
        if (architecture.equals("x86"))
          folder = new File(location + fileSep + "win32" + fileSep);
        else if (architecture.equals("ia64"))
          folder = new File(location + fileSep + "ia64" + fileSep);
        else
          folder = new File(location + fileSep);

        if (folder.isDirectory())
          return folder.toString() + fileSep;
      }
    }

    return folderPath;
  }

  /**
   * Returns 0 when the registry is unavailable or the value is absent or not a number.
   */
  static int getInactivityTimeout() {

    int timeout = 0;
    if (Registry.isInstalled()) {
      String value = Registry.getValue(Loader.getRegistryHive(), REGISTRY_KEY,
          "fastLoader_inactivityTimeout");
      try {
        timeout = Integer.parseInt(value);
      } catch (NumberFormatException e) {
      }
    }

    return timeout;
  }

  static boolean setInactivityTimeout(int timeout) {
    boolean result = false;
    if (Registry.isInstalled()) {
      // The result comes from setValue alone. It is false when the registry is unavailable.
      if (!Registry.createKey(Loader.getRegistryHive(), REGISTRY_KEY)) {
      }
      result = Registry.setValue(Loader.getRegistryHive(), REGISTRY_KEY,
          "fastLoader_inactivityTimeout", Integer.toString(timeout));
    }

    return result;
  }

  /**
   * Falls back to DEFAULT_PORT (6203) when the registry is unavailable or holds no numeric value.
   */
  static int getPort() {
    int port = DEFAULT_PORT;
    String value = null;
    if (Registry.isInstalled()) {
      value = Registry.getValue(Loader.getRegistryHive(), REGISTRY_KEY,
          "fastLoader_port");
      try {
        port = Integer.parseInt(value);
      } catch (NumberFormatException e) {
      }
    }

    return port;
  }

  static boolean setPort(int value) {
    boolean result = false;
    if (Registry.isInstalled()) {
      if (!Registry.createKey(Loader.getRegistryHive(), REGISTRY_KEY)) {
      }
      result = Registry.setValue(Loader.getRegistryHive(), REGISTRY_KEY,
          "fastLoader_port", Integer.toString(value));
    }

    return result;
  }

}
