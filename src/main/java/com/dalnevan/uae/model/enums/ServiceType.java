/*
 * Numbers the service types, which Gson reads from JSON as numeric strings, and keeps a separate
 * table from code to a text name. The two lookups are independent, so adding a constant also needs
 * a matching case in map for it to get a name.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ServiceType {

    /**
     * With no annotation, Gson matches this only by the name RECHARGE_WALLET. Its negative code is
     * still handled by map.
     */
    RECHARGE_WALLET(-10),
    @SerializedName("1")
    BOOSTER(1),
    @SerializedName("2")
    ROAMING(2),
    @SerializedName("3")
    RESUME_PLAN(3),
    @SerializedName("4")
    RETRY_RENEWAL(4),
    @SerializedName("5")
    NETFLIX(5),
    @SerializedName("6")
    VOIP(6),
    @SerializedName("7")
    CHILD_SUBSCRIPTION(7),
    @SerializedName("8")
    DATA_SHARING(8),
    @SerializedName("9")
    APPLE_WATCH(9),
    @SerializedName("10")
    CREDIT_SHARING(10),
    @SerializedName("11")
    SUBSCRIBE_PLAN(11),
    @SerializedName("12")
    ANGHAMI(12),
    @SerializedName("13")
    ID_UPDATE_DELIVERY(13),
    @SerializedName("14")
    BROADBAND(14),
    @SerializedName("15")
    SUSTAINABILITY_DONATION(15),
    @SerializedName("16")
    VAS(16),
    @SerializedName("21")
    ONE_COUNTRY_CALLING(21),
    @SerializedName("22")
    ONE_COUNTRY_ROAMING(22),
    ;

    /**
     * Switches on the raw code rather than on the constant. For example,
     * map(ServiceType.NETFLIX.getValue()) gives "Netflix". Some names differ from the constant
     * names: 8 gives "SharingPlan" for DATA_SHARING and 21 gives "DorneTix" for
     * ONE_COUNTRY_CALLING.
     */
    public static String map(int id) {
        switch (id) {
            case 1:
                return "Booster";
            case 2:
                return "Roaming";
            case 3:
                return "ResumePlan";
            case 4:
                return "RetryRenewal";
            case 5:
                return "Netflix";
            case 6:
                return "VOIP";
            case 7:
                return "ChildSubscription";
            case 8:
                return "SharingPlan";
            case 9:
                return "AppleWatch";
            case 10:
                return "SharingCredit";
            case 11:
                return "SubscribePlan";
            case 12:
                return "Anghami";
            case 13:
                return "IDUpdateDelivery";
            case 14:
                return "Broadband";
            case 15:
                return "Sustainability";
            case 16:
                return "VAS";
            case 21:
                return "DorneTix";
            case 22:
                return "OneCountryDataRoamingPass";
            case -10:
                return "RechargeWallet";
            // Any code with no case, such as 0 or 17, yields an empty string rather than null or
            // an exception.
            default:
                return "";
        }
    }

    protected int id;

    ServiceType(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }
}
