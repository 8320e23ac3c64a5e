/*
 * Maps the line status strings "Active" and "Barred" to constants with ids 1 and 2.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum LineStatus2 {
    @SerializedName("Active")
    ACTIVE(1),
    @SerializedName("Barred")
    Barred(2);

    private final int id;

    LineStatus2(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
