package example;

import com.sybase.central.viewer.SCApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

/**
 * The README's applet host: does what a browser does for the viewer's applet and no more. It
 * gives the applet its two parameters, the repository's URL prefix and (optionally) the id of a
 * plug-in to load, puts it in a frame and calls init().
 *
 * <pre>
 * java -cp target/viewer.jar:target/viewer-example.jar example.AppletHost file:/path/to/rep/ [example]
 * </pre>
 */
public class AppletHost {

    public static void main(final String[] args) {
        SCApplet applet = new SCApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                if (name.equals("screpository")) {
                    return args[0];
                }
                if (name.equals("loadprovider") && args.length > 1) {
                    return args[1];
                }
                return null;
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        new JFrame().getContentPane().add(applet);
        applet.init();
    }
}
