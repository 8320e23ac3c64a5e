/*
 * Wraps the list_item_usage_chart_details layout: a LinearLayout root with one required
 * ChartDetailsView child. inflate creates the tree, and bind finds view_chart_details by id. It
 * returns the holder, or throws a NullPointerException carrying the id's resource name.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ChartDetailsView;

public final class ListItemUsageChartDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ChartDetailsView; a view of another class under view_chart_details fails the cast in
   * bind.
   */
  @NonNull
  public final ChartDetailsView viewChartDetails;

  private ListItemUsageChartDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ChartDetailsView viewChartDetails) {
    this.rootView = rootView;
    this.viewChartDetails = viewChartDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsageChartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageChartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies LayoutParams; the returned View stays the item
    // root.
    View root = inflater.inflate(R.layout.list_item_usage_chart_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageChartDetailsBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failed lookup can name it
    int id;
    // There is only one lookup, so the error path always reports view_chart_details.
    missingId: {
      id = R.id.view_chart_details;
      ChartDetailsView viewChartDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewChartDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemUsageChartDetailsBinding((LinearLayout) rootView, viewChartDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
