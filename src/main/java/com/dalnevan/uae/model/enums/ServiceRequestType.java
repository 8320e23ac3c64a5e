package com.dalnevan.uae.model.enums;

import w9.c_2;

/**
 * Each c_2 string equals the id given to the constructor, so getValue returns the same text.
 * Casing is not uniform ("Roaming", "AddOn", "unlimitedIntBoosters"), so ids cannot be derived
 * from constant names.
 */
public enum ServiceRequestType {
    @c_2("change_product")
    CHANGE_PRODUCT("change_product"),
    @c_2("change_plan")
    CHANGE_PLAN("change_plan"),
    @c_2("mnp")
    MNP("mnp"),
    @c_2("manual_retry")
    MANUAL_RETRY("manual_retry"),
    @c_2("change_number")
    CHANGE_NUMBER("change_number"),
    @c_2("schedule_pause")
    SCHEDULE_PAUSE("schedule_pause"),
    @c_2("schedule_termination")
    SCHEDULE_TERMINATION("schedule_termination"),
    @c_2("delete_cc")
    DELETE_CREDIT_CARD("delete_cc"),
    @c_2("share_mgm")
    SHARE_MGM("share_mgm"),
    @c_2("Roaming")
    ROAMING("Roaming"),
    @c_2("unlimitedIntBoosters")
    UNLIMITED_INTERNATIONAL_BOOSTERS("unlimitedIntBoosters"),
    @c_2("unlimited_booster")
    UNLIMITED_BOOSTERS("unlimited_booster"),
    @c_2("checkout_promotion")
    CHECKOUT_PROMOTION("checkout_promotion"),
    @c_2("share_plan")
    SHARE_PLAN("share_plan"),
    @c_2("share_credit")
    SHARE_CREDIT("share_credit"),
    /**
     * CHILD_SIM_MNP's id is "add_sim_mnp", not its constant name.
     */
    @c_2("add_sim_mnp")
    CHILD_SIM_MNP("add_sim_mnp"),
    @c_2("friends_group_subscription")
    FRIENDS_GROUPS("friends_group_subscription"),
    @c_2("AutoRenewalConsent")
    AUTO_RENEWAL_CONSENT("AutoRenewalConsent"),
    @c_2("AddOn")
    ADD_ONS("AddOn"),
    @c_2("Loyalty")
    LOAYALTY("Loyalty"),
    @c_2("Purchase_device")
    PURCHASE_DEVICE("Purchase_device");

    private final String id;

    ServiceRequestType(String id) {
        this.id = id;
    }

    public String getValue() {
        return this.id;
    }
}
