package usecases

import app.remote.InboxApi
import resource.toResource

class GetInboxMessageDetailUseCase(
    private val inboxRepository: InboxApi
) {
    /**
     * Wraps getInboxStatus; messageId is forwarded as given.
     */
    operator fun invoke(messageId: String) = inboxRepository.getInboxStatus(messageId).toResource()
}
