package com.sybase.central.viewer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

//
// Persistent key/value storage kept in a repository file. Keys are paths
// separated by REP_SEPARATOR; lines starting with REP_DIVISION are comments.
//

class BaseRepository
{
    protected String repFilename = "";
    private boolean _isApplet;
    
    private RepositoryKey _rootKey;

    static final String REP_SEPARATOR = "/";
    static final String REP_DIVISION = "#";

    /**
     * In applet mode repFilename is opened as a URL, so it must hold a URL string.
     */
    BaseRepository(boolean isApplet)
    {
	// An applet does not have access to the local file system, so we read
	// the rep file remotely using an URL.

	_isApplet = isApplet;
    }

    String getFileName()
   {
	return repFilename;
   }

    /**
     * Returns the RepositoryKey of a given String path, or NULL if not found.
     */
    RepositoryKey openKey(String path, boolean forceCreate)
    {
            // _rootKey is only set by load(), so load() must run before openKey or addEntry.
            RepositoryKey keys = _rootKey;

	  // For example, "Config/Default" walks two levels. An empty path returns the root key itself.
	  StringTokenizer thisFolder=new StringTokenizer(path, REP_SEPARATOR);

	  while (thisFolder.hasMoreTokens()) {
		// Without forceCreate, the walk stops at the first missing segment and returns null.
		keys = keys.openKey(thisFolder.nextToken(), forceCreate);
		if (keys == null) {
		    break; // dump out of this (make sure we return null)
		}
	  }
		
	  return keys;
		
    }

    void addEntry(String keyPath, String value, boolean encode) {

        if (value == null) {
            return;
        }

        StringTokenizer TokenPath = new StringTokenizer(keyPath, REP_SEPARATOR);

        if (encode) {
            // The characters are encrypted in place, then stored as a hex string.
            char theChars[] = value.toCharArray();
            ProfilesKey.encryptBlock(theChars);
            
            _rootKey.addEntry(TokenPath, ProfilesKey.makeHexString(theChars));
        } else {
            _rootKey.addEntry(TokenPath, value);
        }
    }

    // Returns true if load operation went OK. Otherwise, an empty rootKey is
    // created to allow future readings and writings, and false is returned.
    boolean load()
    {
        InputStream inputStream = null;
        BufferedReader br = null;

        try {
	    Properties props = new Properties();

	    if (_isApplet) {
                URL jwftest = new URL(getFileName());
		inputStream = jwftest.openStream();
		br = new BufferedReader(new InputStreamReader(inputStream));
	    } else {
		br = new BufferedReader(new FileReader(getFileName()));
	    }

	    String aline;

	    String tokens[];
	    
	    aline = br.readLine();
	    // An empty file gives an empty root key and false, just like a failed read.
	    if (aline == null) { // couldn't read anything -> empty file
		br.close();
		
		if (_isApplet && inputStream != null) {
		    inputStream.close();
                }

		_rootKey = new RepositoryKey();
		return false;
	    }

	    while (aline != null) {
		if (!aline.startsWith(REP_DIVISION)) {
		    // The split is at the first '=', so values may contain '='; for example, "a/b=x=y"
		    // stores "x=y" under "a/b". Lines without '=' are dropped.
		    int idx = aline.indexOf("=");
		    if (idx != -1) {
		        tokens=new String[] {
                        aline.substring(0, idx),
                        aline.substring(idx + 1) };
		        // A later duplicate key replaces an earlier one, and the line order is not kept.
		        props.put(tokens[0], tokens[1]);
            }
		}
		
		aline = br.readLine();
	    }
	    
	    br.close();
	    
	    if (_isApplet && inputStream != null) {
		inputStream.close();
	    }

	    setupRepository(props);

        } catch (Exception e) {
	    // Any failure, including a missing file, still leaves a usable empty root, so later reads
	    // and writes work.
	    _rootKey = new RepositoryKey(); // we don't want a null root key

	    try {
		if (br != null) {
		    br.close();
		}
		if (inputStream != null) {
		    inputStream.close();
		}
	    } catch (Exception c) {
		// Nothing
	    }

	    // Create the rep file if it didn't exist.  Later, creating/saving
            // information like plugin configurations will not get an exception
            // because the rep file did not exist.
	    try
	    {
			if (!_isApplet) {
				File repFileCheck = new File(getFileName());
				// This does nothing if the file already exists.
				repFileCheck.createNewFile();
			}
        }
        catch (Exception a) {
		// Nothing
	    }
		
	    return false; // signal that the load failed
    }
    
       return true;
	}

    boolean hasWriteAccess() {
        boolean haveAccess = false;
        try {
            // This is false when the file does not exist yet.
            haveAccess = new File(repFilename).canWrite();
        } catch (Exception e) {
            // Some error occurred.  Assume no access.
        }
        return haveAccess;
    }

    public void save() throws Exception
    {
        FileOutputStream fos = new FileOutputStream(getFileName());
        PrintStream ps = new PrintStream(fos);

        // The header lines start with REP_DIVISION, so load() skips them. The whole file is
        // rewritten.
        ps.println("#  Version: " + Version.getVersionString());
        ps.println("#  " + new Date());
        ps.println("#");

        _rootKey.writeKey("", ps);

        ps.close();
        fos.close();

        if (ps.checkError()) {
            throw new IOException("Could not write " + getFileName());
        }

    }

    protected void setupRepository(Properties props) {

        Enumeration enu = props.propertyNames();

	// Create the editable root key.
	_rootKey = new RepositoryKey();

	if (enu == null) {
            return; // enu is null if there are no properties.
        }


	while (enu.hasMoreElements()) {
	    String keys = (String)enu.nextElement();

	    // Each '/'-separated part of a key becomes one nested key level.
	    StringTokenizer thisFolder = new StringTokenizer(keys, REP_SEPARATOR);
	    
	    _rootKey.addEntry(thisFolder, props.getProperty(keys));
	    thisFolder = null;
	}
	
     }

}
