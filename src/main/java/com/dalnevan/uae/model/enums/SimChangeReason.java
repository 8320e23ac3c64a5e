package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum SimChangeReason {
  /**
   * NONE is -1, the only negative id.
   */
  @c_2("-1")
  NONE(-1),
  @c_2("2")
  MNP_CHANGE_NUMBER(2),
  @c_2("4")
  LOST_SIM(4),
  @c_2("5")
  ACTIVATION_SIM(5),
  @c_2("8")
  ID_VERIFICATION(8),
  @c_2("9")
  UPDATE_ACTIVATION_TYPE_ID(9),
  @c_2(value = "10", alternate = "11")
  BROADBAND(10),
  @c_2("14")
  IPHONE(14),
  @c_2("16")
  DEVICE_IMMEDIATE(16),
  @c_2("17")
  DEVICE_DELAYED(17);

  private final int id;

  SimChangeReason(int id) {
    this.id = id;
  }

  public boolean isDeviceOnly(){return this == DEVICE_IMMEDIATE || this == DEVICE_DELAYED;}

  /**
   * Matches on id only and returns null on no match, so fromId(11) is null because BROADBAND's id
   * is 10.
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
