/*
 * Payment history categories read from JSON. Each carries an id and a string resource for its
 * title; of these, only the title is exposed through a getter.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum PaymentHistoryType {

    @SerializedName("Other")
    OTHER_PAYMENTS(0, R.string.label_payment_history_type_others),

    @SerializedName("Wallet")
    WALLET_PAYMENTS(1, R.string.label_payment_history_type_wallet);

    protected final int id;
    @StringRes
    protected final int titleResId;

    PaymentHistoryType(int id, @StringRes int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    /**
     * Returns the string resource id to display for this category, such as the "Wallet" tab title
     * for WALLET_PAYMENTS.
     */
    public int getTitleResId() {
        return titleResId;
    }
}
