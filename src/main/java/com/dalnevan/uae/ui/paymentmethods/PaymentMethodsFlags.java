/*
 * Feature switch for payment methods whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.paymentmethods;

public final class PaymentMethodsFlags {

    private PaymentMethodsFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
