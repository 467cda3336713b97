package com.sybase.central.viewer;

import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider2;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The Providers class manages all of the providers.
 */
class Providers {
    /**
     * The Repository holding this Providers.
     */
    private SCRepository _scRepository;
    
    /**
     * The UserPrefRepository Central uses.
     */
    private UserPrefRepository _upRepository;
    
    /**
     * The UserPrefRepositoryInfo Central uses.
     */
    private UserPrefRepositoryInfo _upRepositoryInfo;

    /**
     * The list of ProviderEntry objects (ordered roughly by InitialLoadOrder).
     */
    private Vector _provList = new Vector(30);

    /**
     * The list of ProviderEntry objects that are loaded and are SCProvider2 
     * instances (unordered).
     */
    private Vector _provExtensionList = new Vector(30);

    /**
     * A flag indicating whether the list of ProviderEntry objects has been
     * created yet.
     */
    private boolean _listFilled;

    /**
     * The name of the key storing information about the Providers "folder".
     */
    public static final String PROVIDERS_KEY = "Providers";

    /**
     * The name of the key storing provider profiles.
     */
    private static final String PROFILES_KEY = "Profiles";

    /**
     * Constructs a Providers object, managing all of the available providers.
     */
    Providers(SCRepository scRepository, UserPrefRepository upRepository,
              UserPrefRepositoryInfo upRepositoryInfo) {

        // The provider list is not read here. It is filled on first use of getProviderList,
        // getProviderCount or getLoadedProviderCount.
        _scRepository = scRepository;
        _upRepository = upRepository;
        _upRepositoryInfo = upRepositoryInfo;
    }
    
    /**
     * Frees the resources used by this <CODE>Providers</CODE>.
     */
    void releaseResources() {
        // getProviderList fills the list first if it has never been filled, so releasing may read
        // the repository.
        Enumeration e = getProviderList();
        while (e.hasMoreElements()) {
            ProviderEntry prov = (ProviderEntry)e.nextElement();
            prov.releaseResources();
        }
        _provList.removeAllElements();
        _provList = null;
        _scRepository = null;
        _upRepository = null;
        _upRepositoryInfo = null;
    }
    
    /**
     * Returns a list of enumerated ProviderEntry objects - where the provider
     * has been loaded and is an SCProvider2 instance.
     * 
     * @return An enumeration of ProviderEntry objects (for loaded providers).
     */
    Enumeration getProviderExtensionList() {
        return _provExtensionList.elements();
    }

    /**
     * Updates the _provExtensionList based on the current entries in
     * _provList. This method should be called each time a provider is loaded
     * or unloaded.
     */
    void updateProviderExtensionList() {
        // Rebuilt from scratch on every call, in _provList order. ProviderEntry calls this after
        // changing its loaded flag.
        Enumeration e = getProviderList();
        ProviderEntry pe;
        SCProvider prov;

        _provExtensionList.clear();
        while (e.hasMoreElements()) {
            pe = (ProviderEntry)e.nextElement();
            if (pe.isLoaded()) {
                prov = pe.getProvider();
                // Loaded providers that are not SCProvider2 instances are left out.
                if (prov instanceof SCProvider2) {
                    _provExtensionList.addElement(pe);
                }
            }
        }
    }

    /**
     * Returns a list of enumerated ProviderEntry objects.
     * 
     * @return An enumeration of ProviderEntry objects.
     */
    Enumeration getProviderList() {
        if (!_listFilled) {
            fillProviderList();
        }
        return _provList.elements();
    }

    /**
     * Returns the ProviderEntry object contained in the Vector specified.
     * 
     * @return A ProviderEntry object.
     * @param startPos
     *            Index position in the Vector.
     */
    ProviderEntry getProviderEntry(int startPos) {
        // This does not fill the list. Before the first getProviderList or count call, every index
        // yields null; out-of-range indexes also give null.
        if (startPos >= 0 && startPos < _provList.size()) {
            return (ProviderEntry)_provList.elementAt(startPos);
        }

        return null;
    }

    /**
     * Gets the number of providers that exist within the repository.
     * 
     * @return The number of providers.
     */
    int getProviderCount() {
        if (!_listFilled) {
            fillProviderList();
        }
        return _provList.size();
    }

