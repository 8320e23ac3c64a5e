/*
 * Sets LoyaltyHintView's label field from the view with the hint id under the source view. It
 * fails with the field named if that view is absent or is not a TextView, and unbind sets the
 * field back to null.
 */
package com.dalnevan.uae.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class LoyaltyHintView_ViewBinding implements Unbinder {
  private LoyaltyHintView target;

  @UiThread
  public LoyaltyHintView_ViewBinding(LoyaltyHintView target, View source) {
    this.target = target;

    target.loyaltyHintLabel = Utils.findRequiredViewAsType(source, R.id.label_loyalty_hint, "field 'loyaltyHintLabel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LoyaltyHintView target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loyaltyHintLabel = null;
  }
}
