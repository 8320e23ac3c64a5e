/*
 * Sends a message's action and status to the repository's markMessageRead and passes the flow
 * through asResult.
 */
package app.inbox

import app.domain.InboxApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.enums.MessageAction
import kotlinx.coroutines.flow.Flow

class UpdateInboxStatusUseCase(private val inboxRepository: InboxApi) {
    fun updateInboxStatus(
        messageId: Int?,
        messageAction: MessageAction?,
        status: String
    ): Flow<Response2<Unit>> {
        // Only the action's value is sent, so a null action reaches the repository as null.
        return asResult(inboxRepository.markMessageRead(messageId,messageAction?.value,status))
    }
}
