/*
 * Declares the injection method PaymentHiltActivity calls on its generated component.
 */
package com.dalnevan.uae.ui.payment;

public interface UDSPaymentHistoryDetailsActivityInjector {
  void inject(UDSPaymentHistoryDetailsActivity activity);
}
