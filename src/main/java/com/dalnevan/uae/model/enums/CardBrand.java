/*
 * Card brands that Gson reads from uppercase names; each pairs an integer id with a logo drawable
 * and a card background drawable, which callers read through the getters.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum CardBrand {
    @SerializedName("VISA")
    VISA(1, R.drawable.ic_uds_cc_logo_visa, R.drawable.bg_cc_visa),
    @SerializedName("MASTERCARD")
    MASTERCARD(2, R.drawable.ic_uds_cc_logo_mastercard, R.drawable.bg_cc_mastercard),
    @SerializedName("AMEX") AMEX(3, R.drawable.ic_cc_logo_amex, R.drawable.bg_cc_amex),
    /**
     * UNKNOWN shows its own logo but reuses the Visa background, so an unrecognised card still
     * gets a background drawn.
     */
    UNKNOWN(Integer.MAX_VALUE, R.drawable.ic_cc_logo_unknown, R.drawable.bg_cc_visa);

    private final int id;
    @DrawableRes
    private final int iconResId;
    @DrawableRes
    private final int cardBackgroundResId;

    CardBrand(int id, @DrawableRes int iconResId, @DrawableRes int cardBackgroundResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.cardBackgroundResId = cardBackgroundResId;
    }

    @DrawableRes
    public int getCardBackgroundResId() {
        return cardBackgroundResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    /**
     * Returns the explicit id, not ordinal(); UNKNOWN gives Integer.MAX_VALUE.
     */
    public int getValue() {
        return id;
    }

}
