package com.sybase.central;

/**
 *  You may use this class to specify both the text that will appear in the
 *  header and the width, in pixels, of the header column, when implementing 
 *  the <code>SCHeader</code> interface.
 *  
 *  This subclass extends SCHeader by adding information used to describe how the
 *  header should be placed and how it should be presented when accessibility
 *  is needed.
 */
public class SCHeader2 extends SCHeader
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * An easier to understand version of the <code>getText()</code> result to be
    * used when implementing screen readers and other accessibility devices.
    */
   private String _accessibilityText;

   /**
    * Information as to how this column should be aligned with the data found in
    * that column.
    */
   private int _alignment;


   /**
    * Flag indicating that this column should be treated as if it were a
    * numeric column of data.
    */
   private boolean _isNumeric;


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    *  Constructor.
    *
    *  @param  text  The text that will appear in the header.
    *  @param  width  Despite its name, the id of the column, passed to
    *    <code>SCItem.getDisplayName(int)</code>.
    *  @param  minimumWidth  Despite its name, the width of the header column,
    *    in pixels.
    *  @param  accessibilityText  An easier to understand header name to be used
    *    by screen readers and other accessibility facilities.
    *  @param  alignment  Information as to how this column should be aligned.
    *  @param  isNumeric  <code>true</code> if this column should be treated as
    *    a numeric column of data, <code>false</code> otherwise.
    */
   public SCHeader2(String text, int width, int minimumWidth,
      String accessibilityText, int alignment, boolean isNumeric)
   {
      // The header text has to be stored before setAccessibilityText runs, because that setter
      // falls back to getText() when no accessibility text is given.
      super(text, width, minimumWidth); // call super first
      setAccessibilityText(accessibilityText);
      setAlignment(alignment);
      // Stored directly; unlike the other two values, there is no rule to apply.
      _isNumeric = isNumeric;
   }


   /**
    * Gets an easier to understand version of the column header name to be used
    * when implementing screen readers and other accessibility devices.
    *
    * @return  The easier to understand version of the column header name.
    */
   public String getAccessibilityText()
   {
      // When no accessibility text was given, this holds the header text as it was when the setter
      // ran. It is not re-read if the text changes later.
      return _accessibilityText;
   }


   /**
    * Gets information as to how this column's width should be aligned with the
    * column data.
    *
    * @return  Information as to how this column's width should be aligned with
    *  the column data, which is one of the SwingConstants constants.
    */
   public int getAlignment()
   {
      return _alignment;
   }


   /**
    * Sets an easier to understand version of the column header name to be used
    * when implementing screen readers and other accessibility devices.
    *
    * @param  accessibilityText  The easier to understand version of the column
    *  header name.
    */
   public void setAccessibilityText(String accessibilityText)
   {
      // A null or empty value falls back to the current header text, so screen readers always get
      // a name to read, such as "Size" when only the header "Size" was set.
      if(accessibilityText == null || accessibilityText.length() == 0)
      {
         _accessibilityText = getText();
      }
      else
      {
         _accessibilityText = accessibilityText;
      }

      return;
   }


   /**
    * Sets information as to how this column's width should be aligned with the
    * column data.
    *
    * @param  alignment  Information as to how this column's width should be
    *  aligned with the column data, which is one of the SwingConstants
    *  constants.
    */
   public void setAlignment(int alignment)
   {
      // Any int is stored without a range check. Callers are expected to pass one of the
      // SwingConstants alignment values.
      _alignment = alignment;
      return;
   }


   /**
    * Sets information as to whether this column should treated as a column of
    * numeric data.
    *
    * @param  isNumeric  <code>true</code> if this column should be treated as
    *    a numeric column of data, <code>false</code> otherwise.
    */
   public void setIsNumeric(boolean isNumeric)
   {
      // Unlike the constructor path, this can change the numeric flag after the header is built.
      _isNumeric = isNumeric;
      return;
   }


   /**
    * States whether or not this column should be treated as a numeric column
    * of data.
    *
    * @return  <code>true</code> if this column should be treated as a numeric
    *    column of data, <code>false</code> otherwise.
    */
   public boolean isNumeric()
   {
      return _isNumeric;
   }

}
