package com.sybase.central.viewer;

/**
 * Receives the commands of the viewer's menu items and toolbar buttons, and the hint text of the
 * menu item under the mouse.
 */
interface IMenuListener {
    void menuItemSelected(int commandId);

    void menuItemSelected(int commandId, int menuItemIndex);

    void mouseEnteredMenu(String hintText);

    void mouseExitedMenu();
}
