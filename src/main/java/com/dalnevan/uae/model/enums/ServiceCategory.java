/*
 * Ties each service category to a lowercase string returned by getValue; DIPLOMATIC uses
 * "diplomat", not its constant name.
 */
package com.dalnevan.uae.model.enums;

public enum ServiceCategory {
    SIM("sim"),
    RECHARGE("recharge"),
    ID_UPDATE("id_update"),
    DIPLOMATIC("diplomat");
    private final String value;

    ServiceCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
