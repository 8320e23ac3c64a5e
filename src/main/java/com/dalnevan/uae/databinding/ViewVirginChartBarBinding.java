/*
 * Binds the view_virgin_chart_bar layout, a RelativeLayout root holding a single BarChart from the
 * charting library. inflate creates the layout and passes the root to bind. bind returns a holder
 * only when chart_bar is found and throws a NullPointerException naming it otherwise.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.dalnevan.uae.R;

public final class ViewVirginChartBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChart;

  private ViewVirginChartBarBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirginChartBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirginChartBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs; attaching is done below.
    View root = inflater.inflate(R.layout.view_virgin_chart_bar, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirginChartBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_bar;
      // Throws ClassCastException if chart_bar exists but is not a BarChart.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ViewVirginChartBarBinding((RelativeLayout) rootView, barChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
