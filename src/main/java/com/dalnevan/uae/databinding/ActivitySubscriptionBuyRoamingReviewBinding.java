/*
 * Binds the roaming purchase review layout, whose RelativeLayout root holds fourteen child views:
 * a done button, a payment container, label and value text pairs for balance, card and total paid,
 * a separator and a toolbar. inflate creates the view tree and delegates to bind; bind walks the
 * ids one by one and either passes every view to the private constructor or stops at the first
 * miss and throws with that id's resource name. All references are final, and eleven of them are
 * TextViews, so which field gets which view rests entirely on argument position.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

public final class ActivitySubscriptionBuyRoamingReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button doneButton;

  /**
   * Filled from container_payment; a RelativeLayout nested under the root.
   */
  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final TextView activationNoteLabel;

  @NonNull
  public final TextView fromBalanceLabel;

  /**
   * Value view paired with fromBalanceLabel; filled from label_from_balance_value.
   */
  @NonNull
  public final TextView fromBalanceValue;

  @NonNull
  public final TextView fromCreditCardLabel;

  /**
   * Value view paired with fromCreditCardLabel; filled from label_from_credit_card_value.
   */
  @NonNull
  public final TextView fromCreditCardValue;

  @NonNull
  public final TextView packLabel;

  @NonNull
  public final TextView regionNameLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalPaidLabel;

  /**
   * Value view paired with totalPaidLabel; filled from label_total_paid_value.
   */
  @NonNull
  public final TextView totalPaidValue;

  /**
   * Typed as plain View, so any view class under separator_line is accepted.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eleven of these parameters are TextViews, so swapping two of them still compiles but binds a
   * field to the wrong view; the order here must match the call in bind.
   */
  private ActivitySubscriptionBuyRoamingReviewBinding(@NonNull RelativeLayout root,
      @NonNull Button doneButton, @NonNull RelativeLayout paymentContainer,
      @NonNull TextView activationNoteLabel, @NonNull TextView fromBalanceLabel,
      @NonNull TextView fromBalanceValue, @NonNull TextView fromCreditCardLabel,
      @NonNull TextView fromCreditCardValue, @NonNull TextView packLabel,
      @NonNull TextView regionNameLabel, @NonNull TextView titleLabel,
      @NonNull TextView totalPaidLabel, @NonNull TextView totalPaidValue,
      @NonNull View separatorLine, @NonNull Toolbar toolbar) {
    this.root = root;
    this.doneButton = doneButton;
    this.paymentContainer = paymentContainer;
    this.activationNoteLabel = activationNoteLabel;
    this.fromBalanceLabel = fromBalanceLabel;
    this.fromBalanceValue = fromBalanceValue;
    this.fromCreditCardLabel = fromCreditCardLabel;
    this.fromCreditCardValue = fromCreditCardValue;
    this.packLabel = packLabel;
    this.regionNameLabel = regionNameLabel;
    this.titleLabel = titleLabel;
    this.totalPaidLabel = totalPaidLabel;
    this.totalPaidValue = totalPaidValue;
    this.separatorLine = separatorLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySubscriptionBuyRoamingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBuyRoamingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent, if given, only supplies layout
    // params, and addView below does the attaching. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_subscription_buy_roaming_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBuyRoamingReviewBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order below, and each sets id first so the error path knows
    // which one failed. For example, if label_pack is absent, the earlier seven lookups succeed,
    // the eighth breaks, and id names label_pack.
    missingId: {
      id = R.ViewIds.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.ViewIds.container_payment;
      RelativeLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.ViewIds.label_activation_note;
      TextView labelActivationNote = ViewBindings.findChildViewById(rootView, id);
      if (labelActivationNote == null) {
        break missingId;
      }

      // The label and value views for the balance, the credit card and the total are looked up as
      // separate ids, so each pair needs both ids in the layout.
      id = R.ViewIds.label_from_balance;
      TextView labelFromBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelFromBalance == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_balance_value;
      TextView labelFromBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (labelFromBalanceValue == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_credit_card;
      TextView labelFromCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (labelFromCreditCard == null) {
        break missingId;
      }

      id = R.ViewIds.label_from_credit_card_value;
      TextView labelFromCreditCardValue = ViewBindings.findChildViewById(rootView, id);
      if (labelFromCreditCardValue == null) {
        break missingId;
      }

      id = R.ViewIds.label_pack;
      TextView labelPack = ViewBindings.findChildViewById(rootView, id);
      if (labelPack == null) {
        break missingId;
      }

      id = R.ViewIds.label_region_name;
      TextView labelRegionName = ViewBindings.findChildViewById(rootView, id);
      if (labelRegionName == null) {
        break missingId;
      }

      id = R.ViewIds.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.ViewIds.label_total_paid;
      TextView labelTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPaid == null) {
        break missingId;
      }

      id = R.ViewIds.label_total_paid_value;
      TextView labelTotalPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPaidValue == null) {
        break missingId;
      }

      // Looked up as a plain View, so this step fails only on absence, never on type.
      id = R.ViewIds.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_actionbar;
      Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. The arguments follow the constructor's parameter order,
      // which is also the lookup order, so a new view must be added in the same slot in both
      // places.
      return new ActivitySubscriptionBuyRoamingReviewBinding((RelativeLayout) rootView, btnDone,
          containerPayment, labelActivationNote, labelFromBalance, labelFromBalanceValue,
          labelFromCreditCard, labelFromCreditCardValue, labelPack, labelRegionName, labelTitle,
          labelTotalPaid, labelTotalPaidValue, separatorLine, toolbarActionbar);
    }
    // The resource name gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id name appended to the fixed text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
