package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum NotificationFilter {
    @c_2("All")
    All("All"),
    @c_2("Read")
    READ("Read"),
    /**
     * SEEN's c_2 string is lowercase "seen", while getValue returns "Seen".
     */
    @c_2("seen")
    SEEN("Seen"),
    @c_2("UnSeen")
    UNSEEN("UnSeen");

    protected final String value;

    NotificationFilter(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
