package com.sybase.central.editor;

/**
 * Supplies the tool tips an editor shows for the word under the mouse.
 */
public interface ToolTipClient {

    /**
     * Returns the tool tip for a word, or for a dotted name when the editor
     * matches dotted pairs.
     *
     * @param word the word under the mouse
     * @return the tool tip text, or null for none
     */
    String getToolTipForString(String word);
}
