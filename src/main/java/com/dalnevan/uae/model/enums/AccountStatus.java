/*
 * Account status codes that Gson reads from JSON. Each annotation is the decimal text of the
 * constant's own int code, so the JSON form and getValue() hold the same number. For example,
 * "-196" maps to EMAIL_NOT_VERIFIED and getValue() returns -196. Codes are sparse and mostly
 * negative, so they cannot serve as ordinals or indexes.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum AccountStatus {

    @SerializedName("-200")
    INVALID_EMAIL(-200),
    @SerializedName("-196")
    EMAIL_NOT_VERIFIED(-196),
    @SerializedName("-3")
    NOT_REGISTERED(-3),
    @SerializedName("2")
    EMAIL_REGISTERED(2),
    @SerializedName("4")
    PASSWORD_NOT_SET(4),
    @SerializedName("11")
    VVIP_PASSWORD_NOT_SET(11),
    @SerializedName("12")
    DA_PASSWORD_NOT_SET(12),
    @SerializedName("8")
    FULLY_SET_ACCOUNT(8),
    @SerializedName("-603")
    TERMINATED_NO_NUMBERS_FOR_ACTIVATION(-603),
    @SerializedName("-602")
    TERMINATED_HAS_NUMBERS_FOR_ACTIVATION(-602),
    @SerializedName("-10036")
    SUB_ACCOUNT(-10036),
    @SerializedName("-7090")
    ACCOUNT_NOT_FOUND(-7090),
    @SerializedName("-10038")
    LOGGED_BY_GOOGLE(-10038),
    @SerializedName("-10039")
    LOGGED_BY_FACEBOOK(-10039),
    @SerializedName("-10048")
    LOGGED_BY_BELMETRA(-10048),
    @SerializedName("-10040")
    LOGGED_BY_APPLE(-10040),
    /**
     * Has no annotation, so Gson matches it only by the constant name. Integer.MAX_VALUE keeps it
     * apart from every listed code.
     */
    UNKNOWN(Integer.MAX_VALUE);

    private final int value;

    AccountStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
