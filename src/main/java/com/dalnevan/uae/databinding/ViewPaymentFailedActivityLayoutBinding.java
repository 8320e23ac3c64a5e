/*
 * Binds the payment failed activity layout. inflate creates the tree from
 * R.layout.view_payment_failed_activity_layout and passes it to bind. bind looks up an info bubble
 * label and container, message and title text views, and the app's VirginPaymentView by id. The
 * first missing id ends the lookups with a NullPointerException naming it; otherwise all five
 * views and the RelativeLayout root are stored in final fields.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

/**
 * Every field is non-null after bind, which is the only path to the private constructor.
 */
public final class ViewPaymentFailedActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoBubbleLabel;

  @NonNull
  public final LinearLayout infoBubbleLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a custom payment view, so the view with id view_payment must be a VirginPaymentView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VirginPaymentView paymentView;

  private ViewPaymentFailedActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoBubbleLabel, @NonNull LinearLayout infoBubbleLayout,
      @NonNull TextView messageText, @NonNull TextView titleText,
      @NonNull VirginPaymentView paymentView) {
    this.rootView = rootView;
    this.infoBubbleLabel = infoBubbleLabel;
    this.infoBubbleLayout = infoBubbleLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentFailedActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentFailedActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own top view; a non-null parent only supplies
    // layout params here and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_failed_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentFailedActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction and leaves id on the view that failed, for the
    // error message below.
    missingId: {
      id = R.ViewIds.label_info_bubble;
      TextView infoBubbleLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoBubbleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_info_bubble;
      LinearLayout infoBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBubbleLayout == null) {
        break missingId;
      }

      id = R.ViewIds.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.view_payment;
      VirginPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type could
      // throw ClassCastException.
      return new ViewPaymentFailedActivityLayoutBinding((RelativeLayout) rootView, infoBubbleLabel,
          infoBubbleLayout, messageText, titleText, paymentView);
    }
    // Example: if view_payment is absent, the first four lookups succeed, id ends as
    // R.ViewIds.view_payment, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
