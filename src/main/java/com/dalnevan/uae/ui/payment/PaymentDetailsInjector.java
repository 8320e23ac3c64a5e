/*
 * Contract a generated component implements to fill a PaymentDetailsActivity's dependencies.
 */
package com.dalnevan.uae.ui.payment;

public interface PaymentDetailsInjector {
    void inject(PaymentDetailsActivity paymentDetailsActivity);
}
