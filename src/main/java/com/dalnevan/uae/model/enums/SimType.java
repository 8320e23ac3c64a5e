/*
 * Gson maps "1" and "2" to PHYSICAL and EMBEDDED; UNDEFINED has no serialized value and id
 * Integer.MAX_VALUE.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum SimType {
  @SerializedName("1")
  PHYSICAL (1),
  @SerializedName("2")
  EMBEDDED(2),
  UNDEFINED(Integer.MAX_VALUE);

  private final int id;

  SimType(int id) {
    this.id = id;
  }

  int getValue() {
    return id;
  }

}
