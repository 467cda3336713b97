/*
 * Holds the editor's text in a plain document and provides token scanning over it. Each insert or
 * remove records a recently-changed flag and the offset of the latest edit, which callers read
 * back through the getters. createScanner builds a Scanner whose parser reads the text through a
 * DocumentReader, a Reader over a text snapshot. setRange points the Scanner at a slice, and its
 * offset getters map parser positions back to document positions. Lines marked with
 * CommentAttribute let getScannerStart back up past a comment block, and destroy drops the
 * language, parser and listener lists.
 */
package com.sybase.central.editor;

import com.sybase.util.ExceptionHandler;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.GapContent;
import javax.swing.text.PlainDocument;

class SCDocument extends PlainDocument {

    /**
     * Shared attribute key, compared by identity. A line element that defines it counts as comment
     * text for getScannerStart.
     */
    final static Object CommentAttribute = new AttributeKey();

    String _language = "plain";
    Parser _parser = null;

    /**
     * Set by each insert or remove and cleared only through setRecentlyChanged. _changeOffset
     * keeps only the latest edit's offset, so a second edit overwrites the first.
     */
    boolean _recentlyChanged;
    int _changeOffset;

    /**
     * Local copies of the listeners also registered with the superclass, so destroy can clear
     * them. They are recreated on demand if destroy has set them to null.
     */
    ArrayList _documentListenerList = new ArrayList();
    ArrayList _undoableEditListenerList = new ArrayList();

    SCDocument(String language, Parser parser) {
        // Content starts with room for 1024 characters and grows as text is added.
        super(new GapContent(1024));
        _language = language;
        _parser = parser;
    }

    public void addDocumentListener(DocumentListener listener) {
        super.addDocumentListener(listener);

        if (_documentListenerList == null) {
            _documentListenerList = new ArrayList();
        }

        _documentListenerList.add(listener);
    }

    public void removeDocumentListener(DocumentListener listener) {
        super.removeDocumentListener(listener);

        if (_documentListenerList != null) {
            // Removes only the first matching entry, undoing one earlier add. An unregistered
            // listener leaves the list unchanged.
            int index = _documentListenerList.indexOf(listener);
            if (index != -1) {
                _documentListenerList.remove(index);
            }
        }
    }

    public void addUndoableEditListener(UndoableEditListener listener) {
        super.addUndoableEditListener(listener);

        if (_undoableEditListenerList == null) {
            _undoableEditListenerList = new ArrayList();
        }

        _undoableEditListenerList.add(listener);
    }

    public void removeUndoableEditListener(UndoableEditListener listener) {
        super.removeUndoableEditListener(listener);

        if (_undoableEditListenerList != null) {
            int index = _undoableEditListenerList.indexOf(listener);
            if (index != -1) {
                _undoableEditListenerList.remove(index);
            }
        }
    }

    Scanner createScanner() {
        // Passes the document's own parser. When that is null, the Scanner picks a parser from the
        // language name.
        return new Scanner(_parser);
    }

    /**
     * Returns the start offset of the first line of the comment block
     * containing the given offset, walking back over comment lines.
     */
    int getScannerStart(int offset) {
        Element map = getDefaultRootElement();
        int line = map.getElementIndex(offset);
        Element nume = map.getElement(line);
        AttributeSet a = nume.getAttributes();
        while (a.isDefined(SCDocument.CommentAttribute) && line > 0) {
            line--;
            nume = map.getElement(line);
            a = nume.getAttributes();
        }
        return nume.getStartOffset();
    }

    protected void insertUpdate(AbstractDocument.DefaultDocumentEvent chng,
        AttributeSet a) {
        setRecentlyChanged(true);
        _changeOffset = chng.getOffset();
        super.insertUpdate(chng, a);
    }

    protected void removeUpdate(AbstractDocument.DefaultDocumentEvent chng) {
        setRecentlyChanged(true);
        _changeOffset = chng.getOffset();
        super.removeUpdate(chng);
    }

    protected void setRecentlyChanged(boolean b) {
        _recentlyChanged = b;
    }

    protected boolean isRecentlyChanged() {
        return _recentlyChanged;
    }

    protected int getChangeOffset() {
        return _changeOffset;
    }

    /**
     * Plain object whose only role is a unique identity. toString gives it a readable name when
     * attributes are printed.
     */
    static class AttributeKey {

        public String toString() {
            return "comment";
        }
    }

    /**
     * A wrapper for a <code>Parser</code> object, which permits
     * tokenizing of records.
     * 
     * @see Parser
     *  
     */
    class Scanner {

        /**
         * Document offset where the current range begins. The parser's offsets are relative to it.
         */
        int offset;
        Parser _parser = null;

        Scanner() {
            this(null);
        }

        Scanner(Parser parser) {
            _parser = parser;

            // With no parser given, the class name is built from the language, so "sql" becomes
            // com.sybase.central.editor.SqlParser. An empty or null language throws inside the try
            // and, like a missing class, falls back to PlainParser.
            if (_parser == null) {
                try {
                    StringBuffer parserName = new StringBuffer(
                            "com.sybase.central.editor.");
                    parserName.append(Character
                            .toUpperCase(_language.charAt(0)));
                    parserName.append(_language.substring(1));
                    parserName.append("Parser");

                    _parser = (Parser) Class.forName(parserName.toString())
                            .newInstance();
                } catch (Exception ex) {
                    try {
                        _parser = (Parser) Class.forName(
                                "com.sybase.central.editor.PlainParser")
                                .newInstance();
                    } catch (Exception ex2) {
                        // this should not happen
                        ExceptionHandler.handleException(ex2);
                    }
                }
            }

            // Primes the parser over the whole document and reads the first token. offset stays 0,
            // so parser positions are document positions.
            _parser.ReInit(new DocumentReader(SCDocument.this, 0,
                    SCDocument.this.getLength()));
            _parser.getNextToken();
        }

