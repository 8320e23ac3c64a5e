/*
 * Names the relation of an account, which Gson reads from the annotated JSON strings, and gives
 * each constant a numeric code through getValue.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum AccountRelation {
    @SerializedName("Child")
    CHILD(0),
    @SerializedName("Primary")
    PRIMARY(1),
    @SerializedName("Merged")
    MERGED(3),
    /**
     * With no annotation, Gson matches this constant only by its own name, UNKNOWN.
     */
    UNKNOWN(Integer.MAX_VALUE)
    ;


    private final int id;

    AccountRelation(int status) {
        id = status;
    }

    /**
     * This returns the code, not the ordinal: MERGED has ordinal 2 but value 3.
     */
    public int getValue() {
        return id;
    }
}
