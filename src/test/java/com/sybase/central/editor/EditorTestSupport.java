package com.sybase.central.editor;

import com.sybase.central.SCViewerSupport4;
import com.sybase.central.viewer.ViewerTestSupport;

import static com.sybase.central.viewer.ViewerTestSupport.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Opens the editor as a plug-in does, through the viewer support of a started viewer, and
 * drives its windows: menu items, dialog buttons, keys.
 */
final class EditorTestSupport {

    private static SCViewerSupport4 _support;

    private EditorTestSupport() {
    }

    /** The support of the viewer, started in a fresh home on the first call. */
    static SCViewerSupport4 viewer() throws Exception {
        if (_support == null) {
            _support = ViewerTestSupport.startForPlugin();
        }
        return _support;
    }

    /** An editor opened with the default file menu, as getEditor gives it to a plug-in. */
    static SCEditorFrame open(String title, String text, Parser parser) throws Exception {
        SCViewerSupport4 support = viewer();
        return edt(() -> (SCEditorFrame) support.getEditor(title, null, text, parser, true, true,
            false, true, true, true, true));
    }

    static SCEditor editor(SCEditorFrame frame) {
        return edt(() -> (SCEditor) frame.getEditor());
    }

    /** The item of the frame's menu bar whose text is given, as the user sees it. */
    static JMenuItem item(SCEditorFrame frame, String menu, String item) {
        JMenuItem found = ViewerTestSupport.item(ViewerTestSupport.menu(frame, menu), item);
        if (found == null) {
            throw new AssertionError("no menu item " + menu + " > " + item);
        }
        return found;
    }

    /** Runs a menu item and waits until it is done. */
    static void menu(SCEditorFrame frame, String menu, String item) {
        JMenuItem i = item(frame, menu, item);
        edt(() -> i.doClick());
    }

    /** Runs a menu item that opens a modal window: the test goes on while the window is up. */
    static void menuLater(SCEditorFrame frame, String menu, String item) {
        JMenuItem i = item(frame, menu, item);
        later(() -> i.doClick());
    }

    /** Presses a key in the component as the keyboard does: the key press, then its character. */
    static void key(Component c, int keyCode, int modifiers, char ch) {
        edt(() -> {
            long now = System.currentTimeMillis();
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, modifiers, keyCode, ch));
            if (ch != KeyEvent.CHAR_UNDEFINED) {
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, now, modifiers,
                    KeyEvent.VK_UNDEFINED, ch));
            }
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, modifiers, keyCode, ch));
        });
    }

    static void key(Component c, int keyCode, int modifiers) {
        key(c, keyCode, modifiers, KeyEvent.CHAR_UNDEFINED);
    }

    /** Presses a key that opens a modal window: the test goes on while the window is up. */
    static void keyLater(Component c, int keyCode, int modifiers) {
        later(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Types the text into the component key by key. */
    static void type(Component c, String text) {
        for (char ch : text.toCharArray()) {
            int code = ch == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(ch);
            key(c, code, 0, ch);
        }
    }

    /** Chooses the file in the showing file chooser whose title is given. */
    static void choose(String title, File file) {
        Window w = dialog(title);
        JFileChooser chooser = edt(() -> find(w, JFileChooser.class, x -> true));
        edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Types the text into the field and then moves on to the next field, as the user does. A
     * request made before the field's window has the focus is dropped: it is asked again.
     */
    static void typeInto(JTextField field, String text) {
        waitFor("the field to have the focus", () -> {
            if (!field.isFocusOwner()) {
                field.requestFocusInWindow();
            }
            return field.isFocusOwner();
        });
        edt(() -> field.setText(text));
        edt(() -> field.transferFocus());
        waitFor("the field to lose the focus", () -> !field.isFocusOwner());
    }

    /** Enters the text in the first text field of the window, as if typed. */
    static void enter(Window w, String text) {
        JTextField field = edt(() -> find(w, JTextField.class, x -> x.isEditable()));
        edt(() -> field.setText(text));
    }

    /** Waits until no dialog with this title is showing. */
    static void gone(String title) {
        waitFor("the dialog " + title + " to close", () -> showing(title) == null);
    }

    /** Fails if an internal error report is showing, and closes it. */
    static void noErrorReport() {
        for (Window w : Window.getWindows()) {
            JTextArea report = w.isShowing() ? edt(() -> find(w, JTextArea.class,
                x -> x.getText().contains("java.version:"))) : null;
            if (report != null) {
                String text = report.getText();
                edt(() -> w.dispose());
                throw new AssertionError("internal error report: " + text);
            }
        }
    }

    /** Clicks a button that opens a modal window: the test goes on while the window is up. */
    static void clickLater(Container c, String text) {
        later(button(c, text)::doClick);
    }

    /** The showing option pane (a message or a question) in a dialog with this title. */
    static JOptionPane pane(String title) {
        AtomicReference<JOptionPane> found = new AtomicReference<>();
        waitFor("a message titled " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                    found.set(find(w, JOptionPane.class, x -> true));
                    if (found.get() != null) {
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get();
    }

    /** The message of the showing option pane with this title. */
    static String message(String title) {
        JOptionPane p = pane(title);
        return edt(() -> String.valueOf(p.getMessage()));
    }

    /** Clicks a button of the showing option pane with this title. */
    static void answer(String title, String button) {
        click(pane(title), button);
    }

    /** The component as it paints itself now. */
    static BufferedImage paint(Component c) {
        return edt(() -> {
            BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(),
                BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            c.paint(g);
            g.dispose();
            return image;
        });
    }

    /** Whether any pixel of the image has the colour. */
    static boolean shows(BufferedImage image, Color colour) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == (colour.getRGB() & 0xFFFFFF)) {
                    return true;
                }
            }
        }
        return false;
    }
}
