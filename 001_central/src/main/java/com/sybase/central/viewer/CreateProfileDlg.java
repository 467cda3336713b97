package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//=========================================================================
// CLASS: CreateProfileDlg
//=========================================================================
/**
 * This dialog box lets you create a new Profile Management Utility 
 * profile.
 */
class CreateProfileDlg 
    extends DefaultSCPageController 
 implements ScjResourceConstants, ItemListener, DocumentListener, 
            ListSelectionListener, IConstants, IHelpConstants 
{
    private ScjSession _session;
    private ScjViewerSupport _viewerSupport;
    private JLabel _jlabel_name;
    private SCTextField _jtextf_name;
    private JRadioButton _jradiob_newProfile;
    private JLabel _jlabel_provider;
    private JComboBox _jcombo_provider;
    private JRadioButton _jradiob_copyProfile;
    private JLabel _jlabel_list;
    private SCMultiList _scmultil_list;
    private JCheckBox _jcheckb_allUsers;
    
    private Providers _providers;


    //=========================================================================
    // ctor
    //=========================================================================
    /**
    * Constructor for the Create Profile dialog box. This constructor 
    * initializes the text strings and adds event listeners to the dialog 
    * box's components.
    *
    * @param dialogSupport - the dialog box's parent SCDialogSupport object
    * @param session - the current ScjSession object
    * @param viewerSupport - a ScjViewerSupport object that lets us work with 
    * the Profile Management Utility
    *
    * @see ScjViewerSupport
    */
    CreateProfileDlg( SCDialogSupport dialogSupport, 
                      ScjSession session, 
                      ScjViewerSupport viewerSupport )
    {
        // The panel is created here, and the constructor reads its components back through
        // getJPanel() below.
        super( dialogSupport, new CreateProfileDlgJPanel() );
        
        _session = session;
        _viewerSupport = viewerSupport;
        // Cached once, so providers loaded after the dialog opens are not offered in the combo
        // box.
        _providers = viewerSupport.getProviders();

        CreateProfileDlgJPanel jPanel = 
            (CreateProfileDlgJPanel)getJPanel();
        _jlabel_name = jPanel.jlabel_name;
        _jtextf_name = jPanel.jtextf_name;
        _jradiob_newProfile = jPanel.jradiob_newProfile;
        _jlabel_provider = jPanel.jlabel_provider;
        _jcombo_provider = jPanel.jcombo_provider;
        _jradiob_copyProfile = jPanel.jradiob_copyProfile;
        _jlabel_list = jPanel.jlabel_list;
        _scmultil_list = jPanel.scmultil_list;
        _jcheckb_allUsers = jPanel.jcheckb_allUsers;

        //
        // Set the label and button strings
        //
        _jlabel_name.setText( 
            _session.getString( "STR_CREATE_PROF_NAME" ) );
        _jlabel_name.setLabelFor( _jtextf_name );
        _jlabel_name.setDisplayedMnemonic( _session.getMnemonic
            ( "STR_CREATE_PROF_NAME_MNEMONIC" ) );
        
        _jlabel_provider.setText( 
            _session.getString( "STR_CREATE_PROF_PLUGIN" ) );
        _jlabel_provider.setLabelFor( _jcombo_provider );
        _jlabel_provider.setDisplayedMnemonic( _session.getMnemonic
            ( "STR_CREATE_PROF_PLUGIN_MNEMONIC" ) );

        _jradiob_newProfile.setText
            (_session.getString( "STR_CREATE_PROF_NEW_BTN" ) );
        _jradiob_newProfile.setMnemonic( _session.getMnemonic
            ( "STR_CREATE_PROF_NEW_BTN_MNEMONIC" ) );
                
        _jradiob_copyProfile.setText
            ( _session.getString( "STR_CREATE_PROF_CPY_BTN" ) );
        _jradiob_copyProfile.setMnemonic( _session.getMnemonic
            ( "STR_CREATE_PROF_CPY_BTN_MNEMONIC" ) );
        
        _jlabel_list.setText( 
            _session.getString
            ( "STR_CREATE_PROF_EXIST_LBL" ) );
        _jlabel_list.setDisplayedMnemonic(_session.getMnemonic
            ("STR_CREATE_PROF_EXIST_MNEMONIC"));
        _jlabel_list.setLabelFor( _scmultil_list );
                
        // Single selection because onOk reads exactly one selected row to find the profile to
        // copy.
        _scmultil_list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        _scmultil_list.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);        
        StringBuffer columns = new StringBuffer( 
            _session.getString( "STR_CONNPROF_CONNPROF" ) ).append( ", " );
        columns.append( 
            _session.getString( "STR_CONNPROF_PLUGIN" ) ).append( ", " );
        columns.append( 
            _session.getString( "STR_CONNPROF_ACCESS" ) );
        _scmultil_list.setColumnHeadings( columns.toString() );
        // Widths pair up, in order, with the three headings above: name, plug-in and access.
        _scmultil_list.setColumnWidths("150, 180, 100");
        // Column 0 shows an icon with its text, to match the icon rows added by addRowWithIcon in
        // fillProfileList.
        _scmultil_list.setColumnHasIconTextData( 0, true );
        _scmultil_list.getScrollPane().setPreferredSize( 
            new Dimension( 300, 100 ) );

        _jcheckb_allUsers.setText 
            ( _session.getString( "STR_CREATE_PROF_ALL_USERS" ) );
        // All-users profiles can only be created when the repository is writeable, and onOk checks
        // this again before creating one.
        _jcheckb_allUsers.setEnabled( _session.isSCRepositoryWriteable() );
        _jcheckb_allUsers.setMnemonic
            ( _session.getMnemonic( "STR_CREATE_PROF_AU_MNEMONIC" ) );
        
        //
        // Set the cell renderer on the drop down
        //
        _jcombo_provider.setRenderer( new DropDownRenderer() );
        
        //
        // Add event listeners
        //
        _jtextf_name.getDocument().addDocumentListener( this );
        _jradiob_newProfile.addItemListener( this );
        _jradiob_copyProfile.addItemListener( this );
        _scmultil_list.addListSelectionListener( this );
    }


    //=========================================================================
    // public void onInitDialog() 
    //=========================================================================
    /**
     * Initializes the dialog box
     *
     * @see DefaultSCPageController#onInitDialog
     */
    public void onInitDialog() 
    {
        // The combo box and the list are filled before enableButtons runs, because enableButtons
        // uses the list's row count to decide whether copying is possible.
        fillProviderCombo();
        fillProfileList();
        enableButtons();    
        _jtextf_name.requestFocus();    
    }
    
    
    //=========================================================================
    // public void onHelp()
    //=========================================================================
    /**
     * Displays the help topic when the Help button is clicked
     *
     * @see DefaultSCPageController#onHelp
     */
    public void onHelp()
    {
        _session.showHelpIndex("HELP_CREATEPROFILEDLG_INDEX", _dialogSupport);
    }


    //=========================================================================
    // private void fillProfileList() 
    //=========================================================================
    /**
     * Shows the list of Profile Management Utility profiles in 
     * the multilist control.
     */
    private void fillProfileList() 
    {
        _scmultil_list.clear();

        ConnectionProfilesKey key = 
            _session.getConnectionProfilesKey();
        // Rows are added in this enumeration's order, and onOk relies on that order to map a row
        // back to its profile.
        Enumeration profiles = key.getConnectionProfiles();
        while( profiles.hasMoreElements() ) {
            
            ConnectionProfile cp = (ConnectionProfile)profiles.nextElement();
        
            String availibility = 
                _session.getString( "STR_CONNPROF_THIS_USER" );
            // System profiles are shown as available to all users; every other profile is shown as
            // this user's only.
            if( cp.isSystemProfile() ) {
                availibility = _session.getString( "STR_CONNPROF_ALL_USERS" );
            }
            
            Vector row = new Vector();
            row.addElement( cp.getName() );
            row.addElement( cp.getProviderName() );
            row.addElement( availibility );
            
            _scmultil_list.addRowWithIcon( IConstants.JCOMP_CONN_PROFILE_ICON, 
                row );
        }
        
        // Sorting changes the order the rows are shown in, so onOk must convert the selected row
        // back to its data index.
        _scmultil_list.sort();

        if( _scmultil_list.getRowCount() > 0 ) {
            // The first row is preselected so the copy option has a valid selection from the
            // start; an empty list leaves nothing selected.
            _scmultil_list.setRowSelectionInterval( 0, 0 );
        }
    }


    //=========================================================================
    // private void fillProviderCombo() 
    //=========================================================================
    /**
     * Shows the list of available Profile Management Utility 
     * providers in the drop down combo box.
     */
    private void fillProviderCombo() 
    {
        Enumeration entries = _providers.getProviderList();
        while( entries.hasMoreElements() ) {

            ProviderEntry pEntry = (ProviderEntry)entries.nextElement();
            // Only loaded providers that support connection profiles are offered. An empty combo
            // box makes onOk show the plug-in-not-loaded message.
            if( (pEntry.isLoaded()) && 
                (pEntry.getProvider().supportsConnectionProfiles()) ) {

                _jcombo_provider.addItem( pEntry );
            }
        }
    }


    //=========================================================================
    // private void enableButtons() 
    //=========================================================================
    /**
     * Enables or disables the 'OK' button based on whether a Provider is 
     * available or if a profile name has been entered
     */
    private void enableButtons() 
    {
        // Disable the 'Copy profile' option if no profiles are available
        if( _scmultil_list.getRowCount() < 1 ) {
            // Nothing in this class enables the copy option again once it is disabled, which is
            // enough because the list is only filled in onInitDialog.
            _jradiob_copyProfile.setEnabled(false);
            _jlabel_list.setEnabled(false);
            _scmultil_list.setEnabled(false);
        }

        // Enabled the provider combo box if NEW option selected
        _jlabel_provider.setEnabled(_jradiob_newProfile.isSelected());
        _jcombo_provider.setEnabled(_jradiob_newProfile.isSelected());

        // Enabled the profile list box if COPY option selected
        _jlabel_list.setEnabled(_jradiob_copyProfile.isSelected());
        _scmultil_list.setEnabled(_jradiob_copyProfile.isSelected());

        // Enable the OK button if a Profile name has been entered and
        // a copy profile option or a provider has been selected
        if( _jtextf_name.getText().trim().length() > 0 &&
            (_jradiob_newProfile.isSelected() ||
            (_jradiob_copyProfile.isSelected() && 
             _scmultil_list.getSelectedRow() >= 0)) ) {
            
            _dialogSupport.setEnabledStandardButtons(11);
        }
        else {
            _dialogSupport.setEnabledStandardButtons(10);
        }
    }


    //=========================================================================
    // public boolean onOk()
    //=========================================================================
    /**
     * The OK button handler
     *
     * @return true (the dialog box closes) if a provider is available, and 
     * the profile name entered doesn't already exist; otherwise false.
     *
     * @see DefaultSCPageController#onOk
     */
    public boolean onOk() 
    {
        // The name is trimmed, matching the blank check in enableButtons; a name that is only
        // spaces never gets this far.
        String name = _jtextf_name.getText().trim();
        
        // lets see if the profile name the user entered already exists
        ConnectionProfilesKey key = 
            _session.getConnectionProfilesKey();
        // A duplicate name shows an error and returns false, so the dialog stays open for the user
        // to change the name.
        if( key.hasConnectionProfile( name ) ) {

            _viewerSupport.messageBoxString(
                _dialogSupport.getJDialog(),
                _session.getString( "ERR_NEWCONN_DUPLICATE_PROFILE" ), 0 );
            return false;
        }

        SCProvider provider = null;
        String providerName = null;
        String providerId = null;
        ConnectionProfile tmpConnProf = null;

        if( _jradiob_newProfile.isSelected() ) {

            ProviderEntry selectedEntry = 
                (ProviderEntry)_jcombo_provider.getSelectedItem();
            if( selectedEntry != null ) {

                // get the provider object
                provider = selectedEntry.getProvider();

                // get the provider name
                providerName = provider.getDisplayName();

                // get the provider Id
                providerId = selectedEntry.getProviderId();
            }
        }
        else {
            int tmpCountIndex = 0;
            // Converts the sorted view row into the index of the row as it was added, which is
            // also its position in the profile enumeration.
            int rowIndex = ((SCSortingTableModel)_scmultil_list.getModel())
                .getDataIndexForTableIndex( _scmultil_list.getSelectedRow() );

            Enumeration profiles = 
                _session.getConnectionProfilesKey().getConnectionProfiles();
            // Walks the enumeration to the data index. This only finds the right profile while the
            // enumeration keeps the order used by fillProfileList.
            while( profiles.hasMoreElements() ) {

                tmpConnProf = (ConnectionProfile)profiles.nextElement();
                if( tmpCountIndex == rowIndex ) {

                    break;
                }
                tmpCountIndex++;
            }
            
            if( tmpConnProf != null ) {

                // get the provider name
                providerName = (String)
                    _scmultil_list.getValueAt( _scmultil_list.getSelectedRow(), 1 );
                                
                Enumeration entries = _providers.getProviderList();
                // Providers are matched by name. There is no break, so when several entries share
                // a name, the last one wins.
                while( entries.hasMoreElements() ) {

                    ProviderEntry pE = (ProviderEntry)entries.nextElement();
                    if( pE.getName().equals( providerName ) ) {

                        provider = pE.getProvider();
                        providerId = pE.getProviderId();
                    }
                }
            }
        }

        // Reached with no provider when the combo box had no selection or no loaded entry matched
        // the copied profile's provider name.
        if( provider == null ) {

            _viewerSupport.messageBoxString( _dialogSupport.getJDialog(),
                _session.getString( "ERR_CONNPROF_PLUGIN_NOT_LOADED" ), 0 );
            return false;
        }

        // create the new profile
        ConnectionProfile cp = null;
        if( _jcheckb_allUsers.isSelected() ) {

            // The checkbox can still be selected when the repository is not writeable; this
            // returns false without a message and leaves the dialog open.
            if( !_session.isSCRepositoryWriteable() ) {

                return false;
            }

            // tmpConnProf is null for a new profile and holds the source profile when copying.
            cp = key.createSystemConnectionProfile( name, false, 
                providerName, providerId, tmpConnProf );
        }
        else {
            cp = key.createUserConnectionProfile( name, false, 
                providerName, providerId, tmpConnProf );
        }

        // Bring up the builder for edit
        if( !(provider.editConnection( getJFrameParent(), 
                cp.getDataProfilesKey() )) ) {

            // If the provider's editor returns false, the newly created profile is removed so no
            // unedited profile is left behind.
            key.removeConnectionProfile( cp );
            return false;
        }

        return true;
    }


    //=========================================================================
    // private JFrame getJFrameParent()
    //=========================================================================
    /**
     * Returns the parent frame of the Create Profile dialog box
     */
    private JFrame getJFrameParent() 
    {
        // Climbs the component tree to the nearest JFrame ancestor, and returns null if there is
        // none.
        Component parent = _dialogSupport.getJDialog().getParent();
        while( (parent != null) && (!(parent instanceof JFrame)) ) {
            parent = parent.getParent();
        }
        
        return (JFrame)parent;
    }


    //=========================================================================
    // public void releaseResources()
    //=========================================================================
    /**
     * Releases all resources the Create Profile dialog box has allocated
     *
     * @see DefaultSCPageController#releaseResources
     */
    public void releaseResources() 
    {
        // remove event listeners 
        _jtextf_name.getDocument().removeDocumentListener( this );
        // Listeners are removed before the fields are nulled, so no event can reach enableButtons
        // after its fields are gone.
        _jradiob_newProfile.removeItemListener( this );
        _jradiob_copyProfile.removeItemListener( this );
        _scmultil_list.removeListSelectionListener( this );

        _session = null;
        _viewerSupport = null;
        _jlabel_name = null;
        _jtextf_name = null;
        _jradiob_newProfile = null;
        _jlabel_provider = null;
        _jcombo_provider = null;
        _jradiob_copyProfile = null;
        _jlabel_list = null;

        // The list releases its own resources before the field is nulled, because afterwards it
        // can no longer be reached.
        _scmultil_list.releaseResources();
        _scmultil_list = null;

        _jcheckb_allUsers = null;
        _providers = null;

        // The superclass is released last, after this class has dropped its own references.
        super.releaseResources();
    }


    //=========================================================================
    // public void changedUpdate( DocumentEvent e )
    //=========================================================================
    /**
     * Handles a changed document event
     *
     * @param e - the DocumentEvent object
     */
    public void changedUpdate( DocumentEvent e ) 
    {
        enableButtons();
    }
    
    
    //=========================================================================
    // public void insertUpdate( DocumentEvent e )
    //=========================================================================
    /**
     * Handles an inserted document event
     *
     * @param e - the DocumentEvent object
     */
    public void insertUpdate( DocumentEvent e ) 
    {
        // Insertions and removals are both handled like a change, so every edit of the name
        // re-checks the OK button.
        changedUpdate( e );
    }
    
    
    //=========================================================================
    // public void removeUpdate( DocumentEvent e )
    //=========================================================================
    /**
     * Handles a removed document event
     *
     * @param e - the DocumentEvent object
     */
    public void removeUpdate( DocumentEvent e ) 
    {
        changedUpdate( e );
    }
    
    
    //=========================================================================
    // public void itemStateChanged( ItemEvent e )
    //=========================================================================
    /**
     * Handles an item state change event
     *
     * @param e - the ItemEvent object
     */
    public void itemStateChanged( ItemEvent e ) 
    {
        // Switching options fires one event for the button that is deselected and one for the one
        // that is selected, so this runs twice for each switch.
        enableButtons();
        
        // Focus moves to the input that belongs to the newly selected option.
        if( _jradiob_newProfile.isSelected() ) {
            
            _jcombo_provider.requestFocus();
        }
        else if( _jradiob_copyProfile.isSelected() ) {

            _scmultil_list.requestFocus();
        }
    }


    //=========================================================================
    // public void valueChanged( ListSelectionEvent e )
    //=========================================================================
    /**
     * Handles a value change event
     *
     * @param e - the ListSelectionEvent object
     */
    public void valueChanged( ListSelectionEvent e ) 
    {
        // Only events from the list's selection model update the buttons.
        if( e.getSource() == _scmultil_list.getSelectionModel() ) {
            enableButtons();
        }
    }


