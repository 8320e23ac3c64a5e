/*
 * Maps request status codes, read as the quoted numbers 1 to 6, to constants that hold that number
 * as their id.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum RequestStatus {
    @SerializedName("1")
    PENDING(1),
    @SerializedName("2")
    SUBMITTED(2),
    @SerializedName("3")
    FAILED_TO_SUBMIT(3),
    @SerializedName("4")
    REJECTED(4),
    @SerializedName("5")
    APPROVED(5),
    @SerializedName("6")
    COMPLETED(6),
    /**
     * UNKNOWN has no serialized name and id -1, outside the 1 to 6 range.
     */
    UNKNOWN(-1);

    private final int id;

    RequestStatus(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
