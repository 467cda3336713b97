package com.sybase.central.editor;

import java.io.IOException;
import java.io.Reader;

/**
 * The lexer an editor uses to colour and indent its text.
 *
 * <P>The editor hands the parser a Reader over (part of) the document with
 * <code>ReInit</code> and then pulls tokens one by one. Every character of
 * the text must belong to a returned token, white space and comments too,
 * and the last token has kind 0 (end of file).</P>
 *
 * <P>Offsets are 0-based character indexes into the current Reader:
 * <code>getBeginOffset</code> is the first character of the current token
 * and <code>getEndOffset</code> its last character.</P>
 */
public interface Parser {

    /**
     * The names of the style categories that <code>getCategory</code>
     * returns, in category order.
     */
    String[] CATEGORIES = {
        "Text",
        "Keywords",
        "Comment",
        "FormalComment",
        "String",
        "OpenString",
        "Number",
        "Operators",
        "Punctuation",
        "HTMLElementName",
        "HTMLAttributeName",
        "HTMLAttributeValue",
        "HTMLComment",
        "HTMLTagDelimiter",
        "HTMLOperator"
    };

    /**
     * Starts over on new input.
     *
     * @param stream the text to scan
     */
    void ReInit(Reader stream);

    /**
     * Moves to the next token and returns it.
     *
     * @return the next token; its kind is 0 at the end of the input
     */
    Token getNextToken();

    /**
     * Returns a token without moving: 0 is the current token, 1 the next one, and so on.
     *
     * @param index how many tokens to look ahead
     * @return the token
     */
    Token getToken(int index);

    /**
     * Skips one character of the input, e.g. one that no token matches.
     *
     * @return the character
     * @exception IOException at the end of the input
     */
    char readChar() throws IOException;

    /**
     * @return the offset of the current token's first character
     */
    int getBeginOffset();

    /**
     * @return the offset of the current token's last character
     */
    int getEndOffset();

    /**
     * Returns the style category of a token kind, an index into <code>CATEGORIES</code>.
     *
     * @param kind the token kind
     * @return the category, 0 (Text) for a kind with no style of its own
     */
    int getCategory(int kind);

    /**
     * @return the text that opens a block, used by smart indent; never empty
     */
    String getBlockBegin();

    /**
     * @return the text that closes a block, used by smart indent; never empty
     */
    String getBlockEnd();

    /**
     * @return the text that ends a statement, used by smart indent
     */
    String getStatementEnd();

    /**
     * @return true if the block and statement texts must match in case
     */
    boolean isCaseSensitive();

    /**
     * Tells whether a token may span lines, so that the views have to scan from the start of the
     * document (or a known token start) rather than from the start of the line.
     *
     * @return true to scan the whole document
     */
    boolean isScanWholeDocument();
}
