package example;

import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * An item of the example: a row of its folder's details list. Its commands go to the folder that
 * holds it, which handles the whole selection at once.
 */
public class ExampleItem implements SCItem4 {

    ExampleProvider _provider;
    ExampleFolder _parent;
    String _name;
    private int _size;
    // the item this one is a copy of, for cut and move
    ExampleItem _original;

    ExampleItem(ExampleProvider provider, String name, int size) {
        _provider = provider;
        _name = name;
        _size = size;
    }

    /** The column texts: 0 name, 1 size, 2 kind. */
    public String getDisplayName(int columnId) {
        return columnId == 0 ? _name : columnId == 1 ? String.valueOf(size()) : kind();
    }

    int size() {
        return _size;
    }

    String kind() {
        return "Item";
    }

    public Icon getImage(boolean open) {
        return UIManager.getIcon("Tree.leafIcon");
    }

    public int getAttributes() {
        return 0;
    }

    public SCMenu getContextMenu() {
        return ExampleProvider.menu("Item", "Open", 100, null, 0, "Cut", 101, "Copy", 102, "Paste", 103,
                "Delete", 106, null, 0, "Undo", 108, "Redo", 109, null, 0, "Properties", 107);
    }

    public void onCommand(JFrame frame, int commandId, Enumeration items, int state) {
        _parent.onItems(frame, commandId, items);
    }

    public boolean isOkToBatch(int commandId) {
        return true;
    }

    public int queryDropItems(int dropAction, DataFlavor[] flavors) {
        return dropAction == DnDConstants.ACTION_MOVE ? DnDConstants.ACTION_MOVE : DnDConstants.ACTION_COPY;
    }

    /** Cut, copy, delete and properties; paste when the clipboard holds something; undo and redo. */
    public int getEnabledViewerToolBarButtons(Enumeration clipboardItems) {
        int buttons = 0x08 | 0x40 | _provider.undoButtons();
        if (_parent != null) {
            buttons |= 0x04 | 0x20;
        }
        if (clipboardItems != null && clipboardItems.hasMoreElements()) {
            buttons |= 0x10;
        }
        return buttons;
    }

    public Hashtable getPropertyHashtable() {
        return null;
    }

    public String getItemScript() {
        return null;
    }

    public void releaseResources() {
    }

    public String getId() {
        return "example:" + _name;
    }

    public int[] getEnabledContextCmdIds() {
        return new int[] { ExampleProvider.REVERSE };
    }

    public SCItem getDuplicateItem() {
        ExampleItem copy = new ExampleItem(_provider, _name, _size);
        copy._original = this;
        return copy;
    }

    /** Renames the item; a top folder, which no folder holds, tells its own listeners. */
    void rename(String name) {
        _name = name;
        (_parent != null ? _parent : (ExampleFolder) this).fire(6, this);
    }
}
