/*
 * Holds data for one alert: its title, notification type, count and optional dialog buttons, with
 * id defaulting to 0.
 */
package app.alert.model

import notification.NotificationType

open class AlertContent(
    val id: Long = 0,
    val title: String,
    val type: NotificationType,
    val count: Int,
    val buttons: List<AlertDialogInfo> = emptyList(),
)
