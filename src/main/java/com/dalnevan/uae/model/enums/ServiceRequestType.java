/*
 * Maps service request type strings from JSON to constants. Each constant's getValue returns the
 * same string as its serialized name, so the constant and its wire form convert in both
 * directions. The wire strings mix snake_case, camelCase and capitalized words, and Gson matches
 * them exactly as written. There is no UNKNOWN constant.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ServiceRequestType {
    @SerializedName("change_product")
    CHANGE_PRODUCT("change_product"),
    @SerializedName("change_plan")
    CHANGE_PLAN("change_plan"),
    @SerializedName("mnp")
    MNP("mnp"),
    @SerializedName("manual_retry")
    MANUAL_RETRY("manual_retry"),
    @SerializedName("change_number")
    CHANGE_NUMBER("change_number"),
    @SerializedName("schedule_pause")
    SCHEDULE_PAUSE("schedule_pause"),
    @SerializedName("schedule_termination")
    SCHEDULE_TERMINATION("schedule_termination"),
    @SerializedName("delete_cc")
    DELETE_CREDIT_CARD("delete_cc"),
    @SerializedName("share_mgm")
    SHARE_MGM("share_mgm"),
    @SerializedName("Roaming")
    ROAMING("Roaming"),
    @SerializedName("unlimitedIntBoosters")
    UNLIMITED_INTERNATIONAL_BOOSTERS("unlimitedIntBoosters"),
    @SerializedName("unlimited_booster")
    UNLIMITED_BOOSTERS("unlimited_booster"),
    @SerializedName("checkout_promotion")
    CHECKOUT_PROMOTION("checkout_promotion"),
    @SerializedName("share_plan")
    SHARE_PLAN("share_plan"),
    @SerializedName("share_credit")
    SHARE_CREDIT("share_credit"),
    /**
     * The constant name CHILD_SIM_MNP differs from its wire string "add_sim_mnp", as do
     * FRIENDS_GROUPS and DELETE_CREDIT_CARD, so look these up by their string rather than by the
     * constant name.
     */
    @SerializedName("add_sim_mnp")
    CHILD_SIM_MNP("add_sim_mnp"),
    @SerializedName("friends_group_subscription")
    FRIENDS_GROUPS("friends_group_subscription"),
    @SerializedName("AutoRenewalConsent")
    AUTO_RENEWAL_CONSENT("AutoRenewalConsent"),
    @SerializedName("AddOn")
    ADD_ONS("AddOn"),
    /**
     * LOAYALTY maps to the wire string "Loyalty".
     */
    @SerializedName("Loyalty")
    LOAYALTY("Loyalty"),
    @SerializedName("Purchase_device")
    PURCHASE_DEVICE("Purchase_device");

    private final String id;

    ServiceRequestType(String id) {
        this.id = id;
    }

    public String getValue() {
        return this.id;
    }
}
