package app.balance

import com.dalnevan.uae.model.enums.PlanType
import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * Each entry gives one service type and whether its low balance level is reached.
 */
data class LowBalanceLevelResp(
    @SerializedName2("service_types_low_balance_levels") val lowBalanceLevels: List<LowBalanceLevel>
) {

    data class LowBalanceLevel(
        @SerializedName2("LowBalanceReached") val lowBalanceReached: Boolean,
        @SerializedName2("ServiceType") val serviceType: PlanType
    )

}
