/*
 * Binds the terminated account number layout, whose ScrollView root contains three buttons, two
 * text views and a toolbar. inflate produces the view tree and hands it to bind, which checks the
 * six ids in a fixed order and either builds the object or throws naming the first id not found.
 * Fields are final references, so a screen holding this object keeps the same views until it drops
 * the binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivityTerminatedAccountNumberBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns the scrolling container rather than its content.
   */
  @NonNull
  private final ScrollView root;

  /**
   * Filled from btn_get_it.
   */
  @NonNull
  public final Button getItButton;

  /**
   * Filled from btn_use_different_email.
   */
  @NonNull
  public final Button useDifferentEmailButton;

  /**
   * Filled from btn_use_different_number; the three buttons share the Button type, so only the
   * constructor's argument order keeps them apart.
   */
  @NonNull
  public final Button useDifferentNumberButton;

  @NonNull
  public final TextView messageLabel;

  /**
   * Filled from label_mobile_number.
   */
  @NonNull
  public final TextView mobileNumberLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three Button parameters come first and the two TextViews after; swapping two of the same
   * type compiles but crosses the fields.
   */
  private ActivityTerminatedAccountNumberBinding(@NonNull ScrollView root,
      @NonNull Button getItButton, @NonNull Button useDifferentEmailButton,
      @NonNull Button useDifferentNumberButton, @NonNull TextView messageLabel,
      @NonNull TextView mobileNumberLabel, @NonNull Toolbar toolbar) {
    this.root = root;
    this.getItButton = getItButton;
    this.useDifferentEmailButton = useDifferentEmailButton;
    this.useDifferentNumberButton = useDifferentNumberButton;
    this.messageLabel = messageLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTerminatedAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminatedAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent then only
    // supplies layout params for the root. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terminated_account_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminatedAccountNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so the block's exit path can report exactly
    // which view was missing.
    missingId: {
      id = R.ViewIds.btn_get_it;
      Button btnGetIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGetIt == null) {
        break missingId;
      }

      id = R.ViewIds.btn_use_different_email;
      Button btnUseDifferentEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUseDifferentEmail == null) {
        break missingId;
      }

      id = R.ViewIds.btn_use_different_number;
      Button btnUseDifferentNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnUseDifferentNumber == null) {
        break missingId;
      }

      id = R.ViewIds.label_message;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.ViewIds.label_mobile_number;
      TextView labelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileNumber == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityTerminatedAccountNumberBinding((ScrollView) rootView, btnGetIt,
          btnUseDifferentEmail, btnUseDifferentNumber, labelMessage, labelMobileNumber,
          toolbarActionbar);
    }
    // Looks up the name of the id left by the failed step, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
