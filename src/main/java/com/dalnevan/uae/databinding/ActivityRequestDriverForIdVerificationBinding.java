/*
 * Inflates activity_request_driver_for_id_verification and binds a Lottie animation view, a
 * request-driver button, body and title labels and the toolbar. Either inflate overload hands the
 * root to bind, which finds the five children by id one after another and passes them to the
 * private constructor. If any lookup returns null, bind stops there and throws a
 * NullPointerException whose message holds that id's resource name. The fields are final and set
 * once, so a binding stays tied to the views it was built from.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;

public final class ActivityRequestDriverForIdVerificationBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must have one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id animation_view_delivery.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button requestDriverButton;

  /**
   * Found by id label_request_driver_for_id_verification_body.
   */
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  private ActivityRequestDriverForIdVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button requestDriverButton,
      @NonNull TextView bodyLabel, @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.requestDriverButton = requestDriverButton;
    this.bodyLabel = bodyLabel;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDriverForIdVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDriverForIdVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the addView below does the attaching, so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_request_driver_for_id_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDriverForIdVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.ViewIds.animation_view_delivery;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.ViewIds.btn_request_driver;
      Button requestDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (requestDriverButton == null) {
        break missingId;
      }

      id = R.ViewIds.label_request_driver_for_id_verification_body;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRequestDriverForIdVerificationBinding((RelativeLayout) rootView,
          animationView, requestDriverButton, bodyLabel, titleLabel, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    // Example: if the animation is found but btn_request_driver is missing, that name is the one
    // produced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
