package example;

import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader2;
import com.sybase.central.SCItem;
import com.sybase.central.SCItemFlavor;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerDetailsPanel2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.text.Collator;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * A folder of the example: a tree node whose items and sub-folders fill the details list. It tells
 * the viewer of every change through its container listeners.
 */
public class ExampleFolder extends ExampleItem implements SCContainer3 {

    private Vector _items = new Vector();
    private Vector _listeners = new Vector();
    private int[] _visibleColumns = { 0, 1, 2 };
    private int[] _widths = { 150, 60, 80 };
    private int _sortedColumn;

    /** A folder holding the given number of items. */
    ExampleFolder(ExampleProvider provider, String name, int itemCount) {
        super(provider, name, 0);
        for (int i = 1; i <= itemCount; i++) {
            add(new ExampleItem(provider, "Item " + i, i * 10));
        }
    }

    int size() {
        return _items.size();
    }

    String kind() {
        return "Folder";
    }

    public Icon getImage(boolean open) {
        return UIManager.getIcon(open ? "Tree.openIcon" : "Tree.closedIcon");
    }

    public int getAttributes() {
        return 1;
    }

    public SCMenu getContextMenu() {
        return ExampleProvider.menu("Folder", "Cut", 101, "Copy", 102, "Paste", 103, "Delete", 106, null, 0,
                "Undo", 108, "Redo", 109, null, 0, "Reverse Order", ExampleProvider.REVERSE,
                "New Window", 1007, null, 0, "Properties", 107);
    }

    /** Paste, drop, new item and reverse act on this folder; the rest on the folder that holds it. */
    public void onCommand(JFrame frame, int commandId, Enumeration items, int state) {
        boolean own = commandId == 103 || commandId == 104 || commandId == 3001
                || commandId == ExampleProvider.NEW_ITEM || commandId == ExampleProvider.REVERSE;
        (own || _parent == null ? this : _parent).onItems(frame, commandId, items);
    }

    /** Runs a command on items of this folder (or, for paste, on the clipboard's copies). */
    void onItems(JFrame frame, int commandId, Enumeration items) {
        Vector list = new Vector();
        while (items != null && items.hasMoreElements()) {
            list.addElement(items.nextElement());
        }
        switch (commandId) {
        case 100:
            _provider._support.messageBoxString(frame, "Opened " + ((SCItem) list.get(0)).getDisplayName(0),
                    1);
            break;
        case 101:
        case 102:
            // the viewer put copies on its clipboard; each knows the item it was made from
            Vector originals = originals(copies(list));
            if (commandId == 101) {
                change(originals, false, true);
            }
            _provider._support.setStatusBarMessage(originals.size() + " item(s) on the clipboard");
            break;
        case 103:
        case 104:
            Vector copies = copies(list);
            originals = originals(copies);
            ExampleFolder from = originals.isEmpty() ? null : ((ExampleItem) originals.get(0))._parent;
            if (commandId == 104 && from != null) {
                from.change(originals, false, false);
            }
            change(copies, true, true);
            break;
        case 106:
            change(list, false, true);
            break;
        case 107:
            _provider.properties(frame, (ExampleItem) list.get(0));
            break;
        case 108:
        case 109:
            _provider.undo(commandId == 108);
            break;
        case 3001:
        case ExampleProvider.NEW_ITEM:
            Vector item = new Vector();
            item.addElement(new ExampleItem(_provider, "Item " + (_items.size() + 1), 0));
            change(item, true, true);
            break;
        case ExampleProvider.REVERSE:
            Collections.reverse(_items);
            _sortedColumn = 0;
            fire(3, this);
            break;
        }
    }

    /** The items of the example among pasted or dropped transferables. */
    private Vector copies(Vector transferables) {
        Vector copies = new Vector();
        for (Object o : transferables) {
            try {
                DataFlavor flavor = ((Transferable) o).getTransferDataFlavors()[0];
                Object item = ((Transferable) o).getTransferData(flavor);
                if (flavor instanceof SCItemFlavor && item instanceof ExampleItem) {
                    copies.addElement(item);
                }
            } catch (Exception e) {
                // not an item of the viewer: left out
            }
        }
        return copies;
    }

    private static Vector originals(Vector copies) {
        Vector originals = new Vector();
        for (Object copy : copies) {
            originals.addElement(((ExampleItem) copy)._original);
        }
        return originals;
    }

