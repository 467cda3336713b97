package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCToolBarButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.border.Border;

/**
 * The tool bar used for a provider at runtime when it is selected in the tree.
 * 
 * @see javax.swing.JToolBar
 */
class ProviderToolBar extends JToolBar implements IConstants, ActionListener {
    /**
     * The manager that controls the overall user interface.
     */
    private ViewerManager _viewerManager = null;

    /**
     * The current session being used by the Central.
     */
    private ScjSession _session = null;

    /**
     * The <CODE>JComponent</CODE>s for the currently selected tree item.
     */
    private JComponent[] _providerToolBarJComponents = null;

    /**
     * The creation <CODE>SCToolBarButton</CODE>s for the active details
     * panel.
     */
    private SCToolBarButton[] _providerCreationToolBarButtons = null;

    /**
     * The context <CODE>SCToolBarButton</CODE>s for the active details
     * panel.
     */
    private SCToolBarButton[] _providerToolBarButtons = null;

    /**
     * Creates a new ProviderToolBar object.
     * 
     * @param session
     *            The <CODE>ScjSession</CODE> used by Central.
     * @param viewerManager
     *            The manager that controls the overall user interface.
     */
    ProviderToolBar(ScjSession session, ViewerManager viewerManager) {
        super();

        _session = session;
        _viewerManager = viewerManager;

        // The bar cannot be dragged off. The empty border only adds 3 pixels on the left.
        setFloatable(false);
        setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
    }

