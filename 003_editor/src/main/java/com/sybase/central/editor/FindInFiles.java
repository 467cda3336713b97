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
 * The class FindInFiles is in charge of finding the specified String in the specified location and add the result in the JList specified in the constructor.
 */

class FindInFiles extends Thread {

    /**
     * @param parent Dialog displaying the results to update once the search is completed.
     * @param what String to find.
     * @param fileType File type(s) to scan for.
     * @param folder Directory to scan.
     * @param matchWholeWord If whole words only are acceptable.
     * @param matchCase If exact case has to be matched.
     * @param lookInSubfolders If subfolders have to be scanned too.
     * @param list JList to update with the search results.
     */
    FindInFiles(FindInFilesDialog parent, String what, String fileType, String folder, boolean matchWholeWord, boolean matchCase, boolean lookInSubfolders, JList list) {

        // The thread is named after the search string.
        super(what);

        _parent = parent;
        _what = what;
        _fileType = fileType;
        _folder = folder;
        _matchWholeWord = matchWholeWord;
        _matchCase = matchCase;
        _lookInSubfolders = lookInSubfolders;
        _list = list;
        _listDataModel = new SCEditorListModel();
        // A fresh model replaces the list contents of any earlier search.
        _list.setModel(_listDataModel);
    }

    /**
     * Stop finding.
     */
    void cancelFind() {

        // The stop flag is only polled between directory entries and between lines, so the search
        // ends at the next poll, not instantly.
        _stop = true;
    }

    /**
     * This is the actual thread implementation.
     */
    public void run() {

        // Sanity check.
        if (_what == null || _what.equals(""))
            return;

        // Build file type(s) array.
        List list = new ArrayList();
        // Patterns are split on File.pathSeparator. For example, "*.java;*.sql" on Windows (':'
        // elsewhere) gives two patterns.
        StringTokenizer tokenizer = new StringTokenizer(_fileType, File.pathSeparator);

        while (tokenizer.hasMoreTokens())
            list.add(tokenizer.nextToken());

        // Show search start message.
        updateListNow(new StringBuffer("Searching for '").append(_what).append("'..."));
        // The search thread blocks until the start message is in the model. This keeps it ahead of
        // any results. The list itself is redrawn on the event thread, where it is painted.
        SwingUtilities.invokeLater(new Runnable() {

                    public void run() {

                        _list.updateUI();
                    }
                }
        );

        // Build fast filter for matching files.
        buildFileFilter(list.toArray());

        // Update _What if the case is not being matched.
        if (!_matchCase)
            _what = _what.toUpperCase();

        // Search folder for the specified String.
        search(_folder);

        // Report how the search ended.
        if (_stop)
            updateListNow("Canceled");
        else {

            updateListNow(new StringBuffer().append(_occurrenceCount).append(" occurrence(s) have been found."));

            // Update dialog.
            SwingUtilities.invokeLater(new Runnable() {

                        public synchronized void run() {
                            // Show result.
                            _parent.findFinished();
                        }
                    }
            );
        }
    }

    /**
     * Scan folder recursively and search for the specified String in all the files that match the file type.
     * @param folder Directory to scan.
     */
    void search(String folder) {

        // Checked before listing so that cancellation also cuts recursion short.
        if (_stop)
            return;

        File file;

        // List folder entries.
        String fileNameList[] = new File(folder).list();

        // Folder cannot be read.
        if (fileNameList == null)
            return;

        for (int i = 0; i < fileNameList.length; i++) {

            file = new File(folder + File.separator + fileNameList[i]);

            // Without subfolder search, a directory fails isFile and is skipped.
            if (_lookInSubfolders && file.isDirectory()) {

                search(file.getAbsolutePath());
            }
            // Scan files matching the filter.
            else if (file.isFile()) {

                for (int j = 0; j < _filterStartsWith.length; j++) {

                    boolean add1 = false;
                    boolean add2 = false;

                    // A null prefix or suffix matches any name. For example, "*.java" gives a null
                    // prefix and the suffix ".java".
                    if (_filterEndsWith[j] == null || fileNameList[i].endsWith(_filterEndsWith[j]))
                        add1 = true;

                    if (_filterStartsWith[j] == null || fileNameList[i].startsWith(_filterStartsWith[j]))
                        add2 = true;

                    if (add1 && add2) {

                        scanFile(file);
                        Thread.yield();
                        break;
                    }
                }
            }

            if (_stop)
                return;
        }
    }

