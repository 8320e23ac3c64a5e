/*
 * Wires a fragment's inflated layout into its view fields and routes two button clicks and every
 * edit of the amount field to the fragment's handler methods. The constructor looks up each view
 * by id, casts it, stores it on the target and attaches a listener. The binding keeps its own
 * references to the listened views and to the text watcher, so that unbind can detach exactly
 * those listeners later. It is meant to be constructed once and unbound at most once, on the UI
 * thread.
 */
package com.dalnevan.uae.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeNowFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a second unbind call.
   */
  private RechargeNowFragment target;

  private View spendingLimitPlusView;

  private View spendingLimitMinusView;

  private View spendingLimitEditTextView;

  /**
   * Held so unbind can remove this same watcher instance, since removal needs the exact object
   * that was added.
   */
  private TextWatcher spendingLimitEditTextTextWatcher;

  @UiThread
  public RechargeNowFragment_ViewBinding(final RechargeNowFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id; the quoted text only
    // names the field in that error message.
    target.useVoucherLayout = Utils.findRequiredView(source, R.ViewId.layout_use_voucher, "field 'useVoucherLayout'");
    View view;
    view = Utils.findRequiredView(source, R.ViewId.btn_spending_limit_plus, "field 'spendingLimitPlusButton' and method 'onSpendingLimitPlusClick'");
    target.spendingLimitPlusButton = Utils.castView(view, R.ViewId.btn_spending_limit_plus, "field 'spendingLimitPlusButton'", ImageButton.class);
    // Kept apart from the target field because unbind nulls the target's fields but still needs
    // this view to clear its listener.
    spendingLimitPlusView = view;
    // Taps in quick succession are collapsed, so one burst of taps does not run the handler
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSpendingLimitPlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewId.btn_spending_limit_minus, "field 'spendingLimitMinusButton' and method 'onSpendingLimitMinusClick'");
    target.spendingLimitMinusButton = Utils.castView(view, R.ViewId.btn_spending_limit_minus, "field 'spendingLimitMinusButton'", ImageButton.class);
    spendingLimitMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSpendingLimitMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.ViewId.edit_spending_limit_amount, "field 'spendingLimitEditText' and method 'onSpendingLimitValueChanged'");
    target.spendingLimitEditText = Utils.castView(view, R.ViewId.edit_spending_limit_amount, "field 'spendingLimitEditText'", EditText.class);
    spendingLimitEditTextView = view;
    // Only onTextChanged forwards to the fragment, so the handler runs on each change of the text,
    // including text set from code.
    spendingLimitEditTextTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        target.onSpendingLimitValueChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    };
    ((TextView) view).addTextChangedListener(spendingLimitEditTextTextWatcher);
    target.paymentView = Utils.findRequiredViewAsType(source, R.ViewId.view_payment, "field 'paymentView'", VirginPaymentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeNowFragment target = this.target;
    // A second unbind throws here instead of failing later on the already nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useVoucherLayout = null;
    target.spendingLimitPlusButton = null;
    target.spendingLimitMinusButton = null;
    target.spendingLimitEditText = null;
    target.paymentView = null;

    // Removing the listeners stops these views from calling back into a fragment whose fields are
    // now null.
    spendingLimitPlusView.setOnClickListener(null);
    spendingLimitPlusView = null;
    spendingLimitMinusView.setOnClickListener(null);
    spendingLimitMinusView = null;
    ((TextView) spendingLimitEditTextView).removeTextChangedListener(spendingLimitEditTextTextWatcher);
    spendingLimitEditTextTextWatcher = null;
    spendingLimitEditTextView = null;
  }
}
