/*
 * Maps server status names such as "NotAvailable" to constants through Gson, while getValue gives
 * a separate numeric id from 1 to 4 that the SerializedName mapping does not use.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum NumberStatus {
    @SerializedName(value = "Owned")
    OWNED(1),
    @SerializedName(value = "Available")
    AVAILABLE(2),
    @SerializedName(value = "NotAvailable")
    NOT_AVAILABLE(3),
    @SerializedName(value = "InProgress")
    InProgress(4);

    final int id;

    NumberStatus(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
