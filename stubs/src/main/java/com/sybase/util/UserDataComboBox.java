// This project's replacement of the outside library class com.sybase.util.UserDataComboBox, written
// from its callers: a combo box with a user data object for each item.
package com.sybase.util;

import javax.swing.JComboBox;

public class UserDataComboBox extends JComboBox<String> {
    private Object[] _userData;

    public UserDataComboBox(String[] items, Object[] userData) {
        super(items);
        _userData = userData;
    }

    /** Selects the first item whose user data equals data; otherwise the selection stays. */
    public void setSelectedByUserData(Object data) {
        for (int i = 0; i < _userData.length; i++) {
            if (_userData[i].equals(data)) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    public Object getUserData(int index) {
        return _userData[index];
    }
}
