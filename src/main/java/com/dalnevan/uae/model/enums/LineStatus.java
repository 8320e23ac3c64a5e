/*
 * Line states read from JSON by annotation name, each with a code. Codes 1 through 9 run
 * contiguously in declaration order. Note that "InComplete" with a capital C maps to INCOMPLETE,
 * so the match is exact and case-sensitive.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum LineStatus {

    @SerializedName("Active")
    ACTIVE(1),
    @SerializedName("Pending")
    PENDING(2),
    @SerializedName("Failed")
    FAILED(3),
    @SerializedName("Available")
    AVAILABLE(4),
    @SerializedName("ScheduleToTerminate")
    SCHEDULE_TO_TERMINATE(5),
    @SerializedName("ScheduleToChange")
    SCHEDULE_TO_CHANGE(6),
    @SerializedName("NotEligible")
    NOT_ELIGIBLE(7),
    @SerializedName("InComplete")
    INCOMPLETE(8),
    @SerializedName("NotEligibleID")
    NOT_ELIGIBLE_ID(9),
    /**
     * Has no annotation, so Gson matches only "UNKNOWN". Integer.MAX_VALUE keeps it outside the
     * 1–9 range.
     */
    UNKNOWN(Integer.MAX_VALUE);

    protected final int id;

    LineStatus(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
