/*
 * Maps card brand strings from JSON to constants that each carry a numeric id, a logo drawable and
 * a card background drawable.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum CardType {
    @SerializedName("VISA")
    VISA(1, R.drawable.ic_uds_cc_logo_visa, R.drawable.bg_cc_visa),
    @SerializedName("MASTERCARD")
    MASTERCARD(2, R.drawable.ic_uds_cc_logo_mastercard, R.drawable.bg_cc_mastercard),
    @SerializedName("AMEX")
    AMEX(3, R.drawable.ic_cc_logo_amex, R.drawable.bg_cc_amex),
    /**
     * UNKNOWN has no serialized name and the largest int id. It has its own logo but reuses the
     * VISA background drawable, so its card looks like a VISA card apart from the logo.
     */
    UNKNOWN(Integer.MAX_VALUE, R.drawable.ic_cc_logo_unknown, R.drawable.bg_cc_visa);

    private final int id;
    @DrawableRes
    private final int iconResId;
    @DrawableRes
    private final int cardBackgroundResId;

    CardType(int id,
             @DrawableRes int iconResId,
             @DrawableRes int cardBackgroundResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.cardBackgroundResId = cardBackgroundResId;
    }

    public int getCardBackgroundResId() {
        return cardBackgroundResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getValue() {
        return this.id;
    }
}
