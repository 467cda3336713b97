// This project's replacement of the outside library class com.sybase.customization.CustomizeDialog,
// written from its callers: a modal dialog with a tree of Customizable groups and their pages on
// the left, the selected page on the right, and OK, Cancel and Help.
package com.sybase.customization;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import com.sybase.util.DialogUtils;

public class CustomizeDialog extends JDialog {
    private List _customizables = new ArrayList();
    private List _pages = new ArrayList();
    private DefaultMutableTreeNode _root = new DefaultMutableTreeNode();
    private JTree _tree;
    private CardLayout _cards = new CardLayout();
    private JPanel _pagePanel = new JPanel(_cards);
    private CustomizationPage _currentPage;

    public CustomizeDialog(Frame owner) {
        super(owner, "Customize", true);
        createContents();
    }

    public CustomizeDialog(Dialog owner) {
        super(owner, "Customize", true);
        createContents();
    }

    private void createContents() {
        _tree = new JTree(new DefaultTreeModel(_root));
        _tree.setRootVisible(false);
        _tree.setShowsRootHandles(true);
        _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        _tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
                Object o = ((DefaultMutableTreeNode) value).getUserObject();
                if (o instanceof Customizable) {
                    setText(((Customizable) o).getCustomizationGroupTitle());
                    setIcon(((Customizable) o).getCustomizationGroupIcon());
                }
                else if (o instanceof CustomizationPage) {
                    setText(((CustomizationPage) o).getTitle());
                    setIcon(null);
                }
                return this;
            }
        });
        _tree.addTreeSelectionListener(e -> showSelectedPage());

        JScrollPane treePane = new JScrollPane(_tree);
        treePane.setPreferredSize(new java.awt.Dimension(180, 300));

        JButton ok = new JButton("OK");
        ok.addActionListener(e -> ok());
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> cancel());
        JButton help = new JButton("Help");
        help.addActionListener(e -> {
            if (_currentPage != null) {
                _currentPage.showHelp();
            }
        });
        DialogUtils.makeComponentsSameWidth(new JComponent[] { ok, cancel, help });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        buttons.add(help);

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(treePane, BorderLayout.WEST);
        content.add(_pagePanel, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);

        getRootPane().setDefaultButton(ok);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        getRootPane().getActionMap().put("cancel", new AbstractAction() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                cancel();
            }
        });
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    /** Adds a group for c with one child per page (c.getCustomizationPages() is called once). */
    public void addCustomizationPages(Customizable c) {
        CustomizationPage[] pages = c.getCustomizationPages();
        DefaultMutableTreeNode group = new DefaultMutableTreeNode(c);
        for (int i = 0; i < pages.length; i++) {
            group.add(new DefaultMutableTreeNode(pages[i]));
            _pagePanel.add(pages[i].getComponent(), Integer.toString(_pages.size()));
            _pages.add(pages[i]);
        }
        _customizables.add(c);
        _root.add(group);
        ((DefaultTreeModel) _tree.getModel()).reload();
        for (int i = 0; i < _tree.getRowCount(); i++) {
            _tree.expandRow(i);
        }
        if (_tree.getSelectionPath() == null) {
            selectComponent(c);
        }
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Selects the first page of c's group. */
    public void selectComponent(Customizable c) {
        for (int i = 0; i < _root.getChildCount(); i++) {
            DefaultMutableTreeNode group = (DefaultMutableTreeNode) _root.getChildAt(i);
            if (group.getUserObject() == c && group.getChildCount() > 0) {
                DefaultMutableTreeNode first = (DefaultMutableTreeNode) group.getChildAt(0);
                _tree.setSelectionPath(new TreePath(first.getPath()));
                return;
            }
        }
    }

    /** Each time the dialog is shown, every page loads its controls. */
    public void setVisible(boolean visible) {
        if (visible) {
            for (int i = 0; i < _pages.size(); i++) {
                ((CustomizationPage) _pages.get(i)).initialize();
            }
        }
        super.setVisible(visible);
    }

    /** Destroys every page, removes the components and disposes the dialog. */
    public void destroy() {
        for (int i = 0; i < _pages.size(); i++) {
            ((CustomizationPage) _pages.get(i)).destroy();
        }
        _pages.clear();
        _customizables.clear();
        DialogUtils.removeComponents(this);
        dispose();
    }

    // A group shows its first page.
    private void showSelectedPage() {
        TreePath path = _tree.getSelectionPath();
        if (path == null) {
            return;
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        if (node.getUserObject() instanceof Customizable && node.getChildCount() > 0) {
            node = (DefaultMutableTreeNode) node.getChildAt(0);
        }
        if (node.getUserObject() instanceof CustomizationPage) {
            showPage((CustomizationPage) node.getUserObject());
        }
    }

    private void showPage(CustomizationPage page) {
        if (page != _currentPage) {
            _cards.show(_pagePanel, Integer.toString(_pages.indexOf(page)));
            _currentPage = page;
            page.updateHelp();
        }
    }

    private void ok() {
        for (int i = 0; i < _pages.size(); i++) {
            CustomizationPage page = (CustomizationPage) _pages.get(i);
            if (!page.validateChanges()) {
                selectPage(page);
                return;
            }
        }
        for (int i = 0; i < _customizables.size(); i++) {
            ((Customizable) _customizables.get(i)).acceptChanges();
        }
        setVisible(false);
    }

    private void cancel() {
        for (int i = 0; i < _customizables.size(); i++) {
            ((Customizable) _customizables.get(i)).rejectChanges();
        }
        setVisible(false);
    }

    private void selectPage(CustomizationPage page) {
        for (int i = 0; i < _root.getChildCount(); i++) {
            DefaultMutableTreeNode group = (DefaultMutableTreeNode) _root.getChildAt(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) group.getChildAt(j);
                if (node.getUserObject() == page) {
                    _tree.setSelectionPath(new TreePath(node.getPath()));
                    return;
                }
            }
        }
    }
}
