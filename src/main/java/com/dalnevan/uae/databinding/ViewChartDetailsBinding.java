/*
 * Gives typed access to the views of the view_chart_details layout under a RelativeLayout root: a
 * nested RelativeLayout container, several usage and title labels, a PriceTextView for the usage
 * value, a TabsView, a bar chart and a line chart. inflate builds the layout and hands its root to
 * bind. bind looks up the eleven children by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first one it did not find.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginBarChart;
import com.dalnevan.uae.view.VirginLineChart;

public final class ViewChartDetailsBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, so the view with id container_spider_web must be one; another
   * ViewGroup fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout spiderWebContainer;

  @NonNull
  public final TextView halfUsageValueLabel;

  @NonNull
  public final TextView lastUpdateLabel;

  @NonNull
  public final TextView maxUsageValueLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Declared as PriceTextView rather than TextView, so label_usage_value must use that class in
   * the layout.
   */
  @NonNull
  public final PriceTextView usageValueLabel;

  /**
   * Found under line_half_value, and its sibling under line_max_value, without the label_ prefix
   * the other labels use, so search by id when editing the layout.
   */
  @NonNull
  public final TextView lineHalfValueLabel;

  @NonNull
  public final TextView lineMaxValueLabel;

  @NonNull
  public final TabsView typesTabs;

  /**
   * Bound from virgin_bar_chart, and lineChart from virgin_linear_chart; both must be present even
   * if only one is shown at a time.
   */
  @NonNull
  public final VirginBarChart barChart;

  @NonNull
  public final VirginLineChart lineChart;

  /**
   * Reached only from bind once all eleven lookups succeed; it only stores references.
   */
  private ViewChartDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout spiderWebContainer, @NonNull TextView halfUsageValueLabel,
      @NonNull TextView lastUpdateLabel, @NonNull TextView maxUsageValueLabel,
      @NonNull TextView titleLabel, @NonNull PriceTextView usageValueLabel,
      @NonNull TextView lineHalfValueLabel, @NonNull TextView lineMaxValueLabel,
      @NonNull TabsView typesTabs, @NonNull VirginBarChart barChart,
      @NonNull VirginLineChart lineChart) {
    this.rootView = rootView;
    this.spiderWebContainer = spiderWebContainer;
    this.halfUsageValueLabel = halfUsageValueLabel;
    this.lastUpdateLabel = lastUpdateLabel;
    this.maxUsageValueLabel = maxUsageValueLabel;
    this.titleLabel = titleLabel;
    this.usageValueLabel = usageValueLabel;
    this.lineHalfValueLabel = lineHalfValueLabel;
    this.lineMaxValueLabel = lineMaxValueLabel;
    this.typesTabs = typesTabs;
    this.barChart = barChart;
    this.lineChart = lineChart;
  }

  /**
   * Returns the RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root with addView when asked; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ViewChartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chart_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out skips the return and leads to the throw; the block itself always ends by
    // returning.
    missingId: {
      // id tracks the current lookup, so the error reports the first missing view in this order.
      id = R.ViewIds.container_spider_web;
      RelativeLayout spiderWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (spiderWebContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_half_usage_value;
      TextView halfUsageValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (halfUsageValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_last_update;
      TextView lastUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_max_usage_value;
      TextView maxUsageValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxUsageValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_usage_value;
      // findChildViewById returns null when no view below the root has this id; a match of another
      // class throws ClassCastException on the cast to PriceTextView.
      PriceTextView usageValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.line_half_value;
      TextView lineHalfValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineHalfValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.line_max_value;
      TextView lineMaxValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineMaxValueLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tabs_types;
      TabsView typesTabs = ViewBindings.findChildViewById(rootView, id);
      if (typesTabs == null) {
        break missingId;
      }

      id = R.ViewIds.virgin_bar_chart;
      VirginBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.ViewIds.virgin_linear_chart;
      VirginLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewChartDetailsBinding((RelativeLayout) rootView, spiderWebContainer,
          halfUsageValueLabel, lastUpdateLabel, maxUsageValueLabel, titleLabel, usageValueLabel,
          lineHalfValueLabel, lineMaxValueLabel, typesTabs, barChart, lineChart);
    }
    // Reached only via break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
