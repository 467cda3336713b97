/*
 * Defines string keys for the viewer's images and loads them through ImageLoader, passing this
 * class object along with the key and a default width. The class object is looked up by name on
 * the first load call, cached in a static field, and reused on every later call by either method.
 */
package com.sybase.central.viewer;

import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

public class SCImageLoader extends ImageLoader {

  /**
   * Keys like this are passed as the fileName argument to getImageIcon or getImage.
   */
  public static final String CONNECTION = "connection";

  public static final String DEBUG_LOG = "debuglog";

  public static final String NEW_WINDOW = "newwindow";

  public static final String PLUGIN = "plugin";

  public static final String PLUGIN_WIZARD = "pluginwizard";

  public static final String REFRESH_ALL = "refreshall";

  public static final String TAB_TOP = "tabtop";

  public static final String TAB_BOTTOM = "tabbottom";

  public static final String TAB_LEFT = "tableft";

  public static final String TAB_RIGHT = "tabright";

  public static final String CHART_AREA = "chartarea";

  public static final String CHART_BAR = "chartbar";

  public static final String CHART_LINE = "chartline";

  public static final String CHART_POINT = "chartpoint";

  // App specific images
  public static final String CLOSE = "close";

  public static final String CONNECTION_16 = "connection16";

  public static final String ERROR_32 = "error32";

  public static final String INFORM_32 = "inform32";

  public static final String HELP_ABOUT = "helpabout";

  public static final String HORIZ_ZIP_16 = "horizzip16";

  public static final String INACTIVITY_TIMER_32 = "inactivitytimer32";

  public static final String MOVE_UP_16 = "moveup16";

  public static final String MOVE_DOWN_16 = "movedown16";

  public static final String PLUGIN_16 = "plugin16";

  public static final String PORT_NUMBER_32 = "portnumber32";

  public static final String SCJ_16 = "scj16";

  public static final String SPLASHSCREEN = "splashscreen";

  public static final String VERT_ZIP_16 = "vertzip16";

  public static final String WARN_32 = "warn32";

  /**
   * Stays null until the first getImageIcon or getImage call fills it.
   */
  private static Class scImageLoaderClass = null;

  public static ImageIcon getImageIcon(String fileName, int defaultWidth) {
    // The conditional both tests and assigns the cache inside the argument expression, so only the
    // first call runs classForName; fileName and defaultWidth go through unchanged.
    return ImageLoader.getImageIcon(scImageLoaderClass != null
        ? scImageLoaderClass : (scImageLoaderClass = classForName("com.sybase.central.viewer.SCImageLoader")),
        fileName, defaultWidth);
  }

  /**
   * Shares the cached class with getImageIcon, so whichever of the two is called first fills the
   * cache.
   */
  public static Image getImage(String fileName, int defaultWidth) {
    return ImageLoader.getImage(scImageLoaderClass != null ? scImageLoaderClass
        : (scImageLoaderClass = classForName("com.sybase.central.viewer.SCImageLoader")),
        fileName, defaultWidth);
  }

  // looks up a class by name, turning a missing class into an error
  private static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      String eMessage = e.getMessage();

      // Turns the checked ClassNotFoundException into an unchecked Error, so the public loaders
      // need no throws clause; only the message of the caught exception is carried over.
      throw new NoClassDefFoundError(eMessage);
    }
  }

}
