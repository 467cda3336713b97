/*
 * Checks what the example plug-in adds to the viewer's window: menus, Tools, context and Help
 * extensions, the toolbar row, the bottom panel, new windows, status bar messages and details
 * tabs. setUp starts the viewer with the example before each test, and tearDown closes it after.
 * Most tests select the Example folder or its Charts folder, then inspect components through edt,
 * clicking items through edt or later. The static helpers example, select and output are shared
 * with PluginServicesTest through a static import. The private helpers read status labels, the
 * View menu, the Options dialog and the painted chart.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.*;
import static org.junit.Assert.*;

import com.sybase.central.SCProvider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What the README's example plug-in adds to the viewer's window (menus, the Tools
 * extension, context extension and Help items, the toolbar row, the bottom panel, a new window,
 * the status bar, several details tabs and the chart tab), in a viewer started from its main
 * class with the example registered and loaded.
 */
public class PluginWindowTest {

    @Before
    public void setUp() throws IOException {
        startWithExample();
    }

    @After
    public void tearDown() {
        closeViewer();
    }

    @Test
    public void pluginMenusFollowTheSelectedFolder() {
        JFrame frame = frame();
        // The viewer's menus are captured before any plug-in folder is selected, as the baseline.
        List<String> viewerMenus = menus(frame);

        select(frame, "Example");

        List<String> withPlugin = new ArrayList<>(viewerMenus);
        // The plug-in's two menus go in just before the viewer's last menu. With four viewer
        // menus, for example, Example and Folder land at indexes 3 and 4, and the last viewer menu
        // moves to index 5.
        withPlugin.addAll(viewerMenus.size() - 1, List.of("Example", "Folder"));
        assertEquals(withPlugin, menus(frame));
        // the folder's menu items are enabled by getEnabledContextCmdIds and run on the folder
        JMenuItem reverse = item(menu(frame, "Folder"), "Reverse Order");
        assertTrue(reverse.isEnabled());
        edt(() -> reverse.doClick());
        // Reverse Order runs on the folder's items, so the row that was last, Charts, comes first.
        assertEquals("Charts", column(0).get(0));

        select(frame, text("STR_APP_NAME"));
        // Selecting the viewer's root folder removes the plug-in's menus again.
        assertEquals(viewerMenus, menus(frame));
    }

    @Test
    public void aPluginAcceleratorTakesOverTheViewersUntilTheFolderChanges() {
        JFrame frame = frame();
        JMenuItem refresh = item(menu(frame, text("STR_VIEW_MENU")), text("STR_VIEW_REFRESH"));
        // Refresh's accelerator is saved so its return can be checked once the plug-in's folder is
        // left.
        KeyStroke f5 = refresh.getAccelerator();
        JMenu menu = new JMenu("Mine");
        JMenuItem mine = new JMenuItem("Reload");
        mine.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
        menu.add(mine);
        // The plug-in registers a menu whose Reload item uses the same key, F5.
        edt(() -> support().setTopLevelJMenus(new JMenu[] { menu }, example()));

        select(frame, "Example");
        assertTrue(menus(frame).contains("Mine"));
        // While the plug-in's folder is selected, Refresh gives up its accelerator so that F5
        // reaches Reload.
        assertNull(refresh.getAccelerator());

        select(frame, text("STR_APP_NAME"));
        assertFalse(menus(frame).contains("Mine"));
        assertEquals(f5, refresh.getAccelerator());
    }

