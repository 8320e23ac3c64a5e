/*
 * Passes the repository's status fetch for one status id through asResult, giving callers a
 * Response2 flow.
 */
package app.inbox

import app.domain.InboxApi
import app.result.Response2
import app.result.asResult
import kotlinx.coroutines.flow.Flow

class GetInboxDetailUseCase(private val inboxRepository: InboxApi) {
    fun getInboxDetail(statusId: String): Flow<Response2<Unit>> {
        return asResult(inboxRepository.fetchInboxStatus(statusId))
    }
}
