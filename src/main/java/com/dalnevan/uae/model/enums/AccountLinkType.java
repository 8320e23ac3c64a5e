/*
 * Link types between accounts that Gson reads from JSON by the annotation names. Each type carries
 * an int code, and UNKNOWN uses Integer.MAX_VALUE so that it never matches a real code.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum AccountLinkType {

    @SerializedName("Child")
    CHILD(0),
    @SerializedName("Primary")
    PRIMARY(1),
    @SerializedName("Merged")
    MERGED(3),
    /**
     * Has no SerializedName, so Gson matches it only by the literal text "UNKNOWN". Its code is
     * far outside the gap-filled range 0, 1, 3.
     */
    UNKNOWN(Integer.MAX_VALUE);
    private final int value;

    AccountLinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
