/*
 * Wraps each inbox request from the messages client in a cold Flow, so no network call runs until
 * a collector subscribes, and each new collection repeats the call. flowOn moves the request and
 * its unwrapping onto the injected dispatcher without changing the collector's context. Lookups
 * emit the unwrapped body, while the status-changing methods emit Unit once unwrapping returns.
 */
package app.repository

import app.api.MessagesApiClient
import app.domain.InboxApi
import app.network3.unwrapResponse
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.TotalMessagesResponse
import dv.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InboxDataRepository(
    private val inboxService: MessagesApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : InboxApi {

    override fun getInboxList(page: Int?, size: Int?, sort: String?, order: String?): Flow<InboxResponse> = flow {
        val response = inboxService.getInbox(page, size, sort, order)
        emit(unwrapResponse(response))
    }.flowOn(coroutineDispatcher)

    override fun getMessagesById(id: Int?): Flow<InboxMessage> = flow {
        val response = inboxService.getInboxMessage(id)
        emit(unwrapResponse(response))
    }.flowOn(coroutineDispatcher)

    override fun updateMessageStatus(id: Int?, read: String?, type: String?): Flow<Unit> = flow {
        val response = inboxService.updateMessageStatus(id, read, type)
        // Fails on an unsuccessful response; the body itself is not needed
        unwrapResponse(response)
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    /**
     * As in updateMessageStatus, Unit is emitted only after unwrapResponse returns, so if
     * unwrapping throws, the flow fails with no value emitted.
     */
    override fun markAllAsRead(type: String?): Flow<Unit> = flow {
        val response = inboxService.markAllAsRead(type)
        unwrapResponse(response)
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun fetchTotalMessageCount(type: String?, token: String?): Flow<TotalMessagesResponse> = flow {
        val response = inboxService.getTotalMessages(type, token)
        emit(unwrapResponse(response))
    }.flowOn(coroutineDispatcher)
}
