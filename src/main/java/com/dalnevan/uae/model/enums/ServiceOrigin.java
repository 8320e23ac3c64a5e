/*
 * Maps each service origin to a lowercase string; DIPLOMATIC's value is "diplomat", not its own
 * name.
 */
package com.dalnevan.uae.model.enums;

public enum ServiceOrigin {
  SIM("sim"),
  RECHARGE("recharge"),
  ID_UPDATE("id_update"),
  DIPLOMATIC("diplomat");

  private final String value;

  ServiceOrigin(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
