/*
 * Mutable static string holding a class name, equal to PaymentMethodsLookupName's.
 */
package com.dalnevan.uae.ui.paymentmethods;

public final class PaymentMethodsClassName {
  public static String className = "com.dalnevan.uae.ui.paymentmethods.w";
}
