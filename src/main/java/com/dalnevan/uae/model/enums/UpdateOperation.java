package com.dalnevan.uae.model.enums;

import w9.c_2;

/**
 * Each c_2 string is the decimal form of the constant's id.
 */
public enum UpdateOperation {
    @c_2("1")
    ADD(1),
    @c_2("2")
    REPLACE(2),
    @c_2("3")
    REMOVE(3);

    int id;

    UpdateOperation(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