    /**
     * Gets the number of loaded providers.
     * 
     * @return The number of loaded providers.
     */
    int getLoadedProviderCount() {
        if (!_listFilled) {
            fillProviderList();
        }
        Enumeration e = getProviderList();
        int count = 0;
        while (e.hasMoreElements()) {
            ProviderEntry pe = (ProviderEntry)e.nextElement();
            if (pe.isLoaded()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads in the list of providers and creates a ProviderEntry object for
     * each then adds each instance to a vector.
     */
    private void fillProviderList() {
        // When this returns null, the list stays empty but is still marked filled, so the
        // repository is not read again.
        RepositoryKey entries = _scRepository.openKey(PROVIDERS_KEY, true);
        ProviderEntry pe;

        if (entries != null) {
            Enumeration e = entries.getKeyNames();
            RepositoryKey profilesKey = _upRepository.openKey(
                    PROFILES_KEY, false);

            while (e.hasMoreElements()) {
                pe = new ProviderEntry(this, (String)e.nextElement(),
                        entries, profilesKey);

                // now insert the provider in the right location in the list
                // (sorted by InitialLoadOrder)

                boolean added = false;

                // An insertion sort on InitialLoadOrder with a strict comparison, so entries with
                // equal orders keep repository order. With orders [0, 5, 5], a new 5 goes to the
                // end and a new 3 goes to index 1. Each comparison reads both values from the
                // repository again and may write a 0 back.
                for (int i = 0, size = _provList.size(); i < size; i++) {
                    ProviderEntry temp = (ProviderEntry)_provList
                            .elementAt(i);

                    if (pe.getInitialLoadOrder() < temp
                            .getInitialLoadOrder()) {
                        _provList.insertElementAt(pe, i);
                        
                        added = true;
                        break;
                    }
                }

                // if we've not inserted the item then add it to the end of
                // the list
                if (!added) {
                    _provList.add(pe);
                }
            }
        }

        _listFilled = true;
    }

    /**
     * Adds a provider with the specified information to the Repository.
     * 
     * @param providerId
     *            The ID of the new provider.
     * @param providerClass
     *            The classname of the provider.
     * @param providerName
     *            The name of the provider.
     * @param version
     *            The version string for the new provider.
     * @param classpath
     *            The classpath that is required to load the provider.
     * @param additionalClasspath
     *            An additional component of the classpath that is required to
     *            load the provider.
     * @param useClassloader
     *            Whether or not to use a classloader when loading this
     *            provider
     * @param autoload
     *            Whether or not to load this provider at startup.
     * 
     * @return A ProviderEntry object for the added provider, or null if the
     *         provider already exists.
     */
    ProviderEntry createProviderEntry(String providerId,
                                      String providerClass,
                                      String providerName, 
                                      String version,
                                      String classpath,
                                      String additionalClasspath,
                                      boolean useClassloader,
                                      boolean autoload) {

        RepositoryKey providerKey = _scRepository.openKey(PROVIDERS_KEY, false);
        RepositoryKey profilesKey = _upRepository.openKey(PROFILES_KEY, false);
        // Opened with true only to test whether the id already exists.
        RepositoryKey existingKey = _scRepository
                .openKey(PROVIDERS_KEY + "/" + providerId, true);

        // if the providerId already exists as a key in the repository then
        // return null
        if (existingKey != null) {
            return null;
        }

        if (!_listFilled) {
            fillProviderList();
        }

        // this will create the Providers/providerId key for us
        _scRepository.openKey(PROVIDERS_KEY + "/" + providerId, false);
        // The entry is built after the subkey exists, because the constructor opens that subkey
        // with true. It is appended at the end of _provList rather than placed by
        // InitialLoadOrder.
        ProviderEntry pe = new ProviderEntry(this, providerId, 
                providerKey, profilesKey);

        pe.setClassName(providerClass);
        pe.setProviderId(providerId);
        pe.setName(providerName);
        pe.setVersion(version);
        pe.setClasspath(classpath);
        // Left unset when null, so loadProvider then uses the main classpath alone.
        if (additionalClasspath != null) {
            pe.setAdditionalClasspath(additionalClasspath);
        }
        pe.setClassloaderUsed(useClassloader);
        _provList.addElement(pe);

        // Autoload is stored in the user preference repository, not under the provider's own key.
        _upRepositoryInfo.setProviderAutoload(providerId, autoload);

        return pe;
    }

    /**
     * Removes the specified provider from the Repository.
     * 
     * @param entry
     *            The entry of the provider to delete.
     */
    void removeProviderEntry(ProviderEntry entry) {
        RepositoryKey providerKey = _scRepository.openKey(PROVIDERS_KEY, true);

        providerKey.removeKey(entry.getKeyName());
        _provList.removeElement(entry);
    }

}
