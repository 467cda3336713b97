/*
 * Exercises TableSorter directly, on the event thread, over a one-column DefaultTableModel of
 * strings. The first test sends header mouse events through TreeDetailsTest.mouse and takes a
 * snapshot of the sorter's view after each step. The second test sorts model row indexes with the
 * sorter's own comparator.
 */
package com.sybase.central.viewer;

import static com.sybase.central.viewer.ViewerTestSupport.edt;
import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * A TableSorter put over a table and its model, with no details list: header clicks, column
 * resizes, rows the model adds or removes itself, and the integer order.
 */
public class TableSorterTest {

    static DefaultTableModel model(String... sizes) {
        // One column named Size, with one row per given string, in the order given.
        DefaultTableModel model = new DefaultTableModel(new Object[] { "Size" }, 0);
        for (String size : sizes) {
            model.addRow(new Object[] { size });
        }
        return model;
    }

    static List<Object> rows(TableSorter sorter) {
        // Reads column 0 through the sorter, top to bottom, so the snapshot is the sorted view and
        // not the model's order.
        List<Object> rows = new ArrayList<>();
        for (int row = 0; row < sorter.getRowCount(); row++) {
            rows.add(sorter.getValueAt(row, 0));
        }
        return rows;
    }

    static void mouse(JTableHeader header, int id) {
        // The point (10, 5) lies inside the header of the only column.
        TreeDetailsTest.mouse(header, id, new Point(10, 5), 1, MouseEvent.BUTTON1);
    }

    @Test
    public void aHeaderClickSortsAsTextAResizeSortsNothingAndModelRowsAreFollowed() {
        DefaultTableModel model = model("b", "c", "a");
        // Every step runs inside one edt call, so the table, the sorter and the model only change
        // on the event thread.
        List<List<Object>> seen = edt(() -> {
            JTable table = new JTable();
            TableSorter sorter = new TableSorter(table, model);
            table.setModel(sorter);
            JTableHeader header = table.getTableHeader();
            List<List<Object>> all = new ArrayList<>();

            mouse(header, MouseEvent.MOUSE_PRESSED);
            mouse(header, MouseEvent.MOUSE_RELEASED);
            all.add(rows(sorter));

            mouse(header, MouseEvent.MOUSE_PRESSED);
            // Widening the column between press and release turns the release into a resize, so
            // the second snapshot must equal the first.
            table.getColumnModel().getColumn(0).setWidth(120);
            mouse(header, MouseEvent.MOUSE_RELEASED);
            all.add(rows(sorter));

            // A row the model adds appears at the end of the view, unsorted, giving b c a d. Two
            // removals of model row 0 then take out b and c, leaving a and d.
            model.addRow(new Object[] { "d" });
            all.add(rows(sorter));
            model.removeRow(0);
            model.removeRow(0);
            all.add(rows(sorter));
            return all;
        });
        assertEquals(Arrays.asList("a", "b", "c"), seen.get(0));
        assertEquals(Arrays.asList("a", "b", "c"), seen.get(1));
        assertEquals(Arrays.asList("b", "c", "a", "d"), seen.get(2));
        assertEquals(Arrays.asList("a", "d"), seen.get(3));
    }

    @Test
    public void theIntegerOrderPutsTextBeforeEveryNumber() {
        TableSorter sorter = edt(() -> new TableSorter(new JTable(), model("5", "", "3", "x", "10")));
        Integer[] rows = { 0, 1, 2, 3, 4 };
        // The array holds model row indexes. The expected 1, 3, 2, 0, 4 reads "", "x", "3", "5",
        // "10": texts come first, and numbers compare by value, so 5 comes before 10.
        Arrays.sort(rows, sorter.new SortComparator(0, 1));
        assertEquals(Arrays.asList(1, 3, 2, 0, 4), Arrays.asList(rows));
    }
}
