/*
 * A line chart of one usage series that stays empty until bind is called. bind stores the usage
 * and date period, then configureChart styles the axes and labels and calls populateChart.
 * populateChart turns the usage's chart items into points and hands them to the chart. Nothing is
 * configured or drawn when the usage or its chart data is null.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.ChartItem;
import com.dalnevan.uae.model.UsageEntry;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.util.ChartLabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class VirginLineChart extends FrameLayout {
    /**
     * The period picks the x-axis label count and is passed to the label formatter. It must be
     * non-null once chart data exists, since switching on a null enum throws.
     */
    DatePeriod period;
    @BindView(R.id.chart_line) protected LineChart chart;

    UsageEntry usage;

    public VirginLineChart (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void populateChart() {
        List<Entry> yVals = new ArrayList<>();
        List<ChartItem> chartData;

        // collect chart values
        if (usage.getChartData() != null) {
            chartData = usage.getChartData();
            for (int i = 0; i < chartData.size(); i++) {
                // Each item becomes a point at x equal to its list index, so points are evenly
                // spaced: the third item becomes (2, value).
                yVals.add(new Entry(i, chartData.get(i).getValue()));
            }
        }

        LineDataSet set1 = new LineDataSet(yVals, "");
        // The line takes the start colour of the usage's type, and circles and value labels are
        // turned off so only the line is drawn.
        set1.setColor(ContextCompat.getColor(getContext(), usage.getType().getStartColor()));
        set1.setDrawCircles(false);

        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);

        chart.setData(data);
    }

    private void configureChart () {
        if (usage != null && usage.getChartData() != null) {
            chart.getDescription().setEnabled(false);
            chart.setTouchEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setHardwareAccelerationEnabled(false);
            // Grid lines are dashed with segments 10 long, gaps of 5 and phase 0.
            chart.getAxisLeft().enableGridDashedLine(10, 5, 0);
            chart.getAxisLeft().setDrawZeroLine(false);
            chart.getAxisLeft().P(-1.0f);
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
            // The formatter receives the period and the same item list that populateChart indexes
            // by position.
            xAxis.setValueFormatter(new ChartLabelFormatter(period, usage.getChartData(), null));

            // The true flag forces exactly that many evenly spread labels. DAYS7 asks for 7
            // without forcing, and any other period keeps the library's default count.
            switch (period) {
                case TODAY:
                    chart.getXAxis().setLabelCount(5, true);
                    break;
                case DAYS7:
                    chart.getXAxis().setLabelCount(7);
                    break;
                case DAYS30:
                    chart.getXAxis().setLabelCount(8, true);
                    break;
            }

            YAxis leftAxis = chart.getAxisLeft();
            // With labels hidden, the minimum at 0 and no bottom space, this axis only contributes
            // three evenly spaced dashed grid lines starting at zero.
            leftAxis.setLabelCount(3, true);
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawLabels(false);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setSpaceBottom(0f);

            // The right axis is kept but draws no grid, line or labels.
            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawLabels(false);

            chart.invalidate();
            chart.getLegend().setForm(Legend.LegendForm.NONE);

            // populateChart runs last, after all styling, and replaces the chart's data on each
            // bind.
            populateChart();
        }
    }

    /**
     * bind later calls setDrawGridLines(true) on the left axis again, so calling this before bind has no lasting
     * effect.
     */
    public void hideGridLines () {
        chart.getAxisLeft().setDrawGridLines(false);
        invalidate();
    }

    void init() {
        inflate(getContext(), R.layout.view_virgin_chart_line, this);
        ButterKnife.bind(this);
    }

    public void bind(UsageEntry usage, DatePeriod period) {
        this.period = period;

        this.usage = usage;
        configureChart();
    }

}
