/*
 * Product types with int codes. Gson reads them from JSON as the decimal text of each code, and
 * the static map() turns a code into a separate product name string. The constants and map() are
 * independent tables: map() switches on raw ints rather than on constants, so changing a code in
 * one place does not update the other.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ProductType {
    /**
     * Has no annotation, so Gson matches only the literal "RECHARGE_WALLET". Its negative code
     * keeps it apart from the positive codes used in JSON.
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

    @SerializedName("20")
    DEVICE(20),

    @SerializedName("21")
    ONE_COUNTRY_CALLING(21),
    @SerializedName("22")
    ONE_COUNTRY_ROAMING(22);
    protected int id;

    ProductType(int id) {
        this.id = id;
    }

    /**
     * Looks up a fixed name for a raw code via a switch. The names do not always follow the
     * constant names: 8 gives "SharingPlan" and 10 gives "SharingCredit". Codes with no case, such
     * as 17 or 0, return an empty string rather than null, so callers should check isEmpty().
     */
    public static String map(int id) {
        switch (id) {
            case 1: {
                return "Booster";
            }
            case 2: {
                return "Roaming";
            }
            case 3: {
                return "ResumePlan";
            }
            case 4: {
                return "RetryRenewal";
            }
            case 5: {
                return "Netflix";
            }
            case 6: {
                return "VOIP";
            }
            case 7: {
                return "ChildSubscription";
            }
            case 8: {
                return "SharingPlan";
            }
            case 9: {
                return "AppleWatch";
            }
            case 10: {
                return "SharingCredit";
            }
            case 11: {
                return "SubscribePlan";
            }
            case 12: {
                return "Anghami";
            }
            case 13: {
                return "IDUpdateDelivery";
            }
            case 14: {
                return "Broadband";
            }
            case 15: {
                return "Sustainability";
            }
            case 16: {
                return "VAS";
            }
            case -10: {
                return "RechargeWallet";
            }
            case 21: {
                return "DorneTix";
            }
            case 22: {
                return "OneCountryDataRoamingPass";
            }

            default: {
                return "";
            }
        }
    }

    /**
     * Returns the numeric code, which is the same number map() expects as input.
     */
    public int getValue() {
        return id;
    }
}
