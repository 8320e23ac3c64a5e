/*
 * View binding for the layout activity_account_frozen, giving typed access to its LinearLayout
 * root and ten child views: an unfreeze button, an image, six text labels, a ConstraintLayout and
 * a FrameLayout. The static inflate methods create the view tree and pass its root to bind, which
 * finds each child by id in a fixed order. Only bind calls the private constructor, and only once
 * all ten children are found, so every field of a built binding is non-null; otherwise bind
 * throws.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * @noinspection deprecation
 */
public final class ActivityAccountFrozenBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and typed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnfreezeAccount;

  @NonNull
  public final ImageView imgSuspended;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelFrozen;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelMobileNumber;

  @NonNull
  public final TextView labelPopupInfoTitle;

  @NonNull
  public final TextView labelYourNumber;

  @NonNull
  public final ConstraintLayout layoutIdExpired;

  @NonNull
  public final FrameLayout layoutInfoAddAnotherWatch;

  /**
   * Plain field assignment with no checks; the non-null guarantee comes from bind, its only
   * caller.
   */
  private ActivityAccountFrozenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUnfreezeAccount, @NonNull ImageView imgSuspended,
      @NonNull TextView labelDesc, @NonNull TextView labelFrozen, @NonNull TextView labelInfo,
      @NonNull TextView labelMobileNumber, @NonNull TextView labelPopupInfoTitle,
      @NonNull TextView labelYourNumber, @NonNull ConstraintLayout layoutIdExpired,
      @NonNull FrameLayout layoutInfoAddAnotherWatch) {
    this.rootView = rootView;
    this.btnUnfreezeAccount = btnUnfreezeAccount;
    this.imgSuspended = imgSuspended;
    this.labelDesc = labelDesc;
    this.labelFrozen = labelFrozen;
    this.labelInfo = labelInfo;
    this.labelMobileNumber = labelMobileNumber;
    this.labelPopupInfoTitle = labelPopupInfoTitle;
    this.labelYourNumber = labelYourNumber;
    this.layoutIdExpired = layoutIdExpired;
    this.layoutInfoAddAnotherWatch = layoutInfoAddAnotherWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountFrozenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountFrozenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_account_frozen, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountFrozenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, which decides which id the
      // exception reports when several are missing.
      id = R.id.btn_unfreeze_account;
      Button btnUnfreezeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfreezeAccount == null) {
        break missingId;
      }

      id = R.id.img_suspended;
      ImageView imgSuspended = ViewBindings.findChildViewById(rootView, id);
      if (imgSuspended == null) {
        break missingId;
      }

      id = R.id.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.id.label_frozen;
      TextView labelFrozen = ViewBindings.findChildViewById(rootView, id);
      if (labelFrozen == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_mobile_number;
      TextView labelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelMobileNumber == null) {
        break missingId;
      }

      id = R.id.label_popup_info_title;
      TextView labelPopupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPopupInfoTitle == null) {
        break missingId;
      }

      id = R.id.label_your_number;
      TextView labelYourNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelYourNumber == null) {
        break missingId;
      }

      // findChildViewById is generic, so the local's declared type fixes the expected class; a
      // view with this id of another type fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.layout_id_expired;
      ConstraintLayout layoutIdExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdExpired == null) {
        break missingId;
      }

      id = R.id.layout_info_add_another_watch;
      FrameLayout layoutInfoAddAnotherWatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAddAnotherWatch == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all ten children are found.
      return new ActivityAccountFrozenBinding((LinearLayout) rootView, btnUnfreezeAccount,
          imgSuspended, labelDesc, labelFrozen, labelInfo, labelMobileNumber, labelPopupInfoTitle,
          labelYourNumber, layoutIdExpired, layoutInfoAddAnotherWatch);
    }
    // Reached only by a break from the block. getResourceName turns the id into the form
    // package:id/name, e.g. "com.dalnevan.uae:id/label_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
