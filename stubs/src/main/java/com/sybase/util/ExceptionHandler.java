// This project's replacement of the outside library class com.sybase.util.ExceptionHandler, written
// from its callers. handleException builds a report (the client's information, the Java and OS
// properties, the stack trace) and shows it in a modal dialog with Save... and Close, or prints it to
// System.err when there is no client, the client wants no GUI or there is no display. A failure
// while a report is being made goes to System.err.
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ExceptionHandler {
    private static ExceptionHandlerClient _client;
    private static volatile boolean _reporting;

    public static void init(ExceptionHandlerClient client) {
        _client = client;
    }

    /** Sends uncaught exceptions (the event dispatch thread's too) to handleException. */
    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler((thread, t) -> handleException(t));
    }

    public static void handleException(Throwable t) {
        synchronized (ExceptionHandler.class) {
            if (_reporting) {
                t.printStackTrace();
                return;
            }
            _reporting = true;
        }
        boolean done = true;
        try {
            final ExceptionHandlerClient client = _client;
            final String report = createReport(client, t);
            if (client != null && client.useGUI() && !GraphicsEnvironment.isHeadless()) {
                if (SwingUtilities.isEventDispatchThread()) {
                    showReport(client, report);
                }
                else {
                    done = false;
                    SwingUtilities.invokeLater(() -> {
                        try {
                            showReport(client, report);
                        }
                        catch (Throwable e) {
                            System.err.println(report);
                            e.printStackTrace();
                        }
                        finally {
                            _reporting = false;
                        }
                    });
                }
            }
            else {
                System.err.println(report);
            }
        }
        catch (Throwable e) {
            t.printStackTrace();
            e.printStackTrace();
        }
        finally {
            if (done) {
                _reporting = false;
            }
        }
    }

    /** Prints text centred in a box width columns wide. */
    public static void printBox(PrintStream out, String text, int width) {
        StringBuffer line = new StringBuffer("+");
        for (int i = 2; i < width; i++) {
            line.append('-');
        }
        line.append('+');
        int space = Math.max(0, width - 2 - text.length());
        StringBuffer middle = new StringBuffer("|");
        for (int i = 0; i < space / 2; i++) {
            middle.append(' ');
        }
        middle.append(text);
        for (int i = 0; i < space - space / 2; i++) {
            middle.append(' ');
        }
        middle.append('|');
        out.println(line);
        out.println(middle);
        out.println(line);
    }

    private static String createReport(ExceptionHandlerClient client, Throwable t) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true);
        if (client != null) {
            client.printApplicationInformation(out);
        }
        out.println();
        String[] keys = { "java.version", "java.vendor", "java.vm.name", "java.home", "os.name",
            "os.version", "os.arch" };
        for (int i = 0; i < keys.length; i++) {
            out.println(keys[i] + ": " + System.getProperty(keys[i]));
        }
        out.println();
        t.printStackTrace(out);
        out.flush();
        return bytes.toString();
    }

    private static void showReport(final ExceptionHandlerClient client, final String report) {
        final JDialog dialog = new JDialog(client.getParent(), client.getDialogTitle(), true);
        JTextArea text = new JTextArea(report, 20, 80);
        text.setEditable(false);
        text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        text.setCaretPosition(0);

        JButton save = new JButton("Save...");
        save.addActionListener(e -> {
            SybFileChooser chooser = new SybFileChooser(0x12);
            if (chooser.showDialog(dialog, null, new File(client.getDefaultFileName()))) {
                try (FileWriter writer = new FileWriter(chooser.getSelectedFile())) {
                    writer.write(report);
                }
                catch (IOException ex) {
                    JOptionPane.showMessageDialog(dialog, ex.toString(), client.getDialogTitle(),
                        JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        JButton close = new JButton("Close");
        close.addActionListener(e -> dialog.dispose());

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(save);
        buttons.add(close);

        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        panel.add(new JLabel(client.getContactInformation()), BorderLayout.NORTH);
        panel.add(new JScrollPane(text), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);

        dialog.setContentPane(panel);
        dialog.getRootPane().setDefaultButton(close);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(client.getParent());
        dialog.setVisible(true);
    }
}
