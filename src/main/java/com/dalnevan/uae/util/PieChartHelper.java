/*
 * Builds a ring chart from colored values in four steps: it sums the values, raises any positive
 * value below 2% of that sum up to the 2% floor so thin slices stay visible, adds one slice and
 * one resolved color for each positive value, and then sets the chart up as a non-interactive ring
 * with no value labels, legend or description.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.dalnevan.uae.model.ColoredValue;

import java.util.ArrayList;

public class PieChartHelper {
    public static void setupPieChart(Context context, PieChart chart, ColoredValue... colorValues) {
        if (context == null || chart == null || colorValues == null) return;

        ArrayList<PieEntry> yData = new ArrayList<>();
        ArrayList<Integer> colorData = new ArrayList<>();

        double totalValue = 0;
        for (ColoredValue colorValue : colorValues) {
            totalValue += colorValue.getValue();
        }

        // The floor comes from the sum taken before any value is raised. For example, values 1 and
        // 99 give a floor of 2, so the 1 becomes 2. The caller's ColoredValue objects are changed
        // in place.
        double v = totalValue * 0.02; //2%
        for (ColoredValue colorValue : colorValues) {
            if (colorValue.getValue() < v && colorValue.getValue() > 0) {
                colorValue.setValue(v);
            }
        }

        // Zero and negative values get no slice, and i counts only the entries actually added.
        // That keeps entry indices contiguous and keeps colorData lined up with yData by position.
        int i = 0;
        for (ColoredValue colorValue : colorValues) {
            if (colorValue.getValue() > 0) {
                yData.add(new PieEntry((float) colorValue.getValue(), i++));
                colorData.add(ContextCompat.getColor(context, colorValue.getColorResId()));
            }
        }

        final PieDataSet dataSet = new PieDataSet(yData, "");
        dataSet.S0(3);
        dataSet.R0(5);
        dataSet.H0(colorData);

        final PieData data = new PieData(dataSet);
        data.setDrawValues(false);

        chart.setData(data);
        chart.setRotationEnabled(false);
        chart.setTouchEnabled(false);
        chart.setHoleRadius(92);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        chart.invalidate(); //refresh
    }
}