    /**
     * Scan file for any occurrence of the String to be found.
     */
    void scanFile(File file) {

        try {

            // The reader state is reset for each file, so line numbers restart at 1.
            _fReader = new FileReader(file);

            _nChars = 0;
            _nextChar = 0;
            _eof = false;
            _lineNumber = 0;

            List result = new ArrayList();

            do {

                // Read next line.
                readLine();

                // Does current line contain the what String?
                if (indexOf(_what) != -1) {

                    // Each hit is listed as "path(line): text of the line".
                    result.add(new StringBuffer(file.getAbsolutePath()).append("(").append(_lineNumber).append("): ").append(_lineBuffer, 0, _lineBufferLength).toString());

                    // One more occurrence has been found.
                    _occurrenceCount++;
                }

            } while (!_eof && !_stop);

            if (result.size() > 0)
                updateList(result);
        }
        catch (Exception e) {
        }
        finally {
            try {
                if (_fReader != null)
                    _fReader.close();
            }
            catch (IOException e) {
            }
        }
    }

    /**
     * Read a single text line.
     */
    void readLine() throws IOException {

        // A line ends at "\n", "\r" or "\r\n"; the terminator is not stored in _lineBuffer.
        _lineBufferLength = 0;

        //
        // Read line of text.
        //

        for (;;) {

            if (_nextChar >= _nChars)
                fill();

            // fill read nothing more, so this is end of file. A final line without a terminator is
            // still counted.
            if (_nextChar >= _nChars) {

                // EOF.
                _eof = true;

                // Count a last line that has no line break.
                if (_lineBufferLength > 0)
                    ++_lineNumber;

                return;
            }

            boolean eol = false;
            char c = 0;
            int i;

            // Scan line break and capture line characters.
            for (i = _nextChar; i < _nChars; i++) {

                c = _cb[i];

                if (c == '\n' || c == '\r') {

                    eol = true;
                    break;
                }

                if (_lineBufferLength == _lineBuffer.length) {
                    char[] grown = new char[_lineBuffer.length * 2];
                    System.arraycopy(_lineBuffer, 0, grown, 0, _lineBufferLength);
                    _lineBuffer = grown;
                }

                _lineBuffer[_lineBufferLength++] = c;
            }

            _nextChar = i;

            // If has reached a line break then break;
            if (eol == true)
                break;
        }

        //
        // Skip new line character
        //
        _nextChar++;

        // This is the terminator that stopped the scan.
        int c = _cb[_nextChar - 1];

        if (c == '\r') {

            // A "\r" at the very end of the buffer needs a refill to check for a following "\n".
            // Otherwise "\r\n" split across reads would count as two lines.
            if (_nextChar >= _nChars) {

                fill();
            }

            if (_nextChar < _nChars && _cb[_nextChar] == '\n') {

                _nextChar++;
            }
        }

        // Increment line counter.
        ++_lineNumber;
    }

    /**
     * Fill internal buffer.
     */
    private void fill() throws IOException {

        int n = 0;

        do {

            // read may return 0, so the loop retries. At end of stream (-1) _nChars and _nextChar
            // are left alone, and callers detect the end through _nextChar >= _nChars.
            n = _fReader.read(_cb, 0, _cb.length);

        } while (n == 0);

        if (n > 0) {

            _nChars = n;
            _nextChar = 0;
        }
    }