        void setRange(int start, int end) 
        {
          // Unlike the constructor, this does not read a token. It only re-targets the parser and
          // sets the base offset.
          _parser.ReInit(new DocumentReader(SCDocument.this, start, end));
          offset = start;
        }

        /**
         * Returns the beginning offset of the current record.
         *
         * @return                 the beginning offset.
         */
         final int getStartOffset() 
        {
          // Example: after setRange(10, ...), a token that the parser reports at begin offset 2
          // starts at document offset 12.
          return _parser.getBeginOffset() + offset;
        }

        /**
         * Returns the ending offset of the current record (the next record might
         * have the same offset.
         *
         * @return                 the next offset.
         */
         final int getEndOffset() 
        {
           // The added 1 makes the result one past the parser's end position. With offset 10 and a
           // parser end of 4, this returns 15.
           return _parser.getEndOffset() + offset + 1;
        }

        /**
         * Returns the current token's actual value.
         *
         * @return                 the plain text scanned from the stream.
         */
        String getToken() 
        {
          return _parser.getToken(0).image;
        }

        /**
         * Returns the current token's type.
         *
         * @return                 the token type.
         */
        int getTokenType() 
        {
          return _parser.getToken(0).kind;
        }

        /**
         * Scans the next token.  After the token is scanned the methods
         * above can be used for querying the specific record parameters.
         *
         * @return                 the image of the next token in the stream,
         *                         if any.
         */
        String getNextToken() 
        {
          try 
          {
            // A TokenMgrError means no token matches here. One character is consumed and scanning
            // is retried recursively, so unmatched characters are skipped one by one. If the skip
            // itself throws, an empty string is returned.
            return _parser.getNextToken().image;
          } 
          catch (TokenMgrError e) 
          {
            try
            {
              _parser.readChar();
              String ret = getNextToken();
              return ret;
            } 
            catch (Exception ex) 
            {
              return ""; //$NON-NLS-1$
            }
          } 
        }

        void destroy() {
            _parser = null;
        }


    }
    
    /**
     * Reader over a copy of a document range taken at construction, so later edits are not seen.
     * Every operation except close synchronizes on the Reader lock.
     */
    static class DocumentReader
        extends Reader {

        private final SCDocument document;
        private String text;
        private int length;
        private int next;
        private int mark;

        DocumentReader(SCDocument document, int offset, int size) {
            this.document = document;
            try
            {
              // The third argument is used as an end offset, so the text runs from offset up to
              // it. If getText fails, the text is a single space, so the parser still gets input.
              text = document.getText(offset, size-offset);
              length = text.length();
            } catch(Exception e)
            {
              text = " "; //$NON-NLS-1$
              length = 1;
            }
        }
        
        private void ensureOpen() throws IOException {
            if (text == null) throw new IOException("Stream closed"); //$NON-NLS-1$
        }
        
        public int read() throws IOException {
            synchronized(lock) {
                ensureOpen();

                if (next < length) return text.charAt(next++);
                return -1;
            }
        }
        
        public int read(char cbuf[], int off, int len) throws IOException {
            synchronized(lock) {
                ensureOpen();
                if ((off < 0) || (off > cbuf.length) || (len < 0) ||
                    ((off + len) > cbuf.length) || ((off + len) < 0)) {
                    throw new IndexOutOfBoundsException();
                }
                else if (len == 0) {
                    return 0;
                }

                if (next >= length) return -1;
                // Copies at most what remains. With 5 characters left and len 8, n is 5, and the
                // next call returns -1.
                int n = Math.min(length - next, len);
                text.getChars(next, next + n, cbuf, off);
                next += n;
                return n;
            }
        }

        public long skip(long n) throws IOException {
            synchronized(lock) {
                ensureOpen();
                if (next < length) {
                    long skipped = Math.min(length - next, n);
                    next += skipped;
                    return skipped;
                }
                return 0;
            }
        }

        public boolean ready() throws IOException {
            synchronized(lock) {
                ensureOpen();
                return true;
            }
        }

        public boolean markSupported() { return true; }

        public void mark(int readAheadLimit) throws IOException {
            if (readAheadLimit < 0) {
                throw new IllegalArgumentException("Read-ahead limit < 0");  //$NON-NLS-1$
            }
            synchronized(lock) {
                ensureOpen();
                // The whole text is in memory, so the read-ahead limit is not enforced. The mark
                // is just the current position, and reset returns to it, or to 0 if mark was never
                // called.
                mark = next;
            }
        }

        public void reset() throws IOException {
            synchronized(lock){
                ensureOpen();
                next = mark;
            }
        }

        public void close() {
            // After close, text is null and every method that calls ensureOpen throws IOException.
            text = null;
        }
    }

    void destroy()
    {
        // Releases the parser and listener references. The add methods recreate the lists if they
        // are called later.
        _language = null;
        _parser = null;

        if (_documentListenerList != null)
        {
          _documentListenerList.clear();
          _documentListenerList = null;
        }

        if (_undoableEditListenerList != null)
        {
          _undoableEditListenerList.clear();
          _undoableEditListenerList = null;
        }
    }

}
