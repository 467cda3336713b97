/*
 * Typed getters and setters over one repository key, "UserPrefRepositoryInfo", which holds the
 * viewer's layout and display settings, plus sub-keys "ProviderData/<name>" and
 * "ConnectionProfileData/<name>" for per-provider autoload and per-profile autostart flags.
 * Boolean getters write their default back into the key when no value is stored. Integer and
 * string getters return a default without storing it. The constructor opens the key and writes the
 * repository version, so every accessor depends on that step having run.
 */
package com.sybase.central.viewer;

import java.awt.Rectangle;
import java.util.StringTokenizer;

import javax.swing.SwingConstants;

class UserPrefRepositoryInfo {

    private UserPrefRepository _upRepository;
    private RepositoryKey      _key;
    private boolean            _isNewUser;

    /**
     * Returned for both the main and the bottom splitter when unset; the toolbar splitter falls
     * back to BOTTOM_SPLITTER_DEFAULT (300) instead.
     */
    private static final int SPLITTER_DEFAULT = 200;
    private static final int BOTTOM_SPLITTER_DEFAULT = 300;
    private static final int REPOSITORY_VERSION = 4;

    // Repository info for a user
    private static final String REP_INFO_KEY = "UserPrefRepositoryInfo";

    // repository keys (general viewer settings)
    private static final String REP_INFO_TREE = "TreeVisible";
    private static final String REP_INFO_BOTTOM_SPLITTER = "BottomSplitter";
    private static final String REP_INFO_TOOLBAR = "ToolbarVisible";
    private static final String REP_INFO_TOOLBAR_SPLITTER = "ToolbarSplitter";
    private static final String REP_INFO_STATUSBAR = "StatusbarVisible";
    private static final String REP_INFO_SPLITTER = "Splitter";
    private static final String REP_INFO_LOCATION = "Location";
    private static final String REP_INFO_VERSION = "Version";
    private static final String REP_INFO_TAB_PLACEMENT = "TabPlacement";
    private static final String REP_INFO_CHART_UPD_INT = "ChartUpdateInterval";
    private static final String REP_INFO_CHART_TYPE = "ChartType";
    private static final String REP_INFO_CONNECTED_PROV =
					    "LastProviderConnection";

    // repository keys (provider-specific settings)
    private static final String REP_INFO_PROVIDER_KEY = "ProviderData";
    private static final String REP_INFO_PROVIDERS_AUTOLOAD = "Autoload";

    // repository keys (connection-profile-specific settings)
    private static final String REP_INFO_CP_KEY = "ConnectionProfileData";
    private static final String REP_INFO_CP_AUTOSTART = "Autostart";

    // placements for the tabs
    public static final int DEFAULT_TAB_PLACEMENT = SwingConstants.TOP;

    UserPrefRepositoryInfo(UserPrefRepository upRepository, boolean isNewUser){

	_upRepository = upRepository;
	_isNewUser = isNewUser;

	// Must come before setRepositoryVersion and every accessor, because they all read or write
	// through _key.
	_key = _upRepository.openKey(REP_INFO_KEY, false);

	// Overwrites any stored version with 4 each time an instance is built, so getRepositoryVersion
	// then returns 4, not the value that was in the file.
	this.setRepositoryVersion(REPOSITORY_VERSION);
    }

    // viewer toolbar visibility --{

    boolean isToolBarVisible() {
	Boolean tbv = _key.getBooleanValue(REP_INFO_TOOLBAR);

	// When no value is stored, writes true into the key so the default is recorded, then returns
	// it; the tree and status bar getters below do the same.
	if (tbv == null) {
	    setToolBarVisible(true);
	    return true;
	}
	return tbv.booleanValue();
    }

    void setToolBarVisible(boolean visible) {
	_key.setBooleanValue(REP_INFO_TOOLBAR, visible);
    }
    // }--

    // folder hierarchy visibility --{

    void setTreeVisible(boolean visible) {
	_key.setBooleanValue(REP_INFO_TREE, visible);
    }

    boolean isTreeVisible() {
	Boolean tv = _key.getBooleanValue(REP_INFO_TREE);

	if (tv == null) {
	    setTreeVisible(true);
	    return true;
	}
	return tv.booleanValue();
    }
    // }--

    // status bar visibility --{

