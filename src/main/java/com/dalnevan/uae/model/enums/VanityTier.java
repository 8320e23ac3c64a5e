/*
 * Vanity plan tiers that Gson reads from numeric strings; forInt maps a numeric plan id back to a
 * tier.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.util.AppLogger;

public enum VanityTier {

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

    VanityTier(int id){
        this.id = id;
    }

    /**
     * Searches values() in order; an unmatched id such as 7 is logged and mapped to FREE, not
     * UNKNOWN, so only Integer.MAX_VALUE returns UNKNOWN and the result is never null.
     */
    public static VanityTier forInt(int vanityPlanId) {
        for (VanityTier tier: VanityTier.values()) {
            if(tier.getValue() == vanityPlanId){
                return tier;
            }
        }
        AppLogger.logMessage("Invalid Plan Vanity id: " + vanityPlanId);
        return VanityTier.FREE;
    }

    public int getValue(){
        return this.id;
    }

}
