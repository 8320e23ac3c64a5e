package listeners

import com.dalnevan.uae.domain.models.home.notification.Notification

/** Taps on a home notification: its first button, or its dismissal. */
interface NotificationListener {
    fun onNotificationClicked(notification: Notification)
    fun onNotificationDismissed(notification: Notification)
}
