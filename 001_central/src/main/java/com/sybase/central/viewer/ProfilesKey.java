/*
 * Presents one repository key as an SCProfile: named string values are read, written and removed
 * through the RepositoryKey, and sub-profiles are child keys wrapped in new ProfilesKey instances.
 * Encrypted values are character arrays scrambled by encryptBlock and stored as hex text by
 * makeHexString. Reading reverses both steps, and a value that does not parse as hex is returned
 * as stored.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCProfile;

import java.util.Enumeration;
import java.util.Vector;

class ProfilesKey implements SCProfile
{
  private RepositoryKey _key;

  private static char[] _encryptionKey = "ENCRYPTION_KEY_PLACEHOLDER".toCharArray();

  ProfilesKey(RepositoryKey key, String subKeyName)
  {
    _key = key.openKey(subKeyName, false);
  }

  public String readString(String name)
  {
    if (name == null)
    {
      return(null);
    }

    return(_key.getStringValue(name));
  }

  public String readEncryptedString(String name)
  {
    String sret = readString(name);
    if (sret == null)
    {
      return(null);
    }

    char iret[] = null;
    // A stored value with non-hex characters makes Integer.decode throw NumberFormatException, and
    // the catch below then returns the value unchanged.
    try
    {
      iret = unMakeHexString(sret);
    }
    catch (NumberFormatException nfe)
    {
      // this string was never encrypted to start with.
      return(sret);
    }

    decryptBlock(iret);

    return(new String(iret));
  }

  /**
   * A null or empty name is ignored. A null value removes the entry, which deleteString and
   * writeEncryptedString rely on.
   */
  public void writeString(String name, String value)
  {
    if ((name == null) || (name.length() == 0))
    {
      return;
    }

    if (value == null)
    {
      _key.removeValue(name);
    }
    else
    {
      _key.setStringValue(name, value);
    }
  }

  public void writeEncryptedString(String name, String value)
  {
    if (value == null)
    {
      writeString(name, value);
      return;
    }

    char iValue[] = value.toCharArray();
    encryptBlock(iValue);

    writeString(name, makeHexString(iValue));
  }

  public void deleteString(String name)
  {
    writeString(name, null);
  }

  public String[] getValueNames()
  {
    return(enumToArray(_key.getValues()));
  }

  public SCProfile openSubProfile(String name)
  {
    if ((name == null) || (name.length() == 0))
    {
      return(null);
    }

    return(new ProfilesKey(_key, name));
  }

  public String[] getSubProfileNames()
  {
    return(enumToArray(_key.getKeyNames()));
  }

  public void deleteSubProfile(String name)
  {
    if ((name == null) || (name.length() == 0))
    {
      return;
    }

    _key.removeKey(name);
  }

  /**
   * Returns null rather than an empty array when there are no names, so getValueNames and
   * getSubProfileNames give null for an empty key.
   */
  private String[] enumToArray(Enumeration e)
  {
    Vector vector = new Vector(5);
    while (e.hasMoreElements())
    {
      vector.addElement(e.nextElement());
    }

    if (vector.size() == 0)
    {
      return(null);
    }

    String ret[] = new String[vector.size()];
    vector.copyInto(ret);
    return(ret);
  }

  // each output char is chained with the previous encrypted char
  static void encryptBlock(char buffer[])
  {
    // Output i is buffer[i] XOR key[i mod key length] XOR output i-1, with the output before the
    // first taken as zero. The key repeats when the buffer is longer than the key.
    char cLast = 0;
    int keyLength = _encryptionKey.length;

    for (int i = 0; i < buffer.length; i++)
    {
      char c = (char)(buffer[i] ^ _encryptionKey[i % keyLength]);
      cLast = (char)(c ^ cLast);
      buffer[i] = cLast;
    }
  }

  static void decryptBlock(char buffer[])
  {
    char cLast = 0;
    int keyLength = _encryptionKey.length;

    for (int i = 0; i < buffer.length; i++)
    {
      char c = (char)((buffer[i] ^ cLast) ^ _encryptionKey[i % keyLength]);
      // cLast must take the encrypted char before buffer[i] is overwritten, because the next step
      // undoes the chaining with it.
      cLast = buffer[i];
      buffer[i] = c;
    }
  }

  static String makeHexString(char buffer[])
  {
    String tmpStr = null;
    int i = 0;

    StringBuffer sb = new StringBuffer(buffer.length * 4);

    for (; i < buffer.length;i++)
    {
      // Each char becomes exactly four zero-padded hex digits, so 0x41 gives '0041' and the output
      // is four times the input length.
      tmpStr = Integer.toHexString((int)buffer[i]);
      for (int j = 0,leftOver = 4 - tmpStr.length(); j < leftOver; j++)
      {
        sb.append('0');
      }

      sb = sb.append(tmpStr);
    }

    return(sb.toString());
  }

  char[] unMakeHexString(String buffer)
  {
    // A length not divisible by four cannot come from makeHexString, so the characters are
    // returned as they are.
    if ((buffer.length() % 4) != 0)
    {
      return(buffer.toCharArray());
    }

    char ret[] = new char[buffer.length() / 4];
    for (int i = 0; i < ret.length; i++)
    {
      ret[i] =
        (char)Integer.decode("0x" +
        buffer.substring((i * 4),((i + 1) * 4))).intValue();
    }
    return(ret);
  }
}
