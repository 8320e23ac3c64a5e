/*
 * Maps payment gateway strings to constants and provides a case-insensitive lookup from a raw
 * string.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum PaymentGateway {
    @SerializedName("CreditCardPayFort")
    PAYFORT("CreditCardPayFort"),
    @SerializedName("CreditCardCyberSource")
    CYBERSOURCE("CreditCardCyberSource"),
    UNKNOWN("");

    protected final String id;

    PaymentGateway(String id) {
        this.id = id;
    }

    /**
     * Compares the text with each constant's value, ignoring case, so "creditcardpayfort" gives
     * PAYFORT. Unmatched text returns UNKNOWN, and so does null, because equalsIgnoreCase returns
     * false for null.
     */
    public static PaymentGateway fromString(String text) {
        for (PaymentGateway type : PaymentGateway.values()) {
            if (type.getValue().equalsIgnoreCase(text)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return this.id;
    }
}
