/*
 * Maps the account repository's home notification response for a SIM into a notification UI state,
 * stamped with a time and wrapped as a resource flow.
 */
package app.home.domain

import resource.Resource
import resource.asResourceFlow
import app.homepage.NotificationUiState
import app.remote.AccountApi
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant

class BuildHomeNotificationUseCase(private val meRepository: AccountApi) {


    fun observeHomeNotifications(simDetails: SIMDetails?): Flow<Resource<NotificationUiState>> {
        // Uses the number of mobileNumber2. If the SIM details, that number or its value is null,
        // the request is made with an empty string instead.
        val stateFlow = simDetails?.mobileNumber2?.number?.let {
            meRepository.getHomeNotification(it)
        }?: meRepository.getHomeNotification("")
       return stateFlow.map { response ->
            val notifications = response.notificationsList
            // The timestamp is taken when each response is mapped, so every emission carries its
            // own time.
            val uiState = NotificationUiState(notifications, lastUpdatedAt = Instant.now())
            uiState
        }.asResourceFlow()
    }
}
