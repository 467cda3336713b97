// This project's replacement of the outside library class com.sybase.util.Loader, written from its
// callers: the fast launcher. start() keeps this JVM resident, listening on 127.0.0.1:port; launch()
// from another JVM hands it the arguments, and the resident JVM runs mainClassName.main(args).
// Wire format (private): the client writes a UTF command, "launch" followed by the argument count
// and the arguments as UTF strings, or "terminate"; the resident JVM answers "ok".
// Registration with the system belongs to the Windows host, so here nothing is ever installed.
package com.sybase.util;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Loader {
    private static final String HOST = "127.0.0.1";
    private static final int CONNECT_TIMEOUT = 1000;
    private static final int READ_TIMEOUT = 5000;
    private static final int IDLE_CHECK = 10000;

    public static boolean isForPreload(String[] args) {
        return hasFlag(args, "preload");
    }

    public static boolean isForTerminate(String[] args) {
        return hasFlag(args, "terminate");
    }

    public static boolean isForInstall(String[] args) {
        return hasFlag(args, "install");
    }

    public static boolean isForUninstall(String[] args) {
        return hasFlag(args, "uninstall");
    }

    // True when an argument is -flag or /flag, in any case.
    private static boolean hasFlag(String[] args, String flag) {
        for (int i = 0; args != null && i < args.length; i++) {
            String arg = args[i];
            if (arg != null && arg.length() > 1 && (arg.charAt(0) == '-' || arg.charAt(0) == '/')
                    && arg.substring(1).equalsIgnoreCase(flag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes this JVM the resident launcher; returns only when the port cannot be opened. Preloads
     * the class names listed in preloadFile (if any), then runs mainClassName.main(args) for each
     * launch request. Exits on a terminate request, or when no launch came for inactivityMinutes
     * (0 = never) and no window is showing.
     */
    public static void start(String appName, int port, int inactivityMinutes, String mainClassName,
            String preloadFile) {
        ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName(HOST));
        }
        catch (IOException e) {
            System.err.println(appName + ": cannot listen on port " + port + ": " + e);
            return;
        }
        preload(preloadFile);
        System.setProperty("com.sybase.util.FastLoader", "1");

        ExecutorService launcher = Executors.newSingleThreadExecutor();
        long idleLimit = inactivityMinutes * 60000L;
        long lastLaunch = System.currentTimeMillis();
        while (true) {
            try {
                server.setSoTimeout(idleLimit > 0 ? IDLE_CHECK : 0);
                try (Socket socket = server.accept()) {
                    socket.setSoTimeout(READ_TIMEOUT);
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    String command = in.readUTF();
                    if (command.equals("terminate")) {
                        out.writeUTF("ok");
                        out.flush();
                        System.exit(0);
                    }
                    else if (command.equals("launch")) {
                        final String[] args = new String[in.readInt()];
                        for (int i = 0; i < args.length; i++) {
                            args[i] = in.readUTF();
                        }
                        out.writeUTF("ok");
                        out.flush();
                        lastLaunch = System.currentTimeMillis();
                        launcher.execute(() -> runMain(mainClassName, args));
                    }
                }
            }
            catch (SocketTimeoutException e) {
                // a client that sent nothing in time lands here too: only a set limit ends the JVM
                if (idleLimit > 0 && System.currentTimeMillis() - lastLaunch >= idleLimit
                        && !isWindowShowing()) {
                    System.exit(0);
                }
            }
            catch (IOException e) {
                // a broken request is dropped
            }
        }
    }

    /** Hands args to the resident JVM on port; false when none took them. */
    public static boolean launch(int port, String[] args) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(HOST, port), CONNECT_TIMEOUT);
            socket.setSoTimeout(READ_TIMEOUT);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF("launch");
            out.writeInt(args.length);
            for (int i = 0; i < args.length; i++) {
                out.writeUTF(args[i]);
            }
            out.flush();
            return "ok".equals(new DataInputStream(socket.getInputStream()).readUTF());
        }
        catch (IOException e) {
            return false;
        }
    }

    /** Asks the resident JVM on port to exit; failures are ignored. */
    public static void terminate(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(HOST, port), CONNECT_TIMEOUT);
            socket.setSoTimeout(READ_TIMEOUT);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF("terminate");
            out.flush();
            new DataInputStream(socket.getInputStream()).readUTF();
        }
        catch (IOException e) {
        }
    }

    public static boolean isInstalled(String appId) {
        return false;
    }

    public static void install(String appId, String appPath) {
    }

    public static void uninstall(String appId) {
    }

    /** The per-user hive (0 is the machine-wide one). */
    public static int getRegistryHive() {
        return 1;
    }

    // Loads (without initializing) each class named on a line of the file; failures are ignored.
    private static void preload(String preloadFile) {
        if (preloadFile == null || preloadFile.length() == 0) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(preloadFile))) {
            ClassLoader classLoader = Loader.class.getClassLoader();
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    if (line.trim().length() > 0) {
                        Class.forName(line.trim(), false, classLoader);
                    }
                }
                catch (Throwable e) {
                }
            }
        }
        catch (IOException e) {
        }
    }

    private static void runMain(String mainClassName, String[] args) {
        try {
            Class.forName(mainClassName).getMethod("main", String[].class).invoke(null, (Object) args);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static boolean isWindowShowing() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i].isShowing()) {
                return true;
            }
        }
        return false;
    }
}
