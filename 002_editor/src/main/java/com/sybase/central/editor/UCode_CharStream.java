package com.sybase.central.editor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Character stream for the token managers. Besides what <code>CharStream</code> asks for, it
 * keeps the 0-based character offsets of the current token in its input: the begin offset is
 * the token's first character, the end offset the last character read so far (inclusive).
 * Everything read from the reader stays in the buffer until the next <code>ReInit</code>, so
 * an offset is simply an index into it.
 */
public final class UCode_CharStream implements CharStream {

    private Reader _input;
    private char[] _buffer = new char[4096];
    private int _length;
    private int _bufpos = -1;
    private int _tokenBegin;
    private int _line;
    private int _column;
    private int _tabSize = 8;
    private boolean _trackLineColumn = true;

    public UCode_CharStream(Reader stream, int startLine, int startColumn) {
        ReInit(stream, startLine, startColumn);
    }

    public UCode_CharStream(InputStream stream, int startLine, int startColumn) {
        ReInit(stream, startLine, startColumn);
    }

    public void ReInit(Reader stream, int startLine, int startColumn) {
        _input = stream;
        _length = 0;
        _bufpos = -1;
        _tokenBegin = 0;
        _line = startLine;
        _column = startColumn;
    }

    public void ReInit(InputStream stream, int startLine, int startColumn) {
        ReInit(new InputStreamReader(stream), startLine, startColumn);
    }

    /**
     * At the end of the input this throws an IOException and the offsets stay where they were.
     */
    public char readChar() throws IOException {
        if (_bufpos + 1 >= _length) {
            if (_length == _buffer.length) {
                char[] newBuffer = new char[_buffer.length * 2];
                System.arraycopy(_buffer, 0, newBuffer, 0, _length);
                _buffer = newBuffer;
            }

            int read = _input.read(_buffer, _length, _buffer.length - _length);
            if (read <= 0) {
                throw new IOException();
            }
            _length += read;
        }

        return _buffer[++_bufpos];
    }

    /**
     * The next character read starts a new token. At the end of the input the begin offset is
     * one past the last character, so the end-of-file token is empty.
     */
    public char BeginToken() throws IOException {
        _tokenBegin = _bufpos + 1;
        return readChar();
    }

    public void backup(int amount) {
        _bufpos -= amount;
    }

    public int getBeginOffset() {
        return _tokenBegin;
    }

    public int getEndOffset() {
        return _bufpos;
    }

    public String GetImage() {
        return new String(_buffer, _tokenBegin, _bufpos - _tokenBegin + 1);
    }

    public char[] GetSuffix(int len) {
        char[] suffix = new char[len];
        System.arraycopy(_buffer, _bufpos - len + 1, suffix, 0, len);
        return suffix;
    }

    public void Done() {
        _buffer = new char[4096];
        _length = 0;
        _bufpos = -1;
    }

    public int getBeginLine() {
        return position(_tokenBegin)[0];
    }

    public int getBeginColumn() {
        return position(_tokenBegin)[1];
    }

    public int getEndLine() {
        return position(_bufpos)[0];
    }

    public int getEndColumn() {
        return position(_bufpos)[1];
    }

    /**
     * @deprecated
     */
    public int getLine() {
        return getEndLine();
    }

    /**
     * @deprecated
     */
    public int getColumn() {
        return getEndColumn();
    }

    public void setTabSize(int i) {
        _tabSize = i;
    }

    public int getTabSize() {
        return _tabSize;
    }

    public boolean getTrackLineColumn() {
        return _trackLineColumn;
    }

    public void setTrackLineColumn(boolean trackLineColumn) {
        _trackLineColumn = trackLineColumn;
    }

    /**
     * Line and column of the character at the given offset, counted from the start values given
     * to ReInit. They are worked out on demand: the token managers ask for them only to report
     * an error.
     */
    private int[] position(int offset) {
        int line = _line;
        int column = _column;

        for (int i = 0; i < offset && i < _length; i++) {
            char c = _buffer[i];

            if (c == '\n' || (c == '\r' && (i + 1 >= _length || _buffer[i + 1] != '\n'))) {
                line++;
                column = _column;
            } else if (c == '\t') {
                column += _tabSize - ((column - _column) % _tabSize);
            } else if (c != '\r') {
                column++;
            }
        }

        return new int[] { line, column };
    }
}
