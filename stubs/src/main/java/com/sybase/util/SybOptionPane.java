// This project's replacement of the outside library class com.sybase.util.SybOptionPane, written
// from its callers, which only use the static dialogs inherited from JOptionPane.
package com.sybase.util;

import javax.swing.JOptionPane;

public class SybOptionPane extends JOptionPane {
}
