/*
 * Binds UserBalanceHomeView's ten view fields by id under the source view and attaches its two
 * click handlers. The add-credit button calls onRecharge, while the title and the no-credit note
 * label both call onTitleContainerClick. The three clicked views are kept in fields so unbind can
 * detach their listeners after clearing the target's fields. Each listener is a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.dalnevan.uae.view.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class UserBalanceHomeView_ViewBinding implements Unbinder {
  private UserBalanceHomeView target;

  /**
   * Kept, like addCreditView and titleView, only so unbind can remove the listener set on it.
   */
  private View noCreditNoteView;

  private View addCreditView;

  private View titleView;

  @UiThread
  public UserBalanceHomeView_ViewBinding(UserBalanceHomeView target, View source) {
    this.target = target;

    target.currentBalanceIntegerDigitsLabel = Utils.findRequiredViewAsType(source, R.id.label_balance_integer_digits, "field 'currentBalanceIntegerDigitsLabel'", TextView.class);
    target.currentBalanceFractionDigitsLabel = Utils.findRequiredViewAsType(source, R.id.label_balance_fraction_digits, "field 'currentBalanceFractionDigitsLabel'", TextView.class);
    target.currentBalanceCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.label_currency_uae, "field 'currentBalanceCurrencyLabel'", TextView.class);
    target.cashbackHintLabel = Utils.findRequiredViewAsType(source, R.id.label_cashback_hint, "field 'cashbackHintLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.balanceValueView = Utils.findRequiredView(source, R.id.layout_balance, "field 'balanceValueView'");
    View view;
    // One lookup serves both the field and the click handler, so the error message names both;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.label_no_credit_note, "field 'noCreditNoteLabel' and method 'onTitleContainerClick'");
    target.noCreditNoteLabel = Utils.castView(view, R.id.label_no_credit_note, "field 'noCreditNoteLabel'", TextView.class);
    noCreditNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's target parameter rather than the field, so clearing the
        // field in unbind does not stop it; unbind removes the listener instead.
        target.onTitleContainerClick();
      }
    });
    target.mainLayout = Utils.findRequiredView(source, R.id.container_main, "field 'mainLayout'");
    target.noCreditLayout = Utils.findRequiredView(source, R.id.container_no_credit, "field 'noCreditLayout'");
    target.cashbackExpiryLayout = Utils.findRequiredView(source, R.id.container_cashback_expiry, "field 'cashbackExpiryLayout'");
    // The add-credit button and the title are not stored in the target; only their click handlers
    // are wired up.
    view = Utils.findRequiredView(source, R.id.btn_add_credit, "method 'onRecharge'");
    addCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_title, "method 'onTitleContainerClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleContainerClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UserBalanceHomeView target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentBalanceIntegerDigitsLabel = null;
    target.currentBalanceFractionDigitsLabel = null;
    target.currentBalanceCurrencyLabel = null;
    target.cashbackHintLabel = null;
    target.progressBar = null;
    target.balanceValueView = null;
    target.noCreditNoteLabel = null;
    target.mainLayout = null;
    target.noCreditLayout = null;
    target.cashbackExpiryLayout = null;

    // Detaching the listeners keeps later clicks on these views from calling into the unbound
    // target.
    noCreditNoteView.setOnClickListener(null);
    noCreditNoteView = null;
    addCreditView.setOnClickListener(null);
    addCreditView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
