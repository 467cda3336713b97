// This project's replacement of the outside library interface com.sybase.util.ExceptionHandlerClient,
// written from its callers: what the application gives ExceptionHandler for its reports.
package com.sybase.util;

import java.io.PrintStream;

import javax.swing.JFrame;

public interface ExceptionHandlerClient {
    boolean useGUI();

    void printApplicationInformation(PrintStream out);

    String getDefaultFileName();

    JFrame getParent();

    String getDialogTitle();

    String getContactInformation();
}
