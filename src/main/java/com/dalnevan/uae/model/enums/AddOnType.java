/*
 * Add-on kinds that Gson maps by annotation text, each with a non-sequential int id, plus a helper
 * that joins some ids into a string.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum AddOnType {
    @SerializedName("Netflix")
    NETFLIX(12),

    @SerializedName("VOIP")
    VOIP(11),

    @SerializedName("APPLE-WATCH")
    APPLE_WATCH(14),

    @SerializedName("Anghami")
    ANGHAMI(15),

    @SerializedName("SUSTAINABILITY")
    SUSTAINABILITY(17),

    UNKNOWN(Integer.MAX_VALUE);
    protected final int id;

    AddOnType(int id) {
        this.id = id;
    }

    /**
     * Joins exactly three ids in a fixed order, which gives "11,14,15". The other constants are
     * not part of the result.
     */
    public static String getAllAddOnTypes() {
        return VOIP.getValue() + "," + APPLE_WATCH.getValue() + "," + ANGHAMI.getValue();
    }

    public int getValue() {
        return id;
    }
}
