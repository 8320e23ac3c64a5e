/*
 * Binds the view_pay_on_delivery layout: a RelativeLayout root with a constraint container, two
 * payment method images, a payment label, a note label and a radio button. Callers reach bind
 * either directly with an inflated root or through inflate, which inflates detached and optionally
 * adds to a parent first. bind uses the root as container and resolves six children by id. The
 * result is either complete or an exception names the first child not found.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewPayOnDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout containerPod;

  @NonNull
  public final ImageView imgPodPaymentMethod;

  /**
   * Required just like the other image; bind fails if img_pod_payment_method_invisible is absent
   * from the layout.
   */
  @NonNull
  public final ImageView imgPodPaymentMethodInvisible;

  @NonNull
  public final TextView labelOnDeliveryPayment;

  @NonNull
  public final TextView labelOnDeliveryPaymentNote;

  @NonNull
  public final RadioButton radioOnDeliveryPayment;

  private ViewPayOnDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ConstraintLayout containerPod,
      @NonNull ImageView imgPodPaymentMethod, @NonNull ImageView imgPodPaymentMethodInvisible,
      @NonNull TextView labelOnDeliveryPayment, @NonNull TextView labelOnDeliveryPaymentNote,
      @NonNull RadioButton radioOnDeliveryPayment) {
    this.rootView = rootView;
    this.container = container;
    this.containerPod = containerPod;
    this.imgPodPaymentMethod = imgPodPaymentMethod;
    this.imgPodPaymentMethodInvisible = imgPodPaymentMethodInvisible;
    this.labelOnDeliveryPayment = labelOnDeliveryPayment;
    this.labelOnDeliveryPaymentNote = labelOnDeliveryPaymentNote;
    this.radioOnDeliveryPayment = radioOnDeliveryPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayOnDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayOnDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root rather than parent; addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pay_on_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayOnDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup and before id is assigned, which is allowed because every break
      // out of the block comes after id has been set. A root that is not a RelativeLayout throws
      // ClassCastException here before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups from here run in order and stop at the first null.
      id = R.ViewIds.container_pod;
      ConstraintLayout containerPod = ViewBindings.findChildViewById(rootView, id);
      if (containerPod == null) {
        break missingId;
      }

      id = R.ViewIds.img_pod_payment_method;
      ImageView imgPodPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPodPaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.img_pod_payment_method_invisible;
      ImageView imgPodPaymentMethodInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imgPodPaymentMethodInvisible == null) {
        break missingId;
      }

      id = R.ViewIds.label_on_delivery_payment;
      TextView labelOnDeliveryPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelOnDeliveryPayment == null) {
        break missingId;
      }

      id = R.ViewIds.label_on_delivery_payment_note;
      TextView labelOnDeliveryPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (labelOnDeliveryPaymentNote == null) {
        break missingId;
      }

      // Found under rb_on_delivery_payment, which differs from the field name.
      id = R.ViewIds.rb_on_delivery_payment;
      RadioButton radioOnDeliveryPayment = ViewBindings.findChildViewById(rootView, id);
      if (radioOnDeliveryPayment == null) {
        break missingId;
      }

      return new ViewPayOnDeliveryBinding((RelativeLayout) rootView, container, containerPod,
          imgPodPaymentMethod, imgPodPaymentMethodInvisible, labelOnDeliveryPayment,
          labelOnDeliveryPaymentNote, radioOnDeliveryPayment);
    }
    // If both image views are missing, id still holds img_pod_payment_method, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
