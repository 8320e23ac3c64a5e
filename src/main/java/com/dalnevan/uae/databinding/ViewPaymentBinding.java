/*
 * Binds the payment layout. Each inflate overload creates the tree from R.layout.view_payment
 * without attaching it, may add it to a parent, and then hands it to bind. bind looks up
 * twenty-two child views by id in a fixed order. At the first one it cannot find, it throws a
 * NullPointerException naming that id. Otherwise it builds a holder whose final public fields give
 * typed access to each view. The root must be a CoordinatorLayout, and it is stored twice:
 * privately for getRoot and publicly as rootCoordinatorLayout.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind,
 * directly or through inflate, and always hold all views non-null.
 */
public final class ViewPaymentBinding implements ViewBinding {
  /**
   * Same object as rootCoordinatorLayout; kept private and exposed through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnChangePaymentMethod;

  @NonNull
  public final RelativeLayout btnCreditCardPayment;

  /**
   * Declared as the app's PriceTextView, so the view with id btn_pay must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PriceTextView btnPay;

  @NonNull
  public final RelativeLayout btnWalletPayment;

  @NonNull
  public final RelativeLayout containerCardDetails;

  @NonNull
  public final LinearLayout containerChoosePayment;

  @NonNull
  public final FrameLayout containerPaymentMethods;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final ImageView imgPaymentMethodSelection;

  @NonNull
  public final ImageView imgWalletIcon;

  @NonNull
  public final TextView labelCashbackNote;

  @NonNull
  public final TextView labelChange;

  @NonNull
  public final TextView labelCreditOrDebit;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final TextView labelPaymentMethodHint;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelWallet;

  @NonNull
  public final LinearLayout layoutCashbackDetails;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbCcPayment;

  @NonNull
  public final RadioButton rbWalletPayment;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  /**
   * Only assigns; every null check and cast has already happened in bind before this runs.
   */
  private ViewPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnChangePaymentMethod, @NonNull RelativeLayout btnCreditCardPayment,
      @NonNull PriceTextView btnPay, @NonNull RelativeLayout btnWalletPayment,
      @NonNull RelativeLayout containerCardDetails, @NonNull LinearLayout containerChoosePayment,
      @NonNull FrameLayout containerPaymentMethods, @NonNull ImageView imgPaymentMethod,
      @NonNull ImageView imgPaymentMethodSelection, @NonNull ImageView imgWalletIcon,
      @NonNull TextView labelCashbackNote, @NonNull TextView labelChange,
      @NonNull TextView labelCreditOrDebit, @NonNull TextView labelPaymentMethod,
      @NonNull TextView labelPaymentMethodHint, @NonNull TextView labelPrice,
      @NonNull TextView labelWallet, @NonNull LinearLayout layoutCashbackDetails,
      @NonNull ImageView paymentMethodIcon, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbCcPayment, @NonNull RadioButton rbWalletPayment,
      @NonNull CoordinatorLayout rootCoordinatorLayout) {
    this.rootView = rootView;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.btnCreditCardPayment = btnCreditCardPayment;
    this.btnPay = btnPay;
    this.btnWalletPayment = btnWalletPayment;
    this.containerCardDetails = containerCardDetails;
    this.containerChoosePayment = containerChoosePayment;
    this.containerPaymentMethods = containerPaymentMethods;
    this.imgPaymentMethod = imgPaymentMethod;
    this.imgPaymentMethodSelection = imgPaymentMethodSelection;
    this.imgWalletIcon = imgWalletIcon;
    this.labelCashbackNote = labelCashbackNote;
    this.labelChange = labelChange;
    this.labelCreditOrDebit = labelCreditOrDebit;
    this.labelPaymentMethod = labelPaymentMethod;
    this.labelPaymentMethodHint = labelPaymentMethodHint;
    this.labelPrice = labelPrice;
    this.labelWallet = labelWallet;
    this.layoutCashbackDetails = layoutCashbackDetails;
    this.paymentMethodIcon = paymentMethodIcon;
    this.progressBar = progressBar;
    this.rbCcPayment = rbCcPayment;
    this.rbWalletPayment = rbWalletPayment;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
  }

  /**
   * Returns the root as its concrete CoordinatorLayout type, narrowing the View return type
   * declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params from a parent for the root, which
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own top view
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_payment, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree that is already inflated and neither inflates nor attaches, so callers can bind a
   * view they obtained elsewhere.
   */
  @NonNull
  public static ViewPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and falls through
    // to the error path below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the first in the sequence is reported. Example: if btn_pay and label_price are
      // both absent, the first two lookups succeed, id becomes btn_pay, the break fires, and the
      // message names btn_pay; label_price is never checked.
      id = R.ViewIds.btn_change_payment_method;
      LinearLayout btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.btn_credit_card_payment;
      RelativeLayout btnCreditCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditCardPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay;
      PriceTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_wallet_payment;
      RelativeLayout btnWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletPayment == null) {
        break missingId;
      }

      id = R.ViewIds.container_card_details;
      RelativeLayout containerCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerCardDetails == null) {
        break missingId;
      }

      id = R.ViewIds.container_choose_payment;
      LinearLayout containerChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (containerChoosePayment == null) {
        break missingId;
      }

      id = R.ViewIds.container_payment_methods;
      FrameLayout containerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMethods == null) {
        break missingId;
      }

      id = R.ViewIds.img_payment_method;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.img_payment_method_selection;
      ImageView imgPaymentMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethodSelection == null) {
        break missingId;
      }

      id = R.ViewIds.img_wallet_icon;
      ImageView imgWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletIcon == null) {
        break missingId;
      }

      id = R.ViewIds.label_cashback_note;
      TextView labelCashbackNote = ViewBindings.findChildViewById(rootView, id);
      if (labelCashbackNote == null) {
        break missingId;
      }

      id = R.ViewIds.label_change;
      TextView labelChange = ViewBindings.findChildViewById(rootView, id);
      if (labelChange == null) {
        break missingId;
      }

      id = R.ViewIds.label_credit_or_debit;
      TextView labelCreditOrDebit = ViewBindings.findChildViewById(rootView, id);
      if (labelCreditOrDebit == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_method;
      TextView labelPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.ViewIds.label_payment_method_hint;
      TextView labelPaymentMethodHint = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMethodHint == null) {
        break missingId;
      }

      id = R.ViewIds.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.ViewIds.label_wallet;
      TextView labelWallet = ViewBindings.findChildViewById(rootView, id);
      if (labelWallet == null) {
        break missingId;
      }

      id = R.ViewIds.layout_cashback_details;
      LinearLayout layoutCashbackDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashbackDetails == null) {
        break missingId;
      }

      id = R.ViewIds.payment_method_icon;
      ImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.rb_cc_payment;
      RadioButton rbCcPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbCcPayment == null) {
        break missingId;
      }

      id = R.ViewIds.rb_wallet_payment;
      RadioButton rbWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbWalletPayment == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the root is not a CoordinatorLayout,
      // and it runs only after all twenty-two lookups have succeeded.
      CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

      // Arguments are passed in constructor parameter order, and each has passed its null check,
      // which is what makes the @NonNull field annotations hold.
      return new ViewPaymentBinding((CoordinatorLayout) rootView, btnChangePaymentMethod,
          btnCreditCardPayment, btnPay, btnWalletPayment, containerCardDetails,
          containerChoosePayment, containerPaymentMethods, imgPaymentMethod,
          imgPaymentMethodSelection, imgWalletIcon, labelCashbackNote, labelChange,
          labelCreditOrDebit, labelPaymentMethod, labelPaymentMethodHint, labelPrice, labelWallet,
          layoutCashbackDetails, paymentMethodIcon, progressBar, rbCcPayment, rbWalletPayment,
          rootCoordinatorLayout);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource exception, so code
    // that catches around bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
