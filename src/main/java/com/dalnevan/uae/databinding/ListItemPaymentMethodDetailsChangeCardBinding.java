/*
 * Binds the list_item_payment_method_details_change_card layout, a RelativeLayout row, to typed
 * fields. The row holds a card details container, a CreditCardView, cancel, change, change-card
 * and remove-card controls, expiry and detail labels, a radio button and a separator. inflate
 * builds the row from the layout resource and hands it to bind. bind looks up each of the thirteen
 * children by id and constructs the binding only when all of them are found; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final references into that one
 * view tree.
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

public final class ListItemPaymentMethodDetailsChangeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView even though it is named like a button; the assignment in bind casts whatever
   * view has the btn_cancel id, so that view must be a TextView or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  /**
   * Unlike btnCancel and btnChange, this field and btnRemoveCard are typed Button, so the views
   * with those ids must be Buttons.
   */
  @NonNull
  public final Button btnChangeCard;

  @NonNull
  public final Button btnRemoveCard;

  @NonNull
  public final LinearLayout containerCardDetails;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final TextView labelExpiryDays;

  @NonNull
  public final TextView labelPaymentMethodDetails;

  @NonNull
  public final TextView labelPaymentMethodTitle;

  @NonNull
  public final AppCompatRadioButton rbPaymentMethod;

  /**
   * Typed as the app's CreditCardView, so the view_credit_card id must resolve to that class or a
   * subclass.
   */
  @NonNull
  public final CreditCardView viewCreditCard;

  /**
   * Refers to the same RelativeLayout as rootView; bind passes the root in twice.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Declared as a plain View, so a widget of any type carrying the view_separator id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSeparator;

  private ListItemPaymentMethodDetailsChangeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnChange, @NonNull Button btnChangeCard,
      @NonNull Button btnRemoveCard, @NonNull LinearLayout containerCardDetails,
      @NonNull ImageView imageCardType, @NonNull ImageView imgPaymentMethod,
      @NonNull TextView labelExpiryDays, @NonNull TextView labelPaymentMethodDetails,
      @NonNull TextView labelPaymentMethodTitle, @NonNull AppCompatRadioButton rbPaymentMethod,
      @NonNull CreditCardView viewCreditCard, @NonNull RelativeLayout rootLayout,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnChangeCard = btnChangeCard;
    this.btnRemoveCard = btnRemoveCard;
    this.containerCardDetails = containerCardDetails;
    this.imageCardType = imageCardType;
    this.imgPaymentMethod = imgPaymentMethod;
    this.labelExpiryDays = labelExpiryDays;
    this.labelPaymentMethodDetails = labelPaymentMethodDetails;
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
  public static ListItemPaymentMethodDetailsChangeCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached row that has no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsChangeCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build matching layout parameters, never to attach; attaching
    // happens just below, so a null parent with attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.list_item_payment_method_details_change_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentMethodDetailsChangeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // The order decides what is reported: if both label_expiry_days and view_separator are absent,
    // the message names label_expiry_days because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_change_card;
      Button btnChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCard == null) {
        break missingId;
      }

      id = R.id.btn_remove_card;
      Button btnRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCard == null) {
        break missingId;
      }

      id = R.id.container_card_details;
      LinearLayout containerCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerCardDetails == null) {
        break missingId;
      }

      id = R.id.image_card_type;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.id.label_expiry_days;
      TextView labelExpiryDays = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiryDays == null) {
        break missingId;
      }

      id = R.id.label_payment_method_details;
      TextView labelPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodDetails == null) {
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

      // This cast sits between the credit-card and separator lookups. It cannot break out of the
      // block, but a root that is not a RelativeLayout throws a ClassCastException before the
      // separator is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot(), and once as rootLayout.
      return new ListItemPaymentMethodDetailsChangeCardBinding((RelativeLayout) rootView, btnCancel,
          btnChange, btnChangeCard, btnRemoveCard, containerCardDetails, imageCardType,
          imgPaymentMethod, labelExpiryDays, labelPaymentMethodDetails, labelPaymentMethodTitle,
          rbPaymentMethod, viewCreditCard, rootLayout, viewSeparator);
    }
    // Converts the id left by the failing step into its resource name, so the exception names a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
