/*
 * File chooser filter that accepts directories and files whose lower-cased name ends in "." plus
 * the given extension.
 */
package com.sybase.central.viewer;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class SCFileFilter extends FileFilter 
{
    String _extension, _localizedDescription;

    public SCFileFilter(String extension, String description) 
    {
        // An extension "txt" with description "Text" gives the label "Text (*.txt)".
        _extension = "." + extension;
        StringBuffer buffer = new StringBuffer(description);
            
        buffer.append(" (*");
        buffer.append(_extension);
        buffer.append(")");

        _localizedDescription = buffer.toString();
    }

    public boolean accept(File file)
    {
        // Only the file name is lower-cased, so the extension must be given in lower case: "txt"
        // matches "A.TXT", while "TXT" matches no files, only directories.
        return file.getName().toLowerCase().endsWith(_extension) || file.isDirectory();
    }

    public String getDescription() {
        return _localizedDescription;
    }
}
