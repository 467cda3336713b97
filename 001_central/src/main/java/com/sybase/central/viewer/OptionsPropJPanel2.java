/*
 * Builds a Swing options panel with GridBagLayout in three rows: an interval group (a heading
 * label, a slider limited to 2–60 starting at 10, an integer text field and a unit label), a
 * chart-type group (four mutually exclusive radio buttons in a 2×2 grid beside a picture label),
 * and a reset button. The constructor first adds every component to its container and then
 * registers each one's constraints with that container's layout, which GridBagLayout reads when it
 * lays the panel out. The widgets are package-visible fields so other classes in the package can
 * reach them directly; this constructor sets no text, mnemonics or listeners on them.
 */
package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

class OptionsPropJPanel2 extends JPanel {

    JPanel jpanel_int = new JPanel();
    JLabel jlabel_interval = new SCLabel();
    JSlider jslider_sec = new JSlider();
    SCIntegerTextField jtextf_sec = new SCIntegerTextField();
    JLabel jlabel_seconds = new SCLabel();

    JPanel jpanel_type = new JPanel();
    JRadioButton jradiob_point = new SCRadioButton();
    JRadioButton jradiob_line = new SCRadioButton();
    JRadioButton jradiob_area = new SCRadioButton();
    JRadioButton jradiob_bar = new SCRadioButton();
    /**
     * The group lets at most one of the four chart-type radios be selected, but it does not pick
     * one, so none is selected until a caller selects one.
     */
    ButtonGroup jpanel_type_charttype = new ButtonGroup();
    /**
     * The picture label starts with the image loaded under the name chartpoint; nothing in this
     * class changes it when a different radio is chosen.
     */
    JLabel jlabel_picture = new SCLabel(SCImageLoader.getImageIcon("chartpoint",
            1004));

    SCButton jcb_reset = new SCButton();

    /**
     * One Insets object is shared by most constraint blocks below, so changing its fields would
     * move every component that uses it.
     */
    private static final Insets GBI = new Insets(5, 5, 5, 5);

    OptionsPropJPanel2() {
        // Each layout is kept in a local variable because constraints are registered on it after
        // the components have been added.
        GridBagLayout mainLayout = new GridBagLayout();
        setLayout(mainLayout);

        // Linking the label to the slider lets a mnemonic on the label move focus to the slider
        // and gives assistive tools the slider's name.
        jlabel_interval.setLabelFor(jslider_sec);

        // The value is set before the bounds: the default model is 0–100, so 10 is accepted, and
        // narrowing to 2–60 afterwards leaves 10 in range.
        jslider_sec.setValue(10);
        jslider_sec.setMinimum(2);
        jslider_sec.setMaximum(60);
        jslider_sec.setOrientation(JSlider.HORIZONTAL);
        // With one-unit tick spacing and snapping on, dragging lands on whole steps between 2 and
        // 60.
        jslider_sec.setMajorTickSpacing(1);
        jslider_sec.setMinorTickSpacing(1);
        jslider_sec.setSnapToTicks(true);
        jslider_sec.setOpaque(true);

        jlabel_seconds.setLabelFor(jtextf_sec);

        jpanel_type_charttype.add(jradiob_point);
        jpanel_type_charttype.add(jradiob_line);
        jpanel_type_charttype.add(jradiob_area);
        jpanel_type_charttype.add(jradiob_bar);

        GridBagLayout intLayout = new GridBagLayout();
        jpanel_int.setLayout(intLayout);

        jpanel_int.add(jlabel_interval);
        jpanel_int.add(jslider_sec);
        jpanel_int.add(jtextf_sec);
        jpanel_int.add(jlabel_seconds);

        GridBagLayout typeLayout = new GridBagLayout();
        jpanel_type.setLayout(typeLayout);

        jpanel_type.add(jradiob_point);
        jpanel_type.add(jlabel_picture);
        jpanel_type.add(jradiob_line);
        jpanel_type.add(jradiob_area);
        jpanel_type.add(jradiob_bar);

        // These add calls pass no constraints; the setConstraints calls below supply them, and
        // they must run before the panel is first laid out.
        add(jpanel_int);
        add(jpanel_type);
        add(jcb_reset);

        // jlabel_interval
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 0;
        constraints.gridy = 0;
        // REMAINDER lets the heading span every column of row 0, so its width does not set the
        // width of the slider's column.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.gridheight = 1;
        constraints.insets = GBI;
        constraints.weightx = 1.0;

        intLayout.setConstraints(jlabel_interval, constraints);

        // jslider_sec
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.gridy = 1;
        // ipady adds 20 pixels to the slider's minimum height.
        constraints.ipady = 20; // Height of slider
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;
        // weightx 1.0 with horizontal fill makes the slider take any extra width in its row, while
        // the text field keeps its own size.
        constraints.weightx = 1.0;

        intLayout.setConstraints(jslider_sec, constraints);

        // jtextf_sec
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;
        // ipadx adds 25 pixels to the text field's minimum width, and fill NONE keeps it from
        // stretching further.
        constraints.ipadx = 25;

        intLayout.setConstraints(jtextf_sec, constraints);

        // jlabel_seconds
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        // gridx 3 places the unit label after the text field; no component uses column 2.
        constraints.gridx = 3;
        constraints.gridy = 1;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;

        intLayout.setConstraints(jlabel_seconds, constraints);

        // jradiob_point
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;

        typeLayout.setConstraints(jradiob_point, constraints);

        // jradiob_line
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;

        typeLayout.setConstraints(jradiob_line, constraints);

        // jlabel_picture
        constraints = new GridBagConstraints();
        // Spanning two rows at gridx 2, the picture sits to the right of the 2×2 radio grid, and
        // weightx 1.0 with an EAST anchor pushes it to the right edge.
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.gridheight = 2;
        constraints.gridwidth = 1;
        constraints.insets = GBI;
        constraints.weightx = 1.0;

        typeLayout.setConstraints(jlabel_picture, constraints);

        // jradiob_area
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;

        typeLayout.setConstraints(jradiob_area, constraints);

        // jradiob_bar
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.insets = GBI;

        typeLayout.setConstraints(jradiob_bar, constraints);

        // jpanel_int
        constraints = new GridBagConstraints();
        // Horizontal fill stretches the interval panel to its column's width, which grows because
        // the reset button in the same column has weightx 1.0.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.insets = GBI;

        mainLayout.setConstraints(jpanel_int, constraints);

        // jpanel_type
        constraints = new GridBagConstraints();
        // BOTH lets the chart-type panel fill its cell in both directions.
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.insets = GBI;

        mainLayout.setConstraints(jpanel_type, constraints);

        // jcb_reset
        constraints = new GridBagConstraints();
        // With weightx and weighty of 1.0, the reset button's row takes all spare space, so the
        // panels above stay at the top and the button sits top-right in the remaining area.
        constraints.anchor = GridBagConstraints.NORTHEAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        // A new Insets object is used here to give more bottom and right margin (8 pixels) than
        // the shared value.
        constraints.insets = new Insets(5, 5, 8, 8);
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

        mainLayout.setConstraints(jcb_reset, constraints);
    }
}
