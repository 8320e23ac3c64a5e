/*
 * Gives typed access to the view_manual_payment_activity_layout tree, whose root is a
 * RelativeLayout: an info bubble with its label, title and message labels, and a custom payment
 * view. The inflate overloads build the tree and hand its root to bind, which finds the five
 * children by id in a fixed order and returns a binding, or throws naming the first id it cannot
 * find.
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

public final class ViewManualPaymentActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoBubbleLabel;

  @NonNull
  public final LinearLayout infoBubbleLayout;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Bound from the view_payment id; the lookup casts to this custom class, so the layout must
   * declare that class or a subclass under that id.
   */
  @NonNull
  public final VirginPaymentView paymentView;

  private ViewManualPaymentActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoBubbleLabel, @NonNull LinearLayout infoBubbleLayout,
      @NonNull TextView messageLabel, @NonNull TextView titleLabel,
      @NonNull VirginPaymentView paymentView) {
    this.rootView = rootView;
    this.infoBubbleLabel = infoBubbleLabel;
    this.infoBubbleLayout = infoBubbleLayout;
    this.messageLabel = messageLabel;
    this.titleLabel = titleLabel;
    this.paymentView = paymentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManualPaymentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewManualPaymentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout root instead of parent, so bind sees
    // the right view; parent still shapes layout params and must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_manual_payment_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewManualPaymentActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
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

      // Field names differ from the ids here: message binds to messageLabel and title to
      // titleLabel, so search by id when tracing layout changes.
      id = R.ViewIds.message;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view_payment;
      VirginPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // The unchecked cast requires the root given to bind to be a RelativeLayout.
      return new ViewManualPaymentActivityLayoutBinding((RelativeLayout) rootView, infoBubbleLabel,
          infoBubbleLayout, messageLabel, titleLabel, paymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
