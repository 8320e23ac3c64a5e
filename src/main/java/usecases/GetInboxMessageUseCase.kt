/*
 * Fetches one inbox message by a nullable id and converts it with toResource.
 */
package usecases

import app.remote.InboxApi
import resource.toResource

class GetInboxMessageUseCase(
    private val inboxRepository: InboxApi
) {
    operator fun invoke(messageId: Int?) = inboxRepository.getInboxMessage(messageId).toResource()
}
