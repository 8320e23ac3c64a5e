/*
 * Offer kinds whose getValue() returns the same string that Gson uses for the constant's
 * @SerializedName, so the two must be edited together.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum OfferType {

    @SerializedName("AmountDiscount")
    AMOUNT_DISCOUNT("AmountDiscount"),
    @SerializedName("PercentDiscount")
    PERCENT_DISCOUNT("PercentDiscount"),
    @SerializedName("FreePlan")
    FREE_PLAN("FreePlan"),
    @SerializedName("AddOn")
    ADD_ON("AddOn"),
    @SerializedName("CashBack")
    CASHBACK("CashBack"),
    UNKNOWN("");

    private final String id;

    OfferType(String id) {
        this.id = id;
    }

    public String getValue() {
        return this.id;
    }
}
