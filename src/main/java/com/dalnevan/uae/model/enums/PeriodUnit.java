/*
 * Period units read from JSON as "Day" or "Month". getValue() returns that same text.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum PeriodUnit {
    @SerializedName("Day")
    DAY("Day"),

    @SerializedName("Month")
    MONTH("Month");

    private final String id;

    PeriodUnit(String id) {
        this.id = id;
    }

    public String getValue() {
        return id;
    }
}
