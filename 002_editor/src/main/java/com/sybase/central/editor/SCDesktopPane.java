package com.sybase.central.editor;

import java.awt.Component;
import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Desktop of the multi-document editor frame. New windows are placed in a cascade; all windows
 * can be cascaded or tiled again on request.
 */
class SCDesktopPane extends JDesktopPane
{
  // Distance between two cascaded windows
  static final int CASCADE_OFFSET = 20;

  SCDesktopPane()
  {
    super();
  }

  /**
   * Adds a window at the given layer one step down and to the right of the windows already
   * there, and shows it. The cascade starts again at the top left when the window would leave
   * the desktop.
   */
  void addCascaded(Component component, Integer layer)
  {
    int count = getAllFrames().length;

    add(component, layer);

    int width = Math.max(getWidth() * 3 / 4, 300);
    int height = Math.max(getHeight() * 3 / 4, 200);
    int offset = count * CASCADE_OFFSET;

    if (offset + width > getWidth() || offset + height > getHeight())
    {
      int steps = Math.max(1, Math.min(getWidth() - width, getHeight() - height) / CASCADE_OFFSET + 1);
      offset = (count % steps) * CASCADE_OFFSET;
    }

    component.setBounds(offset, offset, width, height);
    component.setVisible(true);
  }

  /**
   * Cascades all windows that are not iconified, the front window last, each as large as the
   * desktop allows.
   */
  void cascadeAll()
  {
    JInternalFrame[] frames = getOpenFrames();
    int width = Math.max(getWidth() - (frames.length - 1) * CASCADE_OFFSET, 200);
    int height = Math.max(getHeight() - (frames.length - 1) * CASCADE_OFFSET, 150);

    // getAllFrames lists the front window first
    for (int i = frames.length - 1, position = 0; i >= 0; i--, position++)
    {
      int offset = position * CASCADE_OFFSET;
      frames[i].setBounds(offset, offset, width, height);
    }
  }

  /**
   * Tiles all windows that are not iconified in a grid of as many columns as rows, or one more.
   */
  void tileAll()
  {
    JInternalFrame[] frames = getOpenFrames();

    if (frames.length == 0)
      return;

    int columns = (int) Math.ceil(Math.sqrt(frames.length));
    int rows = (frames.length + columns - 1) / columns;
    int width = getWidth() / columns;
    int height = getHeight() / rows;

    for (int i = 0; i < frames.length; i++)
    {
      frames[i].setBounds((i % columns) * width, (i / columns) * height, width, height);
    }
  }

  /**
   * Returns the windows that are not iconified, restored from maximized so that they can be
   * moved.
   */
  private JInternalFrame[] getOpenFrames()
  {
    JInternalFrame[] all = getAllFrames();
    int count = 0;

    for (int i = 0; i < all.length; i++)
    {
      if (!all[i].isIcon())
        all[count++] = all[i];
    }

    JInternalFrame[] frames = new JInternalFrame[count];

    for (int i = 0; i < count; i++)
    {
      frames[i] = all[i];
      try
      {
        frames[i].setMaximum(false);
      }
      catch (PropertyVetoException e)
      {
      }
    }

    return frames;
  }
}
