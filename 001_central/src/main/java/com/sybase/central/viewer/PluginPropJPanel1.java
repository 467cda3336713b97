/*
 * Builds the layout of the General page of the plug-in property dialog as a two-column
 * GridBagLayout. Row 0 holds a picture and the plug-in name, row 2 a type label and its value, and
 * the rows below hold the classpath label, field and Browse button, then the startup check box.
 * Each component is added first and positioned afterwards through its own GridBagConstraints. The
 * constructor sets no texts and no listeners.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * GUI component for the General panel of the plugin property dialog.
 */
class PluginPropJPanel1 extends JPanel {
    // GUI components
    /**
     * Fields are package-visible so the owning page can read and wire them.
     */
    JLabel      jlabel_picture         = new SCLabel();
    JLabel      jlabel_plugin          = new SCLabel();
    JLabel      jlabel_type            = new SCLabel();
    JLabel      jlabel_typeName        = new SCLabel();
    JLabel      jlabel_classPath       = new SCLabel();
    SCTextField jtextf_pluginClasspath = new SCTextField();
    SCButton    jcb_browse             = new SCButton();
    JCheckBox   jcheckb_loadOnStartup  = new SCCheckBox();

    /**
     * Constructor.
     */
    PluginPropJPanel1() {
        // Grid rows: 0 picture and name, 1 separator, 2 type, 3 classpath label, 4 classpath
        // field, 5 Browse button, 6 the startup check box.
        GridBagLayout gridbaglayout_1 = new GridBagLayout();
        this.setLayout(gridbaglayout_1);

        // The separator is held only by the layout, since no field refers to it.
        JSeparator jsep = new JSeparator();

        this.add(jlabel_picture);
        this.add(jlabel_plugin);
        this.add(jsep);
        this.add(jlabel_type);
        this.add(jlabel_typeName);
        this.add(jlabel_classPath);
        this.add(jtextf_pluginClasspath);
        this.add(jcb_browse);
        this.add(jcheckb_loadOnStartup);

        GridBagConstraints c;

        // Column 0 of rows 0 and 2 holds the picture and the type label, with their values in
        // column 1.
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 5, 5);
        gridbaglayout_1.setConstraints(jlabel_picture, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        // REMAINDER stretches the name to the last column, so long names keep the full width.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        gridbaglayout_1.setConstraints(jlabel_plugin, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        // The separator spans both columns and fills them horizontally to draw one line across the
        // page.
        gridbaglayout_1.setConstraints(jsep, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 2;
        c.insets = new Insets(5, 5, 5, 5);
        gridbaglayout_1.setConstraints(jlabel_type, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        gridbaglayout_1.setConstraints(jlabel_typeName, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 3;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // A bottom inset of 0 keeps the label close to the field it names.
        c.insets = new Insets(5, 5, 0, 5);
        gridbaglayout_1.setConstraints(jlabel_classPath, c);

        // Only the classpath field takes extra width.
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        // The field starts in column 0 and spans every column, unlike rows 0 and 2, which split
        // into a label and a value.
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 1.0;
        gridbaglayout_1.setConstraints(jtextf_pluginClasspath, c);

        c = new GridBagConstraints();
        // The button spans the row but does not fill it, so EAST puts it at the right edge under
        // the field.
        c.anchor = GridBagConstraints.EAST;
        c.gridx = 0;
        c.gridy = 5;
        c.gridwidth = GridBagConstraints.REMAINDER;
        // A top inset of 0 keeps the button close to the field whose path it browses for.
        c.insets = new Insets(0, 5, 5, 5);
        gridbaglayout_1.setConstraints(jcb_browse, c);

        // The check box takes all spare height, so the rows above stay at the top.
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 6;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        c.weighty = 1.0;
        gridbaglayout_1.setConstraints(jcheckb_loadOnStartup, c);
    }
}
