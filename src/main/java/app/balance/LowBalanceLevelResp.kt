/*
 * Gson model of a low balance response, which holds a list pairing each service type with whether
 * its low balance level has been reached.
 */
package app.balance

import com.dalnevan.uae.model.enums.PlanType
import com.google.gson.annotations.SerializedName

data class LowBalanceLevelResp(
    @SerializedName("service_types_low_balance_levels") val lowBalanceLevels: List<LowBalanceLevel>
) {

    data class LowBalanceLevel(
        @SerializedName("LowBalanceReached") val lowBalanceReached: Boolean,
        @SerializedName("ServiceType") val serviceType: PlanType
    )

}
