/*
 * Wraps list_item_usage, a RelativeLayout row with a title, two PriceTextView value labels, an
 * expand icon, a container, and both a bar chart and a line chart. inflate creates the row
 * detached, attaches it on request and hands it to bind, which resolves every child by ID before
 * building the binding. Field names differ from the layout IDs, so the constructor call maps each
 * looked-up view to its field.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginBarChart;
import com.dalnevan.uae.view.VirginLineChart;

public final class ListItemUsageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final VirginBarChart barChart;

  @NonNull
  public final RelativeLayout spiderWebContainer;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final VirginLineChart lineChart;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final com.dalnevan.uae.view.PriceTextView secondUsageValueLabel;

  @NonNull
  public final com.dalnevan.uae.view.PriceTextView usageValueLabel;

  private ListItemUsageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull VirginBarChart barChart, @NonNull RelativeLayout spiderWebContainer,
      @NonNull ImageView expandIcon, @NonNull VirginLineChart lineChart, @NonNull
      TextView titleLabel, @NonNull com.dalnevan.uae.view.PriceTextView secondUsageValueLabel,
      @NonNull com.dalnevan.uae.view.PriceTextView usageValueLabel) {
    this.rootLayout = rootLayout;
    this.barChart = barChart;
    this.spiderWebContainer = spiderWebContainer;
    this.expandIcon = expandIcon;
    this.lineChart = lineChart;
    this.titleLabel = titleLabel;
    this.secondUsageValueLabel = secondUsageValueLabel;
    this.usageValueLabel = usageValueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added here rather than by the inflater, so the method returns the row root even
    // when attaching. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in ID order, not field order. If several children are absent,
      // container_spider_web is reported first and virgin_line_chart last.
      id = R.ViewIds.container_spider_web;
      RelativeLayout containerSpiderWeb = ViewBindings.findChildViewById(rootView, id);
      if (containerSpiderWeb == null) {
        break missingId;
      }

      id = R.ViewIds.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_usage_second_value;
      // Typed as PriceTextView; a view with this ID but of another class fails the cast on
      // assignment.
      com.dalnevan.uae.view.PriceTextView labelUsageSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (labelUsageSecondValue == null) {
        break missingId;
      }

      id = R.ViewIds.label_usage_value;
      com.dalnevan.uae.view.PriceTextView labelUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (labelUsageValue == null) {
        break missingId;
      }

      id = R.ViewIds.virgin_bar_chart;
      VirginBarChart virginBarChart = ViewBindings.findChildViewById(rootView, id);
      if (virginBarChart == null) {
        break missingId;
      }

      id = R.ViewIds.virgin_line_chart;
      VirginLineChart virginLineChart = ViewBindings.findChildViewById(rootView, id);
      if (virginLineChart == null) {
        break missingId;
      }

      // Arguments follow the constructor, not the lookups above: the bar chart comes second and
      // the spider-web container third. Changing either list means checking the other.
      return new ListItemUsageBinding((RelativeLayout) rootView, virginBarChart,
          containerSpiderWeb, imgExpand, virginLineChart, labelTitle, labelUsageSecondValue,
          labelUsageValue);
    }
    // id is the one whose lookup returned null, since each assignment to id comes right before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
