package app.homepage

import app.refresh.RefreshPolicy
import com.dalnevan.uae.domain.models.home.notification.HomeNotificationButton
import com.dalnevan.uae.domain.models.home.notification.Notification
import java.time.Instant

/** The home notifications card: the notifications, when they were fetched, and the popup a SHOW button opened. */
data class NotificationUiState(
    val notifications: List<Notification> = emptyList(),
    val lastUpdatedAt: Instant? = null,
    val loading: Boolean = false,
    val shimmer: Boolean = false,
    val popup: HomeNotificationButton.Screen? = null,
) : RefreshPolicy() {
    override val lastUpdated: Instant? get() = lastUpdatedAt
    override val isLoading: Boolean get() = loading
}
