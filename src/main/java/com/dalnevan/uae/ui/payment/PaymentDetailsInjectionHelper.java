/*
 * Writes a given PlanActionHandler into a PaymentDetailsActivity's planActionHandler field,
 * replacing any earlier value.
 */
package com.dalnevan.uae.ui.payment;

import googlepay.PlanActionHandler;

public final class PaymentDetailsInjectionHelper {

    public static void setDependency(PaymentDetailsActivity paymentDetailsActivity, PlanActionHandler planActionHandler) {
        paymentDetailsActivity.planActionHandler = planActionHandler;
    }
}
