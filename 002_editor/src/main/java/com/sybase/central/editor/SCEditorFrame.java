/*
 * Hosts a text editor window that runs either in SDI mode, with one FileHolder inside a plain
 * panel, or in MDI mode, with one JInternalFrame per file on a desktop pane above a tabbed pane of
 * search result lists. The constructor builds the Action objects and bookkeeping, and create()
 * must run next to lay out the window, menus, toolbar and status bar and show it. Most commands
 * first pick the target FileHolder, which is _fileHolder in SDI or the selected internal frame in
 * MDI, and delegate to it. Closing always passes through vetoableChange, which can refuse, and
 * then propertyChange, which unregisters the file from fileTable, windowTable, fileList and the
 * Window menu. Window geometry and the divider position are kept in SCEditorProperties, and
 * EditorListeners hear of save requests and of the editor closing.
 */
package com.sybase.central.editor;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DialogUtils;
import com.sybase.util.ExceptionHandler;
import com.sybase.util.JREUtils;
import com.sybase.util.Platform;
import com.sybase.util.SwingFileFilter;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybToolBarButton;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.EventListenerList;
import javax.swing.filechooser.FileFilter;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * The frame registers itself as listener on its own window, split pane, internal frames, menu
 * items, result lists and drop targets, so one instance handles all of these events; destroy()
 * detaches most of them again before disposing.
 */
public class SCEditorFrame extends JFrame implements EditorFrame, VetoableChangeListener, PropertyChangeListener, DropTargetListener, WindowListener, ComponentListener, MouseListener, PrinterJobListener, Customizable
{
	protected JMenuBar _menuBar;
	/**
	 * Desktop that holds the internal frames; it is only created in MDI mode and stays null in
	 * SDI, so any code touching it must sit behind a !_sdi check.
	 */
	protected SCDesktopPane _editorPane;
	/**
	 * First Find in Files result list; the three lists exist only in MDI, and a double click on an
	 * entry opens the file and moves to its line and column (see mouseClicked).
	 */
	protected JList _findInFiles1List;
	protected JScrollPane _findInFiles1ScrollPane;
	protected JList _findInFiles2List;
	protected JScrollPane _findInFiles2ScrollPane;
	protected JList _resultsList;
	protected JScrollPane _resultsScrollPane;
	protected JTabbedPane _viewPane;
	protected JSplitPane _splitPane;
	/**
	 * Container the single FileHolder attaches its editor to; only created in SDI mode.
	 */
	protected JPanel _editorPanel;
	protected JPanel statusPanel;
	protected JPanel infoPanel;
	protected JPanel lineColumnPanel;
	protected JPanel readOnlyPanel;
	/**
	 * _yLabel next to it shows the line number and _xLabel the column; openFile in SDI resets both
	 * to "1".
	 */
	protected JLabel _lineLabel;
	protected JLabel _yLabel;
	protected JLabel _columnLabel;
	protected JLabel _xLabel;
	protected JLabel _readOnlyLabel;
	protected JLabel _statusText;
	protected JToolBar _toolBar;
	/**
	 * Kept so the undo and redo items can be disabled right after create builds the Edit menu.
	 */
	protected SybMenuItem _undoMenuItem = null;
	protected SybMenuItem _redoMenuItem = null;
	protected JButton _undoButton = null;
	protected JButton _redoButton = null;
	protected JProgressBar _progressBar;
	protected SybLabel _printStatus;
	/**
	 * Created on the first printingStarted and reused; each tick advances _printAnimationFrame and
	 * shows _printAnimationArray[frame % length] in _printStatus.
	 */
	Timer _printAnimationTimer = null;
	ImageIcon[] _printAnimationArray = {SCEditorImageLoader.getImageIcon("printanimation1_", 1003),SCEditorImageLoader.getImageIcon("printanimation1_", 1003),SCEditorImageLoader.getImageIcon("printanimation2_", 1003)};
	int _printAnimationFrame;

	/**
	 * Visibility switches for the File menu entries and the matching toolbar buttons; each setter
	 * rebuilds both, so they may be changed after create.
	 */
	protected boolean _showNewFileItem = true;
	protected boolean _showOpenFileItem = true;
	protected boolean _showCloseFileItem = true;
	protected boolean _showSaveFileItem = true;
	protected boolean _showSaveAsFileItem = true;
	protected boolean _showPrintFileItem = true;
	protected boolean _showExitFileItem = true;
	
	/**
	 * Set by componentResized just before it moves the divider itself, so the property event that
	 * move causes does not overwrite _bottomPaneHeight.
	 */
	private boolean _ignoreSplitPanePropertyChange;
	/**
	 * Height of the bottom pane of the split that componentResized keeps constant; 0 until first
	 * measured.
	 */
	private int _bottomPaneHeight;

	/**
	 * Counts frames across the whole program: raised in the constructor, lowered in
	 * exitActionPerformed before destroy, which frees ResourceManager when it reaches 0; create
	 * shifts a frame by 20 pixels when more than one exists.
	 */
	private static int _instanceCount = 0;

	/**
	 * Save command settings; buildFileMenu and buildToolbar copy them into _saveAction, and the
	 * setSave methods push them into the current button and menu item.
	 */
	protected String _saveTitle;
	protected char _saveMnemonic;
	protected ImageIcon _saveIcon;
	protected String _saveToolTip;
	protected JButton _saveButton;
	protected JMenuItem _saveMenuItem;
	protected KeyStroke _saveAccelerator;
	protected String _saveShortDescription;
	protected String _saveLongDescription;

	/**
	 * Exit command settings, handled the same way as the save fields but used only by the File
	 * menu.
	 */
	protected String _exitTitle;
	protected char _exitMnemonic;
	protected ImageIcon _exitIcon;
	protected String _exitToolTip;
	protected JButton _exitButton;
	protected JMenuItem _exitMenuItem;
	protected KeyStroke _exitAccelerator;
	protected String _exitShortDescription;
	protected String _exitLongDescription;

	/**
	 * One event object reused for every listener notification, created on first use by fireSave or
	 * fireEditorClosed.
	 */
	EditorEvent _editorEvent = null;
	/**
	 * Passed to the save chooser when set.
	 */
	String _defaultExtension = null;

	protected EventListenerList _listenerList;

	/**
	 * Holds javax FileFilter objects; SwingFileFilter entries are unwrapped and the others
	 * converted each time a chooser is shown.
	 */
	protected List _fileFilters;
	/**
	 * Start folder for the choosers; set to the parent of each file chosen there.
	 */
	protected File _currentDirectory = null;

	protected SybMenu _fileMenu = null;
	protected SybMenu _editMenu = null;
	protected SybMenu _searchMenu = null;
	protected SybMenu _toolsMenu = null;
	protected SybMenu _windowMenu = null;
	protected SybMenu _helpMenu = null;
	protected boolean _showHelpMenu = true;

	/**
	 * MDI only Recent Files submenu, recreated by every buildFileMenu and refilled by
	 * buildRecentFileMenu.
	 */
	protected SybMenu _fileListMenu;

	/**
	 * Floor that componentResized enforces on the frame size and that getMinimumSize reports.
	 */
	static final Dimension _minimumSize = new Dimension(450, 180);
	JMenuItem emptyListItem;
	/**
	 * Opens the file whose path is the action command of the clicked Recent Files item.
	 */
	ActionListener _menuListener;

	/**
	 * JOptionPane.showOptionDialog returns the index of the chosen option, so index 0 of these
	 * arrays reads as YES_OPTION, 1 as NO_OPTION and 2 as CANCEL_OPTION; closing the dialog
	 * instead returns CLOSED_OPTION, which is -1.
	 */
	Object[] _okOptions;
	Object[] _yesNoOptions;
	Object[] _yesNoCancelOptions;

	boolean _sdi;
	boolean _standalone;
	/**
	 * True while create runs, so resize events caused by building the window are not written to
	 * the properties.
	 */
	boolean _formCreationInProgress;

	/**
	 * Suffix for generated names of new documents, Text1, Text2 and so on; it only grows, also
	 * past names that were skipped.
	 */
	int newFileCounter = 1;

	/**
	 * Dialogs created on first use and torn down in destroy.
	 */
	JDialog _findReplaceDialog = null;
	JDialog _findInFilesDialog = null;
	CustomizeDialog _customizeDialog = null;
	JDialog _defaultAboutDialog = null;

	/**
	 * Cap on the length of recentFiles.
	 */
	static final int RECENT_FILES = 4;

	/**
	 * Recent paths, most recent first and at most RECENT_FILES long; null until first used.
	 */
	List recentFiles;
	/**
	 * Internal frames in the order they were opened; this order gives the Window menu numbers and
	 * the order next and previous step through.
	 */
	List fileList;

	/**
	 * Index of the last separator in the Window menu built by create (close, close all, separator,
	 * next, previous, separator, cascade, two tile items, separator, Windows), so the window at
	 * fileList index k sits at menu index 10 + k, just before the Windows item.
	 */
	int windowMenuWindowOffset = 9;

	/**
	 * fileTable maps the key a file was opened or created with to its FileHolder, and windowTable
	 * maps each JInternalFrame to the same FileHolder; both are filled only in MDI.
	 */
	Hashtable fileTable;
	Hashtable windowTable;

	DropTarget dropTarget;

	/**
	 * The one open document in SDI mode; null while no document is open.
	 */
	FileHolder _fileHolder = null;

	/**
	 * Built in the constructor, each paired with the name of a public method of this frame; the
	 * same Action objects back both menu items and toolbar buttons, and Swing components built
	 * from an Action follow its enabled state.
	 */
	Action _newAction;
	Action _openAction;
	Action _closeAction;
	Action _saveAction;
	Action _saveFileAsAction;
	Action _saveAllAction;
	Action _printAction;
	Action _exitAction;

	Action _undoAction;
	Action _redoAction;
	Action _cutAction;
	Action _copyAction;
	Action _pasteAction;
	Action _deleteAction;
	Action _selectAllAction;

	Action _findReplaceAction;
	Action _findNextAction;
	Action _findInFilesAction;

	Action _customizeAction;

	Action _closeWindowAction;
	Action _closeAllWindowsAction;
	Action _nextWindowAction;
	Action _previousWindowAction;
	Action _cascadeWindowsAction;
	Action _tileWindowsHorizontallyAction;
	Action _tileWindowsVerticallyAction;
	Action _windowsAction;

	Action _helpAction;
	Action _aboutAction;

	static ImageIcon EDITOR_ICON = SCEditorImageLoader.getImageIcon("editor16", 1003);

	static ArrayList _customizerList = new ArrayList();
	/**
	 * Class objects resolved once through classForName and reused for reflective constructor
	 * lookups and listener registration.
	 */
	private static Class frameClass;
	private static Class jListClass;
	private static Class editorListenerClass;

