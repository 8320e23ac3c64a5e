/*
 * Converts nullable domain notifications and their buttons into UI models. Every missing field is
 * replaced by a default, so a null receiver still yields a complete item.
 */
package app.mapper

import com.dalnevan.uae.domain.models.home.notification.HomeNotificationButton
import com.dalnevan.uae.domain.models.home.notification.Notification
import notification.ButtonStyle
import notification.ButtonType
import notification.NotificationButton
import notification.NotificationItem
import app.ui.styles.NotificationPriority

/**
 * A null receiver gives id 0, an empty message, priority code 1, index 0 and no buttons. Null
 * buttons map to an empty list.
 */
fun Notification?.toNotificationItem(): NotificationItem = NotificationItem(
    id = this?.id ?: 0L,
    message = this?.message.orEmpty(),
    alertLevel = NotificationPriority.fromCode(
        this?.alertLevel?.code ?: 1,
    ),
    index = this?.index ?: 0,
    buttons = this?.buttons?.map { it.toNotificationButton() }.orEmpty(),
)

/**
 * A missing title becomes empty. A missing type or style falls back to ButtonStyle.UNKNOWN's code
 * before going through the matching fromCode.
 */
fun HomeNotificationButton?.toNotificationButton(): NotificationButton = NotificationButton(
    title = this?.title.orEmpty(),
    type = ButtonType.fromCode(
        this?.type?.code ?: ButtonStyle.UNKNOWN.code,
    ),
    style = ButtonStyle.fromCode(
        this?.style?.code ?: ButtonStyle.UNKNOWN.code,
    ),
)