    @Test
    public void toolsExtensionRunsItsCommandsAndGoesOnUnload() {
        JFrame frame = frame();
        JMenu tools = menu(frame, text("STR_TOOLS_MENU"));
        int count = edt(() -> tools.getMenuComponentCount());
        // The next-to-last Tools entry is a separator, and it sets off the plug-in's extension
        // menu that follows it.
        assertTrue(edt(() -> tools.getMenuComponent(count - 2)) instanceof JSeparator);
        JMenu extension = (JMenu) item(tools, "Example");
        assertEquals(List.of("Log Events", "Open Editor"), texts(extension.getPopupMenu()));

        edt(() -> item(extension, "Log Events").doClick());
        command(1008);
        Window log = window(text("STR_LOGVIEWER_TITLE"));
        // The log viewer opened after Log Events and command 1008 lists three rows.
        assertEquals(3, (int) edt(() -> find(log, JTable.class, t -> true).getRowCount()));

        // Tools ▸ Plug-ins ▸ Unload takes the separator and the menu away
        later(() -> manager().menuItemSelected(1018));
        Window plugins = window(text("STR_PLUGIN_TITLE"));
        click(plugins, text("STR_PLUGIN_UNLOAD_BTN"));
        click(plugins, text("STR_PLUGIN_CLOSE_BTN"));
        // Unloading removes two entries: the separator and the Example menu.
        assertEquals(count - 2, (int) edt(() -> tools.getMenuComponentCount()));
    }

    @Test
    public void contextExtensionMenuShowsTheSelectedIds() {
        JFrame frame = frame();
        select(frame, "Example");
        DetailsList details = list();

        // a right click on the first row
        edt(() -> {
            java.awt.Rectangle cell = details._table.getCellRect(0, 0, true);
            // A MOUSE_RELEASED event with button 3 and the popup-trigger flag set, 5 pixels inside
            // the first cell, stands for a right click on row 0.
            MouseEvent click = new MouseEvent(details._table, MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, cell.x + 5, cell.y + 5, 1,
                    true, MouseEvent.BUTTON3);
            details._table.dispatchEvent(click);
        });
        JPopupMenu popup = popup();
        List<Component> entries = edt(() -> List.of(popup.getComponents()));
        // The extension menu is the popup's last entry, with a separator just before it.
        JMenu extension = (JMenu) entries.get(entries.size() - 1);
        assertTrue(entries.get(entries.size() - 2) instanceof JSeparator);
        assertEquals("Example", extension.getText());
        // File holds it too
        assertTrue(texts(menu(frame, text("STR_FILE_MENU")).getPopupMenu()).contains("Example"));

        later(() -> item(extension, "Show Ids").doClick());
        // The message names the selected row by the plug-in's id and the item's name.
        Dialog ids = dialogSaying("Selected: example:Item 1");
        assertEquals(text("STR_APP_NAME"), ids.getTitle());
        click(ids, text("STR_DLG_OK_BUTTON"));
    }

    @Test
    public void helpMenuStartsWithThePluginsItems() {
        // Help is filled in when it opens
        JMenu help = opened(menu(frame(), text("STR_HELP_MENU")));
        List<String> items = texts(help.getPopupMenu());
        // The plug-in's item is listed first, ahead of the viewer's own help item.
        assertEquals(List.of("About the Example Plug-in", text("STR_SCJ_HELP_ITEM")), items.subList(0, 2));

        later(() -> item(help, "About the Example Plug-in").doClick());
        Dialog about = dialogSaying("The example plug-in of the viewer's README.");
        click(about, text("STR_DLG_OK_BUTTON"));
    }

    @Test
    public void toolbarRowHoldsThePluginsComponentsThenCreationThenContextButtons() {
        JFrame frame = frame();
        select(frame, "Example");
        JComponent row = edt(() -> find(frame, ProviderToolBar.class, t -> true));
        List<String> buttons = edt(() -> {
            List<String> texts = new ArrayList<>();
            for (Component c : row.getComponents()) {
                if (c instanceof AbstractButton) {
                    texts.add(((AbstractButton) c).getText());
                }
            }
            return texts;
        });
        // Order in the row: the plug-in's own components (Log, Editor), then the creation button,
        // then the context button.
        assertEquals(List.of("Log", "Editor", "New Item", "Reverse"), buttons);
        assertTrue(button(row, "Reverse").isEnabled());

        // the creation button's id (3001) and the context button's own id go to the folder
        click(row, "New Item");
        // New Item adds Item 6 asynchronously, so the test waits for it.
        waitFor("the new item", () -> column(0).contains("Item 6"));
        click(row, "Reverse");
        // Reverse, run after the new item exists, brings Item 6 to the top.
        assertEquals("Item 6", column(0).get(0));

        // no plug-in folder, no plug-in row
        select(frame, text("STR_APP_NAME"));
        // The row stays in the window but is emptied when the root folder is selected.
        assertEquals(0, (int) edt(() -> row.getComponentCount()));
    }

