package com.sybase.central.viewer;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

//=========================================================================
// CLASS: CreateProfileDlgJPanel
//=========================================================================
/**
 * This class is a JPanel that contains the layout and components for the 
 * Create Profile dialog box. 
 */
class CreateProfileDlgJPanel 
    extends JPanel 
{
    JLabel jlabel_name = new SCLabel();
    SCTextField jtextf_name = new SCTextField();

    /**
     * The group keeps the new and copy options mutually exclusive.
     */
    ButtonGroup btn_group = new ButtonGroup();
    JRadioButton jradiob_newProfile = new SCRadioButton();
    JLabel jlabel_provider = new SCLabel();
    /**
     * Made non-editable below, so the selected item is always a ProviderEntry, which the casts in
     * CreateProfileDlg rely on.
     */
    JComboBox jcombo_provider = new JComboBox();

    JRadioButton jradiob_copyProfile = new SCRadioButton();
    JLabel jlabel_list = new SCLabel();
    SCMultiList scmultil_list = new SCMultiList();

    JCheckBox jcheckb_allUsers = new SCCheckBox();


    //=========================================================================
    // ctor
    //=========================================================================
    /**
     * Constructor for the CreateProfileDlgJPanel class. The Create Profile 
     * dialog contains a label and a text box for the new profile name, a drop 
     * down box listing the profile types, and a list that contains the 
     * profiles that have been previouly defined.
     */
    CreateProfileDlgJPanel() 
    { 
        GridBagLayout gbl = new GridBagLayout();
        setLayout( gbl );

        // the new profile button should be selected
        jradiob_newProfile.setSelected( true );

        // make the combo box not editable
        jcombo_provider.setEditable( false );

        // add the new and cpy profile buttons to the group
        btn_group.add( jradiob_newProfile );
        // The new option is selected before both buttons are grouped, so the dialog opens with new
        // selected.
        btn_group.add( jradiob_copyProfile );

        // panel for the name label and text field
        Container containNameEdit = new JPanel();
        GridBagLayout gblNameEdit = new GridBagLayout();
        containNameEdit.setLayout( gblNameEdit );

        // add the label and combo box for the provider list to a panel
        Container containProviderCombo = new JPanel();
        GridBagLayout gblProviderCombo = new GridBagLayout();
        containProviderCombo.setLayout( gblProviderCombo );

        // panel holding the profile list
        Container containTextList = new JPanel();
        // A CardLayout with a single card makes the scroll pane fill this container.
        containTextList.setLayout( new CardLayout() );

        // add the name label and text field to the name panel
        containNameEdit.add( jlabel_name );
        containNameEdit.add( jtextf_name );

        // lay out the name label and text field inside of the name panel
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets( 5, 0, 5, 0 );
        c.gridx = 0;
        c.gridy = 0;
        gblNameEdit.setConstraints( jlabel_name, c );
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 5, 5, 5, 0 );
        c.gridx = 1;
        c.gridy = 0;
        // Extra width goes to the text field, which stretches while the label keeps its preferred
        // size.
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gblNameEdit.setConstraints( jtextf_name, c );
            
        // add the provider label and combo box
        containProviderCombo.add( jlabel_provider );
        containProviderCombo.add( jcombo_provider );

        // lay out the provider label and combo box edit inside of the panel
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets( 5, 0, 5, 0 );
        c.gridx = 0;
        c.gridy = 0;
        gblProviderCombo.setConstraints( jlabel_provider, c );
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets( 5, 5, 5, 0 );
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        gblProviderCombo.setConstraints( jcombo_provider, c );
        
        // add the profile list
        containTextList.add( "list", scmultil_list.getScrollPane() );

        // create the main panel
        add( containNameEdit );
        // The main panel is a single column of rows: name at gridy 0, all-users at 1, new at 2,
        // provider at 3, copy at 4, list label at 5 and the list at 6.
        add( jcheckb_allUsers );
        add( jradiob_newProfile );
        add( containProviderCombo );
        add( jradiob_copyProfile );
        add( jlabel_list );
        add( containTextList );
        
        // lay out the name panel
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets( 5, 5, 5, 5 );
        c.gridx = 0;
        c.gridy = 0;
        gbl.setConstraints( containNameEdit, c );

        // lay out the all users check box
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);  
        c.gridx = 0;
        c.gridy = 1;
        gbl.setConstraints( jcheckb_allUsers, c );

        // lay out the new profile radio button
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        // There is no bottom inset, so the radio button sits close to the indented row that
        // belongs to it.
        c.insets = new Insets(5, 5, 0, 5);  
        c.gridx = 0;
        c.gridy = 2;
        gbl.setConstraints( jradiob_newProfile, c );

        // lay out the provider combo panel
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // The left inset of 23 indents the provider row under its radio button; the list label and
        // the list use the same indent.
        c.insets = new Insets( 0, 23, 5, 5 );  
        c.gridx = 0;
        c.gridy = 3;
        gbl.setConstraints( containProviderCombo, c );

        // lay out the copy profile button
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets( 5, 5, 0, 5 );  
        c.gridx = 0;
        c.gridy = 4;
        gbl.setConstraints( jradiob_copyProfile, c );

        // lay out the list label
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets( 0, 23, 5, 5 );  
        c.gridx = 0;
        c.gridy = 5;
        gbl.setConstraints( jlabel_list, c );

        // lay out the profile list
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // Filling the remaining height with weighty 1.0 gives all extra vertical space to the
        // profile list when the dialog grows.
        c.gridheight = GridBagConstraints.REMAINDER;
        c.insets = new Insets( 0, 23, 5, 5 );  
        c.gridx = 0;
        c.gridy = 6;
        c.weightx = 1.0;
        c.weighty = 1.0;
        gbl.setConstraints( containTextList, c );
    }
}
