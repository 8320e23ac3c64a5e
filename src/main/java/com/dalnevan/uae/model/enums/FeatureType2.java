/*
 * Maps numeric feature codes to constants in two ways: Gson reads the quoted codes, and fromValue
 * parses a string and falls back to UNKNOWN when no constant matches.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum FeatureType2 {
    @SerializedName("0")
    SIGNUP_CONTINUE_FLOW(0),
    @SerializedName("1")
    PLANS(1),
    @SerializedName("2")
    PLAN_MGT_AUTO_RENEW_NO_CREDIT(2),
    @SerializedName("3")
    PAYMENTS(3),
    @SerializedName("4")
    PAUSE_INSTEAD_OF_TERMINATE(4),
    @SerializedName("6")
    NPS(6),
    @SerializedName("7")
    CHAT(7),
    /**
     * Fallback returned by fromValue; unlike the others, it has no SerializedName code.
     */
    UNKNOWN(Integer.MAX_VALUE);

    private final int type;

    FeatureType2(int type) {
        this.type = type;
    }

    /**
     * Trims and parses the string, then scans values() for an equal code. For example, " 5 "
     * parses to 5, which no constant has, so it returns UNKNOWN, as it does for null, blank or
     * non-numeric input.
     */
    public static FeatureType2 fromValue(String value) {

        if (value == null || value.trim().isEmpty()) {
            return UNKNOWN;
        }

        try {
            int intValue = Integer.parseInt(value.trim());
            for (FeatureType2 featureType2 : values()) {
                if (featureType2.getValue() == intValue) {
                    return featureType2;
                }
            }
            return UNKNOWN;
        } catch (NumberFormatException e) {
            return UNKNOWN;
        }

    }

    public int getValue() {
        return type;
    }

}
