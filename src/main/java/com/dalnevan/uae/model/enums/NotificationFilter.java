/*
 * Maps notification filter strings to constants with a string value.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum NotificationFilter {
    @SerializedName("All")
    All("All"),
    @SerializedName("Read")
    READ("Read"),
    /**
     * The serialized name here is lowercase "seen" while getValue returns "Seen"; this is the only
     * constant whose JSON form and value differ.
     */
    @SerializedName("seen")
    SEEN("Seen"),
    @SerializedName("UnSeen")
    UNSEEN("UnSeen");

    protected final String value;

    NotificationFilter(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
