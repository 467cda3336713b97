package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProviderLoader;
import com.sybase.util.Dbg;
import com.sybase.util.JNIUtil;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * A <CODE>ProviderEntry</CODE> represents an entry in the tree's folder list.
 * A <CODE>ProviderEntry</CODE> object is responsible for the loading and
 * unloading of a provider and keeps hold of the provider's data. When a
 * provider is loaded, it is normally done in its own classloader.
 * 
 * @see SCClassLoader
 */
class ProviderEntry {
    /**
     * A reference back to the Providers object that manages all of the
     * ProviderEntry objects.
     */
    private Providers _providers;

    /**
     * The internal name of this provider.
     */
    private String _internalName;

    /**
     * The repository key that holds the values for this provider.
     */
    private RepositoryKey _key;

    /**
     * The loaded provider.
     */
    private SCProvider _provider;

    /**
     * The classloader to use for the provider.
     */
    private SCClassLoader _loader = null;

    /**
     * The repository key for the Profiles "folder"
     */
    private RepositoryKey _profilesKey = null;

    /**
     * The profile object for this provider (will be null until
     * getProviderProfile() is called).
     */
    private ProfilesKey _profile = null;

    /**
     * A flag indicating whether the provider has been loaded or not.
     */
    private boolean _loaded;

    /**
     * A cached (hashtable) list of top level details containers (windows) from
     * this provider.
     */
    private Hashtable _topLevelContainers = new Hashtable();

    /**
     * A cached list of toolbar <CODE>JComponent<CODE>s for this provider 
     * (or null if none have been set).
     */
    private JComponent[] _toolBarJComponents = null;
    
    /**
     * A cached list of top-level <CODE>JMenu<CODE>s for this provider 
     * (or null if none have been set).
     */
    private JMenu[] _topLevelJMenus = null;
    
    /**
     * The status bar <CODE>JComponent<CODE> for this provider (or null if 
     * none has been set).
     */
    private JComponent _statusBarJComponent = null;
    
    /**
     * The bottom <CODE>JComponent<CODE> for this provider (or null if none
     * has been set).
     */
    private JComponent _bottomJComponent = null;
    
    /**
     * The menu name associated with the _bottomJComponent.
     */
    private String _bottomJComponentMenuName = " ";
    
    /**
     * The menu hint associated with the _bottomJComponent.
     */
    private String _bottomJComponentMenuHint = " ";
    
    /**
     * Whether or not the _bottomJComponent is visible.
     */
    private boolean _bottomJComponentVisible;
    
    /**
     * The repository key for the provider class name.
     */
    final static String PROVIDERS_CLASS = "Provider";

    /**
     * The repository key for the provider classpath.
     */
    final static String PROVIDERS_CLASSPATH = "Classpath";

    /**
     * The repository key for the provider's additional classpath.
     */
    final static String PROVIDERS_ADDITIONAL_CLASSPATH = "AdditionalClasspath";

    /**
     * The repository key for the provider version.
     */
    final static String PROVIDERS_VERSION = "Version";

    /**
     * The repository key for the provider name.
     */
    final static String PROVIDERS_NAME = "Name";

    /**
     * The repository key for the provider id.
     */
    final static String PROVIDERS_PROVIDER_ID = "ProviderId";

    /**
     * The repository key for the provider uses a classloader flag.
     */
    final static String PROVIDERS_CLASSLOADER = "UseClassloader";
    
    /**
     * The repository key for the provider's initial load order.
     */
    final static String PROVIDERS_INITIAL_LOAD_ORDER = "InitialLoadOrder";