//=========================================================================
// CLASS: DropDownRenderer
//=========================================================================
/**
* This class displays the ProviderEntry object for plug-in drop down list.
*
* @see ProviderEntry
*/
static class DropDownRenderer 
    extends JLabel 
 implements ListCellRenderer 
{

    //=========================================================================
    // ctor
    //=========================================================================
    /**
     * Constructor for the DropDownRenderer class
     */
    public DropDownRenderer() 
    {
        // A JLabel is not opaque by default, and without this the selection background colours
        // below would not be painted.
        setOpaque( true );
    }

    //=========================================================================
    // public Component getListCellRendererComponent( JList list, 
    //    Object value,int index, boolean isSelected, boolean cellHasFocus)
    //=========================================================================
    /**
     * Returns the Component object that is in the drop down list
     *
     * @param list - the JList used by the drop down list
     * @param value - the value of the drop down list
     * @param index - the index of the ProviderEntry string in drop down list
     * @param isSelected - if true, the item inthe drop down list is selected.
     * @param cellHasFocus - if true, the cell has the focus
     */
    public Component getListCellRendererComponent( JList list, 
                                                  Object value,
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus ) 
    {        
        // An item is highlighted when it is selected or has focus, using the text-field selection
        // colours.
        if( isSelected || cellHasFocus ) {
            setBackground( 
                UIManager.getColor( "TextField.selectionBackground" ) );
            setForeground( 
                UIManager.getColor( "TextField.selectionForeground" ) );
        }
        else {
            setBackground( UIManager.getColor( "TextField.background" ) );
            setForeground( UIManager.getColor( "Label.foreground" ) );
        }

        //
        // Set the text and icon for this item in the drop-down list
        //
        if( value != null ) {

            String providerName = 
                ((ProviderEntry)value).getProvider().getDisplayName();
            setText( providerName );
            
            // Every provider gets the same icon; only the text changes from item to item.
            setIcon(SCImageLoader.getImageIcon("plugin16", 1004));
        }
        
        return this;
    }
}
}
