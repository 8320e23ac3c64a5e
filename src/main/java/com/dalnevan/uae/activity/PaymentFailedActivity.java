package com.dalnevan.uae.activity;

/**
 * Shown when a plan renewal payment failed: the manual payment screen (same views, same
 * checkout), reported under its own screen name.
 */
public class PaymentFailedActivity extends ManualPaymentActivity {

    @Override
    protected String getScreenName() {
        return "Payment_failed";
    }
}