    /**
     * Creates a new ProviderEntry object.
     * 
     * @param providers
     *            The Providers object that manages this entry.
     * @param name
     *            The key name for this provider.
     * @param key
     *            The repository key that stores all of the providers.
     * @param profilesKey
     *            The key for the Profiles "folder".
     */
    ProviderEntry(Providers providers, String name, RepositoryKey key,
                  RepositoryKey profilesKey) {

        // The entry keeps no copy of its settings. Every getter and setter below reads or writes
        // the repository key opened here, on every call.
        _providers = providers;
        _internalName = name;
        // Opened with the flag that Providers uses only to test for an existing key. This is why
        // createProviderEntry creates the subkey before it builds an entry.
        _key = key.openKey(name, true);
        _profilesKey = profilesKey;
    }
    
    /**
     * Frees the resources used by this <CODE>ProviderEntry</CODE>.
     */
    void releaseResources() {
        // After this call the entry cannot be used again. The container table becomes null, so
        // adding, removing or checking ownership would throw NullPointerException. The loader
        // releases its own resources before its reference is dropped.
        _providers = null;
        _key = null;
        _provider = null;
        if (_loader != null) {
            _loader.releaseResources();
            _loader = null;
        }
        _profilesKey = null;
        _profile = null;
        
        _topLevelContainers.clear();
        _topLevelContainers = null;
        _toolBarJComponents = null;
        _topLevelJMenus = null;
        _statusBarJComponent = null;
        _bottomJComponent = null;
    }

    /**
     * Adds a top level container (window) to this provider.
     * 
     * @param container
     *            The container to add.
     */
    void addTopLevelContainer(SCContainer container) {
        // Hashtable rejects null keys, so a null container is ignored here rather than thrown. The
        // container is both key and value, which makes the table a set that relies on the
        // container's equals and hashCode.
        if (container != null) {
            _topLevelContainers.put(container, container);
        }
    }

    /**
     * Removes a top level container (window) from this provider.
     * 
     * @param container
     *            The container to remove.
     */
    void removeTopLevelContainer(SCContainer container) {
        // Null is ignored. Removing a container that was never added has no effect.
        if (container != null) {
            _topLevelContainers.remove(container);
        }
    }

    /**
     * Sets the toolbar <CODE>JComponent</CODE>s for this provider.
     * 
     * @param toolBarJComponents The toolbar <CODE>JComponent</CODE>s.
     */
    void setToolBarJComponents(JComponent[] toolBarJComponents) {
        _toolBarJComponents = toolBarJComponents;
    }

    /**
     * Gets the toolbar <CODE>JComponent</CODE>s for this provider.
     * 
     * @return The toolbar <CODE>JComponent</CODE>s.
     */
    JComponent[] getToolBarJComponents() {
        return _toolBarJComponents;
    }
    
    /**
     * Sets the top-level <CODE>JMenu</CODE>s for this provider.
     * 
     * @param topLevelJMenus The top-level <CODE>JMenu</CODE>s.
     */
    void setTopLevelJMenus(JMenu[] topLevelJMenus) {
        _topLevelJMenus = topLevelJMenus;
    }

    /**
     * Gets the top-level <CODE>JMenu</CODE>s for this provider.
     * 
     * @return The top-level <CODE>JMenu</CODE>s.
     */
    JMenu[] getTopLevelJMenus() {
        return _topLevelJMenus;
    }
    
    /**
     * Sets the bottom <CODE>JComponent</CODE> for this provider.
     * 
     * @param bottomJComponent The bottom <CODE>JComponent</CODE>.
     * @param menuName The menu name.
     * @param menuHint The menu hint.
     */
    void setBottomJComponent(JComponent bottomJComponent,
            String menuName, String menuHint) {
        // The menu name and hint start as a single space and are replaced together with the
        // component. The visibility flag is kept separately and is not reset here.
        _bottomJComponent = bottomJComponent;
        _bottomJComponentMenuName = menuName;
        _bottomJComponentMenuHint = menuHint;
    }

    /**
     * Gets the bottom <CODE>JComponent</CODE> for this provider.
     * 
     * @return The bottom <CODE>JComponent</CODE>.
     */
    JComponent getBottomJComponent() {
        return _bottomJComponent;
    }
    
