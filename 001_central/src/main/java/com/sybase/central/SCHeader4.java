package com.sybase.central;

/**
 * You may use this class to specify both the text that will appear in the
 * header and the width, in pixels, of the header column, when implementing
 * the <code>SCHeader</code> interface.
 *
 * This subclass extends SCHeader by adding information used to define the
 * header's sort menu item.
 */
public class SCHeader4 extends SCHeader3
{

   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Private Fields                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * The menu item mnemonic used to represent this sort menu item.
    */
   private char _sortMenuItemMnemonic;


   /**
    * The menu item hint used to descirbe this sort menu item.
    */
   private String _sortMenuItemHint = "";


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                              Constructor                             //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Constructor.
    *
    * @param  text  The text that will appear in the header.
    * @param  width  Despite its name, the id of the column, passed to
    *   <code>SCItem.getDisplayName(int)</code>.
    * @param  minimumWidth  Despite its name, the width of the header column,
    *   in pixels.
    * @param  alignment  Information as to how this column should be aligned.
    * @param  isNumeric  <code>true</code> if this column should be treated as
    *    a numeric column of data, <code>false</code> otherwise.
    * @param  accessibilityText  An easier to understand header name to be used
    *    by screen readers and other accessibility facilities.
    * @param  sortMenuItemMnemonic  The mnemonic for this header's sort menu
    *   item.
    * @param  sortMenuItemHint  The hint for this header's sort menu item.  The
    *   hint can be displayed by a client when the user selects the sort menu
    *   item.  A null or empty hint is ignored.
    */
   public SCHeader4(String text, int width, int minimumWidth,
      String accessibilityText, int alignment, boolean isNumeric,
      String sortColumnName, char sortMenuItemMnemonic,
      String sortMenuItemHint)
   {
      // The arguments follow the signature order, with accessibility text before alignment.
      // SCHeader3 receives the sort column name.
      super(text, width, minimumWidth, accessibilityText, alignment,
         isNumeric, sortColumnName);

      // set the sort menu item's mnemonic and hint

      setSortMenuItemMnemonic(sortMenuItemMnemonic);
      // The setter ignores a null or empty hint, so passing one here leaves the "" from the field
      // initializer in place.
      setSortMenuItemHint(sortMenuItemHint);
   }


   //////////////////////////////////////////////////////////////////////////
   //                                                                      //
   //                             Public Methods                           //
   //                                                                      //
   //////////////////////////////////////////////////////////////////////////

   /**
    * Gets the menu item mnemonic used to represent this header's sort
    * menu item.
    */
   public char getSortMenuItemMnemonic()
   {
      return _sortMenuItemMnemonic;
   }


   /**
    * Sets the menu item mnemonic used to represent this column's sort menu
    * item.
    *
    * @param  sortMenuItemMnemonic  The menu item mnemonic used to
    *    represent this column's sort menu item.
    */
   public void setSortMenuItemMnemonic(char sortMenuItemMnemonic)
   {
      // Any char is accepted as given, including one that no menu key can produce.
      _sortMenuItemMnemonic = sortMenuItemMnemonic;
      return;
   }


   /**
    * Gets the menu item hint used to describe this header's sort menu item.
    */
   public String getSortMenuItemHint()
   {
      // This is never null: the field starts as "" and the setter rejects null.
      return _sortMenuItemHint;
   }


   /**
    * Sets the menu item hint used to describe this column's sort menu item.
    * A null or empty hint leaves the current hint unchanged.
    *
    * @param  sortMenuItemHint  The menu item hint used to describe this
    *   column's sort menu item.
    */
   public void setSortMenuItemHint(String sortMenuItemHint)
   {
      // A null or empty argument keeps the previous hint. Once a non-empty hint is set, this
      // setter cannot clear it back to "".
      if(sortMenuItemHint == null || sortMenuItemHint.length() == 0)
      {
         // do nothing
      }
      else
      {
         _sortMenuItemHint = sortMenuItemHint;
      }

      return;
   }

}
