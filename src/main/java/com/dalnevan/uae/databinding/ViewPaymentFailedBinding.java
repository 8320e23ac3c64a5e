/*
 * Binds the payment failed view layout. inflate creates the tree from R.layout.view_payment_failed
 * and passes it to bind. bind finds a retry view, an icon and a failure label by id, and throws a
 * NullPointerException naming the first that is missing. Otherwise it stores them with the
 * RelativeLayout root in final fields; the container field is the root itself, not a child.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Constructed only in bind, so every field, including container, is non-null.
 */
public final class ViewPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView paymentFailedLabel;

  /**
   * Typed as TextView rather than Button, so the view with id btn_retry may be any TextView,
   * Button included.
   */
  @NonNull
  public final TextView retryButton;

  /**
   * Parameters come in a different order from the field declarations and are matched by position,
   * so any change here must keep the argument order used in bind in step.
   */
  private ViewPaymentFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView retryButton, @NonNull ImageView iconImage,
      @NonNull TextView paymentFailedLabel, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.iconImage = iconImage;
    this.paymentFailedLabel = paymentFailedLabel;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is this layout's top view; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_retry;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_failed;
      TextView paymentFailedLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedLabel == null) {
        break missingId;
      }

      // Same object as rootView, cast to RelativeLayout; a root of another type throws
      // ClassCastException here, after the three lookups succeed.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ViewPaymentFailedBinding((RelativeLayout) rootView, retryButton, iconImage,
          paymentFailedLabel, container);
    }
    // Example: if icon is missing, btn_retry was found, id holds R.ViewIds.icon, and the thrown
    // message names icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
