// This project's replacement of the outside library interface com.sybase.util.AppCounter, written
// from its callers: counts the running application instances.
package com.sybase.util;

public interface AppCounter {
    void AppStarted();

    void AppStopped();
}
