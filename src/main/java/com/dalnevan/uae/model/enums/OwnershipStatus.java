/*
 * Ownership states read from JSON, each with a code from 1 to 4 in declaration order. The last
 * constant is named InProgress in mixed case; any code that refers to it must use that exact name.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum OwnershipStatus {

    @SerializedName("Owned")
    OWNED(1),
    @SerializedName("Available")
    AVAILABLE(2),
    @SerializedName("NotAvailable")
    NOT_AVAILABLE(3),
    @SerializedName("InProgress")
    InProgress(4);

    final int type;

    OwnershipStatus(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
