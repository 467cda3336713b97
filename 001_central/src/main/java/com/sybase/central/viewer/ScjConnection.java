package com.sybase.central.viewer;

import com.sybase.central.SCProvider;

/**
 * One connection a plug-in has registered with the viewer. data is the plug-in's own object and
 * identifies the connection when it is unregistered or disconnected.
 */
class ScjConnection {
    SCProvider provider;
    String displayName;
    String description;
    Object data;
}
