package com.dalnevan.uae.model.enums;

import com.dalnevan.uae.R;

import w9.c_2;

/**
 * Ids skip 4, and there is no UNKNOWN constant, so any id other than 1, 2, 3 or 5 has no match
 * here.
 */
public enum IdentityDocumentType {
    @c_2("1")
    EID(1, R.string.Generic_EID),
    @c_2("2")
    PASSPORT(2, R.string.Generic_Passport),
    @c_2("3")
    GCC_ID(3, R.string.Generic_GCC),
    @c_2("5")
    DIPLOMAT_ID(5, R.string.Generic_Diplomat_ID);

    private final int id;
    private final int titleResId;

    IdentityDocumentType(int id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return this.id;
    }
}
