/*
 * Draws one bar per entry, with payments above zero and refunds mirrored below it. Three text
 * labels mark the y scale, and a placeholder image appears when every value is zero. initView
 * inflates the layout and binds the fields through ButterKnife, so populateChart relies on the
 * constructor having run. populateChart first sums and finds maxima, then configures the chart and
 * its axes, then builds the data sets and sets label and legend visibility from those sums.
 * setCompact hides the header and y-value column, independent of the data.
 */
package com.dalnevan.uae.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PaymentHistoryPaymentsChartEntry;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentHistoryBarChartView extends LinearLayout {

    @BindView(R.id.header)
    protected View headerView;

    @BindView(R.id.layout_legend)
    protected View legendLayout;

    @BindView(R.id.chart_bar)
    protected BarChart chart;

    @BindView(R.id.label_min_amount)
    protected TextView minAmountLabel;

    @BindView(R.id.label_mid_amount)
    protected TextView midAmountLabel;

    @BindView(R.id.label_max_amount)
    protected TextView maxAmountLabel;

    @BindView(R.id.img_spider_web)
    protected ImageView spiderWebImage;

    @BindView(R.id.layout_y_axis_values)
    protected View yAxisValuesLayout;

    public PaymentHistoryBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_payment_history_bar_chart, this);
        ButterKnife.bind(this);

        setClipChildren(false);
    }

    /**
     * Passes true, so the placeholder image is shown whenever all values are zero.
     */
    public void setChartData(ArrayList<PaymentHistoryPaymentsChartEntry> entries, ChartPeriod period) {
        populateChart(entries, period, true);
    }

    public void populateChart(ArrayList<PaymentHistoryPaymentsChartEntry> entries, ChartPeriod period, boolean displaySpiderWeb) {
        // The totals decide which data sets are built; the maxima set the y range. The maxima
        // start at 0, so negative values never raise them.
        float totalPayments = 0, totalRefunds = 0;
        float maxPayment = 0, maxRefund = 0;
        for (PaymentHistoryPaymentsChartEntry chartEntry : entries) {
            totalPayments += chartEntry.getPayments();
            totalRefunds += chartEntry.getRefunds();

            if (chartEntry.getPayments() > maxPayment) {
                maxPayment = chartEntry.getPayments();
            }

            if (chartEntry.getRefunds() > maxRefund) {
                maxRefund = chartEntry.getRefunds();
            }
        }

        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHardwareAccelerationEnabled(false);
        chart.getAxisLeft().enableGridDashedLine(10, 5, 0f);
        chart.getAxisLeft().setDrawZeroLine(true);
        chart.getAxisLeft().setGranularity(1f);
        chart.setNoDataText("");

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_regular));
        xAxis.setTextSize(11f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.chart_grid_lines));
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.chart_grid_lines));
        xAxis.setValueFormatter(new ValueFormatter() {
            // The x value is used as an index into the entries and period captured from this call.
            // DAILY shows the day of month. The other periods show a short month name followed by
            // a literal apostrophe (the doubled quote is an escape) and a two-digit year.
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Any index outside the list, including a fractional value truncated onto one,
                // yields an empty label.
                if (index >= 0 && index < entries.size()) {
                    PaymentHistoryPaymentsChartEntry entry = entries.get(index);
                    return period == ChartPeriod.DAILY ? new SimpleDateFormat("d", Locale.US).format(entry.getDate()) : new SimpleDateFormat("MMM ''yy", Locale.US).format(entry.getDate());
                }

                return "";
            }
        });

        // One fifth of the entry count, truncated, with a floor of 1. For example, 12 entries give
        // 2 and 4 entries give 0, which is raised to 1.
        float modulo = Math.max((int) (entries.size() * .2f), 1);
        xAxis.Q(modulo);
        xAxis.P(modulo);
        xAxis.setAvoidFirstLastClipping(true);

        switch (period) {
            case DAILY:
                // DAILY asks for up to 8 labels, or fewer when there are fewer entries.
                chart.getXAxis().setLabelCount(Math.min(entries.size(), 8));
                break;
            case MONTHLY:
            case WEEKLY:
                chart.getXAxis().setLabelCount(3);
                break;
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        // The top is the larger maximum, or 1 when both are zero, so the axis always has a nonzero
        // span.
        leftAxis.setAxisMaximum(Math.max(maxPayment, maxRefund) > 0 ? Math.max(maxPayment, maxRefund) : 1);
        // With any refund, the bottom mirrors the top. For example, max payment 300 and max refund
        // 120 give -300..300, putting zero in the middle. Without refunds the axis starts at zero.
        leftAxis.setAxisMinimum(totalRefunds > 0 ? Math.max(maxPayment, maxRefund) * -1 : 0);
        leftAxis.setSpaceBottom(0);

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);

        chart.invalidate();
        chart.getLegend().setForm(Legend.LegendForm.NONE);
        chart.setMinOffset(0.f);
        chart.setFitBars(true);

        if (totalPayments > 0 || totalRefunds > 0) {
            // The list is raw so BarDataSet instances held as DataSet can be added and passed to
            // BarData.
            ArrayList dataSets = new ArrayList<>();

            if (totalPayments > 0) {
                ArrayList<BarEntry> barEntries = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    barEntries.add(new BarEntry(i, entries.get(i).getPayments()));
                }

                DataSet dataSet = new BarDataSet(barEntries, "");
                dataSet.setColor(ContextCompat.getColor(getContext(), R.color.payment_history_payment));
                dataSets.add(dataSet);
            }

            if (totalRefunds > 0) {
                ArrayList<BarEntry> barEntries = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    // Refunds are negated so they draw below the zero line.
                    barEntries.add(new BarEntry(i, entries.get(i).getRefunds() * -1));
                }

                DataSet dataSet = new BarDataSet(barEntries, "");
                dataSet.setColor(ContextCompat.getColor(getContext(), R.color.payment_history_refund));
                dataSets.add(dataSet);
            }

            ChartData data = new BarData(dataSets);
            data.setDrawValues(false);

            chart.setData(data);

            spiderWebImage.setVisibility(View.INVISIBLE);
            // With refunds, the min and max labels show -max and +max and the middle, which is
            // zero, is left blank. Without refunds the mid label shows half the max. For example,
            // max 300 gives -300/300, or 150/300.
            minAmountLabel.setVisibility(totalRefunds > 0 ? View.VISIBLE : View.INVISIBLE);
            maxAmountLabel.setVisibility(View.VISIBLE);
            midAmountLabel.setVisibility(totalRefunds > 0 ? View.INVISIBLE : View.VISIBLE);

            minAmountLabel.setText(String.format(getContext().getString(R.string.label_payment_history_amount), Math.max(maxPayment, maxRefund) * -1));
            maxAmountLabel.setText(String.format(getContext().getString(R.string.label_payment_history_amount), Math.max(maxPayment, maxRefund)));
            midAmountLabel.setText(String.format(getContext().getString(R.string.label_payment_history_amount), Math.max(maxPayment, maxRefund) / 2));
        } else {
            // With nothing to plot, or an empty list, a single all-zero set still gives the x axis
            // one index per entry, and the amount labels are hidden.
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            ArrayList<BarEntry> barEntries = new ArrayList<>();

            for (int i = 0; i < entries.size(); i++) {
                barEntries.add(new BarEntry(i, 0));
            }

            dataSets.add(new BarDataSet(barEntries, ""));

            ChartData data = new BarData(dataSets);
            data.setDrawValues(false);

            chart.setData(data);

            spiderWebImage.setVisibility(displaySpiderWeb ? View.VISIBLE : INVISIBLE);
            minAmountLabel.setVisibility(INVISIBLE);
            midAmountLabel.setVisibility(INVISIBLE);
            maxAmountLabel.setVisibility(INVISIBLE);
        }

        // The legend appears only when both payment and refund bars are drawn.
        legendLayout.setVisibility(totalPayments > 0 && totalRefunds > 0 ? View.VISIBLE : INVISIBLE);
    }

    public void setCompact(boolean compact) {
        headerView.setVisibility(compact ? View.GONE : View.VISIBLE);
        yAxisValuesLayout.setVisibility(compact ? View.GONE : View.VISIBLE);
    }


    /**
     * Chooses the x label format and label count in populateChart.
     */
    public enum ChartPeriod {
        DAILY, WEEKLY, MONTHLY
    }
}
