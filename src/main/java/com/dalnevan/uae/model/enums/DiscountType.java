package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum DiscountType {
    @c_2("AmountDiscount")
    AMOUNT_DISCOUNT("AmountDiscount"),
    @c_2("PercentDiscount")
    PERCENT_DISCOUNT("PercentDiscount"),
    @c_2("FreePlan")
    FREE_PLAN("FreePlan"),
    @c_2("AddOn")
    ADD_ON("AddOn"),
    @c_2("CashBack")
    CASHBACK("CashBack"),
    /**
     * UNKNOWN has no c_2 string and an empty id, unlike CustomerSegment's "Unknown".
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
