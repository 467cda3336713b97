package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Customization page for the editor settings.
 */
class EditorCustomizationPage extends JPanel implements ItemListener, CustomizationPage{

    /** Creates new form EditorCustomizationPage. */
    public EditorCustomizationPage (){
	
	super ();
	
	// Constraints are set further down, after the check boxes are added; GridBagLayout looks them
	// up when it lays out, so this order works.
	GridBagLayout gbl = new GridBagLayout ();
	this.setLayout (gbl);

	_verticalScrollBar = new SybCheckBox ();
	add (_verticalScrollBar);

	_horizontalScrollBar = new SybCheckBox ();
	add (_horizontalScrollBar);

	_dragAndDrop = new SybCheckBox ();

	// set up verticalScrollBar
	_verticalScrollBar.addItemListener (this);
	_verticalScrollBar.setText (ResourceManager.getI18NMessage (
					"verticalScrollBar"));
	_verticalScrollBar.setToolTipText (ResourceManager.getI18NMessage (
					"verticalScrollBarTip"));

	// set up horizontalScrollBar
	_horizontalScrollBar.addItemListener (this);
	_horizontalScrollBar.setText (ResourceManager.getI18NMessage (
					"horizontalScrollBar"));
	_horizontalScrollBar.setToolTipText (ResourceManager.getI18NMessage (
					"horizontalScrollBarTip"));

	//
	// set up dragAndDrop; the check box is configured but not
	// added to the customization page.
	//
	_dragAndDrop.addItemListener (this);
	_dragAndDrop.setText (ResourceManager.getI18NMessage (
					"dragAndDrop"));
	_dragAndDrop.setToolTipText (ResourceManager.getI18NMessage (
					"dragAndDropTip"));

	// set up layout
	GridBagConstraints gbc = new GridBagConstraints ();

	// Both rows are anchored top-left, stretched to the page width and padded by 3 pixels on every
	// side.
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.fill = GridBagConstraints.HORIZONTAL;

	gbc.gridx      = 0;

	gbc.gridy      = 0;

	gbc.insets = _insets3333;

	gbl.setConstraints (_verticalScrollBar, gbc);
	
	// setConstraints stores a copy, so changing gbc here does not alter the row already given to
	// the vertical check box.
	gbc.gridy = 1;
	// Only the last row takes the extra width and height, which keeps both check boxes packed at
	// the top of the page.
	gbc.weightx    = 1.0;
	gbc.weighty    = 1.0;
	gbl.setConstraints (_horizontalScrollBar, gbc);


    }

    /**
     * One Insets object is shared by every row set up in the constructor.
     */
    Insets _insets3333 = new Insets (3, 3, 3, 3);

    //  Methods from CustomizationPage interface

    /**
     * Called to initialize the customization class with the values from
     * the editor properties.
     */
    public void initialize (){

	// Any item event raised by these calls goes through itemStateChanged and writes the same value
	// straight back to the properties.
	_verticalScrollBar.setSelected (SCEditorProperties.getVerticalScrollBar ());
	_horizontalScrollBar.setSelected (SCEditorProperties.getHorizontalScrollBar ());
	_dragAndDrop.setSelected (SCEditorProperties.getDragAndDropEditing ());
    }
    
    /**
     * Called to allow the customization class to do any final validation
     * before pushing this class's changes out to the properties singleton.
     */
    public boolean validateChanges (){
	// There is nothing to check, because each change is already written to the properties as the
	// box is toggled.
	return true;
    }
    
    /**
     * Called soley for the purpose of supplying a title that can be used
     * when building the customization page's navigation tree.
     */
    public String getTitle (){
	return ResourceManager.getI18NMessage ("Editor");
    }
    
    /**
     * Called to allow the customization class to perform any final clean-up
     * (Example: removing listeners) before the customizer client is allowed
     * to continue.
     */
    public void destroy (){
	// After this, toggling a box no longer changes the editor properties.
	_verticalScrollBar.removeItemListener (this);
	_horizontalScrollBar.removeItemListener (this);
	_dragAndDrop.removeItemListener (this);
    }    
    
    public void showHelp() {
	// Viewer and failure are static, so all pages share them. A failed lookup is kept and never
	// retried, and after that help does nothing.
	if( _helpViewer == null && _notFound == null ) {
	    try {
		if (SCEditor._helpFolder != null)
		    _helpViewer = FactoryHelp.getViewer(SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
		else
		    _helpViewer = FactoryHelp.getViewer("dbma.hs");
	    }
	    catch(HelpNotFoundException e) {
		_notFound = e;
	    }
	}
	if( _helpViewer != null )
	    _helpViewer.turnPage("HELP_SCEDITOR_EDITOR_CUSTOMIZATION", 
				 SwingUtilities.windowForComponent(this));
    }

    /**
     * Same lookup as showHelp, but opens the page with turnPageSilent.
     */
    public void updateHelp() {
	if( _helpViewer == null && _notFound == null ) {
	    try {
		if (SCEditor._helpFolder != null)
		    _helpViewer = FactoryHelp.getViewer(SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
		else
		    _helpViewer = FactoryHelp.getViewer("dbma.hs");
	    }
	    catch(HelpNotFoundException e) {
		_notFound = e;
	    }
	}
	if( _helpViewer != null )
	    _helpViewer.turnPageSilent("HELP_SCEDITOR_EDITOR_CUSTOMIZATION", 
				       SwingUtilities.windowForComponent(this));
    }
    
    //  Methods from CustomizationPage interface
    public Component getComponent (){
	return this;
    }

    //  Methods from ItemListener interface
    public void itemStateChanged (ItemEvent e){
	Object source = e.getSource();

	// Matched by identity against the three check boxes; events from any other source are ignored.
	if (source == _verticalScrollBar) {
	    SCEditorProperties.setVerticalScrollBar (_verticalScrollBar.isSelected ());
	} else if (source == _horizontalScrollBar) {
	    SCEditorProperties.setHorizontalScrollBar (_horizontalScrollBar.isSelected ());
	} else if (source == _dragAndDrop) {
	    SCEditorProperties.setDragAndDropEditing (_dragAndDrop.isSelected ());
	}
    }


    private static HelpNotFoundException _notFound = null;
    private static HelpViewer _helpViewer = null;
    SybCheckBox _verticalScrollBar;
    SybCheckBox _horizontalScrollBar;
    SybCheckBox _dragAndDrop;
}
