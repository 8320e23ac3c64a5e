package com.dalnevan.uae.model.enums;

import w9.c_2;

/**
 * UNKNOWN has no c_2 string; its id is Integer.MAX_VALUE.
 */
public enum EligibilityType {
    @c_2("NotEligible")
    NOT_ELIGIBLE(1),
    @c_2("dailyallowance")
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
