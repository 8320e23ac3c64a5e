/*
 * Each intent is one user action or fetch request the home screen sends to its view model. The
 * singleton objects carry no data, while the data classes carry the SIM or notification the
 * handler acts on, which may be null for the SIM.
 */
package app.homepage

import app.viewmodel.ViewIntent
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.domain.models.home.notification.Notification as NotificationItem

/** Intents handled by HomeScreenViewModel.handleIntent. */
sealed class HomeIntent : ViewIntent {
    object FetchMarketingCard : HomeIntent()
    object Refresh : HomeIntent()
    object DismissMarketingCard : HomeIntent()
    object DorneTixCardClicked : HomeIntent()
    /**
     * Carries the SIM, the list of SOC numbers and the previous plan id; both sim and oldPlanId
     * may be null.
     */
    data class ChangePlan(val sim: SIMDetails?, val soc: List<Int>, val oldPlanId: Int?) : HomeIntent()
    data class CancelPlanUpdate(val details: SIMDetails?) : HomeIntent()
    data class CheckPauseInfo(val details: SIMDetails?) : HomeIntent()
    data class CancelSchedulePause(val details: SIMDetails?) : HomeIntent()
    data class FetchWalletCard(val details: SIMDetails?) : HomeIntent()
    data class FetchHomeNotifications(val sim: SIMDetails?) : HomeIntent()
    data class FetchServices(val sim: SIMDetails?) : HomeIntent()
    data class NotificationFirstActionClicked(val item: NotificationItem) : HomeIntent()
    data class NotificationSecondActionClicked(val item: NotificationItem) : HomeIntent()
}
