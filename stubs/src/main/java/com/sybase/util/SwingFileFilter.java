// This project's replacement of the outside library class com.sybase.util.SwingFileFilter, written
// from its callers: a Swing FileFilter that delegates to a SybFileFilter.
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SwingFileFilter extends FileFilter {
    private SybFileFilter _filter;

    public SwingFileFilter(SybFileFilter filter) {
        _filter = filter;
    }

    public SybFileFilter getSybFileFilter() {
        return _filter;
    }

    public boolean accept(File file) {
        return _filter.accept(file);
    }

    public String getDescription() {
        return _filter.getDescription();
    }
}
