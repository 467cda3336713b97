package com.sybase.central.viewer;

/**
 * An exception that displays a user's system-specific (localized) error message.
 */
class ScjException extends Exception {
    /**
     * Created in every constructor, so it is never null. Message text, arguments and chaining all
     * live in this delegate.
     */
    private BaseException _delegateException = null;

    /**
     * Constructs a new exception.
     */
    ScjException() {
        _delegateException = new BaseException(this);
    }

    /**
     * Constructs a new exception that specifies a user's system-specific (localized)
     * or specified error message.
     * 
     * @param message
     *            a custom error message passed as a string
     */
    ScjException(String message) {
        super(message);
        _delegateException = new BaseException(this);
    }

    /**
     * Constructs a new exception with a multilanguage resource bundle.
     * 
     * @param bundleManager
     *            the multilanguage resource bundle
     * @param keyName
     *            the key name of the resource bundle
     */
    ScjException(ScjBundleManager bundleManager, String keyName) {
        // The raw key becomes the plain message. The localized text comes from the delegate
        // through the bundle.
        super(keyName);
        _delegateException = new BaseException(this, bundleManager);
    }

    /**
     * Applies an array of arguments to messages.
     * 
     * @param args
     *            an array of messages as objects
     */
    public void setArguments(Object[] args) {
        _delegateException.setArguments(args);
    }

    /**
     * Applies an argument to a message.
     * 
     * @param arg1
     *            a message as an object
     */
    public void setArguments(Object arg1) {
        _delegateException.setArguments(arg1);
    }

    /**
     * Applies two arguments to messages.
     * 
     * @param arg1
     *            a message as an object
     * 
     * @param arg2
     *            a message as an object
     */
    public void setArguments(Object arg1, Object arg2) {
        _delegateException.setArguments(arg1, arg2);
    }

    /**
     * Applies three arguments to messages.
     * 
     * @param arg1
     *            a message as an object
     * 
     * @param arg2
     *            a message as an object
     * 
     * @param arg3
     *            a message as an object
     */
    public void setArguments(Object arg1, Object arg2, Object arg3) {
        _delegateException.setArguments(arg1, arg2, arg3);
    }

    /**
     * Applies four arguments to messages.
     * 
     * @param arg1
     *            a message as an object
     * 
     * @param arg2
     *            a message as an object
     * 
     * @param arg3
     *            a message as an object
     * 
     * @param arg4
     *            a message as an object
     */
    public void setArguments(Object arg1, Object arg2, Object arg3, Object arg4) {
        _delegateException.setArguments(arg1, arg2, arg3, arg4);
    }

    /**
     * Returns a string that displays the localized message.
     * 
     * @return the localized message
     */
    public String getLocalizedMessage() {
        // Overridden so callers see the delegate's localized message rather than the key passed to
        // super.
        return _delegateException.getLocalizedMessage();
    }

    /**
     * Returns a string representation of the exception.
     * 
     * @return a string representation of the exception
     */
    public String toString() {
        // The delegate builds the string, so it matches the localized message, not getMessage.
        return _delegateException.toString();
    }

    /**
     * Chains the throwable object to this exception.
     * 
     * @param throwable
     *            a throwable object to chain
     */
    public void chainException(Throwable throwable) {
        _delegateException.chainException(throwable);
    }

    /**
     * Returns the chained throwable object.
     * 
     * @return the throwable object
     */
    public Throwable getChainedException() {
        return _delegateException.getChainedException();
    }
}
