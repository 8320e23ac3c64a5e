/*
 * Binds the chart view from the inflated layout into VirginLineChart's chart field;
 * ButterKnife.bind in VirginLineChart.init creates it. unbind clears the field once and throws if
 * called a second time.
 */
package com.dalnevan.uae.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dalnevan.uae.R;

public class VirginLineChart_ViewBinding implements Unbinder {
  private VirginLineChart target;

  @UiThread
  public VirginLineChart_ViewBinding(VirginLineChart target, View source) {
    this.target = target;

    // This throws if the layout has no chart_line view that is a LineChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginLineChart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
