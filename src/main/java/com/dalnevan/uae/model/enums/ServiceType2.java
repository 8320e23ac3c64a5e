/*
 * Service categories that Gson maps through @SerializedName and that getActionType resolves from a
 * raw string, falling back to UNKNOWN.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ServiceType2 {

    @SerializedName("DATA")
    DATA("DATA"),
    @SerializedName("LCL")
    LOCAL("LCL"),
    @SerializedName("INTL")
    INTERNATIONAL("INTL"),
    @SerializedName("delivery_tracking")
    DELIVERY_TRACKING("delivery_tracking"),
    UNKNOWN(null);

    private final String value;

    ServiceType2(String value) {
        this.value = value;
    }

    /**
     * Matches case-insensitively, so "lcl" yields LOCAL; null or unmatched input yields UNKNOWN,
     * so the result is never null.
     */
    public static ServiceType2 getActionType(String first) {
        if (first == null) {
            return UNKNOWN;
        }
        for (ServiceType2 status : ServiceType2.values()) {
            // The null check skips UNKNOWN, whose value is null, so equalsIgnoreCase is only
            // called with a real value.
            if (status.value != null && first.equalsIgnoreCase(status.value)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