    /**
     * Sets the visibility of the bottom <CODE>JComponent</CODE> for this 
     * provider.
     * 
     * @param bottomJComponentVisible Whether or not the bottom 
     *        <CODE>JComponent</CODE> is visible.
     */
    void setBottomJComponentVisible(boolean bottomJComponentVisible) {
        _bottomJComponentVisible = bottomJComponentVisible;
    }
    
    /**
     * Returns whether or not the bottom <CODE>JComponent</CODE> is visible.
     * 
     * @return Whether or not the bottom <CODE>JComponent</CODE> is visible.
     */
    boolean isBottomJComponentVisible() {
        return _bottomJComponentVisible;
    }
    
    /**
     * Gets the menu name for the bottom <CODE>JComponent</CODE> for this 
     * provider.
     * 
     * @return The menu name for the bottom <CODE>JComponent</CODE>.
     */
    String getBottomJComponentMenuName() {
        return _bottomJComponentMenuName;
    }
    
    /**
     * Gets the menu hint for the bottom <CODE>JComponent</CODE> for this 
     * provider.
     * 
     * @return The menu hint for the bottom <CODE>JComponent</CODE>.
     */
    String getBottomJComponentMenuHint() {
        return _bottomJComponentMenuHint;
    }
    
    /**
     * Sets the status bar <CODE>JComponent</CODE> for this provider.
     * 
     * @param statusBarJComponent The status bar <CODE>JComponent</CODE>.
     */
    void setStatusBarJComponent(JComponent statusBarJComponent) {
        _statusBarJComponent = statusBarJComponent;
    }

    /**
     * Gets the status bar <CODE>JComponent</CODE> for this provider.
     * 
     * @return The status bar <CODE>JComponent</CODE>.
     */
    JComponent getStatusBarJComponent() {
        return _statusBarJComponent;
    }
    
    /**
     * Returns whether or not the specified container is owned by this provider.
     * 
     * @return Whether or not the specified container is owned by this provider.
     */
    boolean isContainerOwnedByProvider(SCContainer container) {
        // Unlike add and remove, there is no null check here. Hashtable.containsKey throws
        // NullPointerException for a null container, and after releaseResources the table itself
        // is null.
        return _topLevelContainers.containsKey(container);
    }

    /**
     * Returns the internal name of this provider.
     * 
     * @return The internal name of this provider.
     */
    String getKeyName() {
        return _internalName;
    }

    /**
     * Returns the provider class name.
     * 
     * @return The provider class name.
     */
    String getClassName() {
        // Goes straight to the repository on each call, and _key is null after releaseResources.
        return _key.getStringValue(PROVIDERS_CLASS);
    }

    /**
     * Sets the provider class name.
     * 
     * @param className
     *            The provider class name.
     */
    void setClassName(String className) {
        _key.setStringValue(PROVIDERS_CLASS, className);
    }

    /**
     * Returns the provider id.
     * 
     * @return The provider id.
     */
    String getProviderId() {
        return _key.getStringValue(PROVIDERS_PROVIDER_ID);
    }

    /**
     * Sets the provider id.
     * 
     * @param id
     *            The provider id.
     */
    void setProviderId(String id) {
        _key.setStringValue(PROVIDERS_PROVIDER_ID, id);
    }

    /**
     * Returns the provider's name.
     * 
     * @return The provider's name.
     */
    String getName() {
        return _key.getStringValue(PROVIDERS_NAME);
    }

    /**
     * Sets the provider's name.
     * 
     * @param name
     *            The provider's name.
     */
    void setName(String name) {
        _key.setStringValue(PROVIDERS_NAME, name);
    }

    /**
     * Returns the provider's version.
     * 
     * @return The provider's version.
     */
    String getVersion() {
        return _key.getStringValue(PROVIDERS_VERSION);
    }

    /**
     * Sets the provider's version.
     * 
     * @param version
     *            The provider's version.
     */
    void setVersion(String version) {
        _key.setStringValue(PROVIDERS_VERSION, version);
    }

