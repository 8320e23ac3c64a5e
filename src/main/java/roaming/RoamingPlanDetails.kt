/*
 * Holds one roaming plan inside a PlanGroupRegion list: ids, title, validity, a remaining bar
 * value and text, dates kept as strings, all three status enums and boost, low-remaining and empty
 * flags.
 */
package roaming

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.enums.PlanType

@Immutable
data class RoamingPlanDetails(
    val id: Int,
    val subscriptionId: Int,
    val titlePlan: String,
    val validity: Int,
    val remainingBar: Int,
    val remainingPlan: String,
    val packState: PackState,
    val passState: PassState,
    val outZoneState: OutZoneState,
    val expiresDate: String,
    val activationDate: String,
    val canShowBoost:Boolean,
    val planType: PlanType,
    val isLowRemaining:Boolean,
    val isEmpty:Boolean
)
