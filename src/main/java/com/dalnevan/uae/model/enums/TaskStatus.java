/*
 * Task progress states read from JSON. Each string id equals its annotation, so getValue() returns
 * the same text Gson uses.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum TaskStatus {

    @SerializedName("NotStarted")
    NOT_STARTED("NotStarted"),

    @SerializedName("InProgress")
    IN_PROGRESS("InProgress"),

    @SerializedName("Completed")
    COMPLETED("Completed"),

    @SerializedName("Failed")
    FAILED("Failed");


    private final String id;


    TaskStatus(String id) {
        this.id = id;

    }

    public String getValue() {
        return id;
    }
}
