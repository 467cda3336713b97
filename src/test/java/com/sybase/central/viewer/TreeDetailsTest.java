/*
 * Runs the viewer with the example plug-in loaded before each test and closes it after. Each test
 * checks the tree, the details list, the menus, the toolbar and the property sheets by sending the
 * same mouse and key events a user's actions would, or by calling commands by id. Every read or
 * change of a Swing component goes through edt, which runs code on the event thread and returns
 * its value. Actions that open a window are queued with later, so the test can go on to find that
 * window by its title or message. The helpers at the end turn folder names into tree paths, select
 * rows, and build events at points taken from the components' own geometry.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCItem;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The tree and the details list over the README's example plug-in (folder Example
 * with Item 1 to 3 of sizes 10 to 30 and the sub-folders Documents and Charts), loaded at start,
 * driven through the viewer's own tree, table, menus and toolbar. The example's classes live in
 * its own class loader, so its items are read through the tree, the table and the plug-in API.
 */
public class TreeDetailsTest {

    @Before
    public void startWithTheExample() throws IOException {
        startWithExample();
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        closeViewer();
    }

    @Test
    public void selectingExpandingAndCollapsingShowTheFoldersAndTheirItems() {
        select("Example");
        assertEquals("Example", current());
        assertEquals(List.of("Name", "Size", "Kind"), headers());
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Documents", "Charts"), column(0));
        assertEquals(List.of("10", "20", "30", "2", "4"), column(1));
        assertEquals(List.of("Item", "Item", "Item", "Folder", "Folder"), column(2));
        // Cells of the Name column hold DetailsList.ColData values, and the first row's value
        // carries an icon.
        assertNotNull(edt(() -> ((DetailsList.ColData) table().getValueAt(0, 0)).icon));
        assertEquals("Example", edt(() -> tree().getToolTipText(mouseAt(tree(), path("Example")))));

        edt(() -> tree().expandPath(path("Example")));
        // Expanding shows only the sub-folders in the tree; the items stay in the list.
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Documents", "Charts"), treeRows());
        edt(() -> tree().collapsePath(path("Example")));
        assertEquals(List.of(text("STR_APP_NAME"), "Example"), treeRows());
    }

    @Test
    public void doubleClickOnAFolderRowOpensItAndEnterOpensAnItem() {
        select("Example");
        JTable list = edt(() -> table());
        // Row 3 is Documents. Two press/release pairs with click counts 1 and then 2 form a double
        // click.
        Point documents = cell(3, 0);
        for (int clicks = 1; clicks <= 2; clicks++) {
            mouse(list, MouseEvent.MOUSE_PRESSED, documents, clicks, MouseEvent.BUTTON1);
            mouse(list, MouseEvent.MOUSE_RELEASED, documents, clicks, MouseEvent.BUTTON1);
        }
        assertEquals("Documents", current());
        assertEquals(List.of("Item 1", "Item 2"), column(0));

        JTable table = edt(() -> table());
        later(() -> table.dispatchEvent(keyEvent(table, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, 0)));
        // The example answers Enter with a message naming the item, and the test closes it with
        // OK.
        click(dialogSaying("Opened Item 1"), text("STR_DLG_OK_BUTTON"));
    }

    @Test
    public void headerClicksSortSizeAsNumbersAndNameAsTextBothWays() {
        select("Example");
        clickHeader(1);
        // Size compares as numbers, so 2 and 4 come before 10. As text, "10" would sort before
        // "2".
        assertEquals(List.of("2", "4", "10", "20", "30"), column(1));
        clickHeader(1);
        assertEquals(List.of("30", "20", "10", "4", "2"), column(1));
        // the folder keeps the sort, and gives its items in that order when opened again
        select("Example", "Documents");
        select("Example");
        assertEquals(List.of("30", "20", "10", "4", "2"), column(1));
        clickHeader(0);
        // Name sorts as text, and Charts, Documents, Item fall in letter order C, D, I.
        assertEquals(List.of("Charts", "Documents", "Item 1", "Item 2", "Item 3"), column(0));
        // View > Sort > Name, on the column sorted last, turns the direction
        edt(() -> manager().menuItemSelected(1022, 0));
        assertEquals(List.of("Item 3", "Item 2", "Item 1", "Documents", "Charts"), column(0));
    }