	/**
	 * Lays out the window, builds the menus and toolbar and shows the frame; call it once after
	 * the constructor. It reads the saved bounds and divider location from SCEditorProperties and
	 * always returns true.
	 */
	public boolean create()
	{
		// Properties must be loaded before the bounds and divider location below are read from
		// them.
		SCEditorProperties.load();
		pack();
		_formCreationInProgress = true;

		// The system property can only switch SDI on here; when it is unset the default "MDI"
		// leaves the mode passed to the constructor unchanged.
		if (System.getProperty("SDI", "MDI").equals("SDI"))
			_sdi = true;

		setResizable(true);

		Container contentPane = getContentPane();
		setJMenuBar(_menuBar);
		BorderLayout layout3 = new BorderLayout();
		contentPane.setLayout(layout3);
		layout3.setHgap(0);
		layout3.setVgap(0);
		if (_sdi)
		{
			_editorPanel = new JPanel();
			_editorPanel.setLayout(new BorderLayout());
			contentPane.add(_editorPanel, BorderLayout.CENTER);
		}
		else
		{
			_editorPane = new SCDesktopPane();
			_editorPane.setLayout(null);
			// Reporting a zero preferred size keeps the tabbed pane from claiming space, so the
			// divider location set later decides how tall the result area is.
			_viewPane = new JTabbedPane(SwingConstants.BOTTOM)
			{
				public final Dimension getPreferredSize()
				{
					return new Dimension(0, 0);
				}
			};
			_splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, _editorPane, _viewPane);
			contentPane.add(_splitPane, BorderLayout.CENTER);
		}
		// Status bar: the status text, progress bar and print status share grid cell 0,0 and
		// stretch across, while the line, column and read only boxes sit at the east end in cell
		// 1,0; the progress bar and print status start hidden.
		GridBagLayout layout5 = new GridBagLayout();
		statusPanel = new JPanel();
		statusPanel.setLayout(layout5);
		contentPane.add(statusPanel, BorderLayout.SOUTH);
		FlowLayout layout6 = new FlowLayout();
		infoPanel = new JPanel();
		infoPanel.setLayout(layout6);
		layout6.setAlignment(FlowLayout.LEFT);
		layout6.setHgap(0);
		layout6.setVgap(0);
		_statusText = new JLabel();
		statusPanel.add(_statusText);
		_progressBar = new JProgressBar();
		_progressBar.setVisible(false);
		_printStatus = new SybLabel();
		_printStatus.setVisible(false);
		statusPanel.add(_progressBar);
		statusPanel.add(_printStatus);
		statusPanel.add(infoPanel);
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.anchor = GridBagConstraints.WEST;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.weightx = 1D;
		gridBagConstraints3.weighty = 1D;
		layout5.setConstraints(_statusText, gridBagConstraints3);
		layout5.setConstraints(_progressBar, gridBagConstraints3);
		layout5.setConstraints(_printStatus, gridBagConstraints3);
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.anchor = GridBagConstraints.EAST;
		gridBagConstraints2.gridx = 1;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.insets = new Insets(1, 5, 1, 5);
		layout5.setConstraints(infoPanel, gridBagConstraints2);
		FlowLayout layout4 = new FlowLayout();
		lineColumnPanel = new JPanel();
		lineColumnPanel.setLayout(layout4);
		layout4.setAlignment(FlowLayout.LEFT);
		layout4.setHgap(0);
		layout4.setVgap(0);
		infoPanel.add(lineColumnPanel);
		_lineLabel = new JLabel();
		lineColumnPanel.add(_lineLabel);
		_yLabel = new JLabel();
		lineColumnPanel.add(_yLabel);
		// Each label names the other as the component it labels, tying the caption and the number
		// together for accessibility tools.
		_lineLabel.setLabelFor(_yLabel);
		_yLabel.setLabelFor(_lineLabel);
		_columnLabel = new JLabel();
		lineColumnPanel.add(_columnLabel);
		_xLabel = new JLabel();
		lineColumnPanel.add(_xLabel);
		_columnLabel.setLabelFor(_xLabel);
		_xLabel.setLabelFor(_columnLabel);
		FlowLayout layout7 = new FlowLayout();
		readOnlyPanel = new JPanel();
		readOnlyPanel.setLayout(layout7);
		layout7.setAlignment(FlowLayout.LEFT);
		layout7.setHgap(0);
		layout7.setVgap(0);
		_readOnlyLabel = new JLabel();
		readOnlyPanel.add(_readOnlyLabel);
		_readOnlyLabel.setLabelFor(_readOnlyLabel);
		infoPanel.add(readOnlyPanel);
		contentPane.add(_toolBar, BorderLayout.NORTH);
		addWindowListener(this);
		addComponentListener(this);
		_menuBar.setOpaque(true);
		if (_sdi)
		{
			_editorPanel.setBackground(SystemColor.desktop);
			_editorPanel.setForeground(SystemColor.controlText);
		}
		else
		{
			_editorPane.setBackground(SystemColor.desktop);
			_editorPane.setForeground(SystemColor.controlText);

			_viewPane.setTabPlacement(JTabbedPane.BOTTOM);
			_viewPane.setFont(new Font("Dialog", Font.PLAIN, 10));
			_findInFiles1List = new JList();
			_findInFiles1ScrollPane = new JScrollPane(_findInFiles1List);
			_findInFiles2List = new JList();
			_findInFiles2ScrollPane = new JScrollPane(_findInFiles2List);
			_resultsList = new JList();
			_resultsScrollPane = new JScrollPane(_resultsList);
			_viewPane.addTab(ResourceManager.getI18NMessage("Find in Files 1"), null, _findInFiles1ScrollPane, null);
			_viewPane.addTab(ResourceManager.getI18NMessage("Find in Files 2"), null, _findInFiles2ScrollPane, null);
			_viewPane.addTab(ResourceManager.getI18NMessage("Results"), null, _resultsScrollPane, null);
			_findInFiles1List.addMouseListener(this);
			_findInFiles2List.addMouseListener(this);
			_resultsList.addMouseListener(this);

			// The frame listens to the split pane so propertyChange can track the bottom pane
			// height.
			_splitPane.setDividerLocation(SCEditorProperties.getDividerLocation());
			_splitPane.addPropertyChangeListener(this);
		}
		lineColumnPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		_lineLabel.setText(ResourceManager.getI18NMessage("Line: "));
		_columnLabel.setText(ResourceManager.getI18NMessage(" Column: "));
		readOnlyPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		_readOnlyLabel.setText(ResourceManager.getI18NMessage("READ ONLY"));

		setResizable(true);

		// With more than one frame open, the new one is shifted 20 pixels and kept at least 20
		// pixels from the screen origin; for example a saved x of -5 gives max(20, 15) = 20.
		int offset = 0;
		if (_instanceCount > 1)
			offset = 20;

		setBounds(Math.max(offset, SCEditorProperties.getFrameX() + offset), Math.max(offset, SCEditorProperties.getFrameY() + offset), SCEditorProperties.getFrameWidth(), SCEditorProperties.getFrameHeight());

