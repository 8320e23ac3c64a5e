/*
 * Holds typed references to the views of the delivery request confirmation layout: an animation,
 * title and body labels, a payment view, a scroll view, a bottom area with the request button, and
 * a toolbar. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves eight child ids one after another and stops at the first one missing, turning it into
 * an exception with the id's resource name. A successful bind therefore returns an instance in
 * which every field is non-null.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

public final class ActivityDeliveryRequestConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewDelivery;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnRequestDriver;

  /**
   * This is a custom view type, so the view with this id in the layout must be of that class;
   * otherwise the assignment in bind fails with a cast error.
   */
  @NonNull
  public final VirginPaymentView paymentView;

  /**
   * This is looked up under the id scrollView2, not scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  /**
   * This is looked up under the id toolbar_actionbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliveryRequestConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewDelivery, @NonNull TextView bodyLabel,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnRequestDriver,
      @NonNull VirginPaymentView paymentView, @NonNull ScrollView scrollView,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationViewDelivery = animationViewDelivery;
    this.bodyLabel = bodyLabel;
    this.bottomLayout = bottomLayout;
    this.btnRequestDriver = btnRequestDriver;
    this.paymentView = paymentView;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attachment, so the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives correct layout params without attaching; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delivery_request_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryRequestConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There are eight lookups in the order the fields are declared. id is overwritten before each
    // one, so after a break it names the first missing view; for example, with only paymentView
    // absent, the fifth check breaks and id equals R.ViewIds.paymentView.
    missingId: {
      id = R.ViewIds.animation_view_delivery;
      LottieAnimationView animationViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (animationViewDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.ViewIds.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_request_driver;
      Button btnRequestDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestDriver == null) {
        break missingId;
      }

      id = R.ViewIds.paymentView;
      VirginPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // ConstraintLayout passes every check and then throws ClassCastException.
      return new ActivityDeliveryRequestConfirmationBinding((ConstraintLayout) rootView,
          animationViewDelivery, bodyLabel, bottomLayout, btnRequestDriver, paymentView,
          scrollView, titleLabel, toolbar);
    }
    // This is reached only through a break; getResourceName turns the stored int id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
