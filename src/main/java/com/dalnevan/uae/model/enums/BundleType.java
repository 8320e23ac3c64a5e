/*
 * Lists bundle kinds as plain constants, with no numeric code or serialized alias.
 */
package com.dalnevan.uae.model.enums;

public enum BundleType {
    DATA,
    MINUTES,
    ROOMING_DATA,
    ROOMING_MINUTES,
    ROAMING_PASS_DATA,
    ROAMING_PASS_MINUTES;
}
