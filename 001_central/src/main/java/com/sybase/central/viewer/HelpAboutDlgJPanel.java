package com.sybase.central.viewer;

import com.sybase.util.Platform;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.JSplitPane;

/**
 * The main interface panel in the "Help About" dialog.
 */
class HelpAboutDlgJPanel extends javax.swing.JPanel {

    /**
     * Package-private so the owning page controller can reach each control directly through
     * getJPanel().
     */
    javax.swing.JLabel jlabel_icon = new SCLabel();
    javax.swing.JLabel jlabel_version = new SCLabel();
    SCMultiLineLabel jtexta_1 = new SCMultiLineLabel();
    SCMultiLineLabel jtexta_2 = new SCMultiLineLabel();
    SCMultiLineLabel jtexta_copyright = new SCMultiLineLabel();
    SCMultiList scmultil_list = new SCMultiList();
    SCTextArea pluginCopyright = new SCTextArea();
    SCButton jcb_ok = new SCButton();

    /**
     * Declare & initialize all controls
     */
    HelpAboutDlgJPanel() {
        java.awt.GridBagLayout gridbaglayout = new java.awt.GridBagLayout();
        setLayout(gridbaglayout);

        // Exceptions to default font settings go here
        jtexta_copyright.setFont(new Font("Dialog", Font.PLAIN, 10));

        javax.swing.JSeparator jsep =
            new javax.swing.JSeparator();

        javax.swing.JScrollPane bottomSP = new javax.swing.JScrollPane();
        // On macOS both scroll bars are always shown; on other platforms each bar appears only
        // when the text overflows.
        if(Platform.isMacOS())
        {
            bottomSP.setVerticalScrollBarPolicy(
                    javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
            bottomSP.setHorizontalScrollBarPolicy(
                    javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        else
        {
            bottomSP.setVerticalScrollBarPolicy(
                    javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
            bottomSP.setHorizontalScrollBarPolicy(
                    javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        }
        
        pluginCopyright.initialize(bottomSP);
        pluginCopyright.setLineWrap(true);
        pluginCopyright.setEditable(false);

        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scmultil_list.getScrollPane(), bottomSP);
        splitPane.setPreferredSize(new Dimension(630, 240));
        splitPane.setDividerLocation(100);
        splitPane.setResizeWeight(1.0);

        // The order of these calls does not place anything on screen; the setConstraints calls
        // below position each component on the same layout.
        add(jlabel_icon);
        add(jlabel_version);
        add(jtexta_1);
        add(jtexta_2);
        add(jtexta_copyright);
        add(jsep);
        add(splitPane);
        add(jcb_ok);

        java.awt.GridBagConstraints gridbagconstraints1 =
            new java.awt.GridBagConstraints();
        gridbagconstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints1.gridx = 0;
        gridbagconstraints1.gridy = 0;
        // A gridheight of 3 keeps the icon beside all three column-1 rows: the version label and
        // both text blocks.
        gridbagconstraints1.gridheight = 3;
        gridbagconstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jlabel_icon, gridbagconstraints1);

        java.awt.GridBagConstraints gridbagconstraints2 =
            new java.awt.GridBagConstraints();
        gridbagconstraints2.anchor = GridBagConstraints.WEST;
        gridbagconstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridbagconstraints2.gridx = 1;
        gridbagconstraints2.gridy = 0;
        // REMAINDER makes the label the last cell in its row, so it takes all columns to the right
        // of the icon.
        gridbagconstraints2.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints2.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jlabel_version, gridbagconstraints2);

        java.awt.GridBagConstraints gridbagconstraints3 =
            new java.awt.GridBagConstraints();
        gridbagconstraints3.anchor = GridBagConstraints.WEST;
        gridbagconstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridbagconstraints3.gridx = 1;
        gridbagconstraints3.gridy = 1;
        gridbagconstraints3.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints3.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jtexta_1, gridbagconstraints3);

        java.awt.GridBagConstraints gridbagconstraints4 =
            new java.awt.GridBagConstraints();
        gridbagconstraints4.anchor = GridBagConstraints.WEST;
        gridbagconstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridbagconstraints4.gridx = 1;
        gridbagconstraints4.gridy = 2;
        gridbagconstraints4.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints4.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jtexta_2, gridbagconstraints4);

        java.awt.GridBagConstraints gridbagconstraints5 =
            new java.awt.GridBagConstraints();
        gridbagconstraints5.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridbagconstraints5.gridx = 0;
        // Row 3 and every row after it start at column 0 with REMAINDER, so they run under the
        // icon across the whole width.
        gridbagconstraints5.gridy = 3;
        gridbagconstraints5.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints5.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jtexta_copyright, gridbagconstraints5);

        java.awt.GridBagConstraints gridbagconstraints6 =
            new java.awt.GridBagConstraints();
        gridbagconstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridbagconstraints6.gridx = 0;
        gridbagconstraints6.gridy = 4;
        // An ipady of 2 adds 2 pixels to the separator's height, keeping its line from collapsing
        // in the horizontal fill.
        gridbagconstraints6.ipady = 2;
        gridbagconstraints6.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints6.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jsep, gridbagconstraints6);

        java.awt.GridBagConstraints gridbagconstraints7 =
            new java.awt.GridBagConstraints();
        gridbagconstraints7.anchor = GridBagConstraints.NORTHWEST;
        gridbagconstraints7.fill = java.awt.GridBagConstraints.BOTH;
        gridbagconstraints7.gridx = 0;
        gridbagconstraints7.gridy = 5;
        gridbagconstraints7.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints7.insets = new java.awt.Insets(5, 5, 5, 5);
        // The split pane is the only component with nonzero weights, so it alone absorbs extra
        // width and height when the dialog grows.
        gridbagconstraints7.weightx = 1.0;
        gridbagconstraints7.weighty = 1.0;
        gridbaglayout.setConstraints(splitPane, gridbagconstraints7);

        java.awt.GridBagConstraints gridbagconstraints8 =
            new java.awt.GridBagConstraints();
        // EAST pins the OK button to the right edge of the full-width last row instead of centring
        // it.
        gridbagconstraints8.anchor = GridBagConstraints.EAST;
        gridbagconstraints8.gridx = 0;
        gridbagconstraints8.gridy = 6;
        gridbagconstraints8.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridbagconstraints8.insets = new java.awt.Insets(5, 5, 5, 5);
        gridbaglayout.setConstraints(jcb_ok, gridbagconstraints8);
    }
}
