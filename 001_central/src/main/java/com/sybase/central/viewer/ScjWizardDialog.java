/*
 * Shows a wizard's page controllers one at a time as the cards of a single CardLayout panel inside
 * a JDialog. render builds the dialog and its buttons, then runs init and showDialog; windowOpened
 * initializes the page that is current when the window opens and shows it. Button clicks reach
 * actionPerformed, which calls onBack, onNext or onFinish, or the base class's cancel and help
 * handling. After each move, showPage switches the card and updates the title, button states and
 * default button before the page is activated. _currentPage counts from 1, and button ids are the
 * same bit values as the enabled-button masks.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.DialogUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

// A wizard: one page at a time, with Back, Next, Finish, Cancel and Help
// buttons. The dialog title is the title of the page shown.
//
class ScjWizardDialog extends ScjBaseDialog implements ActionListener {
    // Button bits of the enabled-button masks and the button ids.
    private static final int CANCEL = 2;

    private static final int HELP = 8;

    private static final int BACK = 16;

    private static final int NEXT = 32;

    private static final int FINISH = 64;

    private JPanel _cardPanel;

    private SCButton _backButton;

    private SCButton _nextButton;

    private SCButton _finishButton;

    private SCButton _cancelButton;

    private SCButton _helpButton;

    /**
     * Read by createStandardButtons, showPage, actionPerformed and setEnabledStandardButtons. It
     * must be set before render, because the Finish button's visibility is fixed only when the
     * buttons are created.
     */
    private boolean _finishAsNext = false;

    // ---------------------------------------------------------------------------
    // Constructors
    // ---------------------------------------------------------------------------

    public ScjWizardDialog(JFrame parent, ScjViewerSupport scjiViewerSupport, SCDialogController dialogController,
            SCDialogSupport dialogSupport) {
        super(parent, scjiViewerSupport, dialogController);
    }

    public ScjWizardDialog(JDialog parent, ScjViewerSupport scjiViewerSupport, SCDialogController dialogController,
            SCDialogSupport dialogSupport) {
        super(parent, scjiViewerSupport, dialogController);
    }

    // ---------------------------------------------------------------------------
    // setFinishAsNext: With true there is no Finish button; on the last page
    // the Next button becomes Finish.
    // ---------------------------------------------------------------------------
    void setFinishAsNext(boolean finishAsNext) {
        _finishAsNext = finishAsNext;
    }

    // ---------------------------------------------------------------------------
    // render: Render the wizard with all pages in a card layout
    // ---------------------------------------------------------------------------
    public boolean render() {
        // Show the busy cursor on Windows
        if (_scjSession.isWindows())
            _scjSession.startWait();

        // The owner is the parent JDialog when one was given, otherwise the JFrame.
        if (_parentJDialog == null) {
            _dialog = new JDialog(_parentJFrame, _modal);
        } else {
            _dialog = new JDialog(_parentJDialog, _modal);
        }

        _dialog.setTitle(getPageTitle());
        _dialog.getContentPane().setLayout(new BorderLayout());

        // Every page is a card named by its page number; the card layout is as
        // large as the largest page.
        _cardPanel = new JPanel(new CardLayout());
        // Cards are named i + 1 so that a card's name equals its page number in _currentPage. With
        // three pages the cards are "1", "2" and "3", and _currentPage 2 shows the second page's
        // panel.
        for (int i = 0; i < _pages.size(); i++) {
            JPanel page = ((SCPageController) _pages.elementAt(i)).getJPanel();
            super.fixNullLayout(page);
            _cardPanel.add(page, String.valueOf(i + 1));
        }
        ((CardLayout) _cardPanel.getLayout()).show(_cardPanel, String.valueOf(_currentPage));
        _dialog.getContentPane().add(_cardPanel, BorderLayout.CENTER);

        if (_standardButtons) {
            createStandardButtons();
            // Next is the default button to start with; showPage moves the default to Finish on
            // the last page unless Next stands in for Finish.
            _dialog.getRootPane().setDefaultButton(_nextButton);
        }

        _dialog.pack();
        _dialog.pack();

        _dialog.setResizable(_resizable);

        // The end-wait runs only after showDialog returns. The result is the opposite of
        // _closedByCancel, which onFinish clears before closing the dialog.
        init();
        super.showDialog();

        if (_scjSession.isWindows())
            _scjSession.endWait();

        return !_closedByCancel;
    }

    // ---------------------------------------------------------------------------
    // createStandardButtons: Create setup and place buttons
    // ---------------------------------------------------------------------------
    private void createStandardButtons() {
        _standardButtonPanel = new JPanel();
        _standardButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        _backButton = new SCButton(_scjSession.getString("STR_WIZ_BACK_BUTTON"));
        _backButton.setMnemonic(_scjSession.getMnemonic("STR_WIZ_BACK_BUTTON_MNEMONIC"));
        _backButton.addActionListener(this);
        _standardButtonPanel.add(_backButton);

        _nextButton = new SCButton(_scjSession.getString("STR_WIZ_NEXT_BUTTON"));
        _nextButton.setMnemonic(_scjSession.getMnemonic("STR_WIZ_NEXT_BUTTON_MNEMONIC"));
        _nextButton.addActionListener(this);
        _standardButtonPanel.add(_nextButton);

        _finishButton = new SCButton(_scjSession.getString("STR_WIZ_FINISH_BUTTON"));
        _finishButton.setMnemonic(_scjSession.getMnemonic("STR_WIZ_FINISH_BUTTON_MNEMONIC"));
        _finishButton.addActionListener(this);
        // Finish is still created and kept in the same-width group when hidden, so the setEnabled
        // calls on it stay valid; in that mode Next does Finish's job on the last page.
        _finishButton.setVisible(!_finishAsNext);
        _standardButtonPanel.add(_finishButton);

        _cancelButton = new SCButton(_scjSession.getString("STR_DLG_CANCEL_BUTTON"));
        _cancelButton.addActionListener(this);
        _standardButtonPanel.add(_cancelButton);

        if (_helpButtonUsed) {
            _helpButton = new SCButton(_scjSession.getString("STR_DLG_HELP_BUTTON"));
            _helpButton.addActionListener(this);
            _standardButtonPanel.add(_helpButton);

            // Help is included only when it exists, since _helpButton is null otherwise.
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _backButton, _nextButton, _finishButton,
                    _cancelButton, _helpButton });
        } else {
            DialogUtils.makeComponentsSameWidth(new SCButton[] { _backButton, _nextButton, _finishButton,
                    _cancelButton });
        }

        _dialog.getContentPane().add(_standardButtonPanel, BorderLayout.SOUTH);
    }

    // ---------------------------------------------------------------------------
    // releaseResources: Remove button listeners and release the dialog
    // ---------------------------------------------------------------------------
    public void releaseResources() {
        if (_dialog != null) {
            // Listeners are removed only from buttons that createStandardButtons made: none
            // without standard buttons, and no Help button unless it is used.
            if (_standardButtons) {
                _backButton.removeActionListener(this);
                _nextButton.removeActionListener(this);
                _finishButton.removeActionListener(this);
                _cancelButton.removeActionListener(this);
                if (_helpButtonUsed) {
                    _helpButton.removeActionListener(this);
                }
            }
            _cardPanel = null;

            super.releaseResources();
        }
    }

    private SCPageController getCurrentPage() {
        // _currentPage counts from 1, so page n is element n - 1.
        return (SCPageController) _pages.elementAt(_currentPage - 1);
    }

    private String getPageTitle() {
        String title = getCurrentPage().getPageTitle();

        return title == null ? _title : title;
    }

    private boolean isLastPage() {
        // With a single page, the first page is also the last, so the default mask gives it Finish
        // and no Back.
        return _currentPage == _pages.size();
    }

    // ---------------------------------------------------------------------------
    // showPage: Show the current page with its title and buttons, then
    // activate it.
    // ---------------------------------------------------------------------------
    private void showPage() {
        SCPageController page = getCurrentPage();

        ((CardLayout) _cardPanel.getLayout()).show(_cardPanel, String.valueOf(_currentPage));
        _dialog.setTitle(getPageTitle());

        if (_standardButtons) {
            if (_finishAsNext) {
                // The mnemonic key is the text key with "_MNEMONIC" appended, the same keys
                // createStandardButtons uses.
                String key = isLastPage() ? "STR_WIZ_FINISH_BUTTON" : "STR_WIZ_NEXT_BUTTON";
                _nextButton.setText(_scjSession.getString(key));
                _nextButton.setMnemonic(_scjSession.getMnemonic(key + "_MNEMONIC"));
            }

            // A page that gives no buttons gets Cancel and Help, Back after the
            // first page, Next before the last one and Finish on the last one.
            int buttons = page.getEnabledStandardButtons();
            if (buttons == 0) {
                // With three pages, page 1 gets 2|8|32 = 42 (Cancel, Help, Next) and page 3 gets
                // 2|8|16|64 = 90 (Cancel, Help, Back, Finish).
                buttons = CANCEL | HELP | (_currentPage > 1 ? BACK : 0) | (isLastPage() ? FINISH : NEXT);
            }
            setEnabledStandardButtons(buttons);
            // A visible Finish button is the default on the last page; otherwise Next is the
            // default, and in finishAsNext mode Next is also the Finish button.
            _dialog.getRootPane().setDefaultButton(isLastPage() && !_finishAsNext ? _finishButton : _nextButton);
        }

        // Runs last, so the card, title, button states and default button are already in place
        // when the page becomes active.
        page.onSetActive();
    }

    private void onBack() {
        // The page is redrawn only when decrementPage reports that it moved.
        if (decrementPage()) {
            showPage();
        }
    }

    private void onNext() {
        // The current page is asked first, and the && stops there: a page that refuses keeps the
        // wizard on it, and incrementPage is never called.
        if (getCurrentPage().onKillActive() && incrementPage()) {
            showPage();
        }
    }

    // ---------------------------------------------------------------------------
    // onFinish: Every page must agree, then the controller finishes the wizard.
    // ---------------------------------------------------------------------------
    private void onFinish() {
        if (!getCurrentPage().onKillActive()) {
            return;
        }
        // Every page is asked in order, not just the pages visited. The first one that returns
        // false stops the finish and leaves the wizard open on the current page.
        for (int page = 0; page < _pages.size(); page++) {
            if (!((SCPageController) _pages.elementAt(page)).onOk()) {
                return;
            }
        }

        // The controller may have closed the dialog itself.
        if (_dialogController.onWizardFinish() && _dialog != null && _dialog.isVisible()) {
            // Cleared so that render returns true.
            _closedByCancel = false;
            closeDialog();
        }
    }

    // ---------------------------------------------------------------------------
    // Start of window listener methods.
    // ---------------------------------------------------------------------------

    public void windowOpened(WindowEvent e) {
        // Only the page that is current when the window opens gets onInitDialog here, and it is
        // recorded as opened before showPage activates it.
        getCurrentPage().onInitDialog();
        setPagePreviouslyOpened(_currentPage);
        showPage();

        super.windowOpened(e);
    }

    // ---------------------------------------------------------------------------
    // Start of action listener method.
    // ---------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e) {
        // Clicks are routed only when standard buttons exist, but super.actionPerformed still
        // receives every event afterward.
        if (_standardButtons) {
            if (e.getSource() == _backButton) {
                onBack();
            } else if (e.getSource() == _nextButton) {
                // In finishAsNext mode, Next on the last page acts as Finish.
                if (_finishAsNext && isLastPage()) {
                    onFinish();
                } else {
                    onNext();
                }
            } else if (e.getSource() == _finishButton) {
                onFinish();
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
            // Bits: 2 Cancel, 8 Help, 16 Back, 32 Next, 64 Finish. When the
            // Next button stands for Finish, the Finish bit enables it.
            _backButton.setEnabled((buttons & BACK) != 0);
            // On the last page in finishAsNext mode, Next follows the Finish bit. With mask 90,
            // Next is enabled because bit 64 is set, although the Next bit 32 is not.
            _nextButton.setEnabled((buttons & (_finishAsNext && isLastPage() ? FINISH : NEXT)) != 0);
            _finishButton.setEnabled((buttons & FINISH) != 0);
            _cancelButton.setEnabled((buttons & CANCEL) != 0);
            if (_helpButtonUsed) {
                _helpButton.setEnabled((buttons & HELP) != 0);
            }
        }
    }

    //
    // setDefaultButtonById: Set which button in the standard buttons is the
    // default one.
    //
    public void setDefaultButtonById(int buttonId) {
        // The default button is left as it is when the id matches no button, standard buttons are
        // off, or Help is not used.
        SCButton button = getStandardButtonById(buttonId);

        if (button != null) {
            _dialog.getRootPane().setDefaultButton(button);
        }
    }

    //
    // getStandardButtonById: Return a standard button by its bit, or null.
    //
    public SCButton getStandardButtonById(int buttonId) {
        if (_standardButtons) {
            // Ids are compared exactly, so a combined value such as BACK | NEXT returns null.
            if (buttonId == BACK) {
                return _backButton;
            } else if (buttonId == NEXT) {
                return _nextButton;
            } else if (buttonId == FINISH) {
                return _finishButton;
            } else if (buttonId == CANCEL) {
                return _cancelButton;
            } else if (buttonId == HELP && _helpButtonUsed) {
                return _helpButton;
            }
        }
        return null;
    }
}
