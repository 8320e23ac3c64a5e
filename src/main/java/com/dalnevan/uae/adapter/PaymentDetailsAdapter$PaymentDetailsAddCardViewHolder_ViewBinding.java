/*
 * Binds the add-card row's card form, separator and details container to its holder, and routes
 * taps on the row to the holder's onViewItemClick; unbind releases the subclass fields first and
 * the base fields last.
 */
package com.dalnevan.uae.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardFormView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentDetailsAdapter$PaymentDetailsAddCardViewHolder_ViewBinding extends PaymentDetailsAdapter$PaymentDetailsBaseViewHolder_ViewBinding {
  private PaymentDetailsAdapter.PaymentDetailsAddCardViewHolder target;

  private View viewItem;

  @UiThread
  public PaymentDetailsAdapter$PaymentDetailsAddCardViewHolder_ViewBinding(
      final PaymentDetailsAdapter.PaymentDetailsAddCardViewHolder target, View source) {
    // The base binding runs first and already puts a click listener on view_item; the one set
    // below replaces it on the same view.
    super(target, source);

    this.target = target;

    View view;
    target.creditCardFormView = Utils.findRequiredViewAsType(source, R.id.view_credit_card, "field 'creditCardFormView'", CreditCardFormView.class);
    target.separatorView = Utils.findRequiredView(source, R.id.view_separator, "field 'separatorView'");
    target.cardDetailsContainer = Utils.findRequiredView(source, R.id.container_card_details, "field 'cardDetailsContainer'");
    view = Utils.findRequiredView(source, R.id.view_item, "method 'onViewItemClick'");
    viewItem = view;
    // Calls the add-card holder's override of onViewItemClick; DebouncingOnClickListener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailsAdapter.PaymentDetailsAddCardViewHolder target = this.target;
    // A second unbind throws here, since the null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditCardFormView = null;
    target.separatorView = null;
    target.cardDetailsContainer = null;

    viewItem.setOnClickListener(null);
    this.viewItem = null;

    super.unbind();
  }
}
