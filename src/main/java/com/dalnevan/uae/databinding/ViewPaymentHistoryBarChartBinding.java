/*
 * Binds the payment history bar chart layout. inflate creates the tree from
 * R.layout.view_payment_history_bar_chart and passes it to bind. bind looks up an MPAndroidChart
 * BarChart, a header, an image, three amount labels, a legend container and a y-axis values
 * container by id. Lookups stop at the first missing id and throw a NullPointerException naming
 * it. Otherwise the eight views and the RelativeLayout root go into final fields for callers to
 * use directly.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.dalnevan.uae.R;

/**
 * The private constructor is reached only from bind, so each field is non-null on any instance.
 */
public final class ViewPaymentHistoryBarChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id chart_bar must be a BarChart from the MPAndroidChart library, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BarChart chartBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView spiderWebImage;

  /**
   * Three separate labels, for the max, mid and min amounts; this class only finds them and sets
   * no text.
   */
  @NonNull
  public final TextView maxAmountLabel;

  @NonNull
  public final TextView midAmountLabel;

  @NonNull
  public final TextView minAmountLabel;

  @NonNull
  public final LinearLayout legendLayout;

  /**
   * Unlike the legend and header, which are LinearLayouts, the view with id layout_y_axis_values
   * must be a RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout yAxisValuesLayout;

  private ViewPaymentHistoryBarChartBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart chartBar, @NonNull LinearLayout headerLayout,
      @NonNull ImageView spiderWebImage, @NonNull TextView maxAmountLabel,
      @NonNull TextView midAmountLabel, @NonNull TextView minAmountLabel,
      @NonNull LinearLayout legendLayout, @NonNull RelativeLayout yAxisValuesLayout) {
    this.rootView = rootView;
    this.chartBar = chartBar;
    this.headerLayout = headerLayout;
    this.spiderWebImage = spiderWebImage;
    this.maxAmountLabel = maxAmountLabel;
    this.midAmountLabel = midAmountLabel;
    this.minAmountLabel = minAmountLabel;
    this.legendLayout = legendLayout;
    this.yAxisValuesLayout = yAxisValuesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentHistoryBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentHistoryBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's top view; a non-null parent is
    // needed when attachToParent is true, because the view is then added to it by hand.
    View root = inflater.inflate(R.layout.view_payment_history_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentHistoryBarChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block leaves id on the failing lookup and skips construction; the lookup
    // order decides which id is reported when several are missing.
    missingId: {
      // Example: if both chart_bar and header are absent, this first lookup fails, id stays
      // R.ViewIds.chart_bar, and header is never searched.
      id = R.ViewIds.chart_bar;
      BarChart chartBar = ViewBindings.findChildViewById(rootView, id);
      if (chartBar == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.img_spider_web;
      ImageView spiderWebImage = ViewBindings.findChildViewById(rootView, id);
      if (spiderWebImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_max_amount;
      TextView maxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxAmountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_mid_amount;
      TextView midAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (midAmountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_min_amount;
      TextView minAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (minAmountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_legend;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_y_axis_values;
      RelativeLayout yAxisValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yAxisValuesLayout == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a missing child is reported before a root
      // of the wrong type.
      return new ViewPaymentHistoryBarChartBinding((RelativeLayout) rootView, chartBar, headerLayout,
          spiderWebImage, maxAmountLabel, midAmountLabel, minAmountLabel, legendLayout,
          yAxisValuesLayout);
    }
    // Resolves the recorded id to its full resource name so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
