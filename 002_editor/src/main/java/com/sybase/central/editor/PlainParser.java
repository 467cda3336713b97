package com.sybase.central.editor;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Parser for plain text: each line, with its line break, is one token, and all of it is shown
 * as Text.
 */
public class PlainParser implements Parser {

    static final int EOF = 0;
    static final int LINE = 1;

    UCode_CharStream _input = new UCode_CharStream(new StringReader(""), 1, 1);
    Token _token = new Token();

    public PlainParser() {
    }

    public void ReInit(Reader stream) {
        _input.ReInit(stream, 1, 1);
        _token = new Token();
    }

    public Token getNextToken() {
        if (_token.next == null) {
            _token.next = next();
        }
        _token = _token.next;
        return _token;
    }

    public Token getToken(int index) {
        Token t = _token;
        for (int i = 0; i < index; i++) {
            if (t.next == null) {
                t.next = next();
            }
            t = t.next;
        }
        return t;
    }

    /**
     * Returns the next token, or an EOF token at the end of the input.
     */
    private Token next() {
        try {
            return scan(_input.BeginToken());
        } catch (IOException e) {
            return new Token(EOF, "");
        }
    }

    /**
     * Reads the rest of the token that starts with c: up to and including the next line break
     * ("\n", "\r\n" or "\r").
     */
    Token scan(char c) {
        try {
            while (c != '\n') {
                if (c == '\r') {
                    if (_input.readChar() != '\n') {
                        _input.backup(1);
                    }
                    break;
                }
                c = _input.readChar();
            }
        } catch (IOException e) {
            // the last line has no line break
        }

        return new Token(LINE, _input.GetImage());
    }

    public char readChar() throws IOException {
        return _input.readChar();
    }

    public int getBeginOffset() {
        return _input.getBeginOffset();
    }

    public int getEndOffset() {
        return _input.getEndOffset();
    }

    public int getCategory(int kind) {
        return 0;
    }

    public String getBlockBegin() {
        return "{";
    }

    public String getBlockEnd() {
        return "}";
    }

    public String getStatementEnd() {
        return ";";
    }

    public boolean isCaseSensitive() {
        return true;
    }

    public boolean isScanWholeDocument() {
        return false;
    }
}
