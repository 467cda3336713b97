package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader2;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

/**
 * A details panel that charts the items of a container over time. Every item is a data series;
 * its value is the number the item shows in the container's first numeric column (an SCHeader2
 * with isNumeric), read again at the chart update interval of the options. The chart type of the
 * options draws the series as lines (0), points (1), areas (8) or bars (9). A table below the
 * chart gives each series' current, average, maximum and minimum value.
 */
class DetailsChart extends JPanel implements SCDetailsPanel4, ActionListener {

    // chart types of the options
    private static final int LINE = 0;
    private static final int POINT = 1;
    private static final int AREA = 8;
    private static final int BAR = 9;

    // samples kept per series, which is also the width of the chart in samples
    private static final int MAX_SAMPLES = 30;

    private static final Color[] COLORS = { Color.blue, Color.red,
        new Color(0, 128, 0), Color.magenta, Color.orange, Color.cyan,
        Color.darkGray, Color.pink };

    private ScjSession _session = null;
    private SCViewerManager _viewerManager = null;
    private SCContainer _treeContainer = null;
    private SCDetailsContainer _detailsContainer = null;
    private String _panelName = null;

    private Timer _timer;
    private int _chartType = LINE;

    // of Series, in the order the items were first seen
    private Vector _series = new Vector();

    private JLabel _header = new SCLabel();
    private Chart _chart = new Chart();
    private DefaultTableModel _legendModel;

