// This project's replacement of the outside library class com.sybase.util.MacApplicationFactory,
// written from its callers. The actions are wired through java.awt.Desktop and get a null event.
package com.sybase.util;

import java.awt.Desktop;

import javax.swing.Action;

public class MacApplicationFactory {
    public static MacApplication newInstance() {
        final Desktop desktop = Desktop.getDesktop();
        return new MacApplication() {
            public void setAboutAction(final Action action) {
                if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
                    desktop.setAboutHandler(e -> action.actionPerformed(null));
                }
            }

            public void setPreferencesAction(final Action action) {
                if (desktop.isSupported(Desktop.Action.APP_PREFERENCES)) {
                    desktop.setPreferencesHandler(e -> action.actionPerformed(null));
                }
            }

            // The action itself exits when the user confirms, so the system quit is cancelled.
            public void setQuitAction(final Action action) {
                if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
                    desktop.setQuitHandler((e, response) -> {
                        action.actionPerformed(null);
                        response.cancelQuit();
                    });
                }
            }
        };
    }
}
