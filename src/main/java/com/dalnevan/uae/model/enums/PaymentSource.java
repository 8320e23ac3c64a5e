/*
 * Payment sources whose string id repeats the JSON name character for character. This keeps
 * getValue() and the Gson form identical, so neither spelling may change on its own.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum PaymentSource {

    @SerializedName("CrditCard")
    CREDIT_CARD("CrditCard"),
    @SerializedName("Balance")
    BALANCE("Balance");;


    private final String id;
    PaymentSource(String id) {
        this.id = id;
    }

    public String getValue() {
        return id;
    }
}
