package com.sybase.central.viewer;

import java.util.EventObject;

/**
 * A change reported by the session to its listeners. For PROVIDER_CHANGE_ID the source is the
 * ProviderEntry that changed.
 */
class SessionEvent extends EventObject {
    static final int OPTIONS_CHANGE_ID = 1;
    static final int CONNECTION_OPTIONS_CHANGE_ID = 2;
    static final int PROVIDER_CHANGE_ID = 3;
    static final int START_WAIT_ID = 4;
    static final int END_WAIT_ID = 5;

    // Shared events for the changes that carry no source of their own.
    static final SessionEvent OPTIONS_CHANGE =
        new SessionEvent(SessionEvent.class, OPTIONS_CHANGE_ID);
    static final SessionEvent CONNECTION_OPTIONS_CHANGE =
        new SessionEvent(SessionEvent.class, CONNECTION_OPTIONS_CHANGE_ID);
    static final SessionEvent START_WAIT =
        new SessionEvent(SessionEvent.class, START_WAIT_ID);
    static final SessionEvent END_WAIT =
        new SessionEvent(SessionEvent.class, END_WAIT_ID);

    private int _eventId;

    SessionEvent(Object source, int eventId) {
        super(source);
        _eventId = eventId;
    }

    int getEventId() {
        return _eventId;
    }
}
