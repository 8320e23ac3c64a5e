/*
 * Blocking categories whose string id is identical to the JSON name. So getValue() returns the
 * same text that Gson reads and writes for each constant, and the two must be edited together.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum BlockingType {
    @SerializedName("Police_CatA_Blocked")
    BLOCKED_A("Police_CatA_Blocked"),
    @SerializedName("Police_CatB_Blocked")
    BLOCKED_B("Police_CatB_Blocked"),
    @SerializedName("TRA_Blocking")
    BLOCKED_TRA("TRA_Blocking");

    private final String id;

    BlockingType(String id) {
        this.id = id;
    }

    public String getValue() {
        return id;
    }
}
