/*
 * Maps numeric submission-status codes 1 to 6 to constants for Gson, and getValue returns the same
 * number.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum SubmissionStatus {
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
     * Has no SerializedName and uses -1, outside the 1 to 6 range of the serialized codes.
     */
    UNKNOWN(-1);

    private final int id;
    SubmissionStatus(int id) {
        this.id = id;
    }


    public int getValue() {
        return id;
    }
}
