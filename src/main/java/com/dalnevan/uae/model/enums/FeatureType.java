/*
 * Lists the feature kinds that Gson reads from the annotated JSON names, each with a numeric code.
 * Several JSON names differ from the constant names, for example HibernateCharge maps to HIBERNATE
 * and ShareCredit maps to CREDIT_SHARE. Renaming a constant therefore leaves the JSON mapping
 * unchanged.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum FeatureType {
    @SerializedName("AutomaticRecharge")
    AUTOMATIC_RECHARGE(0),
    @SerializedName("Recharge")
    RECHARGE(1),
    @SerializedName("Plans")
    PLANS(2),
    @SerializedName("Booster")
    BOOSTER(3),
    @SerializedName("Roaming")
    ROAMING(4),
    @SerializedName("HibernateCharge")
    HIBERNATE(5),
    @SerializedName("Netflix")
    NETFLIX(6),
    @SerializedName("UpgradePlan")
    UPGRADE_PLAN(7),
    @SerializedName("VOIP")
    VOIP(8),
    @SerializedName("VoiceOutRoaming")
    VOICE_OUT_ROAMING(9),
    @SerializedName("PAYG")
    PAYG(10),
    @SerializedName("AppleWatch")
    APPLE_WATCH(11),
    @SerializedName("ShareCredit")
    CREDIT_SHARE(12),
    @SerializedName("mParking")
    MPARKING(13),
    @SerializedName("Sustainability")
    SUSTAINABILITY(15),
    @SerializedName("RoamingPass")
    ROAIMING_PASS(17),
    /**
     * This constant has no annotation, so Gson matches it only by the name UNKNOWN.
     */
    UNKNOWN(Integer.MAX_VALUE)
    ;


    private final int id;

    FeatureType(int featureType) {
        id = featureType;
    }

    /**
     * The codes skip 14 and 16, so from SUSTAINABILITY onward the value no longer equals the
     * ordinal (ordinal 14, value 15).
     */
    public int getValue() {
        return id;
    }
}
