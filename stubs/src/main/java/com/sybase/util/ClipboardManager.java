// This project's replacement of the outside library class com.sybase.util.ClipboardManager, written
// from its callers: clipboard access that reports an inaccessible clipboard instead of throwing.
package com.sybase.util;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

public class ClipboardManager {
    public Transferable contents;

    private ClipboardManager() {
    }

    /** The contents (which may be null), or null when the clipboard cannot be accessed. */
    public static ClipboardManager getContents(Clipboard clipboard) {
        ClipboardManager manager = new ClipboardManager();
        try {
            manager.contents = clipboard.getContents(null);
        }
        catch (IllegalStateException e) {
            return null;
        }
        return manager;
    }

    public static boolean setContents(Clipboard clipboard, Transferable contents, ClipboardOwner owner) {
        try {
            clipboard.setContents(contents, owner);
        }
        catch (IllegalStateException e) {
            return false;
        }
        return true;
    }
}
