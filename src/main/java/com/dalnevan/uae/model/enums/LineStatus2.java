package com.dalnevan.uae.model.enums;

import w9.c_2;

/**
 * Only two states and no UNKNOWN. Barred keeps mixed case, so its name() is "Barred".
 */
public enum LineStatus2 {
    @c_2("Active")
    ACTIVE(1),
    @c_2("Barred")
    Barred(2);

    private final int id;

    LineStatus2(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
