package com.sybase.central.viewer;

import com.sybase.util.Dbg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * A node in a tree of named keys, each holding string values and child keys. The root is the one
 * node with no name, and it adds no path segment when the tree is written out.
 */
class RepositoryKey {

    // content
    private String _keyName;
    private Properties _values;
    private Hashtable/*RepositoryKey*/ _subKeys;

    RepositoryKey(String keyName) {
        _values = new Properties();
        _subKeys = new Hashtable();
        _keyName = keyName;
    }
    
    RepositoryKey() {
        _values = new Properties();
        _subKeys = new Hashtable();
        _keyName = null;
    }
    
    boolean isRoot() {
        return _keyName == null;
    }
    
    // below: reg path methods

    /**
     * Interprets the string as regPath, creating keys as necessary
     * to create value at specified location.
     */
    void addEntry(StringTokenizer paths, String valueString) {
        // An empty path adds nothing.
        if (!paths.hasMoreTokens()) {
            // no registry entry - ignore
            return;
        }
        // Every path segment but the last names a subkey, which is created if it is absent. The
        // last segment names the value. Segments arrive escaped and are unescaped here.
        String keyName = unslashString(paths.nextToken());
        if (paths.hasMoreTokens()) { 
            // is subkey
            openKey(keyName, false).addEntry(paths, valueString);
        } else { 
            // is value to keyName
            valueString = unslashString(valueString);
            _values.put(keyName, valueString);
        } 
    }
    
    /**
     * Returns the appropriate subkey
     * @param noCreate If false, a nonexistent child is created;
     * if true, null is returned for a nonexistent child
     */
    RepositoryKey openKey(String keyName, boolean noCreate) {
        RepositoryKey key = (RepositoryKey)_subKeys.get(keyName);
        if (key == null && !noCreate) {
            key = new RepositoryKey(keyName);
            _subKeys.put(keyName, key);
        }

            
        return key;
    }

    /**
     * Removes the specified sub key, or makes no change if
     * the sub key does not exist.
     */
    void removeKey(String keyName) {
        _subKeys.remove(keyName);
    }
    
    // below: value methods

    String getStringValue(String valueName) {
        String retvalString = _values.getProperty(valueName);

        return retvalString;
    }

    void setStringValue(String valueName, String value) {
        Dbg.wassert(value != null, "Attempt to set a string value to null.");
        _values.put(valueName, value);
    }
    
    /**
     * Returns null both when the value is absent and when it is not a decimal int. For example,
     * "12" gives 12 and "12x" gives null.
     */
    Integer getIntegerValue(String valueName) {
        String value = getStringValue(valueName);
        if (value == null) {
            return null;
        }
        Integer iValue = null;
        try {
            iValue = Integer.valueOf(value);
        } catch (NumberFormatException e) {
            iValue = null;
        }

        return iValue;
    }

    /**
     * Absent and unparsable values both read as 0, so a stored 0 cannot be told apart from a
     * missing value.
     */
    int getIntValue(String valueName) {
        Integer i = getIntegerValue(valueName);
        if (i == null) {
            return 0;
        } else {
            return i.intValue();
        }
    }
    
    void setIntegerValue(String valueName, int value) {
        setStringValue(valueName, Integer.toString(value));
    }
    
    /**
     * Boolean.valueOf is true only for "true", ignoring case. Any other stored text reads as
     * false, and only an absent value gives null.
     */
    Boolean getBooleanValue(String valueName) {
        String value = getStringValue(valueName);
        if (value == null) {
            return null;
        }
        Boolean bValue = Boolean.valueOf(value);
        return bValue;
    }
    
    void setBooleanValue(String valueName, boolean value) {
        Boolean bValue = new Boolean(value);
        setStringValue(valueName, bValue.toString());
    }
    
    void removeValue(String valueName) {
        _values.remove(valueName);
    }

    Enumeration getValues() {
        return _values.propertyNames();
    }
    
    String getKeyName() {
        return _keyName;
    }

    Enumeration getKeyNames() {
        return _subKeys.keys();
    }
    
    // below: file save methods

    /**
     * Writes out the key and its subkeys.
     */
    void writeKey(String path, PrintStream ps) {
        // Each value line carries the full escaped key path, ending in "/". For example, value x=1
        // in key "a" under key "b" under the root is written as "b/a/x=1".
        Enumeration valueNames = _values.keys();
        Enumeration subKeys = _subKeys.elements();
        String totalPath = "";
        if (!isRoot()) {
            totalPath = path + slashString(_keyName) + "/";
        }
        
        while (valueNames.hasMoreElements()) {
            String str = (String)valueNames.nextElement();
            String value = getStringValue(str);
            ps.println(totalPath + slashString(str) + "=" + slashString(value));
        }
        while (subKeys.hasMoreElements()) {
            RepositoryKey key = (RepositoryKey)subKeys.nextElement();
            // recursive call
            key.writeKey(totalPath, ps);
        }
        // Every key, even one with no values or subkeys, ends with a "#" line after its subkeys.
        ps.println("#");
    }

    /**
     * Translates the escape sequences written by slashString back
     * into the characters they stand for.
     */
    protected String unslashString(String str) {
        StringBuffer buf = new StringBuffer();
        int pos = 0;
        int last_pos = 0;
        
        // Each backslash consumes the character after it. An escape letter not listed below is
        // dropped together with its backslash.
        while ((pos = str.indexOf('\\', last_pos)) >= 0) {
            buf.append(str.substring(last_pos, pos));

            if (str.length() <= pos + 1) {
                break;
            }

            switch (str.charAt(pos+1)) {
            case 'b':
                buf.append('\b'); // backspace
                break;
            case 't':
                buf.append('\t'); // tab
                break;
            case 'n':
                buf.append('\n'); // newline
                break;
            case 'f':
                buf.append('\f'); // form feed
                break;
            case 'r':
                buf.append('\r'); // carriage return
                break;
            case 'e':
                buf.append('='); // equals
                break;
            case '_':
                buf.append('/'); // forward slash
                break;
            case '\\':
                buf.append('\\'); 
                break;
            }

            // Steps past the escape letter, so scanning resumes just after the pair.
            pos++;
            last_pos = pos + 1;
        }

        buf.append(str.substring(last_pos, str.length()));

        return buf.toString();
    }
    
    /**
     * Inserts \ in front of characters which cause problems in 
     * the file format.
     *
     * @return A string to use to insert into the file output
     *             stream.
     */
    protected String slashString(String str) {
        StringBuffer buf = new StringBuffer();

        if (str == null) {
            return null;
        }

        char[] arr = str.toCharArray();

        for (int i = 0; i < arr.length; i++) {
            switch (arr[i]) {
            case '\b':
                buf.append("\\b"); // backspace
                break;
            case '\t':
                buf.append("\\t"); // tab
                break;
            case '\n':
                buf.append("\\n"); // newline
                break;
            case '\f':
                buf.append("\\f"); // form feed
                break;
            case '\r':
                buf.append("\\r"); // carriage return
                break;
            // '=' and '/' get letter escapes, so a written line contains no raw '=' or '/' except
            // the separators.
            case '=':
                buf.append("\\e"); // equals
                break;
            case '/':
                buf.append("\\_"); // forward slash
                break;
            case '\\':
                buf.append("\\\\"); // backslash
                break;
            default:
                buf.append(arr[i]);
                break;
            }
            
        }
        
        return buf.toString();
    }
}
