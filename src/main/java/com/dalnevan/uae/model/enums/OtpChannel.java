/*
 * Pairs the SMS and EMAIL channels with numeric ids 1 and 2.
 */
package com.dalnevan.uae.model.enums;

public enum OtpChannel {
  SMS(1),
  EMAIL(2);

  public int id;

  OtpChannel(int id) {
    this.id = id;
  }

  public int getValue() {
    return id;
  }
}
