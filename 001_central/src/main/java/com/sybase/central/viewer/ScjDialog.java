package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

// A single page dialog with optional OK, Cancel and Help buttons.
//
class ScjDialog extends ScjBaseDialog implements ActionListener, ScjResourceConstants {
    private SCButton _okButton;

    private SCButton _cancelButton;

    private SCButton _helpButton;

    // ---------------------------------------------------------------------------
    // Constructors
    // ---------------------------------------------------------------------------

    public ScjDialog(JFrame parent, ScjViewerSupport scjiViewerSupport, SCDialogController dialogController,
            SCDialogSupport dialogSupport) {
        super(parent, scjiViewerSupport, dialogController);
    }

    public ScjDialog(JDialog parent, ScjViewerSupport scjiViewerSupport, SCDialogController dialogController,
            SCDialogSupport dialogSupport) {
        super(parent, scjiViewerSupport, dialogController);
    }

    // ---------------------------------------------------------------------------
    // render: Render the appropriate dialog box with attributes and contents
    // ---------------------------------------------------------------------------
    public boolean render() {
        // Create dialog, Layout manager, Panels, and Buttons
        //

        // Show the busy cursor on Windows
        if (_scjSession.isWindows())
            _scjSession.startWait();

        // Modality is fixed when the JDialog is created, so setModal must be called before render.
        if (_parentJDialog == null) {
            _dialog = new JDialog(_parentJFrame, _modal);
        } else {
            _dialog = new JDialog(_parentJDialog, _modal);
        }

        _dialog.setTitle(_title);
        _dialog.getContentPane().setLayout(new BorderLayout());

        // Add the only page to the dialog

        JPanel page = ((SCPageController) _pages.elementAt(0)).getJPanel();
        // Only the first page is shown. A page with no layout manager gets ScjNullLayoutManager.
        super.fixNullLayout(page);
        _dialog.getContentPane().add(page, BorderLayout.CENTER);

        // Add standard buttons

        if (_standardButtons) {
            // OK is made the default button, so Enter triggers onOk.
            createStandardButtons();
            // Make sure the default button is set
            _dialog.getRootPane().setDefaultButton(_okButton);
        }

        // Resize all elements to preferred dimensions

        _dialog.pack();
        _dialog.pack();

        // ---------- Initialize parameters

        _dialog.setResizable(_resizable);

        // Listeners and key bindings must be in place before showDialog. For a modal dialog,
        // setVisible blocks until the dialog closes, and the busy cursor is ended only after that.
        init();
        super.showDialog();

        if (_scjSession.isWindows())
            _scjSession.endWait();

        // This is true only after a successful OK. For a non-modal dialog showDialog returns at
        // once, so the result is false because _closedByCancel starts as true.
        return !_closedByCancel;
    }

