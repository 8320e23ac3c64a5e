/*
 * Finds the expiry activity's views by id and stores them in its fields, and routes clicks on the
 * update-payment button to onUpdatePaymentMethodClick; unbind reverses all of this.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardView;

public class CreditCardExpiryActivity_ViewBinding implements Unbinder {
  private CreditCardExpiryActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View updatePaymentMethodView;

  @UiThread
  public CreditCardExpiryActivity_ViewBinding(final CreditCardExpiryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so a layout change fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.expiryNoteLabel = Utils.findRequiredViewAsType(source, R.id.label_expiry_note, "field 'expiryNoteLabel'", TextView.class);
    target.expiryTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_expiry_title, "field 'expiryTitleLabel'", TextView.class);
    target.creditCardView = Utils.findRequiredViewAsType(source, R.id.view_credit_card, "field 'creditCardView'", CreditCardView.class);
    view = Utils.findRequiredView(source, R.id.btn_update_payment_method, "method 'onUpdatePaymentMethodClick'");
    updatePaymentMethodView = view;
    // The debouncing listener ignores clicks that come too quickly after another, so repeated taps
    // do not start payment details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdatePaymentMethodClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CreditCardExpiryActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.expiryNoteLabel = null;
    target.expiryTitleLabel = null;
    target.creditCardView = null;

    updatePaymentMethodView.setOnClickListener(null);
    updatePaymentMethodView = null;
  }
}
