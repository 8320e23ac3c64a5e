package app.home.domain

import app.common.Resource
import app.common.asResourceFlow
import app.homepage.NotificationsUiState
import app.mapper.NotificationMapper
import app.remote.AccountApi
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.Instant

class BuildHomeNotificationUseCase(private val meRepository: AccountApi) {


    fun observeHomeNotifications(simDetails: SIMDetails?): Flow<Resource<NotificationsUiState>> {
        // Without a second mobile number the request is still made, passing null.
        val stateFlow = simDetails?.mobileNumber2?.number?.let {
            meRepository.getHomeNotification(it)
        }?: meRepository.getHomeNotification(null)
       return stateFlow.map { response ->
            val notifications = response.notifications.map {
                NotificationMapper.toNotificationItem(it)
            }
            // The timestamp marks when each response is mapped, so every emission gets a fresh
            // time.
            val uiState = NotificationsUiState(notifications, lastUpdatedAt = Instant.now())
            uiState
        }.asResourceFlow()
    }
}
