/*
 * Wires CreditCardView's five view fields to children of the source view by id, and clears them
 * again on unbind.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class CreditCardView_ViewBinding implements Unbinder {
  private CreditCardView target;

  @UiThread
  public CreditCardView_ViewBinding(CreditCardView target, View source) {
    // Kept so unbind can find the fields to clear; its null state marks a binding that was already
    // unbound.
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // stated type.
    target.holderNameLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_holder_name, "field 'holderNameLabel'", TextView.class);
    target.expiryDateLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_expiry_date, "field 'expiryDateLabel'", TextView.class);
    target.creditCardNumberLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_credit_card_number, "field 'creditCardNumberLabel'", TextView.class);
    target.expiryTitleLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_expiry_title, "field 'expiryTitleLabel'", TextView.class);
    target.creditCardBackgroundImage = Utils.findRequiredViewAsType(source, R.ViewIds.img_cc, "field 'creditCardBackgroundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holderNameLabel = null;
    target.expiryDateLabel = null;
    target.creditCardNumberLabel = null;
    target.expiryTitleLabel = null;
    target.creditCardBackgroundImage = null;
  }
}
