// This project's replacement of the outside library interface com.sybase.util.MacApplication,
// written from its callers: the About, Preferences and Quit items of the macOS application menu.
package com.sybase.util;

import javax.swing.Action;

public interface MacApplication {
    void setAboutAction(Action action);

    void setPreferencesAction(Action action);

    void setQuitAction(Action action);
}
