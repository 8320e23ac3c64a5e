/*
 * Fetches a single inbox message by id and passes the flow through asResult, so callers receive
 * Response2 values.
 */
package app.inbox

import app.domain.InboxApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.InboxMessage
import kotlinx.coroutines.flow.Flow

class GetInboxMessageUseCase(private val inboxRepository: InboxApi) {
    fun getInboxMessage(id: Int?): Flow<Response2<InboxMessage>> {
        // A null id goes to the repository unchanged.
        return asResult(inboxRepository.fetchInboxMessage(id = id))
    }
}
