// This project's replacement of the outside library's type returned by SybMenu.getEmbeddedMnemonic()
// (the callers never name it), written from its callers. It also holds the "&" rule shared by the
// Syb* widgets: "&File" shows "File" with the mnemonic F at index 0, "&&" is a literal "&".
package com.sybase.util;

import javax.swing.AbstractButton;

public class EmbeddedMnemonic {
    private final String _text;
    private final char _mnemonic;
    private final int _index;

    EmbeddedMnemonic(String text, char mnemonic, int index) {
        _text = text;
        _mnemonic = mnemonic;
        _index = index;
    }

    /** Splits a text with an embedded "&" mnemonic; the index is -1 when there is none. */
    static EmbeddedMnemonic parse(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return new EmbeddedMnemonic(text, '\0', -1);
        }
        StringBuffer buffer = new StringBuffer();
        char mnemonic = '\0';
        int index = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                c = text.charAt(++i);
                if (c != '&' && index < 0) {
                    mnemonic = c;
                    index = buffer.length();
                }
            }
            buffer.append(c);
        }
        return new EmbeddedMnemonic(buffer.toString(), mnemonic, index);
    }

    public String getTextWithoutMnemonic() {
        return _text;
    }

    public char getMnemonic() {
        return _mnemonic;
    }

    int getIndex() {
        return _index;
    }

    /** Gives the button the mnemonic, if the text had one. */
    void applyTo(AbstractButton button) {
        if (_index >= 0) {
            button.setMnemonic(_mnemonic);
            button.setDisplayedMnemonicIndex(_index);
        }
    }
}
