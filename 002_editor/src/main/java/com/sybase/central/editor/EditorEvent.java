package com.sybase.central.editor;

import java.util.EventObject;

/**
 * A <code>EditorEvent</code> notifies interested parties about
 * an event of an editor frame.
 */

public class EditorEvent extends EventObject {

  //
  // Determine actual editor frame
  //

  private transient EditorFrame _editor;

  //
  // Public constructor
  //

  public EditorEvent (Object source) {
    super (source);
  }

  /**
   * This is the actual editor frame that issued the event.
   */

  public EditorFrame getEditor () {
    return (_editor);
  }

  /**
   * Only classes in this package can set the editor. The field is transient, so getEditor returns
   * null after deserialization.
   */
  void setEditor (EditorFrame editor) {
    _editor = editor;
  }

  protected void finalize () {
    _editor = null;
    source  = null;
  }
}