    /** Adds or deletes the items, tells the viewer, and keeps the change for undo if asked. */
    void change(Vector items, boolean add, boolean undoable) {
        // kept first, so the viewer finds undo enabled when the events below make it ask
        if (undoable) {
            _provider.changed(this, items, add);
        }
        for (Object o : items) {
            ExampleItem item = (ExampleItem) o;
            if (add) {
                add(item);
            } else if (_items.removeElement(item)) {
                fire(2, item);
            }
            _provider.print((add ? "Added " : "Deleted ") + item._name + (add ? " to " : " from ") + _name);
        }
    }

    void add(ExampleItem item) {
        item._parent = this;
        _items.addElement(item);
        fire(1, item);
    }

    void fire(int eventId, SCItem item) {
        SCContainerEvent event = new SCContainerEvent(this, eventId, item);
        for (Object listener : (Vector) _listeners.clone()) {
            ((SCContainerListener) listener).containerChanged(event);
        }
    }

    public SCItem getDuplicateItem() {
        ExampleFolder copy = new ExampleFolder(_provider, _name, 0);
        for (Object item : _items) {
            copy.add((ExampleItem) ((ExampleItem) item).getDuplicateItem());
        }
        copy._original = this;
        return copy;
    }

    public void open(int mode) {
    }

    public void close() {
    }

    /** The items in the order of the sorted column: the viewer shows them so when it reopens the folder. */
    public Enumeration getItems() {
        Vector items = (Vector) _items.clone();
        final int column = Math.abs(_sortedColumn) - 1;
        final int sign = Integer.signum(_sortedColumn);
        if (column >= 0) {
            Collections.sort(items, (a, b) -> sign * (column == 1
                    ? Integer.compare(((ExampleItem) a).size(), ((ExampleItem) b).size())
                    : Collator.getInstance().compare(((SCItem) a).getDisplayName(column),
                            ((SCItem) b).getDisplayName(column))));
        }
        return items.elements();
    }

    public SCHeader[] getHeadingInfo() {
        return new SCHeader[] { new SCHeader2("Name", 0, _widths[0], null, SwingConstants.LEFT, false),
                new SCHeader2("Size", 1, _widths[1], null, SwingConstants.RIGHT, true),
                new SCHeader2("Kind", 2, _widths[2], null, SwingConstants.LEFT, false) };
    }

    public SCMenu getCreationMenu() {
        return ExampleProvider.menu("New", "Item", ExampleProvider.NEW_ITEM);
    }

    /** Agrees to every step; a sort (205) is remembered for getSortedColumn. */
    public boolean onNotify(JFrame frame, int notifyId, int state) {
        if (notifyId == 205) {
            _sortedColumn = state;
        }
        return true;
    }

    public void addContainerListener(SCContainerListener listener) {
        _listeners.addElement(listener);
    }

    public void removeContainerListener(SCContainerListener listener) {
        _listeners.removeElement(listener);
    }

    public Object[] getDetailsPanels() {
        return null;
    }

    /** The Charts folder shows its items in a list tab and a chart tab; the others in the one list. */
    public Object[] getDetailsPanels(JFrame frame) {
        if (!_name.equals("Charts")) {
            return null;
        }
        return new Object[] { panel("DETAILS_LIST", "List"), panel("DETAILS_CHART", "Chart") };
    }

    private static SCViewerDetailsPanel2 panel(final String type, final String name) {
        return new SCViewerDetailsPanel2() {
            public String getPanelType() {
                return type;
            }

            public String getPanelName() {
                return name;
            }

            public SCDetailsContainer getSCDetailsContainer() {
                return null;
            }
        };
    }

    /** Keeps the widths the user gave the shown columns for the headers. */
    public void columnWidthsChanged(int[] widths) {
        for (int i = 0; i < widths.length; i++) {
            _widths[_visibleColumns[i]] = widths[i];
        }
    }

    public int getSortedColumn() {
        return _sortedColumn;
    }

    public int[] getVisibleColumns() {
        return _visibleColumns;
    }

    public void setVisibleColumns(int[] headerIndices) {
        _visibleColumns = headerIndices;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return new SCToolBarButton[] { new SCToolBarButton(new JButton("New Item"), 3001) };
    }

    public SCToolBarButton[] getContextToolBarButtons() {
        return new SCToolBarButton[] { new SCToolBarButton(new JButton("Reverse"), ExampleProvider.REVERSE) };
    }

    public SCMenu[] getContextMenuBarMenus() {
        return new SCMenu[] { ExampleProvider.menu("Folder", "Reverse Order", ExampleProvider.REVERSE) };
    }
}
