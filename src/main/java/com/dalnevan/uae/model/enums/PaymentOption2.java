/*
 * Maps payment option codes, read as quoted numbers, to constants. Each constant holds that number
 * as its id and a string resource for the option's name.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum PaymentOption2 {
    @SerializedName("1")
    CARD(1, R.string.payment_option_card),
    @SerializedName("8")
    CASH(8, R.string.payment_option_cash),
    @SerializedName("4")
    VOUCHER(4, R.string.payment_option_voucher),
    /**
     * The ids do not follow declaration order: CASH is 8 and VOUCHER is 4. UNKNOWN has no
     * serialized name, takes the largest int id and uses R.string._blank as its name.
     */
    UNKNOWN(Integer.MAX_VALUE, R.string._blank);

    private final int id;
    @StringRes
    private final int nameResId;

    PaymentOption2(int id, int nameResId) {
        this.id = id;
        this.nameResId = nameResId;
    }

    public int getName() {
        return this.nameResId;
    }

    public int getValue() {
        return this.id;
    }
}
