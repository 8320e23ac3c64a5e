/*
 * Marks an inbox message read through the inbox API; all inputs stay nullable, and a null action
 * sends a null action value.
 */
package usecases

import app.remote.InboxApi
import com.dalnevan.uae.model.enums.NotificationAction
import resource.toResource

class UpdateInboxMessageUseCase(
    private val inboxRepository: InboxApi
) {
    operator fun invoke(
        inboxId: Int?,
        action: NotificationAction?,
        msisdn: String?
    ) = inboxRepository.markMessageRead(
        notificationId = inboxId,
        action = action?.value,
        msisdn = msisdn
    ).toResource()
}
