/*
 * Payment method choices, each with a label string and a color resource that are public, non-final
 * fields with no getters; both constants use the same color.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

public enum PaymentMethod2 {
    CREDIT_CARD(R.string.label_payment_credit_card, R.color.DARK_GRAY),
    PAYPAL(R.string.label_payment_paypal, R.color.DARK_GRAY);

    @StringRes
    public int labelResId;
    @ColorRes
    public int colorResId;

    PaymentMethod2(@StringRes int labelResId, @ColorRes int colorResId) {
        this.labelResId = labelResId;
        this.colorResId = colorResId;
    }
}
