/*
 * Maps discount kind strings to constants whose getValue returns the same wire string; for
 * example, CASHBACK gives "CashBack".
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum DiscountType {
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
    /**
     * UNKNOWN has no serialized name, and its value matches none of the wire strings above.
     */
    UNKNOWN("");

    private final String id;

    DiscountType(String id) {
        this.id = id;
    }

    public String getValue() {
        return this.id;
    }
}
