/*
 * Builds a settings page for tab width, indent width, tab-versus-space insertion and auto-indent
 * mode, reading from and writing straight to the static SCEditorProperties store. The constructor
 * creates the widgets, registers this object as their focus and item listener, lays them out in
 * two bordered groups and fills the brace preview. initialize then loads the stored values, and
 * because setSelected fires item events, that load also runs itemStateChanged. Edits are saved as
 * they happen, so validateChanges has nothing to check. destroy detaches the listeners, and one
 * help viewer is created lazily and shared through static fields.
 */
package com.sybase.central.editor;

import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Customization page for getting the tab and indent settings
 * 
 */
class TabsCustomizationPage extends JPanel 
	implements FocusListener, ItemListener, CustomizationPage
{
	//
	// 	Static members
	//
	private static HelpNotFoundException _notFound = null;
	/**
	 * Static, so every instance of the page shares one help viewer. Once _notFound holds an
	 * exception, neither help method tries to create a viewer again for the life of the class.
	 */
	private static HelpViewer _helpViewer = null;
	
	//
	//	Instance members
	//
	Insets			_insets0505	= new Insets( 0, 5, 0, 5 );
	/**
	 * Used only as the inner margin of the preview area, so its text sits five pixels in from the
	 * bevel border.
	 */
	Insets			_insets5555 = new Insets( 5, 5, 5, 5 );
	
	//
	//	Components
	//
	IntegerTextField _tabSize;
	SybRadioButton   _insertSpaces;
	IntegerTextField _indentSize;
	SybRadioButton   _keepTabs;	
	SybRadioButton   _noAutoIndent;
	SybRadioButton   _defaultAutoIndent;
	SybRadioButton   _smartAutoIndent;
	SybCheckBox      _indentOpenBrace;
	SybCheckBox      _indentClosingBrace;
	SybLabel 		 _sampleLabel;
	/**
	 * The read-only preview of where braces land under smart indent. It is rebuilt by
	 * updateSmartIndentSample and greyed out unless the smart mode is chosen.
	 */
	NonTraversableTextArea	 _smartIndentSample;

	//
	// 	Construction
	//
	public TabsCustomizationPage()
	{
		super();
		
		GridBagLayout mainLayout = new GridBagLayout();
		setLayout( mainLayout );
		
		//
		// Add the Tab Size elements into a panel
		//
		GridBagLayout tabSizeLayout = new GridBagLayout();
		JPanel tabSizeGroup = new JPanel();
		tabSizeGroup.setLayout( tabSizeLayout );
		// Components are added before their constraints are set; GridBagLayout applies the
		// constraints recorded later by setConstraints when it lays the panel out.
		add( tabSizeGroup );
		
		//
		// Tab Size labels
		//
        SybLabel tabSizeLabel = new SybLabel();
        tabSizeGroup.add(tabSizeLabel);
		
        SybLabel indentSizeLabel = new SybLabel();
        tabSizeGroup.add(indentSizeLabel);
		
		_tabSize = new IntegerTextField();
        tabSizeGroup.add(_tabSize);
		
		_indentSize = new IntegerTextField();
        tabSizeGroup.add(_indentSize);
		
		_insertSpaces = new SybRadioButton();
        tabSizeGroup.add(_insertSpaces);
	
		_keepTabs = new SybRadioButton();
        tabSizeGroup.add(_keepTabs);
		
		//
		// 	Add the Auto Indent elements into a panel
		//
		GridBagLayout autoIndentLayout = new GridBagLayout();
		JPanel autoIndentGroup = new JPanel();
		autoIndentGroup.setLayout( autoIndentLayout );
		add( autoIndentGroup );
		
		_noAutoIndent = new SybRadioButton();
        autoIndentGroup.add(_noAutoIndent);
		
		_defaultAutoIndent = new SybRadioButton();
        autoIndentGroup.add(_defaultAutoIndent);
		
		_smartAutoIndent = new SybRadioButton();
        autoIndentGroup.add(_smartAutoIndent);
		
		_indentOpenBrace = new SybCheckBox();
		autoIndentGroup.add(_indentOpenBrace);
		
		_indentClosingBrace = new SybCheckBox();
		autoIndentGroup.add(_indentClosingBrace);
		
		_sampleLabel = new SybLabel();
		autoIndentGroup.add(_sampleLabel);
		
		_smartIndentSample = new NonTraversableTextArea();
		autoIndentGroup.add(_smartIndentSample);
	
		//
		// Add a filler label to the auto indent group
		//
        SybLabel filler = new SybLabel();
        autoIndentGroup.add(filler);

        //
		// 	Layout the components
		//    
        // Front Panel
        //
		GridBagConstraints constraints = new GridBagConstraints();
		
        // An empty title gives the tab group the same etched frame as the titled auto-indent
        // group, without a caption.
        tabSizeGroup.setBorder( BorderFactory.createTitledBorder("") );
		
		constraints.anchor		= GridBagConstraints.NORTHWEST;
		constraints.fill		= GridBagConstraints.BOTH;
		constraints.gridx		= 0;
		constraints.gridy		= 0;		
		// Row 0 of the page with no vertical weight, so the tab group keeps its preferred height
		// and extra height goes to the auto-indent group.
		mainLayout.setConstraints( tabSizeGroup, constraints );
		
		//
		//	Tab Size group		
		//
		tabSizeLabel.setText( ResourceManager.getI18NMessage( "Tab size:" ) );
		tabSizeLabel.setLabelFor( _tabSize );
		constraints = new GridBagConstraints();
		constraints.anchor 		= GridBagConstraints.WEST;
        constraints.gridx 		= 0;
		constraints.gridy 		= 0;
		constraints.insets		= _insets0505;
        tabSizeLayout.setConstraints( tabSizeLabel, constraints );

		_tabSize.addFocusListener( this	);
        _tabSize.setHorizontalAlignment( SwingConstants.LEFT );
		_tabSize.setToolTipText( ResourceManager.getI18NMessage( "TabSizeTip" ) );
		constraints.gridx 		= 1;
		constraints.gridwidth	= 2;	
		// ipadx adds 100 pixels to the field's preferred width so a short number does not leave it
		// tiny; gridwidth 2 spans columns 1 and 2.
		constraints.ipadx		= 100;	
		constraints.weightx		= 1.0;
        tabSizeLayout.setConstraints( _tabSize, constraints );

		_insertSpaces.addItemListener( this );
		// Putting both radio buttons in one group makes them exclusive, so choosing one deselects
		// the other and each fires an item event.
		ButtonGroup insertGroup = new ButtonGroup();
		insertGroup.add( _insertSpaces );
		_insertSpaces.setText( ResourceManager.getI18NMessage( "Insert spaces" ) );
		_insertSpaces.setToolTipText( ResourceManager.getI18NMessage( "InsertSpacesTip" ) );
		constraints.fill		= GridBagConstraints.HORIZONTAL;
		constraints.gridx		= 3;	
		constraints.gridwidth	= 1;
		constraints.ipadx		= 0;
		constraints.weightx		= 1.0;		
        tabSizeLayout.setConstraints( _insertSpaces, constraints );
		
		//
		//	Indent Size Group 
		//
		indentSizeLabel.setText( ResourceManager.getI18NMessage( "Indent size:" ) );
		indentSizeLabel.setLabelFor( _indentSize );
		// The same constraints object is reused, so values not reset here carry over: this label
		// keeps fill HORIZONTAL and gridwidth 1 from the insert-spaces button.
		constraints.anchor		= GridBagConstraints.WEST;
        constraints.gridx		= 0;
		constraints.gridy		= 1;
		constraints.weightx		= 0.0;
		constraints.insets		= _insets0505;
        tabSizeLayout.setConstraints( indentSizeLabel, constraints );
		
		_indentSize.addFocusListener( this	);	
		_indentSize.setHorizontalAlignment( SwingConstants.LEFT );
		_indentSize.setToolTipText( ResourceManager.getI18NMessage( "IndentSizeTip" ) );
		constraints.gridx		= 1;
		constraints.ipadx		= 100;
        tabSizeLayout.setConstraints( _indentSize,  constraints );
	
		_keepTabs.addItemListener( this	);
		insertGroup.add( _keepTabs );
		_keepTabs.setText( ResourceManager.getI18NMessage( "Keep tabs" ) );
		_keepTabs.setToolTipText( ResourceManager.getI18NMessage( "KeepTabsTip" ) );
		constraints.fill		= GridBagConstraints.HORIZONTAL;
		constraints.gridx		= 3;
		constraints.gridwidth	= 2;
		constraints.weightx		= 1.0;
        // Besides the fields set here, _keepTabs inherits ipadx 100 from the indent size field and
        // anchor WEST from the label above.
        tabSizeLayout.setConstraints( _keepTabs, constraints );
		
		//
		//	Auto Indent Group
		//
		constraints = new GridBagConstraints();
		constraints.anchor		= GridBagConstraints.SOUTHWEST;
		constraints.fill		= GridBagConstraints.BOTH;
        constraints.gridx		= 0;
		constraints.gridy		= 1;
		constraints.weightx		= 1.0;
        constraints.weighty		= 1.0;
        // Row 1 with weighty 1.0, so this group takes all extra height when the page grows.
        mainLayout.setConstraints( autoIndentGroup, constraints );

		autoIndentGroup.setBorder( 
			BorderFactory.createTitledBorder( 
				ResourceManager.getI18NMessage( "Auto indent" ) ) );
		
		constraints = new GridBagConstraints();
		constraints.anchor		= GridBagConstraints.NORTHWEST;
        constraints.gridx		= 0;
		constraints.gridy		= 0;					
		constraints.insets		= new Insets(5, 5, 0, 0);		
        // From here on, each block sets the constraints for the next component before configuring
        // that component, so the constraints just above a button's setup belong to that button.
        autoIndentLayout.setConstraints( _noAutoIndent, constraints );

		_noAutoIndent.addItemListener( this	);
		ButtonGroup autoIndentButtons = new ButtonGroup();
		autoIndentButtons.add( _noAutoIndent );
		_noAutoIndent.setText( ResourceManager.getI18NMessage( "None" ) );
		_noAutoIndent.setToolTipText( ResourceManager.getI18NMessage( "NoneTip" ) );
		constraints.gridy		= 1;
        autoIndentLayout.setConstraints( _defaultAutoIndent, constraints );
		
		_defaultAutoIndent.addItemListener( this );
		autoIndentButtons.add( _defaultAutoIndent );
		_defaultAutoIndent.setText( ResourceManager.getI18NMessage( "Default" ) );
		_defaultAutoIndent.setToolTipText( ResourceManager.getI18NMessage( "DefaultTip" ) );
		constraints.gridy		= 2;
        autoIndentLayout.setConstraints( _smartAutoIndent, constraints );
		
		_smartAutoIndent.addItemListener( this	);
		autoIndentButtons.add( _smartAutoIndent );
		_smartAutoIndent.setText( ResourceManager.getI18NMessage( "Smart" ) );
		_smartAutoIndent.setToolTipText( ResourceManager.getI18NMessage( "SmartTip" ) );
		constraints.gridy		= 3;
		// A 25-pixel left inset nests the brace checkboxes and preview under the smart option they
		// depend on.
		constraints.insets		= new Insets( 5, 25, 0, 0  );		
        autoIndentLayout.setConstraints( _indentOpenBrace, constraints );

		_indentOpenBrace.addItemListener( this );
		_indentOpenBrace.setText( ResourceManager.getI18NMessage( "Indent open brace" ) );
		_indentOpenBrace.setToolTipText( ResourceManager.getI18NMessage( "IndentOpenBraceTip" ) );
		constraints.gridy		= 4;
        autoIndentLayout.setConstraints( _indentClosingBrace, constraints );
		
		_indentClosingBrace.addItemListener( this );
		_indentClosingBrace.setText( ResourceManager.getI18NMessage( "Indent closing brace" ) );
		_indentClosingBrace.setToolTipText( ResourceManager.getI18NMessage( "IndentClosingBraceTip" ) );
		constraints.gridy		= 5;
        autoIndentLayout.setConstraints( _sampleLabel, constraints );
		
		_sampleLabel.setText( ResourceManager.getI18NMessage( "TabSample" ) );
		_sampleLabel.setLabelFor( _smartIndentSample );
		constraints.fill		= GridBagConstraints.BOTH;		
		constraints.gridy		= 6;
		// The preview spans eight rows from row 6 and fills them, giving it room for the
		// eight-line sample.
		constraints.gridheight	= 8;
		constraints.insets		= new Insets( 0, 25, 5, 5 );	
        autoIndentLayout.setConstraints( _smartIndentSample, constraints );
        _smartIndentSample.setMargin( _insets5555 );
		_smartIndentSample.setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED ) );
		_smartIndentSample.setFont( new Font( "Monospaced", 0, 12 ) );
		// Runs before initialize, so both checkboxes are still unselected and the first preview
		// shows every brace one column in.
		updateSmartIndentSample();
		
		constraints.gridx		= 1;
		constraints.weightx		= 1.0;
		constraints.weighty		= 1.0;
		// The filler shares the preview's rows in column 1 and takes all spare width and height,
		// which keeps the real controls pinned to the top left.
		autoIndentLayout.setConstraints( filler, constraints );			
	}

	//
	//	CustomizationPage implementation
	//
	public void initialize()
	{
		//
		// 	Set the values for all the elements
		//
		_tabSize.setText( String.valueOf( SCEditorProperties.getTabSize() ) );
		// Each setSelected that changes a button's state fires itemStateChanged, which writes the
		// same value back and, for the auto-indent buttons, sets the brace controls' enabled
		// state. The constructor never sets that state, so it comes only from these events.
		_insertSpaces.setSelected( ! SCEditorProperties.getKeepTabs() );	
		_indentSize.setText( String.valueOf( SCEditorProperties.getIndentSize() ) );	
		_keepTabs.setSelected( SCEditorProperties.getKeepTabs() );							
	
		// Stored modes map to buttons as 0 to none, 1 to default and 3 to smart; any other stored
		// value leaves no auto-indent button selected.
		_noAutoIndent.setSelected( 
			SCEditorProperties.getAutoIndent() == 0 );
		_defaultAutoIndent.setSelected( 
			SCEditorProperties.getAutoIndent() == 1 );	
		_smartAutoIndent.setSelected( 
			SCEditorProperties.getAutoIndent() == 3 );	
		_indentOpenBrace.setSelected( SCEditorProperties.getSmartIndentOpenBrace() );
		_indentClosingBrace.setSelected( SCEditorProperties.getSmartIndentClosingBrace() );	
	}
	
	public boolean validateChanges()
	{
		// Nothing to reject because every change was already written to SCEditorProperties by the
		// listeners.
		return true;
	}

	public String getTitle()
	{
		return ResourceManager.getI18NMessage( "Tabs" );
	}

	public void destroy()
	{
		// Unhook listeners
		_tabSize.removeFocusListener( this );
		// Removes exactly the listeners the constructor added: focus listeners on the two number
		// fields and item listeners on the seven buttons and checkboxes.
		_insertSpaces.removeItemListener( this );
		_indentSize.removeFocusListener( this );
		_keepTabs.removeItemListener( this );
		_noAutoIndent.removeItemListener( this );
		_defaultAutoIndent.removeItemListener( this );
		_smartAutoIndent.removeItemListener( this );
		_indentOpenBrace.removeItemListener( this );
		_indentClosingBrace.removeItemListener( this );
	}

	public void showHelp()
	{
		// Creates the viewer on first use: from SCEditor's help folder, file and version when a
		// folder is set, otherwise from the fixed helpset name. A failure is stored in _notFound
		// and no page is shown.
		if (_helpViewer == null && _notFound == null)
		{
			try
			{
				if (SCEditor._helpFolder != null)
					_helpViewer = FactoryHelp.getViewer (SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
				else
					_helpViewer = FactoryHelp.getViewer("dbma.hs");
			}
			catch (HelpNotFoundException e)
			{
				_notFound = e;
			}
		}

		if (_helpViewer != null)
		{
			_helpViewer.turnPage("HELP_SCEDITOR_TAB_CUSTOMIZATION", 
				SwingUtilities.windowForComponent( this));
		}
	}
	
	public void updateHelp()
	{
		if (_helpViewer == null && _notFound == null)
		{
			try
			{
				if (SCEditor._helpFolder != null)
					_helpViewer = FactoryHelp.getViewer(SCEditor._helpFolder, SCEditor._helpFile, SCEditor._helpVersion);
				else
					_helpViewer = FactoryHelp.getViewer("dbma.hs");
			}
			catch (HelpNotFoundException e)
			{
				_notFound = e;
			}
		}

		if (_helpViewer != null)
		{
			// Same lazy setup as showHelp, but asks the viewer to change its page through
			// turnPageSilent instead of turnPage.
			_helpViewer.turnPageSilent( "HELP_SCEDITOR_TAB_CUSTOMIZATION", 
				SwingUtilities.windowForComponent( this));
		}
	}	
	
	public Component getComponent()
	{
		return this;
	}
	
	//
	//	FocusListener implementation
	//
	public void focusGained( FocusEvent event )
	{
	}

	public void focusLost( FocusEvent event )
	{
		Object source = event.getSource();

		// The number fields are saved only here, so a value typed into a field is stored once the
		// field loses focus; equal values are skipped to avoid a needless write.
		if ( source == _tabSize )
		{
			// Only change the tab size if the value is different than the current
			if( _tabSize.getValue() != SCEditorProperties.getTabSize() )
			{
				SCEditorProperties.setTabSize( _tabSize.getValue() );
			}
		}
		else if ( source == _indentSize )
		{
			// Only change the indent size if the value is different than the current
			if( _indentSize.getValue() != SCEditorProperties.getIndentSize() )
			{
				SCEditorProperties.setIndentSize( _indentSize.getValue() );
			}
		}
	}
	
	//
	//	ItemListener implementation
	//
	public void itemStateChanged( ItemEvent event )
	{
		Object source = event.getSource();
		
		// Insert spaces radio button selected
		if( source == _insertSpaces )
		{
			// Both buttons store the same meaning: insert spaces selected means keep tabs false.
			// Switching fires one event for the button turned off and one for the button turned
			// on, and both write the same final value.
			SCEditorProperties.setKeepTabs( ! _insertSpaces.isSelected() );
		}
		
		// Keep Tabs radio button selected
		else if( source == _keepTabs )
		{
			SCEditorProperties.setKeepTabs( _keepTabs.isSelected() );
		}
		
		// None radio button selected
		else if( source == _noAutoIndent )
		{
			// Only the newly selected button acts; the event for the button being deselected falls
			// through without writing.
			if( _noAutoIndent.isSelected() )
			{
				// The brace options and preview apply only to smart mode, so none and default
				// disable them and smart enables them.
				SCEditorProperties.setAutoIndent( 0 );
				_indentOpenBrace.setEnabled( false );
				_indentClosingBrace.setEnabled( false );
				_sampleLabel.setEnabled( false );
				_smartIndentSample.setEnabled( false );
			}
		}
		
		// Default radio button selected
		else if( source == _defaultAutoIndent )
		{
			if( _defaultAutoIndent.isSelected() )
			{
				SCEditorProperties.setAutoIndent( 1 );
				_indentOpenBrace.setEnabled( false );
				_indentClosingBrace.setEnabled( false );
				_sampleLabel.setEnabled( false );
				_smartIndentSample.setEnabled( false );
			}
		}
		
		// Smart radio button selected
		else if( source == _smartAutoIndent )
		{
			if( _smartAutoIndent.isSelected() )
			{
				SCEditorProperties.setAutoIndent( 3 );
				_indentOpenBrace.setEnabled( true );
				_indentClosingBrace.setEnabled( true );
				_sampleLabel.setEnabled( true );
				_smartIndentSample.setEnabled( true );
			}
		}
		
		// Indent open brace checkbox state changed
		else if( source == _indentOpenBrace )
		{
			// The preview reads the checkbox states directly rather than the stored properties, so
			// refreshing it before saving gives the same result.
			updateSmartIndentSample();
			SCEditorProperties.setSmartIndentOpenBrace( _indentOpenBrace.isSelected() );
		}
		
		// Indent closing brace checkbox state changed
		else if( source == _indentClosingBrace )
		{
			updateSmartIndentSample();
			SCEditorProperties.setSmartIndentClosingBrace( _indentClosingBrace.isSelected() );
		}
	}

	/**
	 * updateSmartIndentSample
	 * 
	 * Update the sample component for smart indent
	 */
	private void updateSmartIndentSample()
	{
		//
		// Construct the sample text 
		//
		StringBuffer sampleText = new StringBuffer( " if( a == b )\n" );
		// Builds a fixed if/else snippet. The condition, else and unchecked braces sit one column
		// in; bodies and checked braces sit five columns in. With only the open-brace option
		// checked, the lines read " if( a == b )", "     {", "     c = 0;", " }", " else", "
		// {", "     c = 1;", " }".
		boolean openBrace = _indentOpenBrace.isSelected();
		boolean closingBrace = _indentClosingBrace.isSelected();
		
		// First open brace
		if( openBrace )
		{
			sampleText.append( "     {" );
			sampleText.append( '\n' );
		}
		else
		{
			sampleText.append( " {" );
			sampleText.append( '\n' );
		}
		sampleText.append( "     c = 0;" );
		sampleText.append( '\n' );
		
		// First closing brace
		if( closingBrace )
		{
			sampleText.append( "     }" );
			sampleText.append( '\n' );
		}
		else 
		{
			sampleText.append( " }" );
			sampleText.append( '\n' );
		}
		sampleText.append( " else" );
		sampleText.append( '\n' );
		
		// Second open brace
		if( openBrace )
		{
			sampleText.append( "     {" );
			sampleText.append( '\n' );
		}
		else
		{
			sampleText.append( " {" );
			sampleText.append( '\n' );
		}
		sampleText.append( "     c = 1;" );
		sampleText.append( '\n' );
		
		// Second closing brace
		if( closingBrace )
		{
			// The last line gets no trailing newline, so the area ends on the closing brace
			// without an empty line below it.
			sampleText.append( "     }" );
		}
		else 
		{
			sampleText.append( " }" );
		}
		
		//
		// Set the text in the sample area
		//
		_smartIndentSample.setText( sampleText.toString() );
	}
	
    static class NonTraversableTextArea extends JTextArea {
        
        /**
         * Returning false keeps the preview out of keyboard focus traversal, so Tab moves between
         * the real controls only while the text still shows.
         */
        public boolean isFocusable () {
            return false;
        }
    }
}
