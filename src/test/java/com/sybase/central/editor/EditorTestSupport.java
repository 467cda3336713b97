package com.sybase.central.editor;

import com.sybase.central.SCViewerSupport4;
import com.sybase.central.viewer.ViewerTestSupport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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
        JMenuItem found = edt(() -> {
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
                JMenu m = frame.getJMenuBar().getMenu(i);
                if (m.getText().equals(menu)) {
                    for (int j = 0; j < m.getItemCount(); j++) {
                        if (m.getItem(j) != null && item.equals(m.getItem(j).getText())) {
                            return m.getItem(j);
                        }
                    }
                }
            }
            return null;
        });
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

    /** Types the text into the field and then moves on to the next field, as the user does. */
    static void typeInto(JTextField field, String text) {
        edt(() -> field.requestFocusInWindow());
        waitFor("the field to have the focus", () -> field.isFocusOwner());
        edt(() -> field.setText(text));
        edt(() -> field.transferFocus());
        waitFor("the field to lose the focus", () -> !field.isFocusOwner());
    }

    /** Enters the text in the first text field of the window, as if typed. */
    static void enter(Window w, String text) {
        JTextField field = edt(() -> find(w, JTextField.class, x -> x.isEditable()));
        edt(() -> field.setText(text));
    }

    static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    static void edt(Runnable r) {
        edt(() -> {
            r.run();
            return null;
        });
    }

    /** Runs on the event thread, and returns what the callable returns. */
    static <T> T edt(Callable<T> c) {
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return c.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(c.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return result.get();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!edt(() -> condition.getAsBoolean())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(50);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The showing dialog with this title. */
    static Dialog dialog(String title) {
        AtomicReference<Dialog> found = new AtomicReference<>();
        waitFor("a dialog titled " + title, () -> {
            found.set(showing(title));
            return found.get() != null;
        });
        return found.get();
    }

    /** Waits until no dialog with this title is showing. */
    static void gone(String title) {
        waitFor("the dialog " + title + " to close", () -> showing(title) == null);
    }

    static Dialog showing(String title) {
        for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) {
                return (Dialog) w;
            }
        }
        return null;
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

    /** The first showing component of the type in the container that the condition picks. */
    static <T extends Component> T find(Container c, Class<T> type, Predicate<T> pick) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && child.isShowing() && pick.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T inner = find((Container) child, type, pick);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Clicks the showing button of the window whose text, trimmed, is the text given. */
    static void click(Container c, String text) {
        AbstractButton b = edt(() -> find(c, AbstractButton.class,
            x -> x.getText() != null && text.equals(x.getText().trim())));
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        edt(() -> b.doClick());
    }

    /** Clicks a button that opens a modal window: the test goes on while the window is up. */
    static void clickLater(Container c, String text) {
        AbstractButton b = edt(() -> find(c, AbstractButton.class,
            x -> x.getText() != null && text.equals(x.getText().trim())));
        if (b == null) {
            throw new AssertionError("no button " + text);
        }
        later(() -> b.doClick());
    }

    /** The showing option pane (a message or a question) with this title. */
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

    /** The texts of the frame's menus, or of the items of one menu (separators as "-"). */
    static List<String> menus(SCEditorFrame frame, String... menu) {
        return edt(() -> {
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
                JMenu m = frame.getJMenuBar().getMenu(i);
                if (menu.length == 0) {
                    texts.add(m.getText());
                } else if (m.getText().equals(menu[0])) {
                    for (int j = 0; j < m.getItemCount(); j++) {
                        texts.add(m.getItem(j) == null ? "-" : m.getItem(j).getText());
                    }
                }
            }
            return texts;
        });
    }
}
