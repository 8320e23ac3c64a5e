package com.dalnevan.uae.view.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.dalnevan.uae.R;

import d0.d_2;

public class PaymentHistoryBarChartView_ViewBinding implements Unbinder {
  private PaymentHistoryBarChartView target;

  @UiThread
  public PaymentHistoryBarChartView_ViewBinding(PaymentHistoryBarChartView target, View source) {
    this.target = target;

    target.headerView = d_2.e(source, R.id.header, "field 'headerView'");
    target.legendLayout = d_2.e(source, R.id.layout_legend, "field 'legendLayout'");
    target.chart = d_2.f(source, R.id.chart_bar, "field 'chart'", BarChart.class);
    target.minAmountLabel = d_2.f(source, R.id.label_min_amount, "field 'minAmountLabel'", TextView.class);
    target.midAmountLabel = d_2.f(source, R.id.label_mid_amount, "field 'midAmountLabel'", TextView.class);
    target.maxAmountLabel = d_2.f(source, R.id.label_max_amount, "field 'maxAmountLabel'", TextView.class);
    target.spiderWebImage = d_2.f(source, R.id.img_spider_web, "field 'spiderWebImage'", ImageView.class);
    target.yAxisValuesLayout = d_2.e(source, R.id.layout_y_axis_values, "field 'yAxisValuesLayout'");
  }

  /**
   * May be called once per binding; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryBarChartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeat call fails at the check above instead
    // of clearing again.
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
