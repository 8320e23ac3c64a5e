/*
 * Describes phone-number tiers. Gson maps each quoted code to a constant, and each constant holds
 * a VIP flag plus string, color and drawable resource ids that the UI reads through the getters.
 * getName resolves the string through the application instance, so it needs that instance to
 * exist, while the other getters return raw resource ids.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;

public enum VanityTier2 {
    @SerializedName("1")
    FREE(1, false, R.string.Generic_NumberVanity_1, R.color.vanity_free, 0),
    @SerializedName("2")
    SILVER(2, true, R.string.Generic_NumberVanity_2, R.color.vanity_bronze, R.drawable.ic_vip_logo_bronze),
    @SerializedName("3")
    BRONZE(3, true, R.string.Generic_NumberVanity_3, R.color.vanity_bronze, 0),
    @SerializedName("4")
    GOLD(4, true, R.string.Generic_NumberVanity_4, R.color.vanity_gold, R.drawable.ic_vip_logo_gold),
    @SerializedName("5")
    SILVER_PLUS(5, false, R.string.Generic_NumberVanity_5, R.color.vanity_silver, 0),
    @SerializedName("6")
    DIAMOND(6, false, R.string.Generic_NumberVanity_6, R.color.vanity_diamond, 0),
    @SerializedName("7")
    PLATINUM(7, false, R.string.Generic_NumberVanity_7, R.color.vanity_platinum, 0),
    @SerializedName("8")
    HILAL(8, false, R.string.Generic_NumberVanity_8, R.color.vanity_silver, 0),
    @SerializedName("9")
    BADR(9, false, R.string.Generic_NumberVanity_9, R.color.vanity_silver, 0),
    @SerializedName("10")
    RED(10, true, R.string.Generic_NumberVanity_10, R.color.vanity_red, R.drawable.ic_vip_logo_red),
    /**
     * Has no SerializedName, and reuses FREE's name string with a white color and no logo.
     */
    UNKNOWN(Integer.MAX_VALUE, false, R.string.Generic_NumberVanity_1, R.color.WHITE, 0);


    private final int id;
    /**
     * True only for SILVER, BRONZE, GOLD and RED.
     */
    private final boolean vip;
    private final int nameResId;
    private final int colorResId;
    /**
     * Zero means no logo. VIP does not imply a logo: BRONZE is VIP yet has 0.
     */
    private final int logoResId;

    /**
     * Arguments are id, vip, name string, color and logo; for example GOLD is code 4, VIP, the
     * gold color and the gold logo.
     */
    VanityTier2(int id, boolean vip, int nameResId, int colorResId, int logoResId) {

        this.id = id;
        this.vip = vip;
        this.nameResId = nameResId;
        this.colorResId = colorResId;
        this.logoResId = logoResId;
    }

    /**
     * Checks identity with FREE only, so UNKNOWN is not free even though it shares FREE's name
     * string.
     */
    public boolean isFree() {
        return this == FREE;
    }

    public int getColorResId() {
        return colorResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    /**
     * Looks the string up on each call through VirginApp.getInstance(), so the call relies on that
     * instance being set.
     */
    public String getName() {
        return VirginApp.getInstance().getString(nameResId);
    }

    public int getValue() {
        return id;
    }

    public boolean isVip() {
        return vip;
    }
}
