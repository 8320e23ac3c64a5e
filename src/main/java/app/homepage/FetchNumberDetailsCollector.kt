/*
 * For every emitted SIMDetails value, calls the view model's dismiss-notification use case with
 * the matching mobile number and this notification's id, and collects the returned flow to
 * completion before emit returns.
 */
package app.homepage

import app.notifications.NotificationItem
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class FetchNumberDetailsCollector(
    private val viewModel: HomeScreenViewModel,
    private val notificationItem: NotificationItem,
) : FlowCollector<SIMDetails?> {

    override suspend fun emit(value: SIMDetails?) {
        fetchNumberDetails(value)
    }

    private suspend fun fetchNumberDetails(simDetails: SIMDetails?) {
        // A null value or no matching number still makes the call, passing an empty string as the
        // number.
        viewModel.getDismissNotificationUseCase()
            .fetch(
                simDetails?.findMatchingNumberDetails()?.mobileNumber?.number ?: "",
                notificationItem.id
            ).collect()
    }
}