    @Test
    public void withSizeHiddenTheKindColumnSortsAsText() {
        select("Example");
        removeColumn("Size");
        // With Size removed, Kind is column 1, and it sorts as text: Folder before Item.
        clickHeader(1);
        assertEquals(List.of("Folder", "Folder", "Item", "Item", "Item"), column(1));
    }

    @Test
    public void chooseColumnsHidesSizeAndTheFolderKeepsTheChoice() {
        select("Example");
        removeColumn("Size");
        assertEquals(List.of("Name", "Kind"), headers());
        assertEquals(List.of("Item", "Item", "Item", "Folder", "Folder"), column(1));

        select("Example", "Documents");
        // Documents was never changed, so it still shows all three columns, while Example keeps
        // its own choice.
        assertEquals(List.of("Name", "Size", "Kind"), headers());
        select("Example");
        assertEquals(List.of("Name", "Kind"), headers());
    }

    @Test
    public void selectAllInvertSelectionAndTypeAheadInTheListAndTheTree() {
        select("Example");
        // the top folder cannot be deleted; its items can
        assertFalse(edt(() -> manager().getMenuManager().isEditMenuItemEnabled(106)));
        // Command 1019 selects every row, and command 1020 inverts the selection.
        command(1019);
        assertEquals(List.of(0, 1, 2, 3, 4), selectedRows());
        assertTrue(edt(() -> manager().getMenuManager().isEditMenuItemEnabled(106)));
        selectRows(0);
        command(1020);
        assertEquals(List.of(1, 2, 3, 4), selectedRows());

        // a repeated letter moves on to the next match; after a pause, letters make a prefix
        selectRows(0);
        JTable table = edt(() -> table());
        // From Item 1, one "i" moves to Item 2, and a second "i" moves to Item 3, since a repeated
        // letter steps to the next match.
        type(table, "i");
        assertEquals(List.of(1), selectedRows());
        type(table, "i");
        assertEquals(List.of(2), selectedRows());
        // Polls until the list has dropped the letters typed so far.
        waitFor("the pause that clears the typed letters", () -> typedSoFar(table).isEmpty());
        // With the buffer empty, "d" then "o" form the prefix "do", which matches Documents at row
        // 3.
        type(table, "do");
        assertEquals(List.of(3), selectedRows());

        edt(() -> tree().expandPath(path("Example")));
        // In the tree, type-ahead both selects and opens Charts.
        type(tree(), "c");
        assertEquals("Charts", current());
    }

    @Test
    public void backForwardAndUpFollowTheHistoryAndAreEnabledOnlyWhenPossible() {
        // The three flags are back, forward and up. At the start none is enabled; after two
        // folders are visited, back and up are enabled but forward is not.
        assertEquals(List.of(false, false, false), navigation());
        select("Example");
        select("Example", "Documents");
        assertEquals(List.of(true, false, true), navigation());

        // Button 1011 returns to Example and enables forward. Command 1012 goes forward to
        // Documents and 1013 goes up to Example. Back then gives Documents, the folder visited
        // before going up, not Example's parent.
        edt(() -> toolBarButton(1011).doClick());
        assertEquals("Example", current());
        assertEquals(List.of(true, true, true), navigation());
        command(1012);
        assertEquals("Documents", current());
        command(1013);
        assertEquals("Example", current());
        command(1011);
        assertEquals("Documents", current());
    }

