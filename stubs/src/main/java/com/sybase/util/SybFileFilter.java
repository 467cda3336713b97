// This project's replacement of the outside library class com.sybase.util.SybFileFilter, written
// from its callers: a file filter for SybFileChooser, by extension or wrapping a Swing filter.
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SybFileFilter {
    private String _extension;
    private String _description;
    private FileFilter _swingFilter;

    /** Accepts directories and names ending in "." + extension (any case); shows "description (*.ext)". */
    public SybFileFilter(String extension, String description) {
        _extension = "." + extension.toLowerCase();
        _description = description + " (*" + _extension + ")";
    }

    private SybFileFilter(FileFilter swingFilter) {
        _swingFilter = swingFilter;
    }

    public static SybFileFilter createSybFilterFromSwingFilter(FileFilter filter) {
        return new SybFileFilter(filter);
    }

    boolean accept(File file) {
        if (_swingFilter != null) {
            return _swingFilter.accept(file);
        }
        return file.isDirectory() || file.getName().toLowerCase().endsWith(_extension);
    }

    String getDescription() {
        return _swingFilter != null ? _swingFilter.getDescription() : _description;
    }
}
