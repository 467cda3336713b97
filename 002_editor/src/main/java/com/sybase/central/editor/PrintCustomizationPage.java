/*
 * Provides the Print page of the editor's customization dialog, where the user edits the print
 * header, the print footer and the print font size. The constructor builds a three-column grid and
 * registers the page as listener on both text documents, both ">" buttons and the size combo box.
 * Every edit goes straight into SCEditorProperties through the listener methods, so there is no
 * separate apply step. Each ">" button opens one shared popup menu, and its entries append an
 * ampersand code to the field whose button opened it. initialize loads the stored values, destroy
 * detaches the listeners, and the help viewer is looked up lazily once and shared by all
 * instances.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Acts as its own listener for every control, and each handler checks the event source to tell the
 * header controls from the footer controls.
 */
class PrintCustomizationPage extends JPanel
	implements ActionListener, ItemListener, DocumentListener, CustomizationPage {

	// --------------------------------------------------------------------
	// Construction.
	public PrintCustomizationPage() {
		/*
		 * Create components.
		 */
		GridBagLayout gBag = new GridBagLayout();
		this.setLayout(gBag);
		SybLabel headerLabel  = new SybLabel();
		SybLabel footerLabel  = new SybLabel();
		SybLabel sizeLabel    = new SybLabel();
		// Takes the leftover space in a fourth grid row so the three rows of controls stay packed
		// at the top.
		JPanel spacer         = new JPanel();

		/*
		 * Add components.
		 */
		this.add(headerLabel);
		this.add(_header);
		this.add(_headerHelperButton);
		this.add(footerLabel);
		this.add(_footer);
		this.add(_footerHelperButton);
		this.add(sizeLabel);
		this.add(_printFontSize);
		spacer.setLayout(null);
		this.add(spacer);

		/*
		 * Set up components.
		 */
		headerLabel.setText(ResourceManager.getI18NMessage("PrintHeader"));
		headerLabel.setLabelFor(_header);
		// Edits reach the stored properties only through this document listener, which also fires
		// when initialize or an insert method sets the text.
		_header.getDocument().addDocumentListener(this);

		_headerHelperButton.addActionListener(this);
		_headerHelperButton.setText(">");
		_headerHelperButton.setToolTipText
			(ResourceManager.getI18NMessage("PrintHeaderTip"));

		footerLabel.setText(ResourceManager.getI18NMessage("PrintFooter"));
		footerLabel.setLabelFor(_footer);
		_footer.getDocument().addDocumentListener(this);

		_footerHelperButton.addActionListener(this);
		_footerHelperButton.setText(">");
        _footerHelperButton.setToolTipText
                        (ResourceManager.getI18NMessage("PrintFooterTip"));

		// The combo box is editable so sizes outside the preset list can be typed. The casts in
		// initialize and itemStateChanged assume that the editor component is an IntegerTextField.
		_printFontSize.setEditable(true);
		_printFontSize.setEditor(new IntegerComboBoxEditor());
		_printFontSize.addItem("8");
		_printFontSize.addItem("10");
		_printFontSize.addItem("12");
		_printFontSize.addItem("14");
		_printFontSize.addItem("16");
		_printFontSize.addItem("18");
		_printFontSize.addItem("20");
		_printFontSize.addItem("22");
		_printFontSize.addItem("24");
		// The saved size is selected before the item listener is added, so this initial selection
		// does not write the value back.
		_printFontSize.setSelectedItem
			(String.valueOf(SCEditorProperties.getPrintFontSize()));
		_printFontSize.addItemListener(this);
		sizeLabel.setText(ResourceManager.getI18NMessage("PrintFontSize"));
		// The label is bound to the editor component rather than the combo box, because in an
		// editable combo box the editor is what receives typed input.
		sizeLabel.setLabelFor(_printFontSize.getEditor().getEditorComponent());

		/*
		 * Lay 'em out.
		 */
		GridBagConstraints constraints = new GridBagConstraints();
		// One constraints object is reused for every cell, so each field keeps its last value
		// until it is reassigned. For example, gridy stays 0 for the whole header row.
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets = new Insets(5,5,5,5);
		gBag.setConstraints(headerLabel, constraints);

		// Only the text field columns get fill and weightx 1, so they absorb extra width while the
		// labels and buttons keep their natural size.
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;
		constraints.weightx = 1;
		constraints.insets = new Insets(0,0,0,0);
		gBag.setConstraints(_header, constraints);

		constraints.fill = GridBagConstraints.NONE;
		constraints.gridx = 2;
		constraints.weightx = 0;
		constraints.insets = new Insets(5,5,5,5);
		gBag.setConstraints(_headerHelperButton, constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.insets = new Insets(0,5,5,5);
		gBag.setConstraints(footerLabel, constraints);

		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridx = 1;
		constraints.weightx = 1;
		constraints.insets = new Insets(0,0,0,0);
		gBag.setConstraints(_footer, constraints);

		constraints.fill = GridBagConstraints.NONE;
		constraints.gridx = 2;
		constraints.weightx = 0;
		constraints.insets = new Insets(0,5,0,5);
		gBag.setConstraints(_footerHelperButton, constraints);

		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.insets = new Insets(0,5,0,5);
		gBag.setConstraints(sizeLabel, constraints);

		// The combo box inherits anchor WEST, fill NONE and weightx 0 from the cells above, so it
		// keeps its preferred width at the left of column 1.
		constraints.gridx = 1;
		constraints.insets = new Insets(5,0,0,0);
		gBag.setConstraints(_printFontSize, constraints);

		constraints.fill = GridBagConstraints.BOTH;
		constraints.gridx = 0;
		constraints.gridy = 3;
		// gridwidth is set only here, so every earlier cell keeps the default width of one column.
		constraints.gridwidth = 3;
		constraints.weightx = 1;
		constraints.weighty = 1;
		gBag.setConstraints(spacer, constraints);

		/*
		 * Pseudo-macro menu setup.
		 */
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertFileNameCode", ResourceManager.getI18NMessage("PrintFilename")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertFileTimeCode", ResourceManager.getI18NMessage("PrintFileTime")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertFileDateCode", ResourceManager.getI18NMessage("PrintFileDate")));
		_popupMenu.addSeparator();
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertPageNumberCode", ResourceManager.getI18NMessage("PrintPageNumber")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertPageCountCode", ResourceManager.getI18NMessage("PrintPageCount")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertCurrentTimeCode", ResourceManager.getI18NMessage("PrintCurrentTime")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertCurrentDateCode", ResourceManager.getI18NMessage("PrintCurrentDate")));
		_popupMenu.addSeparator();
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertLeftAlignCode", ResourceManager.getI18NMessage("PrintLeftAlign")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertCenterCode", ResourceManager.getI18NMessage("PrintCenter")));
		_popupMenu.add
			(new ReflectiveAction
				(this, "insertRightAlignCode", ResourceManager.getI18NMessage("PrintRightAlign")));
	}

	// --------------------------------------------------------------------
	// CustomizationPage implementation.
	public void initialize() {
		// Setting the text fires the document listener, which writes the same values back into
		// SCEditorProperties.
		_header.setText(SCEditorProperties.getPrintHeader());
		_footer.setText(SCEditorProperties.getPrintFooter());
		IntegerTextField itf = (IntegerTextField) _printFontSize.getEditor()
		                          .getEditorComponent();
		itf.setValue(SCEditorProperties.getPrintFontSize());
	}

	/**
	 * Every change has already been stored and the font size is clamped when it is stored, so
	 * nothing is left to check here.
	 */
	public boolean validateChanges() {
		// we're always valid!
		return true;
	}

	public String getTitle() {
		return ResourceManager.getI18NMessage("Print");
	}

	/**
	 * Detaches this page from its controls. After this call, edits no longer reach
	 * SCEditorProperties.
	 */
	public void destroy() {
		_printFontSize.removeItemListener(this);
		_headerHelperButton.removeActionListener(this);
		_footerHelperButton.removeActionListener(this);
		_printFontSize.removeItemListener(this);
		_header.getDocument().removeDocumentListener(this);
		_footer.getDocument().removeDocumentListener(this);
	}

	/**
	 * The help viewer and any lookup failure are kept in statics, shared
	 * by all instances.
	 */
	private static HelpNotFoundException _notFound = null;
	private static HelpViewer _helpViewer = null;

	/**
	 * The lookup runs only while neither a viewer nor a recorded failure exists. After a
	 * HelpNotFoundException, no later call on any instance tries again. If no help folder is set,
	 * the fixed name "dbma.hs" is used instead.
	 */
	public void showHelp() {
		if( _helpViewer == null && _notFound == null )
		{
			// get the help viewer if we haven't tried it before
			try {
				if( SCEditor._helpFolder != null ) {
					_helpViewer =
						FactoryHelp.getViewer(SCEditor._helpFolder,
						                      SCEditor._helpFile,
						                      SCEditor._helpVersion);
				} else {
					_helpViewer = FactoryHelp.getViewer("dbma.hs");
				}
			} catch ( HelpNotFoundException e ) {
				// keep track of the exception
				_notFound = e;
			}
		}

		if( _helpViewer != null ) {
			// turn the page if it worked
			_helpViewer.turnPage("HELP_SCEDITOR_PRINT_CUSTOMIZATION",
			                     SwingUtilities.windowForComponent(this));
		}
	}

	/**
	 * Uses the same lookup as showHelp but calls turnPageSilent instead of turnPage, so the two
	 * methods differ only in how the page is turned.
	 */
	public void updateHelp() {
		if( _helpViewer == null && _notFound == null )
		{
			// get the help viewer if we haven't tried it before
			try {
				if( SCEditor._helpFolder != null ) {
					_helpViewer =
						FactoryHelp.getViewer(SCEditor._helpFolder,
						                      SCEditor._helpFile,
						                      SCEditor._helpVersion);
				} else {
					_helpViewer = FactoryHelp.getViewer("dbma.hs");
				}
			} catch ( HelpNotFoundException e ) {
				// keep track of the exception
				_notFound = e;
			}
		}

		if( _helpViewer != null ) {
			// turn the page if it worked
			_helpViewer.turnPageSilent("HELP_SCEDITOR_PRINT_CUSTOMIZATION",
			                           SwingUtilities.windowForComponent(this));
		}
	}

	public Component getComponent() {
		return this;
	}

	// --------------------------------------------------------------------
	// UI property fields.
	JTextField _header           = new JTextField();
	SybButton  _headerHelperButton = new SybButton();
	JTextField _footer           = new JTextField();
	SybButton  _footerHelperButton = new SybButton();
	JComboBox _printFontSize     = new JComboBox();

	// --------------------------------------------------------------------
	// Pseudo-Macro support.
	JPopupMenu _popupMenu = new JPopupMenu();
	/**
	 * Tells the insert...Code methods which field to append to. actionPerformed sets it just
	 * before the popup is shown: true for the header button, false for the footer button.
	 */
	boolean    _insertIntoHeader;

	// --------------------------------------------------------------------
	// Event handling.
	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		if( o == _headerHelperButton ) {
			_insertIntoHeader = true;
			// Point(0,0) places the menu at the button's top-left corner, subject to the
			// screen-edge correction in showJPopupMenu.
			showJPopupMenu(_popupMenu, _headerHelperButton, new Point(0,0));
		} else if( o == _footerHelperButton ) {
			_insertIntoHeader = false;
			showJPopupMenu(_popupMenu, _footerHelperButton, new Point(0,0));
		}
	}

	public void itemStateChanged(ItemEvent i) {
		if( i.getSource() == _printFontSize ) {
			IntegerTextField itf = (IntegerTextField)
			                          _printFontSize.getEditor()
			                             .getEditorComponent();
			// Clamps the typed size to the range 4 to 255 before storing it. For example, 2 is
			// stored as 4 and 300 as 255, while 12 is stored unchanged.
			int value = itf.getValue();
			if (value < 4)
				value = 4;
			else if (value > 255)
				value = 255;
			SCEditorProperties.setPrintFontSize(value);
		}
	}

	/**
	 * Stores the whole text of whichever field changed, so each keystroke rewrites the full header
	 * or footer in SCEditorProperties.
	 */
	public void changedUpdate(DocumentEvent e) {
		if( e.getDocument() == _header.getDocument() ) {
			SCEditorProperties.setPrintHeader(_header.getText());
		} else if ( e.getDocument() == _footer.getDocument() ) {
			SCEditorProperties.setPrintFooter(_footer.getText());
		}
	}

	/**
	 * Insertions and removals are handled the same way as attribute changes: the whole field text
	 * is stored again.
	 */
	public void insertUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	// --------------------------------------------------------------------
	// Pseudo-Macro support.
	public void insertFileNameCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&F");
		} else {
			_footer.setText(_footer.getText() + "&F");
		}
	}

	public void insertPageNumberCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&P");
		} else {
			_footer.setText(_footer.getText() + "&P");
		}
	}

	public void insertPageCountCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&p");
		} else {
			_footer.setText(_footer.getText() + "&p");
		}
	}

	public void insertFileTimeCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&t");
		} else {
			_footer.setText(_footer.getText() + "&t");
		}
	}

	public void insertFileDateCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&d");
		} else {
			_footer.setText(_footer.getText() + "&d");
		}
	}

	public void insertCurrentTimeCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&T");
		} else {
			_footer.setText(_footer.getText() + "&T");
		}
	}

	public void insertCurrentDateCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&D");
		} else {
			_footer.setText(_footer.getText() + "&D");
		}
	}

	public void insertLeftAlignCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&L");
		} else {
			_footer.setText(_footer.getText() + "&L");
		}
	}

	public void insertCenterCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&C");
		} else {
			_footer.setText(_footer.getText() + "&C");
		}
	}

	public void insertRightAlignCode() {
		if( _insertIntoHeader ) {
			_header.setText(_header.getText() + "&R");
		} else {
			_footer.setText(_footer.getText() + "&R");
		}
	}
	
	/**
	 * Display a JPopupMenu on the screen.
	 */
	void showJPopupMenu(JPopupMenu popupMenu,
	                    JComponent component,
	                    Point offset) {
		// screen and popup menu sizes
		Dimension screenSize = component.getToolkit().getScreenSize();
		// The preferred size is used because the menu has not been shown yet, so it has no real
		// size.
		Dimension menuSize = popupMenu.getPreferredSize();

		// find where the top-left corner of the component is on the screen
		Point componentPosition = new Point(0, 0);
		// Converting the component's origin gives its top-left corner in screen coordinates.
		SwingUtilities.convertPointToScreen(componentPosition, component);

		// store the proposed popup menu
		Point proposedPopupMenuLocation = new Point(componentPosition.x +
                                              offset.x,
                                              componentPosition.y +
                                              offset.y);

		// correct menu if it appears off-screen

		// try initial position
		Point desiredPopupMenuLocation = new Point(proposedPopupMenuLocation.x,
		                                           proposedPopupMenuLocation.y);

		// now try to account for off-screen parts
		if (proposedPopupMenuLocation.x + menuSize.width > screenSize.width) {
			// menu will appear off right side of screen - shift it left so
			// its right edge meets the screen edge
			desiredPopupMenuLocation.x = screenSize.width - menuSize.width;
		}
		// This check is independent of the horizontal one, so a menu near the bottom-right corner
		// is moved both left and up. For example, with a screen 1024 wide, a menu 150 wide and a
		// proposed x of 950, 950 + 150 exceeds 1024, so x becomes 874.
		if (proposedPopupMenuLocation.y + menuSize.height > screenSize.height) {
			// menu will appear off bottom of screen - shift it up so its
			// bottom edge meets the screen edge
			desiredPopupMenuLocation.y = screenSize.height - menuSize.height;
		}

		// okay, we know where the menu should appear relative to the screen
		// now, translate that into where it should appear relative to the
		// component and display the popup menu
		SwingUtilities.convertPointFromScreen(desiredPopupMenuLocation,
		                                      component);
		// show expects coordinates relative to the invoker, which is why the corrected screen
		// point was converted back to component coordinates first.
		popupMenu.show(component,
		               desiredPopupMenuLocation.x,
		               desiredPopupMenuLocation.y);
	}
}
