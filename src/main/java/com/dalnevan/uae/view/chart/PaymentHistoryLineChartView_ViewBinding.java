/*
 * Binds each annotated field of the line chart view to the child view with its id and nulls them
 * on unbind. Lookups use ButterKnife's required-view helpers, which throw when a view is missing
 * or mistyped. A second unbind on the same binding throws IllegalStateException.
 */
package com.dalnevan.uae.view.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class PaymentHistoryLineChartView_ViewBinding implements Unbinder {
  private PaymentHistoryLineChartView target;

  @UiThread
  public PaymentHistoryLineChartView_ViewBinding(PaymentHistoryLineChartView target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    // legendLayout is looked up by R.id.label_legend here, not the layout_legend id used by the
    // bar chart binding.
    target.legendLayout = Utils.findRequiredView(source, R.id.label_legend, "field 'legendLayout'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart'", LineChart.class);
    target.midAmountLabel = Utils.findRequiredViewAsType(source, R.id.label_mid_amount, "field 'midAmountLabel'", TextView.class);
    target.maxAmountLabel = Utils.findRequiredViewAsType(source, R.id.label_max_amount, "field 'maxAmountLabel'", TextView.class);
    target.yAxisValuesLayout = Utils.findRequiredView(source, R.id.layout_y_axis_values, "field 'yAxisValuesLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before the views means a repeated call stops at the null check.
    PaymentHistoryLineChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.legendLayout = null;
    target.chart = null;
    target.midAmountLabel = null;
    target.maxAmountLabel = null;
    target.yAxisValuesLayout = null;
  }
}
