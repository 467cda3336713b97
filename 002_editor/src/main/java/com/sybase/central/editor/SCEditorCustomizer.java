/*
 * Builds a JavaBeans Customizer panel for an SCEditor with four tabs: editor options, tabs and
 * indenting, formatting colours and fonts, and printing. Each tab reads its settings from
 * SCEditorProperties and writes them back as the user changes controls. setObject must run first.
 * It stores the bean, creates each tab panel once and calls initialize on each panel to load the
 * current values. Each tab panel is a static nested class that registers itself as the listener on
 * its own controls. All but the print tab reach back to the outer customizer for shared insets,
 * the bean null check and the PropertyChangeSupport they fire through. destroy detaches those
 * listeners again.
 */
package com.sybase.central.editor;

import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the tabbed pane and the four tab panels. Its own work is limited to wiring them up in
 * setObject, passing initialize and destroy through to each panel, and managing property change
 * listeners.
 */
public class SCEditorCustomizer extends JPanel
    implements Customizer {

    /**
     * Tab container created in the constructor and filled in setObject in the order Editor, Tabs,
     * Format, Print, so those are tab indices 0 to 3.
     */
    protected JTabbedPane category;
    /**
     * The four panel fields start null and are built lazily in setObject, so destroy and
     * initialize may only be called after setObject.
     */
    protected CustomizeEditorPanel editorPanel = null;
    protected CustomizeTabsPanel tabsPanel = null;
    protected CustomizeFormatPanel formatPanel = null;
    protected CustomizePrintPanel printPanel = null;

    /**
     * Dispatches the events the nested panels fire through their customizer reference; listeners
     * come and go through addPropertyChangeListener and removePropertyChangeListener.
     */
    protected PropertyChangeSupport _listeners;
    /**
     * Set by setObject. In this class it is only checked against null, to decide whether the
     * nested panels fire property change events; no method is called on it.
     */
    protected SCEditor _bean;

    /**
     * Shared Insets objects. The package-private ones are read by the nested panels through their
     * customizer reference when they build GridBagConstraints. Sharing one object across
     * components works because GridBagLayout.setConstraints stores a copy of the constraints.
     */
    private final Insets _insets2222 = new Insets(2, 2, 2, 2);
    final Insets _insets3333 = new Insets(3, 3, 3, 3);
    private final Insets _insets0500 = new Insets(0, 5, 0, 0);
    final Insets _insets0505 = new Insets(0, 5, 0, 5);
    final Insets _insets2525 = new Insets(2, 5, 2, 5);
    final Insets _insets5555 = new Insets(5, 5, 5, 5);

    /**
     * Creates only the tab container and the event support; no child panel or layout exists until
     * setObject is called.
     */
    public SCEditorCustomizer() {
        category = new JTabbedPane();
        _listeners = new PropertyChangeSupport(this);
    }

    /**
     * Detaches each panel's listeners from its own controls. Requires setObject to have run first,
     * because the panel fields are null until then and the calls would throw NullPointerException.
     */
    void destroy() {
        editorPanel.destroy();
        tabsPanel.destroy();
        formatPanel.destroy();
        printPanel.destroy();
    }

    /**
     * Registered listeners receive the events the tab panels fire. Examples are verticalScrollBar
     * with boolean old and new values, or textForeground with both values null.
     */
    public void addPropertyChangeListener(PropertyChangeListener pcl) {
        _listeners.addPropertyChangeListener(pcl);
    }

    public void removePropertyChangeListener(PropertyChangeListener pcl) {
        _listeners.removePropertyChangeListener(pcl);
    }

    /**
     * Entry point of java.beans.Customizer. The cast throws ClassCastException for anything but an
     * SCEditor. _bean is assigned before the panels are created and initialized, so item events
     * triggered during initialize already pass the _bean null check and fire property changes.
     */
    public void setObject(Object bean) {
        _bean = (SCEditor)bean;

        // BorderLayout with zero gaps, so the tabbed pane placed in CENTER fills the whole
        // customizer.
        BorderLayout scEditorBorderLayout = new BorderLayout();
        this.setLayout(scEditorBorderLayout);
        scEditorBorderLayout.setHgap(0);
        scEditorBorderLayout.setVgap(0);
        this.add(category, BorderLayout.CENTER);

        category.setTabPlacement(JTabbedPane.TOP);

        // Each panel is created only if it is absent, so a second setObject call reuses the
        // existing panels and reloads their values through initialize.
        if(editorPanel == null) {
            editorPanel = new CustomizeEditorPanel(this);
        }
        if(tabsPanel == null) {
            tabsPanel = new CustomizeTabsPanel(this);
        }
        if(formatPanel == null) {
            formatPanel = new CustomizeFormatPanel(this);
        }
        if(printPanel == null) {
            // The print panel takes no customizer reference, so none of its handlers fire property
            // change events.
            printPanel = new CustomizePrintPanel( );
        }

        // Values are loaded before the tabs are added, so each panel already shows the stored
        // settings when it first appears.
        initialize();

        category.addTab(ResourceManager.getI18NMessage("Editor"),
            editorPanel);
        category.addTab(ResourceManager.getI18NMessage("Tabs"),
            tabsPanel);
        category.addTab(ResourceManager.getI18NMessage("Format"),
            formatPanel);
        category.addTab(ResourceManager.getI18NMessage("Print"),
            printPanel);

        // Opens the customizer on the Editor tab.
        category.setSelectedIndex(0);
        this.setVisible(true);
    }

    /**
     * Reloads every panel from SCEditorProperties. Each panel touches only its own controls, so
     * the order of these calls does not change the outcome.
     */
    void initialize() {
        editorPanel.initialize();
        tabsPanel.initialize();
        formatPanel.initialize();
        printPanel.initialize();
    }

    /**
     * Editor tab with three checkboxes, one per boolean setting. Each click writes the setting
     * straight to SCEditorProperties and, once a bean is set, fires a property change named after
     * the checkbox.
     */
    static class CustomizeEditorPanel extends JPanel
        implements ItemListener {

        /**
         * Back reference that gives access to the shared insets, the bean null check and the
         * listener support.
         */
        private final SCEditorCustomizer customizer;

        // Editor Panel
        protected SybCheckBox verticalScrollBar;
        protected SybCheckBox horizontalScrollBar;
        protected SybCheckBox dragAndDrop;

        /**
         * Undoes the three addItemListener calls made in the constructor.
         */
        void destroy() {
            verticalScrollBar.removeItemListener(this);
            horizontalScrollBar.removeItemListener(this);
            dragAndDrop.removeItemListener(this);
        }

        /**
         * Runs for both selection and deselection. Each event carries old value !isSelected() and
         * new value isSelected(). Those always differ, so PropertyChangeSupport never suppresses
         * it. Example: unchecking the vertical box stores false and fires verticalScrollBar from
         * true to false.
         */
        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getSource();
            if(source == verticalScrollBar) {
                SCEditorProperties.setVerticalScrollBar(
                    this.verticalScrollBar.isSelected());
                if(customizer._bean != null) {
                    customizer._listeners.firePropertyChange("verticalScrollBar",
                        !this.verticalScrollBar.isSelected(),
                        this.verticalScrollBar.isSelected());
                }
            }
            else if(source == horizontalScrollBar) {
                SCEditorProperties.setHorizontalScrollBar(
                    this.horizontalScrollBar.isSelected());
                if(customizer._bean != null) {
                    customizer._listeners.firePropertyChange("horizontalScrollBar",
                        !this.horizontalScrollBar.isSelected(),
                        this.horizontalScrollBar.isSelected());
                }
            }
            else if(source == dragAndDrop) {
                SCEditorProperties
                    .setDragAndDropEditing(this.dragAndDrop.isSelected());
                if(customizer._bean != null) {
                    customizer._listeners.firePropertyChange("dragAndDrop", !this.dragAndDrop.isSelected(),
                        this.dragAndDrop.isSelected());
                }
            }
        }

        /**
         * Components are added first and given constraints later. GridBagLayout looks up the
         * constraints registered with setConstraints when it lays out, so this order works.
         */
        public CustomizeEditorPanel(SCEditorCustomizer customizer) {
            this.customizer = customizer;
            GridBagLayout gridbag = new GridBagLayout();
            setLayout(gridbag);

            verticalScrollBar = new SybCheckBox();
            add(verticalScrollBar);
            horizontalScrollBar = new SybCheckBox();
            add(horizontalScrollBar);
            dragAndDrop = new SybCheckBox();
            add(dragAndDrop);

            // Listeners are attached here, before initialize runs. The setSelected calls in
            // initialize therefore reach itemStateChanged whenever a box's state actually changes.
            verticalScrollBar.addItemListener(this);
            verticalScrollBar.setText(ResourceManager.getI18NMessage(
                "verticalScrollBar"));
            verticalScrollBar.setToolTipText(ResourceManager.getI18NMessage(
                "verticalScrollBarTip"));

            horizontalScrollBar.addItemListener(this);
            horizontalScrollBar.setText(ResourceManager.getI18NMessage(
                "horizontalScrollBar"));
            horizontalScrollBar.setToolTipText(ResourceManager.getI18NMessage(
                "horizontalScrollBarTip"));

            dragAndDrop.addItemListener(this);
            dragAndDrop.setText(ResourceManager.getI18NMessage(
                "dragAndDrop"));
            dragAndDrop.setToolTipText(ResourceManager.getI18NMessage(
                "dragAndDropTip"));

            // One constraints object is mutated and reused for each checkbox. setConstraints
            // stores a copy, so later changes do not alter rows already registered.
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridx = 0;
            gbc.gridy = 0;

            // 3-pixel insets on every side of each checkbox, taken from the outer customizer.
            gbc.insets = customizer._insets3333;
            gridbag.setConstraints(verticalScrollBar, gbc);
            gbc.gridy = 1;
            gridbag.setConstraints(horizontalScrollBar, gbc);
            gbc.gridy = 2;
            // Only the last row takes the extra weight, which keeps all three checkboxes packed in
            // the top-left corner as the panel grows.
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gridbag.setConstraints(dragAndDrop, gbc);
        }

        /**
         * Any box whose stored value differs from its current state fires an item event. That
         * event writes the same value back and, with a bean set, fires a property change.
         */
        void initialize() {
            this.verticalScrollBar.setSelected(SCEditorProperties
                .getVerticalScrollBar());
            this.horizontalScrollBar.setSelected(SCEditorProperties
                .getHorizontalScrollBar());
            this.dragAndDrop.setSelected(SCEditorProperties
                .getDragAndDropEditing());
        }
    }

    /**
     * Format tab. A list of highlighting categories drives the foreground, background and style
     * combos, while font size and caret colour apply globally. Selecting a category loads its
     * stored values into the combos. Changing a combo stores the value into whichever category is
     * selected at that moment. A read-only sample text area previews the chosen colours and font.
     */
    static class CustomizeFormatPanel extends JPanel
        implements ItemListener, ListSelectionListener, ActionListener, DocumentListener {

        private final SCEditorCustomizer customizer;

        // Format Panel
        protected JPanel textHighlightingPanel;
        protected JPanel textHighlightingControlPanel;
        protected JScrollPane categoryScrollpane;
        /**
         * Category list in the Text Highlighting box. Its localized strings are also the keys
         * every handler compares against to choose which SCEditorProperties getter or setter to
         * use.
         */
        protected JList category;
        protected SybLabel textForegroundLabel;
        protected SybLabel textBackgroundLabel;
        protected SybLabel textStyleLabel;
        protected ColorChoiceComboBox textForeground;
        protected ColorChoiceComboBox textBackground;
        protected JComboBox textStyle;

        // Format general panel
        protected JPanel generalPanel;
        protected SybLabel fontSizeLablel;
        protected SybLabel caretColorLabel;
        /**
         * Editable combo whose editor is an IntegerTextField. Handlers read the size from that
         * editor component, not from the combo's selected item.
         */
        protected JComboBox fontSize;
        protected ColorChoiceComboBox caretColor;

        // Font Sample Text Pane
        protected JScrollPane sampleScrollpane;
        protected JPanel samplePanel;
        /**
         * Preview only. Its colours follow the last colour change and its font follows
         * fontChanged.
         */
        protected JTextArea sampleText;

        // Reset All Button
        protected SybButton resetAllButton;

        // Category Names
        private String _keywords;
        /**
         * Localized category labels, looked up once in the constructor. Each translation must be
         * distinct, because the equals chains tell categories apart only by these strings.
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

        private String _htmlElementName;
        private String _htmlAttributeName;
        private String _htmlAttributeValue;
        private String _htmlComment;
        private String _htmlTagDelimiter;
        private String _htmlOperator;

        // Text Styles (with localization!)
        private String _plain;
        /**
         * Localized names of the four style choices. They are mapped to and from Font style bits
         * in category_valueChanged, textStyle_itemStateChanged and fontChanged.
         */
        private String _italic;
        private String _bold;
        private String _boldItalic;

        // Terms to describe format categories
        private String _foreground;
        private String _background;

        /**
         * Removes the listeners the constructor added, including the document listener on the text
         * field inside the font size editor.
         */
        void destroy() {

            resetAllButton.removeActionListener(this);

            category.removeListSelectionListener(this);

            textForeground.removeItemListener(this);
            textBackground.removeItemListener(this);
            textStyle.removeItemListener(this);

            fontSize.removeItemListener(this);

            ((IntegerTextField) fontSize.getEditor().getEditorComponent()).getDocument()
                    .removeDocumentListener(this);

            caretColor.removeItemListener(this);
        }

        /**
         * Routes item events from the five combos to their handlers by comparing the event source.
         * A JComboBox reports both the deselection of the old item and the selection of the new
         * one, so a handler can run twice for one user change.
         */
        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getSource();
            if(source == textForeground) {
                textForeground_itemStateChanged(ie);
            }
            else if(source == textBackground) {
                textBackground_itemStateChanged(ie);
            }
            else if(source == textStyle) {
                textStyle_itemStateChanged(ie);
            }
            else if(source == fontSize) {
                fontSize_itemStateChanged(ie);
            }
            else if(source == caretColor) {
                caretColor_itemStateChanged(ie);
            }
        }

        /**
         * Document events come from typing in the font size editor. Each keystroke refreshes the
         * sample font, but the size is stored in SCEditorProperties only when the combo reports an
         * item change.
         */
        public void changedUpdate(DocumentEvent e) {
            fontChanged();
        }

        public void insertUpdate(DocumentEvent e) {
            fontChanged();
        }

        public void removeUpdate(DocumentEvent e) {
            fontChanged();
        }

        /**
         * Only the category list registers this listener; the source check guards against any
         * other list.
         */
        public void valueChanged(ListSelectionEvent lse) {
            Object source = lse.getSource();
            if(source == category) {
                category_valueChanged(lse);
            }
        }

        /**
         * Builds all controls, fills the category and style lists, then registers the grid
         * constraints for four nested panels.
         */
        public CustomizeFormatPanel(SCEditorCustomizer customizer) {
            this.customizer = customizer;
            GridBagLayout gridbag = new GridBagLayout();
            setLayout(gridbag);

            // Text highlighting panel with its control panel
            GridBagLayout gridbagHL = new GridBagLayout();
            // Two nested grids. The highlighting box holds the category list on the left, and a
            // control panel with labelled colour and style combos sits beside it.
            GridBagLayout gridbagCL = new GridBagLayout();
            textHighlightingPanel = new JPanel();
            textHighlightingPanel.setLayout(gridbagHL);
            textHighlightingControlPanel = new JPanel();
            textHighlightingControlPanel.setLayout(gridbagCL);
            add(textHighlightingPanel);
            textHighlightingPanel.add(textHighlightingControlPanel);

            // Category list
            categoryScrollpane = new JScrollPane();
            textHighlightingPanel.add(categoryScrollpane);
            category = new JList();
            categoryScrollpane.getViewport().add(category);

            // Reset button
            resetAllButton = new SybButton();
            add(resetAllButton);
            resetAllButton.setText(ResourceManager.getI18NMessage(
                "Reset All"));
            resetAllButton.setToolTipText(ResourceManager
                .getI18NMessage("ResetAllTip"));
            resetAllButton.addActionListener(this);

            // Colors
            textForegroundLabel = new SybLabel();
            textHighlightingControlPanel.add(textForegroundLabel);
            textBackgroundLabel = new SybLabel();
            textHighlightingControlPanel.add(textBackgroundLabel);
            textStyleLabel = new SybLabel();
            textHighlightingControlPanel.add(textStyleLabel);
            textForeground = new ColorChoiceComboBox();
            textHighlightingControlPanel.add(textForeground);
            textBackground = new ColorChoiceComboBox();
            textHighlightingControlPanel.add(textBackground);
            textStyle = new JComboBox();
            textHighlightingControlPanel.add(textStyle);
            textHighlightingPanel.add(textHighlightingControlPanel);


            // Panel to control general settings
            GridBagLayout gridbagGL = new GridBagLayout();
            generalPanel = new JPanel();
            generalPanel.setLayout(gridbagGL);
            add(generalPanel);
            fontSizeLablel = new SybLabel();
            generalPanel.add(fontSizeLablel);
            caretColorLabel = new SybLabel();
            generalPanel.add(caretColorLabel);
            fontSize = new JComboBox();
            // An editable combo with an integer editor lets the user type any size. The document
            // listener is attached to the editor's text field, and destroy later detaches it from
            // that same component.
            fontSize.setEditable(true);
            fontSize.setEditor(new IntegerComboBoxEditor());
            ((IntegerTextField) fontSize.getEditor().getEditorComponent()).getDocument()
                .addDocumentListener(this);
            generalPanel.add(fontSize);
            caretColor = new ColorChoiceComboBox();
            generalPanel.add(caretColor);

            // Sample text
            GridBagLayout gridbagSL = new GridBagLayout();
            samplePanel = new JPanel();
            samplePanel.setLayout(gridbagSL);
            add(samplePanel);

            sampleText = new JTextArea();
            sampleScrollpane = new JScrollPane();
            samplePanel.add(sampleScrollpane);
            sampleScrollpane.setViewportView(sampleText);
            // On macOS both scroll bars are always shown; elsewhere they appear only when the
            // content overflows. The same choice is repeated for the category list below.
            if(Platform.isMacOS()) {
                sampleScrollpane.setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                sampleScrollpane.setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            }
            else {
                sampleScrollpane.setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                sampleScrollpane.setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }

            // Titled border that labels the category list and the colour and style combos as one
            // group.
            textHighlightingPanel.setBorder(BorderFactory
                .createTitledBorder(ResourceManager
                    .getI18NMessage("Text Highlighting")));
            if(Platform.isMacOS()) {
                categoryScrollpane.setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
                categoryScrollpane.setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

            }
            else {
                categoryScrollpane.setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
                categoryScrollpane.setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }
            // No row is selected yet, so filling the list below does not reach
            // category_valueChanged; initialize selects the first row later.
            category.addListSelectionListener(this);

            _textSelection = ResourceManager
                .getI18NMessage("Text Selection");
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
            _htmlElementName = ResourceManager.getI18NMessage("HTML Element Name");
            _htmlAttributeName = ResourceManager.getI18NMessage("HTML Attribute Name");
            _htmlAttributeValue = ResourceManager.getI18NMessage("HTML Attribute Value");
            _htmlComment = ResourceManager.getI18NMessage("HTML Comment");
            _htmlTagDelimiter = ResourceManager.getI18NMessage("HTML Tag Delimiter");
            _htmlOperator = ResourceManager.getI18NMessage("HTML Operator");

            // The order here fixes the list indices. Index 0 is Text Selection and index 2 is
            // Keywords, and initialize and the Reset All handler rely on both when they toggle the
            // selection.
            String[] listData = new String[] {
                _textSelection,
                _text,
                _keywords,
                _comment,
                _formalComment,
                _number,
                _string,
                _openString,
                _operators,
                _punctuation,
                _breakPointMargin,
                _htmlElementName,
                _htmlAttributeName,
                _htmlAttributeValue,
                _htmlComment,
                _htmlTagDelimiter,
                _htmlOperator
            };

            category.setListData(listData);
            // Single selection, so getSelectedValue always names exactly the one category being
            // edited.
            category.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            textForegroundLabel.setText(ResourceManager.getI18NMessage(
                "Foreground"));
            textForegroundLabel.setLabelFor(textForeground);
            textBackgroundLabel.setText(ResourceManager.getI18NMessage(
                "Background"));
            textBackgroundLabel.setLabelFor(textBackground);
            textStyleLabel.setText(ResourceManager.getI18NMessage("Style"));
            textStyleLabel.setLabelFor(textStyle);
            // The style combo listens from this point on. Adding the first style below makes it
            // the selection and runs textStyle_itemStateChanged once. No category is selected yet,
            // so that call only refreshes the sample font and fires events if a bean is set.
            textForeground.addItemListener(this);
            textBackground.addItemListener(this);
            textStyle.addItemListener(this);
            _plain = ResourceManager.getI18NMessage("Plain");
            _italic = ResourceManager.getI18NMessage("Italic");
            _bold = ResourceManager.getI18NMessage("Bold");
            _boldItalic = ResourceManager.getI18NMessage("Italic+Bold");
            textStyle.addItem(_plain);
            textStyle.addItem(_italic);
            textStyle.addItem(_bold);
            textStyle.addItem(_boldItalic);
            // setLabelFor targets the editor's text field rather than the combo, so the label's
            // mnemonic moves focus into the typing area.
            fontSizeLablel.setText(ResourceManager.getI18NMessage(
                "Font size"));
            fontSizeLablel.setLabelFor(fontSize.getEditor()
                .getEditorComponent());
            caretColorLabel.setText(ResourceManager.getI18NMessage(
                "Caret color"));
            caretColorLabel.setLabelFor(caretColor);
            // Preset sizes. The stored size is selected next, and because the combo is editable, a
            // stored value that is not in this list still shows as the edited value.
            fontSize.addItem("8");
            fontSize.addItem("10");
            fontSize.addItem("12");
            fontSize.addItem("14");
            fontSize.addItem("16");
            fontSize.addItem("18");
            fontSize.addItem("20");
            fontSize.addItem("22");
            fontSize.addItem("24");
            fontSize.setSelectedItem(String.valueOf(SCEditorProperties
                .getFontSize()));
            // The font size and caret colour listeners are attached only after the initial
            // selection, so loading the stored size here does not write it back.
            fontSize.addItemListener(this);
            caretColor.addItemListener(this);

            samplePanel.setBorder(BorderFactory
                .createTitledBorder(ResourceManager
                    .getI18NMessage("HighlightSample")));

            sampleText.setText(ResourceManager
                .getI18NMessage("AaBbCcXxYyZz"));
            // Read-only, so the preview text cannot be edited.
            sampleText.setEditable(false);
            sampleText.setToolTipText(
                ResourceManager.getI18NMessage("Sample text"));

            // Layout of the format panel
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.gridx = 1;
            gbc.gridy = 0;
            // The general panel keeps the default zero weights and no fill, so it stays at its
            // preferred size in the top-right cell.
            gridbag.setConstraints(generalPanel, gbc);

            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 3;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gridbag.setConstraints(textHighlightingPanel, gbc);

            gbc.anchor = GridBagConstraints.NORTHEAST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridx = 1;
            gbc.gridy = 1;
            gbc.gridheight = 2;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.gridwidth = 1;
            gridbag.setConstraints(samplePanel, gbc);

            // gridx stays 1 from the sample block, so the button sits under the sample, anchored
            // bottom-right at its preferred size with 5-pixel insets.
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridheight = 1;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            gbc.anchor = GridBagConstraints.SOUTHEAST;
            gbc.gridy = 4;
            gbc.insets = customizer._insets5555;
            gridbag.setConstraints(resetAllButton, gbc);

            // Layout of General Panel
            GridBagConstraints gbc2 = new GridBagConstraints();
            // Two-column label and field grid for font size and caret colour. ipadx adds internal
            // horizontal padding to each component.
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            gbc2.insets = customizer._insets5555;
            gbc2.gridx = 0;
            gbc2.gridy = 0;
            gbc2.ipadx = 5;
            gridbagGL.setConstraints(fontSizeLablel, gbc2);
            gbc2.gridy = 1;
            gridbagGL.setConstraints(caretColorLabel, gbc2);
            gbc2.gridx = 1;
            gbc2.gridy = 0;
            gridbagGL.setConstraints(fontSize, gbc2);
            gbc2.gridy = 1;
            gridbagGL.setConstraints(caretColor, gbc2);

            // Layout of Text Highlighting Panel and formatting combos
            GridBagConstraints gbc3 = new GridBagConstraints();
            // The category list spans four rows of the highlighting grid and fills its cell. ipady
            // is assigned twice and the later value, 120, is the one used, so the list gets 50
            // pixels of extra width and 120 of extra height padding.
            gbc3.anchor = GridBagConstraints.NORTHWEST;
            gbc3.fill = GridBagConstraints.BOTH;
            gbc3.gridx = 0;
            gbc3.gridy = 0;
            gbc3.gridheight = 4;
            gbc3.insets = customizer._insets2525;
            gbc3.ipadx = 50;
            gbc3.ipady = 80;
            gbc3.ipady = 120;
            gbc3.weighty = 1.0;

            gridbagHL.setConstraints(categoryScrollpane, gbc3);

            // The same object is then reset to no fill, no weight and no padding. It is registered
            // further down for the control panel at (0,5).
            gbc3.fill = GridBagConstraints.NONE;
            gbc3.weighty = 0.0;
            gbc3.ipadx = 0;
            gbc3.ipady = 0;
            gbc3.gridx = 0;
            gbc3.gridy = 5;

            GridBagConstraints gbc4 = new GridBagConstraints();
            // Three rows of label in column 0 and combo in column 1 for foreground, background and
            // style, each stretched horizontally.
            gbc4.anchor = GridBagConstraints.WEST;
            gbc4.fill = GridBagConstraints.HORIZONTAL;
            gbc4.insets = customizer._insets2525;
            gbc4.gridx = 0;
            gbc4.gridy = 0;
            gbc4.ipadx = 5;
            gridbagCL.setConstraints(textForegroundLabel, gbc4);
            gbc4.gridy = 1;
            gridbagCL.setConstraints(textBackgroundLabel, gbc4);
            gbc4.gridy = 2;
            gridbagCL.setConstraints(textStyleLabel, gbc4);

            gbc4.gridx = 1;
            gbc4.gridy = 0;
            gridbagCL.setConstraints(textForeground, gbc4);
            gbc4.gridy = 1;
            gridbagCL.setConstraints(textBackground, gbc4);
            gbc4.gridy = 2;
            gridbagCL.setConstraints(textStyle, gbc4);

            gridbagHL.setConstraints(textHighlightingControlPanel, gbc3);

            // Layout Sample Text Panel
            GridBagConstraints gbc5 = new GridBagConstraints();
            // The sample scroll pane fills the whole sample panel in both directions.
            gbc5.fill = GridBagConstraints.BOTH;
            gbc5.gridx = 0;
            gbc5.gridy = 0;
            gbc5.weightx = 1.0;
            gbc5.weighty = 1.0;
            gridbagSL.setConstraints(sampleScrollpane, gbc5);

        }

        /**
         * The font size is written straight into the editor field. Selecting row 2 and then row 0
         * guarantees a real selection change, so category_valueChanged runs and loads the Text
         * Selection values even when row 0 was already selected. The scroll call brings the top of
         * the list back into view.
         */
        void initialize() {
            ((IntegerTextField) fontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties
                .getFontSize());

            caretColor.setColor(SCEditorProperties.getCaretColor(),
                ResourceManager.getI18NMessage("Caret Color Title"), null);

            category.setSelectedIndex(2);
            category.setSelectedIndex(0);
            category.scrollRectToVisible(new Rectangle(0, 0, 0, 0));
        }

        /**
         * category listbox action performed
         */
        private void category_valueChanged(ListSelectionEvent lse) {
            String selectedCategory = (String)category.getSelectedValue();
            // 0 equals Font.PLAIN, so a category matching no branch shows Plain.
            int enumStyle = 0;

            if(selectedCategory.equals(_textSelection)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getTextSelectionForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getTextSelectionBackground());

                textForeground.setColor(
                    SCEditorProperties.getTextSelectionForeground(),
                    _textSelection,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(
                    SCEditorProperties.getTextSelectionBackground(),
                    _textSelection,
                    ResourceManager.getI18NMessage("Background Title"));
                // Text Selection shares the general text style value. The style combo is cleared
                // for this category further down, so the value is never shown.
                enumStyle = SCEditorProperties.getTextStyle();
            }
            else if(selectedCategory.equals(_text)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getTextForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getTextBackground());

                textForeground.setColor(
                    SCEditorProperties.getTextForeground(), _text,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(
                    SCEditorProperties.getTextBackground(), _text,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getTextStyle();
            }
            else if(selectedCategory.equals(_keywords)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getKeywordsForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getKeywordsBackground());

                textForeground.setColor(SCEditorProperties
                    .getKeywordsForeground(), _keywords, ResourceManager
                    .getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getKeywordsBackground(), _keywords, ResourceManager
                    .getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getKeywordsStyle();
            }
            else if(selectedCategory.equals(_comment)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getCommentForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getCommentBackground());

                textForeground.setColor(SCEditorProperties
                    .getCommentForeground(), _comment, ResourceManager
                    .getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getCommentBackground(), _comment, ResourceManager
                    .getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getCommentStyle();
            }
            else if(selectedCategory.equals(_formalComment)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getFormalCommentForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getFormalCommentBackground());

                textForeground.setColor(SCEditorProperties
                    .getFormalCommentForeground(), _formalComment,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getFormalCommentBackground(), _formalComment,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getFormalCommentStyle();
            }
            else if(selectedCategory.equals(_number)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getNumberForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getNumberBackground());

                textForeground.setColor(SCEditorProperties
                    .getNumberForeground(), _number, ResourceManager
                    .getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getNumberBackground(), _number, ResourceManager
                    .getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getNumberStyle();
            }
            else if(selectedCategory.equals(_string)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getStringForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getStringBackground());

                textForeground.setColor(SCEditorProperties
                    .getStringForeground(), _string, ResourceManager
                    .getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getStringBackground(), _string, ResourceManager
                    .getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getStringStyle();
            }
            else if(selectedCategory.equals(_openString)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getOpenStringForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getOpenStringBackground());

                textForeground.setColor(SCEditorProperties
                    .getOpenStringForeground(), _openString,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getOpenStringBackground(), _openString,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getOpenStringStyle();
            }
            else if(selectedCategory.equals(_operators)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getOperatorsForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getOperatorsBackground());

                textForeground.setColor(SCEditorProperties
                    .getOperatorsForeground(), _operators, ResourceManager
                    .getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getOperatorsBackground(), _operators,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getOperatorsStyle();
            }
            else if(selectedCategory.equals(_punctuation)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getPunctuationForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getPunctuationBackground());

                textForeground.setColor(SCEditorProperties
                    .getPunctuationForeground(), _punctuation,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getPunctuationBackground(), _punctuation,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getPunctuationStyle();
            }
            else if(selectedCategory.equals(_breakPointMargin)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getBreakPointMarginForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getBreakPointMarginBackground());

                textForeground.setColor(SCEditorProperties
                    .getBreakPointMarginForeground(), _breakPointMargin,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getBreakPointMarginBackground(), _breakPointMargin,
                    ResourceManager.getI18NMessage("Background Title"));
                // Break Point Margin also reads the text style, but like Text Selection its style
                // combo is disabled and cleared below.
                enumStyle = SCEditorProperties.getTextStyle();
            }
            else if(selectedCategory.equals(_htmlElementName)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getHTMLElementNameForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getHTMLElementNameBackground());
                textForeground.setColor(SCEditorProperties
                    .getHTMLElementNameForeground(), _htmlElementName,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getHTMLElementNameBackground(), _htmlElementName,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getHTMLElementNameStyle();
            }
            else if(selectedCategory.equals(_htmlAttributeName)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getHTMLAttributeNameForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getHTMLAttributeNameBackground());
                textForeground.setColor(SCEditorProperties
                    .getHTMLAttributeNameForeground(), _htmlAttributeName,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getHTMLAttributeNameBackground(), _htmlAttributeName,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getHTMLAttributeNameStyle();
            }
            else if(selectedCategory.equals(_htmlAttributeValue)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getHTMLAttributeValueForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getHTMLAttributeValueBackground());
                textForeground.setColor(SCEditorProperties
                    .getHTMLAttributeValueForeground(), _htmlAttributeValue,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getHTMLAttributeValueBackground(), _htmlAttributeValue,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getHTMLAttributeValueStyle();
            }
            else if(selectedCategory.equals(_htmlComment)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getHTMLCommentForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getHTMLCommentBackground());
                textForeground.setColor(SCEditorProperties
                    .getHTMLCommentForeground(), _htmlComment,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getHTMLCommentBackground(), _htmlComment,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getHTMLCommentStyle();
            }
            else if(selectedCategory.equals(_htmlTagDelimiter)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getHTMLTagDelimiterForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getHTMLTagDelimiterBackground());
                textForeground.setColor(SCEditorProperties
                    .getHTMLTagDelimiterForeground(), _htmlTagDelimiter,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getHTMLTagDelimiterBackground(), _htmlTagDelimiter,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getHTMLTagDelimiterStyle();
            }
            else if(selectedCategory.equals(_htmlOperator)) {
                textForeground.setCustomColor(SCEditorProperties
                    .getHTMLOperatorForeground());
                textBackground.setCustomColor(SCEditorProperties
                    .getHTMLOperatorBackground());
                textForeground.setColor(SCEditorProperties
                    .getHTMLOperatorForeground(), _htmlOperator,
                    ResourceManager.getI18NMessage("Foreground Title"));
                textBackground.setColor(SCEditorProperties
                    .getHTMLOperatorBackground(), _htmlOperator,
                    ResourceManager.getI18NMessage("Background Title"));
                enumStyle = SCEditorProperties.getHTMLOperatorStyle();
            }

            // "Text Selection" and "Break Point Margin" have no style, so the
            // Style combo box is disabled for them and enabled otherwise.
            if(selectedCategory.equals(_textSelection) ||
               selectedCategory.equals(_breakPointMargin)) {
                textStyle.setEnabled(false);
                // Index -1 clears the selection. The resulting deselection event reaches
                // textStyle_itemStateChanged, which matches no setter for these two categories and
                // only refreshes the sample font as plain.
                textStyle.setSelectedIndex(-1);

                textStyleLabel.setEnabled(false);
            }
            else {
                textStyle.setEnabled(true);
                textStyleLabel.setEnabled(true);

                // Maps Font style bits to the localized item: PLAIN 0, BOLD 1, ITALIC 2, and
                // BOLD|ITALIC 3. Any other stored value, such as 4, falls back to Plain. Selecting
                // an item fires item events that store the same style back for the current
                // category.
                switch(enumStyle) {
                    case Font.PLAIN:
                        textStyle.setSelectedItem(_plain);
                        break;
                    case Font.BOLD:
                        textStyle.setSelectedItem(_bold);
                        break;
                    case Font.ITALIC:
                        textStyle.setSelectedItem(_italic);
                        break;
                    case Font.BOLD | Font.ITALIC:
                        textStyle.setSelectedItem(_boldItalic);
                        break;
                    default:
                        textStyle.setSelectedItem(_plain);
                        break;
                }
            }
        }

        /**
         * Action performed on the foreground customization combo box
         */
        private void textForeground_itemStateChanged(ItemEvent e) {
            // Writes the combo's colour through the setter of whichever category is selected now.
            // It assumes a row is selected, because the value is used without a null check.
            String selectedCategory = (String)category.getSelectedValue();

            if(selectedCategory.equals(_textSelection)) {
                SCEditorProperties.setTextSelectionForeground(
                    textForeground.getColor());
                // Only Text Selection changes the sample's selected-text colour; every other
                // category affects the sample's normal foreground below.
                sampleText.setSelectedTextColor(textForeground.getColor());
            }
            else if(selectedCategory.equals(_text)) {
                SCEditorProperties.setTextForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_keywords)) {
                SCEditorProperties.setKeywordsForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_comment)) {
                SCEditorProperties.setCommentForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_number)) {
                SCEditorProperties.setNumberForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_string)) {
                SCEditorProperties.setStringForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_openString)) {
                SCEditorProperties.setOpenStringForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_operators)) {
                SCEditorProperties.setOperatorsForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_punctuation)) {
                SCEditorProperties.setPunctuationForeground(
                    textForeground.getColor());
            }
            else if(selectedCategory.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginForeground(
                    textForeground.getColor());
            } else if ( selectedCategory.equals(_htmlElementName) ) {
                SCEditorProperties.setHTMLElementNameForeground(
                    textForeground.getColor() );
            } else if ( selectedCategory.equals(_htmlAttributeName) ) {
                SCEditorProperties.setHTMLAttributeNameForeground(
                    textForeground.getColor() );
            } else if ( selectedCategory.equals(_htmlAttributeValue) ) {
                SCEditorProperties.setHTMLAttributeValueForeground(
                    textForeground.getColor() );
            } else if ( selectedCategory.equals(_htmlComment) ) {
                SCEditorProperties.setHTMLCommentForeground(
                        textForeground.getColor() );
            } else if ( selectedCategory.equals(_htmlTagDelimiter) ) {
                SCEditorProperties.setHTMLTagDelimiterForeground(
                    textForeground.getColor() );
            } else if ( selectedCategory.equals(_htmlOperator) ) {
                SCEditorProperties.setHTMLOperatorForeground(
                        textForeground.getColor() );
            }
            // Runs after the branch chain, so the sample takes the new foreground whatever
            // category is selected.
            sampleText.setForeground(textForeground.getColor());
            // Old and new values are both null, which PropertyChangeSupport never treats as equal,
            // so listeners are always notified and must re-read the settings themselves.
            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("textForeground", null, null);
            }
        }

        /**
         * Action performed on the background customization combo box
         */
        private void textBackground_itemStateChanged(ItemEvent e) {
            // Mirror of the foreground handler for background colours; it likewise expects a
            // selected category.
            String selectedCategory = (String)category.getSelectedValue();

            if(selectedCategory.equals(_textSelection)) {
                SCEditorProperties
                    .setTextSelectionBackground(textBackground.getColor());
                // For Text Selection the chosen background also becomes the sample's selection
                // highlight colour.
                sampleText.setSelectionColor(textBackground.getColor());
            }
            else if(selectedCategory.equals(_text)) {
                SCEditorProperties
                    .setTextBackground(textBackground.getColor());
            }
            else if(selectedCategory.equals(_keywords)) {
                SCEditorProperties.setKeywordsBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_comment)) {
                SCEditorProperties.setCommentBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_formalComment)) {
                SCEditorProperties.setFormalCommentBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_number)) {
                SCEditorProperties.setNumberBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_string)) {
                SCEditorProperties.setStringBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_openString)) {
                SCEditorProperties.setOpenStringBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_operators)) {
                SCEditorProperties.setOperatorsBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_punctuation)) {
                SCEditorProperties.setPunctuationBackground(textBackground
                    .getColor());
            }
            else if(selectedCategory.equals(_breakPointMargin)) {
                SCEditorProperties.setBreakPointMarginBackground(textBackground.getColor());
            } else if ( selectedCategory.equals(_htmlElementName) ) {
                SCEditorProperties.setHTMLElementNameBackground(
                    textBackground.getColor() );
            } else if ( selectedCategory.equals(_htmlAttributeName) ) {
                SCEditorProperties.setHTMLAttributeNameBackground(
                    textBackground.getColor() );
            } else if ( selectedCategory.equals(_htmlAttributeValue) ) {
                SCEditorProperties.setHTMLAttributeValueBackground(
                    textBackground.getColor() );
            } else if ( selectedCategory.equals(_htmlComment) ) {
                SCEditorProperties.setHTMLCommentBackground(
                    textBackground.getColor() );
            } else if ( selectedCategory.equals(_htmlTagDelimiter) ) {
                SCEditorProperties.setHTMLTagDelimiterBackground(
                        textBackground.getColor() );
            } else if ( selectedCategory.equals(_htmlOperator) ) {
                SCEditorProperties.setHTMLOperatorBackground(
                    textBackground.getColor() );
            }

            // The sample's background follows the last background change for any category.
            sampleText.setBackground(textBackground.getColor());

            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("textBackground",
                    null, null);
            }
        }

        /**
         * Action performed on text style combo box
         */
        private void textStyle_itemStateChanged(ItemEvent e) {
            // Translates the selected style name back to Font bits: Plain 0, Italic 2, Bold 1,
            // Italic+Bold 3. A null item, as left when a style-less category clears the combo,
            // keeps 0.
            int enumStyle = 0;
            String selectedItem = (String)textStyle.getSelectedItem();
            if(selectedItem != null) {
                if(selectedItem.equals(_plain)) {
                    enumStyle = Font.PLAIN;
                }
                else if(selectedItem.equals(_italic)) {
                    enumStyle = Font.ITALIC;
                }
                else if(selectedItem.equals(_bold)) {
                    enumStyle = Font.BOLD;
                }
                else if(selectedItem.equals(_boldItalic)) {
                    enumStyle = Font.BOLD | Font.ITALIC;
                }
            }

            String selectedCategory = (String)category.getSelectedValue();
            // Unlike the colour handlers, this one tolerates having no category selected. Text
            // Selection and Break Point Margin have no branch, so nothing is stored for them.
            if(selectedCategory != null) {
                if(selectedCategory.equals(_text)) {
                    SCEditorProperties.setTextStyle(enumStyle);
                }
                else if(selectedCategory.equals(_keywords)) {
                    SCEditorProperties.setKeywordsStyle(enumStyle);
                }
                else if(selectedCategory.equals(_comment)) {
                    SCEditorProperties.setCommentStyle(enumStyle);
                }
                else if(selectedCategory.equals(_formalComment)) {
                    SCEditorProperties.setFormalCommentStyle(enumStyle);
                }
                else if(selectedCategory.equals(_number)) {
                    SCEditorProperties.setNumberStyle(enumStyle);
                }
                else if(selectedCategory.equals(_string)) {
                    SCEditorProperties.setStringStyle(enumStyle);
                }
                else if(selectedCategory.equals(_openString)) {
                    SCEditorProperties.setOpenStringStyle(enumStyle);
                }
                else if(selectedCategory.equals(_operators)) {
                    SCEditorProperties.setOperatorsStyle(enumStyle);
                }
                else if(selectedCategory.equals(_punctuation)) {
                    SCEditorProperties.setPunctuationStyle(enumStyle);
                } else if ( selectedCategory.equals(_htmlElementName) ) {
                    SCEditorProperties.setHTMLElementNameStyle(enumStyle);
                } else if ( selectedCategory.equals(_htmlAttributeName) ) {
                    SCEditorProperties.setHTMLAttributeNameStyle(enumStyle);
                } else if ( selectedCategory.equals(_htmlAttributeValue) ) {
                    SCEditorProperties.setHTMLAttributeValueStyle(enumStyle);
                } else if ( selectedCategory.equals(_htmlComment) ) {
                    SCEditorProperties.setHTMLCommentStyle(enumStyle);
                } else if ( selectedCategory.equals(_htmlTagDelimiter) ) {
                    SCEditorProperties.setHTMLTagDelimiterStyle(enumStyle);
                } else if ( selectedCategory.equals(_htmlOperator) ) {
                    SCEditorProperties.setHTMLOperatorStyle(enumStyle);
                }
            }

            // The sample shows the style just chosen, whichever category it belongs to.
            fontChanged();

            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("textStyle", null,
                    null);
            }
        }

        /**
         * Rebuilds the sample font from the size typed in the editor and the current style item.
         * Nothing is stored here; callers that change a setting store it before calling. With a
         * bean set, it fires a font event with null values.
         */
        private void fontChanged() {
            int fontSizeValue = ((IntegerTextField) fontSize.getEditor().getEditorComponent()).getValue();
            // Clamps the typed size to 1..1000: 0 becomes 1 and 5000 becomes 1000.
            if(fontSizeValue < 1) {
                fontSizeValue = 1;
            }
            else if(fontSizeValue > 1000) {
                fontSizeValue = 1000;
            }
            String selectedItem;
            int enumStyle = 0;
            selectedItem = (String)textStyle.getSelectedItem();
            // No style item, as when the combo has been cleared, renders the sample as plain.
            if(selectedItem == null) {
                enumStyle = Font.PLAIN;
            }
            else if(selectedItem.equals(_plain)) {
                enumStyle = Font.PLAIN;
            }
            else if(selectedItem.equals(_italic)) {
                enumStyle = Font.ITALIC;
            }
            else if(selectedItem.equals(_bold)) {
                enumStyle = Font.BOLD;
            }
            else if(selectedItem.equals(_boldItalic)) {
                enumStyle = Font.BOLD | Font.ITALIC;
            }

            // On Windows the size is scaled by 4/3 and rounded: 12 becomes 16, and 10 becomes 13
            // because 13.33 rounds down. Only the sample font is scaled; the stored size is not.
            if(SCEditor.isWindows()) {
                fontSizeValue =(int)Math.round(fontSizeValue *
                    4.0 / 3.0);
            }
            // Monospaced is a Java logical font name that maps to a fixed-width font on each
            // platform.
            sampleText.setFont(new Font("Monospaced", enumStyle,
                fontSizeValue));
            updateUI();

            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("font", null, null);
            }
        }

        /**
         * Action performed on the font customization combo box
         */
        private void fontSize_itemStateChanged(ItemEvent e) {
            // Stores the clamped size (a typed 0 is stored as 1, and 5000 as 1000), then refreshes
            // the sample through fontChanged.
            int fontSizeValue = ((IntegerTextField) fontSize.getEditor().getEditorComponent()).getValue();
            if(fontSizeValue < 1) {
                fontSizeValue = 1;
            }
            else if(fontSizeValue > 1000) {
                fontSizeValue = 1000;
            }
            SCEditorProperties.setFontSize(fontSizeValue);

            fontChanged();
        }

        /**
         * Action performed on the caret color customization combo box
         */
        private void caretColor_itemStateChanged(ItemEvent e) {
            // Stores the caret colour, then reuses fontChanged to redraw the sample and fire a
            // font event. The sample itself is never given the caret colour.
            SCEditorProperties.setCaretColor(caretColor.getColor());

            fontChanged();
        }

        /**
         *  Action performed when the "Reset All" button is pushed
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if(source == resetAllButton) {
                // Defaults are applied to storage first, so every control reloaded below reads the
                // default values.
                SCEditorProperties.setFormatValuesToDefault();
                ((IntegerTextField) fontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties
                    .getFontSize());
                caretColor.setColor(SCEditorProperties.getCaretColor());
                int selectedCategory = category.getSelectedIndex();
                if(selectedCategory == 0) {
                    category.setSelectedIndex(2);
                    category.setSelectedIndex(0);
                }
                else {
                    category.setSelectedIndex(0);
                    category.setSelectedIndex(selectedCategory);
                }

            }
        }
    }


    /**
     * Tabs tab. It covers the tab and indent sizes, a choice between inserting spaces and keeping
     * tabs, and an auto indent mode of none, default or smart. Two brace options for smart mode
     * are previewed in a sample. Sizes are stored when their field loses focus; buttons and
     * checkboxes store on each item event.
     */
    static class CustomizeTabsPanel extends JPanel
        implements FocusListener, ItemListener {

        private final SCEditorCustomizer customizer;

        /**
         * Makes insertSpaces and keepTabs mutually exclusive; both map onto the single keepTabs
         * setting, inverted for insertSpaces.
         */
        protected ButtonGroup tabPanel_tab;
        /**
         * Groups the three auto indent radio buttons, so that once one is selected exactly one
         * stays on.
         */
        protected ButtonGroup autoIndentPanel_autoIndentGroup;
        protected JPanel tabPanel;
        /**
         * Empty label in column 1 of the auto indent grid that takes all the spare weight, pinning
         * the real controls to the top-left.
         */
        protected SybLabel dummyLabel;
        protected SybLabel tabSizeLabel;
        protected IntegerTextField tabSize;
        protected SybRadioButton insertSpaces;
        protected SybLabel indentSizeLabel;
        protected IntegerTextField indentSize;
        protected SybRadioButton keepTabs;
        protected JPanel autoIndentPanel;
        protected SybRadioButton noAutoIndent;
        protected SybRadioButton defaultAutoIndent;
        protected SybRadioButton smartAutoIndent;
        protected SybCheckBox indentOpenBrace;
        protected SybCheckBox indentClosingBrace;
        protected SybLabel sampleLabel;
        /**
         * Non-focusable text area showing how braces are placed with the current brace options;
         * updateSmartIndentSample rebuilds its text.
         */
        protected NonTraversableTextArea smartIndentSample;

        void destroy() {
            tabSize.removeFocusListener(this);
            insertSpaces.removeItemListener(this);
            indentSize.removeFocusListener(this);
            keepTabs.removeItemListener(this);
            noAutoIndent.removeItemListener(this);
            defaultAutoIndent.removeItemListener(this);
            smartAutoIndent.removeItemListener(this);
            indentOpenBrace.removeItemListener(this);
            indentClosingBrace.removeItemListener(this);
        }

        /**
         * Nothing happens on focus gain; the size fields commit their values only on focus loss.
         */
        public void focusGained(FocusEvent fe) {
        }

        /**
         * Because sizes are committed only when focus leaves a field, a value typed while focus
         * stays in that field is not yet stored.
         */
        public void focusLost(FocusEvent fe) {
            Object source = fe.getSource();
            if(source == tabSize) {
                tabSize_focusLost(fe);
            }
            else if(source == indentSize) {
                indentSize_focusLost(fe);
            }
        }

        /**
         * Radio buttons fire for both selection and deselection. The auto indent handlers act only
         * for the button that became selected, while the two tab handlers run for both buttons of
         * their pair.
         */
        public void itemStateChanged(ItemEvent ie) {
            Object source = ie.getSource();
            if(source == insertSpaces) {
                insertSpaces_itemStateChanged(ie);
            }
            else if(source == keepTabs) {
                keepTabs_itemStateChanged(ie);
            }
            else if(source == noAutoIndent) {
                noAutoIndent_itemStateChanged(ie);
            }
            else if(source == defaultAutoIndent) {
                defaultAutoIndent_itemStateChanged(ie);
            }
            else if(source == smartAutoIndent) {
                smartAutoIndent_itemStateChanged(ie);
            }
            else if(source == indentOpenBrace) {
                indentOpenBrace_itemStateChanged(ie);
            }
            else if(source == indentClosingBrace) {
                indentClosingBrace_itemStateChanged(ie);
            }
        }

        /**
         * Creates the two bordered sub-panels, wires the listeners and the button groups, builds
         * the first sample, and then registers the grid constraints.
         */
        public CustomizeTabsPanel(SCEditorCustomizer customizer) {

            this.customizer = customizer;
            GridBagLayout gridbag = new GridBagLayout();
            setLayout(gridbag);

            // Tab panel
            GridBagLayout gridbag2 = new GridBagLayout();
            tabPanel = new JPanel();
            tabPanel.setLayout(gridbag2);
            add(tabPanel);
            tabSizeLabel = new SybLabel();
            tabPanel.add(tabSizeLabel);
            indentSizeLabel = new SybLabel();
            tabPanel.add(indentSizeLabel);
            tabSize = new IntegerTextField();
            tabPanel.add(tabSize);
            indentSize = new IntegerTextField();
            tabPanel.add(indentSize);
            insertSpaces = new SybRadioButton();
            tabPanel.add(insertSpaces);
            keepTabs = new SybRadioButton();
            tabPanel.add(keepTabs);

            // Auto indent panel
            GridBagLayout gridbag3 = new GridBagLayout();
            autoIndentPanel = new JPanel();
            autoIndentPanel.setLayout(gridbag3);
            add(autoIndentPanel);
            noAutoIndent = new SybRadioButton();
            autoIndentPanel.add(noAutoIndent);
            defaultAutoIndent = new SybRadioButton();
            autoIndentPanel.add(defaultAutoIndent);
            smartAutoIndent = new SybRadioButton();
            autoIndentPanel.add(smartAutoIndent);
            indentOpenBrace = new SybCheckBox();
            autoIndentPanel.add(indentOpenBrace);
            indentClosingBrace = new SybCheckBox();
            autoIndentPanel.add(indentClosingBrace);
            sampleLabel = new SybLabel();
            autoIndentPanel.add(sampleLabel);
            smartIndentSample = new NonTraversableTextArea();
            autoIndentPanel.add(smartIndentSample);

            dummyLabel = new SybLabel();
            autoIndentPanel.add(dummyLabel);

            // Etched border with no title around the size and tab-mode controls, in contrast with
            // the titled auto indent box.
            tabPanel.setBorder(BorderFactory.createEtchedBorder());
            tabSizeLabel.setText(ResourceManager.getI18NMessage(
                "Tab size:"));
            tabSizeLabel.setLabelFor(tabSize);
            // The focus listener is how the tab size reaches SCEditorProperties; there is no
            // document listener on this field.
            tabSize.addFocusListener(this);
            tabSize.setHorizontalAlignment(JTextField.LEFT);
            tabSize
                .setToolTipText(ResourceManager.getI18NMessage("TabSizeTip"));

            insertSpaces.addItemListener(this);
            tabPanel_tab = new ButtonGroup();
            tabPanel_tab.add(insertSpaces);
            insertSpaces.setText(ResourceManager.getI18NMessage(
                "Insert spaces"));
            insertSpaces.setToolTipText(ResourceManager
                .getI18NMessage("InsertSpacesTip"));

            indentSizeLabel.setText(ResourceManager.getI18NMessage(
                "Indent size:"));
            indentSizeLabel.setLabelFor(indentSize);
            indentSize.addFocusListener(this);
            indentSize.setHorizontalAlignment(JTextField.LEFT);
            indentSize.setToolTipText(
                ResourceManager.getI18NMessage("IndentSizeTip"));
            keepTabs.addItemListener(this);
            tabPanel_tab.add(keepTabs);
            keepTabs.setText(ResourceManager.getI18NMessage(
                "Keep tabs"));
            keepTabs.setToolTipText(
                ResourceManager.getI18NMessage("KeepTabsTip"));
            autoIndentPanel.setBorder(BorderFactory
                .createTitledBorder(ResourceManager.getI18NMessage(
                    "Auto indent")));
            noAutoIndent.addItemListener(this);
            autoIndentPanel_autoIndentGroup = new ButtonGroup();
            autoIndentPanel_autoIndentGroup.add(noAutoIndent);
            noAutoIndent.setText(ResourceManager.getI18NMessage(
                "None"));
            noAutoIndent.setToolTipText(
                ResourceManager.getI18NMessage("NoneTip"));
            defaultAutoIndent.addItemListener(this);
            autoIndentPanel_autoIndentGroup.add(defaultAutoIndent);
            defaultAutoIndent.setText(ResourceManager.getI18NMessage(
                "Default"));
            defaultAutoIndent.setToolTipText(ResourceManager
                .getI18NMessage("DefaultTip"));
            smartAutoIndent.addItemListener(this);
            autoIndentPanel_autoIndentGroup.add(smartAutoIndent);
            smartAutoIndent.setText(ResourceManager.getI18NMessage(
                "Smart"));
            smartAutoIndent.setToolTipText(
                ResourceManager.getI18NMessage("SmartTip"));
            indentOpenBrace.addItemListener(this);
            indentOpenBrace.setText(ResourceManager.getI18NMessage(
                "Indent open brace"));
            indentOpenBrace.setToolTipText(ResourceManager
                .getI18NMessage("IndentOpenBraceTip"));
            indentClosingBrace.addItemListener(this);
            indentClosingBrace.setText(ResourceManager.getI18NMessage(
                "Indent closing brace"));
            indentClosingBrace.setToolTipText(ResourceManager
                .getI18NMessage("IndentClosingBraceTip"));
            sampleLabel.setText(
                ResourceManager.getI18NMessage("TabSample"));
            sampleLabel.setLabelFor(smartIndentSample);
            // 5-pixel margin inside the sample, taken from the shared insets.
            smartIndentSample.setMargin(customizer._insets5555);
            smartIndentSample.setBorder(
                BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            // Fixed 12-point monospaced font, so the leading spaces in the sample line up.
            smartIndentSample.setFont(new Font("Monospaced", Font.PLAIN, 12));
            // Built here while both brace boxes are still unchecked, so the first sample has the
            // braces aligned with the if. The setSelected calls in initialize then rebuild it
            // through the brace handlers.
            updateSmartIndentSample();

            // Layout for Tab Size Panel
            GridBagConstraints gbc = new GridBagConstraints();
            // The tab panel sits at (0,0) with no weight, filling its cell; the auto indent panel
            // below takes all the spare space.
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gridbag.setConstraints(tabPanel, gbc);

            GridBagConstraints gbc2 = new GridBagConstraints();
            // Two rows: label in column 0, size field from column 1, and radio button from column
            // 3. Fields keep their values between calls. fill becomes HORIZONTAL from insertSpaces
            // onward, so indentSize stretches while tabSize does not. ipadx 100 gives both size
            // fields a wider minimum width.
            gbc2.anchor = GridBagConstraints.WEST;
            gbc2.gridx = 0;
            gbc2.gridy = 0;
            gbc2.insets = customizer._insets0505;
            gridbag2.setConstraints(tabSizeLabel, gbc2);
            gbc2.gridx = 1;
            gbc2.gridwidth = 2;
            gbc2.ipadx = 100;
            gbc2.weightx = 1.0;
            gridbag2.setConstraints(tabSize, gbc2);
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            gbc2.gridx = 3;
            gbc2.gridwidth = 1;
            gbc2.ipadx = 0;
            gbc2.weightx = 1.0;
            gridbag2.setConstraints(insertSpaces, gbc2);
            gbc2.gridx = 0;
            gbc2.gridy = 1;
            gbc2.weightx = 0;
            gbc2.insets = customizer._insets0505;
            gridbag2.setConstraints(indentSizeLabel, gbc2);
            gbc2.gridx = 1;
            gbc2.ipadx = 100;
            gridbag2.setConstraints(indentSize, gbc2);
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            gbc2.gridx = 3;
            gbc2.gridwidth = 2;
            gbc2.weightx = 1.0;
            gridbag2.setConstraints(keepTabs, gbc2);

            // Layout for Auto Indent
            gbc.anchor = GridBagConstraints.SOUTHWEST;
            // Reuses gbc with fill BOTH carried over from the tab panel. Full weights give this
            // panel all the extra room, anchored bottom-left.
            gbc.gridy = 1;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gridbag.setConstraints(autoIndentPanel, gbc);

            GridBagConstraints gbc3 = new GridBagConstraints();
            // A single column of radio buttons and checkboxes. The brace options, sample label and
            // sample are indented 25 pixels to set them under the Smart choice. The sample spans
            // eight rows and fills its cells.
            gbc3.anchor = GridBagConstraints.NORTHWEST;
            gbc3.gridx = 0;
            gbc3.gridy = 0;
            gbc3.insets = new Insets(5, 5, 0, 0);
            gridbag3.setConstraints(noAutoIndent, gbc3);
            gbc3.gridy = 1;
            gridbag3.setConstraints(defaultAutoIndent, gbc3);
            gbc3.gridy = 2;
            gridbag3.setConstraints(smartAutoIndent, gbc3);
            gbc3.gridy = 3;
            gbc3.insets = new Insets(5, 25, 0, 0);
            gridbag3.setConstraints(indentOpenBrace, gbc3);
            gbc3.gridy = 4;
            gridbag3.setConstraints(indentClosingBrace, gbc3);
            gbc3.gridy = 5;
            gridbag3.setConstraints(sampleLabel, gbc3);
            gbc3.fill = GridBagConstraints.BOTH;
            gbc3.gridy = 6;
            gbc3.gridheight = 8;
            gbc3.insets = new Insets(0, 25, 5, 5);
            gridbag3.setConstraints(smartIndentSample, gbc3);

            // Same cell shape as the sample but in column 1, with full weight, so the extra width
            // and height go to this empty label instead of the controls.
            gbc3.gridx = 1;
            gbc3.weightx = 1.0;
            gbc3.weighty = 1.0;
            gridbag3.setConstraints(dummyLabel, gbc3);
        }

        /**
         * Loads the stored values. Auto indent codes are 0 for None, 1 for Default and 3 for
         * Smart; any other stored code leaves all three buttons unselected. Selecting a button
         * runs its handler, which stores the same code and enables or disables the brace options.
         * setText fires no focus event, so the sizes are not written back here.
         */
        void initialize() {
            this.tabSize.setText(String
                .valueOf(SCEditorProperties.getTabSize()));
            // insertSpaces shows the inverse of the keepTabs setting.
            this.insertSpaces.setSelected(SCEditorProperties.getKeepTabs() ==
                false);
            this.indentSize.setText(String
                .valueOf(SCEditorProperties.getIndentSize()));
            this.keepTabs.setSelected(SCEditorProperties.getKeepTabs());
            this.noAutoIndent.setSelected(SCEditorProperties.getAutoIndent() ==
                0);
            this.defaultAutoIndent
                .setSelected(SCEditorProperties.getAutoIndent() ==
                    1);
            this.smartAutoIndent
                .setSelected(SCEditorProperties.getAutoIndent() ==
                    3);
            this.indentOpenBrace.setSelected(SCEditorProperties
                .getSmartIndentOpenBrace());
            this.indentClosingBrace.setSelected(SCEditorProperties
                .getSmartIndentClosingBrace());
        }

        /**
         * set tab size
         */
        private void tabSize_focusLost(FocusEvent e) {
            // Stores only when the field differs from the stored size. Unlike
            // indentSize_focusLost, it never fires a property change.
            if(this.tabSize.getValue() != SCEditorProperties
                .getTabSize()) {
                SCEditorProperties
                    .setTabSize(this.tabSize.getValue());
            }
        }

        /**
         * set keep tabs
         */
        private void insertSpaces_itemStateChanged(ItemEvent e) {
            // Inverted mapping: spaces selected means keepTabs false. Switching the pair runs this
            // handler and keepTabs_itemStateChanged, and both store the same value. Example:
            // choosing Keep tabs stores true twice and fires both insertSpaces and keepTabs
            // events.
            SCEditorProperties.setKeepTabs(!this.insertSpaces.isSelected());
            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("insertSpaces", !this.insertSpaces.isSelected(),
                    this.insertSpaces.isSelected());
            }
        }

        /**
         * set indent size
         */
        private void indentSize_focusLost(FocusEvent e) {
            // Writes the indent size only when it differs from the stored value, but the event
            // below runs on every focus loss.
            if(this.indentSize.getValue() != SCEditorProperties
                .getIndentSize()) {
                SCEditorProperties.setIndentSize
                    (this.indentSize.getValue());
            }
            if(customizer._bean != null) {
                // The old value is always 0, and PropertyChangeSupport skips int events with equal
                // values. So an indent size of 0 fires nothing, while 4 fires from 0 to 4.
                customizer._listeners.firePropertyChange("indentSize", 0,
                    this.indentSize.getValue());
            }
        }

        /**
         * set keep tabs
         */
        private void keepTabs_itemStateChanged(ItemEvent e) {
            SCEditorProperties.setKeepTabs(this.keepTabs.isSelected());
            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("keepTabs", !this.keepTabs.isSelected(),
                    this.keepTabs.isSelected());
            }
        }

        /**
         * disable smart indent, no auto indent
         */
        private void noAutoIndent_itemStateChanged(ItemEvent e) {
            // The isSelected check ignores the deselection event the previous button sends, so
            // only the newly chosen mode is stored. The brace options apply only in Smart mode, so
            // they and the sample are disabled here.
            if(this.noAutoIndent.isSelected()) {
                SCEditorProperties.setAutoIndent
                    (0);

                this.indentOpenBrace.setEnabled(false);
                this.indentClosingBrace.setEnabled(false);
                this.sampleLabel.setEnabled(false);
                this.smartIndentSample.setEnabled(false);
                if(customizer._bean != null) {
                    customizer._listeners.firePropertyChange("noAutoIndent", !this.noAutoIndent.isSelected(),
                        this.noAutoIndent.isSelected());
                }
            }
        }

        /**
         * disable smart indent, default auto indent
         */
        private void defaultAutoIndent_itemStateChanged(ItemEvent e) {
            // Stores code 1 and disables the smart-only controls, just as the None handler does
            // for code 0.
            if(this.defaultAutoIndent.isSelected()) {
                SCEditorProperties.setAutoIndent
                    (1);
                this.indentOpenBrace.setEnabled(false);
                this.indentClosingBrace.setEnabled(false);
                this.sampleLabel.setEnabled(false);
                this.smartIndentSample.setEnabled(false);
                if(customizer._bean != null) {
                    customizer._listeners.firePropertyChange("defaultAutoIndent",
                        !this.defaultAutoIndent.isSelected(),
                        this.defaultAutoIndent.isSelected());
                }
            }
        }

        /**
         * enable smart indent
         */
        private void smartAutoIndent_itemStateChanged(ItemEvent e) {
            // Stores code 3 and re-enables the brace options and sample that None and Default
            // disable.
            if(this.smartAutoIndent.isSelected()) {
                SCEditorProperties
                    .setAutoIndent(3);
                this.indentOpenBrace.setEnabled(true);
                this.indentClosingBrace.setEnabled(true);
                this.sampleLabel.setEnabled(true);
                this.smartIndentSample.setEnabled(true);
                if(customizer._bean != null) {
                    customizer._listeners.firePropertyChange("smartAutoIndent",
                        !this.smartAutoIndent.isSelected(),
                        this.smartAutoIndent.isSelected());
                }
            }
        }

        /**
         * set indent open brace
         */
        private void indentOpenBrace_itemStateChanged(ItemEvent e) {
            // The sample is rebuilt from the checkbox state before the setting is stored; neither
            // step reads what the other writes.
            updateSmartIndentSample();
            SCEditorProperties.setSmartIndentOpenBrace
                (this.indentOpenBrace.isSelected());
            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("indentOpenBrace",
                    !this.indentOpenBrace.isSelected(), this.indentOpenBrace.isSelected());
            }
        }

        /**
         * set indent closing brace
         */
        private void indentClosingBrace_itemStateChanged(ItemEvent e) {
            updateSmartIndentSample();
            SCEditorProperties.setSmartIndentClosingBrace
                (this.indentClosingBrace.isSelected());
            if(customizer._bean != null) {
                customizer._listeners.firePropertyChange("indentClosingBrace",
                    !this.indentClosingBrace.isSelected(),
                    this.indentClosingBrace.isSelected());
            }
        }

        /**
         * update smart indent sample
         */
        private void updateSmartIndentSample() {

            // Builds an if/else snippet. A brace line is indented to the body's five-space column
            // when its box is checked, and one space otherwise. Example with only the open-brace
            // box checked: " if( a == b )", "     {", "     c = 0;", " }". The final line has no
            // trailing newline.
            StringBuffer text = new StringBuffer(" if( a == b )\n");

            boolean indentOpenBraceChecked = this.indentOpenBrace.isSelected();
            boolean indentClosingBraceChecked = this.indentClosingBrace
                .isSelected();

            if(indentOpenBraceChecked) {
                text.append("     {\n");
            }
            else {
                text.append(" {\n");
            }

            text.append("     c = 0;\n");

            if(indentClosingBraceChecked) {
                text.append("     }\n");
            }
            else {
                text.append(" }\n");
            }

            text.append(" else\n");

            if(indentOpenBraceChecked) {
                text.append("     {\n");
            }
            else {
                text.append(" {\n");
            }

            text.append("     c = 1;\n");

            if(indentClosingBraceChecked) {
                text.append("     }");
            }
            else {
                text.append(" }");
            }

            this.smartIndentSample.setText(text.toString());
        }
    }

    /**
     * Refuses focus, so keyboard traversal skips the sample and clicking it does not move the
     * caret into it.
     */
    static class NonTraversableTextArea extends JTextArea {
        public boolean isFocusable() {
            return false;
        }
    }

    /**
     * Text field counterpart that likewise never accepts focus.
     */
    static class NonTraversableTextField extends JTextField {
        public boolean isFocusable() {
            return false;
        }
    }

    /**
     * Print tab. Header and footer fields are saved to SCEditorProperties on every edit. A ">"
     * button beside each field opens a popup of codes to append. An editable print font size combo
     * is clamped to 4..255. It holds no customizer reference and fires no property change events.
     */
    static class CustomizePrintPanel extends JPanel
    implements ActionListener, ItemListener, DocumentListener  {

        protected SybLabel headerLabel = new SybLabel();
        protected JTextField header = new JTextField();
        protected SybButton headerHelperButton = new SybButton();
        protected SybLabel footerLabel = new SybLabel();
        protected JTextField footer = new JTextField();
        protected SybButton footerHelperButton = new SybButton();
        protected SybLabel fontSizeLabel = new SybLabel();
        protected JComboBox printFontSize = new JComboBox();
        /**
         * Empty panel with no layout that occupies the last grid row to soak up spare space.
         */
        protected JPanel filler = new JPanel();

        protected JPopupMenu popupMenu = new JPopupMenu();

        /**
         * Set by whichever ">" button opened the popup, and read by every insert method to choose
         * the target field. It must be set before the popup is shown.
         */
        boolean insertIntoHeader;

        /**
         * Adds all components, wires the listeners, fills the font size presets, lays out the grid
         * and builds the shared code popup.
         */
        public CustomizePrintPanel() {
            GridBagLayout gridbag = new GridBagLayout();
            setLayout(gridbag);

            add(headerLabel);
            add(header);
            add(headerHelperButton);
            add(footerLabel);
            add(footer);
            add(footerHelperButton);
            add(fontSizeLabel);
            add(printFontSize);
            filler.setLayout(null);
            add(filler);

            headerLabel.setText(ResourceManager.getI18NMessage(
                "PrintHeader"));
            headerLabel.setLabelFor(header);
            // Document listeners save the header and footer as they are typed, with no focus or
            // button step needed.
            header.getDocument().addDocumentListener(this);
            headerHelperButton.addActionListener(this);
            headerHelperButton.setText(">");
            footerLabel.setText(ResourceManager.getI18NMessage(
                "PrintFooter"));
            footerLabel.setLabelFor(footer);
            footer.getDocument().addDocumentListener(this);
            footerHelperButton.addActionListener(this);
            footerHelperButton.setText(">");
            printFontSize.setEditable(true);
            printFontSize.setEditor(new IntegerComboBoxEditor());
            printFontSize.addItem("8");
            printFontSize.addItem("10");
            printFontSize.addItem("12");
            printFontSize.addItem("14");
            printFontSize.addItem("16");
            printFontSize.addItem("18");
            printFontSize.addItem("20");
            printFontSize.addItem("22");
            printFontSize.addItem("24");
            // Selected before the item listener is added, so loading the stored size here does not
            // write it back.
            printFontSize.setSelectedItem(String.valueOf(SCEditorProperties
                    .getPrintFontSize()));
            printFontSize.addItemListener(this);
            fontSizeLabel.setText(ResourceManager.getI18NMessage(
                "PrintFontSize"));
            fontSizeLabel.setLabelFor(printFontSize.getEditor()
                    .getEditorComponent());

            GridBagConstraints gbc = new GridBagConstraints();
            // Three rows of label, field and button in columns 0 to 2, then a filler spanning all
            // three columns in row 3. Only the text fields stretch horizontally.
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(headerLabel, gbc);

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridx = 1;
            gbc.weightx = 1.0;
            gbc.insets = new Insets(0, 0, 0, 0);
            gridbag.setConstraints(header, gbc);

            gbc.fill = GridBagConstraints.NONE;
            gbc.gridx = 2;
            gbc.weightx = 0.0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gridbag.setConstraints(headerHelperButton, gbc);

            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.insets = new Insets(0, 5, 5, 5);
            gridbag.setConstraints(footerLabel, gbc);

            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridx = 1;
            gbc.weightx = 1.0;
            gbc.insets = new Insets(0, 0, 0, 0);
            gridbag.setConstraints(footer, gbc);

            gbc.fill = GridBagConstraints.NONE;
            gbc.gridx = 2;
            gbc.weightx = 0.0;
            gbc.insets = new Insets(0, 5, 0, 5);
            gridbag.setConstraints(footerHelperButton, gbc);

            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.insets = new Insets(0, 5, 0, 5);
            gridbag.setConstraints(fontSizeLabel, gbc);

            // printFontSize keeps fill NONE and zero weight from the footer button block, so it
            // stays left-aligned at its preferred width.
            gbc.gridx = 1;
            gbc.insets = new Insets(5, 0, 0, 0);
            gridbag.setConstraints(printFontSize, gbc);

            // The filler takes all spare width and height, keeping the rows above packed at the
            // top.
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbc.gridwidth = 3;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gridbag.setConstraints(filler, gbc);

            // Each entry pairs a localized label with the name, as a string, of one of the public
            // insert methods below; these strings must stay in step with those method names.
            // Separators split the file items, the page and current time items, and the alignment
            // items.
            popupMenu.add(new ReflectiveAction(this, "insertFileNameCode",
                                ResourceManager.getI18NMessage("PrintFilename")));
            popupMenu.add(new ReflectiveAction(this, "insertFileTimeCode",
                                ResourceManager.getI18NMessage("PrintFileTime")));
            popupMenu.add(new ReflectiveAction(this, "insertFileDateCode",
                                ResourceManager.getI18NMessage("PrintFileDate")));
            popupMenu.addSeparator();
            popupMenu.add(new ReflectiveAction(this, "insertPageNumberCode",
                                ResourceManager.getI18NMessage("PrintPageNumber")));
            popupMenu.add(new ReflectiveAction(this, "insertPageCountCode",
                                ResourceManager.getI18NMessage("PrintPageCount")));
            popupMenu.add(new ReflectiveAction(this, "insertCurrentTimeCode",
                                ResourceManager.getI18NMessage("PrintCurrentTime")));
            popupMenu.add(new ReflectiveAction(this, "insertCurrentDateCode",
                                ResourceManager.getI18NMessage("PrintCurrentDate")));
            popupMenu.addSeparator();
            popupMenu.add(new ReflectiveAction(this, "insertLeftAlignCode",
                                ResourceManager.getI18NMessage("PrintLeftAlign")));
            popupMenu.add(new ReflectiveAction(this, "insertCenterCode",
                                ResourceManager.getI18NMessage("PrintCenter")));
            popupMenu.add(new ReflectiveAction(this, "insertRightAlignCode",
                                ResourceManager.getI18NMessage("PrintRightAlign")));
        }

        /**
         * Both buttons share one popup; the flag records which field the chosen code goes into.
         * The popup is shown with the clicked button as invoker and point (0,0).
         */
        public void actionPerformed(ActionEvent ae) {
            Object source = ae.getSource();
            if(source == headerHelperButton) {
                insertIntoHeader = true;
                showJPopupMenu(popupMenu, headerHelperButton, new Point(0, 0));
            }
            else if(source == footerHelperButton) {
                insertIntoHeader = false;
                showJPopupMenu(popupMenu, footerHelperButton, new Point(0, 0));
            }
        }

        public void itemStateChanged(ItemEvent ie) {
            if(ie.getSource() == printFontSize) {
                // Reads the typed value from the editor and clamps it: 2 is stored as 4, and 300
                // as 255. Unlike the format tab, typing alone stores nothing until the combo
                // reports an item change.
                int printFontSizeValue = ((IntegerTextField) printFontSize.getEditor().getEditorComponent()).getValue();
                if (printFontSizeValue < 4)
                    printFontSizeValue = 4;
                else if (printFontSizeValue > 255)
                    printFontSizeValue = 255;
                SCEditorProperties.setPrintFontSize(printFontSizeValue);
            }
        }

        /**
         * Stores the whole text of whichever field's document changed. Insert and remove events
         * route here too, so every keystroke saves.
         */
        public void changedUpdate(DocumentEvent e) {
            if(e.getDocument() == header.getDocument()) {
                SCEditorProperties.setPrintHeader(header.getText());
            }
            else if(e.getDocument() == footer.getDocument()) {
                SCEditorProperties.setPrintFooter(footer.getText());
            }
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        /**
         * Appends the two-character code &F to the end of the chosen field, not at the caret.
         * setText replaces the document content, so the document listener saves the new text at
         * once.
         */
        public void insertFileNameCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&F");
            }
            else {
                footer.setText(footer.getText() + "&F");
            }
        }


        /**
         * Same append pattern with the code &P.
         */
        public void insertPageNumberCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&P");
            }
            else {
                footer.setText(footer.getText() + "&P");
            }
        }



        /**
         * Appends &p, which differs from the &P of insertPageNumberCode only in case.
         */
        public void insertPageCountCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&p");
            }
            else {
                footer.setText(footer.getText() + "&p");
            }
        }

        /**
         * Appends &t; the current-time method uses the upper-case &T.
         */
        public void insertFileTimeCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&t");
            }
            else {
                footer.setText(footer.getText() + "&t");
            }
        }

        /**
         * Appends &d; the current-date method uses the upper-case &D.
         */
        public void insertFileDateCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&d");
            }
            else {
                footer.setText(footer.getText() + "&d");
            }
        }

        /**
         * Appends &T to the chosen field's text.
         */
        public void insertCurrentTimeCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&T");
            }
            else {
                footer.setText(footer.getText() + "&T");
            }
        }

        /**
         * Appends &D to the chosen field's text.
         */
        public void insertCurrentDateCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&D");
            }
            else {
                footer.setText(footer.getText() + "&D");
            }
        }

        /**
         * Appends &L; like every code here it goes after any existing text, so the order of codes
         * follows the order of the clicks.
         */
        public void insertLeftAlignCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&L");
            }
            else {
                footer.setText(footer.getText() + "&L");
            }
        }

        /**
         * Appends &C to the chosen field's text.
         */
        public void insertCenterCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&C");
            }
            else {
                footer.setText(footer.getText() + "&C");
            }
        }

        /**
         * Appends &R to the chosen field's text.
         */
        public void insertRightAlignCode() {
            if(insertIntoHeader) {
                header.setText(header.getText() + "&R");
            }
            else {
                footer.setText(footer.getText() + "&R");
            }
        }

        /**
         * Thin wrapper that hands placement of the popup to UIUtils.
         */
        void showJPopupMenu(JPopupMenu popup, JComponent invoker,
                                     Point location) {
            UIUtils.showJPopupMenu(popup, invoker, location);
        }

        /**
         * Detaches the listeners the constructor added to the combo, both buttons and both text
         * documents.
         */
        void destroy() {
            printFontSize.removeItemListener(this);
            headerHelperButton.removeActionListener(this);
            footerHelperButton.removeActionListener(this);
            printFontSize.removeItemListener(this);
            header.getDocument().removeDocumentListener(this);
            footer.getDocument().removeDocumentListener(this);
        }

        void initialize() {
            // setText fires document events, so the loaded header and footer are saved back
            // unchanged right away.
            header.setText(SCEditorProperties.getPrintHeader());
            footer.setText(SCEditorProperties.getPrintFooter());
            ((IntegerTextField) printFontSize.getEditor().getEditorComponent()).setValue(SCEditorProperties
                    .getPrintFontSize());
        }
    }

}
