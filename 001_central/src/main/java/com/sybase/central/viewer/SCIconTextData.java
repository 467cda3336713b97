/*
 * Holds what one displayed item needs: an optional icon, text, tooltip text, and foreground and
 * background colors. Each constructor fills a subset of these and leaves the rest null.
 * SCIconTextTableCellRenderer reads the icon and colors directly from the package-private fields.
 */
package com.sybase.central.viewer;

import java.awt.Color;

import javax.swing.Icon;

// a wrapper for data that is used to display icons and/or text
class SCIconTextData {

  Icon icon = null;

  String text = null;

  String toolTipText = null;

  Color foreground = null;

  Color background = null;

  SCIconTextData() {
  }

  SCIconTextData(Icon icon) {
    this.icon = icon;
  }

  SCIconTextData(String text) {
    this.text = text;
  }

  SCIconTextData(Icon icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  SCIconTextData(Icon icon, String text, String toolTipText) {
    this.icon = icon;
    this.text = text;
    this.toolTipText = toolTipText;
  }

  SCIconTextData(Icon icon, String text, Color foreground, Color background) {
    this.icon = icon;
    this.text = text;
    this.foreground = foreground;
    this.background = background;
  }

  /**
   * Gives only the text, so components that display toString show the text without the icon; the
   * result is null when the object was built without text.
   */
  public String toString() {
    return text;
  }

}
