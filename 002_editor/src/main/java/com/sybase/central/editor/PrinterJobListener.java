package com.sybase.central.editor;

/**
 * Told how an editor's print job gets on.
 */
public interface PrinterJobListener {

    /**
     * The print job has started.
     */
    void printingStarted();

    /**
     * The print job has finished or was cancelled.
     */
    void printingStopped();

    /**
     * A page is being printed.
     *
     * @param page the page number, counted from 1
     */
    void printingPage(int page);
}
