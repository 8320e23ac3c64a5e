/*
 * Collects view actions and reacts only to the pause-plan event, choosing a pause screen by how
 * near the next payment date is. After navigating, it resets the view model's offer. Every other
 * action is ignored.
 */
package app.cardactions

import android.content.Context
import ar.daysUntil
import app.home.events.ViewAction
import app.navigation2.Navigator2
import kotlinx.coroutines.flow.FlowCollector

class RenewalInfoCollector(
    val context: Context,
    val viewModel: HomeScreenViewModel
) : FlowCollector<ViewAction> {

    override suspend fun emit(event: ViewAction) {
        collectRenewalInfo(event)
    }

    private suspend fun collectRenewalInfo(event: ViewAction) {
        when (event) {
            is HomeEvent.OnPausePlan -> event.latestPlansInfo.nextRenewalInfo.let {
                // For example, a payment 10 days away opens the pause plan screen, while 32 or
                // more days opens the confirmation with that date.
                if (daysUntil(it?.nextPaymentDate) < 32) {
                    Navigator2.openPausePlan(context)
                } else {
                    Navigator2.openPausePlanConfirmation(context, it.nextPaymentDate)
                }
                // The offer reset follows either navigation branch.
                viewModel.offerReset()
            }

            else -> {}
        }
    }
}