    /**
     * Updates the tool bar with components from the specified
     * <CODE>ProviderEntry</CODE>. This method will not do anything if
     * <CODE>selectedOnly</CODE> is true and the <CODE>ProviderEntry</CODE>
     * is not for the currently selected tree item.
     * 
     * @param providerEntry
     *            The <CODE>ProviderEntry</CODE> to update with. If this is
     *            null then all buttons and <CODE>JComponent</CODE>s are
     *            removed.
     * @param selectedOnly
     *            Only update with the <CODE>ProviderEntry</CODE> if it is
     *            for the currently selected tree item.
     */
    void updateProviderToolBar(ProviderEntry providerEntry,
            boolean selectedOnly) {
        // A null entry clears the bar completely: all children are removed and this toolbar stops
        // listening to every button it had registered with.
        if (providerEntry == null) {
            removeAll();

            // remove listeners
            _providerToolBarJComponents = null;
            if (_providerToolBarButtons != null) {
                for (int i = 0; i < _providerToolBarButtons.length; i++) {
                    if (_providerToolBarButtons[i] != null) {
                        AbstractButton button = _providerToolBarButtons[i]
                                .getButton();
                        if (button != null) {
                            button.removeActionListener(this);
                        }
                    }
                }
            }
            _providerToolBarButtons = null;

            // remove listeners
            if (_providerCreationToolBarButtons != null) {
                for (int i = 0; i < _providerCreationToolBarButtons.length; i++) {
                    if (_providerCreationToolBarButtons[i] != null) {
                        AbstractButton button = _providerCreationToolBarButtons[i]
                                .getButton();
                        if (button != null) {
                            button.removeActionListener(this);
                        }
                    }
                }
            }
            _providerCreationToolBarButtons = null;

            return;
        }

        // Parsed as (providerEntry == selected entry) == false. The update is skipped when this
        // entry is not, by identity, the one owning the selected tree item.
        if (selectedOnly == true
                && providerEntry == _viewerManager
                        .getProviderEntryForTreeItem(_viewerManager
                                .getSelectedTreeItem()) == false) {

            return;
        }

        // get toolbar components from the current provider
        JComponent[] newToolBarJComponents = providerEntry
                .getToolBarJComponents();

        SCToolBarButton[] newCreationToolBarButtons = null;
        SCToolBarButton[] newToolBarButtons = null;

        // get the buttons from the active window
        SCDetailsContainer detailsCont = _viewerManager.getContentPane()
                .getDetailsContainerForActiveDetailsPanel();
        // Buttons come from the active details container when there is one. Otherwise they come
        // from the tree container, but only if it is an SCContainer3. If neither applies, both
        // arrays stay null and only the provider's own components are shown.
        if (detailsCont != null) {
            newCreationToolBarButtons = detailsCont
                    .getCreationToolBarButtons();
            newToolBarButtons = detailsCont.getContextToolBarButtons();
        } else {
            SCContainer treeCont = _viewerManager.getContentPane()
                    .getTreeContainerForActiveDetailsPanel();
            if (treeCont instanceof SCContainer3) {
                newCreationToolBarButtons = ((SCContainer3) treeCont)
                        .getCreationToolBarButtons();
                newToolBarButtons = ((SCContainer3) treeCont)
                        .getContextToolBarButtons();
            }
        }

        // remove listeners
        if (_providerCreationToolBarButtons != null) {
            // Listeners are detached from the previous buttons before the arrays are replaced.
            // This way a button that is no longer on the bar cannot reach actionPerformed.
            for (int i = 0; i < _providerCreationToolBarButtons.length; i++) {
                if (_providerCreationToolBarButtons[i] != null) {
                    AbstractButton button = _providerCreationToolBarButtons[i]
                            .getButton();
                    if (button != null) {
                        button.removeActionListener(this);
                    }
                }
            }
        }

        // remove listeners
        if (_providerToolBarButtons != null) {
            for (int i = 0; i < _providerToolBarButtons.length; i++) {
                if (_providerToolBarButtons[i] != null) {
                    AbstractButton button = _providerToolBarButtons[i]
                            .getButton();
                    if (button != null) {
                        button.removeActionListener(this);
                    }
                }
            }
        }

        // out with the old...
        removeAll();

        // set up the local list
        _providerToolBarJComponents = newToolBarJComponents;
        _providerCreationToolBarButtons = newCreationToolBarButtons;
        _providerToolBarButtons = newToolBarButtons;

        // add the new components to the tool bar
        if (_providerToolBarJComponents != null) {
            for (int i = 0; i < _providerToolBarJComponents.length; i++) {
                // Null slots become separators in all three groups. The provider's own components
                // get no action listener.
                if (_providerToolBarJComponents[i] == null) {
                    // a null item indicates a separator of some kind between
                    // groups of components
                    addSeparator();
                } else {
                    // sometimes set borders can be removed when a component is
                    // put into a toolbar... we want to get it back again
                    Border b = _providerToolBarJComponents[i].getBorder();
                    add(_providerToolBarJComponents[i]);
                    _providerToolBarJComponents[i].setBorder(b);
                }
            }
        }

        if (_providerCreationToolBarButtons != null) {
            // Each non-null button group is led by a separator, even when nothing comes before it
            // on the bar.
            addSeparator();

            for (int i = 0; i < _providerCreationToolBarButtons.length; i++) {
                if (_providerCreationToolBarButtons[i] == null) {
                    // a null item indicates a separator of some kind between
                    // groups of components
                    addSeparator();
                } else {
                    final AbstractButton button = _providerCreationToolBarButtons[i]
                            .getButton();

                    // add an action listener
                    button.removeActionListener(this);
                    // Removing first keeps exactly one registration of this listener, even for a
                    // button listed twice or carried over from the previous set.
                    button.addActionListener(this);

                    // sometimes set borders can be removed when a component is
                    // put into a toolbar... we want to get it back again
                    final Border b = button.getBorder();
                    add(button);
                    button.setBorder(b);
                }
            }
        }

        if (_providerToolBarButtons != null) {
            addSeparator();

            for (int i = 0; i < _providerToolBarButtons.length; i++) {
                if (_providerToolBarButtons[i] == null) {
                    // a null item indicates a separator of some kind between
                    // groups of components
                    addSeparator();
                } else {
                    final AbstractButton button = _providerToolBarButtons[i]
                            .getButton();

                    // add an action listener
                    button.removeActionListener(this);
                    button.addActionListener(this);

                    // sometimes set borders can be removed when a component is
                    // put into a toolbar... we want to get it back again
                    final Border b = button.getBorder();
                    add(button);
                    button.setBorder(b);
                    // Context buttons always start disabled; only
                    // enableProviderToolBarButtonsByCommandIdList turns them on. Creation buttons
                    // keep whatever state they already had.
                    button.setEnabled(false);
                }
            }
        }
    }

