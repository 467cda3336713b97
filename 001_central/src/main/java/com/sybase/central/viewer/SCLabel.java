/*
 * Each constructor forwards its arguments unchanged to the matching SybLabel constructor, and the
 * class adds no fields or methods, so an SCLabel behaves exactly as its parent.
 */
package com.sybase.central.viewer;

import com.sybase.util.SybLabel;

import javax.swing.Icon;

/**
 * An extension of <CODE>SybLabel</CODE> used by the Sybase Central viewer
 * application.
 */
public class SCLabel extends SybLabel {

  public SCLabel() {
    super();
  }

  public SCLabel(Icon icon) {
    super(icon);
  }

  public SCLabel(Icon icon, int alignment) {
    super(icon, alignment);
  }

  public SCLabel(String text) {
    super(text);
  }

  public SCLabel(String text, Icon icon, int alignment) {
    super(text, icon, alignment);
  }

  public SCLabel(String text, int alignment) {
    super(text, alignment);
  }
}
