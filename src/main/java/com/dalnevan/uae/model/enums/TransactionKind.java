/*
 * Names the transaction kinds that Gson reads from the annotated names. Each code equals the
 * constant's ordinal.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum TransactionKind {
    @SerializedName("Debit")
    DEBIT(0),
    @SerializedName("Credit")
    CREDIT(1),
    @SerializedName("Refund")
    REFUND(2);

    private final int id;


    TransactionKind(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
