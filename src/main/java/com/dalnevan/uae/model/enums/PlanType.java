/*
 * Maps plan type strings from JSON to constants with a numeric id, a plan color, a booster color,
 * a title string and a name string, which the getters return for display. There are two
 * constructors. The five-argument one sets every field, and the one-argument one, used only by
 * UNKNOWN, delegates to it with 0 for all four resources.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum PlanType {
    @SerializedName("VOICE-LCL")
    VOICE_LOCAL(1, R.color.plan_local_voice, R.color.booster_regular, R.string.label_plan_title_local_voice, R.string.label_plan_name_local_voice),
    /**
     * Gson reads both "SMS-LCL" and the alternate "SMS-PRM" as SMS_LOCAL, but writes the constant
     * back only as "SMS-LCL".
     */
    @SerializedName(value = "SMS-LCL", alternate = "SMS-PRM")
    SMS_LOCAL(2, R.color.plan_local_sms, R.color.booster_regular, R.string.label_plan_title_local_sms, R.string.label_plan_name_local_sms),
    @SerializedName("DATA")
    DATA(3, R.color.plan_data, R.color.booster_regular, R.string.label_plan_title_data, R.string.label_plan_name_data),
    @SerializedName("VOICE-INT")
    VOICE_INTERNATIONAL(4, R.color.plan_international_voice, R.color.booster_regular, R.string.label_plan_title_international_voice, R.string.label_plan_name_international_voice),
    @SerializedName("SMS-INT")
    SMS_INTERNATIONAL(5, R.color.plan_international_sms, R.color.booster_regular, R.string.label_plan_title_international_sms, R.string.label_plan_name_international_sms),
    @SerializedName("DATA-ROM")
    DATA_ROAMING(6, R.color.plan_roaming_data, R.color.booster_regular, R.string.label_plan_title_roaming_data, R.string.label_plan_name_roaming_data),
    @SerializedName("SMS-ROM")
    SMS_ROAMING(7, R.color.plan_roaming_sms, R.color.booster_regular, R.string.label_plan_title_roaming_sms, R.string.label_plan_name_roaming_sms),
    @SerializedName("VOICE-IN-ROM")
    VOICE_IN_ROAMING(8, R.color.plan_roaming_voice_in, R.color.booster_regular, R.string.label_plan_title_roaming_voice_in, R.string.label_plan_name_roaming_voice_in),
    @SerializedName("VOICE-OUT-ROM")
    VOICE_OUT_ROAMING(9, R.color.plan_roaming_voice_out, R.color.booster_regular, R.string.label_plan_title_roaming_voice_out, R.string.label_plan_name_roaming_voice_out),
    /**
     * DATA_SOCIAL is the only constant with the social booster color, and it uses the same string
     * resource for both its title and its name.
     */
    @SerializedName("DATA-SOCIAL")
    DATA_SOCIAL(10, R.color.plan_social_data, R.color.booster_social, R.string.label_plan_name_social, R.string.label_plan_name_social),
    /**
     * Ids jump from 10 to 16 here and then to 18 and 19, so neither the id nor the ordinal can be
     * derived from the other. BROADBAND_DEVICE reuses the data color and the roaming pass title
     * and name resources.
     */
    @SerializedName("BroadbandDevice")
    BROADBAND_DEVICE(16, R.color.plan_data, R.color.booster_regular, R.string.label_plan_title_roaming_pass, R.string.label_plan_name_roaming_pass),
    @SerializedName("ROAM-PASS-DATA")
    ROAMING_PASS_DATA(18, R.color.plan_roaming_data, R.color.booster_regular, R.string.s19_5_1_Roaming_PurchasePass_Navbar_TitleData, R.string.label_plan_name_data),
    /**
     * The roaming pass constants reuse plan colors: ROAMING_PASS_DATA shares DATA_ROAMING's color
     * and ROAMING_PASS_VOICE shares VOICE_OUT_ROAMING's, so the colors alone cannot tell them
     * apart.
     */
    @SerializedName("ROAM-PASS-VOICE")
    ROAMING_PASS_VOICE(19, R.color.plan_roaming_voice_out, R.color.booster_regular, R.string.s19_5_1_Roaming_PurchasePass_Navbar_TitleMinutes, R.string.label_plan_name_roaming_minutes_pass),
    /**
     * UNKNOWN has no serialized name and goes through the one-argument constructor. All four of
     * its resource getters therefore return 0, which is not a valid resource id, so check for
     * UNKNOWN before looking resources up.
     */
    UNKNOWN(Integer.MAX_VALUE);

    protected final int id;
    @ColorRes
    protected final int colorResId;
    @ColorRes
    protected final int boosterColorResId;
    @StringRes
    protected final int titleResId;
    @StringRes
    protected final int nameResId;

    PlanType(int id,
             @ColorRes int colorResId,
             @ColorRes int boosterColorResId,
             @StringRes int titleResId,
             @StringRes int nameResId) {
        this.id = id;
        this.colorResId = colorResId;
        this.boosterColorResId = boosterColorResId;
        this.titleResId = titleResId;
        this.nameResId = nameResId;
    }

    PlanType(int id) {
        this(id, 0, 0, 0, 0);
    }

    public int getBoosterColorResId() {
        return boosterColorResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return this.id;
    }
}
