/*
 * Binds the views of the fragment_payment_preferences layout to typed fields, so callers can reach
 * each widget without doing their own lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind resolves thirty-seven child ids in a fixed order, stops at the
 * first one that is absent and throws an error naming it. Otherwise it builds one holder around
 * the root. The holder has no other state: its fields are final references to views in that tree,
 * so keeping a binding alive keeps the whole tree reachable.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;

/**
 * Holds one reference per required view. Every field is assigned once by the private constructor,
 * so the only way to get an instance is through bind or the inflate overloads that end in it.
 */
public final class FragmentPaymentPreferencesBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts the view it
   * is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoTopUpLabel;

  @NonNull
  public final Button spendLimitCancelBtn;

  @NonNull
  public final Button spendLimitChangeBtn;

  @NonNull
  public final Button spendLimitConfirmBtn;

  @NonNull
  public final ImageButton spendLimitHelpBtn;

  @NonNull
  public final ImageButton spendLimitMinusBtn;

  @NonNull
  public final ImageButton spendLimitPlusBtn;

  @NonNull
  public final TextView topUpNowLabel;

  @NonNull
  public final FrameLayout cashbackExpiryContainer;

  /**
   * A descendant found by id, never the same object as rootView, because one view cannot be both a
   * ScrollView and a RelativeLayout. The scrolling container therefore sits inside the root rather
   * than being it.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Typed as the library class MaterialEditText, so the view declared under
   * edit_spending_limit_amount must be that class or a subclass. A plain EditText there fails with
   * a ClassCastException in bind.
   */
  @NonNull
  public final MaterialEditText spendLimitPriceEdit;

  @NonNull
  public final ImageView creditCardTypeImage;

  @NonNull
  public final TextView cardSpendLimitBalanceLabel;

  @NonNull
  public final TextView walletBalanceLabel;

  @NonNull
  public final TextView cashbackHintLabel;

  @NonNull
  public final TextView creditCardLabel;

  @NonNull
  public final TextView creditCardExpiryNoteLabel;

  @NonNull
  public final TextView changeCardLabel;

  @NonNull
  public final TextView creditCardNumberLabel;

  @NonNull
  public final TextView currentBalanceLabel;

  @NonNull
  public final TextView currentBalanceCurrencyLabel;

  @NonNull
  public final TextView currentRemainingLabel;

  @NonNull
  public final TextView remainingInLabel;

  @NonNull
  public final TextView spendLimitCurrencyLabel;

  @NonNull
  public final TextView spendLimitNoteLabel;

  @NonNull
  public final TextView spendLimitRemainingLabel;

  @NonNull
  public final TextView spendLimitValueLabel;

  @NonNull
  public final LinearLayout cardSpendLimitLayout;

  @NonNull
  public final LinearLayout paymentCardLayout;

  @NonNull
  public final FrameLayout remainingBarLayout;

  @NonNull
  public final RelativeLayout spendLimitDetailsLayout;

  @NonNull
  public final LinearLayout spendLimitEditLayout;

  @NonNull
  public final LinearLayout spendLimitHeaderLayout;

  @NonNull
  public final LinearLayout spendLimitRemainingLayout;

  @NonNull
  public final RelativeLayout walletHeaderLayout;

  @NonNull
  public final SwitchCompat spendLimitSwitch;

  /**
   * Declared as plain View, the widest type, so a widget of any class under view_remaining_bar is
   * accepted. This is the one lookup in bind that cannot fail because of the view's type.
   */
  @NonNull
  public final View remainingBarView;

  /**
   * Stores references only and does no lookup or checking of its own. Its parameter order must
   * match the argument list in bind exactly: swapping two parameters of the same type, such as two
   * TextViews, still compiles and binds the wrong widget.
   */
  private FragmentPaymentPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoTopUpLabel, @NonNull Button spendLimitCancelBtn,
      @NonNull Button spendLimitChangeBtn, @NonNull Button spendLimitConfirmBtn,
      @NonNull ImageButton spendLimitHelpBtn, @NonNull ImageButton spendLimitMinusBtn,
      @NonNull ImageButton spendLimitPlusBtn, @NonNull TextView topUpNowLabel,
      @NonNull FrameLayout cashbackExpiryContainer, @NonNull ScrollView rootScrollView,
      @NonNull MaterialEditText spendLimitPriceEdit, @NonNull ImageView creditCardTypeImage,
      @NonNull TextView cardSpendLimitBalanceLabel, @NonNull TextView walletBalanceLabel,
      @NonNull TextView cashbackHintLabel, @NonNull TextView creditCardLabel,
      @NonNull TextView creditCardExpiryNoteLabel, @NonNull TextView changeCardLabel,
      @NonNull TextView creditCardNumberLabel, @NonNull TextView currentBalanceLabel,
      @NonNull TextView currentBalanceCurrencyLabel, @NonNull TextView currentRemainingLabel,
      @NonNull TextView remainingInLabel, @NonNull TextView spendLimitCurrencyLabel,
      @NonNull TextView spendLimitNoteLabel, @NonNull TextView spendLimitRemainingLabel,
      @NonNull TextView spendLimitValueLabel, @NonNull LinearLayout cardSpendLimitLayout,
      @NonNull LinearLayout paymentCardLayout, @NonNull FrameLayout remainingBarLayout,
      @NonNull RelativeLayout spendLimitDetailsLayout, @NonNull LinearLayout spendLimitEditLayout,
      @NonNull LinearLayout spendLimitHeaderLayout, @NonNull LinearLayout spendLimitRemainingLayout,
      @NonNull RelativeLayout walletHeaderLayout, @NonNull SwitchCompat spendLimitSwitch,
      @NonNull View remainingBarView) {
    // There are no null checks here, and @NonNull is not enforced at run time. The guarantee that
    // every field is non-null rests on bind rejecting each null lookup before this constructor is
    // called.
    this.rootView = rootView;
    this.autoTopUpLabel = autoTopUpLabel;
    this.spendLimitCancelBtn = spendLimitCancelBtn;
    this.spendLimitChangeBtn = spendLimitChangeBtn;
    this.spendLimitConfirmBtn = spendLimitConfirmBtn;
    this.spendLimitHelpBtn = spendLimitHelpBtn;
    this.spendLimitMinusBtn = spendLimitMinusBtn;
    this.spendLimitPlusBtn = spendLimitPlusBtn;
    this.topUpNowLabel = topUpNowLabel;
    this.cashbackExpiryContainer = cashbackExpiryContainer;
    this.rootScrollView = rootScrollView;
    this.spendLimitPriceEdit = spendLimitPriceEdit;
    this.creditCardTypeImage = creditCardTypeImage;
    this.cardSpendLimitBalanceLabel = cardSpendLimitBalanceLabel;
    this.walletBalanceLabel = walletBalanceLabel;
    this.cashbackHintLabel = cashbackHintLabel;
    this.creditCardLabel = creditCardLabel;
    this.creditCardExpiryNoteLabel = creditCardExpiryNoteLabel;
    this.changeCardLabel = changeCardLabel;
    this.creditCardNumberLabel = creditCardNumberLabel;
    this.currentBalanceLabel = currentBalanceLabel;
    this.currentBalanceCurrencyLabel = currentBalanceCurrencyLabel;
    this.currentRemainingLabel = currentRemainingLabel;
    this.remainingInLabel = remainingInLabel;
    this.spendLimitCurrencyLabel = spendLimitCurrencyLabel;
    this.spendLimitNoteLabel = spendLimitNoteLabel;
    this.spendLimitRemainingLabel = spendLimitRemainingLabel;
    this.spendLimitValueLabel = spendLimitValueLabel;
    this.cardSpendLimitLayout = cardSpendLimitLayout;
    this.paymentCardLayout = paymentCardLayout;
    this.remainingBarLayout = remainingBarLayout;
    this.spendLimitDetailsLayout = spendLimitDetailsLayout;
    this.spendLimitEditLayout = spendLimitEditLayout;
    this.spendLimitHeaderLayout = spendLimitHeaderLayout;
    this.spendLimitRemainingLayout = spendLimitRemainingLayout;
    this.walletHeaderLayout = walletHeaderLayout;
    this.spendLimitSwitch = spendLimitSwitch;
    this.remainingBarView = remainingBarView;
  }

  /**
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, which Java
   * allows for overrides, so callers get the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no LayoutParams from a parent and is attached to
   * nothing, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPaymentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the attach step
   * calls parent.addView directly and throws NullPointerException on a null parent.
   */
  @NonNull
  public static FragmentPaymentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the new root, and bind would search and cast the wrong view.
    // Passing parent still lets its type produce the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_payment_preferences, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, such as a view inflated elsewhere. The
   * caller must pass the layout's top-level view, because every id is searched beneath it and the
   * final cast expects a RelativeLayout.
   */
  @NonNull
  public static FragmentPaymentPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // shared error code below, so 37 checks need no nested ifs and no flag. On success, the return
    // inside the block means the code after it never runs.
    missingId: {
      // Ids are checked in alphabetical order of their names, not by layout position. That order
      // decides which id is reported when a layout lacks several views.
      id = ViewIds.btn_auto_top_up;
      // findChildViewById infers its result type from the variable. A view that exists under this
      // id but is not a TextView throws ClassCastException here instead of being treated as
      // missing.
      TextView autoTopUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoTopUpLabel == null) {
        break missingId;
      }

      id = ViewIds.btn_spending_limit_cancel;
      Button spendLimitCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitCancelBtn == null) {
        break missingId;
      }

      id = ViewIds.btn_spending_limit_change;
      Button spendLimitChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitChangeBtn == null) {
        break missingId;
      }

      id = ViewIds.btn_spending_limit_confirm;
      Button spendLimitConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitConfirmBtn == null) {
        break missingId;
      }

      // Example: the layout lacks both btn_spending_limit_help and view_remaining_bar. The first
      // four lookups succeed, this one leaves id at btn_spending_limit_help and breaks, and the
      // message names only that id. view_remaining_bar is reported only once the help button
      // exists.
      id = ViewIds.btn_spending_limit_help;
      ImageButton spendLimitHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitHelpBtn == null) {
        break missingId;
      }

      id = ViewIds.btn_spending_limit_minus;
      ImageButton spendLimitMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitMinusBtn == null) {
        break missingId;
      }

      id = ViewIds.btn_spending_limit_plus;
      ImageButton spendLimitPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitPlusBtn == null) {
        break missingId;
      }

      id = ViewIds.btn_top_up_now;
      TextView topUpNowLabel = ViewBindings.findChildViewById(rootView, id);
      if (topUpNowLabel == null) {
        break missingId;
      }

      id = ViewIds.container_cashback_expiry;
      FrameLayout cashbackExpiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackExpiryContainer == null) {
        break missingId;
      }

      id = ViewIds.container_root;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = ViewIds.edit_spending_limit_amount;
      MaterialEditText spendLimitPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitPriceEdit == null) {
        break missingId;
      }

      id = ViewIds.img_cc_type;
      ImageView creditCardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTypeImage == null) {
        break missingId;
      }

      id = ViewIds.label_balance_card_spend_limit;
      TextView cardSpendLimitBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardSpendLimitBalanceLabel == null) {
        break missingId;
      }

      id = ViewIds.label_balance_wallet;
      TextView walletBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceLabel == null) {
        break missingId;
      }

      id = ViewIds.label_cashback_hint;
      TextView cashbackHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashbackHintLabel == null) {
        break missingId;
      }

      id = ViewIds.label_cc;
      TextView creditCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLabel == null) {
        break missingId;
      }

      id = ViewIds.label_cc_expiry_note;
      TextView creditCardExpiryNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryNoteLabel == null) {
        break missingId;
      }

      id = ViewIds.label_change_card;
      TextView changeCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeCardLabel == null) {
        break missingId;
      }

      id = ViewIds.label_credit_card_number;
      TextView creditCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.label_current_balance;
      TextView currentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLabel == null) {
        break missingId;
      }

      id = ViewIds.label_current_balance_currency;
      TextView currentBalanceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceCurrencyLabel == null) {
        break missingId;
      }

      id = ViewIds.label_current_remaining;
      TextView currentRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentRemainingLabel == null) {
        break missingId;
      }

      id = ViewIds.label_remaining_in;
      TextView remainingInLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingInLabel == null) {
        break missingId;
      }

      id = ViewIds.label_spending_limit_currency;
      TextView spendLimitCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitCurrencyLabel == null) {
        break missingId;
      }

      id = ViewIds.label_spending_limit_note;
      TextView spendLimitNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitNoteLabel == null) {
        break missingId;
      }

      id = ViewIds.label_spending_limit_remaining_value;
      TextView spendLimitRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitRemainingLabel == null) {
        break missingId;
      }

      id = ViewIds.label_spending_limit_value;
      TextView spendLimitValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitValueLabel == null) {
        break missingId;
      }

      id = ViewIds.layout_card_spend_limit;
      LinearLayout cardSpendLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardSpendLimitLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_payment_card;
      LinearLayout paymentCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_remaining_bar;
      FrameLayout remainingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingBarLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_spending_limit_details;
      RelativeLayout spendLimitDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitDetailsLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_spending_limit_edit;
      LinearLayout spendLimitEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitEditLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_spending_limit_header;
      LinearLayout spendLimitHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_spending_limit_remaining;
      LinearLayout spendLimitRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitRemainingLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_wallet_header;
      RelativeLayout walletHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.switch_spending_limit;
      SwitchCompat spendLimitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (spendLimitSwitch == null) {
        break missingId;
      }

      id = ViewIds.view_remaining_bar;
      View remainingBarView = ViewBindings.findChildViewById(rootView, id);
      if (remainingBarView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all 37 lookups succeed. A root of another
      // type passes every child check and then throws ClassCastException here, not the
      // missing-view NullPointerException.
      return new FragmentPaymentPreferencesBinding((RelativeLayout) rootView, autoTopUpLabel,
          spendLimitCancelBtn, spendLimitChangeBtn, spendLimitConfirmBtn, spendLimitHelpBtn,
          spendLimitMinusBtn, spendLimitPlusBtn, topUpNowLabel, cashbackExpiryContainer,
          rootScrollView, spendLimitPriceEdit, creditCardTypeImage, cardSpendLimitBalanceLabel,
          walletBalanceLabel, cashbackHintLabel, creditCardLabel, creditCardExpiryNoteLabel,
          changeCardLabel, creditCardNumberLabel, currentBalanceLabel, currentBalanceCurrencyLabel,
          currentRemainingLabel, remainingInLabel, spendLimitCurrencyLabel, spendLimitNoteLabel,
          spendLimitRemainingLabel, spendLimitValueLabel, cardSpendLimitLayout, paymentCardLayout,
          remainingBarLayout, spendLimitDetailsLayout, spendLimitEditLayout, spendLimitHeaderLayout,
          spendLimitRemainingLayout, walletHeaderLayout, spendLimitSwitch, remainingBarView);
    }
    // The int id becomes a "package:type/entry" name, e.g.
    // "com.dalnevan.uae:id/btn_top_up_now", so the message names the view. An id unknown to
    // rootView's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and the inflate overloads are not
    // forced to catch it, and a layout mismatch surfaces on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
