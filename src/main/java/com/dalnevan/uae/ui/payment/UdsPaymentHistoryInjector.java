/*
 * Contract for filling a UDSPaymentHistoryDetailsActivity's dependencies through one inject call.
 */
package com.dalnevan.uae.ui.payment;

public interface UdsPaymentHistoryInjector {
    void inject(UDSPaymentHistoryDetailsActivity UDSPaymentHistoryDetailsActivity);
}
