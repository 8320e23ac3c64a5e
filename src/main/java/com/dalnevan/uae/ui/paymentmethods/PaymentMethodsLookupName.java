/*
 * Mutable static string with the same class name as PaymentMethodsClassName.
 */
package com.dalnevan.uae.ui.paymentmethods;

public final class PaymentMethodsLookupName {
  public static String className = "com.dalnevan.uae.ui.paymentmethods.w";
}
