/*
 * Maps promotion strings from JSON to constants that carry a numeric id and a name string. The
 * name usually equals the serialized name but not always, so compare against the wire form through
 * Gson rather than through getName.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public enum PromotionType {
    @SerializedName("AmountDiscount")
    AMOUNT_DISCOUNT(1, "AmountDiscount"),
    @SerializedName("Booster")
    BOOSTER(2, "Booster"),
    @SerializedName("MGM")
    MGM(3, "MGM"),
    @SerializedName("RecurringData")
    RECURRING_DATA(4, "RecurringData"),
    @SerializedName("ZeroAmount")
    ZERO_AMOUNT(5, "ZeroAmount"),
    @SerializedName("PercentDiscount")
    PERCENT_DISCOUNT(6, "PercentDiscount"),
    /**
     * Gson reads both "DoubleData" and "DoubleDataV2" as DOUBLE_DATA, and writes the constant back
     * as "DoubleData".
     */
    @SerializedName(value = "DoubleData", alternate = "DoubleDataV2")
    DOUBLE_DATA(7, "DoubleData"),
    @SerializedName("AnghamiPromotion")
    ANGHAMI(8, "AnghamiPromotion"),
    @SerializedName("CashBack_79")
    CASHBACK_79(9, "CashBack_79"),
    @SerializedName("PAYGCashback")
    CASHBACK_PAYG(10, "PAYGCashback"),
    @SerializedName("CashBack_70")
    CASHBACK_70(11, "CashBack_70"),
    @SerializedName("AcquisitionOffer")
    ACQUISITION_OFFER(12, "AcquisitionOffer"),
    @SerializedName("UAE50")
    UAE50(13, "UAE50"),
    /**
     * For this constant and BOTIM, the name differs from the serialized name. ONLINE_OFFER is read
     * from "AcquisitionOfferV2-ONLINE" but getName gives "ONLINE", and BOTIM is read from
     * "VOIPDiscount" but gives "Botim".
     */
    @SerializedName("AcquisitionOfferV2-ONLINE")
    ONLINE_OFFER(14, "ONLINE"),
    @SerializedName("SalesPromo")
    SALES_PROMO(15, "SalesPromo"),
    @SerializedName("EntertainerPromotion")
    ENTERTAINER(16, "EntertainerPromotion"),
    @SerializedName("VOIPDiscount")
    BOTIM(17, "Botim"),
    UNKNOWN(Integer.MAX_VALUE);

    private final int id;
    private final String name;

    /**
     * Used only by UNKNOWN; it sets the name to an empty string, which keeps getName non-null as
     * its annotation declares.
     */
    PromotionType(int id) {
        this.id = id;
        this.name = "";
    }

    PromotionType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getValue() {
        return this.id;
    }
}