    @Test
    public void pathDropDownShowsThePathAndSelectsTheChosenFolder() {
        select("Example", "Charts");
        // The first JComboBox that find reaches in the frame. Its entries are the path from the
        // root down to the open folder.
        JComboBox combo = edt(() -> find(frame(), JComboBox.class, c -> true));
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Charts"), edt(() -> {
            List<String> path = new ArrayList<>();
            for (int i = 0; i < combo.getItemCount(); i++) {
                path.add(combo.getItemAt(i).toString());
            }
            return path;
        }));
        assertEquals("Charts", edt(() -> combo.getSelectedItem().toString()));

        // Choosing entry 1 opens Example, and the drop-down shrinks to the two entries of the new
        // path.
        edt(() -> combo.setSelectedIndex(1));
        assertEquals("Example", current());
        assertEquals(2, (int) edt(() -> combo.getItemCount()));
    }

    @Test
    public void arrowKeysMoveTheHighlightAndOpenTheFolderAfterAPause() {
        select("Example");
        edt(() -> tree().expandPath(path("Example")));
        // in one go on the event thread, where the pause's timer cannot run in between
        List<String> moved = edt(() -> {
            // DOWN moves from Example to Documents and END to the last row, Charts. The opened
            // folder stays Example until the pause has passed.
            press(tree(), KeyEvent.VK_DOWN);
            press(tree(), KeyEvent.VK_END);
            return List.of(tree().getSelectionPath().getLastPathComponent().toString(), current());
        });
        assertEquals(List.of("Charts", "Example"), moved);
        // Polls until the delayed open has made Charts the selected folder.
        waitFor("Charts to open", () -> manager().getSelectedTreeItem().toString().equals("Charts"));
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Item 4"), column(0));
    }

    @Test
    public void refreshFolderRereadsTheSubtreeKeepsItsExpansionAndResetsTheHistory() {
        select("Example", "Documents");
        select("Example");
        // The old node is kept so the test can show the refresh built a new one.
        TreeItem documents = edt(() -> (TreeItem) path("Example", "Documents").getLastPathComponent());
        // Command 1005 keeps Example open and Documents expanded, but clears back and forward. Up
        // stays enabled.
        command(1005);
        assertEquals("Example", current());
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Documents", "Charts"), treeRows());
        assertNotSame(documents, edt(() -> path("Example", "Documents").getLastPathComponent()));
        assertEquals(5, column(0).size());
        assertEquals(List.of(false, false, true), navigation());
    }

    @Test
    public void refreshAllRereadsTheTreeAndKeepsExpansionAndSelectionByName() {
        select("Example", "Charts");
        TreeItem charts = edt(() -> (TreeItem) path("Example", "Charts").getLastPathComponent());
        // After command 1006 the selection is restored to a new node named Charts, and its four
        // items are listed again.
        command(1006);
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Documents", "Charts"), treeRows());
        assertEquals("Charts", current());
        assertNotSame(charts, edt(() -> manager().getSelectedTreeItem()));
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Item 4"), column(0));
    }

    @Test
    public void contextMenusOfANodeARowSeveralRowsAndEmptySpace() {
        select("Example");
        edt(() -> tree().expandPath(path("Example")));
        // The right click selects the node before its menu appears. The expected list is the
        // menu's item texts, in order.
        rightClick(tree(), edt(() -> mouseAt(tree(), path("Example", "Documents")).getPoint()));
        assertEquals("Documents", current());
        assertEquals(List.of("Cut", "Copy", "Paste", "Delete", "Undo", "Redo", "Reverse Order", "New Window",
                "Properties", "Example"), shown(popup()));

        select("Example");
        JTable table = edt(() -> table());
        // A single item's menu starts with Open and lacks the folder-only Reverse Order and New
        // Window.
        rightClick(table, cell(0, 0));
        assertEquals(List.of("Open", "Cut", "Copy", "Paste", "Delete", "Undo", "Redo", "Properties", "Example"),
                shown(popup()));

        // an item and a folder share only what both menus hold
        selectRows(0, 3);
        rightClick(table, cell(0, 0));
        assertEquals(List.of("Cut", "Copy", "Paste", "Delete", "Undo", "Redo", "Properties", "Example"),
                shown(popup()));

        DetailsList list = edt(() -> list());
        // A point 5 pixels in from the list's bottom-right corner falls below the five rows, so
        // the click hits no row.
        Point empty = edt(() -> new Point(list.getWidth() - 5, list.getHeight() - 5));
        rightClick(list, empty);
        JPopupMenu menu = popup();
        assertEquals(List.of("Cut", "Copy", "Paste", "Delete", "Undo", "Redo", "Reverse Order", "New Window",
                "Properties", "Example", text("STR_FILE_NEW_ITEM")), shown(menu));
        // the folder's own command and the creation command reach the folder
        choose(item(menu, "Reverse Order"));
        // Reverse Order turns the list around: Charts, Documents, Item 3, Item 2, Item 1.
        assertEquals(List.of("Charts", "Documents", "Item 3", "Item 2", "Item 1"), column(0));
        rightClick(list, empty);
        JMenu create = (JMenu) item(popup(), text("STR_FILE_NEW_ITEM"));
        choose(item(create.getPopupMenu(), "Item"));
        // The new item is appended as the sixth row.
        assertEquals("Item 6", column(0).get(5));
    }

    @Test
    public void fileMenuHoldsNewAndTheSelectionsMenuWithoutTheEditCommands() {
        select("Example");
        selectRows(0);
        JMenu file = menu(0);
        // menu(0) is File. With one row selected it holds New, the row's own commands and Exit,
        // but not Cut, Copy, Paste or Delete.
        assertEquals(List.of(text("STR_FILE_NEW_ITEM"), "Open", "Undo", "Redo", "Properties", "Example",
                text("STR_FILE_EXIT_ITEM")), texts(file.getPopupMenu()));

        JMenu create = (JMenu) item(file.getPopupMenu(), text("STR_FILE_NEW_ITEM"));
        choose(item(create.getPopupMenu(), "Item"));
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Documents", "Charts", "Item 6"), column(0));
    }

    @Test
    public void cutMovesAndCopyCopiesItemsThroughTheClipboardToAnotherFolder() {
        select("Example");
        // Command 103 stays disabled until a cut or copy has put something on the clipboard.
        assertFalse(edt(() -> manager().getMenuManager().isEditMenuItemEnabled(103)));
        selectRows(1);
        command(101);
        // The cut removes Item 2 from Example at once.
        assertEquals(List.of("Item 1", "Item 3", "Documents", "Charts"), column(0));

        select("Example", "Documents");
        assertTrue(edt(() -> manager().getMenuManager().isEditMenuItemEnabled(103)));
        command(103);
        // Pasting into Documents appends the cut item, even though Documents already has an Item
        // 2.
        assertEquals(List.of("Item 1", "Item 2", "Item 2"), column(0));

        selectRows(0);
        command(102);
        select("Example", "Charts");
        command(103);
        // The copy leaves Documents as it was, as the check after it shows, and adds Item 1 at the
        // end of Charts.
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Item 4", "Item 1"), column(0));
        select("Example", "Documents");
        assertEquals(List.of("Item 1", "Item 2", "Item 2"), column(0));
    }

    @Test
    public void deleteRemovesRowAndNodeAndTheSelectionMovesToTheNextFolderOrTheParent() {
        select("Example", "Documents");
        // Deleting the open folder Documents selects its next sibling, Charts. Deleting Charts,
        // which has no next sibling, selects the parent, Example.
        command(106);
        assertEquals("Charts", current());
        command(106);
        assertEquals("Example", current());
        assertEquals(List.of(text("STR_APP_NAME"), "Example"), treeRows());
        assertEquals(List.of("Item 1", "Item 2", "Item 3"), column(0));

        selectRows(0);
        command(106);
        assertEquals(List.of("Item 2", "Item 3"), column(0));
        // After a row is deleted, no row stays selected and the open folder does not change.
        assertEquals(List.of(), selectedRows());
        assertEquals("Example", current());
    }

    @Test
    public void altEnterOpensThePropertySheetWhoseApplyAndOkRenameTheItem() {
        select("Example");
        selectRows(0);
        JTable table = edt(() -> table());
        later(() -> {
            // The press and the release of Alt+Enter are sent in one queued task, and the sheet is
            // then found by its title.
            table.dispatchEvent(keyEvent(table, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK));
            table.dispatchEvent(keyEvent(table, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK));
        });
        Window sheet = window("Item 1 Properties");
        JTabbedPane pages = edt(() -> find(sheet, JTabbedPane.class, p -> true));
        assertEquals(List.of("General", "Details"), edt(() -> List.of(pages.getTitleAt(0), pages.getTitleAt(1))));
        AbstractButton apply = button(sheet, text("STR_PROP_APPLY_BUTTON"));
        // Apply stays disabled until a field changes.
        assertFalse(edt(() -> apply.isEnabled()));

        JTextField name = edt(() -> find(sheet, JTextField.class, f -> true));
        edt(() -> name.setText("Renamed"));
        // Apply renames the item while the sheet stays open. OK then applies the second name and
        // closes the sheet.
        edt(() -> apply.doClick());
        assertEquals("Renamed", column(0).get(0));
        edt(() -> name.setText("Final"));
        click(sheet, text("STR_DLG_OK_BUTTON"));
        assertFalse(edt(() -> sheet.isShowing()));
        assertEquals("Final", column(0).get(0));
    }

    @Test
    public void undoAndRedoTheLastDelete() {
        select("Example");
        selectRows(0);
        command(106);
        assertEquals(List.of("Item 2", "Item 3", "Documents", "Charts"), column(0));
        assertTrue(edt(() -> manager().getMenuManager().isEditMenuItemEnabled(108)));
        command(108);
        // Undo puts Item 1 back at the end of the list, not at its old place, and redo deletes it
        // again.
        assertEquals(List.of("Item 2", "Item 3", "Documents", "Charts", "Item 1"), column(0));
        command(109);
        assertEquals(List.of("Item 2", "Item 3", "Documents", "Charts"), column(0));
    }

    @Test
    public void draggingRowsOntoAFolderNodeMovesOrCopiesThem() {
        select("Example");
        edt(() -> tree().expandPath(path("Example")));
        selectRows(1);
        Point documents = edt(() -> mouseAt(tree(), path("Example", "Documents")).getPoint());
        // drop returns the action accepted at drag-enter. A move onto Documents takes the row out
        // of Example.
        assertEquals(DnDConstants.ACTION_MOVE, drop(tree().getDropTarget(), documents, DnDConstants.ACTION_MOVE));
        assertEquals(List.of("Item 1", "Item 3", "Documents", "Charts"), column(0));

        selectRows(0);
        Point charts = edt(() -> mouseAt(tree(), path("Example", "Charts")).getPoint());
        // A copy onto Charts leaves Example unchanged. Documents holds the moved Item 2, and
        // Charts gains Item 1 at its end.
        assertEquals(DnDConstants.ACTION_COPY, drop(tree().getDropTarget(), charts, DnDConstants.ACTION_COPY));
        assertEquals(List.of("Item 1", "Item 3", "Documents", "Charts"), column(0));
        select("Example", "Documents");
        assertEquals(List.of("Item 1", "Item 2", "Item 2"), column(0));
        select("Example", "Charts");
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Item 4", "Item 1"), column(0));
    }

    @Test
    public void theExamplesEventsRebuildReorderAndRenameTreeAndList() {
        select("Example", "Documents");
        select("Example");
        // event 2 and, by undo, event 1 of a folder take its node out of the tree and put it back
        selectRows(3);
        // Row 3 is Documents. Deleting it removes its node, and undo puts it back after Charts,
        // both in the tree and in the list.
        command(106);
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Charts"), treeRows());
        command(108);
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Charts", "Documents"), treeRows());
        assertEquals(List.of("Item 1", "Item 2", "Item 3", "Charts", "Documents"), column(0));
        // event 3: the folder's items come again, reversed
        command(6000);
        assertEquals(List.of("Documents", "Charts", "Item 3", "Item 2", "Item 1"), column(0));
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Documents", "Charts"), treeRows());
        // event 6 of a folder renames its node and its row
        selectRows(1);
        // Row 1 is now Charts, and command 107 opens its property sheet.
        later(() -> manager().menuItemSelected(107));
        Window sheet = window("Charts Properties");
        edt(() -> find(sheet, JTextField.class, f -> true).setText("Graphs"));
        click(sheet, text("STR_DLG_OK_BUTTON"));
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Documents", "Graphs"), treeRows());
        assertEquals("Graphs", column(0).get(1));
    }

    @Test
    public void expandCollapseAndSelectEventsMoveTheTree() {
        select("Example");
        SCContainer example = edt(() -> manager().getSelectedTreeItem().getContainer());
        ContainerListener listener = edt(() -> manager().getSelectedTreeItem().getContainerListener());
        // The events are built here and passed straight to the folder's listener. Type 4 leaves
        // Example expanded, type 7 with Charts as its subject selects Charts, and type 5 collapses
        // Example, which makes it the selected folder again.
        edt(() -> listener.containerChanged(new SCContainerEvent(example, 4, example)));
        assertEquals(List.of(text("STR_APP_NAME"), "Example", "Documents", "Charts"), treeRows());
        SCContainer charts = edt(() -> ((TreeItem) path("Example", "Charts").getLastPathComponent()).getContainer());
        edt(() -> listener.containerChanged(new SCContainerEvent(example, 7, charts)));
        assertEquals("Charts", current());
        edt(() -> listener.containerChanged(new SCContainerEvent(example, 5, example)));
        assertEquals(List.of(text("STR_APP_NAME"), "Example"), treeRows());
        assertEquals("Example", current());
    }

    @Test
    public void draggingAColumnBorderReportsTheWidthsWhichTheFolderKeeps() {
        select("Example");
        JTableHeader header = edt(() -> table().getTableHeader());
        int width = edt(() -> header.getHeaderRect(0).width);
        // The press lands 1 pixel inside the right border of column 0, so the drag resizes that
        // column. The release comes 40 pixels further right: for a width of 75, the press is at x
        // 74, the release at x 114, and the new width is 115.
        Point border = new Point(width - 1, 5);
        Point moved = new Point(width + 39, 5);
        mouse(header, MouseEvent.MOUSE_PRESSED, border, 1, MouseEvent.BUTTON1);
        mouse(header, MouseEvent.MOUSE_DRAGGED, moved, 0, MouseEvent.BUTTON1);
        mouse(header, MouseEvent.MOUSE_RELEASED, moved, 1, MouseEvent.BUTTON1);
        assertEquals(width + 40, (int) edt(() -> table().getColumnModel().getColumn(0).getWidth()));

        select("Example", "Documents");
        // Documents keeps its own width, and Example gets its wider column back.
        assertEquals(width, (int) edt(() -> table().getColumnModel().getColumn(0).getWidth()));
        select("Example");
        assertEquals(width + 40, (int) edt(() -> table().getColumnModel().getColumn(0).getWidth()));
    }

    // --- the viewer's components -------------------------------------------------------------

    /** The folder the viewer has opened. */
    private static String current() {
        // The toString of the folder the manager reports as selected.
        return edt(() -> manager().getSelectedTreeItem().toString());
    }

    /** The tree path of the folders named, below the root. */
    private static TreePath path(String... names) {
        // Starts at the root; with no names, the result is the root's path alone.
        TreeItem node = (TreeItem) tree().getModel().getRoot();
        TreePath path = new TreePath(node);
        for (String name : names) {
            TreeItem parent = node;
            node = null;
            for (int i = 0; i < parent.getChildCount(); i++) {
                // The loop does not stop at a match, so when two children share a name, the last
                // one is chosen. A name with no match fails the assertNotNull below.
                if (parent.getChildAt(i).toString().equals(name)) {
                    node = (TreeItem) parent.getChildAt(i);
                }
            }
            assertNotNull("no folder " + name, node);
            path = path.pathByAddingChild(node);
        }
        return path;
    }

    /** Selects the folder in the tree, expanding the folders above it, as clicks on them do. */
    private static void select(String... names) {
        for (int i = 0; i < names.length; i++) {
            // For i = 0 the prefix is empty, so the root is expanded first, then each ancestor in
            // turn, before the full path is selected.
            String[] above = java.util.Arrays.copyOf(names, i);
            edt(() -> tree().expandPath(path(above)));
        }
        edt(() -> tree().setSelectionPath(path(names)));
    }

    private static List<String> headers() {
        return edt(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < table().getColumnCount(); i++) {
                names.add(table().getColumnName(i));
            }
            return names;
        });
    }

    private static void selectRows(int... rows) {
        edt(() -> {
            // The old selection is cleared first, so passing no rows leaves nothing selected.
            table().clearSelection();
            for (int row : rows) {
                table().addRowSelectionInterval(row, row);
            }
        });
    }

    private static List<Integer> selectedRows() {
        return edt(() -> {
            List<Integer> rows = new ArrayList<>();
            for (int row : table().getSelectedRows()) {
                rows.add(row);
            }
            return rows;
        });
    }

    /** Back, forward and up of the toolbar: enabled or not. */
    private static List<Boolean> navigation() {
        return edt(() -> List.of(toolBarButton(1011).isEnabled(), toolBarButton(1012).isEnabled(),
                toolBarButton(1013).isEnabled()));
    }

    /** View > Choose Columns: the column taken out of the selected ones, then OK. */
    private static void removeColumn(String name) {
        later(() -> manager().menuItemSelected(1021));
        Window dialog = window(text("STR_CUSTOMIZE_DLG_TITLE"));
        CustomizeDlgJPanel panel = edt(() -> find(dialog, CustomizeDlgJPanel.class, p -> true));
        edt(() -> {
            SCMultiList chosen = panel.chosenColumnsMultiList;
            // Fails early if the dialog does not open with exactly Size and Kind chosen, before
            // the named row is removed.
            assertEquals(List.of("Size", "Kind"), List.of(chosen.getStringAt(0, 0), chosen.getStringAt(1, 0)));
            int row = chosen.findRow(name);
            chosen.setRowSelectionInterval(row, row);
            panel.removeButton.doClick();
        });
        click(dialog, text("STR_DLG_OK_BUTTON"));
    }

    // --- mouse and keys, as the windowing system delivers them ------------------------------------

    private static Point cell(int row, int column) {
        return edt(() -> {
            Rectangle r = table().getCellRect(row, column, false);
            // A point 10 pixels into the cell, halfway down it.
            return new Point(r.x + 10, r.y + r.height / 2);
        });
    }

    private static MouseEvent mouseAt(Component c, TreePath path) {
        // The coordinates always come from the tree's node bounds, whatever component is passed.
        // The event carries no buttons or modifiers and serves only for its position.
        Rectangle r = tree().getPathBounds(path);
        return new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, r.x + 10, r.y + r.height / 2, 0, false);
    }

    static void mouse(Component c, int id, Point p, int clicks, int button) {
        // A release carries no button mask. Other events carry the mask of button 3 or button 1.
        int down = id == MouseEvent.MOUSE_RELEASED ? 0 : button == MouseEvent.BUTTON3
                ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
        // Only a button-3 press is marked as the popup trigger, which is why rightClick sends the
        // press alone.
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), down, p.x, p.y, clicks,
                button == MouseEvent.BUTTON3 && id == MouseEvent.MOUSE_PRESSED, button)));
    }

    private static void rightClick(Component c, Point p) {
        mouse(c, MouseEvent.MOUSE_PRESSED, p, 1, MouseEvent.BUTTON3);
    }

    private static void clickHeader(int column) {
        JTableHeader header = edt(() -> table().getTableHeader());
        // y = 5 lies inside the header, and x is the column's centre.
        Point p = edt(() -> new Point((int) header.getHeaderRect(column).getCenterX(), 5));
        mouse(header, MouseEvent.MOUSE_PRESSED, p, 1, MouseEvent.BUTTON1);
        mouse(header, MouseEvent.MOUSE_RELEASED, p, 1, MouseEvent.BUTTON1);
    }

    private static KeyEvent keyEvent(Component c, int id, int code, int modifiers) {
        // Pressed and released events carry a key code, so their character is CHAR_UNDEFINED.
        return new KeyEvent(c, id, System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED);
    }

    private static void press(Component c, int code) {
        edt(() -> c.dispatchEvent(keyEvent(c, KeyEvent.KEY_PRESSED, code, 0)));
    }

    private static void type(Component c, String text) {
        for (char ch : text.toCharArray()) {
            // Typed events carry the character and VK_UNDEFINED as the key code. Each character is
            // sent in its own edt call.
            edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_UNDEFINED, ch)));
        }
    }

    /**
     * Drags the selected rows over the drop target and drops them there, through the target's
     * listener as the windowing system calls it; the action it accepted.
     */
    private static int drop(DropTarget target, Point p, int action) {
        // Starts at ACTION_NONE, so a drag the target rejects returns none. The value is set on
        // the event thread and read back here once edt has returned.
        AtomicInteger accepted = new AtomicInteger(DnDConstants.ACTION_NONE);
        edt(() -> {
            // Wraps each selected list item as a transferable, as a drag of those rows would.
            TransferableItems items = new TransferableItems();
            for (Object item : list().getSelectedListItems()) {
                items.addTransferable(new TransferableSCItem((SCItem) item));
            }
            // The drag event offers the items' flavors and records the action the target accepts.
            // rejectDrag does nothing, so a rejection leaves ACTION_NONE.
            target.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), p, action, action) {
                public DataFlavor[] getCurrentDataFlavors() {
                    return items.getTransferDataFlavors();
                }

                public void acceptDrag(int dragAction) {
                    accepted.set(dragAction);
                }

                public void rejectDrag() {
                }
            });
            // The drop event uses the accepted action as its drop action and the requested one as
            // its source actions. There is no real drag session behind it, so accept, reject and
            // complete do nothing.
            target.drop(new DropTargetDropEvent(target.getDropTargetContext(), p, accepted.get(), action) {
                public Transferable getTransferable() {
                    return items;
                }

                public void acceptDrop(int dropAction) {
                }

                public void rejectDrop() {
                }

                public void dropComplete(boolean success) {
                }
            });
        });
        return accepted.get();
    }

    /** The letters the list's type-ahead holds; it drops them about a second after the last key. */
    private static String typedSoFar(JTable table) {
        try {
            // Looks up the field on the table's own runtime class, which must declare it. A
            // missing or inaccessible field fails the test with an AssertionError.
            java.lang.reflect.Field typed = table.getClass().getDeclaredField("_typedSoFar");
            typed.setAccessible(true);
            return typed.get(table).toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // --- menus and messages ------------------------------------------------------------------

    /** The texts of the context menu's items, separators left out; the menu is closed after. */
    private static List<String> shown(JPopupMenu menu) {
        // The texts are read before the menu is hidden.
        List<String> texts = texts(menu);
        edt(() -> menu.setVisible(false));
        return texts;
    }

    private static void choose(JMenuItem item) {
        // doClick fires the item as a user's click would, running its action.
        edt(() -> item.doClick());
    }
}
