/*
 * Extends the icon and text data with an arbitrary object, so a displayed item can carry the
 * object it stands for. SCUserData code reads and replaces that object through getUserData and
 * setUserData.
 */
package com.sybase.central.viewer;

import javax.swing.Icon;

// a wrapper that allows us to match icons, text and objects
class SCIconTextUserData extends SCIconTextData implements SCUserData {

  /**
   * Public and also reached through the accessors; constructors without a userData argument leave
   * it null.
   */
  public Object userData;

  SCIconTextUserData() {
    super();
  }

  SCIconTextUserData(Icon icon) {
    super(icon);
  }

  SCIconTextUserData(String text) {
    super(text);
  }

  SCIconTextUserData(Icon icon, String text) {
    super(icon, text);
  }

  SCIconTextUserData(Icon icon, String text, Object userData) {
    super(icon, text);
    this.userData = userData;
  }

  /**
   * The tooltip text goes to the parent, and the user object is kept here.
   */
  SCIconTextUserData(Icon icon, String text, String toolTipText,
      Object userData) {
    super(icon, text, toolTipText);
    this.userData = userData;
  }

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }

}
