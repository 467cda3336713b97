/*
 * Starts the viewer from an applet: init calls its initialize with an empty argument array, then
 * run, then moves the applet off screen at 1x1.
 */
package com.sybase.central.viewer;

import javax.swing.JApplet;

public class SCApplet extends JApplet {
    SybaseCentral viewer = new SybaseCentral(this);

    public void init() {
        super.init();
        if (viewer == null) {
            viewer = new SybaseCentral(this);
        }
        viewer.initialize(new String[0]);
        viewer.run();
        setBounds(-100, -100, 1, 1);
    }
}
