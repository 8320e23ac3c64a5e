/*
 * Maps customer segment strings from JSON to constants. Each constant's value is the same string
 * as its serialized name, so getValue returns the wire form; for example, REGULAR_B gives
 * "Regular_B".
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum CustomerSegment {
    @SerializedName("VVIP")
    VVIP("VVIP"),
    @SerializedName("VIP")
    VIP("VIP"),
    @SerializedName("Regular_B")
    REGULAR_B("Regular_B"),
    @SerializedName("Staff")
    STAFF("Staff"),
    @SerializedName("Commitment")
    COMMITMENT("Commitment"),
    @SerializedName("Regular")
    REGULAR("Regular"),
    @SerializedName("PAYG")
    PAYG("PAYG"),
    @SerializedName("Tourists")
    TOURISTS("Tourists"),
    @SerializedName("Broadband")
    BROADBAND("Broadband"),
    /**
     * UNKNOWN has no serialized name, and its value "Unknown" matches none of the wire forms
     * above.
     */
    UNKNOWN("Unknown");

    private final String id;

    CustomerSegment(String id) {
        this.id = id;
    }

    public String getValue() {
        return this.id;
    }
}
