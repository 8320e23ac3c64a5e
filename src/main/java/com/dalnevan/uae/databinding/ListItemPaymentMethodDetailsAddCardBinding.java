/*
 * Binds an add-card payment method row: a RelativeLayout root holding a card details container, an
 * image, a title label, an AppCompatRadioButton, a CreditCardFormView and a separator view. The
 * inflate overloads inflate the row unattached, add it to the parent on request, and pass it to
 * bind. bind looks up six children by id in order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it builds a binding in which root and the public
 * rootView field refer to the same RelativeLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardFormView;

public final class ListItemPaymentMethodDetailsAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout containerCardDetails;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final TextView labelPaymentMethodTitle;

  @NonNull
  public final AppCompatRadioButton rbPaymentMethod;

  @NonNull
  public final CreditCardFormView viewCreditCard;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View viewSeparator;

  private ListItemPaymentMethodDetailsAddCardBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout containerCardDetails, @NonNull ImageView imgPaymentMethod,
      @NonNull TextView labelPaymentMethodTitle, @NonNull AppCompatRadioButton rbPaymentMethod,
      @NonNull CreditCardFormView viewCreditCard, @NonNull RelativeLayout rootView,
      @NonNull View viewSeparator) {
    this.root = root;
    this.containerCardDetails = containerCardDetails;
    this.imgPaymentMethod = imgPaymentMethod;
    this.labelPaymentMethodTitle = labelPaymentMethodTitle;
    this.rbPaymentMethod = rbPaymentMethod;
    this.viewCreditCard = viewCreditCard;
    this.rootView = rootView;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPaymentMethodDetailsAddCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach; a caller that needs the row in a container must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsAddCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root that bind casts and stores in both
    // root fields.
    View root = inflater.inflate(R.layout.list_item_payment_method_details_add_card, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsAddCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.container_card_details;
      LinearLayout containerCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerCardDetails == null) {
        break missingId;
      }

      id = R.ViewIds.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_method_title;
      TextView labelPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.ViewIds.rb_payment_method;
      AppCompatRadioButton rbPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.view_credit_card;
      CreditCardFormView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      // This root cast runs before the separator lookup. So with a root that is not a
      // RelativeLayout, ClassCastException is thrown even when view_separator is also missing,
      // instead of the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.ViewIds.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // root and rootView1 are the same object cast twice, filling both getRoot's field and the
      // public rootView field.
      return new ListItemPaymentMethodDetailsAddCardBinding((RelativeLayout) rootView,
          containerCardDetails, imgPaymentMethod, labelPaymentMethodTitle, rbPaymentMethod,
          viewCreditCard, rootView1, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
