/*
 * Maps plan flag names from JSON, such as "DataRolloverEligible", to constants through Gson; the
 * constants hold no other data.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum PlanFeature {
    @SerializedName("DataRolloverEligible")
    DATA_CARRY_OVER,
    @SerializedName("IsInstallmentEligible")
    INSTALLMENT,
    @SerializedName("DataSimOnly")
    DATA_SIM_ONLY;

}