    @Test
    public void bottomPanelWithItsViewItemRememberedPerPlugin() {
        JFrame frame = frame();
        select(frame, "Example");
        JTextArea output = output(frame);
        assertTrue(output.isShowing());
        // The panel's View item is a check box with Alt+1, on because the panel is showing.
        JCheckBoxMenuItem toggle = (JCheckBoxMenuItem) viewItem("1 Output");
        assertTrue(toggle.getState());
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_1, KeyEvent.ALT_DOWN_MASK), toggle.getAccelerator());

        edt(() -> toggle.doClick());
        assertFalse(output.isShowing());
        assertFalse(((JCheckBoxMenuItem) viewItem("1 Output")).getState());

        // another folder drops the panel and its item; the example's folder keeps it hidden
        select(frame, text("STR_APP_NAME"));
        // With another folder selected the View item is gone.
        assertNull(viewItem("1 Output"));
        select(frame, "Example");
        // The hidden state is remembered for the plug-in, so coming back does not show the panel
        // again. Only command 1004 shows it.
        assertFalse(output.isShowing());
        command(1004);
        assertTrue(output.isShowing());
    }

    @Test
    public void aBottomPanelWithoutTitleIsAlwaysShownWithoutViewItem() {
        JLabel panel = new JLabel("Untitled");
        // A panel registered without a title gets no View item and so cannot be hidden.
        edt(() -> support().setBottomJComponent(panel, null, null, example(), false));

        select(frame(), "Example");
        assertTrue(panel.isShowing());
        assertNull(viewItem("1 Output"));
    }

    @Test
    public void newWindowOpensAndExitClosesOnlyIt() {
        JFrame first = frame();
        select(first, "Example");

        JMenuItem newWindow = item(menu(first, text("STR_FILE_MENU")), "New Window");
        // openedWhile gathers the windows that appear during the click. The new frame is the first
        // JFrame among them.
        JFrame second = (JFrame) openedWhile(() -> edt(() -> newWindow.doClick())).stream()
                .filter(w -> w instanceof JFrame).findFirst().get();
        // The new window is placed 25 pixels right of and below the first one, which the test
        // waits for.
        waitFor("the new window at +25,+25", () -> second.getX() == first.getX() + 25
                && second.getY() == first.getY() + 25);
        // its own focus, which takes the plug-in's menu to it, comes before it closes
        up(second);
        select(second, "Example");
        assertTrue(menus(second).contains("Example"));
        assertTrue(output(second).isShowing());

        // Exit in the second window closes only that window.
        edt(() -> item(menu(second, text("STR_FILE_MENU")), text("STR_FILE_EXIT_ITEM")).doClick());

        assertFalse(second.isShowing());
        assertTrue(first.isShowing());
        // the first window, focused again, gets the plug-in's menu, panel and status bar back
        edt(() -> {
            JTree tree = find(first, JTree.class, t -> true);
            // A synthetic FOCUS_GAINED on the first window's tree stands for focus returning to
            // it, which brings the plug-in's menu, panel and status bar back there.
            tree.dispatchEvent(new FocusEvent(tree, FocusEvent.FOCUS_GAINED));
        });
        assertTrue(menus(first).contains("Example"));
        assertTrue(output(first).isShowing());
        assertTrue(status(first, " Example plug-in 1.0"));
    }

    @Test
    public void statusBarShowsThePluginsLabelAndItsMessages() {
        JFrame frame = frame();
        select(frame, "Example");
        // Status texts carry a leading space, as the label shows them.
        assertTrue(status(frame, " Example plug-in 1.0"));

        // Copy sets a message, which takes the label's place until the message is cleared
        edt(() -> list()._table.setRowSelectionInterval(0, 0));
        command(102);
        assertTrue(status(frame, " 1 item(s) on the clipboard"));
        assertFalse(status(frame, " Example plug-in 1.0"));
        // A null message clears the Copy message, and the plug-in's label shows again.
        edt(() -> support().setStatusBarMessage(null));
        assertTrue(status(frame, " Example plug-in 1.0"));

        select(frame, text("STR_APP_NAME"));
        assertFalse(status(frame, " Example plug-in 1.0"));
    }

    @Test
    public void severalDetailsTabsSwitchAndTakeTheOptionsPlacement() {
        JFrame frame = frame();
        select(frame, "Charts");
        JTabbedPane tabs = manager().getContentPane().getPane();
        assertEquals(List.of("List", "Chart"), edt(() -> List.of(tabs.getTitleAt(0), tabs.getTitleAt(1))));
        // The Charts folder holds four items.
        assertEquals(4, (int) edt(() -> list()._table.getRowCount()));

        edt(() -> tabs.setSelectedIndex(1));
        assertEquals("Chart", edt(() -> support().getSelectedDetailsTabName()));
        // Selecting by name returns true for an existing tab and moves the selection to index 0.
        assertTrue(edt(() -> support().notifyAndSetSelectedDetailsTabByName("List")));
        assertEquals(0, (int) edt(() -> tabs.getSelectedIndex()));

        Dialog options = options();
        click(options, text("STR_OPTIONS_LEFT"));
        click(options, text("STR_DLG_OK_BUTTON"));
        // The Options dialog's Left choice moves the details tabs to the left, and both tabs
        // remain.
        assertEquals(SwingConstants.LEFT, (int) edt(() -> tabs.getTabPlacement()));
        assertEquals(2, (int) edt(() -> tabs.getTabCount()));
    }

    @Test
    public void chartDrawsTheItemsAndFollowsTheChartOptions() {
        select(frame(), "Charts");
        JTabbedPane tabs = manager().getContentPane().getPane();
        edt(() -> tabs.setSelectedIndex(1));
        DetailsChart chart = (DetailsChart) edt(() -> manager().getContentPane().getTabPage(1));
        JTable legend = edt(() -> find(chart, JTable.class, t -> true));
        // Legend rows 0 and 3 give Item 1 with size 10 and Item 4 with size 40. Item 4 is the
        // largest of the four.
        assertEquals(List.of("Item 1 Size 10", "Item 4 Size 40"), edt(() -> List.of(row(legend, 0), row(legend, 3))));
        // The header shows the default update interval of 10 seconds.
        assertEquals(text("STR_CHART_UPD_INT") + 10 + text("STR_CHART_SEC"), header(chart));

        Dialog options = options();
        // On the Options dialog's second tab the interval is set to 1 second and the bar chart is
        // chosen.
        edt(() -> find(options, JTabbedPane.class, t -> true).setSelectedIndex(1));
        edt(() -> find(options, JTextField.class, t -> true).setText("1"));
        click(options, text("STR_OPTIONS_RBTN_BAR"));
        click(options, text("STR_DLG_OK_BUTTON"));

        // the tab reads the options when it shows again, then at every update
        edt(() -> tabs.setSelectedIndex(0));
        edt(() -> tabs.setSelectedIndex(1));
        assertEquals(text("STR_CHART_UPD_INT") + 1 + text("STR_CHART_SEC"), header(chart));
        // Item 4, the largest, stands as a bar from the axis to the top, and lies as a line on one row
        assertTrue(rows(chart) > 5);
        // Chart type 0 is set straight in the user preferences, without the Options dialog.
        edt(() -> session().getUserPrefRepositoryInfo().setChartType(0));
        long asked = System.currentTimeMillis();
        waitFor("a line", () -> rows(chart) == 1);
        // With a 1-second interval the change must show within 5 seconds, so the chart reads the
        // preference at its updates.
        assertTrue(System.currentTimeMillis() - asked < 5000);
    }

    // ---------------------------------------------------------------------------------------

    /** The loaded example, as the viewer lists it to plug-ins. */
    static SCProvider example() {
        // Takes the first loaded provider, which is the example when it is the only one loaded.
        return edt(() -> support().getLoadedSCProviders()[0]);
    }

    /** Selects the folder of the window's tree by its name, opening Example for its folders. */
    static void select(JFrame frame, String name) {
        edt(() -> {
            JTree tree = find(frame, JTree.class, t -> true);
            // Walks the rows twice, expanding Example whenever it is met. A folder under Example
            // that appears only after expansion still gets another look before the search fails.
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < tree.getRowCount(); i++) {
                    String row = tree.getPathForRow(i).getLastPathComponent().toString();
                    if (row.equals(name)) {
                        tree.setSelectionRow(i);
                        return;
                    }
                    if (row.equals("Example")) {
                        tree.expandRow(i);
                    }
                }
            }
            // Thrown on the event thread when neither pass finds the name.
            throw new AssertionError("no folder " + name);
        });
    }

    /** The View menu's item with the text once the menu has opened, or null. */
    private static JMenuItem viewItem(String text) {
        // The View menu is opened first because its items are filled in when it opens. The result
        // is null when no item has the text.
        return item(opened(menu(frame(), text("STR_VIEW_MENU"))), text);
    }

    /** The example's Output text (the only text area of the window). */
    static JTextArea output(JFrame frame) {
        // Takes the first text area of the window and fails at once if there is none.
        JTextArea output = edt(() -> find(frame, JTextArea.class, a -> true));
        assertNotNull("no Output panel", output);
        return output;
    }

    /** Whether the window shows a label (in its status bar) with the text. */
    private static boolean status(JFrame frame, String text) {
        // Matches any label of the window with exactly this text, leading space included.
        return edt(() -> find(frame, JLabel.class, l -> text.equals(l.getText())) != null);
    }

    /** Tools ▸ Options. */
    private static Dialog options() {
        // Menu command 1014 opens Tools ▸ Options. It goes through later because the dialog is
        // modal.
        later(() -> manager().menuItemSelected(1014));
        return (Dialog) window(text("STR_OPTIONS_TITLE"));
    }

    private static String row(JTable table, int row) {
        // Joins the first three columns with single spaces, for example "Item 1 Size 10".
        return table.getValueAt(row, 0) + " " + table.getValueAt(row, 1) + " " + table.getValueAt(row, 2);
    }

    private static String header(DetailsChart chart) {
        // The header is the label that the chart's BorderLayout holds at NORTH.
        return edt(() -> ((JLabel) ((BorderLayout) chart.getLayout()).getLayoutComponent(BorderLayout.NORTH))
                .getText());
    }

    /** The rows of the drawn chart that hold the fourth series' colour. */
    private static int rows(DetailsChart chart) {
        return edt(() -> {
            // The drawing is painted into an image of its own size. Each pixel row holding at
            // least one magenta pixel counts once, because the inner loop breaks at the first
            // match. An upright bar covers many rows, while a flat line covers one.
            Component drawing = ((BorderLayout) chart.getLayout()).getLayoutComponent(BorderLayout.CENTER);
            BufferedImage image = new BufferedImage(drawing.getWidth(), drawing.getHeight(),
                    BufferedImage.TYPE_INT_RGB);
            drawing.paint(image.getGraphics());
            int rows = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    if (image.getRGB(x, y) == Color.magenta.getRGB()) {
                        rows++;
                        break;
                    }
                }
            }
            return rows;
        });
    }
}
