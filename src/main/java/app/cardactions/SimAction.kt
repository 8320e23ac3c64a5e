/*
 * Lists the closed set of actions a view can send as ViewIntent values, many of which carry a
 * nullable SIMDetails for whatever handles them.
 */
package app.cardactions

import com.dalnevan.uae.domain.models.sim.SIMDetails
import app.alert.model.AlertContent
import app.home.events.ViewIntent

/**
 * Being sealed, any exhaustive when over SimAction stops compiling once a new subtype is added and
 * not yet handled.
 */
sealed class SimAction : ViewIntent {
    object Load : SimAction()

    object Retry : SimAction()

    data class FetchWalletCard(val simDetails: SIMDetails?) : SimAction()
    data class FetchHomeNotifications(val simDetails: SIMDetails?) : SimAction()
    data class FetchServices(val simDetails: SIMDetails?) : SimAction()

    /**
     * As a data object, it gets a readable toString and value equality, which the plain objects
     * here lack.
     */
    data object FetchMyDevicesCard : SimAction()

    /**
     * Nothing here checks planIds, so it may arrive empty, and productCode may be null.
     */
    data class DisableAutRenewal(
        val simDetails: SIMDetails?,
        val planIds : List<Int>,
        val productCode: Int?
    ) : SimAction()
    data class OnPausePlanCheck(val simDetails: SIMDetails?) : SimAction()

    data class CancelSchedulePause(val simDetails: SIMDetails?) : SimAction()

    data class CancelPlanUpdate(val simDetails: SIMDetails?) : SimAction()

    data class OnNotificationPrimaryClick(val notification: AlertContent) : SimAction()

    data class OnNotificationSecondaryClick(val notification: AlertContent) : SimAction()

    object Refresh : SimAction()
    object Reset : SimAction()

}
