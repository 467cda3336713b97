/*
 * Starting the plug-in builds an "Example" folder with three items and two sub-folders, registers
 * it with the viewer, and installs a menu, toolbar buttons, an output panel and a status label.
 * The viewer must call initialize before startup, because startup and every later call go through
 * the support object set there. Clicks on the menu and buttons, and the Tools extension, come back
 * through onCommand(frame, id, data), which opens message boxes, dialogs, a wizard, a property
 * sheet, log entries or the editor. Folders record their adds and deletes with changed; undo
 * replays the recorded change through the folder. Each connection gets its own registered folder,
 * kept until disconnect or shutdown.
 */
package example;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider3;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.WsqlParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The README's example plug-in. The viewer makes one instance of this class (named in the JPR
 * file and in the jar's manifest), calls initialize and startup, and asks it for its menus; the
 * folders and items it registers are {@link ExampleFolder} and {@link ExampleItem}.
 */
public class ExampleProvider implements SCProvider3, SCMenuExtender {

    // the example's own command ids (the viewer keeps 100-109 and 1000-2999 for itself)
    static final int NEW_ITEM = 5001;
    static final int REVERSE = 6000;
    /**
     * These ids are handled in onCommand(frame, id, data); ABOUT only labels the help menu item,
     * since onHelpCommand shows the same message for any id, and SHOW_IDS is never tested, since
     * the extension onCommand ignores its id.
     */
    private static final int MESSAGE = 5101, ERROR = 5102, DIALOG = 5103, WIZARD = 5104,
            PROPERTIES = 5105, LOG = 5106, EDITOR = 5107, SHOW_IDS = 5108, ABOUT = 5109;

    /**
     * Package-visible so the folders can reach the viewer's message boxes and status bar.
     */
    SCViewerSupport4 _support;
    private ExampleFolder _folder;
    /**
     * Holds the folder of each open connection; that same folder is the userData the viewer hands
     * back to disconnect.
     */
    private Vector _connections = new Vector();
    /**
     * Only ever grows, so a name such as "Connection 2" is not reused after a disconnect.
     */
    private int _connectionCount;
    /**
     * Shown in the bottom panel that startup installs; print appends a line per event.
     */
    private JTextArea _output = new JTextArea(4, 40);

    // the last add or delete, for undo and redo
    private ExampleFolder _changedFolder;
    /**
     * The very vector handed to change, held by reference, so undo and redo replay the same items.
     */
    private Vector _changed;
    /**
     * _changeAdded is true when the last change added items; _undone is true while that change is
     * undone.
     */
    private boolean _changeAdded, _undone;

    public boolean initialize(JFrame frame, SCViewerSupport support) {
        // The cast needs the viewer's support object to implement SCViewerSupport4; otherwise a
        // ClassCastException ends initialize.
        _support = (SCViewerSupport4) support;
        return true;
    }

    public boolean startup(JFrame frame, SCProfile providerProfile, SCProviderLoader loader) {
        // Item 1 to 3 come first, then the two sub-folders; add sets each sub-folder's parent to
        // this folder.
        _folder = new ExampleFolder(this, "Example", 3);
        _folder.add(new ExampleFolder(this, "Documents", 2));
        _folder.add(new ExampleFolder(this, "Charts", 4));
        _support.registerTopLevelContainer(_folder, this);

        // while one of its folders is selected: a menu, toolbar buttons, a bottom panel, a status bar
        DefaultSCMenu menu = menu("Example", "Message Box", MESSAGE, "Error Dialog", ERROR,
                "Dialog", DIALOG, "Wizard", WIZARD, "Properties", PROPERTIES);
        for (SCMenuItem item : menu.getMenuItems()) {
            // Each item's JMenuItem gets a listener that calls onCommand with its command id.
            menu.getJMenu().add(runs(item.getJMenuItem(), item.getCommandId()));
        }
        _support.setTopLevelJMenus(new JMenu[] { menu.getJMenu() }, this);
        _support.setToolBarJComponents(new JComponent[] { runs(new JButton("Log"), LOG),
                runs(new JButton("Editor"), EDITOR) }, this);
        _support.setBottomJComponent(new JScrollPane(_output), "Output", "What the example did", this,
                true);
        _support.setStatusBarJComponent(new JLabel(" Example plug-in " + getDisplayVersion()), this);
        return true;
    }

