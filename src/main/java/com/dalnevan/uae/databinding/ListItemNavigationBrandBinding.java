/*
 * Looks up the views of the list_item_navigation_brand layout once and holds them in typed fields:
 * a ConstraintLayout root, four TextViews and an ImageView. Both inflate overloads build the
 * hierarchy and pass it to bind. bind is the only caller of the private constructor, so each field
 * of a returned binding refers to a view found in that hierarchy.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemNavigationBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountStatusLabel;

  @NonNull
  public final ImageView icArrowOpen;

  @NonNull
  public final TextView idUpdateStatusLabel;

  @NonNull
  public final TextView myAccountLabel;

  @NonNull
  public final TextView titleLabel;

  private ListItemNavigationBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountStatusLabel, @NonNull ImageView icArrowOpen,
      @NonNull TextView idUpdateStatusLabel, @NonNull TextView myAccountLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.accountStatusLabel = accountStatusLabel;
    this.icArrowOpen = icArrowOpen;
    this.idUpdateStatusLabel = idUpdateStatusLabel;
    this.myAccountLabel = myAccountLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params for the new root. Attachment
    // happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_navigation_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the first missing view. For example, if only titleLabel is absent, the four
    // earlier lookups succeed and id ends as R.ViewId.titleLabel.
    missingId: {
      id = R.ViewId.accountStatusLabel;
      TextView accountStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusLabel == null) {
        break missingId;
      }

      id = R.ViewId.ic_arrow_open;
      ImageView icArrowOpen = ViewBindings.findChildViewById(rootView, id);
      if (icArrowOpen == null) {
        break missingId;
      }

      id = R.ViewId.idUpdateStatusLabel;
      TextView idUpdateStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (idUpdateStatusLabel == null) {
        break missingId;
      }

      id = R.ViewId.myAccountLabel;
      TextView myAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLabel == null) {
        break missingId;
      }

      id = R.ViewId.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // This runs only after all five lookups have found their views. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemNavigationBrandBinding((ConstraintLayout) rootView, accountStatusLabel,
          icArrowOpen, idUpdateStatusLabel, myAccountLabel, titleLabel);
    }
    // The message uses the resource name rather than the bare integer, so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemNavigationBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
