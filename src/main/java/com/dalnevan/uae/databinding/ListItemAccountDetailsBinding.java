/*
 * Gives typed access to the views of one account details list row: a checkbox, the email and
 * mobile number labels, and a label plus a LinearLayout for additional SIMs. inflate builds the
 * row from its layout resource and passes it to bind. bind resolves the five children in a fixed
 * order and fails with a NullPointerException naming the first one it cannot find. The row root
 * must be a LinearLayout, and getRoot returns it.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ListItemAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox accountCheckBox;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final TextView additionalSimsLabel;

  @NonNull
  public final LinearLayout additionalSimsLayout;

  private ListItemAccountDetailsBinding(@NonNull LinearLayout root,
      @NonNull CheckBox accountCheckBox, @NonNull TextView emailLabel,
      @NonNull TextView mobileNumberLabel, @NonNull TextView additionalSimsLabel,
      @NonNull LinearLayout additionalSimsLayout) {
    this.root = root;
    this.accountCheckBox = accountCheckBox;
    this.emailLabel = emailLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.additionalSimsLabel = additionalSimsLabel;
    this.additionalSimsLayout = additionalSimsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_account_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. If several views are missing, only the first one in this
      // order is reported.
      id = R.ViewIds.cb_account;
      CheckBox accountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (accountCheckBox == null) {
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
      // findChildViewById is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException at this assignment rather than returning null.
      LinearLayout additionalSimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalSimsLayout == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout. A different root type throws
      // ClassCastException even after all children were found.
      return new ListItemAccountDetailsBinding((LinearLayout) rootView, accountCheckBox,
          emailLabel, mobileNumberLabel, additionalSimsLabel, additionalSimsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
