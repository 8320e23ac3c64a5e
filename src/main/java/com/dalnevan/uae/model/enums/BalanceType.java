/*
 * Lists the balance kinds as plain constants that carry no data.
 */
package com.dalnevan.uae.model.enums;

public enum BalanceType {
    DATA,
    MINUTES,
    ROOMING_DATA,
    ROOMING_MINUTES,
    ROAMING_PASS_DATA,
    ROAMING_PASS_MINUTES
}
