package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * This class defines the viewer tool bar. It allows us to simplify buttons'
 * creation, enabling, and disabling.
 */
class ScjToolBar extends JSplitPane
    implements IConstants, ScjResourceConstants, ActionListener {

    /// Member Variables
    private ScjSession _session;
    /**
     * ScjToolBar is a split pane with the path drop-down on the left and the button bar on the
     * right. The user can narrow the drop-down by moving the divider.
     */
    private ViewerManager _viewerManager;

    private JComboBox _comboBox;
    private JToolBar _toolBar;
    private int _toolBarButtonBitMask;
    private IMenuListener _listener;
    private int _selectedRow;

    /// Object Constants

    /**
     * The set of Object constants defines the icon, tool-tip string, the
     * command constant and the enable mask. A null entry is a separator.
     */
    private final static Object[][] tbButtons = {

        // back button
        {
            BACK_ICON,
            "STR_BACK",
            new Integer(1011),
            new Integer(1),
        },
        // forward button
        {
            FORWARD_ICON,
            "STR_FORWARD",
            new Integer(1012),
            new Integer(2),
        },
        // up button
        {
            UP_ICON,
            "STR_UP",
            new Integer(1013),
            new Integer(4),
        },

        // separator
        null,

        // connect button
        {
            CONNECT_ICON,
            "STR_CONNECT",
            new Integer(1015),
            new Integer(16),
        },
        // disconnect button
        {
            DISCONNECT_ICON,
            "STR_DISCONNECT",
            new Integer(1016),
            new Integer(8),
        },

        // connection profile button
        {
            CONN_PROFILE_ICON,
            "STR_BTN_CONNPROF",
            new Integer(1017),
            new Integer(64),
        },

        // separator
        null,

        // refresh button
        {
            REFRESH_FOLDER_ICON,
            "STR_BTN_REFRESH",
            new Integer(1005),
            new Integer(32),
        },
        // separator
        null,

        // cut button
        {
            CUT_ICON,
            "STR_CUT",
            new Integer(101),
            new Integer(4),
        },
        // copy button
        {
            COPY_ICON,
            "STR_COPY",
            new Integer(102),
            new Integer(8),
        },
        // paste button
        {
            PASTE_ICON,
            "STR_PASTE",
            new Integer(103),
            new Integer(16),
        },
        // delete button
        {
            DELETE_ICON,
            "STR_DELETE",
            new Integer(106),
            new Integer(32),
        },

        // separator
        null,

        // undo button
        {
            UNDO_ICON,
            "STR_UNDO",
            new Integer(108),
            new Integer(128),
        },
        // redo button
        {
            REDO_ICON,
            "STR_REDO",
            new Integer(109),
            new Integer(256),
        },

        // separator
        null,

        // properties button
        {
            PROPERTIES_ICON,
            "STR_PROPERTIES",
            new Integer(107),
            new Integer(64),
        },
    };

    // Resources used throughout ScjToolBar
    private static final int BTN_GIF = 0;
    /**
     * Column indexes into each row of tbButtons, in the order icon, tool-tip key, command id,
     * enable mask.
     */
    private static final int BTN_TIP = 1;
    private static final int BTN_CMD = 2;
    private static final int BTN_MASK = 3;


    /// Constructors

    /**
     * Construct an ScjToolBar object with a ScjSession.
     */
    ScjToolBar(ScjSession session, ViewerManager vm) {

        // save our local references...
        _session = session;
        // The same ViewerManager handles both button commands and tree item selection.
        _listener = vm;
        _viewerManager = vm;

        // build and initialize the Drop-down
        _comboBox = new JComboBox();
        _comboBox.setAlignmentY(Component.CENTER_ALIGNMENT);
        _comboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        _comboBox.setRenderer(new DropDownRenderer());
        _comboBox.addActionListener(this);

        // let the split pane shrink the combo box to almost no width while
        // keeping its preferred height
        _comboBox.setMinimumSize(new Dimension(1,
                _comboBox.getPreferredSize().height));

        Container panel = new JPanel();
        GridBagLayout gl = new GridBagLayout();
        panel.setLayout(gl);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0f;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets(0,2,0,2);
        panel.add(_comboBox);
        gl.setConstraints(_comboBox, gbc);
        setLeftComponent(panel);

        // Construct the toolbar from the button data.
        _toolBar = new JToolBar();
        _toolBar.setFloatable (false);
        _toolBar.setBorder (null);

        // Buttons and separators are added in table order, and each null row becomes a separator.
        // Enable masks repeat across groups, for example 4 for Up and Cut, because each setEnabled
        // method chooses its buttons by command id first.
        for (int i = 0; i < tbButtons.length; i++) {
            if (tbButtons[i] != null) {
                ImageIcon img = (ImageIcon)tbButtons[i][BTN_GIF];
                String tt = (String)tbButtons[i][BTN_TIP];

                // Button creation
                SCViewerToolBarButton btn =
                    new SCViewerToolBarButton(img,
                        _session.getString(tt),
                        (Integer)tbButtons[i][BTN_CMD],
                        (Integer)tbButtons[i][BTN_MASK]);
                btn.addActionListener(this);
                _toolBar.add(btn);

            } else {
                _toolBar.addSeparator();
            }
        }

        // add the toolbar
        setRightComponent(_toolBar);
    }  // end of ScjToolBar ()

    /**
     * From an external source, we can ask ourselves to highlight the
     * previous drop down item.
     */
    void selectPreviousTreeItem () {
        // The drop-down holds the path from the root to the current item, so the previous entry is
        // the parent. Nothing happens at the root or with no selection.
        int i = _comboBox.getSelectedIndex() - 1;

        if (i >= 0) {
            TreeItem ti = (TreeItem)_comboBox.getItemAt(i);
            _viewerManager.selectTreeItem(ti.getContainer(), ti);
        }
    } // end of selectPreviousTreeItem ()

    /**
     * Handles the dropdown list selection of the item to be selected
     */
    public void actionPerformed (ActionEvent e) {

        // must be a button
        if (e.getSource () instanceof SCViewerToolBarButton) {
            SCViewerToolBarButton acmd =
                (SCViewerToolBarButton)e.getSource ();
            // Only the command id is forwarded. The listener decides what it means.
            _listener.menuItemSelected(acmd.getCommandId());

        } else if (e.getSource() instanceof JComboBox) {
            // ok, we're selecting from the drop-down
            TreeItem ti = (TreeItem)_comboBox.getSelectedItem();

            // see if we can merely just select the viewer
            if (!_viewerManager.selectTreeItem(ti.getContainer(), ti)) {
                // that selection failed, so make sure that the combo box goes
                // back to what we know is the current selection
                _comboBox.setSelectedIndex(_selectedRow);

            } else {
                // it worked, so we save this off as our internal selection
                // state
                _selectedRow = _comboBox.getSelectedIndex();
            }

            // if we give up focus to the select tree item (because of a dialog
            // or the navigable), it gets cleared. By giving it back, the focus
            // on the combo box appears properly.
           _comboBox.requestFocus();

        } else {
            // no-op, we shouldn't receive any other kind of action command
        }
    }


    /**
     * Enables the toolbar buttons other than the navigation, connection,
     * refresh and connection profile buttons.
     *
     * @param  mask  A bit mask that specifies the events that are to be enabled
     *      or disabled
     */
    void setEnabledToolBarButtons(int mask) {
        int        j;

        // setEnabledConnectionButtons writes this same field, so it holds whichever mask was set
        // last.
        _toolBarButtonBitMask = mask;

        for (j = 0; j < _toolBar.getComponentCount(); j++) {
            Component comp = _toolBar.getComponentAtIndex(j);

            if (comp instanceof SCViewerToolBarButton) {
                // These command ids are skipped: navigation, connect, disconnect, refresh and
                // connection profile. Refresh (1005) and connection profile (1017) are also not
                // handled by the navigation or connection methods. Only
                // setEnabledToolBarButtonByCommandID changes their state.
                if ((((SCViewerToolBarButton)comp).getCommandId() == 1011) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1012) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1013) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1015) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1016) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1005) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1017)) {

                }
                else {
                    ((SCViewerToolBarButton)comp).enable(mask);
                }
            }
        }

        // repaint
        _toolBar.repaint();
    }


    void setEnabledNavigationButtons(int mask) {
        int        j;

        for (j = 0; j < _toolBar.getComponentCount(); j++) {
            Component comp = _toolBar.getComponentAtIndex(j);

            if (comp instanceof SCViewerToolBarButton) {
                // Back, forward and up (1011 to 1013) use mask bits 1, 2 and 4.
                if ((((SCViewerToolBarButton)comp).getCommandId() == 1011) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1012) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1013)) {

                    ((SCViewerToolBarButton)comp).enable(mask);
                }
            }
        }

        // repaint
        _toolBar.repaint();
    }


    void setEnabledConnectionButtons(int mask) {
        int        j;

        _toolBarButtonBitMask = mask;

        for (j = 0; j < _toolBar.getComponentCount(); j++) {
            Component comp = _toolBar.getComponentAtIndex(j);

            if (comp instanceof SCViewerToolBarButton) {
                // Connect (1015) uses bit 16 and disconnect (1016) uses bit 8.
                if ((((SCViewerToolBarButton)comp).getCommandId() == 1015) ||
                    (((SCViewerToolBarButton)comp).getCommandId() == 1016)) {

                    ((SCViewerToolBarButton)comp).enable(mask);
                }

            }
        }

        // repaint
        _toolBar.repaint();
    }


    /**
     * Enables the indicated button by command Constant.
     */
    void setEnabledToolBarButtonByCommandID(int cmdID, boolean en) {
        int        j;

        for (j = 0; j < _toolBar.getComponentCount(); j++) {
            Component comp = _toolBar.getComponentAtIndex(j);

            if ((comp instanceof SCViewerToolBarButton) &&
                    (((SCViewerToolBarButton)comp).getCommandId() == cmdID)) {

                ((SCViewerToolBarButton)comp).setEnabled(en);
                // Command ids are unique in tbButtons, so the first match is the only one.
                break;
            }
        }

        // repaint
        _toolBar.repaint();
    } // end of setEnabledToolBarButtonByCommandID ()

    /**
     * Update the drop down based upon an item from the viewer manager.
     */
    void updateDropDown(TreeItem item) {
        // this function must remove the action listener from the combo box
        // before continuing
        _comboBox.removeActionListener(this);
        // With the listener removed, clearing and refilling the items does not reach
        // actionPerformed and cannot trigger selectTreeItem.
        if (_comboBox.getItemCount() > 0) {
            _comboBox.removeAllItems();
        }

        // now add in all the items all over again
        TreeItem[] path = item.getPath();
        int i;
        // The path runs from the root to item, so for a path of length 3 the item itself ends up
        // at index 2.
        for (i = 0; i < path.length; i++) {
            _comboBox.addItem(path[i]);
        }

        // select the one in the drop down
        if (i > 0) {
            _comboBox.setSelectedIndex(i-1);
        }

        // This is -1 when the path is empty. It is the index that actionPerformed restores when a
        // selection fails.
        _selectedRow = _comboBox.getSelectedIndex();

        // repaint
        _comboBox.repaint();

        // this function must put the action listener back in place
        _comboBox.addActionListener(this);
    }

    /**
     * Renders the drop down items with their opened icon and text.
     */
    static class DropDownRenderer extends JLabel implements ListCellRenderer {
        DropDownRenderer () {
            super();
            // Opaque is needed, otherwise the background colours set below are not painted.
            setOpaque (true);
        }

        public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {

            // selection colors for selected or focused cells
            if (isSelected || cellHasFocus) {
                // The colours are read from UIManager on every call, so a change of look and feel
                // takes effect without rebuilding the renderer.
                setBackground(UIManager.getColor(
                    "TextField.selectionBackground"));
                setForeground(UIManager.getColor(
                    "TextField.selectionForeground"));
            } else {
                setBackground(UIManager.getColor(
                    "TextField.background"));
                setForeground(UIManager.getColor(
                    "Label.foreground"));
            }

            if (value != null) {
                TreeItem item = (TreeItem)value;

                setIcon(item.getOpenedImage());
                setText(item.toString());
            } else {
                setIcon(null);
                setText("");
            }

            return this;
        }
    }


    /**
     * Remove our references
     */
    void releaseResources () {
        // Components are removed first, while _comboBox and _toolBar are still set. After this
        // call the tool bar cannot be used again.
        DialogUtils.removeComponents (this);

        // local objects
        _session = null;
        _viewerManager = null;

        // components
        _comboBox.removeActionListener (this);
        // The listener and renderer are detached before the items are cleared, so clearing fires
        // no selection handling.
        _comboBox.setRenderer (null);
        if (_comboBox.getItemCount() > 0) {
            _comboBox.removeAllItems ();
        }

        // change references to null
        _comboBox = null;
        _toolBar = null;
        _listener = null;
    } // end of releaseResources ()

} // end of class ScjToolBar