    boolean isStatusBarVisible() {
	Boolean sbv = _key.getBooleanValue(REP_INFO_STATUSBAR);

	if (sbv == null) {
	    setStatusBarVisible(true);
	    return true;
	}
	return sbv.booleanValue();
    }

    void setStatusBarVisible(boolean visible) {
	_key.setBooleanValue(REP_INFO_STATUSBAR, visible);
    }
    // }--

    // viewer bounds --{

    Rectangle getViewerBounds() {
	// vb is null when no bounds were ever stored; the StringTokenizer constructor then throws
	// NullPointerException, which the catch swallows, so all four defaults stand.
	String vb = _key.getStringValue(REP_INFO_LOCATION);
	Rectangle result = new Rectangle();

	// defaults
	result.x = 10;
	result.y = 10;
	result.width = 600;
	result.height = 400;

	// Tokens are read in the order x y width height, and fields missing at the end keep their
	// defaults: "50 -20 800" gives x=50, y=0, width=800, height=400. A non-numeric token ends
	// parsing there, keeping what was already parsed: "50 abc 800 600" gives x=50, y=10,
	// width=600, height=400.
	try {
	    StringTokenizer st = new StringTokenizer(vb);

	    if (st.hasMoreTokens()) {
		result.x = Integer.parseInt(st.nextToken());
	    }

	    if (st.hasMoreTokens()) {
		result.y = Integer.parseInt(st.nextToken());
		// Only y is clamped to zero; a negative x is kept as stored.
		if (result.y < 0) {
		    result.y = 0;
		}
	    }

	    if (st.hasMoreTokens()) {
		result.width = Integer.parseInt(st.nextToken());
	    }

	    if (st.hasMoreTokens()) {
		result.height = Integer.parseInt(st.nextToken());
	    }
	} catch (Exception e){}

	return result;
    }

    void setViewerBounds(Rectangle vb) {

	// Clamps y on the caller's Rectangle itself, so the caller sees y=0 afterwards.
	if (vb.y < 0) {
	    vb.y = 0;
	}

	String x = Integer.toString(vb.x);
	String y = Integer.toString(vb.y);
	String width = Integer.toString(vb.width);
	String height = Integer.toString(vb.height);

	// trimming Strings just in case
	String bounds = x.trim() + " " + y.trim() + " " +
			width.trim() + " " + height.trim();

	// The string uses the same order that getViewerBounds parses, so Rectangle(30, -5, 640, 480)
	// is stored as "30 0 640 480".
	_key.setStringValue(REP_INFO_LOCATION, bounds);
    }
    // }--

    // bottom splitter --{

    int getBottomSplitterLocation() {
	Integer bs = _key.getIntegerValue(REP_INFO_BOTTOM_SPLITTER);

	if (bs == null) {
	    return SPLITTER_DEFAULT;
	}
	return bs.intValue();
    }

    void setBottomSplitterLocation(int bottomSplitter) {
	_key.setIntegerValue(REP_INFO_BOTTOM_SPLITTER, bottomSplitter);
    }
    // }--

    // splitter --{

    int getSplitterLocation() {
	Integer s = _key.getIntegerValue(REP_INFO_SPLITTER);

	if (s == null) {
	    return SPLITTER_DEFAULT;
	}
	return s.intValue();
    }

    void setSplitterLocation(int splitter) {
	_key.setIntegerValue(REP_INFO_SPLITTER, splitter);
    }
    // }--

    // toolbar splitter --{

    int getToolbarSplitterLocation() {
	Integer tbs = _key.getIntegerValue(REP_INFO_TOOLBAR_SPLITTER);

	if (tbs == null) {
	    // The toolbar splitter defaults to 300, not to the 200 used by the other two splitters.
	    return BOTTOM_SPLITTER_DEFAULT;
	}
	return tbs.intValue();
    }

    void setToolbarSplitterLocation(int toolbarSplitter) {
	_key.setIntegerValue(REP_INFO_TOOLBAR_SPLITTER, toolbarSplitter);
    }
    // }--

    // repository version --{

    int getRepositoryVersion() {
	// Has no null check and relies on the constructor having already stored the version.
	return _key.getIntegerValue(REP_INFO_VERSION).intValue();
    }

    void setRepositoryVersion(int version) {
	_key.setIntegerValue(REP_INFO_VERSION, version);
    }
    // }--