    public boolean isOkToShutdown(JFrame frame) {
        return true;
    }

    public void shutdown() {
        // Each pass disconnects the first connection, and disconnect removes it from the vector,
        // so the loop ends when all are gone.
        _support.unregisterTopLevelContainer(_folder, this);
        while (!_connections.isEmpty()) {
            disconnect(null, _connections.firstElement());
        }
    }

    public String getId() {
        return "example";
    }

    public String getDisplayName() {
        return "Example";
    }

    public String getDisplayVersion() {
        return "1.0";
    }

    public String getCopyrightMessage() {
        return "The example plug-in of the viewer's README.";
    }

    public SCMenu getHelpMenu() {
        return menu("Help", "About the Example Plug-in", ABOUT);
    }

    public void onHelpCommand(JFrame frame, int commandId) {
        _support.messageBoxString(frame, getCopyrightMessage(), JOptionPane.INFORMATION_MESSAGE);
    }

    public boolean supportsConnectionProfiles() {
        return true;
    }

    public void connect(JFrame frame) {
        // Pre-increment, so the first connection is named "Connection 1".
        openConnection("Connection " + ++_connectionCount, "localhost");
    }

    public void restoreConnection(JFrame frame, SCProfile profile) {
        // The profile's name and host become the folder's name and the connection's description.
        openConnection(profile.readString("ConnectionProfileName"), profile.readString("host"));
    }

    private void openConnection(String name, String host) {
        ExampleFolder folder = new ExampleFolder(this, name, 2);
        _support.registerTopLevelContainer(folder, this);
        // The folder is passed as the connection's user data, which is how disconnect gets it
        // back.
        _support.registerConnection(this, name, "Host " + host, folder);
        _connections.addElement(folder);
        print("Connected " + name);
    }

    public void disconnect(JFrame frame, Object userData) {
        _support.unregisterTopLevelContainer((SCContainer) userData, this);
        _support.unregisterConnection(userData);
        _connections.removeElement(userData);
        print("Disconnected " + ((SCContainer) userData).getDisplayName(0));
    }

    public boolean editConnection(JFrame frame, SCProfile profile) {
        // A cancelled dialog returns null, so the profile is left unchanged and false is returned.
        String host = JOptionPane.showInputDialog(frame, "Host:", profile.readString("host"));
        if (host == null) {
            return false;
        }
        profile.writeString("host", host);
        return true;
    }

    public SCMenu getContextExtensionMenu(String[] itemIds) {
        return menu("Example", "Show Ids", SHOW_IDS);
    }

