package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum RenewalType {
  @c_2("NextRenew")
  NEXT_RENEW("NextRenew"),
  @c_2("LastRenew")
  LAST_RENEW("LastRenew"),
  @c_2("None")
  NONE("None"),
  UNKNOWN("");

  private final String id;

  RenewalType(String id) {
    this.id = id;
  }

  /**
   * Returns the exact-case string, e.g. "NextRenew", not name().
   */
  public String getValue() {
    return id;
  }

}