    /**
     * Returns index to <code>what</code> in the current line.
     *
     * @param what String to find.
     */
    int indexOf(String what) {

        // Without case matching, the pattern is upper-cased once and each line character is
        // upper-cased as it is compared.
        char[] search = _matchCase ? what.toCharArray() : what.toUpperCase().toCharArray();
        // maxIndex is the last start offset that still fits the pattern. For example, a 10-char
        // line and a 3-char pattern give 7.
        int maxIndex = _lineBufferLength - what.length();

        // An empty pattern matches at 0. run never passes one, because it returns early on an
        // empty string.
        if (_lineBufferLength == 0) {

            if (what.length() == 0)
                return 0;
            else
                return -1;
        }

        if (what.length() == 0)
            return 0;

        char firstChar = search[0];
        int i = 0;

        nextCandidate:
        for (;;) {

            // Look for first char.
            while (i <= maxIndex && (_matchCase ? _lineBuffer[i] : Character.toUpperCase(_lineBuffer[i])) != firstChar)
                i++;

            // Not found.
            if (i > maxIndex)
                return -1;

            // When matching whole words, skip candidates preceded by an alphanumeric character.
            if (_matchWholeWord && i > 0 && Character.isLetterOrDigit(_lineBuffer[i - 1])) {
                i++;
                continue;
            }

            // Found first char, now look for a match.
            int j = i + 1;
            int end = j + what.length() - 1;
            for (int k = 1; j < end; ) {
                if ((_matchCase ? _lineBuffer[j++] : Character.toUpperCase(_lineBuffer[j++])) != search[k++]) {
                    // No match, try next character.
                    i++;
                    continue nextCandidate;
                }
            }

            // Found whole string.
            if (!_matchWholeWord)
                return i;

            // When matching whole words, accept only if the following character is not alphanumeric.
            if (j >= _lineBufferLength || !Character.isLetterOrDigit(_lineBuffer[j]))
                break;

            i++;
        }

        return i;
    }

    /**
     * Build fast filter for matching file names.
     */
    void buildFileFilter(Object[] fileTypeArray) {

        _filterStartsWith = new String[fileTypeArray.length];
        _filterEndsWith = new String[fileTypeArray.length];

        for (int i = 0; i < fileTypeArray.length; i++) {

            String fileType = fileTypeArray[i].toString();
            // A '*' at index 0 or no '*' at all gives no prefix. For example, "abc*.txt" gives
            // prefix "abc" and suffix ".txt", while "Makefile" gives neither and so matches every
            // file.
            int starIndex = fileType.indexOf('*');

            if (starIndex < 1)
                _filterStartsWith[i] = null;
            else
                _filterStartsWith[i] = fileType.substring(0, starIndex);

            int dotIndex = fileType.indexOf('.');

            if (dotIndex < 0 || fileType.endsWith("*"))
                _filterEndsWith[i] = null;
            else
                _filterEndsWith[i] = fileType.substring(dotIndex);
        }
    }

    /**
     * Update list.
     */
    private final void updateList(final List listItem) {

        // One model update is posted per file, with all of that file's hits, so the search thread
        // does not wait for the event thread.
        SwingUtilities.invokeLater(new Runnable() {

                    public synchronized void run() {

                        _listDataModel.addElements(listItem);
                    }
                }
        );
    }

    /**
     * Update list immediately
     */
    private final void updateListNow(final Object listItem) {

        Runnable updateListNow = new Runnable() {

            public synchronized void run() {

                _listDataModel.addElement(listItem);
            }
        };

        try {

            // invokeAndWait keeps the status messages in order with the results. Interruption and
            // invocation errors are ignored.
            SwingUtilities.invokeAndWait(updateListNow);
        }
        catch (Exception e) {
        }
    }

    // Dialog displaying the results to update once the search is completed.
    FindInFilesDialog _parent = null;

    // String to find.
    String _what = null;

    // File type(s) to scan, separated by the path separator.
    String _fileType = null;

    // Folder to scan.
    String _folder = null;

    // If whole word only are considered as a match.
    boolean _matchWholeWord = false;

    // If exact case has to be matched.
    boolean _matchCase = false;

    // If subfolders should be looked up too.
    boolean _lookInSubfolders = false;

    // List presenting the results.
    JList _list = null;

    // If finding has to be stopped.
    volatile boolean _stop = false;

    // File filter.
    String[] _filterStartsWith = null;
    String[] _filterEndsWith = null;

    // Number of occurrences.
    int _occurrenceCount = 0;

    // Line buffer.
    char[] _lineBuffer = new char[2048];

    // Line buffer length.
    int _lineBufferLength = 0;

    // Input character buffer.
    char[] _cb = new char[8192];

    // Number of chars in buffer.
    int _nChars;

    // Next char to read in buffer.
    int _nextChar;

    // EOF reached?
    boolean _eof = false;

    FileReader _fReader = null;

    // Line number in current document.
    int _lineNumber = 0;

    SCEditorListModel _listDataModel;
}