    public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, Object data) {
        StringBuffer ids = new StringBuffer("Selected:");
        while (selectedItems.hasMoreElements()) {
            // The command id is ignored, and every selected item must implement SCItem2, or the
            // cast throws.
            ids.append(' ').append(((SCItem2) selectedItems.nextElement()).getId());
        }
        _support.messageBoxString(frame, ids.toString(), JOptionPane.INFORMATION_MESSAGE);
    }

    public SCPageController[] getPropertyExtensionPages(SCItem2 item, SCDialogSupport support) {
        return null;
    }

    public SCMenu getTopLevelMenu() {
        return menu("Example", "Log Events", LOG, "Open Editor", EDITOR);
    }

    /** The commands of the Tools menu extension, the Example menu and the toolbar buttons. */
    public void onCommand(JFrame frame, int commandId, Object data) {
        switch (commandId) {
        case MESSAGE:
            // The answer is only printed; nothing else depends on it.
            int answer = _support.messageBoxString(frame, "A message box with Yes, No and Cancel.", 1,
                    JOptionPane.QUESTION_MESSAGE, 1);
            print("Message box answer: " + answer);
            break;
        case ERROR:
            _support.showDetailsErrorDialog(frame, "The example failed on purpose.",
                    new IllegalStateException("example error"));
            break;
        case DIALOG:
            SCDialogSupport ds = _support.getDialogSupport(frame);
            JTextField note = new JTextField(20);
            // Type 0 makes a plain dialog, type 1 a wizard; because show makes the dialog modal,
            // the field is read after the user is done.
            if (show(ds, "Example Dialog", 0, page(ds, "Note", "Note:", note, false))) {
                print("Note: " + note.getText());
            }
            break;
        case WIZARD:
            ds = _support.getDialogSupport(frame);
            JTextField name = new JTextField(20);
            // The Name page is required, so its onKillActive keeps the user there while the field
            // is empty.
            if (show(ds, "Example Wizard", 1, page(ds, "Name", "Name:", name, true),
                    page(ds, "Finish", "Click Finish to say hello.", null, false))) {
                print("Hello, " + name.getText());
            }
            break;
        case PROPERTIES:
            properties(frame, _folder);
            break;
        case LOG:
            log(SCLogEntry.INFORMATION, "Example information", "The example plug-in is running.", "plain");
            log(SCLogEntry.WARNING, "Example warning", "A warning from the example.", "plain");
            // Message type "wsql", unlike "plain", marks the message as query text.
            log(SCLogEntry.ERROR, "Example query failed",
                    "select name, size\nfrom example\nwhere size > 10;", "wsql");
            break;
        case EDITOR:
            openEditor(frame);
            break;
        }
    }

    private void log(int type, String title, String message, String messageType) {
        _support.addLogEntry(new SCLogEntry(type, new Date(), getDisplayName(), title, message,
                messageType));
    }

    /** Opens the editor on ~/example.sql; the editor's Save only asks, this listener writes. */
    private void openEditor(JFrame frame) {
        final File file = new File(System.getProperty("user.home"), "example.sql");
        String text = "select name, size\nfrom example\nwhere size > 10;\n";
        try {
            if (file.exists()) {
                // Read and written with the platform's default charset, so the round trip matches.
                text = new String(Files.readAllBytes(file.toPath()));
            }
        } catch (IOException e) {
            // A read failure is reported, but the editor still opens, with the default query.
            _support.showDetailsErrorDialog(frame, "Cannot read " + file, e);
        }
        EditorFrame editor = _support.getEditor(frame, file.getName(), null, text, new WsqlParser(),
                null);
        editor.addEditorListener(new EditorListener() {
            public void editorSaveRequested(EditorEvent event) {
                try {
                    Files.write(file.toPath(), event.getEditor().getText().getBytes());
                    // Only after a successful write is the editor marked unchanged; if the write
                    // fails it stays changed.
                    event.getEditor().setChanged(false);
                    print("Saved " + file);
                } catch (IOException e) {
                    _support.showDetailsErrorDialog(_support.getViewerFrame(), "Cannot write " + file, e);
                }
            }

            public void editorClosed(EditorEvent event) {
            }
        });
    }

    /** The type-2 property sheet of a folder or item: its name on one page, its details on another. */
    void properties(JFrame frame, final ExampleItem item) {
        // Unlike show, the sheet is not made modal and render's result is ignored; the changes
        // happen in onApply.
        final SCDialogSupport ds = _support.getDialogSupport(frame);
        final JTextField name = new JTextField(item._name, 20);
        // Apply is enabled once the name is changed
        name.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                ds.setEnabledStandardButtons(15);
            }

            public void removeUpdate(DocumentEvent e) {
                // Deleting text counts as a change to the name too.
                insertUpdate(e);
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        ds.setDialogController(new DefaultSCDialogController(ds, new SCPageController[] {
                page(ds, "General", "Name:", name, false),
                page(ds, "Details", item.getDisplayName(2) + ", size " + item.getDisplayName(1), null,
                        false) }, 2) {
            public void onApply() {
                // rename fires event 6 through the folder holding the item, or through the item
                // itself for a top folder.
                item.rename(name.getText());
            }

            public boolean onOk() {
                // OK applies the name even when it was not edited.
                onApply();
                return true;
            }
        });
        ds.setTitle(item._name + " Properties");
        ds.render();
    }

    private boolean show(SCDialogSupport ds, String title, int type, SCPageController... pages) {
        ds.setDialogController(new DefaultSCDialogController(ds, pages, type));
        ds.setTitle(title);
        ds.setModal(true);
        return ds.render();
    }

    /** A page showing the text and the field if there is one; a required field must be filled. */
    private SCPageController page(SCDialogSupport ds, final String title, String text,
            final JTextField field, final boolean required) {
        JPanel panel = new JPanel();
        panel.add(new JLabel(text));
        if (field != null) {
            panel.add(field);
        }
        return new DefaultSCPageController(ds, panel) {
            public String getPageTitle() {
                return title;
            }

            public boolean onKillActive() {
                // Only a page made with required true checks its field; the wizard's Name page is
                // the one such page.
                if (required && field.getText().length() == 0) {
                    _support.messageBoxString(_jpanel, "Please enter a " + title.toLowerCase() + ".",
                            JOptionPane.WARNING_MESSAGE);
                    return false;
                }
                return true;
            }
        };
    }

    /** Makes the button run the command. */
    private JComponent runs(AbstractButton button, final int commandId) {
        // The viewer frame is looked up at each click, and data is null for every button and menu
        // command.
        button.addActionListener(e -> onCommand(_support.getViewerFrame(), commandId, null));
        return button;
    }

    void print(String line) {
        _output.append(line + "\n");
    }

    void changed(ExampleFolder folder, Vector items, boolean added) {
        _changedFolder = folder;
        _changed = items;
        _changeAdded = added;
        // A new change clears _undone, so an older undone change can no longer be redone.
        _undone = false;
    }

    /** Undoes (or, with false, redoes) the last add or delete. */
    void undo(boolean undo) {
        // After a delete of two items, changed stored added=false; undo(true) sets _undone and
        // calls change(items, true, false), adding them back. A second undo(true) does nothing,
        // and undo(false) deletes them again.
        if (_changedFolder != null && _undone != undo) {
            _undone = undo;
            // undoable is false, so change does not call changed and the record stays for the next
            // undo or redo.
            _changedFolder.change(_changed, _changeAdded != undo, false);
        }
    }

    /** Undo and redo stay enabled once there is a change: the viewer reads them on a new selection. */
    int undoButtons() {
        // Both bits are returned together, even when only one direction can act, since undo
        // ignores a repeated call.
        return _changedFolder != null ? 0x80 | 0x100 : 0;
    }

    /** A menu of (name, command id) pairs, made anew on each call as the viewer binds its items; a null name is a separator. */
    static DefaultSCMenu menu(String name, Object... entries) {
        DefaultSCMenu menu = new DefaultSCMenu(name);
        // Entries come in pairs of name and id; an odd count runs past the array, and the Integer
        // cast needs every id present, so a separator is passed as (null, 0).
        for (int i = 0; i < entries.length; i += 2) {
            menu.addItem(new MenuItem((String) entries[i], (Integer) entries[i + 1]));
        }
        return menu;
    }

    /** A menu item of the example's menus. */
    static class MenuItem implements SCMenuItem {
        private String _name;
        private int _commandId;
        private JMenuItem _item;

        MenuItem(String name, int commandId) {
            _name = name;
            _commandId = commandId;
            // A separator has no JMenuItem, so getJMenuItem returns null for it.
            _item = name == null ? null : new JMenuItem(name);
        }

        public String getName() {
            return _name;
        }

        public JMenuItem getJMenuItem() {
            return _item;
        }

        public String getHintText() {
            // The hint text is the item's own name.
            return _name;
        }

        public int getCommandId() {
            return _commandId;
        }
    }
}
