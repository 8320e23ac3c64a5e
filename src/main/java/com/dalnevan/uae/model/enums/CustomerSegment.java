package com.dalnevan.uae.model.enums;

import w9.c_2;

/**
 * Each c_2 string equals the id. UNKNOWN has no c_2 string, yet its id is the non-empty "Unknown".
 */
public enum CustomerSegment {
    @c_2("VVIP")
    VVIP("VVIP"),
    @c_2("VIP")
    VIP("VIP"),
    @c_2("Regular_B")
    REGULAR_B("Regular_B"),
    @c_2("Staff")
    STAFF("Staff"),
    @c_2("Commitment")
    COMMITMENT("Commitment"),
    @c_2("Regular")
    REGULAR("Regular"),
    @c_2("PAYG")
    PAYG("PAYG"),
    @c_2("Tourists")
    TOURISTS("Tourists"),
    @c_2("Broadband")
    BROADBAND("Broadband"),
    UNKNOWN("Unknown");

    private final String id;

    CustomerSegment(String id) {
        this.id = id;
    }

    public String getValue() {
        return this.id;
    }
}
