/*
 * Adds the credit-card form field on top of the base payment-method row binding. The constructor
 * lets the parent bind the five shared views first, then binds the form view. unbind clears the
 * form field and then calls the parent's unbind, which clears the shared fields.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardFormView;

import butterknife.internal.Utils;

public class PaymentMethodsRecyclerAdapter$PaymentMethodCardViewHolder_ViewBinding extends PaymentMethodsRecyclerAdapter$PaymentMethodBaseViewHolder_ViewBinding {
  /**
   * This class keeps its own reference, separate from the parent's, so that each level can detect
   * its own repeated unbind.
   */
  private PaymentMethodsRecyclerAdapter.PaymentMethodCardViewHolder target;

  @UiThread
  public PaymentMethodsRecyclerAdapter$PaymentMethodCardViewHolder_ViewBinding(
      PaymentMethodsRecyclerAdapter.PaymentMethodCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // This fails unless the row was inflated from a layout that contains the card form.
    target.creditCardFormView = Utils.findRequiredViewAsType(source, R.id.view_cc_form, "field 'creditCardFormView'", CreditCardFormView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodsRecyclerAdapter.PaymentMethodCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The parent's unbind is called after this line, so both levels release their fields.
    target.creditCardFormView = null;

    super.unbind();
  }
}
