/*
 * Binds the activity_id_expiry layout, a LinearLayout root holding two buttons, an image, four
 * text labels, a ConstraintLayout and a FrameLayout. Callers use an inflate overload or pass an
 * inflated root to bind. bind searches the nine children in a fixed order and returns a binding
 * only when every search succeeds. The first absent view stops it with a NullPointerException
 * naming its resource, and a root of another type fails the final cast.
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

public final class ActivityIdExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnUpdateToUnfreeze;

  @NonNull
  public final ImageView imgSuspended;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelPopupInfoTitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutIdExpired;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final TextView statusLabel;

  /**
   * Private, so instances come only from bind, which has already confirmed each of the nine views
   * is present.
   */
  private ActivityIdExpiryBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotNow,
      @NonNull Button btnUpdateToUnfreeze, @NonNull ImageView imgSuspended,
      @NonNull TextView labelInfo, @NonNull TextView labelPopupInfoTitle,
      @NonNull TextView labelTitle, @NonNull ConstraintLayout layoutIdExpired,
      @NonNull FrameLayout layoutInfo, @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnUpdateToUnfreeze = btnUpdateToUnfreeze;
    this.imgSuspended = imgSuspended;
    this.labelInfo = labelInfo;
    this.labelPopupInfoTitle = labelPopupInfoTitle;
    this.labelTitle = labelTitle;
    this.layoutIdExpired = layoutIdExpired;
    this.layoutInfo = layoutInfo;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static ActivityIdExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout parameters for it without
    // attaching; addView then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_id_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdExpiryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss. If btn_not_now exists but btn_update_to_unfreeze does not,
      // the block exits with id set to btn_update_to_unfreeze, and the later seven views are never
      // searched.
      id = R.ViewIds.btn_not_now;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.ViewIds.btn_update_to_unfreeze;
      Button btnUpdateToUnfreeze = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateToUnfreeze == null) {
        break missingId;
      }

      id = R.ViewIds.img_suspended;
      ImageView imgSuspended = ViewBindings.findChildViewById(rootView, id);
      if (imgSuspended == null) {
        break missingId;
      }

      id = R.ViewIds.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.ViewIds.label_popup_info_title;
      TextView labelPopupInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPopupInfoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.layout_id_expired;
      ConstraintLayout layoutIdExpired = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdExpired == null) {
        break missingId;
      }

      id = R.ViewIds.layout_info;
      FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.ViewIds.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the LinearLayout cast on the root is checked
      // only at this point.
      return new ActivityIdExpiryBinding((LinearLayout) rootView, btnNotNow, btnUpdateToUnfreeze,
          imgSuspended, labelInfo, labelPopupInfoTitle, labelTitle, layoutIdExpired, layoutInfo,
          statusLabel);
    }
    // id still holds the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
