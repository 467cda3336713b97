/*
 * Provides the viewer's menu item; each constructor passes its arguments unchanged to the matching
 * SybMenuItem constructor and adds no behavior.
 */
package com.sybase.central.viewer;

import com.sybase.util.SybMenuItem;

import javax.swing.Action;
import javax.swing.Icon;

public class SCJMenuItem extends SybMenuItem {

  public SCJMenuItem() {
    super();
  }

  public SCJMenuItem(Action action) {
    super(action);
  }

  public SCJMenuItem(Icon icon) {
    super(icon);
  }

  public SCJMenuItem(String text) {
    super(text);
  }

  public SCJMenuItem(String text, Icon icon) {
    super(text, icon);
  }
}
