/*
 * Base for Swing dialogs built from an SCDialogController: the constructors collect the
 * controller's page controllers into _pages, and a subclass's render() creates _dialog, then calls
 * init() and showDialog(). Page navigation keeps a 1-based _currentPage and a bitmask of pages
 * already initialised, so each page's onInitDialog runs at most once through incrementPage and
 * decrementPage. OK and Cancel ask every page and then the controller, and any one of them can
 * veto the close. Escape and F1 arrive through the root pane as action commands routed to onCancel
 * and onHelp. releaseResources undoes the key bindings and the listener, disposes the dialog and
 * nulls every reference, so the object cannot be used afterwards.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogController2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider2;
import com.sybase.util.Dbg;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

abstract class ScjBaseDialog implements WindowListener, ActionListener {
    protected SCDialogController _dialogController;

    protected JPanel _standardButtonPanel;

    protected Rectangle _largestPageSize;

    protected JFrame _parentJFrame;

    protected JDialog _parentJDialog;

    protected ScjSession _scjSession;

    protected ScjViewerSupport _viewerSupport;

    /**
     * 1-based index into _pages; code reads the page as _pages.elementAt(_currentPage - 1).
     */
    protected int _currentPage;

    protected Vector _pages;

    /**
     * Bitmask of pages whose onInitDialog has run: page n uses bit n - 1.
     */
    protected int _openedPages;

    /**
     * Stays null until a subclass's render() creates it, so init, enableEscapeKey, showDialog and
     * closeDialog need render to have run first.
     */
    protected JDialog _dialog = null;

    protected String _title = "";

    protected boolean _modal = false;

    protected boolean _resizable = false;

    protected boolean _standardButtons = true;

    protected boolean _helpButtonUsed = true;

    /**
     * Starts true and is cleared only by a successful onOk, so closing through Cancel, Escape or
     * the window frame leaves it true.
     */
    protected boolean _closedByCancel = true;

    protected static final String ESCAPE_KEY_PRESS = "ESCAPE_KEY_PRESS";

    protected static final String F1_KEY_RELEASE = "F1_KEY_RELEASE";

    public ScjBaseDialog(JFrame parent, ScjViewerSupport scjiSupport, SCDialogController dialogController) {
        _pages = new Vector();
        // The controller numbers pages from 0, but this class numbers them from 1.
        _currentPage = dialogController.getInitialPageNumber() + 1;
        _viewerSupport = scjiSupport;
        _dialogController = dialogController;
        _parentJFrame = parent;
        _scjSession = scjiSupport.getScjSession();
        SCPageController[] pages = _dialogController.getPageControllers();
        for (int page = 0; page < pages.length; page++) {
            _largestPageSize = pages[page].getJPanel().getBounds();
            addPage(pages[page]);
        }

        // Only one parent is kept; subclasses choose the parent by testing _parentJDialog for
        // null.
        _parentJDialog = null;
    }

    public ScjBaseDialog(JDialog parent, ScjViewerSupport scjiSupport, SCDialogController dialogController) {
        _pages = new Vector();
        _currentPage = dialogController.getInitialPageNumber() + 1;
        _viewerSupport = scjiSupport;
        _dialogController = dialogController;
        _parentJDialog = parent;
        _scjSession = scjiSupport.getScjSession();
        SCPageController[] pages = _dialogController.getPageControllers();
        for (int page = 0; page < pages.length; page++) {
            _largestPageSize = pages[page].getJPanel().getBounds();
            addPage(pages[page]);
        }

        _parentJFrame = null;
    }

    protected void extendDialog(SCDialogSupport dialogSupport) {
        // Only property dialogs are extended by other providers
        if (_dialogController.getDialogType() != 2) {
            return;
        }
        if (!(_dialogController instanceof SCDialogController2)) {
            return;
        }
        SCDialogController2 dialogController = (SCDialogController2) _dialogController;
        // Pages from loaded SCProvider2 extensions are appended after the controller's own pages,
        // in the order the list enumerates them.
        Enumeration elements = _viewerSupport.getProviders().getProviderExtensionList();
        while (elements.hasMoreElements()) {
            ProviderEntry provider = (ProviderEntry) elements.nextElement();
            if (!provider.isLoaded() || !(provider.getProvider() instanceof SCProvider2)) {
                continue;
            }

            SCPageController[] propertyExtensionPages = ((SCProvider2) provider.getProvider())
                    .getPropertyExtensionPages(dialogController.getSCItem2(), dialogSupport);
            if (propertyExtensionPages == null || propertyExtensionPages.length <= 0) {
                continue;
            }

            for (int page = 0; page < propertyExtensionPages.length; page++) {
                _largestPageSize = propertyExtensionPages[page].getJPanel().getBounds();
                addPage(propertyExtensionPages[page]);
            }
        }
    }

    protected void init() {
        _dialog.getRootPane().registerKeyboardAction(this, F1_KEY_RELEASE,
                KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true), JComponent.WHEN_IN_FOCUSED_WINDOW);
        _dialog.addWindowListener(this);
        // The frame's close box does nothing by itself; windowClosing turns it into onCancel,
        // where pages or the controller can refuse the close.
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    protected void fixNullLayout(JPanel panel) {
        if (panel.getLayout() == null) {
            panel.setLayout(new ScjNullLayoutManager());
        }
    }

    protected boolean decrementPage() {
        // At page 1 the value becomes 0, is reset to 1 and false is returned, so the caller knows
        // no move happened.
        _currentPage--;
        if (_currentPage < 1) {
            _currentPage = 1;
            return false;
        }

        SCPageController pageController = (SCPageController) _pages.elementAt(_currentPage - 1);
        // Only the first visit initialises a page; going back to it later skips onInitDialog.
        if (!pagePreviouslyOpened(_currentPage)) {
            pageController.onInitDialog();
            setPagePreviouslyOpened(_currentPage);
        }
        return true;
    }

    protected boolean incrementPage() {
        _currentPage++;

        // At the last page of a 3-page dialog the value becomes 4, is clamped back to 3 and false
        // is returned.
        if (_currentPage > _pages.size()) {
            _currentPage = _pages.size();
            return false;
        }

        SCPageController pageController = (SCPageController) _pages.elementAt(_currentPage - 1);
        if (!pagePreviouslyOpened(_currentPage)) {
            pageController.onInitDialog();
            setPagePreviouslyOpened(_currentPage);
        }
        return true;
    }

    protected boolean pagePreviouslyOpened(int page) {
        // For page 3, 2^(3-1) = 4, so this tests bit 2.
        return ((_openedPages & (int) Math.pow(2, page - 1)) != 0);
    }

    protected void setPagePreviouslyOpened(int page) {
        _openedPages = (_openedPages | (int) Math.pow(2, page - 1));
    }

    protected void addPage(SCPageController page) {
        _pages.addElement(page);
    }

    protected JDialog getJDialog() {
        return _dialog;
    }

    protected void setTitle(String title) {
        _title = title;
    }

    protected void setModal(boolean modal) {
        _modal = modal;
    }

    protected boolean isModal() {
        return _modal;
    }

    protected void setResizable(boolean resizable) {
        _resizable = resizable;
    }

    protected void setStandardButtons(boolean standardButtons) {
        _standardButtons = standardButtons;
    }

    protected void setHelpButton(boolean helpButtonUsed) {
        _helpButtonUsed = helpButtonUsed;
    }

    protected abstract void setEnabledStandardButtons(int buttons);

    protected abstract void setDefaultButtonById(int buttonId);

    public abstract SCButton getStandardButtonById(int buttonId);

    protected void releaseResources() {
        // Removes the Escape binding from windowOpened or enableEscapeKey and the F1 binding from
        // init.
        _dialog.getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        _dialog.getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true));
        _dialog.removeWindowListener(this);
        _dialog.dispose();
        DialogUtils.removeComponents(_dialog);

        // After this the object holds no dialog, pages or controller, and later calls on it would
        // fail.
        _pages.removeAllElements();
        _pages = null;
        _dialog = null;
        _dialogController = null;
        _standardButtonPanel = null;
        _largestPageSize = null;
        _parentJFrame = null;
        _parentJDialog = null;
        _scjSession = null;
        _viewerSupport = null;

        if (false) {
            if (Dbg.isMessageTypeEnabled("com.sybase.central.viewer.+dialogSupport")) {
                Dbg.printlnEx("The dialog support object has released its resources.");
            }
        }
    }

    protected void enableEscapeKey(boolean escapeEnabled) {
        if (escapeEnabled) {
            _dialog.getRootPane().registerKeyboardAction(this, ESCAPE_KEY_PRESS,
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
        } else {
            _dialog.getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        }
    }

    protected void showDialog() {
        // Centres the dialog on its parent before showing it.
        _dialog.setLocationRelativeTo(_dialog.getParent());
        UIUtils.ensureWindowIsVisible(_dialog);
        _dialog.setVisible(true);
    }

    protected void closeDialog() {
        _dialog.setVisible(false);
        // Only non-modal dialogs release their resources here. A modal one keeps them after it is
        // hidden.
        if (!_modal) {
            releaseResources();
        }
    }

    protected abstract boolean render();

    protected void onOk() {
        for (int page = 0; page < _pages.size(); page++) {
            // Pages are asked in order. The first one to return false stops the loop, so later
            // pages and the controller are not asked and the dialog stays open.
            if (!((SCPageController) _pages.elementAt(page)).onOk()) {
                return;
            }
        }

        if (!_dialogController.onOk()) {
            return;
        }
        // Reached only when every page and the controller accept, which lets a subclass's render
        // report that the dialog was confirmed.
        _closedByCancel = false;
        closeDialog();
    }

    protected void onCancel() {
        for (int page = 0; page < _pages.size(); page++) {
            if (!((SCPageController) _pages.elementAt(page)).onCancel()) {
                return;
            }
        }

        // The controller can still refuse after all pages have accepted the cancel.
        if (!_dialogController.onCancel()) {
            return;
        }
        closeDialog();
    }

    protected void onHelp() {
        ((SCPageController) _pages.elementAt(_currentPage - 1)).onHelp();
    }

    /**
     * True as soon as any page reports a change; with no pages the result is false.
     */
    protected boolean isModified() {
        for (int page = 0; page < _pages.size(); page++) {
            if (((SCPageController) _pages.elementAt(page)).isModified()) {
                return true;
            }
        }

        return false;
    }

    // ---------------------------------------------------------------------------
    // Start of window listener methods.
    // ---------------------------------------------------------------------------

    public void windowClosing(WindowEvent e) {
        onCancel();
    }

    public void windowOpened(WindowEvent e) {
        // Escape is bound only once the window is open, and it goes to actionPerformed as
        // ESCAPE_KEY_PRESS.
        _dialog.getRootPane().registerKeyboardAction(this, ESCAPE_KEY_PRESS,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    // ---------------------------------------------------------------------------
    // Start of action listener method.
    // ---------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e) {
        // Commands other than the two key strings are ignored here, so subclasses handle their own
        // buttons before calling this.
        if (e.getActionCommand().equals(ESCAPE_KEY_PRESS)) {
            onCancel();
        } else if (e.getActionCommand().equals(F1_KEY_RELEASE)) {
            onHelp();
        }
    }

}
