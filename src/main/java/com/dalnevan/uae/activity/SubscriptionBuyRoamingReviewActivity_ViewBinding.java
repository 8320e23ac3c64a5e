/*
 * Connects a SubscriptionBuyRoamingReviewActivity to its layout. The constructor looks up each
 * required view by id, casts it to the field's type, assigns it into the activity, and wires the
 * done button to onDoneButtonClicked. unbind reverses this once, nulling the activity's fields and
 * detaching the click listener; a second call throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubscriptionBuyRoamingReviewActivity_ViewBinding implements Unbinder {
  private SubscriptionBuyRoamingReviewActivity target;

  /**
   * Held separately so unbind can still remove the listener after the activity's doneButton field
   * has been cleared.
   */
  private View doneView;

  @UiThread
  public SubscriptionBuyRoamingReviewActivity_ViewBinding(
      final SubscriptionBuyRoamingReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.packLabel = Utils.findRequiredViewAsType(source, R.id.label_pack, "field 'packLabel'", TextView.class);
    target.regionLabel = Utils.findRequiredViewAsType(source, R.id.label_region_name, "field 'regionLabel'", TextView.class);
    target.activationNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_activation_note, "field 'activationNoteLabel'", TextView.class);
    // Bound as a plain View, so no type check or cast is done.
    target.paymentContainer = Utils.findRequiredView(source, R.id.container_payment, "field 'paymentContainer'");
    target.totalPaidValueLabel = Utils.findRequiredViewAsType(source, R.id.label_total_paid_value, "field 'totalPaidValueLabel'", TextView.class);
    target.fromCreditCardLabel = Utils.findRequiredViewAsType(source, R.id.label_from_credit_card, "field 'fromCreditCardLabel'", TextView.class);
    target.fromCreditCardValueLabel = Utils.findRequiredViewAsType(source, R.id.label_from_credit_card_value, "field 'fromCreditCardValueLabel'", TextView.class);
    target.fromBalanceLabel = Utils.findRequiredViewAsType(source, R.id.label_from_balance, "field 'fromBalanceLabel'", TextView.class);
    target.fromBalanceValueLabel = Utils.findRequiredViewAsType(source, R.id.label_from_balance_value, "field 'fromBalanceValueLabel'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneButton' and method 'onDoneButtonClicked'");
    target.doneButton = Utils.castView(view, R.id.btn_done, "field 'doneButton'", Button.class);
    doneView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been released,
    // so a rapid double tap calls onDoneButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionBuyRoamingReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.toolbar = null;
    target.packLabel = null;
    target.regionLabel = null;
    target.activationNoteLabel = null;
    target.paymentContainer = null;
    target.totalPaidValueLabel = null;
    target.fromCreditCardLabel = null;
    target.fromCreditCardValueLabel = null;
    target.fromBalanceLabel = null;
    target.fromBalanceValueLabel = null;
    target.doneButton = null;

    // Detaching the listener drops the view's reference to the anonymous handler, and through it
    // to the activity.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
