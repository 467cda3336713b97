// This project's replacement of the outside library class com.sybase.helpManager.PageException,
// written from its callers, which only name it as a HelpErrorListener parameter type.
package com.sybase.helpManager;

public class PageException extends Exception {
}
