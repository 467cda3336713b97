/*
 * Builds the viewer window's main Swing panel. A toolbar stack sits on top and a status bar below.
 * In the middle, a horizontal splitter holding the folder tree and the content pane is nested
 * inside a vertical splitter, whose lower half can hold a component supplied by a provider. Two
 * flags record whether the tree and the lower component are shown, and showComponents applies them
 * to the splitters, remembering each divider position while its pane is hidden so it can be
 * restored. Provider entries feed the lower component and the status-bar component. initialize
 * applies stored preferences after construction, setViewSettings writes them back, and
 * releaseResources detaches listeners and drops references.
 */
package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Also listens to the two header close buttons and passes their clicks on to the viewer manager as
 * menu commands.
 */
class MainPanel extends JPanel implements IConstants, ScjResourceConstants,
		ActionListener {

	private ViewerManager _viewerManager;

	private ScjToolBar _toolBar;

	ScopePane _scopePane;

	/**
	 * The scope pane wrapped by addHeaderToComponent; showComponents adds and removes this
	 * wrapper, not the bare pane, on the left of _splitter.
	 */
	private Component _scopePaneWithHeader;

	ContentPane _contentPane;

	private JLabel _statusLabel;

	private JPanel _statusPanel;

	private JComponent _providerStatusBarJComponent;

	private JSplitPane _splitter;

	private ScjSession _session;

	private JSplitPane _bottomSplitter;

	private SCViewerToolBarButton _treeCloseButton;

	/**
	 * The component under _splitter: the header wrapper when the provider gives a menu name,
	 * otherwise the provider's component itself; null when there is none.
	 */
	JComponent _bottomJComponent = null;

	/**
	 * The provider's component exactly as given, kept so that offering the same component again
	 * can be detected.
	 */
	private JComponent _bottomJComponentWithoutHeader = null;

	private SCViewerToolBarButton _bottomJComponentCloseButton;

	private JPanel _toolBarPanel;

	private ProviderToolBar _providerToolBar;

	private ProviderEntry _providerEntry;

	/**
	 * Divider width read from the new horizontal splitter; it is put back on a splitter whenever
	 * its hidden pane is shown again, since hiding sets the width to 0.
	 */
	private int _dividerSize;

	/**
	 * Divider position kept while the tree is hidden; seeded from user preferences and saved by
	 * showComponents just before the tree is removed.
	 */
	private int _splitterDividerLocation;

	private int _bottomSplitterDividerLocation;

	private boolean _showTree = true;

	private boolean _showBottomJComponent;

	private static final String ONE_SPACE = " ";

	MainPanel(ScjSession session, ViewerManager viewerManager, JFrame frame) {

		_session = session;
		_viewerManager = viewerManager;

		setLayout(new BorderLayout());

		_toolBar = new ScjToolBar(_session, viewerManager);
		_scopePane = new ScopePane(frame, _session);
		_contentPane = new ContentPane(frame, _session, viewerManager);

		_treeCloseButton = new SCViewerToolBarButton(SCImageLoader
				.getImageIcon("close", 1004), _session
				.getString("STR_CLOSE_HINT"), null, null);

		((AbstractButton) _treeCloseButton).addActionListener(this);

		_bottomJComponentCloseButton = new SCViewerToolBarButton(SCImageLoader
				.getImageIcon("close", 1004), _session
				.getString("STR_CLOSE_HINT"), null, null);

		((AbstractButton) _bottomJComponentCloseButton).addActionListener(this);

		_scopePaneWithHeader = addHeaderToComponent(_scopePane.getPane(),
				_session.getString("STR_FOLDERS_HEADER"), _treeCloseButton);

		_splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false,
				_scopePaneWithHeader, _contentPane.getPane());

		// Read before anything is hidden, so it holds the default width and not 0.
		_dividerSize = _splitter.getDividerSize();

		// The lower half starts empty; showComponents adds _bottomJComponent later.
		_bottomSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false,
				_splitter, null);

		_splitter.setBorder(null);

		_statusPanel = new JPanel();
		_statusPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		_statusPanel.setLayout(new BoxLayout(_statusPanel, BoxLayout.X_AXIS));

		_statusLabel = new SCLabel(ONE_SPACE);
		_statusPanel.add(_statusLabel);

		_toolBarPanel = new JPanel();

		GridBagLayout layout = new GridBagLayout();

		GridBagConstraints constraints = new GridBagConstraints();

		_toolBarPanel.setLayout(layout);

		_toolBarPanel.add(_toolBar);

		_providerToolBar = new ProviderToolBar(_session, _viewerManager);

		_toolBarPanel.add(_providerToolBar);

		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.weightx = 1;
		layout.setConstraints(_toolBar, constraints);

		constraints.gridy = 1;
		layout.setConstraints(_providerToolBar, constraints);

		add(_toolBarPanel, BorderLayout.NORTH);
		add(_bottomSplitter, BorderLayout.CENTER);
		add(_statusPanel, BorderLayout.SOUTH);

		_splitterDividerLocation = _session.getUserPrefRepositoryInfo()
				.getSplitterLocation();
		_bottomSplitterDividerLocation = _session.getUserPrefRepositoryInfo()
				.getBottomSplitterLocation();

		// Applies the saved tree visibility and starts with no lower component. Passing false
		// keeps the preference locations read above from being overwritten by a splitter that has
		// not been laid out yet.
		showComponents(_session.getUserPrefRepositoryInfo().isTreeVisible(),
				false, false);

		setVisible(false);
	}

	/**
	 * Applies stored preferences to the toolbar panel, the toolbar divider, both splitters and the
	 * status bar, setting both divider positions directly whether or not their panes are shown.
	 */
	void initialize() {

		_toolBarPanel.setVisible(_session.getUserPrefRepositoryInfo().isToolBarVisible());
		_toolBar.setDividerLocation(_session.getUserPrefRepositoryInfo().getToolbarSplitterLocation());
		_splitter.setDividerLocation(_session.getUserPrefRepositoryInfo().getSplitterLocation());
		_bottomSplitter.setDividerLocation(_session.getUserPrefRepositoryInfo().getBottomSplitterLocation());
		_statusPanel.setVisible(_session.getUserPrefRepositoryInfo().isStatusBarVisible());
	}

	void updateProviderToolBar(ProviderEntry providerEntry, boolean refresh) {

		_providerToolBar.updateProviderToolBar(providerEntry, refresh);
		_toolBarPanel.updateUI();
	}

	void enableProviderToolBarButtonsByCommandIdList(int[] commandIdList) {

		_providerToolBar.enableProviderToolBarButtonsByCommandIdList(
				commandIdList);
	}

	/**
	 * Flips the tree flag and applies it, moving focus to the content pane before the tree is
	 * hidden and to the tree after it is shown.
	 */
	void toggleTreeVisible() {

		_showTree = !_showTree;

		if (!_showTree) {

			Component focusOwner = KeyboardFocusManager.
				getCurrentKeyboardFocusManager().getPermanentFocusOwner();

			// Focus moves only if it was inside the tree, and it is queued on the event thread so
			// the request runs after the tree has been removed.
			if (focusOwner != null && SwingUtilities.isDescendingFrom(
				focusOwner, _scopePane.getPane())) {

				SwingUtilities.invokeLater(new Runnable() {

					public final void run() {

						_contentPane.getPane().requestFocusInWindow();
					}
				});
			}
		}

		// Passes true so the current divider position is saved before the tree is removed.
		showComponents(_showTree, _showBottomJComponent, true);

		if (_showTree) {

			SwingUtilities.invokeLater(new Runnable() {

				public final void run() {

					_scopePane.requestFocus();
				}
			});
		}
	}

	boolean isTreeVisible() {

		return _showTree;
	}

	boolean isBottomJComponentVisible() {

		return _showBottomJComponent;
	}

	/**
	 * Installs the lower component offered by a provider entry. A null entry, or an entry with no
	 * component, removes the current one. A component with a menu name is wrapped in a header with
	 * a close button and shown according to the entry's visible flag. One without a name is shown
	 * bare and always visible. Each path that changes the layout also updates the view menu to
	 * match.
	 */
	void updateProviderBottomJComponent(ProviderEntry providerEntry,
											boolean refresh) {

		// With refresh set, only the provider of the currently selected tree item may change the
		// panel. A refresh from any other provider is ignored and changes nothing, not even
		// _providerEntry.
		if (!refresh || (refresh && providerEntry == _viewerManager.
				getProviderEntryForTreeItem(
					_viewerManager.getSelectedTreeItem()))) {

			_providerEntry = providerEntry;

			if (providerEntry == null) {

				// Nothing is shown, so there is nothing to remove and the menu is left alone.
				if (_bottomJComponent == null) {

					return;
				}

				_bottomJComponent = null;
				_bottomJComponentWithoutHeader = null;
				showComponents(_showTree, false, true);
				_viewerManager.getMenuManager().updateViewMenu(null, null,
					false);
			}
			else {

				JComponent bottomJComponent = providerEntry.
					getBottomJComponent();

				String jcomponentMenuName = providerEntry.
					getBottomJComponentMenuName();

				String jcomponentMenuHint = providerEntry.
					getBottomJComponentMenuHint();

				// The entry's own visible flag decides whether a named component is shown.
				boolean checked = providerEntry.isBottomJComponentVisible();

				if (bottomJComponent != null) {

					if (jcomponentMenuName != null) {

						// The comparison uses the unwrapped component because _bottomJComponent
						// holds the header wrapper. Returning here avoids wrapping the same
						// component again, unless another viewer window's wrapper has taken it.
						if (_bottomJComponentWithoutHeader ==
								bottomJComponent && bottomJComponent.getParent() ==
								_bottomJComponent) {

							return;
						}

						_bottomJComponentWithoutHeader = bottomJComponent;

						_bottomJComponent = addHeaderToComponent(
								bottomJComponent, jcomponentMenuName,
								_bottomJComponentCloseButton);

						showComponents(_showTree, checked, true);

						_viewerManager.getMenuManager().updateViewMenu(
								jcomponentMenuName, jcomponentMenuHint,
								checked);
					}
					else {

						// The same bare component was offered again, so the current layout is
						// kept.
						if (_bottomJComponentWithoutHeader ==
								bottomJComponent) {

							return;
						}

						// Without a menu name there is no header and no view menu item, so the
						// component is forced visible.
						_bottomJComponent = bottomJComponent;
						_bottomJComponentWithoutHeader = bottomJComponent;
						showComponents(_showTree, true, true);
						_viewerManager.getMenuManager().updateViewMenu(
								null, null, false);
					}
				}
				else {

					if (_bottomJComponent == null) {

						return;
					}

					_bottomJComponent = null;
					_bottomJComponentWithoutHeader = null;
					showComponents(_showTree, false, true);
					_viewerManager.getMenuManager().updateViewMenu(null, null,
						false);
				}
			}
		}
	}

	/**
	 * Puts either the provider's status-bar component or the plain text label into the status
	 * panel, using the same refresh rule as the lower component, then paints the panel at once.
	 */
	void updateProviderStatusBarJComponent(ProviderEntry providerEntry,
											   boolean refresh) {

		if (!refresh || (refresh && providerEntry == _viewerManager.
				getProviderEntryForTreeItem(
					_viewerManager.getSelectedTreeItem()))) {

			_statusPanel.setVisible(_session.getUserPrefRepositoryInfo().
				isStatusBarVisible());

			if (providerEntry == null) {

				_providerStatusBarJComponent = null;

				// Every update path removes all children and then adds one. The panel is empty
				// only when another viewer window has taken the plug-in's component.
				if (_statusPanel.getComponentCount() > 0
						&& _statusPanel.getComponent(0) == _statusLabel) {

					return;
				}

				_statusPanel.removeAll();
				_statusPanel.add(_statusLabel);
			}
			else {

				_providerStatusBarJComponent = providerEntry.
					getStatusBarJComponent();

				// The same component is already shown, so nothing is swapped.
				if (_statusPanel.getComponentCount() > 0
						&& _statusPanel.getComponent(0) ==
						_providerStatusBarJComponent) {

					return;
				}

				_statusPanel.removeAll();

				if (_providerStatusBarJComponent != null) {

					// Keeps the provider component at least as tall as the text label, and never
					// under 16 pixels, so the status bar keeps the same height when the two are
					// swapped.
					int height = Math.max(16, _statusLabel.getPreferredSize().
						height);

					_providerStatusBarJComponent.setMinimumSize(new Dimension(
						_providerStatusBarJComponent.getMinimumSize().width,
						height));

					_statusPanel.add(_providerStatusBarJComponent);
				}
				else {

					_statusPanel.add(_statusLabel);
				}
			}

			Graphics g = _statusPanel.getGraphics();

			_statusPanel.paintAll(g);

			g = null;
		}
	}

	/**
	 * Shows a text message in the status bar in place of any provider component. Non-blank text
	 * goes into the label with one leading space, so "Ready" is shown as " Ready". Null or blank
	 * text brings back the provider component if there is one, and otherwise an empty label.
	 */
	void updateStatusBarText(String text) {

		_statusPanel.setVisible(_session.getUserPrefRepositoryInfo().
			isStatusBarVisible());

		_statusPanel.removeAll();

		if (text != null && text.trim().length() != 0) {

			_statusPanel.add(_statusLabel);

			// Clears earlier size overrides so the preferred size measured below reflects the new
			// text.
			_statusLabel.setMaximumSize(null);
			_statusLabel.setPreferredSize(null);
			_statusLabel.setText(new StringBuffer(ONE_SPACE).
				append(text).toString());

			// Fixes the label's height at the larger of its natural height and 16 while keeping
			// its natural width; a 14-pixel label becomes 16 pixels high.
			int height = Math.max(16, _statusLabel.getPreferredSize().height);

			_statusLabel.setMaximumSize(
				new Dimension(_statusLabel.getMaximumSize().width, height));

			_statusLabel.setPreferredSize(
				new Dimension(_statusLabel.getPreferredSize().width, height));
		}
		else if (_providerStatusBarJComponent != null) {

			_statusPanel.add(_providerStatusBarJComponent);
		}
		else {

			_statusPanel.add(_statusLabel);

			_statusLabel.setText(ONE_SPACE);
		}

		Graphics g = _statusPanel.getGraphics();

		_statusPanel.paintAll(g);

		// getGraphics returns null when the panel is not displayable.
		if (g != null) {

			g.dispose();
		}

		g = null;
	}

	/**
	 * Shows or hides the lower component without touching the tree; unlike
	 * toggleBottomComponentVisible, it does not record the choice on the provider entry.
	 */
	void showBottomComponent(boolean visible) {

		showComponents(_showTree, visible, true);
	}

	/**
	 * Flips lower-component visibility and records it on the current provider entry so that
	 * provider keeps the choice. Focus moves to the content pane before hiding and to the
	 * component after showing.
	 */
	void toggleBottomComponentVisible() {

		_showBottomJComponent = !_showBottomJComponent;

		if (_providerEntry != null) {

			_providerEntry.setBottomJComponentVisible(_showBottomJComponent);
		}

		if (!_showBottomJComponent && _bottomJComponent != null) {

			Component focusOwner = KeyboardFocusManager.
				getCurrentKeyboardFocusManager().getPermanentFocusOwner();

			if (focusOwner != null &&
					SwingUtilities.isDescendingFrom(focusOwner,
					_bottomJComponent)) {

				SwingUtilities.invokeLater(new Runnable() {

					public final void run() {

						_contentPane.getPane().requestFocusInWindow();
					}
				});
			}
		}

		showComponents(_showTree, _showBottomJComponent, true);

		// When a header is present, this reaches the wrapper, which forwards focus to the
		// provider's component.
		if (_showBottomJComponent && _bottomJComponent != null) {

			SwingUtilities.invokeLater(new Runnable() {

				public final void run() {

					_bottomJComponent.requestFocusInWindow();
				}
			});
		}
	}

	/**
	 * Brings both splitters in line with the two flags and then stores the flags. Hiding a pane
	 * removes it and sets that divider's width to 0, saving its position first only when
	 * updateLocations is set. Showing a pane that was absent adds it back and restores the width
	 * and the saved position.
	 */
	private void showComponents(boolean showTree,
									boolean showBottomJComponent,
									boolean updateLocations) {

		if (showTree) {

			if (_splitter.getLeftComponent() == null) {

				_splitter.setLeftComponent(_scopePaneWithHeader);
				_splitter.setDividerSize(_dividerSize);
				_splitter.setDividerLocation(_splitterDividerLocation);
			}
		}
		else {

			if (_splitter.getLeftComponent() != null) {

				if (updateLocations) {

					_splitterDividerLocation = _splitter.getDividerLocation();
				}

				_splitter.setLeftComponent(null);
			}

			// Width goes to 0 even if the tree was already gone, so no empty divider is left
			// showing.
			_splitter.setDividerSize(0);
		}

		Component bottomJComponent = _bottomSplitter.getBottomComponent();

		if (showBottomJComponent) {

			// Read before the swap so that replacing one lower component with another keeps the
			// divider where it was.
			int dividerLocation = _bottomSplitter.getDividerLocation();

			_bottomSplitter.setBottomComponent(_bottomJComponent);

			if (bottomJComponent == null) {

				_bottomSplitter.setDividerSize(_dividerSize);
				_bottomSplitter.
					setDividerLocation(_bottomSplitterDividerLocation);
			}
			else {

				_bottomSplitter.setDividerLocation(dividerLocation);
			}
		}
		else {

			if (bottomJComponent != null) {

				if (updateLocations) {

					_bottomSplitterDividerLocation = _bottomSplitter.
						getDividerLocation();
				}

				_bottomSplitter.setBottomComponent(null);
			}

			_bottomSplitter.setDividerSize(0);
		}

		_showTree = showTree;
		_showBottomJComponent = showBottomJComponent;
	}

	/**
	 * Wraps a component in a panel under a header row. The header is an etched strip with the
	 * title on the left, stretched across, and the close button on the right. The component fills
	 * the rest and takes all the extra height.
	 */
	private JComponent addHeaderToComponent(JComponent component,
												String title,
												SCViewerToolBarButton button) {

		GridBagLayout layout = new GridBagLayout();
		GridBagLayout headerLayout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		// Forwards focus requests to the wrapped component.
		JPanel panel = new JPanel(layout) {

			public final void requestFocus() {

				component.requestFocus();
			}

			public final boolean requestFocusInWindow() {

				return component.requestFocusInWindow();
			}
		};

		JPanel headerPanel = new JPanel(headerLayout);
		JComponent label = new SCLabel(title);
		label.setForeground(headerPanel.getForeground());
		headerPanel.setBorder(BorderFactory.createEtchedBorder());
		headerPanel.add(label);
		headerPanel.add(button);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(0, 1, 0, 0);
		headerLayout.setConstraints(label, constraints);

		constraints.anchor = GridBagConstraints.EAST;
		constraints.gridx = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = new Insets(0, 0, 0, 0);
		headerLayout.setConstraints(button, constraints);

		panel.add(headerPanel);
		panel.add(component);

		constraints.anchor = GridBagConstraints.NORTH;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		layout.setConstraints(headerPanel, constraints);

		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1;
		constraints.weighty = 1;
		layout.setConstraints(component, constraints);

		return panel;
	}

	/**
	 * Writes the view layout to user preferences. For a hidden pane the remembered location is
	 * stored in place of the live divider position; with the tree hidden, for example,
	 * _splitterDividerLocation is saved.
	 */
	void setViewSettings() {

		_session.getUserPrefRepositoryInfo().setToolbarSplitterLocation(
			_toolBar.getDividerLocation());

		_session.getUserPrefRepositoryInfo().setTreeVisible(_showTree);

		int dividerLocation;

		if (_showTree) {

			dividerLocation = _splitter.getDividerLocation();
		}
		else {

			dividerLocation = _splitterDividerLocation;
		}

		_session.getUserPrefRepositoryInfo().setSplitterLocation(
			dividerLocation);

		if (_showBottomJComponent) {

			dividerLocation = _bottomSplitter.getDividerLocation();
		}
		else {

			dividerLocation = _bottomSplitterDividerLocation;
		}

		_session.getUserPrefRepositoryInfo().setBottomSplitterLocation(
			dividerLocation);
	}

	ScopePane getScopePane() {

		return _scopePane;
	}

	JPanel getToolBarPanel() {

		return _toolBarPanel;
	}

	ScjToolBar getToolBar() {

		return _toolBar;
	}

	ContentPane getContentPane() {

		return _contentPane;
	}

	JPanel getStatusPanel() {

		return _statusPanel;
	}

	/**
	 * Shows the hint for a highlighted menu item; a null or blank hint brings back the provider
	 * component or an empty label.
	 */
	public void menuItemHilited(String helpHint) {

		updateStatusBarText(helpHint);
	}

	/**
	 * Releases child components and drops references; the panel can't be used afterwards, since
	 * the fields its methods rely on become null.
	 */
	void releaseResources() {

		_viewerManager = null;
		_statusLabel = null;
		_statusPanel = null;
		_providerStatusBarJComponent = null;
		_splitter = null;
		_bottomSplitter = null;
		_session = null;

		_toolBar.releaseResources();
		_toolBar = null;

		_scopePane.releaseResources();
		_scopePane = null;
		_scopePaneWithHeader = null;

		_contentPane.releaseResources();
		_contentPane = null;

		((AbstractButton) _treeCloseButton).removeActionListener(this);
		_treeCloseButton = null;

		_bottomJComponent = null;
		_bottomJComponentWithoutHeader = null;

		((AbstractButton) _bottomJComponentCloseButton).removeActionListener(this);
		_bottomJComponentCloseButton = null;

		_toolBarPanel = null;

		_providerToolBar.releaseResources();
		_providerToolBar = null;

		_providerEntry = null;
	}

	/**
	 * Close clicks are sent through the viewer manager as menu commands rather than changing
	 * visibility here, so they take the same path as choosing the matching menu item.
	 */
	public void actionPerformed(ActionEvent event) {

		if (event.getSource() == _treeCloseButton) {

			_viewerManager.menuItemSelected(1001);
		}
		else if (event.getSource() == _bottomJComponentCloseButton) {

			_viewerManager.menuItemSelected(1004);
		}
	}
}

// EOF
