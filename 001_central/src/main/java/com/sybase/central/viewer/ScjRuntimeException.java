/*
 * Unchecked counterpart of a localized exception: each constructor wraps this object in a
 * BaseException, and the argument, message, string and chaining methods all forward to it.
 */
package com.sybase.central.viewer;

class ScjRuntimeException extends RuntimeException {
    private BaseException _delegateException = null;

    ScjRuntimeException() {
        _delegateException = new BaseException(this);
    }

    ScjRuntimeException(String message) {
        super(message);
        _delegateException = new BaseException(this);
    }

    /**
     * The key name becomes the plain message, while the bundle manager goes to the delegate;
     * getLocalizedMessage and toString come from the delegate rather than from Throwable.
     */
    ScjRuntimeException(ScjBundleManager bundleManager, String keyName) {
        super(keyName);
        _delegateException = new BaseException(this, bundleManager);
    }

    public void setArguments(Object[] args) {
        _delegateException.setArguments(args);
    }

    public void setArguments(Object arg1) {
        _delegateException.setArguments(arg1);
    }

    public void setArguments(Object arg1, Object arg2) {
        _delegateException.setArguments(arg1, arg2);
    }

    public void setArguments(Object arg1, Object arg2, Object arg3) {
        _delegateException.setArguments(arg1, arg2, arg3);
    }

    public void setArguments(Object arg1, Object arg2, Object arg3, Object arg4) {
        _delegateException.setArguments(arg1, arg2, arg3, arg4);
    }

    public String getLocalizedMessage() {
        return _delegateException.getLocalizedMessage();
    }

    public String toString() {
        return _delegateException.toString();
    }

    public void chainException(Throwable ex) {
        _delegateException.chainException(ex);
    }

    public Throwable getChainedException() {
        return _delegateException.getChainedException();
    }
}
