package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum ThreeDSecureResult {
  @c_2("8")
  GENERAL_SUCCESS(8),
  @c_2("9")
  NON_THREE_D_SECURE_SUCCESS(9),
  @c_2("2")
  THREE_D_SECURE_SUCCESS(2),
  /**
   * MAX_VALUE keeps UNKNOWN apart from 2, 8 and 9.
   */
  UNKNOWN(Integer.MAX_VALUE);

  private final int id;

  ThreeDSecureResult(int id){
    this.id = id;
  }

  public int getValue(){
    return id;
  }
}
