package com.sybase.central.viewer;

import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

class SCTextArea
    extends JTextArea
{

// ---------------------------------------------------------------------------
// SCTextArea: Constructor
// Sets opacity and focus traversal keys.
// ---------------------------------------------------------------------------
SCTextArea()
{
    super();

    setOpaque(true);

    // Tab with the platform menu shortcut modifier moves focus forward, and adding Shift moves it
    // back. Plain Tab is in neither set, so it is typed into the text as a character.
    Set defaultForward = new HashSet();
    defaultForward.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
    Set defaultBackward = new HashSet();
    defaultBackward.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() |
        KeyEvent.SHIFT_MASK));
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
        defaultForward);
    setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
        defaultBackward);
}	// SCTextArea()

// ---------------------------------------------------------------------------
// initialize: Initialize this text area
// Add this text area to the viewport of the scroll pane that holds it and
// take over the scroll pane's font.
// ---------------------------------------------------------------------------

void initialize(
    JScrollPane scrollPane)
{
    // The area is placed in the viewport and takes the scroll pane's font at this moment. Later
    // font changes on the scroll pane are not picked up.
    scrollPane.getViewport().add(this);
    setFont(scrollPane.getFont());
}	// initialize()

}	// class SCTextArea
