/*
 * Maps vanity plan codes, read as quoted numbers, to constants and looks them up by int.
 */
package com.dalnevan.uae.model.enums;

import com.dalnevan.uae.util.Logger2;

import com.google.gson.annotations.SerializedName;

public enum VanityPlan {
    @SerializedName("1")
    FREE(1),
    @SerializedName("2")
    BRONZE(2),
    @SerializedName("3")
    RED(3),
    @SerializedName("4")
    SILVER(4),
    UNKNOWN(Integer.MAX_VALUE);

    private final int id;

    VanityPlan(int id) {
        this.id = id;
    }

    /**
     * Returns the constant whose id equals the argument. An unmatched id such as 7 is passed to
     * Logger2.debug and yields FREE, not UNKNOWN, while Integer.MAX_VALUE does match UNKNOWN.
     */
    public static VanityPlan forInt(int id) {
        for (VanityPlan v : values()) {
            if (v.id == id) {
                return v;
            }
        }

        Logger2.debug("Invalid Plan Vanity id: " + id);
        return FREE;
    }

    public int getValue() {
        return this.id;
    }
}
