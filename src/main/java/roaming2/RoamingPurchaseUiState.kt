/*
 * Describes the roaming plan purchase screen in one value: loading and error status, fetched
 * plans, and per-category plans, countries and pager state for pass, pack and out-of-zone, plus
 * price, payment and eligibility fields.
 */
package roaming2

import androidx.compose.runtime.Immutable

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price

import app.ui.BaseUiState

import app.payment.ui.PaymentMethodUiState

@Immutable
data class RoamingPurchaseUiState(
    val loading: Boolean = false,
    val availableRoamingPlans: List<PlanDetails> = emptyList(),
    val passRoamingPlans: Map<String, List<PlanDetails>> = emptyMap(),
    val packRoamingPlans: Map<String, List<PlanDetails>> = emptyMap(),
    val outZoneRoamingPlans: Map<String, List<PlanDetails>> = emptyMap(),
    val passRoamingCountries: List<Country> = emptyList(),
    val packRoamingCountries: List<Country> = emptyList(),
    val outZoneRoamingCountries: List<Country> = emptyList(),
    val selectedPlanPrice: Price = Price(0f),
    val passUiState: RoamingPagerUiState = RoamingPagerUiState(),
    val packUiState: RoamingPagerUiState = RoamingPagerUiState(),
    val outZoneUiState: RoamingPagerUiState = RoamingPagerUiState(),
    val paymentMethodUiState: PaymentMethodUiState = PaymentMethodUiState(),
    val eligibleRoamingPassValue: Float = 0f,
    val error: VirginError? = null
) : BaseUiState()
