/*
 * Binds the view_pay_now layout: a RelativeLayout root with a change-payment-method button, a
 * pay-now container, an image, two labels, a details layout, a radio button and a separator. The
 * inflate overloads inflate detached, optionally add the result to a parent, and then delegate to
 * bind. bind takes the root as the container field and finds the other eight children by id. It
 * returns a complete binding or throws on the first child that is absent.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ViewPayNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changePaymentMethodButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout containerPayNow;

  @NonNull
  public final ImageView imgPayNow;

  @NonNull
  public final TextView labelPayNow;

  @NonNull
  public final TextView labelPayNowDetails;

  @NonNull
  public final RelativeLayout layoutPayNowDetails;

  @NonNull
  public final RadioButton radioPayNow;

  @NonNull
  public final View separatorPayNow;

  private ViewPayNowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changePaymentMethodButton, @NonNull RelativeLayout container,
      @NonNull ConstraintLayout containerPayNow, @NonNull ImageView imgPayNow,
      @NonNull TextView labelPayNow, @NonNull TextView labelPayNowDetails,
      @NonNull RelativeLayout layoutPayNowDetails, @NonNull RadioButton radioPayNow,
      @NonNull View separatorPayNow) {
    this.rootView = rootView;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.container = container;
    this.containerPayNow = containerPayNow;
    this.imgPayNow = imgPayNow;
    this.labelPayNow = labelPayNow;
    this.labelPayNowDetails = labelPayNowDetails;
    this.layoutPayNowDetails = layoutPayNowDetails;
    this.radioPayNow = radioPayNow;
    this.separatorPayNow = separatorPayNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it; addView below does the attach, and a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayNowBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup jumps out of this block to the throw at the end, with id holding the
    // failed lookup's resource id.
    missingId: {
      // Checked first, so a layout missing both this button and later children reports
      // btn_change_payment_method.
      id = R.ViewIds.btn_change_payment_method;
      Button changePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodButton == null) {
        break missingId;
      }

      // This cast runs after the button is found but before any later child is checked; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.ViewIds.container_pay_now;
      ConstraintLayout containerPayNow = ViewBindings.findChildViewById(rootView, id);
      if (containerPayNow == null) {
        break missingId;
      }

      id = R.ViewIds.img_pay_now;
      ImageView imgPayNow = ViewBindings.findChildViewById(rootView, id);
      if (imgPayNow == null) {
        break missingId;
      }

      id = R.ViewIds.label_pay_now;
      TextView labelPayNow = ViewBindings.findChildViewById(rootView, id);
      if (labelPayNow == null) {
        break missingId;
      }

      id = R.ViewIds.label_pay_now_details;
      TextView labelPayNowDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelPayNowDetails == null) {
        break missingId;
      }

      id = R.ViewIds.layout_pay_now_details;
      RelativeLayout layoutPayNowDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayNowDetails == null) {
        break missingId;
      }

      // The radio button is found under rb_pay_now although the field is named radioPayNow.
      id = R.ViewIds.rb_pay_now;
      RadioButton radioPayNow = ViewBindings.findChildViewById(rootView, id);
      if (radioPayNow == null) {
        break missingId;
      }

      id = R.ViewIds.separator_pay_now;
      View separatorPayNow = ViewBindings.findChildViewById(rootView, id);
      if (separatorPayNow == null) {
        break missingId;
      }

      // The root is cast again here and is the same object already held as container.
      return new ViewPayNowBinding((RelativeLayout) rootView, changePaymentMethodButton, container,
          containerPayNow, imgPayNow, labelPayNow, labelPayNowDetails, layoutPayNowDetails,
          radioPayNow, separatorPayNow);
    }
    // Converts the int id to its resource name for the message; for example, a layout lacking both
    // img_pay_now and label_pay_now reports only img_pay_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
