/*
 * Allowance states that Gson maps from JSON strings; each carries an integer id returned by
 * getValue(), and UNKNOWN uses Integer.MAX_VALUE so it stays apart from the real ids.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum AllowanceStatus {

    @SerializedName("NotEligible")
    NOT_ELIGIBLE(1),
    @SerializedName("dailyallowance")
    DAILY_ALLOWANCE(2),
    UNKNOWN(Integer.MAX_VALUE);

    protected final int id;

    AllowanceStatus(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }

}
