/*
 * Each renewal type's string id equals its Gson serialized name, so getValue returns the same text
 * the JSON carries.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum RenewalType {
  @SerializedName("NextRenew")
  NEXT_RENEW("NextRenew"),
  @SerializedName("LastRenew")
  LAST_RENEW("LastRenew"),
  @SerializedName("None")
  NONE("None"),
  UNKNOWN("");

  private final String id;

  RenewalType(String id) {
    this.id = id;
  }

  public String getValue() {
    return id;
  }

}