		try
		{
			if (!_sdi)
			{
				// Files or text dropped on the empty editing area go to drop(); a failure to
				// create the target is only reported, and the frame still comes up.
				dropTarget = new DropTarget(_editorPane, DnDConstants.ACTION_COPY, this, true);
				_editorPane.setDropTarget(dropTarget);
			}
			else
			{
				dropTarget = new DropTarget(_editorPanel, DnDConstants.ACTION_COPY, this, true);
				_editorPanel.setDropTarget(dropTarget);
			}
		}
		catch (Exception e)
		{
			ExceptionHandler.handleException(e);
		}
		// _fileMenu is still null here, so buildFileMenu only builds the menu and does not try to
		// swap it into the menu bar.
		buildFileMenu();
		_menuBar.add(_fileMenu);
		_editMenu = new SybMenu(ResourceManager.getI18NMessage("Edit"));
		// getMenuShortcutKeyMask gives the platform's usual command modifier, so these shortcuts
		// follow the host system.
		_undoMenuItem = addMenuItem(_editMenu, _undoAction, KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		_redoMenuItem = addMenuItem(_editMenu, _redoAction, KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		_undoMenuItem.setEnabled(false);
		_redoMenuItem.setEnabled(false);
		_editMenu.addSeparator();
		addMenuItem(_editMenu, _cutAction, KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		addMenuItem(_editMenu, _copyAction, KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		addMenuItem(_editMenu, _pasteAction, KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		addMenuItem(_editMenu, _deleteAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false));
		_editMenu.addSeparator();
		addMenuItem(_editMenu, _selectAllAction, KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		_menuBar.add(_editMenu);
		_searchMenu = new SybMenu(ResourceManager.getI18NMessage("Search"));
		addMenuItem(_searchMenu, _findReplaceAction, KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		addMenuItem(_searchMenu, _findNextAction, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false));
		// Find in Files writes into the result lists of the split pane, which only exist in MDI
		// mode.
		if (!_sdi)
			addMenuItem(_searchMenu, _findInFilesAction, null);
		_menuBar.add(_searchMenu);
		_toolsMenu = new SybMenu(ResourceManager.getI18NMessage("Tools"));
		addMenuItem(_toolsMenu, _customizeAction, null);
		_menuBar.add(_toolsMenu);
		if (!_sdi)
		{
			_windowMenu = new SybMenu(ResourceManager.getI18NMessage("Window"));
			addMenuItem(_windowMenu, _closeWindowAction, null);
			addMenuItem(_windowMenu, _closeAllWindowsAction, null);
			_windowMenu.addSeparator();
			addMenuItem(_windowMenu, _nextWindowAction, null);
			addMenuItem(_windowMenu, _previousWindowAction, null);
			_windowMenu.addSeparator();
			addMenuItem(_windowMenu, _cascadeWindowsAction, null);
			addMenuItem(_windowMenu, _tileWindowsHorizontallyAction, null);
			addMenuItem(_windowMenu, _tileWindowsVerticallyAction, null);
			_windowMenu.addSeparator();
			addMenuItem(_windowMenu, _windowsAction, null);
			_menuBar.add(_windowMenu);
		}
		// A help menu set through setHelpMenu before create is used as it is; otherwise a default
		// one is built unless the menu was hidden.
		if (_helpMenu == null && _showHelpMenu)
		{
			_helpMenu = new SybMenu(ResourceManager.getI18NMessage("Help"));
			addMenuItem(_helpMenu, _helpAction, null);
			_helpMenu.addSeparator();
			addMenuItem(_helpMenu, _aboutAction, null);
		}
		if (_showHelpMenu)
			_menuBar.add(_helpMenu);
		buildToolbar();

		// The flag is cleared only after the window is shown; from then on componentResized stores
		// each new size.
		UIUtils.ensureWindowIsVisible(this);
		setVisible(true);

		_formCreationInProgress = false;

		return true;
	}

	/**
	 * Returns the shared fixed size that componentResized also enforces.
	 */
	public Dimension getMinimumSize()
	{
		return _minimumSize;
	}

	/**
	 * Returns the same fixed size as getMinimumSize.
	 */
	public Dimension getPreferedSize()
	{
		return _minimumSize;
	}

	/**
	 * Adds an item for the action and registers this frame for its mouse events so entering the
	 * item can show text in the status bar; the empty tooltip is what makes mouseEntered fall back
	 * to the action's long description.
	 */
	private SybMenuItem addMenuItem(SybMenu menu, Action action, KeyStroke keyStroke)
	{
		SybMenuItem item = new SybMenuItem(action);
		if (keyStroke != null)
			item.setAccelerator(keyStroke);
		item.addMouseListener(this);

		item.setToolTipText("");

		menu.add(item);

		return item;
	}

	/**
	 * Tears the frame down: it closes the dialogs, detaches the listeners and drop targets this
	 * frame added, empties the toolbar and menus, clears its fields and disposes the window. It
	 * does not prompt about unsaved files, so callers such as exitActionPerformed close them
	 * first; no other method may be called on the frame afterwards, as nearly every field is null.
	 */
	public synchronized boolean destroy()
	{
		if (_customizeDialog != null)
		{
			_customizeDialog.destroy();
			_customizeDialog = null;
		}

		if (_findReplaceDialog != null)
		{
			((FindReplaceDialog)_findReplaceDialog).destroy();
			_findReplaceDialog = null;
		}

		if (_findInFilesDialog != null)
		{
			((FindInFilesDialog)_findInFilesDialog).destroy();
			_findInFilesDialog = null;
		}

		if (_defaultAboutDialog != null)
		{
			((AboutDialog)_defaultAboutDialog).destroy();
			_defaultAboutDialog = null;
		}

		removeWindowListener(this);
		removeComponentListener(this);
		if (!_sdi)
		{
			_findInFiles1List.removeMouseListener(this);
			_findInFiles2List.removeMouseListener(this);
			_resultsList.removeMouseListener(this);
			_splitPane.removePropertyChangeListener(this);
			_editorPane.setDropTarget(null);
		}
		else
			_editorPanel.setDropTarget(null);

		_toolBar.removeAll();

		int menuCount = _menuBar.getMenuCount();
		// Every menu on the bar is cast to SybMenu here, so menus added to the bar must be of that
		// type; JMenu.getItem returns null for separators, hence the null check below.
		for (int i = 0; i < menuCount; i++)
		{
			JMenu m = (SybMenu)_menuBar.getMenu(i);
			int itemCount = m.getItemCount();
			for (int j = 0; j < itemCount; j++)
			{
				Component c = m.getItem(j);
				if (c != null)
					c.removeMouseListener(this);
			}
			m.removeAll();
		}
		_menuBar.removeAll();

		transferFocus();
		DialogUtils.removeComponents(this);
		rootPane = null;
		// exitActionPerformed lowers _instanceCount before calling destroy, so the shared
		// resources are released only when the last frame goes.
		if (_instanceCount == 0)
			ResourceManager.destroy();

		_menuBar = null;
		_editorPane = null;
		_findInFiles1List = null;
		_findInFiles1ScrollPane = null;
		_findInFiles2List = null;
		_findInFiles2ScrollPane = null;
		_resultsList = null;
		_resultsScrollPane = null;
		_viewPane = null;
		_splitPane = null;
		_editorPanel = null;
		statusPanel = null;
		infoPanel = null;
		lineColumnPanel = null;
		readOnlyPanel = null;
		_lineLabel = null;
		_yLabel = null;
		_columnLabel = null;
		_xLabel = null;
		_readOnlyLabel = null;
		_statusText = null;
		_progressBar = null;
		_printStatus = null;
		_toolBar = null;
		_undoMenuItem = null;
		_redoMenuItem = null;
		_undoButton = null;
		_redoButton = null;
		_saveTitle = null;
		_saveIcon = null;
		_saveToolTip = null;
		_saveButton = null;
		_saveMenuItem = null;
		_exitTitle = null;
		_exitIcon = null;
		_exitToolTip = null;
		_exitButton = null;
		_exitMenuItem = null;
		_listenerList = null;
		_fileFilters = null;
		_currentDirectory = null;
		_fileMenu = null;
		_editMenu = null;
		_searchMenu = null;
		_toolsMenu = null;
		_windowMenu = null;
		_helpMenu = null;
		_fileListMenu = null;
		emptyListItem = null;
		_okOptions = null;
		_yesNoOptions = null;
		_yesNoCancelOptions = null;
		recentFiles = null;
		fileList = null;
		fileTable = null;
		windowTable = null;
		dropTarget = null;
		_fileHolder = null;
		_editorEvent = null;
		_menuListener = null;
		_newAction = null;
		_openAction = null;
		_closeAction = null;
		_saveAction = null;
		_saveFileAsAction = null;
		_saveAllAction = null;
		_printAction = null;
		_exitAction = null;
		_undoAction = null;
		_redoAction = null;
		_cutAction = null;
		_copyAction = null;
		_pasteAction = null;
		_deleteAction = null;
		_selectAllAction = null;
		_findReplaceAction = null;
		_findNextAction = null;
		_findInFilesAction = null;
		_customizeAction = null;
		_closeWindowAction = null;
		_closeAllWindowsAction = null;
		_nextWindowAction = null;
		_previousWindowAction = null;
		_cascadeWindowsAction = null;
		_tileWindowsHorizontallyAction = null;
		_tileWindowsVerticallyAction = null;
		_windowsAction = null;
		_helpAction = null;
		_aboutAction = null;

		dispose();

		return true;
	}
	public void windowClosed(WindowEvent win)
	{
	}
	public void windowOpened(WindowEvent win)
	{
	}
	/**
	 * Saves the divider and window position, then closes every file with prompts; only when none
	 * of the prompts is cancelled does it hide the frame, notify EditorListeners, lower the
	 * instance count and destroy the frame. The position is stored even when closing is cancelled;
	 * the size is stored by componentResized.
	 */
	public void exitActionPerformed()
	{
		if (!_sdi)
			SCEditorProperties.setDividerLocation(_splitPane.getDividerLocation());
		SCEditorProperties.setFrameX(getX());
		SCEditorProperties.setFrameY(getY());

		SCEditorProperties.store();
		if (closeFile(true))
		{
			setVisible(false);
			fireEditorClosed();
			_instanceCount--;
			destroy();
		}
	}
	/**
	 * Because the constructor sets DO_NOTHING_ON_CLOSE, the title bar close button only reaches
	 * this method, and the window stays open if a prompt is cancelled.
	 */
	public void windowClosing(WindowEvent win)
	{
		exitActionPerformed();
	}
	public void windowIconified(WindowEvent win)
	{
	}
	/**
	 * When the frame regains focus, each open file's recorded modification time is compared with
	 * the file on disk and the user is asked whether to reload a changed file. Every internal
	 * frame on the desktop is expected to have a windowTable entry.
	 */
	public void windowActivated(WindowEvent win)
	{
		if (!_sdi)
		{
			Component[] components = _editorPane.getComponents();
			for (int i = 0; i < components.length; i++)
			{
				if (components[i] instanceof JInternalFrame)
				{
					FileHolder f = (FileHolder)windowTable.get((JInternalFrame)components[i]);
					if (f.getLastModified() != f.getFile().lastModified())
					{
						// Index 1 of _yesNoOptions is NO_OPTION, which only records the new time;
						// Yes, or closing the dialog with -1, reloads the file from disk.
						int answer = JOptionPane.showOptionDialog(this, f.getFileName() + ResourceManager.getI18NMessage("FILE_MODIFIED_LONG"), ResourceManager.getI18NMessage("FILE_MODIFIED"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, _yesNoOptions, _yesNoOptions[0]);
						if (answer == JOptionPane.NO_OPTION)
							f.updateLastModified();
						else
							f.reload();
					}
				}
			}

			FileHolder fileHolder = getSelectedFrame();
			// On runtimes whose JREUtils full version number is below 14000 the caret of the
			// selected editor is made visible again explicitly.
			if (fileHolder != null && JREUtils.getFullJDKVersion() < 14000)
				fileHolder.getEditor().getCaret().setVisible(true);
		}
		else
		{
			// The same check for the single SDI document; nothing happens while no document is
			// open.
			if (_fileHolder != null)
			{
				if (_fileHolder.getLastModified() != _fileHolder.getFile().lastModified())
				{
					int answer = JOptionPane.showOptionDialog(this, _fileHolder.getFileName() + ResourceManager.getI18NMessage("FILE_MODIFIED_LONG"), ResourceManager.getI18NMessage("FILE_MODIFIED"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, _yesNoOptions, _yesNoOptions[0]);
					if (answer == JOptionPane.NO_OPTION)
						_fileHolder.updateLastModified();
					else
						_fileHolder.reload();
				}
			}

			if (_fileHolder != null && JREUtils.getFullJDKVersion() < 14000)
				_fileHolder.getEditor().getCaret().setVisible(true);
		}
	}
	public void windowDeiconified(WindowEvent win)
	{
	}
	public void windowDeactivated(WindowEvent win)
	{
	}
	/**
	 * Without a system property named SDI this default is "SDI", so a frame made this way runs in
	 * single document mode unless the property holds another value.
	 */
	public SCEditorFrame()
	{
		this(System.getProperty("SDI", "SDI").equals("SDI"));
	}
	public SCEditorFrame(boolean __sdi)
	{
		this(__sdi, false);
	}
	/**
	 * Only prepares state and actions; no component is laid out until create(). The instance count
	 * is raised here, so each constructed frame counts even if create is never called.
	 */
	public SCEditorFrame(boolean __sdi, boolean __alone)
	{
		_sdi = __sdi;
		_standalone = __alone;

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		_instanceCount++;

		_menuBar = new JMenuBar();
		_toolBar = new JToolBar();
		_saveTitle = ResourceManager.getI18NMessage("Save");
		// A mnemonic of 0 means none; buildFileMenu and the setSave methods skip zero.
		_saveMnemonic = 0;
		if (Platform.isMacOS())
			_saveIcon = SCEditorImageLoader.getImageIcon("save", 1000);
		else
			_saveIcon = SCEditorImageLoader.getImageIcon("save", 1003);
		// Placeholders until buildToolbar and buildFileMenu store the save button and menu item
		// they actually add in these fields.
		_saveButton = new SybButton();
		_saveMenuItem = new JMenuItem();
		_saveAccelerator = KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false);
		_saveShortDescription = ResourceManager.getI18NMessage("saveTip");
		_saveLongDescription = ResourceManager.getI18NMessage("Saves the document");

		_exitTitle = ResourceManager.getI18NMessage("Exit");
		_exitMnemonic = 0;
		_exitIcon = SCEditorImageLoader.getImageIcon("blank", 1003);
		_exitButton = new SybButton();
		_exitMenuItem = new JMenuItem();
		// Alt+F4 on every platform, unlike the other shortcuts, which use the menu shortcut mask.
		_exitAccelerator = KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK, false);
		_exitShortDescription = ResourceManager.getI18NMessage("Exit");
		_exitLongDescription = ResourceManager.getI18NMessage("Quit this editor session");

		_listenerList = new EventListenerList();

		_fileFilters = new ArrayList();

		_okOptions = new Object[]{ ResourceManager.getI18NMessage("OK")};
		_yesNoOptions = new Object[]{ ResourceManager.getI18NMessage("Yes"), ResourceManager.getI18NMessage("No")};
		_yesNoCancelOptions = new Object[]{ ResourceManager.getI18NMessage("Yes"), ResourceManager.getI18NMessage("No"), ResourceManager.getI18NMessage("Cancel")};
		fileList = new ArrayList();
		fileTable = new Hashtable();
		windowTable = new Hashtable();

		_newAction = new ReflectiveAction(this, "newFile", ResourceManager.getI18NMessage("New..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("new", 1000) : SCEditorImageLoader.getImageIcon("new", 1003), ResourceManager.getI18NMessage("newTip"), ResourceManager.getI18NMessage("Create a new document"));
		_openAction = new ReflectiveAction(this, "openFile", ResourceManager.getI18NMessage("Open..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("open", 1000) : SCEditorImageLoader.getImageIcon("open", 1003), ResourceManager.getI18NMessage("openTip"), ResourceManager.getI18NMessage("Open an existing document"));
		_closeAction = new ReflectiveAction(this, "closeFile", ResourceManager.getI18NMessage("Close"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("closeTip"), ResourceManager.getI18NMessage("Closes the document"));
		_saveAction = new ReflectiveAction(this, "fireSave", ResourceManager.getI18NMessage("Save"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("save", 1000) : SCEditorImageLoader.getImageIcon("save", 1003));
		_saveFileAsAction = new ReflectiveAction(this, "saveFileAsActionPerformed", ResourceManager.getI18NMessage("Save File As..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("saveFileAsTip"), ResourceManager.getI18NMessage("Saves the document with a new name"));
		_saveAllAction = new ReflectiveAction(this, "saveAllActionPerformed", ResourceManager.getI18NMessage("Save All"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("saveall", 1000) : SCEditorImageLoader.getImageIcon("saveall", 1003), ResourceManager.getI18NMessage("saveAllTip"), ResourceManager.getI18NMessage("Save all documents"));
		_printAction = new ReflectiveAction(this, "print", ResourceManager.getI18NMessage("Print..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("print", 1000) : SCEditorImageLoader.getImageIcon("print", 1003), ResourceManager.getI18NMessage("printTip"), ResourceManager.getI18NMessage("Print this document"));
		_exitAction = new ReflectiveAction(this, "exitActionPerformed", ResourceManager.getI18NMessage("Exit"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003));
		_undoAction = new ReflectiveAction(this, "undoActionPerformed", ResourceManager.getI18NMessage("Undo"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("undo", 1000) : SCEditorImageLoader.getImageIcon("undo", 1003), ResourceManager.getI18NMessage("undoTip"), ResourceManager.getI18NMessage("Undo last change"));
		// Undo and redo start disabled, matching the menu items that create disables.
		_undoAction.setEnabled(false);
		_redoAction = new ReflectiveAction(this, "redoActionPerformed", ResourceManager.getI18NMessage("Redo"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("redo", 1000) : SCEditorImageLoader.getImageIcon("redo", 1003), ResourceManager.getI18NMessage("redoTip"), ResourceManager.getI18NMessage("Redo last change"));
		_redoAction.setEnabled(false);
		_cutAction = new ReflectiveAction(this, "cutActionPerformed", ResourceManager.getI18NMessage("Cut"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("cut", 1000) : SCEditorImageLoader.getImageIcon("cut", 1003), ResourceManager.getI18NMessage("cutTip"), ResourceManager.getI18NMessage("Cut selected text"));
		_copyAction = new ReflectiveAction(this, "copyActionPerformed", ResourceManager.getI18NMessage("Copy"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("copy", 1000) : SCEditorImageLoader.getImageIcon("copy", 1003), ResourceManager.getI18NMessage("copyTip"), ResourceManager.getI18NMessage("Copy selected text to clipboard"));
		_pasteAction = new ReflectiveAction(this, "pasteActionPerformed", ResourceManager.getI18NMessage("Paste"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("paste", 1000) : SCEditorImageLoader.getImageIcon("paste", 1003), ResourceManager.getI18NMessage("pasteTip"), ResourceManager.getI18NMessage("Paste clipboard contents to selected area"));
		_deleteAction = new ReflectiveAction(this, "deleteActionPerformed", ResourceManager.getI18NMessage("Delete"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("delete", 1000) : SCEditorImageLoader.getImageIcon("delete", 1003), ResourceManager.getI18NMessage("deleteTip"), ResourceManager.getI18NMessage("Delete selected text"));
		_selectAllAction = new ReflectiveAction(this, "selectAllActionPerformed", ResourceManager.getI18NMessage("SelectAll"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("selectAllTip"), ResourceManager.getI18NMessage("Select the entire document"));
		_findReplaceAction = new ReflectiveAction(this, "findReplaceActionPerformed", ResourceManager.getI18NMessage("Find/Replace..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("find", 1000) : SCEditorImageLoader.getImageIcon("find", 1003), ResourceManager.getI18NMessage("findReplaceTip"), ResourceManager.getI18NMessage("Find/replace text in document"));
		_findNextAction = new ReflectiveAction(this, "findNextActionPerformed", ResourceManager.getI18NMessage("Find Next"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("findNextTip"), ResourceManager.getI18NMessage("Finds next occurrence of specified text"));
		_findInFilesAction = new ReflectiveAction(this, "findInFilesActionPerformed", ResourceManager.getI18NMessage("Find In Files"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("findinfiles", 1000) : SCEditorImageLoader.getImageIcon("findinfiles", 1003), ResourceManager.getI18NMessage("findInFilesTip"), ResourceManager.getI18NMessage("Searches for text in files"));
		_customizeAction = new ReflectiveAction(this, "customizeActionPerformed", Platform.isMacOS() ? ResourceManager.getI18NMessage("Customize..._Mac") : ResourceManager.getI18NMessage("Customize..."), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), Platform.isMacOS() ? ResourceManager.getI18NMessage("customizeTip_Mac") : ResourceManager.getI18NMessage("customizeTip"), ResourceManager.getI18NMessage("Customize the editors settings"));
		// Close Window and Close both name closeFile, which in MDI closes only the selected
		// internal frame.
		_closeWindowAction = new ReflectiveAction(this, "closeFile", ResourceManager.getI18NMessage("CloseWindow"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("closeWindowTip"), ResourceManager.getI18NMessage("Closes the window"));
		_closeAllWindowsAction = new ReflectiveAction(this, "closeAllWindowsActionPerformed", ResourceManager.getI18NMessage("Close All"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("closeAllWindowsTip"), ResourceManager.getI18NMessage("Closes all open windows"));
		_nextWindowAction = new ReflectiveAction(this, "nextWindowActionPerformed", ResourceManager.getI18NMessage("Next"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("nextWindowTip"), ResourceManager.getI18NMessage("Activates the next window"));
		_previousWindowAction = new ReflectiveAction(this, "previousWindowActionPerformed", ResourceManager.getI18NMessage("Previous"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("previousWindowTip"), ResourceManager.getI18NMessage("Activates the previous window"));
		_cascadeWindowsAction = new ReflectiveAction(this, "cascadeWindowActionPerformed", ResourceManager.getI18NMessage("Cascade"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("cascadeWindowsTip"), ResourceManager.getI18NMessage("Arranges the windows as overlapping tiles"));
		_tileWindowsHorizontallyAction = new ReflectiveAction(this, "tileWindowsHorizontallyActionPerformed", ResourceManager.getI18NMessage("Tile Horizontally"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("tileWindowsHorizontallyTip"), ResourceManager.getI18NMessage("Arranges the windows as horizontal, nonoverlapping tiles"));
		_tileWindowsVerticallyAction = new ReflectiveAction(this, "tileWindowsVerticallyActionPerformed", ResourceManager.getI18NMessage("Tile Vertically"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("tileWindowsVerticallyTip"), ResourceManager.getI18NMessage("Arranges the windows as vertical, nonoverlapping tiles"));
		_windowsAction = new ReflectiveAction(this, "windowsActionPerformed", ResourceManager.getI18NMessage("Windows"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), ResourceManager.getI18NMessage("windowsTip"), ResourceManager.getI18NMessage("Manages the currently open windows"));
		_helpAction = new ReflectiveAction(this, "helpActionPerformed", "?", Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("blank", 1000) : SCEditorImageLoader.getImageIcon("blank", 1003), Integer.valueOf(63), "", "");
		_aboutAction = new ReflectiveAction(this, "aboutActionPerformed", ResourceManager.getI18NMessage("About"), Platform.isMacOS() ? SCEditorImageLoader.getImageIcon("about", 1000) : SCEditorImageLoader.getImageIcon("about", 1003), ResourceManager.getI18NMessage("aboutTip"), "");
	}
	
	/**
	 * Rebuilds the whole File menu from the _show flags and the save and exit settings; create
	 * calls it first and each setShow method calls it again, in which case the new menu replaces
	 * the old one at the same position in the menu bar.
	 */
	void buildFileMenu()
	{
		if (!_sdi)
		{
			// A fresh Recent Files submenu holding only a disabled Empty item; buildRecentFileMenu
			// replaces that item once recentFiles exists.
			_fileListMenu = new SybMenu(ResourceManager.getI18NMessage("Recent Files"));
			emptyListItem = new JMenuItem(ResourceManager.getI18NMessage("Empty"));
			emptyListItem.setEnabled(false);
			_fileListMenu.add(emptyListItem);
		}
		SybMenu oldFileMenu = _fileMenu;
		_fileMenu = new SybMenu(ResourceManager.getI18NMessage("File"));
		if (_showNewFileItem)
			addMenuItem(_fileMenu, _newAction, KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		if (_showOpenFileItem)
			addMenuItem(_fileMenu, _openAction, KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
		if (_showCloseFileItem)
			addMenuItem(_fileMenu, _closeAction, null);
		// A separator goes between the new/open/close group and the rest only when both sides have
		// an entry; for example in SDI with only Open and Exit shown the menu reads Open,
		// separator, Exit.
		if ((_showNewFileItem || _showOpenFileItem || _showCloseFileItem) && (_showSaveFileItem || _showSaveAsFileItem || _showPrintFileItem || _showExitFileItem))
			_fileMenu.addSeparator();
		// The save entry needs a non-empty title; the stored settings are copied into the shared
		// action so the menu item and toolbar button show what setSave last set.
		if (_showSaveFileItem && _saveTitle != null && _saveTitle.length() > 0)
		{
			_saveAction.putValue(Action.NAME, _saveTitle);
			_saveAction.putValue(Action.SMALL_ICON, _saveIcon);
			_saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
			_saveAction.putValue(Action.LONG_DESCRIPTION, _saveLongDescription);
			if (_saveMnemonic != 0)
				_saveAction.putValue(Action.MNEMONIC_KEY, Integer.valueOf((int)_saveMnemonic));
			_saveMenuItem = addMenuItem(_fileMenu, _saveAction, _saveAccelerator);
		}
		if (_showSaveAsFileItem)
			addMenuItem(_fileMenu, _saveFileAsAction, null);
		if (!_sdi)
			addMenuItem(_fileMenu, _saveAllAction, null);
		if ((_showSaveFileItem || _showSaveAsFileItem) && (_showPrintFileItem || _showExitFileItem))
			_fileMenu.addSeparator();
		if (!_sdi)
		{
			_fileMenu.addSeparator();
			_fileMenu.add(_fileListMenu);
		}
		if (_showPrintFileItem)
		{
			addMenuItem(_fileMenu, _printAction, KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
			if (_showExitFileItem)
				_fileMenu.addSeparator();
		}
		if (_showExitFileItem && _exitTitle != null && _exitTitle.length() > 0)
		{
			_exitAction.putValue(Action.NAME, _exitTitle);
			_exitAction.putValue(Action.SMALL_ICON, _exitIcon);
			_exitAction.putValue(Action.SHORT_DESCRIPTION, _exitShortDescription);
			_exitAction.putValue(Action.LONG_DESCRIPTION, _exitLongDescription);
			if (_exitMnemonic != 0)
				_exitAction.putValue(Action.MNEMONIC_KEY, Integer.valueOf((int)_exitMnemonic));

			_exitMenuItem = addMenuItem(_fileMenu, _exitAction, _exitAccelerator);
		}
		
		// The listener is recreated on every rebuild; buildRecentFileMenu attaches the current one
		// to each item it makes.
		_menuListener = new ActionListener() 
		{
			public final void actionPerformed(ActionEvent e) 
			{
				openFile(((JMenuItem)e.getSource()).getActionCommand());
			}
		};

		// During create _fileMenu was null, so this swap is skipped there; later the old menu's
		// index is reused to keep the order of the menus, and the recent list is rebuilt into the
		// new submenu.
		if (oldFileMenu != null && _menuBar != null)
		{
			int index = _menuBar.getComponentIndex(oldFileMenu);
			if (index >= 0)
			{
				_menuBar.remove(index);
				_menuBar.add(_fileMenu, index);
				_menuBar.revalidate();
				if (recentFiles != null)
					buildRecentFileMenu();
			}
		}
	}

	/**
	 * Toolbar buttons show only the action's icon: the text is cleared and no mnemonic is
	 * underlined.
	 */
	private JButton addToolbarButton(Action action)
	{
		SybToolBarButton toolBarButton = new SybToolBarButton(action);
		toolBarButton.setText("");
		toolBarButton.setMnemonic(' ');
		toolBarButton.setDisplayedMnemonicIndex(-1);
		_toolBar.add(toolBarButton);
		return toolBarButton;
	}

	/**
	 * Rebuilds the toolbar from the current flags and actions; Undo, Redo, the clipboard group and
	 * Find are always present, and MDI adds Find in Files and Windows. Buttons that addAction put
	 * on the toolbar are removed by the loop below and not put back, so a setShow call after
	 * addAction drops them.
	 */
	void buildToolbar()
	{
		// removes every existing button until the toolbar is empty and the lookup throws
		try
		{
			while (true)
				_toolBar.remove(_toolBar.getComponentAtIndex(0));
		}
		catch (Exception ex)
		{
		}
		if (_showNewFileItem)
			addToolbarButton(_newAction);

		if (_showOpenFileItem)
			addToolbarButton(_openAction);

		// The save button also needs an icon; setSave and setSaveIcon substitute a blank icon for
		// null.
		if (_showSaveFileItem && _saveTitle != null && _saveTitle.length() > 0 && _saveIcon != null)
		{
			_saveAction.putValue(Action.NAME, _saveTitle);
			_saveAction.putValue(Action.SMALL_ICON, _saveIcon);
			_saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
			_saveAction.putValue(Action.LONG_DESCRIPTION, _saveLongDescription);
			_saveButton = addToolbarButton(_saveAction);
		}
		if (_showPrintFileItem)
			addToolbarButton(_printAction);
		if ((_showNewFileItem) || (_showOpenFileItem) || (_showSaveFileItem) || (_showPrintFileItem))
			_toolBar.addSeparator();
		_undoButton = addToolbarButton(_undoAction);
		_redoButton = addToolbarButton(_redoAction);
		_toolBar.addSeparator();

		addToolbarButton(_cutAction);
		addToolbarButton(_copyAction);
		addToolbarButton(_pasteAction);
		addToolbarButton(_deleteAction);

		_toolBar.addSeparator();
		addToolbarButton(_findReplaceAction);
		if (!_sdi)
		{
			addToolbarButton(_findInFilesAction);
			_toolBar.addSeparator();
			addToolbarButton(_windowsAction);
		}
	}
	public boolean isShowNewFileItem()
	{
		return _showNewFileItem;
	}
	/**
	 * Like the other setShow methods, this rebuilds both the File menu and the toolbar at once, so
	 * it can be called before or after create.
	 */
	public void setShowNewFileItem(boolean s)
	{
		_showNewFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	public boolean isShowOpenFileItem()
	{
		return _showOpenFileItem;
	}
	public void setShowOpenFileItem(boolean s)
	{
		_showOpenFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	public boolean isShowCloseFileItem()
	{
		return _showCloseFileItem;
	}
	public void setShowCloseFileItem(boolean s)
	{
		_showCloseFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	public boolean isShowSaveFileItem()
	{
		return _showSaveFileItem;
	}
	public void setShowSaveFileItem(boolean s)
	{
		_showSaveFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	public boolean isShowSaveAsFileItem()
	{
		return _showSaveAsFileItem;
	}
	public void setShowSaveAsFileItem(boolean s)
	{
		_showSaveAsFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	public boolean isShowPrintFileItem()
	{
		return _showPrintFileItem;
	}
	public void setShowPrintFileItem(boolean s)
	{
		_showPrintFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	public boolean isShowExitFileItem()
	{
		return _showExitFileItem;
	}
	public void setShowExitFileItem(boolean s)
	{
		_showExitFileItem = s;
		buildFileMenu();
		buildToolbar();
	}
	/**
	 * Moves the path to the front of the most recent list, adding it if new and cutting the list
	 * to RECENT_FILES. For example [a, b, c, d] plus e gives [e, a, b, c, d] and then [e, a, b,
	 * c]; adding c afterwards gives [c, e, a, b].
	 */
	public void addRecentFile(String fileName) 
	{
		if (recentFiles == null)
			recentFiles = new ArrayList(RECENT_FILES);
		int idx;
		if ((idx = recentFiles.indexOf(fileName)) == -1) 
		{
			recentFiles.add(0, fileName);
			if (recentFiles.size() > RECENT_FILES)
				recentFiles.remove(RECENT_FILES);
		}
		else 
		{
			recentFiles.remove(idx);
			recentFiles.add(0, fileName);
		}
		buildRecentFileMenu();
	}
	/**
	 * Refills Recent Files from recentFiles in MDI and does nothing in SDI. Item i, counted from
	 * 1, is labelled "i path" with digit key i as mnemonic, so the four entries get keys 1 to 4;
	 * the action command carries the path for _menuListener.
	 */
	public void buildRecentFileMenu() 
	{
		if (!_sdi)
		{
			if (recentFiles == null)
				recentFiles = new ArrayList(RECENT_FILES);
			int count = recentFiles.size();
			_fileListMenu.removeAll();
			for (int i = 1; i <= count; i++) 
			{
				String fileName = (String) recentFiles.get(i-1);
				JMenuItem mi = new JMenuItem();
				mi.setActionCommand(fileName);
				mi.setText(i + " " + fileName);
				mi.setMnemonic(KeyEvent.VK_0 + i);
				_fileListMenu.add(mi);
				mi.addActionListener(_menuListener);
			}
		}
	}
	/**
	 * Filters are only stored here; both chooser methods convert them each time a dialog opens,
	 * and the first one added is preselected.
	 */
	public void addFileFilter(FileFilter filter)
	{
		_fileFilters.add(filter);
	}
	/**
	 * Shows the save chooser and returns the canonical path of the chosen file, or null when the
	 * dialog is cancelled; if the canonical path cannot be built only the bare file name is
	 * returned. The chosen file's folder becomes the start folder for later dialogs.
	 */
	protected String requestSaveFileName()
	{
		String fileName = null;
		SybFileChooser saveDialog = new SybFileChooser(18);

		if (_defaultExtension != null)
			saveDialog.setDefaultExtension(_defaultExtension);

		int size = _fileFilters.size();
		if (size > 0)
		{
			SybFileFilter[] filters = new SybFileFilter[size];
			for (int i = 0; i < size; i++)
			{
				Object filter = _fileFilters.get(i);
				if (filter instanceof SwingFileFilter)
					filters[i] = ((SwingFileFilter)filter).getSybFileFilter();
				else
					filters[i] = SybFileFilter.createSybFilterFromSwingFilter((FileFilter)filter);
			}
			// Index 0 makes the first added filter the active one.
			saveDialog.setFilters(filters, 0);
		}

		//Show save dialog
		saveDialog.setTitle(ResourceManager.getI18NMessage("saveFileAsTitle"));
		if (saveDialog.showDialog(this, _currentDirectory, null))
		{
			File file = saveDialog.getSelectedFile();

			try
			{
				fileName = file.getCanonicalPath();
			}
			catch (IOException e)
			{
				fileName = file.getName();
			}
			_currentDirectory = file.getParentFile();
		}

		return fileName;
	}
	/**
	 * Works like requestSaveFileName but for opening and without the default extension; null means
	 * cancelled.
	 */
	protected String requestOpenFileName()
	{
		String fileName = null;
		SybFileChooser openDialog = new SybFileChooser(17);

		int size = _fileFilters.size();
		if (size > 0)
		{
			SybFileFilter[] filters = new SybFileFilter[size];
			for (int i = 0; i < size; i++)
			{
				Object filter = _fileFilters.get(i);
				if (filter instanceof SwingFileFilter)
					filters[i] = ((SwingFileFilter)filter).getSybFileFilter();
				else
					filters[i] = SybFileFilter.createSybFilterFromSwingFilter((FileFilter)filter);
			}
			openDialog.setFilters(filters, 0);
		}

		//Show open dialog
		openDialog.setTitle(ResourceManager.getI18NMessage("Open"));
		if (openDialog.showDialog(this, _currentDirectory, null))
		{
			File file = openDialog.getSelectedFile();

			try
			{
				fileName = file.getCanonicalPath();
			}
			catch (IOException e)
			{
				fileName = file.getName();
			}
			_currentDirectory = file.getParentFile();
		}
		return fileName;
	}

	/**
	 * Guards closing: it acts only on a "closed" change to TRUE for a known file and throws
	 * PropertyVetoException to keep the file open. closeFile sends the same event, with the
	 * FileHolder itself as source in SDI, which falls through to _fileHolder.
	 */
	public void vetoableChange(PropertyChangeEvent propertyChangeEvent) throws PropertyVetoException
	{
		FileHolder f;

		if (propertyChangeEvent.getSource() instanceof JInternalFrame)
		{
			JInternalFrame window = (JInternalFrame)propertyChangeEvent.getSource();
			f = (FileHolder)windowTable.get(window);
		}
		else
			f = _fileHolder;

		String property = propertyChangeEvent.getPropertyName();
		Object newValue = propertyChangeEvent.getNewValue();
		if (property.equals("closed") && newValue == Boolean.TRUE && f != null)
		{
			// While printing, Yes keeps the window open and printing goes on; No cancels the print
			// and continues closing.
			if (f.isPrinting())
			{
				boolean reply = (JOptionPane.showOptionDialog(this, ResourceManager.getI18NMessage("FILE_PRINTING"), ResourceManager.getI18NMessage("FILE_PRINTING_TITLE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, _yesNoOptions, _yesNoOptions[0]) == JOptionPane.YES_OPTION);
				if (reply)
					throw new PropertyVetoException(ResourceManager.getI18NMessage("Canceled by user"), propertyChangeEvent);

				f.cancelPrint();
			}
			if (f.isChanged())
			{
				Object[] arg = new Object[]{ f.getFileName()};
				// Yes asks the EditorListeners to save through fireSave, and the close goes ahead
				// only if the file is no longer marked changed afterwards; Cancel or closing the
				// dialog keeps it open; No discards the changes.
				int answer = JOptionPane.showOptionDialog(this, MessageFormat.format(ResourceManager.getI18NMessage("Do you want to save changes to "), arg), _saveShortDescription, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, _yesNoCancelOptions, _yesNoCancelOptions[0]);
				if (answer == JOptionPane.NO_OPTION)
				{
				}
				else if (answer == JOptionPane.YES_OPTION)
				{
					fireSave();
					if (f.isChanged())
						throw new PropertyVetoException(ResourceManager.getI18NMessage("Canceled by user"), propertyChangeEvent);
				}
				else
					throw new PropertyVetoException(ResourceManager.getI18NMessage("Canceled by user"), propertyChangeEvent);
			}
			// Reached only when the close goes ahead; the editor stops taking drops before it is
			// torn down.
			f.getEditor().setDropTarget(null);
		}
	}
	/**
	 * Handles two kinds of events: split pane changes, which update the remembered bottom pane
	 * height, and the final "closed" of an internal frame, which unregisters the file. closeFile
	 * calls this directly after vetoableChange.
	 */
	public void propertyChange(PropertyChangeEvent propertyChangeEvent)
	{
		String property = propertyChangeEvent.getPropertyName();
		Object newValue = propertyChangeEvent.getNewValue();
		if (propertyChangeEvent.getSource() == _splitPane)
		{
			// Any property event from the split pane, not only divider moves, remeasures the
			// bottom pane, except the single one that follows componentResized's own divider
			// change.
			if (!_ignoreSplitPanePropertyChange)
				_bottomPaneHeight = _splitPane.getBottomComponent().getHeight();
			else
				_ignoreSplitPanePropertyChange = false;
		}
		else if (propertyChangeEvent.getSource() instanceof JInternalFrame)
		{
			JInternalFrame window = (JInternalFrame)propertyChangeEvent.getSource();
			FileHolder f = (FileHolder)windowTable.get(window);
			if (property.equals("closed") && newValue == Boolean.TRUE && f != null)
			{
				windowTable.remove(window);
				fileTable.remove(f.getFileName());
				// The menu index is computed before the frame leaves fileList; for the second
				// window, at index 1, the entry at 9 + 1 + 1 = 11 is removed, and frames after it
				// shift one place down in fileList just as their entries shift up in the menu.
				_windowMenu.remove(windowMenuWindowOffset + fileList.indexOf(window) + 1);
				fileList.remove(window);
				f.destroy();
			}
		}
		else
		{
			FileHolder f = _fileHolder;
		}
	}
	/**
	 * Only SDI passes the type on; in MDI the call does nothing.
	 */
	public void setEditorType(String s)
	{
		if (_sdi)
			if (_fileHolder != null)
				_fileHolder.setEditorType(s);
	}
	/**
	 * A cancelled chooser gives null, which the full openFile treats as nothing to open while
	 * still returning true.
	 */
	public boolean openFile()
	{
		return openFile(requestOpenFileName());
	}
	public boolean openFile(String fileName)
	{
		return openFile(fileName, null, null);
	}
	public boolean openFile(String fileName, Charset charset)
	{
		return openFile(fileName, null, charset);
	}
	public boolean openFile(String fileName, Parser parser)
	{
		return openFile(fileName, parser, null);
	}
	/**
	 * Opens fileName with an optional parser and charset under a wait cursor, restoring the
	 * previous cursor at the end. It returns false only when creating an MDI window throws; a null
	 * name, an already open file or an SDI open refused at the close prompt all return true.
	 */
	public boolean openFile(String fileName, Parser parser, Charset charset)
	{
		boolean opened = true;
		Cursor savedCursor = this.getCursor();

		setCursor(SCEditor.WAIT_CURSOR);
		if (fileName != null)
		{			
			_progressBar.setMinimum(0);
			
			if (_sdi)
			{
				// Replaces the current SDI document, which may prompt to save it; the title
				// becomes the path and editing is allowed only if the file is writable.
				if (setupNewSdiEditor(fileName, true, parser, charset))
				{
					setTitle(fileName);
					setEditable(_fileHolder.getFile().canWrite());
					_xLabel.setText("1");
					_yLabel.setText("1");
				}
			}
			else
			{
				// A name already open in MDI only brings its window to the front; a veto of that
				// selection is ignored.
				if (fileTable.containsKey(fileName))
				{
					FileHolder fh = (FileHolder)fileTable.get(fileName);
					try
					{
						fh.getInternalFrame().setSelected(true);
					}
					catch (PropertyVetoException e)
					{
					}
				}
				else
				{
					File file = new File(fileName);
					try
					{
						// A file that cannot be written, including one that does not exist yet,
						// opens read only; setEditable then applies to the new window, which
						// setupNewMdiEditor has selected.
						setupNewMdiEditor(fileName, file.canWrite(), parser, charset);
						setEditable(file.canWrite());
						addRecentFile(fileName);
					}
					catch (Exception e)
					{
						// The error dialog offers only an OK button.
						JOptionPane.showOptionDialog(this, ResourceManager.getI18NMessage("Failed to open \"") + fileName + "\".", ResourceManager.getI18NMessage("File Read Error"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, _okOptions, _okOptions[0]);
						this.getToolkit().beep();
						opened = false;
					}
				}
			}
		}
		setCursor(savedCursor);

		return opened;
	}
	public void newFile()
	{
		newFile("");
	}
	public void newFile(String text)
	{
		newFile(null, text, null);
	}
	public void newFile(String key, String text)
	{
		newFile(key, text, null);
	}
	/**
	 * Creates a document under key, generating a name when key is null or empty, and fills it with
	 * text and an optional parser; nothing is filled when SDI creation is refused.
	 */
	public void newFile(String key, String text, Parser parser)
	{
		boolean created = createNewFile(key, parser);
		if (created)
		{
			setText(text, parser);
			_readOnlyLabel.setEnabled(false);
		}
	}
	/**
	 * Makes an empty document and returns false only when, in SDI, the current document could not
	 * be closed.
	 */
	private boolean createNewFile(String key, Parser parser)
	{
		boolean created = true;

		_readOnlyLabel.setEnabled(false);
		// Generated names run Text1, Text2 and so on, skipping any name already open or existing
		// as a file relative to the working folder; for example if Text1 exists on disk and the
		// counter is 1, Text1 is skipped, Text2 is used and the counter ends at 3.
		if (key == null || key != null && key.length() == 0)
		{
			boolean again;
			do
			{
				again = false;
				key = "Text" + newFileCounter++;
				File file = new File(key);

				try
				{
					again = file.exists();
				}
				catch (Exception e)
				{
				}
			} while ((fileTable.containsKey(key)) || (again));
		}

		if (_sdi)
		{
			// A new SDI document gets its modification time recorded right away, so
			// windowActivated does not report it as changed on disk.
			if (setupNewSdiEditor(key, true, parser, null))
				_fileHolder.updateLastModified();
			else
				created = false;
		}
		else
			setupNewMdiEditor(key, true, parser, null);

		return created;
	}
	/**
	 * Closes the current document first, with the usual prompts, and returns false if that is
	 * refused, leaving it open; the new editor gets its own drop target so drops onto the text
	 * also reach drop().
	 */
	private boolean setupNewSdiEditor(String key, boolean editable, Parser parser, Charset charset)
	{
		if (_fileHolder != null && !closeFile())
			return false;

		_fileHolder = new FileHolder(key, _editorPanel, editable, this, parser, charset);
		_fileHolder.getEditor().setDropTarget(new DropTarget((Component)_fileHolder.getEditor(), DnDConstants.ACTION_COPY, this, true));
		_fileHolder.getEditor().requestFocus();
		return true;
	}
	/**
	 * Creates a resizable, closable, maximizable and iconifiable internal frame for the file,
	 * registers it in fileTable, windowTable and fileList before it is shown, adds its numbered
	 * Window menu entry and selects it.
	 */
	private void setupNewMdiEditor(String key, boolean editable, Parser parser, Charset charset)
	{
		JInternalFrame window = new JInternalFrame(key, true, true, true, true);
		FileHolder f = new FileHolder(key, window, editable, this, parser, charset);
		fileTable.put(key, f);
		windowTable.put(window, f);
		fileList.add(window);
		f.getEditor().setDropTarget(new DropTarget((Component)f.getEditor(), DnDConstants.ACTION_COPY, this, true));
		f.getEditor().requestFocus();
		// Entry k, the frame's index in fileList, is labelled "k key" with digit key k as
		// mnemonic; the first window is 0 and goes in at menu index 9 + 1 = 10.
		JMenuItem windowMenuItem = new JMenuItem(fileList.size() - 1 + " " + key, KeyEvent.VK_0 + fileList.size() - 1);
		_windowMenu.insert(windowMenuItem, windowMenuWindowOffset + fileList.size());
		windowMenuItem.addActionListener(new ActionListener()
		{
			public final void actionPerformed(ActionEvent e)
			{
				try
				{
					String s = ((JMenuItem)e.getSource()).getText();
					// Everything after the first space is the key, so keys containing spaces still
					// resolve: "2 my notes.txt" gives "my notes.txt". Failures are ignored.
					s = s.substring(s.indexOf(" ") + 1);
					((FileHolder)fileTable.get(s)).getInternalFrame().setSelected(true);
				}
				catch (Exception ex)
				{
				}
			}
		});
		_editorPane.addCascaded(window, JLayeredPane.DEFAULT_LAYER);
		// These listeners route every close of this frame through vetoableChange and
		// propertyChange.
		window.addPropertyChangeListener(this);
		window.addVetoableChangeListener(this);
		try
		{
			// A veto of the selection is ignored; the frame stays open either way.
			window.setSelected(true);
		}
		catch (PropertyVetoException pe)
		{
		}
	}
	/**
	 * Closes every window in turn with prompts, stopping at the first cancelled prompt.
	 */
	public void closeAllWindowsActionPerformed()
	{
		closeFile(true);
	}
	public boolean closeFile()
	{
		return closeFile(false);
	}
	/**
	 * Closes through the same veto path as the window controls. It returns false only when a
	 * prompt was cancelled. In MDI, Close All goes on to the next frame after each one is closed,
	 * and true comes back when no frame matched at all.
	 */
	boolean closeFile(boolean closeAll)
	{
		if (!_sdi)
		{
			// The component array is a snapshot, so disposing frames during the loop does not
			// upset the iteration.
			Component[] components = _editorPane.getComponents();
			for (int i = 0; i < components.length; i++)
			{
				if (components[i] instanceof JInternalFrame)
				{
					if ((closeAll) || (((JInternalFrame)components[i]).isSelected()))
					{
						// A synthetic "closed" event runs the same save and print prompts as the
						// window's close button; vetoableChange comes first so a refusal stops
						// before propertyChange unregisters anything, and the frame is disposed
						// only after both.
						PropertyChangeEvent closeEvent = new PropertyChangeEvent(components[i], "closed", Boolean.FALSE, Boolean.TRUE);
						try
						{
							vetoableChange(closeEvent);
							propertyChange(closeEvent);
							((JInternalFrame)components[i]).dispose();
							if (!closeAll)
								return true;
						}
						catch (PropertyVetoException e)
						{
							return false;
						}
					}
				}
			}
		}
		else
		{
			if (_fileHolder != null)
			{
				// In SDI the event source is the FileHolder, which vetoableChange maps to
				// _fileHolder; once it is destroyed the title is cleared.
				PropertyChangeEvent closeEvent = new PropertyChangeEvent(_fileHolder, "closed", Boolean.FALSE, Boolean.TRUE);
				try
				{
					vetoableChange(closeEvent);
					propertyChange(closeEvent);
					_fileHolder.destroy();
					_fileHolder = null;
					setTitle("");
				}
				catch (PropertyVetoException e)
				{
					return false;
				}
			}
			return true;
		}
		// Reached in MDI when the loop ends, including after Close All and for a plain close with
		// no window selected.
		return true;
	}
	/**
	 * Asks for a new name and saves the current document under it; a cancelled dialog saves
	 * nothing.
	 */
	public void saveFileAsActionPerformed()
	{
		String saveFileName = requestSaveFileName();
		if (saveFileName != null)
			saveFile(saveFileName);
	}
	/**
	 * Saves under the current name with the document's own charset; nothing happens when no
	 * document is open or selected.
	 */
	public void saveFile()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		
		if (fileHolder != null)
			saveFile(null, fileHolder.getCharset());		
	}
	public void saveFile(Charset charset)
	{
		saveFile(null, charset);
	}
	public void saveFile(String fileName)
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
			saveFile(fileName, fileHolder.getCharset());
	}
	/**
	 * Saves the current document, renaming it first when fileName differs from its name; a null
	 * fileName keeps the current name. If saving throws, the old name is put back and the
	 * exception goes no further, so a failed save as "b.txt" leaves the document still named
	 * "a.txt".
	 */
	public void saveFile(String fileName, Charset charset)
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();

		String origFileName = null;
		if (fileHolder != null)
		{
			if (fileName == null)
				fileName = fileHolder.getFileName();
			if (fileName != null)
			{
				if (!fileName.equals(fileHolder.getFileName()))
				{
					origFileName = fileHolder.getFileName();
					fileHolder.setFileName(fileName);
				}
				try
				{
					fileHolder.saveFile(charset);
					// Only the SDI title follows the name; MDI window titles stay as created.
					if (_sdi)
						setTitle(fileName);
				}
				catch (Exception e)
				{
					if (origFileName != null)
						fileHolder.setFileName(origFileName);
				}
			}
		}
	}
	/**
	 * Saves every MDI window in fileList order with a null charset; a failure is reported and the
	 * loop goes on with the next window.
	 */
	public void saveAllActionPerformed()
	{
		if (!_sdi)
		{
			FileHolder fileHolder;
			for (int i = 0; i < fileList.size(); i++)
			{
				try
				{
					fileHolder = (FileHolder)windowTable.get(fileList.get(i));
					fileHolder.saveFile(null);
				}
				catch (Exception e)
				{
					ExceptionHandler.handleException(e);
				}
			}
		}
	}

	/**
	 * Prints the current document and hands focus back to its editor.
	 */
	public void print()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			fileHolder.print();
			fileHolder.getEditor().requestFocus();
		}
	}
	/**
	 * Undoes the last edit of the current document; a CannotUndoException is logged and reported
	 * rather than passed on.
	 */
	public void undoActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			try
			{
				fileHolder.undo();
			}
			catch (CannotUndoException ex)
			{
				System.err.println("Unable to undo: " + ex);
				ExceptionHandler.handleException(ex);
			}
			fileHolder.getEditor().requestFocus();
		}
	}
	public void redoActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			try
			{
				fileHolder.redo();
			}
			catch (CannotRedoException ex)
			{
				System.err.println("Unable to redo: " + ex);
				ExceptionHandler.handleException(ex);
			}
			fileHolder.getEditor().requestFocus();
		}
	}
	public void cutActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			fileHolder.cut();
			fileHolder.getEditor().requestFocus();
		}
	}
	public void copyActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			fileHolder.copy();
			fileHolder.getEditor().requestFocus();
		}
	}
	public void pasteActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			fileHolder.paste();
			fileHolder.getEditor().requestFocus();
		}
	}
	/**
	 * Deletes the selection straight from the document: with a selection from 5 to 9, four
	 * characters from offset 5 are removed; with no selection the length is 0 and nothing changes.
	 * Errors are ignored.
	 */
	public void deleteActionPerformed()
	{
		FileHolder fileHolder;
		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
		{
			int startPos = fileHolder.getEditor().getSelectionStart();
			int length = fileHolder.getEditor().getSelectionEnd() - startPos;
			try
			{
				fileHolder.getEditor().getDocument().remove(startPos, length);
			}
			catch (Exception ex)
			{
			}
			fileHolder.getEditor().requestFocus();
		}
	}
	public void selectAllActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
			fileHolder.selectAll();
	}
	/**
	 * Opens the shared Find/Replace dialog for the current document; the dialog is loaded on first
	 * use and reattached to the current FileHolder on every call so it searches the active file.
	 */
	public void findReplaceActionPerformed()
	{
		FileHolder fileHolder;
		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();

		if (fileHolder != null)
		{
			if (_findReplaceDialog == null)
				_findReplaceDialog = loadDialog("com.sybase.central.editor.FindReplaceDialog");

			((FindReplaceDialog)_findReplaceDialog).attachListener(fileHolder);
			String selectedText = fileHolder.getSelectedText();
			// Replace and Replace All are enabled only when the document is editable and the
			// dialog already holds search text.
			if ((isEditable()) && (((FindReplaceDialog)_findReplaceDialog).getSearchText().length() > 0))
			{
				((FindReplaceDialog)_findReplaceDialog).replaceButton.setEnabled(true);
				((FindReplaceDialog)_findReplaceDialog).replaceAllButton.setEnabled(true);
			}
			else
			{
				((FindReplaceDialog)_findReplaceDialog).replaceButton.setEnabled(false);
				((FindReplaceDialog)_findReplaceDialog).replaceAllButton.setEnabled(false);
			}
			// Selected text on one line becomes the search text; a selection spanning lines
			// instead switches to searching within the selection. Without a selection that option
			// is cleared and disabled.
			if ((selectedText != null) && (selectedText.length() > 0))
			{
				((FindReplaceDialog)_findReplaceDialog).searchInSelection.setEnabled(true);
				if (selectedText.indexOf('\n') == -1)
					((FindReplaceDialog)_findReplaceDialog).findComponent.getEditor().setItem(selectedText);
				else
					((FindReplaceDialog)_findReplaceDialog).searchInSelection.setSelected(true);
			}
			else
			{
				((FindReplaceDialog)_findReplaceDialog).searchInSelection.setSelected(false);
				((FindReplaceDialog)_findReplaceDialog).searchInSelection.setEnabled(false);
			}
			UIUtils.ensureWindowIsVisible(_findReplaceDialog);
			_findReplaceDialog.setVisible(true);
			fileHolder.getEditor().requestFocus();
		}
	}
	/**
	 * Cascade and tiling delegate to the desktop pane and are reachable only from the MDI Window
	 * menu.
	 */
	public void cascadeWindowActionPerformed()
	{
		_editorPane.cascadeAll();
	}
	public void tileWindowsHorizontallyActionPerformed()
	{
		_editorPane.tileAll();
	}
	public void tileWindowsVerticallyActionPerformed()
	{
		_editorPane.tileAll();
	}
	public void windowsActionPerformed()
	{
	}
	public void helpActionPerformed()
	{
	}
	/**
	 * Returns the FileHolder of the selected internal frame, or null when none is selected; only
	 * usable in MDI, since _editorPane is null in SDI, which is why callers test _sdi first.
	 */
	private FileHolder getSelectedFrame()
	{
		Component[] components = _editorPane.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof JInternalFrame)
			{
				if (((JInternalFrame)components[i]).isSelected())
					return (FileHolder)windowTable.get((JInternalFrame)components[i]);
			}
		}
		return null;
	}
	/**
	 * Searches downward with the dialog's current text, or opens the dialog when there is no text
	 * yet.
	 */
	public void findNextActionPerformed()
	{
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();

		if (fileHolder != null)
		{
			if (_findReplaceDialog == null)
				_findReplaceDialog = loadDialog("com.sybase.central.editor.FindReplaceDialog");

			((FindReplaceDialog)_findReplaceDialog).attachListener(fileHolder);
			((FindReplaceDialog)_findReplaceDialog).downDirection.setSelected(true);
			if (((FindReplaceDialog)_findReplaceDialog).getSearchText() == null || (((FindReplaceDialog)_findReplaceDialog).getSearchText()).length() == 0)
			{
				UIUtils.ensureWindowIsVisible(_findReplaceDialog);
				_findReplaceDialog.setVisible(true);
			}
			else
				((FindReplaceDialog)_findReplaceDialog).find();
		}
	}
	/**
	 * Builds FindInFilesDialog through its (Frame, JList, JList) constructor, passing the two Find
	 * in Files lists so results land in the split pane; exceptions while building it are caught
	 * here.
	 */
	public void findInFilesActionPerformed()
	{
		if (_findInFilesDialog == null)
		{
			try
			{
				Class _findInFilesDialogClass = Class.forName("com.sybase.central.editor.FindInFilesDialog");
				Class[] constructorParameters = new Class[3];
				if (frameClass == null)
					frameClass = classForName("java.awt.Frame");
				constructorParameters[0] = frameClass;
				if (jListClass == null)
					jListClass = classForName("javax.swing.JList");
				constructorParameters[1] = jListClass;
				if (jListClass == null)
					jListClass = classForName("javax.swing.JList");
				constructorParameters[2] = jListClass;
				java.lang.reflect.Constructor cons = _findInFilesDialogClass.getDeclaredConstructor(constructorParameters);
				Object[] arguments = new Object[3];
				arguments[0] = this;
				arguments[1] = _findInFiles1List;
				arguments[2] = _findInFiles2List;
				_findInFilesDialog = (JDialog)cons.newInstance(arguments);
			}
			catch (Exception e)
			{
			}
		}
		UIUtils.ensureWindowIsVisible(_findInFilesDialog);
		_findInFilesDialog.setVisible(true);
	}
	/**
	 * The dialog is built once, with the pages getCustomizationPages supplies, and afterwards only
	 * shown again.
	 */
	public void customizeActionPerformed()
	{
		if (_customizeDialog == null)
		{
			_customizeDialog = new CustomizeDialog(this);
			_customizeDialog.addCustomizationPages(this);
		}
		UIUtils.ensureWindowIsVisible(_customizeDialog);
		_customizeDialog.setVisible(true);
	}
	/**
	 * Selects the window after the current one in fileList order, wrapping to the first: with [A,
	 * B, C] and C selected, get(3) throws and A is selected. Nothing happens when no window is
	 * selected.
	 */
	public void nextWindowActionPerformed()
	{
		Component[] components = _editorPane.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof JInternalFrame)
			{
				if (((JInternalFrame)components[i]).isSelected())
				{
					try
					{
						((JInternalFrame)fileList.get(fileList.indexOf(components[i]) + 1)).setSelected(true);
					}
					catch (Exception ex)
					{
						try
						{
							((JInternalFrame)fileList.get(0)).setSelected(true);
						}
						catch (Exception ex2)
						{
						}
					}
					break;
				}
			}
		}
	}
	/**
	 * The reverse of nextWindowActionPerformed: from A, get(-1) throws and the last window, C, is
	 * selected.
	 */
	public void previousWindowActionPerformed()
	{
		Component[] components = _editorPane.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof JInternalFrame)
			{
				if (((JInternalFrame)components[i]).isSelected())
				{
					try
					{
						((JInternalFrame)fileList.get(fileList.indexOf(components[i]) - 1)).setSelected(true);
					}
					catch (Exception ex)
					{
						try
						{
							((JInternalFrame)fileList.get(fileList.size() - 1)).setSelected(true);
						}
						catch (Exception ex2)
						{
						}
					}
					break;
				}
			}
		}
	}
	/**
	 * A drag is accepted only when drag-and-drop editing is switched on in the properties, the
	 * data is a file list or plain text, and the drop action includes copy.
	 */
	private boolean isDragOk(DropTargetDragEvent e)
	{
		if (!SCEditorProperties.getDragAndDropEditing())
			return false;

		if ((!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) && (!e.isDataFlavorSupported(DataFlavor.plainTextFlavor)))
			return false;

		if ((e.getDropAction() & DnDConstants.ACTION_COPY) == 0)
			return false;

		return true;
	}
	/**
	 * Rejecting here tells the drag source the drop is unwelcome before anything is transferred.
	 */
	public void dragEnter(DropTargetDragEvent e)
	{
		if (!isDragOk(e))
		{
			e.rejectDrag();
			return;
		}
		e.acceptDrag(e.getDropAction());
	}
	public void dragExit(DropTargetEvent e)
	{
	}
	public void dragESCEditorFrameImages(DropTargetEvent e)
	{
	}
	public void dragOver(DropTargetDragEvent e)
	{
	}
	/**
	 * Opens each dropped file, or puts dropped plain text in place of the selection of the current
	 * document; dropComplete receives true only after one of these finishes, and every other path
	 * completes the drop as failed.
	 */
	public void drop(DropTargetDropEvent e)
	{
		if (!SCEditorProperties.getDragAndDropEditing())
		{
			e.rejectDrop();
			return;
		}

		// This test rejects only when neither flavor is offered and the drop action also lacks
		// copy; a transfer with neither flavor that passes it ends in the final else branch.
		if ((!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) && (!e.isDataFlavorSupported(DataFlavor.plainTextFlavor)) && (((e.getDropAction() & DnDConstants.ACTION_COPY) == 0)))
		{
			e.rejectDrop();
			return;
		}

		if ((e.getSourceActions() & DnDConstants.ACTION_COPY) == 0)
		{
			e.rejectDrop();
			return;
		}

		Object object = null;
		try
		{
			// The drop must be accepted before the transferable's data is read.
			e.acceptDrop(DnDConstants.ACTION_COPY);
			if (e.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
			{
				object = e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
				// Throwing sends an unexpected data type to the catch below, which reports it and
				// completes the drop as failed.
				if (!(object instanceof List))
					throw new java.lang.NullPointerException();

				List files = (List)object;
				int size = files.size();
				for (int i = 0; i < size; i++)
				{
					File file = (File)files.get(i);
					String fileName = null;

					try
					{
						fileName = file.getCanonicalPath();
					}
					catch (Exception ex)
					{
					}
					// If the canonical path failed, fileName is null and openFile skips that file.
					openFile(fileName);
				}
			}
			else if (e.isDataFlavorSupported(DataFlavor.plainTextFlavor))
			{
				object = e.getTransferable().getTransferData(DataFlavor.plainTextFlavor);
				if (!(object instanceof java.io.InputStream))
					throw new java.lang.NullPointerException();

				// The charset named in the flavor's MIME type decodes the stream; when the runtime
				// does not support it the platform default is used.
				String charset = DataFlavor.plainTextFlavor.getParameter("charset").trim();
				System.out.println(charset);

				java.io.InputStream is = (java.io.InputStream)object;
				InputStreamReader isr = null;
				try
				{
					isr = new java.io.InputStreamReader(is, charset);
				}
				catch (java.io.UnsupportedEncodingException ex)
				{
					isr = new java.io.InputStreamReader(is);
				}
				StringBuffer sb = new StringBuffer();
				int data = -1;
				try
				{
					// NUL characters are dropped while the text is read one char at a time.
					while ((data = isr.read()) >= 0)
					{
						if (data != 0)
							sb.append((char)data);
					}
				}
				catch (java.io.IOException ex)
				{
					ExceptionHandler.handleException(ex);
					e.dropComplete(false);
					return;
				}
				finally
				{
					try
					{
						isr.close();
					}
					catch (java.io.IOException ex)
					{
					}
				}
				// The text goes to the current document, not to the spot under the pointer; with
				// no document the drop fails.
				FileHolder fileHolder;
				if (_sdi)
					fileHolder = _fileHolder;
				else
					fileHolder = getSelectedFrame();
				if (fileHolder == null)
				{
					e.dropComplete(false);
					return;
				}
				// Removing and then inserting replaces the selection; with no selection the text
				// is inserted at the caret.
				int startPos = fileHolder.getEditor().getSelectionStart();
				fileHolder.getEditor().getDocument().remove(startPos, fileHolder.getEditor().getSelectionEnd() - startPos);
				fileHolder.getEditor().getDocument().insertString(startPos, sb.toString(), null);
			}
			else
			{
				e.dropComplete(false);
				return;
			}
		}
		catch (final Throwable t)
		{
			ExceptionHandler.handleException(t);
			e.dropComplete(false);
			return;
		}
		e.dropComplete(true);
	}
	public void dropActionChanged(DropTargetDragEvent e)
	{
	}
	/**
	 * Builds a dialog from its class name through a constructor taking a java.awt.Frame, with this
	 * frame as owner; any failure is reported and null is returned.
	 */
	private JDialog loadDialog(String className)
	{
		try
		{
			Class c = Class.forName(className);
			Class[] dialogSig = new Class[]{ frameClass != null ? frameClass : (frameClass = classForName("java.awt.Frame"))};
			java.lang.reflect.Constructor cons = c.getDeclaredConstructor(dialogSig);
			return (JDialog)cons.newInstance(new Object[]{ this});
		}
		catch (Exception e)
		{
			ExceptionHandler.handleException(e);
		}
		return null;
	}
	/**
	 * The About dialog is made on first use and reused.
	 */
	public void aboutActionPerformed()
	{
		if (_defaultAboutDialog == null)
			_defaultAboutDialog = loadDialog("com.sybase.central.editor.AboutDialog");

		UIUtils.ensureWindowIsVisible(_defaultAboutDialog);
		_defaultAboutDialog.setVisible(true);
	}
	/**
	 * In SDI a missing document is created first; in MDI a selected window is required.
	 */
	public void setText(String text)
	{
		if (_sdi)
		{
			if (_fileHolder == null)
			{
				if (createNewFile(null, null))
					_readOnlyLabel.setEnabled(false);
			}
			_fileHolder.setText(text);
		}
		else
			getSelectedFrame().setText(text);
	}
	public void setText(String text, Parser parser)
	{
		if (_sdi)
		{
			if (_fileHolder == null)
			{
				if (createNewFile(null, parser))
					_readOnlyLabel.setEnabled(false);
			}
			_fileHolder.setText(text, parser);
		}
		else
			getSelectedFrame().setText(text, parser);
	}
	/**
	 * Returns the current document's text, or null when none is open or selected.
	 */
	public String getText()
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				return _fileHolder.getText();
		}
		else if (getSelectedFrame() != null)
			return getSelectedFrame().getText();
		return null;
	}
	public Editor getEditor()
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				return _fileHolder.getEditor();
		}
		else if (getSelectedFrame() != null)
			return getSelectedFrame().getEditor();
		return null;
	}
	/**
	 * In MDI this needs a selected window.
	 */
	public void setChanged(boolean __changed)
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				_fileHolder.setChanged(__changed);
		}
		else
			getSelectedFrame().setChanged(__changed);
	}
	/**
	 * false when no document is open or selected.
	 */
	public boolean isChanged()
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				return _fileHolder.isChanged();
		}
		else if (getSelectedFrame() != null)
			return getSelectedFrame().isChanged();
		return false;
	}
	/**
	 * Returns the field rather than the root pane's bar; after destroy this is null.
	 */
	public JMenuBar getJMenuBar()
	{
		return _menuBar;
	}
	public JToolBar getToolBar()
	{
		return _toolBar;
	}
	/**
	 * The button text stays empty so the toolbar keeps showing only the icon. Before buildToolbar
	 * and buildFileMenu run, _saveButton and _saveMenuItem are the unattached ones made in the
	 * constructor, and the stored title is what those builders later copy into the action.
	 */
	public void setSaveTitle(String s)
	{
		_saveTitle = s;
		_saveAction.putValue(Action.NAME, _saveTitle);
		_saveButton.setText("");
		_saveMenuItem.setText(_saveTitle);
	}
	public String getSaveTitle()
	{
		return _saveTitle;
	}
	/**
	 * Zero means no mnemonic and leaves the old one in place; the value reaches _saveAction only
	 * at the next buildFileMenu.
	 */
	public void setSaveMnemonic(char c)
	{
		_saveMnemonic = c;
		if (_saveMnemonic != 0)
		{
			_saveButton.setMnemonic(_saveMnemonic);
			_saveMenuItem.setMnemonic(_saveMnemonic);
		}
	}
	public char getSaveMnemonic()
	{
		return _saveMnemonic;
	}
	/**
	 * null is replaced by a blank icon, which keeps the save button eligible for the toolbar.
	 */
	public void setSaveIcon(ImageIcon imageIcon)
	{
		if (imageIcon == null)
			imageIcon = SCEditorImageLoader.getImageIcon("blank", 1003);
		_saveIcon = imageIcon;
		_saveButton.setIcon(_saveIcon);
		_saveMenuItem.setIcon(_saveIcon);
	}
	public ImageIcon getSaveIcon()
	{
		return _saveIcon;
	}

	/**
	 * The tooltip setter writes the long description, the text mouseEntered shows in the status
	 * bar; the button's hover text comes from setSaveShortDescription.
	 */
	public void setSaveToolTip(String s)
	{
		setSaveLongDescription(s);
	}
	public String getSaveToolTip()
	{
		return getSaveLongDescription();
	}

	public void setSaveShortDescription(String s)
	{
		_saveShortDescription = s;
		_saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
		_saveButton.setToolTipText(_saveShortDescription);
	}
	public String getSaveShortDescription()
	{
		return _saveShortDescription;
	}
	public void setSaveLongDescription(String s)
	{
		_saveLongDescription = s;
		_saveAction.putValue(Action.LONG_DESCRIPTION, s);
	}
	public String getSaveLongDescription()
	{
		return _saveLongDescription;
	}
	/**
	 * Only stored; it reaches the menu item at the next buildFileMenu.
	 */
	public void setSaveAccelerator(KeyStroke keyStroke)
	{
		_saveAccelerator = keyStroke;
	}
	public KeyStroke getSaveAccelerator()
	{
		return _saveAccelerator;
	}
	/**
	 * Without a separate short description the title is used; overloads without an accelerator
	 * pass null, which the full setSave puts on the menu item, removing any save shortcut.
	 */
	public void setSave(String title, char mnemonic, ImageIcon imageIcon, String longDescription)
	{
		setSave(title, mnemonic, imageIcon, title, longDescription, null);
	}
	public void setSave(String title, char mnemonic, ImageIcon imageIcon, String longDescription, KeyStroke accelerator)
	{
		setSave(title, mnemonic, imageIcon, title, longDescription, accelerator);
	}
	public void setSave(String title, char mnemonic, ImageIcon imageIcon, String shortDescription, String longDescription)
	{
		setSave(title, mnemonic, imageIcon, shortDescription, longDescription, null);
	}
	/**
	 * Sets every save setting at once and applies it to the action, the toolbar button and the
	 * menu item; a null icon becomes the blank icon.
	 */
	public void setSave(String title, char mnemonic, ImageIcon imageIcon, String shortDescription, String longDescription, KeyStroke accelerator)
	{
		if (imageIcon == null)
			imageIcon = SCEditorImageLoader.getImageIcon("blank", 1003);
		_saveTitle = title;
		_saveMnemonic = mnemonic;
		_saveIcon = imageIcon;
		_saveShortDescription = shortDescription;
		_saveLongDescription = longDescription;
		_saveAccelerator = accelerator;

		_saveAction.putValue(Action.NAME, _saveTitle);
		_saveAction.putValue(Action.SMALL_ICON, _saveIcon);
		_saveAction.putValue(Action.SHORT_DESCRIPTION, _saveShortDescription);
		_saveAction.putValue(Action.LONG_DESCRIPTION, _saveLongDescription);

		_saveButton.setText("");
		if (_saveMnemonic != 0)
			_saveButton.setMnemonic(_saveMnemonic);
		_saveButton.setIcon(_saveIcon);
		_saveButton.setToolTipText(_saveShortDescription);

		_saveMenuItem.setText(_saveTitle);
		if (_saveMnemonic != 0)
			_saveMenuItem.setMnemonic(_saveMnemonic);
		_saveMenuItem.setIcon(_saveIcon);
		_saveMenuItem.setAccelerator(_saveAccelerator);
	}
	/**
	 * The exit setters mirror the save ones; the exit action only appears in the File menu.
	 */
	public void setExitTitle(String s)
	{
		_exitTitle = s;
		_exitAction.putValue(Action.NAME, _exitTitle);
		_exitButton.setText("");
		_exitMenuItem.setText(_exitTitle);
	}
	public String getExitTitle()
	{
		return _exitTitle;
	}
	public void setExitMnemonic(char c)
	{
		_exitMnemonic = c;
		if (_exitMnemonic != 0)
		{
			_exitButton.setMnemonic(_exitMnemonic);
			_exitMenuItem.setMnemonic(_exitMnemonic);
		}
	}
	public char getExitMnemonic()
	{
		return _exitMnemonic;
	}
	public void setExitIcon(ImageIcon imageIcon)
	{
		if (imageIcon == null)
			imageIcon = SCEditorImageLoader.getImageIcon("blank", 1003);
		_exitIcon = imageIcon;
		_exitButton.setIcon(_exitIcon);
		_exitMenuItem.setIcon(_exitIcon);
	}
	public ImageIcon getExitIcon()
	{
		return _exitIcon;
	}

	public void setExitToolTip(String s)
	{
		setExitLongDescription(s);
	}
	/**
	 * Returns the long description, the same text setExitToolTip writes.
	 */
	public String getExitToolTip()
	{
		return _exitLongDescription;
	}

	public void setExitShortDescription(String s)
	{
		_exitShortDescription = s;
		_exitAction.putValue(Action.SHORT_DESCRIPTION, _exitShortDescription);
		_exitButton.setToolTipText(_exitShortDescription);
	}
	public String getExitShortDescription()
	{
		return _exitShortDescription;
	}
	public void setExitLongDescription(String s)
	{
		_exitLongDescription = s;
		_exitAction.putValue(Action.LONG_DESCRIPTION, _exitLongDescription);
	}
	public String getExitLongDescription()
	{
		return _exitLongDescription;
	}
	public void setExitAccelerator(KeyStroke keyStroke)
	{
		_exitAccelerator = keyStroke;
	}
	public KeyStroke getExitAccelerator()
	{
		return _exitAccelerator;
	}
	public void setExit(String title, char mnemonic, ImageIcon imageIcon, String longDescription)
	{
		setExit(title, mnemonic, imageIcon, title, longDescription, null);
	}
	public void setExit(String title, char mnemonic, ImageIcon imageIcon, String longDescription, KeyStroke accelerator)
	{
		setExit(title, mnemonic, imageIcon, title, longDescription, accelerator);
	}
	public void setExit(String title, char mnemonic, ImageIcon imageIcon, String shortDescription, String longDescription)
	{
		setExit(title, mnemonic, imageIcon, shortDescription, longDescription, null);
	}
	/**
	 * Like the full setSave but for the exit command; a null accelerator removes Alt+F4 from the
	 * menu item.
	 */
	public void setExit(String title, char mnemonic, ImageIcon imageIcon, String shortDescription, String longDescription, KeyStroke accelerator)
	{
		if (imageIcon == null)
			imageIcon = SCEditorImageLoader.getImageIcon("blank", 1003);
		_exitTitle = title;
		_exitMnemonic = mnemonic;
		_exitIcon = imageIcon;
		_exitShortDescription = shortDescription;
		_exitLongDescription = longDescription;
		_exitAccelerator = accelerator;

		_exitAction.putValue(Action.NAME, _exitTitle);
		_exitAction.putValue(Action.SMALL_ICON, _exitIcon);
		_exitAction.putValue(Action.SHORT_DESCRIPTION, _exitShortDescription);
		_exitAction.putValue(Action.LONG_DESCRIPTION, _exitLongDescription);

		_exitButton.setText("");
		if (_exitMnemonic != 0)
			_exitButton.setMnemonic(_exitMnemonic);
		_exitButton.setIcon(_exitIcon);
		_exitButton.setToolTipText(_exitShortDescription);

		_exitMenuItem.setText(_exitTitle);
		if (_exitMnemonic != 0)
			_exitMenuItem.setMnemonic(_exitMnemonic);
		_exitMenuItem.setIcon(_exitIcon);
		_exitMenuItem.setAccelerator(_exitAccelerator);
	}
	/**
	 * The EditorListener class object is resolved on first use and cached in editorListenerClass.
	 */
	public void addEditorListener(EditorListener listener)
	{
		_listenerList.add(editorListenerClass != null ? editorListenerClass : (editorListenerClass = classForName("com.sybase.central.editor.EditorListener")), listener);
	}
	public void removeEditorListener(EditorListener listener)
	{
		_listenerList.remove(editorListenerClass != null ? editorListenerClass : (editorListenerClass = classForName("com.sybase.central.editor.EditorListener")), listener);
	}
	/**
	 * Asks every EditorListener to save, then returns focus to the current editor; the saving is
	 * left to the listeners, and this method writes no file. EventListenerList stores pairs of
	 * class and listener, so the loop steps back two at a time from the last pair: with four
	 * entries i is 2, then 0, and the listener added last is told first.
	 */
	public void fireSave()
	{
		Object[] listeners = _listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (editorListenerClass != null ? editorListenerClass : (editorListenerClass = classForName("com.sybase.central.editor.EditorListener"))))
			{
				if (listeners[i + 1] == null)
					throw new Error(getText() + " has a NULL Listener!! " + i);
				// The same event object is handed to each listener and reused across calls.
				if (_editorEvent == null)
					_editorEvent = new EditorEvent(this);
				_editorEvent.setEditor(this);
				((EditorListener)listeners[i + 1]).editorSaveRequested(_editorEvent);
			}
		}
		FileHolder fileHolder;

		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
			fileHolder.getEditor().requestFocus();
	}
	/**
	 * Tells every EditorListener the editor is closing, in the same order as fireSave;
	 * exitActionPerformed calls it after all files are closed and before destroy.
	 */
	protected void fireEditorClosed()
	{
		Object[] listeners = _listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (editorListenerClass != null ? editorListenerClass : (editorListenerClass = classForName("com.sybase.central.editor.EditorListener"))))
			{
				if (listeners[i + 1] == null)
					throw new Error(getText() + " has a NULL Listener!! " + i);
				if (_editorEvent == null)
					_editorEvent = new EditorEvent(this);
				_editorEvent.setEditor(this);
				((EditorListener)listeners[i + 1]).editorClosed(_editorEvent);
			}
		}
	}
	/**
	 * Applies the flag to the current document and updates the read only indicator and the Cut,
	 * Paste and Delete actions; those actions are shared by all windows, so they reflect the last
	 * call. In MDI a selected window is required.
	 */
	public void setEditable(boolean __editable)
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				_fileHolder.setEditable(__editable);
		}
		else
			getSelectedFrame().setEditable(__editable);
		_readOnlyLabel.setEnabled(!__editable);
		_cutAction.setEnabled(__editable);
		_pasteAction.setEnabled(__editable);
		_deleteAction.setEnabled(__editable);
	}
	/**
	 * true when no document is open or selected.
	 */
	public boolean isEditable()
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				return _fileHolder.isEditable();
		}
		else if (getSelectedFrame() != null)
			return getSelectedFrame().isEditable();
		return true;
	}
	/**
	 * Empty string when no document is open or selected.
	 */
	public String getFileName()
	{
		String s = "";
		FileHolder fileHolder;
		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
			s = fileHolder.getFileName();
		return s;
	}
	public void setFileName(String s)
	{
		FileHolder fileHolder;
		if (_sdi)
			fileHolder = _fileHolder;
		else
			fileHolder = getSelectedFrame();
		if (fileHolder != null)
			fileHolder.setFileName(s);
	}
	public void componentMoved(ComponentEvent component)
	{
	}
	public void componentShown(ComponentEvent component)
	{
	}
	public void componentHidden(ComponentEvent component)
	{
	}
	/**
	 * Keeps the frame at least 450 by 180, stores the size in the properties and, in MDI, moves
	 * the divider so the bottom pane keeps its height: with a split pane 600 high, a bottom pane
	 * of 150 and a divider of 5 the divider goes to 445. Nothing is stored while create is still
	 * running.
	 */
	public void componentResized(ComponentEvent component)
	{
		if (!_formCreationInProgress)
		{
			int width = getWidth();
			int height = getHeight();
			if (width < _minimumSize.width)
				width = _minimumSize.width;
			if (height < _minimumSize.height)
				height = _minimumSize.height;
			SCEditorProperties.setFrameWidth(width);
			SCEditorProperties.setFrameHeight(height);
			SCEditorProperties.store();
			if (!_sdi)
			{
				// The first resize measures the bottom pane, since _bottomPaneHeight starts at 0.
				if (_bottomPaneHeight == 0)
					_bottomPaneHeight = _splitPane.getBottomComponent().getHeight();
				_ignoreSplitPanePropertyChange = true;
				_splitPane.setDividerLocation(_splitPane.getHeight() - _bottomPaneHeight - _splitPane.getDividerSize());
			}
			// Resetting the bounds snaps a frame shrunk below the minimum back to it.
			setBounds(getX(), getY(), SCEditorProperties.getFrameWidth(), SCEditorProperties.getFrameHeight());
		}
	}
	/**
	 * Clicking a menu item clears the status text; a double click on a result list entry opens
	 * that file and moves to its line and column.
	 */
	public void mouseClicked(MouseEvent mouseEvent)
	{
		Component component = mouseEvent.getComponent();
		if ((component instanceof JMenuItem) || (component instanceof SybMenuItem))
			_statusText.setText("");
		else if (component instanceof JList)
		{
			if (mouseEvent.getClickCount() > 1)
			{
				try
				{
					Object o = ((JList)component).getSelectedValue();
					if (o != null)
					{
						// entries look like "file(line,column)"
						String selected = o.toString();
						int idx = selected.indexOf('(');
						openFile(selected.substring(0, idx));
						int line = 1;
						int column = 1;
						String lineString = selected.substring(idx + 1);
						lineString = lineString.substring(0, lineString.indexOf(')'));
						String columnString = null;
						idx = lineString.indexOf(',');
						if (idx > -1)
						{
							columnString = lineString.substring(idx + 1);
							lineString = lineString.substring(0, idx);
							try
							{
								column = Integer.parseInt(columnString);
							}
							catch (Exception ex)
							{
							}
						}
						try
						{
							line = Integer.parseInt(lineString);
						}
						catch (Exception ex)
						{
						}
						FileHolder fileHolder;

						if (_sdi)
							fileHolder = _fileHolder;
						else
							fileHolder = getSelectedFrame();
						if (fileHolder != null)
						{
							// A file opened just now is loaded by a thread that starts after this
							// event and puts the text in on this thread, so the caret is placed
							// once that thread is done. A timer asks, as this thread must not wait.
							final FileHolder hit = fileHolder;
							final int hitLine = line;
							final int hitColumn = column;
							// The timer polls every 10 ms and stops itself once the editor's
							// loader thread is absent or finished, then shows the caret and jumps
							// to the position; it needs the editor to be an SCEditor.
							new Timer(10, new ActionListener()
							{
								public void actionPerformed(ActionEvent e)
								{
									Thread loader = ((SCEditor)hit.getEditor())._loader;
									if ((loader != null) && loader.isAlive())
										return;
									((Timer)e.getSource()).stop();
									hit.getEditor().getCaret().setVisible(true);
									hit.getEditor().requestFocus();
									hit.goTo(hitLine, hitColumn);
								}
							}).start();
						}
					}
				}
				catch (Exception ex)
				{
				}
			}
		}
	}
	/**
	 * For menu items, shows their tooltip in the status bar or, when that is empty as addMenuItem
	 * makes it, the action's long description.
	 */
	public void mouseEntered(MouseEvent mouseEvent)
	{
		Component component = mouseEvent.getComponent();
		if ((component instanceof JMenuItem) || (component instanceof SybMenuItem))
		{
			String text = ((JMenuItem)component).getToolTipText();
			if ((text == null) || (text.length() == 0))
			{
				Action action = ((JMenuItem)component).getAction();
				if (action != null)
				{
					Object object = action.getValue(Action.LONG_DESCRIPTION);
					if (object != null)
						text = object.toString();
				}
			}
			_statusText.setText(text);
		}
	}
	public void mouseExited(MouseEvent mouseEvent)
	{
		Component component = mouseEvent.getComponent();
		if ((component instanceof JMenuItem) || (component instanceof SybMenuItem))
			_statusText.setText("");
	}
	public void mousePressed(MouseEvent mouseEvent)
	{
		Component component = mouseEvent.getComponent();
		if ((component instanceof JMenuItem) || (component instanceof SybMenuItem))
			_statusText.setText("");
	}
	/**
	 * The null check covers events that arrive once destroy has cleared the status label.
	 */
	public void mouseReleased(MouseEvent mouseEvent)
	{
		Component component = mouseEvent.getComponent();
		if (((component instanceof JMenuItem) || (component instanceof SybMenuItem)) && (_statusText != null))
			_statusText.setText("");
	}
	public JMenu getHelpMenu()
	{
		return _helpMenu;
	}
	/**
	 * Only has effect before create, which adds the help menu to the bar; null hides it, and any
	 * other menu must be a SybMenu.
	 */
	public void setHelpMenu(JMenu helpMenu)
	{
		_helpMenu = (SybMenu)helpMenu;
		if (_helpMenu == null)
			_showHelpMenu = false;
		else
			_showHelpMenu = true;
	}
	/**
	 * True when no open document has unsaved changes; in MDI every window on the desktop is
	 * checked.
	 */
	public boolean isOkToClose()
	{
		if (_sdi)
		{
			if (_fileHolder != null)
				return !_fileHolder.isChanged();
			return true;
		}
		Component[] components = _editorPane.getComponents();
		boolean changed = false;
		for (int i = 0; i < components.length; i++)
		{
			if (components[i] instanceof JInternalFrame)
				changed = (changed) || (((FileHolder)windowTable.get(components[i])).isChanged());
		}
		return !changed;
	}
	/**
	 * Adds the action to the Tools menu after a separator and, when it has an icon, to the toolbar
	 * after a separator.
	 */
	public void addAction(Action action, KeyStroke accelerator)
	{
		addAction(action, accelerator, _toolsMenu, true);
	}
	/**
	 * The separator goes only before the first action; keyStrokes must hold an entry for each
	 * action.
	 */
	public void addAction(Action[] actions, KeyStroke[] keyStrokes)
	{
		boolean firstTime = true;
		for (int i = 0, s = actions.length; i < s; i++)
		{
			addAction(actions[i], keyStrokes[i], _toolsMenu, firstTime);
			firstTime = false;
		}
	}
	/**
	 * Creates and adds a help menu first if none exists, then adds the action after a separator.
	 */
	public void addHelpAction(Action action, KeyStroke accelerator)
	{
		if (_helpMenu == null)
		{
			_helpMenu = new SybMenu(ResourceManager.getI18NMessage("Help"));
			_menuBar.add(_helpMenu);
		}
		addAction(action, accelerator, _helpMenu, true);
	}
	/**
	 * On a freshly made help menu no leading separator is added; on an existing one a single
	 * separator goes before the first action.
	 */
	public void addHelpAction(Action[] actions, KeyStroke[] keyStrokes)
	{
		boolean firstTime = true;
		if (_helpMenu == null)
		{
			_helpMenu = new SybMenu(ResourceManager.getI18NMessage("Help"));
			_menuBar.add(_helpMenu);
			firstTime = false;
		}
		for (int i = 0, s = actions.length; i < s; i++)
		{
			addAction(actions[i], keyStrokes[i], _helpMenu, firstTime);
			firstTime = false;
		}
	}
	/**
	 * The icon is read before the blank default is stored, so an action with no icon gets a blank
	 * one for its menu item but no toolbar button.
	 */
	private void addAction(Action action, KeyStroke accelerator, SybMenu parentMenu, boolean addSeparator)
	{
		Icon icon = (Icon)action.getValue(Action.SMALL_ICON);
		if (icon == null)
			action.putValue(Action.SMALL_ICON, SCEditorImageLoader.getImageIcon("blank", 1003));
		if (addSeparator)
			parentMenu.addSeparator();
		addMenuItem(parentMenu, action, accelerator);
		if (icon != null)
		{
			if (addSeparator)
				_toolBar.addSeparator();
			addToolbarButton(action);
			_toolBar.updateUI();
		}
	}
	/**
	 * Disables Print and starts animating the print status; the timer is made once, ticks every
	 * second with no initial delay, and shows array index 1 first because the frame counter is
	 * raised before use, then 2, 0, 1 and so on.
	 */
	public void printingStarted()
	{
		_printAction.setEnabled(false);
		_printAnimationFrame = 0;
		if (_printAnimationTimer == null)
		{
			_printAnimationTimer = new Timer(1000, new java.awt.event.ActionListener()
			{
				public final void actionPerformed(java.awt.event.ActionEvent e)
				{
					try
					{
						_printAnimationFrame++;
						((JLabel)_printStatus).setIcon(_printAnimationArray[_printAnimationFrame % _printAnimationArray.length]);
					}
					catch (Exception ex)
					{
					}
				}
			});


			_printAnimationTimer.setInitialDelay(0);
			_printAnimationTimer.setRepeats(true);
			_printAnimationTimer.setCoalesce(true);
		}
		_printAnimationTimer.start();
		_printStatus.setText("");
		_printStatus.setVisible(true);
	}
	/**
	 * Must follow printingStarted, which creates the timer this stops.
	 */
	public void printingStopped()
	{
		_printStatus.setVisible(false);
		_printAction.setEnabled(true);
		_printAnimationTimer.stop();
	}
	/**
	 * Shows the number of the page being printed next to the animation.
	 */
	public void printingPage(int page)
	{
		_printStatus.setText(String.valueOf(page));
	}
	public void setCurrentDirectory(File f)
	{
		_currentDirectory = f;
	}
	public File getCurrentDirectory()
	{
		return _currentDirectory;
	}
	public void setDefaultExtension(String s)
	{
		_defaultExtension = s;
	}
	public String getDefaultExtension()
	{
		return _defaultExtension;
	}
	/**
	 * The four pages CustomizeDialog shows for this editor; a new set is made on each call.
	 */
	public CustomizationPage[] getCustomizationPages()
	{
		return new CustomizationPage[]{ new EditorCustomizationPage(), new TabsCustomizationPage(), new FormatCustomizationPage(), new PrintCustomizationPage()};
	}
	public javax.swing.Icon getCustomizationGroupIcon()
	{
		return SCEditor.EDITOR_ICON;
	}
	public String getCustomizationGroupTitle()
	{
		return ResourceManager.getI18NMessage("customizationGroupTitle");
	}
	/**
	 * Stores the properties and lets the current editor pick up the new settings; that editor must
	 * be an SCEditor.
	 */
	public void acceptChanges()
	{
		SCEditorProperties.store();
		if (getEditor() != null)
			((SCEditor)getEditor()).acceptChanges();
	}
	public void rejectChanges()
	{
	}
	public CustomizerHost getCustomizerHost()
	{
		return null;
	}
	public void setCustomizerHost(CustomizerHost customizerHost)
	{
	}
	public static void setHelpFolder(String helpFolder, String helpFile, String helpTopic)
	{
		SCEditor.setHelpFolder(helpFolder, helpFile, helpTopic);
	}
	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so lookups can be
	 * written inline in expressions.
	 */
	private static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			String message = cnfe.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
}
