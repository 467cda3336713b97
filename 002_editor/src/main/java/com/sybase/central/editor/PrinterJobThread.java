/*
 * Runs a print of the editor on its own thread. run shows the platform print dialog and, only if
 * the user accepts, prints the editor as the job's Printable, with listener start and stop calls
 * around it. _busy is set for the whole run.
 */
package com.sybase.central.editor;

import java.awt.print.PrinterJob;

// Shows the print dialog and runs the print job on its own thread.

class PrinterJobThread extends Thread {

	PrinterJobThread(SCEditor editor) {
		this(editor, "", null);
	}

	PrinterJobThread(SCEditor editor, String jobName) {
		this(editor, jobName, null);
	}

	PrinterJobThread(SCEditor editor, String jobName, PrinterJobListener printerJobListener) {
		_editor = editor;
		_jobName = jobName;
		_printerJobListener = printerJobListener;
	}

	public void run() {
		_busy = true;
		_printerJob = PrinterJob.getPrinterJob();
		_printerJob.setPrintable(_editor);
		_printerJob.setJobName(_jobName);
		if (_printerJob.printDialog() == true) {
			try {
				if(_printerJobListener!=null){
					_printerJobListener.printingStarted();
				}
				_printerJob.print();
			} catch (Exception pe) {
			} finally {
				// Reached in finally, so the listener hears printingStopped even when print
				// throws; if the dialog is dismissed, neither listener method is called.
				if (_printerJobListener!=null){
					_printerJobListener.printingStopped();
				}
			}
		}
		_busy = false;
	}
		
	public boolean isBusy() {
		return _busy;
	}
	
	public void cancel() {
		_busy = false;
		_printerJob.cancel();
	}

	SCEditor _editor = null;
	String _jobName = "";
	PrinterJobListener _printerJobListener = null;
	PrinterJob _printerJob = null;
	volatile boolean _busy;
}
