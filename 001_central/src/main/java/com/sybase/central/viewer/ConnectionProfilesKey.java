package com.sybase.central.viewer;

import java.util.Enumeration;
import java.util.Vector;

//**
//A helper class to access the connection profiles uniformly.
//*

class ConnectionProfilesKey {

    /**
     * The combined list of all SC and User defined 
     * Connection Profiles. 
     * */

    private Vector _connectionProfileList = new Vector(30);

    /**
     * A wrapper for the information related to the users profiles.
     * */

    private UserPrefRepositoryInfo _upRepositoryInfo;

    /**
     * The SCRepository and UserPrefRepository keys corresponding to the
     * 'ConnectionProfiles' named keys. 
     * */

    private RepositoryKey _scRepKey, _upRepKey;

    /**
     * The name of the repository key corresponding to the CP.
     * */

    public static final String CONNECTION_PROFILE_ENTRY =
        "ConnectionProfiles"; //NOI18N

    /**
     * Fills _connectionProfileList with every SC profile first and then every user profile, so
     * system entries always come before user entries in the list.
     */
    ConnectionProfilesKey(SCRepository scRepository,
            UserPrefRepository upRepository,
            UserPrefRepositoryInfo upRepositoryInfo) {

        this._upRepositoryInfo = upRepositoryInfo;

        //read the SC defined connection profiles
        this._scRepKey = scRepository.
                openKey(CONNECTION_PROFILE_ENTRY, false);

        Enumeration keys1 = this._scRepKey.getKeyNames();
        Enumeration keys2 = null;

        ConnectionProfile cp;

        while (keys1.hasMoreElements()) {
            String name = (String) keys1.nextElement();
            // create a ConnectionProfile object for each named key in the
            // scRepository

            cp = new ConnectionProfile(_scRepKey, name, true);
            _connectionProfileList.addElement(cp);
        }

        // read the user defined connection profiles from the
        // "ConnectionProfiles" named key in the UserPrefRepository

        this._upRepKey = upRepository.openKey(CONNECTION_PROFILE_ENTRY, false);
        keys2 = this._upRepKey.getKeyNames();

        while (keys2.hasMoreElements()) {
            String name = (String) keys2.nextElement();

            // create a ConnectionProfile object for each named key in the
            // upRepository

            cp = new ConnectionProfile(_upRepKey, name, false);
            _connectionProfileList.addElement(cp);
        }
    }

    /**
     * Determines if a connection profile has been loaded for a particular name.
     * 
     * @param name the name of a connection profile
     * @return A flag that indicates if the connection profile is loaded.
     */

    boolean hasConnectionProfile(String name) {
        // Queries the repository keys, not _connectionProfileList. The user key is opened only
        // when the SC key yields null.
        RepositoryKey cpKey = _scRepKey.openKey(name, true);

        if (cpKey != null) {
            return true;
        } else {
            cpKey = _upRepKey.openKey(name, true);
        }

        if (cpKey != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets an enumeration of all the loaded connection profiles.
     * 
     * @return An enumeration for the loaded connection profiles.
     */

    Enumeration getConnectionProfiles() {
        if (this._connectionProfileList == null) {
            return null;
        }

        return this._connectionProfileList.elements();
    }

    /**
     * Gets a connection profile for a corresponding name.
     * 
     * @param profileName The name of the desired connection profile.
     * @return The corresponding connection profile for the name or null if not
     *         found.
     */

    ConnectionProfile getConnectionProfileByName(String profileName) {
        ConnectionProfile temp = null;

        if (this._connectionProfileList == null) {
            return null;
        }

        // we can optimize this by caching the ConnectionProfile
        // array for a given profileName in a hashtable
        Enumeration t = getConnectionProfiles();

        // Linear scan in list order where the first name match wins, so an SC profile hides a user
        // profile of the same name. A null profileName matches nothing and gives null.
        while (t.hasMoreElements()) {
            temp = (ConnectionProfile) t.nextElement();

            if (temp.getName().equals(profileName)) {
                return temp;
            }
        }

        return null;
    }

    ConnectionProfile createSystemConnectionProfile(String name,
            boolean autoStart, String connectionClass, String icon, ConnectionProfile ancestor) {
        //here we pass ancestor, which is the property template
        ConnectionProfile cp = new ConnectionProfile(_scRepKey, name,
                connectionClass, icon, ancestor, true);

        // The autostart flag goes through _upRepositoryInfo even for a system profile.
        this._upRepositoryInfo.setConnProfAutostart(name, autoStart);
        // Appended without a duplicate check, so creating a name twice leaves two entries in the
        // list.
        this._connectionProfileList.addElement(cp);

        return cp;
    }

    ConnectionProfile createUserConnectionProfile(String name,
            boolean autoStart, String connectionClass, String icon, ConnectionProfile ancestor) {
        ConnectionProfile cp = new ConnectionProfile(_upRepKey, name,
                connectionClass, icon, ancestor, false);

        this._upRepositoryInfo.setConnProfAutostart(name, autoStart);
        this._connectionProfileList.addElement(cp);

        return cp;
    }

    /**
     * The key is removed from both repositories, whichever one actually holds it.
     */
    void removeConnectionProfile(String name) {
        this._scRepKey.removeKey(name);
        this._upRepKey.removeKey(name);

        Enumeration connProfiles = getConnectionProfiles();

        while (connProfiles.hasMoreElements()) {
            ConnectionProfile profile = (ConnectionProfile) connProfiles.
                    nextElement();

            if (profile.getName().equals(name)) {
                this._connectionProfileList.removeElement(profile);

                // Only the first matching entry is removed. Breaking here also stops the Vector
                // enumeration right after the removal has shifted its elements.
                break;
            }
        }
    }

    void removeConnectionProfile(ConnectionProfile profile) {
        this._scRepKey.removeKey(profile.getName());
        this._upRepKey.removeKey(profile.getName());
        // Vector.removeElement drops only the first element equal to profile.
        this._connectionProfileList.removeElement(profile);
    }
}
