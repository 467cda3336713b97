/*
 * Connects a dialog controller to a concrete Swing dialog. A constructor records the parent frame
 * or parent dialog. setDialogController then uses the controller's type to build a plain, wizard
 * or properties dialog, and most other methods forward to that dialog. Until setDialogController
 * has built a dialog, the forwarding methods do nothing and the getters return null or false.
 * startWait and endWait share the _waitCursorOn flag, so the glass-pane listener is added and
 * removed at most once per pair of calls.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport2;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

class ScjDialogSupport implements SCDialogSupport2 {

    // Associates a Java frame or dialog with a
    // dialog object that extends SCDialogSupport.
    private JFrame _jFrame = null;

    private JDialog _jDialog = null;

    private ScjViewerSupport _viewerSupport = null;

    /**
     * Set only by setDialogController; package-visible, and null until a controller of type 0, 1
     * or 2 has been given.
     */
    ScjBaseDialog _viewerDialog = null;

    private SCDialogController _dialogController = null;

    /**
     * Has no handlers of its own; registering it on the glass pane during startWait makes the
     * glass pane take mouse events, so clicks do not reach the controls underneath while waiting.
     */
    private MouseAdapter _mouseAdapter = new MouseAdapter() {
    };

    /**
     * True between startWait and endWait; repeated calls to either are ignored, so two startWait
     * calls are undone by a single endWait.
     */
    private boolean _waitCursorOn;

    // Associate this dialog object with its parent frame.
    public ScjDialogSupport(JFrame jFrame, ScjViewerSupport viewerSupport) {
        _jFrame = jFrame;
        _viewerSupport = viewerSupport;
        _jDialog = null;
    }

    // Associates this dialog object with its parent dialog.
    public ScjDialogSupport(JDialog jDialog, ScjViewerSupport viewerSupport) {
        _jDialog = jDialog;
        _viewerSupport = viewerSupport;
        _jFrame = null;
    }

    // Creates the dialog that matches the controller's dialog type.
    public void setDialogController(SCDialogController dialogController) {
        // A type other than 0, 1 or 2 builds nothing and leaves any earlier dialog in place; in
        // every branch the parent dialog is used when set, otherwise the parent frame.
        _dialogController = dialogController;

        if (dialogController.getDialogType() == 0) {
            if (_jDialog != null) {
                _viewerDialog = new ScjDialog(_jDialog, _viewerSupport, dialogController, this);
            } else {
                _viewerDialog = new ScjDialog(_jFrame, _viewerSupport, dialogController, this);
            }
        } else if (dialogController.getDialogType() == 1) {
            if (_jDialog != null) {
                _viewerDialog = new ScjWizardDialog(_jDialog, _viewerSupport, dialogController, this);
            } else {
                _viewerDialog = new ScjWizardDialog(_jFrame, _viewerSupport, dialogController, this);
            }
        } else if (dialogController.getDialogType() == 2) {
            if (_jDialog != null) {
                _viewerDialog = new ScjPropertiesDialog(_jDialog, _viewerSupport, dialogController, this);
            } else {
                _viewerDialog = new ScjPropertiesDialog(_jFrame, _viewerSupport, dialogController, this);
            }
        }
    }

    // Forwards to ScjBaseDialog.
    public void setTitle(String title) {
        if (_viewerDialog != null) {
            _viewerDialog.setTitle(title);
        }
    }

    // Forwards to ScjBaseDialog.
    public void setModal(boolean modal) {
        if (_viewerDialog != null) {
            _viewerDialog.setModal(modal);
        }
    }

    // Forwards to ScjBaseDialog.
    public void setResizable(boolean resizable) {
        if (_viewerDialog != null) {
            _viewerDialog.setResizable(resizable);
        }
    }

    // Forwards to ScjBaseDialog.
    public void setStandardButtons(boolean visible) {
        if (_viewerDialog != null) {
            _viewerDialog.setStandardButtons(visible);
        }
    }

    // Forwards to ScjBaseDialog.
    public void setHelpButton(boolean visible) {
        if (_viewerDialog != null) {
            _viewerDialog.setHelpButton(visible);
        }
    }

    // Forwards to ScjBaseDialog.
    // Ensures that AWT resources get properly released.
    public boolean render() {
        if (_viewerDialog != null) {
            boolean result = _viewerDialog.render();

            // The release is queued on the event thread rather than run at once, so it happens
            // after render has returned and pending events have been handled; non-modal dialogs
            // are not released here.
            if (_viewerDialog.isModal()) {
                SwingUtilities.invokeLater(new Runnable() {
                    public final void run() {
                        _viewerDialog.releaseResources();
                    }
                });
            }
            return result;
        }

        return false;
    }

    public JDialog getJDialog() {
        if (_viewerDialog != null) {
            return _viewerDialog.getJDialog();
        }

        return null;
    }

    // Forwards to ScjBaseDialog.
    public void closeDialog(boolean okay) {
        if (_viewerDialog != null) {
            // A false argument marks the close as a cancel, which render then reports as a false
            // result.
            _viewerDialog._closedByCancel = !okay;
            _viewerDialog.closeDialog();
        }
    }

    // Forwards to ScjBaseDialog.
    public void setEnabledStandardButtons(int mask) {
        if (_viewerDialog != null) {
            _viewerDialog.setEnabledStandardButtons(mask);
        }
    }

    // Forwards to ScjBaseDialog.
    public void setDefaultButtonById(int id) {
        // The JDialog and its root pane exist only once render has created them, so calls made
        // before that are ignored.
        if (_viewerDialog != null && _viewerDialog.getJDialog() != null && _viewerDialog.getJDialog().getRootPane() != null) {
            _viewerDialog.setDefaultButtonById(id);
        }
    }

    // Forwards to ScjBaseDialog.
    public JButton getStandardButtonById(int id) {
        if (_viewerDialog != null) {
            return _viewerDialog.getStandardButtonById(id);
        }

        return null;
    }

    // Forwards to ScjWizardDialog.
    public void setFinishAsNext(boolean finishAsNext) {
        if (_viewerDialog != null) {
            // Only wizard dialogs have this option; for other dialog types the call is ignored.
            if (_viewerDialog instanceof ScjWizardDialog) {
                ((ScjWizardDialog) _viewerDialog).setFinishAsNext(finishAsNext);
            }
        }
    }

    public boolean isModified() {
        if (_viewerDialog != null) {
            return _viewerDialog.isModified();
        }

        return false;
    }

    // Reads a public field by name through reflection; returns null on any failure.
    public Object getField(Object targetObject, String fieldName) {
        // getClass runs outside the try, so a null target throws NullPointerException; only public
        // fields, inherited ones included, are found, and a missing or inaccessible field yields
        // null, the same result as a field that holds null.
        Class targetClass = targetObject.getClass();
        Field field = null;
        Object result = null;

        try {
            field = targetClass.getField(fieldName);
            result = field.get(targetObject);
        } catch (Exception ex) {
        }

        return result;
    }

    // XXHACK: changes the mouse cursor and disables the menu.
    public void startWait() {
        if (_waitCursorOn == true) {
            return;
        }

        if (_viewerDialog != null) {
            JDialog jDialog = _viewerDialog.getJDialog();

            if (jDialog != null) {
                // Escape handling is switched off for the wait; the cursor is set on both the
                // dialog and the now-visible glass pane because the glass pane covers the content.
                _viewerDialog.enableEscapeKey(false);
                jDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                jDialog.getGlassPane().setVisible(true);
                jDialog.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                jDialog.getGlassPane().addMouseListener(_mouseAdapter);

                if (jDialog.getJMenuBar() != null) {
                    jDialog.getJMenuBar().setEnabled(false);
                }
            }
        }

        // The flag is set even when no dialog exists yet, in which case nothing on screen was
        // changed.
        _waitCursorOn = true;
    }

    // XXHACK: restores the mouse cursor and enables the menu.
    public void endWait() {
        if (_waitCursorOn == false) {
            return;
        }

        if (_viewerDialog != null) {
            JDialog jDialog = _viewerDialog.getJDialog();

            if (jDialog != null) {
                _viewerDialog.enableEscapeKey(true);
                jDialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                jDialog.getGlassPane().setVisible(false);
                jDialog.getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // Removing the same adapter instance undoes the registration made in startWait.
                jDialog.getGlassPane().removeMouseListener(_mouseAdapter);

                if (jDialog.getJMenuBar() != null) {
                    jDialog.getJMenuBar().setEnabled(true);
                }
            }
        }

        _waitCursorOn = false;
    }

    // Forwards to the dialog controller.
    public void releaseResources() {
        if (_dialogController != null) {
            _dialogController.releaseResources();
        }
    }

    public Window getParentWindow() {
        // Each constructor sets exactly one of the two parents and clears the other.
        return _jFrame != null ? _jFrame : _jDialog;
    }

    public SCDialogController getDialogController() {
        return _dialogController;
    }
}
