/*
 * Binds one inflated view_credit_card layout, whose root is a LinearLayout holding a card image
 * and four text views. inflate creates the hierarchy and passes the root to bind. bind resolves
 * each child by its layout id, where ids and field names differ, and builds the binding only if
 * every child exists. If one is missing, bind throws with that id's resource name.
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

public final class ViewCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the img_cc id.
   */
  @NonNull
  public final ImageView cardImage;

  /**
   * Filled from the label_credit_card_number id. The other labels below come from their matching
   * label_ ids.
   */
  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final TextView expiryTitleLabel;

  @NonNull
  public final TextView holderNameLabel;

  /**
   * Only bind calls this, after all five views have been found.
   */
  private ViewCreditCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull TextView cardNumberLabel, @NonNull TextView expiryDateLabel,
      @NonNull TextView expiryTitleLabel, @NonNull TextView holderNameLabel) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumberLabel = cardNumberLabel;
    this.expiryDateLabel = expiryDateLabel;
    this.expiryTitleLabel = expiryTitleLabel;
    this.holderNameLabel = holderNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_credit_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run img_cc, label_credit_card_number, label_expiry_date, label_expiry_title,
    // label_holder_name. With only label_expiry_date missing, id holds that id at the break, so
    // the message names label_expiry_date.
    missingId: {
      id = R.ViewIds.img_cc;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.ViewIds.label_credit_card_number;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_date;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_expiry_title;
      TextView expiryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryTitleLabel == null) {
        break missingId;
      }

      id = R.ViewIds.label_holder_name;
      TextView holderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderNameLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCreditCardBinding((LinearLayout) rootView, cardImage, cardNumberLabel,
          expiryDateLabel, expiryTitleLabel, holderNameLabel);
    }
    // This is reached only on a break, and it reports the first missing id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
