/*
 * Maps usage category strings to constants and provides a case-insensitive lookup from raw
 * strings.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum UsageCategory2 {
    @SerializedName("DATA") DATA("DATA"),
    @SerializedName("LCL") LOCAL("LCL"),
    @SerializedName("INTL") INTERNATIONAL("INTL"),
    @SerializedName("delivery_tracking") DELIVERY_TRACKING("delivery_tracking"),
    UNKNOWN(null);

    private final String value;

    UsageCategory2(String value) {
        this.value = value;
    }

    /**
     * Compares the text with each constant's non-null value, ignoring case, so "lcl" gives LOCAL.
     * Null or unmatched text gives UNKNOWN, and UNKNOWN's own null value is skipped during the
     * scan.
     */
    public static UsageCategory2 getActionType(String action) {
        if (action == null) {
            return UNKNOWN;
        }
        for (UsageCategory2 value : values()) {
            if (value.value != null && action.equalsIgnoreCase(value.value)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
