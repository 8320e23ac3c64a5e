/*
 * Wraps the list_item_navigation_status_spacer layout, whose only view is a StatusBarSpacer root.
 * bind looks up no children: it rejects a null view, casts the root and stores it as both rootView
 * and spacer. As a result, getRoot and spacer return the same object.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.StatusBarSpacer;

public final class ListItemNavigationStatusSpacerBinding implements ViewBinding {
  @NonNull
  private final StatusBarSpacer rootView;

  @NonNull
  public final StatusBarSpacer spacer;

  private ListItemNavigationStatusSpacerBinding(@NonNull StatusBarSpacer rootView,
      @NonNull StatusBarSpacer spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public StatusBarSpacer getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationStatusSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation_status_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationStatusSpacerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null view is reported here with the
    // message "rootView". A view of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StatusBarSpacer spacer = (StatusBarSpacer) rootView;

    return new ListItemNavigationStatusSpacerBinding((StatusBarSpacer) rootView, spacer);
  }

  @NonNull
  public static ListItemNavigationStatusSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
