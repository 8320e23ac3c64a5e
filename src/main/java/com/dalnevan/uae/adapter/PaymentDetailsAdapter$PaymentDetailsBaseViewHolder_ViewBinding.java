/*
 * Binds the base payment row's item view, title label, icon and radio button onto its holder, and
 * makes taps on the item view call the holder's onViewItemClick. unbind nulls the same fields and
 * detaches the listener, and it may run only once per binding.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentDetailsAdapter$PaymentDetailsBaseViewHolder_ViewBinding implements Unbinder {
  private PaymentDetailsAdapter.PaymentDetailsBaseViewHolder target;

  private View viewItem;

  @UiThread
  public PaymentDetailsAdapter$PaymentDetailsBaseViewHolder_ViewBinding(
      final PaymentDetailsAdapter.PaymentDetailsBaseViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the inflated layout lacks view_item, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.view_item, "field 'itemView' and method 'onViewItemClick'");
    // Writes the holder's own itemView field, which hides the RecyclerView.ViewHolder field of the
    // same name.
    target.itemView = view;
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewItemClick();
      }
    });
    target.paymentMethodTitleLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method_title, "field 'paymentMethodTitleLabel'", TextView.class);
    target.paymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.img_payment_method, "field 'paymentMethodImageView'", ImageView.class);
    target.paymentMethodRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_payment_method, "field 'paymentMethodRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsAdapter.PaymentDetailsBaseViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.paymentMethodTitleLabel = null;
    target.paymentMethodImageView = null;
    target.paymentMethodRadioButton = null;

    // Detaching the listener stops the view from holding the old holder through the anonymous
    // listener that captures target.
    viewItem.setOnClickListener(null);
    this.viewItem = null;
  }
}
