/*
 * Handles inbox work: counting messages, fetching a page of the inbox, reading one message,
 * marking a message read and deleting. Each call passes its arguments in order to the InboxApi
 * proxy built at construction.
 */
package app.api

import api3.InboxApi
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.TotalMessagesResponse
import retrofit2.Response
import retrofit2.Retrofit

class MessagesApiClient(retrofit: Retrofit) {

    private val api = retrofit.create(InboxApi::class.java)

    suspend fun getTotalMessages(header: String, customerId: String): Response<TotalMessagesResponse> =
        api.getTotalMessages(header, customerId)

    /**
     * pageSize and itemsPerPage may be null and are passed through as given.
     */
    suspend fun getInbox(
        pageSize: Int?,
        itemsPerPage: Int?,
        header: String,
        customerId: String
    ): Response<InboxResponse> =
        api.getInboxMessages(pageSize, itemsPerPage, header, customerId)

    suspend fun getInboxMessage(messageId: Int?): Response<InboxMessage> =
        api.getInboxMessage(messageId)

    /**
     * Passes the single message id to the service's markAllAsRead call.
     */
    suspend fun markMessageRead(messageId: String): Response<Unit> =
        api.markAllAsRead(messageId)

    /**
     * Deletion goes through the service's updateMessage call, with id, header and msisdn in that
     * order.
     */
    suspend fun deleteMessage(messageId: Int?, header: String, msisdn: String): Response<Unit> =
        api.updateMessage(messageId, header, msisdn)
}
