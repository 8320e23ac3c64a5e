/*
 * Connects the payment-failed screen's fields to views in its layout and later releases them. The
 * constructor looks up each view under the given root and assigns it straight into the activity's
 * fields. unbind nulls those fields so the activity no longer holds the view tree, and calling it
 * a second time throws.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

public class PaymentFailedActivity_ViewBinding implements Unbinder {

  private PaymentFailedActivity target;

  @UiThread
  public PaymentFailedActivity_ViewBinding(PaymentFailedActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.ViewId.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.ViewId.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.ViewId.message, "field 'message'", TextView.class);
    target.paymentView = Utils.findRequiredViewAsType(source, R.ViewId.view_payment, "field 'paymentView'", VirginPaymentView.class);
    // Taken as a plain View, so no type is checked for this field.
    target.infoBubbleView = Utils.findRequiredView(source, R.ViewId.layout_info_bubble, "field 'infoBubbleView'");
    target.infoBubbleLabel = Utils.findRequiredViewAsType(source, R.ViewId.label_info_bubble, "field 'infoBubbleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.message = null;
    target.paymentView = null;
    target.infoBubbleView = null;
    target.infoBubbleLabel = null;
  }
}
