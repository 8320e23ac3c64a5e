/*
 * Maps SIM change reason codes to entries, both through Gson and through fromId.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum SimChangeReason {
  @SerializedName("-1")
  NONE(-1),
  @SerializedName("2")
  MNP_CHANGE_NUMBER(2),
  @SerializedName("4")
  LOST_SIM(4),
  @SerializedName("5")
  ACTIVATION_SIM(5),
  @SerializedName("8")
  ID_VERIFICATION(8),
  @SerializedName("9")
  UPDATE_ACTIVATION_TYPE_ID(9),
  /**
   * Gson reads both "10" and "11" as BROADBAND, but getValue returns 10.
   */
  @SerializedName(value = "10", alternate = "11")
  BROADBAND(10),
  @SerializedName("14")
  IPHONE(14),
  @SerializedName("16")
  DEVICE_IMMEDIATE(16),
  @SerializedName("17")
  DEVICE_DELAYED(17);

  private final int id;

  SimChangeReason(int id) {
    this.id = id;
  }

  public boolean isDeviceOnly(){return this == DEVICE_IMMEDIATE || this == DEVICE_DELAYED;}

  /**
   * Scans values() linearly and returns null when no id matches; fromId(11) gives null although
   * Gson maps "11" to BROADBAND.
   */
  public static SimChangeReason fromId(int id) {
    for(SimChangeReason reason : values()){
      if(reason.id==id){
        return reason;
      }
    }
    return null;
  }

  public int getValue() {
    return id;
  }

}
