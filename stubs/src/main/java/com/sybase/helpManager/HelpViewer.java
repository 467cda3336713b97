// This project's replacement of the outside library interface com.sybase.helpManager.HelpViewer,
// written from its callers: a help window that shows pages by topic id.
package com.sybase.helpManager;

import java.awt.Window;

public interface HelpViewer {
    /** Shows the contents (home) page. */
    void turnPage();

    /** Shows the topic and brings the help window to the front; owner may be null. */
    void turnPage(String topicId, Window owner);

    /** Switches help to the topic only if it is already showing; it is not opened or raised. */
    void turnPageSilent(String topicId, Window owner);
}
