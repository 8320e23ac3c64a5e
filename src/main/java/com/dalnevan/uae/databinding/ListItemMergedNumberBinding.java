/*
 * Binds the merged number row, a ConstraintLayout root with a status label and a mobile number
 * label. inflate creates the row detached and adds it to the parent if asked. bind looks up both
 * labels and throws with the missing id's resource name if either is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMergedNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final TextView statusLabel;

  private ListItemMergedNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusLabel, @NonNull TextView mobileNumberLabel) {
    this.rootView = rootView;
    this.mobileNumberLabel = mobileNumberLabel;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMergedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMergedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the row root that is passed to
    // bind.
    View root = inflater.inflate(R.layout.list_item_merged_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMergedNumberBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id reported in the exception.
    int id;
    // The status label is checked first, so when both labels are missing only its id is reported.
    missingId: {
      id = R.ViewIds.label_number_status;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.ViewIds.mobileNumberLabel;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      // The cast is unchecked: the layout's root must be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ListItemMergedNumberBinding((ConstraintLayout) rootView, statusLabel,
          mobileNumberLabel);
    }
    // Resources.getResourceName throws Resources.NotFoundException for an unknown id, before the
    // NullPointerException below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