    /**
     * Returns the provider's classpath.
     * 
     * @return The provider's classpath.
     */
    String getClasspath() {
        return _key.getStringValue(PROVIDERS_CLASSPATH);
    }

    /**
     * Sets the provider's classpath.
     * 
     * @param path
     *            The provider's classpath.
     */
    void setClasspath(String path) {
        _key.setStringValue(PROVIDERS_CLASSPATH, path);
    }

    /**
     * Returns the provider's additional classpath.
     * 
     * @return The provider's additional classpath.
     */
    String getAdditionalClasspath() {
        return _key.getStringValue(PROVIDERS_ADDITIONAL_CLASSPATH);
    }

    /**
     * Sets the provider's additional classpath.
     * 
     * @param path
     *            The provider's additional classpath.
     */
    void setAdditionalClasspath(String path) {
        _key.setStringValue(PROVIDERS_ADDITIONAL_CLASSPATH, path);
    }
    
    /**
     * Gets the provider's initial load order.
     * 
     * @return The provider's initial load order.
     */
    int getInitialLoadOrder() {
        // A stored 0 cannot be told apart from a missing value, so in both cases 0 is written
        // back, which creates the value when it is absent. The result is 0 either way, which sorts
        // ahead of any positive order in Providers.fillProviderList.
        int val = _key.getIntValue(PROVIDERS_INITIAL_LOAD_ORDER);
        
        if (val == 0) {
            // catch if the item does not exist and if it does not create one
            // (defaulting the value)
            setInitialLoadOrder(0);
        }
        
        return val;
    }
    
    /**
     * Sets the provider's initial load order.
     * 
     * @param order The provider's initial load order.
     */
    void setInitialLoadOrder(int order) {
        _key.setIntegerValue(PROVIDERS_INITIAL_LOAD_ORDER, order);
    }

    /**
     * Returns whether or not the provider uses a class loader.
     * 
     * @return true or false.
     */
    boolean isClassloaderUsed() {
        // A missing value defaults to true and is stored, so later reads find it. A stored value
        // is unboxed and returned as it is.
        Boolean val = _key.getBooleanValue(PROVIDERS_CLASSLOADER);
        if (val == null) {
            // catch if the item does not exist and if it does not create one
            // (defaulting the value)
            setClassloaderUsed(true);
            return true;
        }
        return val;
    }

    /**
     * Specifies whether or not the provider should use a class loader.
     * 
     * @param usesClassloader
     *            Whether or not the provider should use a class loader.
     */
    void setClassloaderUsed(boolean usesClassloader) {
        _key.setBooleanValue(PROVIDERS_CLASSLOADER, usesClassloader);
    }

    /**
     * Returns whether or not this provider has been loaded.
     * 
     * @return true or false.
     */
    boolean isLoaded() {
        return _loaded;
    }

