/*
 * Finds the BarChart under source for VirginBarChart's chart field, failing at bind time if the id
 * is missing or holds another view type. unbind clears the field and throws if called a second
 * time.
 */
package com.dalnevan.uae.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.dalnevan.uae.R;

public class VirginBarChart_ViewBinding implements Unbinder {
    private VirginBarChart target;

    @UiThread
    public VirginBarChart_ViewBinding(VirginBarChart target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VirginBarChart target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.chart = null;
    }
}
