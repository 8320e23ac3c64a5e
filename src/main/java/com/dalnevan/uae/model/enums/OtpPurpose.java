/*
 * Gives each OTP purpose a fixed numeric id that getValue returns.
 */
package com.dalnevan.uae.model.enums;

public enum OtpPurpose {
  RESET_PASSWORD(1),
  CHANGE_PASSWORD(2),
  LOGIN(3),
  UPDATE_EMAIL(4),
  VERIFICATION_CODE(5),
  VERIFICATION_CODE_FOR_VVIP(6),
  VERIFICATION_CODE_FOR_DST_CUSTOMER_WITH_PLAN(7),
  VERIFICATION_CODE_OTP(8),
  EID_UPDATE_OTP(9),
  DATA_SHARING(10),
  CREDIT_SHARING(11),
  /**
   * Ids run 1 to 11, then 13 and 14; no entry uses 12.
   */
  MFA_PAYMENT(13),
  MFA_PAYMENT_FOR_SHARING(14);

  public int id;

  OtpPurpose(int id) {
    this.id = id;
  }

  public int getValue() {
    return id;
  }
}