    /**
     * Enables (or disables) the provider tool bar buttons that match the
     * command ids in the specified array (or otherwise disables all buttons).
     * 
     * @param commandIds
     *            The list of command ids of buttons that should be enabled. If
     *            this value is null then all buttons will be disabled.
     */
    void enableProviderToolBarButtonsByCommandIdList(int[] commandIds) {
        // Only context buttons are affected; creation buttons are left alone. A button is enabled
        // when its command id appears anywhere in commandIds. For example, ids {5, 9} enable the
        // buttons with ids 5 and 9 and disable the rest. An empty array disables all of them, just
        // like null.
        if (_providerToolBarButtons != null) {
            for (int i = 0; i < _providerToolBarButtons.length; i++) {
                if (_providerToolBarButtons[i] != null) {
                    AbstractButton button = _providerToolBarButtons[i]
                            .getButton();

                    if (commandIds != null) {
                        boolean enable = false;

                        for (int j = 0; j < commandIds.length; j++) {
                            if (_providerToolBarButtons[i].getCommandId() == commandIds[j]) {
                                enable = true;
                                break;
                            }
                        }

                        button.setEnabled(enable);
                    } else {
                        button.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Frees the resources used by this <CODE>ProviderToolBar</CODE>.
     */
    void releaseResources() {
        // Listeners are detached, but the children stay on the bar. After this only a null update
        // is possible, since the other paths use _viewerManager.
        _viewerManager = null;
        _session = null;
        _providerToolBarJComponents = null;

        if (_providerCreationToolBarButtons != null) {
            for (int i = 0; i < _providerCreationToolBarButtons.length; i++) {
                if (_providerCreationToolBarButtons[i] != null) {
                    AbstractButton button = _providerCreationToolBarButtons[i]
                            .getButton();
                    if (button != null) {
                        button.removeActionListener(this);
                    }
                }
            }
        }

        _providerCreationToolBarButtons = null;

        if (_providerToolBarButtons != null) {
            for (int i = 0; i < _providerToolBarButtons.length; i++) {
                if (_providerToolBarButtons[i] != null) {
                    AbstractButton button = _providerToolBarButtons[i]
                            .getButton();
                    if (button != null) {
                        button.removeActionListener(this);
                    }
                }
            }
        }

        _providerToolBarButtons = null;
    }

    /**
     * Called when a button in the tool bar has been clicked on.
     */
    public void actionPerformed(ActionEvent event) {
        // figure out what toolbar button fired the action
        if (_providerCreationToolBarButtons != null) {
            for (int i = 0; i < _providerCreationToolBarButtons.length; i++) {
                if (_providerCreationToolBarButtons[i] != null) {
                    AbstractButton button = _providerCreationToolBarButtons[i]
                            .getButton();

                    // Buttons are matched to the event source by identity. A creation id of 3002,
                    // for example, selects menu item 1702.
                    if (event.getSource() == button) {
                        // creation button ids start at 3000, the matching
                        // menu item ids start at 1700
                        _viewerManager
                                .menuItemSelected(_providerCreationToolBarButtons[i]
                                        .getCommandId() - 3000 + 1700);
                        // break only leaves the creation loop; the context buttons are still
                        // scanned. A button present in both groups therefore fires both menu
                        // items.
                        break;
                    }
                }
            }
        }

        // figure out what toolbar button fired the action
        if (_providerToolBarButtons != null) {
            for (int i = 0; i < _providerToolBarButtons.length; i++) {
                if (_providerToolBarButtons[i] != null) {
                    AbstractButton button = _providerToolBarButtons[i]
                            .getButton();

                    if (event.getSource() == button) {
                        // Context command ids are passed to the menu unchanged.
                        _viewerManager
                                .menuItemSelected(_providerToolBarButtons[i]
                                        .getCommandId());
                        return;
                    }
                }
            }
        }
    }
}
