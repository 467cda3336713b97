// This project's replacement of the outside library interface com.sybase.helpManager.HelpErrorListener,
// written from its callers.
package com.sybase.helpManager;

public interface HelpErrorListener {
    void HelpViewerError(HelpViewerException e);

    void TurnPageError(PageException e);
}
