/*
 * Binds the list_item_payment_method_details_google_pay layout, a RelativeLayout row, to typed
 * fields. The row holds a card details container, a CreditCardView, a cancel label, a remove
 * button, a title, an image, a radio button and a separator. inflate builds the row and passes it
 * to bind. bind resolves each of the eight children by id in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id. Most of the ids are shared with the change-card row, so the same id names map onto
 * fields of the same types.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalnevan.uae.view.CreditCardView;

public final class ListItemPaymentMethodDetailsGooglePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, so the view with id btn_cancel must be a TextView or a subclass; only
   * btnRemoveGpay is typed Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnRemoveGpay;

  @NonNull
  public final LinearLayout containerCardDetails;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final TextView labelPaymentMethodTitle;

  @NonNull
  public final AppCompatRadioButton rbPaymentMethod;

  /**
   * Uses the same view_credit_card id and CreditCardView type as the change-card row.
   */
  @NonNull
  public final CreditCardView viewCreditCard;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Declared as a plain View, so any widget carrying the view_separator id satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private ListItemPaymentMethodDetailsGooglePayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnRemoveGpay,
      @NonNull LinearLayout containerCardDetails, @NonNull ImageView imgPaymentMethod,
      @NonNull TextView labelPaymentMethodTitle, @NonNull AppCompatRadioButton rbPaymentMethod,
      @NonNull CreditCardView viewCreditCard, @NonNull RelativeLayout rootLayout,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveGpay = btnRemoveGpay;
    this.containerCardDetails = containerCardDetails;
    this.imgPaymentMethod = imgPaymentMethod;
    this.labelPaymentMethodTitle = labelPaymentMethodTitle;
    this.rbPaymentMethod = rbPaymentMethod;
    this.viewCreditCard = viewCreditCard;
    this.rootLayout = rootLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentMethodDetailsGooglePayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsGooglePayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_payment_method_details_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsGooglePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // missing. For example, if btn_remove_gpay and view_separator are both absent, btn_remove_gpay
    // is reported because it is checked second.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_remove_gpay;
      Button btnRemoveGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGpay == null) {
        break missingId;
      }

      id = R.id.container_card_details;
      LinearLayout containerCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerCardDetails == null) {
        break missingId;
      }

      id = R.id.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.label_payment_method_title;
      TextView labelPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.rb_payment_method;
      AppCompatRadioButton rbPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_credit_card;
      CreditCardView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      // Runs before the separator lookup; a root that is not a RelativeLayout raises a
      // ClassCastException here rather than the missing-id exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is passed as both rootView and rootLayout.
      return new ListItemPaymentMethodDetailsGooglePayBinding((RelativeLayout) rootView, btnCancel,
          btnRemoveGpay, containerCardDetails, imgPaymentMethod, labelPaymentMethodTitle,
          rbPaymentMethod, viewCreditCard, rootLayout, viewSeparator);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
