/*
 * Loads a page of inbox messages filtered by status and category, converting the API flow into
 * Resource2 values.
 */
package usecases

import app.remote.InboxApi
import com.dalnevan.uae.model.InboxResponse
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class GetInboxUseCase(private val inboxRepository: InboxApi) {

    operator fun invoke(
        page: Int,
        pageSize: Int,
        status: String,
        categorise: String
    ): Flow<Resource2<InboxResponse>> =
        inboxRepository.getInbox(
            pageSize,
            page,
            status,
            categorise
        ).toResource()
}
