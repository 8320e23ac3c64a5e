/*
 * Maps numeric payment-result codes to constants for Gson; the declaration order does not follow
 * the codes, and UNKNOWN has no serialized code.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum PaymentResult {
    @SerializedName("8")
    GENERAL_SUCCESS(8),
    @SerializedName("9")
    NON_THREE_D_SECURE_SUCCESS(9),
    @SerializedName("2")
    THREE_D_SECURE_SUCCESS(2),
    UNKNOWN(Integer.MAX_VALUE);

    private final int id;
    PaymentResult(int id) {
        this.id = id;
    }
    public int getValue() {
        return id;
    }
}
