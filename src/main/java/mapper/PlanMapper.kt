package mapper

import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.util.formatDate
import com.dalnevan.uae.util.formatValueDetails
import roaming2.RoamingPlanDetails
import java.util.Date

/** Maps a current roaming pass to the card state of the purchase screen. */
object PlanMapper {
    /**
     * Ids, title, validity, dates and type come from [plan]; [nextRenewalDate] is the plan's next
     * renewal. The usage and state fields keep their defaults.
     */
    fun map(plan: PlanDetails, nextRenewalDate: Date?): RoamingPlanDetails = RoamingPlanDetails(
        id = plan.id,
        subscriptionId = plan.subscriptionID,
        titlePlan = plan.formatValueDetails(false, false),
        validity = plan.validityInt,
        expiresDate = plan.expiryDate.formatDate(),
        nextRenewalDate = nextRenewalDate.formatDate(),
        activationDate = plan.startDate.formatDate(),
        planType = plan.type
    )
}
