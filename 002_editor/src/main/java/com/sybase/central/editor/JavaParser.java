package com.sybase.central.editor;

import java.io.IOException;
import java.util.HashSet;

/**
 * Parser for Java source: keywords, line and block comments, documentation (formal) comments,
 * string and character literals (an unterminated one runs to the end of its line), numbers,
 * operators and punctuation.
 */
public class JavaParser extends PlainParser {

    static final int WHITE_SPACE = 1;
    static final int COMMENT = 2;
    static final int FORMAL_COMMENT = 3;
    static final int STRING = 4;
    static final int OPEN_STRING = 5;
    static final int NUMBER = 6;
    static final int KEYWORD = 7;
    static final int IDENTIFIER = 8;
    static final int OPERATOR = 9;
    static final int PUNCTUATION = 10;
    static final int OTHER = 11;

    // Style category for each token kind: EOF (0), then those above
    static private final int _categories[] = { 0, 0, 2, 3, 4, 5, 6, 1, 0, 7, 8, 0 };

    static private final HashSet _keywords = new HashSet();
    static private final HashSet _operators = new HashSet();

    static {
        String[] keywords = {
            "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char",
            "class", "const", "continue", "default", "do", "double", "else", "enum",
            "extends", "final", "finally", "float", "for", "goto", "if", "implements",
            "import", "instanceof", "int", "interface", "long", "native", "new", "package",
            "private", "protected", "public", "return", "short", "static", "strictfp", "super",
            "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
            "volatile", "while", "true", "false", "null"
        };
        for (int i = 0; i < keywords.length; i++) {
            _keywords.add(keywords[i]);
        }

        // Every prefix of an operator is an operator too, so the longest one is found by
        // adding characters while the result is still in the set.
        String[] operators = {
            "=", ">", "<", "!", "~", "?", ":", "::", "->", "==", "<=", ">=", "!=", "&&", "||",
            "++", "--", "+", "-", "*", "/", "&", "|", "^", "%", "<<", ">>", ">>>", "+=", "-=",
            "*=", "/=", "&=", "|=", "^=", "%=", "<<=", ">>=", ">>>="
        };
        for (int i = 0; i < operators.length; i++) {
            _operators.add(operators[i]);
        }
    }

    public JavaParser() {
    }

    Token scan(char c) {
        // The kind is set before the rest of the token is read, so a token cut short by the end
        // of the input keeps it: a string or character literal left open is an open string.
        int kind = OTHER;

        try {
            if (Character.isWhitespace(c)) {
                kind = WHITE_SPACE;
                while (Character.isWhitespace(_input.readChar())) {
                }
                _input.backup(1);
            } else if (c == '/' && peek() == '/') {
                kind = COMMENT;
                _input.readChar();
                char n;
                while ((n = _input.readChar()) != '\n' && n != '\r') {
                }
                _input.backup(1);
            } else if (c == '/' && peek() == '*') {
                kind = COMMENT;
                _input.readChar();
                char n = _input.readChar();
                // "/**/" is an empty comment, not a formal one
                if (n == '*' && peek() != '/') {
                    kind = FORMAL_COMMENT;
                }
                char previous = n;
                while (!((n = _input.readChar()) == '/' && previous == '*')) {
                    previous = n;
                }
            } else if (c == '"' || c == '\'') {
                kind = OPEN_STRING;
                char n;
                while ((n = _input.readChar()) != c) {
                    if (n == '\\') {
                        n = _input.readChar();
                    }
                    if (n == '\n' || n == '\r') {
                        _input.backup(1);
                        break;
                    }
                }
                if (n == c) {
                    kind = STRING;
                }
            } else if (Character.isDigit(c) || (c == '.' && Character.isDigit(peek()))) {
                kind = NUMBER;
                char previous = c;
                char n;
                while (Character.isLetterOrDigit(n = _input.readChar()) || n == '_' || n == '.'
                       || ((n == '+' || n == '-') && "eEpP".indexOf(previous) != -1)) {
                    previous = n;
                }
                _input.backup(1);
            } else if (Character.isJavaIdentifierStart(c)) {
                kind = IDENTIFIER;
                while (Character.isJavaIdentifierPart(_input.readChar())) {
                }
                _input.backup(1);
            } else if ("(){}[];,.@".indexOf(c) != -1) {
                kind = PUNCTUATION;
            } else if (_operators.contains(String.valueOf(c))) {
                kind = OPERATOR;
                while (_operators.contains(_input.GetImage() + _input.readChar())) {
                }
                _input.backup(1);
            }
        } catch (IOException e) {
            // the token runs to the end of the input
        }

        String image = _input.GetImage();

        if (kind == IDENTIFIER && _keywords.contains(image)) {
            kind = KEYWORD;
        }

        return new Token(kind, image);
    }

    /**
     * Returns the next character without reading it, or 0 at the end of the input.
     */
    private char peek() {
        try {
            char c = _input.readChar();
            _input.backup(1);
            return c;
        } catch (IOException e) {
            return 0;
        }
    }

    public int getCategory(int kind) {
        if (kind < 0 || kind >= _categories.length) {
            return 0;
        }
        return _categories[kind];
    }

    public boolean isScanWholeDocument() {
        return true;
    }
}
