/*
 * Loads classes and resources from a list of directories and .jar files, one ClasspathPart per
 * entry of a path-separator-delimited string. findClass, findResource and getResourceAsStream walk
 * the parts in list order and use the first part that has the entry, while findResources gathers a
 * match from every part. A part is a jar only when its path ends in .jar; a jar part reads its
 * manifest attributes at construction and opens its ZipFile on the first lookup, and
 * releaseResources closes it. The SCProviderLoader methods report the classpath and provider
 * directory; the other getters return fixed values and the setters do nothing.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCProviderLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class SCClassLoader extends ClassLoader implements SCProviderLoader 
{
    final static String BLANK_STRING = "";
    final static String JAR_STRING = "jar";
    final static String JAR_SYNTAX_STRING = "!/";
    final static String JAR_EXT_STRING = ".jar";
    final static String CLASS_EXT_STRING = ".class";
    final static String JAR_TAG = "jar:";
    final static String FILE_TAG = "file:";
    /**
     * Values of ClasspathPart.type, chosen only by whether the path ends in .jar.
     */
    final static int DIRECTORY = 1;
    final static int JAR = 2;

    /**
     * The classpath exactly as given, returned by getProviderClasspath; it stays empty when the
     * loader is built from a parent loader.
     */
    private String _fullClasspath;
    /**
     * Search order for every lookup follows the order of entries in the classpath string.
     */
    private Vector _classpathParts;

    SCClassLoader(String classpath) 
    {
        super();
        _fullClasspath = BLANK_STRING;
        _classpathParts = new Vector(15);

        init(classpath);
    }

    /**
     * No parts are registered here, so findClass always throws ClassNotFoundException and
     * getResourceAsStream goes straight to the superclass lookup.
     */
    SCClassLoader(ClassLoader parent) 
    {
        super(parent);
        _fullClasspath = BLANK_STRING;
        _classpathParts = new Vector(15);

        init(null);
    }

    private void init(String classpath)
    {
        if (classpath != null)
        {
            _fullClasspath = classpath;
            // StringTokenizer skips empty tokens, so two separators in a row produce no empty
            // part.
            StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator, false);
            while (st.hasMoreTokens())
            {
                ClasspathPart part = new ClasspathPart(st.nextToken());
                _classpathParts.add(part);
            }
        }
    }

    public ClassLoader getClassLoader()
    {
        return this;
    }

    /**
     * Needs at least one part, because firstElement throws NoSuchElementException on an empty
     * list. A jar entry yields its parent directory and a directory entry yields itself, with a
     * separator appended. On Unix, "/opt/p/lib.jar" gives "/opt/p/" and "/opt/p" also gives
     * "/opt/p/"; a bare "lib.jar" with no separator gives "".
     */
    public String getProviderDirectory()
    {
        String path;
        ClasspathPart firstPart;

        firstPart = ((ClasspathPart) _classpathParts.firstElement());
        path = firstPart.classpath.trim();

        if (path.toLowerCase().endsWith(JAR_EXT_STRING))
        {
            if (path.lastIndexOf(File.separator) > -1)
            {
                path = path.substring(0, path.lastIndexOf(File.separator));
            }
            else
            {
                return BLANK_STRING;
            }
        }

        if (!path.endsWith(File.separator))
        {
            path += File.separator;
        }

        return path;
    }

    public String getProviderClasspath()
    {
        return _fullClasspath;
    }

    public void setProviderClasspath(String classpath)
    {
        // not implemented
    }

    public void setSystemPackages(String syspacks)
    {
        // not implemented
    }

    public String getSystemPackages()
    {
        return BLANK_STRING;
    }

    public boolean isCacheEnabled()
    {
        return true;
    }

    public void setCacheEnabled(boolean cache)
    {
        // not implemented
    }

    public boolean isSystemSearchedFirst()
    {
        return true; // always search system classpath first
    }

    public void setSystemSearchedFirst(boolean system)
    {
        // not implemented
    }

    public void flushCache()
    {
        // not implemented
    }

    public byte[] getResourceByteArray(String name)
    {
        return null; // not implemented
    }

    /**
     * The parts are searched before the superclass lookup, and the first non-null stream wins.
     */
    public InputStream getResourceAsStream(String name)
    {
        InputStream result = null;
        Enumeration e = _classpathParts.elements();

        while (e.hasMoreElements())
        {
            ClasspathPart part = (ClasspathPart) e.nextElement();
            result = part.getResourceAsStream(name);
            if (result != null)
            {
                return result;
            }
        }
            
        return super.getResourceAsStream(name);
    }   

    /**
     * ClassLoader.loadClass calls this after parent delegation fails. The bytes come from the
     * first part that has the class file; that part defines the package before the class is
     * defined. Any Exception along the way becomes a ClassNotFoundException carrying only the
     * name.
     */
    protected Class findClass(String name) throws ClassNotFoundException 
    {
        Class result = null;
        byte[] bytes = null;
        ClasspathPart part = null;

        try {
            Enumeration e = _classpathParts.elements();
            while (e.hasMoreElements())
            {
                part = (ClasspathPart) e.nextElement();
                bytes = part.getClassBytes(name);
                // Breaking out leaves part pointing at the part that supplied the bytes, which
                // definePackage needs.
                if (bytes != null) break;
            }
            
            if (bytes != null) 
            {
                definePackage(name, part);
                result = defineClass(name, bytes, 0, bytes.length);
            } else throw new ClassNotFoundException(name);
        }
        catch( Exception e ) 
        {
            throw new ClassNotFoundException(name);
        }

        return result;
    }

    /**
     * Returns the URL from the first part that has the resource, or null if none does.
     */
    protected URL findResource(String name)
    {
        URL result = null;
        try 
        {
            Enumeration e = _classpathParts.elements();
            while (e.hasMoreElements())
            {
                result = ((ClasspathPart) e.nextElement()).getResource(name);
                if (result != null) break;
            }
        } catch (Exception e) {}
        
        return result;
    }

    // Collects the resource from every classpath part that contains it.

    protected Enumeration findResources(String name) throws IOException 
    {
        // The catch encloses the whole loop, so an exception stops the search but the URLs
        // gathered so far are still returned.
        Vector result = new Vector(20);
        URL url = null;
        Enumeration er = null;
        try 
        {
            Enumeration e = _classpathParts.elements();    
            while (e.hasMoreElements())
            {
                url = ((ClasspathPart) e.nextElement()).getResource(name);
                if (url != null) result.add(url);
            }
        } catch (Exception e) {}

        er = result.elements();
        result = null;
        url = null;

        return er;
    }

    /**
     * The package name is the text before the last dot, so a class name with no dot is used whole.
     * Jar parts pass their manifest attributes and a non-null seal base built from the jar path
     * with the jar protocol and a trailing "!/", which seals the package to that jar. Directory
     * parts pass blanks and no seal base. ClassLoader.definePackage throws
     * IllegalArgumentException when a package is already defined, and that is ignored here, so
     * only the first class of a package sets its attributes.
     */
    private void definePackage(String name, ClasspathPart part)
    {
        String pkgname = name;
        int firstIndex = name.lastIndexOf('.');

        if (firstIndex != -1) 
        {
            pkgname = name.substring(0, firstIndex);
        }
        try 
        {
            if (part.type == JAR)
            {
                // defines a package only for JARs: specification, versioning, etc.
                definePackage(pkgname, 
                    part.specTitle, part.specVersion, part.specVendor,
                    part.implTitle, part.implVersion, part.implVendor,
                    new URL(JAR_STRING, BLANK_STRING, part.classpath + JAR_SYNTAX_STRING));
            } 
            else definePackage(pkgname, BLANK_STRING, BLANK_STRING, BLANK_STRING, BLANK_STRING, BLANK_STRING, BLANK_STRING, null);
        } 
        catch( Exception e ) {}
    }

    /**
     * Closes every part's archive and nulls the part list, after which the loader's lookups no
     * longer have parts to enumerate.
     */
    void releaseResources()
    {
        ClasspathPart part = null;

        if (_classpathParts != null)
        {
            Enumeration e = _classpathParts.elements();
            while (e.hasMoreElements())
            {
                part = (ClasspathPart) e.nextElement();
                part.releaseResources();
                part = null;
            }
            _classpathParts.clear();
            _classpathParts = null;
        }

        _fullClasspath = null;
    }

    /**
     * One classpath entry. Any path not ending in .jar (ignoring case) is treated as a directory,
     * whether or not it exists.
     */
    static class ClasspathPart 
    {
        String classpath;
        Manifest manifest;
        int type;

        // spec
        String specTitle;
        String specVersion;
        String specVendor;

        // impl
        String implTitle;
        String implVersion;
        String implVendor;

        // zip objects
        private ZipFile _zipFile;

        ClasspathPart(String classpath)
        {
            // Without a manifest the spec and impl fields stay empty strings. A manifest that
            // lacks an attribute sets that field to null, since Attributes.getValue returns null
            // for absent names.
            this.classpath = BLANK_STRING;
            manifest = null;

            // spec
            specTitle = BLANK_STRING;
            specVersion = BLANK_STRING;
            specVendor = BLANK_STRING;

            // impl
            implTitle = BLANK_STRING;
            implVersion = BLANK_STRING;
            implVendor = BLANK_STRING;
    
            _zipFile = null;
    
            FileInputStream fin = null;

            this.classpath = classpath;
            
            if (this.classpath.toLowerCase().endsWith(JAR_EXT_STRING))
            {
                type = JAR; // If you pass a file as a classpath element, you must include the extension
                try 
                {
                    fin = new FileInputStream(this.classpath);
                    // A jar with no manifest makes getManifest return null, so the next line
                    // throws and the catch leaves every attribute blank. A missing or unreadable
                    // file ends the same way.
                    manifest = new JarInputStream(fin).getManifest();
                    Attributes attr = manifest.getMainAttributes();
                    if (attr != null)
                    {
                        // spec
                        specTitle = attr.getValue(Attributes.Name.SPECIFICATION_TITLE);
                        specVersion = attr.getValue(Attributes.Name.SPECIFICATION_VERSION);
                        specVendor = attr.getValue(Attributes.Name.SPECIFICATION_VENDOR);
                
                        // impl
                        implTitle = attr.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
                        implVersion = attr.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
                        implVendor = attr.getValue(Attributes.Name.IMPLEMENTATION_VENDOR);
                    }
                } 
                catch( Exception e ) { /* intentionally blank */ }
                finally 
                {
                    if (fin != null)
                    {
                        try { fin.close(); } catch (Exception e) { /*intentionally blank */ }
                    }
                }
            }
            else type = DIRECTORY;    
        }

        /**
         * The class name becomes a relative path: directories use the platform separator and jar
         * entries always use '/'. For example, "a.b.C" becomes "a/b/C.class" in a jar.
         */
        byte[] getClassBytes(String name)
        {
            byte[] result = null;

            if (type == DIRECTORY)
            {
                result = loadFromDirectory(name.replace('.', File.separatorChar) + CLASS_EXT_STRING);
            }
            else
            {
                result = loadFromArchive(name.replace('.', '/') + CLASS_EXT_STRING);
            }

            return result;
        }

        /**
         * Confirms that the entry exists, then builds a file: URL for a directory or a
         * jar:file:...!/ URL for a jar. Any failure gives null.
         */
        URL getResource(String name)
        {
            StringBuffer buffer = new StringBuffer();
            URL result = null;    
            ZipEntry entry = null;

            try 
            {
                if (type == DIRECTORY)
                {
                    // Only existence is checked, so a subdirectory with that name also counts as
                    // found.
                    if (!new File(classpath, name).exists())
                        return null; // resource not found in this directory
                    buffer.append(FILE_TAG);
                    buffer.append(classpath);
                    buffer.append(File.separator);
                    buffer.append(name);    
                } 
                else if (type == JAR)
                {
                    try
                    {
                        // only load the ZipFile until needed
                        if (_zipFile == null)
                        {
                            // The archive is opened on first use and kept open for later lookups
                            // until releaseResources closes it.
                            _zipFile = new ZipFile(classpath);
                        }

                        if( _zipFile.getEntry(name) == null)
                            return null; // resource not found in this zip file
                    }
                    catch (Exception e) { return null; }

                    buffer.append(JAR_TAG);
                    buffer.append(FILE_TAG);
                    buffer.append(classpath);
                    buffer.append(JAR_SYNTAX_STRING); // !/
                    buffer.append(name);
                }
        
                // Backslashes are turned into slashes so Windows paths form valid URLs. For
                // example, part "C:\p" and name "x/y.txt" give "file:C:\p\x/y.txt" and then
                // "file:C:/p/x/y.txt".
                result = new URL(buffer.toString().replace('\\', '/'));

            } 
            catch (Exception e) { }
            
            return result;
        }

        InputStream getResourceAsStream(String name)
        {
            InputStream result = null;

            if (type == DIRECTORY)
            {
                result = getResourceStreamFromDirectory(name);
            }
            else
            {
                result = getResourceStreamFromArchive(name);
            }

        return result;        
    }

        /**
         * The class path and name are joined with a separator only when the class path is
         * non-empty and does not already end in one; an empty class path resolves against the
         * working directory. The whole file is read by one read call into an array sized by
         * file.length(), and any exception gives null.
         */
        private byte[] loadFromDirectory(String nameToConvert)
        {        
            byte[] result = null;
            InputStream is = null;
            File file = null;    

            int size = classpath.length();
            StringBuffer buffer = new StringBuffer(nameToConvert.length() + size + 20);
            String name = null;

            if (size > 0)
            {
                buffer.append(classpath);
                // The char is widened to int and compared with File.separatorChar.
                int index = buffer.charAt(size-1);
                if (index != File.separatorChar)
                    buffer.append(File.separatorChar);
            }

            buffer.append(nameToConvert);
            file = new File(buffer.toString());

            if (file.exists() && file.isFile())
            {
                try 
                {
                    is = new FileInputStream(file);
                    int length = (int)file.length();
                    result = new byte[length];
                    int read = is.read(result, 0, length);
                    is.close();
                    is = null;
                }
                catch (Exception e) { result = null; }    
                finally
                {
                    if (is != null)
                    {
                        try { is.close(); } catch (Exception e) { /* intentionally blank */ }
                    }
                }
            }    

            return result;
        }

        private byte[] loadFromArchive(String name)
        {
            ZipEntry entry = null;
            byte[] result = null;
            InputStream is = null;

            try
            {
                // only load the ZipFile until needed
                if (_zipFile == null)
                {
                    _zipFile = new ZipFile(classpath);
                }
    
                entry = _zipFile.getEntry(name);
                if (entry != null)
                {
                    // The array is sized by the entry's recorded uncompressed size. When that size
                    // is unknown, getSize returns -1, the allocation throws, and the catch returns
                    // null.
                    result = new byte[(int)entry.getSize()];

                    is = _zipFile.getInputStream(entry);
                    int write = 0;
                    int read = 0;
                    // A single read from a zip stream may return fewer bytes than requested, so
                    // the loop continues until the array is full or read returns -1.
                    while (write < result.length && (read = is.read(result, write, result.length - write)) >= 0)
                    {
                        write += read;
                    }
                    is.close();
                    is = null;
                }
            }
            catch (Exception e) { result = null; }    

            return result;
        }

        /**
         * Uses the same path joining as loadFromDirectory. It returns an open FileInputStream that
         * the caller must close, or null when no regular file exists there.
         */
        private InputStream getResourceStreamFromDirectory(String nameToConvert)
        {
            InputStream result = null;
            File file = null;    

            int size = classpath.length();
            StringBuffer buffer = new StringBuffer(nameToConvert.length() + size + 20);
            String name = null;

            if (size > 0)
            {
                buffer.append(classpath);
                int index = buffer.charAt(size-1);
                if (index != File.separatorChar)
                    buffer.append(File.separatorChar);
            }

            buffer.append(nameToConvert);
            file = new File(buffer.toString());

            if (file.exists() && file.isFile())
            {
                try { result = new FileInputStream(file); }
                catch (Exception e) { result = null; }    
            }    

            return result;
        }

        /**
         * Returns a stream over the entry from the shared, lazily opened ZipFile. It returns null
         * when the entry is absent or the archive cannot be opened.
         */
        private InputStream getResourceStreamFromArchive(String name)
        {
            ZipEntry entry = null;
            byte[] result = null;

            try
            {
                // only load the ZipFile until needed
                if (_zipFile == null)
                {
                    _zipFile = new ZipFile(classpath);
                }
    
                entry = _zipFile.getEntry(name);
                if (entry != null)
                {
                    result = new byte[(int)entry.getSize()];
                    return _zipFile.getInputStream(entry);
                }
            }
            catch (Exception e) { result = null; }

            return null;
        }

        /**
         * When close throws, _zipFile keeps its reference because the assignment after close is
         * skipped.
         */
        void releaseResources()
        {
            if (_zipFile != null)
            {
                try 
                { 
                    _zipFile.close();
                    _zipFile = null;
                }
                catch (Exception e) { /* intentionally blank */ }
            }
            manifest = null;
        }
    }
}
