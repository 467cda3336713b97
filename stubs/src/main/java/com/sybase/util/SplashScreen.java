// This project's replacement of the outside library class com.sybase.util.SplashScreen, written
// from its callers: a start-up window that shows itself, centred, when it is made, with an image,
// optional texts and a status line. close() disposes the one showing.
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class SplashScreen extends JWindow {
    private static SplashScreen _current;

    private JLabel _status;

    public SplashScreen(Image image) {
        this(image, null, null);
    }

    public SplashScreen(Image image, String copyright, String extra) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(Color.white);
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray),
            BorderFactory.createEmptyBorder(8, 8, 8, 8)));
        panel.add(new JLabel(new ImageIcon(image)), BorderLayout.CENTER);

        JPanel texts = new JPanel(new GridLayout(0, 1));
        texts.setOpaque(false);
        if (copyright != null && copyright.length() > 0) {
            texts.add(new JLabel(copyright, SwingConstants.CENTER));
        }
        if (extra != null && extra.length() > 0) {
            texts.add(new JLabel(extra, SwingConstants.CENTER));
        }
        _status = new JLabel(" ", SwingConstants.CENTER);
        _status.setPreferredSize(new Dimension(320, _status.getPreferredSize().height));
        texts.add(_status);
        panel.add(texts, BorderLayout.SOUTH);

        setContentPane(panel);
        pack();
        setLocationRelativeTo(null);
        _current = this;
        setVisible(true);
    }

    public void setStatusMessage(String message) {
        _status.setText(message);
    }

    /** Disposes the splash screen that is showing, if any. */
    public static void close() {
        if (_current != null) {
            _current.dispose();
            _current = null;
        }
    }
}
