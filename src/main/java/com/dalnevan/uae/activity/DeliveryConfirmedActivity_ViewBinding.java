/*
 * Attaches the confirmed-delivery activity's toolbar field from its layout and clears it again in
 * unbind, which fails if called a second time.
 */
package com.dalnevan.uae.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import butterknife.internal.Utils;

public class DeliveryConfirmedActivity_ViewBinding implements Unbinder {
  private DeliveryConfirmedActivity target;

  @UiThread
  public DeliveryConfirmedActivity_ViewBinding(DeliveryConfirmedActivity target, View source) {
    this.target = target;

    // An optional lookup: if the layout has no toolbar_actionbar, the field is set to null instead
    // of throwing.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryConfirmedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind throws at the check above.
    this.target = null;

    target.toolbar = null;
  }
}
