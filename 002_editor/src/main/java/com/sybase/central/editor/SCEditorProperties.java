/*
 * Keeps the editor settings in one static Properties table that every editor shares, with each
 * value stored as a string under a fixed key. load() merges the properties file into the table
 * once, and store() writes the whole table back, overwriting the file. The getters parse the
 * stored text and fall back to a default when the key is missing or does not parse. The setters
 * only change the table in memory. Call load() before the first getter so the saved values are
 * seen, and before store() so the file's entries are kept.
 */
package com.sybase.central.editor;

import java.awt.Color;
import java.awt.SystemColor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * The editor settings, one set per JVM shared by every editor. They are kept in a properties
 * file in the user's home directory, read by the first load() and written by store(). Values
 * set in between stay in memory until the next store(); a setting missing from the file has its
 * default.
 */
class SCEditorProperties {

    // The name carries the major and minor version, like the viewer's preferences file.
    static final String FILE_NAME = ".scEditorPreferences43";

    /**
     * Holds every setting as text. A missing key means the getter's default applies. If a setter
     * runs before the first load(), any entry in the file with the same key replaces that value,
     * because Properties.load puts each entry it reads.
     */
    static private Properties _properties = new Properties();
    /**
     * Set before the file is opened, so a missing or unreadable file is tried only once per class
     * load. The flag stays true after a failure, and later calls return at once.
     */
    static private boolean _loaded = false;
    // A failed store is reported once; a frame resize stores again and again.
    static private boolean _storeErrorShown = false;

    // The settings that Reset All on the Format page puts back to their defaults
    static private final String[] FORMAT_KEYS = {
        "TextForeground", "TextBackground", "TextStyle", "TextSelectionForeground",
        "TextSelectionBackground", "KeywordsForeground", "KeywordsBackground", "KeywordsStyle",
        "CommentForeground", "CommentBackground", "CommentStyle", "FormalCommentForeground",
        "FormalCommentBackground", "FormalCommentStyle", "NumberForeground", "NumberBackground",
        "NumberStyle", "StringForeground", "StringBackground", "StringStyle",
        "OpenStringForeground", "OpenStringBackground", "OpenStringStyle", "OperatorsForeground",
        "OperatorsBackground", "OperatorsStyle", "PunctuationForeground", "PunctuationBackground",
        "PunctuationStyle", "BreakPointMarginForeground", "BreakPointMarginBackground",
        "HTMLElementNameForeground", "HTMLElementNameBackground", "HTMLElementNameStyle",
        "HTMLAttributeNameForeground", "HTMLAttributeNameBackground", "HTMLAttributeNameStyle",
        "HTMLAttributeValueForeground", "HTMLAttributeValueBackground", "HTMLAttributeValueStyle",
        "HTMLCommentForeground", "HTMLCommentBackground", "HTMLCommentStyle",
        "HTMLTagDelimiterForeground", "HTMLTagDelimiterBackground", "HTMLTagDelimiterStyle",
        "HTMLOperatorForeground", "HTMLOperatorBackground", "HTMLOperatorStyle", "FontSize",
        "CaretColor"
    };

    /**
     * Built again on each call from the user.home system property, the platform separator and
     * FILE_NAME, so load() and store() always use the same path while that property stays
     * unchanged.
     */
    static String getFileName() {
        return System.getProperty("user.home") + File.separator + FILE_NAME;
    }

    /**
     * Reads the file on the first call. Later calls keep the values in memory, so that settings
     * made since are not lost.
     */
    static void load() {
        if (_loaded) {
            return;
        }
        // Setting the flag first means that even a failed read counts as the one load. A retry
        // would otherwise merge the file over settings the user has changed since.
        _loaded = true;

        // Any IOException ends up in the catch below: a missing file, an error while reading, or
        // an error on close. Keys that were not read keep their coded defaults.
        try {
            FileInputStream in = new FileInputStream(getFileName());
            try {
                _properties.load(in);
            } finally {
                // Closing in finally releases the file even when Properties.load throws. An
                // exception from close also reaches the outer catch.
                in.close();
            }
        } catch (IOException e) {
            // no file yet: the defaults apply
        }
    }