    // tab placement --{

    int getTabPlacement() {
	Integer tp = _key.getIntegerValue(REP_INFO_TAB_PLACEMENT);

	if (tp == null) {
	    // An unset value gives SwingConstants.TOP.
	    return DEFAULT_TAB_PLACEMENT;
	}
	return tp.intValue();
    }

    void setTabPlacement(int placement) {
	_key.setIntegerValue(REP_INFO_TAB_PLACEMENT, placement);
    }
    // }--

    int getChartUpdateInterval() {
	Integer cui = _key.getIntegerValue(REP_INFO_CHART_UPD_INT);

	if (cui == null) {
	    // An unset interval gives 10.
	    return 10;
	}
	return cui.intValue();
    }

    void setChartUpdateInterval(int interval) {
	_key.setIntegerValue(REP_INFO_CHART_UPD_INT, interval);
    }

    // chart type --{

    int getChartType() {
	Integer ct = _key.getIntegerValue(REP_INFO_CHART_TYPE);

	if (ct == null) {
	    // An unset chart type gives 0.
	    return 0;
	}

	return ct.intValue();
    }

    void setChartType(int chartType) {
	_key.setIntegerValue(REP_INFO_CHART_TYPE, chartType);
    }
    // }--

    // last connected provider --{

    String getLastConnectedProviderName() {

	String cp = _key.getStringValue(REP_INFO_CONNECTED_PROV);

	if (cp == null) {
	    // Returns an empty string rather than null, so callers can compare or display the result
	    // without a null check.
	    return "";
	}

	return cp;
    }

    void setLastConnectedProviderName(String providerName) {

	_key.setStringValue(REP_INFO_CONNECTED_PROV, providerName);
    }
    // }--

    // autoload providers --{

    boolean isProviderAutoload(String providerName) {
	RepositoryKey providersKey = null;
	Boolean autoload = null;

	// Reads the sub-key at "ProviderData/" plus the provider name; a provider named "X" uses
	// "ProviderData/X".
	providersKey = _upRepository.openKey(REP_INFO_PROVIDER_KEY +
		   "/" + providerName, true); // should not create a key

	// A missing sub-key and a missing value are handled alike: setProviderAutoload stores true and
	// true is returned, so an unknown provider autoloads by default.
	if (providersKey != null) {
	    autoload = providersKey.getBooleanValue(REP_INFO_PROVIDERS_AUTOLOAD);
	    if (autoload == null) {
		setProviderAutoload(providerName, true);

		return true;
	    }

	    return autoload.booleanValue();
	}

	setProviderAutoload(providerName, true);

	return true;
    }

    void setProviderAutoload(String providerName, boolean autoload) {
	RepositoryKey p;

	// Writes to the same "ProviderData/<name>" path that isProviderAutoload reads, and that method
	// calls it to record the default for a provider not yet seen.
	p = _upRepository.openKey(REP_INFO_PROVIDER_KEY + "/" + providerName,
	    false);

	p.setBooleanValue(REP_INFO_PROVIDERS_AUTOLOAD, autoload);
    }
    // }--

    // connection profile autostart --{

    boolean isConnProfAutostart(String connProfName) {
	RepositoryKey plugInDataKey = null;
	Boolean autoStart = null;

	// Same layout as the provider lookup, under "ConnectionProfileData/<name>", but the default
	// recorded and returned is false, so a new profile does not autostart.
	plugInDataKey = _upRepository.openKey(REP_INFO_CP_KEY +
		      "/" + connProfName, true); // should not create a key

	if (plugInDataKey != null) {
	    autoStart = plugInDataKey.getBooleanValue(REP_INFO_CP_AUTOSTART);
	    if (autoStart == null) {
		setConnProfAutostart(connProfName, false);

		return false;
	    }

	    return autoStart.booleanValue();
	}

	setConnProfAutostart(connProfName, false);

	return false;
    }

    void setConnProfAutostart(String connProfName, boolean autoStart) {
	RepositoryKey p;

	// Opens the same "ConnectionProfileData/<name>" path that isConnProfAutostart reads, and that
	// method calls it to record the false default.
	p = _upRepository.openKey(REP_INFO_CP_KEY + "/" + connProfName, false);
	p.setBooleanValue(REP_INFO_CP_AUTOSTART, autoStart);
    }
    // }--
}
