/*
 * Draws usage over a period as a bar chart, with one gradient-colored bar per chart item.
 * setUsageData stores the entry and period and calls configureChart. configureChart sizes the bars
 * from the item count, styles the axes, picks x label counts by period, then calls buildDataSet to
 * hand the bars to the chart. The chart takes no touch input and shows no bar values, legend form
 * or axis labels on the left or right. hideLeftAxisLines holds only until the next setUsageData,
 * which turns the grid lines back on.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.ChartItem;
import com.dalnevan.uae.model.UsageEntry;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.util.ChartLabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class VirginBarChart extends FrameLayout {

    @BindView(R.id.chart_bar)
    protected BarChart chart;

    /**
     * Bar width in x-axis units. Bars sit one unit apart, so 0.4 fills 40% of each slot.
     * configureChart overwrites it before each build.
     */
    protected float barWidthRatio = 0.4f;

    /**
     * Set together with barWidthRatio: 15 for seven or fewer items, 5 otherwise.
     */
    protected int labelCount;

    /**
     * Read by configureChart and buildDataSet; setUsageData sets both together.
     */
    protected UsageEntry usageEntry;
    protected DatePeriod timeRange;

    public VirginBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Bar i takes the value of item i, so x positions are list indexes 0..n-1. ChartLabelFormatter
     * is given the same list.
     */
    private void buildDataSet() {
        ArrayList<BarEntry> entriesBarChart = new ArrayList<>();

        if (usageEntry.getChartData() != null) {
            List<ChartItem> chartItems = usageEntry.getChartData();
            for (int i = 0; i < chartItems.size(); i++) {
                entriesBarChart.add(new BarEntry(i, chartItems.get(i).getValue()));
            }
        }

        BarDataSet set = new BarDataSet(entriesBarChart, "");

        // The entry type supplies a start and an end color resource; the single GradientColor
        // applies to every bar.
        final int colorStart = ContextCompat.getColor(getContext(), usageEntry.getType().getStartColor());
        final int colorEnd = ContextCompat.getColor(getContext(), usageEntry.getType().getEndColor());

        List<GradientColor> colorGradients = new ArrayList<>();
        colorGradients.add(new GradientColor(colorStart, colorEnd));

        set.setGradientColors(colorGradients);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set); // add the datasets

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bar values are not drawn on the bars.
        data.setDrawValues(false);
        data.setBarWidth(barWidthRatio);
        chart.setData(data);
    }

    private void configureChart() {
        // Without an entry or chart data the chart keeps whatever it showed before, and no data
        // set is built.
        if (usageEntry == null || usageEntry.getChartData() == null) {
            return;
        }

        // For example, a 7-item week gives thinner 0.3 bars, and a 30-item month gives 0.4.
        if (usageEntry.getChartData().size() <= 7) {
            barWidthRatio = 0.3f;
            labelCount = 15;
        } else {
            barWidthRatio = 0.4f;
            labelCount = 5;
        }

        chart.getDescription().setEnabled(false);

        // All touch interaction is off: no highlighting, dragging or zooming.
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHardwareAccelerationEnabled(false);

        chart.getAxisLeft().enableGridDashedLine(10f, 5, 0f);
        chart.getAxisLeft().setDrawZeroLine(false);
        chart.getAxisLeft().P(-1.0f);
        // Left-axis steps are at least 1 apart.
        chart.getAxisLeft().setGranularity(1.0f);
        chart.setNoDataText("");

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_regular));
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_grid_lines));
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.chart_grid_lines));
        // The formatter gets the period, the items and the chart to turn x indexes into labels.
        xAxis.setValueFormatter(new ChartLabelFormatter(timeRange, usageEntry.getChartData(), chart));

        // force=true spaces exactly that many labels evenly from the first x to the last; DAYS7
        // asks for 7 without forcing. Any other period keeps the axis's previous label count.
        switch (timeRange) {
            case TODAY:
                chart.getXAxis().setLabelCount(4, true);
                break;
            case DAYS7:
                chart.getXAxis().setLabelCount(7);
                break;
            case DAYS30:
                chart.getXAxis().setLabelCount(8, true);
                break;
        }

        YAxis leftAxis = chart.getAxisLeft();

        // Three forced levels place the horizontal grid lines; the labels and axis line are hidden
        // so only the lines show.
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        // Bars grow from zero, with no extra space below it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0f);

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);

        chart.invalidate();
        chart.getLegend().setForm(Legend.LegendForm.NONE);

        // Built last, after every axis setting, using the barWidthRatio chosen above.
        buildDataSet();

    }

    /**
     * Removes the left-axis grid lines. Call it after setUsageData, since configureChart enables
     * them again.
     */
    public void hideLeftAxisLines() {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        chart.invalidate();
    }


    void initView() {
        inflate(getContext(), R.layout.view_virgin_chart_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * Both fields must be set before configureChart, which reads them.
     */
    public void setUsageData(final UsageEntry usageEntry, final DatePeriod timeRange) {
        this.timeRange = timeRange;
        this.usageEntry = usageEntry;
        configureChart();
    }
}
