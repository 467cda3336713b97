package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;

/**
 * Controller for the dialog containing the Options property sheets.
 */
class OptionsPropertyDialogController extends DefaultSCDialogController 
                                      implements ScjResourceConstants {

    private SCViewerSupport _viewerSupport;
    private ScjSession _session;
    private ViewerManager _viewerManager;

    /**
     * Create the controller.
     */
    public OptionsPropertyDialogController(SCViewerSupport viewerSupport,
            SCDialogSupport dialogSupport, ScjSession session,
            SCPageController[] pageControllers, ViewerManager viewerManager) {
        // pageControllers must hold an OptionsPropertyPage1 at index 0 and an OptionsPropertyPage2
        // at index 1; onApply casts them in that order.
        super(dialogSupport, pageControllers, 2);

        _viewerSupport = viewerSupport;
        _session = session;
        _viewerManager = viewerManager;
    }

    /**
     * Implement behavior for the Apply button. Use this to set values on the
     * current object.
     */
    public void onApply() {
        // Options are updated and both pages cleared only when something changed, but user
        // preferences are saved on every Apply.
        if (_dialogSupport.isModified()) {
            _session.updateOptions();
            ((OptionsPropertyPage1) _pageControllers[0]).setModified(false);
            ((OptionsPropertyPage2) _pageControllers[1]).setModified(false);
        }

        // Save the user preferences
        _session.saveUserPreferences();
    }

    /**
     * Implement behavior for the OK button. Use this to set values on the
     * current object.
     * 
     * @return Whether the dialog should be closed
     */
    public boolean onOk() {
        // Changes are applied first, then the base class decides whether the dialog closes.
        onApply();
        return super.onOk();
    }

    /**
     * The dialog that calls a PropertyController is being disposed. Clean up
     * any resources you have created.
     */
    public void releaseResources() {
        // After release the controller holds no session. Calling onApply would then throw a
        // NullPointerException.
        _viewerSupport = null;
        _session = null;
        _viewerManager = null;

        super.releaseResources();
    }
}
