/*
 * Binds list_item_usage_details_calls_sms, a FrameLayout row whose only required child is a
 * UsageDetailsCallsSMSView. inflate creates the row without attaching, adds it to the parent when
 * asked and passes it to bind. bind throws with the child's resource name if the child is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.UsageDetailsCallsSMSView;

public final class ListItemUsageDetailsCallsSmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final UsageDetailsCallsSMSView callsSmsView;

  private ListItemUsageDetailsCallsSmsBinding(@NonNull FrameLayout rootLayout,
      @NonNull UsageDetailsCallsSMSView callsSmsView) {
    this.rootLayout = rootLayout;
    this.callsSmsView = callsSmsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListItemUsageDetailsCallsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageDetailsCallsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the FrameLayout as the returned root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_usage_details_calls_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageDetailsCallsSmsBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.view_usage_details_calls_sms;
      UsageDetailsCallsSMSView callsSmsView = ViewBindings.findChildViewById(rootView, id);
      if (callsSmsView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListItemUsageDetailsCallsSmsBinding((FrameLayout) rootView, callsSmsView);
    }
    // id can only be view_usage_details_calls_sms here, the single ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
