/*
 * Maps eligibility strings from JSON to constants with a small numeric id; UNKNOWN has no
 * serialized name and takes the largest int.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum EligibilityType {
    @SerializedName("NotEligible")
    NOT_ELIGIBLE(1),
    @SerializedName("dailyallowance")
    DAILY_ALLOWANCE(2),
    UNKNOWN(Integer.MAX_VALUE);

    protected final int id;

    EligibilityType(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
