package com.sybase.central;

/**
 * An SCHeader object describes one column of a details list: the text that
 * appears in the header, the id of the column and its width, in pixels.
 * The id is passed to <code>SCItem.getDisplayName(int)</code> to get the
 * text of an item in that column.
 */
public class SCHeader
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The text that appears in the header.
    */
   private String _text;

   /**
    * The id of the column, passed to <code>SCItem.getDisplayName(int)</code>.
    */
   private int _id;

   /**
    * The width of the column, in pixels.
    */
   private int _width;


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
    */
   public SCHeader(String text, int id, int width)
   {
      _text = text;
      _id = id;
      _width = width;
   }


   /**
    * Gets the text that appears in the header.
    *
    * @return  The header text.
    */
   public String getText()
   {
      return _text;
   }


   /**
    * Gets the id of the column, which is passed to
    * <code>SCItem.getDisplayName(int)</code>.
    *
    * @return  The id of the column.
    */
   public int getId()
   {
      return _id;
   }


   /**
    * Gets the width of the header column.
    *
    * @return  The width of the column, in pixels.
    */
   public int getWidth()
   {
      return _width;
   }

}
