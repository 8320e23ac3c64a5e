/*
 * Connects the payment-preferences fragment to its inflated layout. The constructor looks up each
 * required view in the source view by id, stores it in a fragment field, and attaches debounced
 * click listeners and one text watcher that forward user actions to fragment methods. Each view
 * that carries a listener is also kept in this object's own fields, so unbind can detach the
 * listener even when the fragment has no field for that view. The expected order is to construct
 * once after the layout exists and later call unbind once; a second unbind throws. The change-card
 * label and the whole payment-card layout both call onChangeCreditCard.
 */
package com.dalnevan.uae.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PaymentPreferencesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PaymentPreferencesFragment target;

  /**
   * This field and the view fields below hold the views that carry listeners. They are kept here
   * rather than read back from the fragment because unbind nulls the fragment's fields before
   * removing listeners, and the help, auto top-up, payment-card and wallet-header views have no
   * fragment field at all.
   */
  private View viewTopUpNow;

  private View viewChangeCard;

  private View viewSpendingLimitSwitch;

  private View viewSpendingLimitEdit;

  /**
   * The exact watcher instance is kept because removeTextChangedListener matches by instance, so a
   * newly built watcher could not detach this one.
   */
  private TextWatcher viewSpendingLimitEditTextWatcher;

  private View viewSpendingLimitCancel;

  private View viewSpendingLimitConfirm;

  private View viewSpendingLimitChange;

  private View viewSpendingLimitPlus;

  private View viewSpendingLimitMinus;

  private View viewSpendingLimitHelp;

  private View viewAutoTopUp;

  private View viewPaymentCard;

  private View viewWalletHeader;

  /**
   * Must run on the main thread because it touches views. Every lookup is required:
   * findRequiredView throws IllegalStateException quoting the description text if the id is not in
   * the layout, and castView throws if the view is not the expected class. The layout ids and the
   * fragment's field types must therefore agree, or binding fails here.
   */
  @UiThread
  public PaymentPreferencesFragment_ViewBinding(final PaymentPreferencesFragment target, View source) {
    this.target = target;

    // One local reused for every view that needs both a field and a listener, or a listener only.
    View view;
    // The quoted text is used only in the error message when the lookup fails; it does not affect
    // a successful binding.
    target.currentBalanceLabel = Utils.findRequiredViewAsType(source, R.id.label_current_balance, "field 'currentBalanceLabel'", TextView.class);
    target.currentBalanceCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_current_balance_currency, "field 'currentBalanceCurrencyLabel'", TextView.class);
    // Looked up as a plain View first and cast afterwards, because the same object is both stored
    // as a typed field and used as the listener host.
    view = Utils.findRequiredView(source, R.id.btn_top_up_now, "field 'topUpNowLabel' and method 'onRecharge'");
    target.topUpNowLabel = Utils.castView(view, R.id.btn_top_up_now, "field 'topUpNowLabel'", TextView.class);
    viewTopUpNow = view;
    // DebouncingOnClickListener guards against rapid repeat clicks, so a quick double tap is less
    // likely to start onRecharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecharge();
      }
    });
    target.creditCardNumberLabel = Utils.findRequiredViewAsType(source, R.id.label_credit_card_number, "field 'creditCardNumberLabel'", TextView.class);
    target.creditCardTypeImage = Utils.findRequiredViewAsType(source, R.id.img_cc_type, "field 'creditCardTypeImage'", ImageView.class);
    target.creditCardExpiryNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_cc_expiry_note, "field 'creditCardExpiryNoteLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_change_card, "field 'changeCardButton' and method 'onChangeCreditCard'");
    target.changeCardButton = Utils.castView(view, R.id.label_change_card, "field 'changeCardButton'", TextView.class);
    viewChangeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeCreditCard();
      }
    });
    // A click listener, not a checked-change listener, so onSpendingLimitSwitchClick runs on user
    // taps and not when the fragment calls setChecked from code.
    view = Utils.findRequiredView(source, R.id.switch_spending_limit, "field 'spendingLimitSwitch' and method 'onSpendingLimitSwitchClick'");
    target.spendingLimitSwitch = Utils.castView(view, R.id.switch_spending_limit, "field 'spendingLimitSwitch'", SwitchCompat.class);
    viewSpendingLimitSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitSwitchClick();
      }
    });
    target.spendingLimitNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_spending_limit_note, "field 'spendingLimitNoteLabel'", TextView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted; the same holds
    // for the other findRequiredView-only fields below.
    target.spendingLimitDetailsLayout = Utils.findRequiredView(source, R.id.layout_spending_limit_details, "field 'spendingLimitDetailsLayout'");
    target.spendingLimitCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_spending_limit_currency, "field 'spendingLimitCurrencyLabel'", TextView.class);
    target.spendingLimitValueLabel = Utils.findRequiredViewAsType(source, R.id.label_spending_limit_value, "field 'spendingLimitValueLabel'", TextView.class);
    target.cashbackHintLabel = Utils.findRequiredViewAsType(source, R.id.label_cashback_hint, "field 'cashbackHintLabel'", TextView.class);
    target.remainingBarContainer = Utils.findRequiredView(source, R.id.layout_remaining_bar, "field 'remainingBarContainer'");
    target.remainingBarView = Utils.findRequiredView(source, R.id.view_remaining_bar, "field 'remainingBarView'");
    target.spendingLimitRemainingView = Utils.findRequiredView(source, R.id.layout_spending_limit_remaining, "field 'spendingLimitRemainingView'");
    target.spendingLimitRemainingValueLabel = Utils.findRequiredViewAsType(source, R.id.label_spending_limit_remaining_value, "field 'spendingLimitRemainingValueLabel'", TextView.class);
    target.spendingRemainingLabel = Utils.findRequiredViewAsType(source, R.id.label_remaining_in, "field 'spendingRemainingLabel'", TextView.class);
    target.spendingLimitEditLayout = Utils.findRequiredView(source, R.id.layout_spending_limit_edit, "field 'spendingLimitEditLayout'");
    view = Utils.findRequiredView(source, R.id.edit_spending_limit_amount, "field 'spendingLimitEditText' and method 'onSpendingLimitValueChanged'");
    target.spendingLimitEditText = Utils.castView(view, R.id.edit_spending_limit_amount, "field 'spendingLimitEditText'", EditText.class);
    viewSpendingLimitEdit = view;
    // Of the three watcher callbacks, only onTextChanged does work; the other two stay empty.
    viewSpendingLimitEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every text change, including text the fragment sets itself, so
        // onSpendingLimitValueChanged also runs after programmatic updates as well as typing.
        target.onSpendingLimitValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSpendingLimitEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_spending_limit_cancel, "field 'spendingLimitCancelButton' and method 'onSpendingLimitCancelClick'");
    target.spendingLimitCancelButton = Utils.castView(view, R.id.btn_spending_limit_cancel, "field 'spendingLimitCancelButton'", Button.class);
    viewSpendingLimitCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spending_limit_confirm, "field 'spendingLimitConfirmButton' and method 'onSpendingLimitConfirmClick'");
    target.spendingLimitConfirmButton = Utils.castView(view, R.id.btn_spending_limit_confirm, "field 'spendingLimitConfirmButton'", Button.class);
    viewSpendingLimitConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spending_limit_change, "field 'spendingLimitChangeButton' and method 'onSpendingLimitChangeClick'");
    target.spendingLimitChangeButton = Utils.castView(view, R.id.btn_spending_limit_change, "field 'spendingLimitChangeButton'", Button.class);
    viewSpendingLimitChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitChangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spending_limit_plus, "field 'spendingLimitPlusButton' and method 'onSpendingLimitPlusClick'");
    target.spendingLimitPlusButton = Utils.castView(view, R.id.btn_spending_limit_plus, "field 'spendingLimitPlusButton'", ImageButton.class);
    viewSpendingLimitPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitPlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_spending_limit_minus, "field 'spendingLimitMinusButton' and method 'onSpendingLimitMinusClick'");
    target.spendingLimitMinusButton = Utils.castView(view, R.id.btn_spending_limit_minus, "field 'spendingLimitMinusButton'", ImageButton.class);
    viewSpendingLimitMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitMinusClick();
      }
    });
    target.containerRootView = Utils.findRequiredView(source, R.id.container_root, "field 'containerRootView'");
    target.cashbackExpiryLayout = Utils.findRequiredView(source, R.id.container_cashback_expiry, "field 'cashbackExpiryLayout'");
    // Bound for its click only. No fragment field receives this view, so this object's field is
    // its only stored reference.
    view = Utils.findRequiredView(source, R.id.btn_spending_limit_help, "method 'onSpendingLimitHelpClick'");
    viewSpendingLimitHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSpendingLimitHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto_top_up, "method 'onUpdateAutoRechargeClick'");
    viewAutoTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateAutoRechargeClick();
      }
    });
    // Second route to onChangeCreditCard: a tap anywhere on the card layout acts the same as a tap
    // on the change-card label bound at 73.
    view = Utils.findRequiredView(source, R.id.layout_payment_card, "method 'onChangeCreditCard'");
    viewPaymentCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeCreditCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet_header, "method 'onWalletCardHeaderClick'");
    viewWalletHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWalletCardHeaderClick();
      }
    });
  }

  /**
   * Subclasses that override this must call super. The target is read into a local and this.target
   * is nulled before anything else, so a second call throws IllegalStateException at once instead
   * of running on already-cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentPreferencesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set by the constructor is cleared so the fragment holds no references
    // into the released layout.
    target.currentBalanceLabel = null;
    target.currentBalanceCurrencyLabel = null;
    target.topUpNowLabel = null;
    target.creditCardNumberLabel = null;
    target.creditCardTypeImage = null;
    target.creditCardExpiryNoteLabel = null;
    target.changeCardButton = null;
    target.spendingLimitSwitch = null;
    target.spendingLimitNoteLabel = null;
    target.spendingLimitDetailsLayout = null;
    target.spendingLimitCurrencyLabel = null;
    target.spendingLimitValueLabel = null;
    target.cashbackHintLabel = null;
    target.remainingBarContainer = null;
    target.remainingBarView = null;
    target.spendingLimitRemainingView = null;
    target.spendingLimitRemainingValueLabel = null;
    target.spendingRemainingLabel = null;
    target.spendingLimitEditLayout = null;
    target.spendingLimitEditText = null;
    target.spendingLimitCancelButton = null;
    target.spendingLimitConfirmButton = null;
    target.spendingLimitChangeButton = null;
    target.spendingLimitPlusButton = null;
    target.spendingLimitMinusButton = null;
    target.containerRootView = null;
    target.cashbackExpiryLayout = null;

    // Listeners are removed through this object's own fields, since the fragment's fields were
    // nulled just above. Clearing each listener also drops its captured reference to the fragment.
    viewTopUpNow.setOnClickListener(null);
    viewTopUpNow = null;
    viewChangeCard.setOnClickListener(null);
    viewChangeCard = null;
    viewSpendingLimitSwitch.setOnClickListener(null);
    viewSpendingLimitSwitch = null;
    ((TextView) viewSpendingLimitEdit).removeTextChangedListener(viewSpendingLimitEditTextWatcher);
    // The watcher is removed before either reference is nulled. The removal call above needs both
    // fields, so nulling them first would throw NullPointerException.
    viewSpendingLimitEditTextWatcher = null;
    viewSpendingLimitEdit = null;
    viewSpendingLimitCancel.setOnClickListener(null);
    viewSpendingLimitCancel = null;
    viewSpendingLimitConfirm.setOnClickListener(null);
    viewSpendingLimitConfirm = null;
    viewSpendingLimitChange.setOnClickListener(null);
    viewSpendingLimitChange = null;
    viewSpendingLimitPlus.setOnClickListener(null);
    viewSpendingLimitPlus = null;
    viewSpendingLimitMinus.setOnClickListener(null);
    viewSpendingLimitMinus = null;
    viewSpendingLimitHelp.setOnClickListener(null);
    viewSpendingLimitHelp = null;
    viewAutoTopUp.setOnClickListener(null);
    viewAutoTopUp = null;
    viewPaymentCard.setOnClickListener(null);
    viewPaymentCard = null;
    viewWalletHeader.setOnClickListener(null);
    viewWalletHeader = null;
  }
}
