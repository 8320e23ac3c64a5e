/*
 * Verification outcomes read from JSON as the decimal text of each code, for example "3" maps to
 * BLACKLISTED. Codes run from 0 to 5, and UNKNOWN sits apart at Integer.MAX_VALUE.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum VerificationStatus {

    @SerializedName("0")
    NOT_INITIATED(0),

    @SerializedName("1")
    TECHNICAL_FAILURE(1),

    @SerializedName("2")
    VERIFIED(2),

    @SerializedName("3")
    BLACKLISTED(3),

    @SerializedName("4")
    SUSPICIOUS(4),

    @SerializedName("5")
    EXPIRED(5),
    /**
     * Has no annotation, so Gson matches only the literal name "UNKNOWN", not an unlisted number.
     */
    UNKNOWN(Integer.MAX_VALUE);


    private final int id;

    VerificationStatus(int id) {
        this.id = id;
    }


    public int getValue() {
        return id;
    }
}
