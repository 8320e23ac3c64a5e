/*
 * Converts a possibly null domain notification and its buttons into alert UI models, filling every
 * missing field with a default so a null receiver still yields a usable AlertContent.
 */
package app.mapping

import com.dalnevan.uae.domain.models.home.notification.HomeNotificationButton
import com.dalnevan.uae.domain.models.home.notification.Notification
import notification.NotificationType
import app.alert.model.AlertAction
import app.alert.model.AlertContent
import app.alert.model.AlertDialogInfo
import app.alert.model.AlertScreen

/**
 * Each button goes through toButtonModel; a missing notification type falls back to code 1, and
 * missing buttons give an empty list.
 */
fun Notification?.toNotificationModel(): AlertContent {
    return AlertContent(
        id = this?.id ?: 0,
        text = this?.text.orEmpty(),
        type = NotificationType.findByCode(
            this?.notificationType?.code ?: 1
        ),
        priority = this?.priority ?: 0,
        buttonsInfo = this?.buttons?.map { it.toButtonModel() } ?: listOf()
    )
}

/**
 * A missing action and a missing screen both fall back to AlertScreen.UNKNOWN's code.
 */
fun HomeNotificationButton?.toButtonModel(): AlertDialogInfo {
    return AlertDialogInfo(
        text = this?.text.orEmpty(),
        action = AlertAction.findByCode(this?.action?.value ?: AlertScreen.UNKNOWN.code),
        screen = AlertScreen.findByCode(this?.screen?.value ?: AlertScreen.UNKNOWN.code)
    )
}
