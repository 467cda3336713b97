package com.sybase.central.viewer;

import java.text.MessageFormat;

/**
 * The message, arguments and chained exception of an ScjException or ScjRuntimeException. The
 * owner's message is the text, or with a bundle the key of the text. Only the owner's getMessage is
 * read: its getLocalizedMessage and toString come back here.
 */
class BaseException {
    private Throwable _owner;
    private ScjBundleManager _bundle;
    private Object[] _arguments;
    private Throwable _chainedException;

    BaseException(Throwable owner) {
        this(owner, null);
    }

    BaseException(Throwable owner, ScjBundleManager bundle) {
        _owner = owner;
        _bundle = bundle;
    }

    void setArguments(Object[] args) {
        _arguments = args;
    }

    void setArguments(Object arg1) {
        setArguments(new Object[] { arg1 });
    }

    void setArguments(Object arg1, Object arg2) {
        setArguments(new Object[] { arg1, arg2 });
    }

    void setArguments(Object arg1, Object arg2, Object arg3) {
        setArguments(new Object[] { arg1, arg2, arg3 });
    }

    void setArguments(Object arg1, Object arg2, Object arg3, Object arg4) {
        setArguments(new Object[] { arg1, arg2, arg3, arg4 });
    }

    String getLocalizedMessage() {
        String text = _owner.getMessage();

        if (text != null && _bundle != null) {
            try {
                text = _bundle.getString(text);
            } catch (ScjRuntimeException e) {
                // not a key of the bundle: show the key itself
            }
        }
        if (text != null && _arguments != null) {
            text = MessageFormat.format(text, _arguments);
        }
        return text;
    }

    public String toString() {
        String name = _owner.getClass().getName();
        String message = getLocalizedMessage();

        return message == null ? name : name + ": " + message;
    }

    void chainException(Throwable throwable) {
        _chainedException = throwable;
    }

    Throwable getChainedException() {
        return _chainedException;
    }
}
