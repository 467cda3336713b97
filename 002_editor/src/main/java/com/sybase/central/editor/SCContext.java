package com.sybase.central.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.SystemColor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.TabExpander;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.WrappedPlainView;

// Style context and view factory that colors text by scanner token category.

class SCContext
    extends StyleContext
    implements ViewFactory
{
    Style[] _tokenStyles;
    /**
     * The transient caches are built lazily by the getters. Each entry is filled on first lookup
     * and not refreshed afterwards.
     */
    transient Color[] _tokenForegroundColors;
    transient Color[] _tokenBackgroundColors;
    transient Font[] _tokenFonts;

    Parser _parserClass = null;
    SCEditor _editor = null;
    ArrayList _viewList = null;

    /**
     * Constructor
     * Creates a styles array corresponding to the given editor's parser
     *
     * @param parserClass The parser associated with the given context.
     * @param editorClass The editor that uses this context.
     */
    SCContext(Parser parserClass, SCEditor editorClass)
    {
	super();

	_parserClass = parserClass;
	_editor = editorClass;
	_viewList = new ArrayList();

	Style defaultStyle = getStyle(StyleContext.DEFAULT_STYLE);

	// One style per token category, indexed like Parser.CATEGORIES. The getters and the color and
	// font caches below all assume 15 entries.
	_tokenStyles = new Style[15];

	for (int i = 0; i < _tokenStyles.length; i++) {
	    // All category styles share one parent named "SCEditor", created once under the default
	    // style. Attributes set on that parent therefore reach every category that does not
	    // override them.
	    Style style = getStyle("SCEditor");
	    if (style == null) {
		style = addStyle("SCEditor", defaultStyle);
	    }

	    Style newStyle = addStyle(null, style);
	    // The "SCEditor" attribute records which category the style belongs to.
	    newStyle.addAttribute("SCEditor", Parser.CATEGORIES[i]);
	    _tokenStyles[i] = newStyle;
	}
    }

    /**
     * Gets the foreground color for the given scan type.
     */
    Color getForeground(int type)
    {
	if (_tokenForegroundColors == null) {
	    _tokenForegroundColors = new Color[15];
	}

	// Types outside 0..14 fall back to the system text color and are not cached.
	if (type <= -1 || type >= _tokenForegroundColors.length) {
	    return SystemColor.textText;
	}

	Color result = _tokenForegroundColors[type];

	if (result == null) {
	    Style style = _tokenStyles[type];
	    if (style == null) {
		return SystemColor.textText;
	    }

	    result = StyleConstants.getForeground(style);
	    _tokenForegroundColors[type] = result;
	}

	return result;
    }

    /**
     * Gets background color for the given scan type.
     */
    Color getBackground(int type)
    {
	if (_tokenBackgroundColors == null) {
	    _tokenBackgroundColors = new Color[15];
	}

	// Types outside 0..14 fall back to the system window color.
	if (type <= -1 || type >= _tokenBackgroundColors.length) {
	    return SystemColor.window;
	}

	Color result = _tokenBackgroundColors[type];

	if (result == null) {
	    Style style = _tokenStyles[type];
	    if (style == null) {
		return SystemColor.window;
	    }

	    result = StyleConstants.getBackground(style);
	    _tokenBackgroundColors[type] = result;
	}

	return result;
    }

    /**
     * Gets font for the given scan type.
     */
    Font getFont(int type)
    {
	if (_tokenFonts == null) {
	    _tokenFonts = new Font[15];
	}

	// Types outside 0..14 give no font.
	if (type <= -1 || type >= _tokenFonts.length) {
	    return null;
	}

	Font result = _tokenFonts[type];

	if (result == null) {
	    Style style = _tokenStyles[type];
	    if (style == null) {
		return null;
	    }

	    result = getFont(style);
	    _tokenFonts[type] = result;
	}

	return result;
    }

    Style getStyleForScanValue(int scanValue)
    {
	// Values at or past the style count give null.
	if (scanValue < _tokenStyles.length) {
	    return _tokenStyles[scanValue];
	}

	return null;
    }

    /**
     * @param elem The element to create a view for.
     */
    public View create(Element elem)
    {
	// The wrap setting is read when the view is created, so changing it takes effect only for
	// newly created views.
	boolean wrapText = _editor.getLineWrap();

	View view = null;
	if (wrapText) {
	    view = new SCWrappedView(this, elem, _editor.getWrapStyleWord());
	}
	else {
	    view = new SCView(this, elem);
	}

	// Every created view is kept so that destroy can release it.
	_viewList.add(view);

	return view;
    }

    /**
     * Line-wrapping view that colors text by token category.
     */
    static class SCWrappedView
	extends WrappedPlainView
    {
	// the context that created this view
	private final SCContext outer;

	SCDocument.Scanner _lexer;
	boolean _lexerValid;
	TreeSet _startCache;
	Element _elem;

	SCWrappedView(SCContext outerClass, Element elem)
	{
	    this(outerClass, elem, false);
	}

	SCWrappedView(SCContext outerClass,
		      Element elem,
		      boolean wordWrap)
	{
	    super(elem, wordWrap);

	    outer = outerClass;
	    _startCache = new TreeSet();

	    Document doc = getDocument();
	    if (doc instanceof SCDocument) {
		_lexer = ((SCDocument)doc).createScanner();
	    }
	    _lexerValid = false;
	    _elem = elem;
	}

	/**
	 * Paints the view, then marks the scanner state stale so the next
	 * paint rescans.
	 *
	 * @param g The Graphics object to be painted.
	 * @param a The allocated region for the shape to be rendered into.
	 */
	public void paint(Graphics g,
			  Shape a)
	{
	    super.paint(g,a);
	    // Paint leaves the scanner stale, so the next paint sets a fresh range rather than
	    // continuing from this paint's position.
	    _lexerValid = false;
	}

	protected int drawUnselectedText(Graphics g, int x, int y, int p0, int p1)
	    throws BadLocationException
	{
	    Document doc = getDocument();

	    Color fg = null;
	    Color bg = null;
	    Font font = null;

	    int start = p0;
	    int next;

	    for (int pos = p0; pos < p1; pos = next) {
		updateScanner(pos);
		int end = Math.min(_lexer.getEndOffset(), p1);
		// If the scanner does not advance past pos (for example after a swallowed scan failure),
		// the rest of the line is taken as one token so the loop always ends.
		next = (end <= pos) ? p1 : end;

		// look up the token's style category
		int thisScanValue = outer._parserClass.getCategory(_lexer.getTokenType());

		Color tokenFG = outer.getForeground(thisScanValue);
		Color tokenBG = outer.getBackground(thisScanValue);
		Font tokenFont = outer.getFont(thisScanValue);

		// Text is drawn in runs of equal style, not per token. Colors and fonts are compared by
		// identity, which works because the getters return cached objects per category. On the
		// first token fg is null, so the run drawn is empty (start == pos).
		if ((tokenFG != fg) ||
		    (tokenBG != bg) ||
		    (tokenFont != font)) {

		    if (fg == null) {
			fg = tokenFG;
		    }
		    if (bg == null) {
			bg = tokenBG;
		    }
		    if (font == null) {
			font = tokenFont;
		    }

		    // draw the pending run up to this token
		    Segment segment = getLineBuffer();
		    doc.getText(start, pos - start, segment);
		    // Example: p0=10, p1=30, tokens [10,15) and [15,30) of different categories. Pass one
		    // draws nothing. Pass two draws 10..15 in the first token's style and sets start to
		    // 15. The tail after the loop draws 15..30.
		    x = drawTabbedText(segment, x, y, g, this, start, fg, bg, font);

		    // update
		    start = pos;
		}

		fg = tokenFG;
		bg = tokenBG;
		font = tokenFont;
	    }

	    // draw the remaining run
	    g.setColor(fg);
	    Segment segment = getLineBuffer();
	    doc.getText(start, p1 - start, segment);
	    // Draws the last pending run, from start to p1, in the style of the last token seen.
	    x = drawTabbedText(segment, x, y, g, this, start, fg, bg, font);

	    outer._editor.doRepaint();
	    return x;
	}

	protected int drawSelectedText(Graphics g, int x, int y, int p0, int p1)
	    throws BadLocationException
	{
	    Color fg = null;
	    Color bg = null;
	    Font font = null;

	    // check hasFocus then
	    if (outer._editor._hasFocus) {
		fg = SCEditorProperties.getTextSelectionForeground();
		bg = SCEditorProperties.getTextSelectionBackground();
	    }
	    else {
		fg = SystemColor.controlText;
		bg = SystemColor.control;
	    }

	    int fontSize = SCEditorProperties.getFontSize();
	    if (SCEditor.isWindows()) {
		// On Windows the configured size is scaled by 4/3 and rounded. For example, 12 becomes 16
		// and 10 becomes 13.
		fontSize = (int)Math.round(((fontSize * 4.0) / 3.0));
	    }

	    font = new Font(SCEditorProperties.getFont(),
			    SCEditorProperties.getTextStyle(),
			    fontSize);

	    Document doc = getDocument();
	    Segment segment = getLineBuffer();
	    doc.getText(p0, p1 - p0, segment);
	    x = drawTabbedText(segment, x, y, g, this, p0, fg, bg, font);

	    return x;
	}

	/**
	 * Like javax.swing.text.Utilities.drawTabbedText, but draws with
	 * the given font and colors.
	 *
	 * Renders the <code>Segment</code> of text at the specified location.
	 * Tabs are expanded using the given <code>TabExpander</code>.
	 *
	 * @param s            the source text
	 * @param x            the X origin >= 0
	 * @param y            the Y origin >= 0
	 * @param g            the graphics context
	 * @param e            how to expand the tabs. If this value is null, tabs
	 *                     will be expanded as a space character.
	 * @param startOffset  starting offset of the text in the document >= 0
	 * @param fg           the text color
	 * @param bg           the background color
	 * @param f            the font
	 * @return             the x location at the end of the rendered text
	 */
	final int drawTabbedText(Segment s,
				 int x,
				 int y,
				 Graphics g,
				 TabExpander e,
				 int startOffset,
				 Color fg,
				 Color bg,
				 Font f)
	{
	    // The caller's color and font are restored before returning.
	    Color oldColor = g.getColor();
	    Font oldFont = g.getFont();

	    // x marks the start of the pending run, and nextX is the pen position after every
	    // character measured so far.
	    int nextX = x;
	    char[] txt = s.array;
	    int flushLen = 0;
	    int flushIndex = s.offset;

	    int n = s.offset + s.count;
	    g.setFont(f);
	    FontMetrics fm = g.getFontMetrics();

	    for (int i = s.offset; i < n; i++) {
		if (txt[i] == '\t') {
		    if (flushLen > 0) {
			drawText(x,y,g,fg,bg,txt,fm,flushLen,flushIndex);
			flushLen = 0;
		    }
		    flushIndex = i + 1;
		    if (e != null) {
			// Tab stops are computed from the document offset of the tab, startOffset plus its
			// index within the segment.
			nextX = (int)
			    e.nextTabStop((float)nextX, startOffset + i -
					  s.offset);
		    }
		    else {
			nextX += fm.charWidth(' ');
		    }
		    x = nextX;
		}
		else if ((txt[i] == '\n') || (txt[i] == '\r')) {
		    if (flushLen > 0) {
			drawText(x,y,g,fg,bg,txt,fm,flushLen,flushIndex);
			flushLen = 0;
		    }
		    flushIndex = i + 1;
		    x = nextX;
		}
		else {
		    flushLen += 1;
		    nextX += fm.charWidth(txt[i]);
		}
	    }

	    if (flushLen > 0) {
		drawText(x,y,g,fg,bg,txt,fm,flushLen,flushIndex);
	    }

	    g.setColor(oldColor);
	    g.setFont(oldFont);

	    return nextX;
	}

	private final void drawText(int x,
				    int y,
				    Graphics g,
				    Color fg,
				    Color bg,
				    char[] data,
				    FontMetrics fm,
				    int flushLen,
				    int flushIndex)
	{
	    int nx = flushLen + flushIndex;

	    // A run reaching past the end of the buffer is skipped entirely.
	    if (nx <= data.length) {
		g.setColor(bg);
		int charNodes = fm.charsWidth(data, flushIndex, flushLen);
		// The background fills from the top of the line (baseline minus ascent) for the full font
		// height, under exactly the run's width.
		g.fillRect(x, y - fm.getAscent(), charNodes, fm.getHeight());
		g.setColor(fg);
		g.drawChars(data, flushIndex, flushLen, x, y);
	    }
	}

	int getStartPoint(SCDocument document, int offset)
	{
	    // _startCache is a sorted set of token start offsets. Example: cache {0, 120, 480, 900}
	    // with offset 700 returns 480. With no cached start below offset, 0 is returned.
	    TreeSet cache = _startCache;

	    boolean recentlyChanged = document.isRecentlyChanged();
	    int changeOffset = document.getChangeOffset();
	    Iterator it = cache.iterator();

	    int start;
	    // After an edit, starts past the change offset may no longer be token boundaries, so they
	    // are dropped. Starts at or before it are kept. Clearing the flag means the pruning
	    // happens once per edit.
	    if (recentlyChanged) {
		int size = cache.size();
		for (int i = 0; i < size; ++i) {
		    int point = ((Integer)it.next()).intValue();
		    if (point > changeOffset) {
			it.remove();
		    }
		}
		document.setRecentlyChanged(false);
	    }

	    start = 0;
	    it = cache.iterator();
	    int size = cache.size();
	    for (int i = 0; i < size; ++i) {
		int point = ((Integer)it.next()).intValue();
		if (point < offset) {
		    start = point;
		}
		else {
		    break;
		}
	    }

	    return start;
	}

	void updateScanner(int p0)
	{
	    try {
		if (!_lexerValid) {
		    SCDocument document = (SCDocument)getDocument();
		    if ((outer._parserClass != null) &&
			outer._parserClass.isScanWholeDocument()) {
			int start = 0;

			if (p0 > 500) {
			    // Offsets up to 500 always scan from 0. Beyond that, scanning resumes from the
			    // nearest cached token start before p0.
			    start = getStartPoint(document, p0);
			}

			_lexer.setRange(start,
					document.getLength());

		    }
		    else {
			_lexer.setRange(document.getScannerStart(p0),
					document.getLength());
		    }

		    _lexerValid = true;

		    // scan for state
		    _lexer.getNextToken();
		    _startCache.add(new Integer(_lexer.getStartOffset()));
		}

		// Walks token by token until the current token ends after p0, recording each token's start
		// in _startCache so a later paint can resume from it instead of offset 0.
		while (_lexer.getEndOffset() <= p0) {
		    _lexer.getNextToken();
		    Integer current = new Integer(_lexer.getStartOffset());
		    _startCache.add(current);
		}
	    }
	    catch(Throwable th) {
	    }
	}

	/**
	 * The tab width comes from the indent-size property.
	 */
	protected int getTabSize() {
	    return SCEditorProperties.getIndentSize();
	}

	void destroy()
	{
	    // Detaches the view and releases its scanner. The view must not paint after this.
	    setParent(null);
	    _elem = null;

	    if (_lexer != null) {
		_lexer.destroy();
		_lexer = null;
	    }

	    _startCache = null;
	}
    }

    /**
     * Non-wrapping view that colors text by token category.
     */
    static class SCView
	extends PlainView
    {
	// the context that created this view
	private final SCContext outer;

	SCDocument.Scanner _lexer;
	boolean _lexerValid;
	TreeSet _startCache;
	Element _elem;

	SCView(SCContext outerClass, Element elem)
	{
	    super(elem);

	    outer = outerClass;

	    _startCache = new TreeSet();
	    Document doc = getDocument();
	    if (doc instanceof SCDocument) {
		_lexer = ((SCDocument)doc).createScanner();
	    }
	    _lexerValid = false;
	    _elem = elem;
	}

	/**
	 * Paints the view, then marks the scanner state stale so the next
	 * paint rescans.
	 *
	 * @param g The Graphics object to be painted.
	 * @param a The allocated region for the shape to be rendered into.
	 */
	public void paint(Graphics g,
		   Shape a)
	{
	    super.paint(g, a);
	    // Leaves the scanner stale after painting, as in SCWrappedView.
	    _lexerValid = false;
	}

	protected int drawUnselectedText(Graphics g, int x, int y, int p0, int p1)
	    throws BadLocationException
	{
	    Document doc = getDocument();

	    Color fg = null;
	    Color bg = null;
	    Font font = null;

	    int start = p0;
	    int next;

	    for (int pos = p0; pos < p1; pos = next) {
		// Same run-merging scheme as SCWrappedView.drawUnselectedText.
		updateScanner(pos);
		int end = Math.min(_lexer.getEndOffset(), p1);
		next = (end <= pos) ? p1 : end;

		// look up the token's style category
		int thisScanValue =
		    outer._parserClass.getCategory(_lexer.getTokenType());

		Color tokenFG = outer.getForeground(thisScanValue);
		Color tokenBG = outer.getBackground(thisScanValue);
		Font tokenFont = outer.getFont(thisScanValue);

		if ((tokenFG != fg) ||
		    (tokenBG != bg) ||
		    (tokenFont != font)) {
		    if (fg == null) {
			fg = tokenFG;
		    }
		    if (bg == null) {
			bg = tokenBG;
		    }
		    if (font == null) {
			font = tokenFont;
		    }

		    // draw the pending run up to this token
		    Segment segment = getLineBuffer();
		    doc.getText(start, pos - start, segment);
		    x = drawTabbedText(segment, x, y, g, this,
				       start, fg, bg, font);

		    // update
		    start = pos;
		}

		fg = tokenFG;
		bg = tokenBG;
		font = tokenFont;
	    }

	    // draw the remaining run
	    g.setColor(fg);
	    Segment segment = getLineBuffer();
	    doc.getText(start, p1 - start, segment);
	    x = drawTabbedText(segment, x, y, g, this,
			       start, fg, bg, font);

	    outer._editor.doRepaint();
	    return x;
	}

	protected int drawSelectedText(Graphics g, int x, int y, int p0, int p1)
	    throws BadLocationException
	{
	    Color fg = null;
	    Color bg = null;
	    Font font = null;

	    // check hasFocus then
	    if (outer._editor._hasFocus) {
		fg = SCEditorProperties.getTextSelectionForeground();
		bg = SCEditorProperties.getTextSelectionBackground();
	    }
	    else {
		fg = SystemColor.controlText;
		bg = SystemColor.control;
	    }

	    int fontSize = SCEditorProperties.getFontSize();
	    if (SCEditor.isWindows()) {
		// Same 4/3 Windows scaling as in SCWrappedView.
		fontSize = (int)Math.round(((fontSize * 4.0) / 3.0));
	    }

	    font = new Font(SCEditorProperties.getFont(),
			    SCEditorProperties.getTextStyle(),
			    fontSize);

	    Document doc = getDocument();
	    Segment segment = getLineBuffer();
	    doc.getText(p0, p1 - p0, segment);
	    x = drawTabbedText(segment, x, y, g, this, p0, fg, bg, font);

	    return x;
	}

	/**
	 * Like javax.swing.text.Utilities.drawTabbedText, but draws with
	 * the given font and colors.
	 *
	 * Renders the <code>Segment</code> of text at the specified location.
	 * Tabs are expanded using the given <code>TabExpander</code>.
	 *
	 * @param s            the source text
	 * @param x            the X origin >= 0
	 * @param y            the Y origin >= 0
	 * @param g            the graphics context
	 * @param e            how to expand the tabs. If this value is null, tabs
	 *                     will be expanded as a space character.
	 * @param startOffset  starting offset of the text in the document >= 0
	 * @param fg           the text color
	 * @param bg           the background color
	 * @param f            the font
	 * @return             the x location at the end of the rendered text
	 */
	final int drawTabbedText(Segment s,
				 int x,
				 int y,
				 Graphics g,
				 TabExpander e,
				 int startOffset,
				 Color fg,
				 Color bg,
				 Font f)
	{
	    Color oldColor = g.getColor();
	    Font oldFont = g.getFont();

	    int nextX = x;
	    char[] txt = s.array;
	    int flushLen = 0;
	    int flushIndex = s.offset;

	    int n = s.offset + s.count;
	    g.setFont(f);
	    FontMetrics fm = g.getFontMetrics();

	    for (int i = s.offset; i < n; i++) {
		if (txt[i] == '\t') {
		    if (flushLen > 0) {
			drawText(x, y, g, fg, bg, txt, fm, flushLen, flushIndex);
			flushLen = 0;
		    }
		    flushIndex = i + 1;
		    if (e != null) {
			nextX = (int)e.nextTabStop((float)nextX,
						   startOffset + i - s.offset);
		    }
		    else {
			nextX += fm.charWidth(' ');
		    }
		    x = nextX;
		}
		else if ((txt[i] == '\n') || (txt[i] == '\r')) {
		    if (flushLen > 0) {
			drawText(x, y, g, fg, bg, txt, fm, flushLen, flushIndex);
			flushLen = 0;
		    }
		    flushIndex = i + 1;
		    x = nextX;
		}
		else {
		    flushLen += 1;
		    nextX += fm.charWidth(txt[i]);
		}
	    }

	    if (flushLen > 0) {
		drawText(x, y, g, fg, bg, txt, fm, flushLen, flushIndex);
	    }

	    g.setColor(oldColor);
	    g.setFont(oldFont);

	    return nextX;
	}

	private final void drawText(int x,
				    int y,
				    Graphics g,
				    Color fg,
				    Color bg,
				    char[] data,
				    FontMetrics fm,
				    int flushLen,
				    int flushIndex)
	{
	    int nx = flushLen + flushIndex;

	    if (nx <= data.length) {
		g.setColor(bg);
		int charNodes = fm.charsWidth(data, flushIndex, flushLen);
		g.fillRect(x, y - fm.getAscent(), charNodes, fm.getHeight());
		g.setColor(fg);
		g.drawChars(data, flushIndex, flushLen, x, y);
	    }
	}

	int getStartPoint(SCDocument document, int offset)
	{
	    TreeSet cache = _startCache;

	    boolean recentlyChanged = document.isRecentlyChanged();
	    int changeOffset = document.getChangeOffset();
	    Iterator it = cache.iterator();

	    int start;
	    // Same pruning and lookup as SCWrappedView.getStartPoint.
	    if (recentlyChanged) {
		int size = cache.size();
		for (int i = 0; i < size; ++i) {
		    int point = ((Integer)it.next()).intValue();
		    if (point > changeOffset) {
			it.remove();
		    }
		}
		document.setRecentlyChanged(false);
	    }

	    start = 0;
	    it = cache.iterator();
	    int size = cache.size();
	    for (int i = 0; i < size; ++i) {
		int point = ((Integer)it.next()).intValue();
		if (point < offset) {
		    start = point;
		}
		else {
		    break;
		}
	    }

	    return start;
	}

	void updateScanner(int p0)
	{
	    try {
		if (!_lexerValid) {
		    SCDocument document = (SCDocument)getDocument();
		    if ((outer._parserClass != null) &&
			outer._parserClass.isScanWholeDocument()) {
			int start = 0;

			// Same 500-character threshold as SCWrappedView.updateScanner.
			if (p0 > 500) {
			    start = getStartPoint(document, p0);
			}

			_lexer.setRange(start,
					document.getLength());

		    }
		    else {
			_lexer.setRange(document.getScannerStart(p0),
					document.getLength());
		    }

		    _lexerValid = true;

		    // scan for state
		    _lexer.getNextToken();
		    _startCache.add(new Integer(_lexer.getStartOffset()));
		}

		// Advances until the current token ends after p0, caching each start.
		while (_lexer.getEndOffset() <= p0) {
		    _lexer.getNextToken();
		    Integer current = new Integer(_lexer.getStartOffset());
		    _startCache.add(current);
		}
	    }
	    catch(Throwable th) {
	    }
	}

	protected int getTabSize() {
	    return SCEditorProperties.getIndentSize();
	}

	void destroy()
	{
	    setParent(null);
	    _elem = null;

	    if (_lexer != null) {
		_lexer.destroy();
		_lexer = null;
	    }

	    _startCache = null;
	}
    }

    /**
     * Releases the created views and the cached styles.
     */
    void destroy()
    {
	// Releases the editor, parser, views and style caches. The context cannot create or draw views
	// afterwards.
	_parserClass = null;
	_editor = null;

	if (_viewList != null) {
	    int size = _viewList.size();
	    for (int i = 0; i < size; ++i) {
		if (_viewList.get(i) instanceof SCView) {
		    ((SCView)_viewList.get(i)).destroy();
		}
		else if (_viewList.get(i) instanceof SCWrappedView) {
		    ((SCWrappedView)_viewList.get(i)).destroy();
		}
	    }
	    // Empties the list before dropping it.
	    _viewList.removeAll(_viewList);
	    _viewList = null;
	}

	_tokenStyles = null;
	_tokenForegroundColors = null;
	_tokenBackgroundColors = null;
	_tokenFonts = null;
    }
}
