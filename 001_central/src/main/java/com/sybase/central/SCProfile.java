package com.sybase.central;

/**
 * The <code>SCProfile</code> interface defines a profile, which is a store of
 * named strings that may hold further profiles (sub-profiles).
 */
public interface SCProfile
{

   /**
    * Reads a string.
    *
    * @param  name  The name of the string.
    *
    * @return  The value, or <code>null</code> if there is none.
    */
   public String readString(String name);


   /**
    * Writes a string.
    *
    * @param  name  The name of the string.
    * @param  value  The value; <code>null</code> deletes the string.
    */
   public void writeString(String name, String value);


   /**
    * Reads a string that was written encrypted.
    *
    * @param  name  The name of the string.
    *
    * @return  The decrypted value, or <code>null</code> if there is none.
    */
   public String readEncryptedString(String name);


   /**
    * Writes a string encrypted.
    *
    * @param  name  The name of the string.
    * @param  value  The value.
    */
   public void writeEncryptedString(String name, String value);


   /**
    * Deletes a string.
    *
    * @param  name  The name of the string.
    */
   public void deleteString(String name);


   /**
    * Returns the names of the strings of this profile.
    *
    * @return  The names, or <code>null</code> if there are none.
    */
   public String[] getValueNames();


   /**
    * Returns the names of the sub-profiles of this profile.
    *
    * @return  The names, or <code>null</code> if there are none.
    */
   public String[] getSubProfileNames();


   /**
    * Opens a sub-profile, creating it if it does not exist.
    *
    * @param  name  The name of the sub-profile.
    *
    * @return  The sub-profile.
    */
   public SCProfile openSubProfile(String name);


   /**
    * Deletes a sub-profile.
    *
    * @param  name  The name of the sub-profile.
    */
   public void deleteSubProfile(String name);
}
