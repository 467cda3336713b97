package com.sybase.central;

/**
 * The <code>SCLogViewer</code> interface defines the window of the activity
 * log.
 */
public interface SCLogViewer
{

   /**
    * Builds the window.
    *
    * @param  visible  <code>true</code> to show the window at once.
    *
    * @return  <code>true</code> on success, <code>false</code> otherwise.
    */
   public boolean create(boolean visible);


   /**
    * Adds an entry to the log.
    *
    * @param  entry  The entry.
    */
   public void addLogEntry(SCLogEntry entry);


   /**
    * Shows or hides the window.
    *
    * @param  visible  <code>true</code> to show it, <code>false</code> to
    *    hide it.
    */
   public void setVisible(boolean visible);
}
