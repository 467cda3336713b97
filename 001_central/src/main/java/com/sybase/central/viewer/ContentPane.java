package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCDetailsPanel3;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Dbg;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Owns the tabbed pane of details panels. _detailsPanels, _openedPanelFlags and the tabs share one
 * index space, and _currentPanelIndex points into all three.
 */
class ContentPane implements ScjResourceConstants, ChangeListener,
        ChangeNotificationListener {
    // the main viewer frame
    private JFrame _viewerFrame;

    // needed to set the cursor when the user changes panels in the tabbed pane
    private ScjSession _session;

    private ViewerManager _viewerManager;

    // the SCContainer that was last set in the setContainer() method
    private SCContainer _currentTreeContainer = null;

    // the current tabbed pane
    private SCTabbedPane _tabbedPane;

    // the SCDetailsPanel objects that reside on the tabbed pane
    private SCDetailsPanel[] _detailsPanels = new SCDetailsPanel[0];

    // an array of flags that indicates if the corresponding SCDetailsPanel
    // on _detailsPanels has been previously opened
    // if it has not been previously opened, then the onOpen() method needs to
    // be called before the onSetActive() method is called
    // this flag is reset to false whenever the setDetailsPanels() method is
    // called
    private boolean[] _openedPanelFlags = null;

    // a list of detail list panels created
    // this list is not cleared when the container changes
    private ArrayList _cachedDetailsListPanels = new ArrayList();
    
    /**
     * Chart panels are cached across container changes in the same way as list panels.
     */
    private ArrayList _cachedDetailsChartPanels = new ArrayList();
    
    // the index of the current panel to be activated
    private int _currentPanelIndex;

    /**
     * Maps the JComponent shown on a tab back to the SCDetailsPanel2 that supplied it.
     */
    private Hashtable _jcomponents = new Hashtable(5);

    // constructor
    ContentPane(JFrame viewerFrame, ScjSession session,
            ViewerManager viewerManager) {
        _viewerFrame = viewerFrame;
        _session = session;
        _viewerManager = viewerManager;

        // create the tabbed pane
        int tabPlacement = _session.getUserPrefRepositoryInfo()
                .getTabPlacement();

        _tabbedPane = new SCTabbedPane(tabPlacement);
        // next we need to add a change listener

        _tabbedPane.addChangeNotificationListener(this);
        _tabbedPane.addChangeListener(this);
  
        // Creates cached list slot 0, which determineDetailsPanels() relies on when nothing usable
        // is supplied.
        init();
    }

    // will return null if the detail panel has to be created
    private DetailsList getCachedDetailsListPanel(int index) {
        // As a side effect a cached list is detached from any details container before it is
        // returned. An index past the end of the cache gives null.
        if (_cachedDetailsListPanels.size() > index) {
            ((DetailsList) _cachedDetailsListPanels.get(index))
                    .setSCDetailsContainer(null);
            return (DetailsList) _cachedDetailsListPanels.get(index);
        }

        return null;
    }

    // adds the list to the cache
    private DetailsList createDetailsListAndAddToCache() {
        // create a new detailslist panel
        DetailsList detailsList = new DetailsList(_session);

        if (false
                && Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+contentPane")) {
            Dbg.println("New DetailsList created for the cache."); // NOI18N
        }

        // set the viewer manager
        detailsList.setViewerManager(_viewerManager);

        // set the name
        detailsList.setPanelName(_session.getString("STR_DETAILS_LIST_NAME"));

        // add the panel to the cache
        _cachedDetailsListPanels.add(detailsList);    
        
        return detailsList;
    }
    
    // will return null if the detail panel has to be created
    private DetailsChart getCachedDetailsChartPanel(int index) {
        if (_cachedDetailsChartPanels.size() > index){
            return (DetailsChart) _cachedDetailsChartPanels.get(index);
        }
        
        return null;
    }
    
    private DetailsChart createDetailsChartAndAddToCache(){
        // create a new detailschart panel
        DetailsChart detailsChart = new DetailsChart(_session);

        if (false
                && Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+contentPane")) {
            Dbg.println("New DetailsChart created for the cache."); // NOI18N
        }

        // set the viewer manager
        detailsChart.setViewerManager(_viewerManager);

        // set the name
        detailsChart.setPanelName(_session.getString("STR_DETAILS_CHART_NAME"));

        // add the panel to the cache
        _cachedDetailsChartPanels.add(detailsChart); 
        
        return detailsChart;
    }

    /**
     * Notifies the listener that the change is about to occur. The listener
     * determines whether the changed should be vetoed.
     * 
     * @param event An event that encapsulates information about a change to the
     *            pane.
     * @return true if the pane can be removed, false if the pane cannot be
     *         removed.
     */

    public boolean notifyChange(ChangeEvent event) {
        // Vetoes a user tab switch when the active page refuses to be deactivated. With no tab
        // selected (index -1), the change is always allowed.
        if ((event.getSource() == _tabbedPane)
                && (_tabbedPane.getSelectedIndex() > -1)) {
            _session.startWait();

            boolean value = notifyCurrentPageOfOnKillActive();
            _session.endWait();

            if (!value) {
                return value;
            }
        }

        return true;
    }

    /**
     * Notifies the listener that the state has changed.
     * 
     * @param event An event that encapsulates information about a change to the
     *            pane.
     */

    public void stateChanged(ChangeEvent event) {
        if (event.getSource() == _tabbedPane) {
            _session.startWait();

            int selectedIndex = _tabbedPane.getSelectedIndex();

            if (selectedIndex > -1) {
                // A panel receives onOpen() exactly once, before its first onSetActive(). Only
                // setDetailsPanels() clears the flag again.
                _currentPanelIndex = selectedIndex;

                // if panel has not been previously opened, then call it's
                // onOpen() method
                if (!_openedPanelFlags[_currentPanelIndex]) {
                    // Call the onOpen method
                    getTabPage(_currentPanelIndex)
                            .onOpen(_currentTreeContainer);

                    // record that the panel has been 1-time opened
                    _openedPanelFlags[_currentPanelIndex] = true;
                }
                // reset the list of rows selected in the Details Pane to null
                _viewerManager.setSelectedDetailsItems(null);

                // notify the SCDetailsContainer that the Details Tab has been
                // activated
                if (getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4) {
                    SCDetailsContainer detailsContainer = ((SCDetailsPanel4) getTabPage(_currentPanelIndex))
                            .getSCDetailsContainer();

                    if (detailsContainer != null) {
                        detailsContainer.onNotify(_viewerFrame,
                                206, 0);
                    }
                }

                getTabPage(_currentPanelIndex).onSetActive();
                _viewerManager.updateProviderVisualElements();
            }

            _session.endWait();
        }
    }

    SCContainer getTreeContainerForActiveDetailsPanel() {
        return _currentTreeContainer;
    }

    /**
     * Returns null when the active panel is not an SCDetailsPanel4 or has no container.
     */
    SCDetailsContainer getDetailsContainerForActiveDetailsPanel() {
        SCDetailsPanel detailsPanel = getTabPage(_currentPanelIndex);

        // check if the active panel has a details container
        if (!(detailsPanel instanceof SCDetailsPanel4)
                || (((SCDetailsPanel4) detailsPanel).getSCDetailsContainer() == null)) {
            return null;
        }

        return ((SCDetailsPanel4) detailsPanel).getSCDetailsContainer();
    }

    // selects the first row in the details pane if the details panel
    // supports it
    void selectFirstItemInDetailsPanel() {
        if (getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4) {
            ((SCDetailsPanel4) getTabPage(_currentPanelIndex))
                    .selectFirstItem();
        }
    }

    // selects all items in the details pane if the details panel
    // supports it
    void selectAllItemsInDetailsPanel() {
        if (getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4) {
            ((SCDetailsPanel4) getTabPage(_currentPanelIndex)).selectAllItems();
        }
    }

    // inverts the selected items in the details pane if the details panel
    // supports it
    void invertSelectionInDetailsPanel() {
        if (getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4) {
            ((SCDetailsPanel4) getTabPage(_currentPanelIndex))
                    .invertSelectedItems();
        }
    }

    void init() {
        // set the current panel index
        _currentPanelIndex = 0;

        SCDetailsPanel[] detailsPanels = null;

        // On the first call the cache is empty and slot 0 is created; later calls reuse it.
        if (getCachedDetailsListPanel(_currentPanelIndex) == null) {
            detailsPanels = new SCDetailsPanel[] { createDetailsListAndAddToCache() };
        } else {
            detailsPanels = new SCDetailsPanel[] { getCachedDetailsListPanel(_currentPanelIndex) };
        }

        String previousPageName = null;

        // When called from the constructor there are no tabs yet, so previousPageName stays null
        // and index 0 is selected.
        if (_tabbedPane.getTabCount() > 0) {
            // get name of currently active details pane
            previousPageName = getTabPage(_currentPanelIndex).getPanelName();
        }

        // set the detail panels array
        setDetailsPanels(detailsPanels, previousPageName);
    }

    int getCurrentPanelIndex() {
        return _currentPanelIndex;
    }

    SCTabbedPane getPane() {
        return _tabbedPane;
    }

    // IMPORTANT: this method does not verify that onKillActive() succeeds
    // so if the contents of _detailsPanels is changed (or if notification that
    // _detailsPanels is about to be changed is required), the calling code
    // needs to explicitly call onKillActive()
    private void setDetailsPanels(SCDetailsPanel[] detailsPanels,
            String previousPageName) {
        // instantiate and initialize the array of flags
        // IMPORTANT: the array needs to be initialized only here!!!
        _openedPanelFlags = null;
        // Must always be the same length as _detailsPanels, because stateChanged() and the add,
        // delete and redisplay methods index both with one value.
        _openedPanelFlags = new boolean[detailsPanels.length];

        // Listeners are detached while tabs are removed and re-added. This keeps the pane's own
        // selection changes from calling onKillActive(), onOpen() or onSetActive() on panels that
        // are being replaced.
        _tabbedPane.removeChangeNotificationListener(this);
        _tabbedPane.removeChangeListener(this);
        _detailsPanels = null;
        _detailsPanels = detailsPanels;

        // remove all pages
        _tabbedPane.removeAll();
        _jcomponents.clear();

        // now add new pages

        // determine the index of the new panel to be activated (if the previous
        // active page has been retained,
        // then the new active panel will be the one with the same name as that
        // of the previous active page)
        _currentPanelIndex = 0;

        // If several panels share previousPageName, the last one wins because the loop never stops
        // at a match. With no match, index 0 stays selected.
        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            // mark each page as not opened
            _openedPanelFlags[ii] = false;

            String panelName = _detailsPanels[ii].getPanelName();

            // Add the panel to the tabbed pane
            addTabPage(_detailsPanels[ii], panelName);

            // check if panel name is identical to previous active page
            if ((previousPageName != null)
                    && panelName.equals(previousPageName)) {
                _currentPanelIndex = ii;
            }
        }

        // immediately make the tab corresponding to the current panel active
        _tabbedPane.setSelectedIndex(_currentPanelIndex);
        // Listeners are reattached only after the new selection is set.
        _tabbedPane.addChangeNotificationListener(this);
        _tabbedPane.addChangeListener(this);
    }

    // if the function succeeds, then selected VM Details Panel tab corresponds
    // to
    // the details panel that is identified by name
    // if name does not match any of the names in the _detailsPanels array, then
    // the active VM Details Panel retains it's current selection
    boolean setSelectedDetailsTabByName(String detailsPanelName) {
        // return value is false iff the currently active details panel cannot be
        // deactivated via a call to
        // notifyCurrentPageOfOnKillActive()
        boolean retVal = true;
        // Stays -1 when no panel has that name. The selection then stays unchanged and true is
        // returned.
        int newPageIndex = -1;

        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            // check if name matches this details panel's name
            if (detailsPanelName.equals(_detailsPanels[ii].getPanelName())) {
                newPageIndex = ii;

                break;
            }
        }

        if (newPageIndex >= 0) {
            retVal = changeToNewPanel(newPageIndex);
        }

        return retVal;
    }

    String getSelectedDetailsTabName() {
        return getTabPage(_currentPanelIndex).getPanelName();
    }

    // deactivates the current panel and activates the panel at newIndex;
    // returns false if the current panel refuses to be deactivated
    private boolean changeToNewPanel(int newIndex) {
        // notify the current page that it will be de-activated
        if (!notifyCurrentPageOfOnKillActive()) {
            // On a veto the tab at _currentPanelIndex is selected again with listeners detached,
            // so it is not reactivated through stateChanged().
            _tabbedPane.removeChangeNotificationListener(this);
            _tabbedPane.removeChangeListener(this);
            // keep the current tab selected
            _tabbedPane.setSelectedIndex(_currentPanelIndex);
            _tabbedPane.addChangeNotificationListener(this);
            _tabbedPane.addChangeListener(this);

            return false;
        }

        // Detached so that setSelectedIndex() below does not trigger stateChanged(). This method
        // performs onOpen() and onSetActive() itself.
        _tabbedPane.removeChangeNotificationListener(this);
        _tabbedPane.removeChangeListener(this);

        // make the new panel active
        _currentPanelIndex = newIndex;

        if (!_openedPanelFlags[_currentPanelIndex]) {
            // call the onOpen method
            getTabPage(_currentPanelIndex).onOpen(_currentTreeContainer);

            // record that the panel has been 1-time opened
            _openedPanelFlags[_currentPanelIndex] = true;
        }

        // select the new tab
        _tabbedPane.setSelectedIndex(_currentPanelIndex);

        // complete the activation process by calling onSetActive() on the
        // current page
        getTabPage(_currentPanelIndex).onSetActive();

        // reset the list of rows selected in the Details Pane to null unless
        // DetailsList was chosen as the details panel
        if (!(getTabPage(_currentPanelIndex) instanceof DetailsList)) {
            // A DetailsList keeps its selected rows across the switch, while any other panel
            // clears them.
            _viewerManager.setSelectedDetailsItems(null);
        }

        _tabbedPane.addChangeNotificationListener(this);
        _tabbedPane.addChangeListener(this);

        return true;
    }

    private void addTabPage(SCDetailsPanel panel, String panelName) {
        // SCDetailsPanel2 pages are added through their JComponent and mapped back so getTabPage()
        // can return the panel. Any other panel must itself be a Component.
        if (panel instanceof SCDetailsPanel2) {
            // Set the main swing component to be added
            JComponent component = ((SCDetailsPanel2) panel).getJComponent();
            _tabbedPane.add(component, panelName);
            _jcomponents.put(component, panel);
        } else {
            _tabbedPane.add((Component) panel, panelName);
        }
    }

    SCDetailsPanel getTabPage(int pageIndex) {
        // A tab component that neither implements SCDetailsPanel nor appears in _jcomponents gives
        // null.
        Component tab = _tabbedPane.getComponentAt(pageIndex);

        if (tab instanceof SCDetailsPanel2) {
            return (SCDetailsPanel2) tab;
        } else if (tab instanceof SCDetailsPanel) {
            return (SCDetailsPanel) tab;
        } else {
            return (SCDetailsPanel2) _jcomponents.get(tab);
        }
    }

    /**
     * Keeps the previously active tab name so a panel with the same name stays selected after the
     * switch.
     */
    void setContainer(SCContainer itemToSet) {
        _currentTreeContainer = itemToSet;

        String previousPageName = null;

        if (_tabbedPane.getTabCount() > 0) {
            // get name of currently active details pane
            previousPageName = getTabPage(_currentPanelIndex).getPanelName();
        }

        // release each DetailsPane
        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            // The old panels are released before the array is replaced. Cached lists and charts
            // can still be reused in the new set.
            _detailsPanels[ii].releaseResources();
        }

        // set the details panel array
        if (_currentTreeContainer instanceof SCContainer2) {
            // setDetailsPanels() clears every opened flag and fires no stateChanged(). The
            // selected page is therefore opened and activated explicitly after this.
            setDetailsPanels(
                    determineDetailsPanels(((SCContainer2) _currentTreeContainer)
                            .getDetailsPanels(_viewerFrame)),
                    previousPageName);
        } else {
            setDetailsPanels(
                    determineDetailsPanels(_currentTreeContainer
                            .getDetailsPanels()), previousPageName);
        }

        // activate the newly created page
        getTabPage(_currentPanelIndex).onOpen(_currentTreeContainer);

        // record that the panel has been 1-time opened
        _openedPanelFlags[_currentPanelIndex] = true;

        // complete the activation process by calling onSetActive() on the
        // current page
        getTabPage(_currentPanelIndex).onSetActive();

        // updates the details window layout
        _tabbedPane.validate();
    }

    // method to close all details container associated with the container set
    void closeDetailsContainers() {
        SCDetailsContainer detailsContainer;

        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            if (_detailsPanels[ii] instanceof SCDetailsPanel4) {
                // Each panel that has a container is released first, then its container is
                // notified and closed. Panels without a container are left untouched.
                detailsContainer = ((SCDetailsPanel4) (_detailsPanels[ii]))
                        .getSCDetailsContainer();

                // check if the panel has a details container
                if (detailsContainer != null) {
                    // first release resources of this details panel
                    _detailsPanels[ii].releaseResources();
                    detailsContainer.onNotify(_viewerFrame,
                            200,
                            0);
                    detailsContainer.close();
                }
            }
        }
    }

    // required to "flatten out" the array of Objects retrieved from calling the
    // SCContainer2.getDetailsPanels() method
    // if no usable panel is found, the cached details list is returned alone
    private SCDetailsPanel[] determineDetailsPanels(Object[] detailsPanels) {
        // Always returns at least one panel, so setDetailsPanels() never builds an empty pane.
        SCDetailsPanel[] returnArray = null;

        if (detailsPanels != null) {
            Vector returnVector = new Vector(10);
            // Cache slots are handed out by position among entries of the same type. For [list,
            // custom, list] the two lists take list slots 0 and 1, and any missing slot is
            // created.
            int detailsListIndex = 0;
            int detailsChartIndex = 0;

            for (int ii = 0; ii < detailsPanels.length; ii++) {
                // check if details panel is a SCViewerDetailsPanel (including
                // SCViewerDetailsPanel2)
                if (detailsPanels[ii] instanceof SCViewerDetailsPanel) {
                    // Panel types other than these two are dropped, as are objects that are
                    // neither SCViewerDetailsPanel nor SCDetailsPanel.
                    if (((SCViewerDetailsPanel) (detailsPanels[ii]))
                            .getPanelType()
                            .equals("DETAILS_LIST")) {
                        DetailsList detailsList = getCachedDetailsListPanel(detailsListIndex);
                        detailsListIndex++;

                        if (detailsList == null) {
                            detailsList = createDetailsListAndAddToCache();
                        }

                        String panelName = ((SCViewerDetailsPanel) (detailsPanels[ii]))
                                .getPanelName();

                        if (panelName != null) {
                            detailsList.setPanelName(panelName);
                        } else {
                            detailsList.setPanelName(_session
                                    .getString("STR_DETAILS_LIST_NAME"));
                        }

                        // check if a SCViewerDetailsPanel2
                        if (detailsPanels[ii] instanceof SCViewerDetailsPanel2) {
                            detailsList
                                    .setSCDetailsContainer(((SCViewerDetailsPanel2) (detailsPanels[ii]))
                                            .getSCDetailsContainer());
                        } else {
                            detailsList.setSCDetailsContainer(null);
                        }

                        returnVector.addElement(detailsList);
                    }else if (((SCViewerDetailsPanel) detailsPanels[ii])
                            .getPanelType()
                            .equals("DETAILS_CHART")){          
                        // Any Throwable skips just this chart. If the slot counter already
                        // advanced, a later chart takes the next slot, so a failure in slot 0
                        // sends the next chart to slot 1.
                        try{
                            DetailsChart detailsChart = getCachedDetailsChartPanel(detailsChartIndex);
                            detailsChartIndex ++;
                            
                            if (detailsChart==null)
                                detailsChart = createDetailsChartAndAddToCache();
                
                            String panelName = ((SCViewerDetailsPanel) (detailsPanels[ii]))
                                    .getPanelName();
                
                            if (panelName != null) {
                                detailsChart.setPanelName(panelName);
                            } else {
                                detailsChart.setPanelName(_session
                                        .getString("STR_DETAILS_CHART_NAME"));
                            }
                                
                            // check if a SCViewerDetailsPanel2
                            if (detailsPanels[ii] instanceof SCViewerDetailsPanel2) {
                                detailsChart
                                        .setSCDetailsContainer(((SCViewerDetailsPanel2) (detailsPanels[ii]))
                                                .getSCDetailsContainer());
                            } else {
                                detailsChart.setSCDetailsContainer(null);
                            }                      
                            
                            returnVector.addElement(detailsChart);
                        }catch(Throwable ex){
                            // the chart panel is skipped if it cannot be set up
                        }
                    }
                } // if
                else if (detailsPanels[ii] instanceof SCDetailsPanel) {
                    // set the viewer manager for the SCDetailsPanel
                    ((SCDetailsPanel) (detailsPanels[ii]))
                            .setViewerManager(_viewerManager);
                    returnVector.addElement(detailsPanels[ii]);
                }
            }

            // check if the vector size is 0
            if (returnVector.size() == 0) {
                // Falls back to cached list slot 0, which init() in the constructor always
                // creates. getCachedDetailsListPanel() also detaches it from any details
                // container.
                returnArray = new SCDetailsPanel[1];
                // add the list to the array
                returnArray[0] = getCachedDetailsListPanel(0);
                // set the name
                getCachedDetailsListPanel(0).setPanelName(
                        _session.getString("STR_DETAILS_LIST_NAME"));

                return returnArray; // NOTE: this code path ends the execution of
                // this method
            }

            // create the SCDetailsPanel objects
            returnArray = new SCDetailsPanel[returnVector.size()];
            returnVector.copyInto(returnArray);
        } else {
            returnArray = new SCDetailsPanel[1];
            // add the list to the array
            returnArray[0] = getCachedDetailsListPanel(0);
            // set the name
            getCachedDetailsListPanel(0).setPanelName(
                    _session.getString("STR_DETAILS_LIST_NAME"));
        }

        return returnArray;
    }

    // asks SCDetailsPanel3-based panels via onKillActiveNotification() whether
    // they may be deactivated, then calls onKillActive() on the active page
    boolean notifyCurrentPageOfOnKillActive() {
        // call the appropriate onKillActive method for the active page
        if (getTabPage(_currentPanelIndex) instanceof SCDetailsPanel3) {
            // Only SCDetailsPanel3 pages can refuse. A refusing page does not receive
            // onKillActive().
            if (!((SCDetailsPanel3) getTabPage(_currentPanelIndex))
                    .onKillActiveNotification()) {
                return false;
            }
        }

        // Every other page always receives onKillActive() and cannot veto.
        getTabPage(_currentPanelIndex).onKillActive();

        return true;
    }

    // returns true if at least one open details panel was notified
    boolean redisplayItem(SCItem itemToRedisplay) {
        boolean retVal = false;

        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            // Panels never opened are skipped, and so are SCDetailsPanel4 panels that have a
            // details container.
            if (_openedPanelFlags[ii]) {
                if (_detailsPanels[ii] instanceof SCDetailsPanel4) {
                    // notify only panels that have no details container
                    if (((SCDetailsPanel4) (_detailsPanels[ii]))
                            .getSCDetailsContainer() == null) {
                        ((SCDetailsPanel2) _detailsPanels[ii])
                                .redisplayItem(itemToRedisplay);
                        retVal = true;
                    }
                } else if (_detailsPanels[ii] instanceof SCDetailsPanel2) {
                    ((SCDetailsPanel2) _detailsPanels[ii])
                            .redisplayItem(itemToRedisplay);
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    // returns true if at least one open details panel was notified
    boolean deleteItem(SCItem itemToDelete) {
        boolean retVal = false;

        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            // Same filtering as redisplayItem(): only opened panels without a details container
            // are told.
            if (_openedPanelFlags[ii]) {
                if (_detailsPanels[ii] instanceof SCDetailsPanel4) {
                    // notify only panels that have no details container
                    if (((SCDetailsPanel4) (_detailsPanels[ii]))
                            .getSCDetailsContainer() == null) {
                        ((SCDetailsPanel2) _detailsPanels[ii])
                                .deleteItem(itemToDelete);
                        retVal = true;
                    }
                } else if (_detailsPanels[ii] instanceof SCDetailsPanel2) {
                    ((SCDetailsPanel2) _detailsPanels[ii])
                            .deleteItem(itemToDelete);
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    // returns true if the item is actually added (note: if no details panel is
    // open, then this method will return
    // false)
    boolean addItem(SCItem itemToAdd) {
        boolean retVal = false;

        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            // Same filtering as redisplayItem(), so this returns false when no opened panel
            // qualifies.
            if (_openedPanelFlags[ii]) {
                if (_detailsPanels[ii] instanceof SCDetailsPanel4) {
                    // notify only panels that have no details container
                    if (((SCDetailsPanel4) (_detailsPanels[ii]))
                            .getSCDetailsContainer() == null) {
                        ((SCDetailsPanel2) _detailsPanels[ii]).addItem(itemToAdd);
                        retVal = true;
                    }
                } else if (_detailsPanels[ii] instanceof SCDetailsPanel2) {
                    ((SCDetailsPanel2) _detailsPanels[ii]).addItem(itemToAdd);
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    /**
     * Most fields are null after this call, so the object cannot be used again.
     */
    void releaseResources() {
        // set references to all SC moved objects to null
        _viewerFrame = null;
        _session = null;
        _viewerManager = null;
        _currentTreeContainer = null;
        // Listeners are detached before removeAll() so removing tabs cannot call stateChanged()
        // now that _session is already null.
        _tabbedPane.removeChangeNotificationListener(this);
        _tabbedPane.removeChangeListener(this);
        _tabbedPane.removeAll();
        _tabbedPane = null;

        // release each DetailsPane
        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            _detailsPanels[ii].releaseResources();
        }

        _detailsPanels = null; 
        
        // release resources for each cached DetailsList
        for (int ii = 0; ii < _cachedDetailsListPanels.size(); ii++) {
            // Cached panels receive releaseAllResources(), whereas the active panels above receive
            // only releaseResources(). Each cached list is also detached from its container first.
            getCachedDetailsListPanel(ii).releaseAllResources();        
        }
  
        _cachedDetailsListPanels.clear();
        _cachedDetailsListPanels = null;      
        
        // release resources for each cached DetailsChart
        for (int ii = 0; ii < _cachedDetailsChartPanels.size(); ii++) {
            ((DetailsChart) _cachedDetailsChartPanels.get(ii)).releaseAllResources();        
        }
        
        _cachedDetailsChartPanels.clear();
        _cachedDetailsChartPanels = null;      
       
        _jcomponents.clear();
        _jcomponents = null;
    }
}
