/*
 * Turns bar chart x-axis positions into date labels. Each position is used as an index into the
 * chart items, and the item's key holds an epoch value that is formatted for the chosen period.
 * For a custom period the label style is inferred from how many items there are. For short series
 * the chart's axis label count is also set to match.
 */
package com.dalnevan.uae.util;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.charts.BarChart;
import com.dalnevan.uae.model.ChartItem;
import com.dalnevan.uae.model.enums.DatePeriod;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChartLabelFormatter extends ValueFormatter {
    private final DatePeriod period;
    private List<ChartItem> chartItems;
    private BarChart chart;

    public ChartLabelFormatter(DatePeriod period, List<ChartItem> items, BarChart chart) {
        this.period = period;
        this.chartItems = items;
        this.chart = chart;
    }

    /**
     * TODAY and any period not listed give the two-digit hour plus 'h', such as '09h', and DAYS30
     * gives the two-digit day of month. Patterns use the default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatLabel(DatePeriod period, long epoch) {
        String result;
        Date date = DateUtils.toDate(epoch);

        switch (period) {
            case DAYS7:
                String label = new SimpleDateFormat("E").format(date);
                // Drops the last character of the weekday name, so 'Mon' becomes 'Mo'.
                result = label.substring(0, label.length() - 1);
                break;
            case TODAY:
            default:
                result = new SimpleDateFormat("HH").format(date) + "h";
                break;
            case DAYS30:
                result = new SimpleDateFormat("dd").format(date);
                break;
            case CUSTOM:
                result = formatDefaultLabel(epoch);
                break;
        }

        return result;
    }

    // Picks the label style from the item count: up to a week, 24 hours, or days of a month.
    private String formatDefaultLabel(long keyEpoch) {
        String result;
        // Exactly 24 items give hourly labels, while 8 to 23 items or more than 24 give
        // day-of-month labels. None of these branches passes CUSTOM back, so the recursion ends
        // after one step.
        if (chartItems.size() <= 7) {
            if (chart != null) {
                chart.getXAxis().setLabelCount(chartItems.size());
            }
            result = formatLabel(DatePeriod.DAYS7, keyEpoch);
        } else if (chartItems.size() == 24) {
            result = formatLabel(DatePeriod.TODAY, keyEpoch);
        } else {
            result = formatLabel(DatePeriod.DAYS30, keyEpoch);
        }

        return result;
    }

    @Override
    public String getFormattedValue(float value) {
        String result;
        // The axis value is truncated to an item index, so 2.7 reads item 2. A null key gives an
        // empty label.
        ChartItem item = chartItems.get((int) value);
        if (item.getKey() != null) {
            result = formatLabel(period, Long.parseLong(item.getKey()));
        } else {
            result = "";
        }
        return result;
    }
}
