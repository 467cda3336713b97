/*
 * Shows a tabbed properties dialog built from the page controllers in _pages, with OK, Cancel,
 * Apply and optional Help buttons. render builds and shows the window. windowOpened sets up the
 * current page and only afterwards hooks the tab listeners; stateChanged then sets up each later
 * page on its first selection. _currentPage is one-based throughout, so page n sits at tab index n
 * - 1 and at _pages element n - 1. Button masks and button ids share the bit values 1 OK, 2
 * Cancel, 4 Apply and 8 Help.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ScjPropertiesDialog extends ScjBaseDialog implements ChangeListener, ChangeNotificationListener, ActionListener,
        ScjResourceConstants {
    private SCTabbedPane _tabPanel;

    private SCButton _okButton;

    private SCButton _cancelButton;

    private SCButton _applyButton;

    private SCButton _helpButton;

    public ScjPropertiesDialog(JFrame jFrame, ScjViewerSupport viewerSupport, SCDialogController dialogController, SCDialogSupport dialogSupport) {
        super(jFrame, viewerSupport, dialogController);
        super.extendDialog(dialogSupport);
    }

    public ScjPropertiesDialog(JDialog jDialog, ScjViewerSupport viewerSupport, SCDialogController dialogController, SCDialogSupport dialogSupport) {
        super(jDialog, viewerSupport, dialogController);
        super.extendDialog(dialogSupport);
    }

    public boolean render() {
        // The wait cursor is started only on Windows, while the closing endWait call runs on every
        // platform.
        if (_scjSession.isWindows()) {
            _scjSession.startWait();
        }

        // The new JDialog is owned by the parent dialog when one was given, otherwise by the
        // parent frame, and uses the modal flag set earlier.
        if (_parentJDialog == null) {
            _dialog = new JDialog(_parentJFrame, _modal);
        } else {
            _dialog = new JDialog(_parentJDialog, _modal);
        }

        _dialog.setTitle(_title);
        _dialog.getContentPane().setLayout(new BorderLayout());
        _tabPanel = new SCTabbedPane();

        // Pages become tabs in _pages order, so tab index i maps to page i + 1; a null page title
        // becomes an empty tab label.
        for (int i = 0; i < _pages.size(); i++) {
            SCPageController p = (SCPageController) _pages.elementAt(i);
            JPanel panel = p.getJPanel();
            super.fixNullLayout(panel);
            String title = p.getPageTitle();

            if (title == null) {
                title = "";
            }

            _tabPanel.add(title, panel);
        }

        // A CardLayout with 5-pixel gaps and a single card gives the tab pane a 5-pixel margin
        // inside the content pane.
        Container cp = new JPanel();
        cp.setLayout(new CardLayout(5, 5));
        cp.add(_tabPanel, "tabpanel");
        _dialog.getContentPane().add(cp, BorderLayout.CENTER);

        if (_standardButtons) {
            createStandardButtons();
            // Enter triggers OK by default until setDefaultButtonById changes the default button.
            _dialog.getRootPane().setDefaultButton(_okButton);
        }

        _dialog.pack();
        _dialog.pack();
        _dialog.setResizable(_resizable);
        init();
        super.showDialog();
        _scjSession.endWait();

        // The result is true unless the dialog was closed as a cancel, for example through
        // closeDialog(false) on the support object.
        return !_closedByCancel;
    }

    /**
     * Labels and the Apply mnemonic come from session string resources; the buttons are added left
     * to right as OK, Cancel, Apply and Help, and the panel sits at the south edge.
     */
    private void createStandardButtons() {
        _standardButtonPanel = new JPanel();
        _standardButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        String okString = _scjSession.getString("STR_DLG_OK_BUTTON");
        String cancelString = _scjSession.getString("STR_DLG_CANCEL_BUTTON");
        String applyString = _scjSession.getString("STR_PROP_APPLY_BUTTON");

        _okButton = new SCButton(okString);
        _okButton.addActionListener(this);

        _cancelButton = new SCButton(cancelString);
        _cancelButton.addActionListener(this);

        _applyButton = new SCButton(applyString);
        _applyButton.addActionListener(this);
        _applyButton.setMnemonic(_scjSession.getMnemonic("STR_PROP_APPLY_BUTTON_MNEMONIC"));

        _standardButtonPanel.add(_okButton);
        _standardButtonPanel.add(_cancelButton);
        _standardButtonPanel.add(_applyButton);

        if (_helpButtonUsed) {
            String helpString = _scjSession.getString("STR_DLG_HELP_BUTTON");
            _helpButton = new SCButton(helpString);
            _helpButton.addActionListener(this);
            _standardButtonPanel.add(_helpButton);

            // Make the buttons the same width.
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _okButton, _cancelButton, _applyButton, _helpButton });
        } else {
            // Make the buttons the same width.
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _okButton, _cancelButton, _applyButton });
        }

        _dialog.getContentPane().add(_standardButtonPanel, BorderLayout.SOUTH);
    }

    public void init() {
        super.init();
    }

    /**
     * The current page must accept leaving through onKillActive before the base OK handling runs;
     * if it refuses, the dialog stays open.
     */
    protected void onOk() {
        SCPageController p = (SCPageController) _pages.elementAt(_currentPage - 1);

        if (p.onKillActive()) {
            super.onOk();
        }
    }

    /**
     * Apply first checks the current page with onKillActive, then calls onOk on every page in
     * order and stops at the first page that returns false; in that case the controller's onApply
     * is not called. For example, with three pages where page 2 fails, page 3 is never asked.
     */
    protected void onApply() {
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage - 1);

        if (page.onKillActive()) {
            for (int i = 0; i < _pages.size(); i++) {
                SCPageController p = (SCPageController) _pages.elementAt(i);

                if (!p.onOk()) {
                    return;
                }
            }

            _dialogController.onApply();

            // Move the focus to OK when Apply is disabled.
            if (_standardButtons) {
                // If the controller disabled Apply during onApply, the clicked Apply button may
                // still hold focus while disabled, so focus moves to OK.
                if (!_applyButton.isEnabled()) {
                    _okButton.requestFocusInWindow();
                }
            }
        }
    }

    public void releaseResources() {
        // Does nothing before render has built the dialog; the help button is unhooked only when
        // it was created.
        if (_dialog != null) {
            // unhook all listeners
            _tabPanel.removeChangeNotificationListener(this);
            _tabPanel.removeChangeListener(this);

            if (_standardButtons) {
                _okButton.removeActionListener(this);
                _cancelButton.removeActionListener(this);
                _applyButton.removeActionListener(this);

                if (_helpButtonUsed) {
                    _helpButton.removeActionListener(this);
                }
            }

            super.releaseResources();
        }
    }

    public boolean notifyChange(ChangeEvent evt) {
        // A selected index of -1 means no tab is chosen yet; otherwise the current page's
        // onKillActive result is returned.
        if (_tabPanel.getSelectedIndex() >= 0) {
            SCPageController p = (SCPageController) _pages.elementAt(_currentPage - 1);
            return p.onKillActive();
        }

        // If index not set yet, just allow it.
        return true;
    }

    public void stateChanged(ChangeEvent evt) {
        int oldPage = _currentPage;

        if (_tabPanel.getSelectedIndex() >= 0) {
            // Converts the zero-based tab index to the one-based page number; for example, tab 2
            // becomes page 3.
            _currentPage = _tabPanel.getSelectedIndex() + 1;
            final SCPageController newPage = (SCPageController) _pages.elementAt(_currentPage - 1);

            // onInitDialog runs only the first time a page is shown; later selections only refresh
            // the buttons and call onSetActive.
            if (!pagePreviouslyOpened(_currentPage)) {
                newPage.onInitDialog();
                setPagePreviouslyOpened(_currentPage);
            }

            int enabledButtons = newPage.getEnabledStandardButtons();

            // A mask of 0 from the page keeps the current button states.
            if (enabledButtons != 0) {
                setEnabledStandardButtons(enabledButtons);
            }

            // onSetActive is deferred to a later event, so it runs after the tab switch has
            // finished processing.
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                    newPage.onSetActive();
                }
            });
        }
    }

    public void actionPerformed(ActionEvent evt) {
        // Each standard button dispatches to its own handler; every event, including events from
        // other sources, is then passed to the base class.
        if (_standardButtons) {
            if (evt.getSource() == _okButton) {
                onOk();
            } else if (evt.getSource() == _cancelButton) {
                super.onCancel();
            } else if (evt.getSource() == _applyButton) {
                onApply();
            } else if (evt.getSource() == _helpButton) {
                super.onHelp();
            }
        }

        super.actionPerformed(evt);
    }

    public void windowOpened(WindowEvent evt) {
        // The current page is set up here before any tab listener exists and is marked as opened,
        // so stateChanged will not set it up again.
        SCPageController page = (SCPageController) _pages.elementAt(_currentPage - 1);
        page.onInitDialog();
        super.setPagePreviouslyOpened(_currentPage);

        // Enable OK, Cancel and Help; Apply stays disabled.
        setEnabledStandardButtons(11);

        // Set the buttons to the enabled settings.
        int enabledButtons = page.getEnabledStandardButtons();

        // A page mask of 0 keeps the initial mask of 11 (1 + 2 + 8).
        if (enabledButtons != 0) {
            setEnabledStandardButtons(enabledButtons);
        }

        page.onSetActive();

        // Set the tab index to match the current page.
        _tabPanel.setSelectedIndex(_currentPage - 1);

        // Add the change notification listener and change listener.
        _tabPanel.addChangeNotificationListener(this);
        // The listeners are added only after the tab is selected, so that selection does not reach
        // stateChanged, which would call onSetActive a second time for the first page.
        _tabPanel.addChangeListener(this);

        super.windowOpened(evt);
    }

    public void setEnabledStandardButtons(int mask) {
        if (_standardButtons) {
            // Each bit enables one button; for example, mask 5 (1 + 4) enables OK and Apply and
            // disables Cancel, and the Help bit is ignored when there is no Help button.
            _okButton.setEnabled((mask & 1) != 0);
            _cancelButton.setEnabled((mask & 2) != 0);
            _applyButton.setEnabled((mask & 4) != 0);

            if (_helpButtonUsed) {
                _helpButton.setEnabled((mask & 8) != 0);
            }
        }
    }

    /**
     * Takes the same bit values as the enable mask; an unknown id, or 8 without a Help button,
     * leaves the default button unchanged.
     */
    public void setDefaultButtonById(int id) {
        if (_standardButtons) {
            if (id == 1) {
                _dialog.getRootPane().setDefaultButton(_okButton);
            }

            if (id == 2) {
                _dialog.getRootPane().setDefaultButton(_cancelButton);
            }

            if (id == 4) {
                _dialog.getRootPane().setDefaultButton(_applyButton);
            } else if (id == 8 && _helpButtonUsed) {
                _dialog.getRootPane().setDefaultButton(_helpButton);
            }
        }
    }

    /**
     * Returns null when standard buttons are off, for an unknown id, or for 8 when there is no
     * Help button.
     */
    public SCButton getStandardButtonById(int id) {
        if (_standardButtons) {
            if (id == 1) {
                return _okButton;
            }

            if (id == 2) {
                return _cancelButton;
            }

            if (id == 4) {
                return _applyButton;
            } else if (id == 8 && _helpButtonUsed) {
                return _helpButton;
            }
        }

        return null;
    }
}
