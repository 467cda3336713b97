package com.sybase.central.editor;

import java.util.EventListener;

/**
 * A <code>EditorListener</code> is told about the events of an editor frame.
 * Saving is left to the listener: the frame's Save command only asks for it.
 */

public interface EditorListener extends EventListener {

  /**
   * The user asked to save the editor's text.
   *
   * @param event the event, holding the editor frame
   */

  public void editorSaveRequested (EditorEvent event);

  /**
   * The editor frame was closed.
   *
   * @param event the event, holding the editor frame
   */

  public void editorClosed (EditorEvent event);
}
