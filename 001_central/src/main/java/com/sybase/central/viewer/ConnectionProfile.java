package com.sybase.central.viewer;

import com.sybase.central.SCProfile;

//--------------------------------------------------------------------------//
//---------------------------  ConnectionProfile  --------------------------//
//--------------------------------------------------------------------------//

/**
 * Class that represents a connection profile in the viewer. The connection
 * profile contains information used to identify a connection profile, and
 * has an SCProfile which contains data used by the Provider to reestablish
 * the connection.
 */
class ConnectionProfile {

    /**
     * The RepositoryKey for this ConnectionProfile.
     */
    private RepositoryKey _key = null;

    /**
     * ProfilesKey that this ConnectionProfile is using.
     */
    private ProfilesKey _dataKey = null;

    /**
     * boolean as to whether or not this profile is a system profile.
     */
    private boolean _systemProfile;

    /**
     * Value name to use for this profile's name.
     */
    private static final String CP_NAME = "Name";

    /**
     * Value name to use for this profile's provider name.
     */
    private static final String CP_PROV = "Provider";

    /**
     * Value name to use for this profile's provider id.
     */
    private static final String CP_PROV_ID = "ProviderId";

    /**
     * Sub-profile name to use for the SCProfile specific to
     * the connection profile contained within this ConnectionProfile.
     */
    private static final String CP_DATA = "Data";

    /**
     * Constructor used to create a ConnectionProfile based on a connection
     * profile name which is a connection profile at the given location in
     * the RepositoryKey.
     *
     * @param key - RepositoryKey to look for a connection profile at.
     * @param profileName - String the name of a connection profile to look for
     *                             in the given RepositoryKey.
     * @param systemProfile - boolean telling whether or not this is a system
     *                                                  profile.
     */
    ConnectionProfile(RepositoryKey key, String profileName,
                                            boolean systemProfile) {

        // Opens an existing profile key without writing anything. Name, provider and data must
        // already be stored under it.
        _key = key.openKey(profileName, false);

        _systemProfile = systemProfile;
    }

    /**
     * Constructor used to create the associated keys and data for a connection
     * profile. If the given template ConnectionProfile is not null, its data
     * is copied into the data profile of the new connection profile.
     *
     * @param key - RepositoryKey to open this profile in.
     * @param name - String name of the profile to create.
     * @param providerName - String name of the provider that is responsible
     *                             for providing the data for this connection
     *                             profile.
     * @param providerId - String id of the provider that is responsible for
     *                             providing the data for this connection
     *                             profile.
     * @param template - ConnectionProfile whose data gets copied upon
     *                             creation of this profile; may be null.
     * @param systemProfile - boolean telling whether or not this is a
     *                             system profile.
     */
    ConnectionProfile(RepositoryKey key, String name,
                                    String providerName, String providerId,
                                    ConnectionProfile template, boolean systemProfile) {

        // The name is also written as a value, because getName reads the value rather than the key
        // name.
        _key = key.openKey(name, false);
        _key.setStringValue(CP_NAME, name);
        _key.setStringValue(CP_PROV, providerName);
        _key.setStringValue(CP_PROV_ID, providerId);

        _systemProfile = systemProfile;

        // With a template, its whole data tree is copied. ConnectionProfileName is then
        // overwritten, so the copy carries the new name instead of the template's.
        if (template != null) {
            copyData(getDataProfilesKey(), template.getDataProfilesKey());
            getDataProfilesKey().writeString("ConnectionProfileName", name);
        }
    }

    /**
     * Private recursive copy method used to copy all sub-profiles and
     * value/value data pairs associated with a source SCProfile being passed in.
     *
     * @param newKey - the new SCProfile that is to have all key/value data from
     *                                 the given source profile.
     * @param sourceProfile - SCProfile that is the source profile whose
     *                                data is to be copied.
     */
    private void copyData(SCProfile newKey, SCProfile sourceProfile) {

        //copy all key/value pairs at the source key to the new key.
        String[] vals = sourceProfile.getValueNames();
        // A null array of names is treated as empty.
        if (vals != null) {
            for (int i = 0; i < vals.length; i++) {
                // Values are copied through readString and writeString only.
                newKey.writeString(vals[i],
                        sourceProfile.readString(vals[i]));
            }
        }

        String[] subProfs = sourceProfile.getSubProfileNames();
        if (subProfs != null) {
            for (int i = 0; i < subProfs.length; i++) {
                SCProfile subProf =
                        sourceProfile.openSubProfile(subProfs[i]);
                // Recursion follows the depth of the source tree. Target sub-profiles are opened
                // under the same names as the source ones.
                copyData(newKey.openSubProfile(subProfs[i]), subProf);      //recursively copy data
            }
        }
    }

    /**
     * Returns the SCProfile that is associated with this ConnectionProfile
     * and contains data to be used by the Provider to reestablish the
     * connection.
     *
     * @return SCProfile associated with this ConnectionProfile - a profile
     *                         that contains data which can be used to
     *                         reestablish the connection.
     */
    SCProfile getDataProfilesKey() {
		
        // The data key is created on first use and cached for later calls.
        if (_dataKey == null) {
            _dataKey = new ProfilesKey(_key, CP_DATA);
        }

		// Backfills ConnectionProfileName with this profile's name when absent, so every data
		// profile handed to a provider carries it. The check runs on every call.
		if (_dataKey.readString("ConnectionProfileName") == null) {
				_dataKey.writeString("ConnectionProfileName", getName());
		}

        return _dataKey;
    }

    /**
     * Returns the name of this connection profile.
     *
     * @return String name of this connection profile being represented.
     */
    String getName() {

        return _key.getStringValue(CP_NAME);
    }

    /**
     * Returns the name of the provider associated with this connection profile.
     *
     * @return String name of the provider that created this profile -
     *                                 that is responsible for reestablishing the
     *                                 connection.
     */
    String getProviderName() {

        return _key.getStringValue(CP_PROV);
    }

    /**
     * Returns the id of the provider associated with this connection profile,
     * or an empty string if none is stored.
     *
     * @return String indicating id of the provider that created this profile -
     *                                 that is responsible for reestablishing the
     *                                 connection.
     */
    String getProviderId() {

		// A missing id is returned as "" rather than null.
		String retVal = _key.getStringValue(CP_PROV_ID);
		if (retVal == null) {
			retVal = "";
		}
        return retVal;
    }

    /**
     * Returns a boolean value telling whether or not this profile
     * is a system profile.
     *
     * @return boolean indicating whether or not this profile is a system
     *                         profile - a profile that trickles down
     *                         to all users.
     */
    boolean isSystemProfile() {

        // Set by the constructor, not read from the repository.
        return _systemProfile;
    }
}
