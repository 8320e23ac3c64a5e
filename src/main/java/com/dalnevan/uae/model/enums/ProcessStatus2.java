/*
 * Names the states of a process. Each constant holds the same string that Gson reads from JSON.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ProcessStatus2 {
    @SerializedName("NotStarted")
    NOT_STARTED("NotStarted"),
    @SerializedName("InProgress")
    IN_PROGRESS("InProgress"),
    @SerializedName("Completed")
    COMPLETED("Completed"),
    @SerializedName("Failed")
    FAILED("Failed"),
    ;

    private final String id;


    ProcessStatus2(String code) {
        this.id = code;
    }

    /**
     * This returns the exact annotated JSON name, such as "InProgress", so it can be sent back
     * unchanged.
     */
    public String getValue() {
        return this.id;
    }
}
