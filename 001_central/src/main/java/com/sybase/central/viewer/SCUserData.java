package com.sybase.central.viewer;

/**
 * A cell value that carries an object of its own besides what it shows.
 */
interface SCUserData {
    Object getUserData();

    void setUserData(Object userData);
}
