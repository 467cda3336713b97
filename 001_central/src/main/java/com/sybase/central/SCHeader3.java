package com.sybase.central;

/**
 * You may use this class to specify both the text that will appear in the
 * header and the width, in pixels, of the header column.
 *
 * This subclass extends SCHeader2 by adding the tool tip text of the column,
 * shown for its header and in the column chooser.
 */
public class SCHeader3 extends SCHeader2
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The tool tip text of the column.
    */
   private String _toolTipText;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    *  Constructor.
    *
    *  @param  text  The text that will appear in the header.
    *  @param  id  The id of the column, passed to
    *    <code>SCItem.getDisplayName(int)</code>.
    *  @param  width  The width of the header column, in pixels.
    *  @param  accessibilityText  An easier to understand header name to be used
    *    by screen readers and other accessibility facilities.
    *  @param  alignment  Information as to how this column should be aligned.
    *  @param  isNumeric  <code>true</code> if this column should be treated as
    *    a numeric column of data, <code>false</code> otherwise.
    *  @param  toolTipText  The tool tip text of the column, or
    *    <code>null</code> for none.
    */
   public SCHeader3(String text, int id, int width,
      String accessibilityText, int alignment, boolean isNumeric,
      String toolTipText)
   {
      super(text, id, width, accessibilityText, alignment, isNumeric);
      _toolTipText = toolTipText;
   }


   /**
    * Gets the tool tip text of the column.
    *
    * @return  The tool tip text, or <code>null</code> if there is none.
    */
   public String getToolTipText()
   {
      return _toolTipText;
   }

}
