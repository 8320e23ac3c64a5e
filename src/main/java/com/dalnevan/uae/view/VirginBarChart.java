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

/**
 * Bar chart of one UsageEntry over a TimeRange; nothing is drawn until setUsageData supplies both.
 */
public class VirginBarChart extends FrameLayout {

    @BindView(R.id.chart_bar)
    protected BarChart chart;

    /**
     * Default only; configureChart replaces it with 0.3 or 0.4 depending on the number of points.
     */
    protected float barWidthRatio = 0.4f;

    protected int labelCount;

    protected UsageEntry usageEntry;
    protected DatePeriod timeRange;

    public VirginBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Each chart item becomes one bar at x equal to its index, so item 0 sits at 0 and item 1 at
     * 1. A null item list gives an empty set. The bars share one gradient built from the usage
     * type's start and end colours.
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

        final int colorStart = ContextCompat.getColor(getContext(), usageEntry.getType().getStartColor());
        final int colorEnd = ContextCompat.getColor(getContext(), usageEntry.getType().getEndColor());

        List<GradientColor> colorGradients = new ArrayList<>();
        colorGradients.add(new GradientColor(colorStart, colorEnd));

        set.setGradientColors(colorGradients);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set); // add the datasets

        BarData data = new BarData(dataSets);
        data.u(10f);
        data.t(false);
        data.w(barWidthRatio);
        chart.setData(data);
    }

    private void configureChart() {
        // Without usage data the call returns early and leaves the chart as previously configured.
        if (usageEntry == null || usageEntry.getChartData() == null) {
            return;
        }

        // Seven points or fewer get bars at 0.3 with labelCount 15, and more points get 0.4 with
        // 5. This must run before buildDataSet, which reads barWidthRatio.
        if (usageEntry.getChartData().size() <= 7) {
            barWidthRatio = 0.3f;
            labelCount = 15;
        } else {
            barWidthRatio = 0.4f;
            labelCount = 5;
        }

        chart.getDescription().g(false);

        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHardwareAccelerationEnabled(false);

        chart.getAxisLeft().l(10f, 5, 0f);
        chart.getAxisLeft().h0(false);
        chart.getAxisLeft().P(-1.0f);
        chart.getAxisLeft().M(1.0f);
        chart.setNoDataText("");

        XAxis xAxis = chart.getXAxis();
        xAxis.W(XAxis.XAxisPosition.BOTTOM);
        xAxis.j(ResourcesCompat.getFont(getContext(), R.font.tajawal_regular));
        xAxis.i(10f);
        xAxis.J(true);
        xAxis.K(false);
        xAxis.h(ContextCompat.getColor(getContext(), R.color.chart_grid_lines));
        xAxis.G(ContextCompat.getColor(getContext(), R.color.chart_grid_lines));
        xAxis.R(new ChartLabelFormatter(timeRange, usageEntry.getChartData(), chart));

        // timeRange must be non-null, because switching on a null enum throws
        // NullPointerException. Any other range keeps the existing label settings.
        switch (timeRange) {
            case TODAY:
                chart.getXAxis().O(4, true);
                break;
            case DAYS7:
                chart.getXAxis().N(7);
                break;
            case DAYS30:
                chart.getXAxis().O(8, true);
                break;
        }

        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.O(3, true);
        leftAxis.K(true);
        leftAxis.J(false);
        leftAxis.L(false);
        leftAxis.I(0f);
        leftAxis.i0(0f);

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.K(false);
        rightAxis.J(false);
        rightAxis.L(false);

        chart.invalidate();
        chart.getLegend().I(Legend.LegendForm.NONE);

        // The data is built last so it picks up the bar width chosen above.
        buildDataSet();

    }

    public void hideLeftAxisLines() {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.K(false);
        chart.invalidate();
    }


    void initView() {
        inflate(getContext(), R.layout.view_virgin_chart_bar, this);
        ButterKnife.bind(this);
    }

    /**
     * Both fields are stored before configuring, since configureChart and buildDataSet read them.
     */
    public void setUsageData(final UsageEntry usageEntry, final DatePeriod timeRange) {
        this.timeRange = timeRange;
        this.usageEntry = usageEntry;
        configureChart();
    }
}
