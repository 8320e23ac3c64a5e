/*
 * Defines the intents the SIM screen sends as ViewIntent. Every fetch, update and retry event
 * carries a nullable SIMDetails, while DismissError has no payload. Because the class is sealed, a
 * when over these events can be exhaustive.
 */
package app.sim.events

import com.dalnevan.uae.domain.models.sim.SIMDetails
import app.viewmodel.ViewIntent

sealed class SimScreenEvent : ViewIntent {
    data class FetchPaymentHistory(val simDetails: SIMDetails?) : SimScreenEvent()
    data class FetchSpendingLimit(val simDetails: SIMDetails?) : SimScreenEvent()
    data class FetchAutoCreditDetails(val simDetails: SIMDetails?) : SimScreenEvent()
    data class FetchDefaultPaymentMethod(val simDetails: SIMDetails?) : SimScreenEvent()
    /**
     * The spending limit amount is a whole number, sent together with a disabled flag.
     */
    data class UpdateSpendingLimit(
        val simDetails: SIMDetails?,
        val amount: Int,
        val disabled: Boolean
    ) : SimScreenEvent()

    /**
     * The recharge amount and minimum balance are Doubles, unlike the Int spending limit.
     */
    data class UpdateAutoCredit(
        val simDetails: SIMDetails?,
        val autoRechargeAmount: Double,
        val minimumRechargeBalance: Double,
        val shouldAskOnRecharge: Boolean
    ) : SimScreenEvent()

    data class OnRetryPaymentPreferences(val simDetails: SIMDetails?) : SimScreenEvent()

    data object DismissError : SimScreenEvent()
}
