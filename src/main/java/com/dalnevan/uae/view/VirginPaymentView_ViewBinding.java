/*
 * Attaches the payment view's layout to a VirginPaymentView. The constructor resolves the root,
 * the payment method image and labels, the progress bar, the pay and change-method buttons, and
 * the card and cashback containers from source into the target's fields. Taps on the two buttons
 * go to onPayButtonClicked and onChangePaymentMethodClick. The two button views are also kept here
 * so unbind can remove their listeners after the target's references are nulled. unbind is
 * single-use: the target reference is dropped on the first call, and a second call throws.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class VirginPaymentView_ViewBinding implements Unbinder {
  private VirginPaymentView target;

  private View payButtonView;

  private View changePaymentMethodButtonView;

  @UiThread
  public VirginPaymentView_ViewBinding(VirginPaymentView target, View source) {
    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", CoordinatorLayout.class);
    target.paymentMethodImage = Utils.findRequiredViewAsType(source, R.id.img_payment_method, "field 'paymentMethodImage'", ImageView.class);
    target.paymentMethodHintLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method_hint, "field 'paymentMethodHintLabel'", TextView.class);
    target.paymentMethodLabel = Utils.findRequiredViewAsType(source, R.id.label_payment_method, "field 'paymentMethodLabel'", TextView.class);
    target.changeLabel = Utils.findRequiredViewAsType(source, R.id.label_change, "field 'changeLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'payButton' and method 'onPayButtonClicked'");
    // castView checks that the found view is a PriceTextView and fails, naming the quoted field,
    // when the layout uses another type.
    target.payButton = Utils.castView(view, R.id.btn_pay, "field 'payButton'", PriceTextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPayButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_payment_method, "field 'changePaymentMethodButton' and method 'onChangePaymentMethodClick'");
    // Stored as a plain View, so any view type under this id is accepted.
    target.changePaymentMethodButton = view;
    changePaymentMethodButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangePaymentMethodClick();
      }
    });
    // For these two containers only the id is checked; their type is left as View.
    target.cardDetailsContainer = Utils.findRequiredView(source, R.id.container_card_details, "field 'cardDetailsContainer'");
    target.cashbackDetailsLayout = Utils.findRequiredView(source, R.id.layout_cashback_details, "field 'cashbackDetailsLayout'");
    target.cashbackDetailsLabel = Utils.findRequiredViewAsType(source, R.id.label_cashback_note, "field 'cashbackDetailsLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginPaymentView target = this.target;
    // Guards against a second call, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.paymentMethodImage = null;
    target.paymentMethodHintLabel = null;
    target.paymentMethodLabel = null;
    target.changeLabel = null;
    target.progressBar = null;
    target.payButton = null;
    target.changePaymentMethodButton = null;
    target.cardDetailsContainer = null;
    target.cashbackDetailsLayout = null;
    target.cashbackDetailsLabel = null;

    // Listeners are removed last because they are reached through the kept views, not through the
    // target fields just cleared.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    changePaymentMethodButtonView.setOnClickListener(null);
    changePaymentMethodButtonView = null;
  }
}
