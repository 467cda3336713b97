/*
 * Builds the editor's "Format" customization tab. On it the user picks foreground, background and
 * font style for each highlighting category, plus a font size and caret color, and sees the result
 * in a read-only sample text area. Selecting a category in the list reads its stored values from
 * SCEditorProperties into the combo boxes. Changing a combo box writes the value straight back
 * through the matching static setter, so validateChanges has nothing left to check. Categories and
 * styles are matched as localized strings loaded once in the constructor. initialize fills the
 * controls after construction, and destroy detaches every listener the constructor attached.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * One object is the single listener for all of its own controls: list selection, combo item
 * events, the reset button and typing in the font size field. Each handler therefore branches on
 * the event source before acting.
 */
class FormatCustomizationPage extends JPanel implements ItemListener, ListSelectionListener, ActionListener, DocumentListener, CustomizationPage {

    /**
     * Builds three nested grid-bag panels inside the outer grid bag: jp1 (category list above the
     * current colors panel), jp5 (font size and caret color) and jp2 (sample text), plus the Reset
     * All button. Components are added first and their constraints are registered near the end.
     * GridBagLayout looks constraints up when it lays out, so the order works as long as all of
     * them are set before the panel is shown.
     */
    FormatCustomizationPage() {

        final GridBagLayout gridbag = new GridBagLayout();
        final GridBagLayout highlightingGBL = new GridBagLayout();
        final GridBagLayout currentColorsGBL = new GridBagLayout();

        setLayout(gridbag);

        // jp1 holds the category list and, below it, the foreground, background and style controls
        // for the selected category. Both are positioned by highlightingGBL.
        final JPanel jp1 = new JPanel();
        jp1.setLayout(highlightingGBL);

        final JPanel currentColorsPanel = new JPanel();
        currentColorsPanel.setLayout(currentColorsGBL);
        add(jp1);
        jp1.add(currentColorsPanel);

        // The category list sits in a scroll pane so that all seventeen categories stay reachable
        // when the panel is short.
        final JScrollPane categoryScrollPane = new JScrollPane();
        jp1.add(categoryScrollPane);
        _category = new JList();
        categoryScrollPane.getViewport().add(_category);

        //
        // Reset All button
        //
        _resetAllButton = new SybButton();
        // The reset button goes into the outer grid bag; it is placed in column 1, row 2 once its
        // constraints are set further down.
        add(_resetAllButton);
        _resetAllButton.setText(ResourceManager.getI18NMessage("Reset All"));
        _resetAllButton.setToolTipText(ResourceManager.getI18NMessage("ResetAllTip"));
        _resetAllButton.addActionListener(this);

        //
        // labels
        //
        _textForegroundLabel = new SybLabel();
        currentColorsPanel.add(_textForegroundLabel);
        _textBackgroundLabel = new SybLabel();
        currentColorsPanel.add(_textBackgroundLabel);
        _textStyleLabel = new SybLabel();
        currentColorsPanel.add(_textStyleLabel);

        //
        // combo boxes
        //
        _textForeground = new ColorChoiceComboBox();
        currentColorsPanel.add(_textForeground);
        _textBackground = new ColorChoiceComboBox();
        currentColorsPanel.add(_textBackground);
        _textStyle = new JComboBox();
        currentColorsPanel.add(_textStyle);

        jp1.add(currentColorsPanel);

        final GridBagLayout gridbag2 = new GridBagLayout();
        final JPanel jp5 = new JPanel();
        jp5.setLayout(gridbag2);
        add(jp5);

        _fontSizeLablel = new SybLabel();
        jp5.add(_fontSizeLablel);
        _caretColorLabel = new SybLabel();
        jp5.add(_caretColorLabel);

        _fontSize = new JComboBox();
        // An editable combo lets the user type any size as well as pick one of the listed sizes.
        // The custom editor supplies the IntegerTextField that later code reads with getValue.
        _fontSize.setEditable(true);
        _fontSize.setEditor(new IntegerComboBoxEditor());
        ((IntegerTextField)_fontSize.getEditor().getEditorComponent()).getDocument().addDocumentListener(this);
        jp5.add(_fontSize);
        _caretColor = new ColorChoiceComboBox();
        jp5.add(_caretColor);

        // For padding
        final JLabel pad2 = new JLabel(" ");
        // The blank label is placed in column 2 with weightx 1.0 further down, so it takes up all
        // spare width and keeps the font size and caret color columns at their preferred widths,
        // pushed to the left.
        jp5.add(pad2);

        //
        // sample text area
        //
        final JPanel jp2 = new JPanel();
        jp2.setLayout(new BorderLayout());
        add(jp2);
        _sampleText = new JTextArea();
        final JScrollPane sampleTextScrollPane = new JScrollPane();
        jp2.add(sampleTextScrollPane, BorderLayout.CENTER);
        sampleTextScrollPane.setViewportView(_sampleText);
        // Always show scroll bars on Mac, only as needed elsewhere.
        if (Platform.isMacOS()) {
            sampleTextScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            sampleTextScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            sampleTextScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            sampleTextScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        //
        // Border
        //
        jp1.setBorder(BorderFactory.createTitledBorder(ResourceManager.getI18NMessage("Text Highlighting")));

        //
        // Scroll Pane
        //
        if (Platform.isMacOS()) {
            categoryScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            categoryScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            categoryScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            categoryScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        //
        // List
        //
        _category.addListSelectionListener(this);

        //
        // Categories for highlighting
        //
        _textSelection = ResourceManager.getI18NMessage("Text Selection");
        _text = ResourceManager.getI18NMessage("Text");
        _keywords = ResourceManager.getI18NMessage("Keywords");
        _comment = ResourceManager.getI18NMessage("Comment");
        _formalComment = ResourceManager.getI18NMessage("Formal comment");
        _number = ResourceManager.getI18NMessage("Number");
        _string = ResourceManager.getI18NMessage("String");
        _openString = ResourceManager.getI18NMessage("Open String");
        _operators = ResourceManager.getI18NMessage("Operators");
        _punctuation = ResourceManager.getI18NMessage("Punctuation");
        _breakPointMargin = ResourceManager.getI18NMessage("Break Point Margin");
        // HTML colorization
        _htmlElementName = ResourceManager.getI18NMessage("HTML Element Name");
        _htmlAttributeName = ResourceManager.getI18NMessage("HTML Attribute Name");
        _htmlAttributeValue = ResourceManager.getI18NMessage("HTML Attribute Value");
        _htmlComment = ResourceManager.getI18NMessage("HTML Comment");
        _htmlTagDelimiter = ResourceManager.getI18NMessage("HTML Tag Delimiter");
        _htmlOperator = ResourceManager.getI18NMessage("HTML Operator");

        // The array order fixes the list indices: 0 is Text Selection and 2 is Keywords.
        // initialize and actionPerformed rely on these indices when they force a reselection.
        final String[] data = {
            _textSelection, _text,
            _keywords, _comment, _formalComment,
            _number, _string, _openString,
            _operators, _punctuation, _breakPointMargin,
            _htmlElementName, _htmlAttributeName, _htmlAttributeValue,
            _htmlComment, _htmlTagDelimiter, _htmlOperator};

        _category.setListData(data);
        // With single selection, getSelectedValue names exactly one category, and that is the
        // category every color or style edit is stored under.
        _category.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        //
        // Foreground, background, and style labels
        //
        _textForegroundLabel.setText(ResourceManager.getI18NMessage("Foreground"));
        _textForegroundLabel.setLabelFor(_textForeground);
        _textBackgroundLabel.setText(ResourceManager.getI18NMessage("Background"));
        _textBackgroundLabel.setLabelFor(_textBackground);
        _textStyleLabel.setText(ResourceManager.getI18NMessage("Style"));
        _textStyleLabel.setLabelFor(_textStyle);

        //
        // foreground, background, and style combo boxes
        //
        _textForeground.addItemListener(this);
        _textBackground.addItemListener(this);
        _textStyle.addItemListener(this);

        //
        // Assemble the styles for the text styles
        //
        _plain = ResourceManager.getI18NMessage("Plain");
        _italic = ResourceManager.getI18NMessage("Italic");
        _bold = ResourceManager.getI18NMessage("Bold");
        _boldItalic = ResourceManager.getI18NMessage("Italic+Bold");

        // These four labels are the only values itemStateChanged, valueChanged and fontChanged
        // translate to and from Font style bits.
        _textStyle.addItem(_plain);
        _textStyle.addItem(_italic);
        _textStyle.addItem(_bold);
        _textStyle.addItem(_boldItalic);

        //
        // Fonts and color labels
        //
        _fontSizeLablel.setText(ResourceManager.getI18NMessage("Font size"));
        _fontSizeLablel.setLabelFor(_fontSize.getEditor().getEditorComponent());
        _caretColorLabel.setText(ResourceManager.getI18NMessage("Caret color"));
        _caretColorLabel.setLabelFor(_caretColor);

        //
        // Font items
        //
        _fontSize.addItem("8");
        _fontSize.addItem("10");
        _fontSize.addItem("12");
        _fontSize.addItem("14");
        _fontSize.addItem("16");
        _fontSize.addItem("18");
        _fontSize.addItem("20");
        _fontSize.addItem("22");
        _fontSize.addItem("24");

        // Registered after the items are added, so filling the size list does not reach
        // itemStateChanged.
        _fontSize.addItemListener(this);
        _caretColor.addItemListener(this);

        //
        // Border
        //
        jp2.setBorder(BorderFactory.createTitledBorder(ResourceManager.getI18NMessage("HighlightSample")));

        //
        // Specify contents for the samples
        //
        _sampleText.setText(ResourceManager.getI18NMessage("AaBbCcXxYyZz"));
        // The sample is only a preview, so it is read-only; its font, colors and selection colors
        // are driven from the handlers below.
        _sampleText.setEditable(false);
        _sampleText.setToolTipText(ResourceManager.getI18NMessage("Sample text"));

        
        //
        // Set all constraints
        //
        GridBagConstraints c = new GridBagConstraints();

        // One constraints object is reused for the four outer children. Each block overrides only
        // some fields, so earlier values carry forward. jp5 goes to column 1, row 0, stretched
        // horizontally with weighty 0, so it keeps its natural height.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 1.0;
        gridbag.setConstraints(jp5, c);


        // jp1 occupies column 0 across rows 0 and 1 (gridheight 2). weightx 0 keeps it at its
        // preferred width, and weighty 1.0 lets it grow vertically.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 2;
        c.weightx = 0.0;
        c.weighty = 1.0;
        gridbag.setConstraints(jp1, c);

        // jp2 takes column 1, row 1, with both weights 1.0, so it absorbs most of the extra space
        // and the sample grows with the dialog.
        c.anchor = GridBagConstraints.NORTHEAST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 1;
        c.gridy = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        gridbag.setConstraints(jp2, c);

        // gridx and gridwidth are still 1 from the jp2 block, so the button lands in column 1, row
        // 2, anchored at the lower right. Insets are set only here, so jp5, jp1 and jp2 keep zero
        // insets because their constraints were recorded before.
        c.fill = GridBagConstraints.NONE;
        c.gridheight = 1;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.gridy = 2;
        c.insets = _insets5555;
        gridbag.setConstraints(_resetAllButton, c);

        //
        // Set constraints for fonts and colors components
        //
        GridBagConstraints c4 = new GridBagConstraints();

        // font size and color constraints
        c4.anchor = GridBagConstraints.WEST;
        // The c4 constraints lay out a two-row grid: labels in column 0 and inputs in column 1,
        // rows 0 and 1, each with 5-pixel insets.
        c4.fill = GridBagConstraints.HORIZONTAL;
        c4.insets = _insets5555;

        c4.gridx = 0;
        c4.gridy = 0;
        gridbag2.setConstraints(_fontSizeLablel, c4);

        c4.gridy = 1;
        gridbag2.setConstraints(_caretColorLabel, c4);

        c4.gridx = 1;
        c4.gridy = 0;
        gridbag2.setConstraints(_fontSize, c4);

        c4.gridy = 1;
        gridbag2.setConstraints(_caretColor, c4);

        // gridy is still 1 from the caret color line, so the padding label sits in row 1, column
        // 2, and its weight of 1.0 takes the extra width.
        c4.gridx = 2;
        c4.weightx = 1.0;
        gridbag2.setConstraints(pad2, c4);

        //
        // Final constraints for current colors
        //
        GridBagConstraints currentColorsGBC = new GridBagConstraints();

        // Labels go in column 0 and their combos in column 1, in rows 0, 1 and 2 for foreground,
        // background and style.
        currentColorsGBC.anchor = GridBagConstraints.WEST;
        currentColorsGBC.fill = GridBagConstraints.HORIZONTAL;
        currentColorsGBC.insets = _insets2525;

        currentColorsGBC.gridx = 0;
        currentColorsGBC.gridy = 0;
        currentColorsGBL.setConstraints(_textForegroundLabel, currentColorsGBC);

        currentColorsGBC.gridy = 1;
        currentColorsGBL.setConstraints(_textBackgroundLabel, currentColorsGBC);

        currentColorsGBC.gridy = 2;
        currentColorsGBL.setConstraints(_textStyleLabel, currentColorsGBC);

        // The combo column gets weightx 1.0 to stretch with the panel, plus 20 pixels of internal
        // horizontal padding so color names are not cramped.
        currentColorsGBC.gridx = 1;
        currentColorsGBC.gridy = 0;
        currentColorsGBC.weightx = 1.0;
        currentColorsGBC.ipadx = 20;
        currentColorsGBL.setConstraints(_textForeground, currentColorsGBC);

        currentColorsGBC.gridy = 1;
        currentColorsGBL.setConstraints(_textBackground, currentColorsGBC);

        currentColorsGBC.gridy = 2;
        currentColorsGBL.setConstraints(_textStyle, currentColorsGBC);

        //
        // Final constraints for highlighting
        //
        GridBagConstraints highlightingGBC = new GridBagConstraints();

        // categories constraints
        highlightingGBC.anchor = GridBagConstraints.NORTHWEST;
        // The list fills row 0 with weighty 1.0, so it takes all of jp1's extra height.
        highlightingGBC.fill = GridBagConstraints.BOTH;
        highlightingGBC.gridx = 0;
        highlightingGBC.gridy = 0;
        highlightingGBC.insets = _insets2525;
        highlightingGBC.weightx = 1.0;
        highlightingGBC.weighty = 1.0;
        highlightingGBL.setConstraints(categoryScrollPane, highlightingGBC);

        // current color constraints
        highlightingGBC.fill = GridBagConstraints.HORIZONTAL;
        // The current colors panel sits in row 1 with weighty 0, keeping its natural height under
        // the growing list.
        highlightingGBC.weightx = 1.0;
        highlightingGBC.weighty = 0.0;
        highlightingGBC.gridx = 0;
        highlightingGBC.gridy = 1;
        highlightingGBL.setConstraints(currentColorsPanel, highlightingGBC);
    }

    /**
     * Initialize the fields
     */
    public void initialize() {
        // font size
        ((IntegerTextField)_fontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties.getFontSize());
        // caret color
        _caretColor.setColor(SCEditorProperties.getCaretColor(), ResourceManager.getI18NMessage("Caret Color Title"), null);
        // list
        _category.setSelectedIndex(2);
        // JList fires no event when the selection does not change, so hopping through index 2
        // before index 0 guarantees that valueChanged runs and loads the Text Selection colors,
        // even if index 0 was already selected. Setting the font size value above changes the
        // editor document, which also refreshes the preview through the document listener.
        _category.setSelectedIndex(0);
        // Scrolls the list back to its top so the first category is visible after the forced
        // reselection.
        _category.scrollRectToVisible(new Rectangle(0, 0, 0, 0));
    }

    /**
     * Validate the changes. This is always true.
     * @return true
     */
    public boolean validateChanges() {
        // Every edit has already been written to SCEditorProperties by the listeners, so there is
        // nothing left to check here.
        return true;
    }

    /**
     * @return the title of this tab
     */
    public String getTitle() {
        // The tab caption comes from the localized "Format" message.
        return ResourceManager.getI18NMessage("Format");    
    }

    /**
     * Removes the listeners of this tab.
     */
    public void destroy() {
        // remove listeners
        _resetAllButton.removeActionListener(this);
        // Each removal matches one registration in the constructor (action, list selection, the
        // five item listeners and the font size document listener). After this call the controls
        // no longer write to SCEditorProperties or touch the preview.
        _category.removeListSelectionListener(this);
        _textForeground.removeItemListener((ItemListener)this);
        _textBackground.removeItemListener((ItemListener)this);
        _textStyle.removeItemListener((ItemListener)this);
        _fontSize.removeItemListener((ItemListener)this);
        ((IntegerTextField)_fontSize.getEditor().getEditorComponent()).getDocument().removeDocumentListener((DocumentListener)this);                    
        _caretColor.removeItemListener((ItemListener)this);
    }

    /**
     * Shows help on this tab.
     */
    public void showHelp() {
        // The viewer is looked up lazily and kept in static fields shared by all instances. If a
        // HelpNotFoundException is caught it is kept in _notFound, so the lookup is never retried
        // and later calls show nothing.
        if (_helpViewer == null && _notFound == null) {
            try {
                if (SCEditor._helpFolder != null) {
                    // A configured help folder on SCEditor takes precedence; without one, the
                    // fixed help set name is used.
                    _helpViewer = FactoryHelp.getViewer(SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
                }
                else {
                    _helpViewer = FactoryHelp.getViewer("dbma.hs");
                }
            }
            catch (HelpNotFoundException hnfe) {
                _notFound = hnfe;
            }
        }
        // The page is opened with the window that contains this panel as its owner; while no
        // viewer exists the call is skipped.
        if (_helpViewer != null) {
            _helpViewer.turnPage("HELP_SCEDITOR_FORMAT_CUSTOMIZATION",
                                 SwingUtilities.windowForComponent(this));
        }
    }

    /**
     * Silently turns the help to the page of this tab.
     */
    public void updateHelp() {
        // Same lazy lookup as showHelp, filling the same static fields, so whichever of the two
        // methods runs first decides the viewer for both.
        if (_helpViewer == null && _notFound == null) {
            try {
                if (SCEditor._helpFolder != null) {
                    _helpViewer = FactoryHelp.getViewer(SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
                }
                else {
                    _helpViewer = FactoryHelp.getViewer("dbma.hs");
                }
            }
            catch (HelpNotFoundException hnfe) {
                _notFound = hnfe;
            }
        }
        if (_helpViewer != null) {
            // Unlike showHelp, this moves the viewer to the page with turnPageSilent.
            _helpViewer.turnPageSilent("HELP_SCEDITOR_FORMAT_CUSTOMIZATION",
                                       SwingUtilities.windowForComponent(this));
        }
    }

    /**
     * @return the component to add into the window
     */
    public Component getComponent() {
        // The panel itself is the component the customization window embeds.
        return this;
    }

    //
    // ItemListener interface
    //
    public void itemStateChanged(ItemEvent iEvent) {
        // Each branch below handles one control, identified by comparing the event source by
        // reference.
        Object source = iEvent.getSource();
        
        if (source == _textForeground) {
            // The selected category string is compared, in the same order as the list data, to
            // choose which foreground setter receives the color. For Text Selection the sample's
            // selected-text color is updated as well.
            String item = (String)_category.getSelectedValue();
            if (item.equals(_textSelection)) {
                SCEditorProperties.setTextSelectionForeground(_textForeground.getColor());
                _sampleText.setSelectedTextColor(_textForeground.getColor());
            }
            else if (item.equals(_text)) {
                SCEditorProperties.setTextForeground(_textForeground.getColor());
            }
            else if (item.equals(_keywords)) {
                SCEditorProperties.setKeywordsForeground(_textForeground.getColor());
            }
            else if (item.equals(_comment)) {
                SCEditorProperties.setCommentForeground(_textForeground.getColor());
            }
            else if (item.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentForeground(_textForeground.getColor());
            }
            else if (item.equals(_number)) {
                SCEditorProperties.setNumberForeground(_textForeground.getColor());
            }
            else if (item.equals(_string)) {
                SCEditorProperties.setStringForeground(_textForeground.getColor());
            }
            else if (item.equals(_openString)) {
                SCEditorProperties.setOpenStringForeground(_textForeground.getColor());
            }
            else if (item.equals(_operators)) {
                SCEditorProperties.setOperatorsForeground(_textForeground.getColor());
            }
            else if (item.equals(_punctuation)) {
                SCEditorProperties.setPunctuationForeground(_textForeground.getColor());
            }
            else if (item.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginForeground(_textForeground.getColor());
            }
            else if (item.equals(_htmlElementName)) {
                SCEditorProperties.setHTMLElementNameForeground(_textForeground.getColor());
            }
            else if (item.equals(_htmlAttributeName)) {
                SCEditorProperties.setHTMLAttributeNameForeground(_textForeground.getColor());
            }
            else if (item.equals(_htmlAttributeValue)) {
                SCEditorProperties.setHTMLAttributeValueForeground(_textForeground.getColor());
            }
            else if (item.equals(_htmlComment)) {
                SCEditorProperties.setHTMLCommentForeground(_textForeground.getColor());
            }
            else if (item.equals(_htmlTagDelimiter)) {
                SCEditorProperties.setHTMLTagDelimiterForeground(_textForeground.getColor());
            }
            else if (item.equals(_htmlOperator)) {
                SCEditorProperties.setHTMLOperatorForeground(_textForeground.getColor());
            }
            // After storing, the whole sample takes the chosen foreground, whichever category was
            // edited, so the preview shows the most recently edited color.
            _sampleText.setForeground(_textForeground.getColor());
        }
        else if (source == _textBackground) {
            String item = (String)_category.getSelectedValue();
            if (item.equals(_textSelection)) {
                SCEditorProperties.setTextSelectionBackground(_textBackground.getColor());
                _sampleText.setSelectionColor(_textBackground.getColor());
            }
            else if (item.equals(_text)) {
                SCEditorProperties.setTextBackground(_textBackground.getColor());
            }
            else if (item.equals(_keywords)) {
                SCEditorProperties.setKeywordsBackground(_textBackground.getColor());
            }
            else if (item.equals(_comment)) {
                SCEditorProperties.setCommentBackground(_textBackground.getColor());
            }
            else if (item.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentBackground(_textBackground.getColor());
            }
            else if (item.equals(_number)) {
                SCEditorProperties.setNumberBackground(_textBackground.getColor());
            }
            else if (item.equals(_string)) {
                SCEditorProperties.setStringBackground(_textBackground.getColor());
            }
            else if (item.equals(_openString)) {
                SCEditorProperties.setOpenStringBackground(_textBackground.getColor());
            }
            else if (item.equals(_operators)) {
                SCEditorProperties.setOperatorsBackground(_textBackground.getColor());
            }
            else if (item.equals(_punctuation)) {
                SCEditorProperties.setPunctuationBackground(_textBackground.getColor());
            }
            else if (item.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginBackground(_textBackground.getColor());
            }
            else if (item.equals(_htmlElementName)) {
                SCEditorProperties.setHTMLElementNameBackground(_textBackground.getColor());
            }
            else if (item.equals(_htmlAttributeName)) {
                SCEditorProperties.setHTMLAttributeNameBackground(_textBackground.getColor());
            }
            else if (item.equals(_htmlAttributeValue)) {
                SCEditorProperties.setHTMLAttributeValueBackground(_textBackground.getColor());
            }
            else if (item.equals(_htmlComment)) {
                SCEditorProperties.setHTMLCommentBackground(_textBackground.getColor());
            }
            else if (item.equals(_htmlTagDelimiter)) {
                SCEditorProperties.setHTMLTagDelimiterBackground(_textBackground.getColor());
            }
            else if (item.equals(_htmlOperator)) {
                SCEditorProperties.setHTMLOperatorBackground(_textBackground.getColor());
            }
            // As with the foreground, the sample's background shows the last background chosen for
            // any category.
            _sampleText.setBackground(_textBackground.getColor());
        }
        else if (source == _textStyle) {
            // Converts the style label to Font bits: plain 0, italic 2, bold 1, and both 1|2 = 3.
            // A null selection, as after the combo is cleared for Text Selection or Break Point
            // Margin, falls back to plain.
            int style = Font.PLAIN;
            String item = (String)_textStyle.getSelectedItem();
            if (item != null) {
                if (item.equals(_plain)) {
                    style = Font.PLAIN;
                }
                else if (item.equals(_italic)) {
                    style = Font.ITALIC;
                }
                else if (item.equals(_bold)) {
                    style = Font.BOLD;
                }
                else if (item.equals(_boldItalic)) {
                    style = Font.BOLD | Font.ITALIC;
                }
            }

            // Text Selection and Break Point Margin have no branch here, which matches
            // valueChanged disabling the style combo for those two, so a style event while they
            // are selected stores nothing.
            item = (String)_category.getSelectedValue();
            if (item != null) {
                if (item.equals(_text)) {
                    SCEditorProperties.setTextStyle(style);
                }
                else if (item.equals(_keywords)) {
                    SCEditorProperties.setKeywordsStyle(style);
                }
                else if (item.equals(_comment)) {
                    SCEditorProperties.setCommentStyle(style);
                }
                else if (item.equals(_formalComment)) {
                    SCEditorProperties.setFormalCommentStyle(style);
                }
                else if (item.equals(_number)) {
                    SCEditorProperties.setNumberStyle(style);
                }
                else if (item.equals(_string)) {
                    SCEditorProperties.setStringStyle(style);
                }
                else if (item.equals(_openString)) {
                    SCEditorProperties.setOpenStringStyle(style);
                }
                else if (item.equals(_operators)) {
                    SCEditorProperties.setOperatorsStyle(style);
                }
                else if (item.equals(_punctuation)) {
                    SCEditorProperties.setPunctuationStyle(style);
                }
                else if (item.equals(_htmlElementName)) {
                    SCEditorProperties.setHTMLElementNameStyle(style);
                }
                else if (item.equals(_htmlAttributeName)) {
                    SCEditorProperties.setHTMLAttributeNameStyle(style);
                } 
                else if (item.equals(_htmlAttributeValue)) {
                    SCEditorProperties.setHTMLAttributeValueStyle(style);
                }
                else if (item.equals(_htmlComment)) {
                    SCEditorProperties.setHTMLCommentStyle(style);
                }
                else if (item.equals(_htmlTagDelimiter)) {
                    SCEditorProperties.setHTMLTagDelimiterStyle(style);
                }
                else if (item.equals(_htmlOperator)) {
                    SCEditorProperties.setHTMLOperatorStyle(style);
                }
            }
            // Rebuilds the preview font so the chosen style is visible immediately.
            fontChanged();
        }
        else if (source == _fontSize) {
            // The typed size is clamped to 1..1000 before it is stored: 0 becomes 1 and 5000
            // becomes 1000. The editor text itself is left as typed.
            int size = ((IntegerTextField)_fontSize.getEditor().getEditorComponent()).getValue();

            if (size < 1) {
                size = 1;
            }
            else if (size > 1000) {
                size = 1000;
            }

            // Only this item event stores the size. Typing alone refreshes the preview through the
            // document listener, but nothing is saved until the combo fires an item event.
            SCEditorProperties.setFontSize(size);
            fontChanged();
        }
        else if (source == _caretColor) {
            // The caret color is stored right away, and the preview font is then rebuilt.
            SCEditorProperties.setCaretColor(_caretColor.getColor());
            fontChanged();
        }
    }

    //
    // DocumentListener interface
    //
    public void changedUpdate(DocumentEvent event) {
        // Any change to the font size text (insert, remove or attribute change), including
        // setValue from initialize and Reset All, rebuilds the preview font without storing the
        // size.
        fontChanged();
    }
    public void insertUpdate(DocumentEvent event) {
        fontChanged();
    }
    public void removeUpdate(DocumentEvent event) {
        fontChanged();
    }
    
    //
    // ListSelectionListener interface
    //
    public void valueChanged(ListSelectionEvent lsEvent) {
        // Loads the newly selected category's stored foreground and background into the color
        // combos, then sets up the style combo for that category.
        if (lsEvent.getSource() == _category) {
            String item = (String) _category.getSelectedValue();
            // The selection can become empty, for example while it is being replaced; with no
            // category there is nothing to load.
            if (item == null) {
                return;
            }

            int textStyle = Font.PLAIN;
            if (item.equals(_textSelection)) {
                // Each branch first registers the stored color as the combo's custom color, then
                // selects it with the category name and a localized title for the color dialog.
                // The same pattern repeats for every category below.
                _textForeground.setCustomColor(SCEditorProperties.getTextSelectionForeground());
                _textBackground.setCustomColor(SCEditorProperties.getTextSelectionBackground());
                _textForeground.setColor(SCEditorProperties.getTextSelectionForeground(), _textSelection, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getTextSelectionBackground(), _textSelection, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getTextStyle();
            }
            else if (item.equals(_text)) {
                _textForeground.setCustomColor(SCEditorProperties.getTextForeground());
                _textBackground.setCustomColor(SCEditorProperties.getTextBackground());
                _textForeground.setColor(SCEditorProperties.getTextForeground(), _text, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getTextBackground(), _text, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getTextStyle();
            }
            else if (item.equals(_keywords)) {
                _textForeground.setCustomColor(SCEditorProperties.getKeywordsForeground());
                _textBackground.setCustomColor(SCEditorProperties.getKeywordsBackground());
                _textForeground.setColor(SCEditorProperties.getKeywordsForeground(), _keywords, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getKeywordsBackground(), _keywords, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getKeywordsStyle();
            }
            else if (item.equals(_comment)) {
                _textForeground.setCustomColor(SCEditorProperties.getCommentForeground());
                _textBackground.setCustomColor(SCEditorProperties.getCommentBackground());
                _textForeground.setColor(SCEditorProperties.getCommentForeground(), _comment, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getCommentBackground(), _comment, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getCommentStyle();
            }
            else if (item.equals(_formalComment)) {
                _textForeground.setCustomColor(SCEditorProperties.getFormalCommentForeground());
                _textBackground.setCustomColor(SCEditorProperties.getFormalCommentBackground());
                _textForeground.setColor(SCEditorProperties.getFormalCommentForeground(), _formalComment, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getFormalCommentBackground(), _formalComment, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getFormalCommentStyle();
            }
            else if (item.equals(_number)) {
                _textForeground.setCustomColor(SCEditorProperties.getNumberForeground());
                _textBackground.setCustomColor(SCEditorProperties.getNumberBackground());
                _textForeground.setColor(SCEditorProperties.getNumberForeground(), _number, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getNumberBackground(), _number, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getNumberStyle();
            }
            else if (item.equals(_string)) {
                _textForeground.setCustomColor(SCEditorProperties.getStringForeground());
                _textBackground.setCustomColor(SCEditorProperties.getStringBackground());
                _textForeground.setColor(SCEditorProperties.getStringForeground(), _string, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getStringBackground(), _string, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getStringStyle();
            }
            else if (item.equals(_openString)) {
                _textForeground.setCustomColor(SCEditorProperties.getOpenStringForeground());
                _textBackground.setCustomColor(SCEditorProperties.getOpenStringBackground());
                _textForeground.setColor(SCEditorProperties.getOpenStringForeground(), _openString, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getOpenStringBackground(), _openString, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getOpenStringStyle();
            }
            else if (item.equals(_operators)) {
                _textForeground.setCustomColor(SCEditorProperties.getOperatorsForeground());
                _textBackground.setCustomColor(SCEditorProperties.getOperatorsBackground());
                _textForeground.setColor(SCEditorProperties.getOperatorsForeground(), _operators, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getOperatorsBackground(), _operators, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getOperatorsStyle();
            }
            else if (item.equals(_punctuation)) {
                _textForeground.setCustomColor(SCEditorProperties.getPunctuationForeground());
                _textBackground.setCustomColor(SCEditorProperties.getPunctuationBackground());
                _textForeground.setColor(SCEditorProperties.getPunctuationForeground(), _punctuation, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getPunctuationBackground(), _punctuation, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getPunctuationStyle();
            }
            else if (item.equals(_breakPointMargin)) {
                _textForeground.setCustomColor(SCEditorProperties.getBreakPointMarginForeground());
                _textBackground.setCustomColor(SCEditorProperties.getBreakPointMarginBackground());
                _textForeground.setColor(SCEditorProperties.getBreakPointMarginForeground(), _breakPointMargin, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getBreakPointMarginBackground(), _breakPointMargin, ResourceManager.getI18NMessage("Background Title"));
                textStyle = SCEditorProperties.getTextStyle();
            }
            else if (item.equals(_htmlElementName)) {
                _textForeground.setCustomColor(SCEditorProperties.getHTMLElementNameForeground());
                _textBackground.setCustomColor(SCEditorProperties.getHTMLElementNameBackground());
                _textForeground.setColor(SCEditorProperties.getHTMLElementNameForeground(), _htmlElementName, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getHTMLElementNameBackground(), _htmlElementName, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getHTMLElementNameStyle();
            }
            else if (item.equals(_htmlAttributeName)) {
                _textForeground.setCustomColor(SCEditorProperties.getHTMLAttributeNameForeground());
                _textBackground.setCustomColor(SCEditorProperties.getHTMLAttributeNameBackground());
                _textForeground.setColor(SCEditorProperties.getHTMLAttributeNameForeground(), _htmlAttributeName, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getHTMLAttributeNameBackground(), _htmlAttributeName, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getHTMLAttributeNameStyle();
            }
            else if (item.equals(_htmlAttributeValue)) {
                _textForeground.setCustomColor(SCEditorProperties.getHTMLAttributeValueForeground());
                _textBackground.setCustomColor(SCEditorProperties.getHTMLAttributeValueBackground());
                _textForeground.setColor(SCEditorProperties.getHTMLAttributeValueForeground(), _htmlAttributeValue, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getHTMLAttributeValueBackground(), _htmlAttributeValue, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getHTMLAttributeValueStyle();
            }
            else if (item.equals(_htmlComment)) {
                _textForeground.setCustomColor(SCEditorProperties.getHTMLCommentForeground());
                _textBackground.setCustomColor(SCEditorProperties.getHTMLCommentBackground());
                _textForeground.setColor(SCEditorProperties.getHTMLCommentForeground(), _htmlComment, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getHTMLCommentBackground(), _htmlComment, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getHTMLCommentStyle();
            }
            else if (item.equals(_htmlTagDelimiter)) {
                _textForeground.setCustomColor(SCEditorProperties.getHTMLTagDelimiterForeground());
                _textBackground.setCustomColor(SCEditorProperties.getHTMLTagDelimiterBackground());
                _textForeground.setColor(SCEditorProperties.getHTMLTagDelimiterForeground(), _htmlTagDelimiter, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getHTMLTagDelimiterBackground(), _htmlTagDelimiter, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getHTMLTagDelimiterStyle();
            }
            else if (item.equals(_htmlOperator)) {
                _textForeground.setCustomColor(SCEditorProperties.getHTMLOperatorForeground());
                _textBackground.setCustomColor(SCEditorProperties.getHTMLOperatorBackground());
                _textForeground.setColor(SCEditorProperties.getHTMLOperatorForeground(), _htmlOperator, ResourceManager.getI18NMessage("Foreground Title"));
                _textBackground.setColor(SCEditorProperties.getHTMLOperatorBackground(), _htmlOperator, ResourceManager.getI18NMessage("Background Title"));
                textStyle= SCEditorProperties.getHTMLOperatorStyle();
            }

            // These two categories have no style property, so the style controls are disabled.
            if (item.equals(_textSelection) || item.equals(_breakPointMargin)) {
                _textStyle.setEnabled(false);
                // Index -1 clears the selection, so fontChanged takes its null path and previews a
                // plain font. Clearing fires a deselect item event, which reaches itemStateChanged
                // but finds no style setter for these two categories.
                _textStyle.setSelectedIndex(-1);
                _textStyleLabel.setEnabled(false);
            }
            else {
                _textStyle.setEnabled(true);
                _textStyleLabel.setEnabled(true);
                // Maps the stored style int back to its label, for example 3 (BOLD|ITALIC) to
                // "Italic+Bold". Any value outside 0 to 3 shows as plain. Selecting a label fires
                // an item event that writes the same style back for this category.
                switch(textStyle) {
                    case Font.PLAIN:
                        _textStyle.setSelectedItem(_plain);
                        break;
                    case Font.BOLD:
                        _textStyle.setSelectedItem(_bold);
                        break;
                    case Font.ITALIC:
                        _textStyle.setSelectedItem(_italic);
                        break;
                    case Font.BOLD|Font.ITALIC:
                        _textStyle.setSelectedItem(_boldItalic);
                        break;
                    default:
                        _textStyle.setSelectedItem(_plain);
                    
                }
            }
        }
    }

    // When the font style, font size or caret color
    // changes, update the sample text.
    private void fontChanged() {
        //
        // Bounce the font size if it is out of range
        //
        int size = ((IntegerTextField)_fontSize.getEditor().getEditorComponent()).getValue();

        // Uses the same 1..1000 clamp as itemStateChanged, so a value typed but not yet committed
        // still previews within range.
        if (size < 1) {
            size = 1;
        }
        else if (size > 1000) {
            size = 1000;
        }
        //
        // Assign the text style.
        //
        int fontStyle = Font.PLAIN;
        // The style comes from the style combo's current label, not from SCEditorProperties, so
        // the preview follows whatever the combo shows, including a cleared selection.
        String temp = (String)_textStyle.getSelectedItem();
        if (temp == null) {
            fontStyle = Font.PLAIN;
        }
        else if (temp.equals(_plain)) {
            fontStyle = Font.PLAIN;
        }
        else if (temp.equals(_italic)) {
            fontStyle = Font.ITALIC;
        }
        else if (temp.equals(_bold)) {
            fontStyle = Font.BOLD;
        }
        else if (temp.equals(_boldItalic)) {
            fontStyle = Font.BOLD | Font.ITALIC;
        }
        //
        // Tweak the size to display close to the selected font size
        //
        if (SCEditor.isWindows()) {
            // On Windows the size is scaled by 4/3 and rounded, so 12 becomes 16 and 10 becomes
            // round(13.33) = 13.
            size = (int)Math.round((double)size * 4/3);
        }
        //
        // Get, style, and validate the font
        //
        final Font f = new Font("Monospaced", fontStyle, size);
        _sampleText.setFont(f);
        // Revalidates the sample area after the font change.
        _sampleText.validate();
    }
    
    //
    // ActionListener interface
    //
    public void actionPerformed(ActionEvent event) {
        // Restores the stored format defaults, then refreshes every control that shows them.
        if (event.getSource() == _resetAllButton) {

            // Defaults are written to SCEditorProperties first, so the reads that follow pick up
            // the reset values.
            SCEditorProperties.setFormatValuesToDefault();

            // font size
            ((IntegerTextField)_fontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties.getFontSize());

            // caret color
            _caretColor.setColor(SCEditorProperties.getCaretColor());

            // list
            final int tabInt = _category.getSelectedIndex();
            // Forces valueChanged to reload the current category with its reset values by hopping
            // to a different index and back. Index 0 goes 2 then 0, and index 5 goes 0 then 5.
            // Without the hop, the unchanged selection would fire no event and the combos would
            // keep the old colors.
            if (tabInt == 0) {
                _category.setSelectedIndex(2);
                _category.setSelectedIndex(0);
            } else {
                _category.setSelectedIndex(0);
                _category.setSelectedIndex(tabInt);
            }
        }
    }

    // help
    private static HelpNotFoundException _notFound = null;
    /**
     * These fields are static, so the help viewer, or a failed lookup, is shared by every instance
     * for the life of the class.
     */
    private static HelpViewer _helpViewer = null;

    /**
     * Package-private component fields, created in the constructor and used by the listener
     * methods through the life of the page.
     */
    JList _category;
    SybLabel _textForegroundLabel;
    SybLabel _textBackgroundLabel;
    SybLabel _textStyleLabel;
    ColorChoiceComboBox _textForeground;
    ColorChoiceComboBox _textBackground;
    JComboBox _textStyle;
    SybLabel _fontSizeLablel;
    SybLabel _caretColorLabel;
    JComboBox _fontSize;
    ColorChoiceComboBox _caretColor;
    JTextArea _sampleText;
    SybButton _resetAllButton;

    /**
     * 2/5/2/5 insets space rows inside the highlighting panels; 5/5/5/5 insets surround the reset
     * button and the font size and caret color grid.
     */
    private final Insets _insets2525 = new Insets(2, 5, 2, 5);
    private final Insets _insets5555 = new Insets(5, 5, 5, 5);

    // Highlight categories
    private String _keywords;
    /**
     * Localized category labels, set once in the constructor. The handlers compare the selected
     * list value to them with equals in a fixed order, so if two translations were equal the
     * earlier branch would always win.
     */
    private String _textSelection;
    private String _text;
    private String _comment;
    private String _formalComment;
    private String _number;
    private String _string;
    private String _openString;
    private String _operators;
    private String _punctuation;
    private String _breakPointMargin;
    //HTML colorization
    private String _htmlElementName;
    private String _htmlAttributeName;
    private String _htmlAttributeValue;
    private String _htmlComment;
    private String _htmlTagDelimiter;
    private String _htmlOperator;
    // Highlight styles
    private String _plain;
    /**
     * Localized style labels, used both as the style combo's items and as the keys mapped to Font
     * style bits.
     */
    private String _italic;
    private String _bold;
    private String _boldItalic;
    // Foreground and background
    @SuppressWarnings("unused")
    private String _foreground;
    @SuppressWarnings("unused")
    private String _background;
}
