// This project's replacement of the outside library class com.sybase.util.SybFileChooser, written
// from its callers: a modal open or save dialog (a JFileChooser). Flag bits: 0x01 open, 0x02 save;
// (JFileChooser selection mode + 1) << 4, that is 0x10 files, 0x20 directories, 0x30 both.
package com.sybase.util;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class SybFileChooser {
    private int _flags;
    private String _defaultExtension;
    private SybFileFilter[] _filters;
    private int _selectedFilter;
    private String _title;
    private File _selectedFile;

    public SybFileChooser(int flags) {
        _flags = flags;
    }

    /** When saving, added to a chosen name that has no extension. */
    public void setDefaultExtension(String extension) {
        _defaultExtension = extension;
    }

    public void setFilters(SybFileFilter[] filters, int selectedIndex) {
        _filters = filters;
        _selectedFilter = selectedIndex;
    }

    public void setTitle(String title) {
        _title = title;
    }

    /** Shows the dialog; true only when the user approved a file. Any argument may be null. */
    public boolean showDialog(Window owner, File initialDirectory, File initialSelection) {
        JFileChooser chooser = new JFileChooser(initialDirectory);
        int selection = (_flags >> 4) & 0x3;
        if (selection != 0) {
            chooser.setFileSelectionMode(selection - 1);
        }
        if (_filters != null) {
            for (int i = 0; i < _filters.length; i++) {
                FileFilter filter = new SwingFileFilter(_filters[i]);
                chooser.addChoosableFileFilter(filter);
                if (i == _selectedFilter) {
                    chooser.setFileFilter(filter);
                }
            }
        }
        if (_title != null) {
            chooser.setDialogTitle(_title);
        }
        if (initialSelection != null) {
            chooser.setSelectedFile(initialSelection);
        }
        boolean save = (_flags & 0x02) != 0;
        int result = save ? chooser.showSaveDialog(owner) : chooser.showOpenDialog(owner);
        if (result != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
            return false;
        }
        File file = chooser.getSelectedFile();
        if (save && _defaultExtension != null && file.getName().indexOf('.') < 0) {
            String dot = _defaultExtension.startsWith(".") ? "" : ".";
            file = new File(file.getPath() + dot + _defaultExtension);
        }
        _selectedFile = file;
        return true;
    }

    public File getSelectedFile() {
        return _selectedFile;
    }
}
