/*
 * Binds the Google Pay payment-details row's views to its holder and routes clicks on the whole
 * item, the cancel button and the remove button to the holder's handlers. It implements Unbinder
 * directly, with no parent binding, so all of its fields are bound here. Each view that gets a
 * click listener is also kept in a private field so unbind can detach it. unbind releases
 * everything and throws if it is called a second time.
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
import com.dalnevan.uae.view.CreditCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentDetailsAdapter$PaymentDetailsGpayViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to reject a repeated call.
   */
  private PaymentDetailsAdapter.PaymentDetailsGpayViewHolder target;

  private View viewItem;

  private View cancelButtonView;

  private View removeGpayButtonView;

  @UiThread
  public PaymentDetailsAdapter$PaymentDetailsGpayViewHolder_ViewBinding(final PaymentDetailsAdapter.PaymentDetailsGpayViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The root item view takes a click handler as well as the itemView field, so tapping anywhere
    // on the row calls onViewItemClick.
    view = Utils.findRequiredView(source, R.id.view_item, "field 'itemView' and method 'onViewItemClick'");
    target.itemView = view;
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewItemClick();
      }
    });
    target.paymentMethodTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method_title, "field 'paymentMethodTitleLabel'", TextView.class);
    target.paymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.img_payment_method, "field 'paymentMethodImageView'", ImageView.class);
    target.paymentMethodRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_payment_method, "field 'paymentMethodRadioButton'", RadioButton.class);
    // The container and separator are plain View lookups with no cast, since the holder only needs
    // them as generic views.
    target.cardDetailsContainer = Utils.findRequiredView(source, R.id.container_card_details, "field 'cardDetailsContainer'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelButton' and method 'onCancel'");
    target.cancelButton = Utils.castView(view, R.id.btn_cancel, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.creditCardView = Utils.findRequiredViewAsType(source, R.id.view_credit_card, "field 'creditCardView'", CreditCardView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.view_separator, "field 'separatorView'");
    // The remove button has no holder field, only a click handler, so removeGpayButtonView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_remove_gpay, "method 'onRemove'");
    removeGpayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemove();
      }
    });
  }

  /**
   * Marked CallSuper so that any subclass overriding unbind must still run this method to release
   * these bindings.
   */
  @CallSuper
  @Override
  public void unbind() {
    PaymentDetailsAdapter.PaymentDetailsGpayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null so the holder no longer
    // references the views.
    target.itemView = null;
    target.paymentMethodTitleLabel = null;
    target.paymentMethodImageView = null;
    target.paymentMethodRadioButton = null;
    target.cardDetailsContainer = null;
    target.cancelButton = null;
    target.creditCardView = null;
    target.separatorView = null;

    // Listeners are removed because each one captures target and would otherwise keep the holder
    // alive through the views.
    viewItem.setOnClickListener(null);
    viewItem = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    removeGpayButtonView.setOnClickListener(null);
    removeGpayButtonView = null;
  }
}
