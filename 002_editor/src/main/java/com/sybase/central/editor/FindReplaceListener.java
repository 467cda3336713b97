package com.sybase.central.editor;

import javax.swing.text.Document;

/**
 * The text that the find/replace dialog searches and changes.
 */
interface FindReplaceListener {

    boolean isEditable();

    int getCaretPosition();

    void setCaretPosition(int position);

    Document getDocument();

    String getSelectedText();

    /**
     * Finds the next match and selects it.
     *
     * @return true if a match was found
     */
    boolean find(String find, boolean matchCase, boolean wholeWord, boolean inSelection,
		 boolean forward);

    /**
     * Replaces the selected match and finds the next one.
     *
     * @return true if a match was replaced
     */
    boolean replace(String find, String replace, boolean matchCase, boolean wholeWord,
		    boolean forward);

    /**
     * Replaces every match, in the selection only if inSelection is true.
     *
     * @return true if a match was replaced
     */
    boolean replaceAll(String find, String replace, boolean matchCase, boolean wholeWord,
		       boolean inSelection);
}
