/*
 * Adapts the messages service to InboxApi by giving each method a cold flow that calls one service
 * endpoint. The flow passes the response through ResponseUnwrapper and emits once, and flowOn
 * moves that upstream work onto the injected dispatcher. The write operations emit Unit instead of
 * the unwrapped body, so collectors only learn that the call returned.
 */
package data.repository

import api.MessagesService
import app.remote.InboxApi
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.TotalMessagesResponse
import com.dalnevan.uae.util.ResponseUnwrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InboxDataRepository(
    private val inboxService: MessagesService,
    private val coroutineDispatcher: CoroutineDispatcher
) : InboxApi {

    /**
     * Calls the service's removeMessage with the given id, and every collection sends the request
     * again.
     */
    override fun getInboxStatus(id: String): Flow<Unit> = flow {
        // The response body is only checked, the flow emits Unit
        ResponseUnwrapper.unwrap(inboxService.removeMessage(id))
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun getInboxMessage(id: Int?): Flow<InboxMessage> = flow {
        emit(ResponseUnwrapper.unwrap(inboxService.getInboxMessage(id)))
    }.flowOn(coroutineDispatcher)

    override fun markMessageRead(
        messageId: Int?,
        status: String?,
        messageType: String?
    ): Flow<Unit> = flow {
        // The unwrapped body is discarded, as in getInboxStatus, and Unit is emitted only after
        // unwrap returns.
        ResponseUnwrapper.unwrap(inboxService.updateMessageStatus(messageId, status, messageType))
        emit(Unit)
    }.flowOn(coroutineDispatcher)

    override fun getTotalMessages(
        inboxType: String,
        messageType: String
    ): Flow<TotalMessagesResponse> = flow {
        emit(ResponseUnwrapper.unwrap(inboxService.getTotalMessages(inboxType, messageType)))
    }.flowOn(coroutineDispatcher)

    override fun getInbox(
        page: Int?,
        limit: Int?,
        status: String,
        messageType: String
    ): Flow<InboxResponse> = flow {
        // page and limit are passed to listMessages as given, including null.
        emit(ResponseUnwrapper.unwrap(inboxService.listMessages(page, limit, status, messageType)))
    }.flowOn(coroutineDispatcher)
}
