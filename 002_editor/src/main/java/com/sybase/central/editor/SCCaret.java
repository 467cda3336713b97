/*
 * A caret that acts only on left-button clicks: a double click runs the editor's select-word
 * action, a triple click gets default caret handling, and other clicks are ignored.
 */
package com.sybase.central.editor;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.text.DefaultCaret;

class SCCaret extends DefaultCaret {
	
	public SCCaret() {
		super();
	}

  public void mouseClicked(MouseEvent e){
  	if ( (e.getModifiers()&InputEvent.BUTTON1_MASK) != 0 ) {
    	if ( e.getClickCount() == 2 ) {
    	  /**
    	   * Select word if button1 double-click
    	   */
        new SCEditor.SelectWordAction().actionPerformed(null);
    	} else if ( e.getClickCount() == 3 ) {
        super.mouseClicked(e);
      }
    }
  }
}
