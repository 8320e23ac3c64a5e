/*
 * Binds the views of the recharge-voucher screen to fields of NumberBookingRechargeVoucherActivity
 * and sends clicks on its two buttons to the activity's handlers. The constructor looks up each
 * view in the source hierarchy by resource id and casts it to the field's type. unbind later nulls
 * those same fields and removes the click listeners. The target and the two clickable views are
 * the binding's only state, so unbind has to come after construction and can succeed only once.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginEditView;

public class NumberBookingRechargeVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and a null value here marks the bindings as already cleared.
   */
  private NumberBookingRechargeVoucherActivity target;

  /**
   * Kept so that unbind can detach the click listener without looking the button up again.
   */
  private View continueButtonView;

  private View addVoucherButtonView;

  /**
   * Each required lookup throws if the id is missing from the source hierarchy or the view has the
   * wrong type, and the quoted description names the field, and the handler where there is one, in
   * that error.
   */
  @UiThread
  public NumberBookingRechargeVoucherActivity_ViewBinding(
      NumberBookingRechargeVoucherActivity target, View source) {
    this.target = target;

    // Reused for both buttons, since each button is needed both as a typed field and as the view
    // that carries a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.remainingBalanceDescLabel = Utils.findRequiredViewAsType(source, R.id.label_remaining_balance_desc, "field 'remainingBalanceDescLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.label_message, "field 'messageLabel'", TextView.class);
    target.yourBalanceLabel = Utils.findRequiredViewAsType(source, R.id.label_your_balance, "field 'yourBalanceLabel'", TextView.class);
    target.totalToPayLabel = Utils.findRequiredViewAsType(source, R.id.label_total_to_pay, "field 'totalToPayLabel'", TextView.class);
    target.outstandingHintLabel = Utils.findRequiredViewAsType(source, R.id.label_outstanding_hint, "field 'outstandingHintLabel'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.label_price, "field 'priceLabel'", PriceTextView.class);
    target.voucherMissingFundLabel = Utils.findRequiredViewAsType(source, R.id.label_voucher_missing_fund, "field 'voucherMissingFundLabel'", PriceTextView.class);
    target.remainingBalanceLabel = Utils.findRequiredViewAsType(source, R.id.label_remaining_balance, "field 'remainingBalanceLabel'", PriceTextView.class);
    // Looked up first as a plain View and cast in a separate step, so the uncast view can be
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'continueButton' and method 'onContinueButtonClick'");
    target.continueButton = Utils.castView(view, R.id.btn_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click's frame
    // is done, so a quick double tap calls onContinueButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_voucher, "field 'addVoucherButton' and method 'onAddVoucherClick'");
    target.addVoucherButton = Utils.castView(view, R.id.btn_add_voucher, "field 'addVoucherButton'", Button.class);
    addVoucherButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddVoucherClick();
      }
    });
    target.voucherCodeView = Utils.findRequiredViewAsType(source, R.id.view_virgin_voucher_code, "field 'voucherCodeView'", VirginEditView.class);
    target.emptyWalletImage = Utils.findRequiredViewAsType(source, R.id.img_empty_wallet, "field 'emptyWalletImage'", ImageView.class);
    // Containers are bound as plain View with no cast, so any view type in the layout is accepted.
    target.emptyWalletContainer = Utils.findRequiredView(source, R.id.container_empty_wallet, "field 'emptyWalletContainer'");
    target.addVoucherContainer = Utils.findRequiredView(source, R.id.container_add_voucher, "field 'addVoucherContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberBookingRechargeVoucherActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleLabel = null;
    target.remainingBalanceDescLabel = null;
    target.messageLabel = null;
    target.yourBalanceLabel = null;
    target.totalToPayLabel = null;
    target.outstandingHintLabel = null;
    target.priceLabel = null;
    target.voucherMissingFundLabel = null;
    target.remainingBalanceLabel = null;
    target.continueButton = null;
    target.addVoucherButton = null;
    target.voucherCodeView = null;
    target.emptyWalletImage = null;
    target.emptyWalletContainer = null;
    target.addVoucherContainer = null;

    // The anonymous listeners capture the activity, so they are removed here to stop the buttons
    // holding a reference to it after unbind.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    addVoucherButtonView.setOnClickListener(null);
    addVoucherButtonView = null;
  }
}
