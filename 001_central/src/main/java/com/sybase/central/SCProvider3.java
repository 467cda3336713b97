package com.sybase.central;

/**
 * The <code>SCProvider3</code> interface extends <code>SCProvider2</code>
 * with a copyright message shown in the About dialog.
 */
public interface SCProvider3 extends SCProvider2
{

   /**
    * Returns the copyright message of the plug-in.
    *
    * @return  The message, or <code>null</code> if there is none.
    */
   public String getCopyrightMessage();
}
