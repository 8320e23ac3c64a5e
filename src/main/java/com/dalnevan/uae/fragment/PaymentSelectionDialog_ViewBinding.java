/*
 * Binds the payment-selection dialog's price label, title label and payment-methods list from its
 * layout, and sends dismiss-button taps to onDismissButtonClick through a debounced listener.
 * unbind must be called once; it clears the three fields and the listener, and a second call
 * throws.
 */
package com.dalnevan.uae.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class PaymentSelectionDialog_ViewBinding implements Unbinder {
  private PaymentSelectionDialog target;

  /**
   * Stored here because the dialog has no field for the dismiss button, and unbind needs it to
   * remove the listener.
   */
  private View viewDismiss;

  @UiThread
  public PaymentSelectionDialog_ViewBinding(final PaymentSelectionDialog target, View source) {
    this.target = target;

    View view;
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.label_price, "field 'priceLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'titleLabel'", TextView.class);
    target.paymentMethodsList = Utils.findRequiredViewAsType(source, R.id.list, "field 'paymentMethodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onDismissButtonClick'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDismissButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSelectionDialog target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceLabel = null;
    target.titleLabel = null;
    target.paymentMethodsList = null;

    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
