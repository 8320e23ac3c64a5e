/*
 * Payment choices used only inside the app: there are no Gson annotations. Each exposes a label
 * string resource and a color resource as public fields, and both constants share the same color.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

public enum PaymentOption {
    CREDIT_CARD(R.string.label_payment_credit_card, R.color.DARK_GRAY),
    PAYPAL(R.string.label_payment_paypal, R.color.DARK_GRAY);
    public @StringRes
    int labelResId;
    public @ColorRes
    int colorResId;

    PaymentOption(@StringRes int labelResId, @ColorRes int colorResId) {
        this.labelResId = labelResId;
        this.colorResId = colorResId;
    }
}
