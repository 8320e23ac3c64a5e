/*
 * Binds the six view fields of ManualPaymentActivity by id when constructed and sets them back to
 * null on unbind. Each lookup is optional, so an id absent from the inflated layout leaves its
 * field null instead of throwing.
 */
package com.dalnevan.uae.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPaymentView;

public class ManualPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to know whether the bindings
   * are still live.
   */
  private ManualPaymentActivity target;

  @UiThread
  public ManualPaymentActivity_ViewBinding(ManualPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findOptionalViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.paymentView = Utils.findOptionalViewAsType(source, R.id.view_payment, "field 'paymentView'", VirginPaymentView.class);
    target.infoBubbleView = Utils.findOptionalViewAsType(source, R.id.layout_info_bubble, "field 'infoBubbleView'", View.class);
    target.infoBubbleLabel = Utils.findOptionalViewAsType(source, R.id.label_info_bubble, "field 'infoBubbleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualPaymentActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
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
