/*
 * Eligibility flags that carry no code or data. Gson maps each one only by its annotation, whose
 * text differs from the constant name.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum EligibilityFlag {
    @SerializedName("DataRolloverEligible")
    DATA_CARRY_OVER,
    @SerializedName("IsInstallmentEligible")
    INSTALLMENT,
    @SerializedName("DataSimOnly")
    DATA_SIM_ONLY
}
