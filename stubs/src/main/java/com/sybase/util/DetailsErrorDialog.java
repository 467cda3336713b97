// This project's replacement of the outside library class com.sybase.util.DetailsErrorDialog,
// written from its callers: a modal error message with OK and a Details button that shows or hides
// the details text (or the stack trace of the throwable). The last argument is always null.
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DetailsErrorDialog {
    public static void showDetailsErrorDialog(Dialog owner, String title, String message, String details,
            String extra) {
        show(new JDialog(owner, title, true), message, details);
    }

    public static void showDetailsErrorDialog(Frame owner, String title, String message, String details,
            String extra) {
        show(new JDialog(owner, title, true), message, details);
    }

    public static void showDetailsErrorDialog(Dialog owner, String title, String message, Throwable t,
            String extra) {
        show(new JDialog(owner, title, true), message, stackTrace(t));
    }

    public static void showDetailsErrorDialog(Frame owner, String title, String message, Throwable t,
            String extra) {
        show(new JDialog(owner, title, true), message, stackTrace(t));
    }

    private static String stackTrace(Throwable t) {
        if (t == null) {
            return null;
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    private static void show(final JDialog dialog, String message, String details) {
        JTextArea messageArea = new JTextArea(message);
        messageArea.setEditable(false);
        messageArea.setOpaque(false);
        messageArea.setFocusable(false);
        messageArea.setFont(UIManager.getFont("Label.font"));

        JPanel top = new JPanel(new BorderLayout(12, 0));
        top.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        top.add(new JLabel(UIManager.getIcon("OptionPane.errorIcon")), BorderLayout.WEST);
        top.add(messageArea, BorderLayout.CENTER);

        JTextArea detailsArea = new JTextArea(details == null ? "" : details, 12, 60);
        detailsArea.setEditable(false);
        detailsArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
        detailsArea.setCaretPosition(0);
        final JScrollPane detailsPane = new JScrollPane(detailsArea);
        detailsPane.setVisible(false);

        final JButton detailsButton = new JButton("Details >>");
        detailsButton.setEnabled(details != null && details.length() > 0);
        detailsButton.addActionListener(e -> {
            detailsPane.setVisible(!detailsPane.isVisible());
            detailsButton.setText(detailsPane.isVisible() ? "<< Details" : "Details >>");
            dialog.pack();
        });
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> dialog.dispose());

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(detailsButton);

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(buttons, BorderLayout.NORTH);
        bottom.add(detailsPane, BorderLayout.CENTER);

        dialog.getContentPane().add(top, BorderLayout.CENTER);
        dialog.getContentPane().add(bottom, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(okButton);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.pack();
        Window owner = dialog.getOwner();
        dialog.setLocationRelativeTo(owner != null && owner.isShowing() ? owner : null);
        dialog.setVisible(true);
    }
}
