/*
 * Binds the five views that every payment-method list row shares: icon, title, details label,
 * radio button and details layout. It attaches no click listeners, because the holder registers
 * its own. The card-row binding extends this class and calls its constructor and unbind. unbind
 * nulls the same five fields and throws if it is called twice.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class PaymentMethodsRecyclerAdapter$PaymentMethodBaseViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected and rejected.
   */
  private PaymentMethodsRecyclerAdapter.PaymentMethodBaseViewHolder target;

  @UiThread
  public PaymentMethodsRecyclerAdapter$PaymentMethodBaseViewHolder_ViewBinding(
      PaymentMethodsRecyclerAdapter.PaymentMethodBaseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if the id is missing or the view has another type,
    // so a layout mismatch shows up on the first bind.
    target.paymentMethodImage = Utils.findRequiredViewAsType(source, R.id.img_payment_method, "field 'paymentMethodImage'", ImageView.class);
    target.paymentMethodTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method_title, "field 'paymentMethodTitleLabel'", TextView.class);
    target.paymentMethodDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method_details, "field 'paymentMethodDetailsLabel'", TextView.class);
    target.paymentMethodRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_payment_method, "field 'paymentMethodRadioButton'", RadioButton.class);
    target.paymentMethodDetailsLayout = Utils.findRequiredView(source, R.id.layout_payment_method_details, "field 'paymentMethodDetailsLayout'");
  }

  /**
   * Subclasses must call this; the card binding does so after clearing its own form field.
   */
  @CallSuper
  @Override
  public void unbind() {
    PaymentMethodsRecyclerAdapter.PaymentMethodBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, because this binding never attached a listener.
    target.paymentMethodImage = null;
    target.paymentMethodTitleLabel = null;
    target.paymentMethodDetailsLabel = null;
    target.paymentMethodRadioButton = null;
    target.paymentMethodDetailsLayout = null;
  }
}
