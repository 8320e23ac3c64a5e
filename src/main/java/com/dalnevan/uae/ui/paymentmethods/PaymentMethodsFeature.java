/*
 * isEnabled returns true unconditionally; the private constructor blocks instantiation.
 */
package com.dalnevan.uae.ui.paymentmethods;

public final class PaymentMethodsFeature {
  public static boolean isEnabled() {
    return true;
  }

  private PaymentMethodsFeature() {
  }
}
