/*
 * Binding for CreditCardWarningStripView: the constructor looks up the required card-number label
 * in the source view but stores no target, and unbind has no state to clear, so it throws
 * IllegalStateException on every call.
 */
package com.dalnevan.uae.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnevan.uae.R;

public class CreditCardWarningStripView_ViewBinding implements Unbinder {
  @UiThread
  public CreditCardWarningStripView_ViewBinding(CreditCardWarningStripView target, View source) {
    TextView creditCardNumberLabel = Utils.findRequiredViewAsType(source, R.ViewIds.label_credit_card_number, "field 'creditCardNumberLabel'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