    // ---------------------------------------------------------------------------
    // createStandardButtons: Create setup and place buttons
    // ---------------------------------------------------------------------------
    private void createStandardButtons() {
        // Create panel containing the standard buttons
        _standardButtonPanel = new JPanel();
        // Labels come from the session's resources. The buttons are given equal widths, with Help
        // included only when it is used.
        _standardButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        String okText = _scjSession.getString("STR_DLG_OK_BUTTON");
        String cancelText = _scjSession.getString("STR_DLG_CANCEL_BUTTON");

        // Create the OK button
        _okButton = new SCButton(okText);
        _okButton.addActionListener(this);
        _standardButtonPanel.add(_okButton);

        // Create the Cancel button
        _cancelButton = new SCButton(cancelText);
        _cancelButton.addActionListener(this);
        _standardButtonPanel.add(_cancelButton);

        // Create the Help button if it's used.
        if (_helpButtonUsed) {
            String helpText = _scjSession.getString("STR_DLG_HELP_BUTTON");

            _helpButton = new SCButton(helpText);
            _helpButton.addActionListener(this);
            _standardButtonPanel.add(_helpButton);

            DialogUtils.makeComponentsSameWidth(new SCButton[] { _okButton, _cancelButton, _helpButton });
        } else {
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _okButton, _cancelButton });
        }

        // Add the panel to the south of the dialog
        _dialog.getContentPane().add(_standardButtonPanel, BorderLayout.SOUTH);
    }

    // ---------------------------------------------------------------------------
    // init: Initializes the dialog and adds proper listeners
    // ---------------------------------------------------------------------------
    public void init() {
        super.init();
    }

    // ---------------------------------------------------------------------------
    // releaseResources: Remove button listeners and release the dialog
    // ---------------------------------------------------------------------------
    public void releaseResources() {
        // super.releaseResources sets _dialog to null, so a second call does nothing. The Help
        // listener is removed only when that button was created.
        if (_dialog != null) {
            if (_standardButtons) {
                _okButton.removeActionListener(this);
                _cancelButton.removeActionListener(this);
                if (_helpButtonUsed) {
                    _helpButton.removeActionListener(this);
                }
            }

            super.releaseResources();
        }
    }

    // ---------------------------------------------------------------------------
    // Start of window listener methods.
    // ---------------------------------------------------------------------------

    public void windowOpened(WindowEvent e) {
        // The shown page is initialized every time the window opens. An enabled-button set of 0
        // leaves the buttons as they are. super.windowOpened then binds Escape.
        SCPageController firstPage = (SCPageController) _pages.elementAt(_currentPage - 1);
        firstPage.onInitDialog();
        int buttons = firstPage.getEnabledStandardButtons();
        if (buttons != 0) {
            setEnabledStandardButtons(buttons);
        }
        firstPage.onSetActive();

        super.windowOpened(e);
    }

    // ---------------------------------------------------------------------------
    // Start of action listener method.
    // ---------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e) {
        // Button clicks are matched by source. super.actionPerformed still runs afterwards to
        // handle the Escape and F1 bindings.
        if (_standardButtons) {
            if (e.getSource() == _okButton) {
                super.onOk();
            } else if (e.getSource() == _cancelButton) {
                super.onCancel();
            } else if (e.getSource() == _helpButton) {
                super.onHelp();
            }
        }
        super.actionPerformed(e);
    }

    //
    // setEnabledStandardButtons: Enables the passed in standard buttons.
    //
    public void setEnabledStandardButtons(int buttons) {
        if (_standardButtons) {
            // The bits are 1 for OK, 2 for Cancel and 8 for Help. For example, 3 enables OK and
            // Cancel and disables Help.
            _okButton.setEnabled((buttons & 1) != 0);
            _cancelButton.setEnabled((buttons & 2) != 0);
            if (_helpButtonUsed) {
                _helpButton.setEnabled((buttons & 8) != 0);
            }
        }
    }

    //
    // setDefaultButtonById: Set which button in the standard buttons is the
    // default one.
    //
    public void setDefaultButtonById(int buttonId) {
        if (_standardButtons) {
            // Ids use the same bit values. Help counts only when it was created, and any other id
            // is ignored.
            if (buttonId == 1) {
                _dialog.getRootPane().setDefaultButton(_okButton);
            } else if (buttonId == 2) {
                _dialog.getRootPane().setDefaultButton(_cancelButton);
            } else if (buttonId == 8 && _helpButtonUsed) {
                _dialog.getRootPane().setDefaultButton(_helpButton);
            }
        }
    }

    //
    // getStandardButtonById: Return the one of the three standard buttons by
    // its id.
    //
    public SCButton getStandardButtonById(int buttonId) {
        // This returns null when there are no standard buttons, when the id is unknown, or when
        // Help is not used.
        if (_standardButtons) {
            if (buttonId == 1) {
                return _okButton;
            } else if (buttonId == 2) {
                return _cancelButton;
            } else if (buttonId == 8 && _helpButtonUsed) {
                return _helpButton;
            }
        }
        return null;
    }
}
