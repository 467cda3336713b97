package com.sybase.central.viewer;

/**
 * Typed accessor over the one "SCRepositoryInfo" key of the shared repository. The key is not
 * created when it is absent.
 */
class SCRepositoryInfo {

    private RepositoryKey _key;

    private static final String REP_INFO_KEY = "SCRepositoryInfo";
    private static final String REP_INFO_CURRENT_CONFIG = "CurrentConfiguration";
    private static final String DEFAULT_CONFIG = "Default";

    SCRepositoryInfo(SCRepository scRepository) {
	_key = scRepository.openKey(REP_INFO_KEY, true); // should not create a key
    }

    /**
     * The name of the configuration under "Config" that is in use, "Default" when none is stored.
     */
    String getCurrentConfigurationName() {
	String cc = _key == null ? null :
	    _key.getStringValue(REP_INFO_CURRENT_CONFIG);

	if (cc == null) {
	    return DEFAULT_CONFIG;
	}
	return cc;
    }
}