    DetailsChart(ScjSession session) {
        _session = session;

        _legendModel = new DefaultTableModel(new Object[] {
            _session.getString("STR_CHART_DATA_NAME"),
            _session.getString("STR_CHART_DESC"),
            _session.getString("STR_CHART_CUR"),
            _session.getString("STR_CHART_AVG"),
            _session.getString("STR_CHART_MAX"),
            _session.getString("STR_CHART_MIN") }, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        JTable legend = new JTable(_legendModel);
        legend.getColumnModel().getColumn(0).setCellRenderer(
            new SCIconTextTableCellRenderer());
        JScrollPane legendPane = new JScrollPane(legend);
        legendPane.setPreferredSize(new Dimension(100, 120));

        setLayout(new BorderLayout());
        add(_header, BorderLayout.NORTH);
        add(_chart, BorderLayout.CENTER);
        add(legendPane, BorderLayout.SOUTH);

        _timer = new Timer(1000, this);
    }

    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    public void setPanelName(String name) {
        _panelName = name;
    }

    public String getPanelName() {
        return _panelName;
    }

    public void setSCDetailsContainer(SCDetailsContainer dc) {
        _detailsContainer = dc;
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    public void onOpen(SCContainer parent) {
        // Like the details list, a details container is told to refresh and is opened first.
        if (_detailsContainer != null) {
            _detailsContainer.onNotify(_viewerManager.getViewerFrame(), 100, 0);
            _detailsContainer.open(0);
        }
        _treeContainer = parent;
        _series.removeAllElements();
    }

    public void onSetActive() {
        sample();
        _timer.start();
    }

    public void onKillActive() {
        _timer.stop();
    }

    public boolean onKillActiveNotification() {
        return true;
    }

    public void releaseResources() {
        _timer.stop();
        _treeContainer = null;
        _detailsContainer = null;
        _series.removeAllElements();
    }

    /**
     * Removes all resources created by this class. The object cannot be used after this call.
     */
    void releaseAllResources() {
        releaseResources();
        _timer.removeActionListener(this);
        _session = null;
        _viewerManager = null;
    }

    public JComponent getJComponent() {
        return this;
    }

    // Items are read again at every update, so changes show at the next one.
    public void addItem(SCItem item) {
    }

    public void redisplayItem(SCItem item) {
    }

    public void deleteItem(SCItem item) {
        // Without series the panel may not be open yet, so there is no container to name items.
        if (_series.isEmpty()) {
            return;
        }

        Series series = getSeries(getItemName(item));

        if (series != null) {
            _series.removeElement(series);
            updateLegend();
            _chart.repaint();
        }
    }

    // The chart has no selection.
    public void selectFirstItem() {
    }

    public void selectAllItems() {
    }

    public void invertSelectedItems() {
    }

    // the timer
    public void actionPerformed(ActionEvent e) {
        sample();
    }

    /**
     * Reads the options, then the value of every item, and shows the new values.
     */
    private void sample() {
        UserPrefRepositoryInfo options = _session.getUserPrefRepositoryInfo();
        int interval = options.getChartUpdateInterval();

        _chartType = options.getChartType();
        _timer.setDelay(interval * 1000);
        _header.setText(_session.getString("STR_CHART_UPD_INT") + interval
            + _session.getString("STR_CHART_SEC"));

        SCHeader[] headingInfo;
        Enumeration items;

        if (_detailsContainer != null) {
            headingInfo = _detailsContainer.getHeadingInfo();
            items = _detailsContainer.getItems();
        } else if (_treeContainer != null) {
            headingInfo = _treeContainer.getHeadingInfo();
            items = _treeContainer.getItems();
        } else {
            return;
        }

        SCHeader column = null;
        for (int i = 0; column == null && i < headingInfo.length; i++) {
            if (headingInfo[i] instanceof SCHeader2
                    && ((SCHeader2) headingInfo[i]).isNumeric()) {
                column = headingInfo[i];
            }
        }

        if (column != null) {
            NumberFormat format = NumberFormat.getInstance();

            while (items.hasMoreElements()) {
                SCItem item = (SCItem) items.nextElement();
                String name = getItemName(item);
                String text = item.getDisplayName(column.getId());

                // An item that shows no number gives no sample.
                try {
                    double value = format.parse(String.valueOf(text).trim()).doubleValue();
                    Series series = getSeries(name);

                    if (series == null) {
                        series = new Series(name, column.getText(),
                            COLORS[_series.size() % COLORS.length]);
                        _series.addElement(series);
                    }
                    series.add(value);
                } catch (ParseException ex) {
                }
            }
        }

        updateLegend();
        _chart.repaint();
    }

    private String getItemName(SCItem item) {
        SCHeader[] headingInfo = _detailsContainer != null
            ? _detailsContainer.getHeadingInfo()
            : _treeContainer.getHeadingInfo();

        String name = item.getDisplayName(headingInfo[0].getId());

        return name == null ? "" : name;
    }

    private Series getSeries(String name) {
        for (int i = 0; i < _series.size(); i++) {
            Series series = (Series) _series.elementAt(i);

            if (series.name.equals(name)) {
                return series;
            }
        }
        return null;
    }

    private void updateLegend() {
        NumberFormat format = NumberFormat.getInstance();

        _legendModel.setRowCount(0);
        for (int i = 0; i < _series.size(); i++) {
            Series series = (Series) _series.elementAt(i);
            double sum = 0;
            double max = series.values[0];
            double min = series.values[0];

            for (int j = 0; j < series.count; j++) {
                sum += series.values[j];
                max = Math.max(max, series.values[j]);
                min = Math.min(min, series.values[j]);
            }
            _legendModel.addRow(new Object[] {
                new SCIconTextData(new ColorIcon(series.color), series.name),
                series.description,
                format.format(series.values[series.count - 1]),
                format.format(sum / series.count),
                format.format(max),
                format.format(min) });
        }
    }

    /**
     * The values of one item, oldest first.
     */
    private static class Series {
        String name;
        String description;
        Color color;
        double[] values = new double[MAX_SAMPLES];
        int count = 0;

        Series(String name, String description, Color color) {
            this.name = name;
            this.description = description;
            this.color = color;
        }

        void add(double value) {
            if (count == MAX_SAMPLES) {
                System.arraycopy(values, 1, values, 0, MAX_SAMPLES - 1);
                count--;
            }
            values[count++] = value;
        }
    }

    /**
     * The colour of a series in the legend.
     */
    private static class ColorIcon implements Icon {
        private Color _color;

        ColorIcon(Color color) {
            _color = color;
        }

        public int getIconWidth() {
            return 12;
        }

        public int getIconHeight() {
            return 12;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(_color);
            g.fillRect(x, y, 12, 12);
        }
    }

    /**
     * Draws the series: the newest sample at the right edge, the value axis from the smallest
     * value (at most 0) to the largest.
     */
    private class Chart extends JComponent {
        private static final int MARGIN = 10;

        Chart() {
            setOpaque(true);
            setBackground(Color.white);
            setPreferredSize(new Dimension(300, 200));
        }

        protected void paintComponent(Graphics g) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());

            double max = 0;
            double min = 0;
            for (int i = 0; i < _series.size(); i++) {
                Series series = (Series) _series.elementAt(i);
                for (int j = 0; j < series.count; j++) {
                    max = Math.max(max, series.values[j]);
                    min = Math.min(min, series.values[j]);
                }
            }
            if (max == min) {
                max = min + 1;
            }

            NumberFormat format = NumberFormat.getInstance();
            String maxText = format.format(max);
            String minText = format.format(min);
            int left = MARGIN + Math.max(g.getFontMetrics().stringWidth(maxText),
                g.getFontMetrics().stringWidth(minText)) + 5;
            int top = MARGIN;
            int width = getWidth() - left - MARGIN;
            int height = getHeight() - 2 * MARGIN;
            if (width <= 0 || height <= 0) {
                return;
            }

            // axes and their limits
            g.setColor(getForeground());
            g.drawString(maxText, MARGIN, top + g.getFontMetrics().getAscent());
            g.drawString(minText, MARGIN, top + height);
            g.drawLine(left, top, left, top + height);
            g.drawLine(left, top + height, left + width, top + height);

            double step = (double) width / MAX_SAMPLES;
            int zero = top + (int) (height * max / (max - min));

            for (int i = 0; i < _series.size(); i++) {
                Series series = (Series) _series.elementAt(i);
                int[] xs = new int[series.count + 2];
                int[] ys = new int[series.count + 2];

                // sample j is drawn in slot j + (MAX_SAMPLES - count), the newest in the last slot
                for (int j = 0; j < series.count; j++) {
                    int slot = j + MAX_SAMPLES - series.count;
                    xs[j] = left + (int) (step * slot + step / 2);
                    ys[j] = top + (int) (height * (max - series.values[j]) / (max - min));
                }

                g.setColor(series.color);
                // a first sample alone is drawn as a point, as a line or an area needs two
                if (_chartType == POINT || (_chartType != BAR && series.count == 1)) {
                    for (int j = 0; j < series.count; j++) {
                        g.fillRect(xs[j] - 2, ys[j] - 2, 5, 5);
                    }
                } else if (_chartType == AREA) {
                    xs[series.count] = xs[series.count - 1];
                    ys[series.count] = zero;
                    xs[series.count + 1] = xs[0];
                    ys[series.count + 1] = zero;
                    g.setColor(new Color(series.color.getRed(), series.color.getGreen(),
                        series.color.getBlue(), 96));
                    g.fillPolygon(xs, ys, series.count + 2);
                    g.setColor(series.color);
                    g.drawPolyline(xs, ys, series.count);
                } else if (_chartType == BAR) {
                    // the series stand side by side in each sample's slot
                    int barWidth = Math.max(1, (int) (step * 0.8) / _series.size());
                    for (int j = 0; j < series.count; j++) {
                        int x = xs[j] - (int) (step * 0.4) + i * barWidth;
                        g.fillRect(x, Math.min(ys[j], zero), barWidth,
                            Math.max(1, Math.abs(zero - ys[j])));
                    }
                } else {
                    g.drawPolyline(xs, ys, series.count);
                }
            }
        }
    }
}
