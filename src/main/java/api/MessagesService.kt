/*
 * Wraps InboxApi as suspend calls for message counts, paged listing, single lookup and status
 * changes, each forwarded unchanged to one proxy built at construction.
 */
package api

import api3.InboxApi
import retrofit2.Retrofit

class MessagesService(retrofit: Retrofit) {
    private val service = retrofit.create(InboxApi::class.java)

    suspend fun getTotalMessages(accountNumber: String, msisdn: String) = service.getTotalMessages(accountNumber, msisdn)

    /**
     * A null page or pageSize is passed through as is.
     */
    suspend fun listMessages(page: Int?, pageSize: Int?, status: String, type: String) =
        service.getInboxMessages(page, pageSize, status, type)

    suspend fun getInboxMessage(messageId: Int?) = service.getInboxMessage(messageId)

    /**
     * Forwards to markAllAsRead; the message id is a String here, while the other message calls
     * take a nullable Int.
     */
    suspend fun removeMessage(messageId: String) = service.markAllAsRead(messageId)

    suspend fun updateMessageStatus(messageId: Int?, status: String?, type: String?) =
        service.updateMessage(messageId, status, type)
}
