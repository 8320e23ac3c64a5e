/*
 * Binds list_item_usage_details_data, a RelativeLayout row holding one UsageDetailsDataView. The
 * factories work like the calls-and-SMS row: inflate detached, attach on request, then bind. bind
 * returns the binding or throws naming view_usage_details_data if that view is not found.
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

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UsageDetailsDataView;

public final class ListItemUsageDetailsDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final UsageDetailsDataView dataView;

  private ListItemUsageDetailsDataBinding(@NonNull RelativeLayout rootLayout,
      @NonNull UsageDetailsDataView dataView) {
    this.rootLayout = rootLayout;
    this.dataView = dataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemUsageDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while still giving it the parent lets the parent supply layout
    // params without the inflater returning the parent instead of the row.
    View root = inflater.inflate(R.layout.list_item_usage_details_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageDetailsDataBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.view_usage_details_data;
      UsageDetailsDataView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // error below.
      return new ListItemUsageDetailsDataBinding((RelativeLayout) rootView, dataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
