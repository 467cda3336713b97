package com.sybase.central;

import javax.swing.JFrame;

/**
 * The <code>SCProvider</code> interface is the entry point of a plug-in. The
 * registered class implements it and has a public constructor without
 * arguments. The viewer calls <code>initialize</code>, then
 * <code>startup</code>; when the plug-in is unloaded or the viewer exits it
 * calls <code>isOkToShutdown</code>, then <code>shutdown</code>.
 */
public interface SCProvider
{

   /**
    * Initializes the plug-in.
    *
    * @param  frame  The frame of the viewer.
    * @param  support  The services of the viewer.
    *
    * @return  <code>true</code> on success, <code>false</code> if the plug-in
    *    could not be loaded.
    */
   public boolean initialize(JFrame frame, SCViewerSupport support);


   /**
    * Starts the plug-in, after <code>initialize</code>.
    *
    * @param  frame  The frame of the viewer.
    * @param  providerProfile  The profile where the plug-in keeps its
    *    settings.
    * @param  loader  The class loader of the plug-in, or <code>null</code> if
    *    it has no class loader of its own.
    *
    * @return  <code>true</code> on success, <code>false</code> to have the
    *    plug-in unloaded.
    */
   public boolean startup(JFrame frame, SCProfile providerProfile,
      SCProviderLoader loader);


   /**
    * Asks the plug-in whether it may be shut down.
    *
    * @param  frame  The frame of the viewer.
    *
    * @return  <code>true</code> to allow it, <code>false</code> to veto the
    *    exit or the unload.
    */
   public boolean isOkToShutdown(JFrame frame);


   /**
    * Shuts the plug-in down.
    */
   public void shutdown();


   /**
    * Returns the id the plug-in is registered under. Connection profiles of
    * the plug-in name it.
    *
    * @return  The id.
    */
   public String getId();


   /**
    * Returns the name of the plug-in, shown in the list of plug-ins.
    *
    * @return  The name.
    */
   public String getDisplayName();


   /**
    * Returns the version of the plug-in, shown in the list of plug-ins.
    *
    * @return  The version.
    */
   public String getDisplayVersion();


   /**
    * Returns the items the plug-in adds to the Help menu.
    *
    * @return  The menu whose items are added, or <code>null</code> if there
    *    are none.
    */
   public SCMenu getHelpMenu();


   /**
    * Carries out the command of an item of the menu returned by
    * <code>getHelpMenu()</code>.
    *
    * @param  frame  The frame of the viewer.
    * @param  commandId  The command id of the chosen item.
    */
   public void onHelpCommand(JFrame frame, int commandId);


   /**
    * Lets the user connect (Tools, Connect).
    *
    * @param  frame  The frame of the viewer.
    */
   public void connect(JFrame frame);


   /**
    * Closes a connection.
    *
    * @param  frame  The frame of the viewer.
    * @param  userData  The data the connection was registered with (see
    *    <code>SCViewerSupport.registerConnection</code>).
    */
   public void disconnect(JFrame frame, Object userData);


   /**
    * States whether the plug-in supports connection profiles.
    *
    * @return  <code>true</code> if it does, <code>false</code> otherwise.
    */
   public boolean supportsConnectionProfiles();


   /**
    * Lets the user edit the settings of a connection profile.
    *
    * @param  frame  The frame of the viewer.
    * @param  profile  The profile where the connection settings are kept.
    *
    * @return  <code>true</code> if the settings were accepted,
    *    <code>false</code> if the user cancelled.
    */
   public boolean editConnection(JFrame frame, SCProfile profile);


   /**
    * Connects with the settings of a connection profile.
    *
    * @param  frame  The frame of the viewer.
    * @param  profile  The profile where the connection settings are kept.
    */
   public void restoreConnection(JFrame frame, SCProfile profile);
}
