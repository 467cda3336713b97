/*
 * Modal dialog that lets the user edit a port number and an inactivity timeout, starting from the
 * current values and offering a reset to supplied defaults. The constructor stores the four
 * values, builds two titled panels and a button row in createUI, and fills the controls through
 * setControlValues. The buttons and the Escape key all feed one actionPerformed handler. OK copies
 * the control contents back into the port and timeout fields and sets the result flag, while
 * Cancel and Escape only clear the flag, and all three hide the dialog. Because the dialog is
 * modal, the caller reads isOK, getPort and getInactivityTimeout after it is hidden, then may call
 * destroy.
 */
package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.NumericTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.UserDataComboBox;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

//------------------------------------------------------------------------------
//      Start of FastLoaderConfigurationDialog class
//------------------------------------------------------------------------------
class FastLoaderConfigurationDialog extends JDialog
    implements ActionListener, ScjResourceConstants
{
    //==========================================================================
    //      Static members
    //==========================================================================
    private static final String ESCAPE_KEY_COMMAND = "EscapeKey";

    //==========================================================================
    //      Instance members
    //==========================================================================
    private ScjSession _session = null;
    /**
     * True only after handleOK runs; a fresh dialog or any cancel path leaves it false, so callers
     * should test isOK before trusting the getters.
     */
    private boolean _retcode;
    /**
     * Hold the values the dialog was opened with and are overwritten only by handleOK, so after a
     * cancel the getters return the original constructor arguments.
     */
    private int _port;
    private int _inactivityTimeout;
    /**
     * Read only by the Use Defaults button, which pushes them into the controls without touching
     * _port or _inactivityTimeout until OK is pressed.
     */
    private int _defaultPort;
    private int _defaultInactivityTimeout;

    private SCButton _ok = null;
    private SCButton _cancel = null;
    private SCButton _useDefaults = null;

    private JTextField _portNumber = null;
    private UserDataComboBox _inactivityTimer = null;


    //==========================================================================
    //      Constructors
    //==========================================================================
    FastLoaderConfigurationDialog( ScjSession session, Dialog parent, int port, int inactivityTimeout, int defaultPort, int defaultInactivityTimeout )
    {
        // Passing true makes the dialog modal, so showing it blocks the caller until handleOK or
        // handleCancel hides it again.
        super( parent, true );
        //--------------------------------------------------------------------------
        
        _session = session;
        
        _port = port;
        _inactivityTimeout = inactivityTimeout;
        _defaultPort = defaultPort;
        _defaultInactivityTimeout = defaultInactivityTimeout;

        // _session must be assigned before this line and before createUI, since both read
        // localized strings through it.
        this.setTitle( _session.getString( "FAST_LOADER_CONFIGURATION_TITLE" ) );
        _retcode = false;

        createUI();
        // pack runs after createUI so the size reflects the built panels, and the location is set
        // afterwards so centering over parent uses that final size.
        this.pack();

        this.setResizable( false );
        this.setLocationRelativeTo(parent);
    }


    //==========================================================================
    //      Package methods
    //==========================================================================
    boolean isOK()
    {
        return _retcode;
    }
    
    
    int getPort()
    {
        // Either the constructor's port or, after OK, the value parsed from the text field; an
        // empty or unparsable entry leaves the earlier value in place.
        return _port;
    }
    
    
    int getInactivityTimeout()
    {
        // Either the constructor's timeout or the user data of the combo entry that was selected
        // when OK was pressed.
        return _inactivityTimeout;
    }



    /**
     * Detaches this listener from each button and drops references to the controls. Call it only
     * after the results have been read, because actionPerformed and setControlValues use the
     * fields it nulls.
     */
    void destroy()
    {
        _session = null;
        _portNumber = null;
        _inactivityTimer = null;
        
        if( _useDefaults != null )
        {
            _useDefaults.removeActionListener(this);
            _useDefaults = null;
        }

        if( _ok != null )
        {
            _ok.removeActionListener(this);
            _ok = null;
        }

        if( _cancel != null )
        {
            _cancel.removeActionListener(this);
            _cancel = null;
        }
        
        DialogUtils.removeComponents( this );
    }
    
    
    //==========================================================================
    //      Private methods
    //==========================================================================
    private void createUI()
    {
        // create the main panel for the dialog
        JPanel mainPanel = new JPanel();
        mainPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
        mainPanel.setLayout( new BoxLayout( mainPanel, BoxLayout.Y_AXIS ) );
        
        //----------------------------------------------------------------------
        
        // create the panel for working with the port number
        JPanel portPanel = new JPanel();
        // Each section gets a titled border wrapped around an inner empty margin; the inactivity
        // timer panel below repeats the same pattern.
        portPanel.setBorder( BorderFactory.createCompoundBorder( 
            BorderFactory.createTitledBorder( _session.getString( "FAST_LOADER_PORT_NUMBER_TITLE" ) ), 
            BorderFactory.createEmptyBorder( 5, 5, 10, 5 ) ) );
        portPanel.setLayout( new GridBagLayout() );

        ///////////////////////////
        GridBagConstraints c = new GridBagConstraints();
        
        SCLabel portNumberIcon = new SCLabel( SCImageLoader.getImageIcon( "portnumber32", 1004 ) );
        portNumberIcon.setBorder( BorderFactory.createEmptyBorder( 0, 0, 5, 5 ) );
        // The grid puts the icon in column 0 of row 0, the description across columns 1 and 2, and
        // the label and input in columns 1 and 2 of row 1, so they line up under the description.
        c.gridx = 0;
        c.gridy = 0;
        portPanel.add( portNumberIcon, c );
        
        JTextArea portNumberText = new JTextArea( _session.getString( "FAST_LOADER_ABOUT_PORT_NUMBER" ) );
        portNumberText.setBorder( BorderFactory.createEmptyBorder( 0, 0, 10, 0 ) );
        // The read-only text area takes the icon label's font and colors, including the selection
        // colors, so it reads as wrapped static text rather than an input; making it unfocusable
        // keeps it out of the tab order.
        portNumberText.setFont( portNumberIcon.getFont() );
        portNumberText.setLineWrap( true );
        portNumberText.setWrapStyleWord( true );
        // With line wrap on, 48 columns sets the preferred width that pack uses, and the rows grow
        // to fit the wrapped text.
        portNumberText.setColumns( 48 );
        portNumberText.setEditable( false );
        portNumberText.setForeground( portNumberIcon.getForeground() );
        portNumberText.setBackground( portNumberIcon.getBackground() );
        portNumberText.setSelectionColor( portNumberIcon.getBackground() );
        portNumberText.setSelectedTextColor( portNumberIcon.getForeground() );
        portNumberText.setFocusable( false );
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 2;
        c.weightx = 1.0;
        portPanel.add( portNumberText, c );
        
        SybLabel portNumberLabel = new SybLabel( _session.getString( "FAST_LOADER_PORT_NUMBER" ) );
        portNumberLabel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 5 ) );
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = 1;
        // weightx goes back to 0 so the label keeps its natural width and the extra horizontal
        // space goes to the input in column 2.
        c.weightx = 0.0;
        portPanel.add( portNumberLabel, c );
        
        _portNumber = new NumericTextField();
        c.gridx = 2;
        c.gridy = 1;
        c.gridwidth = 1;
        c.weightx = 1.0;
        // fill is set only here, after the earlier adds, so only the text field stretches across
        // its cell.
        c.fill = GridBagConstraints.HORIZONTAL;
        portPanel.add( _portNumber, c );
        
        // Linking the label to the field lets its mnemonic move focus to the port field.
        portNumberLabel.setLabelFor(_portNumber);
        portNumberLabel.setDisplayedMnemonic( _session.getMnemonic( "FAST_LOADER_PORT_NUMBER_MNEMONIC" ) );

        mainPanel.add( portPanel );
        mainPanel.add( Box.createVerticalStrut( 5 ) );
        
        //----------------------------------------------------------------------

        // create the panel for working with the inactivity timer
        JPanel inactivityTimerPanel = new JPanel();
        inactivityTimerPanel.setBorder( BorderFactory.createCompoundBorder( 
            BorderFactory.createTitledBorder( _session.getString( "FAST_LOADER_INACTIVITY_TIMER_TITLE" ) ), 
            BorderFactory.createEmptyBorder( 5, 5, 10, 5 ) ) );
        inactivityTimerPanel.setLayout( new GridBagLayout() );

        ///////////////////////////
        c = new GridBagConstraints();
        
        SCLabel inactivityTimerIcon = new SCLabel( SCImageLoader.getImageIcon( "inactivitytimer32", 1004 ) );
        inactivityTimerIcon.setBorder( BorderFactory.createEmptyBorder( 0, 0, 5, 5 ) );
        c.gridx = 0;
        c.gridy = 0;
        inactivityTimerPanel.add( inactivityTimerIcon, c );
        
        JTextArea inactivityTimerText = new JTextArea( _session.getString( "FAST_LOADER_ABOUT_INACTIVITY_TIMER" ) );
        inactivityTimerText.setBorder( BorderFactory.createEmptyBorder( 0, 0, 10, 0 ) );
        inactivityTimerText.setFont( inactivityTimerIcon.getFont() );
        inactivityTimerText.setLineWrap( true );
        inactivityTimerText.setWrapStyleWord( true );
        inactivityTimerText.setColumns( 48 );
        inactivityTimerText.setEditable( false );
        inactivityTimerText.setForeground( inactivityTimerIcon.getForeground() );
        inactivityTimerText.setBackground( inactivityTimerIcon.getBackground() );
        inactivityTimerText.setSelectionColor( inactivityTimerIcon.getBackground() );
        inactivityTimerText.setSelectedTextColor( inactivityTimerIcon.getForeground() );
        inactivityTimerText.setFocusable( false );
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 2;
        c.weightx = 1.0;
        inactivityTimerPanel.add( inactivityTimerText, c );
        
        SybLabel inactivityTimerLabel = new SybLabel( _session.getString( "FAST_LOADER_INACTIVITY_TIMER" ) );
        inactivityTimerLabel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 0, 5 ) );
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = 1;
        c.weightx = 0.0;
        inactivityTimerPanel.add( inactivityTimerLabel, c );
        
        String[] timerDescriptions = { 
            _session.getString( "FAST_LOADER_NEVER" ),
            _session.getString( "FAST_LOADER_30MIN" ),
            _session.getString( "FAST_LOADER_1HOUR" ),
            _session.getString( "FAST_LOADER_2HOURS" ),
            _session.getString( "FAST_LOADER_3HOURS" ),
            _session.getString( "FAST_LOADER_4HOURS" ),
            _session.getString( "FAST_LOADER_5HOURS" ) };
        
        // Entries pair by position with timerDescriptions, so index 2 (the 1HOUR key) carries 60
        // and index 0 (the NEVER key) carries 0. Both arrays must keep the same length and order,
        // because handleOK reads user data by the selected index.
        Object[] timerUserData = { 
            new Integer(0),
            new Integer(30),
            new Integer(60),
            new Integer(120),
            new Integer(180),
            new Integer(240),
            new Integer(300) };
        
        _inactivityTimer = new UserDataComboBox( timerDescriptions, timerUserData );
        c.gridx = 2;
        c.gridy = 1;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        inactivityTimerPanel.add( _inactivityTimer, c );
        
        inactivityTimerLabel.setLabelFor(_inactivityTimer);
        inactivityTimerLabel.setDisplayedMnemonic( _session.getMnemonic( "FAST_LOADER_INACTIVITY_TIMER_MNEMONIC" ) );

        mainPanel.add( inactivityTimerPanel );
        mainPanel.add( Box.createVerticalStrut( 5 ) );
        
        //----------------------------------------------------------------------
        
        //create the panel for the buttons
        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout( new BoxLayout( buttonsPanel, BoxLayout.X_AXIS ) );
        
        _ok = new SCButton( _session.getString( "STR_DLG_OK_BUTTON" ) );
        _ok.addActionListener( this );
        
        _cancel = new SCButton( _session.getString( "STR_DLG_CANCEL_BUTTON" ) );
        _cancel.addActionListener( this );
        
        _useDefaults = new SCButton( _session.getString( "FAST_LOADER_USE_DEFAULTS" ) );
        _useDefaults.setMnemonic( _session.getMnemonic( "FAST_LOADER_USE_DEFAULTS_MNEMONIC" ) );
        _useDefaults.addActionListener( this );
        
        // Leading glue pushes the three buttons to the right edge of the row.
        buttonsPanel.add( Box.createHorizontalGlue() );
        buttonsPanel.add( _useDefaults );
        buttonsPanel.add( Box.createHorizontalStrut( 5 ) );
        buttonsPanel.add( _ok );
        buttonsPanel.add( Box.createHorizontalStrut( 5 ) );
        buttonsPanel.add( _cancel );
        
        // Only OK and Cancel are matched in width; Use Defaults keeps its own size.
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _ok, _cancel });
        
        //----------------------------------------------------------------------
        
        mainPanel.add( Box.createVerticalGlue() );
        mainPanel.add( buttonsPanel );
        
        //----------------------------------------------------------------------
        
        //get the root pane and register the escape key
        this.getRootPane().registerKeyboardAction( this, ESCAPE_KEY_COMMAND,
            KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

        // Makes Enter press OK, which reaches handleOK through actionPerformed like a mouse click.
        this.getRootPane().setDefaultButton( _ok );

        // initialize controls
        setControlValues( _port, _inactivityTimeout );
        
        // The controls already hold their initial values when the panel is added, so the dialog
        // never shows them empty.
        this.getContentPane().add(mainPanel);
        
    }
    
    
    /**
     * Loads values into the controls only. The stored fields stay unchanged until handleOK, so
     * Cancel still discards a Use Defaults reset.
     */
    private void setControlValues( int port, int inactivityTimer )
    {
        _inactivityTimer.setSelectedByUserData( new Integer(inactivityTimer) );
        _portNumber.setText( Integer.toString(port) );
    }
    
    
    //------------------------------------------------------------------------------
    //      From ActionListener
    //------------------------------------------------------------------------------
    public void actionPerformed( ActionEvent e )
    {
        // Buttons are matched by identity. The Escape action's source is the root pane, not a
        // button, so it falls through to the command check.
        Object source = e.getSource();
        if( source == _ok )
        {
            handleOK();
        }
        else if( source == _cancel )
        {
            handleCancel();
        }
        else if( source == _useDefaults )
        {
            setControlValues( _defaultPort, _defaultInactivityTimeout );
        }
        else
        {
            // The command string is the one given when Escape was registered on the root pane, so
            // this branch treats Escape exactly like Cancel.
            String command = e.getActionCommand();
            if( command != null && command.equals( ESCAPE_KEY_COMMAND ) )
            {
                handleCancel();
            }
        }
    }


    /**
     * Copies the control contents into the result fields, then sets the flag and hides the dialog,
     * which releases the blocked modal caller.
     */
    private void handleOK()
    {
        String sPort = _portNumber.getText();
        
        // Empty text leaves _port at its previous value. So does text that parseInt rejects, such
        // as a number beyond int range, because the exception is swallowed. For example, entering
        // 2638 sets _port to 2638, while clearing the field keeps the original port.
        if( sPort != null && sPort.length() != 0 )
        {
            try
            {
                _port = Integer.parseInt(sPort);
            }
            catch( NumberFormatException nfe )
            {
                //do nothing 
            }
        }
        
        int selected = _inactivityTimer.getSelectedIndex();
        // A negative index means nothing is selected, and the previous timeout is kept. Otherwise
        // the user data is cast to Integer, which matches the array built in createUI.
        if( selected >= 0 )
            _inactivityTimeout = ((Integer)_inactivityTimer.getUserData(selected)).intValue();
        
        // The flag is set before hiding so it is already true when the modal caller resumes and
        // checks isOK.
        _retcode = true;
        setVisible(false);
    }


    private void handleCancel()
    {
        // Leaves _port and _inactivityTimeout as they were, so the getters still return the
        // constructor's values even if Use Defaults changed the controls.
        _retcode = false;
        setVisible(false);
    }
}

//------------------------------------------------------------------------------
//      End of FastLoaderConfigurationDialog class
//------------------------------------------------------------------------------
