package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;

/**
 * The controller for the property tabs of plugins. This controller
 * takes care of the <i>Apply</i> button and of the <i>OK</i> button and
 * pops up a message box telling the end-user that the Java Plug-in has to be
 * reloaded.
 */
class PluginPropertyDialogController extends DefaultSCDialogController implements ScjResourceConstants {
    private SCViewerSupport _viewerSupport;
    private ScjSession _session;

    private PluginPropertyPage1 _page1;
    private PluginPropertyPage2 _page2;

    private ProviderEntry _providerEntry;

    public PluginPropertyDialogController(SCViewerSupport viewerSupport, SCDialogSupport dialogSupport,
            ScjSession session, SCPageController[] aPageControllerList, ProviderEntry providerEntry) {
        // Expects at least two page controllers: index 0 a PluginPropertyPage1 and index 1 a
        // PluginPropertyPage2. Otherwise the casts below fail.
        super(dialogSupport, aPageControllerList, 2);

        _viewerSupport = viewerSupport;
        _session = session;
        _page1 = (PluginPropertyPage1) aPageControllerList[0];
        _page2 = (PluginPropertyPage2) aPageControllerList[1];
        _providerEntry = providerEntry;
    }

    @Override
    public void onApply() {
        // if the user has modified a loaded plug-in, inform the user that it has to be reloaded
        if (_dialogSupport.isModified() && _providerEntry.isLoaded()) {
            // The reload notice appears only for a modified entry that is currently loaded.
            // Unloaded entries pick up changes on their next load.
            _viewerSupport.messageBoxString(_dialogSupport.getJDialog(), _session.getString("STR_PLUGIN_RELOAD"),
                    1);
        }

        // reset flags so we can apply and ok many times
        _page1.setModified(false, true);
        // Page 1 keeps two modified flags, and both are cleared.
        _page1.setModified(false, false);
        _page2.setModified(false);
    }

    @Override
    public boolean onOk() {
        // OK runs the same notice and flag reset as Apply before closing.
        onApply();
        return super.onOk();
    }

    @Override
    public void releaseResources() {
        // References are dropped so the closed dialog does not keep the session or entry
        // reachable.
        _viewerSupport = null;
        _session = null;
        _page1 = null;
        _page2 = null;
        _providerEntry = null;

        super.releaseResources();
    }
}
