package com.sybase.central;

import java.io.InputStream;

/**
 * The <code>SCProviderLoader</code> interface gives a plug-in access to the
 * class loader that loads its classes.
 */
public interface SCProviderLoader
{

   /**
    * Returns the class loader.
    *
    * @return  The class loader.
    */
   public ClassLoader getClassLoader();


   /**
    * Returns the directory the plug-in was loaded from.
    *
    * @return  The directory.
    */
   public String getProviderDirectory();


   /**
    * Returns the class path of the plug-in.
    *
    * @return  The class path.
    */
   public String getProviderClasspath();


   /**
    * Sets the class path of the plug-in.
    *
    * @param  classpath  The class path.
    */
   public void setProviderClasspath(String classpath);


   /**
    * Sets the packages that are always loaded by the system class loader.
    *
    * @param  packages  The packages.
    */
   public void setSystemPackages(String packages);


   /**
    * Returns the packages that are always loaded by the system class loader.
    *
    * @return  The packages.
    */
   public String getSystemPackages();


   /**
    * States whether loaded classes are cached.
    *
    * @return  <code>true</code> if they are, <code>false</code> otherwise.
    */
   public boolean isCacheEnabled();


   /**
    * Sets whether loaded classes are cached.
    *
    * @param  cache  <code>true</code> to cache them, <code>false</code>
    *    otherwise.
    */
   public void setCacheEnabled(boolean cache);


   /**
    * States whether the system class loader is asked before the plug-in's
    * class path.
    *
    * @return  <code>true</code> if it is, <code>false</code> otherwise.
    */
   public boolean isSystemSearchedFirst();


   /**
    * Sets whether the system class loader is asked before the plug-in's
    * class path.
    *
    * @param  system  <code>true</code> to ask it first, <code>false</code>
    *    otherwise.
    */
   public void setSystemSearchedFirst(boolean system);


   /**
    * Empties the cache of loaded classes.
    */
   public void flushCache();


   /**
    * Reads a resource from the plug-in's class path.
    *
    * @param  name  The name of the resource.
    *
    * @return  The bytes of the resource, or <code>null</code> if it is not
    *    found.
    */
   public byte[] getResourceByteArray(String name);


   /**
    * Opens a resource from the plug-in's class path.
    *
    * @param  name  The name of the resource.
    *
    * @return  A stream on the resource, or <code>null</code> if it is not
    *    found.
    */
   public InputStream getResourceAsStream(String name);
}
