/*
 * Feature switch for the payment screen whose isEnabled check always returns true.
 */
package com.dalnevan.uae.ui.payment.screen;

public final class PaymentScreenFlags {


    private PaymentScreenFlags() {}

    public static boolean isEnabled() {
        return true;
    }
}
