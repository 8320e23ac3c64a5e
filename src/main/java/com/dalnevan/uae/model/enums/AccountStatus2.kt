/*
 * Maps each account status string from Gson JSON to the profile badge's title string, background
 * colour and text colour resources. Gson matches the SerializedName value, not the Kotlin constant
 * name, so "OneWayBlock" parses to SUSPENDED and "TwoWayBlock" to DEACTIVATION. Read-only getters
 * expose the private resource ids to callers.
 */
package com.dalnevan.uae.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.R

/**
 * All three values are resource ids, not resolved strings or colour ints.
 */
enum class AccountStatus2(
    @StringRes private val titleRes: Int,
    @ColorRes private val colorRes: Int,
    @ColorRes private val titleColorRes: Int
) {
    /**
     * Only this constant's Kotlin name matches its JSON spelling, so renaming any constant leaves
     * parsing unchanged while its SerializedName stays.
     */
    @SerializedName("Active")
    Active(
        R.string.s2_1_Profile_AccountStatus_Active,
        R.color.bg_profile_active_green,
        R.color.WHITE,
    ),

    @SerializedName("GracePeriod")
    GRACE_PERIOD(
        R.string.s2_1_Profile_AccountStatus_GracePeriod,
        R.color.bg_profile_grace_period_yellow,
        R.color.BLACK,
    ),

    @SerializedName("OneWayBlock")
    SUSPENDED(
        R.string.s2_1_Profile_AccountStatus_Suspension,
        R.color.bg_profile_suspension_orange,
        R.color.BLACK,
    ),

    @SerializedName("TwoWayBlock")
    DEACTIVATION(
        R.string.s2_1_Profile_AccountStatus_Deactivation,
        R.color.bg_profile_rejected_red,
        R.color.WHITE,
    ),

    @SerializedName("Frozen")
    FROZEN(
        R.string.s2_1_Profile_AccountStatus_Frozen,
        R.color.bg_profile_frozen,
        R.color.WHITE,
    ),

    /**
     * ALMOST_THERE, INACTIVE and LOST_SIM use the same background as FROZEN.
     */
    @SerializedName("AlmostThere")
    ALMOST_THERE(
        R.string.s2_1_Profile_AccountStatus_AlmostThere,
        R.color.bg_profile_frozen,
        R.color.WHITE,
    ),

    @SerializedName("Inactive")
    INACTIVE(
        R.string.s2_1_Profile_AccountStatus_Inactive,
        R.color.bg_profile_frozen,
        R.color.WHITE,
    ),

    /**
     * LOST_SIM reuses the Inactive title and the frozen colours, so on screen it looks the same as
     * INACTIVE.
     */
    @SerializedName("LostSIM")
    LOST_SIM(
        R.string.s2_1_Profile_AccountStatus_Inactive,
        R.color.bg_profile_frozen,
        R.color.WHITE,
    );

    val title: Int
        get() = titleRes

    val color: Int
        get() = colorRes

    val titleColor: Int
        get() = titleColorRes
}
