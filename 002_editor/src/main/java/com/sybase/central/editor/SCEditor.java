package com.sybase.central.editor;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DialogUtils;
import com.sybase.util.ExceptionHandler;
import com.sybase.util.Platform;
import com.sybase.util.SybMenuItem;
import com.sybase.util.UIUtils;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.PlainDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.TabExpander;
import javax.swing.text.TextAction;
import javax.swing.text.Utilities;
import javax.swing.text.View;
import javax.swing.undo.UndoManager;

/**
 * SCEditor is a multiline text editor that supports language specific syntax
 * highlighting and basic editing functions such as find/replace and go to line.
 */
public class SCEditor extends JEditorPane implements Editor, DocumentListener,
	Printable, KeyListener, TabExpander, UndoableEditListener, MouseListener,
	FindReplaceListener, FocusListener, ComponentListener, AncestorListener,
	ListSelectionListener, Customizable, CustomizerHost {

	// font metrics are recalculated lazily while _fontIsChanged is true
	private boolean _fontIsChanged = true;
	private boolean _fontIsMonoSpaced = true;
	private int _fontHeight;
	private int _fontWidth;
	private boolean _lineWrap;
	private boolean _wrapStyleWord;

	private boolean _repaintRequired;
	private boolean _contentChanged;
	boolean _hasFocus; // if this editor has the focus

	private Keymap _keymap;

	// Actions for this editor
	Action _cutAction;
	Action _copyAction;
	Action _pasteAction;
	Action _customizeAction;
	Action _findReplaceAction;
	Action _findNextAction;
	Action _findNextSelectedAction;
	Action _findPreviousAction;
	Action _findPreviousSelectedAction;
	Action _findMatchingBraceAction;
	Action _selectToMatchingBraceAction;
	Action _undoAction;
	Action _redoAction;
	Action _deleteNextWordAction;
	Action _deletePreviousWordAction;
	Action _beginLineAction;
	Action _endLineAction;
	Action _selectionBeginLineAction;
	Action _homeAction;
	Action _homeSelectAction;
	Action _upAction;
	Action _selectionUpAction;
	Action _lineCutAction;
	Action _lineDeleteAction;
	Action _selectionEndLineAction;
	Action _selectionForwardAction;
	Action _goToLineAction;
	Action _toUpperCaseAction;
	Action _toLowerCaseAction;
	Action _toggleBreakPointAction;

	// whether the user has changed the text
	protected boolean _hasChanged;

	// print related
	protected int _lastLinePrinted;
	protected boolean _printJobComplete = true;
	protected PrintView _printView;
	PrinterJobThread _printerJobThread = null;
	PrinterJobListener _printerJobListener = null;

	protected StringTokenizer _stringTokenizer = null;

	// parser related
	protected String _editorType = "plain";
	EditorKit _kit = null;
	private SCContext _styles = null;
	/**
	 * While set, setChanged is ignored; used when the text is replaced as a whole.
	 */
	private boolean _settingTextQuietly;
	private String _fileName; // used when printing headers / footers

	protected Parser _parserClass = null;
	protected ArrayList _pages = new ArrayList();

	// these are used by the smart indenting feature when the last key typed
	// in was a character
	protected char _lastBlockBeginChar;
	protected char _lastBlockEndChar;

	protected UndoManager _undo = new UndoManager();

	// popup menu related
	protected JPopupMenu _popupMenu;
	protected boolean _popupMenuEnabled = true;
	boolean _showCustomizeOnPopup;
	boolean _showFindReplaceOnPopup;

	CustomizeDialog _customizeDialog = null;
	CustomizerHost _customizerHost = null;
	protected JDialog _findReplaceDialog = null;

	private JScrollPane _scrollPane = null;

	// pointer to the FileHolder that owns this SCEditor
	protected FileHolder _parent = null;

	// thread used to load text from a file into the editor
	protected Thread _loader = null;
	/**
	 * Set by destroy(); FileLoader checks it between chunks.
	 */
	boolean _killLoader;

	// help file related
	static String _helpFolder;
	static String _helpFile;
	static String _helpVersion;

	static final Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
	static final Cursor TEXT_CURSOR = new Cursor(Cursor.TEXT_CURSOR);

	// Header / footer related.
	// Left, center, right header/footer values that have tokens replaced
	// ready for printing use
	String _leftHeader = null;
	String _centerHeader = null;
	String _rightHeader = null;
	String _leftFooter = null;
	String _centerFooter = null;
	String _rightFooter = null;
	boolean _hasPrintHeader;
	boolean _hasPrintFooter;

	// Debugging editor related
	int _breakPointActionLine = -1; // last line the mouse pressed on
	JPopupMenu _breakPointPopupMenu; // manually shown for break point col
	boolean _debuggingEditor;
	JList _breakPointList;
	DefaultListModel _breakPointListModel;
	StringBuffer _breakPointContextBuffer;
	/**
	 * 1-based line of the current statement, -1 when there is none.
	 */
	int _currentLine = -1;
	BreakPointClient _breakPointClient = null;
	EventListenerList _breakPointListenerList = new EventListenerList();

	// various break point column icons
	static ImageIcon BREAK_POINT_ICON = SCEditorImageLoader.getImageIcon(
		"breakpoint16", 1004);
	static ImageIcon DISABLED_BREAK_POINT_ICON = SCEditorImageLoader
		.getImageIcon("disabledbreakpoint16", 1004);
	static ImageIcon NO_BREAK_POINT_ICON = SCEditorImageLoader.getImageIcon(
		"blank", 1001);
	static ImageIcon BREAK_POINT_CURRENT_STATEMENT_ICON = SCEditorImageLoader
		.getImageIcon("breakpointcurrentstatement16", 1004);
	static ImageIcon DISABLED_BREAK_POINT_CURRENT_STATEMENT_ICON =
		SCEditorImageLoader.getImageIcon(
		"disabledbreakpointcurrentstatement16", 1004);
	static ImageIcon NO_BREAK_POINT_CURRENT_STATEMENT_ICON = SCEditorImageLoader
		.getImageIcon("currentstatement16", 1004);

	// Break point action related
	Action _enableBreakPointAction;
	Action _disableBreakPointAction;
	Action _insertBreakPointAction;
	Action _removeBreakPointAction;
	Action _showPropertyBreakPointAction;

	// tool tip related
	ToolTipClient _toolTipClient = null;
	boolean _matchDottedPairsForToolTips;

	// returned by getCustomizationGroupIcon()
	static ImageIcon EDITOR_ICON = SCEditorImageLoader.getImageIcon(
		"editor16", 1004);

	/**
	 * Shared by all editors; acceptChanges restyles every entry.
	 */
	static ArrayList _customizerList = new ArrayList();

	/**
	 * Constructs a SCEditor instance. If initialized via this constructor, the
	 * editor will assume the plain text format.
	 */
	public SCEditor() {
		this((FileReader) null);
	}

	/**
	 * Constructs a SCEditor instance.
	 * 
	 * @param reader
	 *            the FileReader the text is read from. can be null if no
	 *            data is going to be loaded.
	 */
	public SCEditor(final FileReader reader) {
		this(reader, true, true, null, null, null);
	}

	public SCEditor(final Reader reader) {
		this(reader, true, true, null, null, null);
	}

	public SCEditor(final FileReader reader, BoundedRangeModel cm) {
		this(reader, true, true, null, null, cm);
	}

	public SCEditor(final Reader reader, BoundedRangeModel cm) {
		this(reader, true, true, null, null, cm);
	}

	/**
	 * Creates a SCEditor object.
	 * 
	 * @param reader
	 *            the Reader object that will be read in immediately. can be
	 *            null if no data is going to be loaded.
	 */
	protected SCEditor(final Reader reader, boolean showCustomizeOnPopup,
		boolean showFindReplaceOnPopup, FileHolder parent, Parser parser,
		BoundedRangeModel bm) {

		// Registers with the tool-tip manager; getToolTipText only returns text when a
		// ToolTipClient is set.
		ToolTipManager.sharedInstance().registerComponent(this);

		// Every editor joins the shared list that acceptChanges restyles. destroy() takes it out
		// again.
		_customizerList.add(this);

		_showCustomizeOnPopup = showCustomizeOnPopup;
		_showFindReplaceOnPopup = showFindReplaceOnPopup;

		// The new keymap's parent is the current keymap, so bindings not added here still resolve.
		_keymap = addKeymap("SCEditorKeyBindings", getKeymap());

		// shift+PgUp / shift+PgDn extend the selection
		KeyStroke ks_PgUp = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP,
			InputEvent.SHIFT_MASK);
		KeyStroke ks_PgDn = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN,
			InputEvent.SHIFT_MASK);

		// The Shift+Page Up/Down actions are looked up by their Swing action names.
		Action[] allActions = ((EditorKit) getEditorKit()).getActions();

		for (int i = 0; i < allActions.length; ++i) {
			Action action = allActions[i];

			if (action.getValue(Action.NAME).equals("selection-page-down")) {
				_keymap.addActionForKeyStroke(ks_PgDn, action);
			} else if (action.getValue(Action.NAME).equals(
				"selection-page-up"))
			{
				_keymap.addActionForKeyStroke(ks_PgUp, action);
			}
		}

		// set the font here so if no styles are present, SCEditor is still
		// readable
		setFont(new Font("Monospaced", Font.PLAIN, 12));

		addKeyListener(this);
		addMouseListener(this);
		addFocusListener(this);
		addComponentListener(this);
		addAncestorListener(this);

		_findNextSelectedAction = new ReflectiveAction(this,
			"findNextSelectedActionPerformed", null, null);

		_findPreviousAction = new ReflectiveAction(this,
			"findPreviousActionPerformed", null, null);

		_findPreviousSelectedAction = new ReflectiveAction(this,
			"findPreviousSelectedActionPerformed", null, null);

		_findMatchingBraceAction = new ReflectiveAction(this,
			"findMatchingBraceActionPerformed", null, null);

		_selectToMatchingBraceAction = new ReflectiveAction(this,
			"selectToMatchingBraceActionPerformed", null, null);

		_undoAction = new ReflectiveAction(this, "undoActionPerformed", null,
			null);

		_redoAction = new ReflectiveAction(this, "redoActionPerformed", null,
			null);

		_deleteNextWordAction = new ReflectiveAction(this,
			"deleteNextActionPerformed", null, null);

		_deletePreviousWordAction = new ReflectiveAction(this,
			"deletePreviousActionPerformed", null, null);

		_homeAction = new ReflectiveAction(this, "homeActionPerformed", null,
			null);

		_homeSelectAction = new ReflectiveAction(this,
			"homeSelectActionPerformed", null, null);

		_lineCutAction = new ReflectiveAction(this, "lineCutActionPerformed",
			null, null);

		_lineDeleteAction = new ReflectiveAction(this,
			"lineDeleteActionPerformed", null, null);

		_goToLineAction = new ReflectiveAction(this, "goToLineActionPerformed",
			null, null);

		_toUpperCaseAction = new ReflectiveAction(this,
			"toUpperCaseActionPerformed", null, null);

		_toLowerCaseAction = new ReflectiveAction(this,
			"toLowerCaseActionPerformed", null, null);

		_toggleBreakPointAction = new ReflectiveAction(this,
			"toggleBreakPoint", null, null);

		// The menu shortcut mask is Ctrl on most platforms and Command on macOS.
		KeyStroke findReplaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(findReplaceKeyStroke,
			getFindReplaceAction());

		KeyStroke findNextKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);

		_keymap.addActionForKeyStroke(findNextKeyStroke, getFindNextAction());

		KeyStroke findNextSelectedKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_F3, Toolkit.getDefaultToolkit()
			.getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(findNextSelectedKeyStroke,
			_findNextSelectedAction);

		KeyStroke findPreviousKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_F3, InputEvent.SHIFT_MASK);

		_keymap.addActionForKeyStroke(findPreviousKeyStroke,
			_findPreviousAction);

		// The modifier masks are separate bits, so adding them is the same as or-ing them.
		KeyStroke findPreviousSelectedKeyStroke = KeyStroke
			.getKeyStroke(KeyEvent.VK_F3, Toolkit.getDefaultToolkit()
			.getMenuShortcutKeyMask()
			+ InputEvent.SHIFT_MASK);

		_keymap.addActionForKeyStroke(findPreviousSelectedKeyStroke,
			_findPreviousSelectedAction);

		KeyStroke undoKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Z,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(undoKeyStroke, _undoAction);

		KeyStroke redoKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(redoKeyStroke, _redoAction);

		KeyStroke deleteNextWordKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_DELETE, Toolkit.getDefaultToolkit()
			.getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(deleteNextWordKeyStroke,
			_deleteNextWordAction);

		KeyStroke deletePreviousWordKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_BACK_SPACE, Toolkit.getDefaultToolkit()
			.getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(deletePreviousWordKeyStroke,
			_deletePreviousWordAction);

		KeyStroke homeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0);

		_keymap.addActionForKeyStroke(homeKeyStroke, _homeAction);

		KeyStroke homeSelectKeyStroke = KeyStroke.getKeyStroke(KeyEvent
			.VK_HOME, InputEvent.SHIFT_MASK);

		_keymap.addActionForKeyStroke(homeSelectKeyStroke, _homeSelectAction);

		KeyStroke lineCutKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_L,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(lineCutKeyStroke, _lineCutAction);

		KeyStroke lineDeleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_L,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
			+ InputEvent.SHIFT_MASK);

		_keymap.addActionForKeyStroke(lineDeleteKeyStroke, _lineDeleteAction);

		KeyStroke goToLineKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_G,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(goToLineKeyStroke, _goToLineAction);

		KeyStroke goToMatchingBraceKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_CLOSE_BRACKET, Toolkit.getDefaultToolkit()
			.getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(goToMatchingBraceKeyStroke,
			_findMatchingBraceAction);

		KeyStroke selectToMatchingBraceKeyStroke = KeyStroke.getKeyStroke(
			KeyEvent.VK_CLOSE_BRACKET, Toolkit.getDefaultToolkit()
			.getMenuShortcutKeyMask()
			+ InputEvent.SHIFT_MASK);

		_keymap.addActionForKeyStroke(selectToMatchingBraceKeyStroke,
			_selectToMatchingBraceAction);

		KeyStroke toLowerCaseKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_U,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

		_keymap.addActionForKeyStroke(toLowerCaseKeyStroke, _toLowerCaseAction);

		KeyStroke toUpperCaseKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_U,
			Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
			+ InputEvent.SHIFT_MASK);

		_keymap.addActionForKeyStroke(toUpperCaseKeyStroke, _toUpperCaseAction);

		// make ctrl+right and ctrl+left move one word forward and backward
		getInputMap().put(KeyStroke.getKeyStroke("control RIGHT"),
			"caret-next-word");

		getActionMap().put("caret-next-word",
			new NextWordAction("caret-next-word", false));

		getInputMap().put(KeyStroke.getKeyStroke("control shift RIGHT"),
			"selection-next-word");

		getActionMap().put("selection-next-word",
			new NextWordAction("selection-next-word", true));

		getInputMap().put(KeyStroke.getKeyStroke("control LEFT"),
			"caret-previous-word");

		getActionMap().put("caret-previous-word",
			new PreviousWordAction("caret-previous-word", false));

		getInputMap().put(KeyStroke.getKeyStroke("control shift LEFT"),
			"selection-previous-word");

		getActionMap().put("selection-previous-word",
			new PreviousWordAction("selection-previous-word", true));

		// Replaces the default caret but keeps its blink rate.
		int origRate = getCaret().getBlinkRate();
		DefaultCaret origCaret = new SCCaret();

		setCaret(origCaret);
		origCaret.setBlinkRate(origRate);

		_parent = parent;

		// Properties must be loaded before setEditorType, which styles the editor from them.
		SCEditorProperties.load();

		if (parser == null) {
			setEditorType((String) null);
		} else {
			setEditorType(parser);
		}

		getDocument().addUndoableEditListener(this);
		getDocument().addDocumentListener(this);

		setKeymap(_keymap);

		getAccessibleContext().setAccessibleName(
			ResourceManager.getI18NMessage("EditorAccessibleName"));

		setDoubleBuffered(true);

		// Without a progress model the text is read synchronously; with one it loads in the
		// background, see doReload.
		if (reader != null) {
			reload(reader, 0, bm);
		}
	}

	/**
	 * Sets whether or not the editor is editable.
	 * 
	 * @see JTextComponent#setEditable(boolean b)
	 */
	public void setEditable(boolean b) {
		super.setEditable(b);
		// Cut and paste follow editability.
		getCutAction().setEnabled(b);
		getPasteAction().setEnabled(b);
		setFocusCycleRoot(b);
	}

	/**
	 * Tears down the internal display code. This should be called before
	 * throwing away this editor.
	 */
	public void destroy() {
		// Each step releases a listener, dialog, timer or document tied to this editor.
		ToolTipManager.sharedInstance().unregisterComponent(this);

		try {
			transferFocus();

			// The loader stops at its next chunk.
			if ((_loader != null) && _loader.isAlive()) {
				_killLoader = true;
			}

			Caret c = getCaret();

			if (c != null) {
				// Stops the caret's blink timer before the caret is removed.
				c.setBlinkRate(0);
				c.deinstall(this);
				setCaret(null);
			}

			_customizerList.remove(_customizerList.indexOf(this));

			getDocument().removeDocumentListener(this);
			getDocument().removeUndoableEditListener(this);
			removeKeyListener(this);
			removeMouseListener(this);
			removeFocusListener(this);
			removeComponentListener(this);

			_keymap.removeBindings();

			if (_customizeDialog != null) {
				_customizeDialog.destroy();
				_customizeDialog = null;
			}

			if (_findReplaceDialog != null) {
				((FindReplaceDialog) _findReplaceDialog).destroy();
				_findReplaceDialog = null;
			}

			if (_popupMenu != null) {
				for (int i = _popupMenu.getComponentCount() - 1; i >= 0; --i) {
					_popupMenu.remove(i);
				}

				_popupMenu = null;
			}

			if (_breakPointPopupMenu != null) {
				_breakPointList.removeMouseListener(this);
			}

			DialogUtils.removeComponents(this);

			_homeAction = null;
			_cutAction = null;
			_copyAction = null;
			_pasteAction = null;
			_customizeAction = null;
			_findReplaceAction = null;
			_findNextAction = null;
			_editorType = null;
			_stringTokenizer = null;
			_parserClass = null;

			// Releases the style set of the current kit, then the kit itself.
			_styles.destroy();
			_styles = null;
			_scrollPane = null;

			_kit.deinstall(this);
			_kit = null;

			if (getDocument() instanceof SCDocument) {
				((SCDocument) getDocument()).destroy();
			}

			_pages = null;
			_undo = null;
			_parent = null;
		} catch (Exception e) {
		}
	}

	/**
	 * Calling this method will make this instance turn into a debugging
	 * editor. Normally, this method should be called after the editor is
	 * constructed and before it is shown to the user. Calling this method
	 * after the editor already has focus may cause it to redraw itself. You
	 * can also at any time get the debugging editor to revert to normal by
	 * passing in a false value for <code>b</code>.
	 * 
	 * @param b
	 *            whether or not to make this editor a debugging editor
	 */
	public void setDebuggingEditor(boolean b) {
		// Repeating the current mode does nothing.
		if (_debuggingEditor == b) {
			return;
		}

		if (b) {
			_debuggingEditor = b;

			KeyStroke toggleBreakPointKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_F9, 0);

			_keymap.addActionForKeyStroke(toggleBreakPointKeyStroke,
				_toggleBreakPointAction);

			_breakPointListModel = new DefaultListModel();
			// The mirror must start equal to the text so that changedUpdate can read removed text
			// later.
			_breakPointContextBuffer = new StringBuffer(1000).append(getText());
			_breakPointList = new JList(_breakPointListModel);

			_breakPointList.setForeground(SCEditorProperties
				.getBreakPointMarginForeground());

			_breakPointList.setBackground(SCEditorProperties
				.getBreakPointMarginBackground());

			_breakPointList.addListSelectionListener(this);

			_breakPointList.setCellRenderer(new BreakPointRenderer());

			// Off the event thread, waits for a running loader to finish, so the line count below
			// matches the loaded text. On the event thread the loader's last step, which runs
			// there, brings the margin in line with the loaded text.
			while (!SwingUtilities.isEventDispatchThread() && (_loader != null)
				&& _loader.isAlive())
			{
				try {
					Thread.currentThread();
					Thread.sleep(10);
				} catch (InterruptedException ie) {
				}
			}

			// One margin entry per line: the number of '\n' characters plus one.
			int lines = countLinesInBlock(getText()) + 1;

			for (int i = 0; i < lines; ++i) {
				_breakPointListModel.addElement(new BreakPoint());
			}

			updateBreakPointUI();

			// The break point popup and its actions are built once and reused when debugging is
			// turned on again.
			if (_breakPointPopupMenu == null) {
				_enableBreakPointAction = new ReflectiveAction(this,
					"enableBreakPointActionPerformed",
					ResourceManager.getI18NMessage("EnableBreakPoint"),
					SCEditorImageLoader.getImageIcon("breakpoint16", 1004));

				_disableBreakPointAction = new ReflectiveAction(this,
					"disableBreakPointActionPerformed",
					ResourceManager.getI18NMessage("DisableBreakPoint"),
					SCEditorImageLoader.getImageIcon("disabledbreakpoint16",
					1004));

				_insertBreakPointAction = new ReflectiveAction(this,
					"insertBreakPointActionPerformed",
					ResourceManager.getI18NMessage("InsertBreakPoint"),
					SCEditorImageLoader.getImageIcon("insertbreakpoint16",
					1004));

				_removeBreakPointAction = new ReflectiveAction(this,
					"removeBreakPointActionPerformed",
					ResourceManager.getI18NMessage("RemoveBreakPoint"),
					SCEditorImageLoader.getImageIcon("removebreakpoint16",
					1004));

				_showPropertyBreakPointAction = new ReflectiveAction(this,
					"editBreakPointActionPerformed",
					ResourceManager.getI18NMessage("EditBreakPoint"),
					SCEditorImageLoader.getImageIcon("properties", 1001));

				_breakPointPopupMenu = new JPopupMenu();
				_breakPointPopupMenu.add(new SybMenuItem(
					_enableBreakPointAction));

				_breakPointPopupMenu.add(new SybMenuItem(
					_disableBreakPointAction));

				_breakPointPopupMenu.add(new SybMenuItem(
					_insertBreakPointAction));

				_breakPointPopupMenu.add(new SybMenuItem(
					_removeBreakPointAction));

				_breakPointPopupMenu.addSeparator();

				_breakPointPopupMenu.add(new SybMenuItem(
					_showPropertyBreakPointAction));
			}

			_breakPointList.addMouseListener(this);
		} else {
			_debuggingEditor = b;

			_keymap.removeKeyStrokeBinding(KeyStroke.getKeyStroke(
				KeyEvent.VK_F9, 0));

			// Turning debugging off only hides the margin. The list model and the popup are kept.
			if ((_scrollPane == null) && (getParent() instanceof JViewport)) {
				if (getParent().getParent() instanceof JScrollPane) {
					_scrollPane = (JScrollPane) getParent().getParent();
				}
			}

			if (_scrollPane != null) {
				_scrollPane.setRowHeaderView(null);
			}
		}
	}

	/**
	 * Update the JList used for the break point margin
	 */
	private void updateBreakPointUI() {
		// Needs a displayable editor for getGraphics. Otherwise this returns and runs again when
		// an ancestor is added.
		if (_debuggingEditor && isDisplayable()) {
			int lineHeight = getGraphics().getFontMetrics().getHeight();

			// Rows are one text line high so markers line up with the text. The width is the line
			// height plus one.
			_breakPointList.setFixedCellHeight(lineHeight);
			_breakPointList.setFixedCellWidth(lineHeight + 1);

			// The margin icons are static, so rescaling here changes them for every editor.
			BREAK_POINT_ICON = new ImageIcon(SCEditorImageLoader.getImage(
				"breakpoint16", 1004)
				.getScaledInstance(lineHeight, lineHeight,
				Image.SCALE_SMOOTH));

			DISABLED_BREAK_POINT_ICON = new ImageIcon(SCEditorImageLoader
				.getImage("disabledbreakpoint16", 1004).getScaledInstance(
				lineHeight, lineHeight, Image.SCALE_SMOOTH));

			NO_BREAK_POINT_ICON = new ImageIcon(SCEditorImageLoader.getImage(
				"blank", 1001)
				.getScaledInstance(lineHeight, lineHeight,
				Image.SCALE_FAST));

			BREAK_POINT_CURRENT_STATEMENT_ICON = new ImageIcon(
				SCEditorImageLoader.getImage(
				"breakpointcurrentstatement16", 1004).getScaledInstance(
				lineHeight, lineHeight, Image.SCALE_SMOOTH));

			DISABLED_BREAK_POINT_CURRENT_STATEMENT_ICON = new ImageIcon(
				SCEditorImageLoader.getImage(
				"disabledbreakpointcurrentstatement16", 1004)
				.getScaledInstance(lineHeight, lineHeight,
				Image.SCALE_SMOOTH));

			NO_BREAK_POINT_CURRENT_STATEMENT_ICON = new ImageIcon(
				SCEditorImageLoader.getImage("currentstatement16", 1004)
				.getScaledInstance(lineHeight, lineHeight,
				Image.SCALE_SMOOTH));

			if ((_scrollPane == null) && (getParent() instanceof JViewport)) {
				if (getParent().getParent() instanceof JScrollPane) {
					_scrollPane = (JScrollPane) getParent().getParent();
				}
			}

			// The margin is put into the row header only when it is not already in a container.
			if ((_scrollPane != null)
				&& (_breakPointList.getParent() == null))
			{
				_scrollPane.setRowHeaderView(_breakPointList);
			}

			_breakPointList.setForeground(SCEditorProperties
				.getBreakPointMarginForeground());

			_breakPointList.setBackground(SCEditorProperties
				.getBreakPointMarginBackground());
		}
	}

	public void enableBreakPointActionPerformed() {
		// _breakPointActionLine is a 0-based list index, and the + 1 gives the line number. Enable
		// and insert both set state 0.
		setBreakPoint(_breakPointActionLine + 1, 0, false);
	}

	public void disableBreakPointActionPerformed() {
		setBreakPoint(_breakPointActionLine + 1, 1, false);
	}

	public void insertBreakPointActionPerformed() {
		setBreakPoint(_breakPointActionLine + 1, 0, false);
	}

	public void removeBreakPointActionPerformed() {
		setBreakPoint(_breakPointActionLine + 1, 2, false);
	}

	public void editBreakPointActionPerformed() {
		if (_breakPointClient != null) {
			_breakPointClient.showProperties(_breakPointActionLine + 1);
		}
	}

	/**
	 * Returns whether or not this editor is a debugging editor.
	 * 
	 * @return whether or not this editor is a debugging editor
	 */
	public boolean isDebuggingEditor() {
		return _debuggingEditor;
	}

	/**
	 * Reloads the given FileReader at the specified caret position..
	 * 
	 * @param reader
	 *            A FileReader object, assumed to be set at the start of a
	 *            file.
	 * @param caretPos
	 *            If you want the caret at a specific position when file is
	 *            done loading.
	 */
	public void reload(FileReader reader, int caretPos) {
		doReload(reader, caretPos, null);
	}

	public void reload(Reader reader, int caretPos) {
		doReload(reader, caretPos, null);
	}

	/**
	 * Reloads the given FileReader at the specified caret position.
	 * 
	 * @param reader
	 *            A FileReader object, assumed to be set at the start of a
	 *            file.
	 * @param caretPos
	 *            If you want the caret at a specific position when file is
	 *            done loading.
	 * @param bm
	 *            A BoundedRangeModel that will be used to show progress.
	 * @see #insert(String, int)
	 */
	public void reload(FileReader reader, int caretPos, BoundedRangeModel bm) {
		doReload(reader, caretPos, bm);
	}

	public void reload(Reader reader, int caretPos, BoundedRangeModel bm) {
		doReload(reader, caretPos, bm);
	}

	/**
	 * Reloads the given Reader at the specified caret position. Without a
	 * BoundedRangeModel the text is read synchronously, otherwise it is
	 * loaded in a background thread.
	 * 
	 * @param reader
	 *            A Reader object, assumed to be set at the start of a
	 *            file.
	 * @param caretPos
	 *            If you want the caret at a specific position when file is
	 *            done loading.
	 */
	private void doReload(Reader reader, int caretPos, BoundedRangeModel bm) {
		// Detaches the listeners so the loaded text neither marks the editor changed nor enters
		// the undo history. They are re-attached after the read below, or at the end of
		// FileLoader.run.
		getDocument().removeDocumentListener(this);
		getDocument().removeUndoableEditListener(this);

		if (bm == null) {
			try {
				setCursor(WAIT_CURSOR);
				read(reader, null);
				setCaretPosition(caretPos);

				// The loaded text is the base state, so earlier undo history is dropped.
				_undo.discardAllEdits();

				if (_parent != null) {
					_parent.updateUndoRedoState();
				}
			} catch (Exception e) {
				// donothing
			} finally {
				getDocument().addUndoableEditListener(this);
				getDocument().addDocumentListener(this);
				setCursor(TEXT_CURSOR);
			}
		} else {
			// Waits once, for one second, for a running loader, then gives up with
			// IllegalStateException.
			if ((_loader != null) && _loader.isAlive()) {
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				}

				if ((_loader != null) && _loader.isAlive()) {
					throw new IllegalStateException("Loader thread is already"
						+ " active!");
				}
			}

			final Thread loader = new FileLoader(this, reader, caretPos, bm, 0,
				true);

			_loader = loader;

			// Started after the current event, so that the caller's setup of this editor (the
			// owner's reference to it, its editable state) is done before the loader reads and
			// restores it.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					loader.start();
				}
			});
		}
	}

	/**
	 * Sets whether or not tabs should be kept or replaced with spaces.
	 * 
	 * @param b
	 *            whether or not tabs should be kept or replaced with spaces
	 */
	public void setKeepTabs(boolean b) {
		SCEditorProperties.setKeepTabs(b);
	}

	/**
	 * Returns whether or not tabs are being kept or replaced with spaces.
	 * 
	 * @return whether or not tabs are being kept or replaced with spaces
	 */
	public boolean getKeepTabs() {
		return SCEditorProperties.getKeepTabs();
	}

	/**
	 * Sets the indent size for this editor.
	 * 
	 * @param size
	 *            the indent size for this editor
	 */
	public void setIndentSize(int size) {
		SCEditorProperties.setIndentSize(size);
	}

	/**
	 * Returns the indent size for this editor.
	 * 
	 * @return the indent size for this editor
	 */
	public int getIndentSize() {
		return SCEditorProperties.getIndentSize();
	}

	/**
	 * Sets the tab size for this editor.
	 * 
	 * @param size
	 *            the tab size for this editor
	 */
	public void setTabSize(int size) {
		SCEditorProperties.setTabSize(size);
	}

	/**
	 * Returns the tab size for this editor.
	 * 
	 * @return the tab size for this editor
	 */
	public int getTabSize() {
		return SCEditorProperties.getTabSize();
	}

	/**
	 * Sets the font size for this editor.
	 * 
	 * @param size
	 *            the font size for this editor
	 */
	public void setFontSize(int size) {
		SCEditorProperties.setFontSize(size);
	}

	/**
	 * Returns the font size for this editor.
	 * 
	 * @return the font size for this editor
	 */
	public int getFontSize() {
		return SCEditorProperties.getFontSize();
	}

	/**
	 * Sets the font name for this editor.
	 * 
	 * @param name
	 *            the font name for this editor
	 */
	public void setFontName(String name) {
		SCEditorProperties.setFont(name);
	}

	/**
	 * Returns the font name for this editor.
	 * 
	 * @return the font name for this editor
	 */
	public String getFontName() {
		return SCEditorProperties.getFont();
	}

	/**
	 * Processes a key press event.
	 * 
	 * @param e
	 *            a KeyEvent
	 */
	public void keyPressed(KeyEvent e) {
		// Action keys (arrows, function keys) carry no key character.
		if (e.isActionKey()) {
			return;
		}

		char ch = e.getKeyChar();

		if (ch == '\t') {
			// Tab over a selection that spans a line break indents or unindents every touched
			// line. Modifier value 0 indents and 1 (InputEvent.SHIFT_MASK) unindents. Any other
			// modifier combination consumes the key and only moves the selection start.
			if ((getSelectionStart() != getSelectionEnd())
				&& (getSelectedText().indexOf('\n') != -1))
			{
				e.consume();

				int selStart = getSelectionStart();
				// selEnd is the last selected character, not the end offset. A selection ending
				// just after a newline therefore does not reach into the following line.
				int selEnd = getSelectionEnd() - 1;
				String newText = "\t";

				// Spaces replace the tab only for an unmodified Tab with keep-tabs off. Otherwise
				// a single '\t' is inserted per line.
				if (!SCEditorProperties.getKeepTabs()
					&& (e.getModifiers() == 0))
				{
					StringBuffer sb = new StringBuffer();

					for (int i = 0; i < SCEditorProperties.getIndentSize();
						++i)
					{
						sb.append(' ');
					}

					newText = sb.toString();
				}

				try {
					// find beginning of the line
					if (selStart != 0) {
						String temp = getDocument().getText(0, selStart);
						int beginLine = 0;
						int a = selStart - 1;

						for (; a > -1; --a) {
							if (temp.charAt(a) == '\n') {
								temp = null;
								break;
							}
						}

						// Moves the start back to the beginning of its line, so the first line is
						// indented from its margin rather than from the caret.
						selStart = a + 1;
					}

					// don't include a trailing newline of the selection
					if (getDocument().getText(0, getDocument().getLength())
						.charAt(selEnd) == '\n')
					{
						--selEnd;
					}

					String txt = getDocument().getText(0,
						getDocument().getLength()).substring(selStart,
						selEnd);

					// The selected lines are processed from the last one back to the first. An
					// insert or removal on one line therefore never shifts the offsets of the
					// lines still to be handled, and txt can keep the original text throughout.
					int textIndent = txt.length() - 1;

					// go thru selection and indent / unindent every line
					// that follows a return
					for (int pos = textIndent; pos > -1; --pos) {
						if (txt.charAt(pos) == '\n') {
							// Inserts the indent right after each newline in the selection. pos is
							// an index into txt, so selStart turns it into a document offset.
							if (e.getModifiers() == 0) {
								getDocument().insertString(pos + selStart
									+ 1, newText, null);
							} else if (e.getModifiers() == 1) {
								String reg = txt.substring(pos + 1,
									textIndent);

								int whiteSpace;
								int maxPos = reg.length();

								for (whiteSpace = 0; (whiteSpace <
									SCEditorProperties.getIndentSize())
									&& (whiteSpace < maxPos); ++whiteSpace)
								{
									char wsChar = reg.charAt(whiteSpace);

									if ((wsChar == '\n')
										|| !Character.isWhitespace(wsChar))
									{
										--whiteSpace;

										break;
									}

									if (wsChar == '\t') {
										break;
									}
								}

								if (whiteSpace > -1) {
									getDocument().remove(pos + selStart + 1,
										whiteSpace);
								}

								// The next line processed, which lies earlier in the text, ends at
								// this newline.
								textIndent = pos;
							}
						}
					}

					// handle the first line of the selection
					if (e.getModifiers() == 0) {
						getDocument().insertString(selStart, newText, null);
					} else if (e.getModifiers() == 1) {
						String reg = txt.substring(0, textIndent);
						int whiteSpace;
						int maxPos = reg.length();

						for (whiteSpace = 0; (whiteSpace < SCEditorProperties
							.getIndentSize()) && (whiteSpace < maxPos);
							++whiteSpace)
						{
							char wsChar = reg.charAt(whiteSpace);

							if ((wsChar == '\n')
								|| !Character.isWhitespace(wsChar))
							{
								--whiteSpace;

								break;
							}

							if (wsChar == '\t') {
								break;
							}
						}

						if (whiteSpace > -1) {
							getDocument().remove(selStart, whiteSpace);
						}
					}

					// Extends the selection back to the start of the first line, so a repeated Tab
					// acts on the same block.
					setSelectionStart(selStart);
				} catch (Exception ex) {
					ExceptionHandler.handleException(ex);
				}
			} else if (SCEditorProperties.getKeepTabs() == false) {
				// With keep-tabs off and no multi-line selection, Tab inserts spaces up to the
				// next indent stop instead of a tab character.
				int xStart = 0;

				try {
					Caret c = getCaret();

					if (c != null) {
						Rectangle r = modelToView(c.getDot());

						// The column comes from the caret's pixel x divided by the width of 'W',
						// so it is exact only for a monospaced font.
						xStart = r.x
							/ getGraphics().getFontMetrics().charWidth('W');
					}

					int width = 0;

					// Finds the smallest multiple of the indent size greater than the column. With
					// indent size 4, column 6 gives 8 and inserts 2 spaces, and column 8 gives 12
					// and inserts 4. The loop needs a positive indent size to end.
					while (width <= xStart) {
						width += SCEditorProperties.getIndentSize();
					}

					e.consume();

					width -= xStart;

					StringBuffer sb = new StringBuffer();

					for (int i = 0; i < width; ++i) {
						sb.append(' ');
					}

					getDocument().insertString(c.getDot(), sb.toString(),
						null);
				} catch (Exception ex) {
				}
			}
		} else {
			// Auto-indent values other than 1 and 3 leave every key to the default handling.
			switch (SCEditorProperties.getAutoIndent()) {
				case 1:
					if (isEditable()) {
						// Only a newline typed with no selection is taken over. With a selection,
						// the default handling replaces it.
						if ((ch == '\n') && (getSelectionStart() ==
							getSelectionEnd()))
						{
							e.consume();
							indentNewLine(false);
						}
					}

					break;

				case 3:
					if (isEditable()) {
						if ((ch == '\n') && (getSelectionStart() ==
							getSelectionEnd()))
						{
							e.consume();
							indentNewLine(true);
						} else if (ch != '\n') {
							// Fires when the typed character is the last character of the parser's
							// block-begin token. The comparison ignores case for case-insensitive
							// parsers.
							if ((_parserClass.isCaseSensitive()
								&& (ch == _lastBlockBeginChar))
								|| (!_parserClass.isCaseSensitive()
								&& (Character
								.toUpperCase(ch) ==
								Character.toUpperCase(_lastBlockBeginChar))))
							{
								String text;
								int caretPos = getCaretPosition();

								try {
									text = getDocument().getText(0,
										caretPos);
								} catch (Exception ex) {
									text = "";
								}

								boolean continueCheck = false;

								// The text before the caret must end with the rest of the token,
								// so the keystroke completes the whole token and not just a
								// matching character.
								if (_parserClass.isCaseSensitive()) {
									if (text.endsWith(_parserClass
										.getBlockBegin().substring(0,
										_parserClass.getBlockBegin()
										.length() - 1)))
									{
										continueCheck = true;
									}
								} else if (text.toUpperCase().endsWith(
									_parserClass.getBlockBegin().substring(0,
									_parserClass.getBlockBegin().length() - 1)
									.toUpperCase()))
								{
									continueCheck = true;
								}

								if (continueCheck == false) {
									break;
								}

								// find beginning of the line
								int pos = text.lastIndexOf('\n');

								if (pos == -1) {
									pos = 0;
								} else {
									++pos;
								}

								// Acts only when the token stands alone on its line (apart from
								// white space), the line is not the first line of the document,
								// and the open-brace option is on.
								if ((pos > 0)
									&& text
									.substring(pos).trim()
									.toUpperCase()
									.equals(_parserClass.getBlockBegin()
									.toUpperCase().substring(0,
									_parserClass.getBlockBegin().length() - 1))
									&& SCEditorProperties
									.getSmartIndentOpenBrace())
								{
									StringBuffer sb = new StringBuffer();

									if (SCEditorProperties.getKeepTabs() ==
										false)
									{
										for (int i = 0; i <
											SCEditorProperties
											.getIndentSize(); ++i)
										{
											sb.append(' ');
										}
									} else {
										sb.append('\t');
									}

									try {
										// Inserts one indent level in front of the partly typed
										// token. For "BEGIN", typing 'N' after "BEGI" inserts at
										// caretPos - 4, the start of "BEGI". For "{" the insert is
										// at the caret.
										getDocument().insertString(
											caretPos + 1
											- _parserClass.getBlockBegin()
											.length(),
											sb.toString(), null);
									} catch (Exception ex) {
									}

									e.consume();
								}
							} else if (!SCEditorProperties
								.getSmartIndentClosingBrace()
								&& ((ch == _lastBlockEndChar)
								|| (!_parserClass.isCaseSensitive()
								&& (Character
								.toUpperCase(ch) ==
								Character.toUpperCase(_lastBlockEndChar)))))
							{
								String text;
								int caretPos = getCaretPosition();

								try {
									text = getDocument().getText(0, caretPos);
								} catch (Exception ex) {
									text = "";
								}

								boolean continueCheck = false;

								if (_parserClass.isCaseSensitive()) {
									if (text.endsWith(_parserClass
										.getBlockEnd().substring(0,
										_parserClass.getBlockEnd().length()
										- 1)))
									{
										continueCheck = true;
									}
								} else if (text.toUpperCase().endsWith(
									_parserClass.getBlockEnd().toUpperCase()
									.substring(0,
									_parserClass.getBlockEnd().length() - 1)))
								{
									continueCheck = true;
								}

								if (continueCheck == false) {
									break;
								}

								// find beginning of the line
								int pos = text.lastIndexOf('\n');

								if (pos == -1) {
									pos = 0;
								} else {
									++pos;
								}

								int lineStart = pos;
								int lineLength = caretPos - pos;

								if ((pos > 0)
									&& text
									.substring(pos).trim()
									.toUpperCase().equals(_parserClass
									.getBlockEnd().toUpperCase().substring(0,
									_parserClass.getBlockEnd().length() - 1)))
								{
									// go back searching for the line that
									// opened this block
									int indentSize = 0;
									int blockEnd = 0;
									int blockBegin = 0;

									// Walks back one line at a time, counting lines that contain
									// the end token and lines that contain the begin token. The
									// first line that ends with the begin token while begins
									// outnumber ends is taken as the opening line of this block.
									while (text.length() > 0) {
										pos = text.lastIndexOf('\n');

										if (pos == -1) {
											pos = 0;
										}

										if (pos > 0) {
											String line = text.substring(pos);

											if ((_parserClass.isCaseSensitive()
												&& (line.indexOf(_parserClass
												.getBlockEnd()) != -1))
												|| (!_parserClass
												.isCaseSensitive()
												&& (line.toUpperCase()
												.indexOf(_parserClass
												.getBlockEnd().toUpperCase())
												!= -1)))
											{
												++blockEnd;
											}

											if ((_parserClass.isCaseSensitive()
												&& (line.indexOf(_parserClass
												.getBlockBegin()) != -1))
												||
												(!_parserClass.isCaseSensitive()
												&& (line.toUpperCase()
												.indexOf(_parserClass
												.getBlockBegin().toUpperCase())
												!= -1)))
											{
												++blockBegin;
											}

											if (((_parserClass.isCaseSensitive()
												&& line.trim().endsWith(
												_parserClass.getBlockBegin()))
												|| (!_parserClass
												.isCaseSensitive()
												&& line.trim().toUpperCase()
												.endsWith(_parserClass
												.getBlockBegin().toUpperCase())))
												&&
												(blockBegin > blockEnd))
											{
												// With the open-brace option, the begin token sits
												// on its own line, so the indent is taken from the
												// line above it.
												if (SCEditorProperties
													.getSmartIndentOpenBrace())
												{
													try {
														text = getDocument()
															.getText(0, pos);
													} catch (Exception ex) {
														text = "";
													}

													int prevPos
														= text.lastIndexOf(
														'\n');

													if (prevPos == -1) {
														prevPos = 0;
													}

													if (prevPos > 0) {
														line = text.substring(
															prevPos);
													}
												}

												indentSize =
													getIndentForLine(line);

												break;
											}
										} else {
											indentSize = 0;

											break;
										}

										try {
											text = getDocument().getText(0,
												pos);
										} catch (Exception ex) {
											break;
										}
									}

									// Removes only the white space in front of the partly typed
									// token. For "END" typed on "      EN", lineLength is 8 and 8
									// - 3 + 1 = 6 characters are removed.
									try {
										getDocument().remove(lineStart,
											lineLength
										- _parserClass.getBlockEnd().length()
										+ 1);
									} catch (Exception ex) {
									}

									StringBuffer sb = new StringBuffer();

									if (SCEditorProperties.getKeepTabs() ==
										false)
									{
										for (int i = 0; i < indentSize; ++i) {
											sb.append(' ');
										}
									} else {
										// Whole indent levels become tabs and the remainder
										// becomes spaces. With indent size 4, an indent of 10
										// gives two tabs and two spaces.
										int loop = indentSize
											/ SCEditorProperties.getIndentSize();

										for (int i = 0; i < loop; ++i) {
											sb.append('\t');
										}

										if ((indentSize
											% SCEditorProperties
											.getIndentSize()) > 0)
										{
											for (int i = 0; i <
												(indentSize
												% SCEditorProperties
												.getIndentSize()); ++i)
											{
												sb.append(' ');
											}
										}
									}

									try {
										getDocument().insertString(lineStart,
											sb.toString(), null);
									} catch (Exception ex) {
									}

									e.consume();
								}
							}
						}
					}

					break;
				default:
					break;
			}
		}
	}

	/**
	 * Inserts a newline at the caret. Without smart mode only a bare newline is inserted. In smart
	 * mode the indent of the new line comes from the nearest earlier line that ends with the
	 * block-begin, block-end or statement-end token.
	 */
	private void indentNewLine(boolean smartMode) {
		String text;
		int caretPos = getCaretPosition();

		try {
			text = getDocument().getText(0, getDocument().getLength());
		} catch (Exception ex) {
			text = "";
		}

		String afterCaret = text.substring(Math.min(caretPos, text.length()));
		text = text.substring(0, text.length() - afterCaret.length());

		int indentSize = 0;

		if (smartMode && (afterCaret.trim()
			.endsWith(_parserClass.getStatementEnd()) == false))
		{
			while (text.length() > 0) {
				int pos = text.lastIndexOf('\n');

				if (pos == -1) {
					pos = 0;
				}

				// The first line of the document has been reached. It is judged like any other
				// line, except that it is the last one that can be checked.
				if (pos <= 0) {
					// reached the first line of the document
					String trimmedLine = text.trim();

					if (((_parserClass.isCaseSensitive() && trimmedLine
						.endsWith(_parserClass.getBlockBegin()))
						|| (!_parserClass.isCaseSensitive() && trimmedLine
						.toUpperCase().endsWith(
						_parserClass.getBlockBegin().toUpperCase()))))
					{
						indentSize = getIndentForLine(text);

						// With the open-brace option, a line that holds only the begin token
						// already carries the block's indent, so the new line keeps that indent
						// instead of adding a level.
						if (SCEditorProperties.getSmartIndentOpenBrace()
							== false)
						{
							indentSize += SCEditorProperties.getIndentSize();
						} else if ((_parserClass.isCaseSensitive() && (
							trimmedLine.equals(_parserClass.getBlockBegin())
							== false)) || (!_parserClass.isCaseSensitive()
							&& (trimmedLine.toUpperCase().equals(_parserClass
							.getBlockBegin().toUpperCase()) == false)))
						{
							indentSize += SCEditorProperties.getIndentSize();
						}
					} else {
						indentSize = getIndentForLine(text);
					}

					break;
				}

				String line = text.substring(pos);
				String trimmedLine = line.trim();

				if (((_parserClass.isCaseSensitive() && trimmedLine
					.endsWith(_parserClass.getBlockBegin()))
					|| (!_parserClass.isCaseSensitive() && trimmedLine
					.toUpperCase().endsWith(
					_parserClass.getBlockBegin().toUpperCase()))))
				{
					indentSize = getIndentForLine(line);

					if (SCEditorProperties.getSmartIndentOpenBrace()
						== false)
					{
						indentSize += SCEditorProperties.getIndentSize();
					} else if ((_parserClass.isCaseSensitive() && (
						trimmedLine.equals(_parserClass.getBlockBegin())
						== false)) || (!_parserClass.isCaseSensitive()
						&& (trimmedLine.toUpperCase().equals(_parserClass
						.getBlockBegin().toUpperCase()) == false)))
					{
						indentSize += SCEditorProperties.getIndentSize();
					}

					break;
				}

				if (((_parserClass.isCaseSensitive() && trimmedLine
					.endsWith(_parserClass.getBlockEnd()))
					|| (!_parserClass.isCaseSensitive() && trimmedLine
					.toUpperCase().endsWith(
					_parserClass.getBlockEnd().toUpperCase()))))
				{
					indentSize = getIndentForLine(line);

					// With the closing-brace option, the line after a block end moves back out one
					// level.
					if (SCEditorProperties.getSmartIndentClosingBrace()) {
						indentSize -= SCEditorProperties.getIndentSize();
					}

					break;
				}

				// After a complete statement, the new line keeps that statement's indent.
				if ((_parserClass.isCaseSensitive() && trimmedLine
					.endsWith(_parserClass.getStatementEnd()))
					|| (!_parserClass.isCaseSensitive() && trimmedLine
					.toUpperCase().endsWith(
					_parserClass.getStatementEnd().toUpperCase())))
				{
					indentSize = getIndentForLine(line);

					break;
				}

				indentSize += SCEditorProperties.getIndentSize();

				try {
					text = getDocument().getText(0, pos);
				} catch (Exception ex) {
					break;
				}
			}

			// The new line starts with the newline character itself, followed by the computed
			// indent.
			StringBuffer sb = new StringBuffer().append('\n');

			if (SCEditorProperties.getKeepTabs() == false) {
				for (int i = 0; i < indentSize; ++i) {
					sb.append(' ');
				}
			} else {
				// add the number of \t needed first
				int loop = indentSize / SCEditorProperties.getIndentSize();

				for (int i = 0; i < loop; ++i) {
					sb.append('\t');
				}

				// then pad the remainder with spaces
				if ((indentSize % SCEditorProperties.getIndentSize()) > 0) {
					for (int i = 0; i < (indentSize
						% SCEditorProperties.getIndentSize()); ++i)
					{
						sb.append(' ');
					}
				}
			}

			try {
				getDocument().insertString(caretPos, sb.toString(), null);
			} catch (Exception ex) {
			}
		} else {
			try {
				getDocument().insertString(caretPos, "\n", null);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Returns the indent width (tabs expanded to indent stops) of the white
	 * space at the start of the specified line.
	 */
	private int getIndentForLine(String line) {
		// Returns the width of the leading white space. Spaces count 1 and a tab advances to the
		// next multiple of the indent size; other white space, such as a leading '\n', counts 0.
		// With indent size 4, "  \t x" gives 2, then 4, then 5.
		StringBuffer sb = new StringBuffer();

		// go thru until we find something that's not whitespace
		for (int i = 0; (i < line.length())
			&& Character.isWhitespace(line.charAt(i)); ++i)
		{
			sb.append(line.charAt(i));
		}

		int indentSize = 0;

		for (int i = 0; i < sb.length(); ++i) {
			if (sb.charAt(i) == ' ') {
				++indentSize;
			} else if (sb.charAt(i) == '\t') {
				indentSize += SCEditorProperties.getIndentSize();
				indentSize = (indentSize / SCEditorProperties.getIndentSize())
					* SCEditorProperties.getIndentSize();
			}
		}

		return indentSize;
	}

	/**
	 * Processes a key release event.
	 * 
	 * @param e
	 *            a KeyEvent
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Processes a key typed event.
	 * 
	 * @param e
	 *            a KeyEvent
	 */
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Counts the number of line breaks in <code>block</code>.
	 * 
	 * @param block
	 *            the text block to count line breaks for
	 * @return number of line breaks
	 */
	final int countLinesInBlock(final String block) {
		// Counts '\n' characters. "a\n\nb" gives 2 and an empty string gives 0.
		int count = 0;
		StringTokenizer tokenizer = new StringTokenizer(block, "\n", true);

		while (tokenizer.hasMoreTokens()) {
			String cToken = tokenizer.nextToken();

			if (cToken.endsWith("\n")) {
				++count;
			}
		}

		return count;
	}

	/**
	 * The document event handler for inserts, removals and attribute changes. It sets the changed
	 * flag and, in a debugging editor, keeps one margin entry per line. _breakPointContextBuffer
	 * mirrors the document text so that removed text can still be read to count its line breaks.
	 */
	public void changedUpdate(DocumentEvent e) {
		setChanged(_undo.canUndo());
		_contentChanged = true;

		if (_debuggingEditor) {
			try {
				int changeLength = e.getLength();
				int changeOffset = e.getOffset();
				Document doc = e.getDocument();
				DocumentEvent.EventType cType = e.getType();

				if (cType == DocumentEvent.EventType.CHANGE) {
					String newText = _breakPointContextBuffer.substring(
						changeOffset, changeOffset + changeLength);

					_breakPointContextBuffer.replace(changeOffset,
						changeOffset + changeLength, newText);
				} else if (cType == DocumentEvent.EventType.INSERT) {
					// startLine is the 0-based line where the insert begins, found by counting the
					// newlines before the offset in the mirrored text.
					int startLine = 0;

					if (changeOffset > 0) {
						startLine = countLinesInBlock(_breakPointContextBuffer
							.substring(0, changeOffset));
					}

					String newText = doc.getText(changeOffset,
						changeLength);

					_breakPointContextBuffer.insert(changeOffset, newText);

					int count = countLinesInBlock(newText);

					// The inserted text ends the document. One entry is appended per inserted
					// newline, plus one more when the line where it begins has no entry yet.
					if (doc.getLength() <= (changeOffset + changeLength)) {
						if (_breakPointListModel.size() <= startLine) {
							++count;
						}

						int temp = startLine + count;

						for (int i = startLine; i < temp; ++i) {
							_breakPointListModel.addElement(new
								BreakPoint());
						}

						try {
							if ((count == 0)
								&& (_breakPointListModel
								.get(startLine) == null))
							{
								_breakPointListModel
									.addElement(new BreakPoint());
							}
						} catch (Exception ee) {
							_breakPointListModel.addElement(new BreakPoint());
						}
					} else {
						// Inside the document, one entry per inserted newline is added directly
						// after startLine. The entry of the line being split stays in place.
						int temp2 = startLine + count + 1;

						for (int i = startLine + 1; i < temp2; ++i) {
							_breakPointListModel.insertElementAt(new
								BreakPoint(), i);
						}
					}
				} else {
					// startLine is the 0-based line where the removal begins.
					int startLine = 0;

					if (changeOffset > 0) {
						startLine = countLinesInBlock(_breakPointContextBuffer
							.substring(0, changeOffset));
					}

					String removedText = "";

					try {
						removedText = _breakPointContextBuffer.substring(
							changeOffset, changeOffset + changeLength);
					} catch (Exception ee) {
						// If the removed range is not in the mirror, the mirror is emptied.
						_breakPointContextBuffer.setLength(0);
					}

					_breakPointContextBuffer.replace(changeOffset,
						changeOffset + changeLength, "");

					int removedNumOfBreakpoints = countLinesInBlock(
						removedText);

					// When the removal starts in the middle of a line, that line survives and the
					// entries to drop begin at the next line. With "a\nb\nc", removing "\nb" at
					// offset 1 drops entry 1, and so does removing "b\n" at offset 2.
					if (((changeOffset != 0)
						&& (_breakPointContextBuffer
						.charAt(changeOffset - 1) != '\n')))
					{
						++startLine;
					}

					int from = startLine;
					int to = startLine + removedNumOfBreakpoints - 1;

					// Keeps the range inside the model, so a removal that covers the end of the
					// text cannot drop more entries than exist.
					if (to >= _breakPointListModel.size()) {
						to = _breakPointListModel.size() - 1;
					}

					if ((removedNumOfBreakpoints > 0) && (to >= from)) {
						_breakPointListModel.removeRange(from, to);
					}
				}
			} catch (Exception ee) {
				ExceptionHandler.handleException(ee);
			}
		}
	}

	public void insertUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Clicking a margin row toggles that line's break point and moves the caret to the line.
		// Clearing the selection lets the same row be clicked again, and the -1 check stops that
		// clearing from toggling again.
		if (_breakPointList.getSelectedIndex() == -1) {
			return;
		}

		if (e.getValueIsAdjusting() == false) {
			int selectedIndex = _breakPointList.getSelectedIndex();

			toggleBreakPoint(selectedIndex + 1);

			this.requestFocus();
			goTo(selectedIndex + 1);

			_breakPointList.clearSelection();
		}
	}

	/**
	 * Marks this editor as changed or unchanged and updates the owner's title
	 * or the window-modified state of the root pane. Ignored while the text
	 * is being set quietly.
	 * 
	 * @see #isChanged()
	 */
	public void setChanged(boolean b) {
		if (_settingTextQuietly == false) {
			_hasChanged = b;

			if (_parent != null) {
				_parent.updateTitle();
			} else {
				JComponent parentComp =
					(JComponent) SwingUtilities.getRootPane(this);

				if (parentComp != null) {
					if (b) {
						parentComp.putClientProperty("windowModified",
							Boolean.TRUE);
					} else {
						parentComp.putClientProperty("windowModified",
							Boolean.FALSE);
					}
				}
			}
		}
	}

	void doRepaint() {
		_repaintRequired = true;
	}

	/**
	 * Repaints again if a repaint was requested via doRepaint() and the
	 * content changed.
	 */
	public void paint(Graphics g) {
		super.paint(g);

		// A repaint requested through doRepaint happens only if the content changed since the last
		// paint. Both flags are reset on every paint.
		if (_repaintRequired && _contentChanged) {
			super.repaint(getBounds());
		}

		_repaintRequired = false;
		_contentChanged = false;
	}

	/**
	 * Returns whether or not the user has changed this editor.
	 * 
	 * @return whether or not the user has changed this editor
	 */
	public boolean isChanged() {
		return _hasChanged;
	}

	/**
	 * Gets the number of lines in this editor.
	 * 
	 * @return number of lines in this editor.
	 */
	public int getLineCount() {
		// The root element always ends with a line holding only the implicit trailing newline, and
		// such a line is not counted. "a\nb" gives 2, "a\n" gives 1 and an empty document gives 0.
		Element root = getDocument().getDefaultRootElement();
		int count = root.getElementCount();
		Element lastLine = root.getElement(count - 1);

		if ((lastLine.getEndOffset() - lastLine.getStartOffset()) > 1) {
			return count;
		}

		return count - 1;
	}

	/**
	 * Prints the contents of this editor. The PrinterListener will be
	 * notified while printing takes place, waiting for user interaction and
	 * upon completion.
	 * 
	 * @param jobName
	 *            the name of the print job
	 * @param listener
	 *            an optional PrinterListener
	 */
	public void print(String jobName, PrinterJobListener listener) {
		if (_printerJobThread != null) {
			while (_printerJobThread.isBusy()) {
				try {
					Thread.sleep(5);
				} catch (Exception e) {
					break;
				}
			}
		}

		_printerJobListener = listener;
		_printerJobThread = new PrinterJobThread(this, jobName,
			_printerJobListener);

		_printerJobThread.start();
	}

	/**
	 * Returns whether or not this editor is being printed.
	 * 
	 * @return whether or not this editor is being printed
	 */
	public boolean isPrinting() {
		return (_printerJobThread != null) && _printerJobThread.isBusy();
	}

	/**
	 * Cancels the current print job if there is one active.
	 */
	public void cancelPrint() {
		if (_printerJobThread != null) {
			_printerJobThread.cancel();
		}
	}

	/**
	 * Prints out the text to the current graphics object.
	 * 
	 * @param g
	 *            the Graphics object to use
	 * @param pageFormat
	 *            the PageFormat object to use
	 * @param pageIndex
	 *            the current page number
	 * @return PAGE_EXISTS or NO_SUCH_PAGE
	 * @see Printable#print(Graphics,PageFormat,int)
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		Font font = new Font("Monospaced", Font.PLAIN,
			SCEditorProperties.getPrintFontSize());

		// All drawing below is relative to the top-left corner of the printable area.
		g.translate((int) pageFormat.getImageableX(),
			(int) pageFormat.getImageableY());

		g.setFont(font);

		FontMetrics fm = g.getFontMetrics();
		int lineHeight = fm.getHeight();
		int ascent = fm.getAscent();
		int descent = fm.getDescent();
		int width = (int) pageFormat.getImageableWidth();
		int height = (int) pageFormat.getImageableHeight();

		String headerVal;
		String footerVal;

		// Pagination and the header and footer texts are built on the first page call of a job and
		// reused for every later page. &P is the only token left to fill in per page.
		if (_printView == null) {
			_leftHeader = null;
			_centerHeader = null;
			_rightHeader = null;
			_leftFooter = null;
			_centerFooter = null;
			_rightFooter = null;
			_hasPrintHeader = false;
			_hasPrintFooter = false;

			char[] prHeader = SCEditorProperties.getPrintHeader().trim()
				.toCharArray();

			char[] prFooter = SCEditorProperties.getPrintFooter().trim()
				.toCharArray();

			DateFormat dfShort = DateFormat.getDateInstance();
			DateFormat tfShort = DateFormat.getTimeInstance();

			Date now = new Date();

			String printTime = tfShort.format(now);
			String printDate = dfShort.format(now);
			String fileTime = "";
			String fileDate = "";
			String fileName = "";

			if (_fileName != null) {
				File f = new File(_fileName);
				fileName = f.getName();

				Date fileModifiedDate = new Date(f.lastModified());

				fileTime = tfShort.format(fileModifiedDate);

				fileDate = dfShort.format(fileModifiedDate);
			}

			if (prHeader.length > 0) {
				_hasPrintHeader = true;
			}

			if (prFooter.length > 0) {
				_hasPrintFooter = true;
			}

			BasicTextUI ui = (BasicTextUI) getUI();
			View root = ui.getRootView(this);
			_printView = new PrintView(getDocument().getDefaultRootElement(),
				root, width, height, fm);

			// find out how many total pages there are
			int linesPerPage = (height - (_hasPrintHeader ? lineHeight : 0)
				- (_hasPrintFooter ? lineHeight : 0)) / lineHeight;

			// Pagination. Header and footer each take one line of the imageable height. With a
			// height of 648, a line height of 12, and both header and footer, 52 lines fit per
			// page, so 120 lines make 2 + 1 = 3 pages.
			int totalLines = _printView.calculateTotalLineCount();

			// make sure there are enough pages for remaining lines
			int totalPages =
				(totalLines / linesPerPage) + (((totalLines % linesPerPage) > 0)
				? 1 : 0);

			if (prHeader.length > 0) {
				String[] parsedHeader = parsePrintHeader(prHeader, printTime,
					printDate, fileTime, fileDate, fileName, totalPages);

				_leftHeader = parsedHeader[0];
				_centerHeader = parsedHeader[1];
				_rightHeader = parsedHeader[2];
			}

			if (prFooter.length > 0) {
				String[] parsedFooter = parsePrintHeader(prFooter, printTime,
					printDate, fileTime, fileDate, fileName, totalPages);

				_leftFooter = parsedFooter[0];
				_centerFooter = parsedFooter[1];
				_rightFooter = parsedFooter[2];
			}
		}

		// The listener receives 1-based page numbers, while Printable page indices are 0-based.
		if (_printerJobListener != null) {
			_printerJobListener.printingPage(pageIndex + 1);
		}

		boolean pageExists =
			_printView.paintPage(g, height, pageIndex, _hasPrintHeader,
			_hasPrintFooter);

		// draw header/footer
		int ypos = 0;
		// The header baseline sits at the font ascent, so the header text starts at the top of the
		// printable area. The footer baseline sits one descent above the bottom.
		int endPos = ypos + ascent;
		int pgNum = pageIndex + 1;

		if (_hasPrintHeader) {
			if (_leftHeader != null) {
				headerVal = insertPrintPageNumber(_leftHeader, pgNum);

				g.drawString(headerVal, ypos, endPos);
			}

			if (_centerHeader != null) {
				headerVal = insertPrintPageNumber(_centerHeader, pgNum);

				int center = width / 2;
				Rectangle2D stringBounds = fm.getStringBounds(headerVal, g);
				center -= (int) (stringBounds.getWidth() / 2);

				g.drawString(headerVal, center, endPos);
			}

			if (_rightHeader != null) {
				headerVal = insertPrintPageNumber(_rightHeader, pgNum);

				Rectangle2D stringBounds = fm.getStringBounds(headerVal, g);
				// Right-aligned text ends one unit inside the printable width.
				int start = width - (int) stringBounds.getWidth() - 1;

				g.drawString(headerVal, start, endPos);
			}
		}

		if (_hasPrintFooter) {
			endPos = height - descent;

			if (_leftFooter != null) {
				footerVal = insertPrintPageNumber(_leftFooter, pgNum);

				g.drawString(footerVal, ypos, endPos);
			}

			if (_centerFooter != null) {
				footerVal = insertPrintPageNumber(_centerFooter, pgNum);

				int center = width / 2;
				Rectangle2D stringBounds = fm.getStringBounds(footerVal, g);
				center -= (int) (stringBounds.getWidth() / 2);

				g.drawString(footerVal, center, endPos);
			}

			if (_rightFooter != null) {
				footerVal = insertPrintPageNumber(_rightFooter, pgNum);

				Rectangle2D stringBounds = fm.getStringBounds(footerVal, g);
				int start = width - (int) stringBounds.getWidth() - 1;

				g.drawString(footerVal, start, endPos);
			}
		}

		if (pageExists) {
			return Printable.PAGE_EXISTS;
		}

		// A request past the last page ends the job. Clearing the view makes the next print job
		// rebuild pagination, dates and header text.
		_printView = null;

		return Printable.NO_SUCH_PAGE;
	}

	/**
	 * Replaces &P in <code>text</code> with the specified page number.
	 * 
	 * @param text
	 *            the header / footer to parse
	 * @param pageNum
	 *            page number to use
	 * @return text with &P replaced with the page number
	 */
	static String insertPrintPageNumber(String text, int pageNum) {
		// Replaces every "&P". The search restarts from the start of the buffer after each
		// replacement, which is possible because a page number never contains '&'.
		int start = text.indexOf("&P");

		StringBuffer sb = new StringBuffer(text);

		while (start != -1) {
			sb.replace(start, start + 2, String.valueOf(pageNum));
			start = sb.toString().indexOf("&P");
		}

		return sb.toString();
	}

	/**
	 * Parses <code>header</code> for &L, &C, &R, &F, &P, &p, &T, &t, &D,
	 * &d.
	 * 
	 * @param header
	 *            char array to check
	 * @param printTime
	 *            time at which the document was printed
	 * @param printDate
	 *            date at which the document was printed
	 * @param fileTime
	 *            last time the file was modified
	 * @param fileDate
	 *            last date the file was modified
	 * @param fileName
	 *            name of the file being printed
	 * @param totalPages
	 *            total number of pages being printed
	 * @return String[0] = left data String[1] = center data String[2] =
	 *         right data
	 */
	static String[] parsePrintHeader(char[] header, String printTime,
		String printDate, String fileTime, String fileDate, String fileName,
		int totalPages)
	{
		// Splits a header or footer into left, center and right parts. &L, &C and &R switch the
		// part that later text goes to, and a part may be switched to more than once, in which
		// case its text accumulates. Text before any switch goes to the left part.
		StringBuffer left = new StringBuffer(header.length);
		StringBuffer center = new StringBuffer(header.length);
		StringBuffer right = new StringBuffer(header.length);

		// For example "&LFile &F&RPage &P of &p" gives left "File <name>", an empty center and
		// right "Page &P of <total>".
		boolean genLeft = true;
		boolean genCenter = false;
		boolean genRight = false;

		for (int i = 0; i < header.length; ++i) {
			if (header[i] == '&') {
				if ((i + 1) < header.length) {
					char ch = header[i + 1];

					if (ch == 'L') {
						genLeft = true;
						genCenter = false;
						genRight = false;
						++i;
					} else if (ch == 'C') {
						genLeft = false;
						genCenter = true;
						genRight = false;
						++i;
					} else if (ch == 'R') {
						genLeft = false;
						genCenter = false;
						genRight = true;
						++i;
					} else if (ch == 'F') {
						if (genLeft) {
							left.append(fileName);
						} else if (genCenter) {
							center.append(fileName);
						} else {
							right.append(fileName);
						}

						++i;
					} else if (ch == 'P') {
						if (genLeft) {
							left.append("&P");
						} else if (genCenter) {
							center.append("&P");
						} else {
							right.append("&P");
						}

						++i;
					} else if (ch == 'p') {
						if (genLeft) {
							left.append(totalPages);
						} else if (genCenter) {
							center.append(totalPages);
						} else {
							right.append(totalPages);
						}

						++i;
					} else if (ch == 'T') {
						if (genLeft) {
							left.append(printTime);
						} else if (genCenter) {
							center.append(printTime);
						} else {
							right.append(printTime);
						}

						++i;
					} else if (ch == 't') {
						if (genLeft) {
							left.append(fileTime);
						} else if (genCenter) {
							center.append(fileTime);
						} else {
							right.append(fileTime);
						}

						++i;
					} else if (ch == 'D') {
						if (genLeft) {
							left.append(printDate);
						} else if (genCenter) {
							center.append(printDate);
						} else {
							right.append(printDate);
						}

						++i;
					} else if (ch == 'd') {
						if (genLeft) {
							left.append(fileDate);
						} else if (genCenter) {
							center.append(fileDate);
						} else {
							right.append(fileDate);
						}

						++i;
					} else {
						if (genLeft) {
							left.append(header[i]).append(ch);
						} else if (genCenter) {
							center.append(header[i]).append(ch);
						} else {
							right.append(header[i]).append(ch);
						}

						++i;
					}
				} else {
					if (genLeft) {
						left.append(header[i]);
					} else if (genCenter) {
						center.append(header[i]);
					} else {
						right.append(header[i]);
					}
				}
			} else {
				if (genLeft) {
					left.append(header[i]);
				} else if (genCenter) {
					center.append(header[i]);
				} else {
					right.append(header[i]);
				}
			}
		}

		String[] retVal = new String[3];
		retVal[0] = left.toString();
		retVal[1] = center.toString();
		retVal[2] = right.toString();

		return retVal;
	}

	/**
	 * Gets the next tab stop position after a given reference position.
	 * 
	 * @param x
	 *            the current position in pixels
	 * @param tabOffset
	 *            the position within the text stream that the tab occured
	 *            at.
	 * @return the position, in pixels, of the next tab stop.
	 * @see TabExpander#nextTabStop(float,int)
	 */
	public float nextTabStop(float x, int tabOffset) {
		int tabW = SCEditorProperties.getIndentSize();

		return ((((int) x) / tabW) + 1) * tabW;
	}

	/**
	 * Sets the styles for this editor.
	 */
	public void setEditorStyles() {
		// Restyling replaces the editor kit and document, so the current text and caret are
		// captured first and put back at the end.
		String cText = "";

		try {
			cText = getDocument().getText(0, getDocument().getLength());
		} catch (Exception ex) {
		}

		int cPos = getCaretPosition();

		SCEditorProperties.load();

		setForeground(SCEditorProperties.getTextForeground());
		setBackground(SCEditorProperties.getTextBackground());
		setCaretColor(SCEditorProperties.getCaretColor());
		setSelectedTextColor(SCEditorProperties.getTextSelectionForeground());
		setSelectionColor(SCEditorProperties.getTextSelectionBackground());

		// On Windows the configured size is scaled by 4/3, so a size of 12 becomes a 16-point
		// font.
		int fontSize = isWindows()
			? (int) Math.round((double) SCEditorProperties.getFontSize() * 4.0
			/ 3.0) : SCEditorProperties.getFontSize();

		String f = SCEditorProperties.getFont();

		setFont(new Font(f, SCEditorProperties.getTextStyle(), fontSize));

		// The parser and kit must be in place before setStyles, which writes into the style set of
		// the new kit.
		initParser();

		setStyles(0, SCEditorProperties.getTextForeground(),
			SCEditorProperties.getTextBackground(), f, SCEditorProperties
			.getTextStyle(), fontSize);

		setStyles(1, SCEditorProperties
			.getKeywordsForeground(), SCEditorProperties
			.getKeywordsBackground(), f, SCEditorProperties
			.getKeywordsStyle(), fontSize);

		setStyles(2, SCEditorProperties
			.getCommentForeground(), SCEditorProperties
			.getCommentBackground(), f, SCEditorProperties
			.getCommentStyle(), fontSize);

		setStyles(3, SCEditorProperties
			.getFormalCommentForeground(), SCEditorProperties
			.getFormalCommentBackground(), f, SCEditorProperties
			.getFormalCommentStyle(), fontSize);

		setStyles(6,
			SCEditorProperties.getNumberForeground(), SCEditorProperties
			.getNumberBackground(), f,
			SCEditorProperties.getNumberStyle(), fontSize);

		setStyles(4,
			SCEditorProperties.getStringForeground(), SCEditorProperties
			.getStringBackground(), f,
			SCEditorProperties.getStringStyle(), fontSize);

		setStyles(5, SCEditorProperties
			.getOpenStringForeground(), SCEditorProperties
			.getOpenStringBackground(), f, SCEditorProperties
			.getOpenStringStyle(), fontSize);

		setStyles(7, SCEditorProperties
			.getOperatorsForeground(), SCEditorProperties
			.getOperatorsBackground(), f, SCEditorProperties
			.getOperatorsStyle(), fontSize);

		setStyles(8, SCEditorProperties
			.getPunctuationForeground(), SCEditorProperties
			.getPunctuationBackground(), f, SCEditorProperties
			.getPunctuationStyle(), fontSize);

		setStyles(9, SCEditorProperties
			.getHTMLElementNameForeground(), SCEditorProperties
			.getHTMLElementNameBackground(), f, SCEditorProperties
			.getHTMLElementNameStyle(), fontSize);

		setStyles(10, SCEditorProperties
			.getHTMLAttributeNameForeground(), SCEditorProperties
			.getHTMLAttributeNameBackground(), f, SCEditorProperties
			.getHTMLAttributeNameStyle(), fontSize);

		setStyles(11, SCEditorProperties
			.getHTMLAttributeValueForeground(), SCEditorProperties
			.getHTMLAttributeValueBackground(), f, SCEditorProperties
			.getHTMLAttributeValueStyle(), fontSize);

		setStyles(12, SCEditorProperties
			.getHTMLCommentForeground(), SCEditorProperties
			.getHTMLCommentBackground(), f, SCEditorProperties
			.getHTMLCommentStyle(), fontSize);

		setStyles(13, SCEditorProperties
			.getHTMLTagDelimiterForeground(), SCEditorProperties
			.getHTMLTagDelimiterBackground(), f, SCEditorProperties
			.getHTMLTagDelimiterStyle(), fontSize);

		setStyles(14, SCEditorProperties
			.getHTMLOperatorForeground(), SCEditorProperties
			.getHTMLOperatorBackground(), f,
			SCEditorProperties.getHTMLOperatorStyle(), fontSize);

		getDocument().putProperty(PlainDocument.tabSizeAttribute,
			new Integer(SCEditorProperties.getIndentSize()));

		// keep the re-set text out of the undo history
		getDocument().removeUndoableEditListener(this);

		// Re-setting the text passes through changedUpdate and changes the margin entries, so
		// break points are saved first and restored afterwards without firing events. The same
		// text is set again, so the editor keeps its changed state.
		BreakPointLocation[] locations = getBreakPoints();
		boolean changed = _hasChanged;
		setText(cText);
		setChanged(changed);
		setBreakPoints(locations);
		getDocument().addUndoableEditListener(this);

		// need to check this in case the document was smaller or larger than
		// when the last style was set
		int docEnd = getDocument().getLength();

		if (cPos > docEnd) {
			cPos = docEnd;
		} else if (cPos < 0) {
			cPos = 0;
		}

		setCaretPosition(cPos);
		updateParentScrollbars();
		updateBreakPointUI();
	}

	private void initParser() {
		// A parser is loaded only when none is set. Type "sql" loads
		// com.sybase.central.editor.SqlParser, and any failure falls back to PlainParser.
		if (_parserClass == null) {
			try {
				_parserClass = (Parser) Class.forName(
					"com.sybase.central.editor." + Character
					.toUpperCase(_editorType.charAt(0)) +
					_editorType.substring(1) + "Parser").newInstance();
			} catch (Exception ex) {
				try {
					_parserClass =
						(Parser) Class.forName(
						"com.sybase.central.editor.PlainParser")
						.newInstance();
				} catch (Exception iex) {
					ExceptionHandler.handleException(iex);
				}
			}
		}

		// keyPressed watches these last characters to detect a completed block token. ' ' stands
		// in when the parser has no such token.
		if (_parserClass.getBlockBegin().length() > 0) {
			_lastBlockBeginChar = _parserClass.getBlockBegin().charAt(
				_parserClass.getBlockBegin().length() - 1);
		} else {
			_lastBlockBeginChar = ' ';
		}

		if (_parserClass.getBlockEnd().length() > 0) {
			_lastBlockEndChar = _parserClass.getBlockEnd().charAt(
				_parserClass.getBlockEnd().length() - 1);
		} else {
			_lastBlockEndChar = ' ';
		}

		// The old document, kit and style set are released before the new kit is installed.
		if (getDocument() instanceof SCDocument) {
			((SCDocument) getDocument()).destroy();
		} else {
			getDocument().removeDocumentListener(this);
			getDocument().removeUndoableEditListener(this);
		}

		if (_kit != null) {
			_kit.deinstall(this);
		}

		if (_styles != null) {
			_styles.destroy();
		}

		_kit = new SCEditorKit(_editorType, _parserClass, this);

		// Installing the kit for "text/<type>" gives the pane a new document, so the listeners are
		// attached at the end to whatever document the pane holds after the switch.
		setEditorKitForContentType("text/" + _editorType, _kit);
		setContentType("text/" + _editorType);

		_styles = ((SCEditorKit) _kit).getStylePreferences();

		getDocument().addUndoableEditListener(this);
		getDocument().addDocumentListener(this);
	}

	private void updateParentScrollbars() {
		if ((_scrollPane == null) && (getParent() instanceof JViewport)) {
			if (getParent().getParent() instanceof JScrollPane) {
				_scrollPane = (JScrollPane) getParent().getParent();
			}
		}

		if (_scrollPane != null) {
			if (SCEditorProperties.getHorizontalScrollBar()) {
				_scrollPane.setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			} else {
				_scrollPane.setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			}

			if (SCEditorProperties.getVerticalScrollBar()) {
				_scrollPane.setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			} else {
				_scrollPane.setVerticalScrollBarPolicy(
					JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			}

			_scrollPane.getViewport().setBackground(getBackground());
		}
	}

	/**
	 * Sets the text to display within this editor.
	 */
	public void setText(String text) {
		// While the flag is set, setChanged ignores calls, so the document events from replacing
		// the text do not mark the editor as changed. The new text then counts as unchanged.
		_settingTextQuietly = true;
		super.setText(text);
		setCaretPosition(0);
		_settingTextQuietly = false;
		setChanged(false);
	}

	/**
	 * Sets the text to display within this editor.
	 */
	public void setText(String text, Parser parser) {
		setEditorType(parser);
		setText(text);
	}

	/**
	 * Replaces the currently selected content with <code>text</code>. If
	 * there is no selection this is a insert method.
	 */
	final void replaceSelection(final String text, boolean doubleBuffered) {
		// The direct path removes the selection and inserts the text into the document itself. An
		// empty or null text only removes. A bad offset gives the look-and-feel's error feedback.
		if (doubleBuffered) {
			try {
				Document doc = getDocument();
				Caret caret = getCaret();
				int p0 = Math.min(caret.getDot(), caret.getMark());
				int p1 = Math.max(caret.getDot(), caret.getMark());

				if (p0 != p1) {
					doc.remove(p0, p1 - p0);
				}

				if ((text != null) && (text.length() > 0)) {
					doc.insertString(p0, text, null);
				}
			} catch (BadLocationException ex) {
				UIManager.getLookAndFeel().provideErrorFeedback(this);
			}
		} else {
			super.replaceSelection(text);
		}
	}

	/**
	 * Inserts <code>text</code> at <code>caretPos</code>.
	 */
	public void insert(String text, int caretPos) {
		// Collapses the selection to caretPos so the replacement becomes a plain insert.
		setSelectionStart(caretPos);
		setSelectionEnd(caretPos);
		replaceSelection(text, true);
	}

	/**
	 * Inserts <code>text</code> at <code>pos</code>.
	 */
	public void insert(String text, int pos, BoundedRangeModel model) {
		insert(new StringReader(text), pos, model);
	}

	/**
	 * Inserts <code>reader</code> into this editor at <code>pos</code>.
	 */
	public void insert(Reader reader, int pos, BoundedRangeModel model) {
		// Waits once, for one second, for a running loader, then gives up with
		// IllegalStateException. Two loaders never run at the same time.
		if ((_loader != null) && _loader.isAlive()) {
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}

			if ((_loader != null) && _loader.isAlive()) {
				throw new IllegalStateException("Loader thread is already"
					+ " active!");
			}
		}

		// done() attaches the listeners again once the text is in.
		getDocument().removeDocumentListener(this);
		getDocument().removeUndoableEditListener(this);

		_loader = new FileLoader(this, reader, getCaretPosition(),
			model, pos, false);

		_loader.start();
	}

	public void append(String text) {
		insert(text, getDocument().getLength());
	}

	public void append(String text, BoundedRangeModel model) {
		insert(text, getDocument().getLength(), model);
	}

	/**
	 * Sets this editor's type and colorizes the text in the editor
	 * accordingly.
	 * 
	 * @param editorType
	 *            the editor type; the parser class
	 *            <CODE>com.sybase.central.editor.&lt;Type&gt;Parser</CODE>
	 *            is loaded for it, falling back to the plain text parser.
	 *            <CODE>null</CODE> selects the plain type.
	 */
	public void setEditorType(String editorType) {
		// The type is lower-cased, and the parser is dropped only when the type actually changes,
		// so initParser loads a new one just in that case.
		if (editorType == null) {
			if (!"plain".equals(_editorType)) {
				_parserClass = null;
			}

			_editorType = "plain";
		} else if (!_editorType.equals(editorType.toLowerCase())) {
			_editorType = editorType.toLowerCase();
			_parserClass = null;
		}

		initParser();
		setEditorStyles();
	}

	/**
	 * Sets the type of this editor using the the specified parser.
	 */
	public void setEditorType(Parser parser) {
		// Passing the parser already in use does nothing, so no restyle takes place.
		if (_parserClass == parser) {
			return;
		}

		_parserClass = parser;

		// derive the editor type from the parser's class name
		String className = null;

		if (_parserClass != null) {
			int endIndex;
			String parserClassName = _parserClass.getClass().getName();
			String truncatedClassName;

			// The type is the class's simple name without "Parser": com.example.SqlParser gives
			// "sql". A name without "Parser" or without a package gives "x".
			if ((endIndex = parserClassName.indexOf("Parser")) > 0) {
				truncatedClassName = parserClassName.substring(0, endIndex);
			} else {
				truncatedClassName = "X";
			}

			int startIndex;

			if ((startIndex = truncatedClassName.lastIndexOf(".")) > 0) {
				className = truncatedClassName.substring(startIndex + 1);
			} else {
				className = "X";
			}
		} else {
			className = "X";
		}

		if (className == null) {
			_editorType = "plain";
		} else {
			_editorType = className.toLowerCase();
		}

		initParser();
		setEditorStyles();
	}

	/**
	 * Sets the styles for the requested scan type.
	 */
	void setStyles(int type, Color fore, Color back, String family, int style,
		int size)
	{
		// A scan value with no style in the current set is ignored.
		Style s = _styles.getStyleForScanValue(type);

		if (s != null) {
			StyleConstants.setForeground(s, fore);
			StyleConstants.setBackground(s, back);
			StyleConstants.setFontFamily(s, family);
			StyleConstants.setFontSize(s, size);

			// The style values follow the Font constants: 0 plain, 1 bold, 2 italic, 3 bold
			// italic. Any other value is treated as plain.
			switch (style) {
				case 0:
					StyleConstants.setBold(s, false);
					StyleConstants.setItalic(s, false);

					break;

				case 1:
					StyleConstants.setBold(s, true);
					StyleConstants.setItalic(s, false);

					break;

				case 2:
					StyleConstants.setBold(s, false);
					StyleConstants.setItalic(s, true);

					break;

				case 3:
					StyleConstants.setBold(s, true);
					StyleConstants.setItalic(s, true);

					break;
				default:
					StyleConstants.setBold(s, false);
					StyleConstants.setItalic(s, false);

					break;
			}
		}
	}

	/**
	 * Returns the editor type as set by setEditorType().
	 * 
	 * @see #setEditorType
	 */
	public String getEditorType() {
		return _editorType;
	}

	/**
	 * Make sure UI reflects correct undo/redo state.
	 */
	public void undoableEditHappened(UndoableEditEvent event) {
		if (event != null) {
			_undo.addEdit(event.getEdit());
		}

		// The changed flag follows whether anything can still be undone, so undoing every edit
		// marks the editor unchanged again.
		setChanged(_undo.canUndo());

		if (_parent != null) {
			_parent.updateUndoRedoState();
		}
	}

	/**
	 * Gets the UndoManager for this editor.
	 * 
	 * @return the UndoManager for this editor
	 */
	public UndoManager getUndoManager() {
		return _undo;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void focusGained(FocusEvent e) {
		super.repaint(getBounds());

		_hasFocus = true;

		getCaret().setVisible(true);
	}

	public void focusLost(FocusEvent e) {
		// Temporary focus loss is ignored. Focus moving to a component of the
		// com.sybase.central.editor package, or into a container from that package, keeps
		// _hasFocus set. A class without package information ends in the catch and counts as focus
		// lost.
		if (e.isTemporary() == false) {
			Component oppComp = e.getOppositeComponent();

			if (oppComp != null) {
				try {
					if (oppComp.getClass().getPackage().getName()
						.equals("com.sybase.central.editor") == false)
					{
						Component parent = oppComp.getParent();
						boolean hasFocus = false;

						while (parent != null) {
							if (parent.getClass().getPackage().getName()
								.equals("com.sybase.central.editor"))
							{
								hasFocus = true;
								break;
							}

							parent = parent.getParent();
						}

						if (hasFocus == false) {
							_hasFocus = false;
						}
					}
				} catch (Exception ioe) {
					_hasFocus = false;
				}
			} else {
				_hasFocus = false;
			}
		}
	}

	public void componentHidden(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentResized(ComponentEvent e) {
		updateParentScrollbars();
	}

	public void componentShown(ComponentEvent e) {
		updateParentScrollbars();
	}

	public void ancestorAdded(AncestorEvent e) {
		updateBreakPointUI();
	}

	public void ancestorRemoved(AncestorEvent e) {
		// do nothing
	}

	public void ancestorMoved(AncestorEvent e) {
		// do nothing
	}

	public void processEvent(AWTEvent event) {
		// Every mouse event whose modifiers are exactly Shift and button 1, drags and releases
		// included, bypasses the default handling and only moves the caret's dot.
		if (event instanceof MouseEvent) {
			MouseEvent me = (MouseEvent) event;

			// shift+click extends the selection to the clicked position
			if (me.getModifiers() == (InputEvent.SHIFT_MASK
				| InputEvent.BUTTON1_MASK))
			{
				moveCaretPosition(viewToModel(me.getPoint()));

				return;
			}
		}

		super.processEvent(event);
	}

	public void mousePressed(MouseEvent e) {
		// Both press and release check for the popup trigger, because platforms differ on which of
		// the two is the trigger.
		if (e.isPopupTrigger()) {
			if (e.getSource() == this) {
				UIUtils.showJPopupMenu(getPopupMenu(), this, new Point(e
					.getX(), e.getY()));
			} else if (e.getSource() == _breakPointList) {
				// List rows are 0-based line indices, and the break point actions add 1 for the
				// 1-based line.
				_breakPointActionLine = _breakPointList.locationToIndex(e
					.getPoint());

				Object o = _breakPointListModel.get(_breakPointActionLine);

				if (o instanceof BreakPoint) {
					BreakPoint b = (BreakPoint) o;

					// Enabled break points (state 0) can be disabled, removed or edited, and
					// disabled ones (state 1) can be enabled, removed or edited. Removed ones
					// (state 2) can only be inserted, and only when the client allows a break on
					// that line or there is no client.
					if (b.getState() == 0) {
						_enableBreakPointAction.setEnabled(false);
						_disableBreakPointAction.setEnabled(true);
						_insertBreakPointAction.setEnabled(false);
						_removeBreakPointAction.setEnabled(true);
						_showPropertyBreakPointAction.setEnabled(true);
					} else if (b.getState() == 1) {
						_enableBreakPointAction.setEnabled(true);
						_disableBreakPointAction.setEnabled(false);
						_insertBreakPointAction.setEnabled(false);
						_removeBreakPointAction.setEnabled(true);
						_showPropertyBreakPointAction.setEnabled(true);
					} else if (b.getState() == 2) {
						if (_breakPointClient != null) {
							if (_breakPointClient
								.canBreakOnLine(_breakPointActionLine + 1))
							{
								_enableBreakPointAction.setEnabled(false);
								_disableBreakPointAction.setEnabled(false);
								_insertBreakPointAction.setEnabled(true);
								_removeBreakPointAction.setEnabled(false);
								_showPropertyBreakPointAction.setEnabled(
									false);
							} else {
								_enableBreakPointAction.setEnabled(false);
								_disableBreakPointAction.setEnabled(false);
								_insertBreakPointAction.setEnabled(false);
								_removeBreakPointAction.setEnabled(false);
								_showPropertyBreakPointAction.setEnabled(
									false);
							}
						} else {
							_enableBreakPointAction.setEnabled(false);
							_disableBreakPointAction.setEnabled(false);
							_insertBreakPointAction.setEnabled(true);
							_removeBreakPointAction.setEnabled(false);
							_showPropertyBreakPointAction.setEnabled(false);
						}
					}
				}

				UIUtils.showJPopupMenu(_breakPointPopupMenu, this, new Point(e
					.getX(), e.getY()));
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			if (e.getSource() == this) {
				UIUtils.showJPopupMenu(getPopupMenu(), this, new Point(e
					.getX(), e.getY()));
			} else if (e.getSource() == _breakPointList) {
				_breakPointActionLine = _breakPointList.locationToIndex(e
					.getPoint());

				Object o = _breakPointListModel.get(_breakPointActionLine);

				if (o instanceof BreakPoint) {
					BreakPoint b = (BreakPoint) o;

					if (b.getState() == 0) {
						_enableBreakPointAction.setEnabled(false);
						_disableBreakPointAction.setEnabled(true);
						_insertBreakPointAction.setEnabled(false);
						_removeBreakPointAction.setEnabled(true);
						_showPropertyBreakPointAction.setEnabled(true);
					} else if (b.getState() == 1) {
						_enableBreakPointAction.setEnabled(true);
						_disableBreakPointAction.setEnabled(false);
						_insertBreakPointAction.setEnabled(false);
						_removeBreakPointAction.setEnabled(true);
						_showPropertyBreakPointAction.setEnabled(true);
					} else if (b.getState() == 2) {
						if (_breakPointClient != null) {
							if (_breakPointClient
								.canBreakOnLine(_breakPointActionLine + 1))
							{
								_enableBreakPointAction.setEnabled(false);
								_disableBreakPointAction.setEnabled(false);
								_insertBreakPointAction.setEnabled(true);
								_removeBreakPointAction.setEnabled(false);
								_showPropertyBreakPointAction.setEnabled(
									false);
							} else {
								_enableBreakPointAction.setEnabled(false);
								_disableBreakPointAction.setEnabled(false);
								_insertBreakPointAction.setEnabled(false);
								_removeBreakPointAction.setEnabled(false);
								_showPropertyBreakPointAction.setEnabled(
									false);
							}
						} else {
							_enableBreakPointAction.setEnabled(false);
							_disableBreakPointAction.setEnabled(false);
							_insertBreakPointAction.setEnabled(true);
							_removeBreakPointAction.setEnabled(false);
							_showPropertyBreakPointAction.setEnabled(false);
						}
					}
				}

				UIUtils.showJPopupMenu(_breakPointPopupMenu, this, new Point(e
					.getX(), e.getY()));
			}
		}
	}

	public void cutActionPerformed() {
		getPopupMenu().setVisible(false);
		cut();
	}

	public void copyActionPerformed() {
		getPopupMenu().setVisible(false);
		copy();
	}

	public void pasteActionPerformed() {
		getPopupMenu().setVisible(false);
		paste();
	}

	Frame getParentFrame() {
		Component comp = getParent();

		while ((comp != null) && (comp instanceof Frame == false)) {
			comp = comp.getParent();
		}

		return (Frame) comp;
	}

	Dialog getParentDialog() {
		Component comp = getParent();

		while ((comp != null) && (comp instanceof Dialog == false)) {
			comp = comp.getParent();
		}

		return (Dialog) comp;
	}

	public void customizeActionPerformed() {
		getPopupMenu().setVisible(false);
		CustomizeDialog dialog =
			getCustomizeDialog(SwingUtilities.windowForComponent(this));

		dialog.selectComponent(this);

		UIUtils.ensureWindowIsVisible(dialog);
		dialog.setVisible(true);
	}

	public void findReplaceActionPerformed() {
		((FindReplaceDialog) getFindReplaceDialog()).attachListener(this);

		String selText = getSelectedText();

		if (isEditable() == false) {
			// nothing can be replaced in a read-only editor
			((FindReplaceDialog) getFindReplaceDialog())
				.replaceButton.setEnabled(false);

			((FindReplaceDialog) getFindReplaceDialog())
				.replaceAllButton.setEnabled(false);
		} else {
			if (((FindReplaceDialog) getFindReplaceDialog())
				.getSearchText().length() > 0)
			{
				((FindReplaceDialog) getFindReplaceDialog())
					.replaceButton.setEnabled(true);

				((FindReplaceDialog) getFindReplaceDialog())
					.replaceAllButton.setEnabled(true);
			} else {
				((FindReplaceDialog) getFindReplaceDialog())
					.replaceButton.setEnabled(false);

				((FindReplaceDialog) getFindReplaceDialog())
					.replaceAllButton.setEnabled(false);
			}
		}

		// A single-line selection becomes the search text. A multi-line selection turns on
		// search-in-selection instead.
		if ((selText != null) && (selText.length() > 0)) {
			((FindReplaceDialog) getFindReplaceDialog())
				.searchInSelection.setEnabled(true);

			if (selText.indexOf('\n') == -1) {
				((FindReplaceDialog) getFindReplaceDialog())
					.findComponent.getEditor().setItem(selText);
			} else {
				((FindReplaceDialog) getFindReplaceDialog())
					.searchInSelection.setSelected(true);
			}
		} else {
			((FindReplaceDialog) getFindReplaceDialog())
				.searchInSelection.setSelected(false);

			((FindReplaceDialog) getFindReplaceDialog())
				.searchInSelection.setEnabled(false);
		}

		UIUtils.ensureWindowIsVisible(getFindReplaceDialog());
		getFindReplaceDialog().setVisible(true);
		requestFocus();
	}

	/**
	 * Finds the next occurrence of the current search text, or shows the
	 * find dialog if there is no search text yet.
	 */
	public void findNextActionPerformed() {
		((FindReplaceDialog) getFindReplaceDialog()).downDirection
			.setSelected(true);

		((FindReplaceDialog) getFindReplaceDialog()).attachListener(this);

		// With no search text yet, the dialog is shown instead of searching.
		if ((((FindReplaceDialog) getFindReplaceDialog()).getSearchText() ==
			null) || (((FindReplaceDialog) getFindReplaceDialog())
			.getSearchText().length() == 0))
		{
			UIUtils.ensureWindowIsVisible(getFindReplaceDialog());
			getFindReplaceDialog().setVisible(true);
		} else {
			// search down
			((FindReplaceDialog) getFindReplaceDialog()).find();
		}
	}

	/**
	 * Finds the previous occurrence of the current search text, or shows the
	 * find dialog if there is no search text yet.
	 */
	public void findPreviousActionPerformed() {
		((FindReplaceDialog) getFindReplaceDialog()).upDirection
			.setSelected(true);

		((FindReplaceDialog) getFindReplaceDialog()).attachListener(this);

		if ((((FindReplaceDialog) getFindReplaceDialog()).getSearchText() ==
			null) || (((FindReplaceDialog) getFindReplaceDialog())
			.getSearchText().length() == 0))
		{
			UIUtils.ensureWindowIsVisible(getFindReplaceDialog());
			getFindReplaceDialog().setVisible(true);
		} else {
			// search up
			((FindReplaceDialog) getFindReplaceDialog()).find();
		}
	}

	public void findNextSelectedActionPerformed() {
		((FindReplaceDialog) getFindReplaceDialog()).downDirection
			.setSelected(true);

		((FindReplaceDialog) getFindReplaceDialog()).attachListener(this);

		((FindReplaceDialog) getFindReplaceDialog()).findComponent.getEditor()
			.setItem(getSelectedText());

		((FindReplaceDialog) getFindReplaceDialog()).find();
	}

	public void findPreviousSelectedActionPerformed() {
		((FindReplaceDialog) getFindReplaceDialog()).upDirection
			.setSelected(true);

		((FindReplaceDialog) getFindReplaceDialog()).attachListener(this);

		((FindReplaceDialog) getFindReplaceDialog()).findComponent.getEditor()
			.setItem(getSelectedText());

		((FindReplaceDialog) getFindReplaceDialog()).find();
	}

	public void findMatchingBraceActionPerformed() {
		findMatchingBrace(false);
	}

	public void selectToMatchingBraceActionPerformed() {
		findMatchingBrace(true);
	}

	public void undoActionPerformed() {
		if (getUndoManager().canUndo()) {
			getUndoManager().undo();
		}

		// Updates the changed flag and the owner's undo/redo state even when there was nothing to
		// undo.
		undoableEditHappened(null);
	}

	public void redoActionPerformed() {
		if (getUndoManager().canRedo()) {
			getUndoManager().redo();
		}

		undoableEditHappened(null);
	}

	/**
	 * Moves to, or selects to, the bracket that matches the one at or just before the caret.
	 * Nesting is tracked by counting; brackets inside strings or comments count like any other.
	 */
	private void findMatchingBrace(boolean select) {
		int docLength = getDocument().getLength();
		char[] content = new char[docLength];

		try {
			getDocument().getText(0, docLength).getChars(0, docLength,
				content, 0);
		} catch (Exception ex) {
			return;
		}

		int caretPos = getCaretPosition();
		boolean match = false;
		boolean forward = true;
		char firstChar;
		char secondChar = '(';

		if (docLength == 0) {
			return;
		}

		// A caret at the end of the text checks the last character.
		if (caretPos >= docLength) {
			caretPos = docLength - 1;
		}

		switch ((firstChar = content[caretPos])) {
			case '(':
				match = true;
				forward = true;
				secondChar = ')';

				break;
			case ')':
				match = true;
				forward = false;
				secondChar = '(';

				break;
			case '{':
				match = true;
				forward = true;
				secondChar = '}';

				break;
			case '}':
				match = true;
				forward = false;
				secondChar = '{';

				break;
			case '<':
				match = true;
				forward = true;
				secondChar = '>';

				break;
			case '>':
				match = true;
				forward = false;
				secondChar = '<';

				break;
			case '[':
				match = true;
				forward = true;
				secondChar = ']';

				break;
			case ']':
				match = true;
				forward = false;
				secondChar = '[';

				break;
			default:
				break;
		}

		// see if char before cursor has a brace
		if ((match == false) && (caretPos > 0)) {
			--caretPos;

			switch ((firstChar = content[caretPos])) {
				case '(':
					match = true;
					forward = true;
					secondChar = ')';

					break;
				case ')':
					match = true;
					forward = false;
					secondChar = '(';

					break;
				case '{':
					match = true;
					forward = true;
					secondChar = '}';

					break;
				case '}':
					match = true;
					forward = false;
					secondChar = '{';

					break;
				case '<':
					match = true;
					forward = true;
					secondChar = '>';

					break;
				case '>':
					match = true;
					forward = false;
					secondChar = '<';

					break;
				case '[':
					match = true;
					forward = true;
					secondChar = ']';

					break;
				case ']':
					match = true;
					forward = false;
					secondChar = '[';

					break;
				default:
					break;
			}
		}

		// if neither of those chars was a (), [], {} or <> then forget about
		// searching for a bracket
		if (match == false) {
			return;
		}

		int offset;
		int braceCount = 1;

		// Searches forward from just after the opening bracket. braceCount starts at 1 for that
		// bracket.
		if (forward) {
			++caretPos;

			for (offset = caretPos; offset < docLength; ++offset) {
				if (content[offset] == firstChar) {
					++braceCount;
				} else if (content[offset] == secondChar) {
					--braceCount;

					if (braceCount == 0) {
						// we now have a cpos and an offset
						break;
					}
				}
			}
		} else {
			--caretPos;

			for (offset = caretPos; offset > -1; --offset) {
				if (content[offset] == firstChar) {
					++braceCount;
				} else if (content[offset] == secondChar) {
					--braceCount;

					if (braceCount == 0) {
						// we now have a cpos and an offset
						break;
					}
				}
			}
		}

		if (braceCount == 0) {
			// we have a match
			if (select) {
				// caretPos was moved one past the opening bracket, so it is stepped back. "(a)"
				// with the caret at 0 selects 0..3.
				if (forward) {
					--caretPos;
					setSelectionStart(caretPos);
					setSelectionEnd(offset + 1);
				} else {
					setSelectionStart(offset);
					// Backwards, caretPos is one before the closing bracket, so + 2 ends the
					// selection just after it. "(a)" with the caret at 2 also selects 0..3.
					setSelectionEnd(caretPos + 2);
				}
			} else {
				setCaretPosition(offset);
			}
		} else {
			// no match could be found
			return;
		}
	}

	public void deleteNextActionPerformed() {
		nextWord(true);
		deleteSelection();
	}

	public void deletePreviousActionPerformed() {
		previousWord(true);
		deleteSelection();
	}

	private void nextWord(boolean select) {
		int cpos = getCaretPosition();

		try {
			cpos = Utilities.getNextWord(this, cpos);

			if (select) {
				moveCaretPosition(cpos);
			} else {
				setCaretPosition(cpos);
			}
		} catch (BadLocationException ex) {
			// Past the last word, the caret goes to the end of the paragraph.
			try {
				Element para = Utilities.getParagraphElement(this, cpos);

				cpos = para.getEndOffset();

				if (select) {
					moveCaretPosition(cpos);
				} else {
					setCaretPosition(cpos);
				}
			} catch (Exception eex) {
			}
		}
	}

	private void previousWord(boolean select) {
		try {
			int cpos = Utilities.getPreviousWord(this, getCaretPosition());

			if (select) {
				moveCaretPosition(cpos);
			} else {
				setCaretPosition(cpos);
			}
		} catch (BadLocationException ex) {
			// do nothing
		}
	}

	public void homeActionPerformed() {
		homeActionPerformed(false);
	}

	public void homeSelectActionPerformed() {
		homeActionPerformed(true);
	}

	/**
	 * Returns the 1-based column of the first non-white character on the caret's row. Tabs advance
	 * to the next indent stop. A blank row, or any error, gives 1. With indent size 4, "\t  x"
	 * gives 7.
	 */
	private int getFirstTextPositionForLine(int pos) {
		try {
			int start = Utilities.getRowStart(this, pos);
			int end = Utilities.getRowEnd(this, pos);

			String s = getDocument().getText(start, end - start);
			char[] chars = s.toCharArray();
			int offset = 0;

			for (int i = 0; i < chars.length; ++i) {
				if (chars[i] == ' ') {
					++offset;
				} else if (chars[i] == '\t') {
					offset += SCEditorProperties.getIndentSize();

					offset = (offset / SCEditorProperties.getIndentSize())
						* SCEditorProperties.getIndentSize();
				}

				if (Character.isWhitespace(chars[i]) == false) {
					return offset + 1;
				}
			}

			return 1;
		} catch (Exception ex) {
		}

		return 1;
	}

	private void homeActionPerformed(boolean select) {
		// Home toggles: from the leading white space (column 2 up to the first text column) it
		// goes to the line start; anywhere else it goes to the first text column.
		Point caretPos = getCaretLineAndColumn();
		int x = caretPos.x;
		int y = caretPos.y;
		int firstCharPos =
			getFirstTextPositionForLine(getCaret().getDot());

		// calculate how far to the first non-whitespace char
		int pos = 0;

		if ((x <= firstCharPos) && (x > 1)) {
			// caret is within the leading white space: go to the line start
			pos = getOffset(y, 0);
		} else {
			pos = getOffset(y, firstCharPos);
		}

		if (select) {
			moveCaretPosition(pos);
		} else {
			setCaretPosition(pos);
		}
	}

	public void lineCutActionPerformed() {
		// go to begin of line
		doBeginLineAction();

		// select end of current line
		doSelectionEndLineAction();

		// select one more char to select eol
		doSelectionForwardAction();

		// cut 'line' to clipboard
		cut();
	}

	public void lineDeleteActionPerformed() {
		// go to begin of line
		doBeginLineAction();

		// select end of current line
		doSelectionEndLineAction();

		// select one more char to select eol
		doSelectionForwardAction();

		deleteSelection();
	}

	public void goToLineActionPerformed() {
		Window parent = SwingUtilities.windowForComponent(SCEditor.this);
		GoToDialog dialog = null;

		// A window that is not a Frame is taken to be a Dialog.
		if (parent instanceof Frame) {
			dialog = new GoToDialog((Frame) parent, getCaretLineAndColumn().y);
		} else {
			dialog = new GoToDialog((Dialog) parent,
				getCaretLineAndColumn().y);
		}

		// The dialog is modal, so show() returns only after it is closed, and the value is read
		// from it afterwards.
		dialog.show();
		dialog.dispose();

		int goto_line = dialog.getValue();

		// -1 means the dialog was cancelled or closed.
		if (goto_line == -1) {
			return;
		}

		goTo(goto_line);
	}

	public void toUpperCaseActionPerformed() {
		// Does nothing without a selection. Otherwise the selected range is replaced by its
		// converted text and then selected again.
		if (getSelectedText() == null) {
			return;
		}

		String text = getSelectedText().toUpperCase();
		int start = getSelectionStart();
		int end = getSelectionEnd();
		int newEnd = end - start;

		try {
			getDocument().remove(start, newEnd);
			getDocument().insertString(start, text, null);
			setSelectionStart(start);
			setSelectionEnd(end);
		} catch (Exception ex) {
		}
	}

	public void toLowerCaseActionPerformed() {
		if (getSelectedText() == null) {
			return;
		}

		String text = getSelectedText().toLowerCase();
		int start = getSelectionStart();
		int end = getSelectionEnd();
		int newEnd = end - start;

		try {
			getDocument().remove(start, newEnd);
			getDocument().insertString(start, text, null);
			setSelectionStart(start);
			setSelectionEnd(end);
		} catch (Exception ex) {
		}
	}

	public void deleteSelection() {
		int start = getSelectionStart();
		int end = getSelectionEnd();
		int newEnd = end - start;

		try {
			getDocument().remove(start, newEnd);
		} catch (Exception ex) {
		}
	}

	private void doBeginLineAction() {
		getBeginLineAction().actionPerformed(null);
	}

	private void doSelectionBeginLineAction() {
		getSelectBeginLineAction().actionPerformed(null);
	}

	private void doSelectionEndLineAction() {
		getSelectEndLineAction().actionPerformed(null);
	}

	private void doSelectionForwardAction() {
		// The Swing action is looked up by name on first use and cached.
		if (_selectionForwardAction == null) {
			Action[] allActions = ((EditorKit) getEditorKit()).getActions();

			for (int i = 0; i < allActions.length; ++i) {
				Action action = allActions[i];

				if (action.getValue(Action.NAME).equals("selection-forward")) {
					_selectionForwardAction = action;
					break;
				}
			}
		}

		_selectionForwardAction.actionPerformed(null);
	}

	private void doSelectionUpAction() {
		if (_selectionUpAction == null) {
			Action[] allActions = ((EditorKit) getEditorKit()).getActions();

			for (int i = 0; i < allActions.length; ++i) {
				Action action = allActions[i];

				if (action.getValue(Action.NAME).equals("selection-up")) {
					_selectionUpAction = action;
					break;
				}
			}
		}

		_selectionUpAction.actionPerformed(null);
	}

	/**
	 * Turns on/off the popup menu that is displayed when right clicking.
	 * 
	 * @param b
	 *            whether or not to turn on/off the popup menu
	 */
	public void setPopupMenuEnabled(boolean b) {
		_popupMenuEnabled = b;
	}

	/**
	 * Returns whether or not the popup menu is displayed when right clicking.
	 * 
	 * @return whether or not the popup menu is displayed
	 */
	public boolean isPopupMenuEnabled() {
		return _popupMenuEnabled;
	}

	/**
	 * Gets the current popup menu associated with the SCEditor.
	 * 
	 * @return the current popup menu
	 */
	public JPopupMenu getPopupMenu() {
		// The menu is built once. Which items it has depends on the flags given at construction.
		if (_popupMenu == null) {
			_popupMenu = new JPopupMenu();

			_popupMenu.add(new SybMenuItem(getCutAction()));
			_popupMenu.add(new SybMenuItem(getCopyAction()));
			_popupMenu.add(new SybMenuItem(getPasteAction()));

			if (_showCustomizeOnPopup) {
				_popupMenu.addSeparator();
				_popupMenu.add(new SybMenuItem(getCustomizeAction()));
			}

			if (_showFindReplaceOnPopup) {
				_popupMenu.addSeparator();
				_popupMenu.add(new SybMenuItem(getFindReplaceAction()));
				_popupMenu.add(new SybMenuItem(getFindNextAction()));
			}
		} else {
			// When the menu is reused, the cut and copy getters are called to refresh their
			// enabled state from the current selection.
			getCutAction();
			getCopyAction();
		}

		return _popupMenu;
	}

	/**
	 * Finds the next occurrence of <code>find</code> in this editor.
	 * 
	 * @param find
	 *            the String to find
	 * @param matchCase
	 *            whether or not to match case
	 * @param wholeWord
	 *            find only whole words
	 * @param inSelection
	 *            whether or not to search within the existing selection
	 * @param forward
	 *            whether or not to search forward from current cursor
	 *            position
	 * @return if <code>find</code> was found in this editor
	 */
	public boolean find(String find, boolean matchCase, boolean wholeWord,
		boolean inSelection, boolean forward)
	{
		if (find == null) {
			return false;
		}

		String text = "";
		int dotPos = 0;

		// Within a selection, only the selected text is searched from its start, and a hit is
		// shifted back by the selection start afterwards.
		if (inSelection) {
			dotPos = 0;

			try {
				text = getDocument().getText(getSelectionStart(),
					getSelectionEnd() - getSelectionStart());
			} catch (Exception ex) {
			}
		} else {
			try {
				text = getDocument().getText(0, getDocument().getLength());
			} catch (Exception ex) {
			}

			dotPos = getCaretPosition();

			// A forward search starts at the selection end and a backward search at the selection
			// start, so a repeated search skips the current hit.
			if (forward) {
				dotPos = getSelectionEnd();
			} else {
				dotPos = getSelectionStart();
			}

			// if there is trailing whitespace dotPos might be at the end so
			// start again from the beginning
			if ((dotPos > 0) && forward) {
				int textLength = text.length() - 1;
				int lastCharNot = text.trim().length();
				char last = text.charAt(textLength);

				while ((textLength >= lastCharNot) && Character.isWhitespace(
					last))
				{
					--textLength;
					last = text.charAt(textLength);
				}

				if (dotPos > textLength) {
					dotPos = 0;
				}
			}
		}

		int pos = -1;
		boolean findNext = true;

		while (findNext) {
			if (matchCase) {
				if (forward) {
					pos = text.indexOf(find, dotPos);
				} else {
					pos = text.substring(0, dotPos).lastIndexOf(find);
				}
			} else {
				if (forward) {
					pos = text.toLowerCase().indexOf(find.toLowerCase(),
						dotPos);
				} else {
					pos = text.substring(0, dotPos).toLowerCase()
						.lastIndexOf(find.toLowerCase());
				}
			}

			// A whole-word hit is rejected only when a letter touches it. Digits, '_' and
			// punctuation count as boundaries, so "foo" is found as a whole word in "foo_bar".
			if ((pos > -1) && wholeWord) {
				boolean startWord = true;
				boolean endWord = true;

				if (pos > 0) {
					char ch = text.charAt(pos - 1);

					if (Character.isWhitespace(ch) == false) {
						if (Character.isLetter(ch)) {
							startWord = false;
						}
					}
				}

				if ((pos + find.length()) < text.length()) {
					char ch = text.charAt(pos + find.length());

					if (Character.isWhitespace(ch) == false) {
						if (Character.isLetter(ch)) {
							endWord = false;
						}
					}
				}

				if ((startWord == false) || (endWord == false)) {
					// After a rejected hit, a forward search goes on past it and a backward search
					// goes on before it.
					dotPos = forward ? pos + find.length() : pos;
				} else {
					findNext = false;
				}
			} else {
				findNext = false;
				break;
			}
		}

		if (pos > -1) {
			if (inSelection) {
				pos += getSelectionStart();
			}

			setCaretPosition(pos);
			setSelectionStart(pos);
			setSelectionEnd(pos + find.length());

			try {
				// make sure this selected region is visible too
				scrollRectToVisible(modelToView(pos));
			} catch (Exception e) {
			}

			super.repaint(getBounds());

			return true;
		}

		return false;
	}

	/**
	 * Replaces the current selected text if it matches <code>find</code>.
	 * If the selected text does not match <code>find</code> then a find()
	 * operation is performed and the matching text is selected.
	 * 
	 * @param find
	 *            the string to find
	 * @param replace
	 *            the string to replace the found string with
	 * @return if a replace or find was done
	 */
	public boolean replace(String find, String replace) {
		return replace(find, replace, false, false, true);
	}

	/**
	 * Replaces the current selected text if it matches <code>find</code>.
	 * If the selected text does not match <code>find</code> then a find()
	 * operation is performed and the matching text is selected.
	 * 
	 * @param find
	 *            the string to find
	 * @param replace
	 *            the string to replace the found string with
	 * @param matchCase
	 *            whether or not to match case
	 * @param wholeWord
	 *            find only whole words
	 * @param forward
	 *            whether or not to search forward from current cursor
	 *            position
	 * @return if a replace or find was done
	 */
	public boolean replace(String find, String replace, boolean matchCase,
		boolean wholeWord, boolean forward)
	{
		// An empty search text is refused.
		if ((find == null) || (replace == null) || (find.length() == 0)) {
			return false;
		}

		int selStart = getSelectionStart();
		int selEnd = getSelectionEnd();

		// The selection is replaced only if it equals the search text, under the same case and
		// whole-word rules. Either way, the next hit is searched for and selected afterwards.
		if (selStart != selEnd) {
			String selectedText = getSelectedText();

			// first see if the current selection matches find
			boolean match;

			if (matchCase == false) {
				match = find.equalsIgnoreCase(selectedText);
			} else {
				match = find.equals(selectedText);
			}

			// see if the find is a whole word
			if (match && wholeWord) {
				try {
					boolean startWord = true;
					boolean endWord = true;

					if (selStart > 0) {
						char ch = getDocument().getText(selStart - 1, 1)
							.charAt(0);

						if (Character.isWhitespace(ch) == false) {
							if (Character.isLetter(ch)) {
								startWord = false;
							}
						}
					}

					if (selEnd < getDocument().getLength()) {
						char ch = getDocument().getText(selEnd, 1).charAt(0);

						if (Character.isWhitespace(ch) == false) {
							if (Character.isLetter(ch)) {
								endWord = false;
							}
						}
					}

					if ((startWord == false) || (endWord == false)) {
						match = false;
					}
				} catch (BadLocationException ex) {
					match = false;
				}
			}

			// if a match is found replace
			if (match) {
				replaceSelection(replace);
			}
		}

		// find matching text
		return find(find, matchCase, wholeWord, false, forward);
	}

	/**
	 * Replaces all occurrences of <code>find</code> with <code>replace</code>
	 * in this editor.
	 * 
	 * @param find
	 *            the String to find
	 * @param replace
	 *            the String to replace with
	 * @return whether any replacements were made
	 */
	public boolean replaceAll(String find, String replace) {
		return replaceAll(find, replace, false, false, false);
	}

	/**
	 * Replaces all occurrences of <code>find</code> with <code>replace</code>
	 * in this editor.
	 * 
	 * @param find
	 *            the String to find
	 * @param replace
	 *            the String to replace with
	 * @param matchCase
	 *            whether or not to match case
	 * @param wholeWord
	 *            find only whole words
	 * @param replaceInSelection
	 *            whether or not to replace in the current selection
	 * @return whether any replacements were made
	 */
	public boolean replaceAll(String find, String replace, boolean matchCase,
		boolean wholeWord, boolean replaceInSelection)
	{
		try {
			if ((find == null) || (replace == null) || (find.length() == 0)) {
				return false;
			}

			// For a case-insensitive search the pattern is lower-cased once here, and each text
			// character is lower-cased as it is compared.
			if (matchCase == false) {
				find = find.toLowerCase();
			}

			char[] searchStr = find.toCharArray();
			int searchLen = find.length();
			int replaceLen = replace.length();

			int begin;
			int end;
			int pos = 0;
			int maxPos = 0;
			char compareStart = searchStr[0];
			boolean needToProcess = true;

			if (replaceInSelection) {
				begin = getSelectionStart();
				end = getSelectionEnd();
			} else {
				begin = 0;
				end = getDocument().getLength();
			}

			// All replacements are made in this copy. The document is then changed with one
			// replaceSelection call rather than an edit per hit.
			StringBuffer newText =
				new StringBuffer(getDocument().getText(begin, end - begin));

			if (newText.length() == 0) {
				return false;
			}

			while (needToProcess) {
				int i;
				int textLen;

				i = pos;
				// A match cannot start past this index, because the rest of the text is shorter
				// than the pattern.
				textLen = newText.length() - searchLen;

				for (;;) {
					// find first match
					for (; i <= textLen; ++i) {
						if (matchCase) {
							if (newText.charAt(i) == compareStart) {
								break;
							}
						} else {
							if (Character.toLowerCase(newText.charAt(i)) ==
								compareStart)
							{
								break;
							}
						}
					}

					if (i <= textLen) {
						pos = i;
						int s2 = 1;
						int e2 = pos;

						++e2;

						// e is one past the last index to compare. Character 0 already matched, so
						// the comparison starts at index 1.
						int e = e2 + searchLen - 1;

						while (e2 < e) {
							if (matchCase) {
								if (newText.charAt(e2) != searchStr[s2]) {
									break;
								}
							} else {
								if (Character.toLowerCase(newText.charAt(
									e2)) != searchStr[s2])
								{
									break;
								}
							}

							++e2;
							++s2;
						}

						if (e2 != e) {
							++i;
							continue;
						}

						maxPos = pos;
					} else {
						// no match
						maxPos = -1;
					}

					break;
				}

				if (maxPos > -1) {
					if (wholeWord) {
						boolean startWord = true;
						boolean endWord = true;

						if (maxPos > 0) {
							char ch = newText.charAt(maxPos - 1);

							if (Character.isWhitespace(ch) == false) {
								if (Character.isLetter(ch)) {
									startWord = false;
								}
							}
						}

						if ((maxPos + searchStr.length) < newText.length()) {
							char ch = newText.charAt(maxPos + searchStr.length);

							if (Character.isWhitespace(ch) == false) {
								if (Character.isLetter(ch)) {
									endWord = false;
								}
							}
						}

						if ((startWord == true) && (endWord == true)) {
							newText.replace(maxPos, maxPos + find.length(),
								replace);
						} else {
							// A hit inside a word stays: the search resumes at its next character.
							pos = maxPos + 1;
							continue;
						}
					} else {
						newText.replace(maxPos, maxPos + find.length(),
							replace);
					}

					// The search resumes after the replacement text, so a replacement that
					// contains the pattern is not matched again. "aaa" with "a" → "bb" gives
					// "bbbbbb".
					pos = maxPos + replaceLen;
				} else {
					needToProcess = false;
				}
			}

			// Without a selection, the whole text is selected first so that the single
			// replaceSelection call swaps all of it.
			if (replaceInSelection == false) {
				setSelectionStart(begin);
				setSelectionEnd(end);
			}

			((JTextComponent) this).replaceSelection(newText.toString());

			// In selection mode, the new, possibly longer or shorter, text is selected again.
			if (replaceInSelection) {
				setSelectionStart(begin);
				setSelectionEnd(begin + newText.length());
			}
		} catch (Exception ex) {
			return false;
		}

		return true;
	}

	/**
	 * Sets the cursor to go to <code>lineNum</code> in the file.
	 * 
	 * @param lineNum
	 *            the line number to go to
	 */
	public void goTo(int lineNum) {
		goTo(lineNum, 0);
	}

	/**
	 * Sets the cursor to go to <code>lineNum</code> in the file in the
	 * specified column.
	 * 
	 * @param lineNum
	 *            the line number to go to
	 * @param column
	 *            the column to set the cursor in
	 */
	public void goTo(int lineNum, int column) {
		// Line numbers are 1-based. The caret is made visible even if the editor does not have
		// focus.
		getCaret().setVisible(true);

		int pos = getOffset(lineNum, column);

		setCaretPosition(pos);

		try {
			// make sure this selected region is visible too
			scrollRectToVisible(modelToView(pos));
		} catch (Exception e) {
		}
	}

	/**
	 * Converts a 1-based line number and a column count to a document offset. Lines below 1 become
	 * line 1, and a line past the end clamps to the text length.
	 */
	private int getOffset(int lineNum, int column) {
		char[] text = null;
		int lineCount = 1;
		int offset = 0;

		try {
			text = getDocument().getText(0, getDocument().getLength())
				.toCharArray();
		} catch (Exception ex) {
		}

		if (lineNum < 1) {
			lineNum = 1;
		}

		// offset stops on the newline that ends the line before, and the increment moves past it.
		if (lineNum > 1) {
			while (offset < text.length) {
				if (text[offset] == '\n') {
					++lineCount;

					if (lineCount == lineNum) {
						break;
					}
				}

				++offset;
			}

			++offset;
		}

		int realCol = 1;

		// Only spaces and tabs are stepped over, so the result never passes the first non-white
		// character of the line. A tab uses up the columns to the next indent stop.
		for (int i = 0; (i < column) && (offset < text.length); ++i) {
			if (text[offset] == ' ') {
				++offset;
				++realCol;
			} else if (text[offset] == '\t') {
				++offset;
				int nextTabStop = ((realCol + SCEditorProperties
					.getIndentSize())
					/ SCEditorProperties.getIndentSize())
					* SCEditorProperties.getIndentSize();

				column -= nextTabStop - realCol - 1;
				realCol = nextTabStop;
			}
		}

		if (offset > text.length) {
			offset = text.length;
		}

		return offset;
	}

	private JDialog loadDialog(String className) {
		try {
			// Looks up the constructor taking a Frame by reflection and passes the nearest Frame
			// ancestor, which is null when there is none.
			return (JDialog) Class.forName(className).getDeclaredConstructor(
				new Class[] { frameClass
				!= null ? frameClass : (frameClass =
				classForName("java.awt.Frame")) }).newInstance(
				new Object[] { getParentFrame() });
		} catch (Exception e) {
			ExceptionHandler.handleException(e);
		}

		return null;
	}

	/**
	 * Returns the current caret position with respect to lines in this
	 * editor. Columns are significant only when the editor font is monospaced
	 * -1 is returned for column when this isn't the case.
	 * 
	 * @return the current caret position with respect to lines in this editor
	 */
	public Point getCaretLineAndColumn() {
		return getCaretLineAndColumn(getCaret().getDot());
	}

	/**
	 * Returns the current caret position with respect to lines in this
	 * editor. Columns are significant only when the editor font is monospaced
	 * -1 is returned for column when this isn't the case.
	 * 
	 * @param offset
	 *            location in the Document
	 * @return the current caret position with respect to lines in this editor
	 */
	public Point getCaretLineAndColumn(int offset) {
		int col = 1;
		int line = 1;

		try {
			// Font metrics are read again only after setFont. The font counts as monospaced when
			// 'W' and 'i' have the same width.
			if (_fontIsChanged) {
				_fontIsMonoSpaced = true;
				_fontHeight = getGraphics().getFontMetrics().getHeight();
				_fontWidth = getGraphics().getFontMetrics().charWidth('W');

				if (_fontWidth != getGraphics().getFontMetrics().charWidth(
					'i'))
				{
					_fontIsMonoSpaced = false;
				}

				_fontIsChanged = false;
			}

			Rectangle r = modelToView(offset);

			// With 7-pixel characters, an x of 21 gives column 4. A proportional font gives column
			// -1.
			if (_fontIsMonoSpaced) {
				col = (r.x / _fontWidth) + 1;
			} else {
				col = -1;
			}

			// The line is the visual row, taken from the caret's y. Any failure, including having
			// no Graphics before the editor is shown, leaves (1, 1).
			line = (r.y / _fontHeight) + 1;
		} catch (Exception e) {
		}

		return new Point(col, line);
	}

	public void setFont(Font f) {
		super.setFont(f);
		// Makes the next column or line query measure the new font.
		_fontIsChanged = true;
	}

	public void addAction(Action action, KeyStroke key) {
		// Actions without an icon get a blank image. Every call also adds a separator before the
		// new item.
		if ((Icon) action.getValue(Action.SMALL_ICON) == null) {
			action.putValue(Action.SMALL_ICON,
				SCEditorImageLoader.getImageIcon("blank", 1001));
		}

		getPopupMenu().addSeparator();

		JMenuItem menuItem = new JMenuItem(action);

		if (key != null) {
			menuItem.setAccelerator(key);
		}

		menuItem.addMouseListener(this);
		getPopupMenu().add(menuItem);
	}

	private JDialog getFindReplaceDialog() {
		// Editors owned by a FileHolder share one find/replace dialog, which is stored two levels
		// up. A standalone editor creates its own.
		if (_findReplaceDialog == null) {
			if (_parent != null) // are we attached to a window?
			{
				// make sure the window has a findreplace dialog
				if (_parent._parent._findReplaceDialog == null) {
					_parent._parent._findReplaceDialog =
						loadDialog("com.sybase.central.editor."
						+ "FindReplaceDialog");
				}

				_findReplaceDialog =
					_parent._parent._findReplaceDialog;
			} else {
				_findReplaceDialog =
					loadDialog("com.sybase.central.editor.FindReplaceDialog");
			}
		}

		return _findReplaceDialog;
	}

	public Action getCutAction() {
		if (_cutAction == null) {
			_cutAction = new ReflectiveAction(this, "cutActionPerformed",
				ResourceManager.getI18NMessage("Cut"),
				SCEditorImageLoader.getImageIcon("cut", 1003));
		}

		// Each call resets the enabled state to match whether there is a selection.
		try {
			if (getSelectionStart() != getSelectionEnd()) {
				_cutAction.setEnabled(true);
			} else {
				_cutAction.setEnabled(false);
			}
		} catch (Exception e) {
		}

		return _cutAction;
	}

	public Action getCopyAction() {
		if (_copyAction == null) {
			_copyAction =
				new ReflectiveAction(this, "copyActionPerformed",
				ResourceManager.getI18NMessage("Copy"),
				SCEditorImageLoader.getImageIcon("copy", 1003));
		}

		try {
			if (getSelectionStart() != getSelectionEnd()) {
				_copyAction.setEnabled(true);
			} else {
				_copyAction.setEnabled(false);
			}
		} catch (Exception e) {
		}

		return _copyAction;
	}

	public Action getPasteAction() {
		if (_pasteAction == null) {
			_pasteAction =
				new ReflectiveAction(this, "pasteActionPerformed",
				ResourceManager.getI18NMessage("Paste"),
				SCEditorImageLoader.getImageIcon("paste", 1003));
		}

		return _pasteAction;
	}

	public Action getCustomizeAction() {
		if (_customizeAction == null) {
			_customizeAction =
				new ReflectiveAction(this, "customizeActionPerformed",
				Platform.isMacOS() ?
				ResourceManager.getI18NMessage("Customize..._Mac")
				: ResourceManager.getI18NMessage("Customize..."),
				SCEditorImageLoader.getImageIcon("blank", 1003));
		}

		return _customizeAction;
	}

	public Action getFindReplaceAction() {
		if (_findReplaceAction == null) {
			_findReplaceAction = new ReflectiveAction(this,
				"findReplaceActionPerformed",
				ResourceManager.getI18NMessage("Find/Replace..."),
				SCEditorImageLoader.getImageIcon("find", 1003));
		}

		return _findReplaceAction;
	}

	public Action getFindNextAction() {
		if (_findNextAction == null) {
			_findNextAction = new ReflectiveAction(this,
				"findNextActionPerformed",
				ResourceManager.getI18NMessage("Find Next"),
				SCEditorImageLoader.getImageIcon("blank", 1003));
		}

		return _findNextAction;
	}

	public Action getFindNextSelectedAction() {
		return _findNextSelectedAction;
	}

	public Action getFindPreviousAction() {
		return _findPreviousAction;
	}

	public Action getFindPreviousSelectedAction() {
		return _findPreviousSelectedAction;
	}

	public Action getFindMatchingBraceAction() {
		return _findMatchingBraceAction;
	}

	public Action getSelectToMatchingBraceAction() {
		return _selectToMatchingBraceAction;
	}

	public Action getDeleteNextWordAction() {
		return _deleteNextWordAction;
	}

	public Action getDeletePreviousWordAction() {
		return _deletePreviousWordAction;
	}

	public Action getBeginLineAction() {
		if (_beginLineAction == null) {
			Action[] allActions = ((EditorKit) getEditorKit()).getActions();

			for (int i = 0; i < allActions.length; ++i) {
				Action action = allActions[i];

				if (action.getValue(Action.NAME)
					.equals("caret-begin-line"))
				{
					_beginLineAction = action;
					break;
				}
			}
		}

		return _beginLineAction;
	}

	public Action getEndLineAction() {
		if (_endLineAction == null) {
			Action[] allActions = ((EditorKit) getEditorKit()).getActions();

			for (int i = 0; i < allActions.length; ++i) {
				Action action = allActions[i];

				if (action.getValue(Action.NAME)
					.equals("caret-end-line"))
				{
					_endLineAction = action;
					break;
				}
			}
		}

		return _endLineAction;
	}

	public Action getSelectBeginLineAction() {
		if (_selectionBeginLineAction == null) {
			Action[] allActions = ((EditorKit) getEditorKit()).getActions();

			for (int i = 0; i < allActions.length; ++i) {
				Action action = allActions[i];

				if (action.getValue(Action.NAME)
					.equals("selection-begin-line"))
				{
					_selectionBeginLineAction = action;
					break;
				}
			}
		}

		return _selectionBeginLineAction;
	}

	public Action getHomeAction() {
		return _homeAction;
	}

	public Action getHomeSelectAction() {
		return _homeSelectAction;
	}

	public Action getLineCutAction() {
		return _lineCutAction;
	}

	public Action getLineDeleteAction() {
		return _lineDeleteAction;
	}

	public Action getSelectEndLineAction() {
		if (_selectionEndLineAction == null) {
			Action[] allActions = ((EditorKit) getEditorKit()).getActions();

			for (int i = 0; i < allActions.length; ++i) {
				Action action = allActions[i];

				if (action.getValue(Action.NAME)
					.equals("selection-end-line"))
				{
					_selectionEndLineAction = action;
					break;
				}
			}
		}

		return _selectionEndLineAction;
	}

	public Action getGoToLineAction() {
		return _goToLineAction;
	}

	public Action getToUpperCaseAction() {
		return _toUpperCaseAction;
	}

	public Action getToLowerCaseAction() {
		return _toLowerCaseAction;
	}

	public boolean getScrollableTracksViewportWidth() {
		// With line wrap on, the editor takes the viewport width, so long lines wrap instead of
		// scrolling.
		return _lineWrap ? true : super.getScrollableTracksViewportWidth();
	}

	/**
	 * Returns whether or not this SCEditor is wrapping lines. Line wrapping
	 * is disabled by default.
	 * 
	 * @return whether or not this SCEditor is wrapping lines
	 */
	public boolean getLineWrap() {
		return _lineWrap;
	}

	/**
	 * Sets whether or not this SCEditor is wrapping lines. Line wrapping is
	 * disabled by default.
	 * 
	 * @param wrap
	 *            whether or not this SCEditor is wrapping lines
	 */
	public void setLineWrap(boolean wrap) {
		_lineWrap = wrap;
		// Wrapping settings take effect through a full restyle.
		setEditorStyles();
	}

	/**
	 * Set if the lines should wrap on word boundaries (true) or character
	 * boundaries (false).
	 * 
	 * @param word
	 *            if lines wrap by words
	 */
	public void setWrapStyleWord(boolean word) {
		_wrapStyleWord = word;
		setEditorStyles();
	}

	/**
	 * Returns true if the lines should wrap on word boundaries or character
	 * boundaries.
	 * 
	 * @return if lines should wrap by word
	 */
	public boolean getWrapStyleWord() {
		return _wrapStyleWord;
	}

	/**
	 * Returns whether or not we are running in Windows by checking the OS
	 * name.
	 */
	static boolean isWindows() {
		return (System.getProperty("os.name").indexOf("Windows") == -1)
			? false : true;
	}

	/**
	 * Returns the name of the file being edited by this SCEditor. It is used
	 * for the file name, date and time in print headers and footers.
	 * 
	 * @see #setFileName(String)
	 */
	public String getFileName() {
		return _fileName;
	}

	/**
	 * Sets the name of the file being edited by this SCEditor.
	 * 
	 * @see #getFileName()
	 */
	public void setFileName(String fileName) {
		_fileName = fileName;
	}

	/**
	 * Toggles a break point disabled or enabled at the current line.
	 */
	public void toggleBreakPoint() {
		toggleBreakPoint(getCaretLineAndColumn().y);
	}

	/**
	 * Toggles a break point disabled or enabled at the specified line.
	 * 
	 * @param line
	 *            the line to toggle a break point disabled or enabled
	 */
	public void toggleBreakPoint(int line) {
		try {
			// List index line - 1 holds line line. Lines outside the model are ignored.
			Object o = _breakPointListModel.get(line - 1);

			if (o instanceof BreakPoint) {
				BreakPoint breakPoint = (BreakPoint) o;

				// cycle enabled -> disabled -> removed -> enabled
				if (breakPoint.getState() == 0) {
					breakPoint.setState(1);
				} else if (breakPoint.getState() == 1) {
					breakPoint.setState(2);
				} else if (breakPoint.getState() == 2) {
					breakPoint.setState(0);
				}

				fireBreakPointEvent(line, breakPoint);

				if (_breakPointList.isDisplayable()) {
					// The margin is redrawn later on the event thread.
					SwingUtilities.invokeLater(new Runnable() {
						public final void run() {
							_breakPointList.updateUI();
						}
					});
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sets the specified <CODE>state</CODE> to be active at <CODE>line</CODE>.
	 * 
	 * @param line
	 *            the line to toggle a break point disabled or enabled
	 * @param state
	 *            the state to use for the breakpoint: 0 (enabled), 1
	 *            (disabled) or 2 (removed)
	 */
	public void setBreakPoint(int line, int state) {
		setBreakPoint(line, state, false);
	}

	/**
	 * dontFire skips both the listener events and the margin refresh. Restoring saved break points
	 * relies on this.
	 */
	void setBreakPoint(int line, int state, boolean dontFire) {
		try {
			Object o = _breakPointListModel.get(line - 1);

			if (o instanceof BreakPoint) {
				BreakPoint breakPoint = (BreakPoint) o;
				breakPoint.setState(state);

				if (dontFire == false) {
					fireBreakPointEvent(line, breakPoint);

					if (_breakPointList.isDisplayable()) {
						_breakPointList.updateUI();
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public void setCurrentLine(int line) {
		// -1 means no current line. The new line is marked before the old mark is cleared.
		if (line == _currentLine) {
			return;
		}

		try {
			if (line > -1) {
				Object o = _breakPointListModel.get(line - 1);

				if (o instanceof BreakPoint) {
					((BreakPoint) o).setCurrentStatement(true);
				}
			}

			if (_currentLine > -1) {
				Object o = _breakPointListModel.get(_currentLine - 1);

				if (o instanceof BreakPoint) {
					((BreakPoint) o).setCurrentStatement(false);
				}
			}

			_currentLine = line;

			if (_breakPointList.isDisplayable()) {
				_breakPointList.updateUI();
			}
		} catch (Exception e) {
		}
	}

	public int getCurrentLine() {
		return _currentLine;
	}

	public void addBreakPointListener(BreakPointListener l) {
		_breakPointListenerList.add(breakPointListenerClass != null ?
			breakPointListenerClass : (breakPointListenerClass =
			classForName("com.sybase.central.editor.BreakPointListener")), l);
	}

	public void removeBreakPointListener(BreakPointListener l) {
		_breakPointListenerList
			.remove(breakPointListenerClass != null ? breakPointListenerClass
			: (breakPointListenerClass = classForName(
			"com.sybase.central.editor.BreakPointListener")), l);
	}

	public void setBreakPointClient(BreakPointClient bpc) {
		_breakPointClient = bpc;
	}

	public BreakPointClient getBreakPointClient() {
		return _breakPointClient;
	}

	void fireBreakPointEvent(int line, BreakPoint breakPoint) {
		Object[] listeners = _breakPointListenerList.getListenerList();

		// EventListenerList stores class/listener pairs, and they are walked from last to first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if ((listeners[i] == (breakPointListenerClass != null
				? breakPointListenerClass : (breakPointListenerClass =
				classForName(
				"com.sybase.central.editor.BreakPointListener")))) && (
				listeners[i + 1] != null))
			{
				((BreakPointListener) listeners[i + 1]).breakPointChanged(
					new BreakPointEvent(this, line, breakPoint));
			}
		}
	}

	public void setBreakPoints(BreakPointLocation[] locations) {
		// Restores quietly, so listeners are not told about break points that already existed.
		for (int i = 0; i < locations.length; ++i) {
			setBreakPoint(locations[i].line, locations[i].state, true);
		}
	}

	public BreakPointLocation[] getBreakPoints() {
		List list = new ArrayList();
		int size;

		try {
			size = _breakPointListModel.size();

			for (int i = 0; i < size; ++i) {
				BreakPoint b = (BreakPoint) _breakPointListModel.get(i);
				int state = b.getState();

				// Removed entries (state 2) are left out. Line numbers are 1-based.
				if (state != 2) {
					list.add(new BreakPointLocation(i + 1, state));
				}
			}
		} catch (Exception e) {
		}

		size = list.size();

		BreakPointLocation[] locations = new BreakPointLocation[size];

		for (int i = 0; i < size; i++) {
			locations[i] = (BreakPointLocation) list.get(i);
		}

		return locations;
	}

	/**
	 * Sets the ToolTipClient to use for this editor.
	 */
	public void setToolTipClient(ToolTipClient client) {
		_toolTipClient = client;
	}

	public ToolTipClient getToolTipClient() {
		return _toolTipClient;
	}

	/**
	 * Sets whether or not to match until the next dotted pair when
	 * displaying language sensitive tool tip help.
	 * 
	 * @see #getMatchDottedPairsForToolTips
	 * @see ToolTipClient#getToolTipForString(String)
	 */
	public void setMatchDottedPairsForToolTips(boolean b) {
		_matchDottedPairsForToolTips = b;
	}

	/**
	 * Gets whether or not to match until the next dotted pair when
	 * displaying language sensitive tool tip help.
	 * 
	 * @see #setMatchDottedPairsForToolTips
	 * @see ToolTipClient#getToolTipForString(String)
	 */
	public boolean getMatchDottedPairsForToolTips() {
		return _matchDottedPairsForToolTips;
	}

	/**
	 * Returns the tooltip text that should be used for <code>e</code>'s
	 * position.
	 */
	public String getToolTipText(MouseEvent e) {
		if (_toolTipClient != null) {
			int pos = viewToModel(e.getPoint());
			int endPos = 0;
			int startPos = 0;

			try {
				startPos = Utilities.getWordStart(this, pos);
				endPos = Utilities.getWordEnd(this, pos);

				// Extends the word across dots on both sides, so hovering over b in "a.b.c" asks
				// for "a.b.c". The - 2 and + 2 step over the dot into the next word.
				if (_matchDottedPairsForToolTips) {
					while ((startPos > 1) && getText(startPos - 1, 1).equals(
						"."))
					{
						startPos = Utilities.getWordStart(this, startPos - 2);
					}

					int realEnd = getDocument().getLength() - 2;

					while ((endPos < realEnd) && getText(endPos, 1).equals(
						"."))
					{
						endPos = Utilities.getWordEnd(this, endPos + 2);
					}
				}

				String word = getText(startPos, endPos - startPos).trim();

				if (word.length() == 0) {
					return null;
				}

				return _toolTipClient.getToolTipForString(word);
			} catch (BadLocationException e2) {
				return null;
			}
		}

		return null;
	}

	public CustomizationPage[] getCustomizationPages() {
		return new CustomizationPage[] {
			new EditorCustomizationPage(),
			new TabsCustomizationPage(), new FormatCustomizationPage(),
			new PrintCustomizationPage() };
	}

	public Icon getCustomizationGroupIcon() {
		return EDITOR_ICON;
	}

	public String getCustomizationGroupTitle() {
		return ResourceManager.getI18NMessage("customizationGroupTitle");
	}

	public void acceptChanges() {
		SCEditorProperties.store();

		// Editor properties are shared, so every live editor is restyled. An editor stays in this
		// list until destroy() runs.
		for (int i = 0; i < _customizerList.size(); i++) {
			SCEditor editor = (SCEditor) _customizerList.get(i);
			editor.setCursor(WAIT_CURSOR);
			editor.setEditorStyles();
			editor.setCursor(TEXT_CURSOR);
		}
	}

	public void rejectChanges() {
	}

	public CustomizerHost getCustomizerHost() {
		return _customizerHost;
	}

	public void setCustomizerHost(CustomizerHost c) {
		_customizerHost = c;
	}

	public CustomizeDialog getCustomizeDialog(Window owner) {
		// A customizer host's dialog takes precedence over this editor's own.
		if (getCustomizerHost() != null) {
			return getCustomizerHost().getCustomizeDialog(owner);
		}

		if (_customizeDialog == null) {
			// Any owner that is not a Dialog, null included, is cast to Frame.
			if (owner instanceof Dialog) {
				_customizeDialog = new CustomizeDialog((Dialog) owner);
			} else {
				_customizeDialog = new CustomizeDialog((Frame) owner);
			}

			_customizeDialog.addCustomizationPages(this);
		}

		return _customizeDialog;
	}

	/**
	 * Sets the folder, help file name and version used for help in the
	 * customize and properties dialogs.
	 */
	public static void setHelpFolder(String folder, String helpfile,
		String version)
	{
		_helpFolder = folder;
		_helpFile = helpfile;
		_helpVersion = version;
	}

	private static Class frameClass;
	private static Class breakPointListenerClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, so lookups need no checked-exception
	 * handling.
	 */
	private static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();

			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Loads a I/O source in a background process.
	 */
	private final static class FileLoader extends Thread {
		private final SCEditor editor;
		Reader in;
		int caretPositon;
		BoundedRangeModel boundedRangeModel;
		int pos;
		boolean newDocument;
		// Shared by the steps of a load: run() reads the input on this thread, begin() and done()
		// change the editor on the event thread.
		Document cDoc = null;
		boolean origEditable;
		StringBuffer inputBuffer = new StringBuffer(1024 * 4);
		boolean noReplace = true;
		boolean crlf = false;
		boolean cr = false;
		boolean startCount = false;
		int numOfBreakpoints = 0;
		int lineBreaks = 0;

		FileLoader(SCEditor editor, Reader in, int caretPositon,
			BoundedRangeModel boundedRangeModel, int pos, boolean newDocument)
		{
			this.editor = editor;
			// Runs one step below Thread.NORM_PRIORITY.
			this.setPriority(4);
			this.in = in;
			this.boundedRangeModel = boundedRangeModel;
			this.caretPositon = caretPositon;
			this.pos = pos;
			this.newDocument = newDocument;
		}

		public void run() {
			char[] content;
			int maxPos;

			// A null reader ends the thread before the cursor, the editable state or the listeners
			// are touched.
			if (in == null) {
				return;
			}

			editor.setCursor(WAIT_CURSOR);

			if (editor._debuggingEditor && (pos > 0)) {
				try {
					numOfBreakpoints =
						editor.countLinesInBlock(editor.getDocument().getText(0, pos));
				} catch (Exception ee) {
				}
			}

			try {
				onEventThread(true);

				content = new char[1024 * 4];

				int numChars;

				// read all available; \r\n and \r line ends become \n
				while ((numChars =
					in.read(content, 0, content.length)) != -1)
				{
					// destroy() sets this flag, and it is checked once per 4K chunk. Returning
					// here skips every step below, including restoring editability, re-attaching
					// the listeners and resetting the cursor.
					if (editor._killLoader == true) {
						return;
					}

					maxPos = 0;

					for (int i = 0; i < numChars; ++i) {
						switch (content[i]) {
							// A '\r' after a pending '\r' means the pending one was a bare line
							// end. It is turned into '\n' in place, or appended directly when it
							// was the last character of the previous chunk, since that character
							// was held back. The new '\r' then becomes the pending one.
							case '\r':
								if (startCount) {
									cr = true;

									if (i == 0) {
										inputBuffer.append("\n");
									} else {
										content[i - 1] = '\n';
									}

									// Every line break found is counted. In a debugging editor,
									// done() adds one margin entry per break, in line order from
									// the insert position.
									++lineBreaks;
								} else {
									startCount = true;
								}

								break;
							// "\r\n": everything before the '\r' is copied and copying resumes at
							// the '\n', so only the '\r' is dropped. For the chunk "a\r\nb", "a"
							// is copied here and "\nb" at the end of the chunk.
							case '\n':
								if (startCount) {
									if (i > (maxPos + 1)) {
										inputBuffer.append(content, maxPos,
											i - maxPos - 1);
									}

									startCount = false;
									maxPos = i;
									crlf = true;

									++lineBreaks;
								}

								break;
							// Any other character after a pending '\r' makes that '\r' a line end
							// of its own, so it is rewritten as '\n' in place. For "a\rb" the
							// chunk is later copied whole as "a\nb".
							default:
								if (startCount) {
									cr = true;

									if (i == 0) {
										inputBuffer.append("\n");
									} else {
										content[i - 1] = '\n';
									}

									++lineBreaks;

									startCount = false;
								}

								break;
						}
					}

					// Copies the rest of the chunk. A trailing pending '\r' is left out because a
					// '\n' at the start of the next chunk must still be able to drop it.
					if (maxPos < numChars) {
						if (startCount) {
							if ((maxPos + 1) < numChars) {
								inputBuffer.append(content, maxPos, numChars
									- maxPos - 1);
							}
						} else {
							inputBuffer.append(content, maxPos, numChars
								- maxPos);
						}
					}

					// Progress counts characters as read, before any '\r' is dropped, so the model
					// can be sized from the raw input length.
					if (boundedRangeModel != null) {
						boundedRangeModel.setValue(boundedRangeModel
							.getValue() + numChars);
					}
				}
			} catch (IOException iox) {
			}

			onEventThread(false);
		}

		/**
		 * The editor, its views and its document belong to the event thread. A view built on
		 * another thread (setEditable and setDocument build new ones) resets the document's
		 * parser, which all its views share, under the view being painted there. So the steps
		 * that touch them run on the event thread, and this thread waits for each. A destroyed
		 * editor is left alone.
		 */
		private void onEventThread(final boolean begin) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						if (editor._killLoader) {
							return;
						}

						if (begin) {
							begin();
						} else {
							done();
						}
					}
				});
			} catch (InterruptedException ie) {
			} catch (java.lang.reflect.InvocationTargetException ite) {
				ExceptionHandler.handleException(ite.getCause());
			}
		}

		private void begin() {
			origEditable = editor.isEditable();

			if (editor._parent != null) {
				editor._parent._parent._statusText.setVisible(false);
				editor._parent._parent._progressBar.setVisible(true);
			}

			if (boundedRangeModel != null) {
				boundedRangeModel.setValue(0);
			}

			editor.setEditable(false);
			cDoc = editor.getDocument();

			if (newDocument || (cDoc == null)) {
				cDoc = editor._kit.createDefaultDocument();

				if (editor._debuggingEditor) {
					editor._breakPointListModel.clear();
				}
			}

			// Only an empty target document has its line-end style recorded at the end.
			// Inserting into existing text keeps the style already stored.
			noReplace = (cDoc.getLength() == 0);
		}

		private void done() {
			if (cDoc != null) {
				// Input that ends in '\r' still has that '\r' pending, so it is emitted here as
				// the final newline.
				if (startCount == true) {
					inputBuffer.append("\n");
					cr = true;
				}

				// A new document is swapped in only after all input has been read, so the visible
				// document does not change while reading.
				if (newDocument) {
					if (editor.getDocument() instanceof SCDocument) {
						((SCDocument) editor.getDocument()).destroy();
					}

					editor.setDocument(cDoc);
				}

				// only record the line end style for an empty document
				if (noReplace == true) {
					// If the input mixes styles, any "\r\n" wins over bare '\r', and '\n' is only
					// the fallback.
					if (crlf == true) {
						cDoc.putProperty("__EndOfLine__", "\r\n");
					} else if (cr) {
						cDoc.putProperty("__EndOfLine__", "\r");
					} else {
						cDoc.putProperty("__EndOfLine__", "\n");
					}
				}

				// One margin entry per line break read, and one more for the last line, which has
				// no line break after it.
				if (editor._debuggingEditor) {
					if (newDocument) {
						editor._breakPointListModel.clear();
					}

					for (int i = 0; i < lineBreaks; ++i) {
						editor._breakPointListModel.insertElementAt(new
							BreakPoint(), numOfBreakpoints++);
					}

					editor._breakPointListModel.insertElementAt(new
						BreakPoint(), numOfBreakpoints++);
				}
			}

			// All converted text goes into the document with a single insert. If pos is not a
			// valid offset, the text is put at pos through the editor's own selection replacement
			// instead.
			try {
				cDoc.insertString(pos, inputBuffer.toString(), null);
			} catch (BadLocationException blex) {
				editor.setSelectionStart(pos);
				editor.setSelectionEnd(pos);
				editor.replaceSelection(inputBuffer.toString(), true);
			}

			if (editor._parent != null) {
				editor._parent._parent._statusText.setVisible(true);
				editor._parent._parent._progressBar.setVisible(false);
			}

			// Re-attaches the listeners that doReload removed. The loaded text therefore never
			// counted as an edit, and the undo history starts empty after the load.
			editor.getDocument().addUndoableEditListener(editor);
			editor.getDocument().addDocumentListener(editor);
			editor._undo.discardAllEdits();

			if (editor._parent != null) {
				editor._parent.updateUndoRedoState();
			}

			editor.setEditable(origEditable);

			editor.setCursor(TEXT_CURSOR);
			editor.setCaretPosition(caretPositon);

			// The margin bookkeeping in changedUpdate ran without its listener during the load, so
			// the context buffer is re-synced with the full document text.
			if (editor._debuggingEditor) {
				try {
					editor._breakPointContextBuffer.replace(0,
						editor._breakPointContextBuffer.length(), cDoc
						.getText(0, cDoc.getLength()));
				} catch (Exception ex) {
				}
			}
		}
	}

	// action classes
	/**
	 * Moves the caret to the next word. If the selection option is true, the
	 * selection is extended to the new location.
	 */
	static class NextWordAction extends TextAction {
		private boolean select; // true means select

		/**
		 * Create this action with the appropriate identifier.
		 * 
		 * @param name
		 *            the action name
		 * @param select
		 *            whether or not to select the next word
		 */
		NextWordAction(String name, boolean select) {
			super(name);
			this.select = select;
		}

		public void actionPerformed(ActionEvent e) {
			JTextComponent target = getTextComponent(e);

			if (target != null) {
				try {
					int cpos = target.getCaretPosition();
					int newCaret;

					newCaret = Utilities.getNextWord(target, cpos);

					if (select) {
						target.moveCaretPosition(newCaret);
					} else {
						target.setCaretPosition(newCaret);
					}
				} catch (BadLocationException ex) {
					// No word boundary past the caret: the action only beeps.
					target.getToolkit().beep();
				}
			}
		}
	}

	/**
	 * Moves the caret to the previous word. If the selection option is true,
	 * the selection is extended to the new location.
	 */
	static class PreviousWordAction extends TextAction {
		private boolean select; // true means select

		/**
		 * Create this action with the appropriate identifier.
		 * 
		 * @param name
		 *            the action name
		 * @param select
		 *            whether or not to select the previous word
		 */
		PreviousWordAction(String name, boolean select) {
			super(name);
			this.select = select;
		}

		public void actionPerformed(ActionEvent e) {
			JTextComponent target = getTextComponent(e);

			if (target != null) {
				try {
					int newCaret = Utilities.getPreviousWord(target, target
						.getCaretPosition());

					if (select) {
						target.moveCaretPosition(newCaret);
					} else {
						target.setCaretPosition(newCaret);
					}
				} catch (BadLocationException ex) {
					target.getToolkit().beep();
				}
			}
		}
	}

	/**
	 * Places selection around the current word.
	 */
	static class SelectWordAction extends TextAction {
		private Action start;
		private Action end;

		SelectWordAction() {
			super("select-word");
			// The caret first moves to the start of the word without selecting, then selects to
			// its end.
			start = new BeginWordAction("pigdog", false);
			end = new EndWordAction("pigdog", true);
		}

		public void actionPerformed(ActionEvent e) {
			start.actionPerformed(e);
			end.actionPerformed(e);
		}
	}

	/**
	 * Moves the caret to the beginning of the current word.
	 */
	static class BeginWordAction extends TextAction {
		private boolean select;

		/**
		 * Create this action with the appropriate identifier.
		 * 
		 * @param name
		 *            the action name
		 * @param select
		 *            whether or not to select the beginning of the word
		 */
		BeginWordAction(String name, boolean select) {
			super(name);
			this.select = select;
		}

		public void actionPerformed(ActionEvent e) {
			JTextComponent target = getTextComponent(e);

			if (target != null) {
				try {
					int offs = Utilities.getWordStart(target, target
						.getCaretPosition());

					if (select) {
						target.moveCaretPosition(offs);
					} else {
						target.setCaretPosition(offs);
					}
				} catch (BadLocationException bl) {
					target.getToolkit().beep();
				}
			}
		}
	}

	/**
	 * Moves the caret to the end of the current word.
	 */
	static class EndWordAction extends TextAction {
		private boolean select;

		/**
		 * Create this action with the appropriate identifier.
		 * 
		 * @param name
		 *            the action name
		 * @param select
		 *            whether or not to select the end of the word
		 */
		EndWordAction(String name, boolean select) {
			super(name);
			this.select = select;
		}

		public void actionPerformed(ActionEvent e) {
			JTextComponent target = getTextComponent(e);

			if (target != null) {
				try {
					int offs = Utilities.getWordEnd(target, target
						.getCaretPosition());

					if (select) {
						target.moveCaretPosition(offs);
					} else {
						target.setCaretPosition(offs);
					}
				} catch (BadLocationException bl) {
					target.getToolkit().beep();
				}
			}
		}
	}

	/**
	 * GoToDialog is dialog that lets the user go to a specific line number in
	 * a file.
	 */
	static class GoToDialog extends JDialog implements WindowListener,
		ActionListener
	{
		IntegerTextField _goTo = new IntegerTextField();
		JButton _okButton = new JButton();
		JButton _cancelButton = new JButton();

		/**
		 * Remains -1 unless OK is pressed.
		 */
		int _value = -1;

		GoToDialog(Frame parent, int value) {
			// Modal, so the caller blocks in show() until the dialog closes.
			super(parent, true);

			init(parent, value);
		}

		GoToDialog(Dialog parent, int value) {
			super(parent, true);

			init(parent, value);
		}

		private void init(final Window parent, int value) {
			Action escapeAction = new AbstractAction() {
				public void actionPerformed(ActionEvent ae) {
					windowClosing(null);
				}
			};

			KeyStroke escapeKS = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
			InputMap im = _cancelButton.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW);
			ActionMap am = _cancelButton.getActionMap();

			// Escape anywhere in the dialog acts like Cancel.
			if (im != null && am != null) {
				im.put(escapeKS, "cancel");
				am.put("cancel", escapeAction);
			}

			setTitle(ResourceManager.getI18NMessage("Go To"));

			Container literalPanel = new JPanel();
			JLabel goToLabel = new JLabel();
			Container pane = getContentPane();
			GridBagLayout gridBag = new GridBagLayout();
			pane.setLayout(gridBag);

			pane.add(goToLabel);
			pane.add(_goTo);

			GridLayout grid = new GridLayout();
			literalPanel.setLayout(grid);
			grid.setHgap(5);
			grid.setVgap(5);
			grid.setRows(1);
			grid.setColumns(2);
			pane.add(literalPanel);

			literalPanel.add(_okButton);
			literalPanel.add(_cancelButton);

			addWindowListener(this);

			goToLabel.setText(ResourceManager
				.getI18NMessage("Go to line:"));

			_goTo.setValue(value);
			_goTo.selectAll();
			_okButton.addActionListener(this);
			_okButton.setText(ResourceManager.getI18NMessage("OK"));

			_cancelButton.addActionListener(this);
			_cancelButton.setText(ResourceManager.getI18NMessage("Cancel"));

			GridBagConstraints labelCon = new GridBagConstraints();
			labelCon.anchor = GridBagConstraints.WEST;
			labelCon.gridx = 0;
			labelCon.gridy = 0;

			labelCon.insets = new Insets(5, 5, 5, 5);
			gridBag.setConstraints(goToLabel, labelCon);

			GridBagConstraints fieldCon = new GridBagConstraints();
			fieldCon.fill = GridBagConstraints.HORIZONTAL;
			fieldCon.gridx = 1;
			fieldCon.gridy = 0;
			fieldCon.insets = new Insets(5, 5, 5, 5);
			gridBag.setConstraints(_goTo, fieldCon);

			GridBagConstraints buttonCon = new GridBagConstraints();
			buttonCon.gridx = 0;
			buttonCon.gridy = 1;
			buttonCon.gridwidth = 2;
			buttonCon.insets = new Insets(5, 5, 5, 5);
			gridBag.setConstraints(literalPanel, buttonCon);

			this.pack();
			this.setResizable(false);
			setLocationRelativeTo(parent);
			// Enter presses OK.
			this.getRootPane().setDefaultButton(_okButton);

			_goTo.requestFocus();
		}

		public void dispose() {
			removeWindowListener(this);
			_okButton.removeActionListener(this);
			_cancelButton.removeActionListener(this);
			super.dispose();
		}

		public void windowClosed(WindowEvent e) {
		}

		public void windowOpened(WindowEvent e) {
		}

		public void windowClosing(WindowEvent e) {
			setVisible(false);
		}

		public void windowIconified(WindowEvent e) {
		}

		public void windowActivated(WindowEvent e) {
		}

		public void windowDeiconified(WindowEvent e) {
		}

		public void windowDeactivated(WindowEvent e) {
		}

		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();

			if (source == _okButton) {
				_value = _goTo.getValue();
				windowClosing(null);
			} else if (source == _cancelButton) {
				windowClosing(null);
			}
		}

		int getValue() {
			return _value;
		}
	}
}
