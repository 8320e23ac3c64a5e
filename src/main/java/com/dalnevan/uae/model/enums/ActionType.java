/*
 * Action kinds that Gson maps from JSON names, each with an int code for use in code. The JSON
 * name and the constant name differ in several places, such as "HibernateCharge" mapping to
 * HIBERNATE, so always go by the annotation when matching payloads.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ActionType {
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

    /**
     * Codes are not contiguous: 14 and 16 are skipped, and the next code jumps to 17. So
     * getValue() is not an index, and ordinal() does not equal the code from here on.
     */
    @SerializedName("Sustainability")
    SUSTAINABILITY(15),

    @SerializedName("RoamingPass")
    ROAIMING_PASS(17),

    UNKNOWN(Integer.MAX_VALUE);

    private final int value;

    ActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
