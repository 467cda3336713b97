package com.sybase.central.viewer;

import com.sybase.util.win32.Win32Util;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Sybase Central implementation class as an alternate to 
 * com.sybase.central.viewer.SybaseCentral.
 */
public class AltSybaseCentral extends SybaseCentral
{
   /**
    * To allow for only a single SC UI.  The existing sc.exe will call this 
    * method with the same parameter that are passed to sc.exe.
    * @param  arguments  command line arguments.
    */
   public static void main(String[] arguments)
   {
      // call first get a UI started
      if (_program == null) SybaseCentral.main(arguments);

      // This relies on SybaseCentral.main having set _program. Repeat calls reuse the existing
      // window instead of opening a second one.
      JFrame frame = _program._viewer.getFrame();

      frame.show();

      // bring frame to top of z order
      frame.toFront();

      // restore the frame if it is iconified
      int state = frame.getExtendedState();
      // Only the iconified bit is tested. Setting NORMAL also drops any maximized state.
      if ((state & Frame.ICONIFIED) != 0)
      {
         frame.setExtendedState(Frame.NORMAL);
      }
      
    // bring the native window to the foreground when the Win32 support is available
    if (Win32Util.isInstalled())
    {
      long hwnd = Win32Util.getHWND(_program._viewer.getFrame());
      // A zero handle means no native window was found, so the foreground call is skipped.
      if (hwnd != 0)
      {
        Win32Util.setForegroundWindow(hwnd, true);
      }
    }
   }

   /**
    * Constructor.  Applet mode only; application should call
    * <code>com.sybase.central.viewer.SybaseCentral.main</code>
    *
    * @param  applet  The Swing applet that Sybase Central will run in.
    */
   AltSybaseCentral(JApplet applet)
   {
      super(applet);
   }
}
