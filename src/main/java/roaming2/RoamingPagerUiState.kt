/*
 * Holds the roaming pager's screen state as one value. Every field has a default, so an empty
 * state needs no arguments.
 */
package roaming2

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import java.util.Date

/**
 * Compose treats this as unchanging after construction and may skip recomposition for equal
 * states, so the map, list and Date passed in must not be mutated afterwards.
 */
@Immutable
data class RoamingPagerUiState(
    val plans: Map<String, List<PlanDetails>> = emptyMap(),
    val countries: List<Country> = listOf(),
    val selectedPlanPrice: Price = Price(0f),
    val selectedPlan: PlanDetails? = null,
    val isPAYG: Boolean = false,
    val passActivateDay: Date? = null,
    val currentDataPlan: RoamingPlanDetails? = null,
    val currentVoicePlan: RoamingPlanDetails? = null,
    val nextRenewalData: String = ""
) {
    /**
     * The text is labelled RoamingPagerScreenUiState rather than the class name; a newly added
     * property must be appended here or logs will omit it.
     */
    override fun toString(): String {
        return "RoamingPagerScreenUiState(" +
                "plans=$plans, " +
                "countries=$countries, " +
                "selectedPlanPrice=$selectedPlanPrice, " +
                "selectedPlan=$selectedPlan, " +
                "isPAYG=$isPAYG, " +
                "passActivateDay=$passActivateDay, " +
                "currentDataPlan=$currentDataPlan, " +
                "currentVoicePlan=$currentVoicePlan, " +
                "nextRenewalData=$nextRenewalData" +
                ")"
    }
}
