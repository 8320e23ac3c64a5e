/*
 * Binds the view_card_payment_failed_alert layout: a LinearLayout root holding a custom retry
 * button, an alert image and a message label. inflate builds the tree and hands the root to bind.
 * bind looks up the three children by id and stores them, and keeps the root both as rootView and
 * as paymentFailedLayout. bind either returns a complete binding or throws naming the first view
 * it could not find.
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
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.VirginButton;

/**
 * @noinspection NullableProblems
 */
public final class ViewCardPaymentFailedAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VirginButton btnPaymentFailedRetry;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView labelPaymentFailedMessage;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout paymentFailedLayout;

  private ViewCardPaymentFailedAlertBinding(@NonNull LinearLayout rootView,
      @NonNull VirginButton btnPaymentFailedRetry, @NonNull ImageView imgAlert,
      @NonNull TextView labelPaymentFailedMessage, @NonNull LinearLayout paymentFailedLayout) {
    this.rootView = rootView;
    this.btnPaymentFailedRetry = btnPaymentFailedRetry;
    this.imgAlert = imgAlert;
    this.labelPaymentFailedMessage = labelPaymentFailedMessage;
    this.paymentFailedLayout = paymentFailedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardPaymentFailedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPaymentFailedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_payment_failed_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPaymentFailedAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order retry button, image, message. If the button is missing, id still
    // holds btn_payment_failed_retry when the block exits, and neither later view is searched.
    missingId: {
      id = ViewIds.btn_payment_failed_retry;
      VirginButton btnPaymentFailedRetry = ViewBindings.findChildViewById(rootView, ViewIds.btn_payment_failed_retry);
      if (btnPaymentFailedRetry == null) {
        break missingId;
      }

      id = ViewIds.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, ViewIds.img_alert);
      if (imgAlert == null) {
        break missingId;
      }

      id = ViewIds.label_payment_failed_message;
      TextView labelPaymentFailedMessage = ViewBindings.findChildViewById(rootView, ViewIds.label_payment_failed_message);
      if (labelPaymentFailedMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice for the two root parameters; any other root type
      // throws ClassCastException here.
      return new ViewCardPaymentFailedAlertBinding((LinearLayout) rootView, btnPaymentFailedRetry,
          imgAlert, labelPaymentFailedMessage, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