    /**
     * Writes only the keys now in the table. A key removed by setFormatValuesToDefault is
     * therefore absent from the file, and its default applies after the next start. Values are
     * never checked here, so whatever the setters stored is saved as is.
     */
    static void store() {
        try {
            // Opening the stream truncates any existing file before writing. If the write then
            // fails, the file can be left empty or partly written.
            FileOutputStream out = new FileOutputStream(getFileName());
            try {
                // Properties.store writes the given text as a comment line, then a timestamp
                // comment, then one escaped key=value line per entry.
                _properties.store(out, "Editor settings");
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The flag is never reset, so after the first failure no later failure in this JVM
            // shows a dialog, even if a store in between succeeded.
            if (!_storeErrorShown) {
                _storeErrorShown = true;
                // A null parent centres the dialog on the screen. The message pattern comes from
                // the resource bundle, and the file path is its only argument.
                JOptionPane.showMessageDialog(null,
                    MessageFormat.format(ResourceManager.getI18NMessage("CUSTOMIZER_PROPERTY_ERROR"),
                                         new Object[] { getFileName() }),
                    ResourceManager.getI18NMessage("CUSTOMIZER_PROPERTY_ERROR_TITLE"),
                    JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Puts the font size, the caret colour and every colour and style back to their defaults.
     */
    static void setFormatValuesToDefault() {
        // Removing the keys instead of writing default values makes every getter fall back to its
        // coded default. Each background then follows TextBackground again. Font, tab, indent,
        // print and frame settings are not in FORMAT_KEYS and keep their values.
        for (int i = 0; i < FORMAT_KEYS.length; i++) {
            _properties.remove(FORMAT_KEYS[i]);
        }
    }

    /**
     * Colours are stored as the signed int from Color.getRGB, alpha included. For example, opaque
     * new Color(0, 128, 0) is 0xFF008000, stored as "-16744448". Parsing it with hasAlpha true
     * restores alpha 255.
     */
    private static Color getColor(String key, Color defaultColor) {
        String value = _properties.getProperty(key);
        try {
            return value == null ? defaultColor : new Color(Integer.parseInt(value), true);
        } catch (NumberFormatException e) {
            // Text that parseInt rejects falls back to the default. This includes the unsigned
            // form "4278222848" of the same colour, which overflows int.
            return defaultColor;
        }
    }

    private static void setColor(String key, Color color) {
        // A null colour throws NullPointerException from getRGB, and the table stays unchanged.
        _properties.setProperty(key, Integer.toString(color.getRGB()));
    }

    private static int getInt(String key, int defaultValue) {
        String value = _properties.getProperty(key);
        try {
            // Any text that parseInt rejects, such as "12pt" or an empty value, gives the default
            // instead of an error.
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Bad text is not removed from the table, so it is written again by the next store()
            // until a setter replaces it.
            return defaultValue;
        }
    }

    private static void setInt(String key, int value) {
        _properties.setProperty(key, Integer.toString(value));
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        String value = _properties.getProperty(key);
        // Boolean.valueOf returns true only for "true" in any case. Any other stored text, such as
        // "yes", reads as false rather than as the default.
        return value == null ? defaultValue : Boolean.valueOf(value).booleanValue();
    }

    private static void setBoolean(String key, boolean value) {
        _properties.setProperty(key, String.valueOf(value));
    }

    private static String getString(String key, String defaultValue) {
        // A stored value is returned unchecked. The default is used only when the key is absent.
        return _properties.getProperty(key, defaultValue);
    }

    private static void setString(String key, String value) {
        // Properties is a Hashtable, so a null value throws NullPointerException here.
        _properties.setProperty(key, value);
    }

    // colours and styles (a style is a Font style: 0 plain, 1 bold, 2 italic, 3 both)

    static Color getTextForeground() {
        // Every colour getter follows the same pattern: getColor with its key and a default. A
        // value written by the matching setter is returned in preference to the default.
        return getColor("TextForeground", Color.black);
    }

    static void setTextForeground(Color color) {
        setColor("TextForeground", color);
    }

    static Color getTextBackground() {
        return getColor("TextBackground", Color.white);
    }

    static void setTextBackground(Color color) {
        setColor("TextBackground", color);
    }

    static int getTextStyle() {
        return getInt("TextStyle", 0);
    }

    static void setTextStyle(int style) {
        setInt("TextStyle", style);
    }

    static Color getTextSelectionForeground() {
        // Until this colour is set, the default is read from SystemColor on every call and follows
        // the desktop colours. Once set, it is stored as a fixed ARGB value.
        return getColor("TextSelectionForeground", SystemColor.textHighlightText);
    }

    static void setTextSelectionForeground(Color color) {
        setColor("TextSelectionForeground", color);
    }

    static Color getTextSelectionBackground() {
        return getColor("TextSelectionBackground", SystemColor.textHighlight);
    }

    static void setTextSelectionBackground(Color color) {
        setColor("TextSelectionBackground", color);
    }

    static Color getKeywordsForeground() {
        return getColor("KeywordsForeground", Color.blue);
    }

    static void setKeywordsForeground(Color color) {
        setColor("KeywordsForeground", color);
    }

    static Color getKeywordsBackground() {
        // This and the other category backgrounds default to the current text background. While
        // unset, they change along with TextBackground. A background set explicitly keeps its own
        // value.
        return getColor("KeywordsBackground", getTextBackground());
    }

    static void setKeywordsBackground(Color color) {
        setColor("KeywordsBackground", color);
    }

    static int getKeywordsStyle() {
        // Keywords are the only category whose default style is bold (1). All other categories
        // default to plain (0).
        return getInt("KeywordsStyle", 1);
    }

    static void setKeywordsStyle(int style) {
        setInt("KeywordsStyle", style);
    }

    static Color getCommentForeground() {
        return getColor("CommentForeground", new Color(0, 128, 0));
    }

    static void setCommentForeground(Color color) {
        setColor("CommentForeground", color);
    }

    static Color getCommentBackground() {
        return getColor("CommentBackground", getTextBackground());
    }

    static void setCommentBackground(Color color) {
        setColor("CommentBackground", color);
    }

    static int getCommentStyle() {
        return getInt("CommentStyle", 0);
    }

    static void setCommentStyle(int style) {
        setInt("CommentStyle", style);
    }

    static Color getFormalCommentForeground() {
        return getColor("FormalCommentForeground", new Color(0, 128, 128));
    }

    static void setFormalCommentForeground(Color color) {
        setColor("FormalCommentForeground", color);
    }

    static Color getFormalCommentBackground() {
        return getColor("FormalCommentBackground", getTextBackground());
    }

    static void setFormalCommentBackground(Color color) {
        setColor("FormalCommentBackground", color);
    }

    static int getFormalCommentStyle() {
        return getInt("FormalCommentStyle", 0);
    }

    static void setFormalCommentStyle(int style) {
        setInt("FormalCommentStyle", style);
    }

    static Color getNumberForeground() {
        return getColor("NumberForeground", new Color(192, 96, 0));
    }

    static void setNumberForeground(Color color) {
        setColor("NumberForeground", color);
    }

    static Color getNumberBackground() {
        return getColor("NumberBackground", getTextBackground());
    }

    static void setNumberBackground(Color color) {
        setColor("NumberBackground", color);
    }

    static int getNumberStyle() {
        return getInt("NumberStyle", 0);
    }

    static void setNumberStyle(int style) {
        setInt("NumberStyle", style);
    }

    static Color getStringForeground() {
        return getColor("StringForeground", new Color(128, 0, 128));
    }

    static void setStringForeground(Color color) {
        setColor("StringForeground", color);
    }

    static Color getStringBackground() {
        return getColor("StringBackground", getTextBackground());
    }

    static void setStringBackground(Color color) {
        setColor("StringBackground", color);
    }

    static int getStringStyle() {
        return getInt("StringStyle", 0);
    }

    static void setStringStyle(int style) {
        setInt("StringStyle", style);
    }

    static Color getOpenStringForeground() {
        return getColor("OpenStringForeground", Color.red);
    }

    static void setOpenStringForeground(Color color) {
        setColor("OpenStringForeground", color);
    }

    static Color getOpenStringBackground() {
        return getColor("OpenStringBackground", getTextBackground());
    }

    static void setOpenStringBackground(Color color) {
        setColor("OpenStringBackground", color);
    }

    static int getOpenStringStyle() {
        return getInt("OpenStringStyle", 0);
    }

    static void setOpenStringStyle(int style) {
        setInt("OpenStringStyle", style);
    }

    static Color getOperatorsForeground() {
        return getColor("OperatorsForeground", new Color(128, 0, 0));
    }

    static void setOperatorsForeground(Color color) {
        setColor("OperatorsForeground", color);
    }

    static Color getOperatorsBackground() {
        return getColor("OperatorsBackground", getTextBackground());
    }

    static void setOperatorsBackground(Color color) {
        setColor("OperatorsBackground", color);
    }

    static int getOperatorsStyle() {
        return getInt("OperatorsStyle", 0);
    }

    static void setOperatorsStyle(int style) {
        setInt("OperatorsStyle", style);
    }

    static Color getPunctuationForeground() {
        return getColor("PunctuationForeground", Color.darkGray);
    }

    static void setPunctuationForeground(Color color) {
        setColor("PunctuationForeground", color);
    }

    static Color getPunctuationBackground() {
        return getColor("PunctuationBackground", getTextBackground());
    }

    static void setPunctuationBackground(Color color) {
        setColor("PunctuationBackground", color);
    }

    static int getPunctuationStyle() {
        return getInt("PunctuationStyle", 0);
    }

    static void setPunctuationStyle(int style) {
        setInt("PunctuationStyle", style);
    }

    static Color getBreakPointMarginForeground() {
        return getColor("BreakPointMarginForeground", Color.black);
    }

    static void setBreakPointMarginForeground(Color color) {
        setColor("BreakPointMarginForeground", color);
    }

    static Color getBreakPointMarginBackground() {
        // The margin default comes from SystemColor.control rather than from the text background,
        // so an unset margin does not follow TextBackground.
        return getColor("BreakPointMarginBackground", SystemColor.control);
    }

    static void setBreakPointMarginBackground(Color color) {
        setColor("BreakPointMarginBackground", color);
    }

    static Color getHTMLElementNameForeground() {
        return getColor("HTMLElementNameForeground", new Color(0, 0, 128));
    }

    static void setHTMLElementNameForeground(Color color) {
        setColor("HTMLElementNameForeground", color);
    }

    static Color getHTMLElementNameBackground() {
        return getColor("HTMLElementNameBackground", getTextBackground());
    }

    static void setHTMLElementNameBackground(Color color) {
        setColor("HTMLElementNameBackground", color);
    }

    static int getHTMLElementNameStyle() {
        return getInt("HTMLElementNameStyle", 0);
    }

    static void setHTMLElementNameStyle(int style) {
        setInt("HTMLElementNameStyle", style);
    }

    static Color getHTMLAttributeNameForeground() {
        return getColor("HTMLAttributeNameForeground", new Color(128, 0, 0));
    }

    static void setHTMLAttributeNameForeground(Color color) {
        setColor("HTMLAttributeNameForeground", color);
    }

    static Color getHTMLAttributeNameBackground() {
        return getColor("HTMLAttributeNameBackground", getTextBackground());
    }

    static void setHTMLAttributeNameBackground(Color color) {
        setColor("HTMLAttributeNameBackground", color);
    }

    static int getHTMLAttributeNameStyle() {
        return getInt("HTMLAttributeNameStyle", 0);
    }

    static void setHTMLAttributeNameStyle(int style) {
        setInt("HTMLAttributeNameStyle", style);
    }

    static Color getHTMLAttributeValueForeground() {
        return getColor("HTMLAttributeValueForeground", Color.blue);
    }

    static void setHTMLAttributeValueForeground(Color color) {
        setColor("HTMLAttributeValueForeground", color);
    }

    static Color getHTMLAttributeValueBackground() {
        return getColor("HTMLAttributeValueBackground", getTextBackground());
    }

    static void setHTMLAttributeValueBackground(Color color) {
        setColor("HTMLAttributeValueBackground", color);
    }

    static int getHTMLAttributeValueStyle() {
        return getInt("HTMLAttributeValueStyle", 0);
    }

    static void setHTMLAttributeValueStyle(int style) {
        setInt("HTMLAttributeValueStyle", style);
    }

    static Color getHTMLCommentForeground() {
        return getColor("HTMLCommentForeground", new Color(0, 128, 0));
    }

    static void setHTMLCommentForeground(Color color) {
        setColor("HTMLCommentForeground", color);
    }

    static Color getHTMLCommentBackground() {
        return getColor("HTMLCommentBackground", getTextBackground());
    }

    static void setHTMLCommentBackground(Color color) {
        setColor("HTMLCommentBackground", color);
    }

    static int getHTMLCommentStyle() {
        return getInt("HTMLCommentStyle", 0);
    }

    static void setHTMLCommentStyle(int style) {
        setInt("HTMLCommentStyle", style);
    }

    static Color getHTMLTagDelimiterForeground() {
        return getColor("HTMLTagDelimiterForeground", new Color(0, 0, 128));
    }

    static void setHTMLTagDelimiterForeground(Color color) {
        setColor("HTMLTagDelimiterForeground", color);
    }

    static Color getHTMLTagDelimiterBackground() {
        return getColor("HTMLTagDelimiterBackground", getTextBackground());
    }

    static void setHTMLTagDelimiterBackground(Color color) {
        setColor("HTMLTagDelimiterBackground", color);
    }

    static int getHTMLTagDelimiterStyle() {
        return getInt("HTMLTagDelimiterStyle", 0);
    }

    static void setHTMLTagDelimiterStyle(int style) {
        setInt("HTMLTagDelimiterStyle", style);
    }

    static Color getHTMLOperatorForeground() {
        return getColor("HTMLOperatorForeground", Color.black);
    }

    static void setHTMLOperatorForeground(Color color) {
        setColor("HTMLOperatorForeground", color);
    }

    static Color getHTMLOperatorBackground() {
        return getColor("HTMLOperatorBackground", getTextBackground());
    }

    static void setHTMLOperatorBackground(Color color) {
        setColor("HTMLOperatorBackground", color);
    }

    static int getHTMLOperatorStyle() {
        return getInt("HTMLOperatorStyle", 0);
    }

    static void setHTMLOperatorStyle(int style) {
        setInt("HTMLOperatorStyle", style);
    }

    static Color getCaretColor() {
        return getColor("CaretColor", Color.black);
    }

    static void setCaretColor(Color color) {
        setColor("CaretColor", color);
    }

    // font

    static String getFont() {
        // The font name is not in FORMAT_KEYS, so Reset All on the Format page keeps it while the
        // font size goes back to 12.
        return getString("Font", "Monospaced");
    }

    static void setFont(String font) {
        setString("Font", font);
    }

    static int getFontSize() {
        return getInt("FontSize", 12);
    }

    static void setFontSize(int size) {
        setInt("FontSize", size);
    }

    // tabs and indenting (both sizes are at least 1: the editor divides by the indent size)

    static int getTabSize() {
        // A stored 0 or negative value reads as 1. For example, "0" gives 1 and "-3" gives 1,
        // while the setter still stores the raw number.
        return Math.max(1, getInt("TabSize", 4));
    }

    static void setTabSize(int size) {
        setInt("TabSize", size);
    }

    static int getIndentSize() {
        // Clamped like the tab size. For example, a stored "-2" reads as 1, so any division by the
        // indent size gets a divisor of at least 1.
        return Math.max(1, getInt("IndentSize", 4));
    }

    static void setIndentSize(int size) {
        setInt("IndentSize", size);
    }

    static boolean getKeepTabs() {
        return getBoolean("KeepTabs", true);
    }

    static void setKeepTabs(boolean keepTabs) {
        setBoolean("KeepTabs", keepTabs);
    }

    /**
     * 0 none, 1 default, 3 smart.
     */
    static int getAutoIndent() {
        // The getter does not check the stored number against the listed values. Any int that
        // parses is returned, and 1 is the default.
        return getInt("AutoIndent", 1);
    }

    static void setAutoIndent(int autoIndent) {
        setInt("AutoIndent", autoIndent);
    }

    static boolean getSmartIndentOpenBrace() {
        return getBoolean("SmartIndentOpenBrace", false);
    }

    static void setSmartIndentOpenBrace(boolean indent) {
        setBoolean("SmartIndentOpenBrace", indent);
    }

    static boolean getSmartIndentClosingBrace() {
        return getBoolean("SmartIndentClosingBrace", false);
    }

    static void setSmartIndentClosingBrace(boolean indent) {
        setBoolean("SmartIndentClosingBrace", indent);
    }

    // editor

    static boolean getHorizontalScrollBar() {
        return getBoolean("HorizontalScrollBar", true);
    }

    static void setHorizontalScrollBar(boolean show) {
        setBoolean("HorizontalScrollBar", show);
    }

    static boolean getVerticalScrollBar() {
        return getBoolean("VerticalScrollBar", true);
    }

    static void setVerticalScrollBar(boolean show) {
        setBoolean("VerticalScrollBar", show);
    }

    static boolean getDragAndDropEditing() {
        return getBoolean("DragAndDropEditing", true);
    }

    static void setDragAndDropEditing(boolean dragAndDrop) {
        setBoolean("DragAndDropEditing", dragAndDrop);
    }

    // printing (header and footer codes: &L &C &R alignment, &F file, &P page, &p page count,
    // &T &D print time and date, &t &d file time and date)

    static int getPrintFontSize() {
        return getInt("PrintFontSize", 10);
    }

    static void setPrintFontSize(int size) {
        setInt("PrintFontSize", size);
    }

    static String getPrintHeader() {
        // By the codes above, the default header is the file name, aligned left.
        return getString("PrintHeader", "&L&F");
    }

    static void setPrintHeader(String header) {
        setString("PrintHeader", header);
    }

    static String getPrintFooter() {
        // By the codes above, the default footer is centred and reads, for example, "3 / 10" on
        // page 3 of a ten-page print.
        return getString("PrintFooter", "&C&P / &p");
    }

    static void setPrintFooter(String footer) {
        setString("PrintFooter", footer);
    }

    // the editor frame

    static int getFrameX() {
        // Positions and sizes are returned as stored, without clamping to the screen. The defaults
        // place a 640 by 480 frame at the top left.
        return getInt("FrameX", 0);
    }

    static void setFrameX(int x) {
        setInt("FrameX", x);
    }

    static int getFrameY() {
        return getInt("FrameY", 0);
    }

    static void setFrameY(int y) {
        setInt("FrameY", y);
    }

    static int getFrameWidth() {
        return getInt("FrameWidth", 640);
    }

    static void setFrameWidth(int width) {
        setInt("FrameWidth", width);
    }

    static int getFrameHeight() {
        return getInt("FrameHeight", 480);
    }

    static void setFrameHeight(int height) {
        setInt("FrameHeight", height);
    }

    static int getDividerLocation() {
        return getInt("DividerLocation", 300);
    }

    static void setDividerLocation(int location) {
        setInt("DividerLocation", location);
    }

    // find in files (the three histories are tab-separated lists)

    static String getFindInFilesWhat() {
        // Stored as one string. Splitting it into history entries at tab characters happens where
        // it is read, not here.
        return getString("FindInFilesWhat", "");
    }

    static void setFindInFilesWhat(String what) {
        setString("FindInFilesWhat", what);
    }

    static String getFindInFilesType() {
        return getString("FindInFilesType", "*");
    }

    static void setFindInFilesType(String type) {
        setString("FindInFilesType", type);
    }

    static String getFindInFilesFolder() {
        // While unset, the default is the user.dir system property read on each call.
        return getString("FindInFilesFolder", System.getProperty("user.dir"));
    }

    static void setFindInFilesFolder(String folder) {
        setString("FindInFilesFolder", folder);
    }

    static boolean getFindInFilesMatchWholeWord() {
        return getBoolean("FindInFilesMatchWholeWord", false);
    }

    static void setFindInFilesMatchWholeWord(boolean matchWholeWord) {
        setBoolean("FindInFilesMatchWholeWord", matchWholeWord);
    }

    static boolean getFindInFilesMatchCase() {
        return getBoolean("FindInFilesMatchCase", false);
    }

    static void setFindInFilesMatchCase(boolean matchCase) {
        setBoolean("FindInFilesMatchCase", matchCase);
    }

    static boolean getFindInFilesLookInSubfolders() {
        return getBoolean("FindInFilesLookInSubfolders", false);
    }

    static void setFindInFilesLookInSubfolders(boolean lookInSubfolders) {
        setBoolean("FindInFilesLookInSubfolders", lookInSubfolders);
    }

    static boolean getFindInFilesOutputToPane2() {
        // Defaults to false, as do the other find-in-files flags, so a new user searches without
        // whole-word or case matching and without subfolders.
        return getBoolean("FindInFilesOutputToPane2", false);
    }

    static void setFindInFilesOutputToPane2(boolean pane2) {
        setBoolean("FindInFilesOutputToPane2", pane2);
    }
}
