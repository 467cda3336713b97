/*
 * Runs a text search over files on a background thread and streams the matching lines into a Swing
 * list. run() splits the file-type patterns and builds prefix/suffix filters from them. It then
 * walks the folder through search() and hands each accepted file to scanFile(). scanFile() reads
 * lines through readLine()/fill() and tests each one with indexOf(). List updates go through the
 * event thread, and the volatile _stop flag lets cancelFind() stop the walk between files or
 * lines.
 */
package com.sybase.central.editor;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Find in files
 */
class FindInFiles extends Thread {
    
    
    /**
     * Called on the caller's thread before start(); the list gets its new model here, so the
     * worker thread never has to swap models.
     */
    FindInFiles(FindInFilesDialog parent, String what, String fileType, String folder,
            boolean matchWholeWord, boolean matchCase, boolean lookInSubfolders, JList list) {
        // The thread is named after the search text.
        super(what);
        
        _parent = parent;
        _what = what;
        _fileType = fileType;
        _folder = folder;
        _matchWholeWord = matchWholeWord;
        _matchCase = matchCase;
        _lookInSubfolders = lookInSubfolders;
        _list = list;
        
        // Each search installs a fresh model on the target list, so earlier results are not mixed
        // with the new ones.
        _listDataModel = new SCEditorListModel();
        _list.setModel(_listDataModel);
    }
    
    
    /**
     * Stop searching.
     */
    void cancelFind() {
        // Only sets the flag; search() and scanFile() poll it, so the thread stops at the next
        // file or line, not at once.
        _stop = true;    // signal to stop
    }
    
    
    public void run() {
        // An empty or null search text ends the thread before any list output, and findFinished()
        // is never called.
        if (_what == null || _what.equals("")) {
            return;
        }
        
        List l = new ArrayList();
        // Patterns are split on the platform path separator, so "*.java;*.txt" on Windows or
        // "*.java:*.txt" elsewhere yields two patterns.
        StringTokenizer st = new StringTokenizer(_fileType, File.pathSeparator);
        while (st.hasMoreTokens()) {
            l.add(st.nextToken());
        }
        
        // invokeAndWait puts the header line into the model before any result batch, because the
        // batches are posted later with invokeLater.
        updateListNow(new StringBuffer("Searching for '").append(_what).append("'..."));
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                _list.updateUI();
            }
        });
        
        // Must run before search(), which reads the two filter arrays it fills.
        buildFileFilter(l.toArray());
        
        // In case-insensitive mode the text is uppercased once here; indexOf() uppercases each
        // line character to compare against it.
        if (!_matchCase) {
            _what = _what.toUpperCase();
        }
        
        search(_folder);    // start a recursive search
        
        // The summary is queued after all earlier invokeLater result batches, so it appears below
        // them; findFinished() then re-enables the dialog.
        if (!_stop) {
            updateListNow(new StringBuffer().append(_occurrenceCount)
                    .append(" occurrence(s) have been found."));
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    _parent.findFinished();    // tell the dialog that the operation is over
                }
            });
        } else {
            // On cancel only this status line is added; the dialog's Cancel handler has already
            // re-enabled its Find button.
            updateListNow("Canceled");
        }
    }
    
    
    /**
     * Do the actual searching.
     * 
     * @param path
     */
    void search(String path) {
        // Recursion depth follows the folder depth when subfolders are enabled.
        if (_stop) {
            return;
        }
        
        File dir = new File(path);
        
        // list() returns null when the path is not a readable directory, which ends this branch
        // quietly.
        String[] names = dir.list();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.length; i++) {
            File file =
                    new File(new StringBuffer(String.valueOf(path)).append(
                            File.separator).append(names[i]).toString());
            
            // With subfolders off, directories fail isFile() and are skipped.
            if (_lookInSubfolders && file.isDirectory()) {
                search(file.getAbsolutePath());
            } else if (file.isFile()) {
                // A file is tested against each pattern in turn; break after the first match means
                // it is scanned once even if several patterns accept it.
                for (int j = 0; j < _filterStartsWith.length; j++) {
                    boolean endsWithMatch = false;
                    
                    if (_filterEndsWith[j] != null) {
                        if (names[i].endsWith(_filterEndsWith[j])) {
                            endsWithMatch = true;
                        }
                    } else {
                        endsWithMatch = true;
                    }
                    
                    boolean startsWithMatch = false;
                    
                    if (_filterStartsWith[j] != null) {
                        if (names[i].startsWith(_filterStartsWith[j])) {
                            startsWithMatch = true;
                        }
                    } else {
                        startsWithMatch = true;
                    }
                    
                    if ((endsWithMatch) && (startsWithMatch)) {
                        scanFile(file);
                        
                        // Yielding after each scanned file gives other threads, such as the event
                        // thread, a chance to run during long searches.
                        Thread.yield();
                        break;
                    }
                }
            }
            
            // Checked after each entry so a cancel also stops the walk of the current directory.
            if (_stop) {
                return;
            }
        }
    }
    
    
    /**
     * Do the actual file scan.
     * 
     * @param file
     */
    void scanFile(File file) {
        try {
            // The read buffer and line counter are shared fields, so they are reset per file;
            // leftover _nChars from the previous file would otherwise be read as this file's text.
            _fReader = new FileReader(file);
            _nChars = 0;
            _nextChar = 0;
            _eof = false;
            _lineNumber = 0;
            
            List arrayList = new ArrayList();
            
            do {
                readLine();
                
                // indexOf() is called once per line, so a line with several hits adds one result
                // and counts as one occurrence.
                if (indexOf(_what) != -1) {
                    arrayList.add(new StringBuffer(file.getAbsolutePath()).append("(")
                            .append(_lineNumber).append("): ").append(_lineBuffer, 0,
                            _lineBufferLength));
                    _occurrenceCount++;
                }
            } while (!_eof && !_stop);
            
            // Results are posted once per file as a single batch, and only when the file had at
            // least one hit.
            _fReader.close();
            
            if (arrayList.size() > 0) {
                updateList(arrayList);
            }
        } catch (Exception e) {
        } finally {
            // Any exception while opening or reading skips the file silently; the finally block
            // still closes the reader.
            try {
                if (_fReader != null) {
                    _fReader.close();
                }
            } catch (IOException e) {}
        }
    }
    
    
    /**
     * Reads one line into _lineBuffer without its terminator, treating "\n", "\r" and "\r\n" each
     * as one line end. The line can span several fills of _cb.
     */
    void readLine() throws IOException {
        _lineBufferLength = 0;
        
        for (;;) {
            // The buffer is refilled only when every buffered char has been consumed.
            if (_nextChar >= _nChars) {
                fill();
            }
            
            // Still empty after fill() means the reader hit end of file; a last unterminated line
            // is still counted and returned.
            if (_nextChar >= _nChars) {
                _eof = true;
                if (_lineBufferLength > 0) {
                    _lineNumber += 1;
                }
                
                break;
            }
            
            boolean m = false;
            
            char ch = '\000';
            
            int i;
            for (i = _nextChar; i < _nChars; i++) {
                ch = _cb[i];
                
                if ((ch == '\n') || (ch == '\r')) {
                    m = true;
                    
                    break;
                }
                // The line buffer doubles when full, so a 5000-char line grows it from 2048 to
                // 4096 to 8192.
                if (_lineBufferLength == _lineBuffer.length) {
                    char[] grown = new char[_lineBuffer.length * 2];
                    System.arraycopy(_lineBuffer, 0, grown, 0, _lineBufferLength);
                    _lineBuffer = grown;
                }
                _lineBuffer[_lineBufferLength++] = ch;
            }
            
            _nextChar = i;
            
            // The terminator itself is skipped by advancing past it.
            if (m) {
                _nextChar += 1;
                
                // After '\r' the next char is peeked, refilling if needed, so a "\r\n" pair split
                // across two fills still counts as one terminator.
                if (ch == '\r') {
                    if (_nextChar >= _nChars) {
                        fill();
                    }
                    
                    if ((_nextChar < _nChars) && (_cb[_nextChar] == 10)) {
                        _nextChar += 1;
                    }
                }
                // Incremented when a terminator is consumed, or at end of file after an
                // unterminated line, so the first line is numbered 1.
                _lineNumber += 1;
                
                break;
            }
        }
    }
    
    
    /**
     * Refills _cb from index 0, since i stays 0. It loops while read() returns 0. On end of file
     * (-1), _nChars and _nextChar keep their old values, so the caller still sees _nextChar >=
     * _nChars.
     */
    private void fill() throws IOException {
        int i = 0;
        int j;
        
        do {
            j = _fReader.read(_cb, i, _cb.length - i);
        } while (j == 0);
        
        if (j > 0) {
            _nChars = (i + j);
            _nextChar = i;
        }
    }
    
    
    /**
     * Returns the index of the first match of text in the current line, or -1. With whole-word on,
     * the match must not touch a letter or digit on either side. For line "a foo b" and text
     * "foo": i = 7 - 3 = 4, j stops at 2, ' ' precedes it, positions 3-4 match "oo", k = m = 5,
     * and ' ' follows, so it returns 2.
     */
    int indexOf(String text) {
        char[] array;
        
        if (_matchCase) {
            array = text.toCharArray();
        } else {
            array = text.toUpperCase().toCharArray();
        }
        
        // i is the last start index that leaves room for the whole text; when the text is longer
        // than the line, i is negative and the scan returns -1 at once.
        int i = _lineBufferLength - text.length();
        
        if (_lineBufferLength == 0) {
            if (text.length() == 0) {
                return 0;
            }
            
            return -1;
        }
        
        if (text.length() == 0) {
            return 0;
        }
        
        char c = array[0];
        
        int j = 0;
        
        for (;;) {
            while ((j <= i)
                    && (((_matchCase) ? _lineBuffer[j] : Character.toUpperCase(_lineBuffer[j])) != c)) {
                j++;
            }
            
            if (j > i) {
                return -1;
            }
            
            // A candidate preceded by a letter or digit is skipped; "food" and "seafood" never
            // match "foo" here.
            if ((_matchWholeWord)
                    && (j > 0 && Character.isLetterOrDigit(_lineBuffer[j - 1]))) {
                j++;
                continue;
            }
            
            // k walks positions j+1 up to m-1; for a one-char text, k == m already and the first
            // char alone is the match.
            int k = j + 1;
            int m = k + text.length() - 1;
            
            for (int n = 1; k < m; n++) {
                if (((_matchCase) ? _lineBuffer[k] : Character.toUpperCase(_lineBuffer[k])) != array[n]) {
                    break;
                }
                k++;
            }
            
            // k reaching m means every char matched; the char at index m must then not be a letter
            // or digit for a whole-word match.
            if (k == m) {
                int last = k;
                if ((_matchWholeWord)
                        && (last < _lineBufferLength && Character.isLetterOrDigit(_lineBuffer[last]))) {
                    j++;
                    continue;
                }
                
                return j;
            }
            
            j++;
        }
    }
    
    
    /**
     * Turns each pattern into a prefix (the text before '*', when '*' is not first) and a suffix
     * (from the first '.' on); null means no constraint. "*.java" gives prefix null and suffix
     * ".java"; "Foo*.txt" gives "Foo" and ".txt"; a pattern with neither '*' nor '.' gives two
     * nulls and accepts every file.
     */
    void buildFileFilter(Object[] patterns) {
        _filterStartsWith = new String[patterns.length];
        _filterEndsWith = new String[patterns.length];
        
        for (int i = 0; i < patterns.length; i++) {
            String str = patterns[i].toString();
            int j = str.indexOf(42);
            
            if (j < 1) {
                _filterStartsWith[i] = null;
            } else {
                _filterStartsWith[i] = str.substring(0, j);
            }
            
            j = str.indexOf(46);
            
            if (j < 0) {
                _filterEndsWith[i] = null;
            } else {
                _filterEndsWith[i] = str.substring(j);
            }
        }
    }
    
    
    /**
     * Add a list of search results to the list.
     * 
     * @param arrayList
     */
    private final void updateList(final List arrayList) {
        // Runs asynchronously; the worker does not wait for the event thread to add the batch.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                _listDataModel.addElements(arrayList);
            }
        });
    }
    
    
    /**
     * Add a Object (mainly string) to the list directly.
     * 
     * @param listItem
     */
    private final void updateListNow(final Object listItem) {
        // Blocks the worker until the item is in the model; interruption or errors from the event
        // thread are ignored.
        Runnable runnable = new Runnable() {
            public final void run() {
                _listDataModel.addElement(listItem);
            }
        };
        
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (Exception ex) {}
    }
    
    
    FindInFilesDialog _parent = null;
    
    String _what = null;
    
    String _fileType = null;
    
    String _folder = null;
    
    boolean _matchWholeWord;
    
    boolean _matchCase;
    
    boolean _lookInSubfolders;
    
    JList _list = null;
    
    /**
     * Written by the event thread through cancelFind() and read by the worker; volatile makes the
     * write visible without locking.
     */
    volatile boolean _stop;
    
    /**
     * Parallel to _filterEndsWith: entry j of both arrays comes from pattern j.
     */
    String[] _filterStartsWith = null;
    
    String[] _filterEndsWith = null;
    
    int _occurrenceCount;
    
    /**
     * Holds the current line's chars; only the first _lineBufferLength entries are valid.
     */
    char[] _lineBuffer = new char[2048];
    
    int _lineBufferLength;
    
    /**
     * Read buffer: chars from _nextChar up to _nChars are unread.
     */
    char[] _cb = new char[8192];
    
    int _nChars;
    
    int _nextChar;
    
    boolean _eof;
    
    FileReader _fReader = null;
    
    int _lineNumber;
    
    SCEditorListModel _listDataModel;
    
}
