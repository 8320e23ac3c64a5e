/*
 * Payment sources whose getValue() returns the exact string Gson uses in @SerializedName, so both
 * must stay spelled the same.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum PaymentType2 {
    @SerializedName("CrditCard")
    CREDIT_CARD("CrditCard"),
    @SerializedName("Balance")
    BALANCE("Balance");

    private final String id;

    PaymentType2(String id) {
        this.id = id;
    }

    public String getValue() {
        return id;
    }
}
