/*
 * Binds each annotated field of the bar chart view to the child view with its id and clears them
 * on unbind. The constructor looks each id up in source through ButterKnife's required-view
 * helpers, which throw when the view is missing or has the wrong type. unbind nulls every field
 * and works once per binding; a second call throws IllegalStateException.
 */
package com.dalnevan.uae.view.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class PaymentHistoryBarChartView_ViewBinding implements Unbinder {
  private PaymentHistoryBarChartView target;

  @UiThread
  public PaymentHistoryBarChartView_ViewBinding(PaymentHistoryBarChartView target, View source) {
    this.target = target;

    // headerView, legendLayout and yAxisValuesLayout are bound as plain Views. The others are
    // checked against their declared types.
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.legendLayout = Utils.findRequiredView(source, R.id.layout_legend, "field 'legendLayout'");
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart'", BarChart.class);
    target.minAmountLabel = Utils.findRequiredViewAsType(source, R.id.label_min_amount, "field 'minAmountLabel'", TextView.class);
    target.midAmountLabel = Utils.findRequiredViewAsType(source, R.id.label_mid_amount, "field 'midAmountLabel'", TextView.class);
    target.maxAmountLabel = Utils.findRequiredViewAsType(source, R.id.label_max_amount, "field 'maxAmountLabel'", TextView.class);
    target.spiderWebImage = Utils.findRequiredViewAsType(source, R.id.img_spider_web, "field 'spiderWebImage'", ImageView.class);
    target.yAxisValuesLayout = Utils.findRequiredView(source, R.id.layout_y_axis_values, "field 'yAxisValuesLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind fails
    // at the null check instead of touching the view again.
    PaymentHistoryBarChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.legendLayout = null;
    target.chart = null;
    target.minAmountLabel = null;
    target.midAmountLabel = null;
    target.maxAmountLabel = null;
    target.spiderWebImage = null;
    target.yAxisValuesLayout = null;
  }
}
