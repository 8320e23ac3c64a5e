/*
 * Binds the views of the change-card payment-details row to its holder's fields with ButterKnife
 * and wires four buttons to the holder's click methods, after the parent binding has bound the
 * shared base fields. Each button's view is also kept in a private field so that unbind can detach
 * its listener. The constructor must run on the UI thread before the holder uses its fields.
 * unbind clears this class's fields and listeners first, then lets the parent clear its own, and
 * it may be called only once.
 */
package com.dalnevan.uae.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.CreditCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentDetailsAdapter$PaymentDetailsChangeCardViewHolder_ViewBinding extends PaymentDetailsAdapter$PaymentDetailsBaseViewHolder_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private PaymentDetailsAdapter.PaymentDetailsChangeCardViewHolder target;

  /**
   * The four button views are kept here only so unbind can remove the click listeners attached to
   * them.
   */
  private View changeButtonView;

  private View changeCardButtonView;

  private View removeCardButtonView;

  private View cancelButtonView;

  @UiThread
  public PaymentDetailsAdapter$PaymentDetailsChangeCardViewHolder_ViewBinding(final PaymentDetailsAdapter.PaymentDetailsChangeCardViewHolder target,
      View source) {
    // The parent binds the base holder's fields first, so they are already set when the fields
    // below are assigned.
    super(target, source);
    this.target = target;

    View view;
    target.paymentMethodDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method_details, "field 'paymentMethodDetailsLabel'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, so a missing button fails
    // here at bind time instead of later on a null field.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'changeButton' and method 'onChangeButtonClick'");
    target.changeButton = Utils.castView(view, R.id.btn_change, "field 'changeButton'", TextView.class);
    changeButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // fast double tap calls onChangeButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_card, "field 'changeCardButton' and method 'onChangeCardButtonClick'");
    target.changeCardButton = Utils.castView(view, R.id.btn_change_card, "field 'changeCardButton'", TextView.class);
    changeCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCardButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_card, "field 'removeCardButton' and method 'onRemoveButtonClick'");
    target.removeCardButton = Utils.castView(view, R.id.btn_remove_card, "field 'removeCardButton'", Button.class);
    removeCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = Utils.castView(view, R.id.btn_cancel, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
    // These three views only fill fields and get no listener, so they need no private reference
    // for unbind.
    target.creditCardView = Utils.findRequiredViewAsType(source, R.id.view_credit_card, "field 'creditCardView'", CreditCardView.class);
    target.cardDetailsContainer = Utils.findRequiredView(source, R.id.container_card_details, "field 'cardDetailsContainer'");
    target.cardTypeImage = Utils.findRequiredViewAsType(source, R.id.image_card_type, "field 'cardTypeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailsAdapter.PaymentDetailsChangeCardViewHolder target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentMethodDetailsLabel = null;
    target.changeButton = null;
    target.changeCardButton = null;
    target.removeCardButton = null;
    target.cancelButton = null;
    target.creditCardView = null;
    target.cardDetailsContainer = null;
    target.cardTypeImage = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the holder reachable after unbind.
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
    changeCardButtonView.setOnClickListener(null);
    changeCardButtonView = null;
    removeCardButtonView.setOnClickListener(null);
    removeCardButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    // The parent's fields are cleared last, after this class has released everything it set.
    super.unbind();
  }
}
