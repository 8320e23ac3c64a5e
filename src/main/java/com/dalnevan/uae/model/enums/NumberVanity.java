/*
 * Gson turns the JSON strings "1" to "10" into vanity tiers. Each tier carries its numeric id, a
 * vip flag, and string, color and logo resource ids that the getters read back.
 */
package com.dalnevan.uae.model.enums;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.google.gson.annotations.SerializedName;

public enum NumberVanity {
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
   * UNKNOWN has no SerializedName, reuses FREE's name string, and takes Integer.MAX_VALUE as id,
   * so it never equals the values 1 to 10.
   */
  UNKNOWN(Integer.MAX_VALUE, false, R.string.Generic_NumberVanity_1, R.color.WHITE, 0);

  private final int id;
  private final int nameResId;
  private final int colorResId;
  /**
   * Only SILVER, GOLD and RED have a nonzero logo id; every other entry holds 0.
   */
  private final int logoResId;
  private final boolean vip;

  NumberVanity(int id, boolean vip, int nameResId, int colorResId, int logoResId) {
    this.id = id;
    this.vip = vip;
    this.nameResId = nameResId;
    this.colorResId = colorResId;
    this.logoResId = logoResId;
  }

  /**
   * Checks identity with FREE only; UNKNOWN is neither free nor vip.
   */
  public boolean isFree() {
    return this == FREE;
  }

  public boolean isVip() {
    return vip;
  }

  public String getName() {
    // Looks the text up through VirginApp.getInstance() on each call instead of storing it.
    return VirginApp.getInstance().getString(nameResId);
  }

  public int getColorResId() {
    return colorResId;
  }

  public int getLogoResId() {
    return logoResId;
  }

  public int getValue() {
    return id;
  }

}
