/*
 * Gson maps result codes "8", "9" and "2" to entries; UNKNOWN has no serialized code and uses
 * Integer.MAX_VALUE as id.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ThreeDSecureResult {
  @SerializedName("8")
  GENERAL_SUCCESS(8),
  @SerializedName("9")
  NON_THREE_D_SECURE_SUCCESS(9),
  @SerializedName("2")
  THREE_D_SECURE_SUCCESS(2),
  UNKNOWN(Integer.MAX_VALUE);

  private final int id;

  ThreeDSecureResult(int id){
    this.id = id;
  }

  public int getValue(){
    return id;
  }
}
