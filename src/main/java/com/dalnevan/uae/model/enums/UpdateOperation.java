/*
 * Maps update operation codes "1" to "3" to ADD, REPLACE and REMOVE, each holding its number as
 * its id.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum UpdateOperation {
    @SerializedName("1")
    ADD(1),
    @SerializedName("2")
    REPLACE(2),
    @SerializedName("3")
    REMOVE(3);

    int id;

    UpdateOperation(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
