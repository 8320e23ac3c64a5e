/*
 * Describes one roaming plan for display: counts, texts, dates kept as strings, pack, pass and
 * out-of-zone states, and flags. planType is the only property without a default, so every
 * instance must supply it.
 */
package roaming2

import com.dalnevan.uae.model.enums.PlanType
import roaming.OutZoneState
import roaming.PackState
import roaming.PassState

/**
 * With defaults, a plan has zero numbers, empty texts, pack and out-of-zone states READY and pass
 * state SCHEDULED.
 */
data class RoamingPlanDetails(
    val id: Int = 0,
    val subscriptionId: Int = 0,
    val titlePlan: String = "",
    val validity: Int = 0,
    val remainingBar: Int = 0,
    val remainingPlan: String = "",
    val packState: PackState = PackState.READY,
    val passState: PassState = PassState.SCHEDULED,
    val outZoneState: OutZoneState = OutZoneState.READY,
    val expiresDate: String = "",
    val nextRenewalDate: String = "",
    val activationDate: String = "",
    val canShowBoost: Boolean = false,
    val planType: PlanType,
    val isLowRemaining: Boolean = false
) {
    /**
     * Gives the same text as the data class default, in declaration order; any property added to
     * the constructor must be added here too, or it will be missing from logs.
     */
    override fun toString(): String {
        return "RoamingPlanDetails(" +
                "id=$id, " +
                "subscriptionId=$subscriptionId, " +
                "titlePlan=$titlePlan, " +
                "validity=$validity, " +
                "remainingBar=$remainingBar, " +
                "remainingPlan=$remainingPlan, " +
                "packState=$packState, " +
                "passState=$passState, " +
                "outZoneState=$outZoneState, " +
                "expiresDate=$expiresDate, " +
                "nextRenewalDate=$nextRenewalDate, " +
                "activationDate=$activationDate, " +
                "canShowBoost=$canShowBoost, " +
                "planType=$planType, " +
                "isLowRemaining=$isLowRemaining" +
                ")"
    }
}
