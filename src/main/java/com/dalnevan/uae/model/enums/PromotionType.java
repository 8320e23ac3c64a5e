package com.dalnevan.uae.model.enums;

import androidx.annotation.NonNull;

import w9.c_2;

/**
 * name is not always the c_2 string. ONLINE_OFFER gives "ONLINE" and BOTIM gives "Botim".
 */
public enum PromotionType {
    @c_2("AmountDiscount")
    AMOUNT_DISCOUNT(1, "AmountDiscount"),
    @c_2("Booster")
    BOOSTER(2, "Booster"),
    @c_2("MGM")
    MGM(3, "MGM"),
    @c_2("RecurringData")
    RECURRING_DATA(4, "RecurringData"),
    @c_2("ZeroAmount")
    ZERO_AMOUNT(5, "ZeroAmount"),
    @c_2("PercentDiscount")
    PERCENT_DISCOUNT(6, "PercentDiscount"),
    /**
     * DOUBLE_DATA lists an alternate c_2 string, but getName still returns "DoubleData".
     */
    @c_2(value = "DoubleData", alternate = "DoubleDataV2")
    DOUBLE_DATA(7, "DoubleData"),
    @c_2("AnghamiPromotion")
    ANGHAMI(8, "AnghamiPromotion"),
    @c_2("CashBack_79")
    CASHBACK_79(9, "CashBack_79"),
    @c_2("PAYGCashback")
    CASHBACK_PAYG(10, "PAYGCashback"),
    @c_2("CashBack_70")
    CASHBACK_70(11, "CashBack_70"),
    @c_2("AcquisitionOffer")
    ACQUISITION_OFFER(12, "AcquisitionOffer"),
    @c_2("UAE50")
    UAE50(13, "UAE50"),
    @c_2("AcquisitionOfferV2-ONLINE")
    ONLINE_OFFER(14, "ONLINE"),
    @c_2("SalesPromo")
    SALES_PROMO(15, "SalesPromo"),
    @c_2("EntertainerPromotion")
    ENTERTAINER(16, "EntertainerPromotion"),
    @c_2("VOIPDiscount")
    BOTIM(17, "Botim"),
    /**
     * UNKNOWN uses the one-argument constructor, so its name is the empty string. getName never
     * returns null.
     */
    UNKNOWN(Integer.MAX_VALUE);

    private final int id;
    private final String name;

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
