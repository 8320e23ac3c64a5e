/*
 * Captures an activity, a Compose State, a GooglePayManager, a DialogState and a
 * PaymentMethodsViewModel at construction. invoke forwards them, unchanged and in that order, to
 * PaymentMethodsScreenKt.pickSimNumber and returns its result.
 */
package com.dalnevan.uae.ui.paymentmethods;

import android.app.Activity;

import androidx.compose.runtime.State;

import com.dalnevan.uae.uds.popups.dialog.DialogState;

import googlepay.GooglePayManager;

public final class PaymentMethodsInvoker implements ow.a_2 {
  /**
   * All five fields are public and final, fixed when the invoker is built.
   */
  public final Activity activity;

  public final State state;

  public final GooglePayManager paymentData;

  public final DialogState popupDialog;

  public final PaymentMethodsViewModel callbackHandler;

  public PaymentMethodsInvoker(Activity activity, State state, GooglePayManager paymentData,
      DialogState popupDialog, PaymentMethodsViewModel callbackHandler) {
    this.activity = activity;
    this.state = state;
    this.paymentData = paymentData;
    this.popupDialog = popupDialog;
    this.callbackHandler = callbackHandler;
  }

  @Override
  public final Object invoke() {
    return PaymentMethodsScreenKt.pickSimNumber(activity, state, paymentData, popupDialog, callbackHandler);
  }
}