    /**
     * Loads a provider for this folder. The provider is loaded with its own
     * classloader unless <CODE>withoutClassloader</CODE> is true or the
     * repository says that no classloader should be used.
     * 
     * @param withoutClassloader
     *            Whether or not to skip creating a classloader.
     * 
     * @throws Exception
     *             If the provider fails to load.
     */
    void loadProvider(boolean withoutClassloader) throws Exception {
        // get the provider from this providers folder
        String className = _key.getStringValue(PROVIDERS_CLASS);

        // The caller's flag wins: passing true skips the classloader even when the repository asks
        // for one. isClassloaderUsed may also write the default true into the repository as a side
        // effect.
        if (!withoutClassloader && isClassloaderUsed()) {

            // create a classpath string
            String classpath = _key.getStringValue(PROVIDERS_CLASSPATH);
            String addClasspath = _key
                    .getStringValue(PROVIDERS_ADDITIONAL_CLASSPATH);

            // The additional classpath is appended with the platform separator. For example,
            // "a.jar" and "b.jar" become "a.jar;b.jar" on Windows and "a.jar:b.jar" elsewhere.
            // Without it the base classpath is used alone.
            if (addClasspath != null) {
                classpath += File.pathSeparator + addClasspath;
            }
            if (false && Dbg.enabled("provider")) {
                Dbg.printlnEx("Creating a classloader with classpath: "
                        + classpath);
            }

            // create the classloader
            _loader = new SCClassLoader(classpath);

            if (false && Dbg.enabled("provider")) {
                Dbg.printlnEx("Attempting to load: " + className);
            }

            // create an instance of the provider
            _provider = (SCProvider) _loader.loadClass(className).newInstance();
        } else {
            if (false && Dbg.enabled("provider")) {
                Dbg.printlnEx("Attempting to load: " + className
                        + " (without using a classloader)");
            }

            // Class.forName resolves the name through the loader of ProviderEntry itself, so the
            // provider class must be reachable from there. newInstance needs an accessible
            // no-argument constructor, and the cast throws ClassCastException if the class is not
            // an SCProvider.
            _provider = (SCProvider) Class.forName(className).newInstance();
        }

        // This must be set before updateProviderExtensionList, which only picks up entries whose
        // isLoaded() is true. If any exception is thrown above, this line is never reached: the
        // flag stays false and the list is not refreshed.
        _loaded = true;

        _providers.updateProviderExtensionList();
    }
    
    /**
     * If the provider is already loaded then you can use this method to set
     * (into this ProviderEntry) the provider that has already been created and
     * possibly registered with the user interface.
     * 
     * @param provider A provider that has already been loaded.
     * @param providerLoader The provider loader that was created to load the 
     *        provider.
     */
    void setProviderLoaded(SCProvider provider, SCClassLoader providerLoader) {
        // No class is loaded here; the given provider and loader are adopted as they are. The same
        // order as in loadProvider applies: set the flag first, then refresh the list.
        _provider = provider;
        _loader = providerLoader;
        _loaded = true;

        _providers.updateProviderExtensionList();
    }

    /**
     * Unloads the provider.
     */
    void unloadProvider() {
        // release references to the classes within the classloader so that we
        // can garbage collect the classloader
        if (_loader != null) {
            // Reads the loader's "nativeLibraries" field through JNIUtil. Any result that is not a
            // Vector, including null, is ignored, and unloading continues either way.
            Object obj = JNIUtil.getObjectField(_loader, // object
                    "nativeLibraries", // field name
                    "Ljava/util/Vector;"); // field signature

            if (obj != null && obj instanceof Vector) {
                // The clear runs under the Vector's own monitor, the same lock that Vector's
                // synchronized methods use.
                synchronized (obj) {
                    ((Vector) obj).clear();
                }
            }

            // Both calls are only requests to the JVM; collection and finalization are not
            // guaranteed to be done when they return. They run only when a loader exists.
            System.gc();
            System.runFinalization();
        }

        // clear out the list of containers
        _topLevelContainers.clear();

        // allow the classloader's reference to the provider to be garbage
        // collected
        _loader = null;
        // _loaded goes false before the list refresh, so this entry drops out of the extension
        // list. The toolbar components, menus, status bar and bottom component are left as they
        // are.
        _provider = null;
        _loaded = false;

        _providers.updateProviderExtensionList();
    }

    /**
     * Returns the provider from this folder.
     * 
     * @return The provider from this folder.
     */
    SCProvider getProvider() {
        return _provider;
    }

    /**
     * Returns the provider loader from this folder.
     * 
     * @return The provider loader from this folder.
     */
    SCProviderLoader getProviderLoader() {
        // Null until a loader has been set, and null again after unloadProvider.
        return _loader;
    }

    /**
     * Returns the profile object from this folder.
     * 
     * @return The profile object from this folder.
     */
    SCProfile getProviderProfile() {
        // The profile is built once and cached. _profilesKey is then dropped, so every later call
        // returns the cached object.
        if (_profile != null) {
            return _profile;
        }

        _profile = new ProfilesKey(_profilesKey, _internalName);
        _profilesKey = null;
        return _profile;
    }
}
