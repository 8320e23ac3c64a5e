package com.dalnevan.uae.model.enums;

import w9.c_2;

public enum SimType {
  @c_2("1")
  PHYSICAL (1),
  @c_2("2")
  EMBEDDED(2),
  /**
   * MAX_VALUE keeps UNDEFINED apart from the real ids 1 and 2.
   */
  UNDEFINED(Integer.MAX_VALUE);

  private final int id;

  SimType(int id) {
    this.id = id;
  }

  int getValue() {
    return id;
  }

}
