package com.sybase.central;

import javax.swing.JFrame;

/**
 * The <code>SCContainer2</code> interface extends <code>SCContainer</code>
 * with the frame passed when the details panels are asked for, and with
 * notification of column width changes.
 */
public interface SCContainer2 extends SCContainer
{

   /**
    * Returns the details panels shown for this container. The viewer calls
    * this instead of <code>getDetailsPanels()</code>.
    *
    * @param  frame  The frame of the viewer.
    *
    * @return  An array of <code>SCViewerDetailsPanel</code>s and
    *    <code>SCDetailsPanel</code>s, or <code>null</code> for the default
    *    details list.
    */
   public Object[] getDetailsPanels(JFrame frame);


   /**
    * Tells the container that the user has resized the columns of its
    * details list.
    *
    * @param  widths  The new widths of the shown columns, in pixels.
    */
   public void columnWidthsChanged(int[] widths);
}
