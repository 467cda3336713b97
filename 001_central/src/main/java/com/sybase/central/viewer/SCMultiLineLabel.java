package com.sybase.central.viewer;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Read-only text that wraps at word boundaries and looks like a label.
 */
class SCMultiLineLabel extends JTextArea {

    /**
     * Before it has a size, wrapped text asks for the width of a few words only. The column count
     * gives the width the text wraps to until the layout makes the label wider.
     */
    private static final int COLUMNS = 30;

    SCMultiLineLabel() {
        this(null);
    }

    SCMultiLineLabel(String text) {
        super(text);

        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFocusable(false);
        setBorder(BorderFactory.createEmptyBorder());
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
        setBackground(UIManager.getColor("Label.background"));
        setColumns(COLUMNS);
    }
}
