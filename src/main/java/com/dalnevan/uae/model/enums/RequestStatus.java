package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum RequestStatus {
    @c_2("1")
    PENDING(1),
    @c_2("2")
    SUBMITTED(2),
    @c_2("3")
    FAILED_TO_SUBMIT(3),
    @c_2("4")
    REJECTED(4),
    @c_2("5")
    APPROVED(5),
    @c_2("6")
    COMPLETED(6),
    /**
     * UNKNOWN has no c_2 string; its id is -1, not Integer.MAX_VALUE.
     */
    UNKNOWN(-1);

    private final int id;

    RequestStatus(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
