/*
 * Transaction kinds read from JSON as "Debit", "Credit" or "Refund". Each carries a code from 0 to
 * 2 that matches its declaration order.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum TransactionType {
    @SerializedName("Debit")
    DEBIT(0),

    @SerializedName("Credit")
    CREDIT(1),

    @SerializedName("Refund")
    REFUND(2);
    private final int id;

    TransactionType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
