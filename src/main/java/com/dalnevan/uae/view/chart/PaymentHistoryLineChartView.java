/*
 * Plots wallet balance per entry as a filled curve that stops at today's date in the Asia/Dubai
 * zone. A second, hidden data set has a point for every entry, and text labels show the max and
 * half-max amounts. initView inflates and binds the views, which populateChart then uses.
 * populateChart finds the largest balance, configures the chart and axes, splits the entries by
 * date into the two sets, and sets the labels.
 */
package com.dalnevan.uae.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PaymentHistoryWalletChartEntry;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class PaymentHistoryLineChartView extends LinearLayout {

    @BindView(R.id.header)
    protected View headerView;

    @BindView(R.id.label_legend)
    protected View legendLayout;

    @BindView(R.id.chart_bar)
    protected LineChart chart;

    @BindView(R.id.label_mid_amount)
    protected TextView midAmountLabel;

    @BindView(R.id.label_max_amount)
    protected TextView maxAmountLabel;

    @BindView(R.id.layout_y_axis_values)
    protected View yAxisValuesLayout;

    public PaymentHistoryLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_payment_history_line_chart, this);
        ButterKnife.bind(this);

        setClipChildren(false);
    }

    public void setChartData(ArrayList<PaymentHistoryWalletChartEntry> entries, ChartPeriod period) {
        populateChart(entries, period, true);
    }

    public void populateChart(ArrayList<PaymentHistoryWalletChartEntry> entries, ChartPeriod period, boolean displaySpiderWeb) {
        // maxValue starts at 0, so balances of zero or below never raise it. The y axis below
        // spans 0 to maxValue.
        float maxValue = 0;
        for (PaymentHistoryWalletChartEntry chartEntry : entries) {
            if (chartEntry.getBalance() > maxValue) {
                maxValue = chartEntry.getBalance();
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
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < entries.size()) {
                    PaymentHistoryWalletChartEntry entry = entries.get(index);
                    return period == ChartPeriod.DAILY ? new SimpleDateFormat("d", Locale.US).format(entry.getDate()) : new SimpleDateFormat("MMM ''yy", Locale.US).format(entry.getDate());
                }

                return "";
            }
        });

        // Truncated fifth of the entry count, minimum 1: for example, 10 entries give 2 and 3
        // entries give 1.
        float modulo = Math.max((int) (entries.size() * .2f), 1);
        xAxis.Q(modulo);
        xAxis.P(modulo);
        xAxis.setAvoidFirstLastClipping(true);

        switch (period) {
            case DAILY:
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
        // When no balance is positive, both the maximum and the minimum are 0.
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setAxisMinimum(0);
        leftAxis.setSpaceBottom(0);

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);

        chart.invalidate();
        chart.getLegend().setForm(Legend.LegendForm.NONE);
        chart.setMinOffset(0.f);

        DateTimeZone dubaiTimezone = DateTimeZone.forID("Asia/Dubai");
        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<Entry> dottedEntries = new ArrayList<>();

        // The filled line only covers balances up to today; the second set spans all dates
        for (int i = 0; i < entries.size(); i++) {
            // Entries dated after today in that zone are left out of the drawn line; today itself
            // is kept.
            if (!new LocalDate(entries.get(i).getDate()).isAfter(LocalDate.now(dubaiTimezone))) {
                lineEntries.add(new Entry(i, entries.get(i).getBalance()));
            }

            // The hidden set keeps an entry at every index, future dates included.
            dottedEntries.add(new Entry(i, entries.get(i).getBalance()));
        }

        LineDataSet dataSet = new LineDataSet(lineEntries, "");
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_wallet_chart));
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(ContextCompat.getColor(getContext(), R.color.payment_history_balance));
        // A flat all-zero line is drawn 3 wide instead of 1.
        dataSet.setLineWidth(maxValue == 0 ? 3f : 1f);

        LineDataSet toBeDataSet = new LineDataSet(dottedEntries, "");
        toBeDataSet.setVisible(false);

        ChartData data = new LineData(dataSet, toBeDataSet);
        data.setDrawValues(false);
        chart.setData(data);

        // For example, a max of 500 shows 250 and 500. A max of 0 hides both labels.
        if (maxValue == 0) {
            midAmountLabel.setVisibility(INVISIBLE);
            maxAmountLabel.setVisibility(INVISIBLE);
        } else {
            midAmountLabel.setText(String.format(getContext().getString(R.string.label_payment_history_amount), maxValue / 2f));
            maxAmountLabel.setText(String.format(getContext().getString(R.string.label_payment_history_amount), maxValue));
            midAmountLabel.setVisibility(View.VISIBLE);
            maxAmountLabel.setVisibility(View.VISIBLE);
        }
    }

    public void setCompact(boolean compact) {
        headerView.setVisibility(compact ? View.GONE : View.VISIBLE);
        yAxisValuesLayout.setVisibility(compact ? View.GONE : View.VISIBLE);
    }


    /**
     * Chooses the x label format and label count; this enum is declared separately from the bar
     * chart view's.
     */
    public enum ChartPeriod {
        DAILY, WEEKLY, MONTHLY
    }
}
