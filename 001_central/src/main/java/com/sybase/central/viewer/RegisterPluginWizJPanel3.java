/*
 * Builds the Swing panel for the third page: a picture, a wrapped label, a scrolling text area for
 * paths, and a browse button at the bottom right. The scroll pane gets all spare width and height,
 * and its scroll-bar policy depends on the host platform.
 */
package com.sybase.central.viewer;

import com.sybase.util.Platform;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

class RegisterPluginWizJPanel3 extends JPanel 
{
    JLabel jlabel_picture = new SCLabel();
    SCMultiLineLabel jtexta_label = new SCMultiLineLabel();
    JScrollPane jscrollp_1 = new JScrollPane();
    SCTextArea jtexta_additionalPaths = new SCTextArea();
    SCButton jcb_browse = new SCButton();

    RegisterPluginWizJPanel3() {
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        this.setLayout(gridBagLayout1);

        jtexta_label.setLineWrap(true);
        jtexta_label.setWrapStyleWord(true);
        // The label is non-editable, disabled and given label colours, so the text area reads as a
        // label.
        jtexta_label.setEditable(false);
        jtexta_label.setBackground(UIManager.getColor("Label.background"));
        jtexta_label.setDisabledTextColor(UIManager.getColor("Label.foreground"));
        jtexta_label.setEnabled(false);

        // On Mac OS both scroll bars are shown at all times; on other platforms each appears only
        // when the content overflows.
        if (Platform.isMacOS()) {
            jscrollp_1.setVerticalScrollBarPolicy(
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jscrollp_1.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        else {
            jscrollp_1.setVerticalScrollBarPolicy(
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        // The text area is handed the scroll pane, and only the scroll pane, not the text area, is
        // added to the panel below.
        jtexta_additionalPaths.initialize(jscrollp_1);
        
        this.add(jlabel_picture);
        this.add(jtexta_label);
        this.add(jscrollp_1);
        this.add(jcb_browse);
        
        // add the gridbagconstraints objects for the components
        GridBagConstraints c;

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        // The picture spans ten rows from row 0, which covers the three rows that column 1 uses.
        c.gridheight = 10;
        c.insets = new Insets(5, 5, 5, 5);
        gridBagLayout1.setConstraints(jlabel_picture, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 1.0;
        gridBagLayout1.setConstraints(jtexta_label, c);
       
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        // BOTH fill with weights of 1.0 on both axes makes the path area absorb all spare space.
        // Its zero bottom inset sits against the button's top inset of 5.
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 0, 5);
        c.weightx = 1.0;
        c.weighty = 1.0;
        gridBagLayout1.setConstraints(jscrollp_1, c);        
 
        c = new GridBagConstraints();
        // SOUTHEAST places the button at the bottom-right, just below the path area.
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.gridx = 1;
        c.gridy = 2;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        gridBagLayout1.setConstraints(jcb_browse, c);
    }
}
