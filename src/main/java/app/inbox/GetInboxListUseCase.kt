/*
 * Fetches one page of inbox entries filtered by status and category, and passes the flow through
 * asResult so callers receive Response2 values.
 */
package app.inbox

import app.domain.InboxApi
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.InboxResponse
import kotlinx.coroutines.flow.Flow

class GetInboxListUseCase(private val inboxRepository: InboxApi) {
    fun getInboxList(page: Int, pageSize: Int, status: String, categorise: String): Flow<Response2<InboxResponse>> {
        // fetchInbox receives pageSize first and page second, the reverse of this method's
        // parameter order.
        return asResult(inboxRepository.fetchInbox(pageSize,
            page,
            status,
            categorise))
    }
}
