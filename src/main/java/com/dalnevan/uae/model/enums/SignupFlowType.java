/*
 * Maps flow codes, read as quoted numbers, to constants and parses raw strings into them; code 5
 * has no constant.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum SignupFlowType {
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

    UNKNOWN(Integer.MAX_VALUE);

    private final int type;

    SignupFlowType(int type) {
        this.type = type;
    }

    /**
     * Trims the text, parses it as an int and returns the constant with that value, so " 3 " gives
     * PAYMENTS. Null, blank, non-numeric and unmatched input such as "5" all give UNKNOWN.
     */
    public static SignupFlowType fromValue(String value) {
        if (value == null || value.trim().isEmpty()) {
            return UNKNOWN;
        }

        try {
            int intValue = Integer.parseInt(value.trim());
            for (SignupFlowType type : SignupFlowType.values()) {
                if (type.getValue() == intValue) {
                    return type;
                }
            }
        } catch (NumberFormatException e) {
            return UNKNOWN;
        }
        return UNKNOWN;
    }

    public int getValue() {
        return this.type;
    }
}
