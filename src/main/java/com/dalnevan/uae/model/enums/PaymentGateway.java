package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum PaymentGateway {
    @c_2("CreditCardPayFort")
    PAYFORT("CreditCardPayFort"),
    @c_2("CreditCardCyberSource")
    CYBERSOURCE("CreditCardCyberSource"),
    UNKNOWN("");

    protected final String id;

    PaymentGateway(String id) {
        this.id = id;
    }

    /**
     * Matches ids ignoring case, so "creditcardpayfort" yields PAYFORT. Null or unmatched text
     * falls through to UNKNOWN.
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
