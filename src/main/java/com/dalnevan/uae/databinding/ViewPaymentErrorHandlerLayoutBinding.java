/*
 * Binds the payment error handler layout. inflate creates the tree from
 * R.layout.view_payment_error_handler_layout and passes it to bind. bind finds three buttons and
 * two text views by id, throws a NullPointerException naming the first one that is missing, and
 * otherwise wraps them in final public fields. The root must be a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Instances exist only through bind, so every field is non-null on any instance you hold.
 */
public final class ViewPaymentErrorHandlerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final Button secondAdditionalButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewPaymentErrorHandlerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button mainButton, @NonNull Button secondAdditionalButton,
      @NonNull Button secondaryButton, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.secondAdditionalButton = secondAdditionalButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentErrorHandlerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentErrorHandlerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_error_handler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentErrorHandlerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break lands after this block with id naming the view that was not found. The five
    // lookups run in the order btn_main, btn_second_additional, btn_secondary, message, title.
    missingId: {
      id = R.ViewIds.btn_main;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_second_additional;
      Button secondAdditionalButton = ViewBindings.findChildViewById(rootView, id);
      if (secondAdditionalButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_secondary;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The ids message and title are also used by the failed activity layout binding; each
      // binding searches only its own root, so the ids resolve independently.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after all five lookups have succeeded.
      return new ViewPaymentErrorHandlerLayoutBinding((RelativeLayout) rootView, mainButton,
          secondAdditionalButton, secondaryButton, messageText, titleText);
    }
    // Example: if title is absent, id still holds R.ViewIds.title here, so the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
