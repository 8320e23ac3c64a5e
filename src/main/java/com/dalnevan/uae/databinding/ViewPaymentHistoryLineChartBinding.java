/*
 * Binds the payment-history line chart layout to typed fields. inflate builds the layout's view
 * tree and hands its root to bind, which looks up six child views by ID and stores them with the
 * root in one immutable object. Callers reach the chart, header, legend, the two amount labels and
 * the Y-axis value container through the public fields, and getRoot returns the RelativeLayout to
 * place on screen. bind throws if the tree is missing a child or its root is of another type.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalnevan.uae.R;

public final class ViewPaymentHistoryLineChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chartBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView labelLegend;

  @NonNull
  public final TextView labelMaxAmount;

  @NonNull
  public final TextView labelMidAmount;

  @NonNull
  public final RelativeLayout layoutYAxisValues;

  private ViewPaymentHistoryLineChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartBar, @NonNull LinearLayout header, @NonNull TextView labelLegend,
      @NonNull TextView labelMaxAmount, @NonNull TextView labelMidAmount,
      @NonNull RelativeLayout layoutYAxisValues) {
    this.rootView = rootView;
    this.chartBar = chartBar;
    this.header = header;
    this.labelLegend = labelLegend;
    this.labelMaxAmount = labelMaxAmount;
    this.labelMidAmount = labelMidAmount;
    this.layoutYAxisValues = layoutYAxisValues;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentHistoryLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentHistoryLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_payment_history_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentHistoryLineChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id at
    // the child that was not found. The checks run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.chart_bar;
      LineChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.label_legend;
      TextView labelLegend = ViewBindings.findChildViewById(rootView, id);
      if (labelLegend == null) {
        break missingId;
      }

      id = R.id.label_max_amount;
      TextView labelMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelMaxAmount == null) {
        break missingId;
      }

      id = R.id.label_mid_amount;
      TextView labelMidAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelMidAmount == null) {
        break missingId;
      }

      id = R.id.layout_y_axis_values;
      RelativeLayout layoutYAxisValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutYAxisValues == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all six children were found.
      return new ViewPaymentHistoryLineChartBinding((RelativeLayout) rootView, chartBar, header,
          labelLegend, labelMaxAmount, labelMidAmount, layoutYAxisValues);
    }
    // Example: if label_mid_amount is absent, id holds R.id.label_mid_amount, and the message ends
    // with its full resource name in package:id/label_mid_amount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
