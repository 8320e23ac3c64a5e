/*
 * Holds typed references to the views of a merged account details row: a status icon, email and
 * mobile number labels, and an additional SIMs label inside its own layout. inflate builds the row
 * detached and hands it to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all five exist; otherwise it throws with the name of the first missing id.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemMergedAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalSimsLabel;

  @NonNull
  public final LinearLayout additionalSimsLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final ImageView statusIcon;

  /**
   * The parameters follow the lookup order in bind, not the field order, so the two must change
   * together.
   */
  private ListItemMergedAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView emailLabel,
      @NonNull TextView mobileNumberLabel, @NonNull TextView additionalSimsLabel,
      @NonNull LinearLayout additionalSimsLayout) {
    this.rootView = rootView;
    this.additionalSimsLabel = additionalSimsLabel;
    this.additionalSimsLayout = additionalSimsLayout;
    this.emailLabel = emailLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMergedAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMergedAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the row root rather than the parent; the row is added
    // to the parent by hand when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_merged_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMergedAccountDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id reported in the exception.
    int id;
    // The id is assigned before each lookup, so breaking out of the block leaves the first missing
    // view's id for the exception; with several views missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.ViewIds.img_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.ViewIds.label_account_email;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_account_mobile_number;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_additional_sims;
      TextView additionalSimsLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_additional_sims;
      LinearLayout additionalSimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so this layout must have a LinearLayout
      // root or a ClassCastException follows.
      return new ListItemMergedAccountDetailsBinding((LinearLayout) rootView, statusIcon, emailLabel,
          mobileNumberLabel, additionalSimsLabel, additionalSimsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
